/*
 * Shows a searchable customer list for the logged-in seller in one of two modes, chosen by the
 * "identify" intent extra: cash recharge or unsubscribed customers. onCreate reads the extras,
 * sets the toolbar title and calls getContent. getContent checks connectivity, then either fetches
 * the matching list through the app's API helper or shows the no-internet view. Each successful
 * fetch replaces mAdapter with a new TaskListAdapter. Its listener can dial a customer, open
 * PaymentSearchActivity for that mobile, or, in cash mode only, load a society report and open
 * TaskActivity. The search box filters whichever adapter is current.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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
import com.example.root.raincansellerapp.adapter.TaskListAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.Taskdto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class CashRechargeActivity extends AppCompatActivity {

    private ListPopupWindow popupWindow;
    private Activity mActivity;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    ArrayAdapter<CharSequence> TypeAdapter;
    MySubscription MySubscription;
    private App mApp;
    private UserDTO mUser;
    /**
     * Null until a fetch succeeds. Each successful fetch replaces it, and both the search watcher
     * and the RecyclerView use whichever instance is current.
     */
    private TaskListAdapter mAdapter;
    private String mParamStartDate;
    private String mParamEndDate;
    private Date mDateFromDate;
    private Date mDateToDate;
    private Calendar mDateToValidate;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    ProductDTO productDTO;

    private int year, month, dayOfMonth;
    static String serverHourShow;
    static int serverYear, serverMonth, serverDay;
    String hint, label;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    public static String selectedType;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    private SimpleDateFormat simpleDateFormat;
    @BindView(R.id.empty_view)
    public TextView emptyview;
    @BindView(R.id.search_edittext)
    public EditText etSerarch;

    /**
     * Mode selector taken from the "identify" extra. A case-insensitive match of "cash Recharge"
     * picks cash mode; null or any other value picks unsubscribed mode.
     */
    private String identify;
    /**
     * Raw "cash_btn" extra. It is only passed through to TaskListAdapter and to TaskActivity and
     * is never inspected here.
     */
    private String cashRechargebtn;
    /**
     * Result of the latest list fetch, cast from the API response.
     */
    private ArrayList<Taskdto> list;
    /**
     * Society report result. A non-empty list is sent to TaskActivity as the "tasklist" extra.
     */
    private ArrayList<Taskdto> lists;

    public CashRechargeActivity() {
        mParamStartDate = "";
        mParamEndDate = "";
        mDateFromDate = null;
        mDateToDate = null;
    }

    /**
     * Also bound to the retry button, so it runs once at start-up and again on each retry.
     * Connectivity is checked first; when offline, the list is hidden, the no-internet view is
     * shown and no request is made.
     */
    @OnClick(R.id.try_again)
    public void getContent() {
        if (CommonUtils.isInternetAvailable(mActivity)) {
            // Same test as in onCreate, so the title and the fetched data always agree. For
            // example, "CASH RECHARGE" matches because the comparison ignores case.
            if (identify != null && identify.equalsIgnoreCase("cash Recharge")) {
                getUploadedProducts();
            } else {
                getUnsubscribed_Customer();
            }
        } else {
            lvMySubscription.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after the back navigation so the closing screen slides out with the
        // right_in/right_out pair, the same as with the toolbar home arrow.
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash__recharge);
        mActivity = this;
        // Must follow setContentView because binding looks the views up in the inflated layout;
        // every @BindView field is null before this call.
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        // Both list requests call mUser.getId() without a null check, so a stored user is expected
        // before this screen opens.
        mUser = mApp.getPreferences().getUser();

        setSupportActionBar(toolbar);
        // The action bar's own title is hidden; the mode title is written into toolbarTitle
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        identify = intent.getStringExtra("identify");
        cashRechargebtn = intent.getStringExtra("cash_btn");
                if (identify != null && identify.equalsIgnoreCase("cash Recharge")) {
                    toolbarTitle.setText("Cash Recharge");
                } else {
                    toolbarTitle.setText("UnSubscribed Customers");
                }
        // Starts the first fetch before the RecyclerView is configured below. The list fills only
        // once a success callback sets an adapter.
        getContent();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(mLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // Installs whatever mAdapter holds now, which is null unless a success callback has
        // already run; each callback sets its own adapter again anyway.
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();

        etSerarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mAdapter != null) {
                    // One or more characters hands the text to the adapter's filter, e.g. typing
                    // "ra" filters on "ra". Clearing the box to zero characters calls resetAdapter
                    // instead. Edits made before any fetch succeeds are ignored because mAdapter
                    // is still null.
                    if (s != null && s.length() >= 1) {
                        mAdapter.getFilter().filter(s);
                    } else {
                        mAdapter.resetAdapter();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                retValue = true;
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
        }
        return retValue;
    }

    /**
     * Cash-mode fetch. It shows the list, hides the offline view and blocks with a progress dialog
     * until the request for the current user's id answers.
     */
    private void getUploadedProducts() {
        lvMySubscription.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getAPIHelper().getCashRecharge(mUser.getId(), new APIHelper.OnRequestComplete() {

            @Override
            public boolean onSuccess(Object response) {
                // Dismissed first so the dialog closes even when the list comes back null.
                progressDialog.dismiss();
                // Unchecked cast: the helper is expected to deliver an ArrayList of Taskdto for
                // this request.
                list = (ArrayList<Taskdto>) response;
                // A null list leaves the previous adapter, if any, in place.
                if (list != null) {
                    mAdapter = new TaskListAdapter(mActivity, list, "cash",cashRechargebtn,new TaskListAdapter.Listener() {
                        @Override
                        public void selectcall(Taskdto taskdto) {
                            try {
                                // ACTION_DIAL opens the dialer with the number filled in, and the
                                // user still places the call. Failures such as having no dialer
                                // are caught and only logged.
                                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                callIntent.setData(Uri.parse("tel:" + taskdto.getMobile()));
                                startActivity(callIntent);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void selectcustomer(Taskdto taskdto) {
                            // Passes the society name along so TaskActivity receives it together
                            // with the report.
                            getreportbysociety(taskdto.getSociety_id(),taskdto.getSociety());
                        }

                        @Override
                        public void selectaddbag(Taskdto taskdto) {
                            // Same hand-off in both modes: PaymentSearchActivity receives the
                            // customer's mobile and the "actualupdate" option.
                            Intent intent = new Intent(CashRechargeActivity.this, PaymentSearchActivity.class);
                            intent.putExtra("mobile",taskdto.getMobile());
                            intent.putExtra("option","actualupdate");
                            startActivity(intent);
                        }
                    });
                    lvMySubscription.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
                return false;
            }

            @Override
            public void onFailure(String error) {
                progressDialog.dismiss();
                // The helper's error text is shown as is, and the list keeps its previous content.
                mApp.showSnackBar(lvMySubscription, error);
            }
        });
    }

    /**
     * Unsubscribed-mode counterpart of getUploadedProducts. It uses the same visibility, dialog
     * and adapter steps, but a different request and the adapter's "unsubscribe" mode.
     */
    private void getUnsubscribed_Customer() {
        lvMySubscription.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getAPIHelper().getUnsubscribed_customers(mUser.getId(), new APIHelper.OnRequestComplete() {

            @Override
            public boolean onSuccess(Object response) {
                progressDialog.dismiss();
                list = (ArrayList<Taskdto>) response;
                    if (list != null) {
                        mAdapter = new TaskListAdapter(mActivity, list, "unsubscribe",cashRechargebtn,new TaskListAdapter.Listener() {
                            @Override
                            public void selectcall(Taskdto taskdto) {
                                try {
                                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                    callIntent.setData(Uri.parse("tel:" + taskdto.getMobile()));
                                    startActivity(callIntent);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                            @Override
                            public void selectcustomer(Taskdto taskdto) {

                            }

                            @Override
                            public void selectaddbag(Taskdto taskdto) {
                                Intent intent = new Intent(CashRechargeActivity.this, PaymentSearchActivity.class);
                                intent.putExtra("mobile",taskdto.getMobile());
                                intent.putExtra("option","actualupdate");
                                startActivity(intent);
                            }
                        });
                        lvMySubscription.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                return false;
            }

            @Override
            public void onFailure(String error) {
                progressDialog.dismiss();
                mApp.showSnackBar(lvMySubscription, error);
            }
        });
    }

    /**
     * Unlike getContent, being offline only shows a snackbar and leaves the list visible. Online,
     * it fetches the society report through the second helper and opens TaskActivity only when at
     * least one entry comes back.
     */
    private void getreportbysociety(long societyid,final String societyname) {
        if (CommonUtils.isInternetAvailable(this)) {
                final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                progressDialog.show();
                mApp.getApiHelpers().getreportbysociety(societyid, new ApiHelpers.OnRequestComplete() {
                    @Override
                    public boolean onSuccess(Object response) {
                        progressDialog.dismiss();
                        lists = (ArrayList<Taskdto>) response;
                        // Null and empty are both treated as no result. For example, a response
                        // with zero entries shows "Societies not found" and starts nothing.
                        if (lists != null && lists.size() != 0) {
                            Intent i = new Intent(CashRechargeActivity.this, TaskActivity.class);
                            i.putExtra("tasklist", lists);
                            // Forwards the same cash_btn extra this screen received.
                            i.putExtra("cash_btn", cashRechargebtn);
                            i.putExtra("societyname", societyname);
                            startActivity(i);
                        } else {
                            mApp.showSnackBar(lvMySubscription, "Societies not found");
                        }
                        return false;
                    }

                    @Override
                    public void onFailure(String error) {
                        progressDialog.dismiss();
                        mApp.showSnackBar(lvMySubscription, error);
                    }
                });
        } else {
            mApp.showSnackBar(lvMySubscription, "No Internet Connection");
        }
    }
}
