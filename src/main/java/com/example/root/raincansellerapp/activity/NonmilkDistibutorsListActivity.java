/*
 * Lists the stored user's CEE order counts from the server. When a row's end action is picked, it
 * syncs the local delivery database with the server before opening the delivery screens.
 * getContent picks an order type and calls GetDetails, whose adapter listener either opens the
 * matching basket items or, once storage and camera permissions are held, runs MyAsyncTasks. That
 * task first uploads any locally pending final-submit rows through Submitdataproducts, which
 * repeats until none remain; GetTopupDeliveryboydata then wipes local data, downloads the orders
 * and their images, and stores them row by row. The progress dialog pdialogue, the DAO field and
 * the upload DTO are shared across these callbacks and threads, so MyAsyncTasks must create
 * pdialogue before either network method runs.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.UpdateData;
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity;
import com.example.root.raincansellerapp.adapter.NonmilkStoremanagerAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.deliveryseperation.AllDeliverySocietyActivity;
import com.example.root.raincansellerapp.deliveryseperation.model.CeeOrderCountResponseDto;
import com.example.root.raincansellerapp.deliveryseperation.model.CeeOrdersResponseDto;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.ServerDate;
import com.example.root.raincansellerapp.dto.TopupDto;
import com.example.root.raincansellerapp.dto.Trackdto;
import com.example.root.raincansellerapp.dto.Updatedto;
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.decimal4j.util.DoubleRounder;

/**
 * Passes itself to the adapter as the UpdateData argument; its own updateAdapterData has an empty
 * body, so the adapter's updates have no effect on this screen.
 */
