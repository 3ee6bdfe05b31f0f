package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.UpdateData;
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity;
import com.example.root.raincansellerapp.adapter.PickingAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.PickDeliverydto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.TopupDto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.views.TypefacedButton;
import com.example.root.raincansellerapp.views.TypefacedTextView;
import com.mikepenz.actionitembadge.library.ActionItemBadge;
import com.mikepenz.actionitembadge.library.utils.BadgeStyle;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.decimal4j.util.DoubleRounder;
import org.json.JSONObject;

/**
 * Screen that loads the picking list for a slot into local storage and caches product images on
 * external storage.
 */
public class PickingActivity extends BaseActivity implements UpdateData {
    private static final int SAMPLE2_ID = 34536;
    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;
    ProgressDialog pdialogue;
    private RecyclerView recyclerView;
    public static double weight;
    PickDeliverydto pickdto;
    JSONObject jsonObject;
    SimpleDateFormat simpleDateFormat;
    ProductDTO productDTO;
    ArrayAdapter<String> adapter;
    Intent i;
    String a, b;
    String deliveryboyid, deliveryboyname;
    public String basketno;
    FinalDataUploaddto finalDataUploaddto;
    String slot;
    List<DeliveryBoydto> movieList;
    String degree, dipl;
    String option;
    public static String selectedType;
    ArrayAdapter<CharSequence> TypeAdapter;
    Date d1, d2;
    String signconfirm;
    String Societyid, blockid, subareaid;
    String succeed;
    ArrayAdapter arrayAdapter;
    int slotid;
    UiUpdater uiUpdater;
    ArrayList<DeliveryBoydto> list3;
    ArrayList<DeliveryBoydto> ci;
    ArrayList<DeliveryBoydto> li;
    ArrayList<String> data, data2, data3;
    MySubscription MySubscription;
    ArrayList<DeliveryBoydto> ki, wi;
    ArrayList<DeliveryBoydto> mi;
    Context context;
    private Context loCont;
    ArrayList<TopupDto> list;
    ArrayList<Integer> slotidlist;
    String centername, cllgname;
    Integer cid;
    private Bundle bundle;
    private int year, month, dayOfMonth;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;
    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private Handler handler = new Handler();
    private GregorianCalendar mFromDate, mToDate;
    private UserDTO mUser;
    private App mApp;
    private Activity mActivity;
    private TopupDto topupDto;
    private Bundle bundle1;
    private PickingAdapter mAdapter;
    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;
    Dialog dialog;
    @BindView(R.id.layer_save_address_button)
    TypefacedButton btbasket;
    static int serverDay, serverMonth, serverYear;
    private BadgeStyle style = ActionItemBadge.BadgeStyles.DARK_GREY.getStyle();
    private BadgeStyle bigStyle = ActionItemBadge.BadgeStyles.DARK_GREY_LARGE.getStyle();
    private ListPopupWindow popupWindow;


    DataSourceDeliveryboy dataSourceDeliveryboy;
    int centerid;
    static String serverHourShow;
    private Calendar mDateToValidate;


