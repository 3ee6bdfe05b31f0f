/*
 * Fetches evening orders and shows them in a RecyclerView, with separate empty and offline views.
 * onCreate binds the views, sets up the toolbar, reads the stored user and calls getContent.
 * getContent chooses between the offline view and a request by center id. getUploadedProducts
 * shows a progress dialog and calls APIHelper.getEveningOrder. On success it puts the returned
 * list in a new EveningOrderAdapter; on failure it shows the message and swaps the list for the
 * empty view.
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
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.EveningOrderAdapter;
import com.example.root.raincansellerapp.adapter.MarketlistAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.OrderDto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Screen that lists evening orders for the signed-in user's center. They are fetched when the
 * screen is created, and again when try again is tapped.
 */
public class EveningOrderActivity extends AppCompatActivity {
    public static String selectedType;
    private Activity mActivity;
    private App mApp;
    Dialog dialog;
    private UserDTO mUser;
    private int year;
    private int month;
    private int dayOfMonth;
    private Calendar mDateToValidate;
    String[] type = {"ACTIVE", "INACTIVE"};
    ArrayAdapter<CharSequence> TypeAdapter;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;

    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    ProductDTO productDTO;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView emptyview;
    MySubscription MySubscription;
    private EveningOrderAdapter mAdapter;
    private ListPopupWindow popupWindow;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    ArrayList<OrderDto> list;
    int userid;
    static String serverHourShow;
    static int serverYear;
    static int serverMonth;
    static int serverDay;

    String startText, endText;
    Date startDate, endDate;
    SimpleDateFormat simpleDateFormat;
    private MarketlistAdapter buildingsAdapter;

    /**
     * Unlike the entry screen, this does not call super.onBackPressed(). finish() closes the
     * screen directly, and the exit animation is applied after it.
     */
    @Override
    public void onBackPressed() {
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }


    /**
     * With a connection but no stored user, nothing happens: no request is sent and the views keep
     * their current visibility.
     */
    @OnClick(R.id.try_again)
    public void getContent() {
        // Shows the offline view when there is no connection
        if (!CommonUtils.isInternetAvailable(mActivity)) {
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        } else if (mUser != null) {
            listLayout.setVisibility(View.VISIBLE);
            // The request uses the stored user's center id.
            getUploadedProducts(mUser.getCenterid());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evening_order);

        mActivity = this;
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("Evening Order");

        // Must be read before getContent, so that the first request at start-up has a user to take
        // the center id from.
        mUser = mApp.getPreferences().getUser();

        popupWindow = new ListPopupWindow(mActivity);
        // Called before the RecyclerView is set up below; a non-null result is shown through the
        // adapter that the success callback attaches.
        getContent();

        LinearLayoutManager llm = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(llm);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // If no response has arrived yet, mAdapter is null and the list starts without an adapter.
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
    }

    private void getUploadedProducts(int id) {
        // The RecyclerView itself is shown here, while getContent makes its parent listLayout
        // visible; onFailure hides the RecyclerView again.
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils
                    .getCircularProgressDialog(mActivity,
                            R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().getEveningOrder(id, new APIHelper.OnRequestComplete() {

                @Override
                public void onFailure(final String errorMessage) {
                    // Failure leaves any earlier adapter attached but hides the RecyclerView, so
                    // old orders are not shown beside the error.
                    progressDialog.dismiss();
                    mApp.showSnackBar(lvMySubscription, errorMessage);
                    lvMySubscription.setVisibility(View.GONE);
                    emptyview.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean onSuccess(Object response) {
                    progressDialog.dismiss();
                    // A null response keeps the previous adapter, if any, and leaves the empty
                    // view hidden.
                    list = (ArrayList<OrderDto>) response;
                    if (list != null) {
                        // Each non-null list gets a new adapter. The listener passed here ignores
                        // selectBuilding calls.
                        mAdapter = new EveningOrderAdapter(mActivity, list, new EveningOrderAdapter.Listener() {
                            @Override
                            public void selectBuilding(OrderDto builing) {

                            }
                        });
                        lvMySubscription.setAdapter(mAdapter);
                    }
                    // Without a list on the first load there is no adapter yet to refresh.
                    if (mAdapter != null) mAdapter.notifyDataSetChanged();


                    return false;
                }
            });


        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen with the same exit animation as the back
            // key.
            case android.R.id.home: {
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

}
