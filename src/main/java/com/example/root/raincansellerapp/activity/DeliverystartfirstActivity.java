/*
 * Lists the delivery societies stored locally under "milkSlot" and offers navigation to them.
 * Tapping a society's directions fetches its coordinates and opens NavigationActivity. The map
 * menu item instead fetches waypoints for a mobile number and opens MultipleNavigationActivity
 * with the waypoints that have coordinates. The "option" extra picks the number: "storemanager"
 * uses the intent's "mobile" extra, and any other value, or none, uses the stored user's mobile.
 * onCreate opens the local data source, reads the societies and builds the adapter. onResume
 * checks connectivity and refreshes through BaseActivity helpers.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity;
import com.example.root.raincansellerapp.adapter.DeliveryFirstAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.AddDatadto;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.Latlongdto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.dto.Waypointdto;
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

public class DeliverystartfirstActivity extends BaseActivity {

    private Handler handler = new Handler();
    Context context;
    private int month;
    JSONObject jsonObject;
    private Context loCont;
    private Calendar mDateToValidate;
    private DeliveryFirstAdapter mAdapter;
    private GregorianCalendar currentDate;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private ListPopupWindow popupWindow;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private RecyclerView recyclerView;
    ArrayAdapter<CharSequence> TypeAdapter;
    ArrayAdapter<String> adapter;
    ArrayAdapter arrayAdapter;
    public static String selectedType;
    private int year, dayOfMonth;

    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    String dipl, degree;
    String firstValue;
    String secondValue;
    static String serverHourShow;
    static int serverDay;
    static int serverMonth;
    static int serverYear;
    ArrayList<String> data, data2, data3;
    ArrayList<AddDatadto> list;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    List<DeliveryBoydto> movieList;
    Dialog dialog;
    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    private Activity mActivity;
    private App mApp;
    private UserDTO mUser;
    MySubscription MySubscription;
    SimpleDateFormat simpleDateFormat;
    Date dateFrom,dateTo;
    String cllgname,option;
    private Bundle bundle;
    ProductDTO productDTO;
    String mobile;
    Intent pendingIntent;
    ArrayList<Waypointdto> waypointlist;
    private Bundle extrasBundle;
    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;
    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * societies holds the rows read from the local store in onCreate and is the list the adapter
     * shows.
     */
    ArrayList<DeliveryBoydto> deliveryBoys;
    ArrayList<DeliveryBoydto> societies;
    /**
     * Shows a progress dialog and requests the coordinates for the given society id. On success it
     * opens NavigationActivity with the society id as a long, latitude and longitude as doubles,
     * and the society name. On failure it shows the returned message.
     */
    private void GetCustomerLatlong(final long societyid) {

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getApiHelpers().GetCustomerlatlong(societyid, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                try {
                    // Dismissal is guarded because the dialog's window may be gone if the activity
                    // is finishing. An exception from dismiss is only printed, so the snackbar
                    // still appears.
                    if (progressDialog != null && progressDialog.isShowing() && !mActivity.isFinishing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mApp.showSnackBar(lvMySubscription, message);


            }

            @Override
            public boolean onSuccess(Object passedObject) {
                progressDialog.dismiss();
                Latlongdto object = (Latlongdto) passedObject;
                Integer id = null;
                double latitude = 0;
                double longitude = 0;
                String  societyname = null;

                // Reading the fields is wrapped so that an exception leaves the defaults in place:
                // a null id, 0 coordinates and a null name.
                try {
                    id = ((Latlongdto) passedObject).getId();
                    latitude = ((Latlongdto) passedObject).getLatitude();
                    longitude = ((Latlongdto) passedObject).getLongitude();
                    societyname = ((Latlongdto) passedObject).getSocietyname();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                object.setId(id);
                object.setLatitude(latitude);
                object.setLongitude(longitude);
                object.setSocietyname(societyname);

                Intent intent = new Intent(DeliverystartfirstActivity.this,NavigationActivity.class);
                intent.putExtra("societyid",societyid);
                intent.putExtra("latitude",object.getLatitude());
                intent.putExtra("longitude",object.getLongitude());
                intent.putExtra("societyname",object.getSocietyname());
                startActivity(intent);
                return false;
            }

        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliverystartfirst);
        // FLAG_SECURE blocks screenshots of this window and hides its content in the recent-apps
        // preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        mActivity = DeliverystartfirstActivity.this;
        // Binding must precede the toolbar setup below, which uses bound fields.
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("All Society Assigned");
        Intent intent = getIntent();
        // mobile is used only when option equals "storemanager" in the menu handler.
        mobile = intent.getStringExtra("mobile");
        option = intent.getStringExtra("option");
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(layoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
        dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
        dataSourceDeliveryboy.open();
        data = new ArrayList<String>();
        movieList = new ArrayList<>();
        societies = new ArrayList<>();
        // Replaces the empty list created above with the rows stored for "milkSlot".
        societies = dataSourceDeliveryboy.selectDeliverySociety("milkSlot");

        try {
            // An empty result shows emptyview1 and leaves the list without an adapter. Otherwise
            // the adapter is built with a listener that fetches coordinates for the tapped
            // society. Any exception is printed and the screen stays as it is.
            if (societies.isEmpty()) {

                emptyview1.setVisibility(View.VISIBLE);
            } else {
                if (societies != null) {
                    emptyview1.setVisibility(View.GONE);
                    mAdapter = new DeliveryFirstAdapter(mActivity, societies, new DeliveryFirstAdapter.Listener() {
                        @Override
                        public void selectDirections(DeliveryBoydto directionslist) {
                          GetCustomerLatlong(directionslist.getSocietyid());

                        }
                    });
                    lvMySubscription.setAdapter(mAdapter);
                }
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each icon is mutated before tinting so that the white filter changes only this copy, not
        // a drawable shared with other screens.
        getMenuInflater().inflate(R.menu.menu_map, menu);
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                drawable.mutate();
                drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            case R.id.add_subscription_menu:
                // option is read again from the same intent, so it matches the value read in
                // onCreate.
                Intent intent = getIntent();
                option = intent.getStringExtra("option");
                // The comparison ignores case: "StoreManager" uses the intent's mobile, while null
                // or "driver" uses the stored user's mobile.
                if(option !=null) {
                    if (option.equalsIgnoreCase("storemanager")) {
                        getMultiplelatlong(mobile);
                    }
                    else
                    {
                        getMultiplelatlong(mUser.getMobile());
                    }
                }
                else
                {
                    getMultiplelatlong(mUser.getMobile());
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Without network it only shows a snackbar. Otherwise it requests waypoints for the given
     * mobile and opens MultipleNavigationActivity with those that have coordinates.
     */
    private void getMultiplelatlong(String users) {

        if (CommonUtils.isInternetAvailable(DeliverystartfirstActivity.this)) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().Waypoint1(users, new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String message) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing() && !mActivity.isFinishing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mApp.showSnackBar(lvMySubscription, message);


                }

                @Override
                public boolean onSuccess(Object passedObject) {
                    progressDialog.dismiss();
                    waypointlist = (ArrayList<Waypointdto>) passedObject;
                    // A null or empty response skips navigation and shows "Lat long not found"
                    // instead.
                    if (waypointlist != null && waypointlist.size() != 0) {

                        Log.v("before size", "" + waypointlist.size());
                        ArrayList<Waypointdto> catalystWaypointLists = new ArrayList<>();
                        for (int i = 0; i < waypointlist.size(); i++) {
                            // A waypoint is dropped only when both coordinates are exactly 0.0:
                            // (12.9, 0.0) is kept and (0.0, 0.0) is dropped. The two logs record
                            // the count before and after filtering.
                            if ((waypointlist.get(i).getLatitude() != 0.0) || (waypointlist.get(i).getLongitude() != 0.0)) {
                                catalystWaypointLists.add(waypointlist.get(i));
                            }
                        }

                        Log.v("after size", "" + catalystWaypointLists.size());
                        Intent intent1 = new Intent(mActivity, MultipleNavigationActivity.class);
                        // The list is sent as a Serializable extra, so its elements must be
                        // serializable. If every waypoint was dropped, an empty list is still sent
                        // and the screen still opens.
                        intent1.putExtra("waypoint", catalystWaypointLists);
                        mActivity.startActivity(intent1);
                        mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else {
                        mApp.showSnackBar(lvMySubscription, "Lat long not found");

                    }
                    return false;
                }
            });
        } else {
            mApp.showSnackBar(lvMySubscription, "No Internet Connection");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When offline, airplane mode is checked first and gets its own alert. The mobile-data
        // alert shows only when airplane mode is off and data is disabled, and with data enabled
        // no alert shows at all.
        if (!CommonUtils.isInternetAvailable(DeliverystartfirstActivity.this)) {
            if (isAirplaneModeOn(this)) {
                showAlertAirplane(mActivity);
            } else if (!isDataEnabled()) {
                showAlert(mActivity);
            }

        }
        // These BaseActivity refreshes run on every resume, whether or not the network check above
        // passed.
        getDateCee();
        updateDeliveredOrderData(mApp, mUser);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


}
