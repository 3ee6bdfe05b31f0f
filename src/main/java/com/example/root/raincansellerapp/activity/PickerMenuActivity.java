/*
 * Shows a two-column grid menu for segregation work on one slot and center, which arrive as intent
 * extras, with menu entries built from the group permissions passed in. Choosing the segregating
 * entry runs a background task. It first uploads any rows that selectDeliveryFinalPickersubmit
 * still returns, through SubmitFianlPickerData, and after the server accepts them it fetches
 * picker rows for the slot again. When nothing is pending it fetches right away, stores each row
 * locally, starts one image download per product and then opens PickerOptionActivity. On every
 * resume the server date is fetched, saved as server time, and used to call deletes1 when rows
 * start on that date. The task, callbacks and worker thread all share the same mutable fields.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.Fragments.DashboardFragment;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity;
import com.example.root.raincansellerapp.adapter.GridmenuAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.CheckVersion;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.Groupdto;
import com.example.root.raincansellerapp.dto.ItemObject;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.ServerDate;
import com.example.root.raincansellerapp.dto.TopupDto;
import com.example.root.raincansellerapp.dto.UserDTO;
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
import java.util.Date;
import java.util.Locale;

import org.decimal4j.util.DoubleRounder;

/**
 * Most fields are package-private or private instance state that the async task, API callbacks and
 * the insert thread read and reassign in turn, so one flow can overwrite another's references.
 */
public class PickerMenuActivity extends BaseActivity {

