/*
 * Lists the delivery blocks stored on the device for one society, named by the Society and
 * societyId extras, in a RecyclerView. onCreate opens the DataSourceDeliveryboy store, queries the
 * blocks for that society id and either shows the empty message or installs a
 * BlockDeliveryAdapter; onDestroy closes the store again. On every resume, the activity checks
 * connectivity, warns about airplane mode or disabled mobile data, and then calls the inherited
 * getDateCee. The window is flagged secure, which blocks screenshots and hides the content in the
 * recent-apps preview.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity;
import com.example.root.raincansellerapp.adapter.BlockDeliveryAdapter;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.AddDatadto;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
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

public class BlockDeliveredActivity extends BaseActivity {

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

    private int month;
    private int year;
    private int dayOfMonth;
    private Activity mActivity;
    private App mApp;
    private Calendar mDateToValidate;
    private UserDTO mUser;
    private ListPopupWindow popupWindow;
    private RecyclerView recyclerView;
    private Bundle bundle;
    private BlockDeliveryAdapter mAdapter;
    private GregorianCalendar mToDate, mFromDate, currentDate;
    private Handler handler = new Handler();
    public static String selectedType;
    private long societyId;
    String label, label2;
    ArrayAdapter<String> adapter;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    List<DeliveryBoydto> movieList;
    ArrayList<DeliveryBoydto> deliveryBlocks;
    ArrayList<String> data;
    ProductDTO productDTO;
    ArrayList<AddDatadto> list;
    Dialog dialog;
    Intent intent;
    ArrayList<DeliveryBoydto> updatelist;
    FinalDataUploaddto finalDataUploaddto;
    SimpleDateFormat simpleDateFormat;
    private Bundle extraBundle;
    String succeed;
    Date d1;
    Date d2;
    private String mParamStartDate = "", mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;

    ArrayAdapter<CharSequence> TypeAdapter;
    ArrayList<DeliveryBoydto> deliveryBoys;
    MySubscription MySubscription;
    static String serverHourShow;
    static int serverMonth;
    static int serverYear;
    static int serverDay;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // After the activity finishes, this makes the screen slide out to the right.
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_delivered);
        // FLAG_SECURE stops the system from capturing this window in screenshots or screen
        // recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        mActivity = this;
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        LinearLayoutManager llm = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(llm);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter is still null at this point, so the list stays blank until an adapter is
        // assigned below.
        lvMySubscription.setAdapter(mAdapter);

        productDTO = new ProductDTO();

        dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
        // The store must be opened before selectDeliveryBlock runs; the matching close is in
        // onDestroy.
        dataSourceDeliveryboy.open();
        data = new ArrayList<>();
        movieList = new ArrayList<>();
        deliveryBlocks = new ArrayList<>();
        intent = getIntent();
        String Society = intent.getStringExtra("Society");
        // A missing societyId extra reads as 0, which is then queried as the string "0".
        societyId = intent.getLongExtra("societyId", 0);
        toolbarTitle.setText(Society);
        // The id is turned into a string by concatenation, for example 42 becomes "42", before it
        // is passed to the query.
        deliveryBlocks = dataSourceDeliveryboy.selectDeliveryBlock("" + societyId);

        // Any exception here is only printed; a null result, for example, throws on isEmpty and
        // leaves the list without an adapter.
        try {
            if (deliveryBlocks.isEmpty()) {
                emptyview1.setVisibility(View.VISIBLE);
            } else {
                if (deliveryBlocks != null) {
                    emptyview1.setVisibility(View.GONE);

                    mAdapter = new BlockDeliveryAdapter(mActivity, deliveryBlocks, Society, societyId);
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
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // Up navigation finishes directly with the same right-slide transition as the back
                // key.
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Alerts appear only when offline, and airplane mode takes precedence over the mobile-data
        // alert; getDateCee runs either way.
        if (!CommonUtils.isInternetAvailable(this)) {
            boolean bool = isAirplaneModeOn(BlockDeliveredActivity.this);
            if (bool == true) {
                showAlertAirplane(mActivity);
            } else if (isDataEnabled() == false) {
                showAlert(mActivity);
            }
        }
        getDateCee();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Closes the store opened in onCreate before the superclass teardown, guarding against a
        // null data source.
        if (dataSourceDeliveryboy != null) {
            dataSourceDeliveryboy.close();
        }
        super.onDestroy();
    }
}
