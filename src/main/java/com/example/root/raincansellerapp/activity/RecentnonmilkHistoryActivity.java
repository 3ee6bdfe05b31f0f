/*
 * Shows the signed-in user's recent non-milk log in a list fetched from the server. onCreate binds
 * the views, reads the stored user and calls getContent. getContent either shows an offline panel
 * or calls GetDetails, and the try-again button reruns getContent. GetDetails asks the API helper
 * for this user's non-milk history. On success it installs a new adapter over the returned list;
 * on failure it shows the empty view and a snackbar. Back and the toolbar home arrow both open
 * NonmilkDataActivity with a slide transition and finish this screen.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import com.example.root.raincansellerapp.adapter.NonRecentHistoryAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.RecentDto;
import com.example.root.raincansellerapp.dto.Updatedto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class RecentnonmilkHistoryActivity extends AppCompatActivity {

    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    MySubscription MySubscription;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    ArrayAdapter<CharSequence> TypeAdapter;
    private Activity mActivity;
    /**
     * Read once in onCreate from the app's stored preferences. When it is null, GetDetails makes
     * no request and the list stays empty.
     */
    private UserDTO mUser;
    private App mApp;

    static int serverYear;
    static int serverMonth;
    static int serverDay;
    static String serverHourShow;

    String a;
    String b;

    Date d1;
    Date d2;
    private Calendar mDateToValidate;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private ListPopupWindow popupWindow;
    private int year, month, dayOfMonth;
    Updatedto updatedto;
    public static String selectedType;
    SimpleDateFormat simpleDateFormat;
    ProductDTO productDTO;
    String Mobile;
    private NonRecentHistoryAdapter mAdapter;
    Dialog dialog;
    /**
     * Holds the list from the latest successful request and is replaced on each reload.
     */
    ArrayList<RecentDto> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recentnonmilk_history);
        mActivity = this;
        // Must follow setContentView so that the bound ids exist. The annotated fields are null
        // before this call.
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("NonMilk area Recent Log");
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        // Runs before the RecyclerView has a layout manager. Rows appear only once the success
        // callback installs its adapter.
        getContent();


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(mLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter is still null here unless the success callback has already run. The list
        // therefore starts without rows until that callback sets its own adapter.
        lvMySubscription.setAdapter(mAdapter);

        productDTO = new ProductDTO();



        updatedto = new Updatedto();

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The try-again button also reaches this through the binding, so a retry repeats the same
     * connectivity check and fetch.
     */
    @OnClick(R.id.try_again)
    public void getContent() {
        if (CommonUtils.isInternetAvailable(mActivity)) {
            GetDetails();
        } else {
            // With no connection, no request is made. The list stays hidden and the offline panel
            // stays shown until a retry finds a connection.
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    private void GetDetails() {
        // Visibility is reset first, so after a retry the offline panel and any earlier empty view
        // are hidden before the new result arrives.
        listLayout.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        emptyview.setVisibility(View.GONE);
        if (mUser != null) {
            // Dismissed in both onFailure and onSuccess, so every completed request closes it.
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().nonmilkRecentHistory(mUser.getId(), new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String errorMsg) {
                    progressDialog.dismiss();
                    emptyview.setVisibility(View.VISIBLE);
                    mApp.showSnackBar(parentView, errorMsg);
                }

                @Override
                public boolean onSuccess(Object data) {
                    progressDialog.dismiss();
                    // Unchecked cast. The helper passes the response as Object, so a list of
                    // another element type would fail only when the adapter reads its items.
                    list = (ArrayList<RecentDto>) data;
                    // A null result keeps the previous adapter and, unlike a failure, leaves the
                    // empty view hidden. An empty list still gets a new adapter.
                    if (list != null) {
                        // All three row callbacks are empty, so on this screen taps on a row's add
                        // button, name or mobile do nothing.
                        mAdapter = new NonRecentHistoryAdapter(mActivity, list,new NonRecentHistoryAdapter.Listener() {
                            @Override
                            public void onAddButton(RecentDto recentDto) {

                            }

                            @Override
                            public void onNameText(RecentDto recentDto) {

                            }

                            @Override
                            public void onMobileText(RecentDto recentDto) {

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


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity. NonmilkDataActivity is then started
        // explicitly, so back leads there however this screen was reached.
        super.onBackPressed();
        startActivity(new Intent(this, NonmilkDataActivity.class));
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
        finish();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate follows the same path as back, but without calling
            // super.
            case android.R.id.home:
                startActivity(new Intent(this, NonmilkDataActivity.class));
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
