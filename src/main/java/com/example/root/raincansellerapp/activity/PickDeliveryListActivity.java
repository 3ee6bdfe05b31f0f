/*
 * Lists the delivery boys for the slot ids given in the launching intent, lets the user search
 * them, and for a chosen one opens a basket or refund screen or starts a picker-data download. A
 * download goes through MyAsyncTasks, which checks the local store for pending submissions: if
 * there are any, Submitdataproductsbydelivery uploads them and its success handler checks again,
 * repeating until none remain. GetPickerdatabydeliveryboy then clears that delivery boy's local
 * rows and images, stores the fetched items on a worker thread while images download, and shows a
 * three-way choice dialog that opens a picking screen. The steps share fields such as pdialogue,
 * pendingSubmitList, finalDataUploaddto, pickerDataList and index, so the progress dialog must be
 * created in MyAsyncTasks.onPreExecute before any of these callbacks dismiss it. Each time the
 * screen resumes, the server date is fetched and saved, and local start-date rows for that date
 * are deleted.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity;
import com.example.root.raincansellerapp.adapter.PickDeliveryboyAdapter;
import com.example.root.raincansellerapp.adapter.Storemanageradapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.Groupdto;
import com.example.root.raincansellerapp.dto.PickDeliverydto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.ServerDate;
import com.example.root.raincansellerapp.dto.Updatedto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.helper.DatabaseHelper;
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
import java.util.Locale;

import org.decimal4j.util.DoubleRounder;

/**
 * Relies on BaseActivity for saveServerTime and getDatePicker; most fields below are reassigned
 * from several callbacks and threads instead of being passed between them.
 */
public class PickDeliveryListActivity extends BaseActivity {

    Dialog dialog;
    public static String selectedType;
    private UserDTO mUser;
    private Activity mActivity;
    private String mParamStartDate = "";
    private Storemanageradapter mAdapter;
    private String mParamEndDate = "";
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private Calendar mDateToValidate;
    Date fromDateValue;
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    Date toDateValue;
    /**
     * Labels for the choice dialog. Positions 0, 1 and 2 match the switch cases in
     * CreateAlertDialogWithRadioButtonGroup, so reordering them changes which screen each label
     * opens.
     */
    CharSequence[] values = {"Whole Data", "By Society","Pick By Order"};
    /**
     * Rows in the local store still waiting for upload. It is re-read before each decision: when
     * empty, fresh picker data is fetched; otherwise the rows are uploaded first.
     */
    ArrayList<DeliveryBoydto> pendingSubmitList;
    private App mApp;
    ProductDTO productDTO;
    /**
     * Request body for the pending-row upload. Submitdataproductsbydelivery writes into it without
     * creating it, so every caller creates it first.
     */
    FinalDataUploaddto finalDataUploaddto;
    String Mobile;
    /**
     * Kept in a field so the item click handler, which runs after the dialog is shown, can dismiss
     * it.
     */
    AlertDialog alertDialog1;
    String newValue,oldValue;
    private int month;
    private int year,dayOfMonth;
    ArrayAdapter<CharSequence> TypeAdapter;

    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    Updatedto updatedto;
    MySubscription MySubscription;
    String statusText, error, messageText;
    public boolean flagprocess = false;

    @BindView(R.id.search_edittext)
    EditText etSerarch;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    ArrayList<PickDeliverydto> list, filteredPicks;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    ArrayList<Groupdto> grouplist;
    /**
     * Read from the launching intent in onCreate and forwarded unchanged to every API call and
     * every screen started from here.
     */
    ArrayList<Integer> slotidlist;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    DatabaseHelper databaseHelper;
    String date;
    String succeed;
    DistributorDto distributorDto;
    private ListPopupWindow popupWindow;
    DistributorDto storeManagerDistributor, selectedDistributor;
    ArrayList<PickDeliverydto> pendingPicks;
    ArrayList<PickDeliverydto> updatedPicks;
    /**
     * Horizontal 0–100 progress dialog created by MyAsyncTasks. The success, failure and
     * empty-data paths of the download and upload chain all dismiss it, so these methods expect
     * MyAsyncTasks to have run first.
     */
    ProgressDialog pdialogue;
    int counter;

    ArrayList<PickDeliverydto> cachedPicks , jobPicks , keyPicks;
    SimpleDateFormat simpleDateFormat;
    ArrayList<DeliveryBoydto> startDateList;
    static String serverHourShow;

    static int serverYear , serverMonth,serverDay ;



