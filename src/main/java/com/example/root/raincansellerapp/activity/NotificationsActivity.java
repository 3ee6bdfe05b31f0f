/*
 * Shows the delivery announcements for the logged-in user in a list. onCreate binds the views,
 * reads the user from preferences and calls getContent, which checks connectivity and shows either
 * the no-internet panel or the result of getUploadedProducts. getUploadedProducts asks APIHelper
 * for the announcements and, in its callbacks, fills the RecyclerView through a
 * DeliveryNotificationAdapter or switches to the empty view. The try-again button runs getContent
 * again, and both back and the up arrow close the screen with a slide animation.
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
import com.example.root.raincansellerapp.adapter.DeliveryNotificationAdapter;
import com.example.root.raincansellerapp.adapter.MarketlistAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.Announcementdto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class NotificationsActivity extends AppCompatActivity {
    MySubscription MySubscription;

    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;
    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;
    ArrayAdapter<CharSequence> TypeAdapter;
    Date firstDate, secondDate;
    int userid;
    SimpleDateFormat simpleDateFormat;

    static int serverMonth, serverYear, serverDay;
    static String serverHourShow;


    private DeliveryNotificationAdapter mAdapter;
    private MarketlistAdapter buildingsAdapter;
    String startDate, endDate;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;

    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView emptyview;
    private GregorianCalendar mFromDate, mToDate;
    private int year, month, dayOfMonth;
    private Activity mActivity;
    private App mApp;
    private UserDTO mUser;
    Dialog dialog;
    private ListPopupWindow popupWindow;
    private Calendar mDateToValidate;
    private String mParamStartDate = "", mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    ProductDTO productDTO;
    public static String selectedType;
    ArrayList<Announcementdto> list;

    String type[] = {"ACTIVE", "INACTIVE"};

    /**
     * Visibility is first reset to the list state, so an earlier no-internet or empty state is
     * cleared before new results arrive. If mUser is null, no request is made and the list stays
     * visible but empty.
     */
    private void getUploadedProducts(int uid) {
        listLayout.setVisibility(View.VISIBLE);
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            // The dialog is dismissed in both onFailure and onSuccess, so every completed request
            // removes it.
            progressDialog.show();
            mApp.getAPIHelper().getAnnouncementDelivery(uid, new APIHelper.OnRequestComplete() {

            @Override
            public void onFailure(String error) {

                progressDialog.dismiss();

                // The error text is shown in a snackbar anchored to the list, and the list is then
                // swapped for the empty view.
                mApp.showSnackBar(lvMySubscription, error);
                lvMySubscription.setVisibility(View.GONE);
                emptyview.setVisibility(View.VISIBLE);

            }

            @Override
            public boolean onSuccess(Object obj) {

                progressDialog.dismiss();
                // This unchecked cast assumes the helper delivers an ArrayList of Announcementdto;
                // any other type throws ClassCastException here.
                list = (ArrayList<Announcementdto>) obj;
                if (list == null || list.size() == 0) {
                    lvMySubscription.setVisibility(View.GONE);
                    emptyview.setVisibility(View.VISIBLE);
                } else {
                    // Each non-empty response builds a new adapter that replaces the previous one,
                    // rather than updating the old list.
                    mAdapter = new DeliveryNotificationAdapter(mActivity, list);
                    lvMySubscription.setAdapter(mAdapter);
                }
                // No adapter exists yet when the first response is empty
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }

                return false;
                }
            });
        }

    }

    @OnClick(R.id.try_again)
    public void getContent() {
        if (CommonUtils.isInternetAvailable(mActivity)) {
            // A null user passes 0, but getUploadedProducts then skips the request anyway because
            // it checks mUser itself.
            getUploadedProducts(mUser != null ? mUser.getId() : 0);
        } else {
            // The whole list layout is hidden here; a later successful retry makes it visible
            // again through getUploadedProducts.
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onBackPressed() {
        finish();
        // The transition override comes right after finish, so the slide animation applies to this
        // screen closing.
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }


    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notification);

        mActivity = this;

        // Binding must follow setContentView so the required views exist; otherwise the lookups
        // throw.
        ButterKnife.bind(this);

        mApp = (App) mActivity.getApplication();

        setSupportActionBar(toolbar);

        // The action bar is non-null after setSupportActionBar. Its own title is hidden because
        // toolbarTitle shows the text instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbarTitle.setText("Notifications");

        // mUser has to be loaded before getContent runs, because getUploadedProducts does nothing
        // when mUser is null.
        mUser = mApp.getPreferences().getUser();

        popupWindow = new ListPopupWindow(mActivity);

        getContent();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);

        lvMySubscription.setLayoutManager(layoutManager);

        lvMySubscription.setItemAnimator(new DefaultItemAnimator());

        // mAdapter is still null here unless the success callback has already run; the callback
        // sets its own adapter either way.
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

            // This is the up arrow enabled in onCreate. Handling it returns true, and any other
            // item is passed to the superclass.
            case android.R.id.home:

                finish();

                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);

                break;

            default:

                return super.onOptionsItemSelected(item);
        }
        return true;
    }

}
