package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.UpdateData;
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity;
import com.example.root.raincansellerapp.adapter.PickingAdapter;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.PickDeliverydto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.views.TypefacedButton;
import com.example.root.raincansellerapp.views.TypefacedTextView;
import com.mikepenz.actionitembadge.library.ActionItemBadge;
import com.mikepenz.actionitembadge.library.utils.BadgeStyle;
import java.util.ArrayList;
import java.util.List;

/**
 * Picking screen. It lists the items for one scope (chosen by the "option" extra), puts tapped
 * items into the current basket or takes them out, and keeps the basket's weight and fullness in
 * view.
 */
public class PickingActivity extends BaseActivity implements UpdateData {
    Intent i;

    /**
     * Basket that picked items go into. It starts from the "basketno" extra, and each confirmed
     * basket prompt replaces it with the trimmed entry.
     */
    public String basketno;

    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;

    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    List<DeliveryBoydto> movieList;

    /**
     * Static, so one value is shared by every instance of this screen and outlives it. onCreate
     * resets it to 0 only when the weight query is empty or holds no value. If the stored text
     * fails to parse, the earlier value stays and shows in the title.
     */
    public static double weight;
    ArrayList<DeliveryBoydto> ci;

    String option;

    int slotid;

    @BindView(R.id.layer_save_address_button)
    TypefacedButton btbasket;

    int centerid;
    String signconfirm;
    String centername;


    String blockid;


    String slot;

    String subareaid;

    String Societyid;

    String deliveryboyid;

    ArrayList<String> data;

    String deliveryboyname;

    DataSourceDeliveryboy dataSourceDeliveryboy;
    ArrayList<DeliveryBoydto> li;
    ArrayList<DeliveryBoydto> wi;
    ProductDTO productDTO;

    ArrayList<Integer> slotidlist;
    /**
     * Shared by every prompt this screen opens. The button listeners reach their dialog through
     * this field rather than through a local, so they act on whichever dialog was created most
     * recently.
     */
    Dialog dialog;
    FinalDataUploaddto finalDataUploaddto;


    /**
     * Outcome of the last database update, either "success" or "failed". Each branch sets it just
     * before reading it.
     */
    String succeed;
    ArrayList<DeliveryBoydto> mi;
    PickDeliverydto pickdto;
    @BindView(R.id.parent_view)
    ViewGroup parentView;


    private App mApp;

    UiUpdater uiUpdater;

    private UserDTO mUser;
    private Activity mActivity;

    private PickingAdapter mAdapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private ListPopupWindow popupWindow;

