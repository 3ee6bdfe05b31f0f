/*
 * Screen for one society and delivery slot. onCreate reads the slot id, mobile, sign-confirm flag,
 * slot name, society id and society name from the launching intent. It then opens
 * DataSourceDeliveryboy and loads the blocks stored for that society and slot. A non-empty result
 * is shown through AllDeliveryBlockAdapter, which gets the same intent values, and an empty one
 * forwards to AllDeliverySocietyActivity. The options menu offers the same move to the society
 * screen, and onResume checks connectivity each time the screen returns.
 */
package com.example.root.raincansellerapp.deliveryseperation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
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
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.deliveryseperation.adapter.AllDeliveryBlockAdapter;
import com.example.root.raincansellerapp.dto.AddDatadto;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.ProductDTO;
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

/**
 * Lists the delivery blocks stored locally for one society and slot. When none are stored, it
 * hands off to AllDeliverySocietyActivity and finishes itself.
 */
public class AllDeliveryBlocksActivity extends BaseActivity {

    @BindView(R.id.parent_view) ViewGroup parentView;
    @BindView(R.id.my_subscriptions_listview) RecyclerView lvMySubscription;
    @BindView(R.id.empty_view) TextView emptyview;
    @BindView(R.id.no_internet_connection_view) RelativeLayout noInternetConnectionView;
    @BindView(R.id.list_layout) RelativeLayout listLayout;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.empty_view1) TypefacedTextView emptyview1;
    ArrayAdapter<String> adapter;
    ArrayAdapter<CharSequence> TypeAdapter;
    String label,detail;
    public static String selectedType;
    private ListPopupWindow popupWindow;
    private UserDTO mUser;
    private App mApp;
    private RecyclerView recyclerView;
    private AllDeliveryBlockAdapter mAdapter;
    private Activity mActivity;
    private int year;
    private int month;
    private int dayOfMonth;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    MySubscription MySubscription;
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private Bundle bundle;
    private Bundle bundle1;
    private Calendar mDateToValidate;
    private long societyId;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private Handler handler = new Handler();
    static String serverHourShow;
    static int serverDay;
    static int serverMonth;
    static int serverYear;
    Date startDate, endDate;
    ProductDTO productDTO;
    SimpleDateFormat simpleDateFormat;
    String slot_id;
    String mobile;
    Dialog dialog;

    List<DeliveryBoydto> movieList;
    ArrayList<String> data;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    ArrayList<DeliveryBoydto> deliveryBoys;
    ArrayList<AddDatadto> list;
    /**
     * Both values come from the intent and are passed on to the adapter and to the society screen.
     */
    String signconfirm,slotname;


    /**
     * finish() runs after the default back handling, and overridePendingTransition then applies
     * the right-slide animation to this exit.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topup_blocks);
        // FLAG_SECURE keeps this window out of screenshots and out of non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        mActivity = this;
        // Must come after setContentView, because the binding looks the views up under the
        // window's decor view.
        ButterKnife.bind(this);
        mApp = (App)mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(mLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter is still null here, so the list has no adapter until the load below sets a real
        // one.
        lvMySubscription.setAdapter(mAdapter);
        productDTO =  new ProductDTO();
        dataSourceDeliveryboy = new DataSourceDeliveryboy(AllDeliveryBlocksActivity.this);
        // Opened before selectAllDeliveryBlock runs on it further down.
        dataSourceDeliveryboy.open();

        data = new ArrayList<>();
        movieList = new ArrayList<>();
        deliveryBoys = new ArrayList<>();
        Intent intent = getIntent();
        slot_id = intent.getStringExtra("slotid");
        mobile = intent.getStringExtra("mobile");
        signconfirm = intent.getStringExtra("signconfirm");
        slotname = intent.getStringExtra("slots");
        // Falls back to 0 when the extra is missing. The value is turned into text for the query
        // by concatenation, so 12 becomes "12".
        societyId = intent.getLongExtra("societyId", 0);
        // parseInt is only used for the log line, but a non-numeric slotid throws here, outside
        // the try block below.
        if (slot_id != null) {
            Log.d("slot id", "" + Integer.parseInt(slot_id));
        }


        String societyname = intent.getStringExtra("Society");
        toolbarTitle.setText(societyname);
                // The query is keyed by the society id as a string and by the slot id from the
                // intent.
                deliveryBoys = dataSourceDeliveryboy.selectAllDeliveryBlock(societyId+"",slot_id);

             try {
               // A null result would throw on isEmpty, and the catch below would take it, leaving
               // the list without an adapter.
               if(deliveryBoys.isEmpty())
               {
                   // With no stored blocks, forwards to the society screen with slotid and
                   // signconfirm, adds mobile only when present, and finishes so this screen is
                   // not left on the back stack.
                   Intent intent1 = new Intent(AllDeliveryBlocksActivity.this,AllDeliverySocietyActivity.class);
                   intent1.putExtra("slotid",slot_id);
                   intent1.putExtra("signconfirm", signconfirm);
                   if (mobile != null) {
                       intent1.putExtra("mobile",mobile);
                   }
                   startActivity(intent1);
                   finish();

               }else {

                   if(deliveryBoys != null) {
                       emptyview1.setVisibility(View.GONE);
                       // The adapter receives the society, slot, mobile and sign-confirm values so
                       // that each row can carry them onward.
                       mAdapter = new AllDeliveryBlockAdapter(mActivity, deliveryBoys, societyname, societyId, slot_id, mobile, signconfirm,slotname);
                       lvMySubscription.setAdapter(mAdapter);

                       }
                   // Refreshes the list for the adapter that was just set.
                   mAdapter.notifyDataSetChanged();
               }
             }
             catch (Exception e)
             {
                 e.printStackTrace();
             }
        }
    /**
     * Tints every menu icon white. mutate() is called first so that the tint does not change other
     * users of the same drawable.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delivery, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable drawable = item.getIcon();
            if (drawable != null) {
                drawable.mutate();
                drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {

            // Unlike the empty-result forward in onCreate, this one also passes the slot name but
            // never passes mobile.
            case R.id.add_subscription_menu: {
                Intent intentCheckout = new Intent(mActivity, AllDeliverySocietyActivity.class);
                intentCheckout.putExtra("slots",slotname);
                intentCheckout.putExtra("slotid",slot_id);
                intentCheckout.putExtra("signconfirm",signconfirm);
                mActivity.startActivity(intentCheckout);
                mActivity.finish();
                mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                return true;
            }
            // The toolbar up arrow closes the screen with the same animation as the back button.
            case android.R.id.home: {
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);

                return true;
            }
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    /**
     * The alert is chosen by a chain of checks. With no internet and airplane mode on, the
     * airplane alert shows. With no internet, airplane mode off and mobile data off, showAlert
     * runs. With no internet but mobile data on, nothing is shown. getDateCee runs on every resume
     * either way.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!CommonUtils.isInternetAvailable(AllDeliveryBlocksActivity.this)) {
            if (!isAirplaneModeOn(AllDeliveryBlocksActivity.this)) {
                if (!isDataEnabled()) {

                    showAlert(mActivity);
                }
            } else {
                showAlertAirplane(mActivity);
            }
        }
        getDateCee();
    }

}
