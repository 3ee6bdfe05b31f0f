/*
 * Builds a grid of feature tiles for the partner's current section and sends each tile tap to
 * another screen, sometimes after fetching the server date, vendors, account heads or basket data
 * first. onCreate reads the section key from DashboardFragment.menu and the permission rows passed
 * in the "grouplist" extra. It adds one ItemObject per visible page and hands the list, with a
 * GridmenuAdapter.Listener, to the RecyclerView. The network helpers show a progress dialog, store
 * results in fields, statics or shared preferences, and then start the next activity with extras.
 * A version check runs in onCreate while app.isVersionChecked is clear and on each resume with a
 * user id; an outdated build gets a blocking dialog that ends the activity. Each resume also
 * prompts for location when both providers are off.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.Fragments.DashboardFragment;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity;
import com.example.root.raincansellerapp.adapter.GridmenuAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.ceelist.CeeWiseProductListActivity;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.Basketdto;
import com.example.root.raincansellerapp.dto.Category;
import com.example.root.raincansellerapp.dto.CheckVersion;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.Groupdto;
import com.example.root.raincansellerapp.dto.IntentDto;
import com.example.root.raincansellerapp.dto.ItemObject;
import com.example.root.raincansellerapp.dto.PaymentDto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.ServerDate;
import com.example.root.raincansellerapp.dto.TopupDto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedTextView;
import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Screen state lives in instance fields, but the server date parts, basketlist, sortedarraylist,
 * accheadlist and flagintent are static, so their last values outlive any single instance and can
 * be read from other classes in the process.
 */
public class PartnerMenuActivity extends BaseActivity {
    private Activity activity;
    private UserDTO user;
    private App app;
    ArrayList<PaymentDto> list1;
    /**
     * Permission rows from the "grouplist" intent extra. Each row pairs a page name with view,
     * add, update and delete flags, which decide the tiles shown and the rights given to the bill
     * screen. The section branches loop over it without a null check, so the caller must pass it.
     */
    ArrayList<Groupdto> grouplist;
    /**
     * Cleared after a successful payment upload in Submitdataproducts1, so it must be non-null by
     * the time that callback runs.
     */
    ArrayList<PaymentDto> mi;
    ArrayList<PaymentDto> ci;
    /**
     * Date label inside the purchase dialog. NewPurchaseEntry assigns it, and the slide date
     * listener also writes to it, so it can only be used after that dialog has been built.
     */
    TypefacedTextView datepicker;
    /**
     * Payload for Submitdataproducts1; that method writes into it directly, so it has to be set
     * before the upload is started.
     */
    PaymentDto paymentdto;

    ArrayList<DeliveryBoydto> list;
    ArrayList<DistributorDto> list3;
    ArrayList<Category> list2;
    ArrayList<TopupDto> slotlist;
    String distributorname, distributorid;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    DistributorDto distributorDtos;
    FinalDataUploaddto finalDataUploaddto;
    IntentDto dtodata;
    /**
     * Only the delivery, top-up, store manager, coupon and refund tables are touched here, in the
     * admin branch of onCreate, and each one is null-checked before it is hidden.
     */
    private TableLayout activeleadstab, inactivetab, actualtab, nonmilktab, distributortable, diliverytab, coupontab, storemanagertab,
            milkcentercounttab, markettable, purchasetable, purchasetable1, paymenttab, diliverytoptab1, refundtab,
            stocktab, shelfstocktab, attributetab, purchasepaymenttab, updatepaytab, baskettab;
    /**
     * Two-column grid layout, created in onCreate before the RecyclerView gets its adapter.
     */
    private GridLayoutManager lLayout;
    RecyclerView rView;
    Toolbar toolbar;
    TextView toolbarTitle;
    private View view;
    private Button btdistibutor, btnonsociety, btdeliverystart, btmilkcentercount, btorderhistory, btpurchasepayment,
            btpaystart, btnonmilk, btnonmilkblock, btinactive, btactiveleads, btactualcustomer, bttopup, btmarket, btupdatepay,
            btmultipurchaseentry, btstoremanager, btstockbyentry, btrefund, btshelfstock, btsubscription, btsync, btdeliverymsgmilk,
            btdeliverymsgsnonmilk, btattribute, btmarketingsample, btbasket, btupdate, btextrabill, btcoupon, btmarketing, btapp, btorder, btuploads,
            btpaysync, btstockrecord;

    /**
     * Tile list for the grid. It stays null when no section branch builds it, and the adapter step
     * at the end of onCreate checks for that.
     */
    ArrayList<ItemObject> rowListItem;
    /**
     * Holds the purchase-entry dialog so its cancel and continue buttons can dismiss it. Each
     * NewPurchaseEntry call replaces it with a new dialog.
     */
    Dialog dialog;
    /**
     * Filled by BasketData from the server reply just before NonmilkDistibutorsListActivity is
     * started. Being static, it keeps the last reply until the next fetch.
     */
    public static ArrayList<Basketdto> basketlist;

    int f = 0;
    int h = 0;
    /**
     * cash_recharge_btn starts at "0" in onCreate and becomes "1" only when a visible
     * sales_cash_collection row exists. Views, edit and delete hold "1" or "0" rights for the
     * extra-bill screen. They stay null when no visible view_extra_bill row is found.
     */
    String slot_id, slotname, signconfirm, mobile, syr, smonth, sday, cash_recharge_btn, Views, edit, delete;
    public static ArrayList<ProductDTO> sortedarraylist;
    /**
     * Set by getacchead before VendorPaymentDetailsActivity starts. As a static it holds the last
     * fetched list until another fetch replaces it.
     */
    public static ArrayList<Category> accheadlist;
    private boolean isAddressSelected = false;
    private boolean isSelectedAddressIsOther = false;
    /**
     * The date string taken from the purchase section's intent. It is forwarded by the multi shelf
     * stock tile and stays null in other sections.
     */
    String date, succeed;
    File photoDirectory, directory;
    /**
     * Created once in onCreate and reused as the purchase-type picker. Each tap on the type label
     * gives it a fresh adapter and item listener before it is shown.
     */
    private ListPopupWindow popupWindow1;
    int counter = 1;
    /**
     * Id of the chosen purchase type. It defaults to the first DashboardFragment.purchasetype
     * entry whenever the purchase dialog opens.
     */
    int purchasetypeid;
    /**
     * Set only when the user picks a type from the popup; the dialog's default type leaves it
     * unchanged.
     */
    private Category selectedCategory = null;

    /**
     * Date built from the server reply, and later replaced by the user's pick in the purchase
     * dialog. NewPurchaseEntry reads it right away, so a server date fetch must complete before
     * that dialog opens.
     */
    private GregorianCalendar currentDate;
    /**
     * Mirror the server date, with month zero-based as Calendar uses, and seed the date picker and
     * its minimum. Picking a date in the dialog updates currentDate but not these three.
     */
    private int year, month, dayOfMonth;
    ArrayAdapter<CharSequence> categoryAdapter;
    /**
     * Purchase type names in the same order as DashboardFragment.purchasetype, so a popup position
     * maps straight back to an index in that list.
     */
    private String[] categoryContent;
    /**
     * Last server date parts. Every successful server date fetch in any instance of this class
     * overwrites them.
     */
    static int serverYear;
    static int serverMonth;
    static String serverHourShow;
    static int serverDay;
    public static boolean flagintent = false;

