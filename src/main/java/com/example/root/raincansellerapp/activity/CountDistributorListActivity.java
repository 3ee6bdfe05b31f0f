/*
 * Shows a list of DistributorDto rows loaded from the server for the signed-in user, under a
 * toolbar titled "All CEE". onCreate binds the views, reads the user from preferences and the
 * launch extras, then picks a loader by the "identify" extra: the milk loader calls
 * Storemanagerlist, and any other value calls Storemanagernonmilklist with a numeric slot id. Each
 * loader checks connectivity and shows a progress dialog. On success it builds a fresh
 * CountDistributorAdapter and swaps it into the RecyclerView; on failure, or with no connection,
 * it shows a snackbar instead. Back and the toolbar up arrow both finish the activity with a
 * right-slide transition.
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
import com.example.root.raincansellerapp.UpdateData;
import com.example.root.raincansellerapp.adapter.CountDistributorAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DistributorDto;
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

public class CountDistributorListActivity extends AppCompatActivity {
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    List<DeliveryBoydto> movieList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    JSONObject jsonObject;
    private UserDTO mUser;
    static int serverYear;
    private int year;
    private Activity mActivity;
    static int serverDay;
    static int serverMonth;
    private int month, dayOfMonth;
    private Context loCont;
    private Calendar mDateToValidate;
    private Bundle bundle;
    private Bundle bundle1;
    private GregorianCalendar mFromDate, mToDate;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private App mApp;
    public static String selectedType;
    static String serverHourShow;
    private ListPopupWindow popupWindow;
    Context context;
    private TopupDto topupDto;
    ArrayList<TopupDto> mi;
    ArrayList<TopupDto> ci;
    String dipl;
    String degree;
    String cllgname;
    String succeed;
    String b;
    String a;
    SimpleDateFormat simpleDateFormat;
    Date d1, d2;
    String news;
    String old;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    ArrayList<String> data;
    ArrayAdapter arrayAdapter;
    ArrayAdapter<String> adapter;
    ArrayAdapter<CharSequence> TypeAdapter;
    Dialog dialog;
    ArrayList<String> data2;
    ArrayList<String> data3;
    MySubscription MySubscription;
    Intent i;
    /**
     * Holds the rows from the most recent successful load; each loader's success replaces it.
     */
    ArrayList<DistributorDto> list;
    /**
     * Null until the first successful load, then replaced by a new adapter on every success rather
     * than updated in place.
     */
    private CountDistributorAdapter mAdapter;
    private RecyclerView recyclerView;
    String date;
    ProductDTO productDTO;
    String slotname;
    String signconfirm;
    String mobile;
    String distributorid;
    String slot_id;
    String milkcount;
    String distributorname;
    private Handler handler = new Handler();

    /**
     * Loads the milk-count rows. identify is passed through to the adapter, with "NA" where the
     * non-milk path passes a slot id. It reads mUser and mActivity, so it can only run after
     * onCreate has set them.
     */
    private void MilkDistributorList(final String identify) {

        if (CommonUtils.isInternetAvailable(CountDistributorListActivity.this)) {
            // The dialog exists only on the online branch and is dismissed in both onSuccess and
            // onFailure.
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity,
                    R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().Storemanagerlist(0,mUser.getId(), new APIHelper.OnRequestComplete() {
                @Override
                public boolean onSuccess(Object response) {
                    // Storemanagerlist answers with a CeeOrderCountResponseDto holding the per-CEE
                    // rows. A null list leaves the current adapter in place.
                    list = ((com.example.root.raincansellerapp.deliveryseperation.model.CeeOrderCountResponseDto) response).getCeeOrderCount();

                    if (list != null) {
                        // The listener callbacks are empty, so the adapter's selectProcess and
                        // selectEndProcess calls trigger nothing in this activity.
                        mAdapter = new CountDistributorAdapter(mActivity, list,identify, "NA",new CountDistributorAdapter.Listener() {

                            @Override
                            public void selectProcess(DistributorDto distributorDto, UpdateData updateData) {


                            }
                            @Override
                            public void selectEndProcess(DistributorDto distributorDto) {

                            }
                        });
                        // Setting the new adapter replaces whatever list was shown before;
                        // notifyDataSetChanged then asks for a full rebind.
                        lvMySubscription.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }

                    progressDialog.dismiss();

                    return false;

                }

                @Override
                public void onFailure(String errorMessage) {

                    progressDialog.dismiss();


                    // The server's error message is shown as-is in a snackbar on parentView.
                    mApp.showSnackBar(parentView, errorMessage);

                }
            });
        } else {
            mApp.showSnackBar(parentView, "No Internet Connection");
        }

    }

    /**
     * Loads the rows for one slot. slot_id must be a decimal integer string: "3" sends 3, while a
     * null or non-numeric value makes Integer.parseInt throw before any request is sent. The
     * original string is also handed to the adapter.
     */
    private void NonmilkDistributorList(final String identify,final String slot_id) {

        if (CommonUtils.isInternetAvailable(CountDistributorListActivity.this)) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity,
                    R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().Storemanagernonmilklist(mUser.getId(),Integer.parseInt(slot_id), new APIHelper.OnRequestComplete() {
                @Override
                public boolean onSuccess(Object response) {
                    // Unlike the milk path, this response is cast straight to a DistributorDto
                    // list, with no wrapper object to unwrap.
                    list = (ArrayList<DistributorDto>) response;

                    if (list != null) {
                        mAdapter = new CountDistributorAdapter(mActivity, list,identify, slot_id,new CountDistributorAdapter.Listener() {

                            @Override
                            public void selectProcess(DistributorDto distributorDto, UpdateData updateData) {


                            }
                            @Override
                            public void selectEndProcess(DistributorDto distributorDto) {

                            }
                        });
                        lvMySubscription.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }

                    progressDialog.dismiss();

                    return false;

                }

                @Override
                public void onFailure(String errorMessage) {

                    progressDialog.dismiss();


                    mApp.showSnackBar(parentView, errorMessage);

                }
            });
        } else {
            mApp.showSnackBar(parentView, "No Internet Connection");
        }

    }
    /**
     * After the default back handling, it applies the right_in/right_out animation so the exit
     * slides the same way as the toolbar up arrow.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_distributor_list);
        mActivity = this;
        // Must run before any bound view is used, such as toolbar just below.
        ButterKnife.bind(this);
        // Depends on mActivity being set on the line above.
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("All CEE");

        // Must be loaded before either loader runs, since both send mUser.getId().
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(layoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter is still null here, so the list stays empty until a load succeeds.
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
        Intent i = getIntent();
        slot_id = i.getStringExtra("slotid");
        slotname=i.getStringExtra("slots");
        signconfirm=i.getStringExtra("signconfirm");
        // Holds the "identify" extra. It must be present because equalsIgnoreCase is called on it
        // below, and the comparison ignores case, so "MilkCount" also takes the milk path.
        milkcount=i.getStringExtra("identify");
        distributorid=i.getStringExtra("distributorid");
        distributorname=i.getStringExtra("Distributorname");
        mobile=i.getStringExtra("mobile");
        dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
        dataSourceDeliveryboy.open();
        data = new ArrayList<String>();
        movieList = new ArrayList<>();
        // The "identify" extra selects between the milk list and the slot-based non-milk list
        if(milkcount.equalsIgnoreCase("milkcount")) {
            MilkDistributorList(milkcount);
        }else{
            NonmilkDistributorList(milkcount,slot_id);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The up arrow enabled in onCreate arrives as android.R.id.home. It finishes with the same
     * slide animation as back and returns true to mark the event handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
