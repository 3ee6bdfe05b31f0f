/*
 * Walks a delivery person flat by flat through one block of a society for one delivery slot,
 * reading pending product rows from the local delivery database and writing the delivered amounts
 * back to it. onCreate reads the society, block and slot from the launching intent, loads the
 * block's flats into ci and draws the flat at counter. showFlat loads that flat's rows into mi and
 * routes the adapter's partial-delivery callback to addPartialQuantity, which adds the chosen rows
 * to the static products list. saveAndMove spreads each picked quantity over the flat's open
 * orders, clears products and temprory, and either advances counter or returns to
 * AllDeliveryBlocksActivity. onResume checks connectivity and time settings and refreshes the
 * server time on every return to the screen.
 */
package com.example.root.raincansellerapp.deliveryseperation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.UpdateData;
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.deliveryseperation.adapter.AllDeliveryAdapter;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.ServerDate;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.others.GPSTracker;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedButton;
import com.example.root.raincansellerapp.views.TypefacedTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.widget.Toast;
import butterknife.ButterKnife;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class AllDeliveryActivity extends BaseActivity implements UpdateData {
    @BindView(R.id.button_save)
    TypefacedButton btnext;
    @BindView(R.id.button_save1)
    TypefacedButton btnprevious;
    @BindView(R.id.scrolls)
    NestedScrollView scrollView;
    @BindView(R.id.contact_no_textview)
    RecyclerView lvMySubscription;
    @BindView(R.id.empty_view)
    TypefacedTextView emptyview;
    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;
    @BindView(R.id.button_vip)
    TypefacedTextView btVip;
    @BindView(R.id.headingtext)
    TypefacedTextView flattext;
    @BindView(R.id.name_edittext)
    TextView tvcustomerName;
    @BindView(R.id.address_edittext8)
    TextView tvcomment;
    @BindView(R.id.address_edittext5)
    ImageView tvbell;
    @BindView(R.id.relatives)
    RelativeLayout imgarrow;
    @BindView(R.id.arrows)
    ImageView imageViewarrow;
    @BindView(R.id.address_layout8)
    RelativeLayout relative;
    @BindView(R.id.button_signs)
    TypefacedButton signlayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    String succeed;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    int j = 0;
    LinearLayout linearv1, linearv2, linearv3, linearv4, linearv5;
    EditText etpinone, etpintwo, etpinthree, etpinfour, etpinfive;
    String signconfirm;
    String Block, Societyname;
    AllDeliveryAdapter mAdapter;
    Dialog dialog;
    GPSTracker gps;
    private GregorianCalendar currentDate;
    private int month;
    private int year;
    private int dayOfMonth;
    double latitude, longitude;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    static int serverYear, serverMonth, serverDay;
    static String serverHourShow;
    /**
     * Index into ci of the flat on screen; it starts at 0, the previous button clamps it at 0, and
     * saveAndMove raises it until it reaches ci.size() - 1.
     */
    int counter = 0;
    String slot_id, slotname;
    ArrayList<String> data, data2, data3;
    private String code1, code2, code3, code4, code5;
    /**
     * Open orders of one product for the current flat, reloaded for each picked product inside
     * saveAndMove.
     */
    public ArrayList<DeliveryBoydto> finalDeliveryData;
    /**
     * Rows picked for the flat on screen, holding at most one entry per product id because
     * addPartialQuantity removes earlier entries first; onCreate recreates it, so a new screen
     * starts empty.
     */
    public static ArrayList<DeliveryBoydto> products;
    /**
     * Cleared together with products on every flat change; its size counts toward the all-picked
     * check on the Next button.
     */
    public static ArrayList<DeliveryBoydto> temprory;
    /**
     * ci holds the block's flats, mi the product rows of the flat at counter, and ki the stored
     * rows matching the server date.
     */
    ArrayList<DeliveryBoydto> ci = null;
    ArrayList<DeliveryBoydto> mi = null;
    ArrayList<DeliveryBoydto> ki = null;
    private App mApp;
    private UserDTO mUser;
    private Activity mActivity;
    String mobile;
    public long societyId, blockId;

    // Saves the server time and clears stored deliveries for the server date; falls back to getDateCee() when offline or on failure.
    private void getServerDate(final boolean retry) {
        // When offline no request is made and only the local date path runs.
        if (CommonUtils.isInternetAvailable(AllDeliveryActivity.this)) {

            mApp.getAPIHelper().getServerDateNew(new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String message) {
                    getDateCee();
                }

                @Override
                public boolean onSuccess(Object result) {
                    ServerDate serverDate = (ServerDate) result;
                    if (serverDate != null) {
                        String serverTime = "";
                        try {
                            // Date and time are joined with a space to match the parse pattern; a
                            // parse failure is swallowed, so the saved server time is left as it
                            // was.
                            serverTime = serverDate.getDate() + " " + serverDate.getTime();
                            Date serverDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(serverTime);
                            Log.i("TIME TEST", serverDateTime.getTime() + "");
                            BaseActivity.saveServerTime(serverDateTime.getTime(), AllDeliveryActivity.this);
                        } catch (Exception e) {
                        }

                        Log.i("calculated_time", BaseActivity.getCalculatedTime(AllDeliveryActivity.this));
                        dataSourceDeliveryboy = new DataSourceDeliveryboy(AllDeliveryActivity.this);
                        dataSourceDeliveryboy.open();
                        ki = new ArrayList<>();
                        getIntent();
                        // Looks up stored rows whose start date equals the server date; if any are
                        // found, delete_yesterday_data runs with that same date and the list is
                        // emptied.
                        ki = dataSourceDeliveryboy.selectCEEStartDate(serverDate.getDate());
                        try {
                            if (!ki.isEmpty() && ki != null && ki.size() != 0) {
                                dataSourceDeliveryboy = new DataSourceDeliveryboy(AllDeliveryActivity.this);
                                dataSourceDeliveryboy.open();
                                dataSourceDeliveryboy.delete_yesterday_data(serverDate.getDate());
                                ki.clear();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return false;
                }
            });
        } else {
            getDateCee();
        }
    }

    /**
     * The society extra is taken from the Societyname field, and the other extras are copied from
     * the arguments; finish() removes this screen from the back stack.
     */
    private void updateDeliveryData(String society, long societyId, String block, String slot_id, String signconfirm, String slotname) {
        Intent intent = new Intent(AllDeliveryActivity.this,
                AllDeliveryBlocksActivity.class);
        intent.putExtra("Society", Societyname);
        intent.putExtra("societyId", societyId);
        intent.putExtra("Block", block);
        intent.putExtra("slotid", slot_id);
        intent.putExtra("signconfirm", signconfirm);
        intent.putExtra("slots", slotname);
        if (mobile != null) {
            intent.putExtra("mobile", mobile);
        }
        startActivity(intent);
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * Prefills the quantity box with the row's full quantity; a value is accepted only if it
     * parses and is above 0 and no more than that quantity.
     */
    public void addPartialQuantity(final DeliveryBoydto deliveryBoydto) {
        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialogue_partial);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        dialog.show();
        // The width is set after show() to 6/7 of the screen in integer pixels, e.g. 1080 * 6 / 7
        // = 925.
        dialog.getWindow().setLayout(getResources().getDisplayMetrics().widthPixels
                * 6 / 7, WindowManager.LayoutParams.WRAP_CONTENT);
        Button permanent = (Button) dialog
                .findViewById(R.id.update_permanently1);
        EditText etproductmrp1 = (EditText) dialog
                .findViewById(R.id.etproductmrp1);
        final EditText productamount = (EditText) dialog
                .findViewById(R.id.ettotalamount);

        TypefacedTextView tv_vendor_cancel = (TypefacedTextView) dialog

                .findViewById(R.id.set_vendor_view);
        TypefacedTextView tv_selecttext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
        ImageView imageProfile = (ImageView) dialog

                .findViewById(R.id.circularview_profile);

        Button cancelcooupon = (Button) dialog
                .findViewById(R.id.update_permanently);

        imageProfile.setVisibility(View.GONE);
        etproductmrp1.setVisibility(View.GONE);
        tv_selecttext.setText("Enter Quantity");
        productamount.setHint("Enter Number Of Quantity");

        productamount.setText(deliveryBoydto.getQuantity() + "");
        productamount.setSelection(productamount.getText().length());

        cancelcooupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        productamount.requestFocus();
        tv_vendor_cancel.setVisibility(View.GONE);
        permanent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                try {
                    // The parse check runs first, so non-numeric input shows the error and returns
                    // before any comparison.
                    Double.parseDouble(productamount.getText().toString().trim());
                } catch (NumberFormatException e) {
                    productamount.setError("please enter valid quantity");
                    return;
                }
                if (Double.parseDouble(productamount.getText().toString().trim()) <= deliveryBoydto.getQuantity()
                        && Double.parseDouble(productamount.getText().toString().trim()) > 0) {
                    productamount.setError(null);

                    // A full quantity copies the row's litres directly instead of recomputing
                    // them.
                    if (deliveryBoydto.getQuantity() == Double.parseDouble(productamount.getText().toString())) {
                        deliveryBoydto.setTempDeliveredQty(deliveryBoydto.getQuantity());
                        deliveryBoydto.setTempDeliveredLtr(deliveryBoydto.getLiter());
                    } else {
                        deliveryBoydto.setTempDeliveredQty(Double.parseDouble(productamount.getText().toString().trim()));
                        // Litres per unit times the entered quantity, e.g. 20 L over 2 units with
                        // 1 entered gives 10 * 1 = 10 L.
                        float ltr = deliveryBoydto.getLiter() / Float.parseFloat(deliveryBoydto.getQuantity() + "");
                        deliveryBoydto.setTempDeliveredLtr(ltr * Float.parseFloat(productamount.getText().toString().trim()));
                    }

                    // Any earlier entry for this product is dropped only once the quantity is valid.
                    for (int i = 0; i < products.size(); i++) {
                        if (products.get(i).getProductid() == deliveryBoydto.getProductid()) {
                            products.remove(i);
                        }
                    }
                    // The row is marked checked and the list redrawn before it is added to
                    // products, so the adapter sees the tick.
                    deliveryBoydto.setIschecked(true);
                    mAdapter.notifyDataSetChanged();
                    products.add(deliveryBoydto);

                    dialog.dismiss();
                } else {

                    productamount.setError("please enter valid quantity");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Builds the same block-list intent as updateDeliveryData, using the Block field for the
        // block extra.
        super.onBackPressed();
        Intent newintent = new Intent(AllDeliveryActivity.this,
                AllDeliveryBlocksActivity.class);
        newintent.putExtra("Society", Societyname);
        newintent.putExtra("societyId", societyId);
        newintent.putExtra("Block", Block);
        newintent.putExtra("slotid", slot_id);
        newintent.putExtra("signconfirm", signconfirm);
        newintent.putExtra("slots", slotname);
        if (mobile != null) {
            newintent.putExtra("mobile", mobile);
        }
        startActivity(newintent);
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * Loads the flats of the block that still have rows of any kind in the slot (extras from
     * AllDeliveryTotalActivity) and shows the first one. Next saves the picked rows of the flat on screen
     * and moves on; after the last flat it returns to AllDeliveryBlocksActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_delivery);
        // FLAG_SECURE stops screenshots and display of this window on non-secure screens.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        mActivity = this;
        ButterKnife.bind(mActivity);
        mApp = (App) mActivity.getApplication();
        mUser = mApp.getPreferences().getUser();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Both static lists are recreated so no picks carry over from an earlier instance.
        products = new ArrayList<>();
        temprory = new ArrayList<>();
        lvMySubscription.setLayoutManager(new LinearLayoutManager(mActivity));
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());

        Intent intent = getIntent();
        Societyname = intent.getStringExtra("Society");
        // Missing society or block ids default to 0, which then go into the database queries as
        // "0".
        societyId = intent.getLongExtra("societyId", 0);
        Block = intent.getStringExtra("Block");
        blockId = intent.getLongExtra("blockId", 0);
        slot_id = intent.getStringExtra("slotid");
        signconfirm = intent.getStringExtra("signconfirm");
        slotname = intent.getStringExtra("slots");
        mobile = intent.getStringExtra("mobile");
        // Title reads as society then block in brackets, e.g. "Green Park (A)".
        toolbarTitle.setText(Societyname + " (" + Block + ")");

        dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
        dataSourceDeliveryboy.open();
        // Flats of the block with rows of any delivery type left in this slot.
        ci = dataSourceDeliveryboy.selectAllDeliveryCustomer("" + societyId, "" + blockId, slot_id);
        // With no flats the method returns before any listener is set, so the Next, previous and
        // arrow buttons do nothing.
        if (ci == null || ci.isEmpty()) {
            flattext.setVisibility(View.GONE);
            emptyview1.setVisibility(View.VISIBLE);
            return;
        }
        emptyview1.setVisibility(View.GONE);
        flattext.setVisibility(View.VISIBLE);
        showFlat();

        imageViewarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the list toward its end, past the rows hidden below the first few.
                lvMySubscription.smoothScrollToPosition(mi.size());
            }
        });
        // Every row picked (or counted in temprory): save and move on. Otherwise ask first.
        btnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A flat with no rows passes straight to saving; for example, with 5 rows in mi, 3
                // in products and 0 in temprory the check fails and the dialog opens.
                if (mi == null || products.size() + temprory.size() >= mi.size()) {
                    saveAndMove();
                    return;
                }
                // The count ignores temprory, so in the example above k is 5 - 3 = 2 and the text
                // reads "2 products".
                int k = mi.size() - products.size();
                new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE).setTitleText("Are You Sure?")
                        .setContentText(products.isEmpty() ? "You didn't selected any Product.\n Do you want to confirm?"
                                : "You have not selected " + k + (k == 1 ? " product" : " products") + ".\n Do you still want to confirm?")
                        .setConfirmText("Confirm").setCancelText("Cancel").showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                saveAndMove();
                            }
                        }).show();
            }
        });
        // Back one flat without writing anything.
        btnprevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks made on the current flat are dropped; anything already written for the
                // earlier flat stays in the database.
                counter = Math.max(counter - 1, 0);
                products.clear();
                temprory.clear();
                showFlat();
            }
        });
    }

    /**
     * Draws the flat at counter: its name, its product rows in the slot, bell and VIP marks.
     */
    private void showFlat() {
        // Hidden on the first flat so counter cannot go below 0 from the screen.
        btnprevious.setVisibility(counter == 0 ? View.INVISIBLE : View.VISIBLE);
        tvcustomerName.setText("" + ci.get(counter).getFlat());
        // Rows are reloaded from the database on each call, so returning to a flat shows its
        // stored state, not earlier unsaved picks.
        dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
        dataSourceDeliveryboy.open();
        mi = dataSourceDeliveryboy.selectAllDeliveryFinal("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), slot_id);
        if (mi == null || mi.isEmpty()) {
            lvMySubscription.setVisibility(View.GONE);
            emptyview.setVisibility(View.VISIBLE);
            imgarrow.setVisibility(View.GONE);
        } else {
            emptyview.setVisibility(View.GONE);
            lvMySubscription.setVisibility(View.VISIBLE);
            mAdapter = new AllDeliveryAdapter(mActivity, mi, Societyname, Block, "" + ci.get(counter).getFlat(), new AllDeliveryAdapter.Listener() {
                @Override
                public void onDelete(DeliveryBoydto announcement) {
                }

                @Override
                public void onlayoutClick(DeliveryBoydto announcement) {
                }

                @Override
                public void onPartialDelivery(DeliveryBoydto announcement) {
                    addPartialQuantity(announcement);
                }
            }, AllDeliveryActivity.this);
            lvMySubscription.setAdapter(mAdapter);
            // The scroll arrow shows only when the flat has 4 or more rows.
            imgarrow.setVisibility(mi.size() >= 4 ? View.VISIBLE : View.GONE);
        }
        tvbell.setVisibility(View.VISIBLE);
        // Any bell value other than exactly "BELL", null included, shows the crossed bell.
        tvbell.setImageResource("BELL".equals(ci.get(counter).getBell()) ? R.drawable.bell : R.drawable.bellcross);
        // The null check guards the boxed VIP value before comparing it with 1.
        btVip.setVisibility(ci.get(counter).getVip() != null && ci.get(counter).getVip() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Writes the picked quantities of the flat on screen to its open slot orders, oldest first, then
     * shows the next flat, or returns to the block list after the last one.
     */
    private void saveAndMove() {
        // With nothing picked, nothing is written and no message appears; the screen only moves
        // on.
        if (!products.isEmpty()) {
            // Holds the result of the last update call made, so the toast reflects that call
            // alone.
            succeed = "failed";
            for (int i = 0; i < products.size(); i++) {
                dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
                dataSourceDeliveryboy.open();
                finalDeliveryData = dataSourceDeliveryboy.selectDeliveryUpdateDataAll("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), "" + products.get(i).getProductid(), slot_id);
                // A product with no order list is skipped and leaves succeed unchanged.
                if (finalDeliveryData == null) {
                    continue;
                }
                double tempDeliveredQty = products.get(i).getTempDeliveredQty();
                float tempDeliveredLtr = products.get(i).getTempDeliveredLtr();
                // The quantity is spread over the orders: each takes what it still lacks, the last
                // one the remainder.
                for (int d = 0; d < finalDeliveryData.size() && tempDeliveredQty > 0; d++) {
                    DeliveryBoydto order = finalDeliveryData.get(d);
                    // Worked case: 5 picked (10 L) over orders of 3 and 4; the first takes 3 with
                    // its own litres, leaving 2, and the second takes min(2, 4) = 2, which equals
                    // the remainder, so it gets all remaining litres.
                    double qty = Math.min(tempDeliveredQty, order.getQuantity());
                    float ltr = qty == tempDeliveredQty ? tempDeliveredLtr : order.getLiter();
                    // Location is read per order; when it is unavailable a settings alert shows
                    // and the last latitude and longitude, 0 at first, are written.
                    gps = new GPSTracker(this);
                    if (gps.canGetLocation()) {
                        latitude = gps.getLatitude();
                        longitude = gps.getLongitude();
                    } else {
                        gps.showSettingsAlert();
                    }
                    dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
                    dataSourceDeliveryboy.open();
                    // The new totals are the order's already delivered amounts plus this share,
                    // passed as strings with the current time and location.
                    succeed = dataSourceDeliveryboy.UpdatetotopupDelivery("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), products.get(i).getProductname(), "" + (order.getDelivered_litre() + ltr), "" + (order.getDelivered_quantity() + qty), slot_id, getTime(), "" + products.get(i).getProductid(), "" + order.getOrder_id(), "" + latitude, "" + longitude, order.getIstopup()) ? "success" : "failed";
                    tempDeliveredQty -= qty;
                    tempDeliveredLtr -= ltr;
                }
            }
            if (succeed.equals("success")) {
                Toast.makeText(mActivity, "Successful", Toast.LENGTH_SHORT).show();
            } else {
                mApp.showSnackBar(tvcustomerName, "No Data To Update");
            }
        }
        products.clear();
        temprory.clear();
        // After the last flat the screen hands back to the block list; otherwise the next flat is
        // drawn.
        if (counter >= ci.size() - 1) {
            updateDeliveryData(Societyname, societyId, Block, slot_id, signconfirm, slotname);
        } else {
            counter++;
            showFlat();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow takes the same path as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When offline, airplane mode gets its own alert; otherwise the alert shows only when
        // mobile data is off.
        if (!CommonUtils.isInternetAvailable(this)) {
            if (!isAirplaneModeOn(this)) {
                if (!isDataEnabled()) {
                    showAlert(mActivity);
                }
            } else {
                showAlertAirplane(mActivity);
            }
        }
        // These time and data refreshes run on every resume, not only the first start.
        automaticTimeZone();
        getServerDate(true);
        getDateCee();
        updateDeliveredOrderData(mApp, mUser);
    }

    /**
     * Required by UpdateData; the screen redraws its list itself after each save and move.
     */
    @Override
    public void updateAdapterData() {
    }
}
