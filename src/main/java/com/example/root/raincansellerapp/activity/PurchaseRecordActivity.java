/*
 * Collects purchase or damage entries for one date into a list that a later screen submits. The
 * date arrives as intent extras (a display string plus year, month and day strings) and is
 * forwarded in the same form to each screen this one opens; product name, brand, MRP, id and image
 * also arrive as extras. Tapping the product row saves the chosen type and quantity to app
 * preferences and opens SelectProductActivity, and onResume copies them back into the form. Add
 * validates the form and appends an entry to the static userString list only when no entry with
 * that product id is present; Submit requires that list to be non-empty and opens UpdateActivity.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.Fragments.DashboardFragment;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.AddProductdto;
import com.example.root.raincansellerapp.dto.Category;
import com.example.root.raincansellerapp.dto.IntentDto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;

public class PurchaseRecordActivity extends AppCompatActivity {
    static int serverYear, serverMonth, serverDay;
    static String serverHourShow;
    public static String ptypes;
    TextView toolbarTitle, spinner, stratdate;
    UserDTO user;
    TextView etselectproduct;
    private Activity activity;
    private ListPopupWindow popupWindow, popupWindow1;
    private int year, month, dayOfMonth;
    private GregorianCalendar currentDate;
    private Button btsubmit;
    @BindView(R.id.email_label)
    TextView tvEmail;
    @BindView(R.id.call_label)
    TextView tvCall;
    String[] type = new String[]{"Purchase", "Damage"};
    private App app;
    private String[] categoryContent;
    ArrayAdapter<CharSequence> TypeAdapter, categoryAdapter;
    private Category selectedCategory = null;
    private ProductDTO selectedProduct = null;
    /**
     * Set at the end of removeDuplicates to the same list object as userString, so both names
     * reach the same entries.
     */
    public static ArrayList<AddProductdto> purchaseList;
    private String msg = "Hey there";
    TextView tvmrp;
    AddProductdto adddto;
    /**
     * Entries added by the Add button; being static, the list is shared by every instance of this
     * activity and is kept after an instance calls finish().
     */
    public static ArrayList<AddProductdto> userString;
    private Button btadd;
    Toolbar toolbar;
    private View view;
    RelativeLayout relative;
    /**
     * Guards the one-time creation of userString in onCreate; being public static, its value lasts
     * for the process and is visible to other classes.
     */
    public static boolean flag = true;
    String[] items;
    IntentDto dtodata, dtodata1;
    private EditText etquantity, etcost;
    public static String seledate;
    String date, check, brand;
    ArrayList<String> arrlist;
    public static String selectp;
    public static String selectedType;
    Set<AddProductdto> productSet;
    int purchasetypeid;
    String purchasetype, productname, imageurl, pid;
    public static String pcost, pqauntity, prid;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    public static List<String> stringList;

    @BindView(R.id.parent_view)
    RelativeLayout parentView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_record);
        activity = this;
        etselectproduct = (TextView) findViewById(R.id.etselectproduct);
        relative = (RelativeLayout) findViewById(R.id.address_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        btsubmit = (Button) findViewById(R.id.confirm_button1);
        btadd = (Button) findViewById(R.id.add_buttons);
        etquantity = (EditText) findViewById(R.id.enter_quantity);
        etcost = (EditText) findViewById(R.id.enter_cost);
        arrlist = new ArrayList<String>();
        app = (App) activity.getApplication();
        // The three date extras must be decimal strings, because Integer.parseInt throws
        // NumberFormatException on null or non-numeric text, so launching without them fails here.
        // The month goes straight to Calendar.MONTH and DatePickerDialog, which both count January
        // as 0.
        Intent k = getIntent();
        date = k.getStringExtra("date");
        year = Integer.parseInt(k.getStringExtra("serveryear"));
        month = Integer.parseInt(k.getStringExtra("servermonth"));
        dayOfMonth = Integer.parseInt(k.getStringExtra("serverday"));

        purchasetype = getIntent().getStringExtra("purchasetype");
        stratdate = (TextView) findViewById(R.id.set_start_date_view);
        spinner = (TextView) findViewById(R.id.set_timeslot_view);
        tvmrp = (TextView) findViewById(R.id.enter_mrp);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        popupWindow = new ListPopupWindow(activity);
        popupWindow1 = new ListPopupWindow(activity);
        // The added-products list survives across instances until it is first created
        if (flag == true) {
            userString = new ArrayList();
            flag = false;
        }
        stratdate.setText(date);
        adddto = new AddProductdto();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Purchase/Damage Entry");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent i = getIntent();
        productname = i.getStringExtra("SelectedProduct");
        brand = i.getStringExtra("brand");
        String mrp = i.getStringExtra("mrp");
        pid = i.getStringExtra("pid");
        imageurl = i.getStringExtra("pimage");
        // The product label joins brand and name with a hyphen, e.g. brand "B" and name "P" show
        // "B-P"; with no brand only the name shows, and with no name the layout's own text stays.
        if (productname != null) {
            if (brand != null) {
                etselectproduct.setText(brand + "-" + productname);
            } else
                etselectproduct.setText(productname);
        }
        if (mrp != null)
            tvmrp.setText(mrp);
        stratdate.setText(date);
        // Defaults the type to the first entry of DashboardFragment.purchasetype; get(0) throws
        // IndexOutOfBoundsException if that list exists but is empty. onResume runs after this and
        // replaces the text with any type saved in preferences.
        if (DashboardFragment.purchasetype != null) {
            spinner.setText(DashboardFragment.purchasetype.get(0).getCategory().toString());
            spinner.setTextColor(getResources().getColor(R.color.black));
            purchasetypeid = DashboardFragment.purchasetype.get(0).getId();
        } else
            purchasetype = this.purchasetype;
        // Before leaving for the product picker, the current type text and quantity are stored in
        // an IntentDto through app preferences, because this instance is finished and its fields
        // are lost; onResume reads them back.
        relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dtodata1 = new IntentDto();
                if (dtodata1 != null) {
                    dtodata1.setPurchasetype(spinner.getText().toString());
                    Log.d("purchasetype", spinner.getText().toString());
                    if (!etquantity.getText().toString().equals(null)) {
                        dtodata1.setQuantity(etquantity.getText().toString());
                    }
                    if (!etcost.getText().toString().equals(null)) {
                    }
                    app.getPreferences().setDatas(dtodata1);
                    Intent purchase = new Intent(PurchaseRecordActivity.this, SelectProductActivity.class);
                    purchase.putExtra("date", PurchaseRecordActivity.this.date);
                    // year + "" turns each int back into the decimal string form that onCreate
                    // parses, so the next screen can forward the date the same way.
                    purchase.putExtra("serveryear", year + "");
                    purchase.putExtra("servermonth", month + "");
                    purchase.putExtra("serverday", dayOfMonth + "");
                    purchase.putExtra("purchasetype", spinner.getText().toString());

                    PurchaseRecordActivity.this.startActivity(purchase);
                    finish();
                    Log.d("debug", dtodata1.getPurchasetype());

                } else {
                    Intent purchase = new Intent(PurchaseRecordActivity.this, SelectProductActivity.class);
                    purchase.putExtra("date", PurchaseRecordActivity.this.date);
                    purchase.putExtra("serveryear", year + "");
                    purchase.putExtra("servermonth", month + "");
                    purchase.putExtra("serverday", dayOfMonth + "");
                    purchase.putExtra("purchasetype", spinner.getText().toString());

                    PurchaseRecordActivity.this.startActivity(purchase);

                    finish();
                }

            }
        });

        // The popup is rebuilt on each tap from DashboardFragment.purchasetype in list order, so a
        // clicked position indexes the same element in that list; when the list is null the tap
        // does nothing.
        spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DashboardFragment.purchasetype != null) {

                    categoryContent = new String[DashboardFragment.purchasetype.size()];

                    for (int i = 0; i < DashboardFragment.purchasetype.size(); i++) {
                        categoryContent[i] = DashboardFragment.purchasetype.get(i).getCategory();

                    }
                    categoryAdapter = new ArrayAdapter<>(activity, R.layout.item_popup_list, categoryContent);
                    popupWindow1.setAnchorView(spinner);
                    popupWindow1.setAdapter(categoryAdapter);
                    popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Log.d("posicat", parent + "");
                            Log.d("posicatg", position + "");
                            spinner.setTextColor(getResources().getColor(R.color.black));
                            spinner.setText(DashboardFragment.purchasetype.get(position).getCategory() + "");
                            // The id and category are kept in fields, while Add stores only the
                            // spinner's text as the entry's type.
                            purchasetypeid = DashboardFragment.purchasetype.get(position).getId();
                            selectedCategory = DashboardFragment.purchasetype.get(position);
                            popupWindow1.dismiss();
                        }
                    });
                    popupWindow1.show();
                }
            }
        });

        stratdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int selecteyear, int selectedmonth, int selecteday) {
                        // onDateSet only changes the shown text, which Add reads as the entry
                        // date; the year, month and day fields forwarded in intents, and the
                        // dialog's next starting date, stay as received.
                        currentDate = new GregorianCalendar(selecteyear, selectedmonth, selecteday);
                        stratdate.setText(CommonUtils.getYMDFormattedDate(currentDate.getTime()));
                    }
                };

                // Only the last two days up to today can be picked
                final Calendar maxcal = Calendar.getInstance();
                // Example: if it is now 14:00 on the 10th, the minimum is 14:00 on the 8th and the
                // maximum is now, so days 8, 9 and 10 are selectable.
                maxcal.add(Calendar.DATE, -2);

                final Calendar maxcall = Calendar.getInstance();
                maxcall.add(Calendar.DATE, 0);

                DatePickerDialog dialog = new DatePickerDialog(PurchaseRecordActivity.this, date, year, month, dayOfMonth);
                dialog.getDatePicker().setMinDate(maxcal.getTimeInMillis());
                dialog.getDatePicker().setMaxDate(maxcall.getTimeInMillis());
                dialog.show();
            }
        });


        btsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userString is non-null here because the first onCreate in the process creates
                // it; an empty list blocks the hand-off and only shows a message.
                if (userString.size() == 0) {
                    app.showSnackBar(findViewById(R.id.confirm_button1), "Please Select at least Single Product and first Click On Add Then submit");
                } else {
                    // Flag "0", the date extras and a cleared MarketActivity.flag go to
                    // UpdateActivity; this instance then finishes, while the entries stay in the
                    // static list.
                    Intent update = new Intent(PurchaseRecordActivity.this, UpdateActivity.class);
                    update.putExtra("Flag", "0");
                    update.putExtra("date", PurchaseRecordActivity.this.date);
                    update.putExtra("serveryear", year + "");
                    update.putExtra("servermonth", month + "");
                    update.putExtra("serverday", dayOfMonth + "");
                    MarketActivity.flag = false;
                    PurchaseRecordActivity.this.startActivity(update);
                    finish();
                }

            }
        });

        btadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in this order and only the first failure is reported; the placeholder
                // texts "Select Product" and "Select Purchase" count as unset. Cost and quantity
                // are only checked for being non-empty, not parsed as numbers.
                if (!TextUtils.isEmpty(etselectproduct.getText().toString()) && !etselectproduct.getText().toString().equals("Select Product")) {
                    // pid comes only from the "pid" extra, so Add stops here when the activity was
                    // opened without one.
                    if (!TextUtils.isEmpty(pid) && !pid.equals("")) {
                        if (!TextUtils.isEmpty(stratdate.getText().toString())) {
                            if (!TextUtils.isEmpty(tvmrp.getText().toString())) {
                                if (!TextUtils.isEmpty(etcost.getText().toString())) {
                                    if (!TextUtils.isEmpty(spinner.getText().toString()) && !spinner.getText().toString().equals("Select Purchase")) {
                                        if (!TextUtils.isEmpty(etquantity.getText().toString())) {
                                            adddto.setProductname(productname);
                                            if (brand != null) {
                                                adddto.setBrand_name(brand);
                                            }
                                            adddto.setProductid(pid);
                                            adddto.setCost(etcost.getText().toString());
                                            adddto.setDate(stratdate.getText().toString());
                                            adddto.setProducttype(spinner.getText().toString());
                                            adddto.setQuantity(etquantity.getText().toString());
                                            adddto.setImageurl(imageurl);
                                            adddto.setMrp(tvmrp.getText().toString());
                                            // The entry is appended only if no stored entry has
                                            // the same product id; the form is reset either way.
                                            removeDuplicates(adddto);
                                        } else {
                                            app.showSnackBar(findViewById(R.id.add_buttons), "Please Enter Product Quantity");
                                        }
                                    } else {
                                        app.showSnackBar(findViewById(R.id.add_buttons), "Please Select Purchase Type");
                                    }

                                } else {
                                    app.showSnackBar(findViewById(R.id.add_buttons), "Please enter valid Product cost");
                                }
                            } else {
                                app.showSnackBar(findViewById(R.id.add_buttons), "Please enter Product MRP");
                            }
                        } else {
                            app.showSnackBar(findViewById(R.id.add_buttons), "Please Select Date");
                        }
                    } else {

                        app.showSnackBar(findViewById(R.id.add_buttons), "Prduct id is null");
                    }

                } else {
                    app.showSnackBar(findViewById(R.id.add_buttons), "Please Select at least one Product");

                }


            }
        });
    }


    /**
     * Keeps year, month and dayOfMonth in step with the picked date, unlike the DatePickerDialog
     * callback, so intents built afterwards carry the new date; cancelling only logs.
     */
    private SlideDateTimeListener listener = new SlideDateTimeListener() {

        @Override
        public void onDateTimeSet(Date date) {


            app.getLogger().warn("onDateTimeSet(): " + CommonUtils.getYMDFormattedDate(date));

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);


            stratdate.setText(CommonUtils.getYMDFormattedDate(calendar.getTime()));

        }

        @Override
        public void onDateTimeCancel() {

            app.getLogger().warn("onDateTimeCancel(): ");

        }

    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // Called right after finish() so the slide animations apply to this activity's
                // exit.
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        dtodata1 = app.getPreferences().getDatas();
        if (dtodata1 != null) {
            String s = dtodata1.getDate();
        }
        if (dtodata1 != null) {
            if (dtodata1.getPurchasetype() != null)
                spinner.setText(dtodata1.getPurchasetype());
        }
        if (dtodata1 != null) {
            if (dtodata1.getQuantity() != null)
                etquantity.setText(dtodata1.getQuantity());
        }
        if (dtodata1 != null) {
            if (dtodata1.getCost() != null) {
                String cost = dtodata1.getCost();
            }

        }
    }

    /**
     * Product ids are compared ignoring case, so "p1" and "P1" count as the same product, and each
     * stored entry must have a non-null id or equalsIgnoreCase on it throws. Both outcomes clear
     * quantity and cost, reset the type to the first category and set the product label to "Select
     * Product", which the Add checks treat as unset, so another Add needs the label set to a
     * product again.
     */
    public void removeDuplicates(AddProductdto list) {
        check = "false";
        purchaseList = new ArrayList<AddProductdto>();
        if (userString != null) {
            if (userString.size() != 0) {
                for (int i = 0; i < userString.size(); i++) {

                    if (userString.get(i).getProductid().equalsIgnoreCase(list.getProductid())) {
                        check = "true";
                    }
                }
            }
        }

        // A duplicate leaves the list unchanged; only the form is reset and a message shown.
        if (check.equalsIgnoreCase("true")) {
            app.showSnackBar(findViewById(R.id.add_buttons), "You Can Not Add Same Product Again");
            etquantity.setText("");
            etselectproduct.setText("Select Product");
            etcost.setText("");
            if (DashboardFragment.purchasetype != null) {
                spinner.setTextColor(getResources().getColor(R.color.black));
                spinner.setText(DashboardFragment.purchasetype.get(0).getCategory().toString());
                purchasetypeid = DashboardFragment.purchasetype.get(0).getId();
            } else
                purchasetype = this.purchasetype;
            etquantity.setText("");
        } else {
            // Appends the adddto field; the one shown caller passes that same object as the
            // argument.
            userString.add(adddto);
            etquantity.setText("");
            etselectproduct.setText("Select Product");
            etcost.setText("");
            if (DashboardFragment.purchasetype != null) {
                spinner.setTextColor(getResources().getColor(R.color.black));
                spinner.setText(DashboardFragment.purchasetype.get(0).getCategory().toString());
                purchasetypeid = DashboardFragment.purchasetype.get(0).getId();
            } else
                purchasetype = this.purchasetype;
            etquantity.setText("");
            app.showSnackBar(findViewById(R.id.add_buttons),
                    "Product Added Successfully");

        }
        // From here purchaseList and userString are the same list, so changes through either name
        // show in both.
        purchaseList = userString;

    }


    /**
     * Shows a progress dialog while APIHelper.Submit runs and dismisses it on either outcome; a
     * failure message is shown in a snackbar anchored at the view found by R.id.btsignup.
     */
    private void Submit(String date, String spinner1, String email,
                        String mobile, String no_of_plates) {

        final Dialog mProgressDialog = CommonUtils.getCircularProgressDialog(activity,
                R.string.progress_sign_in,
                false);
        mProgressDialog.show();

        app
                .getAPIHelper()
                .Submit(date, spinner1, email, mobile,
                        no_of_plates,

                        new APIHelper.OnRequestComplete() {
                            @Override
                            public void onFailure(String message) {
                                mProgressDialog.dismiss();

                                app.showSnackBar(findViewById(R.id.btsignup), message);
                            }

                            @Override
                            public boolean onSuccess(Object response) {
                                mProgressDialog.dismiss();
                                return false;
                            }
                        });

    }

}
