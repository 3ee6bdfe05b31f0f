/*
 * Menu screen for a milk delivery user, with buttons that open a count screen, start a delivery
 * flow, or sync data. A sync runs MyAsyncTasks, which reads finished deliveries from the local
 * DataSourceDeliveryboy store. If there are any, Submitdataproducts uploads them, updates local
 * rows on success and then refetches; if there are none, GetDeliveryboydata fetches straight away.
 * GetDeliveryboydata clears the image folder and the local table, then on a worker thread inserts
 * each fetched order, starts downloads for missing product images and advances the shared progress
 * dialog pdialogue. That dialog is created in MyAsyncTasks.onPreExecute, and the API callbacks
 * that end the chain expect it to exist.
 */
package com.example.root.raincansellerapp.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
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
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.deliveryseperation.model.CeeOrdersResponseDto;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.Trackdto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.helper.PermissionsHelper;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.worker.SessionManager;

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
import java.util.Date;

import org.decimal4j.util.DoubleRounder;

/**
 * Screen that drives the upload-then-download sync; the fields below are shared between the click
 * handlers, the AsyncTask, the worker thread and the API callbacks.
 */
public class MilkMenuActivity extends BaseActivity {


    /**
     * Bound by ButterKnife.bind in onCreate, so both views are null until that call has run.
     */
    @BindView(com.example.root.raincansellerapp.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.example.root.raincansellerapp.R.id.toolbar)
    Toolbar toolbar;
    /**
     * Holds this activity, set in onCreate; it is the Context for dialogs, permission checks and
     * the back transition.
     */
    private Activity activity;
    private App app;
    private UserDTO mUser;
    /**
     * Each of the three nested rationale checks in onRequestPermissionsResult runs only while this
     * is false.
     */
    public boolean mPermissionRationaleDialogShown = false;
    /**
     * Requested together under request code 1; onRequestPermissionsResult reads grantResults by
     * index in this same order (0 read, 1 write, 2 camera).
     */
    private static String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * succeed holds "success" or "failed" from the latest insert or status update; suceed is set
     * to "true" at the start of each sync.
     */
    String succeed, suceed;
    FinalDataUploaddto finalDataUploaddto;
    /**
     * Progress dialog shared by every step of one sync; it is created anew each time MyAsyncTasks
     * starts.
     */
    ProgressDialog pdialogue;
    /**
     * Rows waiting for upload, loaded in doInBackground and emptied after a successful upload.
     */
    ArrayList<DeliveryBoydto> selectedOrders;
    /**
     * Replaced with a new instance at each step that touches the local table, and opened again
     * before use.
     */
    DataSourceDeliveryboy dataSourceDeliveryboy;
    ArrayList<DeliveryBoydto> yesterdaylist;
    protected SessionManager session;

    private Trackdto track;
    String error;
    /**
     * list holds the orders from the latest fetch; the insert thread reads it by index, so it must
     * not be replaced while that thread runs.
     */
    ArrayList<DeliveryBoydto> list, pendingList, cachedList;
    String mobile;
    private Button btsync;
    private Button btdeliverystart;
    private Button btendprocess;
    private Button btcount;


