/*
 * Shows the topup delivery totals for one society and slot, read from a local database source.
 * onCreate reads the society, block, slot and contact extras from the launching intent and queries
 * rows by society id and slot id. It then shows either an empty message or a list with a start
 * button and, for longer lists, a scroll arrow. The start button forwards the same extras to
 * TopupBlocksActivity. The arrow scrolls the list down. Every resume checks connectivity, shows an
 * alert when needed and then calls getDateCee.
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
import com.example.root.raincansellerapp.adapter.TotalSocietyAdapter;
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

public class TopupSocietyTotalActivity extends BaseActivity {
    private RecyclerView recyclerView;
    ArrayList<AddDatadto> list;
    ArrayList<String> data,data2,data3;
    List<DeliveryBoydto> movieList;
    ArrayAdapter<CharSequence> TypeAdapter;
    ArrayAdapter<String> adapter;
    ArrayAdapter arrayAdapter;
    String Block;
    String cllgname,a,b;
    ArrayList<DeliveryBoydto> ci;
    ArrayList<DeliveryBoydto> mi;
    DataSourceDeliveryboy dataSourceDeliveryboy;
 private UserDTO mUser;
    Dialog dialog;
    SimpleDateFormat simpleDateFormat;
    Date d1,d2;
    Context context;
    private Context loCont;
    private App mApp;
    Intent i;
    @BindView(R.id.relative)
    RelativeLayout imageView;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;

    @BindView(R.id.arrow)
    ImageView imageViewarrow;

    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;
    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.line9)
    View view;

    RecyclerView.LayoutManager mLayoutManager;
    MySubscription MySubscription;
    private ListPopupWindow popupWindow;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private Calendar mDateToValidate;
    JSONObject jsonObject;
    private Activity mActivity;
    private Bundle bundle,bundle1;
    private Handler handler = new Handler();
    private int month;
    private int dayOfMonth;
    private int year;
    private GregorianCalendar currentDate;
    static int serverDay;
    static int serverMonth;
    static int serverYear;
    static String serverHourShow;
    private TotalSocietyAdapter mAdapter;
    private long societyId;
    String Societyname;
    String slot_id,mobile;
    ProductDTO productDTO;
    public static String selectedType;
    @BindView(R.id.button_save)
    TypefacedButton btstart;

    /**
     * Leaves with the right-slide exit animation, the same one the toolbar home arrow uses in
     * onOptionsItemSelected.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        mActivity.overridePendingTransition(R.anim.right_in,R.anim.right_out);
    }
    String signconfirm,degree,slotname,dipl;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topup_society_total);
        // FLAG_SECURE keeps this window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        this.mActivity = TopupSocietyTotalActivity.this;
        // Binding must follow setContentView and come before any use of toolbar, lvMySubscription
        // or the other bound fields, which stay null until this call.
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
        // mAdapter is still unset at this point. The list only gets its real adapter after the
        // query below returns rows.
        lvMySubscription.setAdapter(mAdapter);
        productDTO=new ProductDTO();

      dataSourceDeliveryboy=new DataSourceDeliveryboy(this);
        // The data source is opened before the select query further down, which reads through it.
        dataSourceDeliveryboy.open();

        data=new ArrayList<String>();


        movieList=new ArrayList<>();
    ci=new ArrayList<DeliveryBoydto>();


        Intent intent=getIntent();
       slot_id=intent.getStringExtra("slotid");
       mobile=intent.getStringExtra("mobile");
        signconfirm=intent.getStringExtra("signconfirm");
        slotname=intent.getStringExtra("slots");
        // The slot id is parsed and logged only when the extra is present.
        if(slot_id!=null){

            Log.d("slot id",""+Integer.parseInt(slot_id));
        }
        Societyname=intent.getStringExtra("Society");
        // The id is read under the key "socityId" as written, and it defaults to 0 when absent. In
        // that case the query below receives the string "0".
        societyId=intent.getLongExtra("socityId",0);
        Block=intent.getStringExtra("Block");
        toolbarTitle.setText(Societyname);


        // Passes the society id as a string, for example 12 becomes "12", together with the raw
        // slot id string, and replaces the empty list created above.
        ci= dataSourceDeliveryboy.selecttopupDeliveryTotalSociety(""+societyId, slot_id);


        // Any exception thrown while setting up the list is printed, and the views keep whatever
        // visibility they had reached.
        try {
            // With no rows, only the empty message stays visible. The arrow container, the divider
            // and the start button are all hidden, so the user cannot move on to the blocks
            // screen.
            if (ci.isEmpty()) {
                emptyview1.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                btstart.setVisibility(View.GONE);
            }else{
                if (ci != null) {
                    emptyview1.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                    btstart.setVisibility(View.VISIBLE);
                // The adapter receives the rows along with the society name, society id and slot
                // id.
                mAdapter = new TotalSocietyAdapter(mActivity, ci, Societyname,societyId,slot_id);
                lvMySubscription.setAdapter(mAdapter);}
                mAdapter.notifyDataSetChanged();

                // show the scroll arrow only for longer lists
                if (ci.size() >= 7) {
                    // This branch is reached at 7 or more rows. For example, 7 rows show the arrow
                    // container and 6 rows take the else branch and hide it.
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The start button moves on to TopupBlocksActivity and carries this screen's context
        // along.
        btstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    Intent intent = new Intent(mActivity, TopupBlocksActivity.class);
                intent.putExtra("Society", Societyname);
                    // The id is forwarded as a long under "societyId", which is a different key
                    // from the "socityId" read in onCreate.
                    intent.putExtra("societyId",societyId );
                    intent.putExtra("Block", Block);
                    intent.putExtra("slotid", slot_id);
                    intent.putExtra("signconfirm", signconfirm);
                    intent.putExtra("slots",slotname);
                    // The mobile extra is added only when this activity received one.
                    if(mobile!=null) {
                        intent.putExtra("mobile", mobile);
                    }



                mActivity.startActivity(intent);
                // The push-left animation plays for the forward move, which contrasts with the
                // right-slide animation used when leaving.
                mActivity.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }

        });

        imageViewarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Smooth-scrolls toward the end of the list, using the row count from the query as
                // the target position.
                lvMySubscription.smoothScrollToPosition(ci.size());
            }
        });

        }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // No menu is inflated here, so the default behaviour decides what appears.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home arrow enabled in onCreate finishes the screen with the same exit animation as
        // the back button.
        if (id == android.R.id.home) {


                finish();
                mActivity.overridePendingTransition(R.anim.right_in,R.anim.right_out);

            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Without internet, an alert appears either when airplane mode is off and data is
        // disabled, or when airplane mode is on, which gets its own alert. With internet, no alert
        // appears.
        boolean isInternetAvailable = CommonUtils.isInternetAvailable(this);

        if (!isInternetAvailable) {
            if (!isAirplaneModeOn(this)) {
                if (!isDataEnabled()) {
                    showAlert(mActivity);
                }
            } else {
                showAlertAirplane(mActivity);
            }
        }

        // Runs on every resume, whether or not an alert was shown.
        getDateCee();

    }
    @Override
    protected void onStop() {
        // Only delegates to the superclass. The opened data source is not touched here.
        super.onStop();

    }

}
