/*
 * Shows the societies assigned to one delivery slot, read from a local data source, and lets the
 * user open navigation to one society or to a multi-stop route for the whole slot. In onCreate the
 * slot id, slot name, mobile, signconfirm and option arrive as intent extras and are kept in
 * fields that the adapter, the menu action and the route request read later. Directions for one
 * society go through GetCustomerLatlong, which fetches coordinates from the server and starts
 * NavigationActivity. The menu action goes through getMultiplelatlong, which fetches waypoints for
 * the slot and starts MultipleNavigationActivity. On each resume the stored notifications are
 * reloaded and shown one at a time in a non-cancelable dialog, with the counter field as the
 * shared index: every reply callback advances it, and getData draws the next entry until the list
 * runs out.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity;
import com.example.root.raincansellerapp.adapter.TopupSocietyAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.Latlongdto;
import com.example.root.raincansellerapp.dto.NotificationDto;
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

/**
 * Keeps the slot parameters from the launching intent and the notification queue state in fields,
 * because the asynchronous callbacks and click handlers below read them after onCreate and
 * onResume have returned.
 */
public class TopupSocietyActivity extends BaseActivity {
    static String serverHourShow;
    static int serverDay;
    static int serverYear;
    static int serverMonth;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;
    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * List of societies for the slot. onCreate sets its layout manager and item animator before
     * any adapter is attached.
     */
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    ArrayAdapter<String> adapter;
    /**
     * Made visible when the local query returns no societies for the slot.
     */
    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;
    @BindView(R.id.empty_view)
    TextView emptyview;

    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    ArrayAdapter arrayAdapter;
    Context context;
    SweetAlertDialog sDialog;

    /**
     * Logged-in user, read from preferences in onCreate. Its mobile and name are sent with every
     * notification reply, and its mobile is used for the route request unless option selects the
     * intent's mobile.
     */
    private UserDTO mUser;
    /**
     * Application object, obtained by casting getApplication(). It gives access to the API
     * helpers, the preferences and the snackbar helper used throughout this class.
     */
    private App mApp;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    /**
     * Slot id as an int, parsed in onCreate only when the slotid extra is present; otherwise it
     * keeps its default of 0.
     */
    int idslot;
    /**
     * This activity itself. It is used as the context for dialogs, intents and transition calls
     * inside anonymous callbacks, where this would refer to the callback.
     */
    private Activity mActivity;
    private Handler handler = new Handler();
    /**
     * Assigned in onCreate only when the local query returns at least one society.
     */
    private TopupSocietyAdapter mAdapter;
    int deliveryboyid;
    /**
     * Slot id as text from the slotid extra. The adapter receives it unchanged, and
     * getMultiplelatlong parses it again for the waypoint request.
     */
    String slot_id;
    String slotname;
    JSONObject jsonObject;
    /**
     * Local data source. onCreate and onResume each replace it with a newly opened instance, and
     * every successful reply opens another one before deleting the answered notification.
     */
    DataSourceDeliveryboy dataSourceDeliveryboy;
    List<DeliveryBoydto> movieList;
    /**
     * Read from the option extra. The value storemanager, compared case-insensitively, makes the
     * route request use the intent's mobile instead of the logged-in user's.
     */
    String option;

    String signconfirm;

    /**
     * Mobile number from the mobile extra. It is passed to the adapter and is used for the route
     * request in the storemanager case.
     */
    String mobile;
    private ListPopupWindow popupWindow;
    ProductDTO productDTO;
    /**
     * Societies for the current slot as returned by the local data source; this list backs the
     * adapter.
     */
    ArrayList<DeliveryBoydto> societies;
    ArrayList<DeliveryBoydto> mi;
    Intent i;
    /**
     * Announcement dialog currently on screen. The reply callbacks dismiss whatever this field
     * holds, so it must refer to the dialog that shows the notification at counter.
     */
    Dialog dialog;
    ArrayList<String> data,data2,data3;
    Date d1;
    Date d2;
    String cllgname, degree, dipl;
    public static String selectedType;
    ArrayAdapter<CharSequence> TypeAdapter;
    String succeed,valueA,valueB;

