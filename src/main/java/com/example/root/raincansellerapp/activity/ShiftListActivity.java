/*
 * Shows the signed-in user's shifts in a RecyclerView, loaded by two chained network calls.
 * onCreate binds the views, sets up the toolbar and list, reads the intent extras, opens the
 * delivery-boy data source and calls getServerDate. Only a successful, non-null server date leads
 * on to ShiftData, which fetches the profile with its shift list and installs a ShiftListAdapter.
 * Tapping an item's add button opens DistributorDetailsActivity with the shift id and the server
 * year and month, which sit in static fields. Back and the toolbar up button both finish with the
 * same slide animation, and onDestroy closes the data source.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.ShiftListAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.Basketdto;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.Profiledto;
import com.example.root.raincansellerapp.dto.ServerDate;
import com.example.root.raincansellerapp.dto.TopupDto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONObject;

public class ShiftListActivity extends AppCompatActivity {

    JSONObject jsonObject;
    ProductDTO productDTO;
    ArrayList<Profiledto> list;
    ArrayList<TopupDto> mi;
    ArrayList<Basketdto> myList;
    ArrayList<String> data;
    ArrayList<String> dataList2;
    ArrayList<String> dataList3;
    ArrayList<TopupDto> ci;
    ArrayAdapter<String> adapter;
    ArrayAdapter<CharSequence> TypeAdapter;
    Intent i;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    Dialog dialog;
    Context context;
    private Bundle bundle1;
    ArrayAdapter arrayAdapter;
    MySubscription MySubscription;
    Date date1, date2;
    SimpleDateFormat simpleDateFormat;
    /**
     * Date holds the server or device date as formatted by getYMDFormattedDate; slot, slotid,
     * identify, distributorid, distributorname and mobile are filled from intent extras in
     * onCreate. ShiftData declares its own local mobile, so the profile's mobile number never
     * reaches this field.
     */
    String stringA, stringB, distributorname, distributorid, mobile, Date, slot, slotid, succeed, identify, cllgname, dipl, degree;
    String signcnfirm;
    // the calendar
    private GregorianCalendar currentDate;
    /**
     * Static, so these are shared by every instance of this activity and outlive it; getServerDate
     * writes them and the item click listener reads the year and month from them.
     */
    static String serverHourShow;
    static int serverYear, serverMonth, serverDay;
    private int year, month, dayOfMonth;
    private Calendar mDateToValidate;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private Bundle bundle;
    private String mParamStartDate = "", mParamEndDate = "";
    private Date mDateFromDate = null, mDateToDate = null;
    private TopupDto topupDto;
    private App mApp;
    private UserDTO mUser;
    private Activity mActivity;
    private Context loCont;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;
    private Handler handler = new Handler();
    private ListPopupWindow popupWindow;
    private RecyclerView recyclerView;
    /**
     * Null until ShiftData succeeds with a non-null shift list, so the null adapter set in
     * onCreate leaves the list empty at first.
     */
    private ShiftListAdapter mAdapter;
    List<DeliveryBoydto> movieList;
    public static String selectedType;

    /**
     * Fetches the server's date and, if one comes back, rebuilds currentDate from it and moves on
     * to ShiftData. The progress dialog is always created but shown only when showProgress is
     * true.
     */
    private void getServerDate(final boolean showProgress) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(
                mActivity, R.string.progress_loading, false);
        if (showProgress)
            progressDialog.show();

        mApp.getAPIHelper().getServerDate(
                new APIHelper.OnRequestComplete() {

                    @Override
                    public boolean onSuccess(Object result) {
                        if (showProgress)
                            progressDialog.dismiss();
                        ServerDate serverDate = (ServerDate) result;
                        if (serverDate != null) {
                            serverYear = serverDate.getYear();
                            serverMonth = serverDate.getMonth();
                            serverDay = serverDate.getDay();
                            serverHourShow = (serverDate.getShow());
                            // GregorianCalendar reads the month as zero-based and is lenient by
                            // default, so a server month of 3 gives April, and day 32 in month 0
                            // rolls over to February 1. year, month and dayOfMonth are read back
                            // from the calendar and hold the normalized values, while the static
                            // server fields keep the raw ones.
                            currentDate = new GregorianCalendar(serverYear, serverMonth, serverDay);
                            year = currentDate.get(Calendar.YEAR);
                            month = currentDate.get(Calendar.MONTH);
                            dayOfMonth = currentDate.get(Calendar.DAY_OF_MONTH);
                            Date = CommonUtils.getYMDFormattedDate((currentDate.getTime()));
                            // The shift request waits for the server date, so serverYear and
                            // serverMonth are set before any item click can read them.
                            ShiftData();

                        }
                        return false;
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        progressDialog.dismiss();
                        // Without a server date the device's current date fills the formatted
                        // string and ShiftData is not called, so no list is loaded. Here Date
                        // names java.util.Date because it follows new; elsewhere in this class it
                        // is the String field.
                        Date = CommonUtils.getYMDFormattedDate((new Date()));
                        if (showProgress)
                            progressDialog.dismiss();
                    }


                });
    }
    /**
     * Relies on mApp, mActivity and mUser being set in onCreate. With no connection it only shows
     * a snack bar and sends no request.
     */
    public void ShiftData() {
        if (CommonUtils.isInternetAvailable(this)) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(
                    mActivity, R.string.progress_loading, false);
            progressDialog.show();

            // The request is keyed by the id of the user read from stored preferences in onCreate.
            mApp.getAPIHelper().ShiftData(mUser.getId(),
                    new APIHelper.OnRequestComplete() {
                        @Override
                        public void onFailure(String errorMessage) {
                            progressDialog.dismiss();
                            // A failed request shows the error text in a snack bar and leaves the
                            // list as it was.
                            mApp.showSnackBar(parentView, errorMessage);


                        }

                        @Override
                        public boolean onSuccess(Object result) {
                            Profiledto profiledto = (Profiledto) result;

                            Integer disid = null;
                            Integer centerid = null;
                            String mobile = null;
                            String disname = null;
                            String status = null;
                            String centername = null;
                            String joindate = null;
                            String createdatetime = null;
                            String bankname = null;
                            String accountnumber = null;
                            String ifsccode = null;

                            String bencode = null;
                            Integer userid = null;
                            ArrayList<Profiledto> shifts = null;

                            // values read before a failing getter are kept, the rest stay null
                            try {
                                disid = ((Profiledto) result).getDisid();
                                centerid = ((Profiledto) result).getCenterid();
                                mobile = ((Profiledto) result).getMobile();
                                disname = ((Profiledto) result).getDisname();
                                status = ((Profiledto) result).getStatus();
                                centername = ((Profiledto) result).getCentername();
                                joindate = ((Profiledto) result).getJoindate();
                                createdatetime = ((Profiledto) result).getCreatedatetime();
                                bankname = ((Profiledto) result).getBankname();
                                accountnumber = ((Profiledto) result).getAccountnumber();
                                ifsccode = ((Profiledto) result).getIfsccode();
                                bencode = ((Profiledto) result).getBencode();
                                userid = ((Profiledto) result).getUserid();
                                shifts = ((Profiledto) result).getShifts();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The values go back onto the same result object, so after a failing
                            // getter that object itself holds null from that field onward,
                            // including the shift list that decides below whether an adapter is
                            // built.
                            profiledto.setDisid(disid);
                            profiledto.setCenterid(centerid);
                            profiledto.setMobile(mobile);
                            profiledto.setDisname(disname);
                            profiledto.setStatus(status);
                            profiledto.setCentername(centername);
                            profiledto.setJoindate(joindate);
                            profiledto.setCreatedatetime(createdatetime);
                            profiledto.setBankname(bankname);
                            profiledto.setAccountnumber(accountnumber);
                            profiledto.setIfsccode(ifsccode);
                            profiledto.setBencode(bencode);
                            profiledto.setUserid(userid);
                            profiledto.setShifts(shifts);
                            // With a null shift list the current adapter and list stay unchanged,
                            // and the dialog is still dismissed below.
                            if (profiledto.getShifts() != null) {
                                mAdapter = new ShiftListAdapter(mActivity, profiledto.getShifts(), new ShiftListAdapter.Listener() {
                                    @Override
                                    public void onAddButton(Profiledto profiledto) {

                                        Intent i = new Intent(ShiftListActivity.this, DistributorDetailsActivity.class);
                                        // Extras are passed as strings built by concatenating with
                                        // an empty string, so a shift id of 5 travels as "5".
                                        // serverMonth is the raw server value, not the normalized
                                        // calendar month.
                                        i.putExtra("shiftid", "" + profiledto.getShiftid());
                                        i.putExtra("serveryear", "" + serverYear);
                                        i.putExtra("servermonth", "" + serverMonth);
                                        startActivity(i);
                                    }
                                });
                                lvMySubscription.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            }
                            // Dismissed only after the adapter is in place, so the dialog covers
                            // the whole load.
                            progressDialog.dismiss();
                            return false;
                        }
                    });
        } else {
            mApp.showSnackBar(parentView, "No Internet Connection");
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The transition is set after finish so the closing activity slides out with right_in and
        // right_out.
        mActivity.overridePendingTransition(R.anim.right_in,
                R.anim.right_out);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before toolbar and toolbarTitle are used, since those fields
        // stay null until bound. mApp and mUser must be set before getServerDate, whose callbacks
        // reach ShiftData and mUser.getId().
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shift_list);
        mActivity = ShiftListActivity.this;
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        // The built-in title is hidden so the toolbarTitle view carries the text, and the up arrow
        // is enabled so its click arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("All ShiftsActivity");
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                mActivity);
        lvMySubscription.setLayoutManager(layoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
        /*to get all extras*/
        Intent i = getIntent();
        slot = i.getStringExtra("slot");
        signcnfirm = i.getStringExtra("signconfirm");
        identify = i.getStringExtra("identify");
        slotid = i.getStringExtra("slotid");
        myList = (ArrayList<Basketdto>) i.getSerializableExtra("listofbasket");
        distributorid = i.getStringExtra("distributorid");
        distributorname = i.getStringExtra("Distributorname");
        mobile = i.getStringExtra("mobile");
        dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
        // Opened here and closed in onDestroy, so it stays open for the activity's whole life.
        dataSourceDeliveryboy.open();
        data = new ArrayList<String>();
        movieList = new ArrayList<>();
        // Passing true shows a progress dialog during the date request; ShiftData then shows its
        // own for the shift request.
        getServerDate(true);
    }

    /*for menu bar*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow mirrors onBackPressed, finishing with the same right_in and right_out
            // transition.
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /** Releases the database opened in onCreate. */
    @Override
    protected void onDestroy() {
        dataSourceDeliveryboy.close();
        super.onDestroy();
    }
}
