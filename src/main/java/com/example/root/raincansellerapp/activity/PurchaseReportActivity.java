/*
 * Shows the signed-in seller's purchase report in a vertical list. onCreate inflates the layout,
 * binds views through ButterKnife, sets up the toolbar, reads the stored user and calls
 * getContent, which also backs the try-again button. getContent picks between the list and the
 * offline view, and getUploadedProducts fetches the records asynchronously and installs a fresh
 * PurchaseReportAdapter when they arrive. The back button and the toolbar home arrow both close
 * the screen with the same right-slide animation.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.example.root.raincansellerapp.adapter.PurchaseReportAdapter;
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

public class PurchaseReportActivity extends AppCompatActivity {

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

    private Activity mActivity;
    private UserDTO mUser;
    private App mApp;
    private ListPopupWindow popupWindow;
    private  int year,month,dayOfMonth;
    private Calendar mDateToValidate;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private  String mParamStartDate = "";
    private  String mParamEndDate = "";
    private PurchaseReportAdapter mAdapter;
    ArrayAdapter<CharSequence> TypeAdapter;
    Date fromDate ,toDate;
    SimpleDateFormat simpleDateFormat;
    Dialog dialog;
    MySubscription MySubscription;
    ProductDTO productDTO;
    String startDate ;
    String endDate ;
    private Date mDateFromDate = null,mDateToDate=null;
    public static String selectedType;
    static int serverYear,serverMonth,serverDay;
    static String serverHourShow;
    ArrayList<AddProductdto> list;
    @Override
    @Nullable
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_report);
        mActivity = PurchaseReportActivity.this;
        // Binding must come after setContentView, because it looks the annotated views up in the
        // inflated layout, and before any use of toolbar, toolbarTitle or the list.
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("All Purchase Record");
        // getContent needs this user, and getUploadedProducts skips the request entirely when it
        // is null.
        mUser =  mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        // The request starts before the list's layout manager is set; this is harmless because the
        // success callback attaches its own adapter to the list.
        getContent();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(mLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter is assigned only in the request's onSuccess, which sets the adapter on the list
        // itself, so the records show whether the callback runs before or after this line.
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();


    }

    /**
     * Try again button on internet error layout
     */
    @OnClick(R.id.try_again)
    public void getContent() {
        if (CommonUtils.isInternetAvailable(mActivity)) {
            getUploadedProducts();
        } else {
            // With no connection, only the offline view stays visible and no request is made.
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }

    }
    private void getUploadedProducts() {
        // Reverses the offline state, so a successful retry switches back from the no-connection
        // view to the list.
        listLayout.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        if (mUser != null) {

            // The dialog is not cancelable, so it stays up until one of the two callbacks
            // dismisses it.
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().getPurchaseReport(mUser.getId(), new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String message) {
                    progressDialog.dismiss();

                    // On failure, the list keeps whatever adapter it already had, and the error
                    // text appears in a snackbar on the root view.
                    mApp.showSnackBar(parentView, message);
                }

                @Override
                public boolean onSuccess(Object result) {
                    progressDialog.dismiss();
                    // The result is cast unchecked, so anything other than a list of AddProductdto
                    // fails later, when the adapter reads its items.
                    list  = (ArrayList<AddProductdto>) result;
                    // A null result leaves the previously shown list untouched.
                    if (list != null){
                        mAdapter = new PurchaseReportAdapter (mActivity, list);
                        lvMySubscription.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                    return false;
                }
            });

        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calling this right after super, which finishes the activity, makes the right-slide
        // animation replace the default exit transition.
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow acts like back, and returning true marks the item as handled.
        if (id == android.R.id.home){
            this.finish();
            mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
