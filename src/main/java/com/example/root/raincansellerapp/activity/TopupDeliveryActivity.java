/*
 * Runs a flat-by-flat delivery pass over one block and slot. The flats come from the local
 * delivery database and the product rows of the current flat are shown in a list; the user picks a
 * delivered quantity per row in a dialog. The picks are gathered in the static products list, and
 * Next spreads each pick over that flat's order rows before advancing the shared counter. On each
 * resume the screen checks connectivity, fetches the server date to store it and clear stored rows
 * for that date, and runs the inherited refresh calls.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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
import com.example.root.raincansellerapp.adapter.TopupDeliveryAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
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

/**
 * Reads from and writes to the local delivery database through DataSourceDeliveryboy, opening a
 * new instance for each query. The counter field chooses which entry of ci is on screen.
 */
public class TopupDeliveryActivity extends BaseActivity implements UpdateData{
    /**
     * Dialog for the partial quantity, built again each time addPartialQuantity runs.
     */
    Dialog dialog;
    /**
     * Order rows for one product of the current flat, reloaded for each picked product in
     * saveAndMove.
     */
    public ArrayList<DeliveryBoydto> finalDeliveryData;
    LinearLayout linearv1,linearv2,linearv3,linearv4,linearv5;
    public long societyId;
    public long blockId;
    private GregorianCalendar currentDate;
    private int month;
    private int year;
    private int dayOfMonth;
    @BindView(R.id.button_vip)
    TypefacedTextView btVip;
    @BindView(R.id.button_save)
    TypefacedButton btnext;
    @BindView(R.id.button_save1)
    TypefacedButton btnprevious;
    String Societyname, Block,slot_id,signconfirm,slotname;
    @BindView(R.id.contact_no_textview)
    RecyclerView lvMySubscription;
    /**
     * ci holds the flats of the block for this slot, mi the product rows of the flat at counter,
     * and ki the rows matched against the server date in getServerDate.
     */
    ArrayList<DeliveryBoydto> mi, ci, ki;
    /**
     * Picks for the flat on screen. It is reset in onCreate and cleared after each save and after
     * Previous, so it never carries picks from one flat to the next.
     */
    public static ArrayList<DeliveryBoydto> products;
    @BindView(R.id.empty_view)
    TypefacedTextView emptyview;
    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;
    @BindView(R.id.button_signs)
    TypefacedButton signlayout;
    @BindView(R.id.address_layout8)
    RelativeLayout relative;
    @BindView(R.id.address_edittext8)
    TextView tvcomment;
    @BindView(R.id.address_edittext5)
    ImageView tvbell;
    @BindView(R.id.scrolls)
    NestedScrollView scrollView;
    @BindView(R.id.name_edittext)
    TextView tvcustomerName;
    String mobile;
    /**
     * In the shown code this is only reset, cleared and counted in the Next check; nothing here
     * adds to it.
     */
    public static ArrayList<DeliveryBoydto> temprory;
    @BindView(R.id.headingtext)
    TypefacedTextView flattext;
    @BindView(R.id.relatives)
    RelativeLayout imgarrow;
    @BindView(R.id.arrows)
    ImageView imageViewarrow;
    private UserDTO mUser;
    static int serverDay, serverMonth, serverYear;
    static String serverHourShow;
    private String code1, code2, code3, code4, code5;
    ArrayList<String> data, data2, data3;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    EditText etpinone, etpintwo, etpinthree, etpinfour, etpinfive;
    GPSTracker gps;
    /**
     * Keep the last location fix. When GPS gives no location, the next saved row reuses these
     * values, which start at 0.0.
     */
    double latitude, longitude;
    private Activity mActivity;
    TopupDeliveryAdapter mAdapter;
    private App mApp;
    String succeed;
    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;
    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;
    int j = 0;
    /**
     * Index into ci of the flat on screen. Next raises it and Previous lowers it, never below 0.
     */
    int counter = 0;

