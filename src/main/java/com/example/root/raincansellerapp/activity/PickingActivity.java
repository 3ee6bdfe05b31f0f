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
import android.graphics.Color;
import com.example.root.raincansellerapp.dto.ServerDate;
import com.example.root.raincansellerapp.utils.CommonUtils;
import java.util.Locale;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import butterknife.ButterKnife;
import cn.pedant.SweetAlert.SweetAlertDialog;
import android.os.AsyncTask;
import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import android.content.BroadcastReceiver;

/**
 * Screen that loads the picking list for a slot into local storage and caches product images on
 * external storage.
 */
public class PickingActivity extends BaseActivity implements UpdateData {
    private static final int SAMPLE2_ID = 34536;
    /**
     * This view is bound through the R class of another package, raincan.raincanpurchase, while
     * the other views use this app's R.
     */
    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * This progress dialog must already exist when uichange runs, because it is dismissed at the
     * end.
     */
    ProgressDialog pdialogue;
    private RecyclerView recyclerView;
    /**
     * Static, so one value is shared by every instance of this screen and outlives it. onCreate
     * resets it to 0 only when the weight query is empty or holds no value. If the stored text
     * fails to parse, the earlier value stays and shows in the title.
     */
    /**
     * Basket weight in the units shown with the "kg" suffix, worked out as the stored value
     * divided by 1000. For example, "2500" gives 2.5. Because the field is static, the value lasts
     * beyond this instance and is reset only where the code below sets it to 0.
     */
    /**
     * weight is static, so every instance of this activity shares it and the value outlives a
     * single instance. It holds kilograms, set from the weight query divided by 1000, and 0.0 when
     * that query is empty or its value is null or "null".
     */
    public static double weight;
    PickDeliverydto pickdto;
    JSONObject jsonObject;
    SimpleDateFormat simpleDateFormat;
    ProductDTO productDTO;
    ArrayAdapter<String> adapter;
    Intent i;
    String a, b;
    String deliveryboyid, deliveryboyname;
    /**
     * Basket that picked items go into. It starts from the "basketno" extra, and each confirmed
     * basket prompt replaces it with the trimmed entry.
     */
    /**
     * Current basket number. It is entered through the prompts as trimmed text, shown in the
     * title, button and toasts, and passed to the basket queries and the add updates.
     */
    /**
     * basketno is set only by the prompt confirm handlers. The size and weight queries and every
     * add call use its value at the time they run.
     */
    public String basketno;
    FinalDataUploaddto finalDataUploaddto;
    String slot;
    List<DeliveryBoydto> movieList;
    String degree, dipl;
    /**
     * option chooses the grouping that the list and the updates are keyed on: subarea, society,
     * block, deliveryboy, deliveryboybyaddressid or deliveryboybylist.
     */
    /**
     * option is one of "subarea", "society", "block", "deliveryboy", "deliveryboybyaddressid" or
     * "deliveryboybylist". It picks both the list query and the add/remove calls.
     */
    String option;
    public static String selectedType;
    ArrayAdapter<CharSequence> TypeAdapter;
    Date d1, d2;
    String signconfirm;
    /**
     * subareaid is used by the subarea, society and block options. Societyid is used by society,
     * block and deliveryboybyaddressid. blockid is used only by block.
     */
    String Societyid, blockid, subareaid;
    /**
     * Written by the loader thread for each inserted row and read once after its loop, so it only
     * reflects the last insert.
     */
    /**
     * Outcome of the last database update, either "success" or "failed". Each branch sets it just
     * before reading it.
     */
    /**
     * The result of the most recent insert, update or removal call, always "success" or "failed".
     * It is written only in the branches that make such a call.
     */
    String succeed;
    ArrayAdapter arrayAdapter;
    /**
     * slotid and centerid are ints passed to the data source as decimal strings.
     */
    int slotid;
    UiUpdater uiUpdater;
    ArrayList<DeliveryBoydto> list3;
    /**
     * ci holds the rows shown in the list. The adapter is built on this same list, so processflag
     * changes on its rows appear after notifyDataSetChanged.
     */
    ArrayList<DeliveryBoydto> ci;
    /**
     * li holds the current basket's rows and is checked against 20. wi holds the weight rows.
     */
    ArrayList<DeliveryBoydto> li;
    ArrayList<String> data, data2, data3;
    MySubscription MySubscription;
    ArrayList<DeliveryBoydto> ki, wi;
    /**
     * mi holds the rows for one product during a partial pick, li the rows used to count how full
     * the basket is, wi the rows the weight is read from, and ci the rows shown in the list.
     */
    /**
     * mi holds the separate pending entries of one product while an entered quantity is split over
     * them.
     */
    ArrayList<DeliveryBoydto> mi;
    Context context;
    private Context loCont;
    ArrayList<TopupDto> list;
    ArrayList<Integer> slotidlist;
    /**
     * deliveryboyid is used by the three delivery-boy options. centername is passed to the
     * adapter.
     */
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
    /**
     * Shared by every prompt this screen opens. The button listeners reach their dialog through
     * this field rather than through a local, so they act on whichever dialog was created most
     * recently.
     */
    /**
     * One field is shared by every prompt this screen opens. The save and cancel listeners read
     * the field when clicked, not when they were attached, so they act on whichever dialog was
     * opened most recently.
     */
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
                                            String liter;
                                            // Fractional litres are rounded to two decimals, so
                                            // 1.256 is stored as "1.26". Whole values keep the
                                            // double's string form, so 2 becomes "2.0".
                                            if (list3.get(j).getLiter() % 1 != 0) {
                                                liter = (DoubleRounder.round(list3.get(j).getLiter(), 2) + "");
                                            } else {
                                                liter = list3.get(j).getLiter() + "";
                                            }
                                            try {

                                                Boolean isInserted = dataSourceDeliveryboy.insertintoDelivery(
                                                        list3.get(j).getDistributor(),
                                                        list3.get(j).getTime(), list3.get(j).getTiming(), list3.get(j).getSociety(), list3.get(j).getBlock(), list3.get(j).getFlat() + "", list3.get(j).getProductname(), liter, list3.get(j).getBell(),
                                                        list3.get(j).getSubcatid() + "",
                                                        list3.get(j).getError() + "", list3.get(j).getComment(), Environment.getExternalStorageDirectory() + "/Pickerdata/download" + list3.get(j).getProductid() + ".jpg", list3.get(j).getPid() + "",
                                                        list3.get(j).getProductid() + "",
                                                        list3.get(j).getDeliverystatus() + "",
                                                        list3.get(j).getStartdate(),
                                                        list3.get(j).getIstopup(), list3.get(j).getSubarea(), list3.get(j).getPacksize(),
                                                        list3.get(j).getMrp(),
                                                        list3.get(j).getDiscountedmrp(), slotid + "",
                                                        list3.get(j).getCustomerid() + "", "6",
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
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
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

/**
 * Screen that uploads pending picker deliveries and then refills the local delivery store from the
 * server. Pending rows are always sent before any local picker data is replaced.
 */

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

/**
 * Picking screen. It lists the items for one scope (chosen by the "option" extra), puts tapped
 * items into the current basket or takes them out, and keeps the basket's weight and fullness in
 * view.
 */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picking);


        // ButterKnife binds only after setContentView. Binding earlier would leave the @BindView
        // fields null.
        mActivity = PickingActivity.this;
        ButterKnife.bind(mActivity);

        // Requires the application class to be App; any other class makes this cast throw.
        mApp = (App) mActivity.getApplication();

        // The bar's own title is hidden because toolbarTitle shows the basket number and weight
        // instead.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(true);
            actionBar.setTitle("");
            actionBar.show();
        }
        mUser = mApp.getPreferences().getUser();

