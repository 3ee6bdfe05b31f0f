/*
 * Shows the morning orders for the stored user's center in a list. onCreate binds the views, reads
 * the user from preferences and calls getContent. getContent checks connectivity and either shows
 * the offline view or asks APIHelper for the orders by center id. On success the callback installs
 * a fresh MorningOrderAdapter on the list; on failure the list is swapped for the empty view, and
 * the try-again button reruns getContent. The back key and the toolbar's up arrow both finish the
 * screen with the same slide animation.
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
import android.util.Log;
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
import com.example.root.raincansellerapp.adapter.MarketlistAdapter;
import com.example.root.raincansellerapp.adapter.MorningOrderAdapter;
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

public class MorningOrderActivity extends AppCompatActivity {
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    private Activity mActivity;
    private MorningOrderAdapter mAdapter;
    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;
    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Holds the orders from the most recent successful fetch; each success replaces it rather than
     * merging into it.
     */
    ArrayList<OrderDto> list;
    private int year;
    private int month;
    private int dayOfMonth;
    Dialog dialog;
    int userid;
    static String serverHourShow;
    static int serverYear, serverMonth, serverDay;
    SimpleDateFormat simpleDateFormat;
    Date d1;
    Date d2;
    MySubscription MySubscription;
    private MarketlistAdapter buildingsAdapter;
    private App mApp;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    /**
     * Read from stored preferences in onCreate; while it is null, getContent fetches nothing.
     */
    private UserDTO mUser;
    private Calendar mDateToValidate;
    private ListPopupWindow popupWindow;
    String[] type = {"ACTIVE", "INACTIVE"};
    public static String selectedType;
    ArrayAdapter<CharSequence> TypeAdapter;
    String a, b;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    ProductDTO productDTO;

    /**
     * Resets visibility to the list before each request, so a retry hides an earlier empty or
     * offline view; the progress dialog is dismissed in both callbacks.
     */
    private void getUploadedProducts(int centerid) {
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().getMorningOrder(centerid, new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String message) {
                    progressDialog.dismiss();
                    // The error text from APIHelper is shown in a snackbar anchored to the list,
                    // and the empty view takes the list's place.
                    mApp.showSnackBar(lvMySubscription, message);
                    lvMySubscription.setVisibility(View.GONE);
                    emptyview.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean onSuccess(Object response) {
                    progressDialog.dismiss();
                    // The response is cast unchecked to a list of OrderDto, so APIHelper must
                    // deliver that type for getMorningOrder. A new adapter is built on every
                    // success, and its selectBuilding listener is empty.
                    list = (ArrayList<OrderDto>) response;
                    if (list != null) {
                        mAdapter = new MorningOrderAdapter(mActivity, list, new MorningOrderAdapter.Listener() {
                            @Override
                            public void selectBuilding(OrderDto orderdto) {

                            }
                        });

                        lvMySubscription.setAdapter(mAdapter);
                    }
                    mAdapter.notifyDataSetChanged();
                    return false;
                }
            });
        }
    }

    /**
     * Also bound to the try_again button through MorningOrderActivity_ViewBinding.
     * getUploadedProducts is what hides the offline view again, and it runs only when a user is
     * stored.
     */
    @OnClick(R.id.try_again)
    public void getContent() {
        // When online, the list layout is shown and the orders are fetched. When offline, the
        // whole list layout is replaced by the no-internet view.
        if (CommonUtils.isInternetAvailable(mActivity)) {
            listLayout.setVisibility(View.VISIBLE);
            if (mUser != null) {
                getUploadedProducts(mUser.getCenterid());
                Log.d("centerid", mUser.getCenterid() + "");
            }
        } else {
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super; finishing directly and then overriding the pending transition
        // slides the screen out with right_in/right_out, matching the up-arrow path.
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morning_order);

        mActivity = this;
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view; every @BindView field is null before this line.
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        // The built-in title is hidden so that only the custom toolbarTitle text shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("Morning Order");
        // mUser must be read before getContent, which skips the fetch when it is null.
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        getContent();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(mLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter is assigned only in the fetch's success callback, so here it may still be null;
        // that callback sets the adapter on the list itself.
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
            // android.R.id.home is the up arrow enabled in onCreate; it leaves the screen the same
            // way as the back key.
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