    /**
     * When a connection is available, fetches the server date. On success, the date and time are
     * saved as epoch millis, and local start-date rows for that date are deleted. Without a
     * connection, or when the request fails, getDatePicker is called instead.
     */
    private void getServerDate1(boolean refresh) {
        if (CommonUtils.isInternetAvailable(PickDeliveryListActivity.this))
        {

            mApp.getAPIHelper().getServerDateNew(new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String message) {
                    getDatePicker();
                }

                @Override
                public boolean onSuccess(Object response) {
                    ServerDate serverDate = (ServerDate) response;
                    if (serverDate != null) {
                        try {
                            // Date and time are joined with a single space so the string matches
                            // the pattern below: a "yyyy-MM-dd" date plus an "HH:mm:ss" time.
                            String dateInStringValue = serverDate.getDate() + " " + serverDate.getTime();
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                            Date date = dateFormat.parse(dateInStringValue);
                            Log.i("TIME TEST", String.valueOf(date.getTime()));
                            // A parse failure is swallowed by the empty catch, so the local
                            // cleanup below still runs even when the time is not saved.
                            BaseActivity.saveServerTime(date.getTime(), PickDeliveryListActivity.this);


                        } catch (Exception e) {
                        }
                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickDeliveryListActivity.this);
                        dataSourceDeliveryboy.open();
                        startDateList = new ArrayList<DeliveryBoydto>();
                        // Looks up stored delivery rows whose start date equals the server's
                        // current date.
                        startDateList = dataSourceDeliveryboy.selectDeliveryStartDate(serverDate.getDate());
                        try {
                            // Deletes by date only when the lookup found at least one row. An
                            // exception here is printed and not passed on.
                            if (!(startDateList.isEmpty()) && startDateList != null && startDateList.size() != 0) {
                                dataSourceDeliveryboy = new DataSourceDeliveryboy(PickDeliveryListActivity.this);
                                dataSourceDeliveryboy.open();
                                dataSourceDeliveryboy.deletes1(serverDate.getDate());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return false;
                }
            });
        }else
            {
            getDatePicker();

        }
    }

