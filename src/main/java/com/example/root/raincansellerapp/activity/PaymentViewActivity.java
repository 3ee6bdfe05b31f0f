/*
 * Shows the payments recorded against one purchase and lets the user edit any of them. The
 * purchase id comes from the "purchaseid" intent extra. onCreate binds the views, reads that id
 * and the stored user, then calls getContent, which checks connectivity before
 * getAllPaymentsDetails fetches the list. Tapping a row opens an edit dialog with two pickers that
 * share one ListPopupWindow. When every field passes validation, Vendorpayment sends the edit, and
 * once the user confirms the success message the list for the same purchase id is loaded again.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.MarketlistAdapter;
import com.example.root.raincansellerapp.adapter.PaymentViewAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.dto.VendorPaymentviewdto;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class PaymentViewActivity extends AppCompatActivity {
    static int serverDay, serverMonth, serverYear;
    static String serverHourShow;
    MySubscription MySubscription;
    private App mApp;
    private Activity mActivity;
    private UserDTO mUser;
    /**
     * Holds the payments from the last successful load and is replaced on each one.
     */
    ArrayList<VendorPaymentviewdto> list;
    private MarketlistAdapter buildingsAdapter;
    private PaymentViewAdapter mAdapter;
    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;
    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    Date d1,d2;
    private int dayOfMonth;
    /**
     * The edit dialog that is currently open, kept in a field so its button listeners can dismiss
     * it.
     */
    Dialog dialog;
    private GregorianCalendar mFromDate, mToDate;
    private Calendar mDateToValidate;
    private String mParamStartDate = "",
            mParamEndDate = "";
    private Date mDateFromDate = null, mDateToDate = null;
    /**
     * Created once in onCreate and reused by both the transaction-type picker and the account-head
     * picker. Each picker sets its own anchor, adapter and item listener before showing, so one
     * picker never keeps the other's entries or handler.
     */
    private ListPopupWindow popupWindow;
    /**
     * Set once from the intent, defaulting to 0 when the extra is absent, and passed on every load
     * and reload.
     */
    private int purchase_id;
    ProductDTO productDTO;
    TextView spstatus;
    /**
     * Choices for the transaction-type picker; the clicked popup position indexes this array
     * directly.
     */
    String[] type = {"CASH","ONLINE"};
    ArrayAdapter<CharSequence> TypeAdapter;
    /**
     * Account-head id sent on submit. It is filled from the tapped row when the dialog opens and
     * overwritten when the user picks a head from the popup.
     */
    int userid,accheadid;
    public static String selectedType;
    private int year, month;
    String a,b;
    ArrayAdapter<CharSequence> categoryAdapter;
    SimpleDateFormat simpleDateFormat;
    private String[] categoryContent, categoryContent1;


    /**
     * Sends one edited payment through the API helper behind a progress dialog that can't be
     * cancelled. On failure the message appears in a snackbar over parentView and the list is not
     * reloaded. On success an OK dialog appears, and only pressing OK reloads the payments for
     * purchase_id, so the list shows the saved change after that tap.
     */
    private void Vendorpayment(int paymentid,int invoiceid,String txntype,String utr,double amount,int userid,int acchead ) {

        final Dialog mDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_sign_up, false);
        mDialog.show();
        mApp.getApiHelpers().Vendorpaymentviewedit(paymentid,invoiceid,utr, txntype, amount,userid,acchead,new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String msg) {
                mDialog.dismiss();
                mApp.showSnackBar(parentView, msg);
            }

            @Override
            public boolean onSuccess(Object result) {

                mDialog.dismiss();
                // Built afresh on each success with no title and a transparent window background,
                // so only the dialog_ok layout's own shape is visible.
                final Dialog mMessageDialog = new Dialog(mActivity);
                mMessageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mMessageDialog.setContentView(R.layout.dialog_ok);
                mMessageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Back and outside taps can't close it, so the OK button, which triggers the
                // reload, is the only way out.
                mMessageDialog.setCancelable(false);
                mMessageDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                mMessageDialog.show();

                TextView msg = (TextView) mMessageDialog.findViewById(R.id.title_textview);
                Button buttonOk = (Button) mMessageDialog.findViewById(R.id.ok_button);
                msg.setText("Updated Successfully");

                buttonOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMessageDialog.dismiss();
                        getAllPaymentsDetails(purchase_id);
                    }
                });
                return false;
            }
        });
    }


    /**
     * First resets the screen to its list state: the list is shown and the empty and no-internet
     * views are hidden. This also undoes what getContent sets when offline. It then fetches the
     * payments for purchaseid. A failure shows the error in a snackbar and switches to the empty
     * view. A non-empty result gets a new adapter whose row callback opens the edit dialog. A null
     * or empty result shows the empty view and leaves any earlier adapter attached.
     */
    private void getAllPaymentsDetails(int purchaseid) {

        listLayout.setVisibility(View.VISIBLE);
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        final Dialog mProgressDialog = CommonUtils.getCircularProgressDialog(mActivity,
                R.string.progress_loading, false);
        mProgressDialog.show();
        mApp.getAPIHelper().getAllPayments(purchaseid, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String errorDescription) {
                mProgressDialog.dismiss();
                mApp.showSnackBar(parentView, errorDescription);
                lvMySubscription.setVisibility(View.GONE);
                emptyview.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean onSuccess(Object result) {
                mProgressDialog.dismiss();
                // Unchecked cast: a result of any other type throws ClassCastException here.
                list = (ArrayList<VendorPaymentviewdto>) result;

                if (list != null && list.size() != 0) {
                    // A new adapter is made for each load. Its row listener closes over this
                    // activity's fields, so every edit dialog shares dialog, accheadid and
                    // popupWindow.
                    mAdapter = new PaymentViewAdapter(mActivity, list, new PaymentViewAdapter.Listener() {

                        @Override
                        public void selectBuilding(VendorPaymentviewdto BuildingDTO) {
                            dialog = new Dialog(mActivity);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            // Asks for the soft keyboard as soon as the dialog opens, because most
                            // of its fields are text inputs.
                            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setContentView(R.layout.paymentviewedititem);
                            dialog.setCancelable(false);
                            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                            dialog.show();
                            // Width is six sevenths of the screen, using integer division. For
                            // example, a 1080 px wide screen gives 6 * 1080 / 7 = 925 px (925.7
                            // truncated). Height wraps the content.
                            dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, LinearLayout.LayoutParams.WRAP_CONTENT);

                            final Button updateButton = (Button) dialog.findViewById(R.id.update_permanently1);

                            final EditText productmrp = (EditText) dialog.findViewById(R.id.etproductmrp1);
                            final EditText utrno = (EditText) dialog.findViewById(R.id.etutr);
                            final EditText invoiceid = (EditText) dialog.findViewById(R.id.ettotalamount);
                            final TextView tvtransaction = (TextView) dialog.findViewById(R.id.set_transaction_view);
                            final TextView tvacchead = (TextView) dialog.findViewById(R.id.set_acchead_view);

                            final Button cancelButton = (Button) dialog.findViewById(R.id.update_permanently);
                            // The inputs are prefilled from the tapped row, so the user edits the
                            // current values rather than typing them all again.
                            invoiceid.setText("" + BuildingDTO.getInvoiceid());

                            productmrp.setText("" + BuildingDTO.getAmt());
                            utrno.setText(BuildingDTO.getUtr());
                            if(BuildingDTO.getAccheadname()!=null){
                                tvacchead.setText(BuildingDTO.getAccheadname());
                                // The row holds the id as a string; text that isn't a decimal
                                // integer throws NumberFormatException here.
                                accheadid = Integer.parseInt(BuildingDTO.getAccheadid());
                            }
                            // When the row has no type, the text view keeps its layout text. The
                            // submit check treats that text as unselected if it is the "Select
                            // Transaction Type" prompt.
                            if(BuildingDTO.getTxntype()!=null){
                                tvtransaction.setText(BuildingDTO.getTxntype());
                            }

                            // This button only closes the dialog. Submitting happens from
                            // updateButton below.
                            cancelButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            tvtransaction.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // The adapter is rebuilt on each tap because the shared popup
                                    // may still hold the account-head adapter from an earlier tap.
                                    TypeAdapter = new ArrayAdapter<>(mActivity, R.layout.item_popup_list, type);
                                    popupWindow.setAnchorView(tvtransaction);
                                    popupWindow.setAdapter(TypeAdapter);
                                    popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            tvtransaction.setText("" + type[position]);
                                            selectedType = type[position];
                                            // Any exception from dismiss is printed and ignored;
                                            // the chosen type has already been written to the text
                                            // view and selectedType.
                                            try {
                                                popupWindow.dismiss();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    popupWindow.show();

                                }
                            });

                            tvacchead.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Account-head choices come from PartnerMenuActivity's static
                                    // list. When that list is null, tapping does nothing.
                                    if (PartnerMenuActivity.accheadlist != null) {
                                        // Names are copied in list order, so a popup position maps
                                        // to the same index in accheadlist when the item listener
                                        // reads the name and id.
                                        categoryContent1 = new String[PartnerMenuActivity.accheadlist.size()];
                                        for (int i = 0; i < PartnerMenuActivity.accheadlist.size(); i++) {
                                            categoryContent1[i] = PartnerMenuActivity.accheadlist.get(i).getAccheadname();
                                        }



                                        categoryAdapter = new ArrayAdapter<CharSequence>(mActivity, R.layout.item_popup_list, categoryContent1);

                                        popupWindow.setAnchorView(tvacchead);
                                        popupWindow.setAdapter(categoryAdapter);
                                        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                Log.d("posicat", "" + parent);
                                                Log.d("posicatg", "" + position);
                                                tvacchead.setText("" + PartnerMenuActivity.accheadlist.get(position).getAccheadname());
                                                accheadid = PartnerMenuActivity.accheadlist.get(position).getAccheadid();

                                                popupWindow.dismiss();

                                            }

                                        });


                                        popupWindow.show();


                                    }
                                }
                            });

                            // Checks the fields in a fixed order: amount, UTR, invoice id, account
                            // head, transaction type. Only the first failing field gets an error,
                            // and the fields after it are not checked on that tap. The two picker
                            // fields also fail while they still show their prompt text. Only when
                            // all five pass is the dialog closed and the edit sent.
                            updateButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                    TextView emptyField = null;
                                    String errorMessage = "";

                                    if (!productmrp.getText().toString().isEmpty()) {
                                        productmrp.setError(null);

                                        if (!utrno.getText().toString().isEmpty()) {
                                            utrno.setError(null);

                                            if (!invoiceid.getText().toString().isEmpty()) {
                                                invoiceid.setError(null);

                                                // Compared after trimming and ignoring case, so text
                                                // such as " select acc head " still counts as
                                                // nothing chosen.
                                                if (!tvacchead.getText().toString().trim().isEmpty() && !tvacchead.getText().toString().trim().equalsIgnoreCase("Select Acc head")) {
                                                    tvacchead.setError(null);


                                                    // Uses the text view's content rather than
                                                    // selectedType, so a type prefilled from the row
                                                    // counts without the picker being opened.
                                                    if (!tvtransaction.getText().toString().trim().isEmpty() && !tvtransaction.getText().toString().trim().equalsIgnoreCase("Select Transaction Type")) {
                                                        tvtransaction.setError(null);


                                                        dialog.dismiss();

                                                        // The invoice id goes through Integer.parseInt and
                                                        // the trimmed amount through Double.parseDouble;
                                                        // non-numeric text throws NumberFormatException
                                                        // here. The user id comes from the stored user read
                                                        // in onCreate.
                                                        Vendorpayment(BuildingDTO.getPaymentid(), Integer.parseInt(invoiceid.getText().toString()), tvtransaction.getText().toString(), utrno.getText().toString(), Double.parseDouble(productmrp.getText().toString().trim()), mUser.getId(), accheadid);

                                                    } else {
                                                        errorMessage = "Please Select Transaction Type";
                                                        emptyField = tvtransaction;

                                                        emptyField.setError(errorMessage);
                                                    }
                                                } else {
                                                    errorMessage = "Please Select Acc head";
                                                    emptyField = tvacchead;

                                                    emptyField.setError(errorMessage);
                                                }
                                            } else {
                                                errorMessage = "Please Enter Invoice Id";
                                                emptyField = invoiceid;

                                                emptyField.setError(errorMessage);
                                            }
                                        } else {
                                            errorMessage = "Please Enter UTR No";
                                            emptyField = utrno;

                                            emptyField.setError(errorMessage);
                                        }
                                    } else {
                                        // setError shows the message on the failing field. Fields
                                        // checked before it have already had their errors cleared,
                                        // while fields after it keep any error from an earlier
                                        // tap.
                                        errorMessage = "Please Enter Amount";
                                        emptyField = productmrp;

                                        emptyField.setError(errorMessage);
                                    }
                                }

                            });

                        }
                    });
                    // Replaces whatever adapter the RecyclerView had, including one from a
                    // previous load.
                    lvMySubscription.setAdapter(mAdapter);
                } else {

                    emptyview.setVisibility(View.VISIBLE);
                }

                // After an empty result this refreshes the adapter kept from an earlier load, if
                // there is one; otherwise it refreshes the adapter just attached.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                return false;
            }
        });


    }
    /**
     * Bound to the try-again button and also called once from onCreate. When offline it hides the
     * list area, shows the no-internet view and makes no request.
     */
    @OnClick(R.id.try_again)
    public void getContent() {
        if (CommonUtils.isInternetAvailable(mActivity)) {
            getAllPaymentsDetails(purchase_id);

        } else {
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes with the right_in/right_out animations, the same as the toolbar's up arrow.
     */
    @Override
    public void onBackPressed() {
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * Order matters here. ButterKnife.bind must run before the toolbar and title are used. mApp,
     * purchase_id and mUser must be set before getContent starts the request. popupWindow must
     * exist before any edit dialog's picker is tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_view);
        mActivity = PaymentViewActivity.this;
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        spstatus = (TypefacedTextView) findViewById(R.id.enter_status);

        toolbarTitle.setText("All Payments");

        // 0 when the caller passed no "purchaseid" extra; that 0 is then requested like any other
        // id.
        purchase_id = getIntent().getIntExtra("purchaseid", 0);
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        getContent();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(layoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        lvMySubscription.setAdapter(mAdapter);

        productDTO = new ProductDTO();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow, enabled above with setDisplayHomeAsUpEnabled, is handled like the back
        // button: finish with the slide animation and consume the event.
        if (item.getItemId() == android.R.id.home) {
            finish();
            mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }


        return super.onOptionsItemSelected(item);
    }
}