    /**
     * Back closes the screen and plays the same slide-out animation as the toolbar home button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        activity.overridePendingTransition(com.example.root.raincansellerapp.R.anim.right_in, com.example.root.raincansellerapp.R.anim.right_out);
    }

    /**
     * Builds the toolbar, loads the stored user and track, and wires the three buttons; mUser must
     * be non-null before any sync because the callbacks read its id and mobile.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.example.root.raincansellerapp.R.layout.activity_milk_menu);
        activity = this;
        ButterKnife.bind(this);

        app = (App) activity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("Milk Delivery");
        // Taken from the launching intent; the fetch and upload calls read the mobile from mUser
        // instead.
        mobile = getIntent().getStringExtra("mobile");
        mUser = app.getPreferences().getUser();
        track = app.getPreferences().getTrack();



        btsync = findViewById(com.example.root.raincansellerapp.R.id.btsyncdata);

        btdeliverystart = findViewById(com.example.root.raincansellerapp.R.id.btdeliverystart);

        btendprocess = findViewById(com.example.root.raincansellerapp.R.id.btendprocess);

        btcount = findViewById(com.example.root.raincansellerapp.R.id.btuploaddata);

        // Opens StoremanagertotalActivity with identify=milkcount so that screen can tell which
        // count to show.
        btcount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newintent = new Intent(MilkMenuActivity.this, StoremanagertotalActivity.class);
                newintent.putExtra("identify", "milkcount");
                startActivity(newintent);
            }
        });


        session = new SessionManager(this);

        // When a connection is available, the sync starts at once without a permission check;
        // otherwise a retry dialog is shown.
        btsync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUtils.isInternetAvailable(MilkMenuActivity.this)) {
                    new MyAsyncTasks().execute();
                } else {
                    new SweetAlertDialog(MilkMenuActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText("No Internet.").setContentText("You want To Retry?").setCancelText("No,Cancel Plz!").setConfirmText("Retry!!").showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            sDialog.cancel();

                        }
                    }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                        // Retry checks the connection again: if online, all three permissions must
                        // be granted before the sync runs, otherwise an explanation dialog leads
                        // to the system permission request; if still offline, the system settings
                        // screen opens.
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            sDialog.cancel();
                            if (CommonUtils.isInternetAvailable(MilkMenuActivity.this)) {

                                if (PermissionsHelper.isPermissionGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE) && (PermissionsHelper.isPermissionGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) && (PermissionsHelper.isPermissionGranted(activity, Manifest.permission.CAMERA))) {
                                    //all permissions granted
                                    new MyAsyncTasks().execute();
                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                    builder.setTitle("Welcome to DropCart. ");
                                    builder.setMessage("We need permission to store product images, read OTP from sms, add and call customer care number on this device.\nPlease allow these permissions to the APP in next step.");
                                    builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            // Request code 1 is the case that
                                            // onRequestPermissionsResult handles, and it starts
                                            // the sync once everything is granted.
                                            ActivityCompat.requestPermissions(activity, PERMISSIONS, 1);
                                        }
                                    });
                                    AlertDialog dialog = builder.create();
                                    dialog.show();
                                }
                            } else {

                                startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                            }


                        }
                    }).show();
                }
            }
        });


        // Starts the delivery flow screen; no sync or permission check happens first.
        btdeliverystart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent menuintent = new Intent(MilkMenuActivity.this, DeliverystartfirstActivity.class);
                startActivity(menuintent);
            }
        });
    }

    /**
     * Asks the API for the user's order list by mUser id, with 0 as the first argument; the mobile
     * parameter is not read. UI work in both callbacks is posted through runOnUiThread so it runs
     * on the main thread whichever thread delivers the result.
     */
    private void GetDeliveryboydata(String mobile) {
        app.getAPIHelper().Getuserdatadelivery(0, mUser.getId(), new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            // Dismisses only a dialog that exists, is showing and belongs to a
                            // live activity, so a failure after the screen closes does not touch a
                            // dead window; any exception is logged and the snackbar still shows.
                            if (pdialogue != null && pdialogue.isShowing() && !activity.isFinishing()) {

                                pdialogue.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        app.showSnackBar(findViewById(com.example.root.raincansellerapp.R.id.container), message);
                    }
                });
            }

            @Override
            public boolean onSuccess(final Object result) {
                final CeeOrdersResponseDto ceeOrders = (CeeOrdersResponseDto) result;
                // Only a non-null response with status 200 replaces local data; anything else
                // falls through to the message branch below.
                if (ceeOrders != null && ceeOrders.getStatus() == 200) {

                    // Deletes every file in myappdata so product images are downloaded again;
                    // File.list returns null when the folder is missing, but the loop runs only
                    // when it is a directory.
                    File file1 = new File(Environment.getExternalStorageDirectory(), "myappdata");

                    String[] children = file1.list();
                    if (file1.isDirectory()) {
                        for (int i = 0; i < children.length; i++) {
                            new File(file1, children[i]).delete();
                        }
                    }


                    dataSourceDeliveryboy = new DataSourceDeliveryboy(MilkMenuActivity.this);
                    // The whole local table is cleared before the new list is inserted, so rows
                    // from the previous fetch do not remain.
                    dataSourceDeliveryboy.deleteAlldata();
                    list = ceeOrders.getCeeOrderList();

                    if (list != null) {
                        if (list.size() != 0) {
                            // Inserts and download starts run on a plain Thread to keep them off
                            // the main thread; rows are handled one at a time in list order.
                            new Thread() {


                                public void run() {
                                    for (int i = 0; i < list.size(); i++) {
                                        File file = null;


                                        // "mounted" is the value of Environment.MEDIA_MOUNTED, so
                                        // images are fetched only when shared storage is
                                        // available.
                                        if (Environment.getExternalStorageState().equals("mounted")) {

                                            file = new File(Environment.getExternalStorageDirectory(), "myappdata");

                                            if (!file.isDirectory()) {
                                                file.mkdirs();
                                            }
                                            // Each product has one image file named by its id, for
                                            // example product 17 becomes
                                            // /myappdata/download17.jpg, and no download starts
                                            // when that file already exists.
                                            File outputfile = new File(Environment.getExternalStorageDirectory() + "/myappdata/download" + list.get(i).getProductid() + ".jpg");
                                            if (!outputfile.exists()) {
                                                new DownloadFileFromURL("" + list.get(i).getProductid()).execute(list.get(i).getImageurl());
                                            }
                                        }
                                        // Runs when the folder still is not a directory after
                                        // mkdirs, and makes the same download attempt.
                                        if (file != null && !file.isDirectory()) {
                                            getFilesDir();
                                            File outputfile = new File(Environment.getExternalStorageDirectory() + "/myappdata/download" + list.get(i).getProductid() + ".jpg");
                                            if (!outputfile.exists()) {
                                                new DownloadFileFromURL("" + list.get(i).getProductid()).execute(list.get(i).getImageurl());
                                            }
                                        }

                                        // Opened on each pass before inserting the row.
                                        dataSourceDeliveryboy.open();

                                        String liter = "";
                                        if (list.get(i).getLiter() % 1 != 0) {
                                            liter = DoubleRounder.round(list.get(i).getLiter(), 2) + "";
                                        } else {
                                            liter = list.get(i).getLiter() + "";
                                        }

                                        // Stamps each row with today's date as two-digit day,
                                        // two-digit month and four-digit year, joined by hyphens.
                                        DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                                        Date today = new Date();
                                        String outputDateStr = df.format(today);


                                        // Stores the order with the local image path that the
                                        // download writes to, so later screens can read the image
                                        // from disk; "NA", "milkSlot", "0" and the date are fixed
                                        // values set for every new row.
                                        Boolean inserted = dataSourceDeliveryboy.insertintoCeeTable("" + list.get(i).getCustomerid(),
                                                "" + list.get(i).getSocietiesId(),
                                                "" + list.get(i).getBlockid(),
                                                list.get(i).getPacksize(),
                                                list.get(i).getIstopup(),
                                                list.get(i).getStartdate(),
                                                list.get(i).getTiming(),
                                                Environment.getExternalStorageDirectory()+ "/myappdata/download" + list.get(i).getProductid() + ".jpg",
                                                list.get(i).getSocietyName(),
                                                list.get(i).getBlock(),
                                                list.get(i).getFlat(),
                                                list.get(i).getBell(),
                                                "" + list.get(i).getOrder_id(),
                                                list.get(i).getBrand_name(),
                                                "" + list.get(i).getProductid(),
                                                list.get(i).getProduct_name(),

                                                "" + list.get(i).getLiter(),
                                                "" + list.get(i).getQuantity(),
                                                "" + list.get(i).getDelivered_quantity(),

                                                "" + list.get(i).getDelivered_litre(),

                                                "" + list.get(i).getCeeId(),
                                                "" + list.get(i).getBasket_id(),
                                                list.get(i).getProductType().toString(),
                                                "NA",
                                                "milkSlot",
                                                "NA",
                                                "NA",
                                                "0",
                                                outputDateStr,
                                                list.get(i).getVip() + "");

                                        // Float division keeps the percentage exact before
                                        // truncation: on row i=4 of 10, (5/10)*100 gives 50;
                                        // integer division would give 0 until the last row.
                                        pdialogue.setProgress((int) (((float) (i + 1) / list.size()) * 100.0f));


                                        // succeed is overwritten on every row, so the check after
                                        // the loop sees only the last row's insert result.
                                        if (inserted) {
                                            Log.d("insert", "Database inserted");
                                            succeed = "success";
                                        } else {
                                            Log.d("failed", "Database failed");
                                            succeed = "failed";

                                        }
                                    }
                                    // The result message and the dialog dismissal are posted to
                                    // the main thread because this code runs on the worker thread.
                                    if (succeed.equals("success")) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                pdialogue.dismiss();

                                                app.showSnackBar(findViewById(com.example.root.raincansellerapp.R.id.container), "Data stored");
                                            }
                                        });
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                pdialogue.dismiss();

                                                app.showSnackBar(findViewById(com.example.root.raincansellerapp.R.id.container), "No Data To store");
                                            }
                                        });
                                    }
                                }
                            }.start();
                        } else {
                            // An empty list is not an error: the dialog closes and the user is
                            // told there is nothing to store.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    pdialogue.dismiss();
                                    app.showSnackBar(findViewById(com.example.root.raincansellerapp.R.id.container), "No Data To store");
                                }
                            });
                        }
                    } else {
                        // A null list is handled as a broken account state: the dialog closes and
                        // a non-cancelable dialog offers only an OK button.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pdialogue.dismiss();
                            }
                        });

                        final Dialog dialog1 = new Dialog(activity);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.setContentView(com.example.root.raincansellerapp.R.layout.dialog_ok);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog1.setCancelable(false);
                        dialog1.getWindow().getAttributes().windowAnimations = com.example.root.raincansellerapp.R.style.DialogAnimationLeftInRightOut;
                        dialog1.show();

                        TextView tvMessage = (TextView) dialog1.findViewById(com.example.root.raincansellerapp.R.id.title_textview);
                        Button btnOk = (Button) dialog1.findViewById(com.example.root.raincansellerapp.R.id.ok_button);
                        tvMessage.setText("It seems there is some problem in retrieving your data, please start the app again with registered mobile number !");

                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // OK refetches, schedules a relaunch of the app's launch activity
                                // through AlarmManager one millisecond ahead, clears the app's
                                // user data on KitKat and later, and exits the process with status
                                // 2.
                                GetDeliveryboydata(mUser.getMobile());
                                // schedule a relaunch of the app, wipe its data and exit
                                PackageManager packageManager = app.getPackageManager();
                                Intent intent = packageManager.getLaunchIntentForPackage(app.getPackageName());
                                PendingIntent restartIntent = PendingIntent.getActivity(app, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                AlarmManager mgr = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
                                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1, restartIntent);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    ((ActivityManager) app.getSystemService(ACTIVITY_SERVICE)).clearApplicationUserData();
                                }
                                System.exit(2);
                            }
                        });
                    }
                } else {
                    // Non-200 or null response: the server message is shown only when the progress
                    // dialog was still showing, and any exception here is logged.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                if (pdialogue != null && pdialogue.isShowing() && !activity.isFinishing()) {

                                    pdialogue.dismiss();

                                    app.showSnackBar(findViewById(com.example.root.raincansellerapp.R.id.container), ceeOrders.getMsg());
                                }


                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        }


                    });

                }

                // Every path returns false, so the helper gets the same return value whatever the
                // outcome.
                Log.d("Nodata1", "empty");
                return false;
            }


        });
    }


    /**
     * Sync entry point: onPreExecute shows the dialog on the main thread before doInBackground
     * decides between upload and plain fetch.
     */
    public class MyAsyncTasks extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(final String... strings) {


            suceed = "true";

            dataSourceDeliveryboy = new DataSourceDeliveryboy(MilkMenuActivity.this);
            dataSourceDeliveryboy.open();

            finalDataUploaddto = new FinalDataUploaddto();
            selectedOrders = new ArrayList<>();
            // Loads the locally finished deliveries that still need uploading.
            selectedOrders = dataSourceDeliveryboy.selectDeliveryFinalDatasubmit();

            try {
                // Nothing to upload goes straight to the fetch; otherwise the upload runs first
                // and its success callback does the fetch, so local changes are sent before the
                // table is cleared.
                if (selectedOrders.isEmpty()) {
                    GetDeliveryboydata(mUser.getMobile());
                    Log.d("Nodata1", "empty");
                } else {
                    if (selectedOrders != null) {

                        Submitdataproducts(selectedOrders);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The task result is unused and onPostExecute does nothing; the dialog is closed by
            // the API callbacks, not when this task ends.
            return null;
        }


        @Override
        protected void onPostExecute(String line) {


        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Horizontal 0–100 bar that cannot be cancelled, so it stays up until a callback
            // dismisses it.
            pdialogue = new ProgressDialog(MilkMenuActivity.this);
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
    }

    /**
     * Downloads one product image; pos is the product id that becomes part of the target file
     * name.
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

        /**
         * Downloading file in background thread
         */
        @Override
        protected String doInBackground(String... f_url) {
            int count;
            try {
                // Only spaces are escaped, for example "a b.jpg" becomes "a%20b.jpg"; other
                // characters pass through unchanged.
                URL url = new URL(f_url[0].replaceAll(" ", "%20"));
                URLConnection conection = url.openConnection();
                conection.connect();


                // getting file length
                int lenghtOfFile = conection.getContentLength();

                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                // output stream to the product image file
                OutputStream output = new FileOutputStream(Environment.getExternalStorageDirectory() + "/myappdata/download" + pos + ".jpg");


                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    // Writes only the count bytes actually read, so a short final chunk is not
                    // padded.
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                // Any network or file error is logged and the task returns null; nothing is
                // retried.
                Log.e("Error: ", e.getMessage());

            }

            return null;
        }

        protected void onProgressUpdate(String... progress) {

        }

        @Override
        protected void onPostExecute(String file_url) {


            String nameOfFile = Environment.getExternalStorageDirectory().toString() + "/downloadedfile.jpg";


        }

    }


    /**
     * Puts the pending rows into the shared upload dto; mobile and uid are set only when the user
     * has a mobile, otherwise the dto keeps what it held before.
     */
    private void Submitdataproducts(final ArrayList<DeliveryBoydto> selectedorders) {

        finalDataUploaddto.setOrders(selectedorders);
        if (mUser.getMobile() != null) {
            finalDataUploaddto.setMobile(mUser.getMobile());
            finalDataUploaddto.setUid(mUser.getId());

        }


        // On failure the dialog closes and the user is asked to retry; the local rows are left as
        // they were, so the next sync uploads them again.
        app.getAPIHelper().SubmitFianlDeliveryData(finalDataUploaddto, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(final String message) {
                Log.d("Failure1", "fails");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (pdialogue != null && pdialogue.isShowing() && !activity.isFinishing()) {

                                pdialogue.dismiss();
                            }


                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                        app.showSnackBar(findViewById(com.example.root.raincansellerapp.R.id.container), "Failed To Synchronize " + " please try again");
                    }
                });
            }

            @Override
            public boolean onSuccess(Object result) {


                // After a successful upload, deletes() runs first and then Updatetopartialstatus
                // on a fresh instance, and succeed records whether that update worked.
                dataSourceDeliveryboy = new DataSourceDeliveryboy(MilkMenuActivity.this);
                dataSourceDeliveryboy.open();
                dataSourceDeliveryboy.deletes();

                dataSourceDeliveryboy = new DataSourceDeliveryboy(MilkMenuActivity.this);
                dataSourceDeliveryboy.open();

                Boolean updated = dataSourceDeliveryboy.Updatetopartialstatus();

                if (updated) {
                    Log.d("insert", "Database inserted");
                    succeed = "success";
                } else {
                    Log.d("failed", "Database failed");
                    succeed = "failed";

                }


                // Clears the uploaded rows from the dto and the list before refetching, so the
                // next sync does not send them again from memory.
                finalDataUploaddto.setOrders(null);
                selectedOrders.clear();
                GetDeliveryboydata(mUser.getMobile());

                Log.d("sucseess1", "succses");
                return false;
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The toolbar home arrow closes the screen with the same animation as back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home: {
                finish();
                activity.overridePendingTransition(com.example.root.raincansellerapp.R.anim.right_in, com.example.root.raincansellerapp.R.anim.right_out);
                return true;
            }

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        // grantResults is read at indexes 0, 1 and 2 in PERMISSIONS order; the warning dialog
        // appears only when the rationale check is true for all three and the flag is still false.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {

                    // All permissions granted
                } else {

                    if (((ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE))) && !mPermissionRationaleDialogShown) {
                        if (((ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))) && !mPermissionRationaleDialogShown) {
                            if (((ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA))) && !mPermissionRationaleDialogShown) {

                                final android.app.Dialog dialog = new android.app.Dialog(activity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(com.example.root.raincansellerapp.R.layout.dialog_normal);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                dialog.setCancelable(false);
                                dialog.getWindow().getAttributes().windowAnimations = com.example.root.raincansellerapp.R.style.DialogAnimationLeftInRightOut;
                                dialog.show();

                                TextView tvMessage = (TextView) dialog.findViewById(com.example.root.raincansellerapp.R.id.title_textview);
                                Button btnOk = (Button) dialog.findViewById(com.example.root.raincansellerapp.R.id.ok_button);
                                Button btnCancel = (Button) dialog.findViewById(com.example.root.raincansellerapp.R.id.cancel_button);
                                tvMessage.setText("Denying permissions may cause it to no longer function it as intended.");

                                btnOk.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.cancel();
                                    }
                                });


                                // The cancel button may be missing from this layout, so its
                                // listener is set only when it is found.
                                if (btnCancel != null)
                                    btnCancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.cancel();
                                        }
                                    });
                            }
                        }
                    }
                }

                // Runs after either branch: if all three permissions are now held the sync starts,
                // otherwise the explanation dialog leads to another request, so each denial brings
                // the prompt back.
                if (PermissionsHelper.isPermissionGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE) && (PermissionsHelper.isPermissionGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) && (PermissionsHelper.isPermissionGranted(activity, Manifest.permission.CAMERA))) {
                    new MyAsyncTasks().execute();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Welcome to DropCart. ");
                    builder.setMessage("We need permission to store product images, read OTP from sms, add and call customer care number on this device.\nPlease allow these permissions to the APP in next step.");
                    builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            ActivityCompat.requestPermissions(activity, PERMISSIONS, 1);

                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }

            }
        }
    }


    /**
     * Removes the notification posted with id 1.
     */
    public void clearNotification() {
        NotificationManager nMgr = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        nMgr.cancel(1);
    }

    NotificationManager notificationManager;
    Notification notification;

    /**
     * When offline, shows the airplane-mode alert if airplane mode is on, otherwise the
     * mobile-data alert if data is off; getDateCee and updateDeliveredOrderData then run on every
     * resume, online or not.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if ((CommonUtils.isInternetAvailable(MilkMenuActivity.this))) {
        } else {
            if (!isAirplaneModeOn(MilkMenuActivity.this)) {
                if (!isDataEnabled()) {
                    showAlert(activity);
                }
            } else {
                showAlertAirplane(activity);
            }

        }
        getDateCee();
        updateDeliveredOrderData(app, mUser);
    }


}