    TableLayout vendortab;
    private Activity activity;
    private GridLayoutManager lLayout;
    RecyclerView rView;
    ArrayList<ItemObject> rowListItem;
    private UserDTO user;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    /**
     * Filled from intent extras in onCreate; succeed is set by the insert loop in GetPickerdata
     * and read once that loop ends.
     */
    String distributor_id, suceed, mobile, distributorname, type, succeed, centername;
    ArrayList<Integer> slotidlist;
    /**
     * slot, centerid, slotid and signcnfirm are intent strings. slotid and centerid go through
     * Integer.parseInt before API calls, so they must hold decimal integers.
     */
    String slot, centerid, slotid, signcnfirm;
    /**
     * Upload payload. It is rebuilt before each pending-rows check, and Submitdataproducts expects
     * it to be non-null.
     */
    FinalDataUploaddto finalDataUploaddto;
    /**
     * Created in MyAsyncTasks.onPreExecute. Each download and upload outcome dismisses it or
     * leaves it open, because the task's own onPostExecute does nothing.
     */
    ProgressDialog pdialogue;
    Dialog dialog;
    ArrayList<TopupDto> ci, mi;
    /**
     * li holds pending submissions from the local store, list3 the rows returned by the picker
     * API, and ki the rows matching the server date.
     */
    ArrayList<DeliveryBoydto> ki, li, list3;
    private App app;
    String error;
    Toolbar toolbar;
    TextView toolbarTitle;
    /**
     * Group permission entries from the intent. The menu loop walks them, so they must be present
     * when onCreate builds the menu.
     */
    ArrayList<Groupdto> grouplist;
    public static ArrayList<ProductDTO> productlist;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow reports android.R.id.home and is routed to the normal back
        // handling; other items go to the base class.
        switch (item.getItemId()) {

            case android.R.id.home:
                super.onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // finish runs after the back press, and overridePendingTransition is called afterwards so
        // the closing screen slides out with the right_in and right_out animations.
        super.onBackPressed();
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onResume() {
        // Runs every time the screen returns to the foreground, so the server-date cleanup in
        // getServerDate1 repeats on each resume, not only at creation.
        super.onResume();
        getDatePicker();
        getServerDate1(true);
    }


    /**
     * Background task behind the segregating menu item. It is started with no arguments, always
     * returns null, and closes nothing itself; the API callbacks and the insert thread close the
     * dialog.
     */
    public class MyAsyncTasks extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdialogue = new ProgressDialog(PickerMenuActivity.this);
            // Not cancelable, so the user cannot close it by hand; only the dismiss calls in the
            // callbacks remove it.
            pdialogue.setCancelable(false);
            pdialogue.setTitle("Downloads");
            pdialogue.setMessage("Downloading data, Please Wait!");
            pdialogue.setIndeterminate(false);
            pdialogue.setMax(100);
            // Horizontal style with a maximum of 100. The insert thread in GetPickerdata sets the
            // percentage straight through setProgress.
            pdialogue.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pdialogue.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            // Runs off the main thread. It opens the local store and reads the submissions still
            // waiting to be sent.
            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
            dataSourceDeliveryboy.open();
            finalDataUploaddto = new FinalDataUploaddto();
            li = new ArrayList<>();
            li.clear();
            // This assignment replaces the empty list made just above, so li ends up as the
            // query's own result.
            li = dataSourceDeliveryboy.selectDeliveryFinalPickersubmit();

            try {
                // A non-empty pending list is uploaded first, and Submitdataproducts triggers the
                // fetch only after the server accepts it. An empty list goes straight to
                // GetPickerdata.
                if (!li.isEmpty()) {
                    if (li != null) {

                        // The slotid and centerid strings are parsed here inside the try, so a
                        // non-numeric extra ends up in the catch below.
                        Submitdataproducts(li, user.getMobile(), Integer.parseInt(slotid));
                    } else {

                        app.showSnackBar(rView, "No data to store");
                    }
                } else {

                    GetPickerdata(Integer.parseInt(slotid), Integer.parseInt(centerid));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // values[0] is taken as a 0–100 percentage to match the maximum set in onPreExecute.
            pdialogue.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(String s) {

        }
    }


    /**
     * Asks APIHelper.PickerData for the rows of one slot and center. On success it stores them
     * locally and downloads their images before opening the option screen. Failure shows the error
     * text. The slotid parameter shadows the String field of the same name throughout this method.
     */
    private void GetPickerdata(final int slotid, final int centerid) {
        app.getAPIHelper().PickerData(slotid, centerid, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(final String error1) {
                // UI work in these callbacks is wrapped in runOnUiThread so the dialog and
                // snackbar are touched on the main thread, whatever thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pdialogue.dismiss();
                        app.showSnackBar(rView, error1);
                    }
                });
            }

            @Override
            public boolean onSuccess(Object object) {
                // The pending check is repeated after the response arrives. If unsent rows exist,
                // the received rows are dropped and the rows are submitted, and after a successful
                // upload Submitdataproducts calls this method again.
                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                dataSourceDeliveryboy.open();
                finalDataUploaddto = new FinalDataUploaddto();
                li = new ArrayList<>();
                li.clear();
                li = dataSourceDeliveryboy.selectDeliveryFinalPickersubmit();

                try {
                    if (!li.isEmpty()) {
                        if (li != null) {

                            Submitdataproducts(li, user.getMobile(), slotid);
                        } else {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    pdialogue.dismiss();
                                    app.showSnackBar(rView, "No data to store");
                                }
                            });
                        }
                    } else {


                        // Only entries directly inside the Pickerdata folder are deleted. This
                        // matches the image file names built below, which sit at that top level.
                        File directory = new File(Environment.getExternalStorageDirectory(), "Pickerdata");
                        if (directory.isDirectory()) {
                            String[] children = directory.list();
                            if (children != null && children.length != 0) {
                                for (int i = 0; i < children.length; i++) {
                                    new File(directory, children[i]).delete();
                                }
                            }
                        }
                        // Clears previously downloaded picker images

                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickerMenuActivity.this);
                        // The slot number goes to deletepicker as a string before the new list is
                        // inserted, so a repeated fetch for the same slot replaces its stored rows
                        // and does not stack them.
                        dataSourceDeliveryboy.deletepicker(slotid + "");
                        // The callback hands over an untyped object, and it is cast to the row
                        // list here. A null list leads to the error dialog below, and an empty
                        // list leads to the snackbar.
                        list3 = (ArrayList) object;