        popupWindow = new ListPopupWindow(mActivity);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(mLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter is still null at this point. The working adapter is attached after the list has
        // been loaded below.
        lvMySubscription.setAdapter(mAdapter);

        productDTO = new ProductDTO();

        Intent intent = getIntent();
        // Missing int extras default to 0.
        slotid = intent.getIntExtra("slotid", 0);
        slot = intent.getStringExtra("slots");


        signconfirm = intent.getStringExtra("signconfirm");

        centerid = intent.getIntExtra("centerid", 0);
        centername = intent.getStringExtra("centername");

        subareaid = intent.getStringExtra("subareaid");

        Societyid = intent.getStringExtra("societyid");

        blockid = intent.getStringExtra("blockid");
        basketno = intent.getStringExtra("basketno");


        deliveryboyid = intent.getStringExtra("deliveryboyid");
        deliveryboyname = intent.getStringExtra("deliveryboyname");
        // Both serializable extras are null if the launching intent leaves them out.
        pickdto = (PickDeliverydto) intent.getSerializableExtra("pickdto");

        slotidlist = (ArrayList<Integer>) intent.getSerializableExtra("slotidlist");
        option = intent.getStringExtra("option");
        // Shows, for example, "Is Basket 12 full ?". A missing extra prints as "null".
        btbasket.setText("Is Basket " + basketno + " full ?");


        uiUpdater = new UiUpdater();
        try {
            // Only broadcasts with the action "Picking" reach uiUpdater. It is unregistered in
            // onDestroy.
            registerReceiver(uiUpdater, new IntentFilter("Picking"));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // An empty basket-number extra asks for one first. The prompt does not block: onCreate
        // carries on, and the queries below still use the empty value until the user confirms.
        if (basketno.isEmpty()) {
            dialog = new Dialog(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialoguepicker);
            // Not cancelable: the back key and taps outside are ignored. Only the two buttons
            // close it, and the second one closes without setting a basket number.
            dialog.setCancelable(false);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
            dialog.show();
            // The width is 6/7 of the screen, using integer division: a screen 1080 px wide gives
            // 925 px. The height wraps the content. This runs after show().
            dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, WindowManager.LayoutParams.WRAP_CONTENT);
            Button bt = (Button) dialog.findViewById(R.id.update_permanently1);
            EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
            EditText totalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
            TypefacedTextView vendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
            TypefacedTextView selecttvt = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
            ImageView image11 = (ImageView) dialog.findViewById(R.id.circularview_profile);
            Button nocancel = (Button) dialog.findViewById(R.id.update_permanently);

            // The dialoguepicker layout also serves the quantity prompt. The image, amount and
            // vendor views are hidden so only the basket-number field shows.
            image11.setVisibility(View.GONE);
            totalamount.setVisibility(View.GONE);

            selecttvt.setText("Enter Basket No." );
            editText.setHint("Enter Basket No");
            // Phone keypad for quick digit entry. The value is kept as text and never parsed as a
            // number.
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
            vendor.setVisibility(View.GONE);
            editText.requestFocus();
            nocancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });

            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    EditText etBuilder = (EditText) dialog.findViewById(R.id.etproductmrp1);
                    // The dialog closes before the entry is checked. An empty entry shows the
                    // toast with the prompt already gone, and the basket button reopens it.
                    dialog.dismiss();
                    if (!etBuilder.getText().toString().isEmpty()) {
                        basketno = etBuilder.getText().toString().trim();
                        // Title and button show the new basket, but weight is not read again here.
                        // The title keeps the previous weight until the next pick or removal reads
                        // it.
                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                        btbasket.setText("Is Basket " + basketno + " full ?");
                    } else {
                        // The toast appends the current basket number, which is still empty or the
                        // text "null" on the first prompt.
                        Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();

                    }


                }
            });
        }
        // The same prompt opens when the extra is missing altogether.
        if (basketno == null) {
            dialog = new Dialog(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialoguepicker);
            dialog.setCancelable(false);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
            dialog.show();
            dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, WindowManager.LayoutParams.WRAP_CONTENT);
            Button bt = (Button) dialog.findViewById(R.id.update_permanently1);
            EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
            EditText totalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
            TypefacedTextView vendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
            TypefacedTextView selecttvt = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
            ImageView image11 = (ImageView) dialog.findViewById(R.id.circularview_profile);
            Button nocancel = (Button) dialog.findViewById(R.id.update_permanently);

            image11.setVisibility(View.GONE);
            totalamount.setVisibility(View.GONE);

            selecttvt.setText("Enter Basket No." );
            editText.setHint("Enter Basket No");
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
            vendor.setVisibility(View.GONE);
            editText.requestFocus();
            nocancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });

            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    EditText etBuilder = (EditText) dialog.findViewById(R.id.etproductmrp1);
                    dialog.dismiss();
                    if (!etBuilder.getText().toString().isEmpty()) {
                        basketno = etBuilder.getText().toString().trim();
                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                        btbasket.setText("Is Basket " + basketno + " full ?");
                    } else {
                        Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();

                    }


                }
            });
        }
        dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
        dataSourceDeliveryboy.open();
        data = new ArrayList<String>();
        movieList = new ArrayList<>();


        // Lets the picker switch to another basket at any time. The list is not reloaded; only
        // later database writes and basket checks use the new number.
        btbasket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                dialog = new Dialog(mActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialoguepicker);
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                dialog.show();
                dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, WindowManager.LayoutParams.WRAP_CONTENT);
                Button bt = (Button) dialog.findViewById(R.id.update_permanently1);
                EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                EditText totalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                TypefacedTextView vendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                TypefacedTextView selecttvt = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                ImageView image11 = (ImageView) dialog.findViewById(R.id.circularview_profile);
                Button nocancel = (Button) dialog.findViewById(R.id.update_permanently);

                image11.setVisibility(View.GONE);
                totalamount.setVisibility(View.GONE);

                selecttvt.setText("Enter Basket No." );
                editText.setHint("Enter Basket No");
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                vendor.setVisibility(View.GONE);
                editText.requestFocus();
                nocancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });

                bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        EditText etBuilder = (EditText) dialog.findViewById(R.id.etproductmrp1);
                        dialog.dismiss();
                        if (!etBuilder.getText().toString().isEmpty()) {
                            basketno = etBuilder.getText().toString().trim();
                            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                            btbasket.setText("Is Basket " + basketno + " full ?");
                        } else {
                            Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();

                        }


                    }
                });

            }
        });


        dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
        dataSourceDeliveryboy.open();
        finalDataUploaddto = new FinalDataUploaddto();
        li = new ArrayList<>();
        li.clear();
        // Rows already in this basket; 20 or more rows bring up the full-basket question. The
        // basket-number prompt above does not block, so this count uses the basket number known at
        // this point, before the prompt is answered.
        li = dataSourceDeliveryboy.selectpickerbagsize(basketno);

        try {
            if (li.isEmpty()) {
                // Nothing is in the basket yet, so this data source is closed. Later steps open a
                // new one.
                dataSourceDeliveryboy.close();
                Log.d("Nodata1", "empty");
            } else {
                // The threshold counts rows, not weight. Cancel keeps the current basket. Confirm
                // opens the basket-number prompt so picking continues under a new number.
                if (li != null && li.size() >= 20) {

                    final SweetAlertDialog swout = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                    swout.setTitleText("Are you sure?")
                            .setContentText("Is Basket " + basketno + " is full?")
                            .setCancelText("No,cancel plz!")
                            .setConfirmText("Yes!")
                            .showCancelButton(true)
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    swout.dismiss();
                                }
                            })
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();

                                    dialog = new Dialog(mActivity);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.setContentView(R.layout.dialoguepicker);
                                    dialog.setCancelable(false);
                                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                                    dialog.show();
                                    dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, WindowManager.LayoutParams.WRAP_CONTENT);
                                    Button bt = (Button) dialog.findViewById(R.id.update_permanently1);
                                    EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                    EditText totalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                                    TypefacedTextView vendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                                    TypefacedTextView selecttvt = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                    ImageView image11 = (ImageView) dialog.findViewById(R.id.circularview_profile);
                                    Button nocancel = (Button) dialog.findViewById(R.id.update_permanently);

                                    image11.setVisibility(View.GONE);
                                    totalamount.setVisibility(View.GONE);

                                    selecttvt.setText("Enter Basket No." );
                                    editText.setHint("Enter Basket No");
                                    editText.setInputType(InputType.TYPE_CLASS_PHONE);
                                    editText.requestFocus();
                                    vendor.setVisibility(View.GONE);
                                    nocancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();

                                        }
                                    });

                                    bt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            EditText etBuilder = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                            dialog.dismiss();
                                            if (!etBuilder.getText().toString().isEmpty()) {
                                                basketno = etBuilder.getText().toString().trim();
                                                toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                                btbasket.setText("Is Basket " + basketno + " full ?");
                                            } else {
                                                Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();

                                            }


                                        }
                                    });
                                }
                            })
                            .show();


                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
        dataSourceDeliveryboy.open();
        finalDataUploaddto = new FinalDataUploaddto();
        wi = new ArrayList<>();
        wi.clear();
        // The first row's getDiscountedmrp() holds the bag weight as text, divided by 1000 for the
        // kilogram label. For example, "1250" gives 1.25, and the title reads "Bskt No:12
        // wt:1.25kg".
        wi = dataSourceDeliveryboy.selectpickerbagweight(basketno);

        try {
            if (wi.isEmpty()) {
                // No weight rows for this basket, so the title shows "0.0kg" (a double 0 prints as
                // "0.0").
                weight = 0;
                dataSourceDeliveryboy.close();
                Log.d("Nodata1", "empty");
            } else {
                if (wi != null) {
                    // Both a Java null and the literal text "null" count as no weight and give 0.
                    if (wi.get(0).getDiscountedmrp() != null && !"null".equals(wi.get(0).getDiscountedmrp())) {
                        weight = ((Double.parseDouble(wi.get(0).getDiscountedmrp())) / 1000);
                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                        // Asks for onCreateOptionsMenu to run again after the title changes.
                        invalidateOptionsMenu();
                    }
                    else
                    {
                        weight = 0;
                    }
                }
            }

        } catch (Exception e) {
            // Text that is not a number ends up here. The exception is only printed, and weight
            // keeps its earlier value.
            e.printStackTrace();
        }


        // option sets the scope of the list and which id extras matter. subarea uses slot, center
        // and subarea; society adds the society; block adds the block. deliveryboy uses slot,
        // center and delivery boy; deliveryboybyaddressid uses society and delivery boy;
        // deliveryboybylist uses only the delivery boy. The first two compare ignoring case, the
        // rest exactly. Any other value loads nothing and leaves ci null.
        if (option.equalsIgnoreCase("subarea")) {
            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
            dataSourceDeliveryboy.open();
            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
            ci = new ArrayList<>();
            ci.clear();


            // slotid and centerid are ints turned into text, so a missing extra is sent as "0".
            ci = dataSourceDeliveryboy.selectProductBySubarea("" + slotid, "" + centerid, subareaid);

        } else if (option.equalsIgnoreCase("society")) {
            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
            dataSourceDeliveryboy.open();
            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
            ci = new ArrayList<>();
            ci.clear();


            ci = dataSourceDeliveryboy.selectProductBySociety("" + slotid, "" + centerid, subareaid, Societyid);
        } else if (option.equals("block")) {
            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
            dataSourceDeliveryboy.open();
            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
            ci = new ArrayList<>();
            ci.clear();


            ci = dataSourceDeliveryboy.selectProductByBlock("" + slotid, "" + centerid, subareaid, Societyid, blockid);
        } else if (option.equals("deliveryboy")) {
            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
            dataSourceDeliveryboy.open();
            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
            ci = new ArrayList<>();
            ci.clear();


            ci = dataSourceDeliveryboy.selectProductByDeliveryBoy("" + slotid, "" + centerid, deliveryboyid);
        } else if (option.equals("deliveryboybyaddressid")) {
            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
            dataSourceDeliveryboy.open();
            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
            ci = new ArrayList<>();
            ci.clear();


            ci = dataSourceDeliveryboy.selectProductByDeliveryBoybyaddressid("" + Societyid, deliveryboyid);
        } else if (option.equals("deliveryboybylist")) {
            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
            dataSourceDeliveryboy.open();
            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
            ci = new ArrayList<>();
            ci.clear();


            ci = dataSourceDeliveryboy.selectProductByDeliveryBoybylist(deliveryboyid);
        }


        // An empty result still gets an adapter with no-op callbacks, and the empty-state text
        // takes the place of the list.
        try {
            if (ci.isEmpty()) {

                mAdapter = new PickingAdapter(mActivity, ci, "" + centerid, centername, option, new PickingAdapter.Listener() {
                    @Override
                    public void onDelete(DeliveryBoydto mySubscriptionDto) {

                    }

                    @Override
                    public void onlayoutClick(DeliveryBoydto mySubscriptionDto) {

                    }
                });


                emptyview1.setVisibility(View.VISIBLE);
                lvMySubscription.setVisibility(View.GONE);
            } else {
                if (ci != null) {

                    emptyview1.setVisibility(View.GONE);
                    // Row taps drive the whole pick flow. A picked row is removed from its basket;
                    // an unpicked one asks for a quantity.
                    mAdapter = new PickingAdapter(mActivity, ci, "" + centerid, centername, option, new PickingAdapter.Listener() {
                        @Override
                        public void onDelete(DeliveryBoydto mySubscriptionDto1) {

                        }

                        @Override
                        public void onlayoutClick(final DeliveryBoydto mySubscription) {

                            // processflag true marks an item already placed in a basket. Tapping
                            // such an item takes it out again instead of asking for a quantity.
                            if (mySubscription.isProcessflag() == true) {
                                dataSourceDeliveryboy.open();
                                if (option.equalsIgnoreCase("subarea")) {

                                    // Removal writes "0", "NA" and "0" where the add path writes
                                    // "-1", the pick time and the basket number. Which ids are
                                    // passed depends on the scope held in option.
                                    if (dataSourceDeliveryboy.RemovetoSubareapicker("" + centerid, subareaid, "" + mySubscription.getProductid()
                                            , "0", "NA", "0", "" + slotid)) {
                                        Log.d("insert", "Database inserted");
                                        succeed = "success";

                                    } else {
                                        Log.d("failed", "Database failed");
                                        succeed = "failed";
                                    }
                                    if (succeed.equals("success")) {
                                        Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                        // Enlarges the toast text by reaching into the toast's
                                        // view. This assumes the default toast view is a
                                        // LinearLayout whose first child is the message TextView.
                                        TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                        v.setTextSize(25);
                                        toast.show();
                                        // The row is flagged as not picked, and the list redrawn,
                                        // only after the database reports success.
                                        mySubscription.setProcessflag(false);

                                        mAdapter.notifyDataSetChanged();

                                    } else {
                                        mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                    }

                                } else if (option.equalsIgnoreCase("society")) {

                                    if (dataSourceDeliveryboy.RemovetoSocietypicker("" + centerid, subareaid, Societyid, "" + mySubscription.getProductid()
                                            , "0", "NA", "0", "" + slotid)) {
                                        Log.d("insert", "Database inserted");
                                        succeed = "success";

                                    } else {
                                        Log.d("failed", "Database failed");
                                        succeed = "failed";
                                    }
                                    if (succeed.equals("success")) {
                                        Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                        TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                        v.setTextSize(25);
                                        toast.show();
                                        mySubscription.setProcessflag(false);

                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                    }
                                } else if (option.equalsIgnoreCase("block")) {

                                    if (dataSourceDeliveryboy.RemovetoBlockpicker("" + centerid, subareaid, Societyid, blockid, "" + mySubscription.getProductid()
                                            , "0", "NA", "0", "" + slotid)) {
                                        Log.d("insert", "Database inserted");
                                        succeed = "success";

                                    } else {
                                        Log.d("failed", "Database failed");
                                        succeed = "failed";
                                    }
                                    if (succeed.equals("success")) {
                                        Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                        TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                        v.setTextSize(25);
                                        toast.show();
                                        mySubscription.setProcessflag(false);

                                        mAdapter.notifyDataSetChanged();

                                    } else {
                                        mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                    }
                                } else if (option.equals("deliveryboy")) {

                                    if (dataSourceDeliveryboy.RemovetoDeliveryBoypicker("" + centerid, deliveryboyid, "" + mySubscription.getProductid()
                                            , "0", "NA", "0", "" + slotid)) {
                                        Log.d("insert", "Database inserted");
                                        succeed = "success";

                                    } else {
                                        Log.d("failed", "Database failed");
                                        succeed = "failed";
                                    }
                                    if (succeed.equals("success")) {
                                        Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                        TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                        v.setTextSize(25);
                                        toast.show();
                                        mySubscription.setProcessflag(false);

                                        mAdapter.notifyDataSetChanged();

                                    } else {
                                        mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                    }
                                } else if (option.equals("deliveryboybyaddressid")) {

                                    // The address and list variants take no center or slot. The
                                    // centerid and slotid extras play no part in them.
                                    if (dataSourceDeliveryboy.RemovetoDeliveryBoypickerbyaddressid(Societyid, deliveryboyid, "" + mySubscription.getProductid()
                                            , "0", "NA", "0")) {
                                        Log.d("insert", "Database inserted");
                                        succeed = "success";

                                    } else {
                                        Log.d("failed", "Database failed");
                                        succeed = "failed";
                                    }
                                    if (succeed.equals("success")) {
                                        Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                        TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                        v.setTextSize(25);
                                        toast.show();
                                        mySubscription.setProcessflag(false);

                                        mAdapter.notifyDataSetChanged();

                                    } else {
                                        mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                    }
                                } else if (option.equals("deliveryboybylist")) {

                                    if (dataSourceDeliveryboy.RemovetoDeliveryBoypickerbylist(deliveryboyid, "" + mySubscription.getProductid()
                                            , "0", "NA", "0")) {
                                        Log.d("insert", "Database inserted");
                                        succeed = "success";

                                    } else {
                                        Log.d("failed", "Database failed");
                                        succeed = "failed";
                                    }
                                    if (succeed.equals("success")) {
                                        Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                        TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                        v.setTextSize(25);
                                        toast.show();
                                        mySubscription.setProcessflag(false);

                                        mAdapter.notifyDataSetChanged();

                                    } else {
                                        mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                    }
                                }


                                // After a removal, the basket-number prompt opens again if no
                                // basket number is set yet.
                                if (basketno.isEmpty()) {
                                    dialog = new Dialog(mActivity);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.setContentView(R.layout.dialoguepicker);
                                    dialog.setCancelable(false);
                                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                                    dialog.show();
                                    dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, WindowManager.LayoutParams.WRAP_CONTENT);
                                    Button bt = (Button) dialog.findViewById(R.id.update_permanently1);
                                    EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                    EditText totalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                                    TypefacedTextView vendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                                    TypefacedTextView selecttvt = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                    ImageView image11 = (ImageView) dialog.findViewById(R.id.circularview_profile);
                                    Button nocancel = (Button) dialog.findViewById(R.id.update_permanently);

                                    image11.setVisibility(View.GONE);
                                    totalamount.setVisibility(View.GONE);

                                    selecttvt.setText("Enter Basket No." );
                                    editText.setHint("Enter Basket No");
                                    editText.setInputType(InputType.TYPE_CLASS_PHONE);
                                    vendor.setVisibility(View.GONE);
                                    editText.requestFocus();
                                    nocancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();

                                        }
                                    });

                                    bt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            EditText etBuilder = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                            dialog.dismiss();
                                            if (!etBuilder.getText().toString().isEmpty()) {
                                                basketno = etBuilder.getText().toString().trim();
                                                toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                                btbasket.setText("Is Basket " + basketno + " full ?");
                                            } else {
                                                Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();

                                            }


                                        }
                                    });
                                }
                                if (basketno == null) {
                                    dialog = new Dialog(mActivity);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.setContentView(R.layout.dialoguepicker);
                                    dialog.setCancelable(false);
                                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                                    dialog.show();
                                    dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, WindowManager.LayoutParams.WRAP_CONTENT);
                                    Button bt = (Button) dialog.findViewById(R.id.update_permanently1);
                                    EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                    EditText totalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                                    TypefacedTextView vendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                                    TypefacedTextView selecttvt = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                    ImageView image11 = (ImageView) dialog.findViewById(R.id.circularview_profile);
                                    Button nocancel = (Button) dialog.findViewById(R.id.update_permanently);

                                    image11.setVisibility(View.GONE);
                                    totalamount.setVisibility(View.GONE);

                                    selecttvt.setText("Enter Basket No." );
                                    editText.setHint("Enter Basket No");
                                    editText.setInputType(InputType.TYPE_CLASS_PHONE);
                                    vendor.setVisibility(View.GONE);
                                    editText.requestFocus();
                                    nocancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();

                                        }
                                    });

                                    bt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            EditText etBuilder = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                            dialog.dismiss();
                                            if (!etBuilder.getText().toString().isEmpty()) {
                                                basketno = etBuilder.getText().toString().trim();
                                                toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                                btbasket.setText("Is Basket " + basketno + " full ?");
                                            } else {
                                                Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();

                                            }


                                        }
                                    });
                                }
                                // Bag size and weight are read again for the current basket after
                                // every removal. The full-basket warning and the toolbar weight
                                // therefore follow each change.
                                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                                dataSourceDeliveryboy.open();
                                finalDataUploaddto = new FinalDataUploaddto();
                                li = new ArrayList<>();
                                li.clear();
                                li = dataSourceDeliveryboy.selectpickerbagsize(basketno);

                                try {
                                    if (li.isEmpty()) {
                                        dataSourceDeliveryboy.close();
                                        Log.d("Nodata1", "empty");
                                    } else {
                                        if (li != null && li.size() >= 20) {

                                            final SweetAlertDialog swout = new SweetAlertDialog(PickingActivity.this, SweetAlertDialog.WARNING_TYPE);
                                            swout.setTitleText("Are you sure?")
                                                    .setContentText("Is Basket " + basketno + " is full?")
                                                    .setCancelText("No,cancel plz!")
                                                    .setConfirmText("Yes!")
                                                    .showCancelButton(true)
                                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                            swout.dismiss();
                                                        }
                                                    })
                                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                            sweetAlertDialog.dismiss();

                                                            dialog = new Dialog(mActivity);
                                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                            dialog.setContentView(R.layout.dialoguepicker);
                                                            dialog.setCancelable(false);
                                                            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                                                            dialog.show();
                                                            dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, WindowManager.LayoutParams.WRAP_CONTENT);
                                                            Button bt = (Button) dialog.findViewById(R.id.update_permanently1);
                                                            EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                                            EditText totalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                                                            TypefacedTextView vendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                                                            TypefacedTextView selecttvt = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                                            ImageView image11 = (ImageView) dialog.findViewById(R.id.circularview_profile);
                                                            Button nocancel = (Button) dialog.findViewById(R.id.update_permanently);

                                                            image11.setVisibility(View.GONE);
                                                            totalamount.setVisibility(View.GONE);

                                                            selecttvt.setText("Enter Basket No." );
                                                            editText.setHint("Enter Basket No");
                                                            editText.setInputType(InputType.TYPE_CLASS_PHONE);
                                                            editText.requestFocus();
                                                            vendor.setVisibility(View.GONE);
                                                            nocancel.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    dialog.dismiss();

                                                                }
                                                            });

                                                            bt.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {

                                                                    EditText etBuilder = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                                                    dialog.dismiss();
                                                                    if (!etBuilder.getText().toString().isEmpty()) {
                                                                        basketno = etBuilder.getText().toString().trim();
                                                                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                                                        btbasket.setText("Is Basket " + basketno + " full ?");
                                                                    } else {
                                                                        Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();

                                                                    }


                                                                }
                                                            });
                                                        }
                                                    })
                                                    .show();


                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                                dataSourceDeliveryboy.open();
                                finalDataUploaddto = new FinalDataUploaddto();
                                wi = new ArrayList<>();
                                wi.clear();
                                wi = dataSourceDeliveryboy.selectpickerbagsize(basketno);

                                try {
                                    if (wi.isEmpty()) {
                                        dataSourceDeliveryboy.close();
                                        Log.d("Nodata1", "empty");
                                    } else {
                                        if (wi != null) {
                                            if (wi.get(0).getDiscountedmrp() != null && !"null".equals(wi.get(0).getDiscountedmrp())) {
                                                weight = ((Double.parseDouble(wi.get(0).getDiscountedmrp())) / 1000);
                                                toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                            } else {
                                                weight = 0;
                                            }
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                // Item not yet picked. Ask how much of it goes into the current
                                // basket, starting from the item's full quantity.
                                dialog = new Dialog(mActivity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setContentView(R.layout.dialoguepicker);
                                dialog.setCancelable(false);
                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                                dialog.show();
                                dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, WindowManager.LayoutParams.WRAP_CONTENT);

                                Button bt = (Button) dialog.findViewById(R.id.update_permanently1);
                                EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                final EditText totalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                                TypefacedTextView vendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                                TypefacedTextView selecttvt = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                ImageView image11 = (ImageView) dialog.findViewById(R.id.circularview_profile);
                                Button nocancel = (Button) dialog.findViewById(R.id.update_permanently);

                                image11.setVisibility(View.GONE);
                                // Same layout as the basket prompt, but here only the quantity
                                // field stays visible.
                                editText.setVisibility(View.GONE);

                                selecttvt.setText("Enter Quantity" );
                                totalamount.setHint("Enter Number Of Quantity");


                                // Whole quantities are prefilled without a decimal part, so 2.0
                                // shows as "2" while 1.5 stays "1.5".
                                if (mySubscription.getLiter() % 1l == 0) {
                                    int litervalue1 = (int) mySubscription.getLiter();
                                    totalamount.setText("" + litervalue1);
                                } else {
                                    totalamount.setText("" + mySubscription.getLiter());
                                }
                                //set text to the end of the editText for quantity
                                int pos = totalamount.getText().length();
                                totalamount.setSelection(pos);

                                nocancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();

                                    }
                                });
                                totalamount.requestFocus();
                                vendor.setVisibility(View.GONE);
                                bt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The dialog closes before the entry is checked. A
                                        // rejected or blank quantity needs another tap on the row
                                        // to try again.
                                        dialog.dismiss();
                                        if (!totalamount.getText().toString().trim().isEmpty()) {
                                            // Parsed into a Float, so wherever pqty is
                                            // concatenated it prints with a decimal part: 3
                                            // becomes "3.0" and 1.5 stays "1.5".
                                            Float pqty = Float.parseFloat(totalamount.getText().toString().trim());
                                            String pqty1 = "" + pqty;
                                            // Zero and anything above the item's getLiter() go to
                                            // the snackbar below. With a getLiter() of 5: entering
                                            // 5 takes the single full update, 3 goes to the
                                            // row-by-row split, and 0 or 6 is refused.
                                            if (pqty <= mySubscription.getLiter() && pqty != 0) {
                                                // The entry is exactly the item's whole quantity.
                                                // One update covers the item, with no per-row split
                                                // and no picking-quantity query.
                                                if (pqty == mySubscription.getLiter()) {
                                                    dataSourceDeliveryboy.open();
                                                    if (option.equalsIgnoreCase("subarea")) {

                                                        // A full pick writes "-1", the pick time and the
                                                        // current basket number. The removal path writes
                                                        // "0", "NA" and "0" in these same positions.
                                                        if (dataSourceDeliveryboy.UpdatetoSubareapicker("" + centerid, subareaid, "" + mySubscription.getProductid(), "-1", getTime(), basketno, "" + slotid)) {
                                                            Log.d("insert", "Database inserted");
                                                            succeed = "success";

                                                        } else {
                                                            Log.d("failed", "Database failed");
                                                            succeed = "failed";
                                                        }
                                                        if (succeed.equals("success")) {
                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                            v.setTextSize(25);
                                                            toast.show();

                                                            mySubscription.setProcessflag(true);

                                                            mAdapter.notifyDataSetChanged();
                                                        } else {
                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                        }
                                                    } else if (option.equalsIgnoreCase("society")) {

                                                        if (dataSourceDeliveryboy.UpdatetoSocietypicker("" + centerid, subareaid, Societyid, "" + mySubscription.getProductid(), "-1", getTime(), basketno, "" + slotid)) {
                                                            Log.d("insert", "Database inserted");
                                                            succeed = "success";

                                                        } else {
                                                            Log.d("failed", "Database failed");
                                                            succeed = "failed";
                                                        }
                                                        if (succeed.equals("success")) {
                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                            v.setTextSize(25);
                                                            toast.show();

                                                            mySubscription.setProcessflag(true);

                                                            mAdapter.notifyDataSetChanged();
                                                        } else {
                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                        }

                                                    } else if (option.equalsIgnoreCase("block")) {

                                                        if (dataSourceDeliveryboy.UpdatetoBlockpicker("" + centerid, subareaid, Societyid, blockid, "" + mySubscription.getProductid(), "-1", getTime(), basketno, "" + slotid)) {
                                                            Log.d("insert", "Database inserted");
                                                            succeed = "success";

                                                        } else {
                                                            Log.d("failed", "Database failed");
                                                            succeed = "failed";
                                                        }
                                                        if (succeed.equals("success")) {
                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                            v.setTextSize(25);
                                                            toast.show();

                                                            mySubscription.setProcessflag(true);

                                                            mAdapter.notifyDataSetChanged();
                                                        } else {
                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                        }

                                                    } else if (option.equalsIgnoreCase("deliveryboy")) {

                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoypicker("" + centerid, deliveryboyid, "" + mySubscription.getProductid(), "-1", getTime(), basketno, "" + slotid)) {
                                                            Log.d("insert", "Database inserted");
                                                            succeed = "success";

                                                        } else {
                                                            Log.d("failed", "Database failed");
                                                            succeed = "failed";
                                                        }
                                                        if (succeed.equals("success")) {
                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                            v.setTextSize(25);
                                                            toast.show();

                                                            mySubscription.setProcessflag(true);

                                                            mAdapter.notifyDataSetChanged();
                                                        } else {
                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                        }

                                                    } else if (option.equalsIgnoreCase("deliveryboybyaddressid")) {

                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoypickerbyaddressid(Societyid, deliveryboyid, "" + mySubscription.getProductid(), "-1", getTime(), basketno)) {
                                                            Log.d("insert", "Database inserted");
                                                            succeed = "success";

                                                        } else {
                                                            Log.d("failed", "Database failed");
                                                            succeed = "failed";
                                                        }
                                                        if (succeed.equals("success")) {
                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                            v.setTextSize(25);
                                                            toast.show();

                                                            mySubscription.setProcessflag(true);

                                                            mAdapter.notifyDataSetChanged();
                                                        } else {
                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                        }

                                                    } else if (option.equalsIgnoreCase("deliveryboybylist")) {

                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoypickerbylist(deliveryboyid, "" + mySubscription.getProductid(), "-1", getTime(), basketno)) {
                                                            Log.d("insert", "Database inserted");
                                                            succeed = "success";

                                                        } else {
                                                            Log.d("failed", "Database failed");
                                                            succeed = "failed";
                                                        }
                                                        if (succeed.equals("success")) {
                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                            v.setTextSize(25);
                                                            toast.show();

                                                            mySubscription.setProcessflag(true);

                                                            mAdapter.notifyDataSetChanged();
                                                        } else {
                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                        }

                                                    }

                                                } else {
                                                    // Partial pick. The entered quantity is spread over
                                                    // this item's rows from the scope's picking query,
                                                    // in the order the query returns them, so that order
                                                    // decides which rows end up fully picked. A row that
                                                    // fits in what is left is written with "-1", the
                                                    // pick time and the current basket, and its quantity
                                                    // is subtracted. The first row that does not fit is
                                                    // handled by the else branch below. Example: rows of
                                                    // 2, 2 and 2 with 4 entered. The first two rows take
                                                    // 2 each, the remainder reaches 0, and the third row
                                                    // is written with "0" and basket "0".
                                                    if (option.equalsIgnoreCase("subarea")) {

                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                        dataSourceDeliveryboy.open();
                                                        mi = new ArrayList<>();
                                                        mi.clear();
                                                        mi = dataSourceDeliveryboy.selectallPickingquantitysubarea("" + slotid, subareaid, "" + mySubscription.getProductid(), "" + centerid);
                                                        // No rows came back for this item. Nothing is
                                                        // written, processflag stays as it was, and only a
                                                        // log line is left.
                                                        if (mi.isEmpty()) {
                                                            Log.d("emptydata", "Emptydata");
                                                        } else {
                                                            if (mi != null) {
                                                                for (int i = 0; i < mi.size(); i++) {
                                                                    // A row counts as fitting when its quantity equals
                                                                    // what remains. So a remainder that matches the row
                                                                    // exactly finishes the split at 0.
                                                                    if (mi.get(i).getLiter() <= pqty) {

                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        // Each row update carries that row's getMainstatus()
                                                                        // value. The status, time and basket arguments
                                                                        // follow the single full-pick call.
                                                                        if (dataSourceDeliveryboy.UpdatetoSubareapicker1("" + centerid, subareaid, "" + mySubscription.getProductid(), "-1", getTime(), basketno, "" + slotid, mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";

                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }
                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            // The item is flagged as picked after any successful
                                                                            // row update, including a partial one. A split pick
                                                                            // therefore shows in the list as picked, and the
                                                                            // next tap on it goes to removal.
                                                                            mySubscription.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }

                                                                        pqty = pqty - mi.get(i).getLiter();
                                                                    } else {
                                                                        //last records
                                                                        if (pqty == 0) {
                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoSubareapicker1("" + centerid, subareaid, "" + mySubscription.getProductid(), "0", getTime(), "0", "" + slotid, mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";

                                                                            } else {
                                                                                Log.d("failed", "Database failed");
                                                                                succeed = "failed";
                                                                            }
                                                                            if (succeed.equals("success")) {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();
                                                                                mySubscription.setProcessflag(true);
                                                                                mAdapter.notifyDataSetChanged();


                                                                            } else {
                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                            }

                                                                        } else {
                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            // Remainder above zero but below this row's
                                                                            // quantity. The remainder itself is written as Float
                                                                            // text, so 1 is stored as "1.0", together with the
                                                                            // current basket number.
                                                                            if (dataSourceDeliveryboy.UpdatetoSubareapicker1("" + centerid, subareaid, "" + mySubscription.getProductid(), "" + pqty, getTime(), basketno, "" + slotid, mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";

                                                                            } else {
                                                                                Log.d("failed", "Database failed");
                                                                                succeed = "failed";
                                                                            }
                                                                            if (succeed.equals("success")) {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial " + basketno, Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();
                                                                                mySubscription.setProcessflag(true);
                                                                                mAdapter.notifyDataSetChanged();


                                                                            } else {
                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                            }

                                                                            // The whole row quantity is subtracted here, not
                                                                            // just the remainder. With 3 entered over rows of 2
                                                                            // and 2, pqty goes 3, then 1, then 1 - 2 = -1, and
                                                                            // any later rows see that negative value.
                                                                            pqty = pqty - mi.get(i).getLiter();
                                                                        }
                                                                    }


                                                                }
                                                            }
                                                        }


                                                    } else if (option.equalsIgnoreCase("society")) {
                                                        // Same split as the subarea branch, using the
                                                        // society-level picking query and update.
                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                        dataSourceDeliveryboy.open();
                                                        mi = new ArrayList<>();
                                                        mi.clear();
                                                        mi = dataSourceDeliveryboy.selectallPickingquantitysociety("" + slotid, subareaid, "" + mySubscription.getProductid(), "" + centerid, Societyid);
                                                        if (mi.isEmpty()) {
                                                            Log.d("emptydata", "Emptydata");
                                                        } else {
                                                            if (mi != null) {
                                                                for (int i = 0; i < mi.size(); i++) {
                                                                    if (mi.get(i).getLiter() <= pqty) {

                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoSocietypicker1("" + centerid, subareaid, Societyid, "" + mySubscription.getProductid(), "-1", getTime(), basketno, "" + slotid, mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";

                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }
                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            mySubscription.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }

                                                                        pqty = pqty - mi.get(i).getLiter();
                                                                    } else {
                                                                        //last records
                                                                        if (pqty == 0) {
                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoSocietypicker1("" + centerid, subareaid, Societyid, "" + mi.get(i).getProductid(), "0", getTime(), "0", "" + slotid, mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";

                                                                            } else {
                                                                                Log.d("failed", "Database failed");
                                                                                succeed = "failed";
                                                                            }
                                                                            if (succeed.equals("success")) {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();

                                                                                mySubscription.setProcessflag(true);

                                                                                mAdapter.notifyDataSetChanged();
                                                                            } else {
                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                            }

                                                                        } else {
                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoSocietypicker1("" + centerid, subareaid, Societyid, "" + mi.get(i).getProductid(), "" + pqty, getTime(), basketno, "" + slotid, mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";

                                                                            } else {
                                                                                Log.d("failed", "Database failed");
                                                                                succeed = "failed";
                                                                            }
                                                                            if (succeed.equals("success")) {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial" + basketno, Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();
                                                                                mySubscription.setProcessflag(true);
                                                                                mAdapter.notifyDataSetChanged();


                                                                            } else {
                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                            }

                                                                            pqty = pqty - mi.get(i).getLiter();
                                                                        }
                                                                    }


                                                                }
                                                            }
                                                        }


                                                    } else if (option.equalsIgnoreCase("block")) {

                                                        // Same split again at block level. The block id is
                                                        // added to the query and to each update.
                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                        dataSourceDeliveryboy.open();
                                                        mi = new ArrayList<>();
                                                        mi.clear();
                                                        mi = dataSourceDeliveryboy.selectallPickingquantityblock("" + slotid, subareaid, "" + mySubscription.getProductid(), "" + centerid, Societyid, blockid);
                                                        if (mi.isEmpty()) {
                                                            Log.d("emptydata", "Emptydata");
                                                        } else {
                                                            if (mi != null) {
                                                                for (int i = 0; i < mi.size(); i++) {
                                                                    if (mi.get(i).getLiter() <= pqty) {

                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoBlockpicker1("" + centerid, subareaid, Societyid, blockid, "" + mi.get(i).getProductid(), "-1", getTime(), basketno, "" + slotid, mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";

                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }
                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();

                                                                            mySubscription.setProcessflag(true);

                                                                            mAdapter.notifyDataSetChanged();
                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }

                                                                        pqty = pqty - mi.get(i).getLiter();
                                                                    } else {
                                                                        //last records
                                                                        if (pqty == 0) {

                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoBlockpicker1("" + centerid, subareaid, Societyid, blockid, "" + mi.get(i).getProductid(), "0", getTime(), "0", "" + slotid, mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";

                                                                            } else {
                                                                                Log.d("failed", "Database failed");
                                                                                succeed = "failed";
                                                                            }
                                                                            if (succeed.equals("success")) {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();

                                                                                mySubscription.setProcessflag(true);

                                                                                mAdapter.notifyDataSetChanged();
                                                                            } else {
                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                            }


                                                                        } else {
                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoBlockpicker1("" + centerid, subareaid, Societyid, blockid, "" + mi.get(i).getProductid(), "" + pqty, getTime(), basketno, "" + slotid, mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";

                                                                            } else {
                                                                                Log.d("failed", "Database failed");
                                                                                succeed = "failed";
                                                                            }
                                                                            if (succeed.equals("success")) {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial" + basketno, Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();

                                                                                mySubscription.setProcessflag(true);

                                                                                mAdapter.notifyDataSetChanged();
                                                                            } else {
                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                            }

                                                                            pqty = pqty - mi.get(i).getLiter();
                                                                        }
                                                                    }

                                                                }
                                                            }
                                                        }

                                                    } else if (option.equalsIgnoreCase("deliveryboy")) {
                                                        // Same split for a delivery boy's items, limited to
                                                        // the slot and center.
                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                        dataSourceDeliveryboy.open();
                                                        mi = new ArrayList<>();
                                                        mi.clear();
                                                        mi = dataSourceDeliveryboy.selectallPickingquantitydeliveryboy("" + slotid, deliveryboyid, "" + mySubscription.getProductid(), "" + centerid);
                                                        if (mi.isEmpty()) {
                                                            Log.d("emptydata", "Emptydata");
                                                        } else {
                                                            if (mi != null) {
                                                                for (int i = 0; i < mi.size(); i++) {
                                                                    if (mi.get(i).getLiter() <= pqty) {

                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapicker1("" + centerid, subareaid, "" + mySubscription.getProductid(), "-1", getTime(), basketno, "" + slotid, mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";

                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }
                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            mySubscription.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }

                                                                        pqty = pqty - mi.get(i).getLiter();
                                                                    } else {
                                                                        //last records
                                                                        if (pqty == 0) {
                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapicker1("" + centerid, deliveryboyid, "" + mySubscription.getProductid(), "0", getTime(), "0", "" + slotid, mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";

                                                                            } else {
                                                                                Log.d("failed", "Database failed");
                                                                                succeed = "failed";
                                                                            }
                                                                            if (succeed.equals("success")) {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();
                                                                                mySubscription.setProcessflag(true);
                                                                                mAdapter.notifyDataSetChanged();


                                                                            } else {
                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                            }

                                                                        } else {
                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapicker1("" + centerid, deliveryboyid, "" + mySubscription.getProductid(), "" + pqty, getTime(), basketno, "" + slotid, mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";

                                                                            } else {
                                                                                Log.d("failed", "Database failed");
                                                                                succeed = "failed";
                                                                            }
                                                                            if (succeed.equals("success")) {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial " + basketno, Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();
                                                                                mySubscription.setProcessflag(true);
                                                                                mAdapter.notifyDataSetChanged();


                                                                            } else {
                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                            }

                                                                            pqty = pqty - mi.get(i).getLiter();
                                                                        }
                                                                    }


                                                                }
                                                            }
                                                        }

                                                    } else if (option.equalsIgnoreCase("deliveryboybyaddressid")) {
                                                        // Same split for one society and delivery boy, with
                                                        // no slot or center.
                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                        dataSourceDeliveryboy.open();
                                                        mi = new ArrayList<>();
                                                        mi.clear();
                                                        mi = dataSourceDeliveryboy.selectallPickingquantitydeliveryboybyaddressid(Societyid, deliveryboyid, "" + mySubscription.getProductid());
                                                        if (mi.isEmpty()) {
                                                            Log.d("emptydata", "Emptydata");
                                                        } else {
                                                            if (mi != null) {
                                                                for (int i = 0; i < mi.size(); i++) {
                                                                    if (mi.get(i).getLiter() <= pqty) {

                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbyaddressid1(Societyid, subareaid, "" + mySubscription.getProductid(), "-1", getTime(), basketno, mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";

                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }
                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            mySubscription.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }

                                                                        pqty = pqty - mi.get(i).getLiter();
                                                                    } else {
                                                                        //last records
                                                                        if (pqty == 0) {
                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbyaddressid1(Societyid, deliveryboyid, "" + mySubscription.getProductid(), "0", getTime(), "0", mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";

                                                                            } else {
                                                                                Log.d("failed", "Database failed");
                                                                                succeed = "failed";
                                                                            }
                                                                            if (succeed.equals("success")) {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();
                                                                                mySubscription.setProcessflag(true);
                                                                                mAdapter.notifyDataSetChanged();


                                                                            } else {
                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                            }

                                                                        } else {
                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbyaddressid1(Societyid, deliveryboyid, "" + mySubscription.getProductid(), "" + pqty, getTime(), basketno, mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";

                                                                            } else {
                                                                                Log.d("failed", "Database failed");
                                                                                succeed = "failed";
                                                                            }
                                                                            if (succeed.equals("success")) {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial " + basketno, Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();
                                                                                mySubscription.setProcessflag(true);
                                                                                mAdapter.notifyDataSetChanged();


                                                                            } else {
                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                            }

                                                                            pqty = pqty - mi.get(i).getLiter();
                                                                        }
                                                                    }


                                                                }
                                                            }
                                                        }

                                                    } else if (option.equalsIgnoreCase("deliveryboybylist")) {
                                                        // Same split for a delivery boy's whole list, keyed
                                                        // by product only.
                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                        dataSourceDeliveryboy.open();
                                                        mi = new ArrayList<>();
                                                        mi.clear();
                                                        mi = dataSourceDeliveryboy.selectallPickingquantitydeliveryboybylist(deliveryboyid, "" + mySubscription.getProductid());
                                                        if (mi.isEmpty()) {
                                                            Log.d("emptydata", "Emptydata");
                                                        } else {
                                                            if (mi != null) {
                                                                for (int i = 0; i < mi.size(); i++) {
                                                                    if (mi.get(i).getLiter() <= pqty) {

                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbylist1(subareaid, "" + mySubscription.getProductid(), "-1", getTime(), basketno, mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";

                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }
                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            mySubscription.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }

                                                                        pqty = pqty - mi.get(i).getLiter();
                                                                    } else {
                                                                        //last records
                                                                        if (pqty == 0) {
                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbylist1(deliveryboyid, "" + mySubscription.getProductid(), "0", getTime(), "0", mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";

                                                                            } else {
                                                                                Log.d("failed", "Database failed");
                                                                                succeed = "failed";
                                                                            }
                                                                            if (succeed.equals("success")) {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();
                                                                                mySubscription.setProcessflag(true);
                                                                                mAdapter.notifyDataSetChanged();


                                                                            } else {
                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                            }

                                                                        } else {
                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbylist1(deliveryboyid, "" + mySubscription.getProductid(), "" + pqty, getTime(), basketno, mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";

                                                                            } else {
                                                                                Log.d("failed", "Database failed");
                                                                                succeed = "failed";
                                                                            }
                                                                            if (succeed.equals("success")) {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial " + basketno, Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();
                                                                                mySubscription.setProcessflag(true);
                                                                                mAdapter.notifyDataSetChanged();


                                                                            } else {
                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                            }

                                                                            pqty = pqty - mi.get(i).getLiter();
                                                                        }
                                                                    }


                                                                }
                                                            }
                                                        }

                                                    }
                                                }

                                                // The same recheck runs after an add. If the basket
                                                // now has 20 or more rows, the full-basket warning
                                                // appears, and then the weight is read again for the
                                                // title.
                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                                                dataSourceDeliveryboy.open();
                                                finalDataUploaddto = new FinalDataUploaddto();
                                                li = new ArrayList<>();
                                                li.clear();
                                                li = dataSourceDeliveryboy.selectpickerbagsize(basketno);

                                                try {
                                                    if (li.isEmpty()) {
                                                        dataSourceDeliveryboy.close();
                                                        Log.d("Nodata1", "empty");
                                                    } else {
                                                        if (li != null && li.size() >= 20) {

                                                            final SweetAlertDialog swout = new SweetAlertDialog(PickingActivity.this, SweetAlertDialog.WARNING_TYPE);
                                                            swout.setTitleText("Are you sure?")
                                                                    .setContentText("Is Basket " + basketno + " is full?")
                                                                    .setCancelText("No,cancel plz!")
                                                                    .setConfirmText("Yes!")
                                                                    .showCancelButton(true)
                                                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                                        @Override
                                                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                                            swout.dismiss();
                                                                        }
                                                                    })
                                                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                                        @Override
                                                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                                            sweetAlertDialog.dismiss();

                                                                            dialog = new Dialog(mActivity);
                                                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                            dialog.setContentView(R.layout.dialoguepicker);
                                                                            dialog.setCancelable(false);
                                                                            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                                                                            dialog.show();
                                                                            dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, WindowManager.LayoutParams.WRAP_CONTENT);
                                                                            Button bt = (Button) dialog.findViewById(R.id.update_permanently1);
                                                                            EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                                                            EditText totalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                                                                            TypefacedTextView vendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                                                                            TypefacedTextView selecttvt = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                                                            ImageView image11 = (ImageView) dialog.findViewById(R.id.circularview_profile);
                                                                            Button nocancel = (Button) dialog.findViewById(R.id.update_permanently);

                                                                            image11.setVisibility(View.GONE);
                                                                            totalamount.setVisibility(View.GONE);

                                                                            selecttvt.setText("Enter Basket No.");
                                                                            editText.setHint("Enter Basket No");
                                                                            editText.setInputType(InputType.TYPE_CLASS_PHONE);
                                                                            vendor.setVisibility(View.GONE);
                                                                            editText.requestFocus();
                                                                            nocancel.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View v) {
                                                                                    dialog.dismiss();

                                                                                }
                                                                            });

                                                                            bt.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View v) {

                                                                                    EditText etBuilder = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                                                                    dialog.dismiss();
                                                                                    if (!etBuilder.getText().toString().isEmpty()) {
                                                                                        basketno = etBuilder.getText().toString().trim();
                                                                                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                                                                        btbasket.setText("Is Basket " + basketno + " full ?");
                                                                                    } else {
                                                                                        Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();

                                                                                    }


                                                                                }
                                                                            });
                                                                        }
                                                                    })
                                                                    .show();


                                                        }
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                                                dataSourceDeliveryboy.open();
                                                finalDataUploaddto = new FinalDataUploaddto();
                                                wi = new ArrayList<>();
                                                wi.clear();
                                                wi = dataSourceDeliveryboy.selectpickerbagweight(basketno);

                                                try {
                                                    if (wi.isEmpty()) {
                                                        dataSourceDeliveryboy.close();
                                                        Log.d("Nodata1", "empty");
                                                    } else {
                                                        if (wi != null) {
                                                            if (wi.get(0).getDiscountedmrp() != null) {
                                                                weight = ((Double.parseDouble(wi.get(0).getDiscountedmrp())) / 1000);
                                                                toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                                            }
                                                        }
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            } else {
                                                // Reached for 0, or for a quantity above the item's
                                                // getLiter().
                                                mApp.showSnackBar(parentView, "Quantity should be less than or equal to given quantity");

                                            }

                                        } else {
                                            // Blank entry. A field holding only spaces also lands
                                            // here, because the text is trimmed before the
                                            // emptiness test.
                                            mApp.showSnackBar(parentView, "Please Enter Qty");
                                        }
                                    }
                                });


                            }
                        }

                    });
                    lvMySubscription.setAdapter(mAdapter);
                }
                // The adapter is attached here, once ci is known. The earlier setAdapter call in
                // onCreate ran while mAdapter was still null.
                lvMySubscription.setAdapter(mAdapter);

            }


            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notify, menu);
        for (int i = 0; i < menu.size(); i++) {

            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                // mutate() gives this menu its own drawable state, so the white tint does not
                // carry over to other uses of the same icon resource.
                drawable.mutate();
                // SRC_ATOP paints white over the icon's visible pixels and keeps its transparent
                // areas.
                drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws if the receiver was never registered, for example when the
            // registration in onCreate failed. That case is only printed.
            unregisterReceiver(uiUpdater);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {

            case android.R.id.home:
                finish();
                // The slide animation is set right after finish(), so it applies to this exit.
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            case R.id.refresh:
                new MyAsyncTasks().execute();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first one right after onCreate.
        automaticTimeZone();
        getServerDate1(true);
    }

/**
 * Screen for picking products into a numbered basket. uichange() asks for a basket number, checks
 * how full that basket is and what it weighs, then loads the product list for the grouping in
 * option. A tap on a row either removes the product from the basket or asks how much of it to add.
 * Later lookups read fields that must be set before uichange runs: option, slotid, centerid,
 * centername, subareaid, Societyid, blockid, deliveryboyid, mActivity, mApp and pdialogue.
 */

    /**
     * Order matters here. The basket prompt comes first, then the button label and listener, then
     * the basket-size and weight checks, then the list load, and last the dismissal of the
     * progress dialog. Each lookup uses basketno as it was on entry.
     */
    public void uichange() {


        // isEmpty() is called on basketno before any null test, so basketno has to be non-null
        // when uichange runs.
        if (basketno.isEmpty()) {


            dialog = new Dialog(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The soft keyboard opens with the prompt so the basket number can be typed at once.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // The window background is made transparent so only the layout's own background shows
            // around the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialoguepicker);
            // The prompt cannot be dismissed with Back or a touch outside it; only the cancel or
            // save button closes it.
            dialog.setCancelable(false);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;

            dialog.show();
            // The prompt is six-sevenths of the screen width. widthPixels is an int, so the result
            // is truncated: a 1080 px screen gives 1080 * 6 / 7 = 925 px.
            int width1 = getResources().getDisplayMetrics().widthPixels * 6 / 7;
            // The width is set after show(), and the height follows the content.
            dialog.getWindow().setLayout(width1, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The dialoguepicker layout is shared by the basket and quantity prompts.
            // update_permanently1 is the save button and update_permanently is the cancel button.
            final Button save = (Button) dialog.findViewById(R.id.update_permanently1);

            final EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
            final EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);

            final TypefacedTextView tv = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);

            final TypefacedTextView selecttext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
            final ImageView refresh = (ImageView) dialog.findViewById(R.id.circularview_profile);


            final Button cancel = (Button) dialog.findViewById(R.id.update_permanently);

            // The basket prompt uses only etproductmrp1, so the image and the second field are
            // hidden.
            refresh.setVisibility(View.GONE);
            ettotalamount.setVisibility(View.GONE);
            selecttext.setText("Enter Basket No.");

            etproductmrp1.setHint("Enter Basket No");

            // A phone-style keypad is shown for the basket number. The value is still kept as text
            // and is never parsed as a number.
            etproductmrp1.setInputType(InputType.TYPE_CLASS_PHONE);

            tv.setVisibility(View.GONE);
            etproductmrp1.requestFocus();

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This is looked up through the shared dialog field at click time. If another
                    // prompt has been opened since, the text comes from that prompt.
                    EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
                    // The prompt closes before the input is checked. After an empty entry the user
                    // must tap the basket button again to get a new prompt.
                    dialog.dismiss();
                    if (!etproductmrp1.getText().toString().isEmpty()) {
                        // Emptiness is tested on the untrimmed text, so input made only of spaces
                        // passes the check and leaves basketno empty after the trim.
                        basketno = etproductmrp1.getText().toString().trim();
                        // Title format example: basket "12" with weight 2.5 gives "Bskt No:12
                        // wt:2.5kg".
                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                        btbasket.setText("Is Basket " + basketno + " full ?");

                    } else {
                        // The current basketno is appended to the hint message, so when basketno
                        // is empty the message ends right after "No".
                        Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // This is the same basket prompt as above, for the case where basketno is null.
        if (basketno == null) {


            dialog = new Dialog(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialoguepicker);
            dialog.setCancelable(false);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;

            dialog.show();
            int width1 = getResources().getDisplayMetrics().widthPixels * 6 / 7;
            dialog.getWindow().setLayout(width1, ViewGroup.LayoutParams.WRAP_CONTENT);

            final Button save = (Button) dialog.findViewById(R.id.update_permanently1);

            final EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
            final EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);

            final TypefacedTextView tv = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);

            final TypefacedTextView selecttext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
            final ImageView refresh = (ImageView) dialog.findViewById(R.id.circularview_profile);


            final Button cancel = (Button) dialog.findViewById(R.id.update_permanently);

            refresh.setVisibility(View.GONE);
            ettotalamount.setVisibility(View.GONE);
            selecttext.setText("Enter Basket No.");

            etproductmrp1.setHint("Enter Basket No");

            etproductmrp1.setInputType(InputType.TYPE_CLASS_PHONE);

            tv.setVisibility(View.GONE);
            etproductmrp1.requestFocus();

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
                    dialog.dismiss();
                    if (!etproductmrp1.getText().toString().isEmpty()) {
                        basketno = etproductmrp1.getText().toString().trim();
                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                        btbasket.setText("Is Basket " + basketno + " full ?");

                    } else {
                        Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // This label is set before any prompt is answered, so it shows the value basketno had on
        // entry. A null value shows as "Is Basket null full ?".
        btbasket.setText("Is Basket " + basketno + " full ?");
        // This data source is opened with the activity as context. It is replaced below by one
        // opened with the application context.
        dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
        dataSourceDeliveryboy.open();
        data = new ArrayList<String>();
        movieList = new ArrayList<>();
        // The basket button always opens a fresh basket-number prompt, whatever the current number
        // is, so the user can switch baskets at any time.
        btbasket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog = new Dialog(mActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialoguepicker);
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;

                dialog.show();
                int width1 = getResources().getDisplayMetrics().widthPixels * 6 / 7;
                dialog.getWindow().setLayout(width1, ViewGroup.LayoutParams.WRAP_CONTENT);

                final Button save = (Button) dialog.findViewById(R.id.update_permanently1);

                final EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
                final EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);

                final TypefacedTextView tv = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);

                final TypefacedTextView selecttext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                final ImageView refresh = (ImageView) dialog.findViewById(R.id.circularview_profile);


                final Button cancel = (Button) dialog.findViewById(R.id.update_permanently);

                refresh.setVisibility(View.GONE);
                ettotalamount.setVisibility(View.GONE);
                selecttext.setText("Enter Basket No.");

                etproductmrp1.setHint("Enter Basket No");

                etproductmrp1.setInputType(InputType.TYPE_CLASS_PHONE);

                tv.setVisibility(View.GONE);
                etproductmrp1.requestFocus();

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                });
                save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
                        dialog.dismiss();
                        if (!etproductmrp1.getText().toString().isEmpty()) {
                            basketno = etproductmrp1.getText().toString().trim();
                            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                            btbasket.setText("Is Basket " + basketno + " full ?");


                        } else {
                            Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();
                        }
                    }
                });


            }
        });
        // Each lookup block creates and opens its own data source. In this method, close() is
        // called only when a lookup comes back empty.
        dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
        dataSourceDeliveryboy.open();
        finalDataUploaddto = new FinalDataUploaddto();
        li = new ArrayList<>();
        li.clear();
        // The basket prompt above does not block. This query runs at once with the value basketno
        // held when uichange was called. A number typed into the prompt later updates the labels
        // but does not run this query again.
        li = dataSourceDeliveryboy.selectpickerbagsize(basketno);


        try {

            // isEmpty() is called before the null test. A null result from the query throws here
            // and is caught and printed by the catch below, so the full-basket check is skipped.
            if (li.isEmpty()) {
                dataSourceDeliveryboy.close();
                Log.d("Nodata1", "empty");


            } else if (li != null) {
                // A basket is treated as possibly full once it holds 20 or more rows. The user is
                // only asked to confirm; nothing is blocked, and below 20 no alert appears.
                if (li.size() >= 20) {
                    new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Are you sure?")
                            .setContentText("Is Basket " + basketno + " is full?")
                            .setCancelText("No,cancel plz!")
                            .setConfirmText("Yes!")
                            .showCancelButton(true)
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                }
                            })
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // Confirming that the basket is full opens the basket-number
                                    // prompt so picking can continue in a new basket. Cancelling
                                    // keeps the current basket.
                                    sDialog.dismiss();
                                    dialog = new Dialog(mActivity);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.setContentView(R.layout.dialoguepicker);
                                    dialog.setCancelable(false);
                                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;

                                    dialog.show();
                                    int width1 = getResources().getDisplayMetrics().widthPixels * 6 / 7;
                                    dialog.getWindow().setLayout(width1, ViewGroup.LayoutParams.WRAP_CONTENT);

                                    final Button save = (Button) dialog.findViewById(R.id.update_permanently1);

                                    final EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                    final EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);

                                    final TypefacedTextView tv = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);

                                    final TypefacedTextView selecttext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                    final ImageView refresh = (ImageView) dialog.findViewById(R.id.circularview_profile);


                                    final Button cancel = (Button) dialog.findViewById(R.id.update_permanently);

                                    refresh.setVisibility(View.GONE);
                                    ettotalamount.setVisibility(View.GONE);
                                    selecttext.setText("Enter Basket No.");

                                    etproductmrp1.setHint("Enter Basket No");

                                    etproductmrp1.setInputType(InputType.TYPE_CLASS_PHONE);

                                    etproductmrp1.requestFocus();
                                    tv.setVisibility(View.GONE);

                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            dialog.dismiss();
                                        }
                                    });
                                    save.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                            dialog.dismiss();
                                            if (!etproductmrp1.getText().toString().isEmpty()) {
                                                basketno = etproductmrp1.getText().toString().trim();
                                                toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                                btbasket.setText("Is Basket " + basketno + " full ?");


                                            } else {
                                                Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });


                                }

                            })
                            .show();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();

        }

        dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
        dataSourceDeliveryboy.open();
        finalDataUploaddto = new FinalDataUploaddto();
        wi = new ArrayList<>();
        wi.clear();
        // The weight comes from the first row of this result; any other rows are not read.
        wi = dataSourceDeliveryboy.selectpickerbagweight(basketno);


        try {

            if (wi.isEmpty()) {
                // An empty weight result resets the shared weight to 0, so a basket with no rows
                // never keeps the weight of the one picked before.
                weight = 0;
                dataSourceDeliveryboy.close();
                Log.d("Nodata1", "empty");


            } else if (wi != null) {
                try {
                    // This guards against both a Java null and the literal text "null" coming back
                    // from the query. Either one sets weight to 0.
                    if (wi.get(0).getDiscountedmrp() != null && !"null".equals(wi.get(0).getDiscountedmrp())) {
                        // Example: a stored value of "1250" gives 1.25, shown as "wt:1.25kg". A
                        // value that is not a number throws here, and the catch below leaves
                        // weight at its previous value.
                        weight = Double.parseDouble(wi.get(0).getDiscountedmrp()) / 1000;
                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                        // The options menu is rebuilt after the weight changes, so anything it
                        // shows is created again.
                        invalidateOptionsMenu();

                    } else {
                        weight = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        } catch (Exception e) {
            e.printStackTrace();

        }

        // option picks both the query used for the list and, in the row listener, the update
        // methods. Here "subarea" and "society" ignore case, but "block", "deliveryboy",
        // "deliveryboybyaddressid" and "deliveryboybylist" must match case exactly. A null option
        // throws here, outside any try, so the progress dialog at the end is never dismissed. An
        // option matching none of the branches leaves ci unassigned by this method.
        if (option.equalsIgnoreCase("subarea")) {
            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
            dataSourceDeliveryboy.open();
            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
            ci = new ArrayList<>();

            ci.clear();

            // The int ids are turned into strings with + "" because the data-source methods take
            // string arguments. For example, slotid 3 is passed as "3".
            ci = dataSourceDeliveryboy.selectProductBySubarea(slotid + "", centerid + "", subareaid);

        } else if (option.equalsIgnoreCase("society")) {
            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
            dataSourceDeliveryboy.open();
            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
            ci = new ArrayList<>();

            ci.clear();

            ci = dataSourceDeliveryboy.selectProductBySociety(slotid + "", centerid + "", subareaid, Societyid);

        } else if (option.equals("block")) {
            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
            dataSourceDeliveryboy.open();
            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
            ci = new ArrayList<>();

            ci.clear();
            ci = dataSourceDeliveryboy.selectProductByBlock(slotid + "", centerid + "", subareaid, Societyid, blockid);

        } else if (option.equals("deliveryboy")) {
            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
            dataSourceDeliveryboy.open();
            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
            ci = new ArrayList<>();

            ci.clear();

            ci = dataSourceDeliveryboy.selectProductByDeliveryBoy(slotid + "", centerid + "", deliveryboyid);

        } else if (option.equals("deliveryboybyaddressid")) {
            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
            dataSourceDeliveryboy.open();
            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
            ci = new ArrayList<>();

            ci.clear();
            // This grouping is keyed on Societyid and deliveryboyid only; no slot or center is
            // passed.
            ci = dataSourceDeliveryboy.selectProductByDeliveryBoybyaddressid(Societyid + "", deliveryboyid);
        } else if (option.equals("deliveryboybylist")) {
            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
            dataSourceDeliveryboy.open();
            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
            ci = new ArrayList<>();

            ci.clear();
            // This grouping is keyed on deliveryboyid alone.
            ci = dataSourceDeliveryboy.selectProductByDeliveryBoybylist(deliveryboyid);

        }

        try {

            // An empty list gets an adapter with a listener that does nothing. That adapter is
            // never passed to setAdapter here; the screen shows the empty view instead. A null ci
            // throws on isEmpty() and ends in the outer catch, so neither view's visibility is
            // changed.
            if (ci.isEmpty()) {
                mAdapter = new PickingAdapter(mActivity, ci, centerid + "", centername, option,
                        new PickingAdapter.Listener() {
                            @Override
                            public void onDelete(DeliveryBoydto h) {


                            }

                            @Override
                            public void onlayoutClick(DeliveryBoydto h) {

                            }


                        });

                // The empty message replaces the list when the grouping has no products.
                emptyview1.setVisibility(View.VISIBLE);
                lvMySubscription.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();

            } else if (ci != null) {
                // The empty view is hidden and the list stays visible with the new adapter.
                emptyview1.setVisibility(View.GONE);
                mAdapter = new PickingAdapter(mActivity, ci, centerid + "", centername, option,
                        new PickingAdapter.Listener() {
                            @Override
                            public void onDelete(DeliveryBoydto h) {


                            }

                            // The row's process flag decides what a tap does. True means the
                            // product is already in a basket, so the tap removes it. False opens
                            // the quantity prompt that adds it.
                            @Override
                            public void onlayoutClick(final DeliveryBoydto h) {

                                if (h.isProcessflag()) {

                                    // This reopens whatever data source the field holds at tap
                                    // time. Later blocks in this method replace the field, so it
                                    // may not be the instance built when the listener was created.
                                    dataSourceDeliveryboy.open();


                                    if (option.equalsIgnoreCase("subarea")) {
                                        // A removal call passes the fixed values "0", "NA" and "0"
                                        // in the positions where the add call further down passes
                                        // "-1", getTime() and basketno.
                                        if (dataSourceDeliveryboy.RemovetoSubareapicker(centerid + "", subareaid, h.getProductid() + "", "0", "NA", "0", slotid + "")) {
                                            Log.d("insert", "Database inserted");
                                            succeed = "success";
                                        } else {
                                            Log.d("failed", "Database failed");
                                            succeed = "failed";
                                        }


                                        // The outcome of each update is kept in the string field
                                        // succeed as "success" or "failed" and then compared here.
                                        // Only "success" flips the row flag.
                                        if (succeed.equals("success")) {
                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                            // This makes the toast text larger by reaching into
                                            // the toast's view. It depends on that view being a
                                            // LinearLayout whose first child is the TextView; the
                                            // cast throws if it is not.
                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                            v.setTextSize(25);
                                            toast.show();


                                            // The flag is flipped on the row object itself and the
                                            // adapter is redrawn. The list is not queried again,
                                            // so the row shows as not picked at once.
                                            h.setProcessflag(false);

                                            mAdapter.notifyDataSetChanged();


                                        } else {
                                            // The snackbar is attached to the view with id
                                            // name_edittext, found through this activity's layout.
                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                        }
                                    } else if (option.equalsIgnoreCase("society")) {
                                        // This has the same pattern as the subarea removal, with
                                        // Societyid added to the key.
                                        if (dataSourceDeliveryboy.RemovetoSocietypicker(centerid + "", subareaid, Societyid, h.getProductid() + "", "0", "NA", "0", slotid + "")) {
                                            Log.d("insert", "Database inserted");
                                            succeed = "success";
                                        } else {
                                            Log.d("failed", "Database failed");
                                            succeed = "failed";
                                        }


                                        if (succeed.equals("success")) {
                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                            v.setTextSize(25);
                                            toast.show();
                                            h.setProcessflag(false);

                                            mAdapter.notifyDataSetChanged();


                                        } else {
                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                        }

                                    } else if (option.equalsIgnoreCase("block")) {
                                        // This has the same pattern again, keyed down to blockid.
                                        if (dataSourceDeliveryboy.RemovetoBlockpicker(centerid + "", subareaid, Societyid, blockid, h.getProductid() + "", "0", "NA", "0", slotid + "")) {
                                            Log.d("insert", "Database inserted");
                                            succeed = "success";
                                        } else {
                                            Log.d("failed", "Database failed");
                                            succeed = "failed";
                                        }


                                        if (succeed.equals("success")) {
                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                            v.setTextSize(25);
                                            toast.show();
                                            h.setProcessflag(false);

                                            mAdapter.notifyDataSetChanged();

                                        } else {
                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                        }
                                    } else if (option.equals("deliveryboy")) {
                                        // For the deliveryboy grouping, the removal is keyed on
                                        // deliveryboyid in place of the area ids.
                                        if (dataSourceDeliveryboy.RemovetoDeliveryBoypicker(centerid + "", deliveryboyid, h.getProductid() + "", "0", "NA", "0", slotid + "")) {
                                            Log.d("insert", "Database inserted");
                                            succeed = "success";
                                        } else {
                                            Log.d("failed", "Database failed");
                                            succeed = "failed";
                                        }


                                        if (succeed.equals("success")) {
                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                            v.setTextSize(25);
                                            toast.show();
                                            h.setProcessflag(false);
                                            mAdapter.notifyDataSetChanged();


                                        } else {
                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                        }
                                    } else if (option.equals("deliveryboybyaddressid")) {
                                        // This removal is keyed on Societyid and deliveryboyid and
                                        // passes no slot id.
                                        if (dataSourceDeliveryboy.RemovetoDeliveryBoypickerbyaddressid(Societyid, deliveryboyid, h.getProductid() + "", "0", "NA", "0")) {
                                            Log.d("insert", "Database inserted");
                                            succeed = "success";
                                        } else {
                                            Log.d("failed", "Database failed");
                                            succeed = "failed";
                                        }


                                        if (succeed.equals("success")) {
                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                            v.setTextSize(25);
                                            toast.show();
                                            h.setProcessflag(false);

                                            mAdapter.notifyDataSetChanged();

                                        } else {
                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                        }
                                    } else if (option.equals("deliveryboybylist")) {
                                        // This removal is keyed on deliveryboyid only.
                                        if (dataSourceDeliveryboy.RemovetoDeliveryBoypickerbylist(deliveryboyid, h.getProductid() + "", "0", "NA", "0")) {
                                            Log.d("insert", "Database inserted");
                                            succeed = "success";
                                        } else {
                                            Log.d("failed", "Database failed");
                                            succeed = "failed";
                                        }


                                        if (succeed.equals("success")) {
                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                            v.setTextSize(25);
                                            toast.show();
                                            h.setProcessflag(false);
                                            mAdapter.notifyDataSetChanged();

                                        } else {
                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                        }
                                    }


                                    // After a removal, the basket's row count and weight are
                                    // checked again so the full-basket warning and the title
                                    // reflect the change.
                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                                    dataSourceDeliveryboy.open();
                                    finalDataUploaddto = new FinalDataUploaddto();
                                    li = new ArrayList<>();
                                    li.clear();
                                    li = dataSourceDeliveryboy.selectpickerbagsize(basketno);


                                    try {

                                        // An empty result closes the data source, so later calls
                                        // on this instance need it to be opened again. That is why
                                        // the next block creates a new one.
                                        if (li.isEmpty()) {
                                            dataSourceDeliveryboy.close();
                                            Log.d("Nodata1", "empty");


                                        } else if (li != null) {
                                            // This is the same 20-row threshold as when the screen
                                            // loads. Removing rows can still leave the basket at
                                            // or above 20, in which case the warning appears
                                            // again.
                                            if (li.size() >= 20) {
                                                new SweetAlertDialog(PickingActivity.this, SweetAlertDialog.WARNING_TYPE)
                                                        .setTitleText("Are you sure?")
                                                        .setContentText("Is Basket " + basketno + " is full?")
                                                        .setCancelText("No,cancel plz!")
                                                        .setConfirmText("Yes!")
                                                        .showCancelButton(true)
                                                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                            @Override
                                                            public void onClick(SweetAlertDialog sDialog) {
                                                                sDialog.dismiss();
                                                            }
                                                        })
                                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                            @Override
                                                            public void onClick(SweetAlertDialog sDialog) {
                                                                sDialog.dismiss();
                                                                dialog = new Dialog(mActivity);
                                                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                dialog.setContentView(R.layout.dialoguepicker);
                                                                dialog.setCancelable(false);
                                                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;

                                                                dialog.show();
                                                                int width1 = getResources().getDisplayMetrics().widthPixels * 6 / 7;
                                                                dialog.getWindow().setLayout(width1, ViewGroup.LayoutParams.WRAP_CONTENT);

                                                                final Button save = (Button) dialog.findViewById(R.id.update_permanently1);

                                                                final EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                                                final EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);

                                                                final TypefacedTextView tv = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);

                                                                final TypefacedTextView selecttext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                                                final ImageView refresh = (ImageView) dialog.findViewById(R.id.circularview_profile);


                                                                final Button cancel = (Button) dialog.findViewById(R.id.update_permanently);

                                                                refresh.setVisibility(View.GONE);
                                                                ettotalamount.setVisibility(View.GONE);
                                                                selecttext.setText("Enter Basket No.");

                                                                etproductmrp1.setHint("Enter Basket No");

                                                                etproductmrp1.setInputType(InputType.TYPE_CLASS_PHONE);

                                                                etproductmrp1.requestFocus();
                                                                tv.setVisibility(View.GONE);

                                                                cancel.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {

                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                save.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                                                        dialog.dismiss();
                                                                        if (!etproductmrp1.getText().toString().isEmpty()) {
                                                                            basketno = etproductmrp1.getText().toString().trim();
                                                                            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                                                            btbasket.setText("Is Basket " + basketno + " full ?");


                                                                        } else {
                                                                            Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();
                                                                        }
                                                                    }
                                                                });


                                                            }

                                                        })
                                                        .show();
                                            }

                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();

                                    }

                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                                    dataSourceDeliveryboy.open();
                                    finalDataUploaddto = new FinalDataUploaddto();
                                    wi = new ArrayList<>();
                                    wi.clear();
                                    wi = dataSourceDeliveryboy.selectpickerbagsize(basketno);


                                    try {

                                        // When this re-check comes back empty, the weight is left
                                        // as it was; nothing here resets it to 0.
                                        if (wi.isEmpty()) {
                                            dataSourceDeliveryboy.close();
                                            Log.d("Nodata1", "empty");


                                        } else if (wi != null) {

                                            if (wi.get(0).getDiscountedmrp() != null && !"null".equals(wi.get(0).getDiscountedmrp())) {
                                                weight = Double.parseDouble(wi.get(0).getDiscountedmrp()) / 1000;
                                                toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");

                                            } else {
                                                weight = 0;
                                            }
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();

                                    }


                                } else {

                                    // The row is not in a basket yet, so the same dialog layout is
                                    // reused to ask for a quantity.
                                    dialog = new Dialog(mActivity);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.setContentView(R.layout.dialoguepicker);
                                    dialog.setCancelable(false);
                                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;

                                    dialog.show();
                                    int width1 = getResources().getDisplayMetrics().widthPixels * 6 / 7;
                                    dialog.getWindow().setLayout(width1, ViewGroup.LayoutParams.WRAP_CONTENT);

                                    final Button save = (Button) dialog.findViewById(R.id.update_permanently1);

                                    final EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                    final EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);

                                    final TypefacedTextView tv = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);

                                    final TypefacedTextView selecttext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                    final ImageView refresh = (ImageView) dialog.findViewById(R.id.circularview_profile);


                                    final Button cancel = (Button) dialog.findViewById(R.id.update_permanently);

                                    refresh.setVisibility(View.GONE);
                                    // The quantity prompt uses ettotalamount and hides the
                                    // basket-number field. This is the reverse of the basket
                                    // prompt, which hides ettotalamount.
                                    etproductmrp1.setVisibility(View.GONE);
                                    selecttext.setText("Enter Quantity");

                                    ettotalamount.setHint("Enter Number Of Quantity");
                                    // The field is pre-filled with the row's full quantity, with
                                    // no decimal part when it is whole. For example, 3.0 shows as
                                    // "3" and 2.5 shows as "2.5".
                                    ettotalamount.setText(h.getLiter() % 1 == 0 ? "" + (int) h.getLiter() : "" + h.getLiter());
                                    // The cursor is placed after the pre-filled text so the user
                                    // can edit from the end.
                                    ettotalamount.setSelection(ettotalamount.getText().length());
                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            dialog.dismiss();
                                        }
                                    });

                                    // Focus goes to the quantity field because it is the only
                                    // input left visible.
                                    ettotalamount.requestFocus();
                                    tv.setVisibility(View.GONE);

                                    save.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            // The prompt closes before the entry is checked. An
                                            // out-of-range amount shows a snackbar, and the row
                                            // must be tapped again.
                                            dialog.dismiss();


                                            // The entry is read from ettotalamount as a Float and
                                            // compared with the row's quantity below.
                                            Float liter = Float.parseFloat(ettotalamount.getText().toString().trim());

                                            // Only a non-zero amount no larger than the row's
                                            // quantity is accepted. Anything else goes to the
                                            // snackbar at the end of this handler.
                                            if (liter <= h.getLiter() && liter != 0) {


                                                // If the entry equals the row's whole quantity, one
                                                // update marks the entire product with "-1" in the
                                                // current basket. Smaller amounts go to the partial
                                                // branch, which works row by row.
                                                if (liter == h.getLiter()) {//full purchase

                                                    dataSourceDeliveryboy.open();
                                                    if (option.equalsIgnoreCase("subarea")) {

                                                        // For a whole pick, "-1" goes in the quantity
                                                        // position, together with the result of getTime()
                                                        // and the current basketno.
                                                        if (dataSourceDeliveryboy.UpdatetoSubareapicker(centerid + "", subareaid, h.getProductid() + "", "-1", getTime(), basketno, slotid + "")) {
                                                            Log.d("insert", "Database inserted");
                                                            succeed = "success";
                                                        } else {
                                                            Log.d("failed", "Database failed");
                                                            succeed = "failed";
                                                        }


                                                        if (succeed.equals("success")) {
                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                            v.setTextSize(25);
                                                            toast.show();
                                                            h.setProcessflag(true);
                                                            mAdapter.notifyDataSetChanged();


                                                        } else {
                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                        }
                                                    } else if (option.equalsIgnoreCase("society")) {

                                                        // This is the same whole-pick update for the society
                                                        // grouping, with Societyid added to the key.
                                                        if (dataSourceDeliveryboy.UpdatetoSocietypicker(centerid + "", subareaid, Societyid, h.getProductid() + "", "-1", getTime(), basketno, slotid + "")) {
                                                            Log.d("insert", "Database inserted");
                                                            succeed = "success";
                                                        } else {
                                                            Log.d("failed", "Database failed");
                                                            succeed = "failed";
                                                        }


                                                        if (succeed.equals("success")) {
                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                            v.setTextSize(25);
                                                            toast.show();
                                                            h.setProcessflag(true);
                                                            mAdapter.notifyDataSetChanged();


                                                        } else {
                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                        }

                                                    } else if (option.equalsIgnoreCase("block")) {

                                                        // This is the whole-pick update for the block
                                                        // grouping, keyed down to blockid.
                                                        if (dataSourceDeliveryboy.UpdatetoBlockpicker(centerid + "", subareaid, Societyid, blockid, h.getProductid() + "", "-1", getTime(), basketno, slotid + "")) {
                                                            Log.d("insert", "Database inserted");
                                                            succeed = "success";
                                                        } else {
                                                            Log.d("failed", "Database failed");
                                                            succeed = "failed";
                                                        }


                                                        if (succeed.equals("success")) {
                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                            v.setTextSize(25);
                                                            toast.show();
                                                            h.setProcessflag(true);
                                                            mAdapter.notifyDataSetChanged();


                                                        } else {
                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                        }

                                                    } else if (option.equalsIgnoreCase("deliveryboy")) {

                                                        // For the deliveryboy grouping, the whole-pick
                                                        // update is keyed on deliveryboyid.
                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoypicker(centerid + "", deliveryboyid, h.getProductid() + "", "-1", getTime(), basketno, slotid + "")) {
                                                            Log.d("insert", "Database inserted");
                                                            succeed = "success";
                                                        } else {
                                                            Log.d("failed", "Database failed");
                                                            succeed = "failed";
                                                        }


                                                        if (succeed.equals("success")) {
                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                            v.setTextSize(25);
                                                            toast.show();
                                                            h.setProcessflag(true);
                                                            mAdapter.notifyDataSetChanged();


                                                        } else {
                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                        }


                                                    } else if (option.equalsIgnoreCase("deliveryboybyaddressid")) {

                                                        // This whole-pick update is keyed on Societyid and
                                                        // deliveryboyid and passes no slot id.
                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoypickerbyaddressid(Societyid, deliveryboyid, h.getProductid() + "", "-1", getTime(), basketno)) {
                                                            Log.d("insert", "Database inserted");
                                                            succeed = "success";
                                                        } else {
                                                            Log.d("failed", "Database failed");
                                                            succeed = "failed";
                                                        }


                                                        if (succeed.equals("success")) {
                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                            v.setTextSize(25);
                                                            toast.show();
                                                            h.setProcessflag(true);
                                                            mAdapter.notifyDataSetChanged();


                                                        } else {
                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                        }

                                                    } else if (option.equalsIgnoreCase("deliveryboybylist")) {

                                                        // This whole-pick update is keyed on deliveryboyid
                                                        // only.
                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoypickerbylist(deliveryboyid, h.getProductid() + "", "-1", getTime(), basketno)) {
                                                            Log.d("insert", "Database inserted");
                                                            succeed = "success";
                                                        } else {
                                                            Log.d("failed", "Database failed");
                                                            succeed = "failed";
                                                        }


                                                        if (succeed.equals("success")) {
                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                            v.setTextSize(25);
                                                            toast.show();
                                                            h.setProcessflag(true);
                                                            mAdapter.notifyDataSetChanged();


                                                        } else {
                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                        }

                                                    }

                                                } else {//partial

                                                    // Partial pick. All rows for this product in the
                                                    // chosen grouping are fetched, and the entered
                                                    // amount is shared out over them by the loop.
                                                    if (option.equalsIgnoreCase("subarea")) {

                                                        mi = new ArrayList<>();
                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                        dataSourceDeliveryboy.open();
                                                        mi.clear();
                                                        // A new data source is created and opened for this
                                                        // lookup, and the field then keeps pointing to it.
                                                        mi = dataSourceDeliveryboy.selectallPickingquantitysubarea(slotid + "", subareaid, h.getProductid() + "", centerid + "");

                                                        // If no rows come back for this product, nothing is
                                                        // written and the flag stays as it was. Only a log
                                                        // line marks the case, and the bag-size and weight
                                                        // refresh after the partial branch still runs.
                                                        if (!mi.isEmpty()) {

                                                            if (mi != null) {
                                                                for (int i = 0; i < mi.size(); i++) {
                                                                    // The entered quantity is shared out over the rows
                                                                    // in mi, in the order the query returns them. A row
                                                                    // whose quantity fits in what is left is picked
                                                                    // whole and gets "-1" with the current basket. Once
                                                                    // nothing is left, a row is written with quantity
                                                                    // "0" and basket "0". Otherwise the remainder is
                                                                    // written as a partial quantity for that row.
                                                                    // Example: entering 5 for rows of 2, 2 and 3 picks
                                                                    // the first two whole (5 to 3 to 1) and then writes
                                                                    // "1.0" for the third.
                                                                    if (mi.get(i).getLiter() <= liter) {


                                                                        // A new data source is opened for each row written
                                                                        // in the loop, and the field keeps the last one.
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoSubareapicker1(centerid + "", subareaid, h.getProductid() + "", "-1", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }


                                                                    } else if (liter == 0) {
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        // Zero branch. Quantity "0" and basket "0" are
                                                                        // written in place of the entered amount and
                                                                        // basketno, and the toast names basket 0 to match.
                                                                        // The row's flag is still set to true.
                                                                        if (dataSourceDeliveryboy.UpdatetoSubareapicker1(centerid + "", subareaid, h.getProductid() + "", "0", getTime(), "0", slotid + "", mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }
                                                                        // nothing left to pick, so the remaining quantity stays 0
                                                                        continue;
                                                                    } else {
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        // liter is a Float, so its string form always has a
                                                                        // decimal part: 1 is sent as "1.0" and 1.5 as "1.5".
                                                                        // The full-row branch above sends the literal "-1"
                                                                        // instead.
                                                                        if (dataSourceDeliveryboy.UpdatetoSubareapicker1(centerid + "", subareaid, h.getProductid() + "", liter + "", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }

                                                                    }
                                                                    // Only the whole-row and partial branches reach this
                                                                    // subtraction; the zero branch leaves the loop turn
                                                                    // early through continue. Example: entering 4 for
                                                                    // rows of 2, 2 and 3 leaves 0 after the second row,
                                                                    // so the third row takes the zero branch and 0 is
                                                                    // carried on unchanged.
                                                                    liter = liter - mi.get(i).getLiter();

                                                                }


                                                            }
                                                        } else {
                                                            Log.d("emptydata", "Emptydata");
                                                        }
                                                    } else if (option.equalsIgnoreCase("society")) {

                                                        // This is the same share-out over rows as the
                                                        // subarea branch, looked up with Societyid added.
                                                        mi = new ArrayList<>();
                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                        dataSourceDeliveryboy.open();
                                                        mi.clear();
                                                        // Rows for the product within this society.
                                                        mi = dataSourceDeliveryboy.selectallPickingquantitysociety(slotid + "", subareaid, h.getProductid() + "", centerid + "", Societyid);

                                                        if (!mi.isEmpty()) {

                                                            if (mi != null) {
                                                                for (int i = 0; i < mi.size(); i++) {
                                                                    if (mi.get(i).getLiter() <= liter) {


                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoSocietypicker1(centerid + "", subareaid, Societyid, h.getProductid() + "", "-1", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }


                                                                    } else if (liter == 0) {
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoSocietypicker1(centerid + "", subareaid, Societyid, mi.get(i).getProductid() + "", "0", getTime(), "0", slotid + "", mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }
                                                                        // This skips the subtraction so the remaining amount
                                                                        // stays at 0 for the rows that follow.
                                                                        continue;
                                                                    } else {
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoSocietypicker1(centerid + "", subareaid, Societyid, mi.get(i).getProductid() + "", liter + "", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial" + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }

                                                                    }
                                                                    liter = liter - mi.get(i).getLiter();

                                                                }


                                                            }
                                                        } else {
                                                            Log.d("emptydata", "Emptydata");
                                                        }

                                                    } else if (option.equalsIgnoreCase("block")) {

                                                        // This is the same share-out again, looked up down
                                                        // to blockid.
                                                        mi = new ArrayList<>();
                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                        dataSourceDeliveryboy.open();
                                                        mi.clear();
                                                        mi = dataSourceDeliveryboy.selectallPickingquantityblock(slotid + "", subareaid, h.getProductid() + "", centerid + "", Societyid, blockid);

                                                        if (!mi.isEmpty()) {

                                                            if (mi != null) {
                                                                for (int i = 0; i < mi.size(); i++) {
                                                                    if (mi.get(i).getLiter() <= liter) {


                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoBlockpicker1(centerid + "", subareaid, Societyid, blockid, mi.get(i).getProductid() + "", "-1", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }


                                                                    } else if (liter == 0) {
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoBlockpicker1(centerid + "", subareaid, Societyid, blockid, mi.get(i).getProductid() + "", "0", getTime(), "0", slotid + "", mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }
                                                                        // This skips the subtraction in the same way for the
                                                                        // block grouping.
                                                                        continue;
                                                                    } else {
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoBlockpicker1(centerid + "", subareaid, Societyid, blockid, mi.get(i).getProductid() + "", liter + "", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial" + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }

                                                                    }
                                                                    liter = liter - mi.get(i).getLiter();

                                                                }


                                                            }
                                                        } else {
                                                            Log.d("emptydata", "Emptydata");
                                                        }
                                                    } else if (option.equalsIgnoreCase("deliveryboy")) {

                                                        // This is the same share-out for the deliveryboy
                                                        // grouping.
                                                        mi = new ArrayList<>();
                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                        dataSourceDeliveryboy.open();
                                                        mi.clear();
                                                        mi = dataSourceDeliveryboy.selectallPickingquantitydeliveryboy(slotid + "", deliveryboyid, h.getProductid() + "", centerid + "");

                                                        if (!mi.isEmpty()) {

                                                            if (mi != null) {
                                                                for (int i = 0; i < mi.size(); i++) {
                                                                    if (mi.get(i).getLiter() <= liter) {


                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapicker1(centerid + "", subareaid, h.getProductid() + "", "-1", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }


                                                                    } else if (liter == 0) {
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapicker1(centerid + "", deliveryboyid, h.getProductid() + "", "0", getTime(), "0", slotid + "", mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }
                                                                        // This skips the subtraction in the same way for the
                                                                        // deliveryboy grouping.
                                                                        continue;
                                                                    } else {
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapicker1(centerid + "", deliveryboyid, h.getProductid() + "", liter + "", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }

                                                                    }
                                                                    liter = liter - mi.get(i).getLiter();

                                                                }


                                                            }
                                                        } else {
                                                            Log.d("emptydata", "Emptydata");
                                                        }
                                                    } else if (option.equalsIgnoreCase("deliveryboybyaddressid")) {

                                                        // This is the same share-out for the grouping keyed
                                                        // on Societyid and deliveryboyid. No slot or center
                                                        // is used in the lookup.
                                                        mi = new ArrayList<>();
                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                        dataSourceDeliveryboy.open();
                                                        mi.clear();
                                                        mi = dataSourceDeliveryboy.selectallPickingquantitydeliveryboybyaddressid(Societyid, deliveryboyid, h.getProductid() + "");

                                                        if (!mi.isEmpty()) {

                                                            if (mi != null) {
                                                                for (int i = 0; i < mi.size(); i++) {
                                                                    if (mi.get(i).getLiter() <= liter) {


                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbyaddressid1(Societyid, subareaid, h.getProductid() + "", "-1", getTime(), basketno, mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }


                                                                    } else if (liter == 0) {
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbyaddressid1(Societyid, deliveryboyid, h.getProductid() + "", "0", getTime(), "0", mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }
                                                                        // This skips the subtraction in the same way for the
                                                                        // grouping keyed on Societyid and deliveryboyid.
                                                                        continue;
                                                                    } else {
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbyaddressid1(Societyid, deliveryboyid, h.getProductid() + "", liter + "", getTime(), basketno, mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }

                                                                    }
                                                                    liter = liter - mi.get(i).getLiter();

                                                                }


                                                            }
                                                        } else {
                                                            Log.d("emptydata", "Emptydata");
                                                        }

                                                    } else if (option.equalsIgnoreCase("deliveryboybylist")) {

                                                        // This is the same share-out for the grouping keyed
                                                        // on deliveryboyid alone.
                                                        mi = new ArrayList<>();
                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                        dataSourceDeliveryboy.open();
                                                        mi.clear();
                                                        mi = dataSourceDeliveryboy.selectallPickingquantitydeliveryboybylist(deliveryboyid, h.getProductid() + "");

                                                        if (!mi.isEmpty()) {

                                                            if (mi != null) {
                                                                for (int i = 0; i < mi.size(); i++) {
                                                                    if (mi.get(i).getLiter() <= liter) {


                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbylist1(subareaid, h.getProductid() + "", "-1", getTime(), basketno, mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }


                                                                    } else if (liter == 0) {
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbylist1(deliveryboyid, h.getProductid() + "", "0", getTime(), "0", mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }
                                                                        // This skips the subtraction in the same way for the
                                                                        // grouping keyed on deliveryboyid alone.
                                                                        continue;
                                                                    } else {
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbylist1(deliveryboyid, h.getProductid() + "", liter + "", getTime(), basketno, mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }

                                                                    }
                                                                    liter = liter - mi.get(i).getLiter();

                                                                }


                                                            }
                                                        } else {
                                                            Log.d("emptydata", "Emptydata");
                                                        }
                                                    }
                                                }


                                                // After any accepted add, whole or partial, the
                                                // basket is checked again. An add that brings the
                                                // basket to 20 or more rows raises the full-basket
                                                // warning straight away.
                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                                                dataSourceDeliveryboy.open();
                                                finalDataUploaddto = new FinalDataUploaddto();
                                                li = new ArrayList<>();
                                                li.clear();
                                                li = dataSourceDeliveryboy.selectpickerbagsize(basketno);


                                                try {

                                                    if (li.isEmpty()) {
                                                        dataSourceDeliveryboy.close();
                                                        Log.d("Nodata1", "empty");


                                                    } else if (li != null) {
                                                        // This is the same 20-row threshold as on load and
                                                        // after a removal.
                                                        if (li.size() >= 20) {
                                                            new SweetAlertDialog(PickingActivity.this, SweetAlertDialog.WARNING_TYPE)
                                                                    .setTitleText("Are you sure?")
                                                                    .setContentText("Is Basket " + basketno + " is full?")
                                                                    .setCancelText("No,cancel plz!")
                                                                    .setConfirmText("Yes!")
                                                                    .showCancelButton(true)
                                                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                                        @Override
                                                                        public void onClick(SweetAlertDialog sDialog) {
                                                                            sDialog.dismiss();
                                                                        }
                                                                    })
                                                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                                        @Override
                                                                        public void onClick(SweetAlertDialog sDialog) {
                                                                            sDialog.dismiss();
                                                                            dialog = new Dialog(mActivity);
                                                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                            dialog.setContentView(R.layout.dialoguepicker);
                                                                            dialog.setCancelable(false);
                                                                            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;

                                                                            dialog.show();
                                                                            int width1 = getResources().getDisplayMetrics().widthPixels * 6 / 7;
                                                                            dialog.getWindow().setLayout(width1, ViewGroup.LayoutParams.WRAP_CONTENT);

                                                                            final Button save = (Button) dialog.findViewById(R.id.update_permanently1);

                                                                            final EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                                                            final EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);

                                                                            final TypefacedTextView tv = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);

                                                                            final TypefacedTextView selecttext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                                                            final ImageView refresh = (ImageView) dialog.findViewById(R.id.circularview_profile);


                                                                            final Button cancel = (Button) dialog.findViewById(R.id.update_permanently);

                                                                            refresh.setVisibility(View.GONE);
                                                                            ettotalamount.setVisibility(View.GONE);
                                                                            selecttext.setText("Enter Basket No.");

                                                                            etproductmrp1.setHint("Enter Basket No");

                                                                            etproductmrp1.setInputType(InputType.TYPE_CLASS_PHONE);

                                                                            tv.setVisibility(View.GONE);
                                                                            etproductmrp1.requestFocus();

                                                                            cancel.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View v) {

                                                                                    dialog.dismiss();
                                                                                }
                                                                            });
                                                                            save.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View view) {
                                                                                    EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                                                                    dialog.dismiss();
                                                                                    if (!etproductmrp1.getText().toString().isEmpty()) {
                                                                                        basketno = etproductmrp1.getText().toString().trim();
                                                                                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                                                                        btbasket.setText("Is Basket " + basketno + " full ?");


                                                                                    } else {
                                                                                        Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();
                                                                                    }
                                                                                }
                                                                            });


                                                                        }

                                                                    })
                                                                    .show();
                                                        }

                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();

                                                }

                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                                                dataSourceDeliveryboy.open();
                                                finalDataUploaddto = new FinalDataUploaddto();
                                                wi = new ArrayList<>();
                                                wi.clear();
                                                wi = dataSourceDeliveryboy.selectpickerbagweight(basketno);


                                                try {

                                                    // An empty result here closes the data source and
                                                    // leaves the weight and the title unchanged.
                                                    if (wi.isEmpty()) {
                                                        dataSourceDeliveryboy.close();
                                                        Log.d("Nodata1", "empty");


                                                    } else if (wi != null) {
                                                        try {
                                                            // Unlike the initial load, this step has no check
                                                            // for null or the text "null". A value that does not
                                                            // parse is caught, and weight keeps its previous
                                                            // value.
                                                            weight = Double.parseDouble(wi.get(0).getDiscountedmrp()) / 1000;

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        // The title is refreshed even when parsing failed,
                                                        // so it then shows the weight from before.
                                                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");

                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();

                                                }
                                            } else {
                                                // The quantity prompt is already closed, so the user
                                                // has to tap the row again to enter a valid amount.
                                                mApp.showSnackBar(parentView, "Quantity should be less than or equal to given quantity");
                                            }

                                        }
                                    });


                                }
                            }

                        });


                // The adapter is attached only when the list has rows. In the empty case the
                // RecyclerView is hidden and keeps whatever adapter it had.
                lvMySubscription.setAdapter(mAdapter);

                // The adapter has just been attached, so this redraw only repeats what attaching
                // it does.
                mAdapter.notifyDataSetChanged();


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after the list block even if it threw, because that block catches every
        // exception. An exception thrown earlier in this method outside a try, such as a null
        // option, skips this call.
        pdialogue.dismiss();


    }

    /**
     * Uploads the picker rows held in the local database, showing a progress dialog while the work
     * runs off the UI thread.
     */
    public class MyAsyncTasks extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... strings) {
            // Case matters for "deliveryboybylist" but not for "deliveryboybyaddressid". Any other
            // value, including a differently cased "deliveryboybylist", takes the upload by the
            // user's mobile. option must be set before execute().
            if (PickingActivity.this.option.equals("deliveryboybylist") || PickingActivity.this.option.equalsIgnoreCase("deliveryboybyaddressid")) {
                PickingActivity.this.dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this.getApplicationContext());
                PickingActivity.this.dataSourceDeliveryboy.open();
                PickingActivity.this.finalDataUploaddto = new FinalDataUploaddto();
                PickingActivity.this.li = new ArrayList();
                PickingActivity.this.li.clear();
                PickingActivity.this.li = PickingActivity.this.dataSourceDeliveryboy.selectDeliveryFinalPickersubmit();
                try {
                    if (PickingActivity.this.li.isEmpty()) {
                        // Dialog and snackbar calls are posted to the UI thread because this code
                        // runs on the worker thread.
                        PickingActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                PickingActivity.this.pdialogue.dismiss();
                                PickingActivity.this.mApp.showSnackBar(PickingActivity.this.parentView, "No data to update");
                            }
                        });
                        PickingActivity.this.sendBroadcast(new Intent("Picking"));
                    } else if (PickingActivity.this.li != null) {
                        // deliveryboyid must hold a decimal integer. Otherwise parseInt throws,
                        // and the catch below only prints the trace.
                        PickingActivity.this.Submitdataproductsbydelivery(PickingActivity.this.li, PickingActivity.this.slotidlist, Integer.parseInt(PickingActivity.this.deliveryboyid), PickingActivity.this.pickdto);
                    } else {
                        PickingActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                PickingActivity.this.pdialogue.dismiss();
                                PickingActivity.this.mApp.showSnackBar(PickingActivity.this.parentView, "No data to update");
                                PickingActivity.this.sendBroadcast(new Intent("Picking"));
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                PickingActivity.this.dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this.getApplicationContext());
                PickingActivity.this.dataSourceDeliveryboy.open();
                PickingActivity.this.finalDataUploaddto = new FinalDataUploaddto();
                PickingActivity.this.li = new ArrayList();
                PickingActivity.this.li.clear();
                PickingActivity.this.li = PickingActivity.this.dataSourceDeliveryboy.selectDeliveryFinalPickersubmit();
                try {
                    if (PickingActivity.this.li.isEmpty()) {
                        PickingActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                PickingActivity.this.pdialogue.dismiss();
                                PickingActivity.this.mApp.showSnackBar(PickingActivity.this.parentView, "No data to update");
                            }
                        });
                        PickingActivity.this.sendBroadcast(new Intent("Picking"));
                    } else if (PickingActivity.this.li != null) {
                        // This path uses the single slotid and the user's mobile, not slotidlist,
                        // so mUser must be set.
                        PickingActivity.this.Submitdataproducts(PickingActivity.this.li, PickingActivity.this.mUser.getMobile(), PickingActivity.this.slotid);
                    } else {
                        PickingActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                PickingActivity.this.pdialogue.dismiss();
                                PickingActivity.this.mApp.showSnackBar(PickingActivity.this.parentView, "No data to update");
                                PickingActivity.this.sendBroadcast(new Intent("Picking"));
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            PickingActivity.this.pdialogue.setProgress(progress[0].intValue());
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread before doInBackground, so the dialog exists
            // before any background branch posts dismiss() to it.
            PickingActivity.this.pdialogue = new ProgressDialog(PickingActivity.this);
            // Not cancelable, so the user cannot close the dialog while the upload runs.
            PickingActivity.this.pdialogue.setCancelable(false);
            PickingActivity.this.pdialogue.setTitle("Uploading data to server......");
            PickingActivity.this.pdialogue.setMessage("Uploading data, Please Wait!");
            PickingActivity.this.pdialogue.setIndeterminate(false);
            // A max of 100 matches the 0 to 100 percent values passed to onProgressUpdate.
            PickingActivity.this.pdialogue.setMax(100);
            PickingActivity.this.pdialogue.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            PickingActivity.this.pdialogue.show();
        }

        @Override
        protected void onPostExecute(String result) {
        }
    }


    @Override
    public void updateAdapterData() {
    }

    /**
     * Downloads one image into external storage, named after pos.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        String pos;

        public DownloadFileFromURL(String pos) {
            this.pos = pos;
        }

        @Override
        protected String doInBackground(String... f_url) {
            try {
                // Only spaces are percent-encoded. Other reserved characters pass through
                // unchanged.
                URL url = new URL(f_url[0].replaceAll(" ", "%20"));
                URLConnection conection = url.openConnection();
                // retry the connection once if the first attempt fails
                try {
                    conection.connect();
                } catch (Exception e) {
                    conection.connect();
                }
                int length = conection.getContentLength();
                // The body is read from url.openStream() through a 20000-byte buffer. conection
                // only supplies the length.
                InputStream input = new BufferedInputStream(url.openStream(), 20000);
                // Writing needs the Pickerdata directory to exist. For example, pos "3" gives
                // <external>/Pickerdata/download3.jpg.
                OutputStream output = new FileOutputStream(Environment.getExternalStorageDirectory() + "/Pickerdata" + "/download" + this.pos + ".jpg");
                byte[] data = new byte[1024];
                long total = 0;
                while (true) {
                    int count = input.read(data);
                    if (count != -1) {
                        total += (long) count;
                        // Multiplying before dividing keeps integer division from truncating to 0,
                        // and the long math avoids overflow. For example, 512 of 2048 bytes gives
                        // 100*512/2048 = 25.
                        publishProgress(new String[]{"" + ((int) ((100 * total) / ((long) length)))});
                        output.write(data, 0, count);
                    } else {
                        // The streams are flushed and closed only once read() returns -1.
                        output.flush();
                        output.close();
                        input.close();
                        return null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
        }

        @Override
        protected void onPostExecute(String file_url) {
            String imagePath = Environment.getExternalStorageDirectory().toString() + "/downloadedfile.jpg";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

/**
 * Lists the products to pick for the selected option and lets each row be added to or removed from
 * the current basket. The basket number and the basket's weight in kilograms are kept in the
 * toolbar title.
 */

    // Asks for the basket number, loads the picking list for the selected option and
    // applies add or remove actions on the listed items.
    public class UiUpdater extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // All of the work is posted to the UI thread because it changes views and shows
            // dialogs.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The progress dialog is shown while the basket and list queries run.
                    final Dialog bar = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);

                    bar.show();

                    // An empty basket number closes the progress dialog and asks for one before
                    // the lists load. The lists below still load with the empty number.
                    if (basketno.isEmpty()) {
                        bar.dismiss();
                        dialog = new Dialog(mActivity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // The soft keyboard opens together with the dialog, so the basket number
                        // can be typed at once.
                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.dialoguepicker);
                        // The dialog is not cancelable, so the back key and touches outside leave
                        // it open. Only its two buttons close it.
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                        dialog.show();
                        // The dialog is sized after show() to 6/7 of the screen width. On a 1080
                        // px wide screen, 6 * 1080 / 7 = 925 px after integer division; the height
                        // wraps the content.
                        dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
                        final Button confirmButton = (Button) dialog.findViewById(R.id.update_permanently1);
                        final EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                        EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                        TypefacedTextView setvendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                        TypefacedTextView seladdtext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                        ImageView circularview = (ImageView) dialog.findViewById(R.id.circularview_profile);
                        Button update_permanently = (Button) dialog.findViewById(R.id.update_permanently);
                        circularview.setVisibility(View.GONE);
                        ettotalamount.setVisibility(View.GONE);
                        seladdtext.setText("Enter Basket No.");
                        editText.setHint("Enter Basket No");
                        // The phone input class brings up a dialer-style keypad for the basket
                        // number.
                        editText.setInputType(InputType.TYPE_CLASS_PHONE);
                        setvendor.setVisibility(View.GONE);
                        editText.requestFocus();
                        update_permanently.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // This button closes the prompt without touching basketno.
                                dialog.dismiss();
                            }
                        });
                        confirmButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The text field is looked up through the dialog field, not the
                                // captured local. It therefore reads from whichever dialog was
                                // last stored in dialog.
                                EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                // The dialog's views can still be read after dismiss(), so
                                // dismissing before reading the text loses nothing.
                                dialog.dismiss();
                                // The emptiness check runs on the untrimmed text. Input made only
                                // of spaces passes, and after trim it is stored as an empty basket
                                // number.
                                if (!editText.getText().toString().isEmpty()) {
                                    basketno = editText.getText().toString().trim();
                                    // Title format, for example: basketno "12" with weight 2.5
                                    // gives "Bskt No:12  wt:2.5kg".
                                    toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                    btbasket.setText("Is Basket " + basketno + " full ?");

                                } else {
                                    // The toast appends the basket number still held, which is the
                                    // value from before this prompt.
                                    Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }
                    // With a basket number set, this only closes the progress dialog. The prompt
                    // in the other branch is the same dialog as the one above.
                    if (basketno != null) {
                        bar.dismiss();

                    } else {
                        dialog = new Dialog(mActivity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.dialoguepicker);
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                        dialog.show();
                        dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
                        final Button confirmButton = (Button) dialog.findViewById(R.id.update_permanently1);
                        final EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                        EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                        TypefacedTextView setvendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                        TypefacedTextView seladdtext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                        ImageView circularview = (ImageView) dialog.findViewById(R.id.circularview_profile);
                        Button update_permanently = (Button) dialog.findViewById(R.id.update_permanently);
                        circularview.setVisibility(View.GONE);
                        ettotalamount.setVisibility(View.GONE);
                        seladdtext.setText("Enter Basket No.");
                        editText.setHint("Enter Basket No");
                        editText.setInputType(InputType.TYPE_CLASS_PHONE);
                        setvendor.setVisibility(View.GONE);
                        editText.requestFocus();
                        update_permanently.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        confirmButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                dialog.dismiss();
                                if (!editText.getText().toString().isEmpty()) {
                                    basketno = editText.getText().toString().trim();
                                    toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                    btbasket.setText("Is Basket " + basketno + " full ?");

                                } else {
                                    Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }
                    // The basket-number prompts above do not block. This label, and every size,
                    // weight and list query below, still use the basket number held before any
                    // prompt is confirmed. A newly entered number reaches the title and this
                    // button only when its prompt's confirm button is pressed.
                    btbasket.setText("Is Basket " + basketno + " full ?");

                    dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                    dataSourceDeliveryboy.open();
                    data = new ArrayList<>();

                    movieList = new ArrayList<>();


                    // The basket button only asks for a new basket number. It does not reload the
                    // list, the basket size or the weight; the next add or remove does that.
                    btbasket.setOnClickListener(new View.OnClickListener() {
                        @Override

                        public void onClick(View view) {

                            dialog = new Dialog(mActivity);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setContentView(R.layout.dialoguepicker);
                            dialog.setCancelable(false);
                            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                            dialog.show();
                            dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
                            final Button confirmButton = (Button) dialog.findViewById(R.id.update_permanently1);
                            final EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                            EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                            TypefacedTextView setvendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                            TypefacedTextView seladdtext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                            ImageView circularview = (ImageView) dialog.findViewById(R.id.circularview_profile);
                            Button update_permanently = (Button) dialog.findViewById(R.id.update_permanently);
                            circularview.setVisibility(View.GONE);
                            ettotalamount.setVisibility(View.GONE);
                            seladdtext.setText("Enter Basket No.");
                            editText.setHint("Enter Basket No");
                            editText.setInputType(InputType.TYPE_CLASS_PHONE);
                            setvendor.setVisibility(View.GONE);
                            editText.requestFocus();
                            update_permanently.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            confirmButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                    dialog.dismiss();
                                    if (!editText.getText().toString().isEmpty()) {
                                        basketno = editText.getText().toString().trim();
                                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                        btbasket.setText("Is Basket " + basketno + " full ?");

                                    } else {
                                        Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });
                        }
                    });


                    // Each step builds and opens its own data source on the application context.
                    // open() is called again before every query because the empty-result branches
                    // close it.
                    dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                    dataSourceDeliveryboy.open();

                    finalDataUploaddto = new FinalDataUploaddto();
                    li = new ArrayList<>();
                    li.clear();
                    // Twenty or more rows in the current basket bring up the question whether it
                    // is full; 19 rows do not. An empty result closes the data source and shows
                    // nothing.
                    li = dataSourceDeliveryboy.selectpickerbagsize(basketno);
                    try {
                        if (li.isEmpty()) {


                            dataSourceDeliveryboy.close();
                            Log.d("Nodata1", "empty");


                        } else if (li != null && li.size() >= 20) {

                            // The full-basket question can be cancelled; cancelling only closes it
                            // and keeps the current basket number.
                            new SweetAlertDialog(PickingActivity.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("Are you sure?")
                                    .setContentText("Is Basket " + basketno + " is full?" )

                                    .setCancelText("No,cancel plz!")
                                    .setConfirmText("Yes!")
                                    .showCancelButton(true)
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.dismiss();
                                        }
                                    })
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            // Confirming changes no stored row. It only asks for
                                            // the basket number to use from now on, and every
                                            // later add goes into that number.
                                            sDialog.dismiss();
                                            dialog = new Dialog(mActivity);
                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            dialog.setContentView(R.layout.dialoguepicker);
                                            dialog.setCancelable(false);
                                            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                                            dialog.show();
                                            dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
                                            final Button confirmButton = (Button) dialog.findViewById(R.id.update_permanently1);
                                            final EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                            EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                                            TypefacedTextView setvendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                                            TypefacedTextView seladdtext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                            ImageView circularview = (ImageView) dialog.findViewById(R.id.circularview_profile);
                                            Button update_permanently = (Button) dialog.findViewById(R.id.update_permanently);
                                            circularview.setVisibility(View.GONE);
                                            ettotalamount.setVisibility(View.GONE);
                                            seladdtext.setText("Enter Basket No.");
                                            editText.setHint("Enter Basket No");
                                            editText.setInputType(InputType.TYPE_CLASS_PHONE);
                                            editText.requestFocus();
                                            setvendor.setVisibility(View.GONE);
                                            update_permanently.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            confirmButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                                    dialog.dismiss();
                                                    if (!editText.getText().toString().isEmpty()) {
                                                        basketno = editText.getText().toString().trim();
                                                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                                        btbasket.setText("Is Basket " + basketno + " full ?");

                                                    } else {
                                                        Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();
                                                    }

                                                }
                                            });


                                        }
                                    })
                                    .show();


                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // The weight is loaded after the size check and before the list query, so the
                    // title set in each option branch shows the new weight.
                    dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                    dataSourceDeliveryboy.open();

                    finalDataUploaddto = new FinalDataUploaddto();
                    wi = new ArrayList<>();
                    wi.clear();

                    wi = dataSourceDeliveryboy.selectpickerbagweight(basketno);

                    try {
                        if (wi.isEmpty()) {

                            // An empty weight result counts as an empty basket: weight is reset to
                            // 0.0 and the data source is closed.
                            weight = 0.0;
                            dataSourceDeliveryboy.close();
                            Log.d("Nodata1", "empty");

                        } else if (wi != null) {
                            // A null value or the text "null" sets weight to 0.0. A value that
                            // does not parse throws in parseDouble, and the catch below leaves
                            // weight and the title unchanged.
                            if (wi.get(0).getDiscountedmrp() != null && !"null".equals(wi.get(0).getDiscountedmrp())) {


                                // The first weight row's getDiscountedmrp is divided by 1000 for
                                // the "kg" label, so "2500" becomes 2.5 and the title reads
                                // "wt:2.5kg".
                                weight = (Double.parseDouble(wi.get(0).getDiscountedmrp())) / 1000;

                                toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                // The options menu is rebuilt after the weight changes here. The
                                // weight refreshes inside the click handlers only rewrite the
                                // title.
                                invalidateOptionsMenu();

                            } else {

                                weight = 0.0;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // option selects the list query. "subarea" and "society" are matched ignoring
                    // case; the other options must match exactly. When no option matches, ci keeps
                    // whatever it held before.
                    if (option.equalsIgnoreCase("subarea")) {

                        dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                        dataSourceDeliveryboy.open();
                        // The title is rewritten here with the weight just loaded, even when the
                        // weight query was empty and weight was reset to 0.0.
                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                        ci = new ArrayList<DeliveryBoydto>();
                        ci.clear();
                        // The int ids are passed as decimal strings through concatenation, so
                        // slotid 7 becomes "7".
                        ci = dataSourceDeliveryboy.selectProductBySubarea(slotid + "", centerid + "", subareaid);
                    } else if (option.equalsIgnoreCase("society")) {

                        dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                        dataSourceDeliveryboy.open();
                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                        ci = new ArrayList<DeliveryBoydto>();
                        ci.clear();
                        ci = dataSourceDeliveryboy.selectProductBySociety(slotid + "", centerid + "", subareaid, Societyid);
                    } else if (option.equals("block")) {
                        dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                        dataSourceDeliveryboy.open();
                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                        ci = new ArrayList<DeliveryBoydto>();
                        ci.clear();

                        ci = dataSourceDeliveryboy.selectProductByBlock(slotid + "", centerid + "", subareaid, Societyid, blockid);
                    } else if (option.equals("deliveryboy")) {

                        dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                        dataSourceDeliveryboy.open();
                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                        ci = new ArrayList<DeliveryBoydto>();
                        ci.clear();
                        ci = dataSourceDeliveryboy.selectProductByDeliveryBoy(slotid + "", centerid + "", deliveryboyid);
                    } else if (option.equals("deliveryboybyaddressid")) {

                        dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                        dataSourceDeliveryboy.open();
                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                        ci = new ArrayList<DeliveryBoydto>();
                        ci.clear();
                        // This option filters only by Societyid and deliveryboyid, without slot or
                        // center.
                        ci = dataSourceDeliveryboy.selectProductByDeliveryBoybyaddressid(Societyid + "", deliveryboyid);
                    } else if (option.equals("deliveryboybylist")) {
                        dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                        dataSourceDeliveryboy.open();
                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                        ci = new ArrayList<DeliveryBoydto>();
                        ci.clear();
                        // This option filters only by deliveryboyid.
                        ci = dataSourceDeliveryboy.selectProductByDeliveryBoybylist(deliveryboyid);


                    }

                    try {

                        // For an empty list, the empty view is shown, the RecyclerView is hidden,
                        // and the method returns before setAdapter. The adapter built in this
                        // branch is never attached.
                        if (ci.isEmpty()) {

                            mAdapter = new PickingAdapter(mActivity, ci, centerid + "", centername, option, new PickingAdapter.Listener() {
                                @Override
                                public void onDelete(DeliveryBoydto mySubscription) {
                                }

                                @Override
                                public void onlayoutClick(DeliveryBoydto mySubscription) {


                                }
                            });

                            // Only the empty view is visible after this; notifyDataSetChanged acts
                            // on an adapter that no RecyclerView holds.
                            emptyview1.setVisibility(View.VISIBLE);
                            lvMySubscription.setVisibility(View.GONE);
                            mAdapter.notifyDataSetChanged();
                            return;


                        } else if (ci != null) {
                            // The empty view is hidden here, but the RecyclerView is not made
                            // visible again in this method.
                            emptyview1.setVisibility(View.GONE);

                            mAdapter = new PickingAdapter(mActivity, ci, centerid + "", centername, option, new PickingAdapter.Listener() {
                                @Override
                                public void onDelete(DeliveryBoydto mySubscription) {


                                }

                                // The tapped row is final because the quantity dialog's confirm
                                // handler reads it later.
                                @Override
                                public void onlayoutClick(final DeliveryBoydto mySubscription) {

                                    // processflag marks a row that is already placed in a basket.
                                    // Tapping such a row removes it. Tapping any other row opens
                                    // the quantity dialog to add it.
                                    if (mySubscription.isProcessflag() == true) {

                                        // The data source is reopened here because the basket size
                                        // and weight queries close it when the basket has no rows.
                                        dataSourceDeliveryboy.open();

                                        if (option.equalsIgnoreCase("subarea")) {
                                            // The remove calls pass "0", "NA" and "0" in the same
                                            // positions where the add calls pass "-1", the time
                                            // and the basket number.
                                            if (dataSourceDeliveryboy.RemovetoSubareapicker(centerid + "", subareaid, mySubscription.getProductid() + "", "0", "NA", "0", slotid + "")) {
                                                Log.d("insert", "Database inserted");
                                                // succeed is a field holding "success" or "failed"
                                                // from the most recent database call. Each branch
                                                // sets it before reading it.
                                                succeed = "success";
                                            } else {
                                                succeed = "failed";
                                                Log.d("failed", "Database failed");
                                            }

                                            if (!succeed.equals("success")) {

                                                // This shows when the data source call returns
                                                // false. The row's flag and the list stay unchanged.
                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                            } else {

                                                Toast toast=Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                                // The larger toast text relies on the toast's
                                                // default view being a LinearLayout whose first
                                                // child is its TextView.
                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                v.setTextSize(25);
                                                toast.show();
                                                // Only the row object in ci is flipped before the
                                                // adapter is refreshed. The list is not queried
                                                // again.
                                                mySubscription.setProcessflag(false);

                                                mAdapter.notifyDataSetChanged();


                                            }


                                        } else if (option.equalsIgnoreCase("society")) {
                                            if (dataSourceDeliveryboy.RemovetoSocietypicker(centerid + "", subareaid, Societyid, mySubscription.getProductid() + "", "0", "NA", "0", slotid + "")) {
                                                Log.d("insert", "Database inserted");
                                                succeed = "success";
                                            } else {
                                                succeed = "failed";
                                                Log.d("failed", "Database failed");
                                            }

                                            if (!succeed.equals("success")) {

                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                            } else {
                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                v.setTextSize(25);
                                                toast.show();
                                                mySubscription.setProcessflag(false);
                                                mAdapter.notifyDataSetChanged();


                                            }
                                        } else if (option.equalsIgnoreCase("block")) {
                                            if (dataSourceDeliveryboy.RemovetoBlockpicker(centerid + "", subareaid, Societyid, blockid, mySubscription.getProductid() + "", "0", "NA", "0", slotid + "")) {
                                                Log.d("insert", "Database inserted");
                                                succeed = "success";
                                            } else {
                                                succeed = "failed";
                                                Log.d("failed", "Database failed");
                                            }

                                            if (!succeed.equals("success")) {

                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                            } else {
                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                v.setTextSize(25);
                                                toast.show();
                                                mySubscription.setProcessflag(false);
                                                mAdapter.notifyDataSetChanged();


                                            }

                                        } else if (option.equals("deliveryboy")) {
                                            if (dataSourceDeliveryboy.RemovetoDeliveryBoypicker(centerid + "", deliveryboyid, mySubscription.getProductid() + "", "0", "NA", "0", slotid + "")) {
                                                Log.d("insert", "Database inserted");
                                                succeed = "success";
                                            } else {
                                                succeed = "failed";
                                                Log.d("failed", "Database failed");
                                            }

                                            if (!succeed.equals("success")) {

                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                            } else {
                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                v.setTextSize(25);
                                                toast.show();
                                                mySubscription.setProcessflag(false);
                                                mAdapter.notifyDataSetChanged();


                                            }
                                        } else if (option.equals("deliveryboybyaddressid")) {
                                            // The byaddressid and bylist remove calls take no
                                            // center or slot, matching the list queries for those
                                            // options.
                                            if (dataSourceDeliveryboy.RemovetoDeliveryBoypickerbyaddressid(Societyid, deliveryboyid, mySubscription.getProductid() + "", "0", "NA", "0")) {
                                                Log.d("insert", "Database inserted");
                                                succeed = "success";
                                            } else {
                                                succeed = "failed";
                                                Log.d("failed", "Database failed");
                                            }

                                            if (!succeed.equals("success")) {

                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                            } else {
                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                v.setTextSize(25);
                                                toast.show();
                                                mySubscription.setProcessflag(false);
                                                mAdapter.notifyDataSetChanged();

                                            }
                                        } else if (option.equals("deliveryboybylist")) {
                                            if (dataSourceDeliveryboy.RemovetoDeliveryBoypickerbylist(deliveryboyid, mySubscription.getProductid() + "", "0", "NA", "0")) {
                                                Log.d("insert", "Database inserted");
                                                succeed = "success";
                                            } else {
                                                succeed = "failed";
                                                Log.d("failed", "Database failed");
                                            }

                                            if (!succeed.equals("success")) {

                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                            } else {
                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                v.setTextSize(25);
                                                toast.show();
                                                mySubscription.setProcessflag(false);
                                                mAdapter.notifyDataSetChanged();


                                            }
                                        }


                                        // After a removal, the basket size and weight are queried
                                        // again, so the full-basket question can come up again at
                                        // 20 rows.
                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                                        dataSourceDeliveryboy.open();

                                        finalDataUploaddto = new FinalDataUploaddto();
                                        li = new ArrayList<>();
                                        li.clear();
                                        li = dataSourceDeliveryboy.selectpickerbagsize(basketno);
                                        try {
                                            if (li.isEmpty()) {


                                                dataSourceDeliveryboy.close();
                                                Log.d("Nodata1", "empty");


                                            } else if (li != null && li.size() >= 20) {

                                                new SweetAlertDialog(PickingActivity.this, SweetAlertDialog.WARNING_TYPE)
                                                        .setTitleText("Are you sure?")
                                                        .setContentText("Is Basket " + basketno + " is full?" )

                                                        .setCancelText("No,cancel plz!")
                                                        .setConfirmText("Yes!")
                                                        .showCancelButton(true)
                                                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                            @Override
                                                            public void onClick(SweetAlertDialog sDialog) {
                                                                sDialog.dismiss();
                                                            }
                                                        })
                                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                            @Override
                                                            public void onClick(SweetAlertDialog sDialog) {
                                                                sDialog.dismiss();
                                                                dialog = new Dialog(mActivity);
                                                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                dialog.setContentView(R.layout.dialoguepicker);
                                                                dialog.setCancelable(false);
                                                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                                                                dialog.show();
                                                                dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
                                                                final Button confirmButton = (Button) dialog.findViewById(R.id.update_permanently1);
                                                                final EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                                                EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                                                                TypefacedTextView setvendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                                                                TypefacedTextView seladdtext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                                                ImageView circularview = (ImageView) dialog.findViewById(R.id.circularview_profile);
                                                                Button update_permanently = (Button) dialog.findViewById(R.id.update_permanently);
                                                                circularview.setVisibility(View.GONE);
                                                                ettotalamount.setVisibility(View.GONE);
                                                                seladdtext.setText("Enter Basket No.");
                                                                editText.setHint("Enter Basket No");
                                                                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                                                                editText.requestFocus();
                                                                setvendor.setVisibility(View.GONE);
                                                                update_permanently.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                confirmButton.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                                                        dialog.dismiss();
                                                                        if (!editText.getText().toString().isEmpty()) {
                                                                            basketno = editText.getText().toString().trim();
                                                                            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                                                            btbasket.setText("Is Basket " + basketno + " full ?");

                                                                        } else {
                                                                            Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();
                                                                        }

                                                                    }
                                                                });


                                                            }
                                                        })
                                                        .show();


                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                                        dataSourceDeliveryboy.open();

                                        finalDataUploaddto = new FinalDataUploaddto();
                                        wi = new ArrayList<>();
                                        wi.clear();

                                        wi = dataSourceDeliveryboy.selectpickerbagsize(basketno);

                                        try {
                                            if (wi.isEmpty()) {


                                                // Unlike the first load in onReceive, an empty
                                                // result here leaves weight at its previous value.
                                                dataSourceDeliveryboy.close();
                                                Log.d("Nodata1", "empty");

                                            } else if (wi != null) {
                                                if (wi.get(0).getDiscountedmrp() != null && !"null".equals(wi.get(0).getDiscountedmrp())) {


                                                    weight = (Double.parseDouble(wi.get(0).getDiscountedmrp())) / 1000;

                                                    toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");

                                                } else {

                                                    weight = 0.0;
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    } else {

                                        // The basket-number layout is reused for the quantity. The
                                        // basket field is hidden and the amount field is shown and
                                        // prefilled with the row's quantity.
                                        dialog = new Dialog(mActivity);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.setContentView(R.layout.dialoguepicker);
                                        dialog.setCancelable(false);
                                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                                        dialog.show();
                                        dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        Button confirmButton = (Button) dialog.findViewById(R.id.update_permanently1);
                                        EditText edit = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                        final EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                                        TypefacedTextView setvendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                                        TypefacedTextView seladdtext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                        ImageView circularview = (ImageView) dialog.findViewById(R.id.circularview_profile);
                                        Button update_permanently = (Button) dialog.findViewById(R.id.update_permanently);
                                        circularview.setVisibility(View.GONE);
                                        edit.setVisibility(View.GONE);
                                        seladdtext.setText("Enter Quantity");
                                        ettotalamount.setHint("Enter Number Of Quantity");
                                        float value = mySubscription.getLiter();
                                        // Whole quantities are shown without a decimal part and
                                        // others as the float prints. For example, 2.0 shows as
                                        // "2" and 1.5 shows as "1.5".
                                        ettotalamount.setText((value % 1 == 0) ? "" + (int) (value) : ""+mySubscription.getLiter());
                                        int length = ettotalamount.getText().length();
                                        // The cursor is placed after the prefilled text, so typing
                                        // extends it and backspace edits it.
                                        ettotalamount.setSelection(length);
                                        update_permanently.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                            }
                                        });
                                        ettotalamount.requestFocus();
                                        setvendor.setVisibility(View.GONE);
                                        confirmButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                                // The text is trimmed before parsing. The prefill
                                                // shows whole numbers without a decimal part, and
                                                // decimals are parsed as typed.
                                                Float num = Float.parseFloat(ettotalamount.getText().toString().trim());
                                                // Accepts an amount no larger than the row's
                                                // quantity. Zero, or anything above the row's
                                                // quantity, gets the snackbar at the end of this
                                                // handler and writes nothing.
                                                if (num <= mySubscription.getLiter() && num != 0) {

                                                    // Entering the row's full quantity places all of the
                                                    // product's entries with one call and no split. Any
                                                    // smaller amount goes through the entry-by-entry
                                                    // split below.
                                                    if (num == mySubscription.getLiter()) {

                                                        dataSourceDeliveryboy.open();

                                                        if (option.equalsIgnoreCase("subarea")) {
                                                            // Taking the full quantity marks the product with
                                                            // "-1", the current time and the current basket
                                                            // number.
                                                            if (dataSourceDeliveryboy.UpdatetoSubareapicker(centerid + "", subareaid, mySubscription.getProductid() + "", "-1", getTime(), basketno, slotid + "")) {
                                                                Log.d("insert", "Database inserted");
                                                                succeed = "success";
                                                            } else {
                                                                succeed = "failed";
                                                                Log.d("failed", "Database failed");
                                                            }

                                                            if (!succeed.equals("success")) {

                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                            } else {
                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                v.setTextSize(25);
                                                                toast.show();
                                                                mySubscription.setProcessflag(true);
                                                                mAdapter.notifyDataSetChanged();


                                                            }


                                                        } else if (option.equalsIgnoreCase("society")) {
                                                            if (dataSourceDeliveryboy.UpdatetoSocietypicker(centerid + "", subareaid, Societyid, mySubscription.getProductid() + "", "-1", getTime(), basketno, slotid + "")) {
                                                                Log.d("insert", "Database inserted");
                                                                succeed = "success";
                                                            } else {
                                                                succeed = "failed";
                                                                Log.d("failed", "Database failed");
                                                            }

                                                            if (!succeed.equals("success")) {

                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                            } else {
                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                v.setTextSize(25);
                                                                toast.show();
                                                                mySubscription.setProcessflag(true);
                                                                mAdapter.notifyDataSetChanged();


                                                            }
                                                        } else if (option.equalsIgnoreCase("block")) {
                                                            if (dataSourceDeliveryboy.UpdatetoBlockpicker(centerid + "", subareaid, Societyid, blockid, mySubscription.getProductid() + "", "-1", getTime(), basketno, slotid + "")) {
                                                                Log.d("insert", "Database inserted");
                                                                succeed = "success";
                                                            } else {
                                                                succeed = "failed";
                                                                Log.d("failed", "Database failed");
                                                            }

                                                            if (!succeed.equals("success")) {

                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                            } else {
                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                v.setTextSize(25);
                                                                toast.show();
                                                                mySubscription.setProcessflag(true);
                                                                mAdapter.notifyDataSetChanged();


                                                            }

                                                        } else if (option.equalsIgnoreCase("deliveryboy")) {
                                                            if (dataSourceDeliveryboy.UpdatetoDeliveryBoypicker(centerid + "", deliveryboyid, mySubscription.getProductid() + "", "-1", getTime(), basketno, slotid + "")) {
                                                                Log.d("insert", "Database inserted");
                                                                succeed = "success";
                                                            } else {
                                                                succeed = "failed";
                                                                Log.d("failed", "Database failed");
                                                            }

                                                            if (!succeed.equals("success")) {

                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                            } else {
                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                v.setTextSize(25);
                                                                toast.show();
                                                                mySubscription.setProcessflag(true);
                                                                mAdapter.notifyDataSetChanged();


                                                            }
                                                        } else if (option.equalsIgnoreCase("deliveryboybyaddressid")) {
                                                            if (dataSourceDeliveryboy.UpdatetoDeliveryBoypickerbyaddressid(Societyid, deliveryboyid, mySubscription.getProductid() + "", "-1", getTime(), basketno)) {
                                                                Log.d("insert", "Database inserted");
                                                                succeed = "success";
                                                            } else {
                                                                succeed = "failed";
                                                                Log.d("failed", "Database failed");
                                                            }

                                                            if (!succeed.equals("success")) {

                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                            } else {
                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                v.setTextSize(25);
                                                                toast.show();
                                                                mySubscription.setProcessflag(true);
                                                                mAdapter.notifyDataSetChanged();


                                                            }
                                                        } else if (option.equalsIgnoreCase("deliveryboybylist")) {
                                                            if (dataSourceDeliveryboy.UpdatetoDeliveryBoypickerbylist(deliveryboyid, mySubscription.getProductid() + "", "-1", getTime(), basketno)) {
                                                                Log.d("insert", "Database inserted");
                                                                succeed = "success";
                                                            } else {
                                                                succeed = "failed";
                                                                Log.d("failed", "Database failed");
                                                            }

                                                            if (!succeed.equals("success")) {

                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                            } else {
                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                v.setTextSize(25);
                                                                toast.show();
                                                                mySubscription.setProcessflag(true);
                                                                mAdapter.notifyDataSetChanged();


                                                            }
                                                        }


                                                    } else {
                                                        // Spread the entered quantity over the pending entries in order; once it
                                                        // is used up, the remaining entries go to basket 0.
                                                        if (option.equalsIgnoreCase("subarea")) {

                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                            dataSourceDeliveryboy.open();

                                                            mi = new ArrayList<>();
                                                            mi.clear();

                                                            // Loads the separate pending entries of the tapped
                                                            // product for this slot, subarea and center. The
                                                            // split walks them in the order this query returns
                                                            // them.
                                                            mi = dataSourceDeliveryboy.selectallPickingquantitysubarea(slotid + "", subareaid, mySubscription.getProductid() + "", centerid + "");
                                                            if (!mi.isEmpty()) {

                                                                if (mi != null) {
                                                                    for (int i = 0; i < mi.size(); i++) {
                                                                        // An entry that fits in what is left of the entered
                                                                        // quantity goes wholly into the current basket with
                                                                        // "-1". For example, with 4 entered and entries of
                                                                        // 2, 2 and 3, the first two fit (4 → 2 → 0) and the
                                                                        // third goes to basket "0" below. With 5 entered,
                                                                        // the first two fit (5 → 3 → 1), and the third (3 >
                                                                        // 1) is stored with the remainder "1.0" in the
                                                                        // current basket.
                                                                        if (mi.get(i).getLiter() <= num) {


                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            // The tapped row's product id is the same for every
                                                                            // entry, so getMainstatus is the only argument that
                                                                            // differs from one entry's update to the next.
                                                                            if (dataSourceDeliveryboy.UpdatetoSubareapicker1(centerid + "", subareaid, mySubscription.getProductid() + "", "-1", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";
                                                                            } else {
                                                                                succeed = "failed";
                                                                                Log.d("failed", "Database failed");
                                                                            }

                                                                            if (!succeed.equals("success")) {

                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                            } else {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();
                                                                                mySubscription.setProcessflag(true);
                                                                                mAdapter.notifyDataSetChanged();


                                                                            }


                                                                        } else {
                                                                            // num is exactly 0 only when the earlier entries
                                                                            // used up the entered quantity with nothing left
                                                                            // over. Each entry still pending then gets "0" and
                                                                            // basket "0" instead of the current basket.
                                                                            if (num == 0) {
                                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                                dataSourceDeliveryboy.open();

                                                                                // Entries past the used-up quantity are written with
                                                                                // "0" in place of "-1" and basket "0". The toast
                                                                                // reports basket 0.
                                                                                if (dataSourceDeliveryboy.UpdatetoSubareapicker1(centerid + "", subareaid, mySubscription.getProductid() + "", "0", getTime(), "0", slotid + "", mi.get(i).getMainstatus())) {
                                                                                    Log.d("insert", "Database inserted");
                                                                                    succeed = "success";
                                                                                } else {
                                                                                    succeed = "failed";
                                                                                    Log.d("failed", "Database failed");
                                                                                }

                                                                                if (!succeed.equals("success")) {

                                                                                    mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                                } else {
                                                                                    // A row whose remaining entries all went to basket 0
                                                                                    // is still flagged as processed.
                                                                                    Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                                    TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                    v.setTextSize(25);
                                                                                    toast.show();
                                                                                    mySubscription.setProcessflag(true);
                                                                                    mAdapter.notifyDataSetChanged();


                                                                                }
                                                                                // continue skips the subtraction at the end of the
                                                                                // loop body, so num stays at 0 and every later entry
                                                                                // also goes to basket "0".
                                                                                continue;
                                                                            } else {

                                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                                dataSourceDeliveryboy.open();

                                                                                // num + "" formats the Float with a decimal point,
                                                                                // so a remainder of 1 is stored as "1.0".
                                                                                if (dataSourceDeliveryboy.UpdatetoSubareapicker1(centerid + "", subareaid, mySubscription.getProductid() + "", num + "", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                                    Log.d("insert", "Database inserted");
                                                                                    succeed = "success";
                                                                                } else {
                                                                                    succeed = "failed";
                                                                                    Log.d("failed", "Database failed");
                                                                                }

                                                                                if (!succeed.equals("success")) {

                                                                                    mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                                } else {
                                                                                    // A partial entry keeps its leftover amount and is
                                                                                    // placed in the current basket. The toast says
                                                                                    // "partial".
                                                                                    Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial " + basketno, Toast.LENGTH_SHORT);
                                                                                    TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                    v.setTextSize(25);
                                                                                    toast.show();
                                                                                    mySubscription.setProcessflag(true);
                                                                                    mAdapter.notifyDataSetChanged();


                                                                                }
                                                                            }

                                                                        }
                                                                        // Runs after a full or partial entry; the basket "0"
                                                                        // branch skips it with continue.
                                                                        num = num - mi.get(i).getLiter();
                                                                    }
                                                                }
                                                            } else {
                                                                Log.d("emptydata", "Emptydata");
                                                            }

                                                        } else if (option.equalsIgnoreCase("society")) {
                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                            dataSourceDeliveryboy.open();

                                                            mi = new ArrayList<>();
                                                            mi.clear();

                                                            // This is the same split as for subarea, keyed by
                                                            // slot, subarea, product, center and society. The
                                                            // per-entry updates here take the product id from
                                                            // each entry rather than from the tapped row.
                                                            mi = dataSourceDeliveryboy.selectallPickingquantitysociety(slotid + "", subareaid, mySubscription.getProductid() + "", centerid + "", Societyid);

                                                            if (!mi.isEmpty()) {
                                                                if (mi != null) {
                                                                    for (int i = 0; i < mi.size(); i++) {
                                                                        if (mi.get(i).getLiter() <= num) {


                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoSocietypicker1(centerid + "", subareaid, Societyid, mySubscription.getProductid() + "", "-1", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";
                                                                            } else {
                                                                                succeed = "failed";
                                                                                Log.d("failed", "Database failed");
                                                                            }

                                                                            if (!succeed.equals("success")) {

                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                            } else {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();
                                                                                mySubscription.setProcessflag(true);
                                                                                mAdapter.notifyDataSetChanged();


                                                                            }


                                                                        } else {
                                                                            if (num == 0) {
                                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                                dataSourceDeliveryboy.open();

                                                                                // With basket "0", the "0" written here stands in
                                                                                // for the "-1" of a full entry.
                                                                                if (dataSourceDeliveryboy.UpdatetoSocietypicker1(centerid + "", subareaid, Societyid, mi.get(i).getProductid() + "", "0", getTime(), "0", slotid + "", mi.get(i).getMainstatus())) {
                                                                                    Log.d("insert", "Database inserted");
                                                                                    succeed = "success";
                                                                                } else {
                                                                                    succeed = "failed";
                                                                                    Log.d("failed", "Database failed");
                                                                                }

                                                                                if (!succeed.equals("success")) {

                                                                                    mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                                } else {
                                                                                    Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                                    TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                    v.setTextSize(25);
                                                                                    toast.show();
                                                                                    mySubscription.setProcessflag(true);
                                                                                    mAdapter.notifyDataSetChanged();


                                                                                }
                                                                                continue;
                                                                            } else {

                                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                                dataSourceDeliveryboy.open();

                                                                                if (dataSourceDeliveryboy.UpdatetoSocietypicker1(centerid + "", subareaid, Societyid, mi.get(i).getProductid() + "", num + "", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                                    Log.d("insert", "Database inserted");
                                                                                    succeed = "success";
                                                                                } else {
                                                                                    succeed = "failed";
                                                                                    Log.d("failed", "Database failed");
                                                                                }

                                                                                if (!succeed.equals("success")) {

                                                                                    mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                                } else {
                                                                                    Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial" + basketno, Toast.LENGTH_SHORT);
                                                                                    TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                    v.setTextSize(25);
                                                                                    toast.show();
                                                                                    mySubscription.setProcessflag(true);
                                                                                    mAdapter.notifyDataSetChanged();


                                                                                }
                                                                            }

                                                                        }
                                                                        num = num - mi.get(i).getLiter();
                                                                    }
                                                                }
                                                            } else {
                                                                Log.d("emptydata", "Emptydata");
                                                            }
                                                        } else if (option.equalsIgnoreCase("block")) {
                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                            dataSourceDeliveryboy.open();

                                                            mi = new ArrayList<>();
                                                            mi.clear();

                                                            // This is the same split as for subarea, keyed by
                                                            // slot, subarea, product, center, society and block.
                                                            // The product id comes from each entry.
                                                            mi = dataSourceDeliveryboy.selectallPickingquantityblock(slotid + "", subareaid, mySubscription.getProductid() + "", centerid + "", Societyid, blockid);
                                                            if (!mi.isEmpty()) {

                                                                if (mi != null) {
                                                                    for (int i = 0; i < mi.size(); i++) {
                                                                        if (mi.get(i).getLiter() <= num) {


                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoBlockpicker1(centerid + "", subareaid, Societyid, blockid, mi.get(i).getProductid() + "", "-1", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";
                                                                            } else {
                                                                                succeed = "failed";
                                                                                Log.d("failed", "Database failed");
                                                                            }

                                                                            if (!succeed.equals("success")) {

                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                            } else {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();
                                                                                mySubscription.setProcessflag(true);
                                                                                mAdapter.notifyDataSetChanged();


                                                                            }


                                                                        } else {
                                                                            if (num == 0) {
                                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                                dataSourceDeliveryboy.open();

                                                                                if (dataSourceDeliveryboy.UpdatetoBlockpicker1(centerid + "", subareaid, Societyid, blockid, mi.get(i).getProductid() + "", "0", getTime(), "0", slotid + "", mi.get(i).getMainstatus())) {
                                                                                    Log.d("insert", "Database inserted");
                                                                                    succeed = "success";
                                                                                } else {
                                                                                    succeed = "failed";
                                                                                    Log.d("failed", "Database failed");
                                                                                }

                                                                                if (!succeed.equals("success")) {

                                                                                    mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                                } else {
                                                                                    Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                                    TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                    v.setTextSize(25);
                                                                                    toast.show();
                                                                                    mySubscription.setProcessflag(true);
                                                                                    mAdapter.notifyDataSetChanged();


                                                                                }
                                                                                continue;
                                                                            } else {

                                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                                dataSourceDeliveryboy.open();

                                                                                if (dataSourceDeliveryboy.UpdatetoBlockpicker1(centerid + "", subareaid, Societyid, blockid, mi.get(i).getProductid() + "", num + "", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                                    Log.d("insert", "Database inserted");
                                                                                    succeed = "success";
                                                                                } else {
                                                                                    succeed = "failed";
                                                                                    Log.d("failed", "Database failed");
                                                                                }

                                                                                if (!succeed.equals("success")) {

                                                                                    mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                                } else {
                                                                                    Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial" + basketno, Toast.LENGTH_SHORT);
                                                                                    TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                    v.setTextSize(25);
                                                                                    toast.show();
                                                                                    mySubscription.setProcessflag(true);
                                                                                    mAdapter.notifyDataSetChanged();


                                                                                }
                                                                            }

                                                                        }
                                                                        num = num - mi.get(i).getLiter();
                                                                    }
                                                                }
                                                            } else {
                                                                Log.d("emptydata", "Emptydata");
                                                            }


                                                        } else if (option.equalsIgnoreCase("deliveryboy")) {
                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                            dataSourceDeliveryboy.open();

                                                            mi = new ArrayList<>();
                                                            mi.clear();

                                                            // This is the same split as for subarea, keyed by
                                                            // slot, delivery boy, product and center. The
                                                            // product id comes from the tapped row.
                                                            mi = dataSourceDeliveryboy.selectallPickingquantitydeliveryboy(slotid + "", deliveryboyid, mySubscription.getProductid() + "", centerid + "");
                                                            if (!mi.isEmpty()) {
                                                                if (mi != null) {
                                                                    for (int i = 0; i < mi.size(); i++) {
                                                                        if (mi.get(i).getLiter() <= num) {


                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapicker1(centerid + "", deliveryboyid, mySubscription.getProductid() + "", "-1", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";
                                                                            } else {
                                                                                succeed = "failed";
                                                                                Log.d("failed", "Database failed");
                                                                            }

                                                                            if (!succeed.equals("success")) {

                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                            } else {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();
                                                                                mySubscription.setProcessflag(true);
                                                                                mAdapter.notifyDataSetChanged();


                                                                            }


                                                                        } else {
                                                                            if (num == 0) {
                                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                                dataSourceDeliveryboy.open();

                                                                                if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapicker1(centerid + "", deliveryboyid, mySubscription.getProductid() + "", "0", getTime(), "0", slotid + "", mi.get(i).getMainstatus())) {
                                                                                    Log.d("insert", "Database inserted");
                                                                                    succeed = "success";
                                                                                } else {
                                                                                    succeed = "failed";
                                                                                    Log.d("failed", "Database failed");
                                                                                }

                                                                                if (!succeed.equals("success")) {

                                                                                    mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                                } else {
                                                                                    Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                                    TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                    v.setTextSize(25);
                                                                                    toast.show();
                                                                                    mySubscription.setProcessflag(true);
                                                                                    mAdapter.notifyDataSetChanged();


                                                                                }
                                                                                continue;
                                                                            } else {

                                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                                dataSourceDeliveryboy.open();

                                                                                if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapicker1(centerid + "", deliveryboyid, mySubscription.getProductid() + "", num + "", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                                    Log.d("insert", "Database inserted");
                                                                                    succeed = "success";
                                                                                } else {
                                                                                    succeed = "failed";
                                                                                    Log.d("failed", "Database failed");
                                                                                }

                                                                                if (!succeed.equals("success")) {

                                                                                    mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                                } else {
                                                                                    Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial " + basketno, Toast.LENGTH_SHORT);
                                                                                    TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                    v.setTextSize(25);
                                                                                    toast.show();
                                                                                    mySubscription.setProcessflag(true);
                                                                                    mAdapter.notifyDataSetChanged();


                                                                                }
                                                                            }

                                                                        }
                                                                        num = num - mi.get(i).getLiter();
                                                                    }
                                                                }
                                                            } else {
                                                                Log.d("emptydata", "Emptydata");
                                                            }

                                                        } else if (option.equalsIgnoreCase("deliveryboybyaddressid")) {
                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                            dataSourceDeliveryboy.open();

                                                            mi = new ArrayList<>();
                                                            mi.clear();

                                                            // This is the same split as for subarea, keyed by
                                                            // society, delivery boy and product, without slot or
                                                            // center.
                                                            mi = dataSourceDeliveryboy.selectallPickingquantitydeliveryboybyaddressid(Societyid, deliveryboyid, mySubscription.getProductid() + "");
                                                            if (!mi.isEmpty()) {
                                                                if (mi != null) {
                                                                    for (int i = 0; i < mi.size(); i++) {
                                                                        if (mi.get(i).getLiter() <= num) {


                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbyaddressid1(Societyid, deliveryboyid, mySubscription.getProductid() + "", "-1", getTime(), basketno, mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";
                                                                            } else {
                                                                                succeed = "failed";
                                                                                Log.d("failed", "Database failed");
                                                                            }

                                                                            if (!succeed.equals("success")) {

                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                            } else {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();
                                                                                mySubscription.setProcessflag(true);
                                                                                mAdapter.notifyDataSetChanged();


                                                                            }


                                                                        } else {
                                                                            if (num == 0) {
                                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                                dataSourceDeliveryboy.open();

                                                                                if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbyaddressid1(Societyid, deliveryboyid, mySubscription.getProductid() + "", "0", getTime(), "0", mi.get(i).getMainstatus())) {
                                                                                    Log.d("insert", "Database inserted");
                                                                                    succeed = "success";
                                                                                } else {
                                                                                    succeed = "failed";
                                                                                    Log.d("failed", "Database failed");
                                                                                }

                                                                                if (!succeed.equals("success")) {

                                                                                    mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                                } else {
                                                                                    Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                                    TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                    v.setTextSize(25);
                                                                                    toast.show();
                                                                                    mySubscription.setProcessflag(true);
                                                                                    mAdapter.notifyDataSetChanged();


                                                                                }
                                                                                continue;
                                                                            } else {

                                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                                dataSourceDeliveryboy.open();

                                                                                if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbyaddressid1(Societyid, deliveryboyid, mySubscription.getProductid() + "", num + "", getTime(), basketno, mi.get(i).getMainstatus())) {
                                                                                    Log.d("insert", "Database inserted");
                                                                                    succeed = "success";
                                                                                } else {
                                                                                    succeed = "failed";
                                                                                    Log.d("failed", "Database failed");
                                                                                }

                                                                                if (!succeed.equals("success")) {

                                                                                    mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                                } else {
                                                                                    Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial " + basketno, Toast.LENGTH_SHORT);
                                                                                    TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                    v.setTextSize(25);
                                                                                    toast.show();
                                                                                    mySubscription.setProcessflag(true);
                                                                                    mAdapter.notifyDataSetChanged();


                                                                                }
                                                                            }

                                                                        }
                                                                        num = num - mi.get(i).getLiter();
                                                                    }
                                                                }
                                                            } else {


                                                                Log.d("emptydata", "Emptydata");
                                                            }

                                                        } else if (option.equalsIgnoreCase("deliveryboybylist")) {
                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                            dataSourceDeliveryboy.open();

                                                            mi = new ArrayList<>();
                                                            mi.clear();

                                                            // This is the same split as for subarea, keyed only
                                                            // by delivery boy and product.
                                                            mi = dataSourceDeliveryboy.selectallPickingquantitydeliveryboybylist(deliveryboyid, mySubscription.getProductid() + "");
                                                            if (!mi.isEmpty()) {
                                                                if (mi != null) {
                                                                    for (int i = 0; i < mi.size(); i++) {
                                                                        if (mi.get(i).getLiter() <= num) {


                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbylist1(deliveryboyid, mySubscription.getProductid() + "", "-1", getTime(), basketno, mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";
                                                                            } else {
                                                                                succeed = "failed";
                                                                                Log.d("failed", "Database failed");
                                                                            }

                                                                            // The outcome check is written in the opposite order
                                                                            // from the other options, but the toast, flag and
                                                                            // snackbar results are the same.
                                                                            if (succeed.equals("success")) {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();
                                                                                mySubscription.setProcessflag(true);
                                                                                mAdapter.notifyDataSetChanged();


                                                                            } else {


                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                            }


                                                                        } else {
                                                                            if (num == 0) {
                                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                                dataSourceDeliveryboy.open();

                                                                                if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbylist1(deliveryboyid, mySubscription.getProductid() + "", "0", getTime(), "0", mi.get(i).getMainstatus())) {
                                                                                    Log.d("insert", "Database inserted");
                                                                                    succeed = "success";
                                                                                } else {
                                                                                    succeed = "failed";
                                                                                    Log.d("failed", "Database failed");
                                                                                }

                                                                                if (succeed.equals("success")) {
                                                                                    Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                                    TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                    v.setTextSize(25);
                                                                                    toast.show();
                                                                                    mySubscription.setProcessflag(true);
                                                                                    mAdapter.notifyDataSetChanged();


                                                                                } else {


                                                                                    mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                                }
                                                                                continue;

                                                                            } else {

                                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                                dataSourceDeliveryboy.open();

                                                                                if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbylist1(deliveryboyid, mySubscription.getProductid() + "", num + "", getTime(), basketno, mi.get(i).getMainstatus())) {
                                                                                    Log.d("insert", "Database inserted");
                                                                                    succeed = "success";
                                                                                } else {
                                                                                    succeed = "failed";
                                                                                    Log.d("failed", "Database failed");
                                                                                }

                                                                                if (succeed.equals("success")) {
                                                                                    Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial " + basketno, Toast.LENGTH_SHORT);
                                                                                    TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                    v.setTextSize(25);
                                                                                    toast.show();
                                                                                    mySubscription.setProcessflag(true);
                                                                                    mAdapter.notifyDataSetChanged();


                                                                                } else {


                                                                                    mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                                }


                                                                            }

                                                                        }
                                                                        num = num - mi.get(i).getLiter();
                                                                    }
                                                                }
                                                            } else {
                                                                Log.d("emptydata", "Emptydata");
                                                            }

                                                        }
                                                    }
                                                    // After any add, full or split, the basket size is
                                                    // queried again. Reaching 20 rows asks whether the
                                                    // basket is full and, if so, asks for the next
                                                    // basket number.
                                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                                                    dataSourceDeliveryboy.open();

                                                    finalDataUploaddto = new FinalDataUploaddto();
                                                    li = new ArrayList<>();
                                                    li.clear();
                                                    li = dataSourceDeliveryboy.selectpickerbagsize(basketno);
                                                    try {
                                                        if (li.isEmpty()) {


                                                            dataSourceDeliveryboy.close();
                                                            Log.d("Nodata1", "empty");


                                                        } else if (li != null && li.size() >= 20) {

                                                            new SweetAlertDialog(PickingActivity.this, SweetAlertDialog.WARNING_TYPE)
                                                                    .setTitleText("Are you sure?")
                                                                    .setContentText("Is Basket " + basketno + " is full?")

                                                                    .setCancelText("No,cancel plz!")
                                                                    .setConfirmText("Yes!")
                                                                    .showCancelButton(true)
                                                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                                        @Override
                                                                        public void onClick(SweetAlertDialog sDialog) {
                                                                            sDialog.dismiss();
                                                                        }
                                                                    })
                                                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                                        @Override
                                                                        public void onClick(SweetAlertDialog sDialog) {
                                                                            sDialog.dismiss();
                                                                            dialog = new Dialog(mActivity);
                                                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                            dialog.setContentView(R.layout.dialoguepicker);
                                                                            dialog.setCancelable(false);
                                                                            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                                                                            dialog.show();
                                                                            dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
                                                                            final Button confirmButton = (Button) dialog.findViewById(R.id.update_permanently1);
                                                                            final EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                                                            EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                                                                            TypefacedTextView setvendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                                                                            TypefacedTextView seladdtext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                                                            ImageView circularview = (ImageView) dialog.findViewById(R.id.circularview_profile);
                                                                            Button update_permanently = (Button) dialog.findViewById(R.id.update_permanently);
                                                                            circularview.setVisibility(View.GONE);
                                                                            ettotalamount.setVisibility(View.GONE);
                                                                            seladdtext.setText("Enter Basket No.");
                                                                            editText.setHint("Enter Basket No");
                                                                            editText.setInputType(InputType.TYPE_CLASS_PHONE);
                                                                            setvendor.setVisibility(View.GONE);
                                                                            editText.requestFocus();
                                                                            update_permanently.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View view) {
                                                                                    dialog.dismiss();
                                                                                }
                                                                            });
                                                                            confirmButton.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View view) {
                                                                                    EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                                                                    dialog.dismiss();
                                                                                    if (!editText.getText().toString().isEmpty()) {
                                                                                        basketno = editText.getText().toString().trim();
                                                                                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                                                                        btbasket.setText("Is Basket " + basketno + " full ?");

                                                                                    } else {
                                                                                        Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();
                                                                                    }

                                                                                }
                                                                            });


                                                                        }
                                                                    })
                                                                    .show();


                                                        }

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                                                    dataSourceDeliveryboy.open();

                                                    finalDataUploaddto = new FinalDataUploaddto();
                                                    wi = new ArrayList<>();
                                                    wi.clear();

                                                    wi = dataSourceDeliveryboy.selectpickerbagweight(basketno);


                                                    try {
                                                        if (wi.isEmpty()) {


                                                            dataSourceDeliveryboy.close();
                                                            Log.d("Nodata1", "empty");

                                                        } else if (wi != null) {

                                                            // This refresh has no null or "null" check. A value
                                                            // that does not parse is caught here, weight keeps
                                                            // its previous value, and the title is still
                                                            // rewritten with that value.
                                                            try {
                                                                weight = (Double.parseDouble(wi.get(0).getDiscountedmrp())) / 1000;
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }

                                                            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");

                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                } else {
                                                    // This snackbar is anchored on parentView. The
                                                    // database-failure snackbars use the view found by
                                                    // R.id.name_edittext.
                                                    mApp.showSnackBar(parentView, "Quantity should be less than or equal to given quantity");


                                                }


                                            }
                                        });


                                    }

                                }
                            });
                        }

                        // Reached only when ci has rows. The new adapter replaces any earlier one
                        // on the RecyclerView.
                        lvMySubscription.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                        // The progress dialog is closed here on the list path. The empty-list path
                        // returns earlier, after the progress dialog was already dismissed when
                        // basketno was checked.
                        bar.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }
}
