/*
 * Shows the recent block history for one slot and lets the user revert a single entry. onCreate
 * reads the slot id and slot name from the launching intent and binds the views. It then calls
 * getContent, which either loads the list through GetDetails or shows the no-connection panel.
 * GetDetails fetches entries for the signed-in user and slot, then builds an adapter whose revert
 * callback asks for confirmation before calling Submitdataproducts. Submitdataproducts sends the
 * change and reloads the list once the user closes the success dialog. Both up navigation and back
 * reopen NonmilkSocietyAssignActivity with the same slot extras.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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

public class NonmilkBlockhistoryActivity extends AppCompatActivity {
    private Activity mActivity;
    private App mApp;
    private UserDTO mUser;
    MySubscription MySubscription;
    private ListPopupWindow popupWindow;
    private RecentHistoryAdapter mAdapter;
    ArrayList<RecentDto> list;
    ProductDTO productDTO;

    public static String selectedType;
    String selectedText;
    ArrayAdapter<CharSequence> TypeAdapter;
    Updatedto updatedto;
    String selectedValue;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private int year;
    private int month;
    private int dayOfMonth;
    private Calendar mDateToValidate;
    private GregorianCalendar mFromDate, mToDate;
    Dialog dialog;
    SimpleDateFormat simpleDateFormat;
    String slot_id, slotname;
    Date startDate, endDate;
    String Mobile;

    static int serverYear, serverMonth, serverDay;
    static String serverHourShow;

    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.parent_view)
    ViewGroup parentView;

    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks up every @BindView id
        // in it.
        setContentView(R.layout.activity_nonmilk_blockhistory);
        mActivity = this;
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        // The default title is hidden because toolbarTitle shows the screen's heading instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("nonmilk Society Assign Log");
        // If there is no stored user, GetDetails sends no request and the list stays empty.
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        Intent intent = getIntent();
        // slot_id must be a decimal integer string. Integer.parseInt in GetDetails and
        // onRevertClick throws NumberFormatException for anything else, including a missing extra.
        slot_id = intent.getStringExtra("slotid");
        slotname = intent.getStringExtra("slots");

        getContent();
        // The list scrolls vertically. mAdapter is only assigned in GetDetails' success callback,
        // which attaches the filled adapter itself.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(mLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
        getContent();
        updatedto = new Updatedto();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Also runs when the try_again view is tapped, so the same method serves the first load and
     * every retry.
     */
    @OnClick(R.id.try_again)
    public void getContent() {
        if (CommonUtils.isInternetAvailable(mActivity)) {
            GetDetails();
        } else {
            // When offline, the list is hidden and the no-connection panel is shown, and no
            // request is made.
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    private void GetDetails() {
        // Visibility is reset first, so a retry after going offline brings the list back and hides
        // any earlier empty message.
        listLayout.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        emptyview.setVisibility(View.GONE);
        if (mUser != null) {
            // The progress dialog is dismissed in both callbacks, so it only stays open while the
            // request is pending.
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            // The history is keyed by user id and slot id; the slot id is parsed from the intent
            // string on every call.
            mApp.getAPIHelper().RecentHistoryblock(mUser.getId(),Integer.parseInt(slot_id), new APIHelper.OnRequestComplete() {

                @Override
                public void onFailure(String result) {
                    progressDialog.dismiss();
                    // On failure, the empty view and a snackbar with the server's message replace
                    // the list.
                    emptyview.setVisibility(View.VISIBLE);
                    mApp.showSnackBar(parentView, result);
                }

                @Override
                public boolean onSuccess(final Object obj) {
                    progressDialog.dismiss();
                    // The result is cast unchecked, so obj must be an ArrayList of RecentDto. A
                    // null result leaves the current adapter and hides the empty view.
                    list = (ArrayList<RecentDto>) obj;
                    if (list != null) {
                        // A new adapter is built on every load. Of its four callbacks, only the
                        // revert callback does anything.
                        mAdapter = new RecentHistoryAdapter(mActivity, list, new RecentHistoryAdapter.Listener() {
                            @Override
                            public void onNameText(RecentDto DistributorDto) {
                            }

                            @Override
                            public void onMobileText(RecentDto DistributorDto) {
                            }

                            @Override
                            public void onAddButton(RecentDto DistributorDto) {
                            }

                            @Override
                            public void onRevertClick(final RecentDto DistributorDto) {
                                // The entry is stamped with the user and slot before the
                                // confirmation dialog, because the update request receives only
                                // this object.
                                DistributorDto.setUserid(mUser.getId());
                                DistributorDto.setSlotid(Integer.parseInt(slot_id));
                                new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText("Are You Sure?")
                                        .setContentText("Do you  want to confirm Revert?")
                                        .setConfirmText("Confirm")
                                        .setCancelText("Cancel")
                                        .showCancelButton(true)
                                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                // Cancelling closes the dialog without sending
                                                // anything.
                                                sweetAlertDialog.cancel();
                                                sweetAlertDialog.dismiss();
                                            }
                                        })
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {

                                                // Confirming closes the dialog first and then starts
                                                // the revert request for this entry.
                                                sweetAlertDialog.cancel();
                                                sweetAlertDialog.dismiss();
                                                Submitdataproducts(DistributorDto);
                                            }
                                        })
                                        .show();
                            }
                        });
                        // The fresh adapter replaces the previous one, so the list shows exactly
                        // the entries from this response.
                        lvMySubscription.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                    return false;
                }
            });
        }
    }

    private void Submitdataproducts(RecentDto DistributorDto) {
        // The connectivity check is repeated here because the user may go offline between loading
        // and reverting.
        if (CommonUtils.isInternetAvailable(mActivity)) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            // Sends the stamped entry; both outcomes dismiss the progress dialog.
            mApp.getAPIHelper().updatRevertblock1(DistributorDto,new APIHelper.OnRequestComplete() {
                @Override
                public boolean onSuccess(Object obj) {
                    progressDialog.dismiss();
                    final Dialog dialog = new Dialog(mActivity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_ok);
                    // The transparent window background lets only the dialog_ok layout's own shape
                    // show.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    // The dialog cannot be cancelled, so tapping OK is the only way out, and that
                    // always triggers the reload.
                    dialog.setCancelable(false);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                    dialog.show();
                    TextView tvHeading = (TextView) dialog.findViewById(R.id.title_textview);
                    Button btnOk = (Button) dialog.findViewById(R.id.ok_button);
                    tvHeading.setText("Data Updated");
                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Reloads the history so the reverted entry shows the server's current
                            // state.
                            GetDetails();
                        }
                    });
                    return false;
                }

                @Override
                public void onFailure(String result) {
                    progressDialog.dismiss();
                    // On failure only the message is shown, and the list keeps its previous
                    // contents.
                    mApp.showSnackBar(parentView, result);
                }
            });

        } else {
            mApp.showSnackBar(parentView, "No Internet Connection please try again");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation does not rely on a parent activity. It starts the assign screen
                // explicitly with the same slotid and slots extras, then finishes this one.
                Intent intent = new Intent(this, NonmilkSocietyAssignActivity.class);
                intent.putExtra("slotid", slot_id);
                intent.putExtra("slots", slotname);
                startActivity(intent);
                // The slide animation must be set right after startActivity to apply to this
                // transition.
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, this opens the assign screen with the same slot extras,
        // matching the up button.
        super.onBackPressed();
        Intent intent = new Intent(this, NonmilkSocietyAssignActivity.class);
        intent.putExtra("slotid", slot_id);
        intent.putExtra("slots", slotname);
        startActivity(intent);
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
        finish();
    }
}
