/*
 * Shows the signed-in seller's current shelf stock report as a scrolling list. onCreate binds the
 * views, reads the user from the app preferences and calls getContent. getContent checks
 * connectivity and either shows the no-internet panel or calls getUploadedProducts. That method
 * asks the app's APIHelper for the report behind a progress dialog, and on success puts the
 * returned list into a new StockReportAdapter. The try-again button in the no-internet panel calls
 * getContent again, and both Back and the toolbar's home arrow close the screen with the
 * right_in/right_out animation.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.StockReportAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.AddProductdto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class StockRecordActivity extends AppCompatActivity {



    @BindView(R.id.parent_view)
    ViewGroup parentView;

    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private GregorianCalendar mFromDate;

    private GregorianCalendar mToDate;


    MySubscription MySubscription;
    private int month, year, dayOfMonth;
    Dialog dialog;
    SimpleDateFormat simpleDateFormat;
    ArrayAdapter<CharSequence> TypeAdapter;

    ProductDTO productDTO;
    public static String selectedType;
    static int serverDay, serverMonth, serverYear;
    static String serverHourShow;
    Date fromDate, toDate;
     String startDate, endDate;
    private Activity mActivity;
    private App mApp;
    private UserDTO mUser;
    private Calendar mDateToValidate;
    private StockReportAdapter mAdapter;
    private ListPopupWindow popupWindow;
    ArrayList<AddProductdto> list;
    private String mParamStartDate = "", mParamEndDate = "";
    private Date mDateFromDate = null, mDateToDate = null;

    /**
     * Loads the current stock report from the server and shows it in the list.
     */

    private void getUploadedProducts() {

        // Switch back from the no-internet panel to the list before loading, since a retry from
        // the panel lands here with the list hidden.
        listLayout.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        // With no stored user, no request is made and the list stays visible but empty, with no
        // dialog or message.
        if (mUser != null) {
            // The dialog is created with false, which this code passes as its last argument on
            // every load; it is dismissed in both callbacks so it never outlives the request.
            final Dialog progressDialog =
                    CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().getCurrentstockReport(new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String errorMessage) {
                    progressDialog.dismiss();
                    // A failed request leaves any adapter from an earlier load in place and only
                    // shows the error text in a snackbar on the root view.
                    mApp.showSnackBar(parentView, errorMessage);
                }

                @Override
                public boolean onSuccess(Object response) {
                    progressDialog.dismiss();
                    // The response is cast to a list without checking its element type; a null
                    // response leaves the current adapter untouched.
                    list = (ArrayList) response;
                    if (list != null) {

                        // A fresh adapter is built on each successful load instead of updating the
                        // old one, so the list always shows exactly the latest response.
                        mAdapter = new StockReportAdapter(mActivity, list);
                        lvMySubscription.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                    return false;
                }
            });
        }


    }


    @OnClick(R.id.try_again)
    public void getContent()

    {



        // Without a connection the list is hidden and the no-internet panel shown, so the user can
        // press try again.
        if (CommonUtils.isInternetAvailable(mActivity)) {
            getUploadedProducts();
        } else {
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after the back navigation so the closing uses the same slide animation as the
        // toolbar's home arrow.
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_record);
        mActivity = this;
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        // The default title is hidden because the text is shown in the custom toolbarTitle view
        // set below.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("Shelf Stock Record");
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);

        // getContent starts the network load before the layout manager is attached; the adapter is
        // set from the callback when the report arrives.
        getContent();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(linearLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter is still null here unless a load has already finished, in which case the
        // adapter set by onSuccess is set again.
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home arrow finishes the screen directly rather than going through
                // onBackPressed, so the exit animation is repeated here.
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
