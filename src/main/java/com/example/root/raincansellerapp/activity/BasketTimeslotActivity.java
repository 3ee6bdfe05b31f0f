/*
 * Shows a list of delivery time slots and lets the user pick one to move on to the center list. On
 * start it reads any slots cached in a local store through DataSourceDeliveryboy. When that store
 * is empty it calls TopupData, which fetches slots from the server through APIHelper, replaces the
 * cached rows and reads them back. Either path ends by wrapping the slot list in a
 * PickerTimeSlotAdapter. That adapter's add-button callback starts CenterListActivity with the
 * chosen slot and the group list received in the launching intent. Views must be bound in onCreate
 * before either path touches them.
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
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.PickerTimeSlotAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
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

/**
 * Keeps the slot list, its adapter and the intent extras in fields, so the network callback in
 * TopupData can rebuild the list on the same instance that onCreate set up.
 */
public class BasketTimeslotActivity extends AppCompatActivity {

    private Calendar mDateToValidate;
    private RecyclerView recyclerView;
    private GregorianCalendar mFromDate, mToDate;
    SimpleDateFormat simpleDateFormat;
    ProductDTO productDTO;
    JSONObject jsonObject;
    static String serverHourShow;
    static int serverYear, serverMonth, serverDay;
    private int month, dayOfMonth, year;
    ArrayList<String> data,data2,data3;
    /**
     * Result of the most recent insert in TopupData. It is null before any insert has run, and
     * because it is a field it keeps its old value when a fetch returns zero rows.
     */
    String succeed;
    public static String selectedType;
    Intent intent;
    List  <DeliveryBoydto> movieList;
    Dialog dialog;
    Context context;
    private Context loCont;
    FinalDataUploaddto finalDataUploaddto;
    private Bundle bundle1;
    private Bundle bundle;
    MySubscription MySubscription;
    Integer cid;
    String collegeName,degree,diploma,stringA,stringB;
    /**
     * Read from the launching intent and handed to each PickerTimeSlotAdapter; centerid may arrive
     * as the text "null".
     */
    String centerid,centername;
    /**
     * Group list from the launching intent, forwarded unchanged to CenterListActivity on each slot
     * pick.
     */
    ArrayList<Groupdto> grouplist;

    String basketidentify;


    private App mApp;
    private Activity mActivity;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    /**
     * Null until slots are loaded; it is replaced with a new adapter, not updated, every time a
     * slot list is read from the local store.
     */
    private PickerTimeSlotAdapter mAdapter;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private UserDTO mUser;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null, mDateToDate = null;
    private ListPopupWindow popupWindow;
    ArrayAdapter<String> adapter;
    ArrayList<TopupDto> list;
    ArrayList<DeliveryBoydto> deliveryBoys;
    ArrayList<TopupDto> topupList;
    ArrayList<DeliveryBoydto> deliveryBoys3;
    /**
     * Handle to the local slot store; each load reassigns it to a new instance and opens it before
     * reading.
     */
    DataSourceDeliveryboy dataSourceDeliveryboy;
    private TopupDto topupDto;
    ArrayAdapter<CharSequence>TypeAdapter;
    ArrayAdapter arrayAdapter;
    /**
     * Slot rows as returned by selectTimeSlots. The adapter is always built from this list, never
     * from the server response directly.
     */
    ArrayList<TopupDto> timeSlots;
    private Handler handler = new Handler();
    @BindView(R.id.empty_view)
    TextView emptyview;

    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;
    Date date1,date2;