    /**
     * On a successful response it stores the parsed server time and deletes stored rows for the
     * server date. On failure, or with no internet, it falls back to getDateCee instead.
     */
    private void getServerDate(final boolean b) {
        if (CommonUtils.isInternetAvailable(this)) {
            mApp.getAPIHelper().getServerDateNew(new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String errorMessage) {
                    getDateCee();
                }

                @Override
                public boolean onSuccess(Object serverResponse) {

                    ServerDate serverDate = (ServerDate) serverResponse;

                    if (serverDate != null) {
                        try {
                            String serverTime = serverDate.getDate() + " " + serverDate.getTime();
                            // Joins the server's date and time fields and parses them as one local
                            // timestamp in milliseconds. A parse error is swallowed by the empty
                            // catch, so nothing is saved and the code goes on.
                            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(serverTime);
                            Log.i("TIME TEST", String.valueOf((date.getTime())));
                            saveServerTime(date.getTime(), TopupDeliveryActivity.this);


                        } catch (Exception e) {
                        }

                        // Runs even when the parse above failed, so it logs whatever time was
                        // stored before.
                        Log.i("calculated_time", getCalculatedTime(TopupDeliveryActivity.this));

                            // Remove stored delivery data when rows exist for the server date
                            dataSourceDeliveryboy = new DataSourceDeliveryboy(TopupDeliveryActivity.this);
                            dataSourceDeliveryboy.open();
                            ki = new ArrayList<>();
                            getIntent();
                            // Looks up stored delivery rows for the server's date string.
                            ki = dataSourceDeliveryboy.selectCEEStartDate(serverDate.getDate());
                            try {

                                if (!(ki.isEmpty()) && (ki != null) && (ki.size() != 0)) {
                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(TopupDeliveryActivity.this);
                                    dataSourceDeliveryboy.open();
                                    // Deletion happens only when that lookup found rows. The list
                                    // is cleared afterwards so ki holds nothing stale.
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
     * Leaves this screen for the block list, passing back the society, block, slot and signature
     * extras so that screen can rebuild itself. It is called from saveAndMove after the last flat
     * has been saved.
     */
    private void updateDeliveryData(String society, long societyId, String block,
                                    String slot_id, String signconfirm, String slots) {

        Intent intent = new Intent(TopupDeliveryActivity.this, TopupBlocksActivity.class);
        intent.putExtra("Society", Societyname);
        intent.putExtra("societyId", societyId);
        intent.putExtra("Block", block);
        intent.putExtra("slotid", slot_id);
        intent.putExtra("signconfirm", signconfirm);
        intent.putExtra("slots", slots);
        // The mobile extra is forwarded only when this screen received one.
        if (this.mobile != null) {
            intent.putExtra("mobile", this.mobile);
        }
        startActivity(intent);
        // The screen finishes before the slide animation is applied, so it is removed from the
        // back stack.
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);

    }

    /**
     * Opens a modal quantity dialog for one product row. The dialog accepts a value above 0 and no
     * larger than the row's ordered quantity, computes the matching litres, and records the row in
     * products in place of any earlier pick for the same product id.
     */
    public void addPartialQuantity(final DeliveryBoydto productDTO) {
        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the soft keyboard open so the quantity can be typed at once.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialogue_partial);

        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations =
                R.style.DialogAnimationLeftInLeftOut;
        dialog.show();
        int width = getResources().getDisplayMetrics().widthPixels;

        // Sets the dialog width to six sevenths of the screen, using integer division. For
        // example, a 1080-pixel-wide screen gives 6480 / 7 = 925 pixels.
        dialog.getWindow().setLayout((6 * width) / 7, WindowManager.LayoutParams.WRAP_CONTENT);
        final Button btPaid = (Button) dialog.findViewById(R.id.update_permanently1);
        final EditText itemPurchasePrice = (EditText) dialog.findViewById(R.id.etproductmrp1);
        final EditText itemSellingPrice = (EditText) dialog.findViewById(R.id.ettotalamount);
        TypefacedTextView setVendorView = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
        TypefacedTextView selectText = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
        ImageView itemImageView = (ImageView) dialog.findViewById(R.id.circularview_profile);
        final Button btCancel = (Button) dialog.findViewById(R.id.update_permanently);
        itemImageView.setVisibility(View.GONE);
        itemPurchasePrice.setVisibility(View.GONE);

        selectText.setText("Enter Quantity");
        itemSellingPrice.setHint("Enter Number Of Quantity");
        // Pre-fills the ordered quantity and puts the cursor after it, so confirming without an
        // edit means a full delivery.
        itemSellingPrice.setText(productDTO.getQuantity() + "");
        itemSellingPrice.setSelection(itemSellingPrice.getText().length());
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        itemSellingPrice.requestFocus();

        setVendorView.setVisibility(View.GONE);
        btPaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Parses only to reject text that is not a number. The value is parsed again
                    // below.
                    Double.parseDouble(itemSellingPrice.getText().toString().trim());
                } catch (NumberFormatException e) {
                    itemSellingPrice.setError("please enter valid quantity");
                    return;
                }

                // Accepts values above 0 and up to the ordered quantity. With 4 ordered, 4 and 2.5
                // pass, while 0 and 5 show the error.
                if (Double.parseDouble(itemSellingPrice.getText().toString().trim()) <= productDTO.getQuantity()
                        && Double.parseDouble(itemSellingPrice.getText().toString().trim()) > 0) {

                    itemSellingPrice.setError(null);

                  // A full delivery copies the row's litres as they are, so the division below
                  // never applies to it.
                  if(productDTO.getQuantity()==Double.parseDouble(itemSellingPrice.getText().toString())){
                      productDTO.setTempDeliveredQty(productDTO.getQuantity());
                      productDTO.setTempDeliveredLtr(productDTO.getLiter());

                    } else{

                        // For example, 4 units ordered with 2.0 litres gives 0.5 litres per unit,
                        // so entering 3 records 1.5 litres.
                        productDTO.setTempDeliveredQty(Double.parseDouble(itemSellingPrice.getText().toString().trim()));
                        // Litres per unit, scaled to the entered quantity
                        float ppl =productDTO.getLiter()/Float.parseFloat(productDTO.getQuantity()+"");
                     productDTO.setTempDeliveredLtr(ppl*Float.parseFloat(itemSellingPrice.getText().toString().trim()));

                 }

                    // Only a valid quantity removes any earlier entry with this product id, so editing
                    // the same product again replaces its entry instead of adding a second one.
                    for (int i = 0; i < products.size(); i++) {
                        if (products.get(i).getProductid() == productDTO.getProductid()) {
                            products.remove(i);
                        }
                    }
                    // The row is marked as checked and the list is redrawn, then the row goes into
                    // products; saveAndMove reads the quantity and litres set above from there.
                    productDTO.setIschecked(true);
                    mAdapter.notifyDataSetChanged();
                    products.add(productDTO);

                    dialog.dismiss();
                } else {
                    itemSellingPrice.setError("please enter valid quantity");
                }


            }
        });


    }