    private BadgeStyle style = ActionItemBadge.BadgeStyles.DARK_GREY.getStyle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picking);


        // ButterKnife binds only after setContentView. Binding earlier would leave the @BindView
        // fields null.
        mActivity = PickingActivity.this;
        ButterKnife.bind(mActivity);

        // Requires the application class to be App; any other class makes this cast throw.
        mApp = (App) mActivity.getApplication();

        // The bar's own title is hidden because toolbarTitle shows the basket number and weight
        // instead.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(true);
            actionBar.setTitle("");
            actionBar.show();
        }
        mUser = mApp.getPreferences().getUser();

        popupWindow = new ListPopupWindow(mActivity);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(mLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter is still null at this point. The working adapter is attached after the list has
        // been loaded below.
        lvMySubscription.setAdapter(mAdapter);

        productDTO = new ProductDTO();

        Intent intent = getIntent();
        // Missing int extras default to 0.
        slotid = intent.getIntExtra("slotid", 0);
        slot = intent.getStringExtra("slots");


        signconfirm = intent.getStringExtra("signconfirm");

        centerid = intent.getIntExtra("centerid", 0);
        centername = intent.getStringExtra("centername");

        subareaid = intent.getStringExtra("subareaid");

        Societyid = intent.getStringExtra("societyid");

        blockid = intent.getStringExtra("blockid");
        basketno = intent.getStringExtra("basketno");


        deliveryboyid = intent.getStringExtra("deliveryboyid");
        deliveryboyname = intent.getStringExtra("deliveryboyname");
        // Both serializable extras are null if the launching intent leaves them out.
        pickdto = (PickDeliverydto) intent.getSerializableExtra("pickdto");

        slotidlist = (ArrayList<Integer>) intent.getSerializableExtra("slotidlist");
        option = intent.getStringExtra("option");
        // Shows, for example, "Is Basket 12 full ?". A missing extra prints as "null".
        btbasket.setText("Is Basket " + basketno + " full ?");


        uiUpdater = new UiUpdater();
        try {
            // Only broadcasts with the action "Picking" reach uiUpdater. It is unregistered in
            // onDestroy.
            registerReceiver(uiUpdater, new IntentFilter("Picking"));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // An empty basket-number extra asks for one first. The prompt does not block: onCreate
        // carries on, and the queries below still use the empty value until the user confirms.
        if (basketno.isEmpty()) {
            dialog = new Dialog(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialoguepicker);
            // Not cancelable: the back key and taps outside are ignored. Only the two buttons
            // close it, and the second one closes without setting a basket number.
            dialog.setCancelable(false);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
            dialog.show();
            // The width is 6/7 of the screen, using integer division: a screen 1080 px wide gives
            // 925 px. The height wraps the content. This runs after show().
            dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, WindowManager.LayoutParams.WRAP_CONTENT);
            Button bt = (Button) dialog.findViewById(R.id.update_permanently1);
            EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
            EditText totalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
            TypefacedTextView vendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
            TypefacedTextView selecttvt = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
            ImageView image11 = (ImageView) dialog.findViewById(R.id.circularview_profile);
            Button nocancel = (Button) dialog.findViewById(R.id.update_permanently);

            // The dialoguepicker layout also serves the quantity prompt. The image, amount and
            // vendor views are hidden so only the basket-number field shows.
            image11.setVisibility(View.GONE);
            totalamount.setVisibility(View.GONE);

            selecttvt.setText("Enter Basket No." );
            editText.setHint("Enter Basket No");
            // Phone keypad for quick digit entry. The value is kept as text and never parsed as a
            // number.
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
            vendor.setVisibility(View.GONE);
            editText.requestFocus();
            nocancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });

            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    EditText etBuilder = (EditText) dialog.findViewById(R.id.etproductmrp1);
                    // The dialog closes before the entry is checked. An empty entry shows the
                    // toast with the prompt already gone, and the basket button reopens it.
                    dialog.dismiss();
                    if (!etBuilder.getText().toString().isEmpty()) {
                        basketno = etBuilder.getText().toString().trim();
                        // Title and button show the new basket, but weight is not read again here.
                        // The title keeps the previous weight until the next pick or removal reads
                        // it.
                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                        btbasket.setText("Is Basket " + basketno + " full ?");
                    } else {
                        // The toast appends the current basket number, which is still empty or the
                        // text "null" on the first prompt.
                        Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();

                    }


                }
            });
        }
        // The same prompt opens when the extra is missing altogether.
        if (basketno == null) {
            dialog = new Dialog(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialoguepicker);
            dialog.setCancelable(false);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
            dialog.show();
            dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, WindowManager.LayoutParams.WRAP_CONTENT);
            Button bt = (Button) dialog.findViewById(R.id.update_permanently1);
            EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
            EditText totalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
            TypefacedTextView vendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
            TypefacedTextView selecttvt = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
            ImageView image11 = (ImageView) dialog.findViewById(R.id.circularview_profile);
            Button nocancel = (Button) dialog.findViewById(R.id.update_permanently);

            image11.setVisibility(View.GONE);
            totalamount.setVisibility(View.GONE);

            selecttvt.setText("Enter Basket No." );
            editText.setHint("Enter Basket No");
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
            vendor.setVisibility(View.GONE);
            editText.requestFocus();
            nocancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });

            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    EditText etBuilder = (EditText) dialog.findViewById(R.id.etproductmrp1);
                    dialog.dismiss();
                    if (!etBuilder.getText().toString().isEmpty()) {
                        basketno = etBuilder.getText().toString().trim();
                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                        btbasket.setText("Is Basket " + basketno + " full ?");
                    } else {
                        Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();

                    }


                }
            });
        }
        dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
        dataSourceDeliveryboy.open();
        data = new ArrayList<String>();
        movieList = new ArrayList<>();


        // Lets the picker switch to another basket at any time. The list is not reloaded; only
        // later database writes and basket checks use the new number.
        btbasket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                dialog = new Dialog(mActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialoguepicker);
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                dialog.show();
                dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, WindowManager.LayoutParams.WRAP_CONTENT);
                Button bt = (Button) dialog.findViewById(R.id.update_permanently1);
                EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                EditText totalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                TypefacedTextView vendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                TypefacedTextView selecttvt = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                ImageView image11 = (ImageView) dialog.findViewById(R.id.circularview_profile);
                Button nocancel = (Button) dialog.findViewById(R.id.update_permanently);

                image11.setVisibility(View.GONE);
                totalamount.setVisibility(View.GONE);

                selecttvt.setText("Enter Basket No." );
                editText.setHint("Enter Basket No");
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                vendor.setVisibility(View.GONE);
                editText.requestFocus();
                nocancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });

                bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        EditText etBuilder = (EditText) dialog.findViewById(R.id.etproductmrp1);
                        dialog.dismiss();
                        if (!etBuilder.getText().toString().isEmpty()) {
                            basketno = etBuilder.getText().toString().trim();
                            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                            btbasket.setText("Is Basket " + basketno + " full ?");
                        } else {
                            Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();

                        }


                    }
                });

            }
        });


        dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
        dataSourceDeliveryboy.open();
        finalDataUploaddto = new FinalDataUploaddto();
        li = new ArrayList<>();
        li.clear();
        // Rows already in this basket; 20 or more rows bring up the full-basket question. The
        // basket-number prompt above does not block, so this count uses the basket number known at
        // this point, before the prompt is answered.
        li = dataSourceDeliveryboy.selectpickerbagsize(basketno);

        try {
            if (li.isEmpty()) {
                // Nothing is in the basket yet, so this data source is closed. Later steps open a
                // new one.
                dataSourceDeliveryboy.close();
                Log.d("Nodata1", "empty");
            } else {
                // The threshold counts rows, not weight. Cancel keeps the current basket. Confirm
                // opens the basket-number prompt so picking continues under a new number.
                if (li != null && li.size() >= 20) {

                    final SweetAlertDialog swout = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                    swout.setTitleText("Are you sure?")
                            .setContentText("Is Basket " + basketno + " is full?")
                            .setCancelText("No,cancel plz!")
                            .setConfirmText("Yes!")
                            .showCancelButton(true)
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    swout.dismiss();
                                }
                            })
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();

                                    dialog = new Dialog(mActivity);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.setContentView(R.layout.dialoguepicker);
                                    dialog.setCancelable(false);
                                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                                    dialog.show();
                                    dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, WindowManager.LayoutParams.WRAP_CONTENT);
                                    Button bt = (Button) dialog.findViewById(R.id.update_permanently1);
                                    EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                    EditText totalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                                    TypefacedTextView vendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                                    TypefacedTextView selecttvt = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                    ImageView image11 = (ImageView) dialog.findViewById(R.id.circularview_profile);
                                    Button nocancel = (Button) dialog.findViewById(R.id.update_permanently);

                                    image11.setVisibility(View.GONE);
                                    totalamount.setVisibility(View.GONE);

                                    selecttvt.setText("Enter Basket No." );
                                    editText.setHint("Enter Basket No");
                                    editText.setInputType(InputType.TYPE_CLASS_PHONE);
                                    editText.requestFocus();
                                    vendor.setVisibility(View.GONE);
                                    nocancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();

                                        }
                                    });

                                    bt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            EditText etBuilder = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                            dialog.dismiss();
                                            if (!etBuilder.getText().toString().isEmpty()) {
                                                basketno = etBuilder.getText().toString().trim();
                                                toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                                btbasket.setText("Is Basket " + basketno + " full ?");
                                            } else {
                                                Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();

                                            }


                                        }
                                    });
                                }
                            })
                            .show();


                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
        dataSourceDeliveryboy.open();
        finalDataUploaddto = new FinalDataUploaddto();
        wi = new ArrayList<>();
        wi.clear();
        // The first row's getDiscountedmrp() holds the bag weight as text, divided by 1000 for the
        // kilogram label. For example, "1250" gives 1.25, and the title reads "Bskt No:12
        // wt:1.25kg".
        wi = dataSourceDeliveryboy.selectpickerbagweight(basketno);

        try {
            if (wi.isEmpty()) {
                // No weight rows for this basket, so the title shows "0.0kg" (a double 0 prints as
                // "0.0").
                weight = 0;
                dataSourceDeliveryboy.close();
                Log.d("Nodata1", "empty");
            } else {
                if (wi != null) {
                    // Both a Java null and the literal text "null" count as no weight and give 0.
                    if (wi.get(0).getDiscountedmrp() != null && !"null".equals(wi.get(0).getDiscountedmrp())) {
                        weight = ((Double.parseDouble(wi.get(0).getDiscountedmrp())) / 1000);
                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                        // Asks for onCreateOptionsMenu to run again after the title changes.
                        invalidateOptionsMenu();
                    }
                    else
                    {
                        weight = 0;
                    }
                }
            }

        } catch (Exception e) {
            // Text that is not a number ends up here. The exception is only printed, and weight
            // keeps its earlier value.
            e.printStackTrace();
        }


        // option sets the scope of the list and which id extras matter. subarea uses slot, center
        // and subarea; society adds the society; block adds the block. deliveryboy uses slot,
        // center and delivery boy; deliveryboybyaddressid uses society and delivery boy;
        // deliveryboybylist uses only the delivery boy. The first two compare ignoring case, the
        // rest exactly. Any other value loads nothing and leaves ci null.
        if (option.equalsIgnoreCase("subarea")) {
            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
            dataSourceDeliveryboy.open();
            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
            ci = new ArrayList<>();
            ci.clear();


            // slotid and centerid are ints turned into text, so a missing extra is sent as "0".
            ci = dataSourceDeliveryboy.selectProductBySubarea("" + slotid, "" + centerid, subareaid);

        } else if (option.equalsIgnoreCase("society")) {
            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
            dataSourceDeliveryboy.open();
            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
            ci = new ArrayList<>();
            ci.clear();


            ci = dataSourceDeliveryboy.selectProductBySociety("" + slotid, "" + centerid, subareaid, Societyid);
        } else if (option.equals("block")) {
            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
            dataSourceDeliveryboy.open();
            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
            ci = new ArrayList<>();
            ci.clear();


            ci = dataSourceDeliveryboy.selectProductByBlock("" + slotid, "" + centerid, subareaid, Societyid, blockid);
        } else if (option.equals("deliveryboy")) {
            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
            dataSourceDeliveryboy.open();
            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
            ci = new ArrayList<>();
            ci.clear();


            ci = dataSourceDeliveryboy.selectProductByDeliveryBoy("" + slotid, "" + centerid, deliveryboyid);
        } else if (option.equals("deliveryboybyaddressid")) {
            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
            dataSourceDeliveryboy.open();
            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
            ci = new ArrayList<>();
            ci.clear();


            ci = dataSourceDeliveryboy.selectProductByDeliveryBoybyaddressid("" + Societyid, deliveryboyid);
        } else if (option.equals("deliveryboybylist")) {
            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
            dataSourceDeliveryboy.open();
            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
            ci = new ArrayList<>();
            ci.clear();


            ci = dataSourceDeliveryboy.selectProductByDeliveryBoybylist(deliveryboyid);
        }


        // An empty result still gets an adapter with no-op callbacks, and the empty-state text
        // takes the place of the list.
        try {
            if (ci.isEmpty()) {

                mAdapter = new PickingAdapter(mActivity, ci, "" + centerid, centername, option, new PickingAdapter.Listener() {
                    @Override
                    public void onDelete(DeliveryBoydto mySubscriptionDto) {

                    }

                    @Override
                    public void onlayoutClick(DeliveryBoydto mySubscriptionDto) {

                    }
                });


                emptyview1.setVisibility(View.VISIBLE);
                lvMySubscription.setVisibility(View.GONE);
            } else {
                if (ci != null) {

                    emptyview1.setVisibility(View.GONE);
                    // Row taps drive the whole pick flow. A picked row is removed from its basket;
                    // an unpicked one asks for a quantity.
                    mAdapter = new PickingAdapter(mActivity, ci, "" + centerid, centername, option, new PickingAdapter.Listener() {
                        @Override
                        public void onDelete(DeliveryBoydto mySubscriptionDto1) {

                        }

                        @Override
                        public void onlayoutClick(final DeliveryBoydto mySubscription) {

                            // processflag true marks an item already placed in a basket. Tapping
                            // such an item takes it out again instead of asking for a quantity.
                            if (mySubscription.isProcessflag() == true) {
                                dataSourceDeliveryboy.open();
                                if (option.equalsIgnoreCase("subarea")) {

                                    // Removal writes "0", "NA" and "0" where the add path writes
                                    // "-1", the pick time and the basket number. Which ids are
                                    // passed depends on the scope held in option.
                                    if (dataSourceDeliveryboy.RemovetoSubareapicker("" + centerid, subareaid, "" + mySubscription.getProductid()
                                            , "0", "NA", "0", "" + slotid)) {
                                        Log.d("insert", "Database inserted");
                                        succeed = "success";

                                    } else {
                                        Log.d("failed", "Database failed");
                                        succeed = "failed";
                                    }
                                    if (succeed.equals("success")) {
                                        Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                        // Enlarges the toast text by reaching into the toast's
                                        // view. This assumes the default toast view is a
                                        // LinearLayout whose first child is the message TextView.
                                        TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                        v.setTextSize(25);
                                        toast.show();
                                        // The row is flagged as not picked, and the list redrawn,
                                        // only after the database reports success.
                                        mySubscription.setProcessflag(false);

                                        mAdapter.notifyDataSetChanged();

                                    } else {
                                        mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                    }

                                } else if (option.equalsIgnoreCase("society")) {

                                    if (dataSourceDeliveryboy.RemovetoSocietypicker("" + centerid, subareaid, Societyid, "" + mySubscription.getProductid()
                                            , "0", "NA", "0", "" + slotid)) {
                                        Log.d("insert", "Database inserted");
                                        succeed = "success";

                                    } else {
                                        Log.d("failed", "Database failed");
                                        succeed = "failed";
                                    }
                                    if (succeed.equals("success")) {
                                        Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                        TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                        v.setTextSize(25);
                                        toast.show();
                                        mySubscription.setProcessflag(false);

                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                    }
                                } else if (option.equalsIgnoreCase("block")) {

                                    if (dataSourceDeliveryboy.RemovetoBlockpicker("" + centerid, subareaid, Societyid, blockid, "" + mySubscription.getProductid()
                                            , "0", "NA", "0", "" + slotid)) {
                                        Log.d("insert", "Database inserted");
                                        succeed = "success";

                                    } else {
                                        Log.d("failed", "Database failed");
                                        succeed = "failed";
                                    }
                                    if (succeed.equals("success")) {
                                        Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                        TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                        v.setTextSize(25);
                                        toast.show();
                                        mySubscription.setProcessflag(false);

                                        mAdapter.notifyDataSetChanged();

                                    } else {
                                        mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                    }
                                } else if (option.equals("deliveryboy")) {

                                    if (dataSourceDeliveryboy.RemovetoDeliveryBoypicker("" + centerid, deliveryboyid, "" + mySubscription.getProductid()
                                            , "0", "NA", "0", "" + slotid)) {
                                        Log.d("insert", "Database inserted");
                                        succeed = "success";

                                    } else {
                                        Log.d("failed", "Database failed");
                                        succeed = "failed";
                                    }
                                    if (succeed.equals("success")) {
                                        Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                        TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                        v.setTextSize(25);
                                        toast.show();
                                        mySubscription.setProcessflag(false);

                                        mAdapter.notifyDataSetChanged();

                                    } else {
                                        mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                    }
                                } else if (option.equals("deliveryboybyaddressid")) {

                                    // The address and list variants take no center or slot. The
                                    // centerid and slotid extras play no part in them.
                                    if (dataSourceDeliveryboy.RemovetoDeliveryBoypickerbyaddressid(Societyid, deliveryboyid, "" + mySubscription.getProductid()
                                            , "0", "NA", "0")) {
                                        Log.d("insert", "Database inserted");
                                        succeed = "success";

                                    } else {
                                        Log.d("failed", "Database failed");
                                        succeed = "failed";
                                    }
                                    if (succeed.equals("success")) {
                                        Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                        TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                        v.setTextSize(25);
                                        toast.show();
                                        mySubscription.setProcessflag(false);

                                        mAdapter.notifyDataSetChanged();

                                    } else {
                                        mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                    }
                                } else if (option.equals("deliveryboybylist")) {

                                    if (dataSourceDeliveryboy.RemovetoDeliveryBoypickerbylist(deliveryboyid, "" + mySubscription.getProductid()
                                            , "0", "NA", "0")) {
                                        Log.d("insert", "Database inserted");
                                        succeed = "success";

                                    } else {
                                        Log.d("failed", "Database failed");
                                        succeed = "failed";
                                    }
                                    if (succeed.equals("success")) {
                                        Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                        TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                        v.setTextSize(25);
                                        toast.show();
                                        mySubscription.setProcessflag(false);

                                        mAdapter.notifyDataSetChanged();

                                    } else {
                                        mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                    }
                                }


                                // After a removal, the basket-number prompt opens again if no
                                // basket number is set yet.
                                if (basketno.isEmpty()) {
                                    dialog = new Dialog(mActivity);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.setContentView(R.layout.dialoguepicker);
                                    dialog.setCancelable(false);
                                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                                    dialog.show();
                                    dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, WindowManager.LayoutParams.WRAP_CONTENT);
                                    Button bt = (Button) dialog.findViewById(R.id.update_permanently1);
                                    EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                    EditText totalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                                    TypefacedTextView vendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                                    TypefacedTextView selecttvt = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                    ImageView image11 = (ImageView) dialog.findViewById(R.id.circularview_profile);
                                    Button nocancel = (Button) dialog.findViewById(R.id.update_permanently);

                                    image11.setVisibility(View.GONE);
                                    totalamount.setVisibility(View.GONE);

                                    selecttvt.setText("Enter Basket No." );
                                    editText.setHint("Enter Basket No");
                                    editText.setInputType(InputType.TYPE_CLASS_PHONE);
                                    vendor.setVisibility(View.GONE);
                                    editText.requestFocus();
                                    nocancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();

                                        }
                                    });

                                    bt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            EditText etBuilder = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                            dialog.dismiss();
                                            if (!etBuilder.getText().toString().isEmpty()) {
                                                basketno = etBuilder.getText().toString().trim();
                                                toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                                btbasket.setText("Is Basket " + basketno + " full ?");
                                            } else {
                                                Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();

                                            }


                                        }
                                    });
                                }
                                if (basketno == null) {
                                    dialog = new Dialog(mActivity);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.setContentView(R.layout.dialoguepicker);
                                    dialog.setCancelable(false);
                                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                                    dialog.show();
                                    dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, WindowManager.LayoutParams.WRAP_CONTENT);
                                    Button bt = (Button) dialog.findViewById(R.id.update_permanently1);
                                    EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                    EditText totalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                                    TypefacedTextView vendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                                    TypefacedTextView selecttvt = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                    ImageView image11 = (ImageView) dialog.findViewById(R.id.circularview_profile);
                                    Button nocancel = (Button) dialog.findViewById(R.id.update_permanently);

                                    image11.setVisibility(View.GONE);
                                    totalamount.setVisibility(View.GONE);

                                    selecttvt.setText("Enter Basket No." );
                                    editText.setHint("Enter Basket No");
                                    editText.setInputType(InputType.TYPE_CLASS_PHONE);
                                    vendor.setVisibility(View.GONE);
                                    editText.requestFocus();
                                    nocancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();

                                        }
                                    });

                                    bt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            EditText etBuilder = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                            dialog.dismiss();
                                            if (!etBuilder.getText().toString().isEmpty()) {
                                                basketno = etBuilder.getText().toString().trim();
                                                toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                                btbasket.setText("Is Basket " + basketno + " full ?");
                                            } else {
                                                Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();

                                            }


                                        }
                                    });
                                }
                                // Bag size and weight are read again for the current basket after
                                // every removal. The full-basket warning and the toolbar weight
                                // therefore follow each change.
                                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                                dataSourceDeliveryboy.open();
                                finalDataUploaddto = new FinalDataUploaddto();
                                li = new ArrayList<>();
                                li.clear();
                                li = dataSourceDeliveryboy.selectpickerbagsize(basketno);

                                try {
                                    if (li.isEmpty()) {
                                        dataSourceDeliveryboy.close();
                                        Log.d("Nodata1", "empty");
                                    } else {
                                        if (li != null && li.size() >= 20) {

                                            final SweetAlertDialog swout = new SweetAlertDialog(PickingActivity.this, SweetAlertDialog.WARNING_TYPE);
                                            swout.setTitleText("Are you sure?")
                                                    .setContentText("Is Basket " + basketno + " is full?")
                                                    .setCancelText("No,cancel plz!")
                                                    .setConfirmText("Yes!")
                                                    .showCancelButton(true)
                                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                            swout.dismiss();
                                                        }
                                                    })
                                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                            sweetAlertDialog.dismiss();

                                                            dialog = new Dialog(mActivity);
                                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                            dialog.setContentView(R.layout.dialoguepicker);
                                                            dialog.setCancelable(false);
                                                            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                                                            dialog.show();
                                                            dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, WindowManager.LayoutParams.WRAP_CONTENT);
                                                            Button bt = (Button) dialog.findViewById(R.id.update_permanently1);
                                                            EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                                            EditText totalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                                                            TypefacedTextView vendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                                                            TypefacedTextView selecttvt = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                                            ImageView image11 = (ImageView) dialog.findViewById(R.id.circularview_profile);
                                                            Button nocancel = (Button) dialog.findViewById(R.id.update_permanently);

                                                            image11.setVisibility(View.GONE);
                                                            totalamount.setVisibility(View.GONE);

                                                            selecttvt.setText("Enter Basket No." );
                                                            editText.setHint("Enter Basket No");
                                                            editText.setInputType(InputType.TYPE_CLASS_PHONE);
                                                            editText.requestFocus();
                                                            vendor.setVisibility(View.GONE);
                                                            nocancel.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    dialog.dismiss();

                                                                }
                                                            });

                                                            bt.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {

                                                                    EditText etBuilder = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                                                    dialog.dismiss();
                                                                    if (!etBuilder.getText().toString().isEmpty()) {
                                                                        basketno = etBuilder.getText().toString().trim();
                                                                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                                                        btbasket.setText("Is Basket " + basketno + " full ?");
                                                                    } else {
                                                                        Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();

                                                                    }


                                                                }
                                                            });
                                                        }
                                                    })
                                                    .show();


                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                                dataSourceDeliveryboy.open();
                                finalDataUploaddto = new FinalDataUploaddto();
                                wi = new ArrayList<>();
                                wi.clear();
                                wi = dataSourceDeliveryboy.selectpickerbagsize(basketno);

                                try {
                                    if (wi.isEmpty()) {
                                        dataSourceDeliveryboy.close();
                                        Log.d("Nodata1", "empty");
                                    } else {
                                        if (wi != null) {
                                            if (wi.get(0).getDiscountedmrp() != null && !"null".equals(wi.get(0).getDiscountedmrp())) {
                                                weight = ((Double.parseDouble(wi.get(0).getDiscountedmrp())) / 1000);
                                                toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                            } else {
                                                weight = 0;
                                            }
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                // Item not yet picked. Ask how much of it goes into the current
                                // basket, starting from the item's full quantity.
                                dialog = new Dialog(mActivity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setContentView(R.layout.dialoguepicker);
                                dialog.setCancelable(false);
                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                                dialog.show();
                                dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, WindowManager.LayoutParams.WRAP_CONTENT);

                                Button bt = (Button) dialog.findViewById(R.id.update_permanently1);
                                EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                final EditText totalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                                TypefacedTextView vendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                                TypefacedTextView selecttvt = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                ImageView image11 = (ImageView) dialog.findViewById(R.id.circularview_profile);
                                Button nocancel = (Button) dialog.findViewById(R.id.update_permanently);

                                image11.setVisibility(View.GONE);
                                // Same layout as the basket prompt, but here only the quantity
                                // field stays visible.
                                editText.setVisibility(View.GONE);

                                selecttvt.setText("Enter Quantity" );
                                totalamount.setHint("Enter Number Of Quantity");


                                // Whole quantities are prefilled without a decimal part, so 2.0
                                // shows as "2" while 1.5 stays "1.5".
                                if (mySubscription.getLiter() % 1l == 0) {
                                    int litervalue1 = (int) mySubscription.getLiter();
                                    totalamount.setText("" + litervalue1);
                                } else {
                                    totalamount.setText("" + mySubscription.getLiter());
                                }
                                //set text to the end of the editText for quantity
                                int pos = totalamount.getText().length();
                                totalamount.setSelection(pos);

                                nocancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();

                                    }
                                });
                                totalamount.requestFocus();
                                vendor.setVisibility(View.GONE);
                                bt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The dialog closes before the entry is checked. A
                                        // rejected or blank quantity needs another tap on the row
                                        // to try again.
                                        dialog.dismiss();
                                        if (!totalamount.getText().toString().trim().isEmpty()) {
                                            // Parsed into a Float, so wherever pqty is
                                            // concatenated it prints with a decimal part: 3
                                            // becomes "3.0" and 1.5 stays "1.5".
                                            Float pqty = Float.parseFloat(totalamount.getText().toString().trim());
                                            String pqty1 = "" + pqty;
                                            // Zero and anything above the item's getLiter() go to
                                            // the snackbar below. With a getLiter() of 5: entering
                                            // 5 takes the single full update, 3 goes to the
                                            // row-by-row split, and 0 or 6 is refused.
                                            if (pqty <= mySubscription.getLiter() && pqty != 0) {
                                                // The entry is exactly the item's whole quantity.
                                                // One update covers the item, with no per-row split
                                                // and no picking-quantity query.
                                                if (pqty == mySubscription.getLiter()) {
                                                    dataSourceDeliveryboy.open();
                                                    if (option.equalsIgnoreCase("subarea")) {

                                                        // A full pick writes "-1", the pick time and the
                                                        // current basket number. The removal path writes
                                                        // "0", "NA" and "0" in these same positions.
                                                        if (dataSourceDeliveryboy.UpdatetoSubareapicker("" + centerid, subareaid, "" + mySubscription.getProductid(), "-1", getTime(), basketno, "" + slotid)) {
                                                            Log.d("insert", "Database inserted");
                                                            succeed = "success";

                                                        } else {
                                                            Log.d("failed", "Database failed");
                                                            succeed = "failed";
                                                        }
                                                        if (succeed.equals("success")) {
                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                            v.setTextSize(25);
                                                            toast.show();

                                                            mySubscription.setProcessflag(true);

                                                            mAdapter.notifyDataSetChanged();
                                                        } else {
                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                        }
                                                    } else if (option.equalsIgnoreCase("society")) {

                                                        if (dataSourceDeliveryboy.UpdatetoSocietypicker("" + centerid, subareaid, Societyid, "" + mySubscription.getProductid(), "-1", getTime(), basketno, "" + slotid)) {
                                                            Log.d("insert", "Database inserted");
                                                            succeed = "success";

                                                        } else {
                                                            Log.d("failed", "Database failed");
                                                            succeed = "failed";
                                                        }
                                                        if (succeed.equals("success")) {
                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                            v.setTextSize(25);
                                                            toast.show();

                                                            mySubscription.setProcessflag(true);

                                                            mAdapter.notifyDataSetChanged();
                                                        } else {
                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                        }

                                                    } else if (option.equalsIgnoreCase("block")) {

                                                        if (dataSourceDeliveryboy.UpdatetoBlockpicker("" + centerid, subareaid, Societyid, blockid, "" + mySubscription.getProductid(), "-1", getTime(), basketno, "" + slotid)) {
                                                            Log.d("insert", "Database inserted");
                                                            succeed = "success";

                                                        } else {
                                                            Log.d("failed", "Database failed");
                                                            succeed = "failed";
                                                        }
                                                        if (succeed.equals("success")) {
                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                            v.setTextSize(25);
                                                            toast.show();

                                                            mySubscription.setProcessflag(true);

                                                            mAdapter.notifyDataSetChanged();
                                                        } else {
                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                        }

                                                    } else if (option.equalsIgnoreCase("deliveryboy")) {

                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoypicker("" + centerid, deliveryboyid, "" + mySubscription.getProductid(), "-1", getTime(), basketno, "" + slotid)) {
                                                            Log.d("insert", "Database inserted");
                                                            succeed = "success";

                                                        } else {
                                                            Log.d("failed", "Database failed");
                                                            succeed = "failed";
                                                        }
                                                        if (succeed.equals("success")) {
                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                            v.setTextSize(25);
                                                            toast.show();

                                                            mySubscription.setProcessflag(true);

                                                            mAdapter.notifyDataSetChanged();
                                                        } else {
                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                        }

                                                    } else if (option.equalsIgnoreCase("deliveryboybyaddressid")) {

                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoypickerbyaddressid(Societyid, deliveryboyid, "" + mySubscription.getProductid(), "-1", getTime(), basketno)) {
                                                            Log.d("insert", "Database inserted");
                                                            succeed = "success";

                                                        } else {
                                                            Log.d("failed", "Database failed");
                                                            succeed = "failed";
                                                        }
                                                        if (succeed.equals("success")) {
                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                            v.setTextSize(25);
                                                            toast.show();

                                                            mySubscription.setProcessflag(true);

                                                            mAdapter.notifyDataSetChanged();
                                                        } else {
                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                        }

                                                    } else if (option.equalsIgnoreCase("deliveryboybylist")) {

                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoypickerbylist(deliveryboyid, "" + mySubscription.getProductid(), "-1", getTime(), basketno)) {
                                                            Log.d("insert", "Database inserted");
                                                            succeed = "success";

                                                        } else {
                                                            Log.d("failed", "Database failed");
                                                            succeed = "failed";
                                                        }
                                                        if (succeed.equals("success")) {
                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                            v.setTextSize(25);
                                                            toast.show();

                                                            mySubscription.setProcessflag(true);

                                                            mAdapter.notifyDataSetChanged();
                                                        } else {
                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                        }

                                                    }

                                                } else {
                                                    // Partial pick. The entered quantity is spread over
                                                    // this item's rows from the scope's picking query,
                                                    // in the order the query returns them, so that order
                                                    // decides which rows end up fully picked. A row that
                                                    // fits in what is left is written with "-1", the
                                                    // pick time and the current basket, and its quantity
                                                    // is subtracted. The first row that does not fit is
                                                    // handled by the else branch below. Example: rows of
                                                    // 2, 2 and 2 with 4 entered. The first two rows take
                                                    // 2 each, the remainder reaches 0, and the third row
                                                    // is written with "0" and basket "0".
                                                    if (option.equalsIgnoreCase("subarea")) {

                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                        dataSourceDeliveryboy.open();
                                                        mi = new ArrayList<>();
                                                        mi.clear();
                                                        mi = dataSourceDeliveryboy.selectallPickingquantitysubarea("" + slotid, subareaid, "" + mySubscription.getProductid(), "" + centerid);
                                                        // No rows came back for this item. Nothing is
                                                        // written, processflag stays as it was, and only a
                                                        // log line is left.
                                                        if (mi.isEmpty()) {
                                                            Log.d("emptydata", "Emptydata");
                                                        } else {
                                                            if (mi != null) {
                                                                for (int i = 0; i < mi.size(); i++) {
                                                                    // A row counts as fitting when its quantity equals
                                                                    // what remains. So a remainder that matches the row
                                                                    // exactly finishes the split at 0.
                                                                    if (mi.get(i).getLiter() <= pqty) {

                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        // Each row update carries that row's getMainstatus()
                                                                        // value. The status, time and basket arguments
                                                                        // follow the single full-pick call.
                                                                        if (dataSourceDeliveryboy.UpdatetoSubareapicker1("" + centerid, subareaid, "" + mySubscription.getProductid(), "-1", getTime(), basketno, "" + slotid, mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";

                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }
                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            // The item is flagged as picked after any successful
                                                                            // row update, including a partial one. A split pick
                                                                            // therefore shows in the list as picked, and the
                                                                            // next tap on it goes to removal.
                                                                            mySubscription.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }

                                                                        pqty = pqty - mi.get(i).getLiter();
                                                                    } else {
                                                                        //last records
                                                                        if (pqty == 0) {
                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoSubareapicker1("" + centerid, subareaid, "" + mySubscription.getProductid(), "0", getTime(), "0", "" + slotid, mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";

                                                                            } else {
                                                                                Log.d("failed", "Database failed");
                                                                                succeed = "failed";
                                                                            }
                                                                            if (succeed.equals("success")) {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();
                                                                                mySubscription.setProcessflag(true);
                                                                                mAdapter.notifyDataSetChanged();


                                                                            } else {
                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                            }

                                                                        } else {
                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            // Remainder above zero but below this row's
                                                                            // quantity. The remainder itself is written as Float
                                                                            // text, so 1 is stored as "1.0", together with the
                                                                            // current basket number.
                                                                            if (dataSourceDeliveryboy.UpdatetoSubareapicker1("" + centerid, subareaid, "" + mySubscription.getProductid(), "" + pqty, getTime(), basketno, "" + slotid, mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";

                                                                            } else {
                                                                                Log.d("failed", "Database failed");
                                                                                succeed = "failed";
                                                                            }
                                                                            if (succeed.equals("success")) {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial " + basketno, Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();
                                                                                mySubscription.setProcessflag(true);
                                                                                mAdapter.notifyDataSetChanged();


                                                                            } else {
                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                            }

                                                                            // The whole row quantity is subtracted here, not
                                                                            // just the remainder. With 3 entered over rows of 2
                                                                            // and 2, pqty goes 3, then 1, then 1 - 2 = -1, and
                                                                            // any later rows see that negative value.
                                                                            pqty = pqty - mi.get(i).getLiter();
                                                                        }
                                                                    }


                                                                }
                                                            }
                                                        }


                                                    } else if (option.equalsIgnoreCase("society")) {
                                                        // Same split as the subarea branch, using the
                                                        // society-level picking query and update.
                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                        dataSourceDeliveryboy.open();
                                                        mi = new ArrayList<>();
                                                        mi.clear();
                                                        mi = dataSourceDeliveryboy.selectallPickingquantitysociety("" + slotid, subareaid, "" + mySubscription.getProductid(), "" + centerid, Societyid);
                                                        if (mi.isEmpty()) {
                                                            Log.d("emptydata", "Emptydata");
                                                        } else {
                                                            if (mi != null) {
                                                                for (int i = 0; i < mi.size(); i++) {
                                                                    if (mi.get(i).getLiter() <= pqty) {

                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoSocietypicker1("" + centerid, subareaid, Societyid, "" + mySubscription.getProductid(), "-1", getTime(), basketno, "" + slotid, mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";

                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }
                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            mySubscription.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }

                                                                        pqty = pqty - mi.get(i).getLiter();
                                                                    } else {
                                                                        //last records
                                                                        if (pqty == 0) {
                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoSocietypicker1("" + centerid, subareaid, Societyid, "" + mi.get(i).getProductid(), "0", getTime(), "0", "" + slotid, mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";

                                                                            } else {
                                                                                Log.d("failed", "Database failed");
                                                                                succeed = "failed";
                                                                            }
                                                                            if (succeed.equals("success")) {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();

                                                                                mySubscription.setProcessflag(true);

                                                                                mAdapter.notifyDataSetChanged();
                                                                            } else {
                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                            }

                                                                        } else {
                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoSocietypicker1("" + centerid, subareaid, Societyid, "" + mi.get(i).getProductid(), "" + pqty, getTime(), basketno, "" + slotid, mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";

                                                                            } else {
                                                                                Log.d("failed", "Database failed");
                                                                                succeed = "failed";
                                                                            }
                                                                            if (succeed.equals("success")) {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial" + basketno, Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();
                                                                                mySubscription.setProcessflag(true);
                                                                                mAdapter.notifyDataSetChanged();


                                                                            } else {
                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                            }

                                                                            pqty = pqty - mi.get(i).getLiter();
                                                                        }
                                                                    }


                                                                }
                                                            }
                                                        }


                                                    } else if (option.equalsIgnoreCase("block")) {

                                                        // Same split again at block level. The block id is
                                                        // added to the query and to each update.
                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                        dataSourceDeliveryboy.open();
                                                        mi = new ArrayList<>();
                                                        mi.clear();
                                                        mi = dataSourceDeliveryboy.selectallPickingquantityblock("" + slotid, subareaid, "" + mySubscription.getProductid(), "" + centerid, Societyid, blockid);
                                                        if (mi.isEmpty()) {
                                                            Log.d("emptydata", "Emptydata");
                                                        } else {
                                                            if (mi != null) {
                                                                for (int i = 0; i < mi.size(); i++) {
                                                                    if (mi.get(i).getLiter() <= pqty) {

                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoBlockpicker1("" + centerid, subareaid, Societyid, blockid, "" + mi.get(i).getProductid(), "-1", getTime(), basketno, "" + slotid, mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";

                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }
                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();

                                                                            mySubscription.setProcessflag(true);

                                                                            mAdapter.notifyDataSetChanged();
                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }

                                                                        pqty = pqty - mi.get(i).getLiter();
                                                                    } else {
                                                                        //last records
                                                                        if (pqty == 0) {

                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoBlockpicker1("" + centerid, subareaid, Societyid, blockid, "" + mi.get(i).getProductid(), "0", getTime(), "0", "" + slotid, mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";

                                                                            } else {
                                                                                Log.d("failed", "Database failed");
                                                                                succeed = "failed";
                                                                            }
                                                                            if (succeed.equals("success")) {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();

                                                                                mySubscription.setProcessflag(true);

                                                                                mAdapter.notifyDataSetChanged();
                                                                            } else {
                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                            }


                                                                        } else {
                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoBlockpicker1("" + centerid, subareaid, Societyid, blockid, "" + mi.get(i).getProductid(), "" + pqty, getTime(), basketno, "" + slotid, mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";

                                                                            } else {
                                                                                Log.d("failed", "Database failed");
                                                                                succeed = "failed";
                                                                            }
                                                                            if (succeed.equals("success")) {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial" + basketno, Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();

                                                                                mySubscription.setProcessflag(true);

                                                                                mAdapter.notifyDataSetChanged();
                                                                            } else {
                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                            }

                                                                            pqty = pqty - mi.get(i).getLiter();
                                                                        }
                                                                    }

                                                                }
                                                            }
                                                        }

                                                    } else if (option.equalsIgnoreCase("deliveryboy")) {
                                                        // Same split for a delivery boy's items, limited to
                                                        // the slot and center.
                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                        dataSourceDeliveryboy.open();
                                                        mi = new ArrayList<>();
                                                        mi.clear();
                                                        mi = dataSourceDeliveryboy.selectallPickingquantitydeliveryboy("" + slotid, deliveryboyid, "" + mySubscription.getProductid(), "" + centerid);
                                                        if (mi.isEmpty()) {
                                                            Log.d("emptydata", "Emptydata");
                                                        } else {
                                                            if (mi != null) {
                                                                for (int i = 0; i < mi.size(); i++) {
                                                                    if (mi.get(i).getLiter() <= pqty) {

                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapicker1("" + centerid, subareaid, "" + mySubscription.getProductid(), "-1", getTime(), basketno, "" + slotid, mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";

                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }
                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            mySubscription.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }

                                                                        pqty = pqty - mi.get(i).getLiter();
                                                                    } else {
                                                                        //last records
                                                                        if (pqty == 0) {
                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapicker1("" + centerid, deliveryboyid, "" + mySubscription.getProductid(), "0", getTime(), "0", "" + slotid, mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";

                                                                            } else {
                                                                                Log.d("failed", "Database failed");
                                                                                succeed = "failed";
                                                                            }
                                                                            if (succeed.equals("success")) {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();
                                                                                mySubscription.setProcessflag(true);
                                                                                mAdapter.notifyDataSetChanged();


                                                                            } else {
                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                            }

                                                                        } else {
                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapicker1("" + centerid, deliveryboyid, "" + mySubscription.getProductid(), "" + pqty, getTime(), basketno, "" + slotid, mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";

                                                                            } else {
                                                                                Log.d("failed", "Database failed");
                                                                                succeed = "failed";
                                                                            }
                                                                            if (succeed.equals("success")) {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial " + basketno, Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();
                                                                                mySubscription.setProcessflag(true);
                                                                                mAdapter.notifyDataSetChanged();


                                                                            } else {
                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                            }

                                                                            pqty = pqty - mi.get(i).getLiter();
                                                                        }
                                                                    }


                                                                }
                                                            }
                                                        }

                                                    } else if (option.equalsIgnoreCase("deliveryboybyaddressid")) {
                                                        // Same split for one society and delivery boy, with
                                                        // no slot or center.
                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                        dataSourceDeliveryboy.open();
                                                        mi = new ArrayList<>();
                                                        mi.clear();
                                                        mi = dataSourceDeliveryboy.selectallPickingquantitydeliveryboybyaddressid(Societyid, deliveryboyid, "" + mySubscription.getProductid());
                                                        if (mi.isEmpty()) {
                                                            Log.d("emptydata", "Emptydata");
                                                        } else {
                                                            if (mi != null) {
                                                                for (int i = 0; i < mi.size(); i++) {
                                                                    if (mi.get(i).getLiter() <= pqty) {

                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbyaddressid1(Societyid, subareaid, "" + mySubscription.getProductid(), "-1", getTime(), basketno, mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";

                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }
                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            mySubscription.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }

                                                                        pqty = pqty - mi.get(i).getLiter();
                                                                    } else {
                                                                        //last records
                                                                        if (pqty == 0) {
                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbyaddressid1(Societyid, deliveryboyid, "" + mySubscription.getProductid(), "0", getTime(), "0", mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";

                                                                            } else {
                                                                                Log.d("failed", "Database failed");
                                                                                succeed = "failed";
                                                                            }
                                                                            if (succeed.equals("success")) {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();
                                                                                mySubscription.setProcessflag(true);
                                                                                mAdapter.notifyDataSetChanged();


                                                                            } else {
                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                            }

                                                                        } else {
                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbyaddressid1(Societyid, deliveryboyid, "" + mySubscription.getProductid(), "" + pqty, getTime(), basketno, mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";

                                                                            } else {
                                                                                Log.d("failed", "Database failed");
                                                                                succeed = "failed";
                                                                            }
                                                                            if (succeed.equals("success")) {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial " + basketno, Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();
                                                                                mySubscription.setProcessflag(true);
                                                                                mAdapter.notifyDataSetChanged();


                                                                            } else {
                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                            }

                                                                            pqty = pqty - mi.get(i).getLiter();
                                                                        }
                                                                    }


                                                                }
                                                            }
                                                        }

                                                    } else if (option.equalsIgnoreCase("deliveryboybylist")) {
                                                        // Same split for a delivery boy's whole list, keyed
                                                        // by product only.
                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                        dataSourceDeliveryboy.open();
                                                        mi = new ArrayList<>();
                                                        mi.clear();
                                                        mi = dataSourceDeliveryboy.selectallPickingquantitydeliveryboybylist(deliveryboyid, "" + mySubscription.getProductid());
                                                        if (mi.isEmpty()) {
                                                            Log.d("emptydata", "Emptydata");
                                                        } else {
                                                            if (mi != null) {
                                                                for (int i = 0; i < mi.size(); i++) {
                                                                    if (mi.get(i).getLiter() <= pqty) {

                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbylist1(subareaid, "" + mySubscription.getProductid(), "-1", getTime(), basketno, mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";

                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }
                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            mySubscription.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }

                                                                        pqty = pqty - mi.get(i).getLiter();
                                                                    } else {
                                                                        //last records
                                                                        if (pqty == 0) {
                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbylist1(deliveryboyid, "" + mySubscription.getProductid(), "0", getTime(), "0", mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";

                                                                            } else {
                                                                                Log.d("failed", "Database failed");
                                                                                succeed = "failed";
                                                                            }
                                                                            if (succeed.equals("success")) {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();
                                                                                mySubscription.setProcessflag(true);
                                                                                mAdapter.notifyDataSetChanged();


                                                                            } else {
                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                            }

                                                                        } else {
                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbylist1(deliveryboyid, "" + mySubscription.getProductid(), "" + pqty, getTime(), basketno, mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";

                                                                            } else {
                                                                                Log.d("failed", "Database failed");
                                                                                succeed = "failed";
                                                                            }
                                                                            if (succeed.equals("success")) {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial " + basketno, Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();
                                                                                mySubscription.setProcessflag(true);
                                                                                mAdapter.notifyDataSetChanged();


                                                                            } else {
                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                            }

                                                                            pqty = pqty - mi.get(i).getLiter();
                                                                        }
                                                                    }


                                                                }
                                                            }
                                                        }

                                                    }
                                                }

                                                // The same recheck runs after an add. If the basket
                                                // now has 20 or more rows, the full-basket warning
                                                // appears, and then the weight is read again for the
                                                // title.
                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                                                dataSourceDeliveryboy.open();
                                                finalDataUploaddto = new FinalDataUploaddto();
                                                li = new ArrayList<>();
                                                li.clear();
                                                li = dataSourceDeliveryboy.selectpickerbagsize(basketno);

                                                try {
                                                    if (li.isEmpty()) {
                                                        dataSourceDeliveryboy.close();
                                                        Log.d("Nodata1", "empty");
                                                    } else {
                                                        if (li != null && li.size() >= 20) {

                                                            final SweetAlertDialog swout = new SweetAlertDialog(PickingActivity.this, SweetAlertDialog.WARNING_TYPE);
                                                            swout.setTitleText("Are you sure?")
                                                                    .setContentText("Is Basket " + basketno + " is full?")
                                                                    .setCancelText("No,cancel plz!")
                                                                    .setConfirmText("Yes!")
                                                                    .showCancelButton(true)
                                                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                                        @Override
                                                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                                            swout.dismiss();
                                                                        }
                                                                    })
                                                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                                        @Override
                                                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                                            sweetAlertDialog.dismiss();

                                                                            dialog = new Dialog(mActivity);
                                                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                            dialog.setContentView(R.layout.dialoguepicker);
                                                                            dialog.setCancelable(false);
                                                                            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                                                                            dialog.show();
                                                                            dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, WindowManager.LayoutParams.WRAP_CONTENT);
                                                                            Button bt = (Button) dialog.findViewById(R.id.update_permanently1);
                                                                            EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                                                            EditText totalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                                                                            TypefacedTextView vendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                                                                            TypefacedTextView selecttvt = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                                                            ImageView image11 = (ImageView) dialog.findViewById(R.id.circularview_profile);
                                                                            Button nocancel = (Button) dialog.findViewById(R.id.update_permanently);

                                                                            image11.setVisibility(View.GONE);
                                                                            totalamount.setVisibility(View.GONE);

                                                                            selecttvt.setText("Enter Basket No.");
                                                                            editText.setHint("Enter Basket No");
                                                                            editText.setInputType(InputType.TYPE_CLASS_PHONE);
                                                                            vendor.setVisibility(View.GONE);
                                                                            editText.requestFocus();
                                                                            nocancel.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View v) {
                                                                                    dialog.dismiss();

                                                                                }
                                                                            });

                                                                            bt.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View v) {

                                                                                    EditText etBuilder = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                                                                    dialog.dismiss();
                                                                                    if (!etBuilder.getText().toString().isEmpty()) {
                                                                                        basketno = etBuilder.getText().toString().trim();
                                                                                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                                                                        btbasket.setText("Is Basket " + basketno + " full ?");
                                                                                    } else {
                                                                                        Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();

                                                                                    }


                                                                                }
                                                                            });
                                                                        }
                                                                    })
                                                                    .show();


                                                        }
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                                                dataSourceDeliveryboy.open();
                                                finalDataUploaddto = new FinalDataUploaddto();
                                                wi = new ArrayList<>();
                                                wi.clear();
                                                wi = dataSourceDeliveryboy.selectpickerbagweight(basketno);

                                                try {
                                                    if (wi.isEmpty()) {
                                                        dataSourceDeliveryboy.close();
                                                        Log.d("Nodata1", "empty");
                                                    } else {
                                                        if (wi != null) {
                                                            if (wi.get(0).getDiscountedmrp() != null) {
                                                                weight = ((Double.parseDouble(wi.get(0).getDiscountedmrp())) / 1000);
                                                                toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                                            }
                                                        }
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            } else {
                                                // Reached for 0, or for a quantity above the item's
                                                // getLiter().
                                                mApp.showSnackBar(parentView, "Quantity should be less than or equal to given quantity");

                                            }

                                        } else {
                                            // Blank entry. A field holding only spaces also lands
                                            // here, because the text is trimmed before the
                                            // emptiness test.
                                            mApp.showSnackBar(parentView, "Please Enter Qty");
                                        }
                                    }
                                });


                            }
                        }

                    });
                    lvMySubscription.setAdapter(mAdapter);
                }
                // The adapter is attached here, once ci is known. The earlier setAdapter call in
                // onCreate ran while mAdapter was still null.
                lvMySubscription.setAdapter(mAdapter);

            }


            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notify, menu);
        for (int i = 0; i < menu.size(); i++) {

            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                // mutate() gives this menu its own drawable state, so the white tint does not
                // carry over to other uses of the same icon resource.
                drawable.mutate();
                // SRC_ATOP paints white over the icon's visible pixels and keeps its transparent
                // areas.
                drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws if the receiver was never registered, for example when the
            // registration in onCreate failed. That case is only printed.
            unregisterReceiver(uiUpdater);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {

            case android.R.id.home:
                finish();
                // The slide animation is set right after finish(), so it applies to this exit.
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            case R.id.refresh:
                new MyAsyncTasks().execute();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first one right after onCreate.
        automaticTimeZone();
        getServerDate1(true);
    }


}
