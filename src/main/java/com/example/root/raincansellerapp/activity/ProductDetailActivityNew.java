/*
 * Shows one product passed in the launching intent and lets the customer choose a delivery
 * frequency, start date, time slot, quantity, delivery address and optional coupon before
 * submitting a subscription request. onCreate binds the views, reads the customer and address
 * fields from the intent, and fills in the product and address display. onResume then requests
 * frequencies and time slots each time the screen comes to the front. Choosing a frequency chip
 * opens FrequencyAndDateDialog for ids 4 and 6, which reports back through getDateAndTimeSlot; any
 * other id opens a date picker whose choice triggers getTimeSlots. These callbacks write shared
 * fields such as frequencyId, timeslotId, mSelectedStartDate, couponid, blockid and flat, and
 * onConfirmSubscriptionButtonClick reads them to build the request.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.adroitandroid.chipcloud.ChipCloud;
import com.adroitandroid.chipcloud.ChipListener;
import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.Fragments.FrequencyAndDateDialog;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.AddressContentDTO;
import com.example.root.raincansellerapp.dto.Frequency;
import com.example.root.raincansellerapp.dto.OtherAddressContentDTO;
import com.example.root.raincansellerapp.dto.Product;
import com.example.root.raincansellerapp.dto.ReferalDto;
import com.example.root.raincansellerapp.dto.ServerDate;
import com.example.root.raincansellerapp.dto.SubscribeProductDTO;
import com.example.root.raincansellerapp.dto.TimeSlot;
import com.example.root.raincansellerapp.dto.TimeslotRequest;
import com.example.root.raincansellerapp.dto.TimeslotbydcDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.others.DateAndTimeSlotListener;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.CustomTypefaceSpan;
import com.example.root.raincansellerapp.views.TypefacedButton;
import com.example.root.raincansellerapp.views.TypefacedTextView;
import com.squareup.picasso.Picasso;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Implements DateAndTimeSlotListener so that FrequencyAndDateDialog, which is built with this
 * activity, can hand its choices back through getDateAndTimeSlot and ask for a refresh through
 * getNewData.
 */
public class ProductDetailActivityNew extends AppCompatActivity implements DateAndTimeSlotListener {

    private App app;
    private Activity activity;
    private ArrayList<TimeSlot> timeSlotsList;
    /**
     * year, month and dayOfMonth are copied from currentDate after getServerDate shifts it
     * forward. month is zero-based, as Calendar.MONTH returns it.
     */
    private int year;
    private int month;
    private int dayOfMonth;
    /**
     * The date the picker opens on, which is also passed to the frequency dialog. It is rebuilt
     * from the server date in getServerDate or from the response date in getTimeSlots, and stays
     * null until one of those responses arrives.
     */
    private GregorianCalendar currentDate;
    private Calendar dateToValidate;
    /**
     * The earliest date the single-date picker allows. It comes from the min date in the time-slot
     * response.
     */
    private GregorianCalendar minDate;

    private ListPopupWindow popupWindow;

    LinearLayout linearpromo;

    Button btpromoapply;
    EditText etpromocode;
    boolean cashbackDialog = false;
    TextView tvpromocodeerror;

    /**
     * Id of the chosen frequency chip. It is null until a chip is picked, and confirmation stops
     * at "Select frequency" while it is null. The values 4 and 6 select the dialog path and decide
     * whether the weekday or monthly list is sent.
     */
    private Integer frequencyId;
    /**
     * Slot id sent with the subscription. getTimeSlots sets it to the first returned slot, and
     * getDateAndTimeSlot sets it to the slot picked in the dialog. It is cleared when a new
     * frequency is chosen or when no slots exist for the date, and confirmation then asks for a
     * date.
     */
    private Integer timeslotId;

    /**
     * Start date as a yyyy-MM-dd string, which getTimeSlots and getDateAndTimeSlot parse with that
     * pattern. onResume passes it back to getTimeSlots so the chosen date's slot is refreshed.
     */
    private String mSelectedStartDate;
    /**
     * selected week days and monthly dates
     ***/
    ArrayList<Integer> mSelectedItems;
    /**
     * Both lists are the references handed in by getDateAndTimeSlot, and both stay null until that
     * callback runs. A null list passes the empty-selection checks in confirmation and is then
     * sent as null.
     */
    ArrayList<Integer> mSelectedStartDates;

    /**
     * properties from actvity for address confimration **
     */
    String custid, block, areaname, subarea, society, blockid, flat, addressid,mobile;
    /**
     * Comes from the intent and defaults to 0.0 when absent. Only its sign is used: a value of 0
     * or more picks the keep-a-positive-balance success message, and a negative value picks the
     * recharge message.
     */
    double balance;

    private UserDTO user;
    private Product product;
    SubscribeProductDTO subscribedProduct;
    private ReferalDto referal;
    private ArrayAdapter<CharSequence> typeAdapterFrequencySlot;
    private ArrayAdapter<CharSequence> typeAdapterTimeSlot;


    /**
     * Id taken from a successful promo-code response. It is null when no coupon is applied or
     * after the delete icon is tapped, and it is put on the subscription request only when it is
     * non-null.
     */
    private Integer couponid;
    /**
     * Confirmation goes ahead only when this is true. It is set by handleVisibilityOfAddress and
     * by every RESULT_OK from the address picker.
     */
    private boolean isAddressSelected = false;
    /**
     * Routes confirmation to the other-address request instead of the normal subscription request.
     */
    private boolean isSelectedAddressIsOther = false;
    /**
     * Frequency list from the server, in chip order, so a chip index is also an index into this
     * list.
     */
    private ArrayList<Frequency> frequencies;

    ImageView itemImage,delete;
    ImageView mIncrease;
    ImageView mDecrease;

    String selectedDateForCoupon;

    ImageView tvChangeAddress;
    /**
     * Always prints two decimals but no forced leading zero: 45.5 becomes "45.50" and 0.5 becomes
     * ".50".
     */
    DecimalFormat numberFormat = new DecimalFormat("#.00");

    /**
     * Value of the "FROM" extra. A null value shows the MRP and discount layout, "topup" (ignoring
     * case) shows the subscription price, and any other value leaves the price views as laid out.
     */
    String From;

    /**
     * Wraps the whole title in a CustomTypefaceSpan so the menu uses the asset font. The font is
     * loaded from assets again on every call.
     */
    private void applyFontToMenuItem(MenuItem menuItem) {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/ProximaNova-Semibold.otf");
        SpannableString mNewTitle = new SpannableString(menuItem.getTitle());
        mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        menuItem.setTitle(mNewTitle);
    }

