/*
 * Shows the signed-in user's recent name/mobile change log for nonmilk distribution in a list, and
 * lets the user revert a single entry. getContent is the entry point: when online it calls
 * GetDetails, which fetches the log and builds a new ChangeAdapter. When the user confirms a
 * revert from a row, Submitdataproducts sends it, and once the success dialog's OK is tapped
 * GetDetails runs again to reload the list. The slot id and slot name received in the launching
 * intent are kept so that back and up navigation can pass them back to
 * NonmilkSocietyAssignActivity.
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
import com.example.root.raincansellerapp.adapter.ChangeAdapter;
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

public class NonmilkDistributornamechangeActivity extends AppCompatActivity {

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
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Application object; it supplies the stored user, the API helper and the snackbar helper used
     * throughout.
     */
    private App mApp;
    String Mobile ;
    private Activity mActivity;
    private UserDTO mUser;
    private ChangeAdapter mAdapter ;

    /**
     * Read from the "slotid" and "slots" intent extras in onCreate and sent back unchanged under
     * the same keys when leaving.
     */
    String slot_id,slotname ;

    MySubscription MySubscription;
    public static String selectedType;
    ArrayAdapter<CharSequence> TypeAdapter;

    private int dayOfMonth;
    static String serverHourShow;
    static int serverYear, serverMonth, serverDay;
    private int year, month;
    private String mParamStartDate = "";
    private String mParamEndDate = "";

    ArrayList<RecentDto> list;;
    ProductDTO productDTO;
    Dialog dialog ;
    private Calendar mDateToValidate;
    private GregorianCalendar mFromDate, mToDate;
    private Date mDateFromDate = null, mDateToDate = null;
    Date endDate, startDate;
    String endDateText, startDateText;
    SimpleDateFormat simpleDateFormat;

    Updatedto updatedto;
    private ListPopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nonmilk_distributornamechange);
        mActivity = this;
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("Nonmilk name/mobile change log");

        // The stored user may be null; GetDetails then shows the list layout but sends no request.
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        Intent intent = getIntent();
        // These extras are only carried through to the previous screen, so a missing extra arrives
        // there as null.
        slot_id = intent.getStringExtra("slotid");
        slotname = intent.getStringExtra("slots");

        // Starts the load; the list gets a usable adapter only when a fetch succeeds, because
        // mAdapter is replaced inside GetDetails' success callback.
        getContent();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(layoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
        getContent();
        updatedto = new Updatedto();
    }

    /**
     * load the recent name/mobile change log
     */
    private void GetDetails() {
        // The list layout is shown and the no-internet and empty views are hidden before the
        // request, so a retry from the no-internet screen brings the list back.
        listLayout.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        emptyview.setVisibility(View.GONE);
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();

            // The log is requested by user id; the callback either dismisses the progress dialog
            // and shows the empty view with the error message, or fills the list.
            mApp.getAPIHelper().NonmilkRecentChange(mUser.getId(), new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String msg) {
                    progressDialog.dismiss();
                    emptyview.setVisibility(View.VISIBLE);
                    mApp.showSnackBar(parentView, msg);
                }

                @Override
                public boolean onSuccess(Object object) {
                    progressDialog.dismiss();

                    // The result is cast without checking its element type, and a null result
                    // leaves the current list and adapter unchanged.
                    list = (ArrayList<RecentDto>) object;
                    if (list != null) {
                        // A new adapter is created on every successful load and replaces the old
                        // one on the RecyclerView.
                        mAdapter = new ChangeAdapter(mActivity, list, new ChangeAdapter.Listener() {
                            @Override
                            public void onAddButton(RecentDto distributorDto) {

                            }

                            @Override
                            public void onNameText(RecentDto distributorDto) {


                            }

                            @Override
                            public void onMobileText(RecentDto distributorDto) {

                            }

                            @Override
                            public void onchangeText(final RecentDto DistributorDto) {

                                DistributorDto.setUserid(mUser.getId());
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
                                                // The revert is sent only from the confirm button;
                                                // cancel just closes the dialog.
                                                Submitdataproducts(DistributorDto);
                                            }
                                        })
                                        .show();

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

    private void Submitdataproducts(RecentDto DistributorDto) {
        // Connectivity is checked before sending; when offline only a snackbar is shown and
        // nothing is sent.
        if (CommonUtils.isInternetAvailable(mActivity)) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            // Sends the chosen entry to be reverted; on failure the progress dialog is dismissed
            // and the message shown, and the list is left as it was.
            mApp.getAPIHelper().updatRevertname1(DistributorDto, new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String msg) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(parentView, msg);
                }

                @Override
                public boolean onSuccess(Object object) {
                    progressDialog.dismiss();
                    final Dialog dialog = new Dialog(mActivity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_ok);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The success dialog cannot be cancelled, so the list is only reloaded through
                    // its OK button.
                    dialog.setCancelable(false);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                    dialog.show();
                    TextView title_textview = (TextView) dialog.findViewById(R.id.title_textview);
                    Button buttonOk = (Button) dialog.findViewById(R.id.ok_button);

                    title_textview.setText("Data Updated");

                    buttonOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Reloads the log after the revert so the list reflects the server's
                            // current data.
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

    /**
     * initialize contents
     */
    @OnClick(R.id.try_again)
    public void getContent() {
        if (CommonUtils.isInternetAvailable(mActivity)) {
            GetDetails();
        } else {
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, NonmilkSocietyAssignActivity is started again with the
        // same slot extras and this screen is finished.
        super.onBackPressed();
        Intent intent= new Intent(NonmilkDistributornamechangeActivity.this,NonmilkSocietyAssignActivity.class);
        intent.putExtra("slotid",slot_id);
        intent.putExtra("slots",slotname);
        startActivity(intent);
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
        finish();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up arrow repeats the back navigation, and returning true marks the
            // item as handled.
            case android.R.id.home:
                Intent intent= new Intent(NonmilkDistributornamechangeActivity.this,NonmilkSocietyAssignActivity.class);
                intent.putExtra("slotid",slot_id);
                intent.putExtra("slots",slotname);
                startActivity(intent);
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
