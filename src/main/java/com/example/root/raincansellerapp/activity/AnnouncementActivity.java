/*
 * Shows the signed-in user's announcements in a vertical list, fetched from the server by the
 * user's mobile number. onCreate binds the views and reads the stored user, then calls getContent.
 * getContent either requests the list through the app's API helper or, when offline, shows the
 * no-connection panel; its try-again button reruns getContent. The request callback fills the
 * RecyclerView with a new AnnouncementAdapter, or shows the empty view when nothing comes back or
 * the call fails. The back key and the toolbar home arrow both finish the screen with the same
 * slide animation.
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
import com.example.root.raincansellerapp.adapter.AnnouncementAdapter;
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

public class AnnouncementActivity extends AppCompatActivity {

    String[] type = {"ACTIVE", "INACTIVE"};
    public static String selectedType;
    ArrayAdapter<CharSequence> TypeAdapter;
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



    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private Calendar mDateToValidate;

    private MarketlistAdapter buildingsAdapter;
    private ListPopupWindow popupWindow;
    private AnnouncementAdapter mAdapter;
    private App mApp;
    private UserDTO mUser;
    private Activity mActivity;


    private int month, year;

    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;

    Dialog dialog;

    static int serverYear;
    static int serverMonth;
    static int serverDay;
    static String serverHourShow;
    Date date1, date2;
    String text1, text2;

    MySubscription MySubscription;
    SimpleDateFormat simpleDateFormat;
    int userid;
    ProductDTO productDTO;
    private int dayOfMonth;


    ArrayList<Announcementdto> list;

    /**
     * Runs on the first load and on every try-again click. When offline it hides the whole list
     * layout so that only the panel holding the retry button is visible. With no stored user it
     * passes a null mobile, and getUploadedProducts then only resets the view visibility.
     */
    @OnClick(R.id.try_again)
    public void getContent() {
        if (CommonUtils.isInternetAvailable(mActivity)) {
            getUploadedProducts(mUser != null ? mUser.getMobile() : null);

        } else {

            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onBackPressed() {
        finish();
        // Called right after finish so that the closing transition uses the right-slide animations
        // instead of the default.
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_announcement);
        // Must be set before anything below, because getContent and the request callbacks use it
        // as their Context.
        mActivity = this;

        // Binding must follow setContentView so the layout's views exist; it also wires the
        // try-again click to getContent.
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbarTitle.setText("Announcements");

        // Read before getContent, since a null user means no request is ever made.
        mUser = mApp.getPreferences().getUser();



        popupWindow = new ListPopupWindow(mActivity);

        getContent();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(mLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // This sets whatever adapter exists at this moment; the success callback later installs a
        // fresh AnnouncementAdapter when data arrives.
        lvMySubscription.setAdapter(mAdapter);

        productDTO=new ProductDTO();

    }

    /**
     * Resets to the list state before each request so that an earlier empty or offline view does
     * not linger after a retry.
     */
    private void getUploadedProducts(String mobile) {
        listLayout.setVisibility(View.VISIBLE);
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);

        if (mUser != null) {


            // The dialog stays up until one of the two callbacks dismisses it.
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity,
                    R.string.progress_loading, false);
            progressDialog.show();

            mApp.getAPIHelper().getAnnouncement(mobile,
                    new APIHelper.OnRequestComplete() {

                        @Override
                        public boolean onSuccess(Object result) {
                            progressDialog.dismiss();
                            // This unchecked cast assumes the helper delivers an ArrayList of
                            // Announcementdto; any other result type throws ClassCastException
                            // here.
                            list = (ArrayList<Announcementdto>) result;

                            // Both a null result and a zero-length list count as empty and swap
                            // the list for the empty view.
                            if (list == null || list.size() == 0) {
                                lvMySubscription.setVisibility(View.GONE);
                                emptyview.setVisibility(View.VISIBLE);

                            } else {
                                // Each successful load builds a new adapter around the fresh list,
                                // replacing any adapter from a previous load.
                                mAdapter = new AnnouncementAdapter(mActivity,
                                        list, new AnnouncementAdapter.Listener() {
                                    @Override
                                    public void selectfourty(Announcementdto purchaseitem) {
                                    }

                                    @Override
                                    public void selectthirty(Announcementdto purchaseitem) {
                                    }

                                    @Override
                                    public void selecttwenty(Announcementdto purchaseitem) {
                                    }

                                    @Override
                                    public void selectten(Announcementdto purchaseitem) {
                                    }
                                });

                                lvMySubscription.setAdapter(mAdapter);

                            }
                            // After an empty result this refreshes the adapter from an earlier
                            // load, if there was one, even though its list is hidden.
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }

                            return false;
                        }


                        @Override
                        public void onFailure(String errorMessage) {
                            progressDialog.dismiss();
                            // The error text appears as a snackbar anchored to the list, and the
                            // empty view replaces the list, just as for an empty result.
                            mApp.showSnackBar(lvMySubscription, errorMessage);
                            lvMySubscription.setVisibility(View.GONE);
                            emptyview.setVisibility(View.VISIBLE);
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

            // The home arrow enabled in onCreate arrives with this id and is handled exactly like
            // the back key; other items go to the superclass.
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
