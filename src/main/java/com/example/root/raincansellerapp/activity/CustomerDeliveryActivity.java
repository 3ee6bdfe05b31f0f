/*
 * Records, flat by flat, how much of each ordered product was delivered in one society block, and
 * stores the results through DataSourceDeliveryboy. onCreate loads the block's flats into ci and
 * shows the orders of the flat at index counter (mi) through CustomerDeliveryAdapter. Items the
 * user confirms, with quantities chosen in addPartialQuantity, collect in the static products
 * list. The next button spreads each product's quantity over that flat's open orders and writes
 * them with GPS coordinates and getTime(); previous steps back without writing. Most paths that
 * finish the last flat, and back and home, open BlockDeliveredActivity and finish this screen.
 */
package com.example.root.raincansellerapp.activity;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.UpdateData;
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity;
import com.example.root.raincansellerapp.adapter.CustomerDeliveryAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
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
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;
import butterknife.ButterKnife;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Methods called here but not declared in this class, such as getTime, getDateCee, saveServerTime,
 * automaticTimeZone, isAirplaneModeOn, isDataEnabled, showAlert, showAlertAirplane and
 * updateDeliveredOrderData, are inherited through BaseActivity, since there are no static imports.
 * The UpdateData interface is met by updateAdapterData at the end of the class.
 */
public class CustomerDeliveryActivity extends BaseActivity implements UpdateData {
    /**
     * Set to this in onCreate and then used wherever a Context or Activity is needed: dialogs,
     * adapters, ButterKnife binding and overridePendingTransition. Any call that uses it before
     * onCreate runs would find it null.
     */
    private Activity mActivity;
    /**
     * Read from the application preferences in onCreate; this class only hands it to
     * updateDeliveredOrderData on every resume.
     */
    private UserDTO mUser;
    private App mApp;

    /**
     * Block name from the "Block" intent extra. It appears in the toolbar title and is passed to
     * each CustomerDeliveryAdapter; a missing extra leaves it null, which string concatenation
     * shows as "null".
     */
    String Block;
    /**
     * Society id from the "societyId" extra, 0 when the extra is absent. Every query receives it
     * as a string, and it is passed back to BlockDeliveredActivity whenever this screen is left.
     */
    private long societyId;
    String Societyname;
    /**
     * Last position read from a GPSTracker. They change only when canGetLocation() returns true,
     * so a failed lookup writes whatever an earlier lookup stored, or 0.0 if no lookup has
     * succeeded since the activity was created.
     */
    double latitude, longitude;
    GPSTracker gps;
    /**
     * Reassigned to a fresh instance and opened before most queries, so this field always refers
     * to the most recently created handle; earlier instances are simply dropped by this class.
     */
    DataSourceDeliveryboy dataSourceDeliveryboy;
    /**
     * Rows that selectCEEStartDate returns for the server's date in getServerDate; when the list
     * is not empty, delete_yesterday_data is called with the same date and the list is cleared.
     */
    ArrayList<DeliveryBoydto> ki;
    /**
     * Flats of the current society and block, in the order the query returns them. counter indexes
     * this list, and each flat's getFlat() value is the key for every per-flat query and the text
     * in tvcustomerName.
     */
    ArrayList<DeliveryBoydto> ci;
    /**
     * Order rows of the flat on screen, reloaded whenever counter moves. The adapter displays
     * them, and their count is compared with products.size() + temprory.size() to decide whether
     * the next button commits at once or asks for confirmation first.
     */
    ArrayList<DeliveryBoydto> mi;
    ArrayList<DeliveryBoydto> updatelist;
    /**
     * Block id from the "blockId" extra, 0 when absent; together with societyId and a flat value
     * it narrows every per-flat query.
     */
    private long blockId;
    private GregorianCalendar currentDate;
    private int year;
    private int month;
    private int dayOfMonth;

    /**
     * Static list of items confirmed for the flat on screen, each carrying tempDeliveredQty and
     * tempDeliveredLtr. The next button writes from it; it is cleared after every commit, skip and
     * previous, and reset to a new empty list in onCreate. Being static, it is shared with any
     * other class that reads it.
     */
    public static ArrayList<DeliveryBoydto> products;
    /**
     * Static list counted together with products in the completeness checks. This class only
     * clears it, after commits, skips and previous; it is also reset in onCreate.
     */
    public static ArrayList<DeliveryBoydto> temprory;

    /**
     * Next button. Its click listener is attached inside the setup loop of onCreate, and one
     * version can replace another there.
     */
    @BindView(R.id.button_save)
    TypefacedButton btnext;
    /**
     * Previous button, kept INVISIBLE while the first flat (counter 0) is shown.
     */
    @BindView(R.id.button_save1)
    TypefacedButton btnprevious;
    /**
     * Heading shown only when ci has at least one flat.
     */
    @BindView(R.id.headingtext)
    TypefacedTextView flattext;
    /**
     * Container for the scroll arrow; visible only when the flat on screen has four or more order
     * rows.
     */
    @BindView(R.id.relatives)
    RelativeLayout imgarrow;
    /**
     * Shows the getFlat() value of ci.get(counter) and is refreshed each time the shown flat
     * changes.
     */
    @BindView(R.id.name_edittext)
    TextView tvcustomerName;
    /**
     * Bell indicator: the bell drawable when the flat's bell value equals "BELL", the crossed bell
     * for any other value. Both cases make it visible.
     */
    @BindView(R.id.address_edittext5)

    ImageView tvbell;

    /**
     * Shown only when the flat's vip value is non-null and equals 1.
     */
    @BindView(R.id.button_vip)
    TypefacedTextView btVip;
    /**
     * Tapping it scrolls the order list towards position mi.size().
     */
    @BindView(R.id.arrows)
    ImageView imageViewarrow;
    @BindView(R.id.address_edittext8)
    TextView tvcomment;
    /**
     * Shown in place of the list when the flat on screen has no order rows.
     */
    @BindView(R.id.empty_view)
    TypefacedTextView emptyview;
    /**
     * Shown in place of the heading when the block has no flats at all.
     */
    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;

    /**
     * Rebuilt from mi each time a flat is loaded. addPartialQuantity calls notifyDataSetChanged on
     * whichever instance is current, so it redraws the flat on screen.
     */
    CustomerDeliveryAdapter mAdapter;
    FinalDataUploaddto finalDataUploaddto;
    /**
     * Open order rows for one product at one flat. The distribution loops walk it from index 0
     * upward, so rows earlier in the query result are filled first.
     */
    public ArrayList<DeliveryBoydto> finalDeliveryData;
    public static Float deliveredLitre;
    public static double deliveredqty;

    /**
     * RecyclerView listing mi through mAdapter with a vertical LinearLayoutManager.
     */
    @BindView(R.id.contact_no_textview)
    RecyclerView lvMySubscription;
    @BindView(R.id.scrolls)
    NestedScrollView scrollView;
    /**
     * Index of the setup loop in onCreate, kept as a field. The loop leaves it equal to ci.size(),
     * and the second next listener tests it again at click time.
     */
    int j = 0;
    /**
     * Index in ci of the flat on screen. Next increments it, only by steps guarded against
     * ci.size() or by an unconditional increment in some branches; previous decrements it and
     * clamps at 0.
     */
    int counter = 0;
    /**
     * Shows "Societyname (Block)", since the action bar's own title is hidden.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.address_layout8)
    RelativeLayout relative;
    static int serverYear, serverMonth, serverDay;
    static String serverHourShow;
    ArrayList<String> data, data2, data3;

    /**
     * Holds "success" or "failed" from the most recent UpdatetoDelivery call. Nothing resets it
     * before a commit loop, so when a loop writes nothing, the outcome of an earlier write,
     * possibly from an earlier click, decides the toast. It is compared with "success".equals, so
     * a null value counts as not successful.
     */
    String succeed;





