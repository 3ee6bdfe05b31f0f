package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.TxnDetailsAdapter;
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

/**
 * Shows the details of one customer payment transaction named by the launching intent. onCreate
 * reads the id and txnid extras and calls getContent. When online, getContent requests the payment
 * details through the app's API helper and lists the result through TxnDetailsAdapter; when
 * offline, it shows the offline view, whose Try again button calls getContent again. Text typed in
 * the search field filters the adapter's rows, and an empty field resets them.
 */
public class TxnDetailsActivity extends AppCompatActivity {
    private Activity mActivity;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.search_edittext)
    EditText etSerarch;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.empty_view)
    TextView emptyview;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    ArrayList<Txndto> list;
    Dialog dialog;
    Date d1, d2;
    String id;
    ArrayList<Taskdto> tasklist;
    String txnid;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Calendar mDateToValidate;
    private GregorianCalendar mToDate;
    private GregorianCalendar mFromDate;
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private UserDTO mUser;
    private App mApp;
    private ListPopupWindow popupWindow;
    SimpleDateFormat simpleDateFormat;
    private TxnDetailsAdapter mAdapter;
    public static String selectedType;
    ArrayAdapter<CharSequence> TypeAdapter;
    private int year;
    private int month;
    private int dayOfMonth;
    String a, b;
    static String serverHourShow;
    static int serverDay;
    static int serverMonth;
    static int serverYear;
    ProductDTO productDTO;
    MySubscription MySubscription;
    /**
     * Hides the offline view and shows a progress dialog until the request reports success or
     * failure; both callbacks dismiss it first.
     */
    private void getUploadedProducts() {
        lvMySubscription.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();

        // Long.parseLong throws NumberFormatException when the id extra is missing or not numeric,
        // before any request is made.
        mApp.getAPIHelper().getCustomerpaymentdetails(Long.parseLong(id), new APIHelper.OnRequestComplete() {

            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                // Failures leave the list as it was and show the message in a snackbar anchored to
                // the list.
                mApp.showSnackBar(lvMySubscription, errorMessage);
            }

            @Override
            public boolean onSuccess(Object obj) {
                progressDialog.dismiss();
                // The helper delivers the one transaction looked up by id; it is listed as one
                // row. A null result leaves the current adapter, if any, in place.
                list = obj == null ? null : new ArrayList<Txndto>(java.util.Collections.singletonList((Txndto) obj));
                if (list != null) {
                    // txnid is handed to the adapter with the row; both listener callbacks are
                    // empty, so selecting a row triggers nothing here.
                    mAdapter = new TxnDetailsAdapter(mActivity, list, txnid, new TxnDetailsAdapter.Listener() {
                        @Override
                        public void selectcustomer(Txndto addDatadto) {
                        }

                        @Override
                        public void selectaddbag(Txndto addDatadto) {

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
     * Also bound to the offline view's Try again button. When offline, no request is made and only
     * the offline view is shown.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txn_details);
        mActivity = this;
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        mUser = mApp.getPreferences().getUser();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        txnid = intent.getStringExtra("txnid");

        toolbarTitle.setText("Transaction Details");
        // The content is requested before the layout manager and adapter are set below, so the
        // adapter attached there is whatever mAdapter holds at that moment.
        getContent();

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(mLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
        etSerarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mAdapter != null) {
                    // One or more characters run the adapter's filter; clearing the field restores
                    // the unfiltered rows, and nothing happens before the adapter exists.
                    if (s != null && s.length() >= 1) {
                        mAdapter.getFilter().filter(s);
                    } else {
                        if (s == null || s.length() < 1) {
                            mAdapter.resetAdapter();
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The reverse slide animation follows the default back handling that closes the screen.
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, so only the superclass result is returned.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The toolbar up arrow closes the screen with the same reverse animation as the back
            // button.
            case android.R.id.home:

                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