public class NonmilkDistibutorsListActivity extends BaseActivity implements UpdateData {
    /**
     * Must be false, together with a rationale for all three permissions, before the denial
     * explanation dialog appears in onRequestPermissionsResult.
     */
    public boolean mPermissionRationaleDialogShown = false;
    /**
     * Order-count rows from the last successful Storemanagerlist response; GetDetails builds a new
     * adapter over this list each time a non-empty one arrives.
     */
    ArrayList<DistributorDto> list;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    ArrayList<DistributorDto> updatedDistributors;
    static  int serverDay;
    static  int serverMonth;
    static  int serverYear;
    static  String serverHourShow;
    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Slot id from the starting intent. It is handed to the adapter, the basket screen, the
     * delivery screen and each stored row, and it is parsed with Integer.parseInt before each
     * top-up fetch.
     */
    String slot_id;
    /**
     * Defaults to "0" when the intent has no value. The value "distributor", in any case, makes
     * the end action open the basket list instead of syncing.
     */
    String identify;
    String Mobile;
    String date;
    SimpleDateFormat simpleDateFormat;
    String error;
    /**
     * Holds whatever the latest DAO query returned: pending final-submit rows in the sync path, or
     * start-date rows in getServerDate. Several callbacks and the sync thread reassign it, so no
     * value here outlives the next query.
     */
    ArrayList<DeliveryBoydto> deliveryBoyList;
    ArrayList<DistributorDto> selectedDistributors;
    ArrayList<DistributorDto> partialDistributors;
    ArrayList<DistributorDto> pendingDistributors;
    ArrayList<TopupDto> topupList;
    Dialog dialog;
    String news;
    String old;
    /**
     * Set after each insert in the download thread and after Updatetopartialstatus. In the thread,
     * only the last row's outcome decides which screen or message follows.
     */
    String succeed;
    /**
     * Horizontal progress dialog created in MyAsyncTasks.onPreExecute. The network callbacks and
     * the insert thread advance or dismiss it, so it must exist before they run.
     */
    ProgressDialog pdialogue;
    private UserDTO mUser;
    ArrayAdapter<CharSequence> TypeAdapter;
    private Activity mActivity;
    private App mApp;
    private Calendar mDateToValidate;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    /**
     * Null until GetDetails receives a non-empty list. Each successful load replaces it with a new
     * adapter rather than updating the old one.
     */
    private NonmilkStoremanagerAdapter mAdapter;
    private int dayOfMonth;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private Trackdto track;
    /**
     * Row whose end action is waiting on permissions. onRequestPermissionsResult starts
     * MyAsyncTasks with this row once the system prompt returns with everything granted.
     */
    private DistributorDto distributorDto;
    private ListPopupWindow popupWindow;
    MySubscription MySubscription;
    /**
     * Upload body for SubmitFianlDeliveryData. Each sync pass creates a new one before
     * Submitdataproducts fills in the orders, mobile and user id.
     */
    FinalDataUploaddto finalDataUploaddto;
    String signconfirm;
    private int year;
    private int month;
    ArrayList<DistributorDto> filteredDistributors;
    String suceed;
    String label;
    String note;
    String slotname;
    /**
     * Orders from the latest TopupDeliveryData response; the insert thread reads them by index
     * while writing rows.
     */
    ArrayList<DeliveryBoydto> ceeOrderList;
    /**
     * The value "both", in any case, selects order type 2 in getContent and leads to
     * AllDeliverySocietyActivity after a download. Anything else, including null, means type 1 and
     * TopupSocietyActivity.
     */
    String menu;
    ProductDTO productDTO;
    Updatedto updatedto;
    /**
     * Requested together with request code 1. onRequestPermissionsResult reads grantResults at
     * indexes 0 to 2 in this order.
     */
    private static String[] PERMISSIONS = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };
    /**
     * Local delivery database access. Most callbacks create and open a fresh instance before use;
     * the insert thread reopens, for each row, the instance created just before the thread starts.
     */
    DataSourceDeliveryboy dataSourceDeliveryboy;
    ArrayList<DistributorDto> lastDistributors;
    ArrayList<DistributorDto> cachedDistributors;
    public static String selectedType;
    Date startDate, endDate;


    /**
     * Also bound to the retry button of the no-internet view. Without a connection it hides the
     * list layout, shows the no-internet view and sends no request; GetDetails swaps them back
     * when it runs.
     */
    @OnClick(R.id.try_again_button)
    public void getContent() {
        if (CommonUtils.isInternetAvailable(mActivity)) {


            // Order type 2 when menu equals "both" ignoring case, otherwise 1; a null menu also
            // gives 1.
            int ordertype = 1;
            if(menu!=null&&menu.equalsIgnoreCase("both")){
                ordertype =2;
            }
            else{
                ordertype = 1;
            }
            GetDetails(ordertype);

        } else {
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Uses the same right-side slide on exit as the toolbar home button in
        // onOptionsItemSelected.
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nonmilk_distibutors_list);
        mActivity = this;
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("ALL CEE List");
        // The stored user gates the whole screen: GetDetails sends no request and shows nothing
        // when this is null.
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        track = mApp.getPreferences().getTrack();
        Intent intent = getIntent();
        slot_id = intent.getStringExtra("slotid");
        slotname= intent.getStringExtra("slots");
        signconfirm = intent.getStringExtra("signconfirm");
        menu = intent.getStringExtra("menu");
        identify = intent.getStringExtra("identify");
        date = intent.getStringExtra("date");
        // identify is later compared with equalsIgnoreCase on the identify side, so it gets a
        // non-null default here.
        if (identify == null) {
            identify = "0";
        }
        // The load starts before the RecyclerView is configured. GetDetails sets its own adapter
        // when the response arrives, so the adapter set a few lines below matters only until then.
        getContent();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(layoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
        updatedto =new Updatedto();


    }



    /**
     * Loads the CEE order counts for the user and shows them in the list
     */

    private void GetDetails(int ordertype) {
        // Resets the view state, so a retry from the no-internet view brings the list back and
        // hides an earlier empty message before the new request goes out.
        listLayout.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        emptyview.setVisibility(View.GONE);
        // Without a stored user, no request is sent and no progress dialog is shown.
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            // Sends the order type and the user id. Both callback branches dismiss the progress
            // dialog first, and onSuccess returns false in every case.
            mApp.getAPIHelper().Storemanagerlist(ordertype, mUser.getId(), new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String message) {
                    // A failed request keeps any earlier adapter on screen, shows the empty view
                    // and puts the server message in a snackbar.
                    progressDialog.dismiss();
                    emptyview.setVisibility(View.VISIBLE);
                    mApp.showSnackBar(parentView, message);
                }

                @Override
                public boolean onSuccess(Object response) {
                    progressDialog.dismiss();
                    CeeOrderCountResponseDto orderResponse = (CeeOrderCountResponseDto) response;
                    // Only status 200 counts as success. Any other status shows the response
                    // message when one is present; a null response shows nothing beyond the closed
                    // dialog.
                    if (orderResponse != null && orderResponse.getStatus() == 200) {
                        list = orderResponse.getCeeOrderCount();
                        // A missing or empty list keeps the previous adapter and only shows a
                        // snackbar.
                        if (list != null && list.size() != 0) {
                            // The adapter receives the slot id, slot name and identify from the
                            // intent, plus this activity as UpdateData. The listener methods below
                            // are its row callbacks.
                            mAdapter = new NonmilkStoremanagerAdapter(mActivity, list, slot_id,slotname, identify, new NonmilkStoremanagerAdapter.Listener() {
                                @Override
                                public void selectProcess(DistributorDto distributorDto, UpdateData updateData) {

                                }

                                @Override
                                public void selectEndProcess(DistributorDto distributorDto) {

                                    if (identify.equalsIgnoreCase("distributor")) {
                                        ArrayList finalproduct = new ArrayList<>();
                                        // Collects the shared basket items whose mobile matches
                                        // this row's mobile, ignoring case. For example, two of
                                        // five basket items carrying the row's mobile give a
                                        // two-item list for the basket screen.
                                        for (int i = 0; i < PartnerMenuActivity.basketlist.size(); i++) {
                                            if (PartnerMenuActivity.basketlist.get(i).getMobile().equalsIgnoreCase(distributorDto.getMobile())) {
                                                finalproduct.add(PartnerMenuActivity.basketlist.get(i));
                                            }
                                        }
                                        Intent intent = new Intent(NonmilkDistibutorsListActivity.this, BasketListActivity.class);
                                        intent.putExtra("slotid", slot_id);
                                        // The raw ArrayList goes through the Intent's Serializable
                                        // overload, so every item in it must be serializable when
                                        // the extras are written.
                                        intent.putExtra("listofbasket", finalproduct);
                                        intent.putExtra("identify", "distributor");
                                        startActivity(intent);
                                    } else {
                                        // Saved so that onRequestPermissionsResult can start the
                                        // download for the same row after the system prompt.
                                        NonmilkDistibutorsListActivity.this.distributorDto = distributorDto;
                                        // Storage read, storage write and camera must all be
                                        // granted before the sync starts; missing any one leads to
                                        // the explanation dialog instead.
                                        if (PermissionsHelper.isPermissionGranted(NonmilkDistibutorsListActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                                                && PermissionsHelper.isPermissionGranted(NonmilkDistibutorsListActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                && PermissionsHelper.isPermissionGranted(NonmilkDistibutorsListActivity.this, Manifest.permission.CAMERA)) {
                                            MyAsyncTasks myAsyncTasks = new MyAsyncTasks(distributorDto);
                                            myAsyncTasks.execute();

                                        } else {

                                            // The explanation dialog comes first. Its OK button
                                            // sends the request with code 1, which
                                            // onRequestPermissionsResult handles.
                                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);

                                            alertDialogBuilder.setTitle("Welcome to DropCart. ");
                                            alertDialogBuilder
                                                    .setMessage("We need permission to store product images, read OTP from sms, add and call customer care number on this device.\nPlease allow these permissions to the APP in next step.")
                                                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            dialog.cancel();

                                                            ActivityCompat.requestPermissions(NonmilkDistibutorsListActivity.this, PERMISSIONS, 1);
                                                        }
                                                    });


                                            alertDialogBuilder.create().show();
                                        }



                                    }


                                }

                                @Override
                                public void selectorderDelivered(DistributorDto distributorDto) {
                                    // Opens the delivered-orders view for this row, keyed by its
                                    // disid.
                                    Intent intent = new Intent(NonmilkDistibutorsListActivity.this, PastconsumptionSocietyActivity.class);
                                    intent.putExtra("identify", "delivered orders");
                                    intent.putExtra("delivery_id", distributorDto.getDisid());
                                    startActivity(intent);
                                }


                            }, NonmilkDistibutorsListActivity.this);
                            lvMySubscription.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();

                        } else {
                            mApp.showSnackBar(parentView, "No data in list");
                        }

                    } else {
                        if (orderResponse != null && orderResponse.getMsg() != null) {
                            mApp.showSnackBar(parentView, orderResponse.getMsg());
                        }
                    }
                    return false;
                }
            });
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes the screen with the same slide animation as back and
        // consumes the event. Every other item goes to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                break;
            default:
                return super.onOptionsItemSelected(item);

        }
        return true;
    }

    @Override
    public void updateAdapterData() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only request code 1 is handled; it is sent from the end action and from both explanation
        // dialogs.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults.length > 0
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) && (grantResults.length > 0
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED)) {

                    // all permissions granted; the download is started below

                } else {
                    // Explain once when the user has denied the permissions
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE) && !mPermissionRationaleDialogShown
                            && ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) && !mPermissionRationaleDialogShown
                            && ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.CAMERA) && !mPermissionRationaleDialogShown) {

                        // Shown only when the system would show a rationale for all three
                        // permissions and the flag is still false. Both buttons just close it, and
                        // the code below still runs right after it is shown.
                        final Dialog addDialog = new Dialog(mActivity);
                        addDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        addDialog.setContentView(R.layout.dialog_normal);
                        addDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        addDialog.setCancelable(false);
                        addDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                        addDialog.show();

                        Button btnOk, btnCancel;
                        TextView txtHeader;
                        txtHeader = (TextView) addDialog.findViewById(R.id.title_textview);
                        btnOk = (Button) addDialog.findViewById(R.id.ok_button);
                        btnCancel = (Button) addDialog.findViewById(R.id.cancel_button);

                        txtHeader.setText("Denying permissions may cause it to no longer function it as intended.");
                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addDialog.cancel();

                            }
                        });
                        if (btnCancel != null) {
                            btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    addDialog.cancel();

                                }
                            });
                        }

                    }
                }

                // Runs after the branch above whatever grantResults held, and re-checks the real
                // permission state. Once all three are held, the download starts for the saved
                // row. Otherwise the explanation dialog appears again, and its OK button asks
                // again with code 1.
                if (PermissionsHelper.isPermissionGranted(mActivity, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        && PermissionsHelper.isPermissionGranted(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && PermissionsHelper.isPermissionGranted(mActivity, Manifest.permission.CAMERA)) {

                    // distributorDto is the row saved in selectEndProcess just before the
                    // permission request.
                    MyAsyncTasks myAsyncTasks = new MyAsyncTasks(distributorDto);
                    myAsyncTasks.execute();

                } else {

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);

// set title
                    alertDialogBuilder.setTitle("Welcome to DropCart. ");

// set dialog message
                    alertDialogBuilder
                            .setMessage("We need permission to store product images, read OTP from sms, add and call customer care number on this device.\nPlease allow these permissions to the APP in next step.")
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();

                                    ActivityCompat.requestPermissions(mActivity, PERMISSIONS, 1);
                                }
                            });