    /**
     * Sends the code together with its type, customer id and product id while a progress dialog is
     * shown. On failure, the error goes into showConfirmationDialog, which offers to continue
     * without a coupon. On success, the server message is shown in green, the returned id is
     * stored in couponid, and the input is locked until the delete icon is tapped.
     */
    private void Promocode(String type, String code, String customerId, long productId) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        app.getAPIHelper().Promocode(type, code, customerId, productId, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                showConfirmationDialog(errorMessage);
            }

            @Override
            public boolean onSuccess(Object response) {
                progressDialog.dismiss();
                ReferalDto referal = (ReferalDto) response;

                Integer id = null;
                String msg = null;

                // Reading the id and message inside try means an exception leaves that value null
                // rather than ending the callback. The values are then written back onto the same
                // response object.
                try {
                    id = ((ReferalDto) response).getId();
                    msg = ((ReferalDto) response).getMsg();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                referal.setId(id);
                referal.setMsg(msg);

                if (referal != null) {

                    tvpromocodeerror.setVisibility(View.VISIBLE);
                    tvpromocodeerror.setTextColor(Color.GREEN);
                    tvpromocodeerror.setText(referal.getMsg());

                    // couponid takes the id exactly as returned, so a null id means no coupon is
                    // attached at confirmation even though the success message is shown.
                    couponid = referal.getId();

                    // Disabling the field and hiding the apply button stops a second code from
                    // replacing couponid. The delete icon becomes the only way back, and its
                    // listener clears couponid and re-enables the field.
                    etpromocode.setEnabled(false);
                    etpromocode.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    btpromoapply.setVisibility(View.GONE);
                    delete.setVisibility(View.VISIBLE);

                }
                return false;
            }
        });

    }

    /**
     * Shows the dot progress bar, fetches the frequency list and fills the chip cloud with the
     * frequency names. It then installs the chip listener that drives date and slot selection.
     * onResume calls it on every resume.
     */
    private void getFrequencies(final boolean showProgress) {
        mDilatingDotsProgressBar.show();
        app.getAPIHelper().getFrequencies(new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String errorMessage) {
                mDilatingDotsProgressBar.hide();
                try {
                    // Errors raised while showing the snackbar are swallowed, so a failed request
                    // only hides the progress bar.
                    app.showSnackBar(parentView, errorMessage);
                } catch (Exception e) {
                }
            }

            @Override
            public boolean onSuccess(Object response) {
                mDilatingDotsProgressBar.hide();

                frequencies = (ArrayList<Frequency>) response;
                if (frequencies != null) {
                    // names is kept parallel to frequencies, so chip i stands for
                    // frequencies.get(i), and chipSelected relies on that order.
                    String names[] = new String[frequencies.size()];
                    for (int i = 0; i < frequencies.size(); i++) {
                        names[i] = frequencies.get(i).getFrequency();
                        int size = frequencies.size();
                    }

                    mFrequencyChooser.setVisibility(View.VISIBLE);
                    // Chips are added only while the cloud has at most one child, so repeated
                    // onResume calls do not append a second set. The listener, however, is
                    // replaced on every call.
                    if (mFrequencyChooser.getChildCount() <= 1) {
                        mFrequencyChooser.addChips(names);
                    }
                    mFrequencyChooser.setAllCaps(true);
                    mFrequencyChooser.setChipListener(new ChipListener() {

                        @Override
                        public void chipSelected(int index) {
                            try {

                                // Picking a chip clears the previous start date and slot and hides
                                // their labels, so the new frequency always needs a fresh date
                                // before confirmation passes.
                                mSelectedStartDate = null;
                                timeslotId = null;
                                tvSelectedTimeAndSlot.setVisibility(View.GONE);
                                tvPriceFactor.setVisibility(View.GONE);
                                // getId is turned into text and parsed, so any numeric id type
                                // ends up as an Integer. A non-numeric value throws
                                // NumberFormatException, which the catch below handles.
                                frequencyId = Integer.parseInt(String.valueOf(frequencies.get(index).getId()));
                                Bundle bundle = new Bundle();
                                String mob = mobile;
                                mob = mobile != null ? mobile : "";
                                bundle.putString("mobile", mob);
                                // Frequencies 4 and 6 need several days or dates, so they go to
                                // FrequencyAndDateDialog. Every other frequency uses a single
                                // start date from the date picker.
                                if (frequencyId == 4 || frequencyId == 6) {
                                    Bundle bundle1 = new Bundle();
                                    // The dialog receives the slot list, the product, the customer
                                    // id, currentDate and the chosen Frequency as arguments. The
                                    // activity, passed to its constructor, receives the result.
                                    bundle1.putSerializable("timeslots", timeSlotsList);
                                    bundle1.putSerializable("product", product);
                                    bundle1.putSerializable("custid", custid);
                                    bundle1.putSerializable("date", currentDate);
                                    bundle1.putSerializable("frequency", (Serializable) frequencies.get(index));

                                    DialogFragment newFragment = new FrequencyAndDateDialog(ProductDetailActivityNew.this);
                                    newFragment.setArguments(bundle1);
                                    newFragment.show(getSupportFragmentManager(), newFragment.getTag());

                                } else {
                                    // The upper bound of the picker is the device's current date
                                    // plus one calendar month, for example day 10 of one month to
                                    // day 10 of the next. Calendar.add clamps the day when the
                                    // next month is shorter.
                                    Calendar calendar1 = Calendar.getInstance();
                                    calendar1.add(Calendar.MONTH, 1);

                                    DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                                        @Override
                                        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                            // Calendar.set keeps the current time of day, but only
                                            // the date part is formatted. monthOfYear is
                                            // zero-based, as Calendar.set expects.
                                            Calendar calendar = Calendar.getInstance();
                                            calendar.set(year, monthOfYear, dayOfMonth);
                                            mSelectedStartDate = CommonUtils.getYMDFormattedDate(calendar.getTime());
                                            // Fetches slots for the picked date without a progress
                                            // dialog. On success, timeslotId becomes the first
                                            // slot for that date.
                                            getTimeSlots(false, mSelectedStartDate);
                                        }
                                    }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DATE));
                                    datePickerDialog.setMinDate(minDate);
                                    datePickerDialog.setMaxDate(calendar1);
                                    datePickerDialog.setAccentColor(getResources().getColor(R.color.bbd_primary));
                                    datePickerDialog.show(getFragmentManager(), "DP");
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Deselecting a chip changes nothing, so frequencyId keeps the last
                        // selected value.
                        @Override
                        public void chipDeselected(int index) {

                        }
                    });
                }

                return false;
            }
        });
    }

    TypefacedButton mConfrmSub;
    TextView tvProductName, tvQuantity, tvDeliveryAddress, tvSelectAddress;
    TypefacedTextView tvDiscountedPrice;
    TextView tvProductPrice;
    TypefacedTextView tvPriceFactor;
    TypefacedTextView tvSelectedTimeAndSlot;
    ChipCloud mFrequencyChooser;
    TypefacedTextView mPackSize;
    TypefacedTextView mbrandName;
    TextView toolbarTitle;
    ImageView mDeleteCoupon;
    DilatingDotsProgressBar mDilatingDotsProgressBar;
    CoordinatorLayout parentView;
    Toolbar toolbar;

    /**
     * Binds every view field and its click listener. It has to run after setContentView and before
     * any other method touches these fields. delete and mDeleteCoupon are bound to the same view
     * id.
     */
    private void init() {
        parentView = (CoordinatorLayout) findViewById(R.id.parent_view);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mbrandName = (TypefacedTextView) findViewById(R.id.brand_name);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        itemImage = (ImageView) findViewById(R.id.item_imageview);
        delete = (ImageView) findViewById(R.id.delete_referal_icon);
        tvProductName = (TextView) findViewById(R.id.name_textview);
        tvDiscountedPrice = (TypefacedTextView) findViewById(R.id.discounted_price);

        mDilatingDotsProgressBar = (DilatingDotsProgressBar) findViewById(R.id.progress);
        tvProductPrice = (TextView) findViewById(R.id.price_textview);
        tvQuantity = (TextView) findViewById(R.id.quantity_textview);
        tvSelectedTimeAndSlot = (TypefacedTextView) findViewById(R.id.selected_date_and_slot);
        mPackSize = (TypefacedTextView) findViewById(R.id.packsize_textview);

        tvPriceFactor = (TypefacedTextView) findViewById(R.id.label_price_factor);

        mFrequencyChooser = (ChipCloud) findViewById(R.id.chip_cloud);
        // The regular-weight asset font is applied to the frequency chips.
        Typeface libreBaskerville = Typeface.createFromAsset(getAssets(), "fonts/ProximaNova-Regular.otf");
        mFrequencyChooser.setTypeface(libreBaskerville);

        tvDeliveryAddress = (TextView) findViewById(R.id.delivery_address_textview);
        tvChangeAddress = (ImageView) findViewById(R.id.change_address_label);
        tvSelectAddress = (TextView) findViewById(R.id.select_address_textview);

        btpromoapply = (Button) findViewById(R.id.promoapply);
        etpromocode = (EditText) findViewById(R.id.enter_promo_code_view);
        tvpromocodeerror = (TextView) findViewById(R.id.enter_promo_code_view1);
        linearpromo = (LinearLayout) findViewById(R.id.linearpromo);


        mConfrmSub = (TypefacedButton) findViewById(R.id.confirm_subscription_button);
        mIncrease = (ImageView) findViewById(R.id.increase_qty_button);
        mDecrease = (ImageView) findViewById(R.id.decrease_qty_button);
        mDeleteCoupon = (ImageView) findViewById(R.id.delete_referal_icon);


        tvChangeAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onChangeAddressClick();
            }
        });
        tvSelectAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSelectAddressLabelClick();
            }
        });
        mConfrmSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onConfirmSubscriptionButtonClick();
            }
        });
        mIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onIncreaseQtyClick();
            }
        });
        mDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDecreaseQtyClick();
            }
        });

    }
  /**
   * These static fields hold the last server date response and are shared by every instance of
   * this activity. Each successful getServerDate call overwrites them.
   */
  static int serverYear;
    static int serverMonth;
    static int serverDay;
    static String serverHourShow;

    /**
     * Requests the server date and builds currentDate from its year, month and day, moved forward
     * one or two days according to the show flag. It also derives year, month, dayOfMonth and
     * selectedDateForCoupon from that result. The progress dialog and the failure snackbar appear
     * only when showProgress is true.
     */
    private void getServerDate(final boolean showProgress) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        if (showProgress) {
            progressDialog.show();
        }
        app.getAPIHelper().getServerDate(new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String errorMessage) {
                if (showProgress) {
                    progressDialog.dismiss();
                    app.showSnackBar(parentView, errorMessage);
                }
            }

            @Override
            public boolean onSuccess(Object response) {
                if (showProgress) {
                    progressDialog.dismiss();
                }
                ServerDate serverDate = (ServerDate) response;
                if (serverDate != null) {
                    serverYear = serverDate.getYear();
                    serverMonth = serverDate.getMonth();
                    serverDay = serverDate.getDay();
                    serverHourShow = serverDate.getShow();
                    // The GregorianCalendar constructor takes a zero-based month, so serverMonth
                    // is used as zero-based here.
                    currentDate = new GregorianCalendar(serverYear, serverMonth, serverDay);

                    // When show equals "false" (ignoring case), the first date is tomorrow
                    // relative to the server date. Any other value moves it two days ahead.
                    // Calendar.add rolls over month and year ends, so adding 1 to the last day of
                    // a month gives day 1 of the next.
                    if (serverHourShow.equalsIgnoreCase("false"))
                    {
                        currentDate.add(Calendar.DAY_OF_MONTH, 1);
                    }else
                    {
                        currentDate.add(Calendar.DAY_OF_MONTH, 2);
                    }

                    year = currentDate.get(Calendar.YEAR);
                    month = currentDate.get(Calendar.MONTH);
                    dayOfMonth = currentDate.get(Calendar.DATE);
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat formatter1 = new SimpleDateFormat("E, MMM dd, yyyy");
                    try {
                        Date date = formatter.parse(CommonUtils.getYMDFormattedDate(currentDate.getTime()));
                        Calendar c = Calendar.getInstance();
                        c.setTime(date);
                        String formattedDate = formatter1.format(c.getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Stores the shifted date in yyyy-MM-dd form. getTimeSlots overwrites it later
                    // with the slot response's date.
                    selectedDateForCoupon = CommonUtils.getYMDFormattedDate(currentDate.getTime());
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before init runs, because init looks up every view by id.
        setContentView(R.layout.activity_subscribe_product_detail_new);

        activity = this;
        // app gives access to the API helper, the stored preferences and the snackbar and toast
        // helpers used throughout.
        app = (App) activity.getApplication();

        init();

        Intent intent = getIntent();
        // Customer and address extras are read by exact key, including "Block" with a capital B. A
        // missing extra leaves its field null, and handleVisibilityOfAddress and confirmation
        // treat a null flat or blockid as no address.
        custid = intent.getStringExtra("custid");
        block = intent.getStringExtra("Block");
        areaname = intent.getStringExtra("areaname");
        subarea = intent.getStringExtra("subareaname");
        flat = intent.getStringExtra("flat");
        society = intent.getStringExtra("society");
        blockid = intent.getStringExtra("blockid");
        addressid = intent.getStringExtra("addressid");
        mobile = intent.getStringExtra("mobile");


        // A missing balance counts as 0.00, which selects the non-negative success dialog.
        balance = intent.getDoubleExtra("balance", 0.00d);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText(R.string.title_subscribe_product);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_button);
        user = app.getPreferences().getUser();
        // Every later method reads product, so when the extra is missing the screen shows a toast
        // and finishes instead of populating the views.
        product = (Product) getIntent().getSerializableExtra("PRODUCT");
        From = getIntent().getStringExtra("FROM");
        if (product != null) {
            popupWindow = new ListPopupWindow(activity);
            // The quantity label starts at 1. The increase and decrease handlers and the
            // subscription request all parse this text, so it must always hold an integer.
            tvQuantity.setText("1");
            populateData();
        } else {
            app.showToast(R.string.something_went_wrong);
            finish();
        }


        // Any edit shows the apply button, and an empty field hides both apply and delete. Because
        // the delete listener sets the text to "", this watcher also hides the buttons after a
        // coupon is removed.
        etpromocode.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                btpromoapply.setVisibility(View.VISIBLE);

                if (etpromocode.getText().toString().equals("")) {
                    btpromoapply.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });
        btpromoapply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is always "subscription". Concatenating custid with "" sends the text
                // "null" when custid is null.
                Promocode("subscription", etpromocode.getText().toString(), custid + "", product.getId());
            }
        });

        // Resets the coupon state: hides the message and buttons, clears couponid, and re-enables
        // and empties the field so a new code can be tried.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btpromoapply.setVisibility(View.GONE);
                tvpromocodeerror.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
                etpromocode.setBackgroundColor(Color.TRANSPARENT);
                couponid = null;
                etpromocode.setEnabled(true);
                etpromocode.setText("");
            }
        });

        // Broadcasts the action "LIST" every time the screen is created. Any exception from
        // sending it is ignored.
        try {
            Intent intent1 = new Intent();
            intent1.setAction("LIST");
            sendBroadcast(intent1);
        } catch (Exception e) {

        }

    }

    /**
     * Loads the image with Picasso only when a URL exists, with the app icon as placeholder. It
     * then fills in name, brand and pack size, chooses the price layout from From, and finishes
     * with the address display.
     */
    private void populateData() {
        if (product.getImageUrl() != null) {
            Picasso.with(activity).load(product.getImageUrl()).placeholder(R.mipmap.ic_raincan_icon_new).into(itemImage);
        }

        tvProductName.setText(product.getName());
        mbrandName.setText(product.getmBrandName());
        mPackSize.setText(product.getPackSize());
        if (From == null) {
            // When MRP is not above the discounted price, only the MRP is shown, without
            // strike-through. For example, MRP 40 and discounted 40 show "MRP: " plus the rupee
            // string plus "40.00".
            if (product.getMrp() <= product.getDiscountedPrice()) {
                tvProductPrice.setVisibility(View.GONE);
                tvDiscountedPrice.setVisibility(View.VISIBLE);
                tvDiscountedPrice.setTextColor(activity.getResources().getColor(R.color.black));
                tvDiscountedPrice.setText("MRP: " + activity.getString(R.string.rupee) + numberFormat.format(product.getMrp()));
                tvDiscountedPrice.setPaintFlags(tvProductPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

            } else {
                // Otherwise the MRP is struck through in gray, with a space after the rupee
                // string, and the discounted price is shown in black. For example, MRP 50 and
                // discounted 45 give a struck "MRP: ₹ 50.00" and "₹45.00".
                tvDiscountedPrice.setVisibility(View.VISIBLE);
                tvProductPrice.setVisibility(View.VISIBLE);
                tvProductPrice.setText("MRP: " + getString(R.string.rupee) + " " + numberFormat.format(product.getMrp()));
                tvProductPrice.setTextColor(activity.getResources().getColor(R.color.bbd_gray));
                tvDiscountedPrice.setTextColor(activity.getResources().getColor(R.color.black));

                tvProductPrice.setPaintFlags(tvProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                tvDiscountedPrice.setText(activity.getString(R.string.rupee) + numberFormat.format(product.getDiscountedPrice()));
            }
        } else if (From.equalsIgnoreCase("topup")) {
            tvProductPrice.setVisibility(View.VISIBLE);
            tvDiscountedPrice.setVisibility(View.GONE);
            tvProductPrice.setText("MRP: " + getString(R.string.rupee) + " " + product.getSubPrice() + "/-");
        }

        handleVisibilityOfAddress();
    }

    TextView tvFrequency;

    /**
     * An "other address" stored in preferences takes precedence over the intent's address fields.
     * When neither exists, the method returns and leaves the address views as laid out. An address
     * counts as selected only when both the flat and block parts are present; otherwise the
     * select-address label is shown instead.
     */
    private void handleVisibilityOfAddress() {
        String addressStr = "";
        if (app.getPreferences().getOtherAddressContent() != null) {
            isSelectedAddressIsOther = true;
            OtherAddressContentDTO otherAddressContent = app.getPreferences().getOtherAddressContent();

            if (otherAddressContent.getFlatNo() != null && otherAddressContent.getBlockNo() != null) {
                isAddressSelected = true;
                hideSelectAddressButton();
            } else {
                isAddressSelected = false;
                showSelectAddressButton();
            }

            // Missing parts become empty text but their separators stay. Flat null, block "B",
            // society "S", area "A" and city "C" give ", B S, A, C", because trim removes only
            // whitespace.
            addressStr += "" + (otherAddressContent.getFlatNo() != null ? otherAddressContent.getFlatNo() : "") + ", ";
            addressStr += "" + (otherAddressContent.getBlockNo() != null ? otherAddressContent.getBlockNo() : " ") + " ";
            addressStr += "" + (otherAddressContent.getSocietyName() != null ? otherAddressContent.getSocietyName() : "") + ", ";
            addressStr += "" + (otherAddressContent.getAreaName() != null ? otherAddressContent.getAreaName() : "") + ", ";
            addressStr += "" + (otherAddressContent.getCityName() != null ? otherAddressContent.getCityName() : "");
        } else if (flat != null) {
            // flat is already known to be non-null here, so blockid alone decides whether the
            // address counts as selected.
            if (flat != null && blockid != null) {
                isAddressSelected = true;
                hideSelectAddressButton();
            } else {
                isAddressSelected = false;
                showSelectAddressButton();
            }
            // The intent address leaves out city and subarea and ends with ", ". Flat "12", block
            // "B", society "S" and area "A" give "12, B S, A," after trim.
            addressStr += "" + (flat != null ? flat : "") + ", ";
            addressStr += "" + (block != null ? block : "") + " ";
            addressStr += "" + (society != null ? society : "") + ", ";
            addressStr += "" + (areaname != null ? areaname : "") + ", ";
        } else {
            return;
        }
        tvDeliveryAddress.setText(addressStr.trim());
    }

    /**
     * Address shown: the change icon is offered instead of the select label.
     */
    private void hideSelectAddressButton() {
        tvSelectAddress.setVisibility(View.GONE);
        tvDeliveryAddress.setVisibility(View.VISIBLE);
        tvChangeAddress.setVisibility(View.VISIBLE);
    }

    /**
     * No usable address: only the select-address label is visible.
     */
    private void showSelectAddressButton() {
        tvSelectAddress.setVisibility(View.VISIBLE);
        tvDeliveryAddress.setVisibility(View.GONE);
        tvChangeAddress.setVisibility(View.GONE);
    }

    /**
     * Asks for slots for the customer, product and date, where date is null on a resume before any
     * date is chosen. On success, currentDate and minDate are taken from the response. An empty
     * slot list clears the selection with a message; otherwise, when a date was passed, its first
     * slot is selected and described.
     */
    private void getTimeSlots(final boolean showProgress, final String date) {
        app = (App) getApplication();
        user = app.getPreferences().getUser();
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        if (showProgress) {
            progressDialog.show();
        }
        TimeslotRequest timeslotRequest = new TimeslotRequest();
        timeslotRequest.setCustomerID(custid);
        timeslotRequest.setProductID(product.getId());
        timeslotRequest.setDate(date);

        app.getAPIHelper().getTimeSlotsDcID(timeslotRequest, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String errorMessage) {
                if (showProgress) {
                    progressDialog.dismiss();
                }
                Toast.makeText(ProductDetailActivityNew.this, errorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean onSuccess(Object response) {
                if (showProgress) {
                    progressDialog.dismiss();
                }
                TimeslotbydcDTO timeslotbydcDTO = (TimeslotbydcDTO) response;
                if (timeslotbydcDTO != null) {

                    // Both response dates are parsed with yyyy-MM-dd before either calendar is
                    // replaced, so a parse failure keeps the previous currentDate and minDate.
                    selectedDateForCoupon = timeslotbydcDTO.getDate();
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

                    try {
                        Calendar c = Calendar.getInstance();
                        c.setTime(formatter.parse(timeslotbydcDTO.getDate()));
                        Calendar c1 = Calendar.getInstance();
                        c1.setTime(formatter.parse(timeslotbydcDTO.getMinDate()));

                        // Rebuilding from year, month and day gives calendars at midnight, without
                        // the time of day that Calendar.getInstance carried.
                        currentDate = new GregorianCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

                        minDate = new GregorianCalendar(c1.get(Calendar.YEAR), c1.get(Calendar.MONTH), c1.get(Calendar.DAY_OF_MONTH));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // With no slots for the date, the message replaces the price text, and the
                    // slot and start date are cleared, so confirmation stops at "Select a date"
                    // until another date is picked.
                    if (timeslotbydcDTO.getSlots().size() == 0) {
                        tvPriceFactor.setText("We can not deliver your order for selected date, please select a different date");
                        tvPriceFactor.setVisibility(View.VISIBLE);
                        tvSelectedTimeAndSlot.setVisibility(View.GONE);
                        timeslotId = null;
                        mSelectedStartDate = null;
                        return false;
                    }
                    SimpleDateFormat dateFormat = new SimpleDateFormat("E, MMM dd");
                    Date date1;
                    try {
                        // With a null date, only currentDate and minDate are updated and no slot
                        // is chosen.
                        if (date != null) {
                            mSelectedStartDate = date;
                            date1 = formatter.parse(date);
                            Calendar c = Calendar.getInstance();
                            c.setTime(date1);
                            String formattedDate = (dateFormat.format(c.getTime()));

                            // The first slot returned is always used. Its description and price
                            // factor are joined, so "Morning" with price factor 5 shows "Morning."
                            // and then "Service charge is ₹5" on the next line.
                            timeslotId = timeslotbydcDTO.getSlots().get(0).getId();

                            tvPriceFactor.setText("");
                            tvPriceFactor.setVisibility(View.VISIBLE);
                            tvPriceFactor.setText(timeslotbydcDTO.getSlots().get(0).getDescription() + ".\nService charge is ₹" + timeslotbydcDTO.getSlots().get(0).getPrice_factor());
                            tvSelectedTimeAndSlot.setVisibility(View.VISIBLE);
                            tvSelectedTimeAndSlot.setText("SUBSCRIPTION START DATE: " + formattedDate);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });

    }

    /**
     * Back closes the screen by finishing it directly.
     */
    public void onBackPressed() {
        finish();
    }


    /**
     * Shown when a promo code is rejected. The dialog cannot be cancelled by back or by an outside
     * touch. Cross finishes the activity, and tick runs confirmation as things stand; the failed
     * request does not change couponid.
     */
    private void showConfirmationDialog(String errorMessage) {

        final Dialog dialog = new Dialog(ProductDetailActivityNew.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.coupon_message_layout);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
        TypefacedTextView tvTitle = (TypefacedTextView) dialog.findViewById(R.id.text_recharge);
        TypefacedTextView tvMessage = (TypefacedTextView) dialog.findViewById(R.id.message_error);
        ImageView tick = (ImageView) dialog.findViewById(R.id.confirm_subscription);
        ImageView cross = (ImageView) dialog.findViewById(R.id.no);

        tvTitle.setText("This coupon is not applied yet, do you want to confirm without coupon?");
        tvMessage.setText(errorMessage);

        cross.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        tick.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                onConfirmSubscriptionButtonClick();
            }
        });

        dialog.show();

    }

    /**
     * A cancelable dialog with the info text. The text is set after show(), once the dialog's
     * views are inflated.
     */
    private void showInfoDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_info);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
        dialog.show();
        TextView tvInfo = (TextView) dialog.findViewById(R.id.info_text);
        tvInfo.setText(getString(R.string.info_msg));

    }

    /**
     * Opens the address picker with request code 1001, which onActivityResult handles.
     */
    public void onSelectAddressLabelClick() {

        Intent intent = new Intent(activity, AddAddressActivity.class);
        startActivityForResult(intent, 1001);
    }

    /**
     * The quantity never goes below 1: 3 becomes 2, and 1 stays 1.
     */
    public void onDecreaseQtyClick() {
        int quantity = Integer.parseInt(tvQuantity.getText().toString());
        if (quantity != 1){
            quantity--;
            tvQuantity.setText("" + quantity);
        }

    }

    /**
     * Quantity rises by one up to the product's max. When the max is null or not numeric, parseInt
     * throws and the limit becomes the current quantity, so the count does not change and the
     * toast appears. With a max of "5", 4 becomes 5, and pressing again at 5 shows the toast.
     */
    public void onIncreaseQtyClick() {
        int quantity = Integer.parseInt(tvQuantity.getText().toString());
        int total_quantity;
        try {
            total_quantity = Integer.parseInt(product.getMaxQuant());
        } catch (NumberFormatException e) {
            total_quantity = quantity;
        }
        if (quantity < total_quantity) {
            quantity++;
            tvQuantity.setText("" + quantity);
        } else {
            // The limit is named in the message only when the max value is non-null.
            Toast.makeText(this, product.getMaxQuant() != null ? "You can not add more than " + product.getMaxQuant() + " quantity for this product" : "You can not add more quantity for this product", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Opens the same address picker with request code 1001 as the select-address label does.
     */
    public void onChangeAddressClick() {
        Bundle bundle = new Bundle();
        String mob = mobile;
        mob = mobile != null ? mobile : "";
        bundle.putString("mobile", mob);
        Intent intent = new Intent(activity, AddAddressActivity.class);
        startActivityForResult(intent, 1001);
    }

    /**
     * Gates run in a fixed order: network, signed-in user, usable name and email, selected
     * address. After that, the flow branches to the other-address request or the normal
     * subscription request. Each failed gate shows a message, or the name/email dialog or the
     * address picker, and sends nothing.
     */
    public void onConfirmSubscriptionButtonClick() {

        if (CommonUtils.isInternetAvailable(activity)) {
            if (user != null) {
                // Name and email from the stored user must be non-null and non-blank, and the name
                // must not be "Customer" in any case; otherwise the name and email dialog is
                // shown.
                if (app.getPreferences().getUser().getName() != null && app.getPreferences().getUser().getEmail() != null && !app.getPreferences().getUser().getName().trim().equalsIgnoreCase("") && !app.getPreferences().getUser().getEmail().trim().equalsIgnoreCase("") && !app.getPreferences().getUser().getName().trim().equalsIgnoreCase("Customer")) {
                    if (isAddressSelected) {
                        if (isSelectedAddressIsOther) {
                            OtherAddressContentDTO otherAddressContentDTO = app.getPreferences().getOtherAddressContent();
                            if (otherAddressContentDTO == null) {
                                app.showToast(R.string.something_went_wrong);
                                return;
                            }

                            // An other address must have all six parts, including the pincode,
                            // before it is sent. Frequency, slot and coupon are not part of this
                            // request.
                            if (otherAddressContentDTO.getFlatNo() == null || otherAddressContentDTO.getBlockNo() == null || otherAddressContentDTO.getSocietyName() == null || otherAddressContentDTO.getAreaName() == null || otherAddressContentDTO.getCityName() == null || otherAddressContentDTO.getPincode() == null) {
                                app.showSnackBar(parentView, "Please addbtn other address details also");
                                return;
                            }

                            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
                            progressDialog.show();
                            app.getAPIHelper().subscribeProductForOtherAddress("" + custid, "" + product.getId(), otherAddressContentDTO.getFlatNo(), otherAddressContentDTO.getBlockNo(), otherAddressContentDTO.getSocietyName(), otherAddressContentDTO.getAreaName(), otherAddressContentDTO.getCityName(), otherAddressContentDTO.getPincode(), new APIHelper.OnRequestComplete() {
                                @Override
                                public void onFailure(String errorMessage) {
                                    progressDialog.dismiss();
                                    app.showSnackBar(parentView, errorMessage);
                                }

                                @Override
                                public boolean onSuccess(Object response) {
                                    progressDialog.dismiss();
                                    final Dialog dialog = new Dialog(ProductDetailActivityNew.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.setContentView(R.layout.subscription_recharge_now_layout);
                                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                    TypefacedTextView tvTitle = (TypefacedTextView) dialog.findViewById(R.id.text_title);
                                    TypefacedTextView tvMessage = (TypefacedTextView) dialog.findViewById(R.id.text_recharge);
                                    ImageView tick = (ImageView) dialog.findViewById(R.id.tick);
                                    ImageView cross = (ImageView) dialog.findViewById(R.id.cross);
                                    ImageView recharge_now = (ImageView) dialog.findViewById(R.id.recharge_now);
                                    recharge_now.setImageResource(R.drawable.ok_button);
                                    tick.setImageResource(R.drawable.cancel_img);
                                    tvTitle.setText("Oops!");
                                    // After a successful other-address request, this dialog says
                                    // service is not yet offered there. Both buttons only dismiss
                                    // it, so the screen stays open.
                                    tvMessage.setText("You have selected other society!\nThank you for your interest. We will contact you once we start the services at your address!");
                                    cross.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    recharge_now.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            dialog.dismiss();

                                        }
                                    });

                                    dialog.show();

                                    return false;
                                }

                            });


                        } else {
                            // Checks run in order: frequency, then slot, then a non-empty weekday
                            // list for 4 or a non-empty date list for 6. A null list is not caught
                            // by these checks.
                            if (frequencyId == null) {
                                app.showSnackBar(parentView, "Select frequency");
                                return;
                            } else if (timeslotId == null) {
                                app.showSnackBar(parentView, "Select a date");
                                return;
                            } else if (frequencyId != null && frequencyId == 4 && mSelectedItems != null && mSelectedItems.size() == 0) {
                                app.showSnackBar(parentView, "Select days");
                                return;
                            } else if (frequencyId != null && frequencyId == 6 && mSelectedStartDates != null && mSelectedStartDates.size() == 0) {
                                app.showSnackBar(parentView, "Select dates");
                                return;
                            }
                            // The request takes the shared selection fields. promotionId is always
                            // null, quantity is parsed from the label, and String.valueOf turns a
                            // null addressid into the text "null".
                            subscribedProduct = new SubscribeProductDTO();
                            subscribedProduct.setStartDate(mSelectedStartDate);
                            subscribedProduct.setFrequencyId(frequencyId);
                            subscribedProduct.setSlotId(timeslotId);

                            subscribedProduct.setOfferID(product.getOfferID());

                            // The product id goes through text to an int, and custid is parsed as
                            // a long. A null or non-numeric custid throws NumberFormatException
                            // here, which is not caught.
                            subscribedProduct.setProductId(Integer.parseInt(product.getId() + ""));
                            subscribedProduct.setCustomerId(Long.parseLong(custid));
                            subscribedProduct.setSellerId(product.getSellerId());
                            subscribedProduct.setPromotionId(null);
                            subscribedProduct.setQty(Integer.parseInt(tvQuantity.getText().toString()));
                            subscribedProduct.setAddressId(String.valueOf(addressid));
                            int size;
                            try {
                                // Weekdays are sent only for frequency 4 with a non-empty list;
                                // otherwise the field is null.
                                if (frequencyId == 4 && mSelectedItems != null && mSelectedItems.size() != 0) {
                                    size = mSelectedItems.size();
                                    subscribedProduct.setWeek_days(mSelectedItems);
                                } else {
                                    subscribedProduct.setWeek_days(null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            try {
                                // Monthly dates are sent only for frequency 6 with a non-empty
                                // list; otherwise the field is null.
                                if (frequencyId == 6 && mSelectedStartDates != null && mSelectedStartDates.size() != 0) {
                                    subscribedProduct.setMonthly(mSelectedStartDates);
                                } else {
                                    subscribedProduct.setMonthly(null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            AddressContentDTO addressContentDTO = app.getPreferences().getAddressContent();

                            // Without an applied coupon, the coupon field is left unset on the
                            // request.
                            if (couponid != null) {
                                subscribedProduct.setCoupid(couponid);
                            }
                            subscribedProduct.setBlockId(blockid);
                            subscribedProduct.setFlat(flat);

                            // Only blockid and flat decide here. Both come from the launching
                            // intent, or from the address picked later in onActivityResult.
                            if (blockid != null && flat != null) {
                                Bundle bundle = new Bundle();
                                String mob = mobile;
                                mob = mobile != null ? mobile : "";
                                bundle.putString("mobile", mob);
                                final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
                                progressDialog.show();
                                // On success, balance picks one of two success dialogs, and every
                                // button in either dialog finishes the activity. On failure, only
                                // a snackbar is shown, so the choices stay in place for a retry.
                                app.getAPIHelper().subscribeProduct(subscribedProduct, new APIHelper.OnRequestComplete() {
                                    @Override
                                    public void onFailure(final String errorMessage) {
                                        progressDialog.dismiss();
                                        app.showSnackBar(parentView, errorMessage);
                                    }

                                    @Override
                                    public boolean onSuccess(Object response) {
                                        if (progressDialog != null) {
                                            progressDialog.dismiss();
                                        }
                                        Bundle bundle1 = new Bundle();
                                        String mob1 = mobile;
                                        mob1 = mobile != null ? mobile : "";
                                        bundle1.putString("mobile", mob1);
                                        // A balance of 0.0 shows the keep-a-positive-balance text
                                        // with a skip option. A balance of -10 shows "Please
                                        // recharge to start delivery." with the skip option
                                        // hidden.
                                        if (balance >= 0.00) {
                                            final Dialog dialog = new Dialog(ProductDetailActivityNew.this);
                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            dialog.setCancelable(false);
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            dialog.setCanceledOnTouchOutside(false);
                                            dialog.setContentView(R.layout.subscription_recharge_now_layout_new);
                                            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                            TypefacedTextView tvTitle = (TypefacedTextView) dialog.findViewById(R.id.text_title);
                                            TypefacedTextView tvSkip = (TypefacedTextView) dialog.findViewById(R.id.skip_now);
                                            TypefacedTextView tvMessage = (TypefacedTextView) dialog.findViewById(R.id.text_recharge);
                                            ImageView tick = (ImageView) dialog.findViewById(R.id.tick);
                                            ImageView cross = (ImageView) dialog.findViewById(R.id.cross);
                                            ImageView recharge_now = (ImageView) dialog.findViewById(R.id.recharge_now);
                                            recharge_now.setImageResource(R.drawable.recharge_now_btn);
                                            tick.setImageResource(R.drawable.subscribed_successfully_tick);
                                            tvTitle.setText("Subscribed successfully!");
                                            tvMessage.setText("Please maintain positive balance for uninterrupted deliveries");
                                            tvSkip.setVisibility(View.VISIBLE);

                                            cross.setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                    finish();
                                                }
                                            });
                                            tvSkip.setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                    finish();
                                                }
                                            });
                                            recharge_now.setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                    finish();
                                                }
                                            });

                                            dialog.show();
                                        } else {
                                            final Dialog dialog = new Dialog(ProductDetailActivityNew.this);
                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            dialog.setCancelable(false);
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            dialog.setCanceledOnTouchOutside(false);
                                            dialog.setContentView(R.layout.subscription_recharge_now_layout_new);
                                            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                            TypefacedTextView tvTitle = (TypefacedTextView) dialog.findViewById(R.id.text_title);
                                            TypefacedTextView tvSkip = (TypefacedTextView) dialog.findViewById(R.id.skip_now);
                                            TypefacedTextView tvMessage = (TypefacedTextView) dialog.findViewById(R.id.text_recharge);
                                            ImageView tick = (ImageView) dialog.findViewById(R.id.tick);
                                            ImageView cross = (ImageView) dialog.findViewById(R.id.cross);
                                            ImageView recharge_now = (ImageView) dialog.findViewById(R.id.recharge_now);
                                            recharge_now.setImageResource(R.drawable.recharge_now_btn);
                                            tick.setImageResource(R.drawable.subscribed_successfully_tick);
                                            tvTitle.setText("Subscribed successfully!");
                                            tvMessage.setText("Please recharge to start delivery.");
                                            tvSkip.setVisibility(View.GONE);

                                            cross.setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                    finish();
                                                }
                                            });
                                            tvSkip.setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                    finish();
                                                }
                                            });
                                            recharge_now.setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                    finish();
                                                }
                                            });

                                            dialog.show();
                                        }
                                        return false;
                                    }

                                });
                            } else {
                                app.showSnackBar(parentView, "Please add flat no. and block no.");
                                return;
                            }
                        }
                    } else {
                        // With no address chosen, the user is told and sent straight to the
                        // address picker.
                        app.showSnackBar(parentView, R.string.plz_select_address);
                        Intent intent = new Intent(activity, AddAddressActivity.class);
                        startActivityForResult(intent, 1001);
                    }
                } else {
                    final AlertDialog alertDialog;
                    // The dialog's views are looked up after show(), once its content exists.
                    alertDialog = new AlertDialog.Builder(ProductDetailActivityNew.this).setView(getLayoutInflater().inflate(R.layout.enter_name_email_layout, null)).create();
                    alertDialog.show();
                    final EditText mName = (EditText) alertDialog.findViewById(R.id.name);
                    final EditText mEmail = (EditText) alertDialog.findViewById(R.id.email);
                    Button mSubmit = (Button) alertDialog.findViewById(R.id.submit);
                    // The stored name is pre-filled unless it is blank or "Customer". The email is
                    // pre-filled unless it is blank.
                    if (user.getName() != null) {
                        if (!user.getName().trim().toString().equalsIgnoreCase("Customer") && !user.getName().trim().toString().equalsIgnoreCase("")) {
                            mName.setText(user.getName());
                        }
                    }
                    if (user.getEmail() != null) {
                        if (!user.getEmail().trim().toString().equalsIgnoreCase("")) {
                            mEmail.setText(user.getEmail());
                        }
                    }
                    mSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The name must be non-blank, and the email non-blank and accepted by
                            // CommonUtils.validateEmail. Only then is the dialog closed and the
                            // trimmed values set on the user object held by this activity.
                            if (mName.getText().toString().trim().equalsIgnoreCase("")) {
                                Toast.makeText(getApplicationContext(), "Name can't be empty", Toast.LENGTH_SHORT).show();
                            } else if (mEmail.getText().toString().trim().equalsIgnoreCase("") || !CommonUtils.validateEmail(mEmail.getText().toString().trim())) {
                                Toast.makeText(getApplicationContext(), "Please enter a valid email", Toast.LENGTH_SHORT).show();
                            } else {
                                alertDialog.cancel();
                                alertDialog.dismiss();
                                user.setEmail(mEmail.getText().toString().trim());
                                user.setName(mName.getText().toString().trim());
                            }
                        }
                    });
                }
            } else {
                app.showSnackBar(parentView, R.string.plz_register_first);
            }
        } else {
            app.showSnackBar(parentView, R.string.no_internet_connection);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The user is reloaded from preferences on every result, so changes saved by the address
        // screen are picked up.
        user = app.getPreferences().getUser();
        switch (requestCode) {
            case 1001:
                // On RESULT_OK, the displayed address is rebuilt from preferences. When no other
                // address is stored, the own address also replaces blockid and flat, which are the
                // fields confirmation sends.
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = new Bundle();
                    app.getLogger().error("Activity.RESULT_OK");
                    boolean result = data.getBooleanExtra("PICK_ADDRESS", false);
                    hideSelectAddressButton();

                    if (app.getPreferences().getOtherAddressContent() == null) {
                        AddressContentDTO addressContentDTO = app.getPreferences().getAddressContent();
                        if (addressContentDTO != null) {
                            String addressStr = "";
                            // The flat and block are joined with a hyphen, as in "12-B, S, A, C".
                            // Society, area and city are not null-guarded, so a null value appears
                            // as the text "null".
                            addressStr += "" + (addressContentDTO.getFlatNo() != null ? addressContentDTO.getFlatNo() : "") + "-";
                            addressStr += "" + (addressContentDTO.getBlockNo() != null ? addressContentDTO.getBlockNo() : "") + ", ";
                            addressStr += "" + addressContentDTO.getSocietyName() + ", ";
                            addressStr += "" + addressContentDTO.getAreaName() + ", ";
                            addressStr += "" + addressContentDTO.getCity();

                            tvDeliveryAddress.setText(addressStr);
                            blockid = addressContentDTO.getBlockId();
                            flat = addressContentDTO.getFlatNo();
                        }
                        isSelectedAddressIsOther = false;
                    } else {
                        OtherAddressContentDTO otherAddressContentDTO = app.getPreferences().getOtherAddressContent();
                        if (otherAddressContentDTO != null) {
                            String addressStr = "";
                            // The other-address text adds the pincode after the city, as in "12-B,
                            // S, A, C 560001".
                            addressStr += "" + (otherAddressContentDTO.getFlatNo() != null ? otherAddressContentDTO.getFlatNo() : "") + "-";
                            addressStr += "" + (otherAddressContentDTO.getBlockNo() != null ? otherAddressContentDTO.getBlockNo() : "") + ", ";
                            addressStr += "" + (otherAddressContentDTO.getSocietyName() != null ? otherAddressContentDTO.getSocietyName() : "") + ", ";
                            addressStr += "" + (otherAddressContentDTO.getAreaName() != null ? otherAddressContentDTO.getAreaName() : "") + ", ";
                            addressStr += "" + (otherAddressContentDTO.getCityName() != null ? otherAddressContentDTO.getCityName() : "") + " ";
                            addressStr += "" + (otherAddressContentDTO.getPincode() != null ? otherAddressContentDTO.getPincode() : "");

                            tvDeliveryAddress.setText(addressStr);
                        }

                        isSelectedAddressIsOther = true;
                    }
                    // Any RESULT_OK marks an address as selected, whichever branch ran and even
                    // when its stored content was null.
                    isAddressSelected = true;
                }
                // A cancelled pick recomputes the display and flags from preferences and the
                // intent fields.
                if (resultCode == Activity.RESULT_CANCELED) {
                    app.getLogger().error("Activity.RESULT_CANCELED");
                    handleVisibilityOfAddress();
                }
                break;
        }
    }

    /**
     * Receives the start date, time slot and selected days/dates chosen in the frequency dialog.
     */
    @Override
    public void getDateAndTimeSlot(String date, TimeSlot timeSlot, ArrayList<Integer> mSelectedItems, ArrayList<Integer> mSelectedStartDates) {

        // Stores the dialog's slot and start date in the same fields that the date-picker path
        // fills, so confirmation treats both paths alike.
        this.timeslotId = timeSlot.getId();
        this.mSelectedStartDate = date;
        tvSelectedTimeAndSlot.setVisibility(View.VISIBLE);
        // The yyyy-MM-dd date is shown in a short weekday-month-day form. A parse failure leaves
        // the label visible with its previous text.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateFormat = new SimpleDateFormat("E, MMM dd");
        Date date1;
        try {
            date1 = formatter.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(date1);
            String formattedDate = (dateFormat.format(c.getTime()));
            tvSelectedTimeAndSlot.setText("SUBSCRIPTION START DATE: " + formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (timeSlot != null) {
            // The service charge line appears only when the slot has a price factor; otherwise the
            // label keeps the state set when the chip was chosen.
            if (timeSlot.getPrice_factor() != null) {
                tvPriceFactor.setVisibility(View.VISIBLE);
                tvPriceFactor.setText(timeSlot.getDescription() + ".\nService charge is ₹" + timeSlot.getPrice_factor());
            }
        }
        // Both fields end up holding the dialog's own list objects, by reference, so later changes
        // the dialog makes to those lists show up here.
        this.mSelectedItems = new ArrayList<>();
        this.mSelectedItems.clear();
        this.mSelectedItems = mSelectedItems;

        this.mSelectedStartDates = new ArrayList<>();
        this.mSelectedStartDates.clear();
        this.mSelectedStartDates = mSelectedStartDates;


    }

    /**
     * Refreshes by calling onResume directly, which fetches the frequencies and the slots for the
     * current start date again.
     */
    @Override
    public void getNewData() {
        onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_info, menu);

        // Each menu item title gets the semibold asset font.
        for (int i = 0; i < menu.size(); i++) {
            applyFontToMenuItem(menu.getItem(i));
        }
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The recharge item is consumed with no action, info opens the info dialog, and the up
            // arrow finishes the screen.
            case R.id.recharge_now:
                return true;
            case R.id.info_menu:
                showInfoDialog();
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the chip cloud and the slot for the chosen date
        // are refreshed after the address picker or the frequency dialog closes.
        getFrequencies(false);
        getTimeSlots(false, mSelectedStartDate);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
