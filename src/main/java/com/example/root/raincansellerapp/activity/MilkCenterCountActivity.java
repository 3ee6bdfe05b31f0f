/*
 * Shows a list of item quantity counts fetched from the server in a searchable RecyclerView.
 * onCreate reads intent extras to choose a request. If a "mobile" extra is present it calls
 * Cenetrmilktotal1 and shows a CenterMilkCountAdapter; otherwise it calls milktotal and shows a
 * StorequantityAdapter. The "identify" extra chooses flag 0 ("milkcount") or flag 1
 * ("nonmilkcount"). The response list goes into the shared list field and a fresh adapter is
 * installed. The search box's TextWatcher reads the adapter field on every keystroke, so typing
 * has no effect until a response has arrived.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.CenterMilkCountAdapter;
import com.example.root.raincansellerapp.adapter.StorequantityAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.deliveryseperation.model.CeeOrderCountResponseDto;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedButton;
import com.example.root.raincansellerapp.views.TypefacedTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds the state the fetch methods and the search watchers share: the list from the last
 * response, the two adapter fields (only one is filled, depending on the mode chosen in onCreate),
 * and the extras passed on to the adapters.
 */
public class MilkCenterCountActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate; used as the context for progress dialogs and adapters.
     */
    private Activity mActivity;
    private Bundle bundle, bundle1;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private GregorianCalendar currentDate;
    private Context loCont;
    private int year, month, dayOfMonth;
    private GregorianCalendar mFromDate, mToDate;
    /**
     * Filled by ButterKnife.bind in onCreate and null before it; every fetch method sets its
     * adapter here.
     */
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    MySubscription MySubscription;
    SimpleDateFormat simpleDateFormat;
    List<DeliveryBoydto> movieList;
    RecyclerView.LayoutManager mLayoutManager;
    private Date mDateFromDate = null, mDateToDate = null;
    private Calendar mDateToValidate;
    Date d1, d2;
    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    /**
     * Set only by the hub-count fetchers after a successful response; stays null otherwise, which
     * the search watchers check for.
     */
    private CenterMilkCountAdapter mAdapter1;
    /**
     * Set only by the delivery-boy fetchers after a successful response; still null when onCreate
     * first attaches it to the RecyclerView.
     */
    private StorequantityAdapter mAdapter;
    private App mApp;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    static int serverYear;
    static int serverMonth;
    static int serverDay;
    static String serverHourShow;
    String a, degree, dipl, b;
    Intent i;
    JSONObject jsonObject;
    /**
     * milkcount holds the "identify" extra, which selects the mode in onCreate and is also passed
     * into each adapter along with Block.
     */
    String distributorid, milkcount, mobile, Block, Societyname, distributorname;
    ProductDTO productDTO;
    FinalDataUploaddto finalDataUploaddto;
    Dialog dialog;
    @BindView(R.id.arrow)
    ImageView imageViewarrow;
    @BindView(R.id.line9)
    View view;
    private Handler handler = new Handler();
    private ListPopupWindow popupWindow;
    /**
     * Read from preferences in onCreate; every fetch method sends a request only when this is
     * non-null.
     */
    private UserDTO mUser;
    ArrayAdapter<String> adapter;
    String succeed;
    @BindView(R.id.relative)
    RelativeLayout imageView;
    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;
    @BindView(R.id.label)
    TypefacedTextView tvLabel;
    String cllgname;
    public static String selectedType;

    /**
     * Holds the "slotid" extra; the nonmilkcount branches run it through Integer.parseInt, so
     * there it must be numeric or onCreate throws NumberFormatException.
     */
    String slot_id;
    private RecyclerView recyclerView;

    @BindView(R.id.parent_view)
    ViewGroup parentView;
    Context context;
    @BindView(R.id.button_save)
    TypefacedButton btstart;
    ArrayList<DeliveryBoydto> ci;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    @BindView(R.id.search_edittext)
    EditText etSerarch;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    ArrayList<DeliveryBoydto> mi;
    ArrayAdapter<CharSequence> TypeAdapter;
    ArrayAdapter arrayAdapter;
    ArrayList<String> data, data2, data3;
    /**
     * Written by whichever fetch response succeeds last and handed straight to the new adapter.
     */
    ArrayList<DistributorDto> list;
    ArrayList<DeliveryBoydto> list1;
    private Button btsync, btdeliverystart;


    /**
     * Resets the views to the list state, then calls milktotal with flag 0 and the user's id. On
     * status 200 with a non-null list, it builds a StorequantityAdapter over that list and
     * installs it. A failure shows the empty view and a snackbar with the error. A non-200
     * response shows the server's message if there is one.
     */
    private void GetDetailsmilk(String id) {
        listLayout.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        emptyview.setVisibility(View.GONE);
        if (mUser != null) {

            // Dismissed at the start of both callbacks, so the dialog comes down whether the
            // request succeeds or fails.
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().milktotal(0, mUser.getId(), new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String error) {
                    progressDialog.dismiss();
                    emptyview.setVisibility(View.VISIBLE);
                    mApp.showSnackBar(parentView, error);
                }

                @Override
                public boolean onSuccess(Object json) {
                    progressDialog.dismiss();
                    CeeOrderCountResponseDto dto = (CeeOrderCountResponseDto) json;
                    // Only status 200 replaces the list; any other status leaves the current
                    // adapter in place and only reports the message.
                    if (dto != null && dto.getStatus() == 200) {
                        list = dto.getCeeOrderCount();
                        if (list != null) {
                            // Builds a new adapter for each response instead of updating the old
                            // one; the search watcher picks it up because it reads mAdapter on
                            // each keystroke.
                            mAdapter = new StorequantityAdapter(MilkCenterCountActivity.this.mActivity, list, milkcount, Block);
                            lvMySubscription.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else if (dto.getMsg() != null) {
                        mApp.showSnackBar(parentView, dto.getMsg());
                    }
                    return false;
                }

            });
        }
    }

    /**
     * Same flow as GetDetailsmilk, but it calls Cenetrmilktotal1 with flag 0 and installs a
     * CenterMilkCountAdapter into mAdapter1. That is the field the hub-count search watcher
     * filters.
     */
    private void GetDetailsmilk1(int cntid) {
        listLayout.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        emptyview.setVisibility(View.GONE);
        if (mUser != null) {

            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().Cenetrmilktotal1(0, mUser.getId(), new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String error) {
                    progressDialog.dismiss();
                    emptyview.setVisibility(View.VISIBLE);
                    mApp.showSnackBar(parentView, error);
                }

                @Override
                public boolean onSuccess(Object json) {
                    progressDialog.dismiss();
                    CeeOrderCountResponseDto dto = (CeeOrderCountResponseDto) json;
                    if (dto != null && dto.getStatus() == 200) {
                        list = dto.getCeeOrderCount();
                        if (list != null) {
                            // Replaces any earlier mAdapter1, so a later successful fetch swaps
                            // the list the search box filters.
                            mAdapter1 = new CenterMilkCountAdapter(MilkCenterCountActivity.this.mActivity, list, milkcount, Block);
                            lvMySubscription.setAdapter(mAdapter1);
                            mAdapter1.notifyDataSetChanged();
                        }
                    } else if (dto.getMsg() != null) {
                        mApp.showSnackBar(parentView, dto.getMsg());
                    }
                    return false;
                }

            });
        }
    }

    /**
     * Delivery-boy variant for the nonmilkcount mode. It differs from GetDetailsmilk only in
     * sending flag 1 to milktotal; the result still goes into mAdapter.
     */
    private void GetDetailsnonmilk(int slid, String id) {
        listLayout.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        emptyview.setVisibility(View.GONE);
        if (mUser != null) {

            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().milktotal(1, mUser.getId(), new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String error) {
                    progressDialog.dismiss();
                    emptyview.setVisibility(View.VISIBLE);
                    mApp.showSnackBar(parentView, error);
                }

                @Override
                public boolean onSuccess(Object json) {
                    progressDialog.dismiss();
                    CeeOrderCountResponseDto dto = (CeeOrderCountResponseDto) json;
                    if (dto != null && dto.getStatus() == 200) {
                        list = dto.getCeeOrderCount();
                        if (list != null) {
                            mAdapter = new StorequantityAdapter(MilkCenterCountActivity.this.mActivity, list, milkcount, Block);
                            lvMySubscription.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else if (dto.getMsg() != null) {
                        mApp.showSnackBar(parentView, dto.getMsg());
                    }
                    return false;
                }

            });
        }
    }
    /**
     * Hub-count variant for the nonmilkcount mode. It sends flag 1 to Cenetrmilktotal1 and fills
     * mAdapter1.
     */
    private void GetDetailsnonmilk1(int cid, int slid) {
        listLayout.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        emptyview.setVisibility(View.GONE);
        if (mUser != null) {

            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().Cenetrmilktotal1(1, mUser.getId(), new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String error) {
                    progressDialog.dismiss();
                    emptyview.setVisibility(View.VISIBLE);
                    mApp.showSnackBar(parentView, error);
                }

                @Override
                public boolean onSuccess(Object json) {
                    progressDialog.dismiss();
                    CeeOrderCountResponseDto dto = (CeeOrderCountResponseDto) json;
                    if (dto != null && dto.getStatus() == 200) {
                        list = dto.getCeeOrderCount();
                        if (list != null) {
                            mAdapter1 = new CenterMilkCountAdapter(MilkCenterCountActivity.this.mActivity, list, milkcount, Block);
                            lvMySubscription.setAdapter(mAdapter1);
                            mAdapter1.notifyDataSetChanged();
                        }
                    } else if (dto.getMsg() != null) {
                        mApp.showSnackBar(parentView, dto.getMsg());
                    }
                    return false;
                }

            });
        }
    }
    /**
     * Keeps the default back behaviour, which finishes the activity.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * The order matters. The layout must be set before ButterKnife binds views, the views must be
     * bound before the toolbar and list are configured, and mApp must exist before the user is
     * read. The data is then loaded once here; onResume does not refresh it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_milk_center_count);
        mActivity = this;
        // Binding needs the content view in place, because the lookups search the window's views.
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Every mode branch below calls mUser.getId() or mUser.getMobile() on this value directly.
        mUser = mApp.getPreferences().getUser();
        productDTO = new ProductDTO();

        popupWindow = new ListPopupWindow(mActivity);
        mLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(mLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter is still null here, so the list starts empty until a response installs an
        // adapter.
        lvMySubscription.setAdapter(mAdapter);

        Intent intent = getIntent();
        slot_id = intent.getStringExtra("slotid");
        distributorid = intent.getStringExtra("distributorid");
        distributorname = intent.getStringExtra("Distributorname");
        mobile = intent.getStringExtra("mobile");
        milkcount = intent.getStringExtra("identify");
        // The mere presence of the "mobile" extra selects the hub-count requests; its value is not
        // used. Both branches call equalsIgnoreCase on milkcount, so the "identify" extra must be
        // present. A value other than "milkcount" or "nonmilkcount" loads nothing and adds no
        // search watcher.
        if (mobile != null) {
            if (milkcount.equalsIgnoreCase("milkcount")) {
                tvLabel.setText("Quantity");
                // Sends the user's numeric id; mUser must be non-null here.
                GetDetailsmilk1(mUser.getId());
                // Uses the "Distributorname" extra as the title when given, otherwise the fixed
                // hub label.
                if (distributorname != null) {
                    toolbarTitle.setText(distributorname);
                } else
                    toolbarTitle.setText("Hub Count");



                // Non-empty text runs mAdapter1's filter; cleared text calls resetAdapter. While
                // mAdapter1 is null (before a response, or after a failed one) keystrokes are
                // ignored.
                etSerarch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (mAdapter1 != null) {
                            if (s != null && s.length() >= 1)
                                mAdapter1.getFilter().filter(s);
                            else if (s == null || s.length() < 1)
                                mAdapter1.resetAdapter();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            } else if (milkcount.equalsIgnoreCase("nonmilkcount")) {
                tvLabel.setText("Quantity");
                // Parses slot_id before the call, so a bad "slotid" extra fails here, before any
                // request is made.
                GetDetailsnonmilk1(Integer.parseInt(slot_id),mUser.getId());
                if (distributorname != null) {
                    toolbarTitle.setText(distributorname);
                } else
                    toolbarTitle.setText("Nonmilk Hub Count");


                etSerarch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (mAdapter1 != null) {
                            if (s != null && s.length() >= 1)
                                mAdapter1.getFilter().filter(s);
                            else if (s == null || s.length() < 1)
                                mAdapter1.resetAdapter();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }


        }  else {
            // Delivery-boy mode: these branches use milktotal and mAdapter, and their search
            // watchers act on mAdapter instead of mAdapter1.
            if (milkcount.equalsIgnoreCase("milkcount")) {

                tvLabel.setText("Quantity");
                // Passes the user's mobile as the argument.
                GetDetailsmilk(mUser.getMobile());
                if (distributorname != null) {
                    toolbarTitle.setText(distributorname);
                } else
                    toolbarTitle.setText("Delivery Boy Count");

                // Same filter and reset rule as the hub watcher, applied to mAdapter.
                etSerarch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (mAdapter != null) {
                            if (s != null && s.length() >= 1)
                                mAdapter.getFilter().filter(s);
                            else if (s == null || s.length() < 1)
                                mAdapter.resetAdapter();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            } else if (milkcount.equalsIgnoreCase("nonmilkcount")) {

                tvLabel.setText("Quantity");
                // The "slotid" extra must be numeric here as well.
                GetDetailsnonmilk(Integer.parseInt(slot_id),mUser.getMobile());
                if (distributorname != null) {
                    toolbarTitle.setText(distributorname);
                } else
                    toolbarTitle.setText("Delivery Boy Count");


                etSerarch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (mAdapter != null) {
                            if (s != null && s.length() >= 1)
                                mAdapter.getFilter().filter(s);
                            else if (s == null || s.length() < 1)
                                mAdapter.resetAdapter();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }

        }
    }


    /**
     * Inflates no menu of its own and only defers to the superclass.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Home (the up arrow enabled in onCreate) finishes the activity. info_menu is consumed without
     * doing anything, and other ids fall through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.info_menu:
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Only calls super; the list is not reloaded on resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Only calls super; requests that are still running are not cancelled here.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }


}
