/*
 * Drives one delivery slot's sync screen. It reads the slot id, slot name and mobile from the
 * launching intent, titles the toolbar, and wires buttons that open the basket list, the count
 * screen and the per-society delivery screens. A sync runs MyAsyncTasks, which shows a progress
 * dialog and first uploads locally pending delivery rows through Submitdataproducts. Each
 * successful upload re-reads the pending rows and repeats until none remain; only then does
 * GetTopupDeliveryboydata fetch the slot's orders, empty the image folder and local table, start
 * product image downloads and insert one row per order. The dialog, pending list, upload DTO and
 * data source are fields shared and reassigned across these callbacks.
 */
package com.example.root.raincansellerapp.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.Fragments.DashboardFragment;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity;
import com.example.root.raincansellerapp.adapter.TopupSlotAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.deliveryseperation.AllDeliverySocietyActivity;
import com.example.root.raincansellerapp.deliveryseperation.model.CeeOrdersResponseDto;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.NotificationDto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.ServerDate;
import com.example.root.raincansellerapp.dto.TopupDto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.helper.PermissionsHelper;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.decimal4j.util.DoubleRounder;
import org.json.JSONObject;

/**
 * Screen state lives in fields rather than locals because the API callbacks, the background insert
 * thread and the click handlers of dialogs all read and replace the same objects, notably idslot,
 * mobile, pdialogue, pendingDeliveries and finalDataUploaddto.
 */
