/*
 * Shows one customer's transactions and opens a payment message for a single entry. onCreate reads
 * the customer id from the launching intent and calls getContent. getContent either shows the
 * offline view or runs getUploadedProducts, which fills the shared list and mAdapter. A row's
 * selectaddbag action runs getUploadedProducts1 with that row's id. The search box filters
 * mAdapter only once it exists, and each request shows a non-cancelable progress dialog that both
 * callbacks dismiss.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.TxnAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.Taskdto;
import com.example.root.raincansellerapp.dto.Txndto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class AllTransactionActivity extends AppCompatActivity {


    public static String selectedType;
    static int serverDay;
    static int serverMonth;
    static int serverYear;
    static String serverHourShow;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;


    @BindView(R.id.empty_view)
    TextView emptyview;
    MySubscription MySubscription;
    Dialog dialog;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    ProductDTO productDTO;
    Date dateFrom;
    Date dateTo;
    long custid;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;


    @BindView(R.id.search_edittext)
    EditText etSerarch;


    private App mApp;
    private Activity mActivity;
    private UserDTO mUser;
    private TxnAdapter mAdapter;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private String mParamStartDate = "";
    private Date mDateFromDate = null;
    ArrayList<Txndto> list;
    String startDate, endDate;
    private Calendar mDateToValidate;
    private int year, month, dayOfMonth;

    private Date mDateToDate = null;
    SimpleDateFormat simpleDateFormat;
    ArrayList<Taskdto> tasklist;
    private ListPopupWindow popupWindow;
    private String mParamEndDate = "";

    /**
     * Bound to the try_again button and also called from onCreate. The connectivity check picks
     * between loading and the offline view, so a retry while still offline just leaves the offline
     * view shown.
     */
    @OnClick(R.id.try_again)
    public void getContent() {
        if (CommonUtils.isInternetAvailable(mActivity)) {
            getUploadedProducts();
        } else {
            lvMySubscription.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    ArrayAdapter<CharSequence> TypeAdapter;

    /**
     * Fetches transactions for custid and replaces the adapter with a new TxnAdapter built over
     * the response. A null response leaves the previous adapter in place. The list is made visible
     * before the request, so an offline view from an earlier attempt is hidden. Failures appear as
     * a snackbar anchored to the list.
     */
    private void getUploadedProducts() {
        lvMySubscription.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();

        mApp.getAPIHelper().gettxndetails(custid,new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                mApp.showSnackBar(lvMySubscription, errorMessage);
            }

            @Override
            public boolean onSuccess(Object object) {
                progressDialog.dismiss();
                // Unchecked cast: the helper must deliver an ArrayList of Txndto for this call,
                // and any other type throws ClassCastException here.
                list = (ArrayList<Txndto>) object;
                if (list != null) {
                    mAdapter = new TxnAdapter(mActivity, list, new TxnAdapter.Listener() {
                        @Override
                        public void selectaddbag(Txndto messeger) {
                            // Each row's action loads payment details for that row's transaction
                            // id and shows them in a dialog.
                            getUploadedProducts1(messeger.getId());


                        }

                        @Override
                        public void selectcustomer(Txndto messeger) {


                        }
                    });
                    lvMySubscription.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();


                }
                return false;
            }
        });
    }

    /**
     * Loads payment details for one transaction id and shows the returned message in a
     * single-button dialog. It toggles the same views and uses the same progress-dialog pattern as
     * getUploadedProducts.
     */
    private void getUploadedProducts1(long id) {
        lvMySubscription.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();

        mApp.getAPIHelper().getCustomerpaymentdetails(id,new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                mApp.showSnackBar(lvMySubscription, errorMessage);
            }

            @Override
            public boolean onSuccess(Object object) {
                progressDialog.dismiss();
                Txndto txn = (Txndto) object;
                String msg = null;
                // If the response is null or getMsg throws, the exception is printed and msg stays
                // null. The dialog then opens with an empty title instead of crashing.
                try {
                    msg=  txn.getMsg();


                } catch (Exception e) {
                    e.printStackTrace();
                }


                final Dialog dialog = new Dialog(mActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Non-cancelable: back presses and outside taps do not close it, so only the OK
                // button does.
                dialog.setCancelable(false);

                // Set on the window attributes before show, so the dialog uses this animation when
                // it appears.
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();


                final TextView title = (TextView) dialog.findViewById(R.id.title_textview);
                final Button okayButton = (Button) dialog.findViewById(R.id.ok_button);

                title.setText(msg);

                okayButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();

                    }
                });

                return false;
            }
        });
    }




    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super, so the slide animation replaces the default transition of the
        // finishing activity.
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_transaction);
        // Assigned before getContent, which passes it to the connectivity check and the progress
        // dialog.
        mActivity = this;
        ButterKnife.bind(this);

        mApp = (App) mActivity.getApplication();
        mUser = mApp.getPreferences().getUser();


        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Customer whose transactions are loaded. It is 0 when the launching intent carries no
        // custid extra.
        custid=getIntent().getLongExtra("custid",0);
        toolbarTitle.setText("All Transaction");


        getContent();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(layoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // Passes whatever mAdapter holds at this point, which is null until a transaction response
        // has been handled. getUploadedProducts attaches the real adapter itself.
        lvMySubscription.setAdapter(mAdapter);


        productDTO = new ProductDTO();


        etSerarch.addTextChangedListener(new TextWatcher() {


            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {


                // Search needs the adapter from a successful response. Non-empty text goes to the
                // adapter's Filter, which Android runs off the UI thread before publishing the
                // results. An emptied box calls resetAdapter instead of filtering on an empty
                // string.
                if (mAdapter != null) {
                    if (cs != null && cs.length() >= 1) {
                        mAdapter.getFilter().filter(cs);
                    } else if (cs == null || cs.length() < 1) {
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
        int id = item.getItemId();

        switch (id) {
            // Toolbar up arrow: finishes with the same right slide that onBackPressed uses.
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
