/*
 * Shows the logged-in user's recent name and mobile changes as a list loaded from the server, and
 * lets the user revert one entry. onCreate reads the stored user and calls getContent, which
 * checks connectivity and then either loads the list in GetDetails or shows the no-internet view.
 * Each load builds a new ChangeAdapter whose onchangeText callback asks for confirmation and then
 * passes the row to Submitdataproducts. A successful revert shows an OK dialog whose button runs
 * GetDetails again. Both the system back key and the toolbar up arrow open DistributorActivity and
 * finish this screen.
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

public class DistributornamechangeActivity extends AppCompatActivity {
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
    private ListPopupWindow popupWindow;
    ArrayList<RecentDto> list;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private int year;
    private int month;
    private int dayOfMonth;
    private Calendar mDateToValidate;
    ProductDTO productDTO;
    Updatedto updatedto;
    MySubscription MySubscription;
    Dialog dialog;
    private Activity mActivity;
    private App mApp;
    ArrayAdapter<CharSequence> TypeAdapter;
    String mStartText, mEndText;
    Date mStartDate, mEndDate;
    private String mParamStartDate = "", mParamEndDate = "";

    private Date mDateFromDate = null, mDateToDate = null;
    /**
     * Read from preferences in onCreate; GetDetails sends its id and does nothing at all while it
     * is null.
     */
    private UserDTO mUser;
    /**
     * Holds whatever adapter the latest successful load created; each load replaces it rather than
     * updating the old one.
     */
    private ChangeAdapter mAdapter;
    String Mobile;
    SimpleDateFormat simpleDateFormat;
    static int serverYear, serverMonth, serverDay;
    static String serverHourShow;
    public static String selectedType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributornamechange);
        mActivity = this;
        // Must come after setContentView because the binding looks views up in the inflated
        // layout; it also wires the try_again button to getContent.
        ButterKnife.bind(mActivity);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("milk Name/mobile Changes log");
        // Loaded before getContent runs, because GetDetails depends on the user being present.
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        // The adapter is attached at 109 using whatever mAdapter holds then; GetDetails also
        // attaches its own new adapter directly when data arrives.
        getContent();
        LinearLayoutManager mLinearLayout = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(mLinearLayout);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
        updatedto = new Updatedto();

    }

    private void GetDetails() {
        // Visibility is reset on every load so that a retry from the no-internet view brings the
        // list layout back and hides a leftover empty view.
        listLayout.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        emptyview.setVisibility(View.GONE);
        if (mUser != null) {
            // Dismissed in both the success and the failure callback, so the screen is unblocked
            // whatever the outcome.
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().RecentChange(mUser.getId(), new APIHelper.OnRequestComplete() {
                @Override
                public boolean onSuccess(Object object) {
                    progressDialog.dismiss();
                    // The success object is treated as a list of RecentDto; a null result leaves
                    // the previous adapter and rows on screen.
                    list = (ArrayList<RecentDto>) object;
                    if (list != null) {
                        mAdapter = new ChangeAdapter(mActivity, list, new ChangeAdapter.Listener() {
                            @Override
                            public void onMobileText(RecentDto DistributorDto) {

                            }

                            @Override
                            public void onAddButton(RecentDto DistributorDto) {

                            }

                            @Override
                            public void onNameText(RecentDto DistributorDto) {
                            }

                            @Override
                            public void onchangeText(final RecentDto DistributorDto) {
                                // Stamps the current user's id on the row so the revert request
                                // carries both the change and who made it.
                                DistributorDto.setUserid(mUser.getId());
                                SweetAlertDialog sweetAlertDialog;
                                sweetAlertDialog = new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE);
                                sweetAlertDialog.setTitleText("Are You Sure?");
                                sweetAlertDialog.setContentText("Do you  want to confirm Revert?");
                                sweetAlertDialog.setConfirmText("Confirm");
                                sweetAlertDialog.setCancelText("Cancel");
                                sweetAlertDialog.showCancelButton(true);
                                sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.cancel();
                                        sweetAlertDialog.dismiss();
                                    }
                                });
                                // Only the Confirm button sends the request; Cancel just closes
                                // the dialog and leaves the row unchanged.
                                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        // The dialog is closed before the network call so the
                                        // progress dialog in Submitdataproducts is not hidden
                                        // behind it.
                                        sweetAlertDialog.cancel();
                                        sweetAlertDialog.dismiss();
                                        Submitdataproducts(DistributorDto);
                                    }
                                });

                                sweetAlertDialog.show();
                            }
                        });
                        // setAdapter is needed because a brand new adapter instance was created;
                        // without it the view would keep showing the old rows.
                        lvMySubscription.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                    return false;
                }

                @Override
                public void onFailure(String errorMessage) {
                    progressDialog.dismiss();
                    // On failure the list layout stays visible, the empty view is shown over it,
                    // and the server's message appears in a snackbar.
                    emptyview.setVisibility(View.VISIBLE);
                    mApp.showSnackBar(parentView, errorMessage);
                }
            });
        }
    }

    private void Submitdataproducts(final RecentDto DistributorDto) {
        // Without connectivity nothing is sent and only a snackbar is shown, so the user must
        // confirm again to retry.
        if (CommonUtils.isInternetAvailable(mActivity)) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().updatRevertname1(DistributorDto, new APIHelper.OnRequestComplete() {
                @Override
                public boolean onSuccess(Object object) {
                    progressDialog.dismiss();
                    // This local dialog hides the dialog field, which this method never touches.
                    final Dialog dialog = new Dialog(mActivity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_ok);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Not cancelable, so the OK button is the only way out, and it always reloads
                    // the list to show the server's state after the revert.
                    dialog.setCancelable(false);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                    dialog.show();
                    TextView txtContent = (TextView) dialog.findViewById(R.id.title_textview);
                    Button btnYes = (Button) dialog.findViewById(R.id.ok_button);
                    // The message is fixed text; the response object is not read.
                    txtContent.setText("Data Updated");
                    btnYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            GetDetails();
                        }
                    });
                    return false;
                }

                @Override
                public void onFailure(String errorMessage) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(parentView, errorMessage);
                }
            });
        } else {
            mApp.showSnackBar(parentView, "No Internet Connection please try again");
        }
    }

    /**
     * Runs both from onCreate and from the try_again button bound by ButterKnife, so a retry
     * repeats the full connectivity check before loading.
     */
    @OnClick(R.id.try_again)
    public void getContent() {
        boolean isInternetAvail = CommonUtils.isInternetAvailable(mActivity);
        if (isInternetAvail) {
            GetDetails();
        } else {
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, DistributorActivity is started explicitly with a slide
        // animation and this activity is finished.
        startActivity(new Intent(DistributornamechangeActivity.this, DistributorActivity.class));
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated here, so only the toolbar's home button reaches
        // onOptionsItemSelected.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The up arrow does the same navigation as onBackPressed: open DistributorActivity,
            // slide, finish.
            case android.R.id.home:
                startActivity(new Intent(DistributornamechangeActivity.this, DistributorActivity.class));
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                finish();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        // Returning true marks the home press as handled so the superclass does not process it
        // again.
        return true;
    }


}
