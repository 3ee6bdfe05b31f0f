/*
 * Shows per-product order counts ("Hub Count") for the signed-in user in a searchable
 * RecyclerView. onCreate binds the views, reads the user from preferences and reads the launch
 * intent's extras. From the store and menu extras it picks product type 1 or 2 and passes it to
 * GetDetailstenderCoconut. That method calls the API and, on a 200 response, builds a new
 * CenterMilkCountAdapter from the returned list. The search box then filters that adapter or
 * resets it, so search does nothing until a response has arrived. The toolbar's home button closes
 * the screen with a slide animation.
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

public class TenderCoconutTotalActivity extends AppCompatActivity {

    public static String selectedType;
    static int serverDay;
    static String serverHourShow;
    static int serverMonth;
    static int serverYear;
    String Block;
    MySubscription MySubscription;
    String Societyname;
    ArrayAdapter<CharSequence> TypeAdapter;
    String extraA;
    ArrayAdapter<String> adapter;
    String appdetect;
    ArrayAdapter arrayAdapter;
    String extraB;
    private Button btdeliverystart;
    @BindView(R.id.button_save)
    TypefacedButton btstart;
    private Button btsync;
    private Bundle bundle, bundle1;
    ArrayList<DeliveryBoydto> ci;
    String cllgname;
    Context context;
    private GregorianCalendar currentDate;
    Date d1;
    Date d2;
    ArrayList<String> data;
    ArrayList<String> data2;
    ArrayList<String> data3;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    private int dayOfMonth;
    String degree;
    Dialog dialog;
    String dipl;
    String distributorid;
    String distributorname;
    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;
    @BindView(R.id.search_edittext)
    EditText etSerarch;
    FinalDataUploaddto finalDataUploaddto;
    Intent i;
    @BindView(R.id.relative)
    RelativeLayout imageView;
    @BindView(R.id.arrow)
    ImageView imageViewarrow;
    JSONObject jsonObject;
    ArrayList<DistributorDto> list;
    ArrayList<DeliveryBoydto> list1;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    private Context loCont;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    private Activity mActivity;
    private CenterMilkCountAdapter mAdapter;
    private App mApp;
    private Calendar mDateToValidate;
    private GregorianCalendar mFromDate;
    RecyclerView.LayoutManager mLayoutManager;
    private GregorianCalendar mToDate;
    private UserDTO mUser;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    String menu;
    ArrayList<DeliveryBoydto> mi;
    String mobile;
    private int month;
    List<DeliveryBoydto> movieList;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    private ListPopupWindow popupWindow;
    ProductDTO productDTO;
    private RecyclerView recyclerView;
    SimpleDateFormat simpleDateFormat;
    String slot_id;
    String succeed;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.line9)
    View view;
    private int year;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, which is
     * the main thread.
     */
    private Handler handler = new Handler();

    /**
     * Requests totals for storeId and shows a loading dialog while waiting. On success it only
     * stores the result in list, cast to ArrayList<DistributorDto>; the adapter and visible views
     * are left unchanged.
     */
    private void GetDetails(final int storeId) {
        // These visibility resets hide any empty view left by an earlier failed request before a
        // new one starts.
        listLayout.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        emptyview.setVisibility(View.GONE);
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().AllStoremanagerTotal(storeId,new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String errorMessage) {
                    progressDialog.dismiss();
                    // On failure the empty view is shown along with a snackbar carrying the error
                    // text.
                    emptyview.setVisibility(View.VISIBLE);
                    mApp.showSnackBar(parentView, errorMessage);
                }
                @Override
                public boolean onSuccess(Object result) {
                    progressDialog.dismiss();
                    list = (ArrayList<DistributorDto>) result;
                    return false;
                }
            });
        }
    }

    /**
     * productType is 1 or 2, chosen in onCreate, and userId is the user's id. With no
     * user, no request is made and the screen keeps the list state set above.
     */
    private void GetDetailstenderCoconut(final int productType, final int userId) {
        // The list is shown and both error views are hidden before the request, so a retry starts
        // from a clean screen.
        listLayout.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        emptyview.setVisibility(View.GONE);
            if (mUser != null) {
                final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                progressDialog.show();
                mApp.getAPIHelper().Cenetrmilktotal1(productType,userId, new APIHelper.OnRequestComplete() {
                    @Override
                    public void onFailure(String errorMessage) {
                        progressDialog.dismiss();
                        emptyview.setVisibility(View.VISIBLE);
                        mApp.showSnackBar(parentView, errorMessage);
                    }

                    @Override
                    public boolean onSuccess(Object result) {
                        progressDialog.dismiss();
                        // The API helper hands back a plain Object, so a result of any other type
                        // would throw ClassCastException here. A null result only closes the
                        // dialog.
                        CeeOrderCountResponseDto ceeOrderCountResponseDto = (CeeOrderCountResponseDto) result;
                        if (ceeOrderCountResponseDto != null) {
                            // Only status 200 fills the list. Any other status shows the server's
                            // message when there is one. In neither case is the empty view shown.
                            if (ceeOrderCountResponseDto.getStatus() == 200) {
                                list = ceeOrderCountResponseDto.getCeeOrderCount();

                                if (list != null) {
                                    // A fresh adapter is built on each successful response, which
                                    // replaces the one the search watcher filters.
                                    mAdapter = new CenterMilkCountAdapter(mActivity, list, "0",Block);
                                    lvMySubscription.setAdapter(mAdapter);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else if (ceeOrderCountResponseDto.getMsg() != null) {
                                mApp.showSnackBar(parentView, ceeOrderCountResponseDto.getMsg());
                            }
                        }
                        return false;
                    }
                });
            }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tender_coconut_total);

        mActivity = this;
        // Binding must come after setContentView; before that the views do not exist and every
        // @BindView field is null.
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        // The built-in title is hidden because the toolbar's own toolbarTitle text view shows the
        // heading.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // mUser is null when no user is stored, and in that case GetDetailstenderCoconut skips its
        // request.
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        // Use a linear layout manager
        mLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(mLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());

        // mAdapter is still null at this point, so the list stays empty until the first successful
        // response.
        lvMySubscription.setAdapter(mAdapter);

        productDTO = new ProductDTO();

        Intent i = getIntent();
        // Extra keys are case-sensitive; the distributor name is read from "Distributorname" with
        // a capital D.
        distributorid = i.getStringExtra("distributorid");
        distributorname = i.getStringExtra("Distributorname");
        mobile = i.getStringExtra("mobile");
        menu = i.getStringExtra("menu");
        appdetect = i.getStringExtra("store");
        slot_id = i.getStringExtra("slotid");
        // The store extra must be present, because equalsIgnoreCase is called on it directly. For
        // example, store "delivery" gives type 1, and so does a null menu. Store "shop" with menu
        // "Both" gives type 2.
        if ((appdetect.equalsIgnoreCase("delivery")) || (menu == null) || !menu.equalsIgnoreCase("both")) {
            // The id falls back to 0 when there is no user, but no request is sent in that case
            // anyway.
            GetDetailstenderCoconut(1, mUser != null ? mUser.getId() : 0);
        } else {
            GetDetailstenderCoconut(2, mUser != null ? mUser.getId() : 0);
        }
        toolbarTitle.setText("Hub Count");


        etSerarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before any response has arrived is ignored, because mAdapter is still
                // null.
                if (mAdapter != null) {
                    // Any non-empty text, such as "a", is passed to the adapter's filter. Clearing
                    // the box calls resetAdapter to bring back the full list.
                    if (s != null && s.length() >= 1) {
                        mAdapter.getFilter().filter(s);
                    } else if ((s == null) || (s.length() < 1)) {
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
        switch (item.getItemId()) {
            case android.R.id.home:
                // overridePendingTransition has to follow finish directly so the slide animation
                // replaces the default exit transition.
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                break;

            default:
                // Any other item goes to the superclass, and its result is returned.
                return super.onOptionsItemSelected(item);
        }
        // Returning true tells the framework that the home press was handled here.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