    RelativeLayout distrelative, contentLayout, relativemarket;
/**
 * On a chosen date, copies its year, month and day into the picker fields and shows the date in
 * datepicker as a year-month-day string. Cancelling only logs a warning.
 */
private SlideDateTimeListener listener = new SlideDateTimeListener() {
    @Override
    public void onDateTimeSet(Date date) {
        app.getLogger().warn("onDateTimeSet(): " + CommonUtils.getYMDFormattedDate(date));
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
        datepicker.setText(CommonUtils.getYMDFormattedDate(cal.getTime()));
    }

    @Override
    public void onDateTimeCancel() {
        app.getLogger().warn("onDateTimeCancel(): ");
    }
};

    /**
     * Finishes explicitly after the default back handling and applies the right-slide transition,
     * so leaving by back looks the same as leaving by the toolbar up arrow.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * The menu content depends on two inputs: whether the preferences report islogin(), which
     * gives an empty grid, and the section key in DashboardFragment.menu. An unknown key, a null
     * key, or a non-admin user in the empty-key branch leaves rowListItem null, and then no
     * adapter is attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_menu);
        activity = this;
        // The user comes from stored preferences. Several branches dereference it without a check,
        // so a stored user must exist before this screen opens.
        app = (App) activity.getApplication();
        user = app.getPreferences().getUser();
        // Unchecked cast of the serializable extra. An absent extra leaves grouplist null, and any
        // section branch that loops over it would then throw.
        grouplist = (ArrayList<Groupdto>) getIntent().getSerializableExtra("grouplist");

        // setHasFixedSize tells the RecyclerView that its own size does not depend on the adapter
        // contents, so item changes do not trigger a re-measure of the view.
        lLayout = new GridLayoutManager(activity, 2);
        rView = (RecyclerView) findViewById(R.id.recycler_view);
        rView.setHasFixedSize(true);
        rView.setLayoutManager(lLayout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);

        // Reset before the sales branch can raise it to "1", so a user without cash collection
        // rights passes "0" to the task and cash recharge screens.
        cash_recharge_btn = "0";
        setSupportActionBar(toolbar);
        // The built-in title is hidden because toolbarTitle, a separate text view, carries the
        // section name instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        popupWindow1 = new ListPopupWindow(activity);
        if (!app.getPreferences().islogin()) {
            if (DashboardFragment.menu != null) {
                // Purchase section. It also keeps the date and server date strings from the
                // intent, which the multi shelf stock tile forwards unchanged.
                if (DashboardFragment.menu.equals("purchase")) {
                    toolbarTitle.setText("Product Menu");

                    // The local Intent is named date, so this.date is needed here to reach the
                    // String field of the same name.
                    Intent date = getIntent();
                    this.date = date.getStringExtra("date");
                    newlist = (ArrayList<ProductDTO>) date.getSerializableExtra("list");
                    syr = date.getStringExtra("serveryear");
                    smonth = date.getStringExtra("servermonth");
                    sday = date.getStringExtra("serverday");

                    // app.isVersionChecked alternates. When it is set, this create clears it and
                    // skips the check; when it is clear, the check runs and the flag is set.
                    // Trace: the flag starts false, so the first create checks and sets true;
                    // onResume checks again and leaves it true; the next create sees true, resets
                    // it to false and skips.
                    if (app.isVersionChecked) {
                        app.isVersionChecked = false;
                    } else {
                        try {
                            if (user.getId() != null) {
                                String deliveryboyid = user.getId().toString();
                            }
                            // Looks up this app's own package to get its version name. A
                            // NameNotFoundException is only printed, and then no check runs and
                            // the flag stays clear.
                            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

                            // checkVersion only sends an asynchronous request, so the flag below
                            // is set as soon as the request goes out, not when the answer arrives.
                            checkVersion(pInfo.versionName);
                            app.isVersionChecked = true;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    // Tiles are added in grouplist order. The outer loop finds a "purchase" row
                    // with view 1, and for each such row the inner loop rescans the whole list for
                    // visible sub-pages, so a section row listed twice adds every tile twice.
                    // Example: rows purchase(1), purchase_entry(1) and shelf_stock_entry(0) give
                    // one tile, Purchase/Damage Entry.
                    rowListItem = new ArrayList<ItemObject>();
                    for (int i = 0; i < grouplist.size(); i++) {
                        // equalsIgnoreCase is called on getPage_name(), so every row's page name
                        // must be non-null. Matching ignores case, so a row named "PURCHASE" also
                        // counts.
                        if (grouplist.get(i).getPage_name().equalsIgnoreCase("purchase") && grouplist.get(i).getGroup_view() == 1) {
                            for (int j = 0; j < grouplist.size(); j++) {
                                if (grouplist.get(j).getPage_name().equalsIgnoreCase("purchase_entry") && grouplist.get(j).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("Purchase/Damage Entry", R.drawable.purchasedamage));

                                }
                                if (grouplist.get(j).getPage_name().equalsIgnoreCase("purchase_multiple_entry") && grouplist.get(j).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("Multi Product Purchase Entry", R.drawable.multiproductpurchaseentry));

                                }
                                if (grouplist.get(j).getPage_name().equalsIgnoreCase("purchase_all_record") && grouplist.get(j).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("All Purchase Record", R.drawable.purchaserecord));

                                }
                                if (grouplist.get(j).getPage_name().equalsIgnoreCase("purchase_record_by_product") && grouplist.get(j).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("Purchase Record By Product", R.drawable.productentry));

                                }
                                if (grouplist.get(j).getPage_name().equalsIgnoreCase("shelf_stock_entry") && grouplist.get(j).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("Shelf Stock Entry", R.drawable.shelfstock));

                                }
                                if (grouplist.get(j).getPage_name().equalsIgnoreCase("multiple_shelf_stock_entry") && grouplist.get(j).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("Multi product Shelf stock", R.drawable.multiproductshelf));

                                }
                                if (grouplist.get(j).getPage_name().equalsIgnoreCase("shelf_stock_all_record") && grouplist.get(j).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("Shelf Stock Record", R.drawable.shelfstockrecord));

                                }
                                if (grouplist.get(j).getPage_name().equalsIgnoreCase("shelf_stock_record_by_product") && grouplist.get(j).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("Shelf Stock Record By Product", R.drawable.shelfstockproductentry));

                                }
                                if (grouplist.get(j).getPage_name().equalsIgnoreCase("purchase_add_extra_bill") && grouplist.get(j).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("Add Extra Bill", R.drawable.addextrabill));

                                }
                                if (grouplist.get(j).getPage_name().equalsIgnoreCase("view_extra_bill") && grouplist.get(j).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("Purchase Bill Data", R.drawable.view_bill));
                                    // The bill screen's rights come from this same row: a
                                    // group_add of 1 gives Views "1", otherwise "0", and update
                                    // and delete give edit and delete in the same way. When
                                    // several visible rows match, the last one scanned decides.
                                    Views = grouplist.get(j).getPage_name().equalsIgnoreCase("view_extra_bill") && grouplist.get(j).getGroup_add() == 1 ? "1" : "0";
                                    edit = grouplist.get(j).getPage_name().equalsIgnoreCase("view_extra_bill") && grouplist.get(j).getGroup_update() == 1 ? "1" : "0";
                                    delete = grouplist.get(j).getPage_name().equalsIgnoreCase("view_extra_bill") && grouplist.get(j).getGroup_delete() == 1 ? "1" : "0";
                                }
                            }
                        }
                    }
                } else if (DashboardFragment.menu.equals("market")) {
                    // Sales section. It runs the same version-check toggle as the purchase branch
                    // before building its tiles.
                    toolbarTitle.setText("Sales Menu");

                    if (app.isVersionChecked) {
                        app.isVersionChecked = false;
                    } else {
                        PackageInfo pInfo = null;
                        try {
                            if (user.getId() != null) {
                                String deliveryboyid = user.getId().toString();
                            }
                            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

                            checkVersion(pInfo.versionName);
                            app.isVersionChecked = true;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }


                    // Same two-level scan as the purchase section, keyed on the "sales" row. Each
                    // visible sales row can add up to seven tiles, one per matching sub-page, in
                    // grouplist order.
                    rowListItem = new ArrayList<ItemObject>();
                    for (int i = 0; i < grouplist.size(); i++) {
                        if (grouplist.get(i).getPage_name().equalsIgnoreCase("sales") && grouplist.get(i).getGroup_view() == 1) {
                            for (int j = 0; j < grouplist.size(); j++) {
                                if (grouplist.get(j).getPage_name().equalsIgnoreCase("sales_add_lead_entry") && grouplist.get(j).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("Sales Lead", R.drawable.marketinglead));

                                }
                                if (grouplist.get(j).getPage_name().equalsIgnoreCase("sales_add_new_customer") && grouplist.get(j).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("Add New Customer", R.drawable.addnewcustomer));
                                }
                                if (grouplist.get(j).getPage_name().equalsIgnoreCase("sales_view_inactive_customer") && grouplist.get(j).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("INACTIVE CUSTOMER", R.drawable.inactivecustomer));
                                }
                                if (grouplist.get(j).getPage_name().equalsIgnoreCase("sales_view_add_customer_subscription") && grouplist.get(j).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("Customer Subscription", R.drawable.subscript));
                                }
                                if (grouplist.get(j).getPage_name().equalsIgnoreCase("bde_task") && grouplist.get(j).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("TASK", R.drawable.onhold));
                                }
                                if (grouplist.get(j).getPage_name().equalsIgnoreCase("sales_cash_collection") && grouplist.get(j).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("Cash Recharge", R.drawable.cash));
                                    // Set once any visible cash collection row is seen and never
                                    // reset inside the loop, so it reports whether such a row
                                    // exists anywhere in the list.
                                    cash_recharge_btn = "1";
                                }

                                if (grouplist.get(j).getPage_name().equalsIgnoreCase("unsubscribed_customer") && grouplist.get(j).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("Unsubscribed Customers", R.drawable.unsubscribe));
                                }
                            }
                        }


                    }

                } else if (DashboardFragment.menu.equals("")) {
                    // Empty-key section. Only a user whose isadminaccess is the string "1" gets an
                    // empty tile list and the hidden tables; anyone else leaves rowListItem null
                    // and gets no adapter.
                    if (user.getIsadminaccess() != null && user.getIsadminaccess().equals("1")) {
                        rowListItem = new ArrayList<ItemObject>();
                        if (diliverytab != null) diliverytab.setVisibility(View.GONE);
                        if (diliverytoptab1 != null) diliverytoptab1.setVisibility(View.GONE);
                        if (storemanagertab != null) storemanagertab.setVisibility(View.GONE);
                        if (coupontab != null) coupontab.setVisibility(View.GONE);
                        if (refundtab != null) refundtab.setVisibility(View.GONE);
                    }
                } else if (DashboardFragment.menu.equals("payment")) {
                    // Payment section. It builds its tiles before setting the title, and only
                    // payment_cash_collection and vendor_payment_list rows can add tiles.
                    rowListItem = new ArrayList<ItemObject>();
                    for (int i = 0; i < grouplist.size(); i++) {
                        if (grouplist.get(i).getPage_name().equalsIgnoreCase("payment") && grouplist.get(i).getGroup_view() == 1) {
                            for (int j = 0; j < grouplist.size(); j++) {
                                if (grouplist.get(j).getPage_name().equalsIgnoreCase("payment_cash_collection") && grouplist.get(j).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("Payment Start", R.drawable.paymentstart));
                                }
                                if (grouplist.get(j).getPage_name().equalsIgnoreCase("vendor_payment_list") && grouplist.get(j).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("Vendor recharge details", R.drawable.cust_recharge));
                                }

                            }
                        }
                    }
                    // The lowercase title text is shown exactly as written.
                    toolbarTitle.setText("payment Menu");

                    if (app.isVersionChecked) {
                        app.isVersionChecked = false;
                    } else {
                        PackageInfo pInfo = null;
                        try {
                            if (user.getId() != null) {
                                String deliveryboyid = user.getId().toString();
                            }
                            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

                            checkVersion(pInfo.versionName);
                            app.isVersionChecked = true;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                } else if (DashboardFragment.menu.equals("milk")) {
                    // Milk section. It calls getDateCee first, then adds four fixed tiles for each
                    // visible hub_incharge_delivery row. There is no second-level scan, so a
                    // second visible row with that name repeats all four tiles.
                    getDateCee();
                    rowListItem = new ArrayList<ItemObject>();
                    for (int i = 0; i < grouplist.size(); i++) {
                        if (grouplist.get(i).getPage_name().equalsIgnoreCase("hub_incharge_delivery") && grouplist.get(i).getGroup_view() == 1) {
                            rowListItem.add(new ItemObject("All CEE List", R.drawable.distributorlist));
                            rowListItem.add(new ItemObject("Hub Count", R.drawable.centercount));
                            rowListItem.add(new ItemObject("CEE Product Count", R.drawable.totalcount));
                            rowListItem.add(new ItemObject("milk refund", R.drawable.refund));
                        }
                    }
                    toolbarTitle.setText("Milk Delivery Menu");

                    if (app.isVersionChecked) {
                        app.isVersionChecked = false;
                    } else {
                        PackageInfo pInfo = null;
                        try {
                            if (user.getId() != null) {
                                String deliveryboyid = user.getId().toString();
                            }
                            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

                            checkVersion(pInfo.versionName);
                            app.isVersionChecked = true;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                } else if (DashboardFragment.menu.equals("nonmilk")) {

                    // The slot id, slot name and sign confirmation from the intent are kept for
                    // the CEE list, basket, hub count, society assign and refund tiles, which
                    // forward them to the screens they open.
                    Intent slots = getIntent();
                    slot_id = slots.getStringExtra("slotid");
                    slotname = slots.getStringExtra("slots");
                    signconfirm = slots.getStringExtra("signconfirm");
                    // Five fixed tiles per visible hub_incharge_delivery row, added in the same
                    // way as in the milk section.
                    rowListItem = new ArrayList<ItemObject>();
                    for (int i = 0; i < grouplist.size(); i++) {
                        if (grouplist.get(i).getPage_name().equalsIgnoreCase("hub_incharge_delivery") && grouplist.get(i).getGroup_view() == 1) {
                            rowListItem.add(new ItemObject("All Non-milk CEE", R.drawable.distributorlist));
                            rowListItem.add(new ItemObject("Non-milk Hub Count", R.drawable.centercount));
                            rowListItem.add(new ItemObject("Nonmilk-cee Product Count", R.drawable.centercount));
                            rowListItem.add(new ItemObject("Cee wise Basket Details", R.drawable.totalcount));
                            rowListItem.add(new ItemObject("nonmilk refund", R.drawable.refundnonmilk));
                        }
                    }
                    toolbarTitle.setText("NonMilk Delivery Menu");

                    if (app.isVersionChecked) {
                        app.isVersionChecked = false;
                    } else {
                        PackageInfo pInfo = null;
                        try {
                            if (user.getId() != null) {
                                String deliveryboyid = user.getId().toString();
                            }
                            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

                            checkVersion(pInfo.versionName);
                            app.isVersionChecked = true;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                } else if (DashboardFragment.menu.equals("both")) {
                    // Same handling as the non-milk section except for the tile labels and title.
                    // Both sections share the slot extras and the Cee wise Basket Details tile.
                    Intent slots = getIntent();
                    slot_id = slots.getStringExtra("slotid");
                    slotname = slots.getStringExtra("slots");
                    signconfirm = slots.getStringExtra("signconfirm");
                    rowListItem = new ArrayList<ItemObject>();
                    for (int i = 0; i < grouplist.size(); i++) {
                        if (grouplist.get(i).getPage_name().equalsIgnoreCase("hub_incharge_delivery") && grouplist.get(i).getGroup_view() == 1) {
                            rowListItem.add(new ItemObject("Both CEE", R.drawable.distributorlist));
                            rowListItem.add(new ItemObject("Both Hub Count", R.drawable.centercount));
                            rowListItem.add(new ItemObject("Both Cee Product Count", R.drawable.centercount));
                            rowListItem.add(new ItemObject("Cee wise Basket Details", R.drawable.totalcount));
                            rowListItem.add(new ItemObject("Both refund", R.drawable.refundnonmilk));
                        }
                    }
                    toolbarTitle.setText("Both Delivery Menu");

                    if (app.isVersionChecked) {
                        app.isVersionChecked = false;
                    } else {
                        PackageInfo pInfo = null;
                        try {
                            if (user.getId() != null) {
                                String deliveryboyid = user.getId().toString();
                            }
                            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

                            checkVersion(pInfo.versionName);
                            app.isVersionChecked = true;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            // When the preferences report islogin(), no section menu is built, and the grid gets
            // an empty list instead of none.
            rowListItem = new ArrayList<ItemObject>();
        }


        // The adapter is attached only when a branch produced a list; otherwise the grid keeps no
        // adapter and shows nothing.
        if (rowListItem != null && activity != null && rView != null) {
            // GridmenuAdapter reports taps through this listener, one handler per tile kind.
            // Handlers with empty bodies leave their tiles without any action on this screen.
            GridmenuAdapter rcAdapter = new GridmenuAdapter(activity, rowListItem,
                    new GridmenuAdapter.Listener() {

                        public void selectproducts_attributs(ItemObject obj) {
                        }

                        public void select_basket(ItemObject obj) {
                        }

                        // Opens the task screen only when CommonUtils reports a network
                        // connection, and passes the cash button flag along. Offline, it shows a
                        // snackbar on the grid instead.
                        public void selecttask(ItemObject obj) {
                            if (CommonUtils.isInternetAvailable(PartnerMenuActivity.this)) {
                                Intent i = new Intent(PartnerMenuActivity.this, BdeSocietiesActivity.class);
                                i.putExtra("cash_btn", cash_recharge_btn);
                                startActivity(i);
                            } else {
                                app.showSnackBar(rView,"No Internet Connection");
                            }


                        }

                        // Opens the store manager list in delivery-list mode and then finishes, so
                        // going back from that list does not return to this menu.
                        public void selectmilk_Cee_list(ItemObject obj) {

                            Intent i = new Intent(PartnerMenuActivity.this, StoremanagerListActivity.class);
                            i.putExtra("identify", "delivery list");
                            startActivity(i);
                            finish();

                        }

                        // Forwards the slot extras, the current section key and identify "0", then
                        // finishes this screen so it leaves the back stack.
                        public void selectnonmilk_cee_list(ItemObject obj) {

                            Intent i = new Intent(PartnerMenuActivity.this, NonmilkDistibutorsListActivity.class);
                            i.putExtra("slotid", slot_id);
                            i.putExtra("slots", slotname);
                            i.putExtra("menu", DashboardFragment.menu);
                            i.putExtra("signconfirm", signconfirm);
                            i.putExtra("identify", "0");
                            startActivity(i);
                            finish();

                        }

                        // slotname must be non-null because equalsIgnoreCase is called on it. Each
                        // branch targets CeeWiseProductListActivity, passing identify
                        // "nonmilkcount" together with the slot id, section key and the user's
                        // mobile.
                        public void selectnonmilk_cee_count(ItemObject obj) {
                            Intent i = null;
                            if (slotname.equalsIgnoreCase("Tender Coconut ")) {
                                i = new Intent(PartnerMenuActivity.this, CeeWiseProductListActivity.class);
                            } else if (slotname.equalsIgnoreCase("Table Eggs")) {
                                i = new Intent(PartnerMenuActivity.this, CeeWiseProductListActivity.class);

                            } else {
                                i = new Intent(PartnerMenuActivity.this, CeeWiseProductListActivity.class);
                            }
                            i.putExtra("identify", "nonmilkcount");
                            i.putExtra("slotid", slot_id);
                            i.putExtra("menu", DashboardFragment.menu);
                            i.putExtra("mobile", user.getMobile());
                            startActivity(i);


                        }

                        public void selectdeliveredOrders(ItemObject obj) {
                        }

                        // Milk product count: the same target screen as the non-milk count, but
                        // with identify "milkcount" and no slot or section extras.
                        public void selectmilk_ceelist_count(ItemObject obj) {
                            Intent i = new Intent(PartnerMenuActivity.this, CeeWiseProductListActivity.class);
                            i.putExtra("identify", "milkcount");
                            i.putExtra("mobile", user.getMobile());
                            startActivity(i);

                        }

                        // Opens the hub total screen with the section key and slot id, so one
                        // screen serves both the non-milk and both-delivery sections.
                        public void selectnonmilk_hub_coungt(ItemObject obj) {
                            Intent i = null;
                            i = new Intent(PartnerMenuActivity.this, TenderCoconutTotalActivity.class);
                            i.putExtra("store", "store");
                            i.putExtra("menu", DashboardFragment.menu);
                            i.putExtra("slotid", slot_id);
                            startActivity(i);


                        }

                        // Forwards the date and server date strings received in the purchase
                        // section's intent. In any other section these fields are null.
                        public void selectmulti_shelfstock_entry(ItemObject obj) {
                            Intent i = new Intent(PartnerMenuActivity.this, MultiProductshelfActivity.class);
                            i.putExtra("date", date);
                            i.putExtra("serveryear", syr);
                            i.putExtra("servermonth", smonth);
                            i.putExtra("serverday", sday);
                            startActivity(i);

                        }

                        // Starts a chain: getServerDatepurchasenew fetches the date, getVendors
                        // saves the vendor list, and NewPurchaseEntry then shows the type and date
                        // dialog.
                        public void selectmultiproduct_purchase_entry(ItemObject obj) {
                            getServerDatepurchasenew(true);
                        }

                        public void selectadd_extra_bill(ItemObject obj) {
                            Intent i = new Intent(PartnerMenuActivity.this, ExtraBillActivity.class);

                            startActivity(i);

                        }

                        // Fetches the server date first; PurchaseRecordActivity opens only after
                        // it arrives.
                        public void selectpurchase_damage_entry(ItemObject obj) {
                            getServerDatepurchase(true);
                        }

                        public void selectpurchase_record_byproduct(ItemObject obj) {
                            Intent i = new Intent(PartnerMenuActivity.this, EntryProductActivity.class);

                            startActivity(i);
                        }

                        public void selectall_purchase_record(ItemObject obj) {
                            Intent i = new Intent(PartnerMenuActivity.this, PurchaseReportActivity.class);

                            startActivity(i);
                        }

                        // Loads account heads into accheadlist before opening the bill screen with
                        // the rights computed in onCreate.
                        public void select_purchasebill(ItemObject obj) {
                            getacchead(true);
                        }

                        // Fetches the server date first, then opens PurchaseStockActivity with it.
                        public void selectshelf_stock_entry(ItemObject obj) {
                            getServerDateshelf(true);

                        }

                        public void selectshelf_stock_byproduct(ItemObject obj) {
                            Intent i = new Intent(PartnerMenuActivity.this, StockEntryActivity.class);

                            startActivity(i);
                        }

                        public void selectall_shelf_stock(ItemObject obj) {
                            Intent i = new Intent(PartnerMenuActivity.this, StockRecordActivity.class);

                            startActivity(i);

                        }

                        public void selectpayment_start(ItemObject obj) {
                            Intent i = new Intent(PartnerMenuActivity.this, PaymentSearchActivity.class);

                            startActivity(i);
                        }

                        public void select_vendor_recharge(ItemObject obj) {

                            Intent i = new Intent(PartnerMenuActivity.this, VendorrechargedetailsActivity.class);

                            startActivity(i);
                        }

                        public void selectmilkrefund(ItemObject obj) {
                            Intent i = new Intent(PartnerMenuActivity.this, RefundActivity.class);
                            startActivity(i);
                        }

                        // Passes the slot id and name so the refund screen works on the same slot
                        // as this menu.
                        public void selectnonmilkrefund(ItemObject obj) {
                            Intent i = new Intent(PartnerMenuActivity.this, NonmilkRefundActivity.class);
                            i.putExtra("slotid", slot_id);
                            i.putExtra("slots", slotname);
                            startActivity(i);
                        }

                        // Depends on slot_id from the intent; see BasketData for what happens when
                        // it is not a number.
                        public void selectadd_basket_details(ItemObject obj) {
                            BasketData();
                        }

                        public void selectorderdelivered(ItemObject obj) {
                        }

                        public void select_milk_society_assign(ItemObject obj) {

                            Intent i = new Intent(PartnerMenuActivity.this, DistributorActivity.class);
                            startActivity(i);
                        }

                        public void select_cust_subscription(ItemObject obj) {

                            Intent i = new Intent(PartnerMenuActivity.this, UserSearchActivity.class);
                            startActivity(i);
                        }

                        public void select_inactive_cust(ItemObject obj) {

                            Intent i = new Intent(PartnerMenuActivity.this, InactiveCustomerActivity.class);
                            startActivity(i);
                        }

                        public void selectadd_new_cust(ItemObject obj) {

                            Intent i = new Intent(PartnerMenuActivity.this, ActualCustomerActivity.class);
                            // Sets the static actualsociety on SelectSocietyActivity to "customer"
                            // before the customer screen starts.
                            SelectSocietyActivity.actualsociety = "customer";
                            startActivity(i);
                        }

                        public void selectsales_lead(ItemObject obj) {

                            Intent i = new Intent(PartnerMenuActivity.this, MarketActivity.class);
                            startActivity(i);
                        }

                        public void select_picking(ItemObject obj) {
                        }

                        public void select_missing(ItemObject obj) {
                        }

                        public void select_milk_hub_count(ItemObject obj) {

                            Intent i = new Intent(PartnerMenuActivity.this, MilkCenterCountActivity.class);
                            i.putExtra("identify", "milkcount");
                            i.putExtra("mobile", user.getMobile());
                            startActivity(i);


                        }

                        public void selectNon_milk_society_assign(ItemObject obj) {

                            Intent i = new Intent(PartnerMenuActivity.this, NonmilkSocietyAssignActivity.class);
                            i.putExtra("slotid", slot_id);
                            i.putExtra("slots", slotname);
                            startActivity(i);

                        }

                        // This tile and the unsubscribed-customer tile both open
                        // CashRechargeActivity with the cash button flag. Only the identify extra
                        // tells them apart.
                        public void selectcashrecharge(ItemObject obj) {

                            Intent i = new Intent(PartnerMenuActivity.this, CashRechargeActivity.class);
                            i.putExtra("identify", "cash Recharge");
                            i.putExtra("cash_btn", cash_recharge_btn);
                            startActivity(i);

                        }

                        // Identify "unsubscribed customer" selects the other mode of the shared
                        // recharge screen.
                        public void selectunsubscribed_customer(ItemObject obj) {

                            Intent i = new Intent(PartnerMenuActivity.this, CashRechargeActivity.class);
                            i.putExtra("identify", "unsubscribed customer");
                            i.putExtra("cash_btn", cash_recharge_btn);
                            startActivity(i);

                        }
                    });
            // The adapter is built fresh on each create, so the tiles always reflect the grouplist
            // passed to this instance.
            rView.setAdapter(rcAdapter);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The up arrow finishes the screen with the same slide transition as back. All other items are
     * left to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Non-cancelable prompt whose only button opens the system location settings. When the user
     * returns from settings, onResume runs again and shows the prompt again if both providers are
     * still off.
     */
    private void showAlerts() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        builder1.setTitle("Enable Location")
                .setMessage("Your Locations Settings is set to 'Off'.\nPlease Enable Location to use this app")
                .setPositiveButton("Location Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });
        builder1.setCancelable(false);
        builder1.show();
    }

