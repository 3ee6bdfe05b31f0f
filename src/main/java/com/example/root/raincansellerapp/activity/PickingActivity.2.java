package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.UpdateData;
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.PickDeliverydto;
import com.example.root.raincansellerapp.dto.ServerDate;
import com.example.root.raincansellerapp.dto.TopupDto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.mikepenz.actionitembadge.library.ActionItemBadge;
import com.mikepenz.actionitembadge.library.utils.BadgeStyle;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.decimal4j.util.DoubleRounder;

/**
 * Screen that uploads pending picker deliveries and then refills the local delivery store from the
 * server. Pending rows are always sent before any local picker data is replaced.
 */
public class PickingActivity extends BaseActivity implements UpdateData {

    int centerid;

    String b;

    Intent i;

    @BindView(R.id.parent_view)
    ViewGroup parentView;
    private App mApp;
    private Activity mActivity;
    ProgressDialog pdialogue;
    DataSourceDeliveryboy dataSourceDeliveryboy;

    private UserDTO mUser;

    FinalDataUploaddto finalDataUploaddto;
    ArrayList<DeliveryBoydto> ki;
    ArrayList<TopupDto> list;
    ArrayList<DeliveryBoydto> list3;
    ArrayList<Integer> slotidlist;
    ArrayList<DeliveryBoydto> li;
    Dialog dialog;
    /**
     * Written by the loader thread for each inserted row and read once after its loop, so it only
     * reflects the last insert.
     */
    String succeed;

    private BadgeStyle style = ActionItemBadge.BadgeStyles.DARK_GREY.getStyle();

