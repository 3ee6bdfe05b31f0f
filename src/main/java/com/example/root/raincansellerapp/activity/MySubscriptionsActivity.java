/*
 * Shows a customer's subscriptions in a list and lets the seller delete, pause, resume or choose
 * an update type for each one; when the "option" extra is "true", the toolbar also offers an add
 * action. onCreate reads the customer and address extras, and the list is fetched by custid on
 * each resume. Each fetch builds a new MySubscriptionAdapter whose listener callbacks lead into
 * the delete, pause, resume and update flows. A server date fetched in the background sets the
 * default pause window that the pause dialog reads, and every flow that changes a subscription
 * ends by fetching the list again. The add action sends the same extras on to ProductListActivity
 * and closes this screen.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.MySubscriptionAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dto.ResumeService;
import com.example.root.raincansellerapp.dto.ServerDate;
import com.example.root.raincansellerapp.dto.TempUpdate;
import com.example.root.raincansellerapp.dto.UnSubscribe;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription1;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedButton;
import com.example.root.raincansellerapp.views.TypefacedTextView;
import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class MySubscriptionsActivity extends AppCompatActivity {
    Toolbar toolbar;
    TypefacedTextView toolbarTitle;
    ListView lvMySubscription;
    /**
     * Values read from intent extras in onCreate and passed on to ProductListActivity by
     * getCustomerDetails; mComment instead holds the reason text last tapped in the delete dialog.
     */
    String custid, block, option, society, blockid, addressid, areaname, subarea, mComment;
    private Activity mActivity;
    private App mApp;
    private UserDTO mUser;
    RelativeLayout tvEmptyView, listLayout, noInternetConnectionView;
    TypefacedButton mTryagain;
    /**
     * The reason dialog currently on screen, kept in a field so the "Other" text dialog can
     * refresh its list and the delete success handler can dismiss it; each delete flow replaces
     * it.
     */
    AlertDialog alertDialog;
    ArrayList<MySubscription1> list;
    /**
     * Default pause window, built from the server date by getServerDate; these stay null until the
     * first response, and showPauseSubscriptionDialog checks for that before opening.
     */
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    /**
     * Dates the user picked in the pause dialog and their formatted forms, filled with the
     * defaults by getServerDate and reset to null and "" by emptyDatesParams after each pause
     * request.
     */
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    /**
     * Static, so the last server date is shared by every instance of this activity and outlives
     * it.
     */
    static int serverYear, serverMonth, serverDay;
    static String serverHourShow;
    /**
     * Overwritten twice in getServerDate, first from the from-date and then from the to-date, so
     * after a response they hold the to-date's parts.
     */
    private int month, year, dayOfMonth;
    private Calendar mDateToValidate;
    CoordinatorLayout parentView;
    private MySubscriptionAdapter mAdapter;
    String uid, mobile;
    View view;
    /**
     * Read with a default of 0.0, so a missing "balance" extra is sent on to the product list as
     * zero.
     */
    double balance;
    String flat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before init, because init looks up every view by id; init
        // only attaches listeners, so it can run before mApp is assigned.
        setContentView(R.layout.activity_my_subscriptions);
        mActivity = this;
        init();
        mApp = (App) mActivity.getApplication();
        // mUser may be null, and in that case getMySubscriptionList sends no request and the list
        // stays as laid out.
        mUser = mApp.getPreferences().getUser();

        Intent intent = getIntent();
        custid = intent.getStringExtra("custid");
        block = intent.getStringExtra("Block");
        areaname = intent.getStringExtra("areaname");
        subarea = intent.getStringExtra("subareaname");
        flat = intent.getStringExtra("flat");
        society = intent.getStringExtra("society");
        blockid = intent.getStringExtra("blockid");
        addressid = intent.getStringExtra("addressid");
        option = intent.getStringExtra("option");
        uid = intent.getStringExtra("uid");
        mobile = intent.getStringExtra("mobile");
        balance = intent.getDoubleExtra("balance", 0.0);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText(R.string.title_my_subscription);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_button);

        // Fetches the server date without a spinner so the pause dialog has defaults ready.
        // onResume runs after onCreate as well, so on a first launch with a connection the list is
        // requested both here, through getContent, and again from onResume.
        getServerDate(false);
        getContent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The add menu is inflated only when the "option" extra equals "true", ignoring case; for
        // any other value, or when the extra is absent, the toolbar shows no add item.
        if (option != null && option.equalsIgnoreCase("true")) {
            getMenuInflater().inflate(R.menu.menu_add_subscription, menu);
            for ( int i= 0; i< menu.size(); i++){
                Drawable drawable = menu.getItem(i).getIcon();
                if(drawable != null) {
                    // mutate gives this menu icon its own drawable state, so the white tint does
                    // not spread to other users of the same drawable resource.
                    drawable.mutate();
                    drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                }
            }
        }
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With option "true", the add item opens getCustomerDetails, home falls through to finish,
        // and any other id goes to the superclass. Without it, only home reaches finish and every
        // other id goes to the superclass.
        if (option != null && option.equalsIgnoreCase("true")) {
            switch (item.getItemId()) {
                case R.id.add_subscription_menu:
                    getCustomerDetails();
                    return true;
                case android.R.id.home:
                    break;
                default:
                    return super.onOptionsItemSelected(item);
            }
        } else if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        // Only the home item reaches this point; it closes the screen with a slide-right
        // animation.
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes both the server date and the list each time the screen returns to the
        // foreground, so changes made on other screens show up here.
        if (CommonUtils.isInternetAvailable(mActivity)) {
            getServerDate(false);
            getMySubscriptionList();
        } else {
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Method to get list of Subscriptions
     */

    private void getMySubscriptionList() {
        // The list area is shown and the offline view hidden before the request runs, so a later
        // failure leaves the previous rows visible and only shows a snackbar.
        listLayout.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().getMySubscriptions(custid, new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String message) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(listLayout, message);
                }

                @SuppressWarnings("unchecked")
                @Override
                public boolean onSuccess(Object response) {
                    progressDialog.dismiss();
                    // The response is cast, unchecked, to a subscription list; a null result
                    // leaves the current adapter and rows unchanged.
                    list = (ArrayList<MySubscription1>) response;
                    if (list != null) {
                        // A new adapter is built on every fetch. uid must be a numeric string,
                        // because Integer.parseInt throws on null or non-digit text; it is passed
                        // together with the logged-in user's id.
                        mAdapter = new MySubscriptionAdapter(mActivity, list, Integer.parseInt(uid), mUser.getId(), new MySubscriptionAdapter.Listener() {
                            @Override
                            public void onDeleteSubscription(MySubscription1 item) {
                                // Each adapter callback checks for a connection first; when
                                // offline it only shows a snackbar on the parent view.
                                if (CommonUtils.isInternetAvailable(mActivity)) {
                                    deleteSubscription(item);
                                } else {
                                    mApp.showSnackBar(parentView, R.string.no_internet_connection);
                                }
                            }

                            @Override
                            public void onPauseButtonClick(MySubscription1 show) {
                                if (CommonUtils.isInternetAvailable(mActivity)) {
                                    showPauseSubscriptionDialog(show);
                                } else {
                                    mApp.showSnackBar(parentView, R.string.no_internet_connection);
                                }
                            }

                            @Override
                            public void onStartButtonClick(final MySubscription1 item) {
                                if (CommonUtils.isInternetAvailable(mActivity)) {
                                    new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                                            .setTitleText("Are you sure?")
                                            .setContentText("Do you want to start this subscription?")
                                            .setConfirmText("Confirm")
                                            .setCancelText("Cancel")
                                            .showCancelButton(true)
                                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    // Cancelling pops the fragment back stack before it
                                                    // closes the warning dialog.
                                                    getSupportFragmentManager().popBackStack();
                                                    sDialog.dismiss();
                                                }
                                            })
                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    // Clearing the confirm listener first means a second
                                                    // tap, made before the dialog closes, cannot send a
                                                    // second resume request.
                                                    sDialog.setConfirmClickListener(null);
                                                    resumeService(item);
                                                    // The list is requested right away, without waiting
                                                    // for the resume response; resumeService fetches it
                                                    // again in its own success handler.
                                                    getMySubscriptionList();
                                                    sDialog.dismiss();
                                                }
                                            })
                                            .show();
                                } else {
                                    mApp.showSnackBar(parentView, R.string.no_internet_connection);
                                }
                            }

                            @Override
                            public void onUpdateButtonClick(MySubscription1 show) {
                                if (CommonUtils.isInternetAvailable(mActivity)) {
                                    showUpdateSubscriptionButton(show);
                                } else {
                                    mApp.showSnackBar(parentView, R.string.no_internet_connection);
                                }
                            }
                        });
                        lvMySubscription.setAdapter(mAdapter);
                        // An empty result swaps the list for the empty view; any rows make the
                        // list visible again.
                        if (list.size() == 0) {
                            lvMySubscription.setVisibility(View.GONE);
                            tvEmptyView.setVisibility(View.VISIBLE);
                        } else {
                            lvMySubscription.setVisibility(View.VISIBLE);
                            tvEmptyView.setVisibility(View.GONE);
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Method to delete subscription
     */
    private void deleteSubscription(final MySubscription1 mySubscription) {
        // Paused and active subscriptions go through the same flow: fetch the reasons, show a
        // single-choice dialog, then delete with the chosen reason text.
        if(mySubscription.isPaused()){
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_removing_subscription, false);
            progressDialog.show();
            // The reasons are fetched before any dialog appears; a failure only closes the spinner
            // and shows no message.
            mApp.getAPIHelper().getUnsubscribeReasons(new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String errorMessage) {
                    progressDialog.dismiss();
                }

                @Override
                public boolean onSuccess(Object result) {
                    progressDialog.dismiss();
                    ArrayList<UnSubscribe> list = (ArrayList<UnSubscribe>) result;
                    ArrayList<String> reasons = new ArrayList<String>();
                    // Reasons are copied in server order, so index i in reasonArray matches
                    // position i in the dialog's list.
                    for (int i = 0; i < list.size(); i++) {
                        UnSubscribe unSub = list.get(i);
                        reasons.add(i, unSub.getmReason());
                    }
                    // A plain array is used so the "Other" entry can be overwritten in place with
                    // the user's own text.
                    final String[] reasonArray = reasons.toArray(new String[0]);
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(MySubscriptionsActivity.this);
                    builder1.setTitle("What went wrong?");

                    // -1 starts the dialog with nothing checked, which the Delete handler treats
                    // as "no reason chosen".
                    builder1.setSingleChoiceItems(reasonArray, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, final int which) {
                            mComment = reasonArray[which].toString();
                            // Picking the entry that reads "Other", ignoring case, opens a second
                            // dialog for free text.
                            if(mComment.equalsIgnoreCase("Other")){
                                final Dialog dialog = new Dialog(MySubscriptionsActivity.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setContentView(R.layout.dialog_for_issue);
                                dialog.setTitle("Can you provide us some details?");
                                dialog.setCanceledOnTouchOutside(false);
                                // Asks for the soft keyboard to appear at once, since the dialog's
                                // only purpose is typing.
                                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                                dialog.show();
                                final EditText editText = (EditText) dialog.findViewById(R.id.issue);
                                Button btnOk = (Button) dialog.findViewById(R.id.ok_btn);
                                Button btnCancel = (Button) dialog.findViewById(R.id.cancel_btn);
                                btnOk.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The text must be non-empty after trimming; for example "
                                        // " has length 3 but trims to "", so it is rejected.
                                        if (editText.getText().length() != 0 && !editText.getText().toString().trim().equalsIgnoreCase("")) {
                                            // Puts the typed text in place of "Other" at the
                                            // tapped index, then notifies the list adapter so the
                                            // row redraws with that text and the Delete check no
                                            // longer sees "Other".
                                            reasonArray[which] = editText.getText().toString();
                                            ((BaseAdapter) alertDialog.getListView().getAdapter()).notifyDataSetChanged();
                                            dialog.dismiss();
                                        } else {
                                            Toast.makeText(mActivity, "Please Specify your issue", Toast.LENGTH_SHORT).show();
                                            // A blank entry resets the slot to "Other", so Delete
                                            // keeps refusing until real text is given or another
                                            // reason is picked.
                                            reasonArray[which] = "Other";
                                        }
                                    }
                                });
                                btnCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Cancel leaves "Other" checked, so Delete still shows the
                                        // "specify" toast.
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }
                    });
                    // A null listener is passed here and the real handler is attached in onShow,
                    // because a builder-supplied listener would close the dialog even when the
                    // selection is invalid.
                    builder1.setPositiveButton("Delete", null);
                    builder1.setNegativeButton("Cancel", null);
                    // The reason dialog cannot be dismissed with back; it closes only through
                    // Cancel or a successful delete.
                    builder1.setCancelable(false);
                    alertDialog = builder1.create();
                    alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(final DialogInterface dialog) {
                            // AlertDialog buttons exist only once the dialog is shown, which is
                            // why the handler is attached in onShow.
                            Button b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                            b.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Nothing checked yet, so the request is not sent.
                                    if (((AlertDialog) dialog).getListView().getCheckedItemPosition() == -1) {
                                        Toast.makeText(mActivity, "Please select your issue", Toast.LENGTH_SHORT).show();
                                    }else if(reasonArray[((AlertDialog) dialog).getListView().getCheckedItemPosition()].toString().equalsIgnoreCase("Other")){
                                        Toast.makeText(mActivity, "Please specify your issue", Toast.LENGTH_SHORT).show();
                                    }
                                    else {
                                        final Dialog circularProgressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_removing_subscription, false);
                                        circularProgressDialog.show();
                                        // The numeric id is turned into a string by concatenating
                                        // it with "", and the reason sent is the current text at
                                        // the checked position, which may be the user's typed
                                        // text.
                                        mApp.getAPIHelper().deleteSubscription("" + mySubscription.getId(), reasonArray[((AlertDialog) dialog).getListView().getCheckedItemPosition()].toString(),new APIHelper.OnRequestComplete() {
                                            @Override
                                            public void onFailure(String errorMessage) {
                                                circularProgressDialog.dismiss();
                                                // On failure the reason dialog stays open with its
                                                // selection, so the user can tap Delete again.
                                                mApp.showToast(errorMessage);
                                            }

                                            @Override
                                            public boolean onSuccess(Object result) {
                                                circularProgressDialog.dismiss();
                                                alertDialog.dismiss();
                                                mAdapter.removeItem(mySubscription);
                                                getMySubscriptionList();
                                                mAdapter.notifyDataSetChanged();
                                                Toast.makeText(MySubscriptionsActivity.this,"Your Subscription has been deleted!",Toast.LENGTH_SHORT).show();
                                                return false;
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    });
                    alertDialog.show();
                    return false;
                }
            });
        }else{
            // Same steps as the paused branch above: fetch the reasons, require a non-"Other"
            // choice, delete, then remove the item and refetch.
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_removing_subscription, false);
            progressDialog.show();
            mApp.getAPIHelper().getUnsubscribeReasons(new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String errorMessage) {
                    progressDialog.dismiss();
                }

                @Override
                public boolean onSuccess(Object result) {
                    progressDialog.dismiss();
                    ArrayList<UnSubscribe> list = (ArrayList<UnSubscribe>) result;
                    ArrayList<String> reasons = new ArrayList<String>();
                    for (int i = 0; i < list.size(); i++) {
                        UnSubscribe unSub = list.get(i);
                        reasons.add(i, unSub.getmReason());
                    }
                    final String[] reasonArray = reasons.toArray(new String[0]);
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(MySubscriptionsActivity.this);
                    builder1.setTitle("What went wrong?");

                    builder1.setSingleChoiceItems(reasonArray, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, final int which) {
                            mComment = reasonArray[which].toString();
                            if(mComment.equalsIgnoreCase("Other")){
                                final Dialog dialog = new Dialog(MySubscriptionsActivity.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setContentView(R.layout.dialog_for_issue);
                                dialog.setTitle("Can you provide us some details?");
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                                dialog.show();
                                final EditText editText = (EditText) dialog.findViewById(R.id.issue);
                                Button btnOk = (Button) dialog.findViewById(R.id.ok_btn);
                                Button btnCancel = (Button) dialog.findViewById(R.id.cancel_btn);
                                btnOk.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (editText.getText().length() != 0 && !editText.getText().toString().trim().equalsIgnoreCase("")) {
                                            reasonArray[which] = editText.getText().toString();
                                            ((BaseAdapter) alertDialog.getListView().getAdapter()).notifyDataSetChanged();
                                            dialog.dismiss();
                                        } else {
                                            Toast.makeText(mActivity, "Please Specify your issue", Toast.LENGTH_SHORT).show();
                                            reasonArray[which] = "Other";
                                        }
                                    }
                                });
                                btnCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }
                    });
                    builder1.setPositiveButton("Delete", null);
                    builder1.setNegativeButton("Cancel", null);
                    builder1.setCancelable(false);
                    alertDialog = builder1.create();
                    alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        // Attached on show for the same reason as above: an invalid choice must
                        // leave the dialog open.
                        @Override
                        public void onShow(final DialogInterface dialog) {
                            Button b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                            b.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (((AlertDialog) dialog).getListView().getCheckedItemPosition() == -1) {
                                        Toast.makeText(mActivity, "Please select your issue", Toast.LENGTH_SHORT).show();
                                    }else if(reasonArray[((AlertDialog) dialog).getListView().getCheckedItemPosition()].toString().equalsIgnoreCase("Other")){
                                        Toast.makeText(mActivity, "Please specify your issue", Toast.LENGTH_SHORT).show();
                                    }else {
                                        final Dialog circularProgressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_removing_subscription, false);
                                        circularProgressDialog.show();
                                        mApp.getAPIHelper().deleteSubscription("" + mySubscription.getId(), reasonArray[((AlertDialog) dialog).getListView().getCheckedItemPosition()].toString(),new APIHelper.OnRequestComplete() {
                                            @Override
                                            public void onFailure(String errorMessage) {
                                                circularProgressDialog.dismiss();
                                                mApp.showToast(errorMessage);
                                            }

                                            @Override
                                            public boolean onSuccess(Object result) {
                                                circularProgressDialog.dismiss();
                                                alertDialog.dismiss();
                                                mAdapter.removeItem(mySubscription);
                                                getMySubscriptionList();
                                                mAdapter.notifyDataSetChanged();
                                                Toast.makeText(MySubscriptionsActivity.this,"Your Subscription has been deleted!",Toast.LENGTH_SHORT).show();
                                                return false;
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    });
                    alertDialog.show();
                    return false;
                }
            });
        }


    }

    /**
     * Method to fetch the customer's subscription and open the product list
     */
    private void getCustomerDetails() {
        // Checks for a connection before anything else; when offline, a snackbar is shown and no
        // request is made.
        if (CommonUtils.isInternetAvailable(this)) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            // custid must be a numeric string, because Integer.parseInt throws on null or
            // non-digit text; the mobile number is sent alongside it.
            mApp.getApiHelpers().getSubscription(Integer.parseInt(custid), mobile, new ApiHelpers.OnRequestComplete() {
                @Override
                public void onFailure(String message) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(lvMySubscription, message);
                }
                @Override
                public boolean onSuccess(Object response) {
                    progressDialog.dismiss();
                    // Sends the address, customer and balance extras received in onCreate on to
                    // the product list.
                    Intent intent = new Intent(mActivity, ProductListActivity.class);
                    intent.putExtra("flat", flat);
                    intent.putExtra("Block", block);
                    intent.putExtra("areaname", areaname);
                    intent.putExtra("subareaname", subarea);
                    intent.putExtra("society", society);
                    intent.putExtra("custid", custid);
                    intent.putExtra("blockid", blockid);
                    intent.putExtra("addressid", addressid);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("balance", balance);
                    mActivity.startActivity(intent);
                    // Finishing here means back from the product list does not return to this
                    // screen.
                    mActivity.finish();
                    mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    return false;
                }
            });

        } else {
            mApp.showSnackBar(lvMySubscription, "No Internet Connection");
        }

    }


    /**
     * Method to get server date
     */
    private void getServerDate(final boolean getDate) {
        // The spinner is created on every call but shown only when getDate is true; silent calls
        // also report failures silently and keep the earlier dates.
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        if (getDate) {
            progressDialog.show();
        }
        mApp.getAPIHelper().getServerDate(new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                if (getDate) {
                    progressDialog.dismiss();
                    mApp.showToast(message);
                }
            }

            @Override
            public boolean onSuccess(Object response) {
                if (getDate) {
                    progressDialog.dismiss();
                }
                ServerDate serverDate = (ServerDate) response;
                if (serverDate != null) {
                    // Stored in the static server fields, which are shared by every instance of
                    // this activity.
                    serverYear = serverDate.getYear();
                    serverMonth = serverDate.getMonth();
                    serverDay = serverDate.getDay();
                    serverHourShow = serverDate.getShow();

                    // The default start is the server day moved forward. Calendar.add rolls over
                    // month ends; for example, day 30 of a 30-day month moved 1 day becomes day 1
                    // of the next month.
                    mFromDate = new GregorianCalendar(serverYear, serverMonth, serverDay);

                    // A show value of "false", ignoring case, moves the start 1 day ahead; any
                    // other value moves it 2 days ahead.
                    if (serverHourShow.equalsIgnoreCase("false")) {
                        mFromDate.add(Calendar.DATE, 1);
                    } else
                        mFromDate.add(Calendar.DATE, 2);

                    year = mFromDate.get(Calendar.YEAR);
                    month = mFromDate.get(Calendar.MONTH);
                    dayOfMonth = mFromDate.get(Calendar.DAY_OF_MONTH);

                    // Built with the same offset as the start, so the default pause window begins
                    // and ends on the same day.
                    mToDate = new GregorianCalendar(serverYear, serverMonth, serverDay);

                    if (serverHourShow.equalsIgnoreCase("false")) {
                        mToDate.add(Calendar.DATE, 1);
                    } else
                        mToDate.add(Calendar.DATE, 2);

                    year = mToDate.get(Calendar.YEAR);
                    month = mToDate.get(Calendar.MONTH);
                    month = mToDate.get(Calendar.MONTH);
                    dayOfMonth = mToDate.get(Calendar.DAY_OF_MONTH);

                    // Both picked dates are overwritten with the defaults, so the pause dialog's
                    // OK button works even if no date was chosen.
                    mDateFromDate = new Date(mFromDate.getTimeInMillis());
                    mParamStartDate = CommonUtils.getYMDFormattedDate(mDateFromDate);

                    mDateToDate = new Date(mToDate.getTimeInMillis());
                    mParamEndDate = CommonUtils.getYMDFormattedDate(mDateToDate);
                }
                return false;
            }
        });
    }


    /**
     * Method to show pause subscription dialog
     */
    private void showPauseSubscriptionDialog(final MySubscription1 itemPause) {
        // Without a server date yet, this only fetches one with a spinner and returns; the user
        // must tap pause again once it arrives.
        if (mFromDate == null || mToDate == null) {
            getServerDate(true);
            return;
        }
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pause_subscriptions);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
        dialog.show();
        final TextView tvFromDate = (TextView) dialog.findViewById(R.id.from_date);
        final TextView tvTillDate = (TextView) dialog.findViewById(R.id.till_date);
        Button btnCancel = (Button) dialog.findViewById(R.id.cancel_button);
        Button btnOk = (Button) dialog.findViewById(R.id.ok_button);

        // Refreshes the defaults in the background; when the response comes, it rewrites mFromDate
        // and mToDate and sets both picked dates back to the defaults.
        getServerDate(false);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked dates are null after emptyDatesParams has run, so they fall back to
                // the default window built from the server date.
                if (mDateFromDate == null) {
                    mDateFromDate = mFromDate.getTime();
                }
                mParamStartDate = CommonUtils.getYMDFormattedDate(mDateFromDate);
                if (mDateToDate == null) {
                    mDateToDate = mToDate.getTime();
                }
                mParamEndDate = CommonUtils.getYMDFormattedDate(mDateToDate);
                // Equal start and end dates pass. Only a start strictly after the end is rejected.
                // Both dates are non-null here. Missing ones fall back to the dates shown in the
                // dialog.
                if (mDateFromDate.after(mDateToDate)) {
                    mApp.showToast(getString(R.string.end_date_should_greater));
                } else {
                    // The pause is sent as a temporary update of the same subscription, keeping
                    // its product, customer, seller, timing and price factor, with quantity "0",
                    // frequency 1 and no promotion for the chosen window.
                    TempUpdate update = new TempUpdate();
                    update.setId("" + itemPause.getId());
                    update.setStartDate(mParamStartDate);
                    update.setEndDate(mParamEndDate);
                    update.setFrequencyId(1l);
                    update.setProductId("" + itemPause.getProductId());
                    update.setCustomerId("" + itemPause.getCustomerId());
                    update.setSellerId("" + itemPause.getSellerId());
                    update.setPromotionId(null);
                    update.setQty("0");
                    update.setStartTime(itemPause.getStartTime());
                    update.setEndTime(itemPause.getEndTime());
                    update.setTiming(itemPause.getTiming());
                    update.setPriceFactor("" + itemPause.getPriceFactor());

                    final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_pause, false);
                    progressDialog.show();
                    mApp.getAPIHelper().updateTemporarySubscribedProduct(update, new APIHelper.OnRequestComplete() {
                        @Override
                        public void onFailure(String message) {
                            progressDialog.dismiss();
                            // Both outcomes clear the picked dates and close the dialog, so the
                            // next pause starts again from the server defaults; only success
                            // refetches the list.
                            emptyDatesParams();
                            mApp.showToast(message);
                            dialog.dismiss();
                        }
                        @Override
                        public boolean onSuccess(Object response) {
                            progressDialog.dismiss();
                            emptyDatesParams();
                            dialog.dismiss();
                            getMySubscriptionList();
                            return false;
                        }
                    });

                }
            }
        });

        // The labels show the default window, not any dates picked before, because
        // emptyDatesParams cleared those after the last request.
        tvFromDate.setText(CommonUtils.getYMDFormattedDate(mFromDate.getTime()));
        tvTillDate.setText(CommonUtils.getYMDFormattedDate(mToDate.getTime()));

        tvFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The from picker opens on the default start, and that same date is the earliest
                // it allows.
                new SlideDateTimePicker.Builder(getSupportFragmentManager())
                        .setListener(new SlideDateTimeListener() {
                            @Override
                            public void onDateTimeSet(Date date) {
                                tvFromDate.setText(CommonUtils.getYMDFormattedDate(date));
                                // The picked date is kept for the OK check and request; the label
                                // and parameter use its formatted form.
                                mDateFromDate = date;
                                mParamStartDate = CommonUtils.getYMDFormattedDate(date);
                            }

                            @Override
                            public void onDateTimeCancel() {

                            }
                        })
                        .setInitialDate(mFromDate.getTime())
                        .setIs24HourTime(false)
                        .setMinDate(mFromDate.getTime())
                        .setTheme(R.style.DialogTheme)
                        .build()
                        .show();
            }
        });

        tvTillDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The till picker allows nothing earlier than the default end and opens on the
                // default start.
                new SlideDateTimePicker.Builder(getSupportFragmentManager())
                        .setListener(new SlideDateTimeListener() {
                            @Override
                            public void onDateTimeSet(Date date) {
                                tvTillDate.setText(CommonUtils.getYMDFormattedDate(date));
                                mDateToDate = date;
                                mParamEndDate = CommonUtils.getYMDFormattedDate(date);
                            }
                            @Override
                            public void onDateTimeCancel() {

                            }
                        })
                        .setInitialDate(mFromDate.getTime())
                        .setIs24HourTime(false)
                        .setTheme(R.style.DialogTheme)
                        .setMinDate(mToDate.getTime())
                        .build()
                        .show();

            }
        });
    }

    /**
     * Method to resume subscription
     */
    private void resumeService(MySubscription1 item) {
        // Shows a spinner until the resume request returns.
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        ResumeService resumeService = new ResumeService();
        resumeService.setId("" + item.getId());
        // Only the subscription id, as a string, is sent with the resume request.
        mApp.getAPIHelper().resumeService("" + item.getId(), new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                mApp.showSnackBar(parentView, message);
            }

            @Override
            public boolean onSuccess(Object response) {
                progressDialog.dismiss();
                // The confirmation snackbar needs a non-null response, but the list is refetched
                // on every success.
                if (response != null) {
                    mApp.showSnackBar(parentView, "Service resumed.");
                }
                getMySubscriptionList();
                return false;
            }
        });
    }


    /**
     * Method for initializing layout elements
     */
    private void init() {
        // Every lookup here expects the id to be present in activity_my_subscriptions; the casts
        // fix the widget type of each view.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TypefacedTextView) findViewById(R.id.toolbar_title);
        lvMySubscription = (ListView) findViewById(R.id.my_subscriptions_listview);
        tvEmptyView = (RelativeLayout) findViewById(R.id.emptyView);
        noInternetConnectionView = (RelativeLayout) findViewById(R.id.no_internet_connection_view);
        listLayout = (RelativeLayout) findViewById(R.id.list_layout);
        mTryagain = (TypefacedButton) findViewById(R.id.try_again);
        parentView = (CoordinatorLayout) findViewById(R.id.parent_view);
        // Try again reruns the connectivity check and list fetch through getContent.
        mTryagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getContent();
            }
        });
        // An empty listener still makes the empty view clickable, so taps on it stop there instead
        // of reaching views underneath.
        tvEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Method to load the subscription list or show the no internet view
     */
    public void getContent() {
        // Shares the online and offline handling with onResume, but does not refresh the server
        // date.
        if (CommonUtils.isInternetAvailable(mActivity)) {
            getMySubscriptionList();
        } else {
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Method to clear the selected pause dates
     */
    private void emptyDatesParams() {
        // Only the picked dates are reset; mFromDate and mToDate stay, so the pause dialog's OK
        // handler can fall back to them.
        mDateFromDate = null;
        mDateToDate = null;
        mParamStartDate = "";
        mParamEndDate = "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1002 with RESULT_OK is handled: a MySubscription1 in the
        // "UPDATE_SUBSCRIPTION" extra updates its row in place, and no item means the whole list
        // is fetched again.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            MySubscription1 item = (MySubscription1) data.getSerializableExtra("UPDATE_SUBSCRIPTION");
            if (item != null) {
                // mAdapter is null until the first list response has arrived, so the update is
                // skipped in that case.
                if (mAdapter != null) {
                    mAdapter.updateItem(item);
                }
            } else {
                getMySubscriptionList();
            }
        }
    }

    /**
     * Method to show update subscription buttons
     */
    private void showUpdateSubscriptionButton(final MySubscription1 item) {
        // Offers a permanent or a temporary update; each button closes this dialog before passing
        // its choice on.
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialoguesubscript);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        dialog.show();
        Button updatePermantly = (Button) dialog.findViewById(R.id.update_permanently);
        Button updateTemporarily = (Button) dialog.findViewById(R.id.update_temporarily);
        updatePermantly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivityOfUpdateSubscription(true, item);
            }
        });
        updateTemporarily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivityOfUpdateSubscription(false, item);
            }
        });

    }

    /**
     * Method to handle the chosen update type; a temporary update pops the back stack
     */
    private void startActivityOfUpdateSubscription(final boolean isPermanent, MySubscription1 subscription) {

        // The connection is checked first. Only the temporary choice, where isPermanent is false,
        // acts here, by popping the fragment back stack; offline, a snackbar is shown instead.
        if (CommonUtils.isInternetAvailable(mActivity)) {
            if (!isPermanent) {
                getSupportFragmentManager().popBackStack();
            }
        } else {
            mApp.showSnackBar(parentView, R.string.no_internet_connection);
        }
    }
}