    /**
     * Fetches the server's date and time when a connection is available, stores it via
     * saveServerTime and, when local rows exist for that date, calls delete_yesterday_data with
     * it. Without a connection, or when the request reports failure, getDateCee is called instead.
     */
    private void getServerDate(final boolean reload) {
        // The connectivity test decides between the network request and the direct getDateCee call
        // below.
        if (CommonUtils.isInternetAvailable(CustomerDeliveryActivity.this)) {

            mApp.getAPIHelper()
                    .getServerDateNew(new APIHelper.OnRequestComplete() {
                        // A failed request falls back to getDateCee, exactly as the offline branch
                        // does.
                        @Override
                        public void onFailure(String message) {
                            getDateCee();
                        }

                        @Override
                        public boolean onSuccess(Object result) {
                            Date date = null;
                            // A null result skips both the time save and the row cleanup, and the
                            // callback still returns false.
                            ServerDate serverDate = (ServerDate) result;
                            if(serverDate!=null) {

                                try {
                                    // Joins date and time with one space so the pattern below can
                                    // read them. For example, a date part in yyyy-MM-dd form and a
                                    // time part in HH:mm:ss form give one parseable string;
                                    // Locale.ENGLISH keeps parsing independent of the device
                                    // language.
                                    String dateStarts = serverDate.getDate()+" "+serverDate.getTime();
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH);
                                    date = simpleDateFormat.parse(dateStarts);
                                    Log.i("TIME TEST", String.valueOf(date.getTime()));
                                    // Stores the parsed instant as epoch milliseconds. A parse
                                    // failure or a null part throws before this call and is
                                    // swallowed, so the previously saved time stays unchanged.
                                    saveServerTime(date.getTime(), CustomerDeliveryActivity.this);
                                } catch (Exception e) {
                                    // Code to Handle Data Exception //
                                }


                                // Opens a handle of its own inside the callback, replacing the
                                // field, because the callback may run after other code has
                                // reassigned it.
                                dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                dataSourceDeliveryboy.open();

                                ki = new ArrayList<DeliveryBoydto>();
                                Intent intent = getIntent();
                                // Looks rows up by the server's date string exactly as received,
                                // not by the parsed Date, so the stored format must match the
                                // server's.
                                ki = dataSourceDeliveryboy.selectCEEStartDate(serverDate.getDate());

                                try {
                                    // When any rows match, delete_yesterday_data is called with
                                    // the same server date and ki is emptied; an exception here is
                                    // only printed and does not reach the caller.
                                    if (!ki.isEmpty()) {
                                        if (ki != null) {
                                            if (ki.size() != 0) {
                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                dataSourceDeliveryboy.open();
                                                dataSourceDeliveryboy.delete_yesterday_data(serverDate.getDate());
                                                ki.clear();
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                            return false;

                        }
                    });
        } else {
        // Offline path: no request is sent, so nothing is saved or deleted here.
        getDateCee();
        }




    }


    /**
     * Leaves this screen for BlockDeliveredActivity, passing the Societyname field as "Society"
     * and Id as "societyId"; no block id is passed. Called by the next button once a commit or
     * skip on the last flat is done.
     */
    private void updateDeliveryData(String society,long Id) {
        Intent intent = new Intent(CustomerDeliveryActivity.this,
                BlockDeliveredActivity.class);
        intent.putExtra("Society", Societyname);
        intent.putExtra("societyId", Id);
        startActivity(intent);
        // finish() comes right after startActivity so this screen leaves the back stack, and
        // overridePendingTransition runs last so the slide animation applies to that switch.
        finish();
        mActivity.overridePendingTransition(R.anim.right_in,
                R.anim.right_out);
    }



    /**
     * Partial-quantity dialog. Each call to addPartialQuantity replaces it, and its button
     * handlers read this field, so they act on whichever dialog was created last.
     */
    Dialog dialog;

    /**
     * Opens a dialog in which the user enters how much of the item was delivered, from above 0 up
     * to the item's quantity. On success it stores the quantity and matching litres on the item
     * and moves the item into products; nothing is written to the database until the next button
     * commits. Reached through the adapter's onPartialDelivery callback.
     */
    public void addPartialQuantity(final DeliveryBoydto item) {
        dialog = new Dialog(mActivity);

        // Removes the title bar and keeps the soft keyboard visible, since the quantity field
        // receives focus as soon as the dialog opens.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.getWindow()
                .setBackgroundDrawable(
                        new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialogue_partial);
        // Back presses and taps outside are ignored, so only the two buttons close the dialog.
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        // setLayout runs after show() so the width holds. With a 1080-pixel screen, 1080 * 6 / 7 =
        // 6480 / 7 = 925 pixels by integer division, with the height wrapping the content.
        dialog.show();
        dialog.getWindow().setLayout(getResources().getDisplayMetrics().widthPixels * 6 / 7,
                WindowManager.LayoutParams.WRAP_CONTENT);


        Button btupdatepermanently = (Button) dialog
                .findViewById(R.id.update_permanently1);
        final EditText etNextDeliveryQuntity = (EditText) dialog.findViewById(R.id.etproductmrp1);
        final EditText etTotalAmount = (EditText) dialog
                .findViewById(R.id.ettotalamount);
        TypefacedTextView tfProductName = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
        TypefacedTextView tvtext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
        ImageView ivimage = (ImageView) dialog.findViewById(R.id.circularview_profile);
        Button btCanplePermanently = (Button) dialog.findViewById(R.id.update_permanently);
        // The shared dialog layout is trimmed to one input: the image, the second field and the
        // product name are hidden, leaving etTotalAmount for the quantity.
        ivimage.setVisibility(View.GONE);
        etNextDeliveryQuntity.setVisibility(View.GONE);
        tvtext.setText("Enter Quantity");
        etTotalAmount.setHint("Enter Number Of Quantity");
        // The field starts with the item's full quantity and the cursor after it, so pressing
        // update at once records a full delivery.
        etTotalAmount.setText(item.getQuantity() + "");
        etTotalAmount.setSelection(etTotalAmount.getText().length());

        // Cancel only closes the dialog; the item, its temp values and products are left as they
        // were.
        btCanplePermanently.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        etTotalAmount.requestFocus();
        tfProductName.setVisibility(View.GONE);

        btupdatepermanently.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or non-numeric input counts as an invalid quantity
                double enteredQty;
                // Parsing is inside try so that an empty or non-numeric field becomes -1 and fails
                // the range check instead of throwing.
                try {
                    enteredQty = Double.parseDouble(etTotalAmount.getText().toString().trim());
                } catch (NumberFormatException e) {
                    enteredQty = -1;
                }

                // Accepts values above 0 and at most the item's quantity. With a quantity of 3: 0,
                // 4 and an unparseable entry (-1) are rejected; 3, 2 and 0.5 are accepted.
                if (enteredQty <= item.getQuantity() && enteredQty > 0) {
                    etTotalAmount.setError(null);
                    // A full-quantity entry copies the item's quantity and litres unchanged, so no
                    // per-unit rounding enters the stored litres.
                    if (item.getQuantity() == Double.parseDouble(etTotalAmount.getText().toString())) {
                        item.setTempDeliveredQty(item.getQuantity());
                        item.setTempDeliveredLtr(item.getLiter());
                    } else {
                        item.setTempDeliveredQty(Double.parseDouble(etTotalAmount.getText().toString().trim()));
                        // Litres per unit. Because the quantity is at least the accepted entry,
                        // which is above 0, this never divides by zero. Example: 80 litres for a
                        // quantity of 4 gives 20 per unit, and an entry of 3 stores 20 * 3 = 60
                        // litres.
                        double prevAplQtyPrice = item.getLiter() / Float.parseFloat(item.getQuantity() + "");
                        item.setTempDeliveredLtr((float) (prevAplQtyPrice * Float.parseFloat(etTotalAmount.getText().toString().trim())));
                    }
                    // Drops entries with this item's product id from the shared list, only once
                    // the quantity is valid.
                    for (int i = 0; i < products.size(); i++) {
                        if (products.get(i).getProductid() == item.getProductid()) {
                            products.remove(i);

                        }
                    }
                    // Marks the item checked before redrawing, so the adapter can show it as
                    // selected.
                    item.setIschecked(true);
                    mAdapter.notifyDataSetChanged();
                    // The edited item goes back in at the end, after entries with the same product
                    // id were taken out above.
                    products.add(item);




                    // Closes the dialog only after a valid entry; an invalid one keeps it open
                    // with the error below.
                    if (dialog != null) {
                        dialog.dismiss();

                    }
                }else{

                    // The error stays on the field and the dialog stays open until a valid
                    // quantity or cancel.
                    etTotalAmount.setError("please enter valid quantity");
                }
            }
        });
    }
    /**
     * After the default back handling runs, opens BlockDeliveredActivity with the society name and
     * id, finishes and plays the same slide animation as the toolbar home action.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, BlockDeliveredActivity.class);
        intent.putExtra("Society", Societyname);
        intent.putExtra("societyId", societyId);
        startActivity(intent);
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }



    /**
     * Binds the views, loads the block's flats into ci and shows the first one, wiring the next,
     * previous and arrow listeners. Which next listener ends up attached depends on ci.size():
     * with one flat the first version stays, with two or more the loop replaces it with the second
     * version.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_delivery);
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        mActivity = this;
        // Binding must come before any @BindView field is used; every view access below relies on
        // it.
        ButterKnife.bind(mActivity);
        mApp = (App) mActivity.getApplication();
        // The user is read once here and reused by onResume.
        mUser = mApp.getPreferences().getUser();

        setSupportActionBar(toolbar);

        // The built-in title is hidden because toolbarTitle shows the text; the up arrow is
        // handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both static lists start empty for each new instance, dropping selections left by an
        // earlier one.
        products = new ArrayList<>();
        temprory = new ArrayList<>();

        LinearLayoutManager manager2 = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(manager2);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());

        // mAdapter is still null at this point; a real adapter is set once the first flat's orders
        // are loaded.
        lvMySubscription.setAdapter(mAdapter);


        dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
        dataSourceDeliveryboy.open();
        data = new ArrayList<String>();
        ci = new ArrayList<DeliveryBoydto>();

        Intent intent = getIntent();
        // Missing extras leave the names null and the ids 0, and those values then flow into the
        // title and every query.
        Societyname = intent.getStringExtra("Society");
        societyId = intent.getLongExtra("societyId", 0);
        blockId = intent.getLongExtra("blockId", 0);
        Block = intent.getStringExtra("Block");

        toolbarTitle.setText(Societyname + " (" + Block + ")");
        // Ids are passed as strings, here and in every later query.
        ci = dataSourceDeliveryboy.selectDeliveryCustomer("" + societyId, "" + blockId);

        try {
            // With no flats, only emptyview1 shows and no button listeners are attached, so next
            // and previous do nothing.
            if (ci.isEmpty()) {
                flattext.setVisibility(View.GONE);
                emptyview1.setVisibility(View.VISIBLE);
            } else {
                emptyview1.setVisibility(View.GONE);
                flattext.setVisibility(View.VISIBLE);

                // j == 0 shows the first flat and attaches the first next listener; each later j
                // attaches the second next listener and the previous and arrow listeners again,
                // replacing earlier ones. With 3 flats the loop runs for j = 0, 1, 2 and leaves j
                // at 3.
                for (j = 0; j < ci.size(); j++) {
                    if (j == 0) {
                        // Previous stays hidden on the first flat because there is nothing before
                        // it.
                        btnprevious.setVisibility(View.INVISIBLE);
                        btnext.setEnabled(true);

                        // products was set to a new empty list earlier in onCreate, so this block
                        // finds it empty unless something added to it in between.
                        if (products != null && products.size() != 0) {


                            // For each selected product, fetches that product's open orders at the
                            // first flat, ci.get(0).
                            for (int i = 0; i < products.size(); i++) {
                                dataSourceDeliveryboy.open();
                                dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
                                dataSourceDeliveryboy.open();
                                data = new ArrayList<String>();
                                finalDeliveryData = new ArrayList<DeliveryBoydto>();
                                finalDeliveryData = dataSourceDeliveryboy.selectDeliveryUpdateData("" + societyId, "" + blockId, "" + ci.get(0).getFlat(), "" + products.get(i).getProductid());
                                try {
                                    // The size is checked through isEmpty() first; a null list
                                    // would throw before the null test and be caught below.
                                    if (!finalDeliveryData.isEmpty() && finalDeliveryData != null && finalDeliveryData.size() != 0) {

                                        // Spread the entered quantity over the open orders of this product
                                        double tempDeliveredQty = products.get(i).getTempDeliveredQty();
                                        // Litres are consumed in step with the quantity, using
                                        // each product's stored tempDeliveredLtr.
                                        float tempDeliveredLtr = products.get(i).getTempDeliveredLtr();

                                        // Orders are filled in the order the query returns them
                                        // until the remainder is used up.
                                        for (int d = 0; d < finalDeliveryData.size(); d++) {

                                            // Stops once the remainder is 0 or below, so later
                                            // orders for this product are left untouched.
                                            if (tempDeliveredQty <= 0.0) {
                                                break;
                                            }
                                            // Case one: this order's quantity covers the whole
                                            // remainder, so the remainder is added on top of what
                                            // the order has already delivered.
                                            if ((finalDeliveryData.get(d).getQuantity() > 0) && finalDeliveryData.get(d).getQuantity() >= tempDeliveredQty && tempDeliveredQty > 0) {
                                                // A new GPSTracker is made for each write. When no
                                                // location is available, showSettingsAlert is called
                                                // and the coordinates from an earlier lookup are
                                                // written instead.
                                                gps = new GPSTracker(this);
                                                if (gps.canGetLocation()) {
                                                    latitude = gps.getLatitude();
                                                    longitude = gps.getLongitude();
                                                } else {
                                                    gps.showSettingsAlert();
                                                }
                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
                                                dataSourceDeliveryboy.open();
                                                // Writes the new cumulative litres and quantity for
                                                // this order, each as a string, with the time,
                                                // product id, order id, coordinates and top-up flag.
                                                // Example: order quantity 4, 1 already delivered,
                                                // remainder 3 gives a written quantity of 1 + 3 = 4.
                                                Boolean value = dataSourceDeliveryboy.UpdatetoDelivery("" + societyId, "" + blockId, "" + ci.get(0).getFlat(), products.get(i).getProductname(), "" + (finalDeliveryData.get(d).getDelivered_litre() + tempDeliveredLtr), "" + (finalDeliveryData.get(d).getDelivered_quantity() + tempDeliveredQty), getTime(), "" + products.get(i).getProductid(), "" + finalDeliveryData.get(d).getOrder_id(), "" + latitude, "" + longitude, finalDeliveryData.get(d).getIstopup());
                                                // Each write overwrites succeed, so after the loop
                                                // it reflects only the last write.
                                                if (value) {
                                                    Log.d("insert", "Database inserted");
                                                    succeed = "success";
                                                } else {
                                                    Log.d("failed", "Database failed");
                                                    succeed = "failed";
                                                }
                                                // Leaves the remainder at minus the product's own
                                                // delivered quantity; when that quantity is 0 or
                                                // more, the loop stops on the next pass. Example:
                                                // 2.5 - (2.5 + 0) = 0.0, which triggers the break.
                                                tempDeliveredQty -= tempDeliveredQty + products.get(i).getDelivered_quantity();
                                                tempDeliveredLtr -= tempDeliveredLtr + products.get(i).getDelivered_litre();
                                            } else if ((finalDeliveryData.get(d).getQuantity() > 0) && finalDeliveryData.get(d).getQuantity() < tempDeliveredQty && tempDeliveredQty > 0) {
                                                gps = new GPSTracker(this);
                                                if (gps.canGetLocation()) {
                                                    latitude = gps.getLatitude();
                                                    longitude = gps.getLongitude();
                                                } else {
                                                    gps.showSettingsAlert();
                                                }
                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
                                                dataSourceDeliveryboy.open();
                                                // Writes the order's full litres and quantity on top
                                                // of what it already recorded.
                                                Boolean value = dataSourceDeliveryboy.UpdatetoDelivery("" + societyId, "" + blockId, "" + ci.get(0).getFlat(), products.get(i).getProductname(), "" + (finalDeliveryData.get(d).getLiter() + finalDeliveryData.get(d).getDelivered_litre()), "" + (finalDeliveryData.get(d).getQuantity() + finalDeliveryData.get(d).getDelivered_quantity()), getTime(), "" + products.get(i).getProductid(), "" + finalDeliveryData.get(d).getOrder_id(), "" + latitude, "" + longitude, finalDeliveryData.get(d).getIstopup());
                                                if (value) {
                                                    Log.d("insert", "Database inserted");
                                                    succeed = "success";
                                                } else {
                                                    Log.d("failed", "Database failed");
                                                    succeed = "failed";
                                                }
                                                // Example: 5 left, order quantity 2 with 1 already
                                                // delivered. This writes 3 and leaves 5 - 2 = 3 for
                                                // the next order. Whatever remains after the
                                                // last order is not written anywhere.
                                                tempDeliveredQty -= finalDeliveryData.get(d).getQuantity();
                                                tempDeliveredLtr -= finalDeliveryData.get(d).getLiter();
                                            }
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            // The toast only appears when the last write succeeded; otherwise a
                            // snackbar reports that nothing was updated.
                            if ("success".equals(succeed)) {
                                Toast toast = Toast.makeText(CustomerDeliveryActivity.this, "Successful", Toast.LENGTH_SHORT);
                                LinearLayout group = (LinearLayout) toast.getView();
                                TextView messageTextView = (TextView) group.getChildAt(0);
                                messageTextView.setTextSize(30);
                                toast.show();
                            } else {
                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                            }
                            // Selections are cleared and counter moves on, while the code below
                            // still shows ci.get(0).
                            products.clear();
                            counter++;
                        }
                        // Shows the first flat's value as the heading text.
                        tvcustomerName.setText("" + ci.get(0).getFlat());

                        dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
                        dataSourceDeliveryboy.open();
                        data = new ArrayList<String>();
                        mi = new ArrayList<DeliveryBoydto>();

                        // Loads the first flat's order rows; they decide what the list shows and
                        // how the next button counts completeness.
                        mi = dataSourceDeliveryboy.selectDeliveryFinal("" + societyId, "" + blockId, "" + ci.get(0).getFlat());

                        try {
                            // Without rows, the list is hidden and the empty message shown; the
                            // next button can still skip the flat.
                            if (mi.isEmpty()) {
                                lvMySubscription.setVisibility(View.GONE);
                                emptyview.setVisibility(View.VISIBLE);
                            } else {


                                if (mi != null) {
                                    emptyview.setVisibility(View.GONE);
                                    lvMySubscription.setVisibility(View.VISIBLE);
                                    // Of the adapter callbacks, only onPartialDelivery does
                                    // anything: it opens addPartialQuantity for the tapped row.
                                    mAdapter = new CustomerDeliveryAdapter(mActivity, mi, Societyname, Block, "" + ci.get(0).getFlat(), new CustomerDeliveryAdapter.Listener() {
                                        @Override
                                        public void onlayoutClick(DeliveryBoydto instance) {

                                        }

                                        @Override
                                        public void onDelete(DeliveryBoydto instance) {

                                        }

                                        @Override
                                        public void onPartialDelivery(DeliveryBoydto deliveryBoydto) {
                                            addPartialQuantity(deliveryBoydto);
                                        }

                                    }, CustomerDeliveryActivity.this
                                    );
                                    lvMySubscription.setAdapter(mAdapter);
                                }
                                mAdapter.notifyDataSetChanged();
                                // The scroll arrow appears only for four or more rows; with 3 rows
                                // it stays hidden.
                                if (mi.size() >= 4) {
                                    imgarrow.setVisibility(View.VISIBLE);
                                } else {
                                    imgarrow.setVisibility(View.GONE);
                                }
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Any bell value other than "BELL" shows the crossed bell; a null value
                        // would throw and end the setup in the outer catch.
                        if (ci.get(0).getBell().equals("BELL")) {
                            tvbell.setVisibility(View.VISIBLE);
                            tvbell.setImageResource(R.drawable.bell);

                        } else {
                            tvbell.setVisibility(View.VISIBLE);
                            tvbell.setImageResource(R.drawable.bellcross);
                        }

                        // The vip value is null-checked before the comparison, so a missing value
                        // hides the badge instead of throwing.
                        if (ci.get(0).getVip() != null && ci.get(0).getVip() == 1) {
                            btVip.setVisibility(View.VISIBLE);
                        } else {
                            btVip.setVisibility(View.GONE);
                        }
                        // Scrolls towards position mi.size(), the end of the current list.
                        imageViewarrow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                lvMySubscription.smoothScrollToPosition(mi.size());
                            }

                        });

                        // First next listener, the one left in place when the block has exactly
                        // one flat. Whether it commits, asks or skips, it then leaves for
                        // BlockDeliveredActivity.
                        btnext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.d("enable", "enabled");
                                // This local dialog hides the field of the same name, so the
                                // partial-quantity dialog is not touched here.
                                SweetAlertDialog dialog;
                                if (products != null && products.size() != 0) {


                                    // Commits at once only when products.size() >= mi.size() and
                                    // the combined count equals mi.size(), which forces temprory
                                    // to be empty. Example: mi 3, products 3, temprory 0 commits;
                                    // products 3 with temprory 1 gives 4 and returns silently.
                                    int pass = products.size() + temprory.size();
                                    if (products.size() >= mi.size()) {
                                        if (pass != mi.size()) {
                                            return;
                                        }
                                        // For each selected product, looks up its open orders at
                                        // flat ci.get(counter).
                                        for (int i = 0; i < products.size(); i++) {
                                            dataSourceDeliveryboy.open();
                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                            dataSourceDeliveryboy.open();
                                            data = new ArrayList<String>();
                                            finalDeliveryData = new ArrayList<DeliveryBoydto>();
                                            finalDeliveryData.clear();
                                            finalDeliveryData = dataSourceDeliveryboy.selectDeliveryUpdateData("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), "" + products.get(i).getProductid());

                                            try {
                                                // Same distribution as on the first flat: orders are
                                                // filled in query order until the product's temp
                                                // quantity is used up.
                                                if (!finalDeliveryData.isEmpty() && finalDeliveryData != null && finalDeliveryData.size() != 0) {

                                                    // Working copies, so the item's own temp values are
                                                    // not changed by the loop.
                                                    double tempDeliveredQty = products.get(i).getTempDeliveredQty();
                                                    float tempDeliveredLtr = products.get(i).getTempDeliveredLtr();

                                                    for (int d = 0; d < finalDeliveryData.size(); d++) {
                                                        if (tempDeliveredQty <= 0.0) {
                                                            break;
                                                        }
                                                        // The remainder fits into this order, so it is added
                                                        // to the order's delivered litres and quantity.
                                                        if ((finalDeliveryData.get(d).getQuantity() > 0) && finalDeliveryData.get(d).getQuantity() >= tempDeliveredQty && tempDeliveredQty > 0) {
                                                            // When the location is unavailable,
                                                            // showSettingsAlert is called and the previous
                                                            // coordinates are kept.
                                                            gps = new GPSTracker(CustomerDeliveryActivity.this);
                                                            if (gps.canGetLocation()) {
                                                                latitude = gps.getLatitude();
                                                                longitude = gps.getLongitude();
                                                            } else {
                                                                gps.showSettingsAlert();
                                                            }
                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                            dataSourceDeliveryboy.open();
                                                            // The strings written are cumulative totals, not
                                                            // increments.
                                                            Boolean value = dataSourceDeliveryboy.UpdatetoDelivery("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), products.get(i).getProductname(), "" + (finalDeliveryData.get(d).getDelivered_litre() + tempDeliveredLtr), "" + (finalDeliveryData.get(d).getDelivered_quantity() + tempDeliveredQty), getTime(), "" + products.get(i).getProductid(), "" + finalDeliveryData.get(d).getOrder_id(), "" + latitude, "" + longitude, finalDeliveryData.get(d).getIstopup());
                                                            if (value) {
                                                                Log.d("insert", "Database inserted");
                                                                succeed = "success";
                                                            } else {
                                                                Log.d("failed", "Database failed");
                                                                succeed = "failed";
                                                            }
                                                            // Sets the remainder to minus the product's
                                                            // delivered quantity, which ends the loop when that
                                                            // quantity is 0 or more.
                                                            tempDeliveredQty -= tempDeliveredQty + products.get(i).getDelivered_quantity();
                                                            tempDeliveredLtr -= tempDeliveredLtr + products.get(i).getDelivered_litre();
                                                        } else if ((finalDeliveryData.get(d).getQuantity() > 0) && finalDeliveryData.get(d).getQuantity() < tempDeliveredQty && tempDeliveredQty > 0) {
                                                            gps = new GPSTracker(CustomerDeliveryActivity.this);
                                                            if (gps.canGetLocation()) {
                                                                latitude = gps.getLatitude();
                                                                longitude = gps.getLongitude();
                                                            } else {
                                                                gps.showSettingsAlert();
                                                            }
                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                            dataSourceDeliveryboy.open();
                                                            // Writes quantity plus already delivered quantity,
                                                            // and litres likewise, for the whole order.
                                                            Boolean value = dataSourceDeliveryboy.UpdatetoDelivery("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), products.get(i).getProductname(), "" + (finalDeliveryData.get(d).getLiter() + finalDeliveryData.get(d).getDelivered_litre()), "" + (finalDeliveryData.get(d).getQuantity() + finalDeliveryData.get(d).getDelivered_quantity()), getTime(), "" + products.get(i).getProductid(), "" + finalDeliveryData.get(d).getOrder_id(), "" + latitude, "" + longitude, finalDeliveryData.get(d).getIstopup());

                                                            if (value) {
                                                                Log.d("insert", "Database inserted");
                                                                succeed = "success";
                                                            } else {
                                                                Log.d("failed", "Database failed");
                                                                succeed = "failed";
                                                            }
                                                            // Takes only this order's quantity off the
                                                            // remainder; for example 6 remaining and an order of
                                                            // 2 leaves 4 for the next order.
                                                            tempDeliveredQty -= finalDeliveryData.get(d).getQuantity();
                                                            tempDeliveredLtr -= finalDeliveryData.get(d).getLiter();
                                                        }
                                                    }
                                                }
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                        // temprory is cleared only when the last write succeeded;
                                        // products is cleared either way just after.
                                        if ("success".equals(succeed)) {
                                            temprory.clear();
                                            Toast toast = Toast.makeText(CustomerDeliveryActivity.this, "Successful", Toast.LENGTH_SHORT);
                                            LinearLayout group = (LinearLayout) toast.getView();
                                            TextView messageTextView = (TextView) group.getChildAt(0);
                                            messageTextView.setTextSize(30);
                                            toast.show();
                                        }
                                        products.clear();
                                        // Reloads the same flat's orders and rebuilds the list,
                                        // then leaves the screen a few steps later.
                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                        dataSourceDeliveryboy.open();
                                        data = new ArrayList<String>();
                                        mi = new ArrayList<DeliveryBoydto>();

                                        mi = dataSourceDeliveryboy.selectDeliveryFinal("" + societyId, "" + blockId, "" + ci.get(counter).getFlat());

                                        try {
                                            if (mi.isEmpty()) {
                                                lvMySubscription.setVisibility(View.GONE);
                                                emptyview.setVisibility(View.VISIBLE);
                                            } else {


                                                if (mi != null) {
                                                    emptyview.setVisibility(View.GONE);
                                                    lvMySubscription.setVisibility(View.VISIBLE);
                                                    mAdapter = new CustomerDeliveryAdapter(CustomerDeliveryActivity.this, mi, Societyname, Block, "" + ci.get(counter).getFlat(), new CustomerDeliveryAdapter.Listener() {
                                                        @Override
                                                        public void onlayoutClick(DeliveryBoydto instance) {

                                                        }

                                                        @Override
                                                        public void onDelete(DeliveryBoydto instance) {

                                                        }

                                                        @Override
                                                        public void onPartialDelivery(DeliveryBoydto deliveryBoydto) {
                                                            addPartialQuantity(deliveryBoydto);
                                                        }

                                                    }, CustomerDeliveryActivity.this
                                                    );
                                                    lvMySubscription.setAdapter(mAdapter);
                                                }
                                                mAdapter.notifyDataSetChanged();
                                                if (mi.size() >= 4) {
                                                    imgarrow.setVisibility(View.VISIBLE);
                                                } else {
                                                    imgarrow.setVisibility(View.GONE);
                                                }
                                            }

                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }

                                        // Leaves for BlockDeliveredActivity after the commit.
                                        updateDeliveryData(Societyname, societyId);
                                    } else {
                                        // Products still missing from the selection.
                                        // products.size() is below mi.size() on this branch, so k
                                        // is at least 1; for example 4 rows and 1 product give 3.
                                        int k = mi.size() - products.size();
                                        // k == 1 uses the singular wording; everything else is
                                        // identical to the plural branch below.
                                        if (k == 1) {
                                            // Cancel closes the prompt and keeps the selections,
                                            // so the user can add more and press next again.
                                            dialog = new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE).setTitleText("Are You Sure?").setContentText("You have not selected " + k + " product.\n Do you still want to confirm?").setConfirmText("Confirm").setCancelText("Cancel").showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sDialog.cancel();
                                                    sDialog.dismiss();
                                                }
                                            });
                                            // Confirm writes the selected products anyway, reloads
                                            // the flat and leaves the screen.
                                            dialog.setConfirmClickListener((new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sDialog.cancel();
                                                    sDialog.dismiss();

                                                    // This confirm path looks orders up at ci.get(0),
                                                    // while the reload below uses ci.get(counter).
                                                    for (int i = 0; i < products.size(); i++) {
                                                        dataSourceDeliveryboy.open();
                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                        dataSourceDeliveryboy.open();
                                                        data = new ArrayList<String>();
                                                        finalDeliveryData = new ArrayList<DeliveryBoydto>();
                                                        finalDeliveryData.clear();
                                                        // Open orders for the product at the first flat.
                                                        finalDeliveryData = dataSourceDeliveryboy.selectDeliveryUpdateData("" + societyId, "" + blockId, "" + ci.get(0).getFlat(), "" + products.get(i).getProductid());

                                                        try {
                                                            if (!finalDeliveryData.isEmpty() && finalDeliveryData != null && finalDeliveryData.size() != 0) {

                                                                // Remainder for this product from the item's temp
                                                                // values.
                                                                double tempDeliveredQty = products.get(i).getTempDeliveredQty();
                                                                float tempDeliveredLtr = products.get(i).getTempDeliveredLtr();

                                                                for (int d = 0; d < finalDeliveryData.size(); d++) {
                                                                    if (tempDeliveredQty <= 0.0) {
                                                                        break;
                                                                    }
                                                                    // The order covers what is left, so the rest is
                                                                    // added on top of its delivered totals.
                                                                    if ((finalDeliveryData.get(d).getQuantity() > 0) && finalDeliveryData.get(d).getQuantity() >= tempDeliveredQty && tempDeliveredQty > 0) {
                                                                        gps = new GPSTracker(CustomerDeliveryActivity.this);
                                                                        if (gps.canGetLocation()) {
                                                                            latitude = gps.getLatitude();
                                                                            longitude = gps.getLongitude();
                                                                        } else {
                                                                            gps.showSettingsAlert();
                                                                        }
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                                        dataSourceDeliveryboy.open();
                                                                        // Stores the new cumulative litres and quantity for
                                                                        // this order.
                                                                        Boolean value = dataSourceDeliveryboy.UpdatetoDelivery("" + societyId, "" + blockId, "" + ci.get(0).getFlat(), products.get(i).getProductname(), "" + (finalDeliveryData.get(d).getDelivered_litre() + tempDeliveredLtr), "" + (finalDeliveryData.get(d).getDelivered_quantity() + tempDeliveredQty), getTime(), "" + products.get(i).getProductid(), "" + finalDeliveryData.get(d).getOrder_id(), "" + latitude, "" + longitude, finalDeliveryData.get(d).getIstopup());
                                                                        if (value) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }
                                                                        // The remainder becomes minus the product's
                                                                        // delivered quantity, stopping the loop when that
                                                                        // quantity is not negative.
                                                                        tempDeliveredQty -= tempDeliveredQty + products.get(i).getDelivered_quantity();
                                                                        tempDeliveredLtr -= tempDeliveredLtr + products.get(i).getDelivered_litre();
                                                                    } else if ((finalDeliveryData.get(d).getQuantity() > 0) && finalDeliveryData.get(d).getQuantity() < tempDeliveredQty && tempDeliveredQty > 0) {
                                                                        gps = new GPSTracker(CustomerDeliveryActivity.this);
                                                                        if (gps.canGetLocation()) {
                                                                            latitude = gps.getLatitude();
                                                                            longitude = gps.getLongitude();
                                                                        } else {
                                                                            gps.showSettingsAlert();
                                                                        }
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                                        dataSourceDeliveryboy.open();
                                                                        // Writes the order's full litres and quantity plus
                                                                        // what it already had.
                                                                        Boolean value = dataSourceDeliveryboy.UpdatetoDelivery("" + societyId, "" + blockId, "" + ci.get(0).getFlat(), products.get(i).getProductname(), "" + (finalDeliveryData.get(d).getLiter() + finalDeliveryData.get(d).getDelivered_litre()), "" + (finalDeliveryData.get(d).getQuantity() + finalDeliveryData.get(d).getDelivered_quantity()), getTime(), "" + products.get(i).getProductid(), "" + finalDeliveryData.get(d).getOrder_id(), "" + latitude, "" + longitude, finalDeliveryData.get(d).getIstopup());

                                                                        if (value) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }
                                                                        // Example: remainder 4.5, order of 1.5 leaves 3.0
                                                                        // for the following order.
                                                                        tempDeliveredQty -= finalDeliveryData.get(d).getQuantity();
                                                                        tempDeliveredLtr -= finalDeliveryData.get(d).getLiter();
                                                                    }
                                                                }
                                                            }
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                    }
                                                    // A successful last write clears temprory and shows
                                                    // the enlarged toast.
                                                    if ("success".equals(succeed)) {
                                                        temprory.clear();
                                                        Toast toast = Toast.makeText(CustomerDeliveryActivity.this, "Successful", Toast.LENGTH_SHORT);
                                                        LinearLayout group = (LinearLayout) toast.getView();
                                                        TextView messageTextView = (TextView) group.getChildAt(0);
                                                        messageTextView.setTextSize(30);
                                                        toast.show();
                                                    }
                                                    // Selections are dropped before leaving, so nothing
                                                    // carries over to another flat.
                                                    products.clear();
                                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                    dataSourceDeliveryboy.open();
                                                    data = new ArrayList<String>();
                                                    mi = new ArrayList<DeliveryBoydto>();

                                                    // Reload of the shown flat's orders just before
                                                    // leaving the screen.
                                                    mi = dataSourceDeliveryboy.selectDeliveryFinal("" + societyId, "" + blockId, "" + ci.get(counter).getFlat());

                                                    try {
                                                        if (mi.isEmpty()) {
                                                            lvMySubscription.setVisibility(View.GONE);
                                                            emptyview.setVisibility(View.VISIBLE);
                                                        } else {


                                                            if (mi != null) {
                                                                emptyview.setVisibility(View.GONE);
                                                                lvMySubscription.setVisibility(View.VISIBLE);
                                                                mAdapter = new CustomerDeliveryAdapter(CustomerDeliveryActivity.this, mi, Societyname, Block, "" + ci.get(counter).getFlat(), new CustomerDeliveryAdapter.Listener() {
                                                                    @Override
                                                                    public void onlayoutClick(DeliveryBoydto instance) {

                                                                    }

                                                                    @Override
                                                                    public void onDelete(DeliveryBoydto instance) {

                                                                    }

                                                                    @Override
                                                                    public void onPartialDelivery(DeliveryBoydto deliveryBoydto) {
                                                                        addPartialQuantity(deliveryBoydto);
                                                                    }

                                                                }, CustomerDeliveryActivity.this
                                                                );
                                                                lvMySubscription.setAdapter(mAdapter);
                                                            }
                                                            mAdapter.notifyDataSetChanged();
                                                            if (mi.size() >= 4) {
                                                                imgarrow.setVisibility(View.VISIBLE);
                                                            } else {
                                                                imgarrow.setVisibility(View.GONE);
                                                            }
                                                        }

                                                    } catch (Exception ex) {
                                                        ex.printStackTrace();
                                                    }

                                                    // Leaves for BlockDeliveredActivity once the
                                                    // confirmed writes are done.
                                                    updateDeliveryData(Societyname, societyId);
                                                }
                                            }));
                                            dialog.show();

                                        } else {
                                            // Plural prompt for two or more missing products, for
                                            // example 5 rows with 2 selected gives 3.
                                            dialog = new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE).setTitleText("Are You Sure?").setContentText("You have not selected " + k + " products.\n Do you still want to confirm?").setConfirmText("Confirm").setCancelText("Cancel").showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sDialog.cancel();
                                                    sDialog.dismiss();
                                                }
                                            });
                                            // Confirm path with the same writes as the singular
                                            // one, plus an extra animation call after leaving.
                                            dialog.setConfirmClickListener((new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sDialog.cancel();
                                                    sDialog.dismiss();


                                                    // Each product's orders are looked up at ci.get(0).
                                                    for (int i = 0; i < products.size(); i++) {
                                                        dataSourceDeliveryboy.open();
                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                        dataSourceDeliveryboy.open();
                                                        data = new ArrayList<String>();
                                                        finalDeliveryData = new ArrayList<DeliveryBoydto>();
                                                        finalDeliveryData.clear();
                                                        // Returns this product's open orders at the first
                                                        // flat.
                                                        finalDeliveryData = dataSourceDeliveryboy.selectDeliveryUpdateData("" + societyId, "" + blockId, "" + ci.get(0).getFlat(), "" + products.get(i).getProductid());

                                                        try {
                                                            if (!finalDeliveryData.isEmpty() && finalDeliveryData != null && finalDeliveryData.size() != 0) {

                                                                double tempDeliveredQty = products.get(i).getTempDeliveredQty();
                                                                float tempDeliveredLtr = products.get(i).getTempDeliveredLtr();

                                                                for (int d = 0; d < finalDeliveryData.size(); d++) {
                                                                    if (tempDeliveredQty <= 0.0) {
                                                                        break;
                                                                    }
                                                                    // Remainder fits: added on top of the order's
                                                                    // delivered amounts.
                                                                    if ((finalDeliveryData.get(d).getQuantity() > 0) && finalDeliveryData.get(d).getQuantity() >= tempDeliveredQty && tempDeliveredQty > 0) {
                                                                        gps = new GPSTracker(CustomerDeliveryActivity.this);
                                                                        if (gps.canGetLocation()) {
                                                                            latitude = gps.getLatitude();
                                                                            longitude = gps.getLongitude();
                                                                        } else {
                                                                            gps.showSettingsAlert();
                                                                        }
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                                        dataSourceDeliveryboy.open();
                                                                        // Cumulative values, the time and the order id go to
                                                                        // UpdatetoDelivery.
                                                                        Boolean value = dataSourceDeliveryboy.UpdatetoDelivery("" + societyId, "" + blockId, "" + ci.get(0).getFlat(), products.get(i).getProductname(), "" + (finalDeliveryData.get(d).getDelivered_litre() + tempDeliveredLtr), "" + (finalDeliveryData.get(d).getDelivered_quantity() + tempDeliveredQty), getTime(), "" + products.get(i).getProductid(), "" + finalDeliveryData.get(d).getOrder_id(), "" + latitude, "" + longitude, finalDeliveryData.get(d).getIstopup());
                                                                        if (value) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }
                                                                        // The product's delivered quantity, negated, becomes
                                                                        // the remainder; 0 or more ends the loop.
                                                                        tempDeliveredQty -= tempDeliveredQty + products.get(i).getDelivered_quantity();
                                                                        tempDeliveredLtr -= tempDeliveredLtr + products.get(i).getDelivered_litre();
                                                                    } else if ((finalDeliveryData.get(d).getQuantity() > 0) && finalDeliveryData.get(d).getQuantity() < tempDeliveredQty && tempDeliveredQty > 0) {
                                                                        gps = new GPSTracker(CustomerDeliveryActivity.this);
                                                                        if (gps.canGetLocation()) {
                                                                            latitude = gps.getLatitude();
                                                                            longitude = gps.getLongitude();
                                                                        } else {
                                                                            gps.showSettingsAlert();
                                                                        }
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                                        dataSourceDeliveryboy.open();
                                                                        // Writes the order's quantity and litres added to
                                                                        // its delivered amounts.
                                                                        Boolean value = dataSourceDeliveryboy.UpdatetoDelivery("" + societyId, "" + blockId, "" + ci.get(0).getFlat(), products.get(i).getProductname(), "" + (finalDeliveryData.get(d).getLiter() + finalDeliveryData.get(d).getDelivered_litre()), "" + (finalDeliveryData.get(d).getQuantity() + finalDeliveryData.get(d).getDelivered_quantity()), getTime(), "" + products.get(i).getProductid(), "" + finalDeliveryData.get(d).getOrder_id(), "" + latitude, "" + longitude, finalDeliveryData.get(d).getIstopup());

                                                                        if (value) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }
                                                                        // Only the order's open quantity is taken off the
                                                                        // remainder, so the next order starts from what
                                                                        // is left.
                                                                        tempDeliveredQty -= finalDeliveryData.get(d).getQuantity();
                                                                        tempDeliveredLtr -= finalDeliveryData.get(d).getLiter();
                                                                    }
                                                                }
                                                            }
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                    }
                                                    // Only a successful last write clears temprory and
                                                    // shows the toast.
                                                    if ("success".equals(succeed)) {
                                                        temprory.clear();
                                                        Toast toast = Toast.makeText(CustomerDeliveryActivity.this, "Successful", Toast.LENGTH_SHORT);
                                                        LinearLayout group = (LinearLayout) toast.getView();
                                                        TextView messageTextView = (TextView) group.getChildAt(0);
                                                        messageTextView.setTextSize(30);
                                                        toast.show();
                                                    }
                                                    // Selections are cleared whatever the outcome.
                                                    products.clear();
                                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                    dataSourceDeliveryboy.open();
                                                    data = new ArrayList<String>();
                                                    mi = new ArrayList<DeliveryBoydto>();

                                                    // Orders for ci.get(counter) are reloaded and shown
                                                    // before leaving.
                                                    mi = dataSourceDeliveryboy.selectDeliveryFinal("" + societyId, "" + blockId, "" + ci.get(counter).getFlat());

                                                    try {
                                                        if (mi.isEmpty()) {
                                                            lvMySubscription.setVisibility(View.GONE);
                                                            emptyview.setVisibility(View.VISIBLE);
                                                        } else {


                                                            if (mi != null) {
                                                                emptyview.setVisibility(View.GONE);
                                                                lvMySubscription.setVisibility(View.VISIBLE);
                                                                mAdapter = new CustomerDeliveryAdapter(CustomerDeliveryActivity.this, mi, Societyname, Block, "" + ci.get(counter).getFlat(), new CustomerDeliveryAdapter.Listener() {
                                                                    @Override
                                                                    public void onlayoutClick(DeliveryBoydto instance) {

                                                                    }

                                                                    @Override
                                                                    public void onDelete(DeliveryBoydto instance) {

                                                                    }

                                                                    @Override
                                                                    public void onPartialDelivery(DeliveryBoydto deliveryBoydto) {
                                                                        addPartialQuantity(deliveryBoydto);
                                                                    }

                                                                }, CustomerDeliveryActivity.this
                                                                );
                                                                lvMySubscription.setAdapter(mAdapter);
                                                            }
                                                            mAdapter.notifyDataSetChanged();
                                                            if (mi.size() >= 4) {
                                                                imgarrow.setVisibility(View.VISIBLE);
                                                            } else {
                                                                imgarrow.setVisibility(View.GONE);
                                                            }
                                                        }

                                                    } catch (Exception ex) {
                                                        ex.printStackTrace();
                                                    }

                                                    // Leaves the screen; the animation call below runs
                                                    // again after the one inside updateDeliveryData.
                                                    updateDeliveryData(Societyname, societyId);
                                                    mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);

                                                }
                                            }));
                                            dialog.show();
                                        }

                                    }

                                } else {

                                    // Nothing was selected. When temprory already matches the row
                                    // count, the flat is skipped without a prompt; for example 0
                                    // rows and 0 in temprory skips at once.
                                    if (temprory.size() == mi.size()) {
                                        temprory.clear();
                                        products.clear();
                                        updateDeliveryData(Societyname, societyId);
                                    } else {
                                        // Otherwise the user must confirm leaving without
                                        // recording any product.
                                        dialog = new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE).setTitleText("Are You Sure?").setContentText("You didn't selected any Product.\n Do you want to confirm?").setConfirmText("Confirm").setCancelText("Cancel").showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.cancel();
                                                sDialog.dismiss();
                                            }
                                        });
                                        // Confirm clears both lists and leaves; nothing is written
                                        // for this flat.
                                        dialog.setConfirmClickListener((new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.cancel();
                                                sDialog.dismiss();

                                                temprory.clear();
                                                products.clear();
                                                updateDeliveryData(Societyname, societyId);

                                            }
                                        }));
                                        dialog.show();
                                    }

                                }
                            }
                        });
                    } else {
                        // Second next listener, the one left in place when the block has two or
                        // more flats. On the last flat it commits or skips and, on most paths,
                        // leaves; otherwise it commits or skips and shows the next flat.
                        btnext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                btnext.setEnabled(true);
                                Log.d("enable", "enabled");
                                SweetAlertDialog dialog;
                                // Last-flat test. With 5 flats, counter 4 takes this branch and
                                // counters 0 to 3 take the stepping branch below.
                                if (counter >= ci.size() - 1) {

                                    // Something was selected for the last flat.
                                    if (products != null && products.size() != 0) {


                                        // Unlike the first listener, this one commits whenever
                                        // products plus temprory equals the row count. Example: 3
                                        // rows, 2 products, 1 in temprory gives 3 and commits; a
                                        // total of 4 returns silently.
                                        int pass = products.size() + temprory.size();
                                        if (pass >= mi.size()) {
                                            if (pass != mi.size()) {
                                                return;
                                            }
                                            for (int i = 0; i < products.size(); i++) {
                                                dataSourceDeliveryboy.open();
                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                dataSourceDeliveryboy.open();
                                                data = new ArrayList<String>();
                                                finalDeliveryData = new ArrayList<DeliveryBoydto>();
                                                finalDeliveryData.clear();
                                                // Open orders for this product at the last flat,
                                                // ci.get(counter).
                                                finalDeliveryData = dataSourceDeliveryboy.selectDeliveryUpdateData("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), "" + products.get(i).getProductid());

                                                try {
                                                    // Orders are filled in query order until the
                                                    // product's temp quantity is used up.
                                                    if (!finalDeliveryData.isEmpty() && finalDeliveryData != null && finalDeliveryData.size() != 0) {

                                                        // Working copies of the product's temp quantity and
                                                        // litres.
                                                        double tempDeliveredQty = products.get(i).getTempDeliveredQty();
                                                        float tempDeliveredLtr = products.get(i).getTempDeliveredLtr();

                                                        for (int d = 0; d < finalDeliveryData.size(); d++) {
                                                            if (tempDeliveredQty <= 0.0) {
                                                                break;
                                                            }
                                                            // The order covers what remains, so the remainder is
                                                            // added to its totals.
                                                            if ((finalDeliveryData.get(d).getQuantity() > 0) && finalDeliveryData.get(d).getQuantity() >= tempDeliveredQty && tempDeliveredQty > 0) {
                                                                // A failed location lookup calls showSettingsAlert
                                                                // and reuses earlier coordinates.
                                                                gps = new GPSTracker(CustomerDeliveryActivity.this);
                                                                if (gps.canGetLocation()) {
                                                                    latitude = gps.getLatitude();
                                                                    longitude = gps.getLongitude();
                                                                } else {
                                                                    gps.showSettingsAlert();
                                                                }
                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                                dataSourceDeliveryboy.open();
                                                                // Writes the remainder on top of the order's
                                                                // delivered amounts, as strings, with time and
                                                                // coordinates.
                                                                Boolean value = dataSourceDeliveryboy.UpdatetoDelivery("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), products.get(i).getProductname(), "" + (finalDeliveryData.get(d).getDelivered_litre() + tempDeliveredLtr), "" + (finalDeliveryData.get(d).getDelivered_quantity() + tempDeliveredQty), getTime(), "" + products.get(i).getProductid(), "" + finalDeliveryData.get(d).getOrder_id(), "" + latitude, "" + longitude, finalDeliveryData.get(d).getIstopup());
                                                                if (value) {
                                                                    Log.d("insert", "Database inserted");
                                                                    succeed = "success";
                                                                } else {
                                                                    Log.d("failed", "Database failed");
                                                                    succeed = "failed";
                                                                }
                                                                // Remainder set to minus the product's delivered
                                                                // quantity; a value of 0 or more stops the loop.
                                                                tempDeliveredQty -= tempDeliveredQty + products.get(i).getDelivered_quantity();
                                                                tempDeliveredLtr -= tempDeliveredLtr + products.get(i).getDelivered_litre();
                                                            } else if ((finalDeliveryData.get(d).getQuantity() > 0) && finalDeliveryData.get(d).getQuantity() < tempDeliveredQty && tempDeliveredQty > 0) {
                                                                gps = new GPSTracker(CustomerDeliveryActivity.this);
                                                                if (gps.canGetLocation()) {
                                                                    latitude = gps.getLatitude();
                                                                    longitude = gps.getLongitude();
                                                                } else {
                                                                    gps.showSettingsAlert();
                                                                }
                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                                dataSourceDeliveryboy.open();
                                                                // Writes full litres and quantity added to what the
                                                                // order had delivered.
                                                                Boolean value = dataSourceDeliveryboy.UpdatetoDelivery("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), products.get(i).getProductname(), "" + (finalDeliveryData.get(d).getLiter() + finalDeliveryData.get(d).getDelivered_litre()), "" + (finalDeliveryData.get(d).getQuantity() + finalDeliveryData.get(d).getDelivered_quantity()), getTime(), "" + products.get(i).getProductid(), "" + finalDeliveryData.get(d).getOrder_id(), "" + latitude, "" + longitude, finalDeliveryData.get(d).getIstopup());

                                                                if (value) {
                                                                    Log.d("insert", "Database inserted");
                                                                    succeed = "success";
                                                                } else {
                                                                    Log.d("failed", "Database failed");
                                                                    succeed = "failed";
                                                                }
                                                                // Example: remainder 8, order quantity 5 leaves 3
                                                                // for the next order.
                                                                tempDeliveredQty -= finalDeliveryData.get(d).getQuantity();
                                                                tempDeliveredLtr -= finalDeliveryData.get(d).getLiter();
                                                            }
                                                        }
                                                    }
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                            // Success clears temprory and shows the toast;
                                            // otherwise a snackbar reports no data.
                                            if ("success".equals(succeed)) {
                                                temprory.clear();
                                                Toast toast = Toast.makeText(CustomerDeliveryActivity.this, "Successful", Toast.LENGTH_SHORT);
                                                LinearLayout group = (LinearLayout) toast.getView();
                                                TextView messageTextView = (TextView) group.getChildAt(0);
                                                messageTextView.setTextSize(30);
                                                toast.show();
                                            } else {
                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                            }
                                            products.clear();
                                            // Next is disabled before the reload and the switch to
                                            // BlockDeliveredActivity.
                                            btnext.setEnabled(false);
                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                            dataSourceDeliveryboy.open();
                                            data = new ArrayList<String>();
                                            mi = new ArrayList<DeliveryBoydto>();

                                            // Reloads the last flat's orders before leaving.
                                            mi = dataSourceDeliveryboy.selectDeliveryFinal("" + societyId, "" + blockId, "" + ci.get(counter).getFlat());

                                            try {
                                                if (mi.isEmpty()) {
                                                    lvMySubscription.setVisibility(View.GONE);
                                                    emptyview.setVisibility(View.VISIBLE);
                                                } else {


                                                    if (mi != null) {
                                                        emptyview.setVisibility(View.GONE);
                                                        lvMySubscription.setVisibility(View.VISIBLE);
                                                        mAdapter = new CustomerDeliveryAdapter(CustomerDeliveryActivity.this, mi, Societyname, Block, "" + ci.get(counter).getFlat(), new CustomerDeliveryAdapter.Listener() {
                                                            @Override
                                                            public void onlayoutClick(DeliveryBoydto instance) {

                                                            }

                                                            @Override
                                                            public void onDelete(DeliveryBoydto instance) {

                                                            }

                                                            @Override
                                                            public void onPartialDelivery(DeliveryBoydto deliveryBoydto) {
                                                                addPartialQuantity(deliveryBoydto);
                                                            }

                                                        }, CustomerDeliveryActivity.this
                                                        );
                                                        lvMySubscription.setAdapter(mAdapter);
                                                    }
                                                    mAdapter.notifyDataSetChanged();
                                                    if (mi.size() >= 4) {
                                                        imgarrow.setVisibility(View.VISIBLE);
                                                    } else {
                                                        imgarrow.setVisibility(View.GONE);
                                                    }
                                                }

                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }

                                            // Leaves the screen after committing the last flat.
                                            updateDeliveryData(Societyname, societyId);
                                        } else {
                                            // Selected products fall short of the rows;
                                            // products.size() is below mi.size() here, so k is at
                                            // least 1.
                                            int k = mi.size() - products.size();
                                            if (k == 1) {
                                                // Singular prompt; cancel keeps the selections for
                                                // another try.
                                                dialog = new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE).setTitleText("Are You Sure?").setContentText("You have not selected " + k + " product.\n Do you still want to confirm?").setConfirmText("Confirm").setCancelText("Cancel").showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {
                                                        sDialog.cancel();
                                                        sDialog.dismiss();
                                                    }
                                                });
                                                // Confirm writes the selected products for the last
                                                // flat and then leaves the screen.
                                                dialog.setConfirmClickListener((new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {
                                                        sDialog.cancel();
                                                        sDialog.dismiss();

                                                        // Looks up each selected product's open orders at
                                                        // ci.get(counter).
                                                        for (int i = 0; i < products.size(); i++) {
                                                            dataSourceDeliveryboy.open();
                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                            dataSourceDeliveryboy.open();
                                                            data = new ArrayList<String>();
                                                            finalDeliveryData = new ArrayList<DeliveryBoydto>();
                                                            finalDeliveryData.clear();
                                                            // Open orders for the product at the last flat.
                                                            finalDeliveryData = dataSourceDeliveryboy.selectDeliveryUpdateData("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), "" + products.get(i).getProductid());

                                                            try {
                                                                if (!finalDeliveryData.isEmpty() && finalDeliveryData != null && finalDeliveryData.size() != 0) {

                                                                    // Remainder for this product.
                                                                    double tempDeliveredQty = products.get(i).getTempDeliveredQty();
                                                                    float tempDeliveredLtr = products.get(i).getTempDeliveredLtr();

                                                                    for (int d = 0; d < finalDeliveryData.size(); d++) {
                                                                        if (tempDeliveredQty <= 0.0) {
                                                                            break;
                                                                        }
                                                                        // The remainder fits this order and is added to its
                                                                        // totals.
                                                                        if ((finalDeliveryData.get(d).getQuantity() > 0) && finalDeliveryData.get(d).getQuantity() >= tempDeliveredQty && tempDeliveredQty > 0) {
                                                                            gps = new GPSTracker(CustomerDeliveryActivity.this);
                                                                            if (gps.canGetLocation()) {
                                                                                latitude = gps.getLatitude();
                                                                                longitude = gps.getLongitude();
                                                                            } else {
                                                                                gps.showSettingsAlert();
                                                                            }
                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                                            dataSourceDeliveryboy.open();
                                                                            // Cumulative values are written for this order.
                                                                            Boolean value = dataSourceDeliveryboy.UpdatetoDelivery("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), products.get(i).getProductname(), "" + (finalDeliveryData.get(d).getDelivered_litre() + tempDeliveredLtr), "" + (finalDeliveryData.get(d).getDelivered_quantity() + tempDeliveredQty), getTime(), "" + products.get(i).getProductid(), "" + finalDeliveryData.get(d).getOrder_id(), "" + latitude, "" + longitude, finalDeliveryData.get(d).getIstopup());
                                                                            if (value) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";
                                                                            } else {
                                                                                Log.d("failed", "Database failed");
                                                                                succeed = "failed";
                                                                            }
                                                                            // Ends the loop when the product's delivered
                                                                            // quantity is 0 or more, by making the remainder its
                                                                            // negative.
                                                                            tempDeliveredQty -= tempDeliveredQty + products.get(i).getDelivered_quantity();
                                                                            tempDeliveredLtr -= tempDeliveredLtr + products.get(i).getDelivered_litre();
                                                                        } else if ((finalDeliveryData.get(d).getQuantity() > 0) && finalDeliveryData.get(d).getQuantity() < tempDeliveredQty && tempDeliveredQty > 0) {
                                                                            gps = new GPSTracker(CustomerDeliveryActivity.this);
                                                                            if (gps.canGetLocation()) {
                                                                                latitude = gps.getLatitude();
                                                                                longitude = gps.getLongitude();
                                                                            } else {
                                                                                gps.showSettingsAlert();
                                                                            }
                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                                            dataSourceDeliveryboy.open();
                                                                            // Full order litres and quantity added to the
                                                                            // delivered amounts.
                                                                            Boolean value = dataSourceDeliveryboy.UpdatetoDelivery("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), products.get(i).getProductname(), "" + (finalDeliveryData.get(d).getLiter() + finalDeliveryData.get(d).getDelivered_litre()), "" + (finalDeliveryData.get(d).getQuantity() + finalDeliveryData.get(d).getDelivered_quantity()), getTime(), "" + products.get(i).getProductid(), "" + finalDeliveryData.get(d).getOrder_id(), "" + latitude, "" + longitude, finalDeliveryData.get(d).getIstopup());

                                                                            if (value) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";
                                                                            } else {
                                                                                Log.d("failed", "Database failed");
                                                                                succeed = "failed";
                                                                            }
                                                                            // Example: remainder 2.5, order of 1 leaves 1.5.
                                                                            tempDeliveredQty -= finalDeliveryData.get(d).getQuantity();
                                                                            tempDeliveredLtr -= finalDeliveryData.get(d).getLiter();
                                                                        }
                                                                    }
                                                                }
                                                            } catch (Exception ex) {
                                                                ex.printStackTrace();
                                                            }
                                                        }
                                                        // Success clears temprory with the toast; otherwise
                                                        // the snackbar.
                                                        if ("success".equals(succeed)) {
                                                            temprory.clear();
                                                            Toast toast = Toast.makeText(CustomerDeliveryActivity.this, "Successful", Toast.LENGTH_SHORT);
                                                            LinearLayout group = (LinearLayout) toast.getView();
                                                            TextView messageTextView = (TextView) group.getChildAt(0);
                                                            messageTextView.setTextSize(30);
                                                            toast.show();
                                                        } else {
                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                        }
                                                        // Next is re-enabled and the screen left, so nothing
                                                        // stays selected.
                                                        products.clear();
                                                        btnext.setEnabled(true);
                                                        updateDeliveryData(Societyname, societyId);

                                                    }
                                                }));
                                                dialog.show();

                                            } else {
                                                // Plural prompt for the last flat.
                                                dialog = new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE).setTitleText("Are You Sure?").setContentText("You have not selected " + k + " products.\n Do you still want to confirm?").setConfirmText("Confirm").setCancelText("Cancel").showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {
                                                        sDialog.cancel();
                                                        sDialog.dismiss();
                                                    }
                                                });
                                                // Unlike the singular path, confirming here writes
                                                // the products but stays on the last flat without
                                                // leaving.
                                                dialog.setConfirmClickListener((new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {
                                                        sDialog.cancel();
                                                        sDialog.dismiss();


                                                        // Each selected product is looked up at the last
                                                        // flat.
                                                        for (int i = 0; i < products.size(); i++) {
                                                            dataSourceDeliveryboy.open();
                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                            dataSourceDeliveryboy.open();
                                                            data = new ArrayList<String>();
                                                            finalDeliveryData = new ArrayList<DeliveryBoydto>();
                                                            finalDeliveryData.clear();
                                                            // Open orders for the product at ci.get(counter).
                                                            finalDeliveryData = dataSourceDeliveryboy.selectDeliveryUpdateData("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), "" + products.get(i).getProductid());

                                                            try {
                                                                if (!finalDeliveryData.isEmpty() && finalDeliveryData != null && finalDeliveryData.size() != 0) {

                                                                    // Remainder from the item's temp values.
                                                                    double tempDeliveredQty = products.get(i).getTempDeliveredQty();
                                                                    float tempDeliveredLtr = products.get(i).getTempDeliveredLtr();

                                                                    for (int d = 0; d < finalDeliveryData.size(); d++) {
                                                                        if (tempDeliveredQty <= 0.0) {
                                                                            break;
                                                                        }
                                                                        // Remainder fits this order: added on top.
                                                                        if ((finalDeliveryData.get(d).getQuantity() > 0) && finalDeliveryData.get(d).getQuantity() >= tempDeliveredQty && tempDeliveredQty > 0) {
                                                                            gps = new GPSTracker(CustomerDeliveryActivity.this);
                                                                            if (gps.canGetLocation()) {
                                                                                latitude = gps.getLatitude();
                                                                                longitude = gps.getLongitude();
                                                                            } else {
                                                                                gps.showSettingsAlert();
                                                                            }
                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                                            dataSourceDeliveryboy.open();
                                                                            // Writes cumulative litres and quantity.
                                                                            Boolean value = dataSourceDeliveryboy.UpdatetoDelivery("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), products.get(i).getProductname(), "" + (finalDeliveryData.get(d).getDelivered_litre() + tempDeliveredLtr), "" + (finalDeliveryData.get(d).getDelivered_quantity() + tempDeliveredQty), getTime(), "" + products.get(i).getProductid(), "" + finalDeliveryData.get(d).getOrder_id(), "" + latitude, "" + longitude, finalDeliveryData.get(d).getIstopup());
                                                                            if (value) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";
                                                                            } else {
                                                                                Log.d("failed", "Database failed");
                                                                                succeed = "failed";
                                                                            }
                                                                            // Negative of the product's delivered quantity
                                                                            // becomes the remainder, ending the loop when that
                                                                            // quantity is not negative.
                                                                            tempDeliveredQty -= tempDeliveredQty + products.get(i).getDelivered_quantity();
                                                                            tempDeliveredLtr -= tempDeliveredLtr + products.get(i).getDelivered_litre();
                                                                        } else if ((finalDeliveryData.get(d).getQuantity() > 0) && finalDeliveryData.get(d).getQuantity() < tempDeliveredQty && tempDeliveredQty > 0) {
                                                                            gps = new GPSTracker(CustomerDeliveryActivity.this);
                                                                            if (gps.canGetLocation()) {
                                                                                latitude = gps.getLatitude();
                                                                                longitude = gps.getLongitude();
                                                                            } else {
                                                                                gps.showSettingsAlert();
                                                                            }
                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                                            dataSourceDeliveryboy.open();
                                                                            // Writes the order's full amounts added to its
                                                                            // delivered totals.
                                                                            Boolean value = dataSourceDeliveryboy.UpdatetoDelivery("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), products.get(i).getProductname(), "" + (finalDeliveryData.get(d).getLiter() + finalDeliveryData.get(d).getDelivered_litre()), "" + (finalDeliveryData.get(d).getQuantity() + finalDeliveryData.get(d).getDelivered_quantity()), getTime(), "" + products.get(i).getProductid(), "" + finalDeliveryData.get(d).getOrder_id(), "" + latitude, "" + longitude, finalDeliveryData.get(d).getIstopup());

                                                                            if (value) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";
                                                                            } else {
                                                                                Log.d("failed", "Database failed");
                                                                                succeed = "failed";
                                                                            }
                                                                            // Only the order's open quantity comes off the
                                                                            // remainder.
                                                                            tempDeliveredQty -= finalDeliveryData.get(d).getQuantity();
                                                                            tempDeliveredLtr -= finalDeliveryData.get(d).getLiter();
                                                                        }
                                                                    }
                                                                }
                                                            } catch (Exception ex) {
                                                                ex.printStackTrace();
                                                            }
                                                        }
                                                        // Success shows the toast; otherwise a snackbar.
                                                        if ("success".equals(succeed)) {
                                                            temprory.clear();
                                                            Toast toast = Toast.makeText(CustomerDeliveryActivity.this, "Successful", Toast.LENGTH_SHORT);
                                                            LinearLayout group = (LinearLayout) toast.getView();
                                                            TextView messageTextView = (TextView) group.getChildAt(0);
                                                            messageTextView.setTextSize(30);
                                                            toast.show();
                                                        } else {
                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                        }
                                                        // Selections cleared and next re-enabled; the user
                                                        // stays on the last flat and can press next again.
                                                        products.clear();
                                                        btnext.setEnabled(true);
                                                    }
                                                }));
                                                dialog.show();
                                            }

                                        }
                                    } else {

                                        // Nothing selected on the last flat: a temprory count
                                        // equal to the rows skips the prompt and leaves.
                                        if (temprory.size() == mi.size()) {
                                            temprory.clear();
                                            products.clear();
                                            btnext.setEnabled(true);
                                            updateDeliveryData(Societyname, societyId);
                                        } else {
                                            // Otherwise the user must confirm leaving with nothing
                                            // recorded.
                                            dialog = new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE).setTitleText("Are You Sure?").setContentText("You didn't selected any Product.\n Do you want to confirm?").setConfirmText("Confirm").setCancelText("Cancel").showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sDialog.cancel();
                                                    sDialog.dismiss();
                                                }
                                            });
                                            // Confirm clears both lists, re-enables next and
                                            // leaves; nothing is written.
                                            dialog.setConfirmClickListener((new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sDialog.cancel();
                                                    sDialog.dismiss();

                                                    temprory.clear();
                                                    products.clear();
                                                    btnext.setEnabled(true);
                                                    updateDeliveryData(Societyname, societyId);

                                                }
                                            }));
                                            dialog.show();
                                        }

                                    }

                                } else {
                                    // Stepping branch for every flat before the last: commit or
                                    // skip, then show the next flat.
                                    Log.d("value of counter", "" + counter);
                                    btnext.setEnabled(true);
                                    if (counter > 0) {
                                        int pass = counter;
                                        ci.size();
                                    }
                                    // Both buttons are enabled before the checks below.
                                    btnext.setEnabled(true);
                                    btnprevious.setEnabled(true);
                                    // Tests the field j, which the setup loop leaves equal to
                                    // ci.size().
                                    if (j == 0) {
                                        btnprevious.setVisibility(View.INVISIBLE);
                                        btnext.setEnabled(true);

                                        // Something was selected.
                                        if (products != null && products.size() != 0) {


                                            // Same rule as the first listener: commit only when
                                            // products.size() >= mi.size() and the total equals
                                            // mi.size(); otherwise nothing happens.
                                            int pass1 = products.size() + temprory.size();
                                            if (products.size() >= mi.size()) {
                                                if (pass1 == mi.size()) {
                                                    for (int i = 0; i < products.size(); i++) {
                                                        dataSourceDeliveryboy.open();
                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                        dataSourceDeliveryboy.open();
                                                        data = new ArrayList<String>();
                                                        finalDeliveryData = new ArrayList<DeliveryBoydto>();
                                                        finalDeliveryData.clear();
                                                        // Open orders for the product at ci.get(counter).
                                                        finalDeliveryData = dataSourceDeliveryboy.selectDeliveryUpdateData("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), "" + products.get(i).getProductid());

                                                        try {
                                                            if (!finalDeliveryData.isEmpty() && finalDeliveryData != null && finalDeliveryData.size() != 0) {

                                                                // Remainder for this product.
                                                                double tempDeliveredQty = products.get(i).getTempDeliveredQty();
                                                                float tempDeliveredLtr = products.get(i).getTempDeliveredLtr();

                                                                for (int d = 0; d < finalDeliveryData.size(); d++) {
                                                                    if (tempDeliveredQty <= 0.0) {
                                                                        break;
                                                                    }
                                                                    // The remainder fits and is added to the order's
                                                                    // totals.
                                                                    if ((finalDeliveryData.get(d).getQuantity() > 0) && finalDeliveryData.get(d).getQuantity() >= tempDeliveredQty && tempDeliveredQty > 0) {
                                                                        gps = new GPSTracker(CustomerDeliveryActivity.this);
                                                                        if (gps.canGetLocation()) {
                                                                            latitude = gps.getLatitude();
                                                                            longitude = gps.getLongitude();
                                                                        } else {
                                                                            gps.showSettingsAlert();
                                                                        }
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                                        dataSourceDeliveryboy.open();
                                                                        // Writes cumulative values for this order.
                                                                        Boolean value = dataSourceDeliveryboy.UpdatetoDelivery("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), products.get(i).getProductname(), "" + (finalDeliveryData.get(d).getDelivered_litre() + tempDeliveredLtr), "" + (finalDeliveryData.get(d).getDelivered_quantity() + tempDeliveredQty), getTime(), "" + products.get(i).getProductid(), "" + finalDeliveryData.get(d).getOrder_id(), "" + latitude, "" + longitude, finalDeliveryData.get(d).getIstopup());
                                                                        if (value) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }
                                                                        // The remainder becomes minus the product's
                                                                        // delivered quantity.
                                                                        tempDeliveredQty -= tempDeliveredQty + products.get(i).getDelivered_quantity();
                                                                        tempDeliveredLtr -= tempDeliveredLtr + products.get(i).getDelivered_litre();
                                                                    } else if ((finalDeliveryData.get(d).getQuantity() > 0) && finalDeliveryData.get(d).getQuantity() < tempDeliveredQty && tempDeliveredQty > 0) {
                                                                        gps = new GPSTracker(CustomerDeliveryActivity.this);
                                                                        if (gps.canGetLocation()) {
                                                                            latitude = gps.getLatitude();
                                                                            longitude = gps.getLongitude();
                                                                        } else {
                                                                            gps.showSettingsAlert();
                                                                        }
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                                        dataSourceDeliveryboy.open();
                                                                        // Full order amounts plus delivered amounts.
                                                                        Boolean value = dataSourceDeliveryboy.UpdatetoDelivery("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), products.get(i).getProductname(), "" + (finalDeliveryData.get(d).getLiter() + finalDeliveryData.get(d).getDelivered_litre()), "" + (finalDeliveryData.get(d).getQuantity() + finalDeliveryData.get(d).getDelivered_quantity()), getTime(), "" + products.get(i).getProductid(), "" + finalDeliveryData.get(d).getOrder_id(), "" + latitude, "" + longitude, finalDeliveryData.get(d).getIstopup());

                                                                        if (value) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }
                                                                        // Only this order's quantity leaves the remainder.
                                                                        tempDeliveredQty -= finalDeliveryData.get(d).getQuantity();
                                                                        tempDeliveredLtr -= finalDeliveryData.get(d).getLiter();
                                                                    }
                                                                }
                                                            }
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                    }
                                                    // Success clears temprory with the toast.
                                                    if ("success".equals(succeed)) {
                                                        temprory.clear();
                                                        Toast toast = Toast.makeText(CustomerDeliveryActivity.this, "Successful", Toast.LENGTH_SHORT);
                                                        LinearLayout group = (LinearLayout) toast.getView();
                                                        TextView messageTextView = (TextView) group.getChildAt(0);
                                                        messageTextView.setTextSize(30);
                                                        toast.show();
                                                    }
                                                    // Lists cleared and counter advanced; this branch
                                                    // does not redraw the flat on screen.
                                                    products.clear();
                                                    counter++;
                                                }
                                            } else {
                                                // Missing count; at least 1 because products.size()
                                                // is below mi.size().
                                                int k = mi.size() - products.size();
                                                if (k == 1) {
                                                    // Singular prompt; cancel keeps the selections.
                                                    dialog = new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE).setTitleText("Are You Sure?").setContentText("You have not selected " + k + " product.\n Do you still want to confirm?").setConfirmText("Confirm").setCancelText("Cancel").showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sDialog) {
                                                            sDialog.cancel();
                                                            sDialog.dismiss();
                                                        }
                                                    });
                                                    // Confirm writes the selected products and advances
                                                    // counter without redrawing.
                                                    dialog.setConfirmClickListener((new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sDialog) {
                                                            sDialog.cancel();
                                                            sDialog.dismiss();


                                                            // Each product is looked up at ci.get(counter).
                                                            for (int i = 0; i < products.size(); i++) {
                                                                dataSourceDeliveryboy.open();
                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                                dataSourceDeliveryboy.open();
                                                                data = new ArrayList<String>();
                                                                finalDeliveryData = new ArrayList<DeliveryBoydto>();
                                                                finalDeliveryData.clear();
                                                                // Open orders for this product at the current flat.
                                                                finalDeliveryData = dataSourceDeliveryboy.selectDeliveryUpdateData("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), "" + products.get(i).getProductid());

                                                                try {
                                                                    if (!finalDeliveryData.isEmpty() && finalDeliveryData != null && finalDeliveryData.size() != 0) {

                                                                        // Remainder from the item's temp values.
                                                                        double tempDeliveredQty = products.get(i).getTempDeliveredQty();
                                                                        float tempDeliveredLtr = products.get(i).getTempDeliveredLtr();

                                                                        for (int d = 0; d < finalDeliveryData.size(); d++) {
                                                                            if (tempDeliveredQty <= 0.0) {
                                                                                break;
                                                                            }
                                                                            // Remainder fits this order.
                                                                            if ((finalDeliveryData.get(d).getQuantity() > 0) && finalDeliveryData.get(d).getQuantity() >= tempDeliveredQty && tempDeliveredQty > 0) {
                                                                                gps = new GPSTracker(CustomerDeliveryActivity.this);
                                                                                if (gps.canGetLocation()) {
                                                                                    latitude = gps.getLatitude();
                                                                                    longitude = gps.getLongitude();
                                                                                } else {
                                                                                    gps.showSettingsAlert();
                                                                                }
                                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                                                dataSourceDeliveryboy.open();
                                                                                // Writes cumulative litres and quantity.
                                                                                Boolean value = dataSourceDeliveryboy.UpdatetoDelivery("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), products.get(i).getProductname(), "" + (finalDeliveryData.get(d).getDelivered_litre() + tempDeliveredLtr), "" + (finalDeliveryData.get(d).getDelivered_quantity() + tempDeliveredQty), getTime(), "" + products.get(i).getProductid(), "" + finalDeliveryData.get(d).getOrder_id(), "" + latitude, "" + longitude, finalDeliveryData.get(d).getIstopup());
                                                                                if (value) {
                                                                                    Log.d("insert", "Database inserted");
                                                                                    succeed = "success";
                                                                                } else {
                                                                                    Log.d("failed", "Database failed");
                                                                                    succeed = "failed";
                                                                                }
                                                                                // Remainder set to minus the product's delivered
                                                                                // quantity.
                                                                                tempDeliveredQty -= tempDeliveredQty + products.get(i).getDelivered_quantity();
                                                                                tempDeliveredLtr -= tempDeliveredLtr + products.get(i).getDelivered_litre();
                                                                            } else if ((finalDeliveryData.get(d).getQuantity() > 0) && finalDeliveryData.get(d).getQuantity() < tempDeliveredQty && tempDeliveredQty > 0) {
                                                                                gps = new GPSTracker(CustomerDeliveryActivity.this);
                                                                                if (gps.canGetLocation()) {
                                                                                    latitude = gps.getLatitude();
                                                                                    longitude = gps.getLongitude();
                                                                                } else {
                                                                                    gps.showSettingsAlert();
                                                                                }
                                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                                                dataSourceDeliveryboy.open();
                                                                                // Full order amounts added to delivered amounts.
                                                                                Boolean value = dataSourceDeliveryboy.UpdatetoDelivery("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), products.get(i).getProductname(), "" + (finalDeliveryData.get(d).getLiter() + finalDeliveryData.get(d).getDelivered_litre()), "" + (finalDeliveryData.get(d).getQuantity() + finalDeliveryData.get(d).getDelivered_quantity()), getTime(), "" + products.get(i).getProductid(), "" + finalDeliveryData.get(d).getOrder_id(), "" + latitude, "" + longitude, finalDeliveryData.get(d).getIstopup());

                                                                                if (value) {
                                                                                    Log.d("insert", "Database inserted");
                                                                                    succeed = "success";
                                                                                } else {
                                                                                    Log.d("failed", "Database failed");
                                                                                    succeed = "failed";
                                                                                }
                                                                                // Order quantity comes off the remainder.
                                                                                tempDeliveredQty -= finalDeliveryData.get(d).getQuantity();
                                                                                tempDeliveredLtr -= finalDeliveryData.get(d).getLiter();
                                                                            }
                                                                        }
                                                                    }
                                                                } catch (Exception ex) {
                                                                    ex.printStackTrace();
                                                                }
                                                            }
                                                            // Success clears temprory and shows the toast.
                                                            if ("success".equals(succeed)) {
                                                                temprory.clear();
                                                                Toast toast = Toast.makeText(CustomerDeliveryActivity.this, "Successful", Toast.LENGTH_SHORT);
                                                                LinearLayout group = (LinearLayout) toast.getView();
                                                                TextView messageTextView = (TextView) group.getChildAt(0);
                                                                messageTextView.setTextSize(30);
                                                                toast.show();
                                                            }
                                                            // Clears selections and advances counter.
                                                            products.clear();
                                                            counter++;
                                                        }
                                                    }));
                                                    dialog.show();

                                                } else {
                                                    // Plural prompt, otherwise the same as the singular
                                                    // one.
                                                    dialog = new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE).setTitleText("Are You Sure?").setContentText("You have not selected " + k + " products.\n Do you still want to confirm?").setConfirmText("Confirm").setCancelText("Cancel").showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sDialog) {
                                                            sDialog.cancel();
                                                            sDialog.dismiss();
                                                        }
                                                    });
                                                    // Confirm writes, clears and advances counter.
                                                    dialog.setConfirmClickListener((new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sDialog) {
                                                            sDialog.cancel();
                                                            sDialog.dismiss();


                                                            // Each product's orders are looked up at the current
                                                            // flat.
                                                            for (int i = 0; i < products.size(); i++) {
                                                                dataSourceDeliveryboy.open();
                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                                dataSourceDeliveryboy.open();
                                                                data = new ArrayList<String>();
                                                                finalDeliveryData = new ArrayList<DeliveryBoydto>();
                                                                finalDeliveryData.clear();
                                                                // Open orders for the product.
                                                                finalDeliveryData = dataSourceDeliveryboy.selectDeliveryUpdateData("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), "" + products.get(i).getProductid());

                                                                try {
                                                                    if (!finalDeliveryData.isEmpty() && finalDeliveryData != null && finalDeliveryData.size() != 0) {

                                                                        // Remainder for this product.
                                                                        double tempDeliveredQty = products.get(i).getTempDeliveredQty();
                                                                        float tempDeliveredLtr = products.get(i).getTempDeliveredLtr();

                                                                        for (int d = 0; d < finalDeliveryData.size(); d++) {
                                                                            if (tempDeliveredQty <= 0.0) {
                                                                                break;
                                                                            }
                                                                            // Remainder fits this order.
                                                                            if ((finalDeliveryData.get(d).getQuantity() > 0) && finalDeliveryData.get(d).getQuantity() >= tempDeliveredQty && tempDeliveredQty > 0) {
                                                                                gps = new GPSTracker(CustomerDeliveryActivity.this);
                                                                                if (gps.canGetLocation()) {
                                                                                    latitude = gps.getLatitude();
                                                                                    longitude = gps.getLongitude();
                                                                                } else {
                                                                                    gps.showSettingsAlert();
                                                                                }
                                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                                                dataSourceDeliveryboy.open();
                                                                                // Writes cumulative values.
                                                                                Boolean value = dataSourceDeliveryboy.UpdatetoDelivery("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), products.get(i).getProductname(), "" + (finalDeliveryData.get(d).getDelivered_litre() + tempDeliveredLtr), "" + (finalDeliveryData.get(d).getDelivered_quantity() + tempDeliveredQty), getTime(), "" + products.get(i).getProductid(), "" + finalDeliveryData.get(d).getOrder_id(), "" + latitude, "" + longitude, finalDeliveryData.get(d).getIstopup());
                                                                                if (value) {
                                                                                    Log.d("insert", "Database inserted");
                                                                                    succeed = "success";
                                                                                } else {
                                                                                    Log.d("failed", "Database failed");
                                                                                    succeed = "failed";
                                                                                }
                                                                                // Remainder becomes minus the product's delivered
                                                                                // quantity.
                                                                                tempDeliveredQty -= tempDeliveredQty + products.get(i).getDelivered_quantity();
                                                                                tempDeliveredLtr -= tempDeliveredLtr + products.get(i).getDelivered_litre();
                                                                            } else if ((finalDeliveryData.get(d).getQuantity() > 0) && finalDeliveryData.get(d).getQuantity() < tempDeliveredQty && tempDeliveredQty > 0) {
                                                                                gps = new GPSTracker(CustomerDeliveryActivity.this);
                                                                                if (gps.canGetLocation()) {
                                                                                    latitude = gps.getLatitude();
                                                                                    longitude = gps.getLongitude();
                                                                                } else {
                                                                                    gps.showSettingsAlert();
                                                                                }
                                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                                                dataSourceDeliveryboy.open();
                                                                                // Writes full order amounts plus delivered amounts.
                                                                                Boolean value = dataSourceDeliveryboy.UpdatetoDelivery("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), products.get(i).getProductname(), "" + (finalDeliveryData.get(d).getLiter() + finalDeliveryData.get(d).getDelivered_litre()), "" + (finalDeliveryData.get(d).getQuantity() + finalDeliveryData.get(d).getDelivered_quantity()), getTime(), "" + products.get(i).getProductid(), "" + finalDeliveryData.get(d).getOrder_id(), "" + latitude, "" + longitude, finalDeliveryData.get(d).getIstopup());

                                                                                if (value) {
                                                                                    Log.d("insert", "Database inserted");
                                                                                    succeed = "success";
                                                                                } else {
                                                                                    Log.d("failed", "Database failed");
                                                                                    succeed = "failed";
                                                                                }
                                                                                // Order quantity comes off the remainder.
                                                                                tempDeliveredQty -= finalDeliveryData.get(d).getQuantity();
                                                                                tempDeliveredLtr -= finalDeliveryData.get(d).getLiter();
                                                                            }
                                                                        }
                                                                    }
                                                                } catch (Exception ex) {
                                                                    ex.printStackTrace();
                                                                }
                                                            }
                                                            // Success clears temprory and shows the toast.
                                                            if ("success".equals(succeed)) {
                                                                temprory.clear();
                                                                Toast toast = Toast.makeText(CustomerDeliveryActivity.this, "Successful", Toast.LENGTH_SHORT);
                                                                LinearLayout group = (LinearLayout) toast.getView();
                                                                TextView messageTextView = (TextView) group.getChildAt(0);
                                                                messageTextView.setTextSize(30);
                                                                toast.show();
                                                            }
                                                            // Clears selections and advances counter.
                                                            products.clear();
                                                            counter++;
                                                        }
                                                    }));
                                                    dialog.show();
                                                }

                                            }
                                        } else {
                                            // Nothing selected: equal counts advance counter
                                            // directly.
                                            if (temprory.size() == mi.size()) {
                                                temprory.clear();
                                                products.clear();
                                                counter++;
                                            } else {
                                                // Otherwise the user confirms skipping the flat.
                                                dialog = new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE).setTitleText("Are You Sure?").setContentText("You didn't selected any Product.\n Do you want to confirm?").setConfirmText("Confirm").setCancelText("Cancel").showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {
                                                        sDialog.cancel();
                                                        sDialog.dismiss();
                                                    }
                                                });
                                                // Confirm clears both lists and advances counter;
                                                // nothing is written.
                                                dialog.setConfirmClickListener((new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {
                                                        sDialog.cancel();
                                                        sDialog.dismiss();

                                                        temprory.clear();
                                                        products.clear();
                                                        counter++;


                                                    }
                                                }));
                                                dialog.show();
                                            }

                                        }


                                    } else {
                                        // Main stepping path: commit or skip this flat, then show
                                        // the next one.
                                        if (products != null && products.size() != 0) {


                                            // Commits when products plus temprory equals the rows;
                                            // a larger total does nothing. Example: 2 rows, 1
                                            // product, 1 in temprory commits.
                                            int pass1 = products.size() + temprory.size();
                                            if (pass1 >= mi.size()) {
                                                if (pass1 == mi.size()) {

                                                    // Each selected product is written against the flat
                                                    // at counter.
                                                    for (int i = 0; i < products.size(); i++) {
                                                        {
                                                            try {
                                                                Boolean success = false;


                                                                // An exception while fetching orders lands in the
                                                                // outer catch, which disables next.
                                                                dataSourceDeliveryboy.open();
                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                                dataSourceDeliveryboy.open();
                                                                data = new ArrayList<String>();
                                                                finalDeliveryData = new ArrayList<DeliveryBoydto>();
                                                                finalDeliveryData.clear();
                                                                // Open orders for this product at ci.get(counter).
                                                                finalDeliveryData = dataSourceDeliveryboy.selectDeliveryUpdateData("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), "" + (products.get(i).getProductid()));


                                                                try {
                                                                    // Orders are filled in query order until the
                                                                    // remainder runs out.
                                                                    if (!finalDeliveryData.isEmpty() && finalDeliveryData != null && finalDeliveryData.size() != 0) {

                                                                        // Working copies of the product's temp values.
                                                                        double tempDeliveredQty = products.get(i).getTempDeliveredQty();
                                                                        float tempDeliveredLtr = products.get(i).getTempDeliveredLtr();

                                                                        for (int d = 0; d < finalDeliveryData.size(); d++) {
                                                                            if (tempDeliveredQty <= 0.0) {
                                                                                break;
                                                                            }
                                                                            // The remainder fits this order and is added on top.
                                                                            if ((finalDeliveryData.get(d).getQuantity() > 0) && finalDeliveryData.get(d).getQuantity() >= tempDeliveredQty && tempDeliveredQty > 0) {
                                                                                // Without a location, showSettingsAlert is called
                                                                                // and earlier coordinates are written.
                                                                                gps = new GPSTracker(CustomerDeliveryActivity.this);
                                                                                if (gps.canGetLocation()) {
                                                                                    latitude = gps.getLatitude();
                                                                                    longitude = gps.getLongitude();
                                                                                } else {
                                                                                    gps.showSettingsAlert();
                                                                                }
                                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                                                dataSourceDeliveryboy.open();
                                                                                // Cumulative litres and quantity for this order.
                                                                                Boolean value = dataSourceDeliveryboy.UpdatetoDelivery("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), products.get(i).getProductname(), "" + (finalDeliveryData.get(d).getDelivered_litre() + tempDeliveredLtr), "" + (finalDeliveryData.get(d).getDelivered_quantity() + tempDeliveredQty), getTime(), "" + products.get(i).getProductid(), "" + finalDeliveryData.get(d).getOrder_id(), "" + latitude, "" + longitude, finalDeliveryData.get(d).getIstopup());
                                                                                if (value) {
                                                                                    Log.d("insert", "Database inserted");
                                                                                    succeed = "success";
                                                                                } else {
                                                                                    Log.d("failed", "Database failed");
                                                                                    succeed = "failed";
                                                                                }
                                                                                // The remainder becomes minus the product's
                                                                                // delivered quantity.
                                                                                tempDeliveredQty -= tempDeliveredQty + products.get(i).getDelivered_quantity();
                                                                                tempDeliveredLtr -= tempDeliveredLtr + products.get(i).getDelivered_litre();
                                                                            } else if ((finalDeliveryData.get(d).getQuantity() > 0) && finalDeliveryData.get(d).getQuantity() < tempDeliveredQty && tempDeliveredQty > 0) {
                                                                                gps = new GPSTracker(CustomerDeliveryActivity.this);
                                                                                if (gps.canGetLocation()) {
                                                                                    latitude = gps.getLatitude();
                                                                                    longitude = gps.getLongitude();
                                                                                } else {
                                                                                    gps.showSettingsAlert();
                                                                                }
                                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                                                dataSourceDeliveryboy.open();
                                                                                // Writes full order amounts added to delivered
                                                                                // amounts.
                                                                                Boolean value = dataSourceDeliveryboy.UpdatetoDelivery("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), products.get(i).getProductname(), "" + (finalDeliveryData.get(d).getLiter() + finalDeliveryData.get(d).getDelivered_litre()), "" + (finalDeliveryData.get(d).getQuantity() + finalDeliveryData.get(d).getDelivered_quantity()), getTime(), "" + products.get(i).getProductid(), "" + finalDeliveryData.get(d).getOrder_id(), "" + latitude, "" + longitude, finalDeliveryData.get(d).getIstopup());

                                                                                if (value) {
                                                                                    Log.d("insert", "Database inserted");
                                                                                    succeed = "success";
                                                                                } else {
                                                                                    Log.d("failed", "Database failed");
                                                                                    succeed = "failed";
                                                                                }
                                                                                // Example: remainder 7, order quantity 3 with 1
                                                                                // delivered. This writes 4 and leaves 4.
                                                                                tempDeliveredQty -= finalDeliveryData.get(d).getQuantity();
                                                                                tempDeliveredLtr -= finalDeliveryData.get(d).getLiter();
                                                                            }
                                                                        }
                                                                    }
                                                                } catch (Exception ex) {
                                                                    ex.printStackTrace();
                                                                }
                                                            } catch (Exception ex) {
                                                                // A failure outside the inner try disables next,
                                                                // while the loop continues with the next product.
                                                                btnext.setEnabled(false);
                                                            }
                                                        }
                                                    }
                                                    // Toast only when the last write succeeded; unlike
                                                    // the last-flat path, no snackbar otherwise.
                                                    if ("success".equals(succeed)) {
                                                        Toast toast = Toast.makeText(CustomerDeliveryActivity.this, "Successful", Toast.LENGTH_SHORT);
                                                        LinearLayout group = (LinearLayout) toast.getView();
                                                        TextView messageTextView = (TextView) group.getChildAt(0);
                                                        messageTextView.setTextSize(30);
                                                        toast.show();
                                                    }
                                                    // Both lists are cleared whatever the outcome, so
                                                    // the next flat starts with no selections.
                                                    temprory.clear();
                                                    products.clear();
                                                    // This branch runs only when counter < ci.size() -
                                                    // 1, so the increment lands on a valid index; with 5
                                                    // flats, counter 2 becomes 3.
                                                    if (ci.size() > counter) {
                                                        counter++;
                                                    }
                                                    try {
                                                        // Previous becomes visible because the user is no
                                                        // longer on the first flat.
                                                        btnprevious.setVisibility(View.VISIBLE);
                                                        // Shows the new flat's value.
                                                        tvcustomerName.setText("" + ci.get(counter).getFlat());
                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                        dataSourceDeliveryboy.open();
                                                        data = new ArrayList<String>();
                                                        mi = new ArrayList<DeliveryBoydto>();

                                                        // Loads the new flat's order rows.
                                                        mi = dataSourceDeliveryboy.selectDeliveryFinal("" + societyId, "" + blockId, "" + ci.get(counter).getFlat());

                                                        try {
                                                            // An empty list hides the view and shows the empty
                                                            // message.
                                                            if (mi.isEmpty()) {
                                                                lvMySubscription.setVisibility(View.GONE);
                                                                emptyview.setVisibility(View.VISIBLE);
                                                            } else {


                                                                if (mi != null) {
                                                                    emptyview.setVisibility(View.GONE);
                                                                    lvMySubscription.setVisibility(View.VISIBLE);
                                                                    // New adapter for the new flat; only the
                                                                    // partial-delivery callback is acted on.
                                                                    mAdapter = new CustomerDeliveryAdapter(CustomerDeliveryActivity.this, mi, Societyname, Block, "" + ci.get(counter).getFlat(), new CustomerDeliveryAdapter.Listener() {
                                                                        @Override
                                                                        public void onlayoutClick(DeliveryBoydto instance) {

                                                                        }

                                                                        @Override
                                                                        public void onDelete(DeliveryBoydto instance) {

                                                                        }

                                                                        @Override
                                                                        public void onPartialDelivery(DeliveryBoydto deliveryBoydto) {
                                                                            addPartialQuantity(deliveryBoydto);
                                                                        }

                                                                    }, CustomerDeliveryActivity.this
                                                                    );
                                                                    lvMySubscription.setAdapter(mAdapter);
                                                                }
                                                                mAdapter.notifyDataSetChanged();
                                                                // Arrow only for four or more rows.
                                                                if (mi.size() >= 4) {
                                                                    imgarrow.setVisibility(View.VISIBLE);
                                                                } else {
                                                                    imgarrow.setVisibility(View.GONE);
                                                                }
                                                            }

                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }

                                                        // Bell image chosen from the new flat's bell value.
                                                        if (ci.get(counter).getBell().equals("BELL")) {
                                                            tvbell.setVisibility(View.VISIBLE);
                                                            tvbell.setImageResource(R.drawable.bell);

                                                        } else {
                                                            tvbell.setVisibility(View.VISIBLE);
                                                            tvbell.setImageResource(R.drawable.bellcross);
                                                        }

                                                        // VIP badge for the new flat, null-safe.
                                                        if (ci.get(counter).getVip() != null && ci.get(counter).getVip() == 1) {
                                                            btVip.setVisibility(View.VISIBLE);
                                                        } else {
                                                            btVip.setVisibility(View.GONE);
                                                        }
                                                        if (counter > ci.size()) {
                                                            counter = 0;
                                                            if (counter > 0 && counter < ci.size()) {
                                                                btnext.setEnabled(true);
                                                                btnprevious.setEnabled(true);
                                                            } else {
                                                                btnext.setEnabled(false);
                                                                btnprevious.setEnabled(false);
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        btnext.setEnabled(true);
                                                        btnprevious.setEnabled(true);
                                                    }
                                                }
                                            } else {
                                                // Missing count, at least 1 because the total is
                                                // below the rows.
                                                int k = mi.size() - products.size();
                                                if (k == 1) {
                                                    // Singular prompt; cancel keeps the selections.
                                                    dialog = new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE).setTitleText("Are You Sure?").setContentText("You have not selected " + k + " product.\n Do you still want to confirm?").setConfirmText("Confirm").setCancelText("Cancel").showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sDialog) {
                                                            sDialog.cancel();
                                                            sDialog.dismiss();
                                                        }
                                                    });
                                                    // Confirm writes the products, advances counter and
                                                    // shows the next flat.
                                                    dialog.setConfirmClickListener((new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sDialog) {
                                                            sDialog.cancel();
                                                            sDialog.dismiss();
                                                            btnprevious.setVisibility(View.VISIBLE);


                                                            // Each product is written against the current flat.
                                                            for (int i = 0; i < products.size(); i++) {
                                                                {
                                                                    try {

                                                                        dataSourceDeliveryboy.open();
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                                        dataSourceDeliveryboy.open();
                                                                        data = new ArrayList<String>();
                                                                        finalDeliveryData = new ArrayList<DeliveryBoydto>();
                                                                        finalDeliveryData.clear();
                                                                        // Open orders for the product at ci.get(counter).
                                                                        finalDeliveryData = dataSourceDeliveryboy.selectDeliveryUpdateData("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), "" + (products.get(i).getProductid()));


                                                                        try {
                                                                            if (!finalDeliveryData.isEmpty() && finalDeliveryData != null && finalDeliveryData.size() != 0) {

                                                                                // Remainder from the item's temp values.
                                                                                double tempDeliveredQty = products.get(i).getTempDeliveredQty();
                                                                                float tempDeliveredLtr = products.get(i).getTempDeliveredLtr();

                                                                                for (int d = 0; d < finalDeliveryData.size(); d++) {
                                                                                    if (tempDeliveredQty <= 0.0) {
                                                                                        break;
                                                                                    }
                                                                                    // Remainder fits this order.
                                                                                    if ((finalDeliveryData.get(d).getQuantity() > 0) && finalDeliveryData.get(d).getQuantity() >= tempDeliveredQty && tempDeliveredQty > 0) {
                                                                                        gps = new GPSTracker(CustomerDeliveryActivity.this);
                                                                                        if (gps.canGetLocation()) {
                                                                                            latitude = gps.getLatitude();
                                                                                            longitude = gps.getLongitude();
                                                                                        } else {
                                                                                            gps.showSettingsAlert();
                                                                                        }
                                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                                                        dataSourceDeliveryboy.open();
                                                                                        // Writes cumulative values.
                                                                                        Boolean value = dataSourceDeliveryboy.UpdatetoDelivery("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), products.get(i).getProductname(), "" + (finalDeliveryData.get(d).getDelivered_litre() + tempDeliveredLtr), "" + (finalDeliveryData.get(d).getDelivered_quantity() + tempDeliveredQty), getTime(), "" + products.get(i).getProductid(), "" + finalDeliveryData.get(d).getOrder_id(), "" + latitude, "" + longitude, finalDeliveryData.get(d).getIstopup());
                                                                                        if (value) {
                                                                                            Log.d("insert", "Database inserted");
                                                                                            succeed = "success";
                                                                                        } else {
                                                                                            Log.d("failed", "Database failed");
                                                                                            succeed = "failed";
                                                                                        }
                                                                                        // Remainder set to minus the product's delivered
                                                                                        // quantity.
                                                                                        tempDeliveredQty -= tempDeliveredQty + products.get(i).getDelivered_quantity();
                                                                                        tempDeliveredLtr -= tempDeliveredLtr + products.get(i).getDelivered_litre();
                                                                                    } else if ((finalDeliveryData.get(d).getQuantity() > 0) && finalDeliveryData.get(d).getQuantity() < tempDeliveredQty && tempDeliveredQty > 0) {
                                                                                        gps = new GPSTracker(CustomerDeliveryActivity.this);
                                                                                        if (gps.canGetLocation()) {
                                                                                            latitude = gps.getLatitude();
                                                                                            longitude = gps.getLongitude();
                                                                                        } else {
                                                                                            gps.showSettingsAlert();
                                                                                        }
                                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                                                        dataSourceDeliveryboy.open();
                                                                                        // Writes full order amounts plus delivered amounts.
                                                                                        Boolean value = dataSourceDeliveryboy.UpdatetoDelivery("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), products.get(i).getProductname(), "" + (finalDeliveryData.get(d).getLiter() + finalDeliveryData.get(d).getDelivered_litre()), "" + (finalDeliveryData.get(d).getQuantity() + finalDeliveryData.get(d).getDelivered_quantity()), getTime(), "" + products.get(i).getProductid(), "" + finalDeliveryData.get(d).getOrder_id(), "" + latitude, "" + longitude, finalDeliveryData.get(d).getIstopup());

                                                                                        if (value) {
                                                                                            Log.d("insert", "Database inserted");
                                                                                            succeed = "success";
                                                                                        } else {
                                                                                            Log.d("failed", "Database failed");
                                                                                            succeed = "failed";
                                                                                        }
                                                                                        // Only the order's open quantity is taken off the
                                                                                        // remainder.
                                                                                        tempDeliveredQty -= finalDeliveryData.get(d).getQuantity();
                                                                                        tempDeliveredLtr -= finalDeliveryData.get(d).getLiter();
                                                                                    }
                                                                                }
                                                                            }
                                                                        } catch (Exception ex) {
                                                                            ex.printStackTrace();
                                                                        }
                                                                    } catch (Exception ex) {
                                                                        // A failure outside the inner try disables next.
                                                                        btnext.setEnabled(false);
                                                                    }
                                                                }
                                                            }
                                                            // Success clears temprory and shows the toast.
                                                            if ("success".equals(succeed)) {
                                                                temprory.clear();
                                                                Toast toast = Toast.makeText(CustomerDeliveryActivity.this, "Successful", Toast.LENGTH_SHORT);
                                                                LinearLayout group = (LinearLayout) toast.getView();
                                                                TextView messageTextView = (TextView) group.getChildAt(0);
                                                                messageTextView.setTextSize(30);
                                                                toast.show();
                                                            }
                                                            products.clear();
                                                            // Guarded increment to the next flat.
                                                            if (ci.size() > counter) {
                                                                counter++;
                                                            }
                                                            try {
                                                                // Shows the next flat and reloads its rows, bell and
                                                                // VIP state below.
                                                                tvcustomerName.setText("" + ci.get(counter).getFlat());
                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                                dataSourceDeliveryboy.open();
                                                                data = new ArrayList<String>();
                                                                mi = new ArrayList<DeliveryBoydto>();

                                                                // Loads the next flat's order rows.
                                                                mi = dataSourceDeliveryboy.selectDeliveryFinal("" + societyId, "" + blockId, "" + ci.get(counter).getFlat());

                                                                try {
                                                                    if (mi.isEmpty()) {
                                                                        lvMySubscription.setVisibility(View.GONE);
                                                                        emptyview.setVisibility(View.VISIBLE);
                                                                    } else {


                                                                        if (mi != null) {
                                                                            emptyview.setVisibility(View.GONE);
                                                                            lvMySubscription.setVisibility(View.VISIBLE);
                                                                            // Adapter for the next flat; partial-delivery taps
                                                                            // go to addPartialQuantity.
                                                                            mAdapter = new CustomerDeliveryAdapter(CustomerDeliveryActivity.this, mi, Societyname, Block, "" + ci.get(counter).getFlat(), new CustomerDeliveryAdapter.Listener() {
                                                                                @Override
                                                                                public void onlayoutClick(DeliveryBoydto instance) {

                                                                                }

                                                                                @Override
                                                                                public void onDelete(DeliveryBoydto instance) {

                                                                                }

                                                                                @Override
                                                                                public void onPartialDelivery(DeliveryBoydto deliveryBoydto) {
                                                                                    addPartialQuantity(deliveryBoydto);
                                                                                }

                                                                            }, CustomerDeliveryActivity.this
                                                                            );
                                                                            lvMySubscription.setAdapter(mAdapter);
                                                                        }
                                                                        mAdapter.notifyDataSetChanged();
                                                                        if (mi.size() >= 4) {
                                                                            imgarrow.setVisibility(View.VISIBLE);
                                                                        } else {
                                                                            imgarrow.setVisibility(View.GONE);
                                                                        }
                                                                    }

                                                                } catch (Exception ex) {
                                                                    ex.printStackTrace();
                                                                }

                                                                // Bell image for the next flat.
                                                                if (ci.get(counter).getBell().equals("BELL")) {
                                                                    tvbell.setVisibility(View.VISIBLE);
                                                                    tvbell.setImageResource(R.drawable.bell);

                                                                } else {
                                                                    tvbell.setVisibility(View.VISIBLE);
                                                                    tvbell.setImageResource(R.drawable.bellcross);
                                                                }

                                                                // VIP badge for the next flat.
                                                                if (ci.get(counter).getVip() != null && ci.get(counter).getVip() == 1) {
                                                                    btVip.setVisibility(View.VISIBLE);
                                                                } else {
                                                                    btVip.setVisibility(View.GONE);
                                                                }
                                                                if (counter > ci.size()) {
                                                                    counter = 0;
                                                                    if (counter > 0 && counter < ci.size()) {
                                                                        btnext.setEnabled(true);
                                                                        btnprevious.setEnabled(true);
                                                                    } else {
                                                                        btnext.setEnabled(false);
                                                                        btnprevious.setEnabled(false);
                                                                    }
                                                                }
                                                            } catch (Exception e) {
                                                                btnext.setEnabled(true);
                                                                btnprevious.setEnabled(true);
                                                            }
                                                        }
                                                    }));
                                                    dialog.show();

                                                } else {
                                                    // Plural prompt; the confirm path matches the
                                                    // singular one.
                                                    dialog = new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE).setTitleText("Are You Sure?").setContentText("You have not selected " + k + " products.\n Do you still want to confirm?").setConfirmText("Confirm").setCancelText("Cancel").showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sDialog) {
                                                            sDialog.cancel();
                                                            sDialog.dismiss();
                                                        }
                                                    });
                                                    // Confirm writes, advances and shows the next flat.
                                                    dialog.setConfirmClickListener((new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sDialog) {
                                                            sDialog.cancel();
                                                            sDialog.dismiss();
                                                            btnprevious.setVisibility(View.VISIBLE);


                                                            // Each product is written against the current flat.
                                                            for (int i = 0; i < products.size(); i++) {
                                                                {
                                                                    try {

                                                                        dataSourceDeliveryboy.open();
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                                        dataSourceDeliveryboy.open();
                                                                        data = new ArrayList<String>();
                                                                        finalDeliveryData = new ArrayList<DeliveryBoydto>();
                                                                        finalDeliveryData.clear();
                                                                        // Open orders for the product.
                                                                        finalDeliveryData = dataSourceDeliveryboy.selectDeliveryUpdateData("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), "" + (products.get(i).getProductid()));


                                                                        try {
                                                                            if (!finalDeliveryData.isEmpty() && finalDeliveryData != null && finalDeliveryData.size() != 0) {

                                                                                // Remainder for this product.
                                                                                double tempDeliveredQty = products.get(i).getTempDeliveredQty();
                                                                                float tempDeliveredLtr = products.get(i).getTempDeliveredLtr();

                                                                                for (int d = 0; d < finalDeliveryData.size(); d++) {
                                                                                    if (tempDeliveredQty <= 0.0) {
                                                                                        break;
                                                                                    }
                                                                                    // Remainder fits this order.
                                                                                    if ((finalDeliveryData.get(d).getQuantity() > 0) && finalDeliveryData.get(d).getQuantity() >= tempDeliveredQty && tempDeliveredQty > 0) {
                                                                                        gps = new GPSTracker(CustomerDeliveryActivity.this);
                                                                                        if (gps.canGetLocation()) {
                                                                                            latitude = gps.getLatitude();
                                                                                            longitude = gps.getLongitude();
                                                                                        } else {
                                                                                            gps.showSettingsAlert();
                                                                                        }
                                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                                                        dataSourceDeliveryboy.open();
                                                                                        // Writes cumulative values.
                                                                                        Boolean value = dataSourceDeliveryboy.UpdatetoDelivery("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), products.get(i).getProductname(), "" + (finalDeliveryData.get(d).getDelivered_litre() + tempDeliveredLtr), "" + (finalDeliveryData.get(d).getDelivered_quantity() + tempDeliveredQty), getTime(), "" + products.get(i).getProductid(), "" + finalDeliveryData.get(d).getOrder_id(), "" + latitude, "" + longitude, finalDeliveryData.get(d).getIstopup());
                                                                                        if (value) {
                                                                                            Log.d("insert", "Database inserted");
                                                                                            succeed = "success";
                                                                                        } else {
                                                                                            Log.d("failed", "Database failed");
                                                                                            succeed = "failed";
                                                                                        }
                                                                                        // Remainder set to minus the product's delivered
                                                                                        // quantity.
                                                                                        tempDeliveredQty -= tempDeliveredQty + products.get(i).getDelivered_quantity();
                                                                                        tempDeliveredLtr -= tempDeliveredLtr + products.get(i).getDelivered_litre();
                                                                                    } else if ((finalDeliveryData.get(d).getQuantity() > 0) && finalDeliveryData.get(d).getQuantity() < tempDeliveredQty && tempDeliveredQty > 0) {
                                                                                        gps = new GPSTracker(CustomerDeliveryActivity.this);
                                                                                        if (gps.canGetLocation()) {
                                                                                            latitude = gps.getLatitude();
                                                                                            longitude = gps.getLongitude();
                                                                                        } else {
                                                                                            gps.showSettingsAlert();
                                                                                        }
                                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                                                        dataSourceDeliveryboy.open();
                                                                                        // Full order amounts plus delivered amounts.
                                                                                        Boolean value = dataSourceDeliveryboy.UpdatetoDelivery("" + societyId, "" + blockId, "" + ci.get(counter).getFlat(), products.get(i).getProductname(), "" + (finalDeliveryData.get(d).getLiter() + finalDeliveryData.get(d).getDelivered_litre()), "" + (finalDeliveryData.get(d).getQuantity() + finalDeliveryData.get(d).getDelivered_quantity()), getTime(), "" + products.get(i).getProductid(), "" + finalDeliveryData.get(d).getOrder_id(), "" + latitude, "" + longitude, finalDeliveryData.get(d).getIstopup());

                                                                                        if (value) {
                                                                                            Log.d("insert", "Database inserted");
                                                                                            succeed = "success";
                                                                                        } else {
                                                                                            Log.d("failed", "Database failed");
                                                                                            succeed = "failed";
                                                                                        }
                                                                                        // Order quantity comes off the remainder.
                                                                                        tempDeliveredQty -= finalDeliveryData.get(d).getQuantity();
                                                                                        tempDeliveredLtr -= finalDeliveryData.get(d).getLiter();
                                                                                    }
                                                                                }
                                                                            }
                                                                        } catch (Exception ex) {
                                                                            ex.printStackTrace();
                                                                        }
                                                                    } catch (Exception ex) {
                                                                        // A failure outside the inner try disables next.
                                                                        btnext.setEnabled(false);
                                                                    }
                                                                }
                                                            }
                                                            // Success clears temprory and shows the toast.
                                                            if ("success".equals(succeed)) {
                                                                temprory.clear();
                                                                Toast toast = Toast.makeText(CustomerDeliveryActivity.this, "Successful", Toast.LENGTH_SHORT);
                                                                LinearLayout group = (LinearLayout) toast.getView();
                                                                TextView messageTextView = (TextView) group.getChildAt(0);
                                                                messageTextView.setTextSize(30);
                                                                toast.show();
                                                            }
                                                            products.clear();
                                                            // Guarded increment.
                                                            if (ci.size() > counter) {
                                                                counter++;
                                                            }
                                                            try {
                                                                // Shows the next flat.
                                                                tvcustomerName.setText("" + ci.get(counter).getFlat());
                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                                dataSourceDeliveryboy.open();
                                                                data = new ArrayList<String>();
                                                                mi = new ArrayList<DeliveryBoydto>();

                                                                // Loads the next flat's rows.
                                                                mi = dataSourceDeliveryboy.selectDeliveryFinal("" + societyId, "" + blockId, "" + ci.get(counter).getFlat());

                                                                try {
                                                                    if (mi.isEmpty()) {
                                                                        lvMySubscription.setVisibility(View.GONE);
                                                                        emptyview.setVisibility(View.VISIBLE);
                                                                    } else {


                                                                        if (mi != null) {
                                                                            emptyview.setVisibility(View.GONE);
                                                                            lvMySubscription.setVisibility(View.VISIBLE);
                                                                            // Adapter rebuilt for the next flat.
                                                                            mAdapter = new CustomerDeliveryAdapter(CustomerDeliveryActivity.this, mi, Societyname, Block, "" + ci.get(counter).getFlat(), new CustomerDeliveryAdapter.Listener() {
                                                                                @Override
                                                                                public void onlayoutClick(DeliveryBoydto instance) {

                                                                                }

                                                                                @Override
                                                                                public void onDelete(DeliveryBoydto instance) {

                                                                                }

                                                                                @Override
                                                                                public void onPartialDelivery(DeliveryBoydto deliveryBoydto) {
                                                                                    addPartialQuantity(deliveryBoydto);
                                                                                }

                                                                            }, CustomerDeliveryActivity.this
                                                                            );
                                                                            lvMySubscription.setAdapter(mAdapter);
                                                                        }
                                                                        mAdapter.notifyDataSetChanged();
                                                                        if (mi.size() >= 4) {
                                                                            imgarrow.setVisibility(View.VISIBLE);
                                                                        } else {
                                                                            imgarrow.setVisibility(View.GONE);
                                                                        }
                                                                    }

                                                                } catch (Exception ex) {
                                                                    ex.printStackTrace();
                                                                }

                                                                // Bell image for the new flat.
                                                                if (ci.get(counter).getBell().equals("BELL")) {
                                                                    tvbell.setVisibility(View.VISIBLE);
                                                                    tvbell.setImageResource(R.drawable.bell);

                                                                } else {
                                                                    tvbell.setVisibility(View.VISIBLE);
                                                                    tvbell.setImageResource(R.drawable.bellcross);
                                                                }

                                                                // VIP badge for the new flat.
                                                                if (ci.get(counter).getVip() != null && ci.get(counter).getVip() == 1) {
                                                                    btVip.setVisibility(View.VISIBLE);
                                                                } else {
                                                                    btVip.setVisibility(View.GONE);
                                                                }
                                                                if (counter > ci.size()) {
                                                                    counter = 0;
                                                                    if (counter > 0 && counter < ci.size()) {
                                                                        btnext.setEnabled(true);
                                                                        btnprevious.setEnabled(true);
                                                                    } else {
                                                                        btnext.setEnabled(false);
                                                                        btnprevious.setEnabled(false);
                                                                    }
                                                                }
                                                            } catch (Exception e) {
                                                                btnext.setEnabled(true);
                                                                btnprevious.setEnabled(true);
                                                            }
                                                        }
                                                    }));
                                                    dialog.show();
                                                }

                                            }
                                        } else {
                                            // Nothing selected and temprory equals the rows: move
                                            // on without a prompt.
                                            if (temprory.size() == mi.size()) {
                                                if (ci.size() > counter) {
                                                    counter++;
                                                }
                                                // Shows the next flat, its rows, bell and VIP state.
                                                try {
                                                    btnprevious.setVisibility(View.VISIBLE);
                                                    tvcustomerName.setText("" + ci.get(counter).getFlat());
                                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                    dataSourceDeliveryboy.open();
                                                    data = new ArrayList<String>();
                                                    mi = new ArrayList<DeliveryBoydto>();

                                                    // Loads the next flat's rows.
                                                    mi = dataSourceDeliveryboy.selectDeliveryFinal("" + societyId, "" + blockId, "" + ci.get(counter).getFlat());

                                                    try {
                                                        if (mi.isEmpty()) {
                                                            lvMySubscription.setVisibility(View.GONE);
                                                            emptyview.setVisibility(View.VISIBLE);
                                                        } else {


                                                            if (mi != null) {
                                                                emptyview.setVisibility(View.GONE);
                                                                lvMySubscription.setVisibility(View.VISIBLE);
                                                                // Adapter for the next flat.
                                                                mAdapter = new CustomerDeliveryAdapter(CustomerDeliveryActivity.this, mi, Societyname, Block, "" + ci.get(counter).getFlat(), new CustomerDeliveryAdapter.Listener() {
                                                                    @Override
                                                                    public void onlayoutClick(DeliveryBoydto instance) {

                                                                    }

                                                                    @Override
                                                                    public void onDelete(DeliveryBoydto instance) {

                                                                    }

                                                                    @Override
                                                                    public void onPartialDelivery(DeliveryBoydto deliveryBoydto) {
                                                                        addPartialQuantity(deliveryBoydto);
                                                                    }

                                                                }, CustomerDeliveryActivity.this
                                                                );
                                                                lvMySubscription.setAdapter(mAdapter);
                                                            }
                                                            mAdapter.notifyDataSetChanged();
                                                            if (mi.size() >= 4) {
                                                                imgarrow.setVisibility(View.VISIBLE);
                                                            } else {
                                                                imgarrow.setVisibility(View.GONE);
                                                            }
                                                        }

                                                    } catch (Exception ex) {
                                                        ex.printStackTrace();
                                                    }

                                                    // Bell image for the new flat.
                                                    if (ci.get(counter).getBell().equals("BELL")) {
                                                        tvbell.setVisibility(View.VISIBLE);
                                                        tvbell.setImageResource(R.drawable.bell);

                                                    } else {
                                                        tvbell.setVisibility(View.VISIBLE);
                                                        tvbell.setImageResource(R.drawable.bellcross);
                                                    }

                                                    // VIP badge for the new flat.
                                                    if (ci.get(counter).getVip() != null && ci.get(counter).getVip() == 1) {
                                                        btVip.setVisibility(View.VISIBLE);
                                                    } else {
                                                        btVip.setVisibility(View.GONE);
                                                    }
                                                    if (counter > ci.size()) {
                                                        counter = 0;
                                                        if (counter > 0 && counter < ci.size()) {
                                                            btnext.setEnabled(true);
                                                            btnprevious.setEnabled(true);
                                                        } else {
                                                            btnext.setEnabled(false);
                                                            btnprevious.setEnabled(false);
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    btnext.setEnabled(true);
                                                    btnprevious.setEnabled(true);
                                                }
                                                // temprory is cleared after moving on.
                                                temprory.clear();
                                            } else {
                                                // Otherwise the user confirms skipping the flat.
                                                dialog = new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE).setTitleText("Are You Sure?").setContentText("You didn't selected any Product.\n Do you want to confirm?").setConfirmText("Confirm").setCancelText("Cancel").showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {
                                                        sDialog.cancel();
                                                        sDialog.dismiss();
                                                    }
                                                });
                                                // Confirm moves to the next flat without writing
                                                // anything.
                                                dialog.setConfirmClickListener((new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {
                                                        sDialog.cancel();
                                                        sDialog.dismiss();

                                                        btnprevious.setVisibility(View.VISIBLE);
                                                        // Guarded increment to the next flat.
                                                        if (ci.size() > counter) {
                                                            counter++;
                                                        }
                                                        try {
                                                            // Shows the next flat.
                                                            tvcustomerName.setText("" + ci.get(counter).getFlat());
                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                            dataSourceDeliveryboy.open();
                                                            data = new ArrayList<String>();
                                                            mi = new ArrayList<DeliveryBoydto>();

                                                            // Loads the next flat's rows.
                                                            mi = dataSourceDeliveryboy.selectDeliveryFinal("" + societyId, "" + blockId, "" + ci.get(counter).getFlat());

                                                            try {
                                                                if (mi.isEmpty()) {
                                                                    lvMySubscription.setVisibility(View.GONE);
                                                                    emptyview.setVisibility(View.VISIBLE);
                                                                } else {


                                                                    if (mi != null) {
                                                                        emptyview.setVisibility(View.GONE);
                                                                        lvMySubscription.setVisibility(View.VISIBLE);
                                                                        // Adapter for the next flat.
                                                                        mAdapter = new CustomerDeliveryAdapter(CustomerDeliveryActivity.this, mi, Societyname, Block, "" + ci.get(counter).getFlat(), new CustomerDeliveryAdapter.Listener() {
                                                                            @Override
                                                                            public void onlayoutClick(DeliveryBoydto instance) {

                                                                            }

                                                                            @Override
                                                                            public void onDelete(DeliveryBoydto instance) {

                                                                            }

                                                                            @Override
                                                                            public void onPartialDelivery(DeliveryBoydto deliveryBoydto) {
                                                                                addPartialQuantity(deliveryBoydto);
                                                                            }

                                                                        }, CustomerDeliveryActivity.this
                                                                        );
                                                                        lvMySubscription.setAdapter(mAdapter);
                                                                    }
                                                                    mAdapter.notifyDataSetChanged();
                                                                    if (mi.size() >= 4) {
                                                                        imgarrow.setVisibility(View.VISIBLE);
                                                                    } else {
                                                                        imgarrow.setVisibility(View.GONE);
                                                                    }
                                                                }

                                                            } catch (Exception ex) {
                                                                ex.printStackTrace();
                                                            }

                                                            // Bell image for the new flat.
                                                            if (ci.get(counter).getBell().equals("BELL")) {
                                                                tvbell.setVisibility(View.VISIBLE);
                                                                tvbell.setImageResource(R.drawable.bell);

                                                            } else {
                                                                tvbell.setVisibility(View.VISIBLE);
                                                                tvbell.setImageResource(R.drawable.bellcross);
                                                            }

                                                            // VIP badge for the new flat.
                                                            if (ci.get(counter).getVip() != null && ci.get(counter).getVip() == 1) {
                                                                btVip.setVisibility(View.VISIBLE);
                                                            } else {
                                                                btVip.setVisibility(View.GONE);
                                                            }
                                                            if (counter > ci.size()) {
                                                                counter = 0;
                                                                if (counter > 0 && counter < ci.size()) {
                                                                    btnext.setEnabled(true);
                                                                    btnprevious.setEnabled(true);
                                                                } else {
                                                                    btnext.setEnabled(false);
                                                                    btnprevious.setEnabled(false);
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            btnext.setEnabled(true);
                                                            btnprevious.setEnabled(true);
                                                        }
                                                        // temprory is cleared after the move.
                                                        temprory.clear();


                                                    }
                                                }));
                                                dialog.show();
                                            }

                                        }
                                    }

                                }
                            }
                        });

                        // Steps back one flat without writing anything.
                        btnprevious.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clamped so the first flat cannot be passed: from counter 0 it
                                // becomes -1 and then 0, reloading flat 0.
                                counter--;
                                temprory.clear();
                                if (counter < 0) {
                                    counter = 0;
                                }
                                btnprevious.setEnabled(true);
                                btnext.setEnabled(true);
                                // Previous hides again on the first flat.
                                if (counter == 0) {
                                    btnprevious.setVisibility(View.INVISIBLE);
                                } else {
                                    btnprevious.setVisibility(View.VISIBLE);
                                }
                                // Shows the flat at the new counter.
                                tvcustomerName.setText("" + ci.get(counter).getFlat());
                                dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                dataSourceDeliveryboy.open();
                                data = new ArrayList<String>();
                                mi = new ArrayList<DeliveryBoydto>();

                                // Reloads that flat's order rows.
                                mi = dataSourceDeliveryboy.selectDeliveryFinal("" + societyId, "" + blockId, "" + ci.get(counter).getFlat());

                                try {
                                    if (mi.isEmpty()) {
                                        lvMySubscription.setVisibility(View.GONE);
                                        emptyview.setVisibility(View.VISIBLE);
                                    } else {


                                        if (mi != null) {
                                            emptyview.setVisibility(View.GONE);
                                            lvMySubscription.setVisibility(View.VISIBLE);
                                            // Adapter for the shown flat.
                                            mAdapter = new CustomerDeliveryAdapter(mActivity, mi, Societyname, Block, "" + ci.get(counter).getFlat(), new CustomerDeliveryAdapter.Listener() {
                                                @Override
                                                public void onlayoutClick(DeliveryBoydto instance) {

                                                }

                                                @Override
                                                public void onDelete(DeliveryBoydto instance) {

                                                }

                                                @Override
                                                public void onPartialDelivery(DeliveryBoydto deliveryBoydto) {
                                                    addPartialQuantity(deliveryBoydto);
                                                }

                                            }, CustomerDeliveryActivity.this
                                            );
                                            lvMySubscription.setAdapter(mAdapter);
                                        }
                                        mAdapter.notifyDataSetChanged();
                                        if (mi.size() >= 4) {
                                            imgarrow.setVisibility(View.VISIBLE);
                                        } else {
                                            imgarrow.setVisibility(View.GONE);
                                        }
                                    }

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                                // Bell image for the shown flat.
                                if (ci.get(counter).getBell().equals("BELL")) {
                                    tvbell.setVisibility(View.VISIBLE);
                                    tvbell.setImageResource(R.drawable.bell);

                                } else {
                                    tvbell.setVisibility(View.VISIBLE);
                                    tvbell.setImageResource(R.drawable.bellcross);
                                }

                                // VIP badge for the shown flat.
                                if (ci.get(counter).getVip() != null && ci.get(counter).getVip() == 1) {
                                    btVip.setVisibility(View.VISIBLE);
                                } else {
                                    btVip.setVisibility(View.GONE);
                                }
                                // Selections made before stepping back are dropped without being
                                // written.
                                products.clear();
                            }
                        });

                        // Arrow listener attached again on each loop pass.
                        imageViewarrow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                lvMySubscription.smoothScrollToPosition(mi.size());
                            }

                        });
                    }
                }

            }
        } catch (Exception ex) {
            // An exception during setup is printed, and listeners not yet attached stay
            // unattached.
            ex.printStackTrace();
        }
    }

    /**
     * No menu is inflated here; the call only defers to the superclass.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * The up arrow leaves for BlockDeliveredActivity with the society name and id, like back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(CustomerDeliveryActivity.this, BlockDeliveredActivity.class);
                intent.putExtra("Society", Societyname);
                intent.putExtra("societyId", societyId);
                startActivity(intent);
                CustomerDeliveryActivity.this.finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * On every resume: checks connectivity, refreshes the time zone and server date, and updates
     * delivered orders for mUser.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Offline with airplane mode off: showAlert only when isDataEnabled() is false; with
        // airplane mode on: showAlertAirplane.
        if (!CommonUtils.isInternetAvailable(this)) {
            if (!isAirplaneModeOn(this)) {
                if (!isDataEnabled()) {
                    showAlert(mActivity);
                }
            } else {
                showAlertAirplane(mActivity);
            }
        }

        automaticTimeZone();
        // Starts the server-date refresh; its fallback may call getDateCee as well.
        getServerDate(true);
        // getDateCee runs here on every resume, independent of the server-date request above.
        getDateCee();
        // Passes the app and the user read in onCreate.
        updateDeliveredOrderData(mApp, mUser);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void updateAdapterData() {


    }
}