    @Override
    public void onBackPressed() {
        // The default back handling runs first, and then the block list is started with the same
        // extras. Unlike the Next path, this saves nothing.
        super.onBackPressed();

        Intent intent = new Intent(TopupDeliveryActivity.this, TopupBlocksActivity.class);
        intent.putExtra("Society", Societyname);
        intent.putExtra("societyId", societyId);
        intent.putExtra("Block", Block);
        intent.putExtra("slotid", slot_id);
        intent.putExtra("signconfirm", signconfirm);
        intent.putExtra("slots", slotname);
        if (this.mobile != null) {
            intent.putExtra("mobile", this.mobile);
        }
        startActivity(intent);
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);

    }

    /**
     * Loads the flats of the block that still have non-milk rows in the slot (extras from
     * TopupTotalActivity) and shows the first one. Next saves the picked rows of the flat on screen
     * and moves on; after the last flat it returns to TopupBlocksActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_delivery);
        // Marks the window as secure, so Android keeps its content out of screenshots and
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        mActivity = this;
        // Binding has to follow setContentView, since the bound views must already exist in the
        // inflated layout.
        ButterKnife.bind(mActivity);
        mApp = (App) mActivity.getApplication();
        mUser = mApp.getPreferences().getUser();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Both static lists start empty for each new screen, so picks from an earlier instance are
        // dropped.
        products = new ArrayList<>();
        temprory = new ArrayList<>();
        lvMySubscription.setLayoutManager(new LinearLayoutManager(mActivity));
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());

        Intent intent = getIntent();
        Societyname = intent.getStringExtra("Society");
        // A missing id becomes 0, and the database queries below are then run with "0".
        societyId = intent.getLongExtra("societyId", 0);
        Block = intent.getStringExtra("Block");
        blockId = intent.getLongExtra("blockId", 0);
        slot_id = intent.getStringExtra("slotid");
        signconfirm = intent.getStringExtra("signconfirm");
        slotname = intent.getStringExtra("slots");
        mobile = intent.getStringExtra("mobile");
        toolbarTitle.setText(Societyname + " (" + Block + ")");

        dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
        dataSourceDeliveryboy.open();
        // Flats of the block with non-milk rows (delivery_identification "1") left in this slot.
        ci = dataSourceDeliveryboy.selecttopupDeliveryCustomer("" + societyId, "" + blockId, slot_id);
        // With no flats, the method returns before the arrow, Next and Previous listeners are set,
        // so those controls then do nothing.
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
                // Scrolls to the end of the product list. The position equals the list size, one
                // past the last index.
                lvMySubscription.smoothScrollToPosition(mi.size());
            }
        });
        // Every row picked (or counted in temprory): save and move on. Otherwise ask first.
        btnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null mi, meaning no row list was loaded, also counts as done, so the flat is
                // saved and skipped without a prompt.
                if (mi == null || products.size() + temprory.size() >= mi.size()) {
                    saveAndMove();
                    return;
                }
                // Counts unpicked rows from products alone. For example, 5 rows with 3 picked
                // gives "You have not selected 2 products."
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
                // Unsaved picks for the current flat are thrown away. Stepping back from the first
                // flat redraws it again.
                counter = Math.max(counter - 1, 0);
                products.clear();
                temprory.clear();
                showFlat();
            }
        });
    }

    /**
     * Draws the flat at counter: its name, its non-milk product rows in the slot, bell and VIP marks.
     */
    private void showFlat() {
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
        // between flats.
        btnprevious.setVisibility(counter == 0 ? View.INVISIBLE : View.VISIBLE);
        tvcustomerName.setText("" + ci.get(counter).getFlat());
        dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
        dataSourceDeliveryboy.open();
        // Reloads this flat's product rows for the slot. mi is the list that the Next check and
        // the arrow scroll then measure.
        mi = dataSourceDeliveryboy.selecttopupDeliveryFinal("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), slot_id);
        if (mi == null || mi.isEmpty()) {
            lvMySubscription.setVisibility(View.GONE);
            emptyview.setVisibility(View.VISIBLE);
            imgarrow.setVisibility(View.GONE);
        } else {
            emptyview.setVisibility(View.GONE);
            lvMySubscription.setVisibility(View.VISIBLE);
            // A new adapter is built for each flat. Of its callbacks, only the partial delivery
            // one does anything: it opens the quantity dialog.
            mAdapter = new TopupDeliveryAdapter(mActivity, mi, Societyname, Block, "" + ci.get(counter).getFlat(), new TopupDeliveryAdapter.Listener() {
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
            }, TopupDeliveryActivity.this);
            lvMySubscription.setAdapter(mAdapter);
            // The scroll arrow appears only when the flat has 4 or more rows.
            imgarrow.setVisibility(mi.size() >= 4 ? View.VISIBLE : View.GONE);
        }
        tvbell.setVisibility(View.VISIBLE);
        // Any bell value other than exactly "BELL", null included, shows the crossed bell.
        tvbell.setImageResource("BELL".equals(ci.get(counter).getBell()) ? R.drawable.bell : R.drawable.bellcross);
        // The null check comes before the compare with 1, so a missing VIP value hides the mark.
        btVip.setVisibility(ci.get(counter).getVip() != null && ci.get(counter).getVip() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Writes the picked quantities of the flat on screen to its open slot orders, oldest first, then
     * shows the next flat, or returns to the block list after the last one.
     */
    private void saveAndMove() {
        if (!products.isEmpty()) {
            // This flag ends up holding the result of the last update run. It stays "failed" when
            // no picked product has order rows to update.
            succeed = "failed";
            for (int i = 0; i < products.size(); i++) {
                dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
                dataSourceDeliveryboy.open();
                // Fetches the open order rows of this flat for one picked product. A null result
                // skips that product.
                finalDeliveryData = dataSourceDeliveryboy.selectDeliveryUpdateDataTopup("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), "" + products.get(i).getProductid(), slot_id);
                if (finalDeliveryData == null) {
                    continue;
                }
                // Running remainders of quantity and litres still to be placed on orders.
                double tempDeliveredQty = products.get(i).getTempDeliveredQty();
                float tempDeliveredLtr = products.get(i).getTempDeliveredLtr();
                // The quantity is spread over the orders: each takes what it still lacks, the last
                // one the remainder.
                for (int d = 0; d < finalDeliveryData.size() && tempDeliveredQty > 0; d++) {
                    DeliveryBoydto order = finalDeliveryData.get(d);
                    // For example, with 5 picked and orders of 2 and 4, the first order takes 2
                    // and its own litres. The second takes the remaining 3, and because that
                    // equals the remainder it takes all remaining litres. Quantity left over when
                    // the orders run out is not written.
                    double qty = Math.min(tempDeliveredQty, order.getQuantity());
                    // The order that takes the whole remainder also takes all remaining litres;
                    // any other order takes its own litre value.
                    float ltr = qty == tempDeliveredQty ? tempDeliveredLtr : order.getLiter();
                    gps = new GPSTracker(this);
                    // The location is read for each order. Without it, a settings prompt is shown
                    // and the save still goes ahead with the last stored coordinates.
                    if (gps.canGetLocation()) {
                        latitude = gps.getLatitude();
                        longitude = gps.getLongitude();
                    } else {
                        gps.showSettingsAlert();
                    }
                    dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
                    dataSourceDeliveryboy.open();
                    // Adds this share to the order's already delivered litres and quantity, and
                    // stamps the time and location. The boolean result is turned into the success
                    // flag.
                    succeed = dataSourceDeliveryboy.UpdatetotopupDelivery("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), products.get(i).getProductname(), "" + (order.getDelivered_litre() + ltr), "" + (order.getDelivered_quantity() + qty), slot_id, getTime(), "" + products.get(i).getProductid(), "" + order.getOrder_id(), "" + latitude, "" + longitude, order.getIstopup()) ? "success" : "failed";
                    tempDeliveredQty -= qty;
                    tempDeliveredLtr -= ltr;
                }
            }
            // Reports success only from the last update. With no picks at all this whole block is
            // skipped, so no message appears.
            if (succeed.equals("success")) {
                Toast.makeText(mActivity, "Successful", Toast.LENGTH_SHORT).show();
            } else {
                mApp.showSnackBar(tvcustomerName, "No Data To Update");
            }
        }
        products.clear();
        temprory.clear();
        // After the last flat it leaves for the block list. Otherwise it moves to the next flat
        // and redraws.
        if (counter >= ci.size() - 1) {
            updateDeliveryData(Societyname, societyId, Block, slot_id, signconfirm, slotname);
        } else {
            counter++;
            showFlat();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow takes the same path as the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only when offline: airplane mode gets its own alert; otherwise an alert appears only if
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
        // These run in order on every resume, whether or not the device is online. getServerDate
        // may also call getDateCee on its own fallback path, so that method can run twice.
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
