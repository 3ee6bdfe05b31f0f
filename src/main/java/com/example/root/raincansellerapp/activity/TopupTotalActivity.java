/*
 * Lists the topup delivery totals for one society block and delivery slot, read from the local
 * delivery-boy data source, and lets the user start delivering them. onCreate reads the society,
 * block and slot extras from the launching intent, queries the totals once, and switches between
 * an empty message and the list with its start button. The start button passes the same extras on
 * to TopupDeliveryActivity, and the menu's add item returns to TopupSocietyActivity. Each onResume
 * re-checks connectivity and calls getDateCee.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity;
import com.example.root.raincansellerapp.adapter.TopupTotalAdapter;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.AddDatadto;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedButton;
import com.example.root.raincansellerapp.views.TypefacedTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONObject;

public class TopupTotalActivity extends BaseActivity {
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
    @BindView(R.id.button_save)
    TypefacedButton btstart;
    @BindView(R.id.relative)
            RelativeLayout imageView;
    @BindView(R.id.arrow)
            ImageView imageViewarrow;

    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;

    @BindView(R.id.line9)
    View view;


    String Block;
    MySubscription MySubscription;
    ProductDTO productDTO;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    Dialog dialog;
    ArrayList<AddDatadto> list;
    /**
     * Both stay 0 when the launching intent carries no societyId or blockId extra.
     */
    private long societyId, blockId;
    Intent i;
    ArrayList<DeliveryBoydto> mi;
    JSONObject jsonObject;
    ArrayList<DeliveryBoydto> ci;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Calendar mDateToValidate;
    private GregorianCalendar mToDate;
    private GregorianCalendar mFromDate;
    private GregorianCalendar currentDate;
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private UserDTO mUser;
    private ListPopupWindow popupWindow;
    SimpleDateFormat simpleDateFormat;
    Date d1, d2;

    public static String selectedType;
    ArrayAdapter<CharSequence> TypeAdapter;
    private int year;
    private int month;
    private int dayOfMonth;
    ArrayList<String> data, data2, data3;


    String slotname, signconfirm;
    String a, b;
    ArrayAdapter<String> adapter;
    private RecyclerView recyclerView;
    ArrayAdapter arrayAdapter;
    static String serverHourShow;
    static int serverDay;
    static int serverMonth;
    static int serverYear;

    private TopupTotalAdapter mAdapter;
    String Societyname;
    private Activity mActivity;
    private App mApp;
    RecyclerView.LayoutManager mLayoutManager;
    List<DeliveryBoydto> movieList;
    String slot_id;
    private Bundle bundle;
    private Handler handler = new Handler();
    String dipl, degree, cllgname, mobile;
    private Bundle bundle1;
    private Context loCont;

    Context context;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The reverse slide animation is applied after finish so the closing transition uses
        // right_in and right_out.
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topup_total);

        // FLAG_SECURE keeps this window's content out of screenshots and non-secure displays.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        mActivity = this;
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        mLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(mLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter is still null at this point, so the list starts with no adapter; the real
        // adapter is attached below once the totals have been read.
        lvMySubscription.setAdapter(mAdapter);

        productDTO = new ProductDTO();
        dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
        // The data source must be opened before the totals query further down.
        dataSourceDeliveryboy.open();

        data = new ArrayList<String>();

        movieList = new ArrayList<>();
        ci = new ArrayList<>();
        Intent intent = getIntent();
        slot_id = intent.getStringExtra("slotid");
        mobile = intent.getStringExtra("mobile");
        signconfirm = intent.getStringExtra("signconfirm");
        slotname = intent.getStringExtra("slots");
        // The slot id is only parsed for this log line, and a missing slotid extra skips it.
        if (slot_id!=null) {
            Log.d("slot id", "" + Integer.parseInt(slot_id));
        }

        Societyname = intent.getStringExtra("Society");
        societyId = intent.getLongExtra("societyId", 0);
        Block = intent.getStringExtra("Block");
        blockId = intent.getLongExtra("blockId", 0);

        toolbarTitle.setText("Block " + Block);


        // The numeric ids are turned into strings by concatenation, e.g. societyId 12 becomes
        // "12"; slot_id is passed as received and may be null.
        ci = dataSourceDeliveryboy.selecttopupDeliveryTotal("" + societyId, "" + blockId, slot_id);
        // Any exception in this block, including a null result from the query failing at isEmpty,
        // is only printed, and the views keep their layout defaults.
        try {
            // With no rows, the empty message is shown and the scroll arrow container, divider and
            // start button are hidden, so delivery cannot be started.
            if (ci.isEmpty()) {
                emptyview1.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                btstart.setVisibility(View.GONE);

            } else {
                if (ci != null) {
                    emptyview1.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                    btstart.setVisibility(View.VISIBLE);
                    // The adapter receives the rows together with the society, block and slot
                    // identifiers of this screen.
                    mAdapter = new TopupTotalAdapter(mActivity, ci, Societyname, societyId, Block, blockId, slot_id);
                    lvMySubscription.setAdapter(mAdapter);
                }
                mAdapter.notifyDataSetChanged();

                // The scroll-down arrow appears only for longer lists: 7 rows show it, 6 rows hide
                // it.
                if (ci.size() >= 7) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Forwards the society, block and slot extras unchanged; mobile is added only when this
        // screen received one.
        btstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mActivity, TopupDeliveryActivity.class);
                i.putExtra("Society", Societyname);
                i.putExtra("societyId", societyId);
                i.putExtra("Block", Block);
                i.putExtra("blockId", blockId);
                i.putExtra("slotid",slot_id);
                i.putExtra("signconfirm",signconfirm);
                i.putExtra("slots",slotname);
                if (mobile != null) {
                    i.putExtra("mobile", mobile);
                }
                mActivity.startActivity(i);
                mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        imageViewarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls toward the end of the list; ci is the same list the adapter was built
                // from.
                lvMySubscription.smoothScrollToPosition(ci.size());
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_delivery, menu);
        // Each menu icon that has a drawable is tinted white; mutate keeps the tint from changing
        // the shared drawable state of that resource elsewhere.
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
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
            // Opens the society picker with the slot extras and finishes this screen, so back from
            // there does not return here.
            case R.id.add_subscription_menu:
                Intent i = new Intent(mActivity, TopupSocietyActivity.class);
                i.putExtra("slots", slotname);
                i.putExtra("slotid", slot_id);
                i.putExtra("signconfirm", signconfirm);
                mActivity.startActivity(i);
                mActivity.finish();
                mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                return true;
            // The toolbar up arrow closes the screen with the same reverse animation as the back
            // button.
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Alerts only when offline: airplane mode gets its own alert, otherwise an alert appears
        // only if mobile data is off, and offline with data on shows nothing.
        if (!CommonUtils.isInternetAvailable(this)) {
            if (isAirplaneModeOn(this)) {
                showAlertAirplane(mActivity);
            } else if (!isDataEnabled()) {
                showAlert(mActivity);
            }
        }

        // Runs on every resume whether or not the device is online.
        getDateCee();
    }


    @Override
    protected void onStop() {
        // Adds nothing beyond the superclass behaviour.
        super.onStop();
    }

}