    /**
     * Returns true when either the GPS provider or the network provider is enabled, and false only
     * when both are off.
     */
    private boolean isLocationEnabled() {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gps_enabled && !network_enabled) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Runs on every return to the screen. It prompts for location when it is off, re-reads the app
     * and user, and, when the user has an id, runs the version check and sets app.isVersionChecked
     * regardless of the toggle used in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (activity != null) {
            if (!isLocationEnabled()) {
                showAlerts();
            }
            // A NameNotFoundException from getPackageInfo skips the version check and leaves the
            // flag as it was.
            try {
                activity = this;
                app = (App) activity.getApplication();
                user = app.getPreferences().getUser();
                if (user.getId() != null) {
                    String deliveryboyid = user.getId().toString();
                    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    checkVersion(pInfo.versionName);

                    app.isVersionChecked = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Product list taken from the purchase section's intent extra in onCreate.
     */
    ArrayList<ProductDTO> newlist;

    /**
     * isbounded decides whether the progress dialog is shown and whether a failure is reported by
     * snackbar. Every caller in this class passes true.
     */
    private void getServerDatepurchase(boolean isbounded) {

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);

        if (isbounded)
            progressDialog.show();

        app.getAPIHelper().getServerDate(new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String error_message) {
                // This first block dismisses the dialog regardless of isbounded, but only while it
                // is showing and the activity is not finishing. The block inside the isbounded
                // check then finds it hidden and just shows the snackbar, and any exception from
                // dismiss is printed, not thrown.
                try {
                    if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing())
                        progressDialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (isbounded) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing())
                            progressDialog.dismiss();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    app.showSnackBar(rView, error_message);
                }
            }

            @Override
            public boolean onSuccess(Object object) {
                // On success the dialog is dismissed directly, without the showing and finishing
                // checks used on failure.
                if (isbounded) {
                    progressDialog.dismiss();
                }
                // A null reply ends the callback with no screen opened and no message shown.
                ServerDate serverDate = (ServerDate) object;
                if (serverDate != null) {
                    serverYear = serverDate.getYear();
                    serverMonth = serverDate.getMonth();
                    serverDay = serverDate.getDay();
                    serverHourShow = serverDate.getShow();
                    // GregorianCalendar takes a zero-based month and normalizes out-of-range
                    // parts, so reading year, month and day back yields valid values. For example,
                    // month 0 with day 32 reads back as month 1, day 1.
                    currentDate = new GregorianCalendar(serverYear, serverMonth, serverDay);
                    year = currentDate.get(Calendar.YEAR);
                    month = currentDate.get(Calendar.MONTH);
                    dayOfMonth = currentDate.get(Calendar.DAY_OF_MONTH);
                    Intent i = new Intent(PartnerMenuActivity.this, PurchaseRecordActivity.class);
                    i.putExtra("date", CommonUtils.getYMDFormattedDate(currentDate.getTime()));
                    // The parts are sent as strings, and the month stays zero-based, so the
                    // receiver has to add one for display.
                    i.putExtra("serveryear", "" + year);
                    i.putExtra("servermonth", "" + month);
                    i.putExtra("serverday", "" + dayOfMonth);
                    startActivity(i);

                }
                return false;
            }
        });
    }


    /**
     * Same server date handling as getServerDatepurchase, but instead of opening a screen it fills
     * currentDate and the picker fields that NewPurchaseEntry needs, and then calls getVendors.
     */
    private void getServerDatepurchasenew(boolean isbounded) {

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);

        if (isbounded)
            progressDialog.show();

        app.getAPIHelper().getServerDate(new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String error_message) {
                try {
                    if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing())
                        progressDialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (isbounded) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing())
                            progressDialog.dismiss();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    app.showSnackBar(rView, error_message);
                }
            }

            @Override
            public boolean onSuccess(Object object) {
                if (isbounded) {
                    progressDialog.dismiss();
                }
                ServerDate serverDate = (ServerDate) object;
                if (serverDate != null) {
                    serverYear = serverDate.getYear();
                    serverMonth = serverDate.getMonth();
                    serverDay = serverDate.getDay();
                    serverHourShow = serverDate.getShow();
                    currentDate = new GregorianCalendar(serverYear, serverMonth, serverDay);
                    year = currentDate.get(Calendar.YEAR);
                    month = currentDate.get(Calendar.MONTH);
                    dayOfMonth = currentDate.get(Calendar.DAY_OF_MONTH);

                    // Vendors are loaded only after the date has arrived, so the dialog opened at
                    // the end of that chain always has a date to show.
                    getVendors(true);

                }
                return false;
            }
        });
    }

    /**
     * Uses getApiHelpers rather than getAPIHelper. Its failure path dismisses the dialog and
     * reports the error only when isbounded is true.
     */
    private void getServerDate1(boolean isbounded) {

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);

        if (isbounded)
            progressDialog.show();

        app.getApiHelpers().getServerDate(new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String error_message) {
                if (isbounded) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing())
                            progressDialog.dismiss();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    app.showSnackBar(rView, error_message);
                }
            }

            @Override
            public boolean onSuccess(Object object) {
                if (isbounded) {
                    progressDialog.dismiss();
                }
                ServerDate serverDate = (ServerDate) object;
                if (serverDate != null) {
                    serverYear = serverDate.getYear();
                    serverMonth = serverDate.getMonth();
                    serverDay = serverDate.getDay();
                    serverHourShow = serverDate.getShow();
                    currentDate = new GregorianCalendar(serverYear, serverMonth, serverDay);
                    serverHourShow.equalsIgnoreCase("false");
                    year = currentDate.get(Calendar.YEAR);
                    month = currentDate.get(Calendar.MONTH);
                    dayOfMonth = currentDate.get(Calendar.DAY_OF_MONTH);
                    Log.d("date", "" + CommonUtils.getYMDFormattedDate(currentDate.getTime()));
                    // The stored store manager list is cleared before the list screen opens, so a
                    // list saved on an earlier visit is dropped first.
                    app.getPreferences().setStoremanagerlist(null);
                    Intent i = new Intent(PartnerMenuActivity.this, StoremanagerListActivity.class);
                    i.putExtra("date", "" + CommonUtils.getYMDFormattedDate(currentDate.getTime()));
                    startActivity(i);
                    // Finishes after starting the list, so this menu is not left under it on the
                    // back stack.
                    finish();
                }
                return false;
            }
        });
    }

    /**
     * Works like getServerDate1 but opens NonmilkDistibutorsListActivity, forwarding the slot
     * extras and the given identify value along with the date.
     */
    private void getServerDate2(boolean isbounded, final String identify) {

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);

        if (isbounded)
            progressDialog.show();

        app.getApiHelpers().getServerDate(new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String error_message) {
                if (isbounded) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing())
                            progressDialog.dismiss();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    app.showSnackBar(rView, error_message);
                }
            }

            @Override
            public boolean onSuccess(Object object) {
                if (isbounded) {
                    progressDialog.dismiss();
                }
                ServerDate serverDate = (ServerDate) object;
                if (serverDate != null) {
                    serverYear = serverDate.getYear();
                    serverMonth = serverDate.getMonth();
                    serverDay = serverDate.getDay();
                    serverHourShow = serverDate.getShow();
                    currentDate = new GregorianCalendar(serverYear, serverMonth, serverDay);
                    serverHourShow.equalsIgnoreCase("false");
                    year = currentDate.get(Calendar.YEAR);
                    month = currentDate.get(Calendar.MONTH);
                    dayOfMonth = currentDate.get(Calendar.DAY_OF_MONTH);
                    Log.d("date", "" + CommonUtils.getYMDFormattedDate(currentDate.getTime()));
                    app.getPreferences().setStoremanagerlist(null);
                    Intent i = new Intent(PartnerMenuActivity.this, NonmilkDistibutorsListActivity.class);
                    i.putExtra("slotid", slot_id);
                    i.putExtra("slots", slotname);
                    i.putExtra("signconfirm", signconfirm);
                    i.putExtra("identify", identify);
                    i.putExtra("date", "" + CommonUtils.getYMDFormattedDate(currentDate.getTime()));
                    startActivity(i);
                    finish();
                }
                return false;
            }
        });
    }

    /**
     * Fetches all vendors for the user's id, saves them as JSON under "vendorlist" in the default
     * shared preferences, and then opens the purchase dialog.
     */
    private void getVendors(boolean isbounded){
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);

        if (isbounded)
            progressDialog.show();

        app.getApiHelpers().getVendorall(user.getId(), new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String error_message) {
                if (isbounded) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing())
                            progressDialog.dismiss();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    app.showSnackBar(rView, error_message);
                }
            }

            @Override
            public boolean onSuccess(Object object) {
                if (isbounded) {
                    progressDialog.dismiss();
                }
                // Unchecked cast of the reply. Gson turns a null list into the text null, and that
                // text is still saved under the key.
                ArrayList<DistributorDto> listi = (ArrayList<DistributorDto>) object;
                SharedPreferences.Editor prefs1 = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                Gson gson = new Gson();
                prefs1.putString("vendorlist", gson.toJson(listi));
                // commit writes synchronously, so the saved list is already in preferences before
                // NewPurchaseEntry is called on the next line.
                prefs1.commit();
                NewPurchaseEntry();
                return false;
            }
        });


    }


    /**
     * Requires currentDate from a completed server date fetch and a non-empty
     * DashboardFragment.purchasetype. The defaults below call get(0), so an empty list throws
     * there.
     */
    private void NewPurchaseEntry() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the soft keyboard hidden when the dialog opens. The transparent window lets the
        // layout's own background show through.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.purchase_newdialogue);
        // Not cancelable, so only the cancel button or the continue button closes the dialog.
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        dialog.show();
        //for dialog box in width and height
        int width = getResources().getDisplayMetrics().widthPixels * 6 / 7;
        // The width is six sevenths of the screen width in whole pixels. A 1080-pixel-wide screen
        // gives 1080 * 6 / 7 = 925 after integer division, and the height wraps the content.
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        final Button multiupdate = (Button) dialog.findViewById(R.id.update_permanently1);
        final TypefacedTextView spinnertype = (TypefacedTextView) dialog.findViewById(R.id.set_type_view);
        datepicker = (TypefacedTextView) dialog.findViewById(R.id.set_start_date_view);
        Button cancel = (Button) dialog.findViewById(R.id.update_permanently);
        // Starts by showing the server date that was fetched just before this dialog opened.
        datepicker.setText(CommonUtils.getYMDFormattedDate(currentDate.getTime()));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Defaults the type label and purchasetypeid to the first purchase type. selectedCategory
        // stays as it was until the user picks from the popup.
        spinnertype.setText(DashboardFragment.purchasetype.get(0).getCategory().toString());
            purchasetypeid = DashboardFragment.purchasetype.get(0).getId();
        spinnertype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DashboardFragment.purchasetype != null) {
                    // Rebuilt on every tap so the popup reflects the current purchasetype list.
                    // Array positions match list indices, which onItemClick relies on.
                    categoryContent = new String[DashboardFragment.purchasetype.size()];
                    for (int i = 0; i < DashboardFragment.purchasetype.size(); i++) {

                        categoryContent[i] = DashboardFragment.purchasetype.get(i).getCategory();
                    }
                    categoryAdapter = new ArrayAdapter<>(activity, R.layout.item_popup_list, categoryContent);
                    popupWindow1.setAnchorView(spinnertype);
                    popupWindow1.setAdapter(categoryAdapter);
                    popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                            Log.d("posicat", "" + parent);
                            Log.d("posicatg", "" + position);
                            spinnertype.setText("" + DashboardFragment.purchasetype.get(position).getCategory());
                            // Records the picked type's id and object. Only the label text is
                            // forwarded when the user continues.
                            purchasetypeid = DashboardFragment.purchasetype.get(position).getId();
                            selectedCategory = DashboardFragment.purchasetype.get(position);
                            popupWindow1.dismiss();
                        }
                    });
                    popupWindow1.show();

                }

            }
        });
        // Opens a date picker seeded with year, month and dayOfMonth, and uses setMinDate so no
        // day before that seed can be chosen.
        datepicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                        // The pick replaces currentDate and the label but not year, month and
                        // dayOfMonth. Reopening the picker therefore starts again at the server
                        // date, with the same minimum.
                        currentDate = new GregorianCalendar(selectedYear, selectedMonth, selectedDay);
                        datepicker.setText(CommonUtils.getYMDFormattedDate(currentDate.getTime()));
                    }
                };
                // DatePickerDialog expects the zero-based month held in the month field, which
                // matches how it was read from the calendar.
                DatePickerDialog picker = new DatePickerDialog(PartnerMenuActivity.this, dateSetListener, year, month, dayOfMonth);

                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, -7);
                // The minimum comes from c, which was set to the seed date, so days before the
                // fetched server date are greyed out.
                picker.getDatePicker().setMinDate(c.getTimeInMillis());

                picker.show();
            }
        });

        // Closes the dialog and opens MultiProductPurchaseEntry with the label texts, meaning the
        // year-month-day date and the type name, not purchasetypeid.
        multiupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent i = new Intent(PartnerMenuActivity.this, MultiProductPurchaseEntry.class);
                i.putExtra("date", datepicker.getText().toString());
                i.putExtra("type", spinnertype.getText().toString());

                startActivity(i);
            }
        });


    }


    /**
     * Same flow as getServerDatepurchase, but it ends in PurchaseStockActivity with the date
     * string and its parts.
     */
    private void getServerDateshelf(boolean isbounded) {

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);

        if (isbounded)
            progressDialog.show();

        app.getAPIHelper().getServerDate(new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String error_message) {
                try {
                    if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing())
                        progressDialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (isbounded) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing())
                            progressDialog.dismiss();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    app.showSnackBar(rView, error_message);
                }
            }

            @Override
            public boolean onSuccess(Object object) {
                if (isbounded) {
                    progressDialog.dismiss();
                }
                ServerDate serverDate = (ServerDate) object;
                if (serverDate != null) {
                    serverYear = serverDate.getYear();
                    serverMonth = serverDate.getMonth();
                    serverDay = serverDate.getDay();
                    serverHourShow = serverDate.getShow();
                    currentDate = new GregorianCalendar(serverYear, serverMonth, serverDay);
                    year = currentDate.get(Calendar.YEAR);
                    month = currentDate.get(Calendar.MONTH);
                    dayOfMonth = currentDate.get(Calendar.DAY_OF_MONTH);
                    Intent i = new Intent(PartnerMenuActivity.this, PurchaseStockActivity.class);
                    i.putExtra("date", CommonUtils.getYMDFormattedDate(currentDate.getTime()));
                    i.putExtra("serveryear", "" + year);
                    i.putExtra("servermonth", "" + month);
                    i.putExtra("serverday", "" + dayOfMonth);
                    startActivity(i);
                }
                return false;
            }
        });
    }

    /**
     * Loads account heads through getApiHelpers using an APIHelper callback type, stores them in
     * the static accheadlist, and then opens VendorPaymentDetailsActivity.
     */
    private void getacchead(boolean isbounded) {

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);

        if (isbounded)
            progressDialog.show();

        app.getApiHelpers().getacchead(new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String error_message) {
                if (isbounded) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing())
                            progressDialog.dismiss();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    app.showSnackBar(rView, error_message);
                }
            }

            @Override
            public boolean onSuccess(Object object) {
                if (isbounded) {
                    progressDialog.dismiss();
                }
                // The reply is stored without a null check, so a null reply still opens the bill
                // screen with accheadlist set to null.
                accheadlist = (ArrayList<Category>) object;
                Intent i = new Intent(PartnerMenuActivity.this, VendorPaymentDetailsActivity.class);
                // Passes edit, delete and Views as the edit, delete and add extras. Each one is
                // "1", "0", or null when the purchase section did not set it.
                i.putExtra("edit",edit);
                i.putExtra("delete",delete);
                i.putExtra("add",Views);


                startActivity(i);
                return false;
            }
        });
    }

    /**
     * Uploads the given payment rows in paymentdto, adding the user id when present. Both
     * paymentdto and mi must be non-null before this runs.
     */
    private void Submitdataproducts1(ArrayList<PaymentDto> list) {
        paymentdto.setPaymentdata(list);
        if (user.getId() != null) {
            paymentdto.setUserid(user.getId());
        }
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        app.getAPIHelper().SubmitFianlPaymentyData(paymentdto, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String error_message) {
                Log.d("Failure1", "fails");
                try {
                    if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing())
                        progressDialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Snackbars in this upload anchor on the toolbar view instead of the grid.
                app.showSnackBar(findViewById(R.id.toolbar), "Failed To Synchronize  please try again");
            }

            @Override
            public boolean onSuccess(Object object) {
                // A new data source is opened on each success. Local payment rows are deleted only
                // after the server accepts the upload, so a failed upload leaves them in place for
                // another attempt.
                dataSourceDeliveryboy = new DataSourceDeliveryboy(activity);
                dataSourceDeliveryboy.open();
                dataSourceDeliveryboy.deleteapayment();
                mi.clear();
                progressDialog.dismiss();
                app.showSnackBar(findViewById(R.id.toolbar), "Update Successful");
                Log.d("sucseess1", "succses");
                return false;
            }
        });
    }

    //basket side details
    private void BasketData() {
        // Checks connectivity first, then requests basket data for the slot, the fixed value "0"
        // and the user's center id. slot_id must hold an integer string, because Integer.parseInt
        // throws NumberFormatException on null or non-digits before any request is sent.
        if (CommonUtils.isInternetAvailable(this)) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
            progressDialog.show();
            app.getAPIHelper().BasketData(Integer.parseInt(slot_id), "0",user.getCenterid() , new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String error_message) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing())
                            progressDialog.dismiss();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    app.showSnackBar(rView, error_message);
                }

                @Override
                public boolean onSuccess(Object object) {

                    // Stores the reply in the static basketlist and opens the distributor list
                    // with identify "distributor" only when the reply is non-null.
                    basketlist = (ArrayList<Basketdto>) object;
                    if (basketlist != null) {
                        Intent i = new Intent(PartnerMenuActivity.this, NonmilkDistibutorsListActivity.class);
                        i.putExtra("slotid", slot_id);
                        i.putExtra("slots", slotname);
                        i.putExtra("signconfirm", signconfirm);
                        i.putExtra("identify","distributor");
                        startActivity(i);


                    }
                    // The dialog is dismissed after the next screen is started, or with no screen
                    // opened when the reply was null.
                    progressDialog.dismiss();
                    return false;
                }
            });

        } else {
            app.showSnackBar(rView,"No Internet Connection");
        }
    }

    /**
     * Opens the store listing through a market URI. When no app can handle that URI, a snackbar is
     * shown instead of crashing.
     */
    private void openAppOnPlayStore() {
        Uri uri = Uri.parse("market://details?id=raincan.raincanpurchase");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            app.showSnackBar(rView,"Unable to find market app");
        }
    }
    private void checkVersion(String versionName) {
        // Sends the version name with any "-debug" part removed, so "2.1-debug" is checked as
        // "2.1", together with the user's id.
        app.getAPIHelper().checkVersion(""+versionName.replace("-debug",""), user.getId(), new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String error_message) {
                // A failed check only shows the error, and the screen stays usable.
                app.showSnackBar(rView, error_message);
            }

            @Override
            public boolean onSuccess(Object object) {
                // A null reply or a true status does nothing. A false status shows a blocking
                // upgrade dialog.
                final CheckVersion checkVersion = (CheckVersion) object;
                if (checkVersion != null) {
                    if (!checkVersion.isStatus()) {
                    final Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_normal);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    // Not cancelable, so the user has to choose: OK opens the store listing and
                    // ends this screen, while cancel just ends it.
                    dialog.setCancelable(false);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                    dialog.show();

                    TextView title = (TextView) dialog.findViewById(R.id.title_textview);
                    Button ok = (Button) dialog.findViewById(R.id.ok_button);
                    Button cancel = (Button) dialog.findViewById(R.id.cancel_button);

                    title.setText("It seems you are running on old version of RainCan APP." +
                            " You must upgrade to latest version  to continue using the APP." +
                            " Please contact us for any issue");
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openAppOnPlayStore();
                            finish();
                        }
                    });
                    // Cancel also finishes the activity, so an outdated build cannot keep using
                    // this menu.
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });

                }

                }
                return false;
            }
        });
    }

}