public class TopupStartActivity extends BaseActivity {
    static int serverDay;
    static String serverHourShow;
    static int serverMonth;
    static int serverYear;
    /**
     * Order matters: onRequestPermissionsResult reads grantResults[0], [1] and [2] as read
     * storage, write storage and camera, matching this array, which is also exactly what request
     * code 1 asks for.
     */
    private static String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
    };
    /**
     * Mobile number from the launching intent, possibly null; MyAsyncTasks and the upload success
     * handler then fall back to the logged-in user's mobile.
     */
    String mobile;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private Activity mActivity;
    private UserDTO mUser;
    @BindView(R.id.btuploaddata)
    Button btcount;
    @BindView(R.id.bttopupdeliverystart)
    Button bttopupstart;
    @BindView(R.id.btopupsyncdata)
    Button bttopupsync;
    Intent intent;
    private App mApp;
    private RecyclerView recyclerView;
    private TopupSlotAdapter mAdapter;
    private Bundle bundle;
    private Bundle bundle1;
    private Calendar mDateToValidate;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private Handler handler = new Handler();
    /**
     * Created by MyAsyncTasks.onPreExecute and dismissed by the upload and fetch callbacks;
     * GetTopupDeliveryboydata's failure handler calls dismiss on it first thing, so a MyAsyncTasks
     * must have run before that request completes.
     */
    ProgressDialog pdialogue;
    private TopupDto topupDto;
    private ListPopupWindow popupWindow;
    private int year;
    private int month;
    private int dayOfMonth;
    /**
     * succeed holds "success" or "failed" from the most recent database write; the insert loop and
     * the upload success handler both overwrite it.
     */
    String slotname, succeed, text1, text2, slot_id, cllgname, signconfirm;
    ArrayAdapter<String> adapter;
    Context context;
    String error;
    String degree, dipl, suceed;
    ArrayList<String> data, data2, data3;
    ArrayList<TopupDto> topupList;
    ArrayList<NotificationDto> yesterdayNotifications;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    Dialog dialog;
    Calendar startCalendar;
    SimpleDateFormat simpleDateFormat;
    /**
     * list holds the fetched orders the insert thread walks; ceeStartList holds the rows matched
     * by the server date in getServerDate before they are deleted.
     */
    ArrayList<DeliveryBoydto> list, yesterdaylist, ceeStartList;
    JSONObject jsonObject;
    ArrayAdapter arrayAdapter;
    Date dateOne, dateTwo, startDate;
    /**
     * Rows read from the local store that await upload; reassigned at every sync step and handed
     * to Submitdataproducts, whose success handler clears this same list before reading it again.
     */
    ArrayList<DeliveryBoydto> pendingDeliveries;
    /**
     * Upload payload filled by Submitdataproducts, which writes into this field rather than
     * creating its own, so every caller assigns a fresh instance first.
     */
    FinalDataUploaddto finalDataUploaddto;
    ProductDTO productDTO;
    /**
     * Numeric slot id parsed from the "slotid" extra; it stays 0 when the extra is absent, and it
     * decides both which count layout shows and which delivery screen Start opens.
     */
    int idslot;
    @BindView(R.id.nonmilk_count_layout)
    RelativeLayout nonmilkCountLayout;
    @BindView(R.id.all_count_layout)
    RelativeLayout allCountLayout;
    @BindView(R.id.bt_all_count)
    Button btAllCount;

    List<DeliveryBoydto> movieList;
    private Context loCont;
    MySubscription MySubscription;
    @BindView(R.id.deliverycount_img)
    ImageView imgDeliveryCount;

    @BindView(R.id.btbasket)
    Button btbasket;

    /**
     * Checked before the denial warning in onRequestPermissionsResult; the warning can show only
     * while this is false.
     */
    public boolean mPermissionRationaleDialogShown = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topup_start);
        mActivity = this;
        // Views are bound after setContentView so the annotated fields resolve against this
        // layout; the toolbar calls just below depend on that binding.
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        // The default title is hidden because toolbarTitle shows the slot name, or "Topup
        // Delivery" when no name was passed.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mUser = mApp.getPreferences().getUser();

        Intent intent = getIntent();
        // slot_id is kept as the raw string and re-parsed where a number is needed; it is also
        // forwarded unchanged to the basket and count screens.
        slot_id = intent.getStringExtra("slotid");

        slotname = intent.getStringExtra("slots");
        mobile = intent.getStringExtra("mobile");
        signconfirm = intent.getStringExtra("signconfirm");
        if (slotname != null) {
            toolbarTitle.setText(slotname);
        } else
            toolbarTitle.setText("Topup Delivery");

        if (slot_id != null) {
            // Integer.parseInt throws NumberFormatException for a non-numeric extra, which would
            // stop onCreate at this point.
            idslot = Integer.parseInt(slot_id);
            Log.d("slot id", "" + idslot);

            // Slot 1 shows the non-milk count layout and hides the all-count one; any other slot,
            // for example 2, gets the reverse. With no slot extra neither visibility is changed,
            // so the layout's own defaults apply.
            if (idslot == 1) {
                allCountLayout.setVisibility(View.GONE);
                nonmilkCountLayout.setVisibility(View.VISIBLE);
            } else {
                allCountLayout.setVisibility(View.VISIBLE);
                nonmilkCountLayout.setVisibility(View.GONE);
            }
        }


        // The null check comes first so equalsIgnoreCase is never called on a null static; when
        // the dashboard's menu value is "deliveryboyall" in any case, the count icon is swapped.
        if ((DashboardFragment.menu != null) && DashboardFragment.menu.equalsIgnoreCase("deliveryboyall")) {
            imgDeliveryCount.setImageDrawable(getResources().getDrawable(R.drawable.centercount));
        }

        btbasket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The basket screen receives only the slot id string, which may be null.
                Intent intent = new Intent(TopupStartActivity.this, BasketListActivity.class);
                intent.putExtra("slotid",slot_id);
                startActivity(intent);

            }
        });

        btcount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // Every branch opens StoremanagertotalActivity with identify "nonmilkcount" and
                // the slot id, so the slot name does not change where this button leads; note
                // "Tender Coconut " is compared with its trailing space.
                if (slotname != null && slotname.equalsIgnoreCase("Tender Coconut ")) {
                    intent = new Intent(TopupStartActivity.this, StoremanagertotalActivity.class);
                } else if (slotname != null && slotname.equalsIgnoreCase("Table Eggs")) {
                    intent = new Intent(TopupStartActivity.this, StoremanagertotalActivity.class);

                } else {
                    intent = new Intent(TopupStartActivity.this, StoremanagertotalActivity.class);

                }
                intent.putExtra("identify", "nonmilkcount");
                intent.putExtra("slotid", slot_id);
                startActivity(intent);
            }
        });
        btAllCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // Same target and extras as the non-milk count button; this button sits in the
                // layout shown for slots other than 1.
                if (slotname != null && slotname.equalsIgnoreCase("Tender Coconut ")) {
                    intent = new Intent(TopupStartActivity.this, StoremanagertotalActivity.class);
                } else if (slotname != null && slotname.equalsIgnoreCase("Table Eggs")) {
                    intent = new Intent(TopupStartActivity.this, StoremanagertotalActivity.class);

                } else {
                    intent = new Intent(TopupStartActivity.this, StoremanagertotalActivity.class);

                }
                intent.putExtra("identify", "nonmilkcount");
                intent.putExtra("slotid", slot_id);
                startActivity(intent);
            }
        });
        bttopupsync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When online the sync starts at once, with no storage or camera permission check;
                // the permission check exists only on the Retry path below.
                if (CommonUtils.isInternetAvailable(TopupStartActivity.this)) {
                    new MyAsyncTasks().execute();
                } else {
                    // Offline: a warning offers Retry or Cancel, and Cancel only closes it.
                    new SweetAlertDialog(TopupStartActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("No Internet.")
                            .setContentText("You want To Retry?")
                            .setCancelText("No,Cancel Plz!")
                            .setConfirmText("Retry!!")
                            .showCancelButton(true)
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                    sDialog.cancel();

                                }
                            })
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                    sDialog.cancel();
                                    // Retry re-checks connectivity, then requires all three
                                    // permissions in PERMISSIONS before starting the sync.
                                    if (CommonUtils.isInternetAvailable(TopupStartActivity.this)) {
                                        if (PermissionsHelper.isPermissionGranted(mActivity, android.Manifest.permission.READ_EXTERNAL_STORAGE) &&
                                                PermissionsHelper.isPermissionGranted(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                                                PermissionsHelper.isPermissionGranted(mActivity, Manifest.permission.CAMERA)) {
                                            new MyAsyncTasks().execute();

                                        } else {
                                            // Without them an explanation dialog appears whose OK
                                            // requests PERMISSIONS with request code 1; the answer
                                            // arrives in onRequestPermissionsResult, which starts
                                            // the sync once everything is granted.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                                            builder.setTitle("Welcome to RainCan. ");
                                            builder.setMessage("We need permission to store product images, read OTP from sms, add and call customer care number on this device.\n" +
                                                    "Please allow these permissions to the APP in next step.");
                                            builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                    ActivityCompat.requestPermissions(mActivity, PERMISSIONS, 1);

                                                }
                                            });
                                            AlertDialog dialog = builder.create();
                                            dialog.show();
                                        }
                                    } else {
                                        // Still offline after Retry: opens the system settings
                                        // screen with request code 0 so the user can enable a
                                        // connection.
                                        startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                                    }

                                }
                            })
                            .show();
                    return;
                }
            }
        });
        bttopupstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens when no slot id was passed. Slot 2 opens
                // AllDeliverySocietyActivity and every other slot opens TopupSocietyActivity; both
                // receive the slot id, signature flag and slot name, and mobile only when it is
                // not null.
                if (slot_id != null) {
                    idslot = Integer.parseInt(slot_id);
                    Log.d("slot id", "" + idslot);
                    Intent intent = null;
                    if (idslot == 2) {
                        intent = new Intent(TopupStartActivity.this, AllDeliverySocietyActivity.class);
                        intent.putExtra("slotid", "" + idslot);
                        intent.putExtra("signconfirm", signconfirm);
                        intent.putExtra("slots", slotname);
                        if (mobile != null) {
                            intent.putExtra("mobile", mobile);
                        }
                    } else {
                        intent = new Intent(TopupStartActivity.this, TopupSocietyActivity.class);
                        intent.putExtra("slotid", "" + idslot);
                        intent.putExtra("signconfirm", signconfirm);
                        intent.putExtra("slots", slotname);
                        if (mobile != null) {
                            intent.putExtra("mobile", mobile);
                        }
                    }
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes with a right-side slide transition; other items go to
        // the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    //GET THE  TOPUP DELIVERY BOY DATA

    private void GetTopupDeliveryboydata(final int id, final String mobile) {
        // The request is keyed on the slot id and the user's id; the mobile parameter is not sent
        // and is only reused by the retry in the error dialog below.
        mApp.getAPIHelper().TopupDeliveryData(id, mUser.getId(), new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(final String errorMessage) {
                pdialogue.dismiss();
                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            // On the UI thread the dismiss is guarded by a showing check and a
                            // finishing check, so it does not touch the window of an activity that
                            // is closing.
                            if (pdialogue != null && pdialogue.isShowing() && !mActivity.isFinishing()) {
                                pdialogue.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mApp.showSnackBar(findViewById(R.id.container), errorMessage);
                    }
                });
            }

            @Override
            public boolean onSuccess(final Object response) {
                // Pending uploads take priority: when rows await upload they are sent and this
                // response is not stored; the upload success handler later calls this method again
                // once nothing is pending, so orders are fetched afresh.
                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                dataSourceDeliveryboy.open();
                finalDataUploaddto = new FinalDataUploaddto();
                pendingDeliveries = new ArrayList<DeliveryBoydto>();
                pendingDeliveries = dataSourceDeliveryboy.selectDeliveryFinalDatasubmit();
                try {
                    if (!pendingDeliveries.isEmpty()) {
                        if (pendingDeliveries != null) {
                            Submitdataproducts(pendingDeliveries);
                        }
                    } else {
                        CeeOrdersResponseDto ceeOrdersResponseDto = ((CeeOrdersResponseDto) response);
                        // Only a non-null response with status 200 replaces local data; any other
                        // status, or a null response, shows "No Data To store" and leaves the
                        // stored rows alone.
                        if (ceeOrdersResponseDto != null && ceeOrdersResponseDto.getStatus() == 200) {
                            // Only the direct children of the Topupdata folder on external storage
                            // are deleted, so images from the previous fetch do not linger before
                            // new ones are downloaded.
                            File yourAppDir = new File(Environment.getExternalStorageDirectory(), "Topupdata");
                            if (yourAppDir.isDirectory()) {
                                String[] children;
                                children = yourAppDir.list();
                                for (int i = 0; i < children.length; i++) {
                                    new File(yourAppDir, children[i]).delete();
                                }
                            }
                            dataSourceDeliveryboy = new DataSourceDeliveryboy(TopupStartActivity.this);
                            // deleteAlldata runs only after the pending-row check above came back
                            // empty and after the image folder was emptied.
                            dataSourceDeliveryboy.deleteAlldata();

                            list = ceeOrdersResponseDto.getCeeOrderList();
                            // A null order list closes the progress dialog and shows a
                            // non-cancelable dialog whose only way out is OK.
                            if (list == null) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        pdialogue.dismiss();

                                    }
                                });
                                final Dialog dialog = new Dialog(mActivity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_ok);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(false);
                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                dialog.show();
                                TextView titleTextView = (TextView) dialog.findViewById(R.id.title_textview);
                                final Button okButton = (Button) dialog.findViewById(R.id.ok_button);
                                titleTextView.setText("It seems there is some problem in retrieving your data, please start the app again with registered mobile number !");
                                okButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // OK repeats the sync step with the mobile this request
                                        // was made for, or with the user's mobile when that is
                                        // null, and then relaunches the app.
                                        if (mobile != null) {
                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                                            dataSourceDeliveryboy.open();
                                            finalDataUploaddto = new FinalDataUploaddto();
                                            pendingDeliveries = new ArrayList<DeliveryBoydto>();
                                            pendingDeliveries = dataSourceDeliveryboy.selectDeliveryFinalDatasubmit();
                                            try {
                                                if (!pendingDeliveries.isEmpty()) {
                                                    if (pendingDeliveries != null) {
                                                        Submitdataproducts(pendingDeliveries);
                                                    }
                                                } else {
                                                    GetTopupDeliveryboydata(idslot, mobile);
                                                }
                                            } catch (Exception el) {
                                                el.printStackTrace();
                                            }
                                        } else {
                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                                            dataSourceDeliveryboy.open();
                                            finalDataUploaddto = new FinalDataUploaddto();
                                            pendingDeliveries = new ArrayList<DeliveryBoydto>();
                                            pendingDeliveries = dataSourceDeliveryboy.selectDeliveryFinalDatasubmit();
                                            try {
                                                if (!pendingDeliveries.isEmpty()) {
                                                    if (pendingDeliveries != null) {
                                                        Submitdataproducts(pendingDeliveries);
                                                    }
                                                } else {
                                                    GetTopupDeliveryboydata(idslot, mUser.getMobile());
                                                }
                                            } catch (Exception el) {
                                                el.printStackTrace();
                                            }
                                        }


                                        // The app's launch intent is scheduled as an RTC alarm 1
                                        // ms ahead. User data is then cleared on API 19 and later,
                                        // which removes the app's databases and preferences, and
                                        // the process exits with status 2, so the alarm brings the
                                        // app back without saved data.
                                        PackageManager packageManager = mApp.getPackageManager();
                                        Intent intent = packageManager.getLaunchIntentForPackage(mApp.getPackageName());
                                        PendingIntent mainIntent = PendingIntent.getActivity(mApp, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        AlarmManager alarmManager = (AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE);
                                        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 1, mainIntent);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                            ((ActivityManager) mApp.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
                                        }
                                        System.exit(2);
                                    }

                                });
                            } else if (list.size() == 0) {
                                // A status-200 response with an empty order list keeps nothing new
                                // and reports "No Data To store".
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        pdialogue.dismiss();
                                        mApp.showSnackBar(findViewById(R.id.container), "No Data To store");
                                    }
                                });
                            } else {
                                // The insert loop runs on a new thread, and every dialog or
                                // snackbar change from it is posted back through runOnUiThread.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        for (int i = 0; i < list.size(); i++) {
                                            File folder = null;
                                            // Images are fetched only when external storage is
                                            // mounted. Each is stored as download plus the product
                                            // id plus .jpg, so orders for the same product share
                                            // one file; because the folder was just emptied, only
                                            // an earlier order in this same list can have created
                                            // it.
                                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                                folder = new File(Environment.getExternalStorageDirectory(), "Topupdata");
                                                if (!folder.isDirectory()) {
                                                    folder.mkdirs();
                                                }
                                                File file = new File(Environment.getExternalStorageDirectory() + "/Topupdata/" + "download" + list.get(i).getProductid() + ".jpg");
                                                if (!file.exists()) {
                                                    // The download runs as its own AsyncTask; the row
                                                    // below is inserted with the image path right away,
                                                    // before the file is necessarily written.
                                                    new DownloadFileFromURL("" + list.get(i).getProductid()).execute(list.get(i).getImageurl());

                                                }
                                            }
                                            // This block runs only when the folder is still not a
                                            // directory after mkdirs, and it starts the same
                                            // download again.
                                            if (folder != null && !folder.isDirectory()) {
                                                getFilesDir();
                                                File file = new File(Environment.getExternalStorageDirectory() + "/Topupdata/" + "download" + list.get(i).getProductid() + ".jpg");
                                                if (!file.exists()) {
                                                    new DownloadFileFromURL("" + list.get(i).getProductid()).execute(list.get(i).getImageurl());
                                                }
                                            }
                                            dataSourceDeliveryboy.open();
                                            String Liter;
                                            if (list.get(i).getLiter() % 1 != 0) {
                                                Liter = "" + DoubleRounder.round(list.get(i).getLiter(), 2) + "";

                                            } else {
                                                Liter = "" + list.get(i).getLiter() + "";

                                            }
                                            // The row is stamped with today's device date
                                            // formatted as dd-MM-yyyy.
                                            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd-MM-yyyy");
                                            String todaysDate = simpleDateFormat1.format(new Date()) + "";
                                            // Numeric fields become strings through "" +; the
                                            // image path is exactly the file name the download
                                            // above writes, and the slot id string plus fixed "NA"
                                            // and "0" values fill the remaining columns.
                                            Boolean insert = dataSourceDeliveryboy.insertintoCeeTable("" + list.get(i).getCustomerid(), "" + list.get(i).getSocietiesId(),
                                                    "" + list.get(i).getBlockid(), list.get(i).getPacksize(), list.get(i).getIstopup(), list.get(i).getStartdate(), list.get(i).getTiming(), Environment.getExternalStorageDirectory() + "/Topupdata/" + "download" + list.get(i).getProductid() + ".jpg",
                                                    list.get(i).getSocietyName(), list.get(i).getBlock(), list.get(i).getFlat(), list.get(i).getBell(), "" + list.get(i).getOrder_id(), list.get(i).getBrand_name(), "" + list.get(i).getProductid(), list.get(i).getProduct_name(),
                                                    "" + list.get(i).getLiter(), "" + list.get(i).getQuantity(), "" + list.get(i).getDelivered_quantity(), "" + list.get(i).getDelivered_litre(), "" + list.get(i).getCeeId(), "" + list.get(i).getBasket_id(), list.get(i).getProductType().toString(), "NA", slot_id, "NA", "NA", "0", todaysDate, "" + list.get(i).getVip());

                                            // Progress is the share of rows done: the float cast
                                            // keeps the division fractional, so row 3 of 12 gives
                                            // (3/12)*100 = 25, where integer division would give 0
                                            // until the last row.
                                            pdialogue.setProgress((int) (((float) (i + 1) / list.size()) * 100));
                                            if (insert == true) {
                                                Log.d("insert", "Database inserted");
                                                succeed = "success";
                                            } else {
                                                Log.d("failed", "Database failed");
                                                succeed = "failed";
                                            }
                                        }
                                        // Only the last row's result decides the message: if rows
                                        // 1 to 4 failed and row 5 succeeded, "Data stored" is
                                        // shown.
                                        if (succeed.equals("success")) {
                                            runOnUiThread(new Runnable() {
                                                public void run() {
                                                    pdialogue.dismiss();
                                                    mApp.showSnackBar(findViewById(R.id.container), "Data stored");
                                                }
                                            });
                                        } else {
                                            runOnUiThread(new Runnable() {
                                                public void run() {
                                                    pdialogue.dismiss();
                                                    mApp.showSnackBar(findViewById(R.id.container), "No Data To store");
                                                }
                                            });
                                        }
                                    }
                                }.start();
                            }
                        } else {
                            // Reached when the response is null or its status is not 200.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    pdialogue.dismiss();
                                    mApp.showSnackBar(findViewById(R.id.container), "No Data To store");
                                }
                            });
                        }
                        Log.d("Nodata1", "empty");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;


            }
        });
    }

    //Upload the cee delivery data to the server
    private void Submitdataproducts(ArrayList<DeliveryBoydto> pendingDeliveries1) {
        // The caller must have assigned finalDataUploaddto before this call. The mobile and user
        // id are attached only when the user has a mobile number; otherwise just the rows are
        // sent.
        finalDataUploaddto.setOrders(pendingDeliveries1);
        if (mUser.getMobile() != null) {
            finalDataUploaddto.setMobile(mUser.getMobile());
            finalDataUploaddto.setUid(mUser.getId());
        }
        mApp.getAPIHelper().SubmitFianlDeliveryData(finalDataUploaddto, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(final String errorMessage) {
                Log.d("Failure1", "fails");
                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            if (pdialogue != null && pdialogue.isShowing() && !mActivity.isFinishing()) {
                                pdialogue.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // On failure nothing is deleted locally, so the same rows are read and
                        // sent again on the next sync.
                        mApp.showSnackBar(findViewById(R.id.container), "Failed To Synchronize  please try again");

                    }
                });

            }

            @Override
            public boolean onSuccess(Object response) {
                // deletes() runs first, then Updatetopartialstatus, whose boolean result sets
                // succeed.
                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                dataSourceDeliveryboy.open();
                dataSourceDeliveryboy.deletes();
                dataSourceDeliveryboy = new DataSourceDeliveryboy(TopupStartActivity.this);
                dataSourceDeliveryboy.open();
                Boolean updates = dataSourceDeliveryboy.Updatetopartialstatus();
                if (updates == true) {
                    Log.d("insert", "Database inserted");
                    succeed = "success";
                } else {
                    Log.d("failed", "Database failed");
                    succeed = "failed";
                }
                // The orders are detached from the payload and the list is cleared; the callers
                // pass the pendingDeliveries field, so this empties that same list.
                finalDataUploaddto.setOrders(null);
                pendingDeliveries.clear();
                // Pending rows are read again: any left trigger another upload, otherwise fresh
                // orders are fetched with the intent mobile or the user's mobile. The cycle ends
                // only when the read comes back empty.
                if (mobile != null) {
                    dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                    dataSourceDeliveryboy.open();
                    finalDataUploaddto = new FinalDataUploaddto();
                    pendingDeliveries = new ArrayList<DeliveryBoydto>();
                    pendingDeliveries = dataSourceDeliveryboy.selectDeliveryFinalDatasubmit();
                    try {
                        if (!pendingDeliveries.isEmpty()) {
                            if (pendingDeliveries != null) {
                                Submitdataproducts(pendingDeliveries);
                            }
                        } else {
                            GetTopupDeliveryboydata(idslot, mobile);

                        }
                    } catch (Exception el) {
                        el.printStackTrace();
                    }
                } else {
                    dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                    dataSourceDeliveryboy.open();
                    finalDataUploaddto = new FinalDataUploaddto();
                    pendingDeliveries = new ArrayList<DeliveryBoydto>();
                    pendingDeliveries = dataSourceDeliveryboy.selectDeliveryFinalDatasubmit();
                    try {
                        if (!pendingDeliveries.isEmpty()) {
                            if (pendingDeliveries != null) {
                                Submitdataproducts(pendingDeliveries);
                            }
                        } else {
                            GetTopupDeliveryboydata(idslot, mUser.getMobile());

                        }
                    } catch (Exception el) {
                        el.printStackTrace();
                    }
                }
                Log.d("succses1", "succses");
                return false;
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Offline with airplane mode on shows the airplane alert; offline with airplane mode off
        // shows an alert only when mobile data is disabled, so being offline with data on raises
        // nothing.
        if (!CommonUtils.isInternetAvailable(this)) {
            if (!isAirplaneModeOn(this)) {
                boolean isEnable = isDataEnabled();
                if (!isEnable) {
                    showAlert(mActivity);
                }
            } else {
                showAlertAirplane(mActivity);
            }

        }
        // The device date as dd-MM-yyyy is the key for both the notification lookup and its
        // delete.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String now = simpleDateFormat.format(new Date());
        //delete yesterday notifications
        dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
        dataSourceDeliveryboy.open();
        yesterdayNotifications = new ArrayList<NotificationDto>();
        yesterdayNotifications.clear();
        yesterdayNotifications = dataSourceDeliveryboy.selectAllNotificationsyesterday(now);
        try {
            // The delete runs only when the lookup returned rows; any exception from these checks
            // is printed and onResume continues.
            if ((!yesterdayNotifications.isEmpty()) && (yesterdayNotifications != null) && (yesterdayNotifications.size() != 0)) {
                dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
                dataSourceDeliveryboy.open();
                dataSourceDeliveryboy.delete_yesterday_notify(now);
                yesterdayNotifications.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // getDateCee runs here and runs again from getServerDate when offline or when the server
        // request fails.
        getDateCee();
        getServerDate(true);
        updateDeliveredOrderData(mApp, mUser);
    }

    /**
     * Starts a sync. onPreExecute builds the dialog on the UI thread, and doInBackground only
     * issues the first request; the callbacks of that request later update and dismiss the dialog.
     */
    public class MyAsyncTasks extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is determinate from 0 to 100 and cannot be cancelled, so it stays until a
            // callback dismisses it.
            pdialogue = new ProgressDialog(TopupStartActivity.this);
            pdialogue.setCancelable(false);
            pdialogue.setTitle("Downloading......");
            pdialogue.setMessage("Downloading data, Please Wait!");
            pdialogue.setIndeterminate(false);
            pdialogue.setMax(100);
            pdialogue.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pdialogue.show();
        }

        @Override
        protected String doInBackground(String... args) {
            // Both branches are identical except for the mobile passed to GetTopupDeliveryboydata:
            // the intent's when present, otherwise the user's.
            if (mobile != null) {
                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                dataSourceDeliveryboy.open();
                finalDataUploaddto = new FinalDataUploaddto();
                pendingDeliveries = new ArrayList<DeliveryBoydto>();
                pendingDeliveries = dataSourceDeliveryboy.selectDeliveryFinalDatasubmit();
                try {
                    if (!pendingDeliveries.isEmpty()) {
                        if (pendingDeliveries != null) {
                            Submitdataproducts(pendingDeliveries);
                        }
                    } else {
                        GetTopupDeliveryboydata(idslot, mobile);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                dataSourceDeliveryboy.open();
                finalDataUploaddto = new FinalDataUploaddto();
                pendingDeliveries = new ArrayList<DeliveryBoydto>();
                pendingDeliveries = dataSourceDeliveryboy.selectDeliveryFinalDatasubmit();
                try {
                    if (!pendingDeliveries.isEmpty()) {
                        if (pendingDeliveries != null) {
                            Submitdataproducts(pendingDeliveries);
                        }
                    } else {
                        GetTopupDeliveryboydata(idslot, mUser.getMobile());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The result is unused; completion is signalled by callbacks dismissing pdialogue, not
            // by onPostExecute.
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {

        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // Sets the bar from a published value; the insert loop sets pdialogue's progress
            // directly instead.
            pdialogue.setProgress(progress[0]);
        }
    }

    /**
     * Downloads one product image to Topupdata/download plus pos plus .jpg; pos is the product id,
     * which the insert loop also uses to build the stored image path, so the two names must stay
     * in step.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        String pos;

        public DownloadFileFromURL(String pos) {
            this.pos = pos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected String doInBackground(String... f_url) {

            int count;
            try {
                // Only the first URL argument is read; spaces are replaced with %20 so URLs
                // containing them can be opened.
                URL url = new URL(f_url[0].replaceAll(" ", "%20"));
                // This connection supplies only the content length; url.openStream below opens a
                // second connection that supplies the bytes.
                URLConnection conection = url.openConnection();
                conection.connect();
                int lenghtOfFile = conection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(Environment.getExternalStorageDirectory() + "/Topupdata/" + "download" + pos + ".jpg");
                byte data[] = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Percent done is total*100/length in long arithmetic, e.g. 2048 of 8192 bytes
                    // gives 25; onProgressUpdate ignores these values.
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();

            } catch (Exception e) {
                // Any exception is logged and the task returns null; the row inserted earlier
                // still points at the expected path.
                Log.e("Error: ", e.getMessage());
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
        }

        @Override
        protected void onPostExecute(String file_url) {
            String imagePath = Environment.getExternalStorageDirectory().toString()
                    + "/downloadedfile.jpg";
        }

    }


    /**
     * Handles request code 1 sent with PERMISSIONS; the results are read by index in that array's
     * order.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permission, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Warn about denied permissions when the system still allows asking again
                if ((grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED || grantResults[2] != PackageManager.PERMISSION_GRANTED) &&
                        ActivityCompat.shouldShowRequestPermissionRationale(this,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE) && !mPermissionRationaleDialogShown &&
                        ActivityCompat.shouldShowRequestPermissionRationale(this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) && !mPermissionRationaleDialogShown &&
                        ActivityCompat.shouldShowRequestPermissionRationale(this,
                                Manifest.permission.CAMERA) && !mPermissionRationaleDialogShown
                        ) {
                    // A warning that denying may break features, shown only when some result is
                    // not granted and the system still allows asking for all three.
                    final Dialog dialog = new Dialog(mActivity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_normal);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                    dialog.show();
                    TextView titleTextView = (TextView) dialog.findViewById(R.id.title_textview);
                    final Button okButton = (Button) dialog.findViewById(R.id.ok_button);
                    final Button cancelButton = (Button) dialog.findViewById(R.id.cancel_button);
                    titleTextView.setText("Denying permissions may cause it to no longer function it as intended.");

                    // Both buttons only close the warning; the grant check below runs regardless.
                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    if (cancelButton != null) {
                        cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                    }
                }

                // Once all three are granted the sync starts; otherwise the explanation shows
                // again and its OK repeats the request, so the user is asked until everything is
                // granted.
                if (PermissionsHelper.isPermissionGranted(mActivity, android.Manifest.permission.READ_EXTERNAL_STORAGE) &&
                        PermissionsHelper.isPermissionGranted(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                        PermissionsHelper.isPermissionGranted(mActivity, Manifest.permission.CAMERA)) {
                    new MyAsyncTasks().execute();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setTitle("Welcome to RainCan. ");
                    builder.setMessage("We need permission to store product images, read OTP from sms, add and call customer care number on this device.\n" +
                            "Please allow these permissions to the APP in next step.");
                    builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            ActivityCompat.requestPermissions(mActivity, PERMISSIONS, 1);

                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }

            }
        }
    }


    //Saves the server time and removes delivery data stored for earlier dates.
    private void getServerDate(final boolean refresh) {
        // Offline, or when the request fails, getDateCee runs instead of the server lookup.
        if (CommonUtils.isInternetAvailable(this)) {
            mApp.getAPIHelper().getServerDateNew(new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String errorMessage) {
                    getDateCee();
                }

                @Override
                public boolean onSuccess(final Object response) {
                    ServerDate serverDate = (ServerDate) response;
                    if (serverDate != null) {
                        try {
                            // Date and time are joined and parsed as yyyy-MM-dd HH:mm:ss in
                            // English locale; a parse error skips saving, and the cleanup below
                            // still runs.
                            String date = serverDate.getDate() + " " + serverDate.getTime();

                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                            Date d = sdf.parse(date);

                            Log.i("TIME TEST", String.valueOf(d.getTime()));

                            // The server time is saved as epoch milliseconds.
                            saveServerTime(d.getTime(), TopupStartActivity.this);

                        } catch (Exception e) {
                        }
                        dataSourceDeliveryboy = new DataSourceDeliveryboy(TopupStartActivity.this);
                        dataSourceDeliveryboy.open();
                        ceeStartList = new ArrayList<DeliveryBoydto>();
                        getIntent();
                        // The raw server date string goes to both the lookup and the delete, in
                        // the yyyy-MM-dd form parsed above, unlike the dd-MM-yyyy device dates
                        // used in onResume.
                        ceeStartList = dataSourceDeliveryboy.selectCEEStartDate(serverDate.getDate());
                        try {
                            // The delete runs only when the lookup found rows; exceptions are
                            // printed and the callback returns false.
                            if (!ceeStartList.isEmpty() && (ceeStartList != null) && ceeStartList.size() != 0) {
                                dataSourceDeliveryboy = new DataSourceDeliveryboy(TopupStartActivity.this);
                                dataSourceDeliveryboy.open();
                                dataSourceDeliveryboy.delete_yesterday_data(serverDate.getDate());
                                ceeStartList.clear();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return false;
                }
            });
        } else {
            getDateCee();
        }
    }


}