    private Bundle bundle;
    private Bundle bundle1;
    /**
     * Last waypoint list received from the server, before entries at (0, 0) are filtered out.
     */
    ArrayList<Waypointdto> waypointlist;
    ArrayList<DeliveryBoydto> list;
    private int month;
    private int year;
    private int dayOfMonth;
    private Context loCont;
    /**
     * Pending notifications loaded from the local store on each resume. The dialogs walk this list
     * in order, starting at index 0.
     */
    ArrayList<NotificationDto> notifications;
    /**
     * Index in notifications of the entry shown now. It is reset to 0 on each resume and increased
     * by one after every reply, whether the reply succeeded or failed.
     */
    int counter;
    MySubscription MySubscription;
    private Calendar mDateToValidate;
    int n;
     private RecyclerView recyclerView;
    SimpleDateFormat simpleDateFormat;

    @Override
    public void onBackPressed() {
        // The exit animation is set after finish, so closing slides out to the right, matching the
        // up-arrow path in onOptionsItemSelected.
        super.onBackPressed();
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * fetches the society's latitude and longitude and opens navigation to it
     */
    private void GetCustomerLatlong(final long addressid) {
        // The progress dialog stays on screen until one of the callbacks below dismisses it.
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        // Requests the coordinates stored for this address id. The result arrives in one of the
        // two callbacks.
        mApp.getApiHelpers().GetCustomerlatlong(addressid, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                try {
                    // Dismisses only while the dialog is still showing and the activity is not
                    // finishing, because dismissing the dialog of a finishing activity can throw.
                    // Any exception here is printed and ignored.
                    if (progressDialog != null && progressDialog.isShowing() && !mActivity.isFinishing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The error text appears in a snackbar anchored to the society list.
                mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), message);
            }

            @Override
            public boolean onSuccess(Object object) {
                progressDialog.dismiss();
                // The response is expected to be a Latlongdto. Any other type makes this cast
                // throw a ClassCastException before an intent is built.
                Latlongdto order = (Latlongdto) object;
                Integer id = null;
                double latitude = 0.0;
                double longitude = 0.0;
                String societyname = null;
                // Each field is read inside the try, so a failing getter leaves the defaults set
                // above: null for the id and name and 0.0 for both coordinates.
                try {
                    id = ((Latlongdto) object).getId();
                    latitude = ((Latlongdto) object).getLatitude();
                    longitude = ((Latlongdto) object).getLongitude();
                    societyname = ((Latlongdto) object).getSocietyname();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Writes the values read above back onto the same object. After an exception, the
                // object therefore carries the defaults, e.g. latitude 0.0.
                order.setId(id);
                order.setLatitude(latitude);
                order.setLongitude(longitude);
                order.setSocietyname(societyname);
                // Starts single-destination navigation. The extras are the address id this method
                // was given, plus the coordinates and society name from the response.
                Intent intent = new Intent(TopupSocietyActivity.this, NavigationActivity.class);
                intent.putExtra("societyid", addressid);
                intent.putExtra("latitude", order.getLatitude());
                intent.putExtra("longitude", order.getLongitude());
                intent.putExtra("societyname", order.getSocietyname());
                startActivity(intent);
                return false;
            }
        });
    }