    /**
     * Fetches the picker list for one slot and center. Rows still waiting for final submission are
     * sent first and nothing new is fetched. Only when no such rows remain are the cached images
     * and this slot's stored rows replaced with the server data.
     */
    private void GetPickerdata(final int slotid, final int centerid) {
        mApp.getAPIHelper().PickerData(slotid, centerid, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(final String failureData) {

                // Failure callbacks may arrive off the main thread, so the dialog and snackbar are
                // handled on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pdialogue.dismiss();
                        mApp.showSnackBar(parentView, failureData);
                    }
                });
            }

            @Override
            public boolean onSuccess(Object object) {
                pdialogue.setTitle("pulling new data from server......");
                pdialogue.setMessage("pulling data, Please Wait!");
                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                dataSourceDeliveryboy.open();
                finalDataUploaddto = new FinalDataUploaddto();
                li = new ArrayList<>();
                li.clear();
                // The list created just above is replaced here by the rows stored locally for
                // final picker submission.
                li = dataSourceDeliveryboy.selectDeliveryFinalPickersubmit();
                try {

                    // New server data is stored only when no rows are pending final submission.
                    // Otherwise the pending rows go through Submitdataproducts, so unsent work is
                    // never overwritten.
                    if (li.isEmpty()) {

                        // Every cached file in Pickerdata is deleted so only images for the
                        // incoming list are kept.
                        File myDirectorypicker = new File(android.os.Environment.getExternalStorageDirectory(), "Pickerdata");
                        if (myDirectorypicker.isDirectory()) {
                            String[] children = myDirectorypicker.list();
                            if (children != null && children.length != 0) {

                                for (int i = 0; i < children.length; i++) {
                                    new File(myDirectorypicker, children[i]).delete();
                                }
                            }
                        }
                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                        // This slot's old rows are removed before the new ones are inserted, so
                        // fetching again does not duplicate rows.
                        dataSourceDeliveryboy.deletepicker(slotid + "");
                        // The response is cast to a list of DeliveryBoydto. A payload of another
                        // type throws here, and the outer catch only prints the exception.
                        list3 = (ArrayList<DeliveryBoydto>) object;
                        if (list3 != null) {
                            if (list3.size() != 0) {
                                // Download the product images and store the picker data locally
                                Thread thread = new Thread() {
                                    @Override
                                    public void run() {
                                        for (int j = 0; j < list3.size(); j++) {
                                            File folder = null;
                                            String state = Environment.getExternalStorageState();
                                            if (state.equals(Environment.MEDIA_MOUNTED)) {
                                                folder = new File(Environment.getExternalStorageDirectory(), "Pickerdata");
                                                if (!folder.isDirectory()) {
                                                    folder.mkdirs();
                                                }
                                                // Images are cached as
                                                // Pickerdata/download<productid>.jpg. The same path
                                                // is stored with the row at insert time, so both
                                                // must keep the same naming. A product whose file
                                                // already exists is not downloaded again.
                                                boolean success = (new File(Environment.getExternalStorageDirectory() + "/Pickerdata/download" + list3.get(j).getProductid() + ".jpg")).exists();
                                                if (!success) {
                                                    new DownloadFileFromURL(list3.get(j).getProductid() + "").execute(list3.get(j).getImageurl());

                                                }
                                            }
                                            // This runs when external storage is not mounted or
                                            // the folder could not be created. It checks and
                                            // downloads using the same external path as above.
                                            if (folder == null || !folder.isDirectory()) {
                                                PickingActivity.this.getFilesDir();
                                                boolean success = (new File(Environment.getExternalStorageDirectory() + "/Pickerdata/download" + list3.get(j).getProductid() + ".jpg")).exists();
                                                if (!success) {
                                                    new DownloadFileFromURL(list3.get(j).getProductid() + "").execute(list3.get(j).getImageurl());

                                                }
                                            }
                                            // open() is called for each row, on the instance
                                            // created for the delete step.
                                            dataSourceDeliveryboy.open();
                                            String s;
                                            // Fractional litres are rounded to two decimals, so
                                            // 1.256 is stored as "1.26". Whole values keep the
                                            // double's string form, so 2 becomes "2.0".
                                            if (list3.get(j).getLiter() % 1 != 0) {
                                                s = (DoubleRounder.round(list3.get(j).getLiter(), 2) + "");
                                            } else {
                                                s = list3.get(j).getLiter() + "";
                                            }
                                            String s2 = "6";
                                            try {

                                                Boolean isInserted = dataSourceDeliveryboy.insertintoDelivery(
                                                        list3.get(j).getDistributor(),
                                                        list3.get(j).getTime(), list3.get(j).getTiming(), list3.get(j).getSociety(), list3.get(j).getBlock(), list3.get(j).getFlat() + "", list3.get(j).getProductname(), s, list3.get(j).getBell(),
                                                        list3.get(j).getSubcatid() + "",
                                                        list3.get(j).getError() + "", list3.get(j).getComment(), Environment.getExternalStorageDirectory() + "/Pickerdata/download" + list3.get(j).getProductid() + ".jpg", list3.get(j).getPid() + "",
                                                        list3.get(j).getProductid() + "",
                                                        list3.get(j).getDeliverystatus() + "",
                                                        list3.get(j).getStartdate(),
                                                        list3.get(j).getIstopup(), list3.get(j).getSubarea(), list3.get(j).getPacksize(),
                                                        list3.get(j).getMrp(),
                                                        list3.get(j).getDiscountedmrp(), slotid + "",
                                                        list3.get(j).getCustomerid() + "", s2,
                                                        list3.get(j).getMobile(),
                                                        list3.get(j).getSocietyid() + "",
                                                        list3.get(j).getBlockid() + "",
                                                        "NA",
                                                        list3.get(j).getCatname(),
                                                        list3.get(j).getCatid() + "",
                                                        list3.get(j).getSubcatname(),
                                                        list3.get(j).getSubcategoryid() + "",
                                                        list3.get(j).getDeliveryid() + "",
                                                        list3.get(j).getDeliveryboyname(),
                                                        list3.get(j).getQuantity() + "");
                                                // Progress is counted from one, so the dialog shows
                                                // 100 after the last row. For example, row 3 of 12
                                                // gives 25, and row 1 of 3 gives 33.33, which is cut
                                                // to 33.
                                                int counter = j + 1;

                                                float percent = (float) counter / (float) list3.size() * 100;
                                                pdialogue.setProgress((int) percent);
                                                // succeed is a field that each insert overwrites, so
                                                // after the loop it holds only the outcome of the
                                                // last insert. If the last insert throws, it keeps
                                                // the value from the row before, or from an earlier
                                                // call.
                                                if (isInserted) {
                                                    Log.d("insert", "Database inserted");
                                                    succeed = "success";
                                                } else {
                                                    Log.d("failed", "Database failed");
                                                    succeed = "failed";
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // The UI is updated only when the last recorded insert
                                        // succeeded. In every other case the user sees "No Data To
                                        // store" and the "Picking" broadcast is sent.
                                        if ("success".equals(succeed)) {
                                            runOnUiThread(new Runnable() {
                                                public void run() {
                                                    uichange();
                                                }
                                            });

                                        } else {
                                            pdialogue.dismiss();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mApp.showSnackBar(parentView, "No Data To store");
                                                }
                                            });
                                            // The "Picking" broadcast is sent on each path where
                                            // nothing was stored.
                                            sendBroadcast(new Intent("Picking"));
                                        }
                                    }
                                };
                                thread.start();
                            } else {


                                // The server returned an empty list: there is nothing to download
                                // or insert.
                                pdialogue.dismiss();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        pdialogue.dismiss();
                                        mApp.showSnackBar(parentView, "No Data To store");
                                    }
                                });
                                sendBroadcast(new Intent("Picking"));

                            }
                        } else {
                            // A null response is treated as a failed retrieval. The user is asked
                            // to restart, and the dialog cannot be dismissed without pressing OK.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    pdialogue.dismiss();
                                }
                            });
                            final Dialog dialog = new Dialog(mActivity);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_ok);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                                    android.graphics.Color.TRANSPARENT));
                            dialog.setCancelable(false);
                            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                            dialog.show();
                            TextView title = (TextView) dialog.findViewById(R.id.title_textview);
                            Button ok_btn = (Button) dialog.findViewById(R.id.ok_button);
                            title.setText("It seems there is some problem in retrieving your data, please start the app again with registered mobile number !");
                            ok_btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The data is requested once more, then the app is relaunched
                                    // through an alarm and the process is ended.
                                    GetPickerdata(slotid, centerid);
                                    // Schedule a restart of the app, clear its data and exit
                                    Context context = mApp;
                                    Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                                    int mPendingIntentId = 0;
                                    // FLAG_CANCEL_CURRENT replaces any earlier pending intent with
                                    // request code 0, so only one relaunch is queued.
                                    PendingIntent mPendingIntent = PendingIntent.getActivity(context, mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
                                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    AlarmManager mgr = (AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE);
                                    // The alarm fires 1 ms ahead in wall-clock time, so the launch
                                    // intent runs right after the process exits.
                                    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1, mPendingIntent);
                                    // clearApplicationUserData exists only from API 19. On older
                                    // devices the stored data is kept across the restart.
                                    if (Build.VERSION.SDK_INT >= 19) {
                                        ((ActivityManager) mApp.getSystemService(ACTIVITY_SERVICE)).clearApplicationUserData();
                                    }
                                    // Ending the process drops the in-memory state, so the
                                    // relaunch starts fresh.
                                    System.exit(2);
                                }
                            });
                        }
                        Log.d("Nodata1", "empty");
                    } else {
                        if (li != null) {
                            // Pending rows are submitted with the signed-in user's mobile number
                            // and the current slot.
                            Submitdataproducts(li, mUser.getMobile(), slotid);
                        } else {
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
                // The callback always returns false, whatever the outcome.
                return false;
            }
        });

    }




}
