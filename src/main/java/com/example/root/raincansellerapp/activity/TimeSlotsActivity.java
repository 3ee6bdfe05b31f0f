/*
 * Shows the list of delivery time slots, reading them first from the local database through
 * DataSourceDeliveryboy and asking the server only when that table returns no rows. onCreate reads
 * the distributor id, distributor name and mobile number from the launching intent, opens the data
 * source and, if rows exist, builds a TopupSlotAdapter over them. The adapter gets the mobile
 * number, or "0" when the intent carried none. TopupData is the network path: on success it calls
 * deleteslots, inserts each received slot, re-reads the table, builds the same adapter and records
 * in preferences that the top-up call was made. The back key and the toolbar home button both
 * finish the screen with the right-slide animation pair.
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
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.TopupSlotAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.ProductDTO;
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

public class TimeSlotsActivity extends AppCompatActivity {


    private RecyclerView recyclerView;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    /**
     * Stays null until slots are loaded, so the setAdapter call early in onCreate attaches no
     * adapter; the real one is attached once rows are available.
     */
    private TopupSlotAdapter mAdapter;
    Date startDate;
    Date endDate;
    SimpleDateFormat simpleDateFormat;
    MySubscription MySubscription;

    ProductDTO productDTO;
    private Bundle bundle1;
    String cllgname, mobile;
    Context context;
    private Bundle bundle;
    @BindView(R.id.empty_view)
    TextView emptyview;
    private ListPopupWindow popupWindow;
    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;

    String degree, dipl;
    private Context loCont;
    Intent launchIntent;
    private Activity mActivity;
    private App mApp;
    private UserDTO mUser;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private int year, month, dayOfMonth;
    public static String selectedType;

    JSONObject jsonObject;
    ArrayAdapter<String> adapter;
    ArrayAdapter arrayAdapter;
    ArrayAdapter<CharSequence> TypeAdapter;
    List<DeliveryBoydto> movieList;
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private Handler handler = new Handler();

    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private Calendar mDateToValidate;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Holds only the result of the last insert in TopupData's loop, so the final row decides
     * whether the list is re-read. For example, three rows where only the third insert fails leave
     * it "failed".
     */
    String succeed;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    /**
     * Replaced as a whole by each selectTimeSlots call; the adapter holds the list it was built
     * with.
     */
    ArrayList<TopupDto> slots;
    static int serverYear, serverMonth, serverDay;
    static String serverHourShow;
    ArrayList<String> data, data2, data3;
    String slotName, typeName;
    private TopupDto topupDto;
    ArrayList<TopupDto> topupSlots;
    /**
     * Server response from TopupData, cast from the callback's Object.
     */
    ArrayList<TopupDto> list;

    Dialog dialog;
    /**
     * Read from the "distributorid" and "Distributorname" extras; the keys differ in case, and a
     * caller must match them exactly.
     */
    String distributorid, distributorname;

    /**
     * Closes the screen and replaces the exit transition with the right-slide pair, the same as
     * the toolbar home button does.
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
        setContentView(R.layout.activity_time_slots);
        // Blocks screenshots and hides the window content in the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        mActivity = this;
        // Must run after setContentView, because the @BindView fields are looked up in the
        // inflated layout and the toolbar setup below uses them.
        ButterKnife.bind(this);
        // Setup Toolbar
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("Time Slots");

        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(linearLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
        Intent intent = getIntent();
        distributorid = intent.getStringExtra("distributorid");
        distributorname = intent.getStringExtra("Distributorname");
        // When this extra is absent, mobile stays null and the adapter is built with "0" instead.
        mobile = intent.getStringExtra("mobile");

        dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
        // The data source is opened before selectTimeSlots is called on it.
        dataSourceDeliveryboy.open();
        data = new ArrayList<>();
        movieList = new ArrayList<>();
        slots = new ArrayList<>();
        slots.clear();
        // The local table is checked first: an empty result starts the network fetch, and
        // otherwise the stored rows are shown without any request.
        slots = dataSourceDeliveryboy.selectTimeSlots();
        try {
            if (slots.isEmpty()) {
                TopupData();

            } else {

                if (slots != null) {
                    emptyview1.setVisibility(View.GONE);

                    if (mobile != null) {

                        // All three listener callbacks are empty, so the events the adapter
                        // reports through them have no effect on this screen.
                        mAdapter = new TopupSlotAdapter(mActivity, slots, mobile, new TopupSlotAdapter.Listener() {
                            @Override
                            public void onAddButton(TopupDto block) {

                            }

                            @Override
                            public void onMobileText(TopupDto block) {

                            }

                            @Override
                            public void onNameText(TopupDto block) {

                            }
                        });
                        lvMySubscription.setAdapter(mAdapter);


                    } else {
                        mAdapter = new TopupSlotAdapter(mActivity, slots, "0", new TopupSlotAdapter.Listener() {
                            @Override
                            public void onAddButton(TopupDto block) {

                            }

                            @Override
                            public void onMobileText(TopupDto block) {

                            }

                            @Override
                            public void onNameText(TopupDto block) {

                            }
                        });
                        lvMySubscription.setAdapter(mAdapter);
                    }

                }
                // Runs after the new adapter is attached, so the RecyclerView redraws with the
                // loaded rows.
                mAdapter.notifyDataSetChanged();

            }
        } catch (Exception e) {
            // Any exception during loading or adapter setup is only printed; the screen stays open
            // in whatever state it had reached.
            e.printStackTrace();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated here, so the toolbar shows only the up arrow.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Mirrors onBackPressed: the screen finishes with the right-slide transition.
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
        }
        return super.onOptionsItemSelected(item);


    }

    /**
     * Fetches slots only when a connection is available; without one it shows a "No Internet
     * Connection" snackbar and does nothing else.
     */
    private void TopupData() {
        if (CommonUtils.isInternetAvailable(this)) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            // The dialog stays up until one of the two callbacks dismisses it.
            progressDialog.show();

            mApp.getAPIHelper().TopupData(new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String error) {
                    progressDialog.dismiss();
                    // On failure the server's error text is shown in a snackbar and nothing is
                    // stored.
                    mApp.showSnackBar(parentView, error);
                }

                @Override
                public boolean onSuccess(Object obj) {
                    // A null response skips caching, display and the preference flag, but the
                    // dialog is still dismissed below.
                    list = (ArrayList<TopupDto>) obj;
                    if (list != null) {
                        dataSourceDeliveryboy = new DataSourceDeliveryboy(TimeSlotsActivity.this);
                        // deleteslots runs once before the insert loop, and open is called on
                        // every pass before each insert.
                        dataSourceDeliveryboy.deleteslots();
                        for (int i = 0; i < list.size(); i++) {
                            dataSourceDeliveryboy.open();
                            if (dataSourceDeliveryboy.insertintotopupDelivery(list.get(i).getSlot(), list.get(i).getSlotid()
                                    , list.get(i).getStatus(), list.get(i).getDatetime(), "" + list.get(i).getSignconfirm()) == true) {

                                Log.d("insert", "Database inserted");
                                succeed = "success";
                            } else {
                                Log.d("failed", "Database failed");
                                succeed = "failed";
                            }
                        }
                        // An empty response list leaves succeed unset, so it falls to the "No Data
                        // To store" snackbar, just as a failed final insert does.
                        if ("success".equals(succeed)) {
                            dataSourceDeliveryboy = new DataSourceDeliveryboy(TimeSlotsActivity.this);
                            dataSourceDeliveryboy.open();
                            data = new ArrayList<>();
                            movieList = new ArrayList<>();
                            slots = new ArrayList<>();
                            slots.clear();
                            // The rows shown are read back from the table rather than taken from
                            // the response, so the display matches what was stored.
                            slots = dataSourceDeliveryboy.selectTimeSlots();

                            try {
                                if (slots.isEmpty()) {
                                    // If the table is still empty after the inserts, the fetch is
                                    // started again from inside this callback.
                                    TopupData();

                                } else {

                                    if (slots != null) {
                                        emptyview1.setVisibility(View.GONE);

                                        if (mobile != null) {

                                            mAdapter = new TopupSlotAdapter(mActivity, slots, mobile, new TopupSlotAdapter.Listener() {
                                                @Override
                                                public void onAddButton(TopupDto block) {

                                                }

                                                @Override
                                                public void onMobileText(TopupDto block) {

                                                }

                                                @Override
                                                public void onNameText(TopupDto block) {

                                                }
                                            });
                                            lvMySubscription.setAdapter(mAdapter);


                                        } else {
                                            mAdapter = new TopupSlotAdapter(mActivity, slots, "0", new TopupSlotAdapter.Listener() {
                                                @Override
                                                public void onAddButton(TopupDto block) {

                                                }

                                                @Override
                                                public void onMobileText(TopupDto block) {

                                                }

                                                @Override
                                                public void onNameText(TopupDto block) {

                                                }
                                            });
                                            lvMySubscription.setAdapter(mAdapter);
                                        }

                                    }
                                    mAdapter.notifyDataSetChanged();

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        } else {
                            mApp.showSnackBar(parentView, "No Data To store");
                        }
                        // Set whenever the response is non-null, whether or not the inserts
                        // succeeded.
                        mApp.getPreferences().setTopUpCalled(true);
                    }
                    // Reached on both the null and non-null paths, so the progress dialog closes
                    // after every successful response.
                    progressDialog.dismiss();
                    return false;
                }
            });
        } else {
            mApp.showSnackBar(parentView, "No Internet Connection");
        }

    }
}
