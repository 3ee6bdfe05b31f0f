/*
 * Shows the delivery totals for a whole society in one delivery slot, read from the local delivery
 * database, and leads on to the block-level screen. onCreate reads the slot and society values
 * from the launching intent and queries DataSourceDeliveryboy with them. It then shows either an
 * empty message or the rows through AllSocietyDeliveryTotalAdapter. The start button forwards the
 * values to AllDeliveryBlocksActivity. onResume checks connectivity and then calls getDateCee, as
 * on the block-level screen.
 */
package com.example.root.raincansellerapp.deliveryseperation;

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
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.deliveryseperation.adapter.AllSocietyDeliveryTotalAdapter;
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

public class AllSocietyTotalActivity extends BaseActivity {
    public static String selectedType;
    List<DeliveryBoydto> movieList;
    ArrayList<String> data, data2, data3;
    Date startDate, endDate;
    Dialog dialog;
    String slot_id;
    String slotname;
    ArrayList<DeliveryBoydto> deliveryList;
    /**
     * Opens AllDeliveryBlocksActivity; hidden when the query returns no rows.
     */
    @BindView(R.id.button_save)
    TypefacedButton btstart;
    static int serverDay;
    static String serverHourShow;
    static int serverMonth;
    static int serverYear;
    MySubscription MySubscription;
    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;
    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;
    private ListPopupWindow popupWindow;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    /**
     * RelativeLayout shown only when the list has 7 or more rows, and hidden otherwise or when the
     * list is empty.
     */
    @BindView(R.id.relative)
    RelativeLayout imageView;
    @BindView(R.id.arrow)
    ImageView imageViewarrow;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.line9)
    View view;

    private String mParamStartDate = "", mParamEndDate = "";
    private GregorianCalendar currentDate;
    private int year;
    private int month;
    private int dayOfMonth;
    private Date mDateFromDate = null;
    private Date mDateToDate = null;

    private GregorianCalendar mFromDate;
    private Calendar mDateToValidate;
    private RecyclerView recyclerView;
    SimpleDateFormat simpleDateFormat;
    private GregorianCalendar mToDate;
    ArrayList<AddDatadto> list;
    ArrayAdapter arrayAdapter;
    ArrayAdapter<String> adapter;
    ArrayAdapter<CharSequence> TypeAdapter;
    String headerText, footerText;
    ArrayList<DeliveryBoydto> deliveryItems;
    String dipl, degree, cllgname, signconfirm;
    private App mApp;
    private UserDTO mUser;
    private Activity mActivity;
    private Context loCont;
    Context context;
    RecyclerView.LayoutManager mLayoutManager;
    private AllSocietyDeliveryTotalAdapter mAdapter;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    ProductDTO productDTO;
    String mobile;
    Intent pendingIntent;
    JSONObject jsonObject;
    String Block, Societyname;
    /**
     * Only a society id is kept here; this screen has no block id.
     */
    private long societyId;
    private Handler handler = new Handler();
    private Bundle bundle, bundle1;

    /**
     * Closes the screen and plays the right-slide exit animation after finish.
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
        setContentView(R.layout.activity_topup_society_total);
        // FLAG_SECURE blocks screenshots and recording and hides the content in recent apps.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        this.mActivity = this;
        // Binding must happen before the toolbar, list and button fields are used below.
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
        // mAdapter is null here; the real adapter is set only once the query returns rows.
        lvMySubscription.setAdapter(mAdapter);

        productDTO = new ProductDTO();
        dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
        // The data source must be open before selectAllDeliveryTotalSociety is called below.
        dataSourceDeliveryboy.open();
        data = new ArrayList<>();
        movieList = new ArrayList<>();
        deliveryList = new ArrayList<>();

        Intent intent = getIntent();
        slot_id = intent.getStringExtra("slotid");
        mobile = intent.getStringExtra("mobile");
        signconfirm = intent.getStringExtra("signconfirm");
        slotname = intent.getStringExtra("slots");
        // The slot id is only logged; parseInt needs a decimal integer string and runs outside the
        // try below.
        if (slot_id != null) {
            Log.d("slot id", "" + Integer.parseInt(slot_id));
        }
        Societyname = intent.getStringExtra("Society");
        // Reads the id under the key socityId, spelled as written; if that key is absent the id is
        // 0.
        societyId = intent.getLongExtra("socityId", 0l);
        Block = intent.getStringExtra("Block");
        // The toolbar shows the society name instead of a block.
        toolbarTitle.setText(Societyname);
        // Filters by society and slot only; the society id is sent as a decimal string, for
        // example 5 becomes "5".
        deliveryList = dataSourceDeliveryboy.selectAllDeliveryTotalSociety("" + societyId, slot_id);
        // Exceptions during view setup are printed rather than thrown; a null result would fail at
        // isEmpty and be caught here.
        try {
            if (deliveryList.isEmpty()) {
                emptyview1.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                btstart.setVisibility(View.GONE);
            } else {
                if (deliveryList != null) {
                    emptyview1.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                    btstart.setVisibility(View.VISIBLE);
                    // The adapter gets the society and slot values used by the query, with no
                    // block values.
                    mAdapter = new AllSocietyDeliveryTotalAdapter(mActivity, deliveryList, Societyname, societyId, slot_id);
                    lvMySubscription.setAdapter(mAdapter);

                }
                mAdapter.notifyDataSetChanged();
                // Shows the container from 7 rows up: 6 rows hide it, 7 rows show it.
                if (deliveryList.size() >= 7) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Passes the society, slot and signconfirm values on to the block-level screen, and sends
        // the id under the key societyId.
        btstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(mActivity, AllDeliveryBlocksActivity.class);
                intent1.putExtra("Society", Societyname);
                intent1.putExtra("societyId", societyId);
                // Block was read from the launching intent and is passed on unchanged.
                intent1.putExtra("Block", Block);
                intent1.putExtra("slotid", slot_id);
                intent1.putExtra("signconfirm", signconfirm);
                intent1.putExtra("slots", slotname);
                // mobile is forwarded only when it arrived in the launching intent.
                if (mobile!=null)
                {
                    intent1.putExtra("mobile", mobile);
                }
                mActivity.startActivity(intent1);
                mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        // Scrolls the list toward its last rows, using the row count as the target position.
        imageViewarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lvMySubscription.smoothScrollToPosition(deliveryList.size());
            }
        });


    }

    /**
     * No menu is inflated here, so Up navigation is the only toolbar action this screen handles.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
       return  super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen with the same slide animation as Back; every other item goes to
        // the superclass.
        switch (item.getItemId()) {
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
        // Checked on every resume: airplane mode takes priority, and the data-off alert shows only
        // when airplane mode is off.
        if (!CommonUtils.isInternetAvailable(AllSocietyTotalActivity.this)) {
            if (isAirplaneModeOn(this)) {
                showAlertAirplane(mActivity);
            } else if (!isDataEnabled()) {
                showAlert(mActivity);
            }
        }
        // Called on every resume, whatever the connectivity result.
        getDateCee();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
