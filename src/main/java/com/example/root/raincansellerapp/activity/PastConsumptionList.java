/*
 * Shows a searchable list of past consumption records, titled "Delivered Orders", for a society
 * and block passed in the launching intent. onCreate reads the extras, sets up the toolbar and
 * RecyclerView, calls getContent and attaches a text watcher that filters the adapter. getContent
 * either shows the no-internet view or fetches the records through one of two loaders, chosen by
 * the selection extra: "bde" takes the society id from the building DTO, and anything else takes
 * it from the society DTO. Each loader replaces mAdapter with a new PastConsumptionAdapter built
 * from the response, so search acts only after a load has succeeded.
 */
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
import com.example.root.raincansellerapp.adapter.PastConsumptionAdapter;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dto.BuildingDTO;
import com.example.root.raincansellerapp.dto.PastConsumption_dto;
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

public class PastConsumptionList extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView emptyview;

    @BindView(R.id.search_edittext)
    EditText etSerarch;

    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;


    private Activity mActivity;

    private ListPopupWindow popupWindow;

    private UserDTO mUser;
    private App mApp;
    /**
     * Null until a load succeeds; the text watcher checks for null, so typing before then does
     * nothing.
     */
    private PastConsumptionAdapter mAdapter;

    MySubscription MySubscription;
    ArrayList<Taskdto> tasklist;
    ArrayList<PastConsumption_dto> list;
    String identify;
    ArrayAdapter<CharSequence> TypeAdapter;
    int blockid;
    String selection;
    PastConsumption_dto pastConsumption_dto;
    BuildingDTO buildingDTO;
    String block;
    ProductDTO productDTO;
    Dialog dialog;
    static int serverYear, serverMonth, serverDay;
    static String serverHourShow;
    String a, b;
    public static String selectedType;

    private int month, year, dayOfMonth;
    private GregorianCalendar mFromDate, mToDate;
    private String mParamStartDate = "", mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private Calendar mDateToValidate;
    SimpleDateFormat simpleDateFormat;
    Date d1 = null, d2 = null;

    @Override
     protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_consumption_list);
        mActivity = PastConsumptionList.this;
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();


        Intent intent = getIntent();
        // Holds the society record used on the default path; blockid is 0 when no block_id extra
        // is given.
        pastConsumption_dto = (PastConsumption_dto) intent.getSerializableExtra("societydto");
        blockid = intent.getIntExtra("block_id", 0);
        block=intent.getStringExtra("block");
        // getContent compares this value with "bde" ignoring case; a null value selects the
        // default path.
        selection = intent.getStringExtra("selection");
        // Used only on the "bde" path, where its society id replaces the one from the society
        // record.
        buildingDTO = (BuildingDTO) intent.getSerializableExtra("buildingdto");

        mUser = mApp.getPreferences().getUser();

        // Set Toolbar
        setSupportActionBar(toolbar);
        // setSupportActionBar must come first, since getSupportActionBar returns this toolbar only
        // after that call.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("Delivered Orders");
        // Init UI
        getContent();
        LinearLayoutManager llm = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(llm);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // The loaders call setAdapter again with their own adapter once data arrives.
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
        etSerarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty query, e.g. "a", goes to the adapter's filter; clearing the box back
                // to length 0 calls resetAdapter instead.
                if (mAdapter != null && s != null && s.length() >= 1) {
                    mAdapter.getFilter().filter(s);
                } else if (mAdapter != null && (s == null || s.length() < 1)) {
                    mAdapter.resetAdapter();
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back uses the same right-side exit animation as the Up button.
        super.onBackPressed();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up closes the activity the same way back does.
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);

                return true;

        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Also the click handler for try_again, so the no-internet view can retry the load.
     */
    @OnClick(R.id.try_again)
    public void getContent() {

        // When offline, the list is hidden and the no-internet view shown; when online, the
        // loaders reverse those visibilities before fetching.
        if (CommonUtils.isInternetAvailable(mActivity)) {
            // selection is checked for null first, so a missing extra falls through to
            // getUploadedProducts.
            if (selection!=null && selection.equalsIgnoreCase("bde")) {
                getUploadedProducts1();
            }else {
                getUploadedProducts();
            }
        } else {
            lvMySubscription.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads records for the society in pastConsumption_dto and for blockid, building the adapter
     * in "past" mode with add and refund listeners that do nothing.
     */
    private void getUploadedProducts() {
        lvMySubscription.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        // The progress dialog cannot be cancelled by the user; both callbacks dismiss it.
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getApiHelpers().getPastconsumption(pastConsumption_dto.getSociety_id(),blockid ,new ApiHelpers.OnRequestComplete() {

            @Override
            public boolean onSuccess(Object response) {
                progressDialog.dismiss();
                // The response is cast to a list of PastConsumption_dto; a null response leaves
                // the current adapter in place.
                list = (ArrayList<PastConsumption_dto>) response;
                if (list != null) {
                    mAdapter =new PastConsumptionAdapter(mActivity,list,"past",new PastConsumptionAdapter.Listener(){

                        @Override
                        public void onAddButton(PastConsumption_dto pastConsumption_dto) {

                        }

                        @Override
                        public void onRefundButton(PastConsumption_dto pastConsumption_dto) {

                        }
                    });
                    // A new adapter is set on each success, so a search filter applied to an
                    // earlier adapter is not carried over.
                    lvMySubscription.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();

                }
                return false;
            }

            @Override
            public void onFailure(String UserMessage) {
                progressDialog.dismiss();
                // The failure message is shown as a snackbar anchored on the list.
                mApp.showSnackBar(lvMySubscription, UserMessage);

            }
        });
    }
    /**
     * Works like getUploadedProducts but takes the society id from buildingDTO and builds the
     * adapter in "pastbde" mode; both loaders pass the same blockid.
     */
    private void getUploadedProducts1() {
        lvMySubscription.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getApiHelpers().getPastconsumption(buildingDTO.getSociety_id(),blockid, new ApiHelpers.OnRequestComplete() {

            @Override
            public boolean onSuccess(Object response) {
                progressDialog.dismiss();
                // As in the other loader, a null response keeps the previous adapter.
                list = (ArrayList<PastConsumption_dto>) response;
                if (list != null) {
                    mAdapter =new PastConsumptionAdapter(mActivity,list,"pastbde",new PastConsumptionAdapter.Listener(){

                        @Override
                        public void onAddButton(PastConsumption_dto pastConsumption_dto) {

                        }

                        @Override
                        public void onRefundButton(PastConsumption_dto pastConsumption_dto) {

                        }
                    });
                    lvMySubscription.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();

                }
                return false;
            }

            @Override
            public void onFailure(String UserMessage) {
                progressDialog.dismiss();
                // Errors appear as a snackbar on the list, and the list stays visible.
                mApp.showSnackBar(lvMySubscription, UserMessage);

            }
        });
    }


}
