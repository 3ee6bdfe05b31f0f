/*
 * Shows the attendance rows of the signed-in user's center for one day and lets the user attach a
 * travel distance to each row and upload the distances. onCreate takes a server date from the
 * launching Intent and fills the start-date field. getContent then requests attendance, and
 * getAttendance or getAttendance1 reconciles the server list with rows kept through
 * DataSourceDeliveryboy and rebuilds an AttendanceAdapter from the stored rows. Adapter callbacks
 * lead to getDistance (fetch and store a distance), deleteSubscription1 (reset it) and
 * Submitdistance1 (upload all rows for one mobile). The fields list, mAdapter, dto1,
 * dataSourceDeliveryboy and the static succeed are shared and overwritten by these callbacks, so
 * whichever response completes last decides what the list shows.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.UpdateData;
import com.example.root.raincansellerapp.adapter.AttendanceAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.Attendancedto;
import com.example.root.raincansellerapp.dto.Marketdto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Passes itself as the UpdateData argument to every AttendanceAdapter it creates. Its own
 * updateAdapterData body is empty, so the adapters reach this screen's behaviour only through the
 * AttendanceAdapter.Listener callbacks built in getAttendance and getAttendance1.
 */
public class AttendanceActivity extends AppCompatActivity implements UpdateData {
    /**
     * Filled with the fixed text "Attendance" in onCreate, because the action bar's own title is
     * switched off there.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Shows the stored attendance rows. Its adapter is not kept: each time the rows are reloaded
     * after a server response, a new AttendanceAdapter replaces it.
     */
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    /**
     * Shown in place of the list when the attendance request fails. In getAttendance1 it is also
     * shown when the server returns no rows or when storing them fails.
     */
    @BindView(R.id.empty_view)
    TextView emptyview;
    TextView spinner;
    /**
     * Hidden by getContent when there is no connection, and shown again when a connection is found
     * on a later try.
     */
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;

    private ListPopupWindow popupWindow, popupWindow1;
    /**
     * Holds this activity. It is the Context for data sources, dialogs and progress spinners,
     * including inside the anonymous callbacks where `this` would be the callback object.
     */
    private Activity mActivity;
    /**
     * Application object that supplies stored preferences, both API helper accessors and the snack
     * bar helper used for every message on this screen.
     */
    private App mApp;
    /**
     * Signed-in user read from preferences in onCreate. When it is null, getDistance,
     * getAttendance and getAttendance1 send no request. Submitdistance1 reads its id and center id
     * directly.
     */
    private UserDTO mUser;
    String[] suggestions, suggestions1;
    int catid;
    MySubscription MySubscription;

    /**
     * Date shown in the start-date field. It is replaced by each date the picker returns, while
     * the year, month and dayOfMonth fields keep the Intent values.
     */
    private GregorianCalendar currentDate;
    /**
     * Start-date field. Its text, as formatted by CommonUtils.getYMDFormattedDate, is the date
     * string both attendance requests send to the server.
     */
    TextView stratdate;

    String[] comments = {"not delivered", "not available"};

    Dialog dialog;
    /**
     * These are static, so they outlive the activity and are shared with any other instance.
     * succeed holds the outcome of the latest local write and is set from many callbacks. date1 is
     * the Intent's date extra; getAttendance compares against it and stamps it on the rows it
     * inserts.
     */
    public static String selectedType, succeed, date1;
    /**
     * A new DataSourceDeliveryboy is created and opened before nearly every local read or write.
     * This field is overwritten each time, including from adapter callbacks and network callbacks.
     */
    DataSourceDeliveryboy dataSourceDeliveryboy;
    Dialog toolbarSearchDialog;
    ProductDTO productDTO;
    private Date mDateFromDate = null, mDateToDate = null;
    private String mParamStartDate = "", mParamEndDate = "";
    /**
     * Upload payload. selectEndProcess creates it anew just before calling Submitdistance1, which
     * needs it non-null. The success dialog's OK button empties its distance list and user id.
     */
    Marketdto dto1;
    String distance;
    Date d1, d2;
    ArrayAdapter<CharSequence> categoryAdapter;
    ArrayAdapter<CharSequence> TypeAdapter;
    static int serverYear, serverMonth, serverDay;
    static String serverHourShow;
    /**
     * Server date parts parsed from the Intent extras. They go straight to GregorianCalendar and
     * DatePickerDialog, which both count months from 0, so a month value of 0 means January and 11
     * means December.
     */
    int dayOfMonth, year, month;
    SimpleDateFormat simpleDateFormat;
    String a, b;
    UpdateData updateData;

    private Calendar mDateToValidate;
    private GregorianCalendar mFromDate, mToDate;
    private ArrayList<String> mCountries;

    /**
     * list holds the latest server response. pi, li, fi and ui receive local query results inside
     * the request callbacks and are reassigned on every pass, so each is meaningful only within
     * the callback that just filled it.
     */
    ArrayList<Attendancedto> list, li, pi, ui, fi;
    /**
     * Current list adapter. It is null until a request callback first builds one.
     * deleteSubscription1 and getDistance notify whichever adapter is current when they finish.
     */
    private AttendanceAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        mActivity = this;
        // Binding must run before any @BindView field is used; every step below reads the toolbar,
        // the list or its sibling views.
        ButterKnife.bind(this);
        // Cast to App to reach the preferences, the API helpers and the snack bar helper used
        // across this screen.
        mApp = (App) mActivity.getApplication();

        setSupportActionBar(toolbar);
        // The title comes from toolbarTitle rather than the action bar. The up arrow enabled here
        // is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("Attendance");

        // Read once. If no user is stored, the first load makes the list visible but sends no
        // request and shows no message.
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        popupWindow1 = new ListPopupWindow(mActivity);
        // Looked up by hand rather than bound. It has to be assigned before getContent runs,
        // because getContent reads its text as the request date.
        stratdate = (TextView) findViewById(R.id.set_start_date_view);

        Intent in = getIntent();
        // Kept in the static date1. getAttendance keeps and merges local rows only when the first
        // stored row's date equals this value, ignoring case.
        date1 = in.getStringExtra("date");
        // Each extra arrives as a String. An absent or non-numeric value makes Integer.parseInt
        // throw NumberFormatException, and onCreate stops here before anything is loaded.
        dayOfMonth = Integer.parseInt(in.getStringExtra("serverday"));
        year = Integer.parseInt(in.getStringExtra("serveryear"));
        month = Integer.parseInt(in.getStringExtra("servermonth"));

        // The day is reduced by one before the calendar is built. GregorianCalendar is lenient by
        // default, so dayOfMonth 1 becomes day 0, which rolls back to the last day of the previous
        // month. Month 0 with day 1 rolls into December of the year before.
        currentDate = new GregorianCalendar(year, month, dayOfMonth-1);
        // This text is the date the first load sends to the server, so it must be set before
        // getContent is called below.
        stratdate.setText(CommonUtils.getYMDFormattedDate(currentDate.getTime()));

        // Starts the first load with the date just shown, or shows the no-connection view if the
        // device is offline.
        getContent();

        LinearLayoutManager HorizontalLayout = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(HorizontalLayout);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter is assigned only inside request callbacks. Unless one has already run, the list
        // gets a null adapter here and stays empty until a callback installs one.
        lvMySubscription.setAdapter(mAdapter);

        productDTO = new ProductDTO();

