/*
 * Shows a searchable list of on-hold tasks handed in by the launching screen. onCreate reads the
 * serialized Taskdto list, the society name and a cash-button value from the intent, then builds
 * TaskListAdapter with them. The adapter's row callbacks either open PaymentSearchActivity for the
 * row's mobile number or open the phone dialer with it. Text typed in the search box filters the
 * adapter, and clearing the box resets it. Back and Up both close the screen with the right-slide
 * animations.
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

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.TaskListAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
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

public class TaskActivity extends AppCompatActivity {

    private String cashRechargebtn;
    @BindView(R.id.search_edittext)
    public EditText etSerarch;
    private String mParamB;
    private String mParamA;
    private Activity mActivity;
    private App mApp;
    private UserDTO mUser;
    private GregorianCalendar mFromDate, mToDate;
    private Dialog dialog;
    private Calendar mDateToValidate;
    private SimpleDateFormat simpleDateFormat;
    private String mParamStartDate = "", mParamEndDate = "";
    private Date mDateFromDate, mDateToDate;
    private int year, month, dayOfMonth;
    private ListPopupWindow popupWindow;
    @BindView(R.id.no_internet_connection_view)
    public RelativeLayout noInternetConnectionView;
    @BindView(R.id.my_subscriptions_listview)
    public RecyclerView lvMySubscription;
    @BindView(R.id.empty_view)
    public TextView emptyview;
    private String societyname;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    /**
     * Static, so a value set here is shared by every instance of this screen.
     */
    public static String selectedType;
    Date endDate;
    Date startDate;
    MySubscription MySubscription;
    ArrayList<Taskdto> tasklist;
    ProductDTO productDTO;
    private ArrayAdapter<CharSequence> TypeAdapter;
    private TaskListAdapter mAdapter;
    private ArrayList<Taskdto> list;
    static String serverHourShow;
    static int serverYear;
    static int serverMonth;
    static int serverDay;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes the activity; setting the transition afterwards applies the
        // right-slide animation to that exit.
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        mActivity = this;
        // Must run after setContentView and before any bound field is used, because the toolbar is
        // read on the next lines.
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent in = getIntent();
        // Unchecked cast of the serialized extra; it is null when the launching screen sent no
        // "tasklist".
        tasklist = (ArrayList<Taskdto>) in.getSerializableExtra("tasklist");
        societyname = in.getStringExtra("societyname");
        cashRechargebtn = in.getStringExtra("cash_btn");
        // String concatenation turns a missing society name into the text "null" after the prefix.
        toolbarTitle.setText("onhold-" + societyname);

        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        // The adapter receives the "task" mode string and the cash-button value as passed in, and
        // reports row actions through these callbacks.
        mAdapter = new TaskListAdapter(mActivity, tasklist, "task", cashRechargebtn, new TaskListAdapter.Listener() {
            @Override
            public void selectaddbag(Taskdto taskdto) {
                    // The "actualupdate" option with the row's mobile number tells
                    // PaymentSearchActivity which customer to update; this screen stays on the
                    // back stack.
                    Intent in = new Intent(TaskActivity.this, PaymentSearchActivity.class);
                    in.putExtra("mobile", taskdto.getMobile());
                    in.putExtra("option", "actualupdate");
                    startActivity(in);
            }

            @Override
            public void selectcustomer(Taskdto taskdto) {

            }

            @Override
            public void selectcall(Taskdto taskdto) {
                try
                {
                    // ACTION_DIAL only fills in the number in the dialer, so no call permission is
                    // needed. Any exception, such as having no dialer app, is printed and the tap
                    // does nothing.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + taskdto.getMobile()));
                    startActivity(callIntent);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

        });
        LinearLayoutManager llm = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(llm);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
        etSerarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (mAdapter != null) {
                    // Any non-empty text runs the adapter's filter. An empty box calls
                    // resetAdapter to restore the full list instead of filtering on an empty
                    // string.
                    if (charSequence != null && charSequence.length() >= 1) {
                        mAdapter.getFilter().filter(charSequence);
                    } else if (charSequence == null || charSequence.length() < 1) {
                        mAdapter.resetAdapter();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void getUploadedProducts() {
        lvMySubscription.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().getTaskdata(mUser.getId(), new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String error) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(lvMySubscription, error);
                }

                @Override
                public boolean onSuccess(Object result) {
                    progressDialog.dismiss();
                    list = (ArrayList<Taskdto>) result;
                    if (list != null) {
                        lvMySubscription.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishing and then setting the transition gives Up the same right-slide exit
                // animation as Back.
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