    /**
     * Fetches slots from the server only when the device reports a connection; otherwise it shows
     * a snackbar and leaves the list as it is. The progress dialog is dismissed in both callbacks,
     * so a success with a null response still closes it.
     */
    private void TopupData() {
        if (CommonUtils.isInternetAvailable(BasketTimeslotActivity.this)) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().TopupData(new APIHelper.OnRequestComplete() {
                @Override
                public boolean onSuccess(Object response) {
                    // The response is cast without a check. A null response skips storing and the
                    // preference update, and only the dialog is dismissed.
                    list = (ArrayList<TopupDto>) response;
                    if (list != null) {
                        dataSourceDeliveryboy = new DataSourceDeliveryboy(BasketTimeslotActivity.this);
                        // Clears the cached slots first, so the table holds only this response
                        // instead of adding to old rows.
                        dataSourceDeliveryboy.deleteslots();
                        for (int i = 0; i < list.size(); i++) {
                            dataSourceDeliveryboy.open();

                            // signconfirm is concatenated with an empty string so it is stored as
                            // text.
                            if (dataSourceDeliveryboy.insertintotopupDelivery(list.get(i).getSlot(), list.get(i).getSlotid(), list.get(i).getStatus(),
                                    list.get(i).getDatetime(), list.get(i).getSignconfirm() + "")) {
                                Log.d("insert", "Database inserted");
                                succeed = "success";
                            } else {
                                Log.d("failed", "Database failed");
                                // succeed is overwritten on every row, so only the last insert
                                // decides the outcome. For example, with three rows where only the
                                // third fails, it ends as "failed" and the snackbar below runs
                                // although two rows were stored.
                                succeed = "failed";
                            }
                        }
                        // Reloads from the store rather than using list, so the adapter sees the
                        // same rows that onCreate would read on the next start.
                        if ("success".equals(succeed)) {
                            dataSourceDeliveryboy = new DataSourceDeliveryboy(BasketTimeslotActivity.this);
                            dataSourceDeliveryboy.open();
                            data = new ArrayList<String>();
                            movieList = new ArrayList<DeliveryBoydto>();
                            timeSlots = new ArrayList<TopupDto>();
                            timeSlots.clear();
                            timeSlots = dataSourceDeliveryboy.selectTimeSlots();
                            try {

                                if(timeSlots.isEmpty()){
                                    // An empty read-back starts another fetch; each repeat shows
                                    // its own progress dialog and sends another request.
                                    TopupData();
                                }else {
                                    if (timeSlots != null) {
                                        // Hides the empty-state text once the store has returned
                                        // at least one slot.
                                        emptyview1.setVisibility(View.GONE);
                                        mAdapter = new PickerTimeSlotAdapter(mActivity, timeSlots, centerid, centername, new PickerTimeSlotAdapter.Listener() {
                                            @Override
                                            public void onNameText(TopupDto dto) {

                                            }

                                            @Override
                                            public void onMobileText(TopupDto dto) {

                                            }

                                            @Override
                                            public void onAddButton(TopupDto dto) {
                                                // slotid and signconfirm are sent as strings, so
                                                // CenterListActivity has to read them as string
                                                // extras, not as numbers.
                                                Intent intent=new Intent(BasketTimeslotActivity.this,CenterListActivity.class);
                                                intent.putExtra("slotid",""+dto.getSlotid());
                                                intent.putExtra("slot",dto.getSlot());
                                                intent.putExtra("signconfirm",""+dto.getSignconfirm());
                                                intent.putExtra("grouplist",grouplist);
                                                startActivity(intent);
                                            }
                                        });
                                        lvMySubscription.setAdapter(mAdapter);
                                    } else {
                                        mAdapter = new PickerTimeSlotAdapter(mActivity, timeSlots, centerid, centername, new PickerTimeSlotAdapter.Listener() {
                                            @Override
                                            public void onNameText(TopupDto dto) {

                                            }

                                            @Override
                                            public void onMobileText(TopupDto dto) {

                                            }

                                            @Override
                                            public void onAddButton(TopupDto dto) {
                                                Intent intent=new Intent(BasketTimeslotActivity.this,CenterListActivity.class);
                                                intent.putExtra("slotid",""+dto.getSlotid());
                                                intent.putExtra("slot",dto.getSlot());
                                                intent.putExtra("signconfirm",""+dto.getSignconfirm());
                                                intent.putExtra("grouplist",grouplist);
                                                startActivity(intent);
                                            }
                                        });
                                        lvMySubscription.setAdapter(mAdapter);
                                    }
                                }

                                mAdapter.notifyDataSetChanged();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Reached when the last insert failed, or when the response had no
                            // rows and no earlier call left succeed at "success".
                            mApp.showSnackBar(parentView, "No Data To store");
                        }
                        // Recorded for any non-null response, whether or not the rows were stored.
                        mApp.getPreferences().setTopUpCalled(true);
                    }
                    progressDialog.dismiss();
                    return false;
                }

                @Override
                public void onFailure(String error) {
                    progressDialog.dismiss();
                    // The server's error text is shown as is, and the list keeps whatever adapter
                    // it already had.
                    mApp.showSnackBar(parentView, error);
                }
            });
        } else {
            mApp.showSnackBar(parentView, "No Internet Connection");
        }
    }

