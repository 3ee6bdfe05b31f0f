/*
 * Shows the delivery totals stored on the device for one society block and lets the user go on to
 * record customer deliveries. onCreate reads the society and block names and ids from the
 * launching intent, queries DataSourceDeliveryboy with the two ids, and shows either an empty
 * message or a TotalDeliveryAdapter list. The start button passes the same four extras on to
 * CustomerDeliveryActivity and closes this screen. The database source is opened in onCreate and
 * closed in onDestroy, so every query must happen between those two calls. onResume checks
 * connectivity each time the screen comes back.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.example.root.raincansellerapp.adapter.TotalDeliveryAdapter;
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

public class RaincanDiliveryActivity extends BaseActivity {

    String Societyname, Block, cllgname, degree, dipl, a, b;
    private Bundle bundle, bundle1;
    private Activity mActivity;
    private Context loCont;
    /**
     * Ids come from the intent extras, default to 0 when absent, and are turned into strings for
     * the query and passed on unchanged to the next screen.
     */
    private long societyId, blockId;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView emptyview;

    @BindView(R.id.button_save)
    TypefacedButton btstart;

    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.relative)
    RelativeLayout imageView;
    @BindView(R.id.arrow)
    ImageView imageViewarrow;

    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    private App mApp;
    private UserDTO mUser;
    private ListPopupWindow popupWindow;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private Calendar mDateToValidate;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    Context context;
    Date d1, d2;
    ArrayAdapter<String> adapter;
    ArrayAdapter arrayAdapter;
    Intent nextIntent;
    private GregorianCalendar currentDate;
    ProductDTO productDTO;
    Dialog dialog;
    RecyclerView.LayoutManager mLayoutManager;
    SimpleDateFormat simpleDateFormat;
    static int serverDay, serverMonth, serverYear;
    static String serverHourShow;

    public static String selectedType;
    ArrayList<String> data, data2, data3;
    ArrayAdapter<CharSequence> TypeAdapter;
    List<DeliveryBoydto> movieList;
    private RecyclerView recyclerView;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    ArrayList<DeliveryBoydto> deliveryList, deliveries;
    MySubscription MySubscription;
    private TotalDeliveryAdapter mAdapter;
    ArrayList<AddDatadto> list;
    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;
    @BindView(R.id.line9)
    View view;
    JSONObject jsonObject;
    private int year;
    private int month;
    private int dayOfMonth;
    private Handler handler = new Handler();

    /**
     * Back closes the screen with the right-slide animation; the transition is set right after
     * finish so it applies to this exit.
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
        setContentView(R.layout.activity_raincan_dilivery);
        // FLAG_SECURE stops screenshots and blanks the window in the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        mActivity = this;

        // Binding must follow setContentView, since the bound views only exist once the layout is
        // inflated.
        ButterKnife.bind(mActivity);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        mLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(mLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // The adapter field is still unset at this point; the list gets its real adapter below,
        // after the rows are loaded.
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
        dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
        // The source must be open before selectDeliveryTotal runs below; it stays open until
        // onDestroy.
        dataSourceDeliveryboy.open();
        data = new ArrayList<String>();
        movieList = new ArrayList<DeliveryBoydto>();
        deliveryList = new ArrayList<DeliveryBoydto>();

        Intent intent = getIntent();
        Societyname = intent.getStringExtra("Society");
        societyId = intent.getLongExtra("societyId", 0);
        blockId = intent.getLongExtra("blockId", 0);
        Block = intent.getStringExtra("Block");
        toolbarTitle.setText("Block " + Block);
        // Ids are turned into strings by concatenation, e.g. societyId 12 becomes "12", before
        // being passed as query arguments.
        deliveryList = dataSourceDeliveryboy.selectDeliveryTotal(societyId + "", blockId + "");
        // Any exception while filling the list is only printed, so the screen stays in whatever
        // visibility state it had reached.
        try {
            if (
                    deliveryList
                    .isEmpty()
                    )
            {
                // With no rows there is nothing to start, so the divider line, the start button
                // and the scroll arrow are all hidden and only the empty message shows.
                emptyview1.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                btstart.setVisibility(View.GONE);

            } else {

                if (
                        deliveryList
                        != null
                        ) {
                    emptyview1.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                    btstart.setVisibility(View.VISIBLE);
                    // The adapter gets the society and block names and ids together with the rows.
                    mAdapter = new TotalDeliveryAdapter(mActivity,
                            deliveryList
                            , Societyname, societyId, Block, blockId);
                    lvMySubscription.setAdapter(mAdapter);

                }
                mAdapter.notifyDataSetChanged();

                // Show the scroll-down arrow only for longer lists
                if (
                        deliveryList
                                .size() >= 7) {
                    // The threshold is seven rows: a list of 6 keeps the arrow hidden, a list of 7
                    // or more shows it.
                    imageView.setVisibility(View.VISIBLE);
                } else
                    imageView.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

        // The four extras use the same keys this screen reads in onCreate, so the next screen can
        // look up the same block.
        btstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, CustomerDeliveryActivity.class);
                intent.putExtra("Society", Societyname);
                intent.putExtra("societyId", societyId);
                intent.putExtra("blockId", blockId);
                intent.putExtra("Block", Block);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
                // This screen is closed after launching the next one, so going back from
                // CustomerDeliveryActivity does not land here.
                finish();
            }
        });

        imageViewarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target index equals the row count, which points at the end of the list.
                lvMySubscription.smoothScrollToPosition(deliveryList.size());
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The toolbar up arrow acts like back: it closes the screen with the same right-slide
            // animation.
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;

        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Offline with airplane mode on shows the airplane alert; offline with airplane mode off
        // and mobile data disabled shows the general alert; offline with data enabled shows no
        // alert.
        if (!CommonUtils.isInternetAvailable(this)) {
            boolean isAirplanemodeOn = this.isAirplaneModeOn(this);
            if (!isAirplanemodeOn) {
                if (!isDataEnabled()) {
                    showAlert(mActivity);
                }
            } else {
                showAlertAirplane(mActivity);
            }
        }
        // getDateCee runs on every resume, whether or not the connectivity check passed.
        getDateCee();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Closes the database source opened in onCreate before the activity is torn down.
        if (dataSourceDeliveryboy != null) {
            dataSourceDeliveryboy.close();
        }
        super.onDestroy();
    }


}
