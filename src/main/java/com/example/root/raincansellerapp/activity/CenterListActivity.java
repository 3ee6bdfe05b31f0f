/*
 * Lists all hubs for the logged-in seller. onCreate binds the views and reads from the launching
 * intent the slot, slot id, sign-confirm value, distributor details and a group list. It then
 * calls CenterData, which checks connectivity and the user id before fetching the hub list through
 * the app's API helper. A successful response becomes a CenterAdapter built with the slot values
 * and the group list, and the listener callbacks supplied to it are empty. Request failures and
 * lack of connectivity are reported in a snackbar on the parent view.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.CenterAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.Centerdto;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.Groupdto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.TopupDto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONObject;

public class CenterListActivity extends AppCompatActivity {

    private ListPopupWindow popupWindow;
    private Activity mActivity;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    ArrayAdapter<CharSequence> TypeAdapter;
    MySubscription MySubscription;
    private App mApp;
    private UserDTO mUser;
    private CenterAdapter mAdapter;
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
    Toolbar toolbar;
    public static String selectedType;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    SimpleDateFormat simpleDateFormat;
    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;
    @BindView(R.id.empty_view)
    TextView emptyview;
    Date d1, d2;
    /**
     * Delivery-boy data source, created and opened in onCreate.
     */
    DataSourceDeliveryboy dataSourceDeliveryboy;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    /**
     * Hub list from the latest successful fetch.
     */
    ArrayList<Centerdto> list;
    private Handler handler = new Handler();
    ArrayList<String> data;
    ArrayList<String> data2;
    ArrayList<String> data3;
    ArrayList<TopupDto> ci;
    ArrayList<TopupDto> mi;
    List<DeliveryBoydto> movieList;
    /**
     * Values copied from the launching intent in onCreate. slot, slotid and signcnfirm are passed
     * on to CenterAdapter.
     */
    String distributorid,slot,slotid,signcnfirm,distributorname,mobile;
    ArrayList<Groupdto> grouplist;
    private Context loCont;
    private TopupDto topupDto;
    private RecyclerView recyclerView;
    private Bundle bundle;
    private Bundle bundle1;
    JSONObject jsonObject;
    Intent launchIntent;
    String succeed;
    Dialog dialog;
    String cllgname, degree, dipl;
    ArrayAdapter arrayAdapter;
    ArrayAdapter<String> adapter;
    Context context ;
    public CenterListActivity() {
        mParamStartDate = "";
        mParamEndDate = "";
        mDateFromDate = null;
        mDateToDate = null;
    }

    @Override
    public void onBackPressed() {
        // Finishes with the right_in/right_out slide, matching the toolbar home arrow.
        super.onBackPressed();
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_list);
        mActivity = this;
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("All Hubs");
        // Read before CenterData runs, because CenterData needs the user's id.
        mUser = mApp.getPreferences().getUser();

        popupWindow = new ListPopupWindow(mActivity);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(mLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter is still null here. The list fills when CenterData's success callback installs
        // an adapter.
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
        Intent intent = getIntent();
        slot = intent.getStringExtra("slot");
        signcnfirm = intent.getStringExtra("signconfirm");
        slotid = intent.getStringExtra("slotid");
        distributorid = intent.getStringExtra("distributorid");
        // Unchecked cast of a serializable extra. A missing extra gives null, which is handed to
        // the adapter unchanged.
        grouplist = (ArrayList<Groupdto>) intent.getSerializableExtra("grouplist");
        distributorname = intent.getStringExtra("Distributorname");
        mobile = intent.getStringExtra("mobile");

        dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
        dataSourceDeliveryboy.open();
        data = new ArrayList<String>();
        movieList = new ArrayList<DeliveryBoydto>();
        // Called last so the intent values it gives the adapter are already set.
        CenterData();
    }

    /**
     * Three outcomes. Offline shows a snackbar. A null user id returns silently, with no dialog
     * and no request. Otherwise a progress dialog blocks until the hub request answers.
     */
    private void CenterData()
    {
        if (CommonUtils.isInternetAvailable(this)) {
            if (mUser.getId() != null) {
                final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                progressDialog.show();
                mApp.getAPIHelper().CenterData(mUser.getId(), new APIHelper.OnRequestComplete() {

                    @Override
                    public boolean onSuccess(Object response) {
                            // Unchecked cast: the helper is expected to return an ArrayList of
                            // Centerdto for this request.
                            list = (ArrayList<Centerdto>) response;
                            if (list != null) {
                                // A new adapter replaces any earlier one and receives the intent's
                                // slot, slot id, sign-confirm value and group list. All three
                                // listener callbacks are empty, so name, add-button and mobile
                                // events trigger nothing from this activity.
                                mAdapter = new CenterAdapter(mActivity, list,slot,slotid,signcnfirm,grouplist,new CenterAdapter.Listener() {


                                    @Override
                                    public void onNameText(Centerdto centerdto) {

                                    }

                                    @Override
                                    public void onAddButton(Centerdto centerdto) {

                                    }

                                    @Override
                                    public void onMobileText(Centerdto centerdto) {

                                    }


                                });
                                lvMySubscription.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            }
                        // Dismissed after the adapter is set, and also on the null-list path, so
                        // the dialog always closes after a success callback.
                        progressDialog.dismiss();
                        return false;
                    }

                    @Override
                    public void onFailure(String error) {
                        progressDialog.dismiss();
                        // The helper's error text is shown unchanged.
                        mApp.showSnackBar(parentView, error);
                    }

                });
            }
        } else {
            mApp.showSnackBar(parentView, "No Internet Connection");
        }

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

}
