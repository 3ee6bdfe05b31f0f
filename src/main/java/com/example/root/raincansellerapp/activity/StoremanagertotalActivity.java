/*
 * Shows per-CEE product quantity counts loaded from the server, and uploads locally stored
 * delivery records on demand. The intent extras decide the mode: with a "mobile" extra, the
 * CEE-wise counts come from milktotal1 and are flattened by prepareData into header and product
 * rows for HicCeeWiseAdapter, with a name search. Without it, flat counts come from milktotal into
 * StorequantityAdapter and the search bar is hidden. The request callbacks store their lists in
 * ceeWiseCountList and backupList, which the search watcher later reads, so filtering only works
 * once a response has arrived. The info menu item reads pending rows from DataSourceDeliveryboy
 * and posts them through Submitdataproducts.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity;
import com.example.root.raincansellerapp.adapter.StorequantityAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.deliveryseperation.adapter.HicCeeWiseAdapter;
import com.example.root.raincansellerapp.deliveryseperation.model.CeeOrderCountResponseDto;
import com.example.root.raincansellerapp.deliveryseperation.model.CeeOrdersResponseDto;
import com.example.root.raincansellerapp.deliveryseperation.model.CeeOrdersTitleModel;
import com.example.root.raincansellerapp.deliveryseperation.model.CeeWiseProductCountData;
import com.example.root.raincansellerapp.deliveryseperation.model.HicCeeProductCountDetailsDto;
import com.example.root.raincansellerapp.deliveryseperation.model.HicCeeWiseProductCountResponseDto;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedButton;
import com.example.root.raincansellerapp.views.TypefacedTextView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.decimal4j.util.DoubleRounder;
import org.json.JSONObject;

/**
 * Most fields are shared between onCreate, the text watcher and the asynchronous API callbacks, so
 * a value written in a callback is what the next search or menu action sees.
 */
