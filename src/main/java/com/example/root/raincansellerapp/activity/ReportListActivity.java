/*
 * Shows the user's report list, fetched from the server when online and read from a local reports
 * table otherwise, with a search box that filters whatever list is shown. onResume calls
 * getContent, which calls getReportlist when a connection exists and loads the cache otherwise.
 * getReportlist requests reports by the user's email. On success it replaces the cached table row
 * by row and shows the fresh list; on failure, or with no connection, it falls back to the cache.
 * Tapping a row's add button parses that report's config JSON into name/value pairs and opens a
 * PDF/EXCEL dialog that starts ReportsDetailsActivity with the chosen option.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.ReportListAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.Reportdto;
import com.example.root.raincansellerapp.dto.TopupDto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.helper.DatabaseHelper;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportListActivity extends AppCompatActivity {
    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.search_edittext)
    EditText etSerarch;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    /**
     * These are the labels of the format dialog. Their order matters: index 0 is sent as option
     * "pdf" and index 1 as "xl" in CreateAlertDialogWithRadioButtonGroup.
     */
    CharSequence values[] = { "PDF","EXCEL"};
    /**
     * Holds the dialog built by the most recent CreateAlertDialogWithRadioButtonGroup call so its
     * choice listener can dismiss it.
     */
    AlertDialog alertDialog1;
    MySubscription MySubscription;
    private Handler handler = new Handler();
    Context context;
    Intent i;
    String degree;
    ArrayList<Reportdto> pi;
    ArrayList<Reportdto> mi;
    String succeed;
    String dipl;
    String distributorid;
    String a;
    String b;
    String distributorname;
    ArrayList<String> data;
    ArrayList<String> data2;
    ArrayList<String> data3;
    ArrayAdapter<String> adapter;
    ArrayAdapter<CharSequence> TypeAdapter;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    List<DeliveryBoydto> movieList;
    String cllgname;
    String mobile;
    DatabaseHelper databaseHelper;
    JSONObject jsonObject;
    private Context loCont;
    static int serverDay, serverMonth, serverYear;
    static String serverHourShow;
    private int year, month, dayOfMonth;
    private GregorianCalendar mFromDate, mToDate;
    ArrayList<Reportdto> offlineReports;
    Date d1, d2;
    /**
     * The last list received from the server, assigned in onSuccess from the untyped callback tag.
     */
    ArrayList<Reportdto> list;
    ArrayAdapter arrayAdapter;
    private App mApp;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Calendar mDateToValidate;
    private Activity mActivity;
    private UserDTO mUser;
    ProductDTO productDTO;
    private TopupDto topupDto;
    private Bundle bundle;
    private Bundle bundle1;
    private RecyclerView recyclerView;

    private String mParamStartDate = "";
    private String mParamEndDate = "";

    SimpleDateFormat simpleDateFormat;
    private ListPopupWindow popupWindow;
    Dialog dialog;
    /**
     * This is null until a load builds an adapter. The search watcher checks for null, so typing
     * before the first load does nothing.
     */
    private ReportListAdapter mAdapter;
    public static String selectedType;

    private Date mDateFromDate = null, mDateToDate = null;

    /**
     * This is the entry point for both onResume and the try-again button (wired by
     * ReportListActivity_ViewBinding). When offline it loads the cache directly, with the same
     * fallback that getReportlist uses.
     */
    @OnClick(R.id.try_again)
    public void getContent() {
        if (CommonUtils.isInternetAvailable(mActivity)) {
            getReportlist();
        } else {
            // Offline: show the reports cached in the local database
            dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
            // The data source must be opened before selectAllReports is called.
            dataSourceDeliveryboy.open();
            offlineReports = new ArrayList<>();
            offlineReports.clear();
            // This replaces the empty list created just above. If it is null, the isEmpty call
            // throws, and the catch at the end only prints the stack trace, leaving the screen as
            // it was.
            offlineReports = dataSourceDeliveryboy.selectAllReports();
            try {
                // With an empty cache the list is hidden and the no-connection view, which holds
                // the try-again button, is shown instead.
                if (offlineReports.isEmpty()) {
                    mApp.showSnackBar(lvMySubscription, "No Data Try by turning on internet");
                    lvMySubscription.setVisibility(View.GONE);
                    noInternetConnectionView.setVisibility(View.VISIBLE);

                } else if (offlineReports != null && offlineReports.size() != 0) {
                    // The adapter is tagged "offline". Only the add-button callback does work; the
                    // name and mobile callbacks are empty.
                    mAdapter = new ReportListAdapter(mActivity, offlineReports, "offline", new ReportListAdapter.Listener() {
                        @Override
                        public void onNameText(Reportdto reportdto) {

                        }

                        @Override
                        public void onMobileText(Reportdto reportdto) {

                        }

                        @Override
                        public void onAddButton(Reportdto reportdto) {

                            ArrayList<Reportdto> stringList = new ArrayList<Reportdto>();
                            JSONObject mainObject = new JSONObject();
                            JSONArray jsonArray = null;


                            try {
                                // Config is read as a JSON array of objects. If it fails to parse,
                                // jsonArray stays null, the loop is skipped, and the dialog still
                                // opens with an empty list.
                                jsonArray =  new JSONArray(reportdto.getConfig());

                            }  catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Each element must carry both "name" and "value"; one that lacks
                            // either is skipped without stopping the loop. Example:
                            // [{"name":"from","value":"a"},{"name":"to"}] yields one entry,
                            // from=a.
                            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                                try {
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    Reportdto reportdto1=new Reportdto();
                                    reportdto1.setReportname(obj.getString("name"));
                                    reportdto1.setReportvalue(obj.getString("value"));
                                    stringList.add(reportdto1);


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            // Hands over the parsed pairs together with the report's name, id and
                            // access start/end times, which end up as intent extras.
                            CreateAlertDialogWithRadioButtonGroup(stringList,reportdto.getName(),reportdto.getId(),reportdto.getAccessstarttime(),reportdto.getAccessendtime());
                        }
                    });
                    // Visibility is not touched here, so the list keeps whatever visibility an
                    // earlier load left it with.
                    lvMySubscription.setAdapter(mAdapter);

                } else {
                    mApp.showSnackBar(lvMySubscription, "No Data Try by turning on internet");
                    lvMySubscription.setVisibility(View.GONE);
                    noInternetConnectionView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * Builds a single-choice dialog over values with nothing preselected (-1). Picking an entry
     * dismisses the dialog at once and starts ReportsDetailsActivity with the config list, report
     * name, id, chosen format and access window as extras. Closing the dialog without choosing
     * starts nothing.
     */
    public void CreateAlertDialogWithRadioButtonGroup(final ArrayList<Reportdto> items, final String name, final int id, final String reportstartdate, final String reportenddate){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Select Your Choice");

        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {



            @Override
            public void onClick(DialogInterface dialog, int item) {
                Intent intent;
                switch(item) {
                    case 0:
                        // alertDialog1 is assigned right after the builder creates the dialog and
                        // before it is shown, so it is set by the time any click arrives.
                        alertDialog1.dismiss();

                        intent = new Intent(ReportListActivity.this, ReportsDetailsActivity.class);
                        intent.putExtra("configlist",items);
                        intent.putExtra("reportname",name);
                        intent.putExtra("reportid",id);
                        intent.putExtra("option","pdf");
                        intent.putExtra("report_access_start",reportstartdate);
                        intent.putExtra("report_access_end",reportenddate);
                        startActivity(intent);
                        break;
                    case 1:
                        alertDialog1.dismiss();
                        intent = new Intent(ReportListActivity.this, ReportsDetailsActivity.class);
                        intent.putExtra("configlist",items);
                        intent.putExtra("reportname",name);
                        intent.putExtra("reportid",id);
                        // The Excel choice is sent as "xl", which is the value
                        // ReportsDetailsActivity receives under "option".
                        intent.putExtra("option","xl");
                        intent.putExtra("report_access_start",reportstartdate);
                        intent.putExtra("report_access_end",reportenddate);
                        startActivity(intent);
                        break;
                }
            }
        });
        alertDialog1 = builder.create();

        alertDialog1.show();
    }


    private void getReportlist() {
        if (CommonUtils.isInternetAvailable(this)) {
            // The progress dialog cannot be cancelled by the user, so both onSuccess and onFailure
            // must dismiss it.
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            // The request is keyed by the email of the user loaded from preferences in onCreate,
            // so onCreate must run first.
            mApp.getAPIHelper().getReportlist(mUser.getEmail(), new APIHelper.OnRequestComplete() {
                @Override
                public boolean onSuccess(Object tag) {
                    progressDialog.dismiss();
                    // This is an unchecked cast: the callback tag is used as a list of Reportdto.
                    list = (ArrayList) tag;

                    // A null list shows the no-connection view and leaves the cache as it was. An
                    // empty, non-null list still clears the cache and shows an empty list.
                    if (list != null) {

                        // Replace the cached reports with the fresh list
                        dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                        dataSourceDeliveryboy.open();
                        // Deleting every row before inserting makes the table mirror only the
                        // latest server list, so the offline path never shows reports the server
                        // has dropped.
                        dataSourceDeliveryboy.deleteReports();
                        for (int i = 0; i < list.size(); i++) {
                            dataSourceDeliveryboy.open();
                            // The numeric fields are stored as text by concatenating them with "".
                            // A failed insert is only logged, so that row is still shown now but
                            // will be missing from the cache when offline.
                            boolean inserted = dataSourceDeliveryboy.insertintoReports("" + list.get(i).getId(), list.get(i).getName(), list.get(i).getConfig(), "" + list.get(i).getAutogenerate(), "" + list.get(i).getDeptid(), list.get(i).getType(),list.get(i).getAccessstarttime(),list.get(i).getAccessendtime());
                            if (inserted) {
                                Log.d("insert", "Database inserted");
                            } else {
                                Log.d("failed", "Database failed");
                            }


                        }


                        // The adapter is tagged "online" and is built from the server list, not
                        // from the rows just cached.
                        mAdapter = new ReportListAdapter(mActivity, list, "online", new ReportListAdapter.Listener() {
                            @Override
                            public void onNameText(Reportdto reportdto) {

                            }

                            @Override
                            public void onMobileText(Reportdto reportdto) {

                            }

                            @Override
                            public void onAddButton(Reportdto reportdto) {

                                ArrayList<Reportdto> stringList = new ArrayList<Reportdto>();
                                JSONObject mainObject = new JSONObject();
                                JSONArray jsonArray = null;


                                try {
                                    jsonArray =  new JSONArray(reportdto.getConfig());

                                }  catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                                    try {
                                        JSONObject obj = jsonArray.getJSONObject(i);
                                        Reportdto reportdto1=new Reportdto();
                                        reportdto1.setReportname(obj.getString("name"));
                                        reportdto1.setReportvalue(obj.getString("value"));
                                        stringList.add(reportdto1);


                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }

                                CreateAlertDialogWithRadioButtonGroup(stringList,reportdto.getName(),reportdto.getId(),reportdto.getAccessstarttime(),reportdto.getAccessendtime());


                            }
                        });
                        lvMySubscription.setAdapter(mAdapter);
                        // This restores the list and hides the no-connection view, undoing the
                        // state left by an earlier empty or failed load.
                        lvMySubscription.setVisibility(View.VISIBLE);
                        noInternetConnectionView.setVisibility(View.GONE);
                    } else {
                        mApp.showSnackBar(lvMySubscription, "No Data Try by turning on internet");
                        lvMySubscription.setVisibility(View.GONE);
                        noInternetConnectionView.setVisibility(View.VISIBLE);
                    }
                    // onSuccess returns false in every branch.
                    return false;
                }

                @Override
                public void onFailure(String string) {
                    progressDialog.dismiss();

                    // Request failed: fall back to the cached reports
                    dataSourceDeliveryboy = new DataSourceDeliveryboy(ReportListActivity.this);
                    dataSourceDeliveryboy.open();
                    offlineReports = new ArrayList<>();
                    offlineReports.clear();
                    // The fallback shows whatever the last successful load cached, which may be
                    // empty if that load returned no reports.
                    offlineReports = dataSourceDeliveryboy.selectAllReports();
                    try {


                        if (offlineReports.isEmpty()) {
                            mApp.showSnackBar(lvMySubscription, "No Data Try by turning on internet");
                            lvMySubscription.setVisibility(View.GONE);
                            noInternetConnectionView.setVisibility(View.VISIBLE);

                        } else if (offlineReports != null && offlineReports.size() != 0) {
                            mAdapter = new ReportListAdapter(mActivity, offlineReports, "offline", new ReportListAdapter.Listener() {
                                @Override
                                public void onNameText(Reportdto reportdto) {

                                }

                                @Override
                                public void onMobileText(Reportdto reportdto) {

                                }

                                @Override
                                public void onAddButton(Reportdto reportdto) {
                                    ArrayList<Reportdto> stringList = new ArrayList<Reportdto>();
                                    JSONObject mainObject = new JSONObject();
                                    JSONArray jsonArray = null;


                                    try {
                                        jsonArray =  new JSONArray(reportdto.getConfig());

                                    }  catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                                        try {
                                            JSONObject obj = jsonArray.getJSONObject(i);
                                            Reportdto reportdto1=new Reportdto();
                                            reportdto1.setReportname(obj.getString("name"));
                                            reportdto1.setReportvalue(obj.getString("value"));
                                            stringList.add(reportdto1);


                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }

                                    CreateAlertDialogWithRadioButtonGroup(stringList,reportdto.getName(),reportdto.getId(),reportdto.getAccessstarttime(),reportdto.getAccessendtime());
                                }
                            });
                            lvMySubscription.setAdapter(mAdapter);

                        } else {
                            mApp.showSnackBar(lvMySubscription, "No Data Try by turning on internet");
                            lvMySubscription.setVisibility(View.GONE);
                            noInternetConnectionView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } else {

            dataSourceDeliveryboy = new DataSourceDeliveryboy(ReportListActivity.this);
            dataSourceDeliveryboy.open();
            offlineReports = new ArrayList<>();
            offlineReports.clear();
            offlineReports = dataSourceDeliveryboy.selectAllReports();
            try {


                if (offlineReports.isEmpty()) {
                    mApp.showSnackBar(lvMySubscription, "No Data Try by turning on internet");
                    lvMySubscription.setVisibility(View.GONE);
                    noInternetConnectionView.setVisibility(View.VISIBLE);

                } else if (offlineReports != null && offlineReports.size() != 0) {
                    mAdapter = new ReportListAdapter(mActivity, offlineReports, "offline", new ReportListAdapter.Listener() {
                        @Override
                        public void onNameText(Reportdto reportdto) {

                        }

                        @Override
                        public void onMobileText(Reportdto reportdto) {

                        }

                        @Override
                        public void onAddButton(Reportdto reportdto) {
                            ArrayList<Reportdto> stringList = new ArrayList<Reportdto>();
                            JSONObject mainObject = new JSONObject();
                            JSONArray jsonArray = null;


                            try {
                                jsonArray =  new JSONArray(reportdto.getConfig());

                            }  catch (JSONException e) {
                                e.printStackTrace();
                            }

                            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                                try {
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    Reportdto reportdto1=new Reportdto();
                                    reportdto1.setReportname(obj.getString("name"));
                                    reportdto1.setReportvalue(obj.getString("value"));
                                    stringList.add(reportdto1);


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            CreateAlertDialogWithRadioButtonGroup(stringList,reportdto.getName(),reportdto.getId(),reportdto.getAccessstarttime(),reportdto.getAccessendtime());
                        }
                    });
                    lvMySubscription.setAdapter(mAdapter);

                } else {
                    mApp.showSnackBar(lvMySubscription, "No Data Try by turning on internet");
                    lvMySubscription.setVisibility(View.GONE);
                    noInternetConnectionView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }


    }


    @Override
    public void onBackPressed() {
        // finish after super keeps the activity closing, and the transition slides it out to the
        // right.
        super.onBackPressed();
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks views up by
        // id in the window.
        setContentView(R.layout.activity_report_list);
        mActivity = this;
        ButterKnife.bind(this);
        // mApp supplies preferences, the API helper and the snackbar, all of which the loaders use
        // later.
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        // The default title is hidden because toolbarTitle, a view inside the toolbar, shows the
        // screen name.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("Report list");
        mUser = mApp.getPreferences().getUser();
        this.popupWindow = new ListPopupWindow(mActivity);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(layoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter is still null at this point; the real adapter arrives when onResume calls
        // getContent.
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
        Intent intent = getIntent();
        distributorid = intent.getStringExtra("distributorid");
        distributorname = intent.getStringExtra("Distributorname");
        mobile = intent.getStringExtra("mobile");
        // This instance is opened here, but the loaders create and open new data sources rather
        // than reusing it.
        dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
        dataSourceDeliveryboy.open();
        data = new ArrayList<>();
        movieList = new ArrayList<>();
        databaseHelper = new DatabaseHelper(this.mActivity);
        // The search watcher only affects the current adapter. It filters the list built by
        // whichever load ran last, online or offline.
        etSerarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mAdapter != null) {
                    // Non-empty text runs the adapter's filter. Clearing the box calls
                    // resetAdapter to bring back the full list instead of filtering on an empty
                    // string.
                    if (s != null && s.length() >= 1) {
                        mAdapter.getFilter().filter(s);
                    } else if (s == null || s.length() < 1) {
                        mAdapter.resetAdapter();
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen with the same slide-out as the back button.
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloading on every resume refreshes the list each time the user returns, for example after
     * closing ReportsDetailsActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getContent();
    }

}
