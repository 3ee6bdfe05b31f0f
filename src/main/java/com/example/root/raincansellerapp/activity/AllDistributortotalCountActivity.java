/*
 * Shows a list of quantity totals in one of two modes, chosen by the "store" intent extra.
 * onCreate binds the views, reads the signed-in user from the app preferences, and calls
 * GetDetailstenderCoconut. That method requests the totals through the app's APIHelper while a
 * progress dialog is shown. On success the response list goes into a new TotalQuantityAdapter that
 * replaces the RecyclerView's adapter; on failure the empty view and a snackbar with the message
 * appear. The same mode string decides which toolbar menu is inflated and which items are handled,
 * and the back and home exits set DashboardFragment.menu to "milk" before finishing.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.Fragments.DashboardFragment;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.TotalQuantityAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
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

public class AllDistributortotalCountActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    Context context;
    /**
     * Null until the first successful load; each successful response builds a fresh adapter rather
     * than updating this one.
     */
    private TotalQuantityAdapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    private Bundle bundle;
    private Bundle bundle1;
    ProductDTO productDTO;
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
    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.button_save)
    TypefacedButton btstart;
    private Button btdeliverystart;
    private Button btsync;
    private App mApp;
    private Activity mActivity;
    Dialog dialog;
    /**
     * Read once in onCreate; when it is null, neither loader sends a request and the list stays
     * without rows.
     */
    private UserDTO mUser;
    String distributorid,distributorname;
    private int year;
    private int month;
    private int dayOfMonth;
    String text1,text2;
    String dipl,Societyname,degree,Block,succeed,cllgname,appdetect;
    @BindView(R.id.relative)
    RelativeLayout imageView;
    @BindView(R.id.arrow)
    ImageView imageViewarrow;
    public static String selectedType;
    ArrayAdapter<String> adapter;
    String mobile;
    ArrayAdapter arrayAdapter;
    Intent launchIntent;
    ArrayList<DeliveryBoydto> deliveryBoyList;
    ArrayList<DeliveryBoydto> deliveryBoyListCopy;
    List<DeliveryBoydto> movieList;
    private GregorianCalendar currentDate;
    /**
     * Latest response from either loader, cast unchecked from the callback's Object.
     */
    ArrayList<DistributorDto> list;
    ArrayList<DeliveryBoydto> list1;
    ArrayList<String> dataList2, dataList3, dataList;
    JSONObject jsonObject;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    FinalDataUploaddto finalDataUploaddto;
    MySubscription MySubscription;
    ArrayAdapter<CharSequence> TypeAdapter;
    @BindView(R.id.line9)
    View view;
    private Handler handler = new Handler();
    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;
    private Context loCont;
    static int serverMonth;
    static int serverYear;
    static int serverDay;
    static String serverHourShow;
    private ListPopupWindow popupWindow;
    SimpleDateFormat simpleDateFormat;
    Date d1;
    Date d2;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private Calendar mDateToValidate;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            DashboardFragment.menu="milk";
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_distributortotal_count);
        mActivity = AllDistributortotalCountActivity.this;
        // Binding has to follow setContentView because the binding searches the window's decor
        // view; any @BindView field read before this line is null.
        ButterKnife.bind(AllDistributortotalCountActivity.this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        mLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(mLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter is still null here, so the list has no adapter until a response arrives.
        lvMySubscription.setAdapter(mAdapter);
        productDTO=new ProductDTO();
        Intent intent = getIntent();
        // distributorid, Distributorname and mobile are stored, but the load below uses only the
        // "store" extra and the user.
        distributorid = intent.getStringExtra("distributorid");
        distributorname = intent.getStringExtra("Distributorname");
        mobile = intent.getStringExtra("mobile");
        // The "store" extra must be present, because equalsIgnoreCase is called on it here and
        // again in both menu callbacks.
        appdetect = intent.getStringExtra("store");
        // Delivery mode sends store id 0 with the user's id. Store mode sends the center id
        // with user "0". The request is told apart by which argument is zero.
        if(appdetect.equalsIgnoreCase("delivery")){
            // With a null user the fallbacks "0" and 0 keep the argument list well formed, but
            // GetDetailstenderCoconut then returns without sending a request.
            GetDetailstenderCoconut(0,mUser == null ? "0" : ""+mUser.getId(),"delivery");
            toolbarTitle.setText("Total Quantity");
        }else {
            GetDetailstenderCoconut(mUser == null ? 0 : mUser.getCenterid(),"0","store");
            toolbarTitle.setText("CEE Product Count");
        }
    }
    /**
     * Loads store-manager totals for one center id. It uses the same view reset, progress dialog
     * and callbacks as GetDetailstenderCoconut, but passes Societyname and Block to the adapter.
     */
    private void GetDetails(int centerid) {
        listLayout.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        emptyview.setVisibility(View.GONE);
        // Without a user nothing is requested, so the list layout stays visible and the empty view
        // stays hidden.
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity,
                    R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().AllStoremanagerTotal(centerid,
                    new APIHelper.OnRequestComplete() {
                        @Override
                        public void onFailure(String msg) {
                            progressDialog.dismiss();
                            emptyview.setVisibility(View.VISIBLE);
                            mApp.showSnackBar(parentView, msg);
                        }
                        @Override
                        public boolean onSuccess(Object data) {
                            progressDialog.dismiss();
                            list = (ArrayList<DistributorDto>) data;
                            // A null list leaves the current adapter in place, and the dialog has
                            // already been dismissed.
                            if (list != null) {
                                mAdapter = new TotalQuantityAdapter(mActivity, list,Societyname,Block);
                                lvMySubscription.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            }
                            return false;
                        }
                    });
        }
    }

    /**
     * Loads totals by store id and user id. The mode string is also passed to the adapter as its
     * third argument.
     */
    private void GetDetailstenderCoconut(int storid, String userId, String store) {
        // Resets the views to the list state before loading, which clears any earlier empty or
        // no-connection state.
        listLayout.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        emptyview.setVisibility(View.GONE);
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity,
                    R.string.progress_loading, false);
            progressDialog.show();
            // Integer.parseInt throws NumberFormatException for a non-numeric userId; onCreate
            // passes either "0" or a string built from the user's id.
            mApp.getAPIHelper().getTenderCoconut(storid,Integer.parseInt(userId),new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String msg) {
                    progressDialog.dismiss();
                    // Failure shows the empty view and the server message, but any rows from an
                    // earlier adapter stay on screen.
                    emptyview.setVisibility(View.VISIBLE);
                    mApp.showSnackBar(parentView, msg);
                }
                @Override
                public boolean onSuccess(Object data) {
                    progressDialog.dismiss();
                    list = (ArrayList<DistributorDto>) data;
                    if (list != null) {
                        // store is the mode string from onCreate ("delivery" or "store") and
                        // becomes the adapter's third argument; each success swaps in a new
                        // adapter.
                        mAdapter = new TotalQuantityAdapter(mActivity, list,store,Block);
                        lvMySubscription.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                    return false;
                }
            });
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Store mode shows only the home arrow. Any other mode inflates storemenu, which supplies
        // info_menu.
        if(appdetect.equalsIgnoreCase("store")){
        }else {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.storemenu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }
    @Override
  public boolean onOptionsItemSelected(MenuItem item) {
        // Here the mode is tested for "store", while onCreate tests for "delivery". A value that
        // matches neither loads with the center id but still gets the storemenu items.
        if(appdetect.equalsIgnoreCase("store")){
            switch (item.getItemId()) {
                case android.R.id.home:
                    try {
                        DashboardFragment.menu="milk";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finish();
                    mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                    return true;
            }
        }else {
            switch (item.getItemId()) {
                case android.R.id.home:
                    try {
                        DashboardFragment.menu="milk";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finish();
                    mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                    return true;
                case R.id.info_menu:
                    // Opens the tender-coconut totals screen with the same mode extra. It then
                    // finishes this activity, so going back from that screen does not return here.
                    Intent intent = new Intent(this, TenderCoconutTotalActivity.class);
                    intent.putExtra("store",appdetect);
                    startActivity(intent);
                    finish();
                    mActivity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    return true;
            }
        }
        // Items not handled above go to the superclass. In store mode that is every item except
        // home.
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
}
