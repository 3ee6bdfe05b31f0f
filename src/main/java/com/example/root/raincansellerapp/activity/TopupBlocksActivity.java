/*
 * Shows the blocks of one society for a chosen time slot, read from the local database by society
 * id and slot id. onCreate takes the slot id, mobile number, sign confirmation, slot name, society
 * id and society name from the intent. When the query returns no blocks, it forwards to
 * TopupSocietyActivity with the slot details and closes itself; otherwise it hands the rows and
 * those values to TopupBlockAdapter. onResume checks connectivity each time the screen comes back,
 * warning about airplane mode or disabled mobile data, and then calls getDateCee. The add menu
 * item also opens TopupSocietyActivity, passing the slot name, slot id and sign confirmation.
 */
package com.example.root.raincansellerapp.activity;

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
import com.example.root.raincansellerapp.adapter.TopupBlockAdapter;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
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

public class TopupBlocksActivity extends BaseActivity {


    @BindView(R.id.parent_view)
    ViewGroup parentView;

    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;

    private RecyclerView recyclerView;
    private Bundle bundle;
    private Bundle bundle1;


    ArrayList<String> data;

    @BindView(R.id.empty_view)
    TextView emptyview;

    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;

    MySubscription MySubscription;
    private Activity mActivity;
    private App mApp;
    /**
     * Stays null unless blocks are found, so the setAdapter call early in onCreate attaches no
     * adapter.
     */
    private TopupBlockAdapter mAdapter;
    private UserDTO mUser;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private int year, month, dayOfMonth;
    public static String selectedType;
    static int serverYear, serverMonth, serverDay;
    static String serverHourShow;

    ArrayAdapter<String> adapter;
    ArrayAdapter<CharSequence> TypeAdapter;
    List<DeliveryBoydto> movieList;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    ArrayList<AddDatadto> list;
    private Calendar mDateToValidate;
    ProductDTO productDTO;
    Dialog dialog;

    /**
     * Comes from the "societyId" long extra and defaults to 0 when absent; it is passed to the
     * query as a string.
     */
    private long societyId;

    private Handler handler = new Handler();
    private ListPopupWindow popupWindow;
    ArrayList<DeliveryBoydto> blocks;
    String signconfirm;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * slot_id, when present, must hold a decimal integer, because it is parsed for the log line
     * outside the try block.
     */
    String slot_id, slotname, mobile;


    Date startDate;
    Date endDate;
    SimpleDateFormat simpleDateFormat;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    Intent launchIntent;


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

        // Blocks screenshots and hides the window content in the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        mActivity = this;
        ButterKnife.bind(this);

        // Setup Toolbar
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(linearLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();

        dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
        dataSourceDeliveryboy.open();
        data = new ArrayList<>();

        movieList = new ArrayList<>();
        blocks = new ArrayList<>();
        Intent intent = getIntent();
        slot_id = intent.getStringExtra("slotid");
        mobile = intent.getStringExtra("mobile");
        signconfirm = intent.getStringExtra("signconfirm");
        slotname = intent.getStringExtra("slots");
        societyId = intent.getLongExtra("societyId", 0);
        if (slot_id != null) {
            Log.d("slot id", String.valueOf(Integer.parseInt(slot_id)));
        }
        String society = intent.getStringExtra("Society");
        // The society name from the "Society" extra becomes the toolbar title and is also passed
        // to the adapter.
        toolbarTitle.setText(society);

        // Only rows that match both this society and this slot are returned.
        blocks = dataSourceDeliveryboy.selecttopupDeliveryBlock(String.valueOf(societyId), slot_id);

        try {
            if (blocks.isEmpty()) {

                // No blocks are stored for this society and slot, so the user is sent to choose a
                // society instead. The mobile number is forwarded only when present, and the slot
                // name is not forwarded on this path.
                Intent intent1 = new Intent(TopupBlocksActivity.this, TopupSocietyActivity.class);
                intent1.putExtra("slotid", slot_id);
                intent1.putExtra("signconfirm", signconfirm);
                if (mobile != null) {

                    intent1.putExtra("mobile", mobile);
                }
                startActivity(intent1);
                // This screen is finished, so pressing back from the society screen does not
                // return to an empty list.
                finish();

            } else {

                if (blocks != null) {

                    emptyview1.setVisibility(View.GONE);
                    // The adapter receives every value from the intent, and mobile may still be
                    // null here.
                    mAdapter = new TopupBlockAdapter(mActivity, blocks, society, societyId, slot_id, mobile, signconfirm, slotname);
                    lvMySubscription.setAdapter(mAdapter);
                }
                mAdapter.notifyDataSetChanged();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        // Only this screen inflates menu_delivery, which adds the add-subscription item handled
        // below.
        getMenuInflater().inflate(R.menu.menu_delivery, menu);
        // changing menu item color
        for (int i = 0; i < menu.size(); i++) {

            Drawable drawable = menu.getItem(i).getIcon();

            // If we don't mutate the drawable, then all drawable's with this id will have a color filter
            if (drawable != null) {
                drawable.mutate();
                // Tints each icon white; items without an icon are skipped.
                drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Alerts appear only when there is no connection. Airplane mode is checked first, and the
        // disabled-data alert is shown only when airplane mode is off and data is disabled.
        if (!CommonUtils.isInternetAvailable(this)) {
            if (!isAirplaneModeOn(this)) {
                if (!isDataEnabled()) {
                    showAlert(mActivity);
                }
            } else {
                showAlertAirplane(mActivity);
            }
        }

        // Called on every resume, whatever the connectivity result.
        getDateCee();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            // Opens the society screen without the mobile number, then finishes this screen with
            // the push-left transition.
            case R.id.add_subscription_menu:
                final Intent intent = new Intent(mActivity, TopupSocietyActivity.class);
                intent.putExtra("slots", slotname);
                intent.putExtra("slotid", slot_id);
                intent.putExtra("signconfirm", signconfirm);
                mActivity.startActivity(intent);
                mActivity.finish();
                mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                return true;
        }
        return super.onOptionsItemSelected(item);

    }


}