    /**
     * Bound to the retry button and also called from onCreate. With a connection it loads the
     * list; otherwise it hides the list and shows the offline view.
     */
    @OnClick(R.id.no_internet_connection_button)
    public void getContent() {
        if (CommonUtils.isInternetAvailable(mActivity)) {

            GetDetails();

        } else {
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_delivery_list);
        mActivity = this;
        // Views are bound before the toolbar and other bound fields are used below.
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("All Delivery Boy List");


        // mUser and the intent extras are read before getContent, because GetDetails needs mUser
        // to be non-null and sends slotidlist in its request.
        mUser = mApp.getPreferences().getUser();

        // Stored distributor from preferences. It is kept in a field but not read again in this
        // class.
        storeManagerDistributor = mApp.getPreferences().getStoremangaerlist();

        popupWindow = new ListPopupWindow(mActivity);


        Intent intent = getIntent();
        date = intent.getStringExtra("date");
        slotidlist = (ArrayList<Integer>) intent.getSerializableExtra("slotidlist");
        grouplist = (ArrayList<Groupdto>) intent.getSerializableExtra("grouplist");

        getContent();

        LinearLayoutManager manager = new LinearLayoutManager(PickDeliveryListActivity.this);
        lvMySubscription.setLayoutManager(manager);


        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // This attaches whatever pickDeliveryboyAdapter holds at this point. GetDetails builds the
        // real adapter in its success callback and attaches it again there.
        lvMySubscription.setAdapter(pickDeliveryboyAdapter);




        productDTO = new ProductDTO();
        updatedto = new Updatedto();



        // Live search. One or more characters filter the adapter, and clearing the text resets it.
        // Typing before the list has loaded does nothing because the adapter is still null.
        etSerarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (pickDeliveryboyAdapter != null) {
                    if (s != null && s.length() >= 1) {
                        pickDeliveryboyAdapter.getFilter().filter(s);
                    } else if (s == null || s.length() < 1) {
                        pickDeliveryboyAdapter.resetAdapter();
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }



    /**
     * Shows a single-choice dialog with no item preselected (-1). "Whole Data" and "Pick By Order"
     * first ask for a basket number, then open PickingActivity or OrderWisePickingActivity. "By
     * Society" opens PickBydeliverySocietyActivity directly, without a basket number. Each screen
     * receives the slot ids field, the row object, center, delivery boy and an option string.
     */
    public void CreateAlertDialogWithRadioButtonGroup( 	final int centerid,
                                                   final String centername,
                                                   final int disid,
                                                   final String distributorname,
                                                   final ArrayList<Integer> list, final PickDeliverydto pickDeliverydto) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Select Your Choice");
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {
                switch (item)
                {
                    case 0:
                        alertDialog1.dismiss();
                        final Dialog dialogs = new Dialog(mActivity);
                        dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // The keyboard is shown as soon as the dialog opens, so the basket number
                        // can be typed straight away.
                        dialogs.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        dialogs.onWindowFocusChanged(true);
                        dialogs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialogs.setContentView(R.layout.dialoguepicker);
                        dialogs.setCancelable(false);
                        dialogs.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                        dialogs.show();
                        // Sets the width to six sevenths of the screen using integer math; for
                        // example, 1080 px becomes 6480 / 7 = 925 px.
                        dialogs.getWindow().setLayout(getResources().getDisplayMetrics().widthPixels * 6 / 7, WindowManager.LayoutParams.WRAP_CONTENT);

                        Button update_permanently = (Button) dialogs.findViewById(R.id.update_permanently1);
                        final EditText etproductmrp = (EditText) dialogs.findViewById(R.id.etproductmrp1);
                        final EditText ettotalamounts = (EditText) dialogs.findViewById(R.id.ettotalamount);
                        final TypefacedTextView changed_productdetail = (TypefacedTextView) dialogs.findViewById(R.id.set_vendor_view);
                        TypefacedTextView selecttext = (TypefacedTextView) dialogs.findViewById(R.id.selecttext);
                        ImageView circularview_profile = (ImageView) dialogs.findViewById(R.id.circularview_profile);
                        final Button update_permanentlynobtn = (Button) dialogs.findViewById(R.id.update_permanently);
                        circularview_profile.setVisibility(View.GONE);
                        // Reuses a general picker layout, hiding the views it does not need. The
                        // phone input type brings up a numeric keypad for the basket number.
                        ettotalamounts.setVisibility(View.GONE);
                        selecttext.setText("Enter Basket No.");
                        etproductmrp.setHint("Enter Basket No");
                        etproductmrp.setInputType(InputType.TYPE_CLASS_PHONE);
                        etproductmrp.requestFocus();
                        changed_productdetail.setVisibility(View.GONE);
                        update_permanentlynobtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogs.dismiss();
                            }
                        });
                        update_permanently.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is dismissed before the text is checked. An empty
                                // entry therefore closes it with only a snackbar, and the user has
                                // to choose from the list again.
                                final EditText etproductmrp = (EditText) dialogs.findViewById(R.id.etproductmrp1);
                                dialogs.dismiss();
                                if (!TextUtils.isEmpty(etproductmrp.getText().toString())) {
                                    Intent in = new Intent(PickDeliveryListActivity.this, PickingActivity.class);
                                    in.putExtra("slotidlist", slotidlist);
                                    in.putExtra("pickdto", pickDeliverydto);
                                    in.putExtra("centerid", centerid);
                                    in.putExtra("centername", centername);
                                    in.putExtra("option", "deliveryboybylist");
                                    // The delivery boy id is sent as a String, while centerid is
                                    // sent as an int in this method.
                                    in.putExtra("deliveryboyid", "" + disid);
                                    in.putExtra("deliveryboyname", distributorname);
                                    in.putExtra("basketno", etproductmrp.getText().toString().trim());
                                    startActivity(in);
                                } else {
                                    mApp.showSnackBar(parentView, "Please Enter Basket No");
                                }
                            }
                        });
                        break;
                    case 1:
                        // "By Society" needs no basket number, so it starts the next screen
                        // directly from the list tap.
                        alertDialog1.dismiss();
                        Intent in = new Intent(PickDeliveryListActivity.this, PickBydeliverySocietyActivity.class);
                        in.putExtra("slotidlist", slotidlist);
                        in.putExtra("pickdto", pickDeliverydto);
                        in.putExtra("centerid", centerid);
                        in.putExtra("centername", centername);
                        in.putExtra("option", "deliveryboybyaddressid");
                        in.putExtra("deliveryboyid", "" + disid);
                        in.putExtra("deliveryboyname", distributorname);
                        startActivity(in);
                        break;

                    case 2:
                        alertDialog1.dismiss();
                        final Dialog dialogss = new Dialog(mActivity);
                        dialogss.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialogss.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        dialogss.onWindowFocusChanged(true);
                        dialogss.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialogss.setContentView(R.layout.dialoguepicker);
                        dialogss.setCancelable(false);
                        dialogss.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                        dialogss.show();
                        dialogss.getWindow().setLayout(getResources().getDisplayMetrics().widthPixels * 6 / 7, WindowManager.LayoutParams.WRAP_CONTENT);

                        Button update_permanently11 = (Button) dialogss.findViewById(R.id.update_permanently1);
                        final EditText etproductmrp11 = (EditText) dialogss.findViewById(R.id.etproductmrp1);
                        final EditText ettotalamounts11 = (EditText) dialogss.findViewById(R.id.ettotalamount);
                        final TypefacedTextView changed_productdetail11 = (TypefacedTextView) dialogss.findViewById(R.id.set_vendor_view);
                        TypefacedTextView selecttext11 = (TypefacedTextView) dialogss.findViewById(R.id.selecttext);
                        ImageView circularview_profile11 = (ImageView) dialogss.findViewById(R.id.circularview_profile);
                        final Button update_permanentlynobtn11 = (Button) dialogss.findViewById(R.id.update_permanently);
                        circularview_profile11.setVisibility(View.GONE);
                        ettotalamounts11.setVisibility(View.GONE);
                        selecttext11.setText("Enter Basket No.");
                        etproductmrp11.setHint("Enter Basket No");
                        etproductmrp11.setInputType(InputType.TYPE_CLASS_PHONE);
                        etproductmrp11.requestFocus();
                        changed_productdetail11.setVisibility(View.GONE);
                        update_permanentlynobtn11.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogss.dismiss();
                            }
                        });
                        update_permanently11.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the same field as etproductmrp11 by looking it up again in
                                // this dialog, then handles it exactly like case 0 but opens the
                                // order-wise screen with option "orderwise".
                                final EditText etproductmrp = (EditText) dialogss.findViewById(R.id.etproductmrp1);
                                dialogss.dismiss();
                                if (!TextUtils.isEmpty(etproductmrp.getText().toString())) {
                                    Intent in = new Intent(PickDeliveryListActivity.this, OrderWisePickingActivity.class);
                                    in.putExtra("slotidlist", slotidlist);
                                    in.putExtra("pickdto", pickDeliverydto);
                                    in.putExtra("centerid", centerid);
                                    in.putExtra("centername", centername);
                                    in.putExtra("option", "orderwise");
                                    in.putExtra("deliveryboyid", "" + disid);
                                    in.putExtra("deliveryboyname", distributorname);
                                    in.putExtra("basketno", etproductmrp.getText().toString().trim());
                                    startActivity(in);
                                } else {
                                    mApp.showSnackBar(parentView, "Please Enter Basket No");
                                }
                            }
                        });


                        break;

                }
            }
        });



        // Assigned before show(), so alertDialog1 is already set when any item click handler runs.
        alertDialog1 = builder.create();
        alertDialog1.show();

    }

    /**
     * Started from the "process" action of a list row. It shows a non-cancelable progress dialog,
     * then decides whether to upload pending local rows or fetch new picker data for that row's
     * distributor.
     */
    public class MyAsyncTasks extends AsyncTask<Void, Integer, String> {
        private PickDeliverydto pickDeliverydto;

        MyAsyncTasks(PickDeliverydto pickDeliverydto) {
            this.pickDeliverydto = pickDeliverydto;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdialogue = new ProgressDialog(PickDeliveryListActivity.this);
            pdialogue.setCancelable(false);
            pdialogue.setTitle("Downloads");
            pdialogue.setMessage("Downloading data, Please Wait!");
            pdialogue.setIndeterminate(false);
            pdialogue.setMax(100);
            pdialogue.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pdialogue.show();
        }

        @Override
        protected String doInBackground(Void... voids) {
            // The local store is opened on the background thread, and the query runs before any
            // network call.
            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
            dataSourceDeliveryboy.open();
            finalDataUploaddto = new FinalDataUploaddto();
            pendingSubmitList = new ArrayList<DeliveryBoydto>();
            pendingSubmitList.clear();
            // The empty list created on the line above is replaced by the query result.
            pendingSubmitList = dataSourceDeliveryboy.selectDeliveryFinalPickersubmit();

            try {
                // No pending rows means it is safe to download fresh data; pending rows are
                // uploaded first, and that upload's success handler then continues to the
                // download.
                if (pendingSubmitList.isEmpty())
                {
                    GetPickerdatabydeliveryboy(slotidlist, pickDeliverydto.getDistributor_id(), pickDeliverydto);

                } else if (pendingSubmitList != null)
                    {
                    Submitdataproductsbydelivery(pendingSubmitList, slotidlist, pickDeliverydto.getDistributor_id(), pickDeliverydto);

                } else {
                    mApp.showSnackBar(parentView, "No data to store");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Returns right away after starting the request. The progress dialog is closed by the
            // request callbacks, not by onPostExecute.
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Progress for the insert loop is set directly through runOnUiThread in
            // GetPickerdatabydeliveryboy, not through this method.
            pdialogue.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(String s) {

        }
    }

    /**
     * Picker rows returned for one delivery boy. The insert thread reads it by index.
     */
    ArrayList<DeliveryBoydto> pickerDataList;
    /**
     * Loop counter shared by the file cleanup loop and the insert loop. The progress runnable
     * reads it when it runs on the UI thread.
     */
    int index;
    ArrayList<DeliveryBoydto> deliveryBoyCache;
    int uploadCount;
    /**
     * Null until the first successful list response. The search listener checks for null before
     * using it.
     */
    PickDeliveryboyAdapter pickDeliveryboyAdapter;

    /**
     * Shows the list area and fetches delivery boys for the slot ids. On failure, the empty view
     * and the message are shown. On a non-empty result, an adapter is built whose three row
     * actions open BasketActivity, open NonPickRefundActivity, or start MyAsyncTasks. When mUser
     * is null, no request is made and the list area stays blank.
     */
    private void GetDetails() {
        listLayout.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        // The empty view stays hidden after a successful but empty response; only the snackbar
        // below reports it.
        emptyview.setVisibility(View.GONE);

        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().PickDeliveryboylist( slotidlist, new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String message) {
                    progressDialog.dismiss();
                    emptyview.setVisibility(View.VISIBLE);
                    mApp.showSnackBar(parentView, message);
                }

                @Override
                public boolean onSuccess(Object response) {
                    progressDialog.dismiss();

                    list = (ArrayList<PickDeliverydto>) response;

                    if (list != null && list.size() != 0) {
                        pickDeliveryboyAdapter = new PickDeliveryboyAdapter(mActivity, list,slotidlist, new PickDeliveryboyAdapter.Listener() {

                            @Override
                            public void selectBasket(PickDeliverydto deliverydtoBasket) {
                                        Intent in = new Intent(PickDeliveryListActivity.this, BasketActivity.class);
                                        in.putExtra("distributor_id", deliverydtoBasket.getDistributor_id());
                                        in.putExtra("distributor_name", deliverydtoBasket.getDistributor_name());
                                        in.putExtra("slotidlist", slotidlist);
                                        // centerid is sent as a String here, unlike the int extra
                                        // used in the choice dialog.
                                        in.putExtra("centerid", "" + deliverydtoBasket.getCenterid());
                                        in.putExtra("centername", deliverydtoBasket.getCentername());
                                        in.putExtra("type", "pickdeliveryboy");
                                        startActivity(in);
                            }


                            @Override
                            public void selectEndProcess(PickDeliverydto EndProcessdeliverydto) {
                                        Intent in = new Intent(PickDeliveryListActivity.this, NonPickRefundActivity.class);
                                        in.putExtra("distributor_id", EndProcessdeliverydto.getDistributor_id());
                                        in.putExtra("distributor_name", EndProcessdeliverydto.getDistributor_name());
                                        in.putExtra("slotidlist", slotidlist);
                                        in.putExtra("centerid", "" + EndProcessdeliverydto.getCenterid());
                                        in.putExtra("centername", EndProcessdeliverydto.getCentername());
                                        in.putExtra("type", "pickdeliveryboy");
                                        // Only the refund screen also receives the group list
                                        // passed into this activity.
                                        in.putExtra("grouplist", grouplist);
                                        startActivity(in);
                            }


                            @Override
                            public void selectProcess(PickDeliverydto transferPickBoyDto) {
                                // Each tap starts a new task and a new progress dialog for the
                                // tapped row.
                                new MyAsyncTasks(transferPickBoyDto).execute();
                            }
                        });

                        lvMySubscription.setAdapter(pickDeliveryboyAdapter);

                    } else {
                        mApp.showSnackBar(parentView, "No data in list");
                    }

                    return false;
                }


            });

        }

    }

    String lastResultStatus;
    @Override
    protected void onResume() {
        // Runs after onCreate and again on every return to this screen, so the server time refresh
        // and date cleanup repeat each time.
        super.onResume();
        getServerDate1(true);
    }

    /**
     * Fetches the picker rows for one distributor. The success path re-reads pending local rows
     * and uploads them first if any exist. Otherwise it wipes the local image folder and this
     * distributor's rows, then stores the new rows on a worker thread. Failures and empty results
     * dismiss pdialogue and show a snackbar; a null response offers a restart.
     */
    private void GetPickerdatabydeliveryboy(final ArrayList<Integer> slotidlist, final int distributor_id, final PickDeliverydto transferPickBoyDto) {

        mApp.getAPIHelper().PickerDatabydeliveryboy(slotidlist, distributor_id, new APIHelper.OnRequestComplete() {

            @Override
            public void onFailure(String message) {
                final String message1 = message;
                // Dialog and snackbar work is posted with runOnUiThread so it runs on the UI
                // thread whichever thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pdialogue.dismiss();
                        mApp.showSnackBar(parentView, message1);
                    }
                });
            }

            @Override
            public boolean onSuccess(Object response1) {
                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                dataSourceDeliveryboy.open();
                finalDataUploaddto = new FinalDataUploaddto();
                pendingSubmitList = new ArrayList<DeliveryBoydto>();
                pendingSubmitList.clear();
                // Rechecked inside the callback, so rows left unsent at this point are uploaded
                // before anything is deleted or replaced.
                pendingSubmitList = dataSourceDeliveryboy.selectDeliveryFinalPickersubmit();
                try {
                    if (pendingSubmitList.isEmpty()) {
                        // Deletes every file in the Pickerdata folder on external storage, so
                        // images are downloaded again for the new rows. list() can return null,
                        // which the check below handles.
                        File directory = new File(Environment.getExternalStorageDirectory(), "Pickerdata");
                        if (directory.isDirectory()) {
                            String[] children = directory.list();
                            if (children != null && children.length != 0) {
                                for (index = 0; index < children.length; index++) {
                                    new File(directory, children[index]).delete();
                                }
                            }
                        }
                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickDeliveryListActivity.this);
                        // Removes this distributor's stored rows before the new ones are inserted,
                        // so rows from an earlier download are not kept alongside the new ones.
                        dataSourceDeliveryboy.deletepickerbydeliveryboy( "" + distributor_id);
                        pickerDataList = (ArrayList<DeliveryBoydto>) response1;


                        if (pickerDataList != null) {
                            if (pickerDataList.size() != 0) {
                                // Inserts run on a separate thread. UI updates from the loop are
                                // posted back with runOnUiThread.
                                Thread getPickerDataThread = new Thread() {
                                    public void run() {

                                        for (index = 0; index < pickerDataList.size(); index++) {
                                            File folder = null;
                                            //checking for downloaded image
                                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                                folder = new File(Environment.getExternalStorageDirectory(), "Pickerdata");
                                                if (!folder.isDirectory()) {
                                                    folder.mkdirs();
                                                }
                                                if (!(new File(Environment.getExternalStorageDirectory() + "/Pickerdata/download" + pickerDataList.get(index).getProductid()
                                                        + ".jpg")).exists()) {
                                                    new DownloadFileFromURL("" + pickerDataList.get(index).getProductid()).execute(pickerDataList.get(index).getImageurl());
                                                }
                                            }
                                            // Runs only when the folder created above is still not
                                            // a directory. It checks and downloads to the same
                                            // external path.
                                            if (folder != null && !folder.isDirectory()) {
                                                folder = new File(getFilesDir(), "Pickerdata");
                                                if (!(new File(Environment.getExternalStorageDirectory() + "/Pickerdata/download" + pickerDataList.get(index).getProductid()
                                                        + ".jpg")).exists()) {
                                                    new DownloadFileFromURL("" + pickerDataList.get(index).getProductid()).execute(pickerDataList.get(index).getImageurl());
                                                }
                                            }
                                            //insert into pickerData table
                                            dataSourceDeliveryboy.open();
                                            String literforstrng = "";
                                            // Fractional liters are rounded to two places, so
                                            // 0.333333 becomes "0.33". Whole values keep Java's
                                            // double text, so 2.0 becomes "2.0".
                                            if ((pickerDataList.get(index).getLiter() % 1) != 0) {
                                                literforstrng = "" + DoubleRounder.round(pickerDataList.get(index).getLiter(), 2);
                                            } else {
                                                literforstrng = "" + pickerDataList.get(index).getLiter();
                                            }


                                            // The stored image path is the expected download
                                            // location, written whether or not the download has
                                            // finished.
                                            Boolean insertedData = dataSourceDeliveryboy.insertintoDelivery(
                                                    pickerDataList.get(index).getDistributor(),
                                                    pickerDataList.get(index).getTime(),
                                                    pickerDataList.get(index).getTiming(),
                                                    pickerDataList.get(index).getSociety(),
                                                    pickerDataList.get(index).getBlock(),
                                                    "" + pickerDataList.get(index).getFlat(),
                                                    pickerDataList.get(index).getProductname(),
                                                    literforstrng,
                                                    pickerDataList.get(index).getBell(),
                                                    "" + pickerDataList.get(index).getSubcatid(),
                                                    "" + pickerDataList.get(index).getError(),
                                                    pickerDataList.get(index).getComment(),
                                                    Environment.getExternalStorageDirectory() + "/Pickerdata/download" + pickerDataList.get(index).getProductid()
                                                            + ".jpg",
                                                    "" + pickerDataList.get(index).getPid(),
                                                    "" + pickerDataList.get(index).getProductid(),
                                                    "" + pickerDataList.get(index).getDeliverystatus(),
                                                    pickerDataList.get(index).getStartdate(),
                                                    pickerDataList.get(index).getIstopup(),
                                                    pickerDataList.get(index).getSubarea(),
                                                    pickerDataList.get(index).getPacksize(),
                                                    pickerDataList.get(index).getMrp(),
                                                    pickerDataList.get(index).getDiscountedmrp(),
                                                    "0",

                                                    "" + pickerDataList.get(index).getCustomerid(),
                                                    "6",

                                                    pickerDataList.get(index).getMobile(),
                                                    "" + pickerDataList.get(index).getSocietyid(),
                                                    "" + pickerDataList.get(index).getBlockid(),
                                                    "NA",
                                                    pickerDataList.get(index).getCatname(),
                                                    "" + pickerDataList.get(index).getCatid(),
                                                    pickerDataList.get(index).getSubcatname(),


                                                    "" + pickerDataList.get(index).getSubcategoryid(),
                                                    "" + pickerDataList.get(index).getDeliveryid(),
                                                    pickerDataList.get(index).getDeliveryboyname(),
                                                    "" + pickerDataList.get(index).getQuantity()

                                            );

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Percent of rows inserted; for example, index 4 of
                                                    // 10 rows gives (5 / 10) * 100 = 50.
                                                    pdialogue.setProgress((int) (((index + 1) / (float) pickerDataList.size()) * 100));
                                                }
                                            });
                                            // succeed is overwritten on each row, so after the
                                            // loop it reflects only the last insert.
                                            if (insertedData) {
                                                Log.d("insert", "Database inserted");
                                                succeed = "success";
                                            } else {
                                                Log.d("failed", "Database failed");
                                                succeed = "failed";
                                            }
                                        }

                                        // When the last insert succeeded, the progress dialog
                                        // closes and the choice dialog opens for this delivery
                                        // boy, with the center and name taken from the tapped row.
                                        if (succeed.equals("success")) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    pdialogue.dismiss();
                                                    CreateAlertDialogWithRadioButtonGroup( transferPickBoyDto.getCenterid(),transferPickBoyDto.getCentername(),distributor_id,transferPickBoyDto.getDistributor_name(),slotidlist,transferPickBoyDto);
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
                                getPickerDataThread.start();
                            } else {
                                // An empty response list stores nothing and only reports it.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        pdialogue.dismiss();


                                        mApp.showSnackBar(parentView, "No Data To store");

                                    }
                                });
                            }
                        } else {
                            // A null response shows a blocking dialog. Its OK button re-runs the
                            // pending-row check, schedules the launcher activity and ends the
                            // process.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    pdialogue.dismiss();
                                }
                            });
                            //..............alert dialog to exit app and start with new one..................
                            final Dialog alert = new Dialog(mActivity);
                            alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            alert.setContentView(R.layout.dialog_ok);
                            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            alert.setCancelable(false);
                            alert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                            alert.show();
                            TextView txtAlertMessage = (TextView) alert.findViewById(R.id.title_textview);
                            Button btnok = (Button) alert.findViewById(R.id.ok_button);
                            txtAlertMessage.setText("It seems there is some problem in retrieving your data, please start the app again with registered mobile number !");
                            btnok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //...................clears the cache and exit the app.....................
                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                                    dataSourceDeliveryboy.open();
                                    finalDataUploaddto = new FinalDataUploaddto();
                                    pendingSubmitList = new ArrayList<DeliveryBoydto>();
                                    pendingSubmitList.clear();
                                    pendingSubmitList = dataSourceDeliveryboy.selectDeliveryFinalPickersubmit();
                                    try {
                                        if (pendingSubmitList.isEmpty()) {
                                            // Uses the activity's slot id field instead of the
                                            // parameter of the same name.
                                            GetPickerdatabydeliveryboy(PickDeliveryListActivity.this.slotidlist, distributor_id, transferPickBoyDto);

                                        } else if (pendingSubmitList != null) {
                                            Submitdataproductsbydelivery(pendingSubmitList, PickDeliveryListActivity.this.slotidlist, distributor_id, transferPickBoyDto);
                                        } else {
                                            mApp.showSnackBar(parentView, "No data to store");

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                    Intent mStartActivity = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
                                    int mPendingIntentId = 0;
                                    // FLAG_CANCEL_CURRENT replaces any earlier pending intent with
                                    // request code 0 for this launch intent.
                                    PendingIntent mPendingIntent = PendingIntent.getActivity(mApp, mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
                                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    AlarmManager mgr = (AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE);
                                    // Schedules the relaunch 1 ms from now with wall-clock time,
                                    // so it fires right after the process exits.
                                    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1, mPendingIntent);
                                    // On KitKat and later, the app's stored data is also wiped
                                    // through ActivityManager before exiting.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                                        ((ActivityManager) mApp.getSystemService(Context.ACTIVITY_SERVICE))
                                                .clearApplicationUserData();
                                    // Ends the process with status 2. The alarm set above brings
                                    // the app back.
                                    System.exit(2);
                                }
                            });


                        }
                        Log.d("Nodata1", "empty");
                    } else if (pendingSubmitList != null) {
                        Submitdataproductsbydelivery(pendingSubmitList, slotidlist, distributor_id, transferPickBoyDto);
                        return false;
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pdialogue.dismiss();
                                mApp.showSnackBar(parentView, "No data to store");

                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
    }

    /**
     * Downloads one image URL to Pickerdata/download<productId>.jpg on external storage,
     * overwriting any file at that path. Errors are printed, and the task returns null in every
     * case.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        String productId;

        public DownloadFileFromURL(String productId) {
            this.productId = productId;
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
                // Only spaces are escaped, so "a b.jpg" becomes "a%20b.jpg". Other characters must
                // already be valid in the URL.
                URL url = new URL(f_url[0].replaceAll(" ", "%20"));
                URLConnection connection = url.openConnection();
                // If the first connect throws, it is tried once more. A second failure goes to the
                // outer catch, and no file is written.
                try {
                    connection.connect();
                } catch (Exception ex) {
                    connection.connect();
                }
                // The announced size, used only to compute the percent passed to publishProgress.
                int lenghtOfFile = connection.getContentLength();
                // download the file
                InputStream input = new BufferedInputStream(url.openStream(), 20000);
                // Output stream
                OutputStream output = new FileOutputStream(Environment
                        .getExternalStorageDirectory()
                        + "/Pickerdata/download" + productId + ".jpg");
                // Copies in 1 KB chunks from a 20000-byte buffered stream.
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
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {

        }

        @Override
        protected void onPostExecute(String file_url) {
            String filePath = Environment.getExternalStorageDirectory().toString() + "/downloadedfile.jpg";
        }
    }


    /**
     * Uploads the given pending rows, adding mobile and user id when the user has a mobile number.
     * finalDataUploaddto and mUser must already be set. On success, the local submitted rows are
     * deleted and the store is checked again: the upload repeats while rows remain, and picker
     * data is fetched once none do. On failure, the rows stay stored and the message is shown.
     */
    private void Submitdataproductsbydelivery(final ArrayList<DeliveryBoydto> submitList, final ArrayList<Integer> slotidlist, final int distributor_id, final PickDeliverydto transferPickBoyDto) {
        finalDataUploaddto.setDelivereddata(submitList);
        if (mUser.getMobile() != null) {
            finalDataUploaddto.setMobile(mUser.getMobile());
            finalDataUploaddto.setUid(mUser.getId());
        }
        // Callbacks may post UI work through runOnUiThread, so the progress dialog is dismissed on
        // the UI thread.
        mApp.getAPIHelper().SubmitFianlPickerData( finalDataUploaddto, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                final String message1 = message;
                Log.d("Failure1", "fails");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pdialogue.dismiss();

                        mApp.showSnackBar(parentView, message1);
                    }
                });
            }

            @Override
            public boolean onSuccess(Object response) {
                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                dataSourceDeliveryboy.open();
                // Clears the submitted rows from the local store before re-reading it. This keeps
                // the same rows from being selected and sent again in the next round.
                dataSourceDeliveryboy.deletespickernew();
                // When called from MyAsyncTasks, submitList and pendingSubmitList are the same
                // list object, so both clears act on it.
                submitList.clear();
                pendingSubmitList.clear();
                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                dataSourceDeliveryboy.open();
                finalDataUploaddto = new FinalDataUploaddto();
                pendingSubmitList = new ArrayList<DeliveryBoydto>();
                pendingSubmitList.clear();
                pendingSubmitList = dataSourceDeliveryboy.selectDeliveryFinalPickersubmit();
                try {
                    if (pendingSubmitList.isEmpty()) {
                        GetPickerdatabydeliveryboy(slotidlist, distributor_id, transferPickBoyDto);

                    } else if (pendingSubmitList != null) {
                        Submitdataproductsbydelivery(pendingSubmitList, slotidlist, distributor_id, transferPickBoyDto);
                    } else {
                        mApp.showSnackBar(parentView, "No data to store");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the next step has already been started with the newly created request
                // body.
                finalDataUploaddto.setDelivereddata(null);
                Log.d("succses1", "succses");

                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu items are added here; only the toolbar's up button is handled below.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up button finishes the screen with a right-side slide transition instead of
                // the default one.
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }



}
