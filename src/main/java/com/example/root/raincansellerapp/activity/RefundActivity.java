/*
 * Shows the stored user's refund customers in a list and lets the user refund a quantity against
 * one row. onCreate binds the views, reads the user from preferences and calls getContent.
 * getContent either shows the offline view or fetches the rows through the app's APIHelper, and
 * the try-again view calls it again. The fetch callback builds a CouponAdapter whose refund
 * listener opens a dialog for a quantity and a reason, checks the quantity against the row and
 * posts it to one of two endpoints chosen by the row's top-up flag. The reason id is held in the
 * shared catid field: the dialog's popup sets it and the OK handler reads it. A successful refund
 * relaunches the activity so the list is fetched again.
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
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public class RefundActivity extends AppCompatActivity {
    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.search_edittext)
    EditText etSerarch;
    @BindView(R.id.empty_view)
    TextView emptyview;

    public static String selectedType;
    ArrayAdapter<CharSequence> TypeAdapter;
    ArrayAdapter<CharSequence> categoryAdapter;
    String selectedValue;
    String selectedLabel;
    static String serverHourShow;
    static int serverYear, serverMonth, serverDay;
    /**
     * Reason labels offered in the refund dialog's popup. Each dialog opens with comments[0]
     * preselected, matched by catid = 7, and a popup pick maps the label back to an id.
     */
    String[] comments = {"Leakage / Damage", "Not available", "Product Not Delivered"};
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    /**
     * dialog holds the refund dialog currently open; the refund callbacks dismiss it through this
     * field, so a newer dialog replaces the older one here.
     */
    Dialog dialog, toolbarSearchDialog;
    private ListPopupWindow popupWindow;
    private ListPopupWindow popupWindow1;
    /**
     * Reason category id sent with each refund request. It is reset each time a refund dialog
     * opens and changed only by a pick in the reason popup.
     */
    int catid;
    private UserDTO mUser;

    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private int year;
    private int month;
    private int dayOfMonth;
    private String mParamStartDate = "";
    private String mParamEndDate = "";

    private ArrayList<String> mCountries;
    private App mApp;
    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    private Calendar mDateToValidate;

    ProductDTO productDTO;
    MySubscription MySubscription;
    private Activity mActivity;
    private CouponAdapter mAdapter;
    private Date mDateFromDate = null;
    private Date mDateToDate = null;

    SimpleDateFormat simpleDateFormat;

    /**
     * Rows from the last successful fetch, shared with the adapter built in getRefundCustomer.
     */
    ArrayList<Refunddto> list;
    /**
     * Search strings built per row as mobile/society/ and, in suggestions1, as society/mobile/, in
     * list order.
     */
    String suggestions[];
    String suggestions1[];

    /**
     * Closes the screen with the same right-in/right-out animation as the toolbar's up button,
     * instead of the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_refund);
        mActivity = this;
        // Binding must follow setContentView, because it looks the annotated views up in the
        // layout just inflated; every field used below depends on it.
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("All Refund Customer");

        // The user may be null; getRefundCustomer then skips the request and leaves the list
        // empty.
        mUser = mApp.getPreferences().getUser();



        // Only popupWindow1 is used in this class, as the reason picker inside the refund dialog;
        // it is created once and reused by every dialog.
        popupWindow = new ListPopupWindow(mActivity);
        popupWindow1 = new ListPopupWindow(mActivity);


        // Starts the first load before the RecyclerView is configured; the success callback
        // attaches its own adapter later.
        getContent();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(layoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // Attaches whatever mAdapter holds at this moment; getRefundCustomer's success callback
        // replaces it with a fresh adapter each time the rows arrive.
        lvMySubscription.setAdapter(mAdapter);

        productDTO = new ProductDTO();


        etSerarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Filtering works only once the adapter exists, so text typed before the first load
            // does nothing. Any non-empty text is passed to the adapter's filter. Clearing the box
            // restores the full list through resetAdapter rather than filtering with an empty
            // string.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mAdapter != null) {
                    if (s != null && s.length() >= 1) {
                        mAdapter.getFilter().filter(s);
                    } else if (s == null || s.length() < 1) {
                        mAdapter.resetAdapter();
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * No menu is inflated; the toolbar carries only the up arrow set in onCreate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The up arrow (android.R.id.home) behaves like back: the activity finishes with the slide-out
     * animation. Other items fall through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * True when Double.parseDouble accepts the text, so "2", "1.5" and "1e2" all pass, and so do
     * "NaN" and "Infinity". Those two are then rejected by the caller's comparisons, since NaN <=
     * q is false and Infinity exceeds any finite quantity.
     */
    private static boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Also bound to the try-again view, so a retry from the offline screen runs the same check.
     * Offline, the list is hidden and the no-connection view is shown.
     */
    @OnClick(R.id.try_again)
    public void getContent() {
        if (CommonUtils.isInternetAvailable(mActivity)) {
            getRefundCustomer();
        } else {
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The visibility resets come first, so a retry that reaches this point restores the list and
     * hides both the offline and empty views before the request returns.
     */
    private void getRefundCustomer() {
        lvMySubscription.setVisibility(View.VISIBLE);
        listLayout.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        if (mUser!=null){
            // Non-cancelable progress dialog; both callbacks dismiss it.
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().getRefundCustomer(mUser.getId(), new APIHelper.OnRequestComplete() {
                @Override
                public boolean onSuccess(Object object) {
                    progressDialog.dismiss();
                    // The API result is treated as a list of Refunddto.
                    list = (ArrayList<Refunddto>) object;
                    suggestions = new String[list.size()];
                    suggestions1 = new String[list.size()];
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            // For a row with mobile "111" and society "Green", this gives
                            // suggestions[i] = "111/Green/" and suggestions1[i] = "Green/111/".
                            suggestions[i] = list.get(i).getMobile() + "/" + list.get(i).getSocietyname() + "/";
                            suggestions1[i] = list.get(i).getSocietyname() + "/" + list.get(i).getMobile() + "/";
                        }
                        // A new adapter is built on every successful load, and its listener
                        // handles the refund button of a single row.
                        mAdapter = new CouponAdapter(mActivity, list, "delivery", new CouponAdapter.Listener() {
                            @Override
                            public void onRefundButton(final Refunddto dto) {

                                // The row's refund flag decides the path: an unrefunded row opens
                                // the dialog, and a refunded one only shows "Already Refunded.".
                                if (!dto.isRefundflag()) {

                                    dialog = new Dialog(mActivity);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                    dialog.setContentView(R.layout.dialog_uddate_subscription);
                                    dialog.setCancelable(true);
                                    // The dialog window's animation style is set before show().
                                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                                    dialog.show();
                                    // Width is six sevenths of the screen: on a 1080 px wide
                                    // screen, 6 * 1080 / 7 = 925 px with integer division. Height
                                    // wraps the content.
                                    dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, WindowManager.LayoutParams.WRAP_CONTENT);
                                    final Button btok = (Button) dialog.findViewById(R.id.update_permanently1);
                                    final EditText qty = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                    final TextView select = (TextView) dialog.findViewById(R.id.selecttext);
                                    final EditText amount=(EditText) dialog.findViewById(R.id.ettotalamount);
                                    final TypefacedTextView spinnervendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                                    final ImageView img = (ImageView) dialog.findViewById(R.id.circularview_profile);
                                    Button button = (Button) dialog.findViewById(R.id.update_permanently);
                                    // Number plus decimal flag, so fractional quantities such as
                                    // 1.5 can be typed. They are compared as doubles below.
                                    qty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                    qty.setHint("Enter Number of quantity");
                                    img.setVisibility(View.GONE);
                                    spinnervendor.setVisibility(View.VISIBLE);
                                    // The shared dialog layout is trimmed to a quantity field and
                                    // the reason selector: the image, amount field and select
                                    // label are hidden.
                                    amount.setVisibility(View.GONE);
                                    select.setVisibility(View.GONE);
                                    spinnervendor.setText(comments[0].toString());
                                    // catid starts at 7, the id of comments[0], and changes when a
                                    // reason is picked from the popup.
                                    catid = 7;
                                    // Tapping the reason text opens popupWindow1 anchored under
                                    // it, listing the comments labels. A fresh adapter and click
                                    // listener are installed on each tap.
                                    spinnervendor.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            categoryAdapter = new ArrayAdapter<CharSequence>(mActivity, R.layout.item_popup_list, comments);
                                            popupWindow1.setAnchorView(spinnervendor);
                                            popupWindow1.setAdapter(categoryAdapter);
                                            popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                                                    Log.d("posicat","" + l);
                                                    Log.d("posicatg","" + position);
                                                    // The chosen label replaces the text, then the chain
                                                    // below maps it to catid. For example, position 1,
                                                    // "Not available", gives catid = 2, and position 2,
                                                    // "Product Not Delivered", gives 1.
                                                    spinnervendor.setText("" + comments[position].toString());
                                                    // Labels are compared by exact string equality, so a
                                                    // label in comments must match its branch character
                                                    // for character to get its own id.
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
                                                    } else if(comments[position].toString().equals("Product Not Delivered")){
                                                        catid=1;
                                                    }
                                                    else if(comments[position].toString().equals("Wrong Address")){
                                                        catid=8;
                                                    }
                                                    else if(comments[position].toString().equals("Wrong Product")){
                                                        catid=6;
                                                    }
                                                    else if(comments[position].toString().equals("Wrongly ordered")){
                                                        catid=3;
                                                    }
                                                    else if(comments[position].toString().equals("Other")){
                                                        catid=11;
                                                    }
                                                    else if(comments[position].toString().equals("10 % Cashback")){
                                                        catid=12;
                                                    }
                                                    else {
                                                        catid=13;
                                                    }


                                                    // The popup closes after every pick, and catid keeps
                                                    // the last selection until OK is pressed.
                                                    popupWindow1.dismiss();

                                                }
                                            });
                                            popupWindow1.show();
                                        }
                                    });
                                    // The cancel button closes the dialog without sending
                                    // anything; catid keeps its last value until the next dialog
                                    // resets it.
                                    button.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            dialog.cancel();
                                        }
                                    });

                                    btok.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            // The dialog is closed before validation, so an
                                            // invalid entry shows only a snackbar and the user
                                            // must tap the row again to retry. The quantity view
                                            // is looked up again from the closed dialog and still
                                            // holds the typed text.
                                            dialog.dismiss();
                                            dialog.cancel();
                                            EditText qty = (EditText) dialog.findViewById(R.id.etproductmrp1);

                                            // First gate: the text must be non-empty and numeric,
                                            // and the quantity must not exceed dto.getQuantity().
                                            // With quantity 5, entries of 5 and 0 pass, while 6 or
                                            // "abc" get the "less than or equal" message.
                                            if (!TextUtils.isEmpty(qty.getText().toString()) && isNumber(qty.getText().toString().trim()) && Double.parseDouble(qty.getText().toString().trim()) <= dto.getQuantity()) {
                                                if (CommonUtils.isInternetAvailable(mActivity)) {
                                                    // The top-up flag picks the endpoint: 0 goes to
                                                    // updatRefundpast and 1 to updatRefundtopup. Any
                                                    // other value sends nothing and shows no message.
                                                    if (dto.getIstopup() == 0) {
                                                        // Second gate: the entry must be positive and at
                                                        // most quantity plus refunded quantity. With
                                                        // quantity 5 and refunded 2, an entry of 3 passes (7
                                                        // >= 3, 3 > 0), while 0 passed the first gate but
                                                        // fails here with "Enter valid quantity".
                                                        if (dto.getQuantity() + dto.getRefundedquantity() >= Double.parseDouble(qty.getText().toString().trim()) && Double.parseDouble(qty.getText().toString().trim()) > 0) {
                                                            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                                                            progressDialog.show();

                                                            // Sends the row's consumption id, the parsed
                                                            // quantity, the user's id, the customer id and the
                                                            // selected reason id.
                                                            mApp.getAPIHelper().updatRefundpast(dto.getPconsumptionid(), Double.parseDouble(qty.getText().toString().trim()), mUser.getId(), dto.getCustid(), catid,new APIHelper.OnRequestComplete() {
                                                                @Override
                                                                public boolean onSuccess(Object object) {
                                                                    progressDialog.dismiss();
                                                                    dialog.dismiss();
                                                                    dialog.cancel();
                                                                    // The row is marked refunded locally, so tapping it
                                                                    // again before the reload shows "Already Refunded."
                                                                    // instead of opening a dialog.
                                                                    dto.setRefundflag(true);
                                                                    // This local dialog shadows the field. It cannot be
                                                                    // cancelled by back or an outside tap, so OK is the
                                                                    // only way out.
                                                                    final Dialog dialog = new Dialog(mActivity);
                                                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                    dialog.setContentView(R.layout.dialog_ok);
                                                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                                                    dialog.setCancelable(false);
                                                                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                                                    dialog.show();
                                                                    TextView tvtitle = (TextView) dialog.findViewById(R.id.title_textview);
                                                                    Button btok = (Button) dialog.findViewById(R.id.ok_button);
                                                                    tvtitle.setText("Refunded Successfully");
                                                                    btok.setOnClickListener(new View.OnClickListener() {
                                                                        public void onClick(View v) {
                                                                            dialog.dismiss();
                                                                            // OK relaunches RefundActivity and finishes this
                                                                            // instance, which fetches the list again with the
                                                                            // refund applied.
                                                                            Intent cbpIntent = new Intent(RefundActivity.this, RefundActivity.class);
                                                                            startActivity(cbpIntent);
                                                                            finish();

                                                                        }
                                                                    });
                                                                    return false;
                                                                }

                                                                @Override
                                                                public void onFailure(String message) {
                                                                    progressDialog.dismiss();
                                                                    dialog.dismiss();
                                                                    dialog.cancel();
                                                                    // On failure the row stays unrefunded, so the seller
                                                                    // can try again from the same row.
                                                                    dto.setRefundflag(false);
                                                                    mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), message);
                                                                }
                                                            });
                                                        } else {
                                                            mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "Enter valid quantity");
                                                        }
                                                    } else if (dto.getIstopup() == 1) {
                                                        // Same positivity and quantity-plus-refunded bound
                                                        // as the non-top-up branch.
                                                        if (dto.getQuantity() + dto.getRefundedquantity() >= Double.parseDouble(qty.getText().toString().trim()) && Double.parseDouble(qty.getText().toString().trim()) > 0) {
                                                            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                                                            progressDialog.show();
                                                            // Same arguments as updatRefundpast, sent to the
                                                            // top-up endpoint instead.
                                                            mApp.getAPIHelper().updatRefundtopup(dto.getPconsumptionid(), Double.parseDouble(qty.getText().toString().trim()), mUser.getId(), dto.getCustid(), catid, new APIHelper.OnRequestComplete() {
                                                                @Override
                                                                public boolean onSuccess(Object object) {
                                                                        progressDialog.dismiss();
                                                                        dialog.dismiss();
                                                                        dialog.cancel();
                                                                        // As in the other branch, the row is flagged before
                                                                        // the confirmation, and OK reloads the screen.
                                                                        dto.setRefundflag(true);
                                                                    final Dialog dialog = new Dialog(mActivity);
                                                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                    dialog.setContentView(R.layout.dialog_ok);
                                                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                                                    dialog.setCancelable(false);
                                                                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                                                    dialog.show();
                                                                    TextView tvtitle = (TextView) dialog.findViewById(R.id.title_textview);
                                                                    Button btok = (Button) dialog.findViewById(R.id.ok_button);
                                                                    tvtitle.setText("Refunded Successfully");
                                                                    btok.setOnClickListener(new View.OnClickListener() {
                                                                        public void onClick(View v) {
                                                                            dialog.dismiss();
                                                                            Intent cbpIntent = new Intent(RefundActivity.this, RefundActivity.class);
                                                                            startActivity(cbpIntent);
                                                                            finish();

                                                                        }
                                                                    });
                                                                    return false;
                                                                }
                                                                @Override
                                                                public void onFailure(String message) {

                                                                    progressDialog.dismiss();
                                                                    dialog.dismiss();
                                                                    dialog.cancel();
                                                                    // Failure leaves the row refundable and reports the
                                                                    // server's message.
                                                                    dto.setRefundflag(false);
                                                                    mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), message);
                                                                }
                                                            });
                                                        } else {

                                                            mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "Enter valid quantity");
                                                        }

                                                    }
                                                }else{
                                                    // Connectivity is checked again at submit time,
                                                    // after the quantity check has passed.
                                                    mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "No Internet Connection please try again");

                                                }
                                            } else {
                                                mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "Please Enter valid  quantity it should be less than or equal to actual quantity");
                                            }
                                        }
                                    });
                                } else {
                                    // The row keeps its refunded flag, and no request is sent.
                                    dto.setRefundflag(true);
                                    mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "Already Refunded.");

                                }
                            }

                        });


                        // Attaches the adapter built for this load, replacing the one set in
                        // onCreate.
                        lvMySubscription.setAdapter(mAdapter);
                    }
                    mAdapter.notifyDataSetChanged();
                    return false;
                }

                @Override
                public void onFailure(String message) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), message);
                    lvMySubscription.setVisibility(View.GONE);
                    emptyview.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
