/*
 * Shows a picker menu for one slot and centre taken from the launch intent. Its buttons open the
 * basket, non-pick and non-pick-refund screens, passing the same slot and centre extras on. The
 * main path, GetPickerdata, asks the API for the slot's picker rows. If the local store holds no
 * pending final picker submissions, it clears the Pickerdata image folder, deletes the slot's
 * stored rows, re-inserts every returned row with a background image download per product, then
 * opens PickerOptionActivity. If submissions are pending, Submitdataproducts uploads them, clears
 * them locally and calls GetPickerdata again. A version check runs on resume and, depending on
 * login state and a flag shared on App, in onCreate, blocking use with a dialog when the server
 * reports an outdated version.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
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
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.CheckVersion;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.ProductDTO;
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
import java.util.ArrayList;

import org.decimal4j.util.DoubleRounder;

public class PickByDeliverymenuActivity extends AppCompatActivity {
    private App app;
    private Activity activity;
    private Button btvendorproduct, btvendorRegister,btnonpick,btnonpickrefund;
    private UserDTO user;
    public static ArrayList<ProductDTO> productlist;
    Toolbar toolbar;
    TextView toolbarTitle;
    String centername;
    /**
     * succeed is overwritten for each inserted row, so after the insert loop it holds only the
     * last row's outcome.
     */
    String centerid, slot, slotid, signcnfirm, error, succeed, suceed;
    TableLayout vendortab;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    FinalDataUploaddto finalDataUploaddto;
    ArrayList<TopupDto> ci;
    /**
     * li holds the pending final picker submissions read from the local store and decides which
     * branch GetPickerdata takes; list3 holds the rows returned by the server.
     */
    ArrayList<DeliveryBoydto> list3, li;
    ArrayList<TopupDto> mi;


    /**
     * Closes this screen and then plays the right-slide exit animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_by_deliverymenu);

        // The extras are kept as strings; slotid and centerid are later passed to
        // Integer.parseInt, so a missing or non-numeric value throws NumberFormatException when
        // the download button is tapped.
        activity = this;
        app = (App) activity.getApplication();
        user = app.getPreferences().getUser();
        Intent intent = getIntent();
        centerid = intent.getStringExtra("centerid");
        centername = intent.getStringExtra("centername");
        signcnfirm = intent.getStringExtra("signconfirm");
        slot = intent.getStringExtra("slot");
        slotid = intent.getStringExtra("slotid");


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        vendortab = (TableLayout) findViewById(R.id.vendor);

        btvendorRegister = (Button) findViewById(R.id.btvendorregistration);
        btvendorproduct = (Button) findViewById(R.id.btvendormapping);
        btnonpick = (Button) findViewById(R.id.btnonpick);
        btnonpickrefund=(Button)findViewById(R.id.btvendormapping1);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The picker tab and the onCreate version check both run only when the preferences report
        // not logged in. The tab is shown only when the dashboard menu is "picker" and picker
        // access is "1", hidden for any other non-null access, and left as laid out when access is
        // null.
        if(!app.getPreferences().islogin())
        {
        if(DashboardFragment.menu != null)
        {
            if (DashboardFragment.menu.equals("picker")) {
                if (user.getIspickeraccess() != null) {
                    if (user.getIspickeraccess().equals("1")) {
                        vendortab.setVisibility(View.VISIBLE);
                    } else {
                        vendortab.setVisibility(View.GONE);
                    }
                }
            }
        }
            /*------ Title Header Set---------*/
            toolbarTitle.setText("Picker Menu");

            // The flag alternates: if it is already set, this call resets it to false and skips
            // the check; otherwise it checks and sets it. Because onResume always sets it to true,
            // the next onCreate of a new instance skips the check here.
            if (app.isVersionChecked) {
                app.isVersionChecked = false;
            } else {
                try {
                    // Dereferencing the user id makes a missing id fail here, before any request
                    // is sent; only NameNotFoundException is caught.
                    user.getId().toString();
                    checkVersion(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
                    app.isVersionChecked = true;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }

        }



        btnonpickrefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PickByDeliverymenuActivity.this, NonPickRefundActivity.class);
                intent.putExtra("slotid", slotid);
                intent.putExtra("slot", slot);
                intent.putExtra("centerid", centerid);
                intent.putExtra("centername", centername);
                startActivity(intent);

            }
        });
        btvendorRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both extras are parsed to int before the fetch, e.g. "12" and "3" become 12 and
                // 3.
                GetPickerdata(Integer.parseInt(slotid), Integer.parseInt(centerid));
            }
        });

        btvendorproduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PickByDeliverymenuActivity.this, BasketActivity.class);
                intent.putExtra("slotid", slotid);
                intent.putExtra("slot", slot);
                intent.putExtra("centerid", centerid);
                intent.putExtra("centername", centername);
                startActivity(intent);

            }
        });
        btnonpick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PickByDeliverymenuActivity.this, NonPickingActivity.class);
                intent.putExtra("slotid", slotid);
                intent.putExtra("slot", slot);
                intent.putExtra("centerid", centerid);
                intent.putExtra("centername", centername);
                startActivity(intent);

            }
        });
    }





    /**
     * Runs inside the API callback, so everything below happens after the response arrives; the
     * local pending-submission list, not the response, chooses between a fresh download and an
     * upload first.
     */
    private void GetPickerdata(final int slotid, final int centerid) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        app.getAPIHelper().PickerData(slotid, centerid, new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(final Object response) {
                Boolean insert;
                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                dataSourceDeliveryboy.open();
                finalDataUploaddto = new FinalDataUploaddto();
                li=new ArrayList<DeliveryBoydto>();
                // A non-empty result means earlier picker work has not been submitted yet, which
                // routes to Submitdataproducts instead of replacing local data.
                li=dataSourceDeliveryboy.selectDeliveryFinalPickersubmit();
                try {

                    if (li.isEmpty()) {

                        // Only entries directly inside Pickerdata are deleted; File.delete does
                        // not remove a subdirectory that still has contents.
                        File rootways = new File(Environment.getExternalStorageDirectory(), "Pickerdata");


                        if (rootways.isDirectory()) {

                            String[] children = rootways.list();

                            if (children != null && children.length != 0) {
                                for (int i = 0; i < children.length; i++) {

                                    new File(rootways, children[i]).delete();
                                }
                            }
                        }
                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickByDeliverymenuActivity.this);
                        // Removes rows stored for this slot, keyed by the slot id as a string,
                        // before the new rows are inserted.
                        dataSourceDeliveryboy.deletepicker(slotid + "");
                        // Unchecked cast of the API response; a ClassCastException here is caught
                        // by the catch at the end, and a null response goes to the error dialog.
                        list3 = (ArrayList<DeliveryBoydto>) response;
                        if (list3 != null) {

                            if (list3.size() != 0) {


                                for (int i = 0; i < list3.size(); i++) {
                                    File mediaStorageDir = null;

                                    // Downloads run only while external storage is mounted. For
                                    // product 42 the target is Pickerdata/download42.jpg, and an
                                    // existing file is not fetched again, so a cached image stays
                                    // until the folder is cleared above.
                                    if (Environment.getExternalStorageState().equals(
                                            Environment.MEDIA_MOUNTED)) {

                                        mediaStorageDir = new File(
                                                Environment.getExternalStorageDirectory(), "Pickerdata");
                                        if (!mediaStorageDir.isDirectory()) {
                                            mediaStorageDir.mkdirs();
                                        }
                                        File wallpaperDirectory = new File(Environment.getExternalStorageDirectory() + "/Pickerdata/download" +
                                                list3.get(i).getProductid() + ".jpg");
                                        if (!wallpaperDirectory.exists()) {
                                            new DownloadFileFromURL(list3.get(i).getProductid() + "").execute(list3.get(i).getImageurl());
                                        }
                                    }
                                    // Runs only when mediaStorageDir was set but is still not a
                                    // directory after mkdirs.
                                    if (mediaStorageDir != null && !mediaStorageDir.isDirectory()) {
                                        getFilesDir();
                                        File wallpaperDirectory = new File(Environment.getExternalStorageDirectory() + "/Pickerdata/download" +
                                                list3.get(i).getProductid() + ".jpg");
                                        if (!wallpaperDirectory.exists()) {
                                            new DownloadFileFromURL(list3.get(i).getProductid() + "").execute(list3.get(i).getImageurl());
                                        }
                                    }
                                    // The store is reopened for every row before inserting.
                                    dataSourceDeliveryboy.open();
                                    // A whole value such as 20.0 has no remainder and is stored as
                                    // "20.0"; 1.256 has one and becomes "1.26".
                                    String liter = "";
                                    // Round fractional litres to two decimals
                                    if (list3.get(i).getLiter() % 1 != 0) {
                                        liter = String.valueOf(
                                                DoubleRounder.round(list3.get(i).getLiter(), 2));
                                    } else
                                        liter = list3.get(i).getLiter() + "";

                                    // The stored image path is the same file the download task
                                    // writes, whether or not that download has finished or
                                    // succeeded.
                                    insert = dataSourceDeliveryboy.insertintoDelivery(list3.get(i).getDistributor(),
                                            list3.get(i).getTime(), list3.get(i).getTiming(), list3.get(i).getSociety(), list3.get(i).getBlock(),
                                            list3.get(i).getFlat() + "",list3.get(i).getProductname(), liter,
                                            list3.get(i).getBell(), list3.get(i).getSubcatid() + "",
                                            list3.get(i).getError()+"",list3.get(i).getComment(), Environment.getExternalStorageDirectory() +"/Pickerdata/download" + list3.get(i).getProductid() + ".jpg",
                                            list3.get(i).getPid()+"",list3.get(i).getProductid()+"",list3.get(i).getDeliverystatus()+"",
                                            list3.get(i).getStartdate(),list3.get(i).getIstopup(),list3.get(i).getSubarea(),
                                            list3.get(i).getPacksize(),list3.get(i).getMrp(),list3.get(i).getDiscountedmrp(),slotid+"",list3.get(i).getCustomerid()+"","6",list3.get(i).getMobile(),
                                            list3.get(i).getSocietyid()+"",list3.get(i).getBlockid()+"",
                                            "NA",list3.get(i).getCatname(),list3.get(i).getCatid()+"",list3.get(i).getSubcatname(),list3.get(i).getSubcategoryid()+"",list3.get(i).getDeliveryid()+""
                                            ,list3.get(i).getDeliveryboyname(),list3.get(i).getQuantity()+"");
                                    if (insert) {
                                        Log.d("insert", "Database inserted");
                                        succeed = "success";
                                    } else {
                                        Log.d("failed", "Database failed");
                                        succeed = "failed";
                                    }
                                }
                                // Only the last row's result decides the outcome: with three rows
                                // where the first two fail and the third succeeds, the next screen
                                // still opens.
                                if (succeed.equals("success")) {

                                    // Here slotid and centerid are put as int extras, and the slot
                                    // text goes under the key "slots".
                                    Intent i = new Intent(PickByDeliverymenuActivity.this, PickerOptionActivity.class);
                                    i.putExtra("slotid", slotid);
                                    i.putExtra("slots", slot);
                                    i.putExtra("signconfirm", signcnfirm);
                                    i.putExtra("centerid", centerid);
                                    i.putExtra("centername", centername);
                                    startActivity(i);
                                } else {
                                    app.showSnackBar(vendortab, "No Data To store");
                                }


                                progressDialog.dismiss();

                            } else {


                                progressDialog.dismiss();
                                app.showSnackBar(vendortab, "No Data To store");

                            }
                        }
                        else {
                            // A null response ends up here, after the progress dialog is
                            // dismissed; the OK dialog cannot be cancelled, so OK is the only way
                            // out.
                            progressDialog.dismiss();

                            final Dialog dialog = new Dialog(activity);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_ok);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCancelable(false);
                            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                            dialog.show();

                            TextView title_txtview = (TextView) dialog.findViewById(R.id.title_textview);
                            Button ok_button = (Button) dialog.findViewById(R.id.ok_button);
                            title_txtview.setText("It seems there is some problem in retrieving your data, please start the app again with registered mobile number !");

                            ok_button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Starts another fetch, then schedules the launcher intent
                                    // about one millisecond ahead with AlarmManager.RTC, clears
                                    // the app's user data on KitKat or later, and ends the process
                                    // with status 2.
                                    GetPickerdata(slotid, centerid);
                                    // Schedule a relaunch, wipe the app data and exit
                                    Intent mStartActivity = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                                    // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent
                                    // matching this one before creating the new one.
                                    PendingIntent mPendingIntent = PendingIntent.getActivity(app, 0, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
                                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    AlarmManager mgr = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
                                    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1, mPendingIntent);
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                                        ((ActivityManager) app.getSystemService(ACTIVITY_SERVICE)).clearApplicationUserData();
                                    }
                                    System.exit(2);
                                }
                            });


                        }
                        progressDialog.dismiss();
                        Log.d("Nodata1", "empty");

                    } else if (li != null) {
                        Submitdataproducts(li, user.getMobile(), slotid);
                    }
                    else {
                        app.showSnackBar(vendortab, "No data to store");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
                return false;
            }

            @Override
            public void onFailure(String error) {
                progressDialog.dismiss();
                app.showSnackBar(vendortab, error);
            }
        });
    }


    /**
     * Downloads one product image in the background; pos is the product id text used in the file
     * name download<pos>.jpg.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        String pos;

        public DownloadFileFromURL(String p) {
            this.pos = p;
        }


        @Override

        protected void onPreExecute() {
            super.onPreExecute();
        }


        protected String doInBackground(String... f_url) {
            int count;
            try {
                // Only spaces are percent-encoded; any other character in the URL is left as it
                // is.
                URL url = new URL(f_url[0].replaceAll(" ", "%20"));
                URLConnection conection = url.openConnection();
                try {
                    conection.connect();
                } catch (Exception e) {
                    conection.connect();
                }

                // URLConnection.getContentLength returns -1 when the server sends no length.
                int lenghtOfFile = conection.getContentLength();


                // A second stream is opened with url.openStream and read through a 20000-byte
                // buffer; bytes are copied in 1024-byte chunks.
                InputStream input = new BufferedInputStream(url.openStream(), 20000);

                OutputStream output = new FileOutputStream(Environment.getExternalStorageDirectory() + "/Pickerdata/download" + pos + ".jpg");


                byte data[] = new byte[1024];

                long total = 0;
                while ((count = input.read(data)) != -1) {
                    // After 512 of 2048 bytes the published value is "25"; onProgressUpdate
                    // ignores it.
                    total += count;
                    // publishing the progress....
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    // writing data to file


                    output.write(data, 0, count);
                }

                // Output is flushed and closed before input; any exception on the way is printed
                // and skips these lines.
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result is always null.
            return null;
        }


        protected void onProgressUpdate(String... progress) {


        }


        @Override
        protected void onPostExecute(String file_url) {


            String imagePath = Environment.getExternalStorageDirectory().toString() + "/downloadedfile.jpg";

        }

    }

    /**
     * Depends on finalDataUploaddto having been created in GetPickerdata's success handler, the
     * only caller shown. Mobile and user id are attached only when the stored user has a mobile
     * number; the mobilenumber argument itself is not read.
     */
    private void Submitdataproducts(final ArrayList<DeliveryBoydto> deliveryString, String mobilenumber, final int slotid) {
        finalDataUploaddto.setDelivereddata(deliveryString);

        if (user.getMobile() != null) {
            finalDataUploaddto.setMobile(user.getMobile());
            finalDataUploaddto.setUid(user.getId());
        }


        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        // On success, local pending rows are deleted and the list is cleared. When called from
        // GetPickerdata, deliveryString and li are the same list. The follow-up GetPickerdata then
        // finds no pending rows and takes the download path.
        app.getAPIHelper().SubmitFianlPickerData(finalDataUploaddto, new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object response) {
                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                dataSourceDeliveryboy.open();
                dataSourceDeliveryboy.deletespickernew();
                deliveryString.clear();
                li.clear();
                // centerid here is the string field, parsed again to int.
                GetPickerdata(slotid, Integer.parseInt(centerid));
                finalDataUploaddto.setDelivereddata(null);
                Log.d("succses1", "succses");
                progressDialog.dismiss();

                return false;
            }


            @Override
            public void onFailure(String error) {
                Log.d("Failure1", "fails");
                progressDialog.dismiss();
                app.showSnackBar(findViewById(R.id.btvendorregistration), error);
            }
        });
    }


    /**
     * A version name ending in "-debug" is sent without that suffix, with the user id, to the API
     * version check.
     */
    private void checkVersion(String s) {
        app.getAPIHelper().checkVersion(s.replace("-debug", "") + "", user.getId(), new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String error) {
                app.showSnackBar(findViewById(R.id.btvendorregistration), error);
            }

            @Override
            public boolean onSuccess(Object response) {
                CheckVersion checkVersion = (CheckVersion) response;
                // The blocking dialog appears only for a non-null response whose status is false.
                // It cannot be cancelled, and both buttons finish this screen; OK first tries to
                // open the store page.
                if (checkVersion != null && !checkVersion.isStatus()) {
                    final Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_normal);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                    dialog.show();

                    TextView title_txtview = (TextView) dialog.findViewById(R.id.title_textview);
                    Button ok_button = (Button) dialog.findViewById(R.id.ok_button);
                    Button cancel_button = (Button) dialog.findViewById(R.id.cancel_button);

                    title_txtview.setText("It seems you are running on old version of AquaDrop APP. You must upgrade to latest version  to continue using the APP. Please contact us for any issue");

                    ok_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openAppOnPlayStore();
                            finish();
                        }
                    });
                    cancel_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
                return false;
            }
        });
    }

    /**
     * Opens a market: URI; when no installed app handles it, ActivityNotFoundException is caught
     * and a snack bar is shown instead.
     */
    private void openAppOnPlayStore() {
        Uri uri = Uri.parse("market://details?id=com.example.storeapp");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            app.showSnackBar(findViewById(R.id.btvendorregistration), "Unable to find market app");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The toolbar's up arrow calls the superclass back handling directly, so it skips this class's
     * onBackPressed and its slide animation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            super.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks the version on every resume and sets the shared flag; on a first create with the flag
     * false, onCreate and this method each send a check.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            user.getId().toString();
            checkVersion(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
            app.isVersionChecked = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }
}
