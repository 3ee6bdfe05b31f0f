/*
 * Loads the refund rows for one slot from the server and shows them in a searchable list, with one
 * refund dialog per row that sends a chosen quantity and reason back to the server. onCreate binds
 * the views, reads the slot id and the stored user, then calls getContent, which either fetches
 * the rows or shows the offline view. The fetch callback builds the adapter and its per-row
 * listener, so search and refunds only work after one successful fetch. The reason id lives in the
 * shared field catid and is read when the update request is sent. A successful refund restarts the
 * screen so the list is fetched again.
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
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.CouponAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.Refunddto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class NonmilkRefundActivity extends AppCompatActivity {
    private Activity mActivity;
    private App mApp;
    private UserDTO mUser;
    /**
     * Rows from the last successful fetch. The same objects go to the adapter, so a refund flag
     * set on a row is seen when that row is tapped again.
     */
    ArrayList<Refunddto> list;
    /**
     * Stays null until the first successful fetch, which is why the search watcher checks it
     * before filtering.
     */
    private CouponAdapter mAdapter;
    MySubscription MySubscription;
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
    /**
     * Serves as the retry button handler and as the first load from onCreate. With no connection
     * the list is hidden and the offline view is shown, and no request is made.
     */
    @OnClick(R.id.retry_button)
    public void getContent() {
        if (CommonUtils.isInternetAvailable(mActivity)) {
            getRefundCustomer();
        } else {
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * The most recent refund dialog. The update and cancel handlers read this field, not a local,
     * so they act on whichever refund dialog was opened last.
     */
    Dialog dialog;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    String slotname;
    ProductDTO productDTO;
    @BindView(R.id.search_edittext)
    EditText etSerarch;

    /**
     * Reason labels for the popup. Position 0 is the label each new dialog shows first, and the
     * popup's click position indexes this array.
     */
    String[] comments = {"Leakage / Damage", "Not available", "Product Not Delivered"};
    ArrayAdapter<CharSequence> TypeAdapter;
    ArrayAdapter<CharSequence> categoryAdapter;
    private ListPopupWindow popupWindow1;
    public static String selectedType;
    private Calendar mDateToValidate;
    private GregorianCalendar mFromDate, mToDate;
    String[] suggestions;
    String[] suggestions1;
    Date d1, d2;
    static int serverYear, serverDay, serverMonth;
    static String serverHourShow;

    private ArrayList<String> mCountries;
    String mobile;
    private ListPopupWindow popupWindow;
    private int year, month, dayOfMonth;
    SimpleDateFormat simpleDateFormat;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;

    /**
     * Slot id from the "slotid" extra. getRefundCustomer trims it and parses it as an int, so it
     * must hold a whole number when a user is stored.
     */
    String slot_id;
    Dialog toolbarSearchDialog;
    /**
     * Reason id sent with a refund request, set when a dialog opens and changed by the reason
     * popup.
     */
    int catid;


    /**
     * Same as the toolbar home arrow: closes the screen and plays the right_in/right_out
     * transition.
     */
    @Override
    public void onBackPressed() {
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind below, or the bound views would not be
        // found.
        setContentView(R.layout.activity_nonmilk_refund);

        mActivity = this;

        ButterKnife.bind(this);

        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("All Refund Customer");


        Intent intent = getIntent();
        slot_id = intent.getStringExtra("slotid");
        slotname=intent.getStringExtra("slots");
        // Must be read before getContent runs, because getRefundCustomer sends nothing when the
        // user is null.
        this.mUser = mApp.getPreferences().getUser();

        popupWindow = new ListPopupWindow(mActivity);
        popupWindow1 = new ListPopupWindow(mActivity);
        // Starts the fetch, which completes later. The adapter passed to the list a few lines down
        // is still null, and the callback sets the real one.
        getContent();
        LinearLayoutManager llm = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(llm);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        lvMySubscription.setAdapter(mAdapter);


        productDTO = new ProductDTO();
        etSerarch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // Any non-empty text is passed to the adapter's filter, and clearing the box restores
            // the full list. For example, typing "9" filters, and deleting it calls resetAdapter.
            // Nothing happens before the first fetch has built the adapter.
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (mAdapter != null) {
                    if (s != null && s.length() >= 1) {
                        mAdapter.getFilter().filter(s);

                    }
                    else if (s == null || s.length() < 1) {
                        mAdapter.resetAdapter();

                    }

                }
            }

        });


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) arrow closes the screen with the same transition as the back button, and
        // any other item goes to the superclass.
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in,
                        R.anim.right_out);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * True for any text Double.parseDouble accepts, such as "2.5" or "1e2", and false for "" or
     * "abc". It is called before parseDouble in the update check, so because && stops early, bad
     * input never reaches a parse that would throw.
     */
    private static boolean isNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }


    /**
     * Resets the screen to the list state, then shows a progress dialog and asks the server for
     * this slot's refund rows for the current user. With no stored user, nothing is fetched and
     * the list stays visible but empty.
     */
    private void getRefundCustomer() {
        listLayout.setVisibility(View.VISIBLE);
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        if (this.mUser != null) {
            final Dialog progressDialog = CommonUtils
                    .getCircularProgressDialog(mActivity,
                            R.string.progress_loading, false);
            progressDialog.show();

            // Both callbacks dismiss the progress dialog first, so it never stays open whether the
            // request succeeds or fails.
            mApp.getAPIHelper().getRefundCustomernonmilk(
                    Integer.parseInt(slot_id.trim()), this.mUser.getId(),
                    new APIHelper.OnRequestComplete() {
                        @Override
                        public void onFailure(String message) {
                            progressDialog.dismiss();
                            mApp.showSnackBar(
                                    NonmilkRefundActivity.this.findViewById(R.id.my_subscriptions_listview),
                                    message);

                            // On failure the list is hidden and the empty view is shown, with the
                            // server message in a snackbar.
                            lvMySubscription.setVisibility(View.GONE);
                            emptyview.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public boolean onSuccess(Object response) {
                            progressDialog.dismiss();
                            // The response is cast unchecked to a list of Refunddto rows, and this
                            // replaces any earlier list.
                            NonmilkRefundActivity.this.list = (ArrayList) response;
                            suggestions = new String[list.size()];
                            suggestions1 = new String[list.size()];
                            if (NonmilkRefundActivity.this.list != null) {
                                for (int i = 0; i < NonmilkRefundActivity.this.list.size(); i++) {
                                    // Builds two strings per row from its mobile and society name
                                    // in both orders, each ending in "/". A row with mobile M and
                                    // society S gives "M/S/" and "S/M/".
                                    suggestions[i] = list.get(i).getMobile() + "/" + list.get(i).getSocietyname() + "/";
                                    suggestions1[i] = list.get(i).getSocietyname() + "/" + list.get(i).getMobile() + "/";

                                }
                                // Builds the adapter in "nonmilkrefund" mode. Its listener gets
                                // the tapped row and opens a refund dialog for it.
                                mAdapter = new CouponAdapter(mActivity, list, "nonmilkrefund", new CouponAdapter.Listener() {

                                    @Override
                                    public void onRefundButton(Refunddto DistributorDto) {

                                        // Only rows not yet marked refunded get a dialog. Refunded
                                        // rows fall to the branch at the end that shows "Already
                                        // Refunded."
                                        if (!DistributorDto.isRefundflag()) {
                                            dialog = new Dialog(mActivity);
                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable( Color.TRANSPARENT ));

                                            dialog.setContentView(R.layout.dialog_uddate_subscription);
                                            dialog.setCancelable(true);
                                            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                                            dialog.show();
                                            // Sets the dialog width to six sevenths of the screen
                                            // after show(). For example, 1080 px gives 6480/7,
                                            // which integer division truncates to 925 px.
                                            dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, LinearLayout.LayoutParams.WRAP_CONTENT);

                                            final Button btnUpdate = (Button) dialog.findViewById(R.id.update_permanently1);
                                            final EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                            TextView txtcomment = (TextView) dialog.findViewById(R.id.selecttext);
                                            EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                                            final TypefacedTextView spinnervendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                                            ImageView img = (ImageView) dialog.findViewById(R.id.circularview_profile);
                                            final Button btnCancel = (Button) dialog.findViewById(R.id.update_permanently);
                                            // Allows decimal quantities, because the value is
                                            // later parsed as a double.
                                            editText.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                            editText.setHint("Enter Number of quantity");
                                            img.setVisibility(View.GONE);
                                            spinnervendor.setVisibility(View.VISIBLE);
                                            ettotalamount.setVisibility(View.GONE);
                                            txtcomment.setVisibility(View.GONE);
                                            spinnervendor.setText(comments[0].toString());
                                            // Catid is a field shared by every refund dialog, so
                                            // each new dialog resets it to the id of comments[0],
                                            // the label shown first, until the user picks from the
                                            // popup.
                                            catid=7;
                                            // Each tap rebuilds the popup over the reason labels,
                                            // anchors it to the label view, and installs a new
                                            // item handler.
                                            spinnervendor.setOnClickListener(new View.OnClickListener() {

                                                @Override
                                                public void onClick(View v) {
                                                    categoryAdapter = new ArrayAdapter<CharSequence>(
                                                            mActivity, R.layout.item_popup_list,
                                                            comments);
                                                    popupWindow1.setAnchorView(spinnervendor);
                                                    popupWindow1.setAdapter(categoryAdapter);
                                                    popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
                                                            Log.d("posicat", "" + parent);
                                                            Log.d("posicatg", "" + position);
                                                            // The tapped position indexes comments, so the label
                                                            // shown and catid below both follow the item chosen.
                                                            // For example, tapping position 1, "Not available",
                                                            // sets catid to 2, and any label matching no branch
                                                            // gets 13.
                                                            spinnervendor.setText("" + comments[position].toString());
                                                            if (comments[position].toString().equals("Quality Issue")) {
                                                                catid = 9;
                                                            } else if (comments[position].toString().equals("Coupon code issue")) {
                                                                catid = 13;
                                                            } else if (comments[position].toString().equals("Door Lock")) {
                                                                catid = 4;
                                                            } else if (comments[position].toString().equals("Leakage / Damage")) {
                                                                catid = 7;
                                                            } else if (comments[position].toString().equals("Marked Delivered But Not Received")) {
                                                                catid = 10;
                                                            } else if (comments[position].toString().equals("Not available")) {
                                                                catid = 2;
                                                            } else if (comments[position].toString().equals("Partial delivery")) {
                                                                catid = 5;
                                                            } else if (comments[position].toString().equals("Product Not Delivered")) {
                                                                catid = 1;
                                                            } else if (comments[position].toString().equals("Wrong Address")) {
                                                                catid = 8;
                                                            } else if (comments[position].toString().equals("Wrong Product")) {
                                                                catid = 6;
                                                            } else if (comments[position].toString().equals("Wrongly ordered")) {
                                                                catid = 3;
                                                            } else if (comments[position].toString().equals("Other")) {
                                                                catid = 11;
                                                            }  else if (comments[position].toString().equals("10 % Cashback")) {
                                                                catid = 12;
                                                            } else {
                                                                catid = 13;
                                                            }


                                                            // Closes the popup once a reason is chosen. The
                                                            // label and catid stay set for the update button.
                                                            popupWindow1.dismiss();
                                                        }
                                                    });
                                                    popupWindow1.show();
                                                }
                                            });


                                            // Closes the dialog without sending anything, and
                                            // leaves the row's flag and catid as they are.
                                            btnCancel.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    dialog.dismiss();
                                                    dialog.cancel();
                                                }
                                            });

                                            btnUpdate.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The dialog is closed before its quantity is read.
                                                    // Its views can still be found after dismiss, so the
                                                    // text entered is still there.
                                                    dialog.dismiss();
                                                    dialog.cancel();
                                                    EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                                    // The first check requires non-empty, numeric text
                                                    // no greater than the row's quantity. With a
                                                    // quantity of 3, "2" passes, while "4" and "abc"
                                                    // both show the message in the else branch.
                                                    if (!TextUtils.isEmpty(editText.getText().toString()) && isNumber(editText.getText().toString().trim()) && Double.parseDouble(editText.getText().toString().trim()) <= DistributorDto.getQuantity()) {
                                                        if (CommonUtils.isInternetAvailable(mActivity)) {
                                                            // istopup picks the endpoint: 0 uses updatRefundpast
                                                            // and 1 uses updatRefundtopup. Any other value sends
                                                            // nothing and shows no message.
                                                            if (DistributorDto.getIstopup() == 0) {
                                                                // The second check needs the entered amount to be
                                                                // above zero and no more than quantity plus
                                                                // refundedquantity. With quantity 3 and
                                                                // refundedquantity 1, entering 0 passes the first
                                                                // check but fails here with "Enter valid quantity".
                                                                if (DistributorDto.getQuantity() + DistributorDto.getRefundedquantity() >= Double.parseDouble(editText.getText().toString().trim()) && Double.parseDouble(editText.getText().toString().trim()) > 0) {
                                                                    final Dialog progressDialog = CommonUtils
                                                                            .getCircularProgressDialog(mActivity,
                                                                                    R.string.progress_loading, false);
                                                                    progressDialog.show();

                                                                    // Sends the row's pconsumptionid, the parsed
                                                                    // quantity, the user id, the row's customer id and
                                                                    // the catid held when the button was tapped.
                                                                    mApp.getAPIHelper().updatRefundpast(
                                                                            DistributorDto.getPconsumptionid(),
                                                                            Double.parseDouble(editText.getText().toString().trim()),
                                                                            mUser.getId(),
                                                                            DistributorDto.getCustid(),
                                                                            catid,
                                                                            new APIHelper.OnRequestComplete() {
                                                                                @Override
                                                                                public void onFailure(String message) {
                                                                                    progressDialog.dismiss();
                                                                                    dialog.dismiss();
                                                                                    dialog.cancel();
                                                                                    // Clears the flag so the same row can open a new
                                                                                    // refund dialog and try again.
                                                                                    DistributorDto.setRefundflag(false);

                                                                                    mApp.showSnackBar(
                                                                                            findViewById(R.id.my_subscriptions_listview),
                                                                                            message);
                                                                                }

                                                                                @Override
                                                                                public boolean onSuccess(Object response) {
                                                                                    progressDialog.dismiss();
                                                                                    // Marks the row refunded before the confirmation, so
                                                                                    // tapping it again gives "Already Refunded." until
                                                                                    // the screen restarts.
                                                                                    DistributorDto.setRefundflag(true);

                                                                                    // This local dialog hides the dialog field inside
                                                                                    // this callback. The field still holds the refund
                                                                                    // dialog, and this one is only the confirmation.
                                                                                    final Dialog dialog = new Dialog(mActivity);
                                                                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                                                                                    dialog.setContentView(R.layout.dialog_ok);
                                                                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable( Color.TRANSPARENT ));
                                                                                    // Can't be cancelled, so the OK button is the only
                                                                                    // way out, and that restarts the screen.
                                                                                    dialog.setCancelable(false);
                                                                                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                                                                    dialog.show();

                                                                                    TextView titleTextView = (TextView) dialog.findViewById(R.id.title_textview);
                                                                                    Button okButton = (Button) dialog.findViewById(R.id.ok_button);
                                                                                    titleTextView.setText("Refunded Successfully" );

                                                                                    okButton.setOnClickListener(new View.OnClickListener() {
                                                                                        @Override
                                                                                        public void onClick(View view) {
                                                                                            dialog.dismiss();
                                                                                            // Starts a fresh copy of this screen with the same
                                                                                            // slot id and finishes this one, so the list is
                                                                                            // fetched again with the refund included.
                                                                                            Intent intent = new Intent(mActivity, NonmilkRefundActivity.class);
                                                                                            intent.putExtra("slotid", slot_id);
                                                                                            startActivity(intent);
                                                                                            finish();

                                                                                        }
                                                                                    });

                                                                                    return false;
                                                                                }
                                                                            }
                                                                    );
                                                                } else {
                                                                    mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "Enter valid quantity");
                                                                }
                                                            }

                                                            else if (DistributorDto.getIstopup() == 1) {
                                                                // The same quantity rule as the istopup == 0 branch,
                                                                // checked again before the top-up request.
                                                                if (DistributorDto.getQuantity() + DistributorDto.getRefundedquantity() >= Double.parseDouble(editText.getText().toString().trim()) && Double.parseDouble(editText.getText().toString().trim()) > 0) {
                                                                    final Dialog progressDialog = CommonUtils
                                                                            .getCircularProgressDialog(mActivity,
                                                                                    R.string.progress_loading, false);
                                                                    progressDialog.show();

                                                                    // Same arguments as the other refund call, sent to
                                                                    // the top-up endpoint instead.
                                                                    mApp.getAPIHelper().updatRefundtopup(
                                                                            DistributorDto.getPconsumptionid(),
                                                                            Double.parseDouble(editText.getText().toString().trim()),
                                                                            mUser.getId(),
                                                                            DistributorDto.getCustid(),
                                                                            catid,
                                                                            new APIHelper.OnRequestComplete() {
                                                                                @Override
                                                                                public void onFailure(String message) {
                                                                                    progressDialog.dismiss();
                                                                                    dialog.dismiss();
                                                                                    dialog.cancel();
                                                                                    DistributorDto.setRefundflag(false);

                                                                                    mApp.showSnackBar(
                                                                                            findViewById(R.id.my_subscriptions_listview),
                                                                                            message);
                                                                                }

                                                                                @Override
                                                                                public boolean onSuccess(Object response) {
                                                                                    progressDialog.dismiss();
                                                                                    // Closes the refund dialog held in the field before
                                                                                    // the local confirmation dialog below hides that
                                                                                    // name.
                                                                                    dialog.dismiss();
                                                                                    dialog.cancel();
                                                                                    DistributorDto.setRefundflag(true);
                                                                                    final Dialog dialog = new Dialog(mActivity);
                                                                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                                                                                    dialog.setContentView(R.layout.dialog_ok);
                                                                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable( Color.TRANSPARENT ));
                                                                                    dialog.setCancelable(false);
                                                                                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                                                                    dialog.show();

                                                                                    TextView titleTextView = (TextView) dialog .findViewById(R.id.title_textview);
                                                                                    Button okButton = (Button) dialog .findViewById(R.id.ok_button);
                                                                                    titleTextView.setText("Refunded Successfully" );
                                                                                    okButton.setOnClickListener(new View.OnClickListener() {
                                                                                        @Override
                                                                                        public void onClick(View view) {
                                                                                            dialog.dismiss();
                                                                                            Intent intent = new Intent(mActivity, NonmilkRefundActivity.class);
                                                                                            intent.putExtra("slotid", slot_id);
                                                                                            startActivity(intent);
                                                                                            finish();

                                                                                        }
                                                                                    });
                                                                                    return false;
                                                                                }
                                                                            }
                                                                    );
                                                                } else {
                                                                    mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "Enter valid quantity");
                                                                }

                                                            }
                                                        } else {
                                                            // No request is sent. The refund dialog is already
                                                            // closed, so the user has to tap the row again to
                                                            // retry.
                                                            mApp.showSnackBar(
                                                                    findViewById(R.id.my_subscriptions_listview),
                                                                    "No Internet Connection please try again");

                                                        }
                                                    } else {
                                                        // Shown for empty or unparsable input or a quantity
                                                        // above the row's quantity.
                                                        mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "Please Enter valid  quantity it should be less than or equal to actual quantity");
                                                    }
                                                }
                                            });


                                        }
                                        else{
                                            // Sets the flag again on a row already marked
                                            // refunded, then only reports it, with no dialog and
                                            // no request.
                                            DistributorDto.setRefundflag(true);
                                            mApp.showSnackBar(NonmilkRefundActivity.this.findViewById(R.id.my_subscriptions_listview), "Already Refunded.");

                                        }

                                    }

                                });



                                // Replaces the null adapter set in onCreate, so the list and the
                                // search filter use the rows just fetched.
                                lvMySubscription.setAdapter(mAdapter);
                            }
                            mAdapter.notifyDataSetChanged();
                            return false;
                        }
                    });
        }
    }
}