                        if (list3 != null) {
                            if (list3.size() != 0) {
                                // Inserts and image requests run on a plain thread so the callback
                                // returns at once. The thread reads the list3 field, so
                                // reassigning that field while it runs changes what it walks.
                                new Thread() {
                                    public void run() {
                                        for (int i = 0; i < list3.size(); i++) {
                                            File filepath = null;
                                            // The folder is created and downloads are started only
                                            // while external storage is mounted; otherwise
                                            // filepath stays null and both download blocks are
                                            // skipped.
                                            if (Environment.getExternalStorageState()
                                                    .equals(Environment.MEDIA_MOUNTED)) {

                                                // Locate the image folder in your SD Card
                                                filepath = new File(
                                                        Environment
                                                                .getExternalStorageDirectory(),
                                                        "Pickerdata");

                                                if (!filepath.isDirectory()) {
                                                    // Create New Folder
                                                    filepath.mkdirs();
                                                }


                                                // There is no slash between "download" and the
                                                // product id, so product 42 maps to
                                                // Pickerdata/download42.jpg at the folder's top
                                                // level.
                                                File fileWithinMyDir = new File(
                                                        Environment
                                                                .getExternalStorageDirectory()
                                                                + "/Pickerdata" + "/download"
                                                                + list3.get(i).getProductid() + ".jpg");
                                                // Rows that share a product id map to one file. A
                                                // later row skips the request once the earlier
                                                // download has created that file.
                                                if (!fileWithinMyDir.exists()) {
                                                    // Each image is a separate AsyncTask started from
                                                    // this thread. execute queues the tasks on the
                                                    // AsyncTask serial executor, so the files arrive one
                                                    // after another and in the background while the
                                                    // inserts carry on.
                                                    new DownloadFileFromURL("" + list3.get(i).getProductid())
                                                            .execute(list3.get(i).getImageurl());
                                                }
                                            }

                                            // Reached only when the folder still isn't a directory
                                            // after mkdirs. The same file check and download
                                            // request are made again.
                                            if (filepath != null && !filepath.isDirectory()) {
                                                File photopath = getFilesDir();

                                                File fileWithinMyDir = new File(
                                                        Environment
                                                                .getExternalStorageDirectory()
                                                                + "/Pickerdata" + "/download"
                                                                + list3.get(i).getProductid() + ".jpg");
                                                if (!fileWithinMyDir.exists()) {
                                                    new DownloadFileFromURL("" + list3.get(i).getProductid())
                                                            .execute(list3.get(i).getImageurl());
                                                }

                                            }

                                            dataSourceDeliveryboy.open();
                                            String Avg_liter;
                                            // A value with a fractional part is rounded to two
                                            // places, so 1.256 becomes "1.26". A whole value is
                                            // concatenated as is, so 2.0 becomes "2.0".
                                            if ((list3.get(i).getLiter() % 1) != 0) {
                                                Avg_liter = DoubleRounder.round(list3.get(i).getLiter(), 2) + "";
                                            } else {
                                                Avg_liter = list3.get(i).getLiter() + "";
                                            }
                                            // The stored image path is the same
                                            // download<productid>.jpg path built above. It is
                                            // recorded whether or not that file has finished
                                            // downloading yet.
                                            Boolean mInsertData = dataSourceDeliveryboy.insertintoDelivery(list3.get(i).getDistributor(), list3.get(i).getTime(), list3.get(i).getTiming(), list3.get(i).getSociety(), list3.get(i).getBlock(), list3.get(i).getFlat() + "", list3.get(i).getProductname(), Avg_liter, list3.get(i).getBell(), list3.get(i).getSubcatid() + "", list3.get(i).getError() + "", list3.get(i).getComment(), Environment.getExternalStorageDirectory() + "/Pickerdata" + "/download" + list3.get(i).getProductid() + ".jpg", list3.get(i).getPid() + "", list3.get(i).getProductid() + "", list3.get(i).getDeliverystatus() + "", list3.get(i).getStartdate(), list3.get(i).getIstopup(), list3.get(i).getSubarea(), list3.get(i).getPacksize(), list3.get(i).getMrp(), list3.get(i).getDiscountedmrp(), slotid + "", list3.get(i).getCustomerid() + "", "6", list3.get(i).getMobile(), list3.get(i).getSocietyid() + "", list3.get(i).getBlockid() + "", "NA", list3.get(i).getCatname(),
                                                    list3.get(i).getCatid() + "", list3.get(i).getSubcatname(), list3.get(i).getSubcategoryid() + "", list3.get(i).getDeliveryid() + "", list3.get(i).getDeliveryboyname(), list3.get(i).getQuantity() + "");

                                            // Progress comes from rows done over total rows. Row
                                            // index 2 of 8 gives total 3, and 3 / 8 × 100 = 37.5,
                                            // which truncates to 37.
                                            float total = i + 1;
                                            pdialogue.setProgress((int) ((total / list3.size()) * 100));

                                            // succeed is overwritten on every row, so after the
                                            // loop it reflects only the last insert. The list is
                                            // non-empty here, so the loop sets it at least once.
                                            if (mInsertData) {
                                                Log.d("insert", "Database inserted");
                                                succeed = "success";
                                                pdialogue.setProgress((int) ((total / list3.size()) * 100));

                                            } else {
                                                Log.d("failed", "Database failed");
                                                succeed = "failed";
                                            }
                                        }


                                        // On success the slot number goes to PickerOptionActivity
                                        // as an int extra, because the parameter shadows the
                                        // field. select_missing and select_basket pass slotid as a
                                        // String.
                                        if (succeed.equals("success")) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    pdialogue.dismiss();
                                                }
                                            });
                                            Intent intent = new Intent(PickerMenuActivity.this, PickerOptionActivity.class);
                                            intent.putExtra("slotid", slotid);
                                            intent.putExtra("slots", slot);
                                            intent.putExtra("signconfirm", signcnfirm);
                                            intent.putExtra("centerid", centerid);
                                            intent.putExtra("centername", centername);
                                            startActivity(intent);

                                        } else {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    pdialogue.dismiss();
                                                    app.showSnackBar(rView, "No Data To store");
                                                }
                                            });
                                        }
                                    }

                                }.start();
                            } else {
                                // The API returned an empty list, so the progress dialog closes
                                // and nothing is inserted.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        pdialogue.dismiss();
                                        app.showSnackBar(rView, "No Data To store");
                                    }
                                });
                            }
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A null list means no usable response. The progress dialog
                                    // closes before the blocking message appears.
                                    pdialogue.dismiss();
                                }
                            });

                            // This local dialog shadows the dialog field, so the field never
                            // refers to it.
                            Dialog dialog = new Dialog(activity);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_ok);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            // Not cancelable, so OK is the only way out, and OK always ends the
                            // process.
                            dialog.setCancelable(false);
                            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                            dialog.show();

                            TextView title_textview = (TextView) dialog.findViewById(R.id.title_textview);
                            Button ok_button = (Button) dialog.findViewById(R.id.ok_button);

                            title_textview.setText("It seems there is some problem in retrieving your data, please start the app again with registered mobile number !");

                            // On OK the same pending-or-fetch decision as in MyAsyncTasks is
                            // started again, and then the restart sequence below runs.
                            ok_button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                                    dataSourceDeliveryboy.open();
                                    finalDataUploaddto = new FinalDataUploaddto();
                                    li = new ArrayList<>();
                                    li.clear();
                                    li = dataSourceDeliveryboy.selectDeliveryFinalPickersubmit();

                                    try {
                                        if (!li.isEmpty()) {
                                            if (li != null) {

                                                Submitdataproducts(li, user.getMobile(), slotid);
                                            } else {

                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        pdialogue.dismiss();
                                                        app.showSnackBar(rView, "No data to store");
                                                    }
                                                });

                                            }

                                        } else {


                                            GetPickerdata(slotid, centerid);

                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Schedules an app restart, wipes the app data and exits
                                    Intent mStartActivity = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                                    // FLAG_CANCEL_CURRENT cancels any existing pending intent with
                                    // request code 0 before this one is created, so only one
                                    // restart is scheduled.
                                    PendingIntent mPendingIntent = PendingIntent.getActivity(app, 0, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
                                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    AlarmManager mgr = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
                                    // An RTC alarm one millisecond in the future relaunches the
                                    // app's launch activity after the process has died.
                                    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1, mPendingIntent);
                                    // clearApplicationUserData exists only from API 19 (KitKat),
                                    // hence the version guard; on older devices the data is kept.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                        ((ActivityManager) app.getSystemService(ACTIVITY_SERVICE)).clearApplicationUserData();
                                    }
                                    // Exit status 2 kills the process at once, so the alarm
                                    // relaunch starts from a fresh process.
                                    System.exit(2);

                                }
                            });

                        }
                        // Logged on every pass through the no-pending branch, whatever the outcome
                        // of the list checks above.
                        Log.d("Nodata1", "empty");

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Every path in this handler returns false.
                return false;
            }
        });
    }

    /**
     * Attaches the pending rows to the shared payload and sends them. The mobile number and user
     * id come from the stored user, and both are set only when the user's mobile is not null.
     */
    private void Submitdataproducts(final ArrayList<DeliveryBoydto> deliveryboy, String mobile, final int slotid) {

        finalDataUploaddto.setDelivereddata(deliveryboy);
        if (user.getMobile() != null) {

            finalDataUploaddto.setMobile(user.getMobile());
            finalDataUploaddto.setUid(user.getId());
        }

        app.getAPIHelper().SubmitFianlPickerData(finalDataUploaddto, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(final String error) {

                Log.d("Failure1","fails");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pdialogue.dismiss();
                        app.showSnackBar(rView, error);
                    }
                });

            }

            @Override
            public boolean onSuccess(Object object) {

                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                dataSourceDeliveryboy.open();
                dataSourceDeliveryboy.deletespickernew();
                deliveryboy.clear();
                li.clear();
                finalDataUploaddto.setDelivereddata(null);
                GetPickerdata(slotid, Integer.parseInt(centerid));


                Log.d("succses1","succses");

                return false;
            }
        });
    }

    /**
     * Strips "-debug" from the version name, so "2.3-debug" is sent as "2.3", along with the user
     * id. A false status from the server opens a blocking upgrade prompt.
     */
    private void checkVersion(String versionName) {
        app.getAPIHelper().checkVersion("" + versionName.replace("-debug", ""), user.getId(), new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String error) {
                // A failed check only shows the error. No retry is made and the screen stays
                // usable.
                app.showSnackBar(rView, error);
            }

            @Override
            public boolean onSuccess(Object object) {
                CheckVersion version = (CheckVersion) object;
                if (version != null) {
                    if (!version.isStatus()){
                        final Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_normal);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Not cancelable, so the user must choose a button, and both buttons close
                        // this screen.
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                        dialog.show();

                        TextView title_textview = (TextView) dialog.findViewById(R.id.title_textview);
                        Button ok_button = (Button) dialog.findViewById(R.id.ok_button);
                        Button cancel_button = (Button) dialog.findViewById(R.id.cancel_button);

                        title_textview.setText("It seems you are running on old version of RainCan APP. You must upgrade to latest version " +
                                " to continue using the APP. Please contact us for any issue");
                        ok_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The store page opens first, and finish runs even when no market
                                // app was found.
                                openAppOnPlayStore();
                                finish();
                            }
                        });
                        cancel_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        });
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All screen state comes from the launching intent. Missing extras leave fields null, and
        // the parsing and menu loop later depend on them.
        setContentView(R.layout.activity_picker_menu);
        activity = PickerMenuActivity.this;
        app = (App) activity.getApplication();
        user = app.getPreferences().getUser();
        Intent intent = getIntent();
        centerid = intent.getStringExtra("centerid");
        centername = intent.getStringExtra("centername");
        signcnfirm = intent.getStringExtra("signconfirm");
        slot = intent.getStringExtra("slot");
        slotid = intent.getStringExtra("slotid");
        grouplist = (ArrayList<Groupdto>) intent.getSerializableExtra("grouplist");
        // Two-column grid for the menu entries.
        lLayout = new GridLayoutManager(activity, 2);
        rView = (RecyclerView) findViewById(R.id.recycler_view);
        rView.setHasFixedSize(true);

        rView.setLayoutManager(lLayout);
        distributorname = intent.getStringExtra("Distributorname");
        distributor_id = intent.getStringExtra("distributorid");
        mobile = intent.getStringExtra("mobile");
        type = intent.getStringExtra("type");
        slotidlist = (ArrayList<Integer>) intent.getSerializableExtra("slotidlist");
        intent.putExtra("", "PickByDeliveryBoy");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Segregator Menu");
        setSupportActionBar(toolbar);
        // The built-in title is hidden because toolbarTitle shows the text. Up navigation is
        // enabled and is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The menu is built only when islogin() returns false and DashboardFragment.menu equals
        // "picker"; otherwise the grid stays empty.
        if (!app.getPreferences().islogin()) {
            if (DashboardFragment.menu != null) {

                if (DashboardFragment.menu.equals("picker")) {
                    rowListItem = new ArrayList<>();


                    // For each enabled "picker" entry the whole list is scanned again for
                    // sub-pages. Two enabled "picker" entries would add every sub-item twice.
                    // Names are matched without regard to case, and items follow grouplist order.
                    for (int i = 0; i < grouplist.size(); i++) {

                        if (grouplist.get(i).getPage_name().equalsIgnoreCase("picker") && grouplist.get(i).getGroup_view() == 1) {


                            for (int j = 0; j < grouplist.size(); j++) {

                                if (grouplist.get(j).getPage_name().equalsIgnoreCase("picker_at_multiple_level") && grouplist.get(j).getGroup_view() == 1) {

                                    rowListItem.add(new ItemObject("Segregating", R.drawable.picking));

                                }
                                if (grouplist.get(j).getPage_name().equalsIgnoreCase("picker_basket_details") && grouplist.get(j).getGroup_view() == 1) {

                                    rowListItem.add(new ItemObject("Basket", R.drawable.basket));

                                }
                                if (grouplist.get(j).getPage_name().equalsIgnoreCase("picker_missing") && grouplist.get(j).getGroup_view() == 1) {

                                    rowListItem.add(new ItemObject("Missing", R.drawable.missingandrefund));

                                }


                            }


                        }


                    }

                    // The adapter's listener has one method per menu action. Only picking, missing
                    // and basket do anything on this screen, and the rest are empty.
                    GridmenuAdapter rcAdapter = new GridmenuAdapter(activity, rowListItem, new GridmenuAdapter.Listener() {
                        @Override
                        public void select_inactive_cust(ItemObject obj) {

                        }

                        @Override
                        public void select_vendor_recharge(ItemObject obj) {

                        }

                        @Override
                        public void select_purchasebill(ItemObject obj) {

                        }

                        @Override
                        public void selectmilkrefund(ItemObject obj) {

                        }

                        @Override
                        public void selectnonmilkrefund(ItemObject obj) {

                        }

                        @Override
                        public void select_milk_society_assign(ItemObject obj) {

                        }

                        @Override
                        public void selectadd_new_cust(ItemObject obj) {

                        }

                        @Override
                        public void selectadd_extra_bill(ItemObject obj) {

                        }

                        @Override
                        public void select_milk_hub_count(ItemObject obj) {

                        }

                        @Override
                        public void selectshelf_stock_entry(ItemObject obj) {

                        }

                        @Override
                        public void select_picking(ItemObject obj) {
                           // Starts the pending-upload-or-fetch flow with its progress dialog.
                           new MyAsyncTasks().execute();
                        }

                        @Override
                        public void select_missing(ItemObject obj) {
                            // Missing also passes grouplist to the next screen, and basket does
                            // not. slotid goes as the String field here.
                            Intent intent = new Intent(PickerMenuActivity.this, NonPickRefundActivity.class);
                            intent.putExtra("slotid", slotid);
                            intent.putExtra("slot", slot);
                            intent.putExtra("centerid", centerid);
                            intent.putExtra("centername", centername);

                            intent.putExtra("grouplist", grouplist);
                            startActivity(intent);
                        }

                        @Override
                        public void select_basket(ItemObject obj) {
                            Intent intent = new Intent(PickerMenuActivity.this, BasketActivity.class);
                            intent.putExtra("slotid", slotid);
                            intent.putExtra("slot", slot);
                            intent.putExtra("centerid", centerid);
                            intent.putExtra("centername", centername);
                            startActivity(intent);
                        }

                        @Override
                        public void select_cust_subscription(ItemObject obj) {

                        }

                        @Override
                        public void selectunsubscribed_customer(ItemObject obj) {

                        }

                        @Override
                        public void selectsales_lead(ItemObject obj) {

                        }

                        @Override
                        public void selecttask(ItemObject obj) {

                        }

                        @Override
                        public void selectshelf_stock_byproduct(ItemObject obj) {

                        }

                        @Override
                        public void selectmulti_shelfstock_entry(ItemObject obj) {

                        }

                        @Override
                        public void selectall_shelf_stock(ItemObject obj) {

                        }

                        @Override
                        public void selectmultiproduct_purchase_entry(ItemObject obj) {

                        }

                        @Override
                        public void selectpurchase_record_byproduct(ItemObject obj) {

                        }

                        @Override
                        public void selectpurchase_damage_entry(ItemObject obj) {

                        }

                        @Override
                        public void selectall_purchase_record(ItemObject obj) {

                        }

                        @Override
                        public void selectdeliveredOrders(ItemObject obj) {


                        }

                        @Override
                        public void selectcashrecharge(ItemObject obj) {

                        }

                        @Override
                        public void selectpayment_start(ItemObject obj) {

                        }

                        @Override
                        public void selectorderdelivered(ItemObject obj) {

                        }

                        @Override
                        public void selectproducts_attributs(ItemObject obj) {

                        }

                        @Override
                        public void selectmilk_Cee_list(ItemObject obj) {

                        }

                        @Override
                        public void selectmilk_ceelist_count(ItemObject obj) {

                        }

                        @Override
                        public void selectnonmilk_cee_count(ItemObject obj) {

                        }

                        @Override
                        public void selectnonmilk_hub_coungt(ItemObject obj) {

                        }

                        @Override
                        public void selectnonmilk_cee_list(ItemObject obj) {

                        }

                        @Override
                        public void selectadd_basket_details(ItemObject obj) {

                        }

                        @Override
                        public void selectNon_milk_society_assign(ItemObject obj) {

                        }
                    });


                    rView.setAdapter(rcAdapter);
                    toolbarTitle.setText("Segregator Menu");
                    // app.isVersionChecked is app-wide and flips each time. A creation that finds
                    // it true resets it and skips the check, and the next one checks again. The
                    // flag is set as soon as the request is sent, not when it answers.
                    if (app.isVersionChecked) {
                        app.isVersionChecked = false;
                    } else {
                        String id = user.getId().toString();
                        try {
                            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                            String version = pInfo.versionName;
                            checkVersion(version);
                            app.isVersionChecked = true;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

    }

    /**
     * Runs only with internet available; otherwise getDatePicker is called again, so an offline
     * resume calls it twice. A failed request also calls it again.
     */
    private void getServerDate1(final boolean isShowProDialog) {
        if (CommonUtils.isInternetAvailable(this)){
            app.getAPIHelper().getServerDateNew(new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String error) {
                    getDatePicker();
                }

                @Override
                public boolean onSuccess(Object object) {

                    ServerDate d = (ServerDate) object;
                    if (d!=null){

                        try{
                            // The date and time are joined with a space and parsed as yyyy-MM-dd
                            // HH:mm:ss in English. If parsing fails, no server time is saved, but
                            // the cleanup below still runs.
                            String sTime = d.getDate()+" "+d.getTime();
                            DateFormat iFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                            Date date = iFormat.parse(sTime);
                            Log.i("TIME TEST", String.valueOf(date.getTime()));
                            // The epoch milliseconds are taken from the parse, which reads the
                            // text in the device's default time zone.
                            BaseActivity.saveServerTime(date.getTime(), PickerMenuActivity.this);
                        }catch (Exception ignored){

                        }

                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickerMenuActivity.this);
                        dataSourceDeliveryboy.open();
                        ki = new ArrayList<>();
                        // Looks up local rows whose start date equals the server date, and calls
                        // deletes1 with that date when any are found.
                        ki = dataSourceDeliveryboy.selectDeliveryStartDate(d.getDate());
                        try {

                            if (!ki.isEmpty()) {

                                if (ki != null && ki.size() != 0) {


                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(PickerMenuActivity.this);
                                    dataSourceDeliveryboy.open();
                                    dataSourceDeliveryboy.deletes1(d.getDate());
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    return false;
                }
            });
        }else {
            getDatePicker();
        }
    }

    /**
     * Downloads one image to Pickerdata/download<pos>.jpg. pos is the product id as text, so it
     * gives the same name GetPickerdata builds.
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

                // Only spaces are escaped, so "a b.jpg" becomes "a%20b.jpg". Other characters pass
                // through unchanged.
                URL url = new URL(f_url[0].replaceAll(" ", "%20"));

                URLConnection conection = url.openConnection();
                // A failed connect is tried once more. A second failure goes to the outer catch,
                // and no file is written.
                try {
                    conection.connect();
                } catch (Exception e) {

                    conection.connect();
                }


                // this will be useful so that you can show a typical 0-100% progress bar
                int lenghtOfFile = conection.getContentLength();
                try {


                    // url.openStream opens its own connection, apart from conection above, and
                    // reads through a buffer of 20000 bytes.
                    InputStream input = new BufferedInputStream(url.openStream(), 20000);


                    // Creating the stream overwrites any existing file at this path. It fails if
                    // the Pickerdata folder does not exist, and the catch below handles that.
                    OutputStream output = new FileOutputStream(Environment
                            .getExternalStorageDirectory()
                            + "/Pickerdata" + "/download" + pos + ".jpg");

                    // The body is copied in 1024-byte chunks. Each chunk's percentage is
                    // published, but onProgressUpdate here ignores it.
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
                    // flushing output
                    output.flush();
                    // closing streams
                    output.close();
                    input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {

        }

        @Override
        protected void onPostExecute(String file_url) {
            String imagePath = Environment.getExternalStorageDirectory().toString() + "/"
                    + "downloadedfile.jpg";
        }
    }

    /**
     * Opens the store listing through a market: URI. If no installed app handles the scheme,
     * startActivity throws ActivityNotFoundException and a snackbar is shown.
     */
    private void openAppOnPlayStore() {
        Uri uri = Uri.parse("market://details?id=raincan.raincanpurchase");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            app.showSnackBar(rView, "Unable to find market app");
        }
    }


}
