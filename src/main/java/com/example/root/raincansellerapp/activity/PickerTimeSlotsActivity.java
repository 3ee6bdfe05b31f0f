/*
 * Lists a center's pickup time slots, keeps them in a local database and handles downloading and
 * uploading pickup data for a slot. On start, slots are read from DataSourceDeliveryboy, and only
 * when that table is empty does TopupData fetch them from the server, replace the stored slots and
 * rebuild the list adapter. GetPickerdata first checks for rows returned by
 * selectDeliveryFinalPickersubmit. With none, it clears the Pickerdata image folder, stores the
 * slot's fetched rows, starts image downloads and opens PickerOptionActivity; otherwise it uploads
 * those rows through Submitdataproducts. The callbacks share the dataSourceDeliveryboy, succeed
 * and finalDataUploaddto fields, so Submitdataproducts relies on GetPickerdata having created
 * finalDataUploaddto first.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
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

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.PickerTimeSlotAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.TopupDto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedTextView;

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

import org.decimal4j.util.DoubleRounder;
import org.json.JSONObject;

public class PickerTimeSlotsActivity extends AppCompatActivity {


    private App mApp;
    private Activity mActivity;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    ProductDTO productDTO;
    /**
     * Created inside GetPickerdata's success callback and then filled and sent by
     * Submitdataproducts, so it is null until a picker fetch has succeeded.
     */
    FinalDataUploaddto finalDataUploaddto;
    /**
     * Rows returned by the picker API; each one becomes a local delivery row and may start one
     * image download.
     */
    ArrayList<DeliveryBoydto> list3;
    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;
    private Bundle bundle1;
    private ListPopupWindow popupWindow;
    private Bundle bundle;
    private Context loCont;
    private PickerTimeSlotAdapter mAdapter;
    private RecyclerView recyclerView;

    /**
     * succeed is overwritten on every insert in a loop, so after the loop it reflects only the
     * last row's result; centername comes from the launching intent and is passed on to the
     * adapter and to PickerOptionActivity.
     */
    String succeed,centername;
    /**
     * Reassigned with a new instance in several callbacks; each new instance is opened before it
     * is queried or inserted into.
     */
    DataSourceDeliveryboy dataSourceDeliveryboy;
    private TopupDto topupDto;
    /**
     * ci holds the slot rows shown in the list; mi starts as an empty list and is cleared again
     * after a successful upload.
     */
    ArrayList<TopupDto> ci,mi = new ArrayList<TopupDto>();
    Integer cid;
    ArrayList<String> data2;
    ArrayList<String> data;
    ArrayList<String> data3;
    ArrayList<TopupDto> list;
    String centerid;
    ArrayAdapter<CharSequence> TypeAdapter;
    ArrayAdapter<String> adapter;
    ArrayAdapter arrayAdapter;
    static String serverHourShow;
    static int serverDay, serverMonth, serverYear;
    List<DeliveryBoydto> movieList;

    /**
     * Rows from selectDeliveryFinalPickersubmit; an empty result means nothing is waiting to be
     * uploaded, so a fresh download is allowed.
     */
    ArrayList<DeliveryBoydto> li;

    /**
     * Read once in onCreate from stored preferences; Submitdataproducts takes the mobile number
     * and id for the upload from it.
     */
    private UserDTO mUser;

    MySubscription MySubscription;
    Intent i;
    String a, b;
    String cllgname, degree, dipl;
    Context context;
    Date d1, d2;
    JSONObject jsonObject;
    Dialog dialog;
    SimpleDateFormat simpleDateFormat;
    private int dayOfMonth, month, year;
    private Calendar mDateToValidate;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private Handler handler = new Handler();
    public static String selectedType;

    /**
     * Back and the toolbar home arrow both close this screen with the same right-side slide
     * animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
            finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker_time_slots);

        mActivity = this;
        // Must run after setContentView, otherwise the views to bind do not exist yet and the
        // @BindView fields stay null.
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();

        setSupportActionBar(toolbar);
        // The default title is hidden because the text is shown in the custom toolbarTitle view
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("Time Slots");
        mUser = mApp.getPreferences().getUser();

        popupWindow = new ListPopupWindow(mActivity);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(mLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter has not been assigned at this point, so the list has no adapter until the slots
        // are loaded below.
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();

        Intent k = getIntent();
        centerid = k.getStringExtra("centerid");
        centername = k.getStringExtra("centername");
        // The string "null" is treated the same as a missing extra, so cid is only parsed from a
        // real value.
        if (centerid != null && !"null".equals(centerid)) {
            cid = Integer.parseInt(centerid);
        }
        dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
        // The data source is opened before selectTimeSlots so that the query has a database to
        // read.
        dataSourceDeliveryboy.open();
        data = new ArrayList<>();
        movieList = new ArrayList<>();
        ci = new ArrayList<>();
        ci.clear();
        // The stored slots are read first so the server is only asked for them when the local
        // table holds none.
        ci = dataSourceDeliveryboy.selectTimeSlots();

        try {
            if (ci.isEmpty()) {
                // No slots are stored yet, so they are fetched, saved and shown by TopupData once
                // its request completes.
                TopupData();

            } else {
                if (ci != null) {
                    emptyview1.setVisibility(View.GONE);
                    // Each listener callback here has an empty body, so this activity takes no
                    // action when they fire; the adapter also receives the center id and name.
                    mAdapter = new PickerTimeSlotAdapter(mActivity, ci,centerid,centername, new PickerTimeSlotAdapter.Listener() {
                        @Override
                        public void onNameText(TopupDto topupDto) {

                        }

                        @Override
                        public void onMobileText(TopupDto topupDto) {

                        }

                        @Override
                        public void onAddButton(TopupDto topupDto) {



                        }
                    });
                    lvMySubscription.setAdapter(mAdapter);
                } else {
                    mAdapter = new PickerTimeSlotAdapter(mActivity, ci,centerid,centername, new PickerTimeSlotAdapter.Listener() {
                        @Override
                        public void onNameText(TopupDto topupDto) {

                        }

                        @Override
                        public void onMobileText(TopupDto topupDto) {

                        }

                        @Override
                        public void onAddButton(TopupDto topupDto) {


                        }
                    });
                    lvMySubscription.setAdapter(mAdapter);
                }
                // Tells the freshly set adapter to redraw all rows from ci.
                mAdapter.notifyDataSetChanged();

            }

        } catch (Exception e1) {
            e1.printStackTrace();

        }

    }

    /**
     * Fetches the pickup rows for slotid at centerid. The success callback either stores them
     * locally and moves on to PickerOptionActivity, or, when earlier rows are still held locally,
     * uploads those rows instead. topupDto supplies the slot label and sign-confirm value passed
     * to the next screen.
     */
    private void GetPickerdata(final int slotid, final int centerid, final TopupDto topupDto) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
    mApp.getAPIHelper().PickerData(slotid,centerid,new APIHelper.OnRequestComplete() {
        @Override
        public boolean onSuccess(Object output) {
            // A fresh data source is made on the application context and opened before the pending
            // rows are queried.
            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
            dataSourceDeliveryboy.open();
            finalDataUploaddto = new FinalDataUploaddto();
            li = new ArrayList<>();
            // A non-empty result sends control to the upload branch below instead of replacing
            // local data.
            li = dataSourceDeliveryboy.selectDeliveryFinalPickersubmit();
            try{
                if (li.isEmpty()) {
                    // Clear previously downloaded product images
                    File folder1 = new File(Environment.getExternalStorageDirectory(), "Pickerdata");
                    if (folder1.isDirectory()) {
                        String[] children = folder1.list();
                        // File.list returns null when the folder cannot be read, so both null and
                        // empty arrays skip the deletion loop.
                        if(children != null) {
                            if(children.length != 0) {
                                for (int i = 0; i < children.length; i++) {
                                    new File(folder1, children[i]).delete();
                                }
                            }
                        }
                    }


                    dataSourceDeliveryboy = new DataSourceDeliveryboy(PickerTimeSlotsActivity.this);
                    // Rows already stored for this slot are deleted so the new response replaces
                    // them rather than adding to them.
                    dataSourceDeliveryboy.deletepicker(""+ slotid);
                    // A null output means the server returned no usable list, which leads to the
                    // restart dialog further down.
                    list3 = (ArrayList) output;
                    if (list3 != null) {
                        if (list3.size() != 0) {
                            for (int i = 0; i < list3.size(); i++) {

                                File folder = null;

                                String state = Environment.getExternalStorageState();
                                // Each image is saved as download<productid>.jpg in the Pickerdata
                                // folder, for example download42.jpg for product 42, and is
                                // downloaded only when that file does not exist yet, so a product
                                // that repeats across rows is fetched once.
                                if (Environment.MEDIA_MOUNTED.equals(state)) {
                                    String folder_main = "Pickerdata";
                                    folder = new File(Environment.getExternalStorageDirectory(), folder_main);
                                    if (!folder.isDirectory()) {
                                        folder.mkdirs();
                                    }
                                    if (!new File(Environment.getExternalStorageDirectory() + "/" + folder_main + "/" + "download" + list3.get(i).getProductid() + ".jpg").exists()) {
                                        new DownloadFileFromURL("" + list3.get(i).getProductid()).execute(list3.get(i).getImageurl());
                                    }
                                }
                                // Runs when storage is not mounted or the folder could not be
                                // made; the existence check and the download still use the same
                                // external Pickerdata path.
                                if (folder == null || !folder.isDirectory()) {
                                    folder = getFilesDir();
                                    if (!new File(Environment.getExternalStorageDirectory() + "/" + "Pickerdata" + "/" + "download" + list3.get(i).getProductid() + ".jpg").exists()) {
                                        new DownloadFileFromURL("" + list3.get(i).getProductid()).execute(list3.get(i).getImageurl());
                                    }
                                }


                                // The data source is reopened for each row before its insert.
                                dataSourceDeliveryboy.open();
                                String liter;
                                // Fractional litre values are rounded to two places, so 0.333
                                // becomes "0.33", while whole values keep Java's decimal form, so
                                // 20.0 stays "20.0".
                                if(list3.get(i).getLiter()%1.0f!= 0)
                                    liter = DoubleRounder.round((list3.get(i).getLiter()), 2) + "";
                                else
                                    liter=list3.get(i).getLiter()+"";


                                double quantity=list3.get(i).getQuantity();

                                // The stored image path matches the file name the download writes
                                // to, and slotid is stored with each row so that deletepicker can
                                // later remove this slot's rows.
                                if ( dataSourceDeliveryboy.insertintoDelivery(list3.get(i).getDistributor(),list3.get(i).getTime(), list3.get(i).getTiming(), list3.get(i).getSociety(), list3.get(i).getBlock(), list3.get(i).getFlat() + "", list3.get(i).getProductname(), liter,
                                        list3.get(i).getBell(), list3.get(i).getSubcatid() + "", list3.get(i).getError() + "", list3.get(i).getComment(), Environment.getExternalStorageDirectory() + "/Pickerdata/" + "download" + list3.get(i).getProductid() + ".jpg",
                                        list3.get(i).getPid() + "", list3.get(i).getProductid() + "", list3.get(i).getDeliverystatus() + "", list3.get(i).getStartdate() , list3.get(i).getIstopup() ,
                                        list3.get(i).getSubarea() ,list3.get(i).getPacksize() , list3.get(i).getMrp()
                                        , list3.get(i).getDiscountedmrp() ,""+slotid, list3.get(i).getCustomerid() + "", "6", list3.get(i).getMobile(), list3.get(i).getSocietyid() + "", list3.get(i).getBlockid() + "", "NA",
                                        list3.get(i).getCatname(), list3.get(i).getCatid() + "", list3.get(i).getSubcatname(), list3.get(i).getSubcategoryid() + "", list3.get(i).getDeliveryid() + "", list3.get(i).getDeliveryboyname() ,quantity+""
                                )) {

                                    Log.d("insert", "Database inserted");
                                    succeed = "success";
                                } else {
                                    Log.d("failed", "Database failed");
                                    succeed = "failed";
                                }


                            }
                            // Only the result of the last row's insert decides whether to open
                            // PickerOptionActivity; finish removes this screen so that going back
                            // does not return to the slot list.
                            if (succeed.equals("success")) {
                                Intent QR_Intent = new Intent(PickerTimeSlotsActivity.this, PickerOptionActivity.class);
                                QR_Intent.putExtra("slotid", slotid);
                                QR_Intent.putExtra("slots", topupDto.getSlot());
                                QR_Intent.putExtra("signconfirm", topupDto.getSignconfirm() + "");
                                QR_Intent.putExtra("centerid", centerid);
                                QR_Intent.putExtra("centername", centername);
                                startActivity(QR_Intent);
                                finish();
                            } else {
                                mApp.showSnackBar(parentView, "No Data To store");

                            }

                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();

                            mApp.showSnackBar(parentView, "No Data To store");

                        }
                    } else {
                        // A null list shows a non-cancelable dialog whose only button restarts the
                        // app with its data cleared.
                        progressDialog.dismiss();

                        final Dialog dialog = new Dialog(mActivity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_ok);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                        dialog.show();
                        TextView mTitleTextView = (TextView) dialog.findViewById(R.id.title_textview);
                        Button update_now_button = (Button) dialog.findViewById(R.id.ok_button);


                        mTitleTextView.setText("It seems there is some problem in retrieving your data, please start the app again with registered mobile number !");
                        update_now_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Intent mStartActivity = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
                                // Wraps the app's launch intent so that the alarm below can start
                                // it again after this process exits; FLAG_CANCEL_CURRENT replaces
                                // any earlier matching pending intent.
                                PendingIntent mPendingIntent = PendingIntent.getActivity(mApp, 0, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);

                                //Kill and restart app after 1 ms
                                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                AlarmManager mgr = (AlarmManager)mApp.getSystemService(Context.ALARM_SERVICE);
                                // The alarm fires one millisecond later, so the relaunch is
                                // already scheduled before the process ends.
                                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1, mPendingIntent);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                                    ((ActivityManager)mApp.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
                                System.exit(2);
                            }
                        });
                    }
                    progressDialog.dismiss();

                    Log.d("Nodata1", "empty");
                } else if (li != null) {
                    // Rows are still held locally, so they are uploaded, and this slot's new rows
                    // are not stored on this call.
                    Submitdataproducts(li,mUser.getMobile(),slotid,topupDto);
                } else {
                    mApp.showSnackBar(parentView,"No data to store");
                }
            }catch (Exception e1) {
                e1.printStackTrace();

            }
            // The progress dialog is dismissed here on every path, including after an exception
            // was caught above.
            progressDialog.dismiss();
            return false;
        }

        @Override
        public void onFailure(String message) {
            progressDialog.dismiss();
            mApp.showSnackBar(parentView, message);

        }
    });

}

    /**
     * Uploads data1 as the delivered data in finalDataUploaddto, which must already exist from
     * GetPickerdata's callback. Mobile and uid are added only when the stored user has a mobile
     * number.
     */
    private void Submitdataproducts(final ArrayList<DeliveryBoydto> data1, final String mobile, final int slotid, final TopupDto topupDto) {

        finalDataUploaddto.setDelivereddata(data1);
        if(mUser.getMobile()!=null){
            finalDataUploaddto.setMobile(mUser.getMobile());
            finalDataUploaddto.setUid(mUser.getId());

        }

        // Separate from the dialog in GetPickerdata, which has been dismissed by the time this
        // upload runs.
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getAPIHelper().SubmitFianlPickerData(finalDataUploaddto,new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object output) {
                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                dataSourceDeliveryboy.open();
                // The uploaded local rows and the payload are dropped so the same rows are not held
                // or sent again, and the next fetch downloads the slot's data.
                dataSourceDeliveryboy.deletespickernew();
                finalDataUploaddto.setDelivereddata(null);
                mi.clear();
                String number = mobile;
                Log.d("succses1","succses");
                progressDialog.dismiss();
                return false;
            }

            @Override
            public void onFailure(String message) {
                Log.d("Failure1","fails");
                progressDialog.dismiss();

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The toolbar home arrow behaves like back, using the same exit animation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Background task that saves the single URL passed to execute as Pickerdata/download<pos>.jpg,
     * where pos is the product id as a string.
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
                // Spaces are replaced by %20 because URL does not encode them, and no other
                // characters are encoded here.
                URL url = new URL(f_url[0].replaceAll(" ", "%20"));
                URLConnection conection = url.openConnection();
                // This connection is used only to read the content length, and url.openStream
                // below opens a second connection for the data.
                conection.connect();
                // getting file length
                int lenghtOfFile = conection.getContentLength();

                // input stream to read file
                InputStream input = new BufferedInputStream(url.openStream(), 20000);

                // Output stream to write file
                OutputStream output = new FileOutputStream(Environment.getExternalStorageDirectory() + "/" + "Pickerdata" + "/" + "download" + pos + ".jpg");

                // The file is copied in 1024-byte chunks, and only count bytes are written each
                // time because the last read may fill less of the buffer.
                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    // Progress is a whole percentage of the reported length, for example 10,240
                    // bytes of a 51,200-byte file gives 1,024,000 / 51,200 = 20.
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

            }
            catch (Exception e) {
                // Any failure is printed and then dropped, and the task returns null either way,
                // so the caller cannot tell whether the file was written.
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
        }

        /**
         * After completing background task
         **/
        @Override
        protected void onPostExecute(String file_url) {
            String imagePath = Environment.getExternalStorageDirectory().toString() + "/downloadedfile.jpg";
        }

    }

    /**
     * When online, fetches all time slots, replaces the stored slot table with them and rebuilds
     * the list from the database. Without a connection, only a snackbar is shown.
     */
    private void TopupData() {
        if (CommonUtils.isInternetAvailable(PickerTimeSlotsActivity.this)) {
            final Dialog dialog1 = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            dialog1.show();
            mApp.getAPIHelper().TopupData(new APIHelper.OnRequestComplete() {
                @Override
                public boolean onSuccess(Object output) {
                    list = (ArrayList) output;
                    if (list != null) {
                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickerTimeSlotsActivity.this);
                        // Existing slots are deleted before inserting so the table holds only this
                        // response's slots.
                        dataSourceDeliveryboy.deleteslots();
                        for (int i = 0; i < list.size(); i++) {
                            dataSourceDeliveryboy.open();
                            // Each slot is stored with its label, id, status, date-time and
                            // sign-confirm value turned into a string.
                            if (dataSourceDeliveryboy.insertintotopupDelivery(list.get(i).getSlot(),list.get(i).getSlotid(),list.get(i).getStatus(),
                                    list.get(i).getDatetime(),list.get(i).getSignconfirm()+"")) {
                                Log.d("insert", "Database inserted");
                                succeed = "success";
                            } else {
                                Log.d("failed", "Database failed");
                                succeed = "failed";
                            }
                        }
                        // With an empty list no insert runs and succeed keeps its earlier value,
                        // which is null on a first call; the literal-first equals avoids a
                        // NullPointerException in that case.
                        if ("success".equals(succeed)) {
                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickerTimeSlotsActivity.this);
                            dataSourceDeliveryboy.open();
                            data = new ArrayList<>();
                            movieList = new ArrayList<>();
                            ci = new ArrayList<>();
                            ci.clear();
                            // The list is re-read from the database rather than taken from the
                            // response, so it shows exactly what was stored.
                            ci = dataSourceDeliveryboy.selectTimeSlots();
                            try {
                                if (ci.isEmpty()) {
                                    // If the table is still empty after storing, another request
                                    // is made.
                                    TopupData();
                                } else {
                                    if (ci != null) {
                                        emptyview1.setVisibility(View.GONE);
                                        mAdapter = new PickerTimeSlotAdapter(mActivity, ci,centerid,centername, new PickerTimeSlotAdapter.Listener() {
                                            @Override
                                            public void onNameText(TopupDto topupDto) {

                                            }

                                            @Override
                                            public void onMobileText(TopupDto topupDto) {

                                            }

                                            @Override
                                            public void onAddButton(TopupDto topupDto) {
                                            }
                                        });
                                        lvMySubscription.setAdapter(mAdapter);
                                    } else {
                                        mAdapter = new PickerTimeSlotAdapter(mActivity, ci,centerid,centername, new PickerTimeSlotAdapter.Listener() {
                                            @Override
                                            public void onNameText(TopupDto topupDto) {

                                            }

                                            @Override
                                            public void onMobileText(TopupDto topupDto) {

                                            }

                                            @Override
                                            public void onAddButton(TopupDto topupDto) {
                                            }
                                        });
                                        lvMySubscription.setAdapter(mAdapter);
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                            } catch (Exception e2) {
                                e2.printStackTrace();

                            }
                        } else {
                            mApp.showSnackBar(parentView, "No Data To store");

                        }

                        // Set after any non-null response, even when it was empty or an insert
                        // failed.
                        mApp.getPreferences().setTopUpCalled(true);

                    }
                    // Dismissed for both null and non-null responses; the failure path dismisses
                    // it too.
                    dialog1.dismiss();
                    return false;
                }

                @Override
                public void onFailure(String message) {
                    dialog1.dismiss();
                    mApp.showSnackBar(parentView, message);
                }
            });
        } else {
            mApp.showSnackBar(parentView, "No Internet Connection");
        }
    }

}
