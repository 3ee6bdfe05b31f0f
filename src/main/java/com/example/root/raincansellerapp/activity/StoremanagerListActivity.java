/*
 * Shows the distributor rows fetched for the logged-in user and, when one is chosen to end its
 * process, syncs that distributor's delivery orders through a local database before opening the
 * delivery screen. GetDetails fills the RecyclerView, and the adapter's selectEndProcess callback
 * stores the chosen DistributorDto, checks the storage and camera permissions, then runs
 * MyAsyncTasks. That task uploads any rows still waiting for final submission through
 * Submitdataproducts, whose success handler then calls GetDeliveryboydata; when no rows are
 * waiting, it calls GetDeliveryboydata directly. GetDeliveryboydata wipes the local rows and
 * images, stores each fetched order with a product image download, and launches
 * DeliverystartfirstActivity. The pdialogue, mi, finalDataUploaddto and distributorDto fields
 * carry state between these steps and their asynchronous callbacks.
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

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.Fragments.DashboardFragment;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.UpdateData;
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity;
import com.example.root.raincansellerapp.adapter.Storemanageradapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.deliveryseperation.model.CeeOrderCountResponseDto;
import com.example.root.raincansellerapp.deliveryseperation.model.CeeOrdersResponseDto;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.ServerDate;
import com.example.root.raincansellerapp.dto.Updatedto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.helper.DatabaseHelper;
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
import java.util.Locale;

import org.decimal4j.util.DoubleRounder;

public class StoremanagerListActivity extends BaseActivity implements UpdateData {

    /**
     * Order matters: onRequestPermissionsResult reads grantResults[0], [1] and [2] as read
     * storage, write storage and camera, the same order as this array.
     */
    private static String[] PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    SimpleDateFormat simpleDateFormat;
    String news, a, b, old, identify;
    Date d1, d2;
    String error;
    /**
     * Orders from the latest fetch in GetDeliveryboydata; its background thread reads this field
     * while inserting rows and starting image downloads.
     */
    ArrayList<DeliveryBoydto> milklist;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    MySubscription MySubscription;
    int u, k;
    String Mobile;
    DatabaseHelper databaseHelper;
    /**
     * succeed is overwritten by every insert in the GetDeliveryboydata loop and by the upload
     * success handler, so it holds the outcome of the last database operation only.
     */
    String succeed, suceed;
    /**
     * Created in MyAsyncTasks.onPreExecute; the fetch, upload and insert callbacks update or
     * dismiss it, so a sync must have shown it before those callbacks run.
     */
    ProgressDialog pdialogue;
    private App mApp;
    /**
     * Contains the user details
     */
    private UserDTO mUser;
    /**
     * Adapter for the CEE list
     */
    private Storemanageradapter mAdapter;
    private Calendar mDateToValidate;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private Activity mActivity;
    private ListPopupWindow popupWindow;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    ArrayAdapter<CharSequence> TypeAdapter;
    public static String selectedType;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    Updatedto updatedto;
    Dialog dialog;
    static int serverYear;
    static int serverMonth;
    static int serverDay;
    static String serverHourShow;
    /**
     * distributorDto holds the row chosen in selectEndProcess, so that onRequestPermissionsResult
     * can start MyAsyncTasks for it once the permission prompt returns.
     */
    DistributorDto distributorDto, distributorDtos, distributorDtose;
    ArrayList<DistributorDto> list, fi, li, ci, ki, ji, pi, ui;
    /**
     * Rows read from the local database: pending uploads in MyAsyncTasks, or the rows for the
     * server date in getServerDate.
     */
    ArrayList<DeliveryBoydto> mi;
    public boolean flagprocess = false;
    ProductDTO productDTO;
    /**
     * Upload payload; MyAsyncTasks creates a new one before Submitdataproducts fills it with
     * orders and user details and sends it.
     */
    FinalDataUploaddto finalDataUploaddto;
    private int year;
    private int month;
    private int dayOfMonth;
    String date;

    /**
     * Requests the orders for distributor disId, with 0 as the first argument, and rebuilds local
     * storage from them; mobile is not sent in the request but is forwarded to the next screen. A
     * failure or a non-200 status dismisses pdialogue and shows a snackbar, so pdialogue must
     * already be showing.
     */
    private void GetDeliveryboydata(String mobile, int disId) {
        mApp.getAPIHelper().Getuserdatadelivery(0, disId, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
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
                final CeeOrdersResponseDto ceeOrdersResponseDto = (CeeOrdersResponseDto) result;
                if (ceeOrdersResponseDto != null && ceeOrdersResponseDto.getStatus() == 200) {
                    // Before the new orders are stored, every file in the external myappdata
                    // folder is deleted and deleteAlldata clears the table, so images and rows
                    // from the previous fetch do not mix with the new ones.
                    File dir = new File(Environment.getExternalStorageDirectory(), "myappdata");
                    if (dir.isDirectory()) {
                        String[] children = dir.list();
                        for (int i = 0; i < children.length; i++) {
                            new File(dir, children[i]).delete();
                        }
                    }
                    dataSourceDeliveryboy = new DataSourceDeliveryboy(StoremanagerListActivity.this);
                    dataSourceDeliveryboy.deleteAlldata();
                    milklist = ceeOrdersResponseDto.getCeeOrderList();
                    if (milklist != null) {
                        if (milklist.size() != 0) {
                            // Inserts and download starts run on a plain background thread; any UI
                            // work after the loop goes back through runOnUiThread.
                            new Thread() {
                                @Override
                                public void run() {

                                    for (int p = 0; p < milklist.size(); p++) {

                                        File dir = null;
                                        // When external storage is mounted, the folder is created
                                        // if needed and the image is requested only when
                                        // download<productId>.jpg is not already on disk.
                                        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
                                            dir = new File(Environment.getExternalStorageDirectory(), "myappdata");
                                            if (!dir.isDirectory()) {
                                                dir.mkdirs();
                                            }

                                            File file = new File(Environment.getExternalStorageDirectory() + "/myappdata/download" + milklist.get(p).getProductid() + ".jpg");
                                            boolean exists = file.exists(); // Skip images that were already downloaded
                                            if (!exists) {
                                                new DownloadFileFromURL(milklist.get(p).getProductid() + "").execute(milklist.get(p).getImageurl());
                                            }
                                        }

                                        // Runs when storage is not mounted or the folder is still
                                        // not a directory; the same external file path is checked
                                        // and a download is started if the file is absent.
                                        if (dir == null || !dir.isDirectory()) {
                                            File file1 = getFilesDir();

                                            File file = new File(Environment.getExternalStorageDirectory() + "/myappdata/download" + milklist.get(p).getProductid() + ".jpg");
                                            boolean exists = file.exists(); // Skip images that were already downloaded
                                            if (!exists) {
                                                new DownloadFileFromURL(milklist.get(p).getProductid() + "").execute(milklist.get(p).getImageurl());
                                            }
                                        }
                                        // Each row is stored with the image path
                                        // myappdata/download<productId>.jpg, whether or not that
                                        // download has finished, and with today's device date in
                                        // day-month-year form as its delivery date.
                                        dataSourceDeliveryboy.open();
                                        String quantity;
                                        if (milklist.get(p).getLiter() % 1 != 0) {
                                            quantity = (DoubleRounder.round((milklist.get(p).getLiter()), 2)) + "";

                                        } else {
                                            quantity = milklist.get(p).getLiter() + "";
                                        }
                                        SimpleDateFormat s = new SimpleDateFormat("dd-MM-yyyy");
                                        String Deliverydate = s.format(new Date()) + "";

                                        // The constants "NA", "milkSlot", "NA", "NA" and "0" are
                                        // stored the same for every row; the last argument is the
                                        // order's vip value as text.
                                        Boolean insert = dataSourceDeliveryboy.insertintoCeeTable(milklist.get(p).getCustomerid() + "", milklist.get(p).getSocietiesId() + "", milklist.get(p).getBlockid() + "", milklist.get(p).getPacksize(), milklist.get(p).getIstopup(), milklist.get(p).getStartdate(), milklist.get(p).getTiming(), Environment.getExternalStorageDirectory() + "/myappdata/download" + milklist.get(p).getProductid() + ".jpg", milklist.get(p).getSocietyName(), milklist.get(p).getBlock(), milklist.get(p).getFlat(), milklist.get(p).getBell(),
                                                milklist.get(p).getOrder_id() + "", milklist.get(p).getBrand_name(), milklist.get(p).getProductid() + "", milklist.get(p).getProduct_name(), milklist.get(p).getLiter() + "", milklist.get(p).getQuantity() + "", milklist.get(p).getDelivered_quantity() + "", milklist.get(p).getDelivered_litre() + "", milklist.get(p).getCeeId() + "", milklist.get(p).getBasket_id() + "", milklist.get(p).getProductType().toString(),
                                                "NA", "milkSlot", "NA", "NA", "0", Deliverydate, milklist.get(p).getVip() + "");
                                        // Share of orders processed so far as a percentage: with 4
                                        // orders, the first pass (p = 0) gives 1/4 * 100 = 25, and
                                        // the last pass gives 100.
                                        pdialogue.setProgress((int) ((((float) (p + 1)) / ((float) milklist.size())) * (100)));
                                        if (insert) {
                                            Log.d("insert", "Database inserted");
                                            succeed = "success";

                                        } else {
                                            Log.d("failed", "Database failed");
                                            succeed = "failed";

                                        }

                                    }
                                    // Only the outcome of the final insert decides this branch:
                                    // "success" opens DeliverystartfirstActivity with the mobile
                                    // number and option "storemanager", and "failed" shows "No
                                    // Data To store".
                                    if (succeed.equals("success")) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                pdialogue.dismiss();
                                                Intent main = new Intent(StoremanagerListActivity.this, DeliverystartfirstActivity.class);
                                                main.putExtra("mobile", mobile);
                                                main.putExtra("option", "storemanager");
                                                startActivity(main);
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
                            }.start();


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
                        // A 200 response with no order list closes the progress dialog and shows a
                        // non-cancelable dialog asking the user to start the app again.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pdialogue.dismiss();
                            }
                        });
                        final Dialog dialog = new Dialog(mActivity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_ok);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                        dialog.show();
                        final TextView titleTextView = (TextView) dialog.findViewById(R.id.title_textview);
                        final Button ok = (Button) dialog.findViewById(R.id.ok_button);
                        titleTextView.setText("It seems there is some problem in retrieving your data, please start the app again with registered mobile number !");

                        // ok button click handling
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // OK requests the data again, schedules the app's launch intent
                                // through AlarmManager to fire 1 ms later, clears the app's user
                                // data on KitKat and above, and ends the process with exit code 2.
                                GetDeliveryboydata(mobile, disId);
                                PackageManager pm = mApp.getPackageManager();
                                Intent intent = pm.getLaunchIntentForPackage(mApp.getPackageName());
                                PendingIntent mPendingIntent = PendingIntent.getActivity(mApp, 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                AlarmManager mgr = (AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE);
                                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1, mPendingIntent);

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    ((ActivityManager) mApp.getSystemService(ACTIVITY_SERVICE)).clearApplicationUserData();
                                }
                                System.exit(2);
                            }
                        });
                    }
                } else {
                    // For a non-200 status, the progress dialog is closed and the server's own
                    // message is shown.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pdialogue.dismiss();

                            mApp.showSnackBar(parentView, ceeOrdersResponseDto.getMsg());
                        }
                    });

                }
                Log.d("Nodata1", "empty");
                return false;
            }
        });
    }


    /**
     * Shows the list area and hides the empty and no-connection views, then loads the distributor
     * rows for mUser's id behind a circular progress dialog, but only when a user is cached. A 200
     * response with rows builds a new Storemanageradapter on each call, an empty list shows "No
     * data in list", and a failure reveals the empty view. With no user, nothing is requested.
     */
    private void GetDetails() {
        listLayout.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        emptyview.setVisibility(View.GONE);
        if (mUser != null) {

            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().Storemanagerlist(0, mUser.getId(), new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String message) {
                    progressDialog.dismiss();
                    emptyview.setVisibility(View.VISIBLE);
                    mApp.showSnackBar(parentView, message);
                }

                @Override
                public boolean onSuccess(Object result) {
                    progressDialog.dismiss();
                    CeeOrderCountResponseDto ceeOrderCountResponseDto = (CeeOrderCountResponseDto) result;
                    if (ceeOrderCountResponseDto != null && ceeOrderCountResponseDto.getStatus() == 200) {
                        list = ceeOrderCountResponseDto.getCeeOrderCount();
                        if (list != null && list.size() != 0) {
                            mAdapter = new Storemanageradapter(mActivity, list, new Storemanageradapter.Listener() {
                                @Override
                                public void selectProcess(DistributorDto dto, UpdateData updateData) {
                                }

                                // Opens PastconsumptionSocietyActivity in its "delivered orders"
                                // mode for this distributor's id.
                                @Override
                                public void selectorderDelivered(DistributorDto distributorDto) {
                                    Intent subscribed = new Intent(StoremanagerListActivity.this, PastconsumptionSocietyActivity.class);
                                    subscribed.putExtra("identify", "delivered orders");
                                    subscribed.putExtra("delivery_id", distributorDto.getDisid());
                                    startActivity(subscribed);

                                }

                                @Override
                                public void selectEndProcess(DistributorDto distributorDto) {

                                    // Stored in the field before any prompt, because a permission
                                    // result arrives later in onRequestPermissionsResult, which
                                    // restarts the sync from this field.
                                    StoremanagerListActivity.this.distributorDto = distributorDto;
                                    // All three permissions must be granted before a sync starts;
                                    // otherwise an explanation is shown, and its OK button
                                    // requests them with request code 1.
                                    if (!(PermissionsHelper.isPermissionGranted(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) && PermissionsHelper.isPermissionGranted(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionsHelper.isPermissionGranted(mActivity, Manifest.permission.CAMERA))) {
                                        AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
                                        alert.setTitle("Welcome to RainCan. ");
                                        alert.setMessage("We need permission to store product images, read OTP from sms, add and call customer care number on this device.\nPlease allow these permissions to the APP in next step.");
                                        alert.setPositiveButton("ok", new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                                ActivityCompat.requestPermissions(mActivity, PERMISSIONS, 1);
                                            }
                                        });

                                        AlertDialog alertDialog = alert.create();
                                        alertDialog.show();
                                    } else {
                                        new MyAsyncTasks(distributorDto).execute();

                                    }

                                    return;
                                }
                            }, StoremanagerListActivity.this);
                            lvMySubscription.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mApp.showSnackBar(parentView, "No data in list");
                        }

                    } else if (ceeOrderCountResponseDto.getMsg() != null) {
                        mApp.showSnackBar(parentView, ceeOrderCountResponseDto.getMsg());
                    }
                    return false;
                }
            });

        }


    }

    /**
     * Required by UpdateData; this activity is passed to the adapter as that callback, and the
     * body is empty.
     */
    @Override
    public void updateAdapterData() {

    }

    /**
     * Uploads the locally collected rows for final submission, attaching the user's mobile number
     * and id only when the mobile number is set. On success, local rows are removed with deletes,
     * Updatetopartialstatus runs with its result recorded in succeed, and the payload and mi are
     * emptied. GetDeliveryboydata then fetches fresh orders for disId, and pdialogue stays open
     * until that fetch finishes.
     */
    private void Submitdataproducts(ArrayList<DeliveryBoydto> deliveryBoydtos, String mobile, int disId) {
        finalDataUploaddto.setOrders(deliveryBoydtos);

        if (mUser.getMobile() != null) {
            finalDataUploaddto.setMobile(mUser.getMobile());
            finalDataUploaddto.setUid(mUser.getId());

        }
        mApp.getAPIHelper().SubmitFianlDeliveryData(finalDataUploaddto, new APIHelper.OnRequestComplete() {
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
                // Two new DataSourceDeliveryboy instances are opened, one for deletes and one for
                // Updatetopartialstatus, and the field keeps the second one.
                dataSourceDeliveryboy = new DataSourceDeliveryboy(StoremanagerListActivity.this);
                dataSourceDeliveryboy.open();
                dataSourceDeliveryboy.deletes();
                dataSourceDeliveryboy = new DataSourceDeliveryboy(StoremanagerListActivity.this);
                dataSourceDeliveryboy.open();
                Boolean insert = dataSourceDeliveryboy.Updatetopartialstatus();
                if (insert) {
                    Log.d("insert", "Database inserted");
                    succeed = "success";
                } else {
                    Log.d("failed", "Database failed");
                    succeed = "failed";
                }
                finalDataUploaddto.setOrders(null);
                mi.clear();
                GetDeliveryboydata(mobile, disId);
                Log.d("sucseess1", "succses");
                return false;
            }
        });

    }

    /**
     * When online, fetches the server's date and time; offline, or when the request fails, it
     * falls back to getDateCee. On success, the date and time are parsed as yyyy-MM-dd HH:mm:ss in
     * the English locale and saved as epoch milliseconds through BaseActivity.saveServerTime. Rows
     * matching the server date are then looked up.
     */
    private void getServerDate(boolean refresh) {
        if (CommonUtils.isInternetAvailable(this)) {
            mApp.getAPIHelper().getServerDateNew(new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String message) {
                    getDateCee();
                }

                @Override
                public boolean onSuccess(Object result) {
                    ServerDate serverDate = (ServerDate) result;
                    if (serverDate != null) {
                        try {
                            String dateTime = serverDate.getDate() + " " + serverDate.getTime();
                            Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(dateTime);
                            Log.i("TIME TEST", String.valueOf(date1.getTime()));
                            BaseActivity.saveServerTime(date1.getTime(), StoremanagerListActivity.this);
                        } catch (Exception e) {
                            // an unparsable server date leaves the saved server time unchanged
                        }
                        dataSourceDeliveryboy = new DataSourceDeliveryboy(StoremanagerListActivity.this);
                        dataSourceDeliveryboy.open();
                        mi = new ArrayList<>();
                        getIntent();
                        // selectCEEStartDate decides whether any rows exist for the server date;
                        // delete_yesterday_data is called only when that lookup returns rows.
                        mi = dataSourceDeliveryboy.selectCEEStartDate(serverDate.getDate());
                        try {
                            // remove orders left over from an earlier day
                            if (!mi.isEmpty() && mi != null && mi.size() != 0) {
                                dataSourceDeliveryboy = new DataSourceDeliveryboy(StoremanagerListActivity.this);
                                dataSourceDeliveryboy.open();
                                dataSourceDeliveryboy.delete_yesterday_data(serverDate.getDate());
                                mi.clear();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return false;
                }
            });
            return;
        }
        getDateCee();
    }

    /**
     * Downloads one product image to myappdata/download<pos>.jpg on external storage. pos is the
     * product id given to the constructor, and the image URL is the first argument passed to
     * execute.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        String pos;

        public DownloadFileFromURL(String proid) {
            pos = proid;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected String doInBackground(String... f_url) {
            int count;
            try {
                // Spaces become %20 so that image URLs containing spaces still form a valid
                // request.
                URL url = new URL(f_url[0].replaceAll(" ", "%20"));

                // This connection is used only to read the content length; the bytes themselves
                // come through a second connection opened by url.openStream.
                URLConnection conection = url.openConnection();
                conection.connect();
                // used to compute the 0-100% progress
                int lenghtOfFile = conection.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream
                OutputStream output = new FileOutputStream(Environment.getExternalStorageDirectory()
                        + "/myappdata/download" + pos + ".jpg");

                byte data[] = new byte[1024];

                long total = 0;

                // Copies the image in 1 KB chunks and publishes total*100/length as the
                // percentage; for example, 512 of 2048 bytes gives 25. onProgressUpdate ignores
                // these values.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                // Any network or file error is only logged, and the method returns null in every
                // case, so the caller cannot tell a failed download from a completed one.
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


        }

    }

    /**
     * Runs the sync for one distributor. It shows a horizontal progress dialog, then in the
     * background either uploads pending rows or fetches fresh orders, and offers a retry when
     * there is no connection.
     */
    public class MyAsyncTasks extends AsyncTask<Void, Integer, String> {
        private DistributorDto distributorDto;

        MyAsyncTasks(DistributorDto distributorDto) {
            this.distributorDto = distributorDto;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // pdialogue is replaced on each run; the fetch and upload callbacks started by this
            // run are the ones that close it.
            pdialogue = new ProgressDialog(StoremanagerListActivity.this);
            pdialogue.setCancelable(false);
            pdialogue.setTitle("Downloading......");
            pdialogue.setMessage("Downloading data, Please Wait!");
            pdialogue.setIndeterminate(false);
            pdialogue.setMax(100);
            pdialogue.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pdialogue.show();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            pdialogue.setProgress(values[0]);
        }

        @Override
        protected String doInBackground(Void... params) {
            // getDateCee runs on every execution, before the connectivity check.
            getDateCee();
            if (CommonUtils.isInternetAvailable(StoremanagerListActivity.this)) {

                dataSourceDeliveryboy = new DataSourceDeliveryboy(StoremanagerListActivity.this);
                dataSourceDeliveryboy.open();
                finalDataUploaddto = new FinalDataUploaddto();
                mi = new ArrayList<>();
                mi.clear();
                // selectDeliveryFinalDatasubmit returns the rows awaiting final upload. An empty
                // result means orders are fetched straight away; otherwise the rows are uploaded
                // first and Submitdataproducts fetches afterwards.
                mi = dataSourceDeliveryboy.selectDeliveryFinalDatasubmit();
                try {

                    if (mi.isEmpty()) {
                        int disId = distributorDto.getDisid();
                        String mobile = distributorDto.getMobile();
                        GetDeliveryboydata(mobile, disId);
                        Log.d("Nodata1", "empty");

                    } else if (mi != null) {
                        int disId = distributorDto.getDisid();
                        String mobile = distributorDto.getMobile();
                        Submitdataproducts(mi, mobile, disId);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Offline: the progress dialog is closed on the UI thread and a warning offers a
                // retry. Retry starts a new MyAsyncTasks for the same distributor only if the
                // connection is back; otherwise a second warning appears, and its Retry only
                // closes it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pdialogue.dismiss();
                        new SweetAlertDialog(StoremanagerListActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("No Internet.")
                                .setContentText("You want To Retry?")
                                .setCancelText("No,Cancel Plz!")
                                .setConfirmText("Retry!!")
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
                                        if (CommonUtils.isInternetAvailable(StoremanagerListActivity.this)) {

                                            new MyAsyncTasks(distributorDto).execute();
                                        } else {
                                            new SweetAlertDialog(StoremanagerListActivity.this, SweetAlertDialog.WARNING_TYPE)
                                                    .setTitleText("No Internet.")
                                                    .setContentText("You want To Retry?")
                                                    .setCancelText("No,Cancel Plz!")
                                                    .setConfirmText("Retry!!")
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


                                                        }
                                                    })
                                                    .show();
                                        }

                                    }
                                })
                                .show();

                    }
                });


            }

            return null;
        }


        @Override
        protected void onPostExecute(String s) {
        }
    }

    /**
     * Bound to the retry button and also called from onCreate. Online, it loads the list through
     * GetDetails; offline, it hides the list and shows the no-connection view.
     */
    @OnClick(R.id.retry_button)
    public void getContent() {

        if (CommonUtils.isInternetAvailable(mActivity)) {
            GetDetails();
        } else {
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);

        }


    }


    /**
     * Sets DashboardFragment.menu to "milk" before finishing and plays the right-slide transition,
     * the same as the toolbar's up arrow.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            DashboardFragment.menu = "milk";
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storemanager_list);

        mActivity = this;
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("All CEE List");
        // User cached in preferences; GetDetails reads its id, and Submitdataproducts reads its id
        // and mobile number.
        mUser = mApp.getPreferences().getUser();
        distributorDtos = mApp.getPreferences().getStoremangaerlist();
        popupWindow = new ListPopupWindow(mActivity);
        Intent intent = getIntent();
        date = intent.getStringExtra("date");
        identify = intent.getStringExtra("identify");
        // getContent runs before the RecyclerView has its layout manager; the adapter that shows
        // the rows is set later by GetDetails when its request succeeds.
        getContent();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(manager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // Sets whatever mAdapter holds at this point, possibly null; GetDetails sets the adapter
        // again once its rows arrive.
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
        updatedto = new Updatedto();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up arrow: same menu flag, finish and transition as onBackPressed, but without
            // calling super.onBackPressed.
            case android.R.id.home:
                try {
                    DashboardFragment.menu = "milk";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
                mActivity.overridePendingTransition(R.anim.right_in,
                        R.anim.right_out);
                return true;
            default:

                return super.onOptionsItemSelected(item);
        }
    }


    public boolean mPermissionRationaleDialogShown = false;

    /**
     * Handles request code 1 from the permission prompts. If not every permission was granted and
     * the system would show a rationale for all three, a dialog warns that denying them may stop
     * the app working as intended. Then, if all three are now granted, the sync starts for the
     * stored distributorDto; otherwise the explanation appears again, and its OK button requests
     * them once more.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED)) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) && !mPermissionRationaleDialogShown) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && !mPermissionRationaleDialogShown) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) && !mPermissionRationaleDialogShown) {
                                final Dialog dialog = new Dialog(mActivity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_normal);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                dialog.setCancelable(false);
                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                dialog.show();
                                final TextView titleTextView = (TextView) dialog.findViewById(R.id.title_textview);
                                final Button ok = (Button) dialog.findViewById(R.id.ok_button);
                                Button cancel = (Button) dialog.findViewById(R.id.cancel_button);

                                titleTextView.setText("Denying permissions may cause it to no longer function it as intended.");
                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.cancel();
                                    }
                                });
                                if (cancel != null) {
                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.cancel();
                                        }
                                    });
                                }
                            }

                        }
                    }
                }
                if (PermissionsHelper.isPermissionGranted(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) && PermissionsHelper.isPermissionGranted(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionsHelper.isPermissionGranted(mActivity, Manifest.permission.CAMERA)) {
                    new MyAsyncTasks(distributorDto).execute();
                } else {

                    AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
                    alert.setTitle("Welcome to RainCan. ");
                    alert.setMessage("We need permission to store product images, read OTP from sms, add and call customer care number on this device.\nPlease allow these permissions to the APP in next step.");
                    alert.setPositiveButton("ok", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            ActivityCompat.requestPermissions(mActivity, PERMISSIONS, 1);
                        }
                    });

                    AlertDialog alertDialog = alert.create();
                    alertDialog.show();
                }
                break;

        }
    }

    /**
     * Each time the activity returns to the foreground, getDateCee runs, getServerDate refreshes
     * the saved server time and the day's rows, and updateDeliveredOrderData is called with the
     * app and the cached user.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDateCee();
        getServerDate(true);
        updateDeliveredOrderData(mApp, mUser);

    }

}