    /**
     * Saves the server time and drops local rows whose start date equals the server date. With no
     * connection, or when the request fails, it falls back to the date picker.
     */
    private void getServerDate1(final boolean retry){
        if(CommonUtils.isInternetAvailable(PickingActivity.this)){
        mApp.getAPIHelper().getServerDateNew(new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                getDatePicker();
            }

            @Override
            public boolean onSuccess(Object result) {
                ServerDate serverDate = (ServerDate) result;
                if (serverDate != null) {
                    try {
                        // Date and time are joined with one space to fit the pattern below, so the
                        // server must send yyyy-MM-dd and HH:mm:ss.
                        String dateFormat = serverDate.getDate() + " " + serverDate.getTime();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                        Date date = simpleDateFormat.parse(dateFormat);

                        // A parse failure is swallowed: the server time is then not saved, but the
                        // cleanup below still runs.
                        Log.i("TIME TEST", String.valueOf(date.getTime()));
                        saveServerTime(date.getTime(), PickingActivity.this);

                    } catch (Exception px) {

                    }
                    dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                    dataSourceDeliveryboy.open();

                    ki = new ArrayList<>();
                    // Rows whose start date is the server date are deleted only when at least one
                    // exists.
                    ki = dataSourceDeliveryboy.selectDeliveryStartDate(serverDate.getDate());
                    try {
                        if (!ki.isEmpty() && ki != null && ki.size() != 0) {
                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                            dataSourceDeliveryboy.open();

                            dataSourceDeliveryboy.deletes1(serverDate.getDate());
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }

                }
                return false;

            }

        });
        } else {
            getDatePicker();
        }
    }


    /**
     * Fetches picker rows for the given slots and distributor. If locally stored submissions are
     * still pending, those are uploaded first. Only when none remain is the local data wiped and
     * rebuilt from the result.
     */
    private void GetPickerdatabydeliveryboy(final ArrayList<Integer> slotIds, final int distributorid, final PickDeliverydto pickDeliverydto) {

        mApp.getAPIHelper().PickerDatabydeliveryboy(slotIds,distributorid, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String mes) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pdialogue.dismiss();
                        mApp.showSnackBar(parentView, mes);
                    }
                });
            }

            @Override
            public boolean onSuccess(Object result) {
                pdialogue.setTitle("pulling new data from server......");
                pdialogue.setMessage("pulling data, Please Wait!");

                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                dataSourceDeliveryboy.open();

                finalDataUploaddto = new FinalDataUploaddto();

                li = new ArrayList<>();
                li.clear();

                // This pending-submission list decides the branch: empty means reload, otherwise
                // upload first.
                li = dataSourceDeliveryboy.selectDeliveryFinalPickersubmit();
                try{

            if(li.isEmpty()) {
                // nothing left to submit: clear the cached images and reload the picker data
                File dir = new File(Environment.getExternalStorageDirectory(), "Pickerdata");
                // list() gives null when the directory can't be read, which is treated the same as
                // empty.
                if (dir.isDirectory()) {
                    String[] children = dir.list();
                    if(children == null || children.length == 0){

                    }
                    else {

                        for (int j = 0; j < children.length; j++) {
                            new File(dir, children[j]).delete();
                        }

                    }
                }

                dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                // Existing picker rows for this distributor go before the fresh rows are inserted,
                // so rows are not duplicated.
                dataSourceDeliveryboy.deletepickerbydeliveryboy(""+distributorid);

                // A null result leads to the restart dialog below. An empty list only shows a
                // message.
                list3 = (ArrayList<DeliveryBoydto>) result;

                if (list3 != null){

                    if( list3.size() != 0) {

                        // Inserts run off the UI thread. Every view change is posted back with
                        // runOnUiThread.
                        new Thread() {

                            public void run() {

                                for (int i = 0;i < list3.size(); i++){

                                    File dir = null;
                                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){

                                        dir = new File(Environment.getExternalStorageDirectory(), "Pickerdata");
                                        if (!dir.isDirectory()) {
                                            dir.mkdirs();
                                        }

                                        // Images are cached as download<productid>.jpg. An
                                        // existing file skips the download, so rows with the same
                                        // product id share one image.
                                        if (!new File(Environment.getExternalStorageDirectory() + "/Pickerdata/" + "download" + list3.get(i).getProductid() + ".jpg").exists()) {

                                            new DownloadFileFromURL("" + list3.get(i).getProductid()).execute(list3.get(i).getImageurl());

                                        }

                                    }
                                    // When storage isn't mounted, dir stays null and the same
                                    // existence check and download still target the external path.
                                    if (dir == null || !dir.isDirectory()){

                                        getFilesDir();

                                        if (!new File(Environment.getExternalStorageDirectory() + "/Pickerdata/" + "download" + list3.get(i).getProductid() + ".jpg").exists()) {

                                            new DownloadFileFromURL("" + list3.get(i).getProductid()).execute(list3.get(i).getImageurl());

                                        }

                                    }

                                    dataSourceDeliveryboy.open();

                                    String quntity;

                                    boolean success;

                                    // Fractional litres are rounded to two places, e.g. 1.256
                                    // becomes "1.26". A whole value keeps its plain string form.
                                    if(list3.get(i).getLiter() % 1 != 0) {

                                        quntity = DoubleRounder.round(list3.get(i).getLiter(),2) + "";

                                    } else{

                                        quntity = list3.get(i).getLiter() + "";

                                    }

                                    // The stored image path is always the external-storage path,
                                    // whether or not the download has finished.
                                    success = dataSourceDeliveryboy.insertintoDelivery(list3.get(i).getDistributor(),
                                            list3.get(i).getTime(),
                                            list3.get(i).getTiming(),
                                            list3.get(i).getSociety(),
                                            list3.get(i).getBlock(),
                                            list3.get(i).getFlat() + "",
                                            list3.get(i).getProductname(),
                                            quntity,
                                            list3.get(i).getBell(),
                                            "" + list3.get(i).getSubcatid(),
                                            "" + list3.get(i).getError(),
                                            list3.get(i).getComment(),

                                            "" + Environment.getExternalStorageDirectory() + "/Pickerdata/" + "download" + list3.get(i).getProductid() + ".jpg",

                                            list3.get(i).getPid()+"",
                                            list3.get(i).getProductid()+"",
                                            list3.get(i).getDeliverystatus()+"",

                                            list3.get(i).getStartdate(),
                                            list3.get(i).getIstopup(),
                                            list3.get(i).getSubarea(),
                                            list3.get(i).getPacksize(),

                                            list3.get(i).getMrp(),
                                            list3.get(i).getDiscountedmrp(),
                                            "0",
                                            list3.get(i).getCustomerid()+"",

                                            "6",
                                            list3.get(i).getMobile(),
                                            list3.get(i).getSocietyid()+"",
                                            list3.get(i).getBlockid()+"",
                                            "NA",
                                            list3.get(i).getCatname(),
                                            list3.get(i).getCatid() + "",
                                            list3.get(i).getSubcatname(),
                                            list3.get(i).getSubcategoryid()+"",
                                            list3.get(i).getDeliveryid() + "",
                                            list3.get(i).getDeliveryboyname(),
                                            list3.get(i).getQuantity() + ""

                                    );

                                    // The float cast avoids integer division. For example, row 3
                                    // of 8 gives 37 (37.5 truncated), where int math would show 0
                                    // until the last row.
                                    pdialogue.setProgress((int)(((float)(i+1) / list3.size()) * 100));

                                    if (success) {
                                        Log.d("insert", "Database inserted");
                                        succeed = "success";
                                    } else {
                                        Log.d("failed", "Database failed");
                                        succeed = "failed";
                                    }

                                }

                                // Only the last insert's outcome is checked. An earlier failed row
                                // does not stop the UI update.
                                if(succeed.equals("success")){

                                    runOnUiThread(new Runnable() {

                                        public void run()
                                        {

                                            uichange();

                                        }
                                    });

                                }else{

                                    pdialogue.dismiss();
                                    runOnUiThread(new Runnable() {

                                        public void run()
                                        {
                                            mApp.showSnackBar(parentView, "No Data To store");

                                        }
                                    });

                                    // "Picking" is broadcast on every path that ends without new
                                    // data.
                                    sendBroadcast(new Intent("Picking"));

                                }

                            }
                        }.start();

                    }else{
                        runOnUiThread(new Runnable() {

                            public void run()
                            {

                                pdialogue.dismiss();
                                mApp.showSnackBar(parentView, "No Data To store");

                                sendBroadcast(new Intent("Picking"));

                            }
                        });

                    }

                }else{

                    runOnUiThread(new Runnable() {

                        public void run()
                        {
                            pdialogue.dismiss();
                        }
                    });

                    // The dialog is not cancelable, so the only way out is OK, which resets the
                    // app.
                    Dialog dialog = new Dialog(mActivity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_ok);
                    dialog.getWindow().setBackgroundDrawable(new
                            ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                    dialog.show();

                    TextView text = (TextView) dialog.findViewById(R.id.title_textview);
                    Button ok = (Button) dialog.findViewById(R.id.ok_button);

                    text.setText("It seems there is some problem in retrieving your data, please start the app again with registered mobile number !");

                    ok.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                            dataSourceDeliveryboy.open();

                            finalDataUploaddto = new FinalDataUploaddto();

                            li = new ArrayList<>();
                            li.clear();

                            li = dataSourceDeliveryboy.selectDeliveryFinalPickersubmit();
                            try {

                                if (li.isEmpty()) {

                                    GetPickerdatabydeliveryboy(slotidlist,distributorid,pickDeliverydto);
                                }

                                else if(li != null){

                                    Submitdataproductsbydelivery(li,slotidlist,distributorid,pickDeliverydto);

                                }

                                else{

                                    pdialogue.dismiss();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mApp.showSnackBar(parentView, "No data to store");

                                        }
                                    });
                                    sendBroadcast(new Intent("Picking"));

                                }
                            }
                            catch (Exception e) {
                                e.printStackTrace();

                            }

                            // schedule the launch activity, wipe the app data and exit
                            Intent mStartActivity = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
                            // Schedules the launch activity to start 1 ms from now, so the app
                            // comes back after the data wipe and exit below.
                            PendingIntent mPendingIntent = PendingIntent.getActivity(mApp, 0, mStartActivity,
                                    PendingIntent.FLAG_CANCEL_CURRENT);
                            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            AlarmManager mgr = (AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE);
                            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1, mPendingIntent);
                            // clearApplicationUserData exists only from API 19. Older devices just
                            // exit.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                ((ActivityManager) mApp.getSystemService(ACTIVITY_SERVICE)).clearApplicationUserData();
                            }
                            // Ends the process so the scheduled launch starts from a fresh state.
                            System.exit(2);
                        }
                    });

                }

                Log.d("Nodata1", "empty");

            }  else{
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pdialogue.dismiss();

                    }
                });

                // Pending rows are uploaded before anything new is pulled, so local data that
                // hasn't been submitted is never deleted by a reload.
                if(li != null){

                    Submitdataproductsbydelivery(li,slotidlist,distributorid,pickDeliverydto);

                } else{

                    pdialogue.dismiss();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mApp.showSnackBar(parentView, "No data to store");

                        }
                    });
                    sendBroadcast(new Intent("Picking"));

                }

            }

        } catch (Exception e) {
            e.printStackTrace();

        }
                return false;

            }
        });

    }

    /**
     * Uploads one batch of pending rows. After the server accepts it, local picker rows are
     * removed and the pending list is read again. The method repeats until that list is empty,
     * then reloads through GetPickerdatabydeliveryboy.
     */
    private void Submitdataproductsbydelivery(final ArrayList<DeliveryBoydto> deliveryString, final ArrayList<Integer> slotidlist, final int distributorid, final PickDeliverydto pickDeliverydto) {

        finalDataUploaddto.setDelivereddata(deliveryString);

        // Mobile and user id are attached only when the user has a mobile. Otherwise the upload
        // goes without them.
        if (mUser.getMobile() !=null){

            finalDataUploaddto.setMobile(mUser.getMobile());
            finalDataUploaddto.setUid(mUser.getId());

        }

        mApp.getAPIHelper().SubmitFianlPickerData( finalDataUploaddto,  new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {

                Log.d("Failure1", "fails");

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pdialogue.dismiss();
                        mApp.showSnackBar(parentView, message);
                    }
                });

            }

            @Override
            public boolean onSuccess(Object result) {

                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                dataSourceDeliveryboy.open();

                // Local picker rows are deleted only after the server confirms the upload. A
                // failed upload leaves them in place for the next attempt.
                dataSourceDeliveryboy.deletespickernew();

                deliveryString.clear();
                li.clear();

                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                dataSourceDeliveryboy.open();

                finalDataUploaddto = new FinalDataUploaddto();

                li = new ArrayList<>();
                li.clear();

                // This re-read is what ends the loop: an empty list switches to reloading.
                li = dataSourceDeliveryboy.selectDeliveryFinalPickersubmit();
                try{

                    if(li.isEmpty()) {

                        GetPickerdatabydeliveryboy(slotidlist,distributorid,pickDeliverydto);

                    }  else if(li != null){

                        Submitdataproductsbydelivery(li,slotidlist,distributorid,pickDeliverydto);

                    } else{

                        pdialogue.dismiss();
                        mApp.showSnackBar(parentView, "No data to store");
                        sendBroadcast(new Intent("Picking"));

                    }
                }
                catch (Exception e) {
                    e.printStackTrace();

                }

                // The uploaded batch is detached from the DTO once the next step has been started.
                finalDataUploaddto.setDelivereddata(null);

                Log.d("succses1", "succses");

                return false;
            }
        });

    }

    /**
     * Single-slot variant of the upload. On success it clears local picker rows and reloads picker
     * data for slotid and centerid.
     */
    private void Submitdataproducts(final ArrayList<DeliveryBoydto> deliveryString, final String s, final int slotid) {

        finalDataUploaddto.setDelivereddata(deliveryString);

        if (mUser.getMobile() !=null){

            finalDataUploaddto.setMobile(mUser.getMobile());
            finalDataUploaddto.setUid(mUser.getId());

        }

        mApp.getAPIHelper().SubmitFianlPickerData( finalDataUploaddto,  new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {

                Log.d("Failure1", "fails");

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pdialogue.dismiss();
                        mApp.showSnackBar(parentView, message);
                    }
                });

            }

            @Override
            public boolean onSuccess(Object result) {

                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                dataSourceDeliveryboy.open();

                dataSourceDeliveryboy.deletespickernew();

                deliveryString.clear();
                li.clear();

                // The reload comes after the local delete, so fresh rows are not wiped.
                GetPickerdata(slotid, centerid);
                finalDataUploaddto.setDelivereddata(null);

                Log.d("succses1", "succses");
                return false;
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Sets the slide-out transition for this screen's exit.
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);

    }

}