public class StoremanagertotalActivity extends BaseActivity {
    public static String selectedType;
    @BindView(R.id.relative)
    RelativeLayout imageView;
    @BindView(R.id.relatives)
    RelativeLayout relative;
    @BindView(R.id.arrow)
    ImageView imageViewarrow;
    @BindView(R.id.button_save)
    TypefacedButton btstart;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;
    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.search_edittext)
    EditText etSerarch;
    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.count_label)
    TextView tvLabel;
    String distributorid;
    ArrayAdapter<CharSequence> TypeAdapter;
    @BindView(R.id.line9)
    View view;
    String degree;
    String dipl;
    String cllgname;
    static int serverDay;
    static String serverHourShow;
    static int serverMonth;
    static int serverYear;
    private RecyclerView recyclerView;
    private GregorianCalendar currentDate;
    private StorequantityAdapter mAdapter;
    /**
     * Grouped adapter that prepareData rebuilds on every load or search. A new instance replaces
     * the old one each time.
     */
    private HicCeeWiseAdapter mAdapter1;
    Intent launchIntent;
    List<DeliveryBoydto> movieList;
    MySubscription MySubscription;
    ArrayList<DeliveryBoydto> list1;
    private Bundle bundle;
    private Button btsync;
    private Button btdeliverystart;
    ArrayList<String> data;
    ArrayList<String> data2;
    ArrayList<String> data3;
    ArrayAdapter<String> adapter;
    ArrayAdapter arrayAdapter;
    String firstValue;
    String secondValue;
    JSONObject jsonObject;
    ArrayList<DeliveryBoydto> mi;
    String succeed;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    FinalDataUploaddto finalDataUploaddto;
    ProductDTO productDTO;
    String Block;
    String Societyname;
    String mobile;
    ArrayList<DeliveryBoydto> ci;
    String slot_id;
    /**
     * Holds the "identify" extra, not a count. Only the values "milkcount" and "nonmilkcount"
     * select a loading path or a row type.
     */
    String milkcount;
    /**
     * Starts as an empty list so getFilters finds no match before data arrives. The grouped
     * loaders then point it at the same list object as ceeWiseCountList, so search runs over the
     * latest server data.
     */
    ArrayList<HicCeeProductCountDetailsDto> backupList;
    Context context;
    Dialog dialog;
    SimpleDateFormat simpleDateFormat;
    Date d1, d2;
    String menu;
    String distributorname;
    ArrayList<DistributorDto> list;
    private App mApp;
    private Calendar mDateToValidate;
    private Bundle bundle1;
    private Context loCont;
    private Activity mActivity;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private UserDTO mUser;
    private int year, month, dayOfMonth;
    private ListPopupWindow popupWindow;
    private Handler handler = new Handler();
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * Latest grouped list from the server; stays null until the first successful grouped response.
     * It is used to rebuild the full list when the search box is cleared.
     */
    ArrayList<HicCeeProductCountDetailsDto> ceeWiseCountList;
    ArrayList<HicCeeProductCountDetailsDto> resultsList;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storemanagertotal);
        mActivity = this;
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        mLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(mLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter has not been assigned yet, so the list has no adapter until a flat response
        // replaces it. Grouped mode installs mAdapter1 instead.
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
        // All mode choices come from these extras. "identify" must be present, because both
        // branches below call equalsIgnoreCase on it without a null check.
        Intent intent = getIntent();
        this.slot_id = intent.getStringExtra("slotid");
        this.distributorid = intent.getStringExtra("distributorid");
        this.distributorname = intent.getStringExtra("Distributorname");
        this.menu = intent.getStringExtra("menu");
        this.mobile = intent.getStringExtra("mobile");
        this.milkcount = intent.getStringExtra("identify");
        backupList = new ArrayList<>();
        // A present "mobile" extra selects the grouped CEE-wise view with a visible search bar.
        // Otherwise the flat view is loaded and the search bar is hidden.
        if (mobile != null) {
            if (milkcount.equalsIgnoreCase("milkcount")) {
                tvLabel.setText("Quantity");
                if (mUser.getId() != null) {
                    GetDetailsmilk1(mUser.getId());
                    relative.setVisibility(View.VISIBLE);
                    etSerarch.setHint("Search By CEE Name");


                }

            } else if (milkcount.equalsIgnoreCase("nonmilkcount")) {
                tvLabel.setText("Quantity");
                if (mUser.getId() != null && slot_id != null) {
                    // A menu value of "both" maps to 2, and anything else to 1. The same number is
                    // sent as the request's menu argument and later reused as the adapter's row
                    // type.
                    if (menu != null && menu.equalsIgnoreCase("both")) {
                        GetDetailsnonmilk1(2, mUser.getId());
                    } else {
                        GetDetailsnonmilk1(1, mUser.getId());
                    }
                    relative.setVisibility(View.VISIBLE);
                    etSerarch.setHint("Search By CEE Name");
                }
            }
        } else {
            if (milkcount.equalsIgnoreCase("milkcount")) {
                tvLabel.setText("Quantity");
                // The request itself is keyed on mUser.getId(); the mobile value passed here does
                // not reach the server call.
                GetDetailsmilk(mUser.getMobile());
                relative.setVisibility(View.GONE);
            } else if (milkcount.equalsIgnoreCase("nonmilkcount")) {
                tvLabel.setText("Quantity");
                // In flat non-milk mode, slot_id must be a numeric string. It is parsed here, and
                // parseInt throws NumberFormatException on null or non-digits, before being sent
                // as the menu argument.
                GetDetailsnonmilk(Integer.parseInt(slot_id), mUser.getMobile());
                relative.setVisibility(View.GONE);
            }

        }
        // The watcher reacts on every keystroke. An empty box restores the full grouped list, and
        // any other text filters backupList by CEE name.
        etSerarch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The type mapping here (milk 0, non-milk with "both" 2, otherwise 1) must stay in
                // step with onCreate and getFilters. Otherwise cleared searches would render rows
                // with a different layout type.
                if (etSerarch.getText().toString().equalsIgnoreCase("")) {
                    lvMySubscription.setVisibility(View.VISIBLE);
                    if (mobile != null) {
                        if (milkcount.equalsIgnoreCase("milkcount")) {
                            // The null check skips the rebuild when the box is cleared before any
                            // grouped response has arrived.
                            if (ceeWiseCountList != null) {
                                prepareData(ceeWiseCountList, 0);
                            }
                        } else if (milkcount.equalsIgnoreCase("nonmilkcount")) {
                            if (menu != null && menu.equalsIgnoreCase("both")) {
                                if (ceeWiseCountList != null) {
                                    prepareData(ceeWiseCountList, 2);
                                }
                            } else {
                                if (ceeWiseCountList != null) {
                                    prepareData(ceeWiseCountList, 1);
                                }
                            }
                        }
                    }
                } else {
                    lvMySubscription.setVisibility(View.VISIBLE);
                    if (backupList != null) {
                        // Every non-empty query takes this branch, so getFilters decides whether
                        // the list is shown or hidden.
                        if (s != null && s.length() >= 1) {
                            getFilters(s);
                        } else {
                            if (s != null && s.length() >= 1) {
                                lvMySubscription.setVisibility(View.GONE);
                            } else {
                                if (mobile != null) {
                                    if (milkcount.equalsIgnoreCase("milkcount")) {
                                        prepareData(ceeWiseCountList, 0);
                                    } else if (milkcount.equalsIgnoreCase("nonmilkcount")) {
                                        if (menu != null && menu.equalsIgnoreCase("both")) {
                                            prepareData(ceeWiseCountList, 2);
                                        } else {
                                            prepareData(ceeWiseCountList, 1);
                                        }
                                    }
                                }
                                lvMySubscription.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });


        // A distributor name passed in the intent becomes the title. Otherwise a fixed label is
        // used.
        if (distributorname != null) {
            toolbarTitle.setText(distributorname);

        } else {
            toolbarTitle.setText("CEE Product Count");
        }

    }


    @Override
    protected void onStop() {

        super.onStop();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;

            // The upload runs only while online. Offline, a retry dialog repeats the same check
            // once; if it is still offline, a second dialog whose buttons only dismiss ends the
            // chain.
            case R.id.info_menu:
                if (CommonUtils.isInternetAvailable(StoremanagertotalActivity.this)) {
                    dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
                    dataSourceDeliveryboy.open();
                    finalDataUploaddto = new FinalDataUploaddto();
                    mi = new ArrayList<>();
                    // The freshly created list is replaced by whatever the local query returns.
                    // The rows themselves come from the delivery database, not from this screen's
                    // data.
                    mi = dataSourceDeliveryboy.selectDeliveryFinalDatasubmit();
                    try {
                        // An empty result is only logged, and nothing is posted to the server.
                        if (mi.isEmpty()) {
                            Log.d("Nodata1", "empty");


                        } else if (mi != null) {
                            Submitdataproducts(mi);

                        }

                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                } else {
                    // The cancel button just dismisses. The confirm button re-runs the identical
                    // connectivity check and upload sequence from inside the dialog.
                    new SweetAlertDialog(StoremanagertotalActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("No Internet.")
                            .setContentText("You want To Retry?")
                            .setCancelText("No,Cancel Plz!")
                            .setConfirmText("Retry!!")
                            .showCancelButton(true)
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                }
                            })
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    if (CommonUtils.isInternetAvailable(StoremanagertotalActivity.this)) {
                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(StoremanagertotalActivity.this);
                                        dataSourceDeliveryboy.open();
                                        finalDataUploaddto = new FinalDataUploaddto();
                                        mi = new ArrayList<>();
                                        mi = dataSourceDeliveryboy.selectDeliveryFinalDatasubmit();
                                        try {
                                            if (mi.isEmpty()) {
                                                Log.d("Nodata1", "empty");


                                            } else if (mi != null) {
                                                Submitdataproducts(mi);

                                            }

                                        } catch (Exception e) {

                                            e.printStackTrace();
                                        }
                                    } else {
                                        // This nested dialog offers no further retry: both
                                        // listeners only dismiss, so the user must tap the menu
                                        // item again.
                                        new SweetAlertDialog(StoremanagertotalActivity.this, SweetAlertDialog.WARNING_TYPE)
                                                .setTitleText("No Internet.")
                                                .setContentText("You want To Retry?")
                                                .setCancelText("No,Cancel Plz!")
                                                .setConfirmText("Retry!!")
                                                .showCancelButton(true)
                                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {
                                                        sDialog.dismiss();
                                                    }
                                                })
                                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                        sweetAlertDialog.dismiss();

                                                    }
                                                })
                                                .show();
                                    }


                                }
                            })
                            .show();
                }

                // Returning true marks the info item as handled, so the superclass never sees it.
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Flat milk counts: posts menu 0 with the user id and, on status 200, swaps in a new
     * StorequantityAdapter built from the returned list.
     */
    private void GetDetailsmilk(String mobile) {
        // Resets the screen to the list state before loading, so an earlier no-internet or empty
        // view does not stay visible.
        listLayout.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        emptyview.setVisibility(View.GONE);
        if (mUser != null) {
            // A non-cancelable spinner blocks the screen until one of the callbacks dismisses it.
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(
                    mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().milktotal(0, mUser.getId(),
                    new APIHelper.OnRequestComplete() {
                        @Override
                        public boolean onSuccess(Object response) {
                            progressDialog.dismiss();
                            CeeOrderCountResponseDto mlistResponse = (CeeOrderCountResponseDto) response;
                            // Only status 200 counts as success. Any other status shows the server
                            // message when one is present, and the old adapter stays in place.
                            if (mlistResponse != null && mlistResponse.getStatus() == 200) {
                                list = mlistResponse.getCeeOrderCount();
                                if (list != null) {
                                    mAdapter = new StorequantityAdapter(mActivity, list, milkcount, Block);
                                    lvMySubscription.setAdapter(mAdapter);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                if (mlistResponse.getMsg() != null) {
                                    mApp.showSnackBar(parentView, mlistResponse.getMsg());
                                }
                            }
                            return false;
                        }

                        @Override
                        public void onFailure(String responseString) {
                            progressDialog.dismiss();
                            // On a failed request the empty view is shown next to the error text.
                            emptyview.setVisibility(View.VISIBLE);
                            mApp.showSnackBar(parentView, responseString);
                        }
                    });
        }
    }

    /**
     * Grouped milk counts: posts menu 0 through milktotal1 and renders the result as CEE sections
     * with row type 0. The cid argument is not part of the request, which uses mUser.getId().
     */
    private void GetDetailsmilk1(int cid) {
        listLayout.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        emptyview.setVisibility(View.GONE);
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(
                    mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().milktotal1(0, mUser.getId(),
                    new APIHelper.OnRequestComplete() {
                        @Override
                        public boolean onSuccess(Object response) {

                            HicCeeWiseProductCountResponseDto hicCeeWiseProductCountResponseDto = (HicCeeWiseProductCountResponseDto) response;
                            progressDialog.dismiss();
                            if (hicCeeWiseProductCountResponseDto != null && hicCeeWiseProductCountResponseDto.getStatus() == 200) {

                                ceeWiseCountList = hicCeeWiseProductCountResponseDto.getHicCeeWiseProductCountResponseDtoList();
                                // A null or empty list shows "no data" and keeps whatever adapter
                                // was installed before.
                                if (ceeWiseCountList != null && ceeWiseCountList.size() != 0) {
                                    // Assignment, not a copy: backupList and ceeWiseCountList
                                    // refer to the same list, so prepareData's position updates
                                    // are seen by both.
                                    backupList = ceeWiseCountList;
                                    prepareData(ceeWiseCountList, 0);
                                } else {
                                    mApp.showSnackBar(parentView, "no data");
                                }
                            } else {
                                if (hicCeeWiseProductCountResponseDto.getMsg() != null) {
                                    mApp.showSnackBar(parentView, hicCeeWiseProductCountResponseDto.getMsg());
                                }
                            }
                            return false;
                        }

                        @Override
                        public void onFailure(String responseString) {
                            progressDialog.dismiss();
                            emptyview.setVisibility(View.VISIBLE);
                            mApp.showSnackBar(parentView, responseString);
                        }
                    });
        }
    }

    /**
     * Flat non-milk counts: identical to GetDetailsmilk except that the menu argument is the slot
     * id parsed in onCreate.
     */
    private void GetDetailsnonmilk(int menu, String mobile) {
        listLayout.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        emptyview.setVisibility(View.GONE);
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(
                    mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().milktotal(menu, mUser.getId(),
                    new APIHelper.OnRequestComplete() {
                        @Override
                        public boolean onSuccess(Object response) {
                            progressDialog.dismiss();
                            CeeOrderCountResponseDto mlistResponse = (CeeOrderCountResponseDto) response;
                            if (mlistResponse != null && mlistResponse.getStatus() == 200) {
                                list = mlistResponse.getCeeOrderCount();
                                if (list != null) {
                                    mAdapter = new StorequantityAdapter(mActivity, list, milkcount, Block);
                                    lvMySubscription.setAdapter(mAdapter);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // This branch is also reached when the response is null, since the
                                // status check above joins both conditions with &&.
                                if (mlistResponse.getMsg() != null) {
                                    mApp.showSnackBar(parentView, mlistResponse.getMsg());
                                }
                            }
                            return false;
                        }

                        @Override
                        public void onFailure(String responseString) {
                            progressDialog.dismiss();
                            emptyview.setVisibility(View.VISIBLE);

                            mApp.showSnackBar(parentView, responseString);
                        }
                    });
        }
    }

    /**
     * Grouped non-milk counts. menu is 1 or 2, as chosen in onCreate, and is passed both to
     * milktotal1 and to prepareData as the row type.
     */
    private void GetDetailsnonmilk1(int menu, int cid) {
        listLayout.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        emptyview.setVisibility(View.GONE);
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(
                    mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().milktotal1(menu, mUser.getId(),
                    new APIHelper.OnRequestComplete() {
                        @Override
                        public boolean onSuccess(Object response) {
                            progressDialog.dismiss();
                            HicCeeWiseProductCountResponseDto hicCeeWiseProductCountResponseDto = (HicCeeWiseProductCountResponseDto) response;
                            if (hicCeeWiseProductCountResponseDto != null && hicCeeWiseProductCountResponseDto.getStatus() == 200) {

                                ceeWiseCountList = hicCeeWiseProductCountResponseDto.getHicCeeWiseProductCountResponseDtoList();
                                // A null list shows "no data". An empty non-null list fails the
                                // inner size check and shows nothing at all, leaving the previous
                                // rows on screen.
                                if (ceeWiseCountList != null) {
                                    ceeWiseCountList = hicCeeWiseProductCountResponseDto.getHicCeeWiseProductCountResponseDtoList();
                                    if (ceeWiseCountList != null && ceeWiseCountList.size() != 0) {
                                        backupList = ceeWiseCountList;
                                        prepareData(ceeWiseCountList, menu);
                                    }
                                } else {
                                    mApp.showSnackBar(parentView, "no data");
                                }
                            } else {
                                if (hicCeeWiseProductCountResponseDto.getMsg() != null) {
                                    mApp.showSnackBar(parentView, hicCeeWiseProductCountResponseDto.getMsg());
                                }
                            }
                            return false;
                        }

                        @Override
                        public void onFailure(String responseString) {
                            progressDialog.dismiss();
                            emptyview.setVisibility(View.VISIBLE);
                            mApp.showSnackBar(parentView, responseString);
                        }
                    });
        }
    }

    /**
     * Downloads a CEE's order list (menu 0, given id) and rebuilds local storage from it. It
     * clears the image folder and the delivery table, downloads any missing product images,
     * inserts one table row per order, and opens DeliverystartfirstActivity once the last insert
     * succeeds.
     */
    private void GetDeliveryboydata(final String mobile, final int id) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(
                mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getAPIHelper().Getuserdatadelivery(0, id,
                new APIHelper.OnRequestComplete() {
                    @Override
                    public boolean onSuccess(Object response) {

                        CeeOrdersResponseDto listResponse = (CeeOrdersResponseDto) response;
                        if (listResponse != null && listResponse.getStatus() == 200) {
                            File folder;
                            folder = new File(Environment.getExternalStorageDirectory(),
                                    "myappdata");
                            // Only files directly inside myappdata are deleted; list() returns
                            // names, and each one is removed relative to the folder.
                            if (folder.isDirectory()) {
                                String[] children = folder.list();
                                for (int i = 0; i < children.length; i++) {
                                    new File(folder, children[i]).delete();
                                }
                            }

                            dataSourceDeliveryboy = new DataSourceDeliveryboy(StoremanagertotalActivity.this);
                            // The table is cleared before inserting, so after this call it holds
                            // only the orders from this response.
                            dataSourceDeliveryboy.delete();
                            list1 = listResponse.getCeeOrderList();
                            if (list1 != null) {
                                if (list1.size() != 0) {
                                    for (int i = 0; i < list1.size(); i++) {
                                        File file = null;
                                        if (Environment.getExternalStorageState().equals(
                                                Environment.MEDIA_MOUNTED)) {

                                            file = new File(Environment.getExternalStorageDirectory(), "myappdata");
                                            if (!file.isDirectory()) {
                                                file.mkdirs();
                                            }
                                            // Each image lives at myappdata/download followed by
                                            // the product id and ".jpg"; for product 12 the file
                                            // is download12.jpg. An existing file is reused, and
                                            // the download is skipped.
                                            if (!(new File(Environment.getExternalStorageDirectory() + "/myappdata/download" + list1.get(i).getProductid() + ".jpg").exists()))
                                                new DownloadFileFromURL(list1.get(i).getProductid() + "").execute(list1.get(i).getImageurl());
                                        }
                                        // This runs when external storage is not mounted (file
                                        // stays null) or the folder could not be created. It still
                                        // targets the same external path.
                                        if (file == null || !file.isDirectory()) {
                                            getFilesDir();

                                            if (!(new File(Environment.getExternalStorageDirectory() + "/myappdata/download" + list1.get(i).getProductid() + ".jpg").exists()))
                                                new DownloadFileFromURL(list1.get(i).getProductid() + "").execute(list1.get(i).getImageurl());
                                        }

                                        Log.d("distri", list1.get(i).getDistributor());
                                        dataSourceDeliveryboy.open();
                                        String slot = "NA";
                                        String quantity;
                                        if (list1.get(i).getLiter() % 1 != 0) {
                                            quantity = ("" + DoubleRounder.round(list1.get(i).getLiter(), 2));
                                        } else {
                                            quantity = (list1.get(i).getLiter() + "");
                                        }
                                        // Stamps every inserted row with today's date as
                                        // day-month-year, two digits for day and month.
                                        DateFormat df2 = new SimpleDateFormat("dd-MM-yyyy");
                                        String currentDate = "" + df2.format(new Date());
                                        // The image path is stored before the asynchronous
                                        // download finishes, so readers may find the row before
                                        // the file exists. Slot fields are filled with the fixed
                                        // values "NA", "milkSlot", "NA", "NA" and "0".
                                        if ((dataSourceDeliveryboy.insertintoCeeTable("" + list1.get(i).getCustomerid(),
                                                "" + list1.get(i).getSocietiesId(), "" + list1.get(i).getBlockid(),
                                                list1.get(i).getPacksize(), list1.get(i).getIstopup(), list1.get(i).getStartdate(), list1.get(i).getTiming(),
                                                "" + Environment.getExternalStorageDirectory() + "/myappdata/download" + list1.get(i).getProductid() + ".jpg",
                                                list1.get(i).getSocietyName(), list1.get(i).getBlock(),
                                                list1.get(i).getFlat(), list1.get(i).getBell(),
                                                list1.get(i).getOrder_id() + "", list1.get(i).getBrand_name(), list1.get(i).getProductid() + "", list1.get(i).getProduct_name(),
                                                list1.get(i).getLiter() + "", list1.get(i).getQuantity() + "", list1.get(i).getDelivered_quantity() + "", list1.get(i).getDelivered_litre() + "", list1.get(i).getCeeId() + "", list1.get(i).getBasket_id() + "", list1.get(i).getProductType().toString(), slot, "milkSlot", "NA", "NA", "0", currentDate, list1.get(i).getVip() + ""))) {
                                            Log.d("insert", "Database inserted");
                                            // succeed is overwritten on every iteration, so the
                                            // check after the loop reflects only the last order's
                                            // insert. For example, with three orders where only
                                            // the first fails, it still reads "success".
                                            succeed = "success";
                                        } else {
                                            Log.d("failed", "Database failed");
                                            succeed = "failed";
                                        }
                                    }
                                    // On success the screen moves on to DeliverystartfirstActivity
                                    // while this activity stays on the back stack.
                                    if (succeed.equals("success")) {
                                        mApp.showSnackBar(findViewById(R.id.parent_view), "Data stored");
                                        Intent intent = new Intent(StoremanagertotalActivity.this, DeliverystartfirstActivity.class);
                                        startActivity(intent);


                                    } else {
                                        mApp.showSnackBar(findViewById(R.id.parent_view), "No Data To store");
                                    }
                                    progressDialog.dismiss();

                                } else {
                                    progressDialog.dismiss();
                                    mApp.showSnackBar(findViewById(R.id.parent_view), "No Data To store");
                                }
                            } else {
                                // A status 200 response without an order list is treated as
                                // unrecoverable. A non-cancelable dialog offers only the restart
                                // button below.
                                progressDialog.dismiss();
                                final Dialog dialog = new Dialog(mActivity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_ok);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(false);
                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                dialog.show();
                                TextView textView = (TextView) dialog.findViewById(R.id.title_textview);
                                Button button = (Button) dialog.findViewById(R.id.ok_button);
                                textView.setText("It seems there is some problem in retrieving your data, please start the app again with registered mobile number !");


                                button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // Schedule a relaunch, wipe the app data and end the process
                                        Intent mStartActivity = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
                                        // 000000 is an octal literal and equals zero; it is the
                                        // request code for the relaunch PendingIntent.
                                        int mPendingIntentId = 000000;
                                        PendingIntent mPendingIntent = PendingIntent.getActivity(mApp, mPendingIntentId, mStartActivity,
                                                PendingIntent.FLAG_CANCEL_CURRENT);
                                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        AlarmManager mgr = (AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE);
                                        // The alarm fires one millisecond later with the launch
                                        // intent, so the app starts again after System.exit ends
                                        // this process.
                                        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1, mPendingIntent);

                                        // clearApplicationUserData exists only from API 19, so
                                        // older devices restart with their data intact.
                                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                                            ((ActivityManager) mApp.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
                                        }

                                        System.exit(2);


                                    }
                                });

                            }
                        } else {
                            // The snackbar is posted to the UI thread for the non-200 or null
                            // response case.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    mApp.showSnackBar(parentView, "No Data To store");
                                }
                            });

                        }
                        // This runs after every success branch, including the ones that already
                        // dismissed the spinner.
                        progressDialog.dismiss();
                        Log.d("Nodata1", "empty");
                        return false;
                    }

                    @Override
                    public void onFailure(String responseString) {
                        progressDialog.dismiss();
                        // The view is looked up again by id here; parentView refers to the same
                        // id.
                        mApp.showSnackBar(findViewById(R.id.parent_view), responseString);
                    }
                });

    }

    /**
     * Sends all pending delivery rows together with the user's mobile and id. On any server reply,
     * it clears the local records and marks orders partial. The reply body is not inspected.
     */
    private void Submitdataproducts(ArrayList<DeliveryBoydto> mi) {
        finalDataUploaddto.setOrders(mi);
        // Mobile and uid are set only when the stored user has a mobile. Otherwise the upload
        // carries the orders alone.
        if (mUser.getMobile() != null) {


            finalDataUploaddto.setMobile(mUser.getMobile());
            finalDataUploaddto.setUid(mUser.getId());


        }
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(
                mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getAPIHelper().SubmitFianlDeliveryData(finalDataUploaddto,
                new APIHelper.OnRequestComplete() {

                    @Override
                    public boolean onSuccess(Object response) {
                        // The local rows are deleted first and then Updatetopartialstatus runs on
                        // a fresh DataSourceDeliveryboy. This order means rows just sent cannot be
                        // uploaded twice by another menu tap.
                        dataSourceDeliveryboy = new DataSourceDeliveryboy(StoremanagertotalActivity.this);
                        dataSourceDeliveryboy.open();
                        dataSourceDeliveryboy.deletes();
                        dataSourceDeliveryboy = new DataSourceDeliveryboy(StoremanagertotalActivity.this);
                        dataSourceDeliveryboy.open();
                        if ((dataSourceDeliveryboy.Updatetopartialstatus())) {
                            Log.d("insert", "Database inserted");
                            succeed = "success";
                        } else {
                            Log.d("failed", "Database failed");
                            succeed = "failed";
                        }
                        // Clearing the DTO's orders and the shared mi list leaves nothing held for
                        // the next upload, which reloads from the database.
                        finalDataUploaddto.setOrders(null);

                        // The mi field is cleared here, not the parameter. When called from the
                        // menu, both refer to the same list.
                        StoremanagertotalActivity.this.mi.clear();
                        progressDialog.dismiss();
                        Log.d("sucseess1", "succses");
                        return false;

                    }


                    @Override
                    public void onFailure(String responseString) {
                        Log.d("Failure1", "fails");
                        progressDialog.dismiss();
                        // On failure the local rows stay untouched, so tapping the menu item again
                        // resends the same data.
                        mApp.showSnackBar(findViewById(R.id.parent_view), "Failed To Synchronize  please try again");


                    }
                });

    }

    /**
     * These two calls run whenever the activity returns to the foreground, including right after
     * onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDateCee();
        updateDeliveredOrderData(mApp, mUser);
    }

    /**
     * Filters backupList by a case-insensitive substring match on the CEE name, and shows the
     * matches through prepareData. The query is trimmed but names are not, so " ab " matches
     * "Abc".
     */
    private void getFilters(CharSequence s) {
        // The local resultsList hides the field of the same name; each call starts from an empty
        // list.
        ArrayList<HicCeeProductCountDetailsDto> resultsList = new ArrayList<>();
        final CharSequence searchChar = s.toString().toLowerCase();
        for (HicCeeProductCountDetailsDto obj : backupList) {
            if (obj.getDeliveryBoyName() != null && obj.getDeliveryBoyName().toLowerCase().contains(searchChar.toString().trim().toLowerCase())) {
                resultsList.add(obj);
            }
        }
        // With no match the list is hidden rather than emptied, so clearing the box makes the old
        // rows visible again.
        if (resultsList == null || resultsList.size() == 0) {
            lvMySubscription.setVisibility(View.GONE);
        } else {
            // Flat mode (no mobile extra) never renders filter results, and an unknown identify
            // value returns before rendering.
            if (mobile != null) {
                int type = 0;
                if (milkcount.equalsIgnoreCase("milkcount")) {
                    type = 0;
                } else if (milkcount.equalsIgnoreCase("nonmilkcount")) {
                    if (menu != null && menu.equalsIgnoreCase("both")) {
                        type = 2;
                    } else type = 1;
                } else {
                    return;
                }
                prepareData(resultsList, type);
            }

        }
    }

    /**
     * Flattens grouped counts into one row list: for each CEE with a name and at least one
     * product, it adds a header row (type 1) followed by one row per product (type 2). For
     * example, CEEs with 3 and 2 products give 7 rows.
     */
    private void prepareData(ArrayList<HicCeeProductCountDetailsDto> hicCeeProductCountDetailsDtos, int identify) {
        ArrayList<CeeWiseProductCountData> ceeWiseProductCountDataArrayList = new ArrayList<>();
        for (int i = 0; i < hicCeeProductCountDetailsDtos.size(); i++) {
            // Entries with a null name or a missing or empty product list are skipped entirely,
            // header included.
            if (hicCeeProductCountDetailsDtos.get(i).getDeliveryBoyName() != null &&
                    hicCeeProductCountDetailsDtos.get(i).getProductCountList() != null && hicCeeProductCountDetailsDtos.get(i).getProductCountList().size() != 0) {
                CeeOrdersTitleModel ceeOrdersTitleModel = new CeeOrdersTitleModel();
                ceeOrdersTitleModel.setTitle(hicCeeProductCountDetailsDtos.get(i).getDeliveryBoyName());
                CeeWiseProductCountData ceeWiseProductCountData = new CeeWiseProductCountData(1, ceeOrdersTitleModel);
                ceeWiseProductCountDataArrayList.add(ceeWiseProductCountData);
                for (int j = 0; j < hicCeeProductCountDetailsDtos.get(i).getProductCountList().size(); j++) {
                    // Product rows are numbered 0, 1, 2 within each CEE. This writes into the
                    // shared objects, so backupList sees the same positions.
                    hicCeeProductCountDetailsDtos.get(i).getProductCountList().get(j).setPosition(j);
                    CeeWiseProductCountData ceeWiseProductCountData1 = new CeeWiseProductCountData(2, hicCeeProductCountDetailsDtos.get(i).getProductCountList().get(j));
                    ceeWiseProductCountDataArrayList.add(ceeWiseProductCountData1);
                }
            }
        }
        // If nothing qualified, the previous adapter is left in place. An input with no usable CEE
        // therefore does not clear the screen.
        if (ceeWiseProductCountDataArrayList != null && ceeWiseProductCountDataArrayList.size() != 0) {
            // identify tells the adapter which row layout to use: 0 milk, 1 single-menu non-milk,
            // 2 "both".
            mAdapter1 = new HicCeeWiseAdapter(mActivity, ceeWiseProductCountDataArrayList, identify);
            lvMySubscription.setAdapter(mAdapter1);
            mAdapter1.notifyDataSetChanged();
        }
    }

    /**
     * Downloads one product image in the background to myappdata/download followed by pos and
     * ".jpg". pos is the product id given at construction and decides the file name.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        String pos;

        public DownloadFileFromURL(String productid) {
            this.pos = productid;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            try {
                // Spaces in the URL are percent-encoded because URL does not escape them itself.
                URL url = new URL(f_url[0].replaceAll(" ", "%20"));
                // This connection is used only to read the content length. The bytes come from
                // url.openStream() below, which opens a second connection.
                URLConnection conection = url.openConnection();
                conection.connect();
                // getting file length
                int lenghtOfFile = conection.getContentLength();

                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream to write file
                OutputStream output = new FileOutputStream(Environment.getExternalStorageDirectory() + "/myappdata/download" + pos + ".jpg");

                // The file is copied in 1 KB chunks, and each chunk is written at its actual read
                // length.
                byte data[] = new byte[1024];

                long total = 0;

                // Progress is total times 100 over the content length; 512 of 2048 bytes gives 25.
                // onProgressUpdate is empty, so nothing is displayed.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                // Any exception is only logged, and a partly written file may remain at the target
                // path.
                input.close();

            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
            }

            // The result is always null, so onPostExecute receives no file path.
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
        }

        @Override
        protected void onPostExecute(String file_url) {
            String imagePath = Environment.getExternalStorageDirectory().toString() + "/downloadedfile.jpg";
        }

    }
}