// create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();

// show it
                    alertDialog.show();
                }

                break;
            }

        }


    }





    @Override
    protected void onResume() {
        // Each time the screen comes back, getDateCee runs first, then the server-date refresh,
        // which can prune local rows, and then updateDeliveredOrderData with the stored user.
        super.onResume();


        getDateCee();
        getServerDate(true);


        updateDeliveredOrderData(mApp, mUser);






    }



    /**
     * Only the slot and ceeId reach the server. mobile is kept for the screen opened after the
     * download and for the retry calls in the error dialog's OK handler.
     */
    private void GetTopupDeliveryboydata(final int slot, final String mobile, final int ceeId) {

        mApp.getAPIHelper().TopupDeliveryData(slot, ceeId, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(final String errorMessage) {
                // Dialog and snackbar work in this callback is posted through runOnUiThread, as in
                // the other callbacks of the sync path.
                NonmilkDistibutorsListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pdialogue.dismiss();
                        mApp.showSnackBar(parentView, errorMessage);


                    }
                });


            }

            @Override
            public boolean onSuccess(Object response) {
                // Pending final-submit rows are checked before the response is used. Local
                // deliveries still waiting for upload come first, because the fresh-data branch
                // below deletes all local rows.
                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                dataSourceDeliveryboy.open();
                finalDataUploaddto = new FinalDataUploaddto();
                deliveryBoyList = new ArrayList<>();

                deliveryBoyList = dataSourceDeliveryboy.selectDeliveryFinalDatasubmit();

                try {

                    if (deliveryBoyList.isEmpty()) {

                        CeeOrdersResponseDto deliveryboy = (CeeOrdersResponseDto) response;

                        if (deliveryboy != null && deliveryboy.getStatus() == 200) {

                            // On status 200, old image files in the external Topupdata directory
                            // and all local delivery rows are removed before the new orders are
                            // stored, so the device keeps only this response's data.
                            File direct = new File(Environment.getExternalStorageDirectory()

                                    , "Topupdata");

                            if (direct.isDirectory()) {
                                String[] children = direct.list();
                                for (int i = 0; i < children.length; i++) {
                                    new File(direct, children[i]).delete();
                                }
                            }
                            dataSourceDeliveryboy = new DataSourceDeliveryboy(NonmilkDistibutorsListActivity.this);
                            dataSourceDeliveryboy.deleteAlldata();
                            ceeOrderList = deliveryboy.getCeeOrderList();

                            // A null order list leads to the restart dialog further down. An empty
                            // list only closes the progress dialog and shows a snackbar.
                            if (ceeOrderList != null) {
                                if (ceeOrderList.size() != 0) {

                                    Thread myThread = null;

                                    // Image downloads and row inserts run on a separate thread, so
                                    // the main thread stays free to redraw the progress bar as
                                    // each row is written.
                                    myThread = new Thread() {

                                        @Override
                                        public void run() {
                                            File myFile = null;

                                            for (int i = 0; i < ceeOrderList.size(); i++) {

                                                File mediaStorageDir2 = null;

                                                // With external storage mounted, the Topupdata
                                                // directory is created if it is missing. Each
                                                // product image is fetched only when download plus
                                                // the product id plus .jpg does not already exist
                                                // there.
                                                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                                    mediaStorageDir2 = new File(Environment.getExternalStorageDirectory()
                                                            , "Topupdata");

                                                    if (!mediaStorageDir2.isDirectory()) {
                                                        mediaStorageDir2.mkdirs();
                                                    }

                                                    myFile = new File(Environment
                                                            .getExternalStorageDirectory()
                                                            + "/Topupdata/download" + ceeOrderList.get(i).getProductid() + ".jpg");
                                                    if (!myFile.exists()) {
                                                        // Each download is its own AsyncTask started from
                                                        // this thread. The loop doesn't wait for it, so a
                                                        // stored row can point at an image file that is
                                                        // still being written.
                                                        new DownloadFileFromURL(ceeOrderList.get(i).getProductid() + "").execute(ceeOrderList.get(i).getImageurl());
                                                    }

                                                }

                                                if (mediaStorageDir2 != null && !mediaStorageDir2.isDirectory()) {
                                                    File mediaStorageDir = getFilesDir();
                                                    myFile = new File(Environment.getExternalStorageDirectory() + "/Topupdata/download" + ceeOrderList.get(i).getProductid() + ".jpg");

                                                    if (!myFile.exists()) {
                                                        new DownloadFileFromURL(ceeOrderList.get(i).getProductid() + "").execute(ceeOrderList.get(i).getImageurl());
                                                    }
                                                }

                                                dataSourceDeliveryboy.open();

                                                String str = "";
                                                if (ceeOrderList.get(i).getLiter() % 1 != 0) {
                                                    str = DoubleRounder.round(ceeOrderList.get(i).getLiter(), 2) + "";

                                                } else {
                                                    str = ceeOrderList.get(i).getLiter() + "";
                                                }

                                                // Each row is stamped with the device's current date
                                                // as two-digit day, two-digit month and four-digit
                                                // year, joined with hyphens.
                                                DateFormat date = new SimpleDateFormat("dd-MM-yyyy");
                                                String datetime = date.format(new Date()) + "";
                                                // All values are passed as strings. The image
                                                // argument is the expected local file path, and the
                                                // fixed "NA", slot_id, "NA", "NA", "0" values sit
                                                // between the product type and the date stamp.
                                                Boolean insert = dataSourceDeliveryboy.insertintoCeeTable(ceeOrderList.get(i).getCustomerid() + "", ceeOrderList.get(i).getSocietiesId() + "",
                                                        ceeOrderList.get(i).getBlockid() + "",
                                                        ceeOrderList.get(i).getPacksize(),
                                                        ceeOrderList.get(i).getIstopup(),
                                                        ceeOrderList.get(i).getStartdate(),
                                                        ceeOrderList.get(i).getTiming(),
                                                        Environment.getExternalStorageDirectory() + "/Topupdata/download" + ceeOrderList.get(i).getProductid() + ".jpg",
                                                        ceeOrderList.get(i).getSocietyName(),
                                                        ceeOrderList.get(i).getBlock()
                                                        , ceeOrderList.get(i).getFlat(),
                                                        ceeOrderList.get(i).getBell(),
                                                        ceeOrderList.get(i).getOrder_id() + "",
                                                        ceeOrderList.get(i).getBrand_name(),
                                                        ceeOrderList.get(i).getProductid() + "",
                                                        ceeOrderList.get(i).getProduct_name(),
                                                        ceeOrderList.get(i).getLiter() + "",
                                                        ceeOrderList.get(i).getQuantity() + "",
                                                        ceeOrderList.get(i).getDelivered_quantity() + "",
                                                        ceeOrderList.get(i).getDelivered_litre() + "",
                                                        ceeOrderList.get(i).getCeeId() + "",
                                                        ceeOrderList.get(i).getBasket_id() + "", ceeOrderList.get(i).getProductType()
                                                                .toString(), "NA", slot_id, "NA", "NA", "0", datetime, ceeOrderList.get(i).getVip() + "");
                                                // Progress is the share of rows inserted so far. For
                                                // example, the third of four rows gives (3 / 4) *
                                                // 100 = 75.
                                                pdialogue.setProgress((int) ((float) (i + 1) / ceeOrderList.size() * 100));
                                                // Overwritten on every row, so only the last
                                                // insert's result survives the loop.
                                                if (insert == true) {
                                                    Log.d("insert", "Database inserted");
                                                    succeed = "success";
                                                } else {
                                                    Log.d("failed", "Database failed");
                                                    succeed = "failed";
                                                }

                                            }
                                            // The list is non-empty on this path, so succeed has
                                            // been set at least once before it is read here.
                                            if (succeed.equals("success")) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        pdialogue.dismiss();
                                                            Intent intent;
                                                                // The target screen follows menu as in getContent.
                                                                // The slot, mobile, the "storemanager" option and
                                                                // signconfirm are passed with it.
                                                                if(menu!=null&&menu.equalsIgnoreCase("both")) {
                                                                    intent = new Intent(NonmilkDistibutorsListActivity.this, AllDeliverySocietyActivity.class);
                                                                }else {
                                                                    intent = new Intent(NonmilkDistibutorsListActivity.this, TopupSocietyActivity.class);
                                                                }
                                                            intent.putExtra("slotid", slot_id);
                                                            intent.putExtra("mobile", mobile);
                                                            intent.putExtra("option", "storemanager");
                                                            intent.putExtra("signconfirm",signconfirm);
                                                            startActivity(intent);


                                                    }
                                                });
                                            } else {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        pdialogue.dismiss();
                                                        mApp.showSnackBar(parentView, "No Data To store");
                                                    }
                                                });

                                            }

                                        }

                                    };

                                    myThread.start();


                                } else {
                                    NonmilkDistibutorsListActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            pdialogue.dismiss();
                                            mApp.showSnackBar(parentView, "No Data To store");
                                        }
                                    });

                                }

                            } else {
                                NonmilkDistibutorsListActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        pdialogue.dismiss();
                                    }
                                });


                                // With no order list in the response, the progress dialog is
                                // closed and a non-cancelable dialog asks the user to start again;
                                // its OK button is the only way forward.
                                final Dialog dialog = new Dialog(mActivity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_ok);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                dialog.setCancelable(false);
                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                dialog.show();

                                TextView titleTextview;
                                Button okButton;
                                titleTextview = (TextView) dialog.findViewById(R.id.title_textview);
                                okButton = (Button) dialog.findViewById(R.id.ok_button);

                                titleTextview.setText("It seems there is some problem in retrieving your data, please start the app again with registered mobile number !");

                                okButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Before resetting, the OK handler runs the same
                                        // pending-rows check as the sync start. It uses the
                                        // callback's mobile or, when that is null, the stored
                                        // user's mobile.
                                        if (mobile != null) {
                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                                            dataSourceDeliveryboy.open();
                                            finalDataUploaddto = new FinalDataUploaddto();
                                            deliveryBoyList = new ArrayList<>();


                                            deliveryBoyList = dataSourceDeliveryboy.selectDeliveryFinalDatasubmit();

                                            try {

                                                if (deliveryBoyList.isEmpty()) {
                                                    GetTopupDeliveryboydata(Integer.parseInt(slot_id), mobile, ceeId);

                                                } else if (deliveryBoyList != null) {

                                                    Submitdataproducts(deliveryBoyList, mobile, ceeId);


                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }


                                        } else {
                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                                            dataSourceDeliveryboy.open();
                                            finalDataUploaddto = new FinalDataUploaddto();
                                            deliveryBoyList = new ArrayList<>();


                                            deliveryBoyList = dataSourceDeliveryboy.selectDeliveryFinalDatasubmit();

                                            try {

                                                if (deliveryBoyList.isEmpty()) {
                                                    GetTopupDeliveryboydata(Integer.parseInt(slot_id), mUser.getMobile(), ceeId);

                                                } else if (deliveryBoyList != null) {

                                                    Submitdataproducts(deliveryBoyList, mUser.getMobile(), ceeId);


                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                        // restart the app with cleared user data
                                        Intent mStartActivity = null;
                                        // The launch intent is scheduled through AlarmManager for
                                        // one millisecond later. App data is then cleared on
                                        // KitKat and newer, and the process exits, so the app
                                        // comes back from its launcher screen.
                                        mStartActivity = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
                                        int mPendingIntentId = 0;


                                        PendingIntent mPendingIntent = PendingIntent.getActivity(mApp, mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
                                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        AlarmManager mgr = (AlarmManager) mApp.getSystemService(ALARM_SERVICE);
                                        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1, mPendingIntent);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                            ActivityManager am = (ActivityManager) mApp.getSystemService(ACTIVITY_SERVICE);
                                            am.clearApplicationUserData(); // note: it has a return value!
                                        }
                                        System.exit(2);

                                    }
                                });


                            }

                            // Reached after every status-200 branch above; when the insert thread
                            // was started, it reports its own result later.
                            Log.d("Nodata1", "empty");
                            return false;


                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    pdialogue.dismiss();
                                    mApp.showSnackBar(parentView, "No Data To store");
                                }
                            });

                        }

                    } else {

                        // Pending rows are uploaded first. Submitdataproducts comes back to this
                        // method once its query finds no more rows to send.
                        if (deliveryBoyList != null) {

                            Submitdataproducts(deliveryBoyList, mobile, ceeId);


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
     * Uploads one batch of pending rows. On success it updates the local tables and runs the
     * pending query again, sending another batch or, once the query is empty, fetching fresh data.
     * finalDataUploaddto must already be set by the caller.
     */
    private void Submitdataproducts(ArrayList<DeliveryBoydto> orders, final String mobiles, final int ceeids) {

        finalDataUploaddto.setOrders(orders);
        // The user's mobile and id are attached only when the stored user has a mobile; mUser
        // itself must be non-null here.
        if (mUser.getMobile() != null) {
            finalDataUploaddto.setMobile(mUser.getMobile());
            finalDataUploaddto.setUid(mUser.getId());
        }


        mApp.getAPIHelper().SubmitFianlDeliveryData(finalDataUploaddto, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                // A failed upload ends the chain and leaves the local rows as they were, so the
                // next end action picks them up as pending again.
                Log.d("Failure1", "fails");

                NonmilkDistibutorsListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pdialogue.dismiss();
                        mApp.showSnackBar(lvMySubscription, "Failed To Synchronize  please try again");
                    }
                });


            }

            @Override
            public boolean onSuccess(Object response) {


                // After a successful upload, deletes() and then Updatetopartialstatus run on the
                // local database. succeed records only the second result, and it doesn't stop the
                // chain.
                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                dataSourceDeliveryboy.open();
                dataSourceDeliveryboy.deletes();

                dataSourceDeliveryboy = new DataSourceDeliveryboy(NonmilkDistibutorsListActivity.this);
                dataSourceDeliveryboy.open();
                Boolean insert = dataSourceDeliveryboy.Updatetopartialstatus();
                if (insert == true) {
                    Log.d("insert", "Database inserted");
                    succeed = "success";
                } else {
                    Log.d("failed", "Database failed");
                    succeed = "failed";
                }
                // The sent batch is dropped from the DTO and the shared list before the next query
                // fills them again.
                finalDataUploaddto.setOrders(null);
                deliveryBoyList.clear();


                // The same pending check as the sync start picks the next step. For example, a
                // queue of twelve rows that one upload does not empty leads to another batch, and
                // an empty queue moves on to GetTopupDeliveryboydata.
                if (mobiles != null) {
                    dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                    dataSourceDeliveryboy.open();
                    finalDataUploaddto = new FinalDataUploaddto();
                    deliveryBoyList = new ArrayList<>();


                    deliveryBoyList = dataSourceDeliveryboy.selectDeliveryFinalDatasubmit();

                    try {

                        if (deliveryBoyList.isEmpty()) {
                            GetTopupDeliveryboydata(Integer.parseInt(slot_id), mobiles, ceeids);

                        } else if (deliveryBoyList != null) {

                            Submitdataproducts(deliveryBoyList, mobiles, ceeids);


                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                    dataSourceDeliveryboy.open();
                    finalDataUploaddto = new FinalDataUploaddto();
                    deliveryBoyList = new ArrayList<>();


                    deliveryBoyList = dataSourceDeliveryboy.selectDeliveryFinalDatasubmit();

                    try {

                        if (deliveryBoyList.isEmpty()) {
                            GetTopupDeliveryboydata(Integer.parseInt(slot_id), mUser.getMobile(), ceeids);

                        } else if (deliveryBoyList != null) {

                            Submitdataproducts(deliveryBoyList, mUser.getMobile(), ceeids);


                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                Log.d("succses1", "succses");


                return false;
            }
        });


    }


    /**
     * With a connection, the server clock is saved through BaseActivity.saveServerTime and local
     * rows are checked against the server's date. Without a connection, or when the request fails,
     * getDateCee runs instead.
     */
    private void getServerDate(final boolean refresh) {

        if (CommonUtils.isInternetAvailable(this))

        {
            mApp.getAPIHelper().getServerDateNew(new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String message) {

                    getDateCee();
                }

                @Override
                public boolean onSuccess(Object response) {
                    ServerDate serverDate = (ServerDate) response;
                    if (serverDate != null) {
                        try {
                            // Date and time are joined and parsed as yyyy-MM-dd HH:mm:ss in the
                            // English locale. A parse failure only skips the save; the local-row
                            // check below still runs.
                            String date = serverDate.getDate() + " " + serverDate.getTime();
                            Date sdt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(date);
                            Log.i("TIME TEST", String.valueOf(sdt.getTime()));
                            BaseActivity.saveServerTime(sdt.getTime(), NonmilkDistibutorsListActivity.this);
                        } catch (Exception e) {

                        }

                        dataSourceDeliveryboy = new DataSourceDeliveryboy(NonmilkDistibutorsListActivity.this);
                        dataSourceDeliveryboy.open();
                        deliveryBoyList = new ArrayList<>();

                        Intent i = getIntent();

                        // selectCEEStartDate is queried with the server's date string. When it
                        // returns any rows, delete_yesterday_data is called with the same date and
                        // the list is cleared.
                        deliveryBoyList = dataSourceDeliveryboy.selectCEEStartDate(serverDate.getDate());
                        try {

                            if (!deliveryBoyList.isEmpty() && deliveryBoyList != null && deliveryBoyList.size() != 0) {
                                dataSourceDeliveryboy = new DataSourceDeliveryboy(NonmilkDistibutorsListActivity.this);
                                dataSourceDeliveryboy.open();
                                dataSourceDeliveryboy.delete_yesterday_data(serverDate.getDate());
                                deliveryBoyList.clear();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    return false;
                }
            });
        } else

        {
            getDateCee();
        }
    }


    /**
     * Downloads one image into the external Topupdata directory as download plus pos plus .jpg.
     * pos is the product id, so the file matches the path stored in the local row.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        String pos;


        public DownloadFileFromURL(String posj) {
            pos = posj;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            try {
                // Spaces in the URL become %20; all other characters are used as given.
                URL url = new URL(f_url[0].replaceAll(" ", "%20"));
                URLConnection connection = url.openConnection();
                // This connection is only used to read the content length; the bytes themselves
                // come through a second stream opened from the URL.
                connection.connect();
                // getting file length
                int lenghtOfFile = connection.getContentLength();

                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream to write file
                OutputStream output = new FileOutputStream(Environment.getExternalStorageDirectory() + "/Topupdata/download" + pos + ".jpg");

                // Copies in 1024-byte chunks and publishes total * 100 / length as a percentage;
                // for example, 2048 of 4096 bytes gives 50. onProgressUpdate here has an empty
                // body, so nothing is displayed.
                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();

            } catch (Exception e) {
                // Any failure, such as a bad URL or a path that can't be written, is logged here,
                // and the task returns null either way.
                Log.e("Error: ", e.getMessage());

            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {


        }

        @Override
        protected void onPostExecute(String file_url) {
            String imagePath = Environment.getExternalStorageDirectory().toString() + "/downloadedfile.jpg";

            Log.d("imagepath", imagePath);


        }

    }
    /**
     * Starts the sync for one row. onPreExecute shows the shared progress dialog on the main
     * thread, and doInBackground chooses between uploading and a fresh download. Its onPostExecute
     * has an empty body; the network callbacks or the insert thread close the dialog.
     */
    public class MyAsyncTasks extends AsyncTask<Void, Integer, String> {
        private DistributorDto distributorDto;
        MyAsyncTasks(DistributorDto distributorDto){
            this.distributorDto = distributorDto;
        }
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();

            // Non-cancelable horizontal bar from 0 to 100, advanced row by row by the insert
            // thread in GetTopupDeliveryboydata.
            pdialogue = new ProgressDialog(NonmilkDistibutorsListActivity.this);
            pdialogue.setCancelable(false);
            pdialogue.setTitle("Downloading......");
            pdialogue.setMessage("Downloading data, Please Wait!");
            pdialogue.setIndeterminate(false);
            pdialogue.setMax(100);
            pdialogue.setProgressStyle(pdialogue.STYLE_HORIZONTAL);
            pdialogue.show();

        }

        protected String doInBackground(Void... params) {


            // Same pending-rows check as the retry paths. Rows still waiting for upload are sent
            // first; otherwise fresh data is fetched with the row's mobile and its disid as ceeId.
            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
            dataSourceDeliveryboy.open();
            finalDataUploaddto = new FinalDataUploaddto();
            deliveryBoyList = new ArrayList<>();


            deliveryBoyList = dataSourceDeliveryboy.selectDeliveryFinalDatasubmit();

            try {

                if (deliveryBoyList.isEmpty()) {
                    // A slot id that is null or not a number makes parseInt throw. The exception
                    // is caught below, and no request is sent.
                    GetTopupDeliveryboydata(Integer.parseInt(slot_id), distributorDto.getMobile(), distributorDto.getDisid());

                } else if (deliveryBoyList != null) {

                    Submitdataproducts(deliveryBoyList, distributorDto.getMobile(), distributorDto.getDisid());


                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        protected void onProgressUpdate(Integer... progress)
        {
            super.onProgressUpdate(progress);
            pdialogue.setProgress(progress[0]);

        }

        protected void onPostExecute(String result)
        {



        }

    }


}
