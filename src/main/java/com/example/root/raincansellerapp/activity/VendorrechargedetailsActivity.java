/*
 * Lists the logged-in vendor's recharge records in a searchable RecyclerView. onCreate loads the
 * stored user and calls getContent. getContent either requests the records by the user's vendor id
 * or, with no connection, swaps the list for a no-internet view whose try-again button calls
 * getContent again. Each successful response builds a new Vendor_recharge_Adapter into mAdapter,
 * and the search box filters whatever adapter mAdapter holds at each keystroke.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.Vendor_recharge_Adapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.dto.Vendor_recharge_dto;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class VendorrechargedetailsActivity extends AppCompatActivity {

    static int serverDay;
    static String serverHourShow;
    static int serverMonth;
    static int serverYear;
    MySubscription MySubscription;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
      @BindView(R.id.empty_view)
    TextView emptyview;
    ProductDTO productDTO;
    ArrayList<Vendor_recharge_dto> list;
    @BindView(R.id.search_edittext)
    EditText etSerarch;
    String startText;
    String endText;
    Date d1;
    Date d2;
    private Activity mActivity;
    private App mApp;
    private UserDTO mUser;
    private Vendor_recharge_Adapter mAdapter;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private int year, month, dayOfMonth;
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private Calendar mDateToValidate;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
 ArrayAdapter<CharSequence> TypeAdapter;
    private ListPopupWindow popupWindow;
    Dialog dialog;
    SimpleDateFormat simpleDateFormat;
    public static String selectedType;
    /**
     * Shows the list and hides the no-internet view before requesting, so a retry after
     * reconnecting restores the list. With no stored user, nothing is requested and no progress
     * dialog appears.
     */
    private void getUploadedProducts() {
        lvMySubscription.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);

        if (mUser!=null) {

            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();

            // The request is keyed only on the stored user's vendor id. Both callbacks dismiss the
            // non-cancelable progress dialog before anything else, and a failure shows the error
            // message over the list.
            mApp.getAPIHelper().getvendor_recharge_data(mUser.getVendor_id(),new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String errMsg) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(lvMySubscription, errMsg);
                }

                @Override
                public boolean onSuccess(Object object) {
                    progressDialog.dismiss();
                    // The response object is cast to the record list. A null result leaves the
                    // current adapter and rows unchanged.
                    list = (ArrayList<Vendor_recharge_dto>)object;
                    if(list!=null)
                    {
                        // A new adapter replaces the previous one on every success, so a filter
                        // typed earlier is not carried over. The row listener does nothing.
                        mAdapter = new Vendor_recharge_Adapter(mActivity, list, new Vendor_recharge_Adapter.Listener() {
                            @Override
                            public void selectcustomer(Vendor_recharge_dto customer) {

                            }
                        });
                        lvMySubscription.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();

                    }

                    return false;
                }
            });

        }
    }

    /**
     * Bound to the try-again button and also called from onCreate. The connection check picks
     * between fetching and showing the no-internet view.
     */
    @OnClick(R.id.try_again)
    public void getContent() {
        if (CommonUtils.isInternetAvailable(mActivity)) {

            getUploadedProducts();
        } else {
            lvMySubscription.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Runs the default back handling, then the right slide-out animation. The toolbar home button
     * below does the same through finish.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_recharge_details);
        mActivity = this;
        ButterKnife.bind(mActivity);
        mApp = (App) mActivity.getApplication();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbarTitle.setText("Vendor Recharge Details");


        this.mUser = this.mApp.getPreferences().getUser();
        this.popupWindow = new ListPopupWindow(this.mActivity);
        // The fetch starts before the layout manager is set. setAdapter below passes whatever
        // mAdapter holds at that point, which is null unless the response has already arrived; a
        // successful response attaches its own adapter either way.
        getContent();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(mLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();

        etSerarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Before the first successful response, mAdapter is null and typing has no effect.
                // One or more characters filter the list, and clearing the box restores the full
                // list through resetAdapter.
                if (mAdapter != null) {
                    if (s != null && s.length() >= 1) {
                        mAdapter.getFilter().filter(s );
                    } else if (s == null || s.length() < 1) {
                        mAdapter.resetAdapter();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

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
            case android.R.id.home:

                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }




}