  @Override
  public void onBackPressed() {
      super.onBackPressed();
      finish();
      // Sets the exit animation for this finish; it matches the one used by the toolbar up button.
      mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
  }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basket_timeslot);
        mActivity = BasketTimeslotActivity.this;
        // Must follow setContentView: binding looks the views up in the window's decor view, which
        // only holds this layout's views after the content is set.
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        // The title is drawn by toolbarTitle instead of the action bar's own title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("Time Slots");
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(layoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter is still null here, so the list has no adapter until slots are loaded below.
        lvMySubscription.setAdapter(mAdapter);
        productDTO=new ProductDTO();
        // Receive data from intent
        Intent in = getIntent();
        centerid = in.getStringExtra("centerid");
        centername = in.getStringExtra("centername");
        basketidentify= in.getStringExtra("basket");
        // Read as a Serializable and only passed on to CenterListActivity; it is null if the
        // caller did not put it.
        grouplist = (ArrayList<Groupdto>) in.getSerializableExtra("grouplist");
        // The literal text "null" is treated like a missing extra; any other value must be a whole
        // number or parseInt throws.
        if (centerid !=null && !centerid.equals("null")) {
            cid=Integer.parseInt(centerid);
        }
        dataSourceDeliveryboy = new DataSourceDeliveryboy(BasketTimeslotActivity.this);
        dataSourceDeliveryboy.open();
        data = new ArrayList<String>();
        movieList = new ArrayList<DeliveryBoydto>();
        timeSlots = new ArrayList<TopupDto>();
        timeSlots.clear();
        // Cached slots are used first; the server is asked only when the local store returns no
        // rows.
        timeSlots = dataSourceDeliveryboy.selectTimeSlots();
        // Any exception while building the list is only printed, so the screen stays open with
        // whatever adapter was set before the failure.
        try {
            if(timeSlots.isEmpty()){
                TopupData();
            }else {
                if (timeSlots != null) {
                    emptyview1.setVisibility(View.GONE);
                    mAdapter = new PickerTimeSlotAdapter(mActivity, timeSlots, centerid, centername, new PickerTimeSlotAdapter.Listener() {
                        @Override
                        public void onNameText(TopupDto dto) {

                        }

                        @Override
                        public void onMobileText(TopupDto dto) {

                        }

                        @Override
                        public void onAddButton(TopupDto dto) {
                            Intent intent=new Intent(BasketTimeslotActivity.this,CenterListActivity.class);
                            intent.putExtra("slotid",""+dto.getSlotid());
                            intent.putExtra("slot",dto.getSlot());
                            intent.putExtra("signconfirm",""+dto.getSignconfirm());
                            intent.putExtra("grouplist",grouplist);
                            startActivity(intent);
                        }
                    });
                    lvMySubscription.setAdapter(mAdapter);
                } else {
                    mAdapter = new PickerTimeSlotAdapter(mActivity, timeSlots, centerid, centername, new PickerTimeSlotAdapter.Listener() {
                        @Override
                        public void onNameText(TopupDto dto) {

                        }

                        @Override
                        public void onMobileText(TopupDto dto) {

                        }

                        @Override
                        public void onAddButton(TopupDto dto) {
                            Intent intent=new Intent(BasketTimeslotActivity.this,CenterListActivity.class);
                            intent.putExtra("slotid",""+dto.getSlotid());
                            intent.putExtra("slot",dto.getSlot());
                            intent.putExtra("signconfirm",""+dto.getSignconfirm());
                            intent.putExtra("grouplist",grouplist);
                            startActivity(intent);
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
        // No menu is inflated here, so the up button enabled in onCreate is the only item that
        // reaches onOptionsItemSelected.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow closes the screen with the same slide animation as the back key, instead of
        // navigating to a parent activity.
        if (id == android.R.id.home) {
            finish();
            mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
