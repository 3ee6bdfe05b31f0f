/*
 * Shows one customer's details, passed as intent extras, and offers two server actions on that
 * customer's id. savePayment uploads a single cash recharge through SubmitFianlPaymentyData, and
 * sendBill asks submitBillToEmail to mail a monthly bill. onCreate fills the labels, prefills the
 * time and the bill month from the current clock, and wires the arrow toggle, Save, Previous and
 * the bill button. custid is the only extra kept after onCreate, and both actions depend on it.
 * Both requests show a progress dialog and report failures in a snackbar; only a saved payment
 * closes the screen.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.PaymentDto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedButton;
import com.example.root.raincansellerapp.views.TypefacedEditText;
import com.example.root.raincansellerapp.views.TypefacedTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * One customer's payment, opened from a CashAdapter row with the customer's details as String
 * extras. Save records a cash recharge (amount, receipt no., time, comment) for the customer;
 * the arrow opens the "monthly bill by email" part, which asks the server to mail that bill.
 */
public class PaymentDetailsActivity extends AppCompatActivity {

    @BindView(R.id.tvflatno)
    TextView tvfaltno;
    @BindView(R.id.empty_view1)
    TypefacedTextView emptytextview;
    @BindView(R.id.parent_view)
    RelativeLayout parentrelative;
    @BindView(R.id.Spent)
    TypefacedTextView tvspent;
    /**
     * The section that the arrow shows and hides; it holds the bill email and month fields.
     */
    @BindView(R.id.address_layout8)
    RelativeLayout relative;
    @BindView(R.id.ok_button)
    TypefacedButton btbill;
    @BindView(R.id.scrolls)
    NestedScrollView scrollView;
    @BindView(R.id.mobile)
    TypefacedTextView tvmobile;
    @BindView(R.id.coupen)
    TypefacedTextView tvcouponcust;
    @BindView(R.id.block)
    TypefacedTextView tvblock;
    @BindView(R.id.type)
    TypefacedTextView tvtype;
    @BindView(R.id.name)
    TypefacedEditText tvname;
    @BindView(R.id.societyname)
    TypefacedTextView tvsocietyname;
    @BindView(R.id.balance)
    TypefacedTextView tvbalance;
    @BindView(R.id.apps)
    TypefacedTextView tvapp;
    @BindView(R.id.etamount)
    TypefacedEditText etamount;
    @BindView(R.id.amounthint)
    TypefacedTextView tvamounthint;
    @BindView(R.id.billnohint)
    TypefacedTextView tvbillhint;
    @BindView(R.id.ettime)
    TypefacedTextView ettime;
    @BindView(R.id.etcomment)
    TypefacedEditText etcomment;
    @BindView(R.id.etbillno)
    TypefacedEditText etbill;
    @BindView(R.id.billemailhhint)
    TypefacedTextView etemailedithint;
    @BindView(R.id.billmonthhint)
    TypefacedTextView etbillmonthhint;
    @BindView(R.id.editbillmonth)
    TypefacedEditText etbillmonth;
    @BindView(R.id.editemailmonth)
    TypefacedEditText etemailedit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.button_signs)
    TypefacedButton signlayout;
    /**
     * A RelativeLayout used as the toggle for the bill section.
     */
    @BindView(R.id.relatives)
    RelativeLayout imgarrow;
    @BindView(R.id.headingtext)
    TypefacedTextView flattext;
    @BindView(R.id.button_save)
    TypefacedButton btnext;
    @BindView(R.id.button_save1)
    TypefacedButton btnprevious;
    @BindView(R.id.email_bt)
    TypefacedTextView emailbt;
    @BindView(R.id.namehint)
    TypefacedTextView namehint;
    @BindView(R.id.name_bt)
    TypefacedTextView namebt;

    private Activity mActivity;
    private App mApp;
    private UserDTO mUser;
    /**
     * Customer id as received. savePayment parses it to an int, while sendBill sends the String
     * unchanged.
     */
    private String custid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details);
        mActivity = this;
        ButterKnife.bind(this);
        mApp = (App) getApplication();
        mUser = mApp.getPreferences().getUser();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("Payment Details");

        // CashAdapter sends every value as a String ("null" when the source was null).
        Intent intent = getIntent();
        custid = intent.getStringExtra("custid");
        // The key is "emai" as the sender writes it; the value is used only to prefill the bill
        // email field.
        String email = intent.getStringExtra("emai");
        // Plain concatenation, so a missing extra appears as "null" in the heading.
        flattext.setText(intent.getStringExtra("flat") + " - " + intent.getStringExtra("Block") + ", " + intent.getStringExtra("society"));
        tvname.setText(intent.getStringExtra("name"));
        tvmobile.setText(intent.getStringExtra("mobile"));
        tvfaltno.setText("Flat: " + intent.getStringExtra("flat"));
        tvblock.setText("Block: " + intent.getStringExtra("Block"));
        tvsocietyname.setText(intent.getStringExtra("society") + ", " + intent.getStringExtra("subareaname")
                + ", " + intent.getStringExtra("areaname") + " " + intent.getStringExtra("pin"));
        tvbalance.setText("Balance: " + intent.getStringExtra("Balance"));
        tvspent.setText("Spent: " + intent.getStringExtra("amount"));
        tvtype.setText("Payment type: " + intent.getStringExtra("type"));
        // Only the exact value "1" shows Yes; anything else, including "null" or a missing extra,
        // shows No.
        tvapp.setText("Is App: " + ("1".equals(intent.getStringExtra("app")) ? "Yes" : "No"));
        tvcouponcust.setText("Is Coupon Customer: " + ("1".equals(intent.getStringExtra("coupon")) ? "Yes" : "No"));
        // Guards only against a missing extra; the text "null" would still be written into the
        // field.
        if (email != null) {
            etemailedit.setText(email);
        }
        // Prefilled to the minute and sent unchanged as preferedtimepay, since nothing on this
        // screen edits it.
        ettime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
        // Defaults to the current month in the yyyy-MM form that sendBill sends.
        etbillmonth.setText(new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date()));

        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the section between VISIBLE and GONE.
                relative.setVisibility(relative.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        btnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePayment();
            }
        });
        btnprevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous takes the same animated exit as Back.
                onBackPressed();
            }
        });
        btbill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendBill();
            }
        });
    }

    /**
     * Sends the recharge as one payment row, shaped like the stored PaymentUpdate rows
     * (DataSourceDeliveryboy.selectDatatoserver), under the collecting user's id.
     */
    private void savePayment() {
        String amount = etamount.getText().toString().trim();
        // Checks run in order (amount, bill number, connectivity), so the first problem found is
        // the one reported.
        if (TextUtils.isEmpty(amount)) {
            mApp.showSnackBar(parentrelative, "Please Enter Amount");
            return;
        }
        if (TextUtils.isEmpty(etbill.getText().toString().trim())) {
            mApp.showSnackBar(parentrelative, "Please Enter Bill No.");
            return;
        }
        if (!CommonUtils.isInternetAvailable(mActivity)) {
            mApp.showSnackBar(parentrelative, R.string.no_internet_connection);
            return;
        }
        PaymentDto payment = new PaymentDto();
        // Both parses share one try block, so a non-numeric custid also shows the amount message.
        // For example, "12.5" parses, while "12,5" or "abc" fails.
        try {
            payment.setAmountpay(Float.parseFloat(amount));
            payment.setUseridpay(Integer.parseInt(custid));
        } catch (NumberFormatException e) {
            mApp.showSnackBar(parentrelative, "Please Enter a valid Amount");
            return;
        }
        payment.setReciptno(etbill.getText().toString().trim());
        payment.setPreferedtimepay(ettime.getText().toString());
        payment.setCommentpay(etcomment.getText().toString().trim());
        // Sign status "0" and the label "Cash Recharge" are fixed for every payment made from this
        // screen.
        payment.setSignstatus_pay("0");
        payment.setPaymentThrough("Cash Recharge");
        // The single payment goes into a one-element list inside an outer PaymentDto, which
        // carries only the list and the user id.
        ArrayList<PaymentDto> list = new ArrayList<>();
        list.add(payment);
        PaymentDto upload = new PaymentDto();
        upload.setPaymentdata(list);
        upload.setUserid(mUser.getId());

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getAPIHelper().SubmitFianlPaymentyData(upload, new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                mApp.showToast("Payment saved");
                // The screen closes only on success; on failure the entered values stay for a
                // retry.
                finish();
                return false;
            }

            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                mApp.showSnackBar(parentrelative, errorMessage);
            }
        });
    }

    /**
     * Asks the server to email this customer's bill for the month in etbillmonth (yyyy-MM).
     */
    private void sendBill() {
        String email = etemailedit.getText().toString().trim();
        String month = etbillmonth.getText().toString().trim();
        // The email is checked first. The month only has to be non-empty; its yyyy-MM form is not
        // checked.
        if (!CommonUtils.validateEmail(email)) {
            mApp.showSnackBar(parentrelative, "Please Enter a valid Email");
            return;
        }
        if (TextUtils.isEmpty(month)) {
            mApp.showSnackBar(parentrelative, "Please Enter Bill Month");
            return;
        }
        // No connectivity check is made before this request, unlike savePayment.
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getAPIHelper().submitBillToEmail(custid, month, email, new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                // The screen stays open, so a bill for another month or address can be sent next.
                mApp.showSnackBar(parentrelative, "Bill sent to " + email);
                return false;
            }

            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                mApp.showSnackBar(parentrelative, errorMessage);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes with the right-in/right-out animation; an unsaved amount is discarded.
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
