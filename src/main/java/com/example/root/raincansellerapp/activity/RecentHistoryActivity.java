/*
 * Shows the current user's recent assignment history from the server and lets an entry be
 * reverted. onCreate and the retry button both go through getContent, which calls GetDetails when
 * online and shows the no-internet view when offline. GetDetails fetches the rows and attaches a
 * fresh RecentHistoryAdapter whose revert callback asks for confirmation and then calls
 * Submitdataproducts. After a revert succeeds, an OK dialog reloads the list through GetDetails.
 * Both back and the toolbar up arrow open DistributorActivity and close this screen.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.RecentHistoryAdapter;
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

public class RecentHistoryActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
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
    private Activity mActivity;
    private App mApp;
    private UserDTO mUser;
    private ListPopupWindow popupWindow;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private Calendar mDateToValidate;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;

    Date d1, d2;

    ProductDTO productDTO;
    Updatedto updatedto;


    Dialog dialog;

    SimpleDateFormat simpleDateFormat;
    static int serverDay, serverMonth, serverYear;
    static String serverHourShow;


    public static String selectedType;
    ArrayAdapter<CharSequence> TypeAdapter;

    MySubscription MySubscription;

    /**
     * Replaced on every load that returns rows; null until the first such load.
     */
    private RecentHistoryAdapter mAdapter;
    /**
     * Holds the rows from the most recent successful history request.
     */
    ArrayList<RecentDto> list;

    String b, a;
    private int year;
    private int month;
    private int dayOfMonth;
    String Mobile;

    /**
     * Bound to the retry button and also called from onCreate, so the first load and a retry take
     * the same connectivity check.
     */
    @OnClick(R.id.retry)
    public void getContent() {


        if (CommonUtils.isInternetAvailable(mActivity)) {
            GetDetails();
        } else {
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Beyond the default back handling, DistributorActivity is started explicitly, so back always
     * leads there whatever screen opened this one.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, DistributorActivity.class);
        startActivity(intent);
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_history);
        mActivity = this;
        ButterKnife.bind(mActivity);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("milk Society Assign Log");
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        getContent();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(mLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter has no value yet here; GetDetails sets the adapter once rows arrive.
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
        updatedto = new Updatedto();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                Intent intent = new Intent(this, DistributorActivity.class);
                startActivity(intent);
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);

    }


    /**
     * Resets the screen to the list state before loading; when there is no stored user, no request
     * is made and the list area stays visible with the empty view hidden.
     */
    private void GetDetails() {
        listLayout.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        emptyview.setVisibility(View.GONE);
        if (mUser != null) {

            // The progress dialog cannot be cancelled, and both callbacks dismiss it before doing
            // anything else.
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            // History is requested by the logged-in user's id.
            mApp.getAPIHelper().RecentHistory(mUser.getId(), new APIHelper.OnRequestComplete() {

                @Override
                public void onFailure(String msg) {


                    progressDialog.dismiss();
                    // On failure the empty view is shown along with the server or network message
                    // in a snackbar.
                    emptyview.setVisibility(View.VISIBLE);
                    mApp.showSnackBar(parentView, msg);
                }

                @Override
                public boolean onSuccess(Object responseObject) {

                    progressDialog.dismiss();
                    // This unchecked cast relies on the helper passing an ArrayList of RecentDto;
                    // any other type throws ClassCastException here.
                    list = (ArrayList<RecentDto>) responseObject;

                    // With no rows, the previous adapter is detached so earlier rows disappear,
                    // and the empty view is shown.
                    if (list == null || list.size() == 0) {
                        if (mAdapter != null) {
                            lvMySubscription.setAdapter(null);
                        }
                        emptyview.setVisibility(View.VISIBLE);
                    } else {

                        // A new adapter is built for each load; of its callbacks only
                        // onRevertClick does anything.
                        mAdapter = new RecentHistoryAdapter(mActivity, list, new RecentHistoryAdapter.Listener() {

                            @Override
                            public void onAddButton(RecentDto DistributorDto) {

                            }

                            @Override
                            public void onRevertClick(final RecentDto DistributorDto) {

                                // The current user's id is written onto the row's object so the
                                // revert request carries it.
                                DistributorDto.setUserid(mUser.getId());

                                // Cancel only closes the dialog; Confirm closes it and then sends
                                // the revert for this row.
                                new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText("Are You Sure?")
                                        .setContentText("Do you  want to confirm Revert?")
                                        .setConfirmText("Confirm")
                                        .setCancelText("Cancel")
                                        .showCancelButton(true)
                                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {

                                                sDialog.cancel();
                                                sDialog.dismiss();
                                            }
                                        })
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {

                                                sDialog.cancel();
                                                sDialog.dismiss();
                                                Submitdataproducts(DistributorDto);
                                            }
                                        })
                                        .show();
                            }

                            @Override
                            public void onNameText(RecentDto DistributorDto) {


                            }


                            @Override
                            public void onMobileText(RecentDto DistributorDto) {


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
     * Connectivity is checked again here because the revert can be chosen long after the list was
     * loaded; when offline, only a snackbar is shown and nothing is sent.
     */
    private void Submitdataproducts(RecentDto DistributorDto) {

        if (CommonUtils.isInternetAvailable(mActivity)) {

            // This progress dialog cannot be cancelled and is dismissed in both callbacks.
            final Dialog dialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            dialog.show();
            mApp.getAPIHelper().updatRevert1(DistributorDto, new APIHelper.OnRequestComplete() {

                @Override
                public void onFailure(String msg) {

                    dialog.dismiss();
                    mApp.showSnackBar(parentView, msg);
                }

                @Override
                public boolean onSuccess(Object responseObject) {

                    dialog.dismiss();

                    // This new local shadows the progress dialog, so from here on the OK handler's
                    // dismiss closes this result dialog.
                    Dialog dialog = new Dialog(mActivity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_ok);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    // Not cancelable, so only the OK button closes it and triggers the reload.
                    dialog.setCancelable(false);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                    dialog.show();

                    TextView tvTitle = (TextView) dialog.findViewById(R.id.title_textview);
                    Button btnOk = (Button) dialog.findViewById(R.id.ok_button);
                    tvTitle.setText("Data Updated");

                    btnOk.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();

                            // Reloads the list to show the reverted state; unlike getContent this
                            // does not check connectivity first.
                            GetDetails();


                        }
                    });

                    return false;
                }
            });
        } else {
            mApp.showSnackBar(parentView, "No Internet Connection please try again");
        }
    }
}
