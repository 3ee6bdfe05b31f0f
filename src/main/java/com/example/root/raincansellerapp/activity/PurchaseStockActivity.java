/*
 * Lets a user build a list of stock entries, each made of a product, a date and a quantity, and
 * then opens the upload screen. A product comes either from extras set by the product-selection
 * screen or from a QR scan, whose numeric contents onActivityResult looks up in the local
 * database. The add button checks the form, builds an AddProductdto and hands it to
 * removeDuplicates. That method appends the entry to the static userString list unless its product
 * id is already there. The list and flag are static, so entries added before a trip to the
 * selection screen are still present when this activity is created again.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.AddProductdto;
import com.example.root.raincansellerapp.dto.Category;
import com.example.root.raincansellerapp.dto.IntentDto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.ServerDate;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedTextView;
import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;

public class PurchaseStockActivity extends AppCompatActivity {

    private Activity activity;
    private App app;
    /**
     * Copies the chosen date into year, month and dayOfMonth and shows it as year-month-day;
     * Calendar.MONTH is zero-based, so a March date stores 2.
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
            stratdate.setText(CommonUtils.getYMDFormattedDate(cal.getTime()));

        }

        @Override
        public void onDateTimeCancel() {
            app.getLogger().warn("onDateTimeCancel(): ");
        }
    };
    private Button btsubmit, btadd;
    private ListPopupWindow popupWindow, popupWindow1;
    private EditText etquantity;
    Toolbar toolbar;
    private ArrayList<Category> categoryList;
    private String[] categoryContent;
    TextView selectdate, toolbarTitle, etselectproduct, stratdate;
    TypefacedTextView tvqrcode;
    private Category selectedCategory = null;
    private ProductDTO selectedProduct = null;
    private String msg = "Hey there";
    private GregorianCalendar currentDate;
    String date;
    ArrayList<ServerDate> ci;
    static int serverYear, serverMonth, serverDay;
    static String serverHourShow;
    /**
     * Read from the launching intent and sent onward under the same extra keys; month goes
     * straight into DatePickerDialog, which also counts months from 0.
     */
    private int year, month, dayOfMonth;
    String productname, brand;
    ArrayList<String> arrlist;
    /**
     * Entries added so far; being static, it lives as long as the process and is only created
     * while flag is still true.
     */
    public static ArrayList<AddProductdto> userString;
    AddProductdto adddto;
    /**
     * Cleared on the first onCreate, so later launches reuse the existing userString instead of
     * starting an empty one.
     */
    public static boolean flag = true;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    public static List<String> stringList;
    public static String prid;
    public static String selectp;
    public static String ptypes;
    public static String pqauntity;
    public static String pcost;
    /**
     * After each removeDuplicates call this refers to the same list object as userString.
     */
    public static ArrayList<AddProductdto> StockProduct;
    IntentDto dtodata,dtodata1;
    String pid,imageurl,qrimageurl;
    public static String selectedType;
    public static String seledate;
    @BindView(R.id.parent_view)
    RelativeLayout parentView;
    @BindView(R.id.email_label)
    TextView tvEmail;
    @BindView(R.id.call_label)
    TextView tvCall;
    private View view;
    private IntentIntegrator qrScan;
    RelativeLayout relative;
    String[] items,type = new String[] { "Purchase",  "Damage" };
    ArrayAdapter<CharSequence> categoryAdapter,TypeAdapter;
    String check;
    ArrayList<ProductDTO> mi;
    /**
     * Id from the last QR scan that parsed; it stays 0 until then and keeps its old value when a
     * later parse fails.
     */
    int productid;
    Set<AddProductdto> productSet;
    UserDTO user;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // parseActivityResult returns null for results that did not come from the scanner; those
        // go to the superclass in the else branch.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            // Only contents made entirely of digits count as a product id; any other text puts the
            // "Product Id Not getting" marker on the QR label, which the add checks treat like no
            // scan.
            if (result.getContents() == null) {
                Toast.makeText(this, "Result Not Found", Toast.LENGTH_LONG).show();
            } else {
                //if qr contains data
                if (result.getContents().toString().matches("[0-9]+")) {

                    if(result.getContents()!=null){

                        try {
                            // A digit string too large for an int, such as "99999999999", throws
                            // here; the exception is only printed and productid keeps its previous
                            // value.
                            productid = Integer.parseInt(result.getContents());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PurchaseStockActivity.this);
                        dataSourceDeliveryboy.open();
                        mi=new ArrayList<>();
                        mi.clear();
                        String scannedname = "";

                        mi = dataSourceDeliveryboy.selectQrScannedProducts(productid + "");
                        try {

                            if (mi.isEmpty()) {

                                // An empty result means the id is not in the local table;
                                // scannedname stays "" and qrimageurl keeps whatever it held
                                // before.
                                app.showSnackBar(parentView, "no data in local db please on internet");
                            } else {
                                if (mi != null) {
                                    // If several rows match, the loop leaves the name and image of
                                    // the last one.
                                    for (int i = 0; i < mi.size(); i++) {

                                        scannedname=mi.get(i).getProductname();
                                        qrimageurl=mi.get(i).getAvatar();
                                    }

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        tvqrcode.setText(scannedname);

                    }

                } else {
                    tvqrcode.setText("Product Id Not getting");
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_purchase_stock);

        activity = this;
        etselectproduct = (TextView) findViewById(R.id.etselectproduct);
        relative=(RelativeLayout)findViewById(R.id.address_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        btsubmit = (Button) findViewById(R.id.confirm_button1);
        btadd = (Button) findViewById(R.id.add_buttons);
        etquantity = (EditText) findViewById(R.id.enter_quantity);


        tvqrcode = (TypefacedTextView) findViewById(R.id.etselectproduct1);

        arrlist = new ArrayList<>();
        app = (App) activity.getApplication();
        Intent dates = getIntent();
        date = dates.getStringExtra("date");
        // The launching intent must carry serveryear, servermonth and serverday as integer
        // strings, or parseInt throws during creation.
        year = Integer.parseInt(dates.getStringExtra("serveryear"));
        month = Integer.parseInt(dates.getStringExtra("servermonth"));
        dayOfMonth = Integer.parseInt(dates.getStringExtra("serverday"));
        stratdate = (TextView) findViewById(R.id.set_start_date_view);

        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        popupWindow = new ListPopupWindow(activity);
        popupWindow1 = new ListPopupWindow(activity);

        // On the first launch in this process a fresh list is created; on a return from the
        // selection screen the earlier entries are kept.
        if (flag) {
            userString = new ArrayList<>();
            flag = false;
        }

        // Tapping the QR label starts the scanner, and its result comes back through
        // onActivityResult.
        qrScan = new IntentIntegrator(this);
        tvqrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    qrScan.initiateScan();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        adddto=new AddProductdto();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Shelf Stock Entry");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        // These extras are only present when the selection screen has opened this activity; with
        // brand "B" and product "P" the label shows "B-P".
        productname = intent.getStringExtra("SelectedProduct");
        brand = intent.getStringExtra("brand");
        intent.getStringExtra("mrp");
        pid= intent.getStringExtra("pid");
        imageurl=intent.getStringExtra("pimage");
        if(productname!=null)
        {

            if(brand !=null)
            {
                etselectproduct.setText(brand + "-"+productname);
            }else{
                etselectproduct.setText(productname);
            }


        }


        stratdate.setText(date);
        relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Saves the typed quantity to the app preferences, then replaces this screen with
                // product selection. The date fields go along as strings in the same keys that
                // onCreate parses.
                dtodata1 = new IntentDto();

                if(dtodata1 != null){

                    if(!etquantity.getText().toString().equals(null)){
                        dtodata1.setQuantity(etquantity.getText().toString());
                    }

                    app.getPreferences().setDatas(dtodata1);

                    Intent intent1 = new Intent(PurchaseStockActivity.this,SelectProductActivity.class);
                    intent1.putExtra("stocks","purchasestock");
                    intent1.putExtra("date", date);
                    intent1.putExtra("serveryear", "" + year);
                    intent1.putExtra("servermonth", "" + month);
                    intent1.putExtra("serverday", dayOfMonth + "");
                    startActivity(intent1);
                    finish();
                }else
                {
                    Intent intent1 = new Intent(PurchaseStockActivity.this,SelectProductActivity.class);
                    intent1.putExtra("date", date);
                    intent1.putExtra("serveryear", "" + year);
                    intent1.putExtra("servermonth", "" + month);
                    intent1.putExtra("serverday", dayOfMonth + "");
                    startActivity(intent1);
                    finish();
                }


            }
        });

        stratdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int selectedYear,
                                          int selectedMonth, int selectedDay) {
                        currentDate = new GregorianCalendar(selectedYear, selectedMonth, selectedDay);
                        stratdate.setText(CommonUtils.getYMDFormattedDate(currentDate.getTime()));
                    }
                };
                // dates older than seven days back cannot be picked
                Calendar calendar = Calendar
                        .getInstance();
                calendar.add(Calendar.DATE, -7);
                // The dialog opens on the stored fields. Its listener only updates the label, so
                // year, month and dayOfMonth, which are passed to later screens, stay at the
                // values received in the intent.
                DatePickerDialog datePicker = new DatePickerDialog(PurchaseStockActivity.this, pickerListener, year, month, dayOfMonth);
                datePicker.getDatePicker().setMinDate(calendar.getTimeInMillis());
                datePicker.show();
            }
        });

        btsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Submit needs at least one entry in the shared list. It passes the date values on
                // and closes this screen, while the list itself stays in the static field.
                if (userString.size() == 0) {
                    app.showSnackBar(findViewById(R.id.confirm_button1), "Please Select at least Single Product and first Click On Add Then submit");
                } else {

                    if (userString != null) {
                        Intent intent = new Intent(PurchaseStockActivity.this, UploadStockActivity.class);
                        intent.putExtra("date", date);
                        intent.putExtra("serveryear", "" + year);
                        intent.putExtra("servermonth", "" + month);
                        intent.putExtra("serverday", dayOfMonth + "");
                        startActivity(intent);
                        finish();
                    }


                }


            }
        });

        btadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picked-product label must be empty or still read "Select Product". The QR
                // label cannot equal both of its two marker texts at once, so together the last
                // two clauses hold only when that label is empty. A label still showing the
                // scanner prompt is caught by a later branch instead.
                if ((TextUtils.isEmpty(etselectproduct.getText().toString()) || etselectproduct.getText().toString().equals("Select Product")) && (TextUtils.isEmpty(tvqrcode.getText().toString()) || tvqrcode.getText().toString().equals("Product QR code scanner")) && (TextUtils.isEmpty(tvqrcode.getText().toString()) || tvqrcode.getText().toString().equals("Product Id Not getting"))) {

                    app.showSnackBar(findViewById(R.id.add_buttons), "Please Select at least one Product or Scan qr code of single product");
                }else if ((TextUtils.isEmpty(pid) || pid.equals("")) && (TextUtils.isEmpty(String.valueOf(productid)) || String.valueOf(productid).equals("")) ){

                    app.showSnackBar(findViewById(R.id.add_buttons), "Prduct id is null");

                } else if (TextUtils.isEmpty(stratdate.getText().toString())) {
                    app.showSnackBar(findViewById(R.id.add_buttons), "Please Select Date");
                }else if(tvqrcode.getText().toString().equalsIgnoreCase("Product QR code scanner") && etselectproduct.getText().toString().equals("Select Product")){
                    app.showSnackBar(findViewById(R.id.add_buttons),"Please Select at least single product");
                }

                else if(TextUtils.isEmpty(etquantity.getText().toString())){
                    app.showSnackBar(findViewById(R.id.add_buttons),"Please Enter Product Quantity");
                }
                else {

                    adddto = new AddProductdto();

                    // scanned is true when no picked product is shown. In that case the QR label
                    // supplies the name and productid supplies the id, for example 42 becomes
                    // "42", and no brand is set.
                    boolean scanned = TextUtils.isEmpty(etselectproduct.getText().toString()) || etselectproduct.getText().toString().equals("Select Product");
                    if(scanned){

                        adddto.setProductname(tvqrcode.getText().toString());
                    }else{
                        adddto.setProductname(productname);
                    }

                    if(brand !=null && !scanned)
                    {
                        adddto.setBrand_name(brand);
                    }

                    // An id passed in from product selection is used while the picked product is shown.
                    if(scanned || TextUtils.isEmpty(pid) || pid.equals("")){
                        adddto.setProductid(productid+"");
                    }else{
                        adddto.setProductid(pid);
                    }

                    adddto.setDate(stratdate.getText().toString());
                    adddto.setQuantity(etquantity.getText().toString());
                    // The image comes from the same source as the name and is left unset when that
                    // source has none.
                    String entryimage = scanned ? qrimageurl : imageurl;
                    if(!TextUtils.isEmpty(entryimage)){
                        adddto.setImageurl(entryimage);
                    }

                    removeDuplicates(adddto);


                }


            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // The home arrow closes the screen; calling overridePendingTransition after finish sets
        // the slide animation for the exit.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;


            default:
                return super.onOptionsItemSelected(item);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Compares the new entry's product id, ignoring case, with every stored entry. On a match the
     * entry is rejected; otherwise it is appended. Either way the quantity is cleared and the
     * product label is reset to "Select Product", while the QR label keeps its text. For example,
     * with "42" already stored, adding "42" again shows the duplicate message and the list size
     * does not change.
     */
    public void removeDuplicates(AddProductdto adddto) {
        check = "false";
        StockProduct = new ArrayList<AddProductdto>();

        if (userString != null && userString.size() !=0) {
            for (int i = 0; i < userString.size(); i++) {
                if (userString.get(i).getProductid().equalsIgnoreCase(adddto.getProductid() )) {
                    check = "true";

                }

            }
        }

        if (check.equalsIgnoreCase("true")) {

            app.showSnackBar(findViewById(R.id.add_buttons), "You Can Not Add Same Product Again");
            etquantity.setText("");
            etselectproduct.setText("Select Product");
            etquantity.setText("");

        } else {

            userString.add(adddto);
            etquantity.setText("");
            etselectproduct.setText("Select Product");
            etquantity.setText("");
            app.showSnackBar(findViewById(R.id.add_buttons), "Product Added Successfully");

        }

        // Points StockProduct at the shared list itself, so later additions show up through both
        // fields.
        StockProduct = userString;
    }
}