        // Tapping the date opens a picker. Each chosen date reloads attendance through
        // getAttendance1, which reconciles local rows by that date rather than by date1.
        stratdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar cal1 = Calendar.getInstance();
                cal1.set(Calendar.YEAR, year);
                cal1.set(Calendar.MONTH, month);
                cal1.add(Calendar.DATE, dayOfMonth);
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // Unlike onCreate, no day is subtracted here; the picked day is shown and
                        // requested as chosen.
                        currentDate = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                        stratdate.setText(CommonUtils.getYMDFormattedDate(currentDate.getTime()));
                        // The request is built from the field's formatted text, so the display
                        // format and the date string sent to the server are the same.
                        String s = stratdate.getText().toString();
                        getAttendance1(s);

                    }
                };
                // Opens on the Intent's year, month and day. At first start that is one day later
                // than the decremented date the field showed.
                new DatePickerDialog(AttendanceActivity.this, date,
                        year, month, dayOfMonth).show();
            }
        });


    }

    /**
     * Resets a row's distance. It stores process flag "false" and distance "0.0" for the row's id
     * and, if that write succeeds, mirrors both values on the in-memory row. Called from
     * Removedistance only for rows whose process flag is already set.
     */
    private void deleteSubscription1(Attendancedto d) {
        dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
        dataSourceDeliveryboy.open();
        // The new values reach the row object only after the local write reports success, so the
        // screen never shows a reset that storage rejected.
        if (Boolean.valueOf(dataSourceDeliveryboy.Updatetodistance(d.getId(), "false", "0.0"))) {
            Log.d("insert", "Database inserted");
            d.setProcessflag(false);
            d.setDistance(0.0);
            // Redraws through whichever adapter is current. The row object came from an adapter's
            // list, so its new flag and distance appear as long as that adapter is still
            // installed.
            mAdapter.notifyDataSetChanged();

        } else {
            // Records the failure in the shared succeed field and reports it on the parent view.
            // The row keeps its previous flag and distance.
            succeed = "failed";
            mApp.showSnackBar(findViewById(R.id.parent_view), "status Changed Failed");
            Log.d("failed", "Database failed");
        }
    }

    /**
     * Fetches the distance for one attendance id from the server and stores it on that id's local
     * row, together with process flag "true". Reached from selectProcess when a row is not yet
     * processed and has an end time.
     */
    private void getDistance(String id, Attendancedto dd) {
        // The list is made visible and the empty and no-connection views hidden before the user
        // check, so this happens even when no request follows.
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        // With no signed-in user, no request is made and no message is shown.
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading,
                    false);
            progressDialog.show();
            // Only the id is sent. The reply, not the tapped row, supplies the distance value.
            mApp.getAPIHelper().getDistance(id, new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String errorMessage) {
                    // On failure only the spinner and a message change. The row's flag and
                    // distance stay as they were, so the user can tap the row again.
                    progressDialog.dismiss();
                    mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), errorMessage);
                }

                @Override
                public boolean onSuccess(Object result) {
                    // Dismissed first, so the spinner closes even when the local write below
                    // fails.
                    progressDialog.dismiss();

                    Attendancedto dd1 = (Attendancedto) result;
                    double value = 0.0;
                    // If the reply is not an Attendancedto or is null, the cast or the call
                    // throws. The exception is printed and value stays 0.0, which is then stored
                    // as the row's distance with the processed flag.
                    try {
                        value = ((Attendancedto) result).getDistance();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                    dataSourceDeliveryboy.open();
                    // The distance is stored as text, so 2.5 becomes "2.5". The id written is the
                    // tapped row's id, not one read from the reply.
                    if (Boolean.valueOf(dataSourceDeliveryboy.Updatetodistance(dd.getId(), "true", value + ""))) {
                        Log.d("insert", "Database inserted");
                        // Set only after the write succeeds. Marking the row processed makes
                        // selectProcess ignore later taps and lets Removedistance reset it.
                        dd.setProcessflag(true);
                        dd.setDistance(value);
                        mAdapter.notifyDataSetChanged();

                    } else {
                        succeed = "failed";
                        mApp.showSnackBar(findViewById(R.id.parent_view), "status Changed Failed");
                        Log.d("failed", "Database failed");
                    }

                    // Returns false, as every success callback in this activity does. What
                    // APIHelper does with the returned value is not decided here.
                    return false;
                }
            });
        }
    }

    /**
     * Loads attendance for a date from the server and reconciles it with local rows. If the first
     * stored row carries the Intent date, server rows are merged in: each is updated, ids not yet
     * stored are inserted, and rows returned by the cleanup query are deleted. Otherwise all local
     * rows are deleted and every server row is inserted. Either way, the list is rebuilt from all
     * stored rows. Called by getContent; getAttendance1 is the picker's variant.
     */
    private void getAttendance(String date) {
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading,
                    false);
            progressDialog.show();
            // The query is the user's center id plus the date string taken from the start-date
            // field.
            mApp.getAPIHelper().getAttendance(mUser.getCenterid(), date, new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String errorMessage) {
                    // A failed request hides the list and shows the empty view. Local rows are
                    // left untouched.
                    progressDialog.dismiss();
                    mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), errorMessage);
                    lvMySubscription.setVisibility(View.GONE);
                    emptyview.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean onSuccess(Object result) {
                    progressDialog.dismiss();

                    // The reply goes into the shared field list, which the steps below read by
                    // index. A reply that is not an ArrayList throws ClassCastException here,
                    // outside any try.
                    list = (ArrayList<Attendancedto>) result;
                    // A null or empty reply only shows "No data in list". Local rows and the
                    // current adapter remain as they were.
                    if (list != null && list.size() != 0) {

                        dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                        dataSourceDeliveryboy.open();
                        pi = new ArrayList<Attendancedto>();
                        pi.clear();
                        // Every stored row, across all dates. Only the first row's date decides
                        // whether the local set is merged or replaced.
                        pi = dataSourceDeliveryboy.selectAllDistance();
                        try {
                            // A null result takes the outer else and replaces all local rows, the
                            // same way as an empty one.
                            if (pi != null) {
                                if (!pi.isEmpty()) {
                                    if(pi==null)
                                    {
                                        return false;
                                    }
                                    // Merge case, chosen when the first stored row's date equals
                                    // date1 ignoring case. Local rows, with their distances and
                                    // flags, are then kept, except the ones the cleanup step below
                                    // deletes.
                                    if (pi.get(0).getDate().equalsIgnoreCase(date1)) {
                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                        dataSourceDeliveryboy.open();

                                        // First pass: each server row's start and end time, name,
                                        // id, mobile, user id and track id go to
                                        // Updatetoattendance. A write that does not report success
                                        // sets succeed to "failed", but the loop goes on.
                                        for (int i = 0; i < list.size(); i++) {

                                            dataSourceDeliveryboy.open();
                                            if (!Boolean.valueOf(dataSourceDeliveryboy.Updatetoattendance(list.get(i).getStarttime(), list.get(i).getEndtime(),list.get(i).getName(),list.get(i).getId(),list.get(i).getMobile(),list.get(i).getUserid(),list.get(i).getTrackid()))) {
                                               succeed = "failed";
                                            }
                                        }

                                        // Second pass. It gathers every server id into array for
                                        // the cleanup query and into a comma list for the log; ids
                                        // 7, 9 and 12 give "7,9,12".
                                        String[] array = new String[list.size()];
                                        String concatenationString = "";
                                        for (int i = 0; i < list.size(); i++) {
                                            concatenationString += concatenationString.equals("") ? list.get(i).getId() : "," + list.get(i).getId();
                                            array[i] = list.get(i).getId();

                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                            dataSourceDeliveryboy.open();
                                            li = new ArrayList<Attendancedto>();
                                            li.clear();
                                            // Stored rows for this server id; whether the result
                                            // is empty decides between inserting the row and
                                            // keeping the stored one.
                                            li = dataSourceDeliveryboy.selectattendanceiddata(list.get(i).getId());


                                            try {
                                                // No stored row for this id, so it is inserted with
                                                // date1, distance "0.0" and the trailing values
                                                // "false" and "0". A null result throws here, and
                                                // the catch below moves on to the next id.
                                                if (li.isEmpty() && li.size() == 0) {
                                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                                    dataSourceDeliveryboy.open();


                                                    dataSourceDeliveryboy.open();
                                                    if (Boolean.valueOf(dataSourceDeliveryboy.insertintoattendance(list.get(i).getName(), list.get(i).getMobile(), list.get(i).getStarttime(), list.get(i).getEndtime(), date1, 0.0 + "", list.get(i).getUserid(), list.get(i).getId(), list.get(i).getTrackid(), "false","0"))) {
                                                        Log.d("insert", "Database inserted");
                                                        // succeed is overwritten for each inserted row, so
                                                        // it reflects only the latest insert.
                                                        succeed = "success";
                                                    } else {
                                                        succeed = "failed";
                                                        Log.d("failed", "Database failed");
                                                    }

                                                } else {

                                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                                    dataSourceDeliveryboy.open();
                                                    fi = new ArrayList<Attendancedto>();
                                                    fi.clear();
                                                    // The id is already stored, so the row is left as it
                                                    // is and the list is rebuilt from all stored rows.
                                                    // With several known ids, this rebuild happens once
                                                    // per id.
                                                    fi = dataSourceDeliveryboy.selectAllDistance();
                                                    try {
                                                        if (!fi.isEmpty()) {
                                                            // This listener's selectProcess does nothing for any
                                                            // row, so while this adapter is shown no row can
                                                            // fetch a distance. Removedistance and
                                                            // selectEndProcess work the same as in the later
                                                            // adapters.
                                                            mAdapter = new AttendanceAdapter(mActivity, fi, new AttendanceAdapter.Listener() {
                                                                @Override
                                                                public void selectProcess(Attendancedto dto, UpdateData obj) {
                                                                    // Processed rows are ignored. The else branch is
                                                                    // empty, so unprocessed rows are ignored too.
                                                                    if (dto.isProcessflag()) {
                                                                        return;
                                                                    } else {

                                                                    }
                                                                }

                                                                @Override
                                                                public void Removedistance(Attendancedto dto, UpdateData obj) {
                                                                    // Only a processed row can be reset; a tap on any
                                                                    // other row is dropped.
                                                                    if (!dto.isProcessflag()) {
                                                                        return;
                                                                    } else {
                                                                        deleteSubscription1(dto);
                                                                    }
                                                                }

                                                                @Override
                                                                public void selectEndProcess(Attendancedto dto) {

                                                                    // The rows stored for the tapped row's mobile form
                                                                    // the upload batch. The checks below look only at
                                                                    // the first row's submit flag.
                                                                    ArrayList<Attendancedto> value = new ArrayList<Attendancedto>();
                                                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                                                    dataSourceDeliveryboy.open();

                                                                    value.clear();
                                                                    // The query result replaces the list created above.
                                                                    // A null result makes isEmpty throw, and the catch
                                                                    // prints the exception without showing any message.
                                                                    value = dataSourceDeliveryboy.selectAllDistancemobile(dto.getMobile());
                                                                    try {
                                                                        if (!value.isEmpty()) {
                                                                            // If the first row's submit flag is "1", the upload
                                                                            // is blocked. For any other flag the inner test
                                                                            // fails too, so the batch is uploaded. A null flag
                                                                            // throws and nothing is shown.
                                                                            if (value.get(0).getSubmitflag().equals("1")) {
                                                                                mApp.showSnackBar(lvMySubscription, "Already Submitted");

                                                                            } else {
                                                                                if (value.get(0).getSubmitflag().equals("1")) {
                                                                                    mApp.showSnackBar(lvMySubscription, "Already Submitted");

                                                                                } else {
                                                                                    // A fresh payload each time, so fields cleared by a
                                                                                    // previous upload's OK button cannot carry over into
                                                                                    // this one.
                                                                                    dto1 = new Marketdto();
                                                                                    // value is non-empty here, which Submitdistance1
                                                                                    // relies on when it reads the first row's mobile
                                                                                    // after the server accepts.
                                                                                    Submitdistance1(value);

                                                                                }
                                                                            }
                                                                        } else {
                                                                            // No stored row for this mobile, so nothing is sent.
                                                                            mApp.showSnackBar(lvMySubscription, "Not single distance is aproved");
                                                                        }
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }

                                                                }
                                                            }, AttendanceActivity.this);
                                                            // Installing the new adapter replaces the list's
                                                            // content with the rows just loaded; the old adapter
                                                            // is dropped.
                                                            lvMySubscription.setAdapter(mAdapter);
                                                            mAdapter.notifyDataSetChanged();
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }


                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                        // The comma list is only logged; it is not sent anywhere.
                                        Log.d("concat", concatenationString);

                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                        dataSourceDeliveryboy.open();
                                        fi = new ArrayList<Attendancedto>();
                                        fi.clear();
                                        // After the merge, the whole stored set is reloaded and
                                        // shown. This adapter lasts only until the cleanup step
                                        // below installs a newer one, which that step does
                                        // whenever its own reload is non-empty.
                                        fi = dataSourceDeliveryboy.selectAllDistance();
                                        try {
                                            if (!fi.isEmpty()) {
                                                mAdapter = new AttendanceAdapter(mActivity, fi, new AttendanceAdapter.Listener() {
                                                    @Override
                                                    public void selectProcess(Attendancedto dto, UpdateData obj) {
                                                        if (dto.isProcessflag()) {
                                                            return;
                                                        } else {

                                                        }
                                                    }

                                                    @Override
                                                    public void Removedistance(Attendancedto dto, UpdateData obj) {
                                                        if (!dto.isProcessflag()) {
                                                            return;
                                                        } else {
                                                            deleteSubscription1(dto);
                                                        }
                                                    }

                                                    @Override
                                                    public void selectEndProcess(Attendancedto dto) {

                                                        ArrayList<Attendancedto> value = new ArrayList<Attendancedto>();
                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                                        // Opens a new data source inside the callback,
                                                        // because the field may have been replaced by
                                                        // another callback since the adapter was built.
                                                        dataSourceDeliveryboy.open();

                                                        value.clear();
                                                        value = dataSourceDeliveryboy.selectAllDistancemobile(dto.getMobile());
                                                        try {
                                                            if (!value.isEmpty()) {
                                                                if (value.get(0).getSubmitflag().equals("1")) {
                                                                    mApp.showSnackBar(lvMySubscription, "Already Submitted");

                                                                } else {
                                                                    if (value.get(0).getSubmitflag().equals("1")) {
                                                                        mApp.showSnackBar(lvMySubscription, "Already Submitted");

                                                                    } else {
                                                                        dto1 = new Marketdto();
                                                                        Submitdistance1(value);

                                                                    }
                                                                }
                                                            } else {
                                                                mApp.showSnackBar(lvMySubscription, "Not single distance is aproved");
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                }, AttendanceActivity.this);
                                                lvMySubscription.setAdapter(mAdapter);
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                        dataSourceDeliveryboy.open();
                                        ui = new ArrayList<Attendancedto>();
                                        ui.clear();
                                        // Passes every server id. Each row returned is deleted
                                        // below by its id, so this query decides which local rows
                                        // the merge drops.
                                        ui = dataSourceDeliveryboy.selectuniqueAllDistance(array);

                                        try {
                                            if (!ui.isEmpty()) {

                                                // Iterates over a copy of ui. For each returned row
                                                // it deletes that row, reloads all rows and rebuilds
                                                // the adapter, so three returned rows cause three
                                                // rebuilds and only the last adapter stays.
                                                for (Attendancedto w : Collections.synchronizedList(new ArrayList<Attendancedto>(ui))) {
                                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                                    dataSourceDeliveryboy.open();
                                                    // The id is converted to text with + "" before the
                                                    // delete call.
                                                    dataSourceDeliveryboy.deleteAttendancerow(w.getId() + "");
                                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                                    dataSourceDeliveryboy.open();
                                                    fi = new ArrayList<Attendancedto>();
                                                    fi.clear();
                                                    fi = dataSourceDeliveryboy.selectAllDistance();
                                                    try {
                                                        if (!fi.isEmpty()) {
                                                            // From here on, adapters carry the full
                                                            // selectProcess, which fetches a distance for an
                                                            // unprocessed row that has an end time.
                                                            mAdapter = new AttendanceAdapter(mActivity, fi, new AttendanceAdapter.Listener() {
                                                                @Override
                                                                public void selectProcess(Attendancedto dto, UpdateData obj) {
                                                                    if (dto.isProcessflag()) {
                                                                        return;
                                                                    } else {
                                                                        Log.d("end", dto.getStarttime());
                                                                        // Both a Java null and the literal text "null" count
                                                                        // as no end time. The distance is requested only
                                                                        // when there is a real end time.
                                                                        if (dto.getEndtime() != null && !dto.getEndtime().equals("null")) {
                                                                            getDistance(dto.getId(), dto);
                                                                        } else {
                                                                            // Without an end time, nothing is fetched or stored;
                                                                            // the start time plus one hour is only computed and
                                                                            // logged.
                                                                            String starttime = dto.getStarttime();
                                                                            TimeZone timeZone = TimeZone.getTimeZone("UTC");
                                                                            // Parses UTC timestamps with milliseconds and a
                                                                            // literal Z; the formatter is set to UTC, so the
                                                                            // clock fields are read as UTC.
                                                                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                                                            format.setTimeZone(TimeZone.getTimeZone("UTC"));
                                                                            Calendar calendar = Calendar.getInstance(timeZone);
                                                                            try {
                                                                                // The appended "UTC" comes after the part the
                                                                                // pattern matches, and DateFormat.parse(String) does
                                                                                // not reject trailing text, so the suffix is
                                                                                // ignored. A start of 08:15:00.000Z parses to 08:15
                                                                                // UTC. If parsing fails, the calendar keeps the
                                                                                // current time.
                                                                                calendar.setTime(format.parse(starttime + "UTC"));
                                                                            } catch (Exception e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                            // Prints the 12-hour field, so both 08:15 and 20:15
                                                                            // print 8.
                                                                            System.out.println(calendar.get(Calendar.HOUR));
                                                                            calendar.getTime();
                                                                            // Adds one hour, so 08:15 UTC becomes 09:15 UTC.
                                                                            // Date.toString logs it in the device's time zone.
                                                                            // After a failed parse, the log shows the current
                                                                            // time plus one hour.
                                                                            calendar.add(Calendar.HOUR_OF_DAY, 1);
                                                                            Log.d("enddate", "" + calendar.getTime());
                                                                        }
                                                                    }
                                                                }

                                                                @Override
                                                                public void Removedistance(Attendancedto dto, UpdateData obj) {
                                                                    if (!dto.isProcessflag()) {
                                                                        return;
                                                                    } else {
                                                                        deleteSubscription1(dto);
                                                                    }
                                                                }

                                                                @Override
                                                                public void selectEndProcess(Attendancedto dto) {

                                                                    ArrayList<Attendancedto> value = new ArrayList<Attendancedto>();
                                                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                                                    dataSourceDeliveryboy.open();

                                                                    value.clear();
                                                                    value = dataSourceDeliveryboy.selectAllDistancemobile(dto.getMobile());
                                                                    try {
                                                                        if (!value.isEmpty()) {
                                                                            if (value.get(0).getSubmitflag().equals("1")) {
                                                                                mApp.showSnackBar(lvMySubscription, "Already Submitted");

                                                                            } else {
                                                                                if (value.get(0).getSubmitflag().equals("1")) {
                                                                                    mApp.showSnackBar(lvMySubscription, "Already Submitted");

                                                                                } else {
                                                                                    dto1 = new Marketdto();
                                                                                    Submitdistance1(value);

                                                                                }
                                                                            }
                                                                        } else {
                                                                            mApp.showSnackBar(lvMySubscription, "Not single distance is aproved");
                                                                        }
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }

                                                                }
                                                            }, AttendanceActivity.this);
                                                            lvMySubscription.setAdapter(mAdapter);
                                                            mAdapter.notifyDataSetChanged();
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                            } else {
                                                // The cleanup query returned no rows, so nothing is
                                                // dropped; the stored rows are shown with the full
                                                // listener.
                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                                dataSourceDeliveryboy.open();
                                                fi = new ArrayList<Attendancedto>();
                                                fi.clear();
                                                fi = dataSourceDeliveryboy.selectAllDistance();
                                                try {
                                                    if (!fi.isEmpty()) {
                                                        mAdapter = new AttendanceAdapter(mActivity, fi, new AttendanceAdapter.Listener() {
                                                            @Override
                                                            public void selectProcess(Attendancedto dto, UpdateData obj) {
                                                                if (dto.isProcessflag()) {
                                                                    return;
                                                                } else {
                                                                    Log.d("end", dto.getStarttime());
                                                                    if (dto.getEndtime() != null && !dto.getEndtime().equals("null")) {
                                                                        getDistance(dto.getId(), dto);
                                                                    } else {
                                                                        String starttime = dto.getStarttime();
                                                                        TimeZone timeZone = TimeZone.getTimeZone("UTC");
                                                                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                                                        format.setTimeZone(TimeZone.getTimeZone("UTC"));
                                                                        Calendar calendar = Calendar.getInstance(timeZone);
                                                                        try {
                                                                            calendar.setTime(format.parse(starttime + "UTC"));
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        System.out.println(calendar.get(Calendar.HOUR));
                                                                        calendar.getTime();
                                                                        calendar.add(Calendar.HOUR_OF_DAY, 1);
                                                                        Log.d("enddate", "" + calendar.getTime());
                                                                    }
                                                                }
                                                            }

                                                            @Override
                                                            public void Removedistance(Attendancedto dto, UpdateData obj) {
                                                                if (!dto.isProcessflag()) {
                                                                    return;
                                                                } else {
                                                                    deleteSubscription1(dto);
                                                                }
                                                            }
                                                            @Override
                                                            public void selectEndProcess(Attendancedto dto) {

                                                                ArrayList<Attendancedto> value = new ArrayList<Attendancedto>();
                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                                                dataSourceDeliveryboy.open();

                                                                value.clear();
                                                                value = dataSourceDeliveryboy.selectAllDistancemobile(dto.getMobile());
                                                                try {
                                                                    if (!value.isEmpty()) {
                                                                        if (value.get(0).getSubmitflag().equals("1")) {
                                                                            mApp.showSnackBar(lvMySubscription, "Already Submitted");

                                                                        } else {
                                                                            if (value.get(0).getSubmitflag().equals("1")) {
                                                                                mApp.showSnackBar(lvMySubscription, "Already Submitted");

                                                                            } else {
                                                                                dto1 = new Marketdto();
                                                                                Submitdistance1(value);

                                                                            }
                                                                        }
                                                                    } else {
                                                                        mApp.showSnackBar(lvMySubscription, "Not single distance is aproved");
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }

                                                            }
                                                        }, AttendanceActivity.this);
                                                        lvMySubscription.setAdapter(mAdapter);
                                                        mAdapter.notifyDataSetChanged();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    } else {
                                        // Different date. Every local row is deleted and the
                                        // server list is stored fresh under date1, so distances
                                        // and flags recorded for another date are lost.
                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                        dataSourceDeliveryboy.open();
                                        dataSourceDeliveryboy.deleteAttendance();

                                        // Inserts each server row as unprocessed with distance
                                        // "0.0". succeed ends up as the last insert's result: with
                                        // three rows where the first fails and the other two
                                        // succeed, it ends as "success".
                                        for (int i = 0; i < list.size(); i++) {

                                            dataSourceDeliveryboy.open();
                                            if (Boolean.valueOf(dataSourceDeliveryboy.insertintoattendance(list.get(i).getName(), list.get(i).getMobile(), list.get(i).getStarttime(), list.get(i).getEndtime(), date1, 0.0 + "", list.get(i).getUserid(), list.get(i).getId(), list.get(i).getTrackid(), "false","0"))) {
                                                Log.d("insert", "Database inserted");
                                                succeed = "success";
                                            } else {
                                                succeed = "failed";
                                                Log.d("failed", "Database failed");
                                            }
                                        }
                                        // list is non-empty in this branch, so the loop has set
                                        // succeed at least once and equals is never called on null
                                        // here.
                                        if (succeed.equals("success")) {
                                            // When the last insert succeeded, the stored rows are
                                            // shown with the full listener, whose selectProcess
                                            // can fetch distances.
                                            mApp.showSnackBar(lvMySubscription, "Data stored");
                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                            dataSourceDeliveryboy.open();
                                            fi = new ArrayList<Attendancedto>();
                                            fi.clear();
                                            fi = dataSourceDeliveryboy.selectAllDistance();
                                            try {
                                                if (!fi.isEmpty()) {
                                                    mAdapter = new AttendanceAdapter(mActivity, fi, new AttendanceAdapter.Listener() {
                                                        @Override
                                                        public void selectProcess(Attendancedto dto, UpdateData obj) {
                                                            if (dto.isProcessflag()) {
                                                                return;
                                                            } else {
                                                                Log.d("end", dto.getStarttime());
                                                                if (dto.getEndtime() != null && !dto.getEndtime().equals("null")) {
                                                                    getDistance(dto.getId(), dto);
                                                                } else {
                                                                    String starttime = dto.getStarttime();
                                                                    TimeZone timeZone = TimeZone.getTimeZone("UTC");
                                                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                                                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                                                                    Calendar calendar = Calendar.getInstance(timeZone);
                                                                    try {
                                                                        calendar.setTime(format.parse(starttime + "UTC"));
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                    System.out.println(calendar.get(Calendar.HOUR));
                                                                    calendar.getTime();
                                                                    calendar.add(Calendar.HOUR_OF_DAY, 1);
                                                                    Log.d("enddate", "" + calendar.getTime());
                                                                }
                                                            }
                                                        }

                                                        @Override
                                                        public void Removedistance(Attendancedto dto, UpdateData obj) {
                                                            if (!dto.isProcessflag()) {
                                                                return;
                                                            } else {
                                                                deleteSubscription1(dto);
                                                            }
                                                        }
                                                        @Override
                                                        public void selectEndProcess(Attendancedto dto) {

                                                            ArrayList<Attendancedto> value = new ArrayList<Attendancedto>();
                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                                            dataSourceDeliveryboy.open();

                                                            value.clear();
                                                            value = dataSourceDeliveryboy.selectAllDistancemobile(dto.getMobile());
                                                            try {
                                                                if (!value.isEmpty()) {
                                                                    if (value.get(0).getSubmitflag().equals("1")) {
                                                                        mApp.showSnackBar(lvMySubscription, "Already Submitted");

                                                                    } else {
                                                                        if (value.get(0).getSubmitflag().equals("1")) {
                                                                            mApp.showSnackBar(lvMySubscription, "Already Submitted");

                                                                        } else {
                                                                            dto1 = new Marketdto();
                                                                            Submitdistance1(value);

                                                                        }
                                                                    }
                                                                } else {
                                                                    mApp.showSnackBar(lvMySubscription, "Not single distance is aproved");
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }

                                                        }
                                                    }, AttendanceActivity.this);
                                                    lvMySubscription.setAdapter(mAdapter);
                                                    mAdapter.notifyDataSetChanged();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        } else {
                                            // Shown when the last insert failed. No adapter is
                                            // built, so the list keeps its previous content.
                                            mApp.showSnackBar(lvMySubscription, "No Data To store");
                                        }
                                    }

                                } else {
                                    // The local table is empty, so it is cleared and refilled from
                                    // the server exactly as in the different-date case.
                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                    dataSourceDeliveryboy.open();
                                    dataSourceDeliveryboy.deleteAttendance();



                                    for (int i = 0; i < list.size(); i++) {
                                        dataSourceDeliveryboy.open();
                                        if (Boolean.valueOf(dataSourceDeliveryboy.insertintoattendance(list.get(i).getName(), list.get(i).getMobile(), list.get(i).getStarttime(), list.get(i).getEndtime(), date1, 0.0 + "", list.get(i).getUserid(), list.get(i).getId(), list.get(i).getTrackid(), "false","0"))) {
                                            Log.d("insert", "Database inserted");
                                            succeed = "success";
                                        } else {
                                            succeed = "failed";
                                            Log.d("failed", "Database failed");
                                        }
                                    }
                                    if (succeed.equals("success")) {
                                        mApp.showSnackBar(lvMySubscription, "Data stored");
                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                        dataSourceDeliveryboy.open();
                                        fi = new ArrayList<Attendancedto>();
                                        fi.clear();
                                        fi = dataSourceDeliveryboy.selectAllDistance();
                                        try {
                                            if (!fi.isEmpty()) {
                                                mAdapter = new AttendanceAdapter(mActivity, fi, new AttendanceAdapter.Listener() {
                                                    @Override
                                                    public void selectProcess(Attendancedto dto, UpdateData obj) {
                                                        if (dto.isProcessflag()) {
                                                            return;
                                                        } else {
                                                            Log.d("end", dto.getStarttime());
                                                            if (dto.getEndtime() != null && !dto.getEndtime().equals("null")) {
                                                                getDistance(dto.getId(), dto);
                                                            } else {
                                                                String starttime = dto.getStarttime();
                                                                TimeZone timeZone = TimeZone.getTimeZone("UTC");
                                                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                                                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                                                                Calendar calendar = Calendar.getInstance(timeZone);
                                                                try {
                                                                    calendar.setTime(format.parse(starttime + "UTC"));
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                                System.out.println(calendar.get(Calendar.HOUR));
                                                                calendar.getTime();
                                                                calendar.add(Calendar.HOUR_OF_DAY, 1);
                                                                Log.d("enddate", "" + calendar.getTime());
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void Removedistance(Attendancedto dto, UpdateData obj) {
                                                        if (!dto.isProcessflag()) {
                                                            return;
                                                        } else {
                                                            deleteSubscription1(dto);
                                                        }
                                                    }

                                                    @Override
                                                    public void selectEndProcess(Attendancedto dto) {

                                                        ArrayList<Attendancedto> value = new ArrayList<Attendancedto>();
                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                                        dataSourceDeliveryboy.open();

                                                        value.clear();
                                                        value = dataSourceDeliveryboy.selectAllDistancemobile(dto.getMobile());
                                                        try {
                                                            if (!value.isEmpty()) {
                                                                if (value.get(0).getSubmitflag().equals("1")) {
                                                                    mApp.showSnackBar(lvMySubscription, "Already Submitted");

                                                                } else {
                                                                    if (value.get(0).getSubmitflag().equals("1")) {
                                                                        mApp.showSnackBar(lvMySubscription, "Already Submitted");

                                                                    } else {
                                                                        dto1 = new Marketdto();
                                                                        Submitdistance1(value);

                                                                    }
                                                                }

                                                            } else {
                                                                mApp.showSnackBar(lvMySubscription, "Not single distance is aproved");
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                }, AttendanceActivity.this);
                                                lvMySubscription.setAdapter(mAdapter);
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // This branch reports on the parent view, while the
                                        // matching branches report on the list view.
                                        mApp.showSnackBar(findViewById(R.id.parent_view), "No Data To store");
                                    }

                                }
                            } else {
                                // pi was null; handled like an empty local table.
                                dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                dataSourceDeliveryboy.open();
                                dataSourceDeliveryboy.deleteAttendance();



                                for (int i = 0; i < list.size(); i++) {
                                    dataSourceDeliveryboy.open();
                                    if (Boolean.valueOf(dataSourceDeliveryboy.insertintoattendance(list.get(i).getName(), list.get(i).getMobile(), list.get(i).getStarttime(), list.get(i).getEndtime(), date1, 0.0 + "", list.get(i).getUserid(), list.get(i).getId(), list.get(i).getTrackid(),"false","0"))) {
                                        Log.d("insert", "Database inserted");
                                        succeed = "success";
                                    } else {
                                        succeed = "failed";
                                        Log.d("failed", "Database failed");
                                    }
                                }
                                if (succeed.equals("success")) {
                                    mApp.showSnackBar(lvMySubscription, "Data stored");
                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                    dataSourceDeliveryboy.open();
                                    fi = new ArrayList<Attendancedto>();
                                    fi.clear();
                                    fi = dataSourceDeliveryboy.selectAllDistance();
                                    try {
                                        if (!fi.isEmpty()) {
                                            mAdapter = new AttendanceAdapter(mActivity, fi, new AttendanceAdapter.Listener() {
                                                @Override
                                                public void selectProcess(Attendancedto dto, UpdateData obj) {
                                                    if (dto.isProcessflag()) {
                                                        return;
                                                    } else {
                                                        Log.d("end", dto.getStarttime());
                                                        if (dto.getEndtime() != null && !dto.getEndtime().equals("null")) {
                                                            getDistance(dto.getId(), dto);
                                                        } else {
                                                            String starttime = dto.getStarttime();
                                                            TimeZone timeZone = TimeZone.getTimeZone("UTC");
                                                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                                            format.setTimeZone(TimeZone.getTimeZone("UTC"));
                                                            Calendar calendar = Calendar.getInstance(timeZone);
                                                            try {
                                                                calendar.setTime(format.parse(starttime + "UTC"));
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                            // Here the hour is not printed, but the
                                                            // one-hour-later time is still only logged.
                                                            calendar.add(Calendar.HOUR_OF_DAY, 1);
                                                            Log.d("enddate", "" + calendar.getTime());
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void Removedistance(Attendancedto dto, UpdateData obj) {
                                                    if (!dto.isProcessflag()) {
                                                        return;
                                                    } else {
                                                        deleteSubscription1(dto);
                                                    }
                                                }

                                                @Override
                                                public void selectEndProcess(Attendancedto dto) {

                                                    ArrayList<Attendancedto> value = new ArrayList<Attendancedto>();
                                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                                    dataSourceDeliveryboy.open();

                                                    value.clear();
                                                    value = dataSourceDeliveryboy.selectAllDistancemobile(dto.getMobile());
                                                    try {
                                                        if (!value.isEmpty()) {
                                                            if (value.get(0).getSubmitflag().equals("1")) {
                                                                mApp.showSnackBar(lvMySubscription, "Already Submitted");

                                                            } else {
                                                                if (value.get(0).getSubmitflag().equals("1")) {
                                                                    mApp.showSnackBar(lvMySubscription, "Already Submitted");

                                                                } else {
                                                                    dto1 = new Marketdto();
                                                                    Submitdistance1(value);

                                                                }
                                                            }
                                                        } else {
                                                            mApp.showSnackBar(lvMySubscription, "Not single distance is aproved");
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                }
                                            }, AttendanceActivity.this);
                                            lvMySubscription.setAdapter(mAdapter);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    mApp.showSnackBar(lvMySubscription, "No Data To store");
                                }
                            }
                        } catch (Exception e) {
                            // Any exception in the reconcile is printed and swallowed. The spinner
                            // is already closed, and writes made before the exception stay stored.
                            e.printStackTrace();
                        }
                    } else {
                        // Unlike getAttendance1, this does not show the empty view; the list keeps
                        // whatever adapter it had.
                        mApp.showSnackBar(lvMySubscription, "No data in list");
                    }


                    return false;
                }


            });

        }
    }

    /**
     * Picker variant of getAttendance. It asks selectAllDistance1 for stored rows of the chosen
     * date instead of reading all rows, and merges whenever that returns any row, without
     * comparing dates. New rows are stored with the chosen date rather than date1. When the reply
     * is empty, or the last insert in the replace path fails, it also hides the list and shows the
     * empty view.
     */
    private void getAttendance1(String date) {
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading,
                    false);
            progressDialog.show();
            mApp.getAPIHelper().getAttendance(mUser.getCenterid(), date, new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String errorMessage) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), errorMessage);
                    lvMySubscription.setVisibility(View.GONE);
                    emptyview.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean onSuccess(Object result) {
                    progressDialog.dismiss();

                    list = (ArrayList<Attendancedto>) result;
                    if (list != null && list.size() != 0) {

                        dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                        dataSourceDeliveryboy.open();
                        pi = new ArrayList<Attendancedto>();
                        pi.clear();
                        // Rows for the picked date only. A non-empty result alone selects the
                        // merge path.
                        pi = dataSourceDeliveryboy.selectAllDistance1(date);
                        try {
                            if (pi != null) {
                                if (!pi.isEmpty()) {
                                    if(pi==null)
                                    {
                                        return false;
                                    }
                                        // Merge path, with the same steps as in getAttendance:
                                        // update each server row, insert unknown ids, drop rows
                                        // returned by selectuniqueAllDistance, and show the stored
                                        // rows.
                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                        dataSourceDeliveryboy.open();

                                        for (int i = 0; i < list.size(); i++) {

                                            dataSourceDeliveryboy.open();
                                            // A failed update marks succeed as "failed", but this
                                            // path never reads succeed afterwards; the inserts
                                            // below overwrite it.
                                            if (!Boolean.valueOf(dataSourceDeliveryboy.Updatetoattendance(list.get(i).getStarttime(), list.get(i).getEndtime(),list.get(i).getName(),list.get(i).getId(),list.get(i).getMobile(),list.get(i).getUserid(),list.get(i).getTrackid()))) {
                                                succeed = "failed";
                                            }
                                        }

                                        String[] array = new String[list.size()];
                                        String concatenationString = "";
                                        for (int i = 0; i < list.size(); i++) {
                                            // Builds the same comma list for the log; ids 4 and 5
                                            // give "4,5".
                                            concatenationString += concatenationString.equals("") ? list.get(i).getId() : "," + list.get(i).getId();
                                            array[i] = list.get(i).getId();

                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                            dataSourceDeliveryboy.open();
                                            li = new ArrayList<Attendancedto>();
                                            li.clear();
                                            li = dataSourceDeliveryboy.selectattendanceiddata(list.get(i).getId());


                                            try {
                                                // No stored row for this id, so it is inserted as an
                                                // unprocessed row with distance "0.0".
                                                if (li.isEmpty() && li.size() == 0) {
                                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                                    dataSourceDeliveryboy.open();


                                                    dataSourceDeliveryboy.open();
                                                    // New rows carry the picked date, the same text the
                                                    // request used.
                                                    if (Boolean.valueOf(dataSourceDeliveryboy.insertintoattendance(list.get(i).getName(), list.get(i).getMobile(), list.get(i).getStarttime(), list.get(i).getEndtime(), date, 0.0 + "", list.get(i).getUserid(), list.get(i).getId(), list.get(i).getTrackid(),"false","0"))) {
                                                        Log.d("insert", "Database inserted");
                                                        succeed = "success";
                                                    } else {
                                                        succeed = "failed";
                                                        Log.d("failed", "Database failed");
                                                    }

                                                } else {

                                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                                    dataSourceDeliveryboy.open();
                                                    fi = new ArrayList<Attendancedto>();
                                                    fi.clear();
                                                    // The reload uses selectAllDistance, not the
                                                    // date-filtered query, so the list shows stored rows
                                                    // of every date.
                                                    fi = dataSourceDeliveryboy.selectAllDistance();
                                                    try {
                                                        if (!fi.isEmpty()) {
                                                            // Minimal listener again: selectProcess does nothing
                                                            // until the cleanup step installs the full one.
                                                            mAdapter = new AttendanceAdapter(mActivity, fi, new AttendanceAdapter.Listener() {
                                                                @Override
                                                                public void selectProcess(Attendancedto dto, UpdateData obj) {
                                                                    if (dto.isProcessflag()) {
                                                                        return;
                                                                    } else {

                                                                    }
                                                                }

                                                                @Override
                                                                public void Removedistance(Attendancedto dto, UpdateData obj) {
                                                                    if (!dto.isProcessflag()) {
                                                                        return;
                                                                    } else {
                                                                        deleteSubscription1(dto);
                                                                    }
                                                                }

                                                                @Override
                                                                public void selectEndProcess(Attendancedto dto) {

                                                                    ArrayList<Attendancedto> value = new ArrayList<Attendancedto>();
                                                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                                                    dataSourceDeliveryboy.open();

                                                                    value.clear();
                                                                    value = dataSourceDeliveryboy.selectAllDistancemobile(dto.getMobile());
                                                                    try {
                                                                        if (!value.isEmpty()) {
                                                                            if (value.get(0).getSubmitflag().equals("1")) {
                                                                                mApp.showSnackBar(lvMySubscription, "Already Submitted");

                                                                            } else {
                                                                                if (value.get(0).getSubmitflag().equals("1")) {
                                                                                    mApp.showSnackBar(lvMySubscription, "Already Submitted");

                                                                                } else {
                                                                                    dto1 = new Marketdto();
                                                                                    Submitdistance1(value);

                                                                                }
                                                                            }
                                                                        } else {
                                                                            mApp.showSnackBar(lvMySubscription, "Not single distance is aproved");
                                                                        }
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }

                                                                }
                                                            }, AttendanceActivity.this);
                                                            lvMySubscription.setAdapter(mAdapter);
                                                            mAdapter.notifyDataSetChanged();
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }


                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                        Log.d("concat", concatenationString);

                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                        dataSourceDeliveryboy.open();
                                        fi = new ArrayList<Attendancedto>();
                                        fi.clear();
                                        fi = dataSourceDeliveryboy.selectAllDistance();
                                        try {
                                            if (!fi.isEmpty()) {
                                                mAdapter = new AttendanceAdapter(mActivity, fi, new AttendanceAdapter.Listener() {
                                                    @Override
                                                    public void selectProcess(Attendancedto dto, UpdateData obj) {
                                                        if (dto.isProcessflag()) {
                                                            return;
                                                        } else {

                                                        }
                                                    }

                                                    @Override
                                                    public void Removedistance(Attendancedto dto, UpdateData obj) {
                                                        if (!dto.isProcessflag()) {
                                                            return;
                                                        } else {
                                                            deleteSubscription1(dto);
                                                        }
                                                    }

                                                    @Override
                                                    public void selectEndProcess(Attendancedto dto) {

                                                        ArrayList<Attendancedto> value = new ArrayList<Attendancedto>();
                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                                        dataSourceDeliveryboy.open();

                                                        value.clear();
                                                        value = dataSourceDeliveryboy.selectAllDistancemobile(dto.getMobile());
                                                        try {
                                                            if (!value.isEmpty()) {
                                                                if (value.get(0).getSubmitflag().equals("1")) {
                                                                    mApp.showSnackBar(lvMySubscription, "Already Submitted");

                                                                } else {
                                                                    if (value.get(0).getSubmitflag().equals("1")) {
                                                                        mApp.showSnackBar(lvMySubscription, "Already Submitted");

                                                                    } else {
                                                                        dto1 = new Marketdto();
                                                                        Submitdistance1(value);

                                                                    }
                                                                }
                                                            } else {
                                                                mApp.showSnackBar(lvMySubscription, "Not single distance is aproved");
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                }, AttendanceActivity.this);
                                                lvMySubscription.setAdapter(mAdapter);
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                        dataSourceDeliveryboy.open();
                                        ui = new ArrayList<Attendancedto>();
                                        ui.clear();
                                        // Cleanup query over every server id, as in getAttendance;
                                        // each returned row is deleted below.
                                        ui = dataSourceDeliveryboy.selectuniqueAllDistance(array);

                                        try {
                                            if (!ui.isEmpty()) {

                                                // One delete, reload and rebuild per returned row;
                                                // only the last adapter stays.
                                                for (Attendancedto w : Collections.synchronizedList(new ArrayList<Attendancedto>(ui))) {
                                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                                    dataSourceDeliveryboy.open();
                                                    dataSourceDeliveryboy.deleteAttendancerow(w.getId() + "");
                                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                                    dataSourceDeliveryboy.open();
                                                    fi = new ArrayList<Attendancedto>();
                                                    fi.clear();
                                                    fi = dataSourceDeliveryboy.selectAllDistance();
                                                    try {
                                                        if (!fi.isEmpty()) {
                                                            mAdapter = new AttendanceAdapter(mActivity, fi, new AttendanceAdapter.Listener() {
                                                                @Override
                                                                public void selectProcess(Attendancedto dto, UpdateData obj) {
                                                                    if (dto.isProcessflag()) {
                                                                        return;
                                                                    } else {
                                                                        Log.d("end", dto.getStarttime());
                                                                        // A real end time leads to getDistance; a null or
                                                                        // "null" end time only logs a computed time.
                                                                        if (dto.getEndtime() != null && !dto.getEndtime().equals("null")) {
                                                                            getDistance(dto.getId(), dto);
                                                                        } else {
                                                                            String starttime = dto.getStarttime();
                                                                            TimeZone timeZone = TimeZone.getTimeZone("UTC");
                                                                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                                                            format.setTimeZone(TimeZone.getTimeZone("UTC"));
                                                                            Calendar calendar = Calendar.getInstance(timeZone);
                                                                            try {
                                                                                // The trailing "UTC" is ignored by the parse; a
                                                                                // failed parse leaves the current time in the
                                                                                // calendar.
                                                                                calendar.setTime(format.parse(starttime + "UTC"));
                                                                            } catch (Exception e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                            System.out.println(calendar.get(Calendar.HOUR));
                                                                            calendar.getTime();
                                                                            calendar.add(Calendar.HOUR_OF_DAY, 1);
                                                                            Log.d("enddate", "" + calendar.getTime());
                                                                        }
                                                                    }
                                                                }

                                                                @Override
                                                                public void Removedistance(Attendancedto dto, UpdateData obj) {
                                                                    if (!dto.isProcessflag()) {
                                                                        return;
                                                                    } else {
                                                                        deleteSubscription1(dto);
                                                                    }
                                                                }

                                                                @Override
                                                                public void selectEndProcess(Attendancedto dto) {

                                                                    ArrayList<Attendancedto> value = new ArrayList<Attendancedto>();
                                                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                                                    dataSourceDeliveryboy.open();

                                                                    value.clear();
                                                                    value = dataSourceDeliveryboy.selectAllDistancemobile(dto.getMobile());
                                                                    try {
                                                                        if (!value.isEmpty()) {
                                                                            if (value.get(0).getSubmitflag().equals("1")) {
                                                                                mApp.showSnackBar(lvMySubscription, "Already Submitted");

                                                                            } else {
                                                                                if (value.get(0).getSubmitflag().equals("1")) {
                                                                                    mApp.showSnackBar(lvMySubscription, "Already Submitted");

                                                                                } else {
                                                                                    dto1 = new Marketdto();
                                                                                    Submitdistance1(value);

                                                                                }
                                                                            }
                                                                        } else {
                                                                            mApp.showSnackBar(lvMySubscription, "Not single distance is aproved");
                                                                        }
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }

                                                                }
                                                            }, AttendanceActivity.this);
                                                            lvMySubscription.setAdapter(mAdapter);
                                                            mAdapter.notifyDataSetChanged();
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                            } else {
                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                                dataSourceDeliveryboy.open();
                                                fi = new ArrayList<Attendancedto>();
                                                fi.clear();
                                                fi = dataSourceDeliveryboy.selectAllDistance();
                                                try {
                                                    if (!fi.isEmpty()) {
                                                        // The cleanup query returned nothing to drop; the
                                                        // stored rows are shown with the full listener.
                                                        mAdapter = new AttendanceAdapter(mActivity, fi, new AttendanceAdapter.Listener() {
                                                            @Override
                                                            public void selectProcess(Attendancedto dto, UpdateData obj) {
                                                                if (dto.isProcessflag()) {
                                                                    return;
                                                                } else {
                                                                    Log.d("end", dto.getStarttime());
                                                                    if (dto.getEndtime() != null && !dto.getEndtime().equals("null")) {
                                                                        getDistance(dto.getId(), dto);
                                                                    } else {
                                                                        String starttime = dto.getStarttime();
                                                                        TimeZone timeZone = TimeZone.getTimeZone("UTC");
                                                                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                                                        format.setTimeZone(TimeZone.getTimeZone("UTC"));
                                                                        Calendar calendar = Calendar.getInstance(timeZone);
                                                                        try {
                                                                            calendar.setTime(format.parse(starttime + "UTC"));
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        System.out.println(calendar.get(Calendar.HOUR));
                                                                        calendar.getTime();
                                                                        calendar.add(Calendar.HOUR_OF_DAY, 1);
                                                                        Log.d("enddate", "" + calendar.getTime());
                                                                    }
                                                                }
                                                            }

                                                            @Override
                                                            public void Removedistance(Attendancedto dto, UpdateData obj) {
                                                                if (!dto.isProcessflag()) {
                                                                    return;
                                                                } else {
                                                                    deleteSubscription1(dto);
                                                                }
                                                            }
                                                            @Override
                                                            public void selectEndProcess(Attendancedto dto) {

                                                                ArrayList<Attendancedto> value = new ArrayList<Attendancedto>();
                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                                                dataSourceDeliveryboy.open();

                                                                value.clear();
                                                                value = dataSourceDeliveryboy.selectAllDistancemobile(dto.getMobile());
                                                                try {
                                                                    if (!value.isEmpty()) {
                                                                        if (value.get(0).getSubmitflag().equals("1")) {
                                                                            mApp.showSnackBar(lvMySubscription, "Already Submitted");

                                                                        } else {
                                                                            if (value.get(0).getSubmitflag().equals("1")) {
                                                                                mApp.showSnackBar(lvMySubscription, "Already Submitted");

                                                                            } else {
                                                                                dto1 = new Marketdto();
                                                                                Submitdistance1(value);

                                                                            }
                                                                        }
                                                                    } else {
                                                                        mApp.showSnackBar(lvMySubscription, "Not single distance is aproved");
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }

                                                            }
                                                        }, AttendanceActivity.this);
                                                        lvMySubscription.setAdapter(mAdapter);
                                                        mAdapter.notifyDataSetChanged();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                } else {
                                    // No stored rows for the picked date. All local rows are
                                    // deleted, including rows of other dates, and the server list
                                    // is stored under the picked date.
                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                    dataSourceDeliveryboy.open();
                                    dataSourceDeliveryboy.deleteAttendance();



                                    for (int i = 0; i < list.size(); i++) {
                                        dataSourceDeliveryboy.open();
                                        // The picked date, not date1, is stored with each row.
                                        if (Boolean.valueOf(dataSourceDeliveryboy.insertintoattendance(list.get(i).getName(), list.get(i).getMobile(), list.get(i).getStarttime(), list.get(i).getEndtime(), date, 0.0 + "", list.get(i).getUserid(), list.get(i).getId(), list.get(i).getTrackid(), "false","0"))) {
                                            Log.d("insert", "Database inserted");
                                            succeed = "success";
                                        } else {
                                            succeed = "failed";
                                            Log.d("failed", "Database failed");
                                        }
                                    }
                                    // Reflects only the last insert, so one failure among earlier
                                    // rows still counts as success if the final row succeeds.
                                    if (succeed.equals("success")) {
                                        mApp.showSnackBar(lvMySubscription, "Data stored");
                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                        dataSourceDeliveryboy.open();
                                        fi = new ArrayList<Attendancedto>();
                                        fi.clear();
                                        fi = dataSourceDeliveryboy.selectAllDistance();
                                        try {
                                            if (!fi.isEmpty()) {
                                                // The full listener is installed, so unprocessed
                                                // rows with an end time can fetch distances.
                                                mAdapter = new AttendanceAdapter(mActivity, fi, new AttendanceAdapter.Listener() {
                                                    @Override
                                                    public void selectProcess(Attendancedto dto, UpdateData obj) {
                                                        if (dto.isProcessflag()) {
                                                            return;
                                                        } else {
                                                            Log.d("end", dto.getStarttime());
                                                            if (dto.getEndtime() != null && !dto.getEndtime().equals("null")) {
                                                                getDistance(dto.getId(), dto);
                                                            } else {
                                                                String starttime = dto.getStarttime();
                                                                TimeZone timeZone = TimeZone.getTimeZone("UTC");
                                                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                                                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                                                                Calendar calendar = Calendar.getInstance(timeZone);
                                                                try {
                                                                    calendar.setTime(format.parse(starttime + "UTC"));
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                                System.out.println(calendar.get(Calendar.HOUR));
                                                                calendar.getTime();
                                                                calendar.add(Calendar.HOUR_OF_DAY, 1);
                                                                Log.d("enddate", "" + calendar.getTime());
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void Removedistance(Attendancedto dto, UpdateData obj) {
                                                        if (!dto.isProcessflag()) {
                                                            return;
                                                        } else {
                                                            deleteSubscription1(dto);
                                                        }
                                                    }

                                                    @Override
                                                    public void selectEndProcess(Attendancedto dto) {

                                                        ArrayList<Attendancedto> value = new ArrayList<Attendancedto>();
                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                                        dataSourceDeliveryboy.open();

                                                        value.clear();
                                                        value = dataSourceDeliveryboy.selectAllDistancemobile(dto.getMobile());
                                                        try {
                                                            if (!value.isEmpty()) {
                                                                if (value.get(0).getSubmitflag().equals("1")) {
                                                                    mApp.showSnackBar(lvMySubscription, "Already Submitted");

                                                                } else {
                                                                    if (value.get(0).getSubmitflag().equals("1")) {
                                                                        mApp.showSnackBar(lvMySubscription, "Already Submitted");

                                                                    } else {
                                                                        dto1 = new Marketdto();
                                                                        Submitdistance1(value);

                                                                    }
                                                                }

                                                            } else {
                                                                mApp.showSnackBar(lvMySubscription, "Not single distance is aproved");
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                }, AttendanceActivity.this);
                                                lvMySubscription.setAdapter(mAdapter);
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // Reported on the parent view; the list keeps its previous
                                        // adapter.
                                        mApp.showSnackBar(findViewById(R.id.parent_view), "No Data To store");
                                    }

                                }
                            } else {
                                // selectAllDistance1 returned null; handled like the empty case.
                                dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                dataSourceDeliveryboy.open();
                                dataSourceDeliveryboy.deleteAttendance();



                                for (int i = 0; i < list.size(); i++) {
                                    dataSourceDeliveryboy.open();
                                    if (Boolean.valueOf(dataSourceDeliveryboy.insertintoattendance(list.get(i).getName(), list.get(i).getMobile(), list.get(i).getStarttime(), list.get(i).getEndtime(), date, 0.0 + "", list.get(i).getUserid(), list.get(i).getId(), list.get(i).getTrackid(),"false","0"))) {
                                        Log.d("insert", "Database inserted");
                                        succeed = "success";
                                    } else {
                                        succeed = "failed";
                                        Log.d("failed", "Database failed");
                                    }
                                }
                                if (succeed.equals("success")) {
                                    mApp.showSnackBar(lvMySubscription, "Data stored");
                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                    dataSourceDeliveryboy.open();
                                    fi = new ArrayList<Attendancedto>();
                                    fi.clear();
                                    // Shows every stored row, which after the delete above means
                                    // exactly the rows just inserted.
                                    fi = dataSourceDeliveryboy.selectAllDistance();
                                    try {
                                        if (!fi.isEmpty()) {
                                            mAdapter = new AttendanceAdapter(mActivity, fi, new AttendanceAdapter.Listener() {
                                                @Override
                                                public void selectProcess(Attendancedto dto, UpdateData obj) {
                                                    if (dto.isProcessflag()) {
                                                        return;
                                                    } else {
                                                        Log.d("end", dto.getStarttime());
                                                        if (dto.getEndtime() != null && !dto.getEndtime().equals("null")) {
                                                            getDistance(dto.getId(), dto);
                                                        } else {
                                                            String starttime = dto.getStarttime();
                                                            TimeZone timeZone = TimeZone.getTimeZone("UTC");
                                                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                                            format.setTimeZone(TimeZone.getTimeZone("UTC"));
                                                            Calendar calendar = Calendar.getInstance(timeZone);
                                                            try {
                                                                calendar.setTime(format.parse(starttime + "UTC"));
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                            // The hour is not printed here; the one-hour-later
                                                            // time is still only logged.
                                                            calendar.add(Calendar.HOUR_OF_DAY, 1);
                                                            Log.d("enddate", "" + calendar.getTime());
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void Removedistance(Attendancedto dto, UpdateData obj) {
                                                    if (!dto.isProcessflag()) {
                                                        return;
                                                    } else {
                                                        deleteSubscription1(dto);
                                                    }
                                                }

                                                @Override
                                                public void selectEndProcess(Attendancedto dto) {

                                                    ArrayList<Attendancedto> value = new ArrayList<Attendancedto>();
                                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                                    dataSourceDeliveryboy.open();

                                                    value.clear();
                                                    value = dataSourceDeliveryboy.selectAllDistancemobile(dto.getMobile());
                                                    try {
                                                        if (!value.isEmpty()) {
                                                            if (value.get(0).getSubmitflag().equals("1")) {
                                                                mApp.showSnackBar(lvMySubscription, "Already Submitted");

                                                            } else {
                                                                if (value.get(0).getSubmitflag().equals("1")) {
                                                                    mApp.showSnackBar(lvMySubscription, "Already Submitted");

                                                                } else {
                                                                    dto1 = new Marketdto();
                                                                    Submitdistance1(value);

                                                                }
                                                            }

                                                        } else {
                                                            mApp.showSnackBar(lvMySubscription, "Not single distance is aproved");
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                }
                                            }, AttendanceActivity.this);
                                            lvMySubscription.setAdapter(mAdapter);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // A failed last insert hides the list and shows the empty view
                                    // in this path only, besides the empty-reply case below.
                                    lvMySubscription.setVisibility(View.GONE);
                                    emptyview.setVisibility(View.VISIBLE);
                                    mApp.showSnackBar(lvMySubscription, "No Data To store");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // An empty reply hides the list and shows the empty view. The old adapter
                        // is notified, but its rows are not cleared.
                        lvMySubscription.setVisibility(View.GONE);
                        emptyview.setVisibility(View.VISIBLE);
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        mApp.showSnackBar(lvMySubscription, "No data in list");
                    }


                    return false;
                }


            });

        }
    }

    @OnClick(R.id.no_internet_connection_view)
    public void getContent() {
        // Only the connection check decides here; a request that fails later is handled by that
        // request's onFailure.
        if (CommonUtils.isInternetAvailable(mActivity)) {
            // Sends whatever date the field shows, which may be a date picked earlier.
            String s = stratdate.getText().toString();
            listLayout.setVisibility(View.VISIBLE);
            getAttendance(s);
        } else {
            // Once shown, the no-connection view is hidden again by getAttendance before it sends.
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds no items; only the home button is handled below.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Closes the screen and applies the slide animation right after finish.
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Uploads every stored row for one mobile. It needs dto1 to be a new Marketdto and value to be
     * non-empty, which selectEndProcess ensures. After the server accepts, Updatetosubmit is
     * called for that mobile, and a confirmation dialog is shown if the local write succeeds.
     */
    private void Submitdistance1(ArrayList<Attendancedto> value) {
        dto1.setDistance(value);
        // Reads the user's id and center id. With no stored user, this throws NullPointerException
        // before any request is made.
        dto1.setUid(mUser.getId());
        dto1.setCid(mUser.getCenterid());
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading,
                false);
        progressDialog.show();
        // Sent through mApp.getApiHelpers(), a different accessor from the getAPIHelper() used by
        // the fetches.
        mApp.getApiHelpers().Submitattendance(dto1, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                // On failure nothing is written locally, so the same batch can be submitted again.
                mApp.showSnackBar(findViewById(R.id.submit_view), errorMessage);
            }

            @Override
            public boolean onSuccess(Object result) {
                // The server's reply object is not read; reaching onSuccess is enough to proceed.
                dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                dataSourceDeliveryboy.open();

                // The mobile comes from the first row of the batch, and every row in the batch was
                // selected by that mobile.
                if (Boolean.valueOf(dataSourceDeliveryboy.Updatetosubmit(dto1.getDistance().get(0).getMobile()))) {
                    Log.d("insert", "Database inserted");

                    progressDialog.dismiss();

                    // Confirmation dialog built from dialog_ok. Because it is not cancelable, only
                    // its OK button closes it.
                    final Dialog dialog = new Dialog(mActivity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    dialog.setContentView(com.example.root.raincansellerapp.R.layout.dialog_ok);
                    dialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    dialog.setCancelable(false);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                    dialog.show();

                    TextView titleTextView = (TextView) dialog.findViewById(com.example.root.raincansellerapp.R.id.title_textview);

                    Button okButton = (Button) dialog.findViewById(com.example.root.raincansellerapp.R.id.ok_button);
                    // Fixed confirmation text; the dialog's title view is set after show().
                    titleTextView.setText("Uploaded successfully.");
                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            dialog.dismiss();
                            // Clears the payload after the user confirms; the next upload creates
                            // a new dto1 anyway.
                            dto1.setDistance(null);
                            dto1.setUid(null);

                        }
                    });

                } else {
                    // The upload succeeded but the local write did not. succeed becomes "failed"
                    // and the user sees "status Changed Failed", although the server already holds
                    // the batch.
                    succeed = "failed";
                    progressDialog.dismiss();
                    mApp.showSnackBar(findViewById(R.id.parent_view), "status Changed Failed");
                    Log.d("failed", "Database failed");
                }

                return false;
            }
        });
    }
    /**
     * Called through UpdateData. Its body is empty, so such a call changes nothing on this screen.
     */
    @Override
    public void updateAdapterData() {

    }
}