    /**
     * Fetches the waypoints for the current slot and the given mobile, then opens multi-stop
     * navigation. With no connection it only shows a snackbar and sends no request.
     */
    private void getMultiplelatlong(final String mobile) {

        if (CommonUtils.isInternetAvailable(this)) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            // slot_id must be an integer in text form. A null or non-numeric value makes
            // Integer.parseInt throw a NumberFormatException before any request is sent.
            mApp.getAPIHelper().Waypoint(mobile, Integer.parseInt(slot_id), new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String message) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing() && !mActivity.isFinishing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), message);
                }

                @Override
                public boolean onSuccess(Object object) {
                    progressDialog.dismiss();

                    // Casts the response and stores it in the field, replacing any earlier list.
                    waypointlist = (ArrayList<Waypointdto>) object;
                    // at least two waypoints are needed for a route
                    if (waypointlist != null && waypointlist.size() != 0 && waypointlist.size() != 1) {
                        Log.v("before size", "" + waypointlist.size());
                        final ArrayList<Waypointdto> waypointlist1 = new ArrayList<>();
                        for (int i = 0; i < waypointlist.size(); i++) {
                            // A waypoint is kept unless both coordinates are exactly 0, so (0,
                            // 12.9) stays and (0, 0) is dropped. For example, five waypoints with
                            // two at (0, 0) leave three.
                            if (waypointlist.get(i).getLatitude() != 0 || waypointlist.get(i).getLongitude() != 0) {
                                waypointlist1.add(waypointlist.get(i));
                            }
                        }
                        Log.v("after size", "" + waypointlist1.size());
                        Intent intent = new Intent(mActivity, MultipleNavigationActivity.class);
                        // The filtered list goes out as an extra under the key waypoint. The
                        // screen slides in from the left.
                        intent.putExtra("waypoint", waypointlist1);
                        mActivity.startActivity(intent);
                        mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else {
                        // Reached when the response is null or holds fewer than two waypoints.
                        mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "Lat long not found");

                    }

                    return false;
                }
            });

        } else {
            mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "No Internet Connection");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks up the annotated
        // views inside that layout.
        setContentView(R.layout.activity_topup_society);
        // FLAG_SECURE stops screenshots of this window and hides its content in the recent-apps
        // view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        mActivity = this;
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        // The bound toolbar acts as the action bar. Its built-in title is hidden and the text goes
        // into toolbarTitle instead. The up arrow arrives as android.R.id.home in
        // onOptionsItemSelected.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("All Society Assigned");
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);

        lvMySubscription.setLayoutManager(mLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
        dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
        dataSourceDeliveryboy.open();
        data = new ArrayList<String>();
        movieList = new ArrayList<>();
        // Reads the extras supplied by the launching screen. Any extra that is missing stays null.
        Intent intent = getIntent();
        mobile = intent.getStringExtra("mobile");
        slotname = intent.getStringExtra("slots");
        slot_id = intent.getStringExtra("slotid");
        signconfirm = intent.getStringExtra("signconfirm");
        option = intent.getStringExtra("option");
        // Parses the slot only when it is present, so a missing extra leaves idslot at 0. A value
        // that is present but non-numeric still throws here, outside the try below.
        if (slot_id!=null) {
            idslot = Integer.parseInt(slot_id);
            Log.d("slot id",""+idslot);
        }
        dataSourceDeliveryboy.open();
        societies=new ArrayList<>();
        // Loads the societies for this slot from the local store. The result replaces the empty
        // list created on the line above.
        societies=dataSourceDeliveryboy.selecttopupDeliverySociety(slot_id);
        // Any exception in this block is printed and swallowed, so the screen still opens,
        // possibly with no adapter attached.
        try {
            // An empty result shows emptyview1 and attaches no adapter, so the list stays blank.
            if (societies.isEmpty()) {
                emptyview1.setVisibility(View.VISIBLE);
            } else {
                if (societies != null) {
                    emptyview1.setVisibility(View.GONE);
                    // The adapter receives the slot and user values taken from the intent. Its
                    // listener sends a tapped society's id to GetCustomerLatlong to fetch
                    // coordinates and open directions.
                    mAdapter = new TopupSocietyAdapter(mActivity, societies,slot_id,mobile,signconfirm,slotname, new TopupSocietyAdapter.Listener() {
                        @Override
                        public void selectDirections(DeliveryBoydto deliveryBoydto) {
                            GetCustomerLatlong(deliveryBoydto.getSocietyid());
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
        getMenuInflater().inflate(R.menu.menu_map, menu);
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                // mutate gives this icon its own drawable state, so the colour filter does not
                // also change the same drawable where it is shared elsewhere.
                drawable.mutate();
                drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // The up arrow closes the screen with the same right-slide transition as the back
                // button.
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            case R.id.add_subscription_menu:
                // Reads option again from the intent before choosing whose mobile the route
                // request uses.
                option = getIntent().getStringExtra("option");

                // The option storemanager, in any case, uses the mobile extra. Any other option,
                // or null, uses the logged-in user's mobile. For example, option StoreManager
                // sends the intent's mobile.
                getMultiplelatlong(option != null && option.equalsIgnoreCase("storemanager") ? mobile : mUser.getMobile());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // No alert appears when there is no connection but the device reports mobile data enabled
        // outside airplane mode. Airplane mode gets its own alert.
        if (!CommonUtils.isInternetAvailable(this)) {
            if (!isAirplaneModeOn(this)) {
                if (!isDataEnabled()) {
                    showAlert(mActivity);
                }
            } else {
                showAlertAirplane(mActivity);
            }
        }
        // Each resume starts the queue again from the first stored notification.
        counter = 0;
        dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
        dataSourceDeliveryboy.open();
        notifications = new ArrayList<>();
        notifications.clear();
        // Loads every stored notification. Entries whose reply failed earlier are still in the
        // store, because only a successful reply deletes one, so they are offered again.
        notifications = dataSourceDeliveryboy.selectAllNotifications();
        try {

            if ((!notifications.isEmpty() && notifications != null && notifications.size() != 0)) {
                // Dismisses a dialog left over from an earlier resume, so two announcement dialogs
                // are not stacked on screen.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = new Dialog(mActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.announcement_item);
                // The dialog cannot be cancelled, so it closes only when one of the reply
                // callbacks dismisses it.
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                dialog.show();
                // The width is six sevenths of the screen width, using integer division. For
                // example, a 1080 px screen gives 6480 / 7 = 925 px.
                dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
                ImageView itemImage = (ImageView) dialog.findViewById(R.id.item_imageview);
                TextView productName = (TextView) dialog.findViewById(R.id.product_name);
                LinearLayout pauselayout = (LinearLayout) dialog.findViewById(R.id.pause_layout);
                TextView otherTextView = (TextView) dialog.findViewById(R.id.other_textview);
                ImageView delete = (ImageView) dialog.findViewById(R.id.delete_topup);
                RelativeLayout noProductLayout = (RelativeLayout) dialog.findViewById(R.id.no_product_layout);
                TextView tenliters = (TextView) dialog.findViewById(R.id.ten);
                TextView twentyliters = (TextView) dialog.findViewById(R.id.twenty);
                TextView thirtyliters = (TextView) dialog.findViewById(R.id.thitry);
                TextView thirtypluslitres = (TextView) dialog.findViewById(R.id.thirtyplus);

                // pause_layout holds the four reply views and is made visible explicitly.
                pauselayout.setVisibility(View.VISIBLE);

                // Shows the message of the notification at counter, which is always 0 at this
                // point.
                productName.setText((notifications.get(counter).getMsg()));


                // Each of the four reply views sends its own fixed first argument to reply: 5 from
                // ten, 10 from twenty, 15 from thitry and 30 from thirtyplus. The rest of the flow
                // is identical.
                tenliters.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                        progressDialog.show();
                        // The customer and line ids are stored as text and parsed when the view is
                        // clicked. This runs in the click handler, outside the try around this
                        // method, so a non-numeric id is not caught there.
                        mApp.getAPIHelper().reply(5, Long.parseLong(notifications.get(counter).getCust_id())
                                , mUser.getMobile(), Long.parseLong(notifications.get(counter).getLine_id()), mUser.getName(),
                                new APIHelper.OnRequestComplete() {
                                    @Override
                                    public void onFailure(String message) {
                                        try {
                                            if (progressDialog != null && progressDialog.isShowing() && !mActivity.isFinishing()) {
                                                progressDialog.dismiss();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // On failure the notification stays in the local store.
                                        // Its dialog is replaced by a non-cancelable OK dialog
                                        // that shows the server message.
                                        dialog.dismiss();
                                        final Dialog dialog1 = new Dialog(mActivity);
                                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog1.setContentView(R.layout.dialog_ok);
                                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog1.setCancelable(false);
                                        dialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                        dialog1.show();
                                        final TextView title = (TextView) dialog1.findViewById(R.id.title_textview);
                                        Button ok = (Button) dialog1.findViewById(R.id.ok_button);
                                        title.setText(message);
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog1.dismiss();
                                                // OK moves on to the next notification. When counter
                                                // reaches the list size, nothing more is shown.
                                                counter += 1;
                                                if (!(counter < notifications.size())) {
                                                    return;
                                                } else {
                                                    getData();
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public boolean onSuccess(Object object) {
                                        progressDialog.dismiss();
                                        NotificationManager nMgr = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                                        // Removes the system notification whose id is stored as
                                        // numeric text. That id must fit in an int, or parseInt
                                        // throws.
                                        nMgr.cancel(Integer.parseInt(notifications.get(counter).getNotification_id()));

                                        Log.d("logreply", "succeess");
                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                        dataSourceDeliveryboy.open();
                                        // Deletes the answered entry, matched by notification,
                                        // line and customer id, so it is not offered again on the
                                        // next resume.
                                        dataSourceDeliveryboy.deletenotification(notifications.get(counter).getNotification_id(), notifications.get(counter).getLine_id(), notifications.get(counter).getCust_id());

                                        // Dismisses the current dialog and only then advances the
                                        // index, because the lines above still read the entry at
                                        // the old counter. For example, with two notifications,
                                        // counter goes from 0 to 1, 1 < 2, and getData shows the
                                        // second.
                                        dialog.dismiss();
                                        counter += 1;
                                        if (counter < notifications.size()) {
                                            getData();
                                        }
                                        return false;
                                    }
                                });

                    }
                });
                // Same flow as the ten view, with 10 as the first argument of reply.
                twentyliters.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                        progressDialog.show();
                        mApp.getAPIHelper().reply(10, Long.parseLong(notifications.get(counter).getCust_id())
                                , mUser.getMobile(), Long.parseLong(notifications.get(counter).getLine_id()), mUser.getName(),
                                new APIHelper.OnRequestComplete() {
                                    @Override
                                    public void onFailure(String message) {
                                        try {
                                            if (progressDialog != null && progressDialog.isShowing() && !mActivity.isFinishing()) {
                                                progressDialog.dismiss();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // The failed notification's dialog closes before the OK
                                        // dialog opens, so only one dialog waits for the user.
                                        dialog.dismiss();
                                        final Dialog dialog1 = new Dialog(mActivity);
                                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog1.setContentView(R.layout.dialog_ok);
                                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog1.setCancelable(false);
                                        dialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                        dialog1.show();
                                        final TextView title = (TextView) dialog1.findViewById(R.id.title_textview);
                                        Button ok = (Button) dialog1.findViewById(R.id.ok_button);
                                        title.setText(message);
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog1.dismiss();
                                                counter += 1;
                                                if (!(counter < notifications.size())) {
                                                    return;
                                                } else {
                                                    getData();
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public boolean onSuccess(Object object) {
                                        progressDialog.dismiss();
                                        NotificationManager nMgr = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                                        // Cancels the system notification for the entry that was
                                        // just answered, before the index moves on.
                                        nMgr.cancel(Integer.parseInt(notifications.get(counter).getNotification_id()));

                                        Log.d("logreply", "succeess");
                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                        dataSourceDeliveryboy.open();
                                        dataSourceDeliveryboy.deletenotification(notifications.get(counter).getNotification_id(), notifications.get(counter).getLine_id(), notifications.get(counter).getCust_id());

                                        dialog.dismiss();
                                        counter += 1;
                                        if (counter < notifications.size()) {
                                            getData();
                                        }
                                        return false;
                                    }
                                });
                    }
                });
                // Same flow, with 15 as the first argument. This success handler cancels and
                // deletes without writing the log line.
                thirtyliters.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                        progressDialog.show();
                        mApp.getAPIHelper().reply(15, Long.parseLong(notifications.get(counter).getCust_id())
                                , mUser.getMobile(), Long.parseLong(notifications.get(counter).getLine_id()), mUser.getName(),
                                new APIHelper.OnRequestComplete() {
                                    @Override
                                    public void onFailure(String message) {
                                        try {
                                            if (progressDialog != null && progressDialog.isShowing() && !mActivity.isFinishing()) {
                                                progressDialog.dismiss();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        dialog.dismiss();
                                        final Dialog dialog1 = new Dialog(mActivity);
                                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog1.setContentView(R.layout.dialog_ok);
                                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog1.setCancelable(false);
                                        dialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                        dialog1.show();
                                        final TextView title = (TextView) dialog1.findViewById(R.id.title_textview);
                                        Button ok = (Button) dialog1.findViewById(R.id.ok_button);
                                        title.setText(message);
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog1.dismiss();
                                                counter += 1;
                                                if (!(counter < notifications.size())) {
                                                    return;
                                                } else {
                                                    getData();
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public boolean onSuccess(Object object) {
                                        progressDialog.dismiss();

                                        NotificationManager nMgr = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                                        // The notification id must be numeric text that fits in an
                                        // int.
                                        nMgr.cancel(Integer.parseInt(notifications.get(counter).getNotification_id()));

                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                        dataSourceDeliveryboy.open();
                                        dataSourceDeliveryboy.deletenotification(notifications.get(counter).getNotification_id(), notifications.get(counter).getLine_id(), notifications.get(counter).getCust_id());

                                        dialog.dismiss();
                                        counter += 1;
                                        if (counter < notifications.size()) {
                                            getData();
                                        }

                                        return false;
                                    }
                                });
                    }
                });
                // Same flow, with 30 as the first argument.
                thirtypluslitres.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                        progressDialog.show();
                        mApp.getAPIHelper().reply(30, Long.parseLong(notifications.get(counter).getCust_id())
                                , mUser.getMobile(), Long.parseLong(notifications.get(counter).getLine_id()), mUser.getName(),
                                new APIHelper.OnRequestComplete() {
                                    @Override
                                    public void onFailure(String message) {
                                        try {
                                            if (progressDialog != null && progressDialog.isShowing() && !mActivity.isFinishing()) {
                                                progressDialog.dismiss();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Closes the announcement dialog stored in the field,
                                        // which is the one showing the entry at counter.
                                        dialog.dismiss();
                                        final Dialog dialog1 = new Dialog(mActivity);
                                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog1.setContentView(R.layout.dialog_ok);
                                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog1.setCancelable(false);
                                        dialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                        dialog1.show();
                                        final TextView title = (TextView) dialog1.findViewById(R.id.title_textview);
                                        Button ok = (Button) dialog1.findViewById(R.id.ok_button);
                                        title.setText(message);
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog1.dismiss();
                                                counter += 1;
                                                if (!(counter < notifications.size())) {
                                                    return;
                                                } else {
                                                    getData();
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public boolean onSuccess(Object object) {
                                        progressDialog.dismiss();
                                        NotificationManager nMgr = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                                        nMgr.cancel(Integer.parseInt(notifications.get(counter).getNotification_id()));

                                        Log.d("logreply", "succeess");
                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                        dataSourceDeliveryboy.open();
                                        // Opens a fresh data source on the activity before
                                        // deleting the answered row.
                                        dataSourceDeliveryboy.deletenotification(notifications.get(counter).getNotification_id(), notifications.get(counter).getLine_id(), notifications.get(counter).getCust_id());

                                        dialog.dismiss();
                                        counter += 1;
                                        // Stops once counter equals the size. For example, with
                                        // three entries the dialog after the third answer does not
                                        // appear.
                                        if (counter < notifications.size()) {
                                            getData();
                                        }
                                        return false;
                                    }
                                });
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These two inherited calls run on every resume, whether or not a notification dialog was
        // shown.
        getDateCee();
        updateDeliveredOrderData(mApp, mUser);

    }
    /**
     * Builds the announcement dialog for the entry at counter and wires its four reply views.
     * Callers reach it only after checking counter < notifications.size(). It stores the new
     * dialog in the dialog field so the reply callbacks dismiss this one.
     */
    public void getData() {

        // Overwrites the field. The callback that called this method has already dismissed the
        // previous dialog.
        dialog = new Dialog(mActivity);


        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.announcement_item);
        // The dialog cannot be cancelled, so the user must pick one of the four replies to move
        // through the queue.
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        dialog.show();
        // Same width as in onResume: six sevenths of the screen width with integer division, e.g.
        // 720 px gives 4320 / 7 = 617 px.
        dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView itemImage = (ImageView) dialog.findViewById(R.id.item_imageview);

        TextView productName = (TextView) dialog.findViewById(R.id.product_name);
        LinearLayout pauselayout = (LinearLayout) dialog.findViewById(R.id.pause_layout);

        TextView otherTextView = (TextView) dialog.findViewById(R.id.other_textview);
        ImageView delete = (ImageView) dialog.findViewById(R.id.delete_topup);
        RelativeLayout noProductLayout = (RelativeLayout) dialog.findViewById(R.id.no_product_layout);
        TextView tenliters = (TextView) dialog.findViewById(R.id.ten);
        TextView twentyliters = (TextView) dialog.findViewById(R.id.twenty);
        TextView thirtyliters = (TextView) dialog.findViewById(R.id.thitry);
        TextView thirtypluslitres = (TextView) dialog.findViewById(R.id.thirtyplus);

        // Makes the row holding the four reply views visible.
        pauselayout.setVisibility(View.VISIBLE);

        // Reads the entry at the advanced counter, e.g. index 1 when the second notification is
        // shown.
        productName.setText((notifications.get(counter).getMsg()));


        // These handlers repeat the onResume ones with 5, 10, 15 and 30 as the first argument, so
        // replies from this dialog keep walking the same list by calling getData again.
        tenliters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                progressDialog.show();
                // The ids are parsed when clicked, so a non-numeric customer or line id throws
                // inside this handler.
                mApp.getAPIHelper().reply(5, Long.parseLong(notifications.get(counter).getCust_id())
                        , mUser.getMobile(), Long.parseLong(notifications.get(counter).getLine_id()), mUser.getName(),
                        new APIHelper.OnRequestComplete() {
                            @Override
                            public void onFailure(String message) {
                                try {
                                    if (progressDialog != null && progressDialog.isShowing() && !mActivity.isFinishing()) {
                                        progressDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // After a failure the entry stays stored and will appear again
                                // after the next resume reloads the list.
                                dialog.dismiss();
                                final Dialog dialog1 = new Dialog(mActivity);
                                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog1.setContentView(R.layout.dialog_ok);
                                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog1.setCancelable(false);
                                dialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                dialog1.show();
                                final TextView title = (TextView) dialog1.findViewById(R.id.title_textview);
                                Button ok = (Button) dialog1.findViewById(R.id.ok_button);
                                title.setText(message);
                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog1.dismiss();
                                        // Skipping after a failure still advances the index, so
                                        // one failed reply does not block the rest of the queue.
                                        counter += 1;
                                        if (!(counter < notifications.size())) {
                                            return;
                                        } else {
                                            getData();
                                        }
                                    }
                                });
                            }

                            @Override
                            public boolean onSuccess(Object object) {
                                progressDialog.dismiss();
                                NotificationManager nMgr = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                                // The system notification is cancelled by its stored id, parsed as
                                // an int.
                                nMgr.cancel(Integer.parseInt(notifications.get(counter).getNotification_id()));

                                Log.d("logreply", "succeess");
                                dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                dataSourceDeliveryboy.open();
                                // Removes the answered row from the local store, matched by
                                // notification, line and customer id.
                                dataSourceDeliveryboy.deletenotification(notifications.get(counter).getNotification_id(), notifications.get(counter).getLine_id(), notifications.get(counter).getCust_id());

                                dialog.dismiss();
                                // For example, three notifications with the second failing:
                                // counter goes 0 to 1 on success, 1 to 2 on OK after the failure,
                                // then 2 to 3 on success and stops. The next resume shows only the
                                // second again.
                                counter += 1;
                                if (counter < notifications.size()) {
                                    getData();
                                }
                                return false;
                            }
                        });

            }
        });
        twentyliters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                progressDialog.show();
                // Sends 10 as the first argument, with the same customer, line, mobile and name
                // values as the other views.
                mApp.getAPIHelper().reply(10, Long.parseLong(notifications.get(counter).getCust_id())
                        , mUser.getMobile(), Long.parseLong(notifications.get(counter).getLine_id()), mUser.getName(),
                        new APIHelper.OnRequestComplete() {
                            @Override
                            public void onFailure(String message) {
                                try {
                                    if (progressDialog != null && progressDialog.isShowing() && !mActivity.isFinishing()) {
                                        progressDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Replaces the announcement dialog with an OK dialog that carries
                                // the failure message.
                                dialog.dismiss();
                                final Dialog dialog1 = new Dialog(mActivity);
                                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog1.setContentView(R.layout.dialog_ok);
                                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog1.setCancelable(false);
                                dialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                dialog1.show();
                                final TextView title = (TextView) dialog1.findViewById(R.id.title_textview);
                                Button ok = (Button) dialog1.findViewById(R.id.ok_button);
                                title.setText(message);
                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog1.dismiss();
                                        counter += 1;
                                        if (!(counter < notifications.size())) {
                                            return;
                                        } else {
                                            getData();
                                        }
                                    }
                                });
                            }

                            @Override
                            public boolean onSuccess(Object object) {
                                progressDialog.dismiss();
                                NotificationManager nMgr = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                                nMgr.cancel(Integer.parseInt(notifications.get(counter).getNotification_id()));

                                Log.d("logreply", "succeess");
                                dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                dataSourceDeliveryboy.open();
                                dataSourceDeliveryboy.deletenotification(notifications.get(counter).getNotification_id(), notifications.get(counter).getLine_id(), notifications.get(counter).getCust_id());

                                dialog.dismiss();
                                n += 1;
                                // Moves to the next entry and shows it while one remains.
                                counter += 1;
                                if (counter < notifications.size()) {
                                    getData();
                                }
                                return false;
                            }
                        });
            }
        });
        thirtyliters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                progressDialog.show();
                // Sends 15 as the first argument for the entry at counter.
                mApp.getAPIHelper().reply(15, Long.parseLong(notifications.get(counter).getCust_id())
                        , mUser.getMobile(), Long.parseLong(notifications.get(counter).getLine_id()), mUser.getName(),
                        new APIHelper.OnRequestComplete() {
                            @Override
                            public void onFailure(String message) {
                                try {
                                    if (progressDialog != null && progressDialog.isShowing() && !mActivity.isFinishing()) {
                                        progressDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Closes the current announcement dialog before showing the
                                // failure message.
                                dialog.dismiss();
                                final Dialog dialog1 = new Dialog(mActivity);
                                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog1.setContentView(R.layout.dialog_ok);
                                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog1.setCancelable(false);
                                dialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                dialog1.show();
                                final TextView title = (TextView) dialog1.findViewById(R.id.title_textview);
                                Button ok = (Button) dialog1.findViewById(R.id.ok_button);
                                title.setText(message);
                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog1.dismiss();
                                        counter += 1;
                                        if (!(counter < notifications.size())) {
                                            return;
                                        } else {
                                            getData();
                                        }
                                    }
                                });
                            }

                            @Override
                            public boolean onSuccess(Object object) {
                                progressDialog.dismiss();

                                NotificationManager nMgr = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                                nMgr.cancel(Integer.parseInt(notifications.get(counter).getNotification_id()));

                                dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                dataSourceDeliveryboy.open();
                                // Deletes the answered entry so the next resume no longer loads
                                // it.
                                dataSourceDeliveryboy.deletenotification(notifications.get(counter).getNotification_id(), notifications.get(counter).getLine_id(), notifications.get(counter).getCust_id());

                                dialog.dismiss();
                                n += 1;
                                // Advances to the next entry and redraws only while counter is
                                // below the size.
                                counter += 1;
                                if (counter < notifications.size()) {
                                    getData();
                                }
                                return false;
                            }
                        });
            }
        });
        thirtypluslitres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                progressDialog.show();
                // Sends 30 as the first argument for the entry at counter.
                mApp.getAPIHelper().reply(30, Long.parseLong(notifications.get(counter).getCust_id())
                        , mUser.getMobile(), Long.parseLong(notifications.get(counter).getLine_id()), mUser.getName(),
                        new APIHelper.OnRequestComplete() {
                            @Override
                            public void onFailure(String message) {
                                try {
                                    if (progressDialog != null && progressDialog.isShowing() && !mActivity.isFinishing()) {
                                        progressDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Closes the announcement dialog stored in the field before the OK
                                // dialog opens.
                                dialog.dismiss();
                                final Dialog dialog1 = new Dialog(mActivity);
                                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog1.setContentView(R.layout.dialog_ok);
                                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog1.setCancelable(false);
                                dialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                dialog1.show();
                                final TextView title = (TextView) dialog1.findViewById(R.id.title_textview);
                                Button ok = (Button) dialog1.findViewById(R.id.ok_button);
                                title.setText(message);
                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog1.dismiss();
                                        counter += 1;
                                        if (!(counter < notifications.size())) {
                                            return;
                                        } else {
                                            getData();
                                        }
                                    }
                                });
                            }

                            @Override
                            public boolean onSuccess(Object object) {
                                progressDialog.dismiss();
                                NotificationManager nMgr = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                                // Cancels the matching system notification by its int id.
                                nMgr.cancel(Integer.parseInt(notifications.get(counter).getNotification_id()));

                                Log.d("logreply", "succeess");
                                dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                dataSourceDeliveryboy.open();
                                // Deletes the stored entry matched by its notification, line and
                                // customer ids.
                                dataSourceDeliveryboy.deletenotification(notifications.get(counter).getNotification_id(), notifications.get(counter).getLine_id(), notifications.get(counter).getCust_id());

                                dialog.dismiss();
                                counter += 1;
                                // The last answered entry leaves counter equal to the size, so no
                                // further dialog is built and the queue ends until the next
                                // resume.
                                if (counter < notifications.size()) {
                                    getData();
                                }
                                return false;
                            }
                        });
            }
        });

    }

}
