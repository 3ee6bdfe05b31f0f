/*
 * Collects stock attributes for one product at a time and queues each one as an AddProductdto in
 * the static attributeString list. onCreate fills the form from optional intent extras, then wires
 * three popup pickers (type, packing, out-of-stock), which write each choice to a label and to
 * static selection strings. Add checks every field in a fixed order, parses the numbers into the
 * DTO, appends it and resets the form to its placeholder texts. Submit moves on to
 * AttributeUpdateActivity only once the list holds at least one entry, and tapping the product row
 * opens SelectProductActivity.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.AddProductdto;
import com.example.root.raincansellerapp.dto.Category;
import com.example.root.raincansellerapp.dto.IntentDto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

public class PickingAttributesActivity extends AppCompatActivity {

    Toolbar toolbar;
    TextView toolbarTitle;
    private Activity activity;

    private TextView etpackingdetails, etisoutofstock;

    private Button btsubmit, btadd;

    /**
     * Picker adapters, rebuilt each time the matching popup is opened.
     */
    ArrayAdapter<CharSequence> categoryAdapter, TypeAdapter, TypeAdapter1, TypeAdapter2;
    DataSourceDeliveryboy dataSourceDeliveryboy;

    private String[] categoryContent;
    private GregorianCalendar currentDate;
    static String serverHourShow;
    static int serverMonth, serverYear, serverDay;

    String sday, smonth, syr;
    TextView etselectproduct;
    String pid, weight, types, rackno, margin, mindays, maxdays;
    RelativeLayout relative;
    private EditText etweight, etrackno, etmargin, etmindays, etmaxdays;
    private TextView ettype;
    TextView tvmrp;
    AddProductdto adddto;
    /**
     * selectedoutofstock and selectedpacking hold "0" or "1" and are parsed to int by Add; being
     * static, they keep the last choice after this activity finishes.
     */
    public static String pcost, pqauntity, prid, seledate, selectp, selectedType, selectedoutofstock, selectedpacking, ptypes;

    // The attribute list is created only once and kept across activity restarts
    public static boolean flag = true;
    ArrayList<String> arrlist;
    /**
     * Queue filled by Add; Submit refuses to continue while it is empty.
     */
    public static ArrayList<AddProductdto> attributeString;

    UserDTO user;

    private App app;
    private Category selectedCategory = null;
    private ProductDTO selectedProduct = null;

    /**
     * The packing and stock labels begin with the digit they stand for, and the pickers compare
     * against the exact "0 (...)" label to map a choice back to "0" or "1".
     */
    String[] items, type = {"H", "S"}, outstock = {"0 (No)", "1 (Yes)"}, PackingDetails = {"0 (Not Packed)", "1 (Packed)"};
    public static List<String> stringList;
    String date;
    private String msg = "Hey there";
    private int dayOfMonth;
    private ListPopupWindow popupWindow, popupWindow1, popupWindow2;

    private View view;
    private int year, month;

    String imageurl;

    IntentDto dtodata, dtodata1;

    @BindView(R.id.call_label)
    TextView tvCall;
    String ispacking, isoutofstock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picking_attributes);

        activity = this;

        etselectproduct = (TextView) findViewById(R.id.etselectproduct);
        relative = (RelativeLayout) findViewById(R.id.address_layout);
        toolbar = (Toolbar) findViewById(com.github.irshulx.R.id.toolbar);
        btsubmit = (Button) findViewById(R.id.confirm_button1);
        btadd = (Button) findViewById(R.id.add_buttons);
        etweight = (EditText) findViewById(R.id.enter_weight);
        ettype = (TextView) findViewById(R.id.enter_type);
        etrackno = (EditText) findViewById(R.id.enter_rackno);
        etmargin = (EditText) findViewById(R.id.enter_margin);
        etmindays = (EditText) findViewById(R.id.enter_mindays);
        etmaxdays = (EditText) findViewById(R.id.enter_maxdays);

        etpackingdetails = (TextView) findViewById(R.id.enter_packingdetails);
        etisoutofstock = (TextView) findViewById(R.id.enter_outofstock);
        arrlist = new ArrayList<>();

        app = (App) activity.getApplication();
        tvmrp = (TextView) findViewById(R.id.enter_mrp);
        toolbarTitle = (TextView) findViewById(raincan.raincanpurchase.R.id.toolbar_title);
        popupWindow = new ListPopupWindow(activity);
        popupWindow1 = new ListPopupWindow(activity);
        popupWindow2 = new ListPopupWindow(activity);

        if(flag) {
            attributeString = new ArrayList<>();
            flag=false;
        }
        adddto = new AddProductdto();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Product Attributes");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Every extra is optional; a null extra leaves its field with the text the layout gives
        // it.
        Intent intent = getIntent();
        String selectProduct = intent.getStringExtra("SelectedProduct");
        String mrpvalue = intent.getStringExtra("mrp");
         weight = intent.getStringExtra("weight");
        types = intent.getStringExtra("type");
         rackno = intent.getStringExtra("rackno");
         margin = intent.getStringExtra("margin");
         mindays = intent.getStringExtra("mindays");
         maxdays = intent.getStringExtra("maxdays");
         pid = intent.getStringExtra("pid");
         isoutofstock = intent.getStringExtra("isoutofstock");
         ispacking = intent.getStringExtra("ispacking");
         imageurl = intent.getStringExtra("pimage");


        if (selectProduct != null) {

            etselectproduct.setText(selectProduct);

        }
        if (mrpvalue != null) {

            tvmrp.setText(mrpvalue);

        }
        if (isoutofstock != null) {

           // After trimming, only "1" counts as out of stock, so " 1 " gives "1 (Yes)" and any
           // other value, such as "2", gives "0 (No)".
           if(isoutofstock.trim().equalsIgnoreCase("1"))
           {
               selectedoutofstock = "1";
               etisoutofstock.setText("1 (Yes)");
           }

           else
           {
               selectedoutofstock = "0";
               etisoutofstock.setText("0 (No)");
           }
        }

        if (ispacking != null) {

            // Same rule as the stock flag: only a trimmed "1" counts as packed.
            if(ispacking.trim().equalsIgnoreCase("1"))
            {
                selectedpacking = "1";
                etpackingdetails.setText("1 (Packed)");
            }

            else
            {
                selectedpacking = "0";
                etpackingdetails.setText("0 (Not Packed)");

            }
        }


        if (weight != null) {

            etweight.setText(weight);

        }
        if (types != null) {

            ettype.setText(types);

        }
        if (rackno != null) {

            etrackno.setText(rackno);

        }
        if (margin != null) {

            etmargin.setText(margin);

        }
        if (mindays != null) {

            etmindays.setText(mindays);

        }
        if (maxdays != null) {

            etmaxdays.setText(maxdays);

        }


        // Each tap rebuilds the adapter and replaces the item listener on the one shared popup, so
        // only the latest listener is active.
        ettype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TypeAdapter = new ArrayAdapter<CharSequence>(activity,
                        R.layout.item_popup_list, type);

                popupWindow.setAnchorView(ettype);
                popupWindow.setAdapter(TypeAdapter);

                popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {

                        // Add later stores this label text, not selectedType.
                        ettype.setText(type[position].toString());
                        selectedType = type[position];

                        // A failing dismiss is only printed, so the choice already written above
                        // is kept.
                        try {

                            popupWindow.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

                popupWindow.show();
            }
        });

        etpackingdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TypeAdapter1 = new ArrayAdapter<CharSequence>(activity,
                        R.layout.item_popup_list, PackingDetails);

                popupWindow1.setAnchorView(etpackingdetails);
                popupWindow1.setAdapter(TypeAdapter1);

                popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {

                        etpackingdetails.setText(PackingDetails[position].toString());

                        // Maps the label back to its digit: "1 (Packed)" gives "1" and "0 (Not
                        // Packed)" gives "0".
                        selectedpacking = (PackingDetails[position].toString().equals("0 (Not Packed)") ? "0" : "1");


                        try {

                            popupWindow1.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

                popupWindow1.show();
            }
        });
        etisoutofstock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TypeAdapter2 = new ArrayAdapter<CharSequence>(activity,
                        R.layout.item_popup_list, outstock);

                popupWindow2.setAnchorView(etisoutofstock);
                popupWindow2.setAdapter(TypeAdapter2);

                popupWindow2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        etisoutofstock.setText(outstock[position].toString());
                        selectedoutofstock = outstock[position];

                        // This mapped digit is the value Add parses, so "1 (Yes)" is stored as 1.
                        selectedoutofstock = (outstock[position].toString().equals("0 (No)") ? "0" : "1");


                        try {

                            popupWindow2.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

                popupWindow2.show();
            }
        });

        // Finishing here drops this form's unsaved entries; only the static list and the static
        // selections outlive it.
        relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(PickingAttributesActivity.this, SelectProductActivity.class);
                i.putExtra("attributes", "attributes");
                startActivity(i);
                finish();


            }
        });


        btsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Entries reach the list only through Add, so typing values and pressing Submit
                // alone is rejected.
                if(attributeString.size()==0){
                    app.showSnackBar(findViewById(R.id.confirm_button1),
                            "Please Select at least Single Product and first Click On Add Then submit");
                }
              else {
                    Intent i = new Intent(PickingAttributesActivity.this, AttributeUpdateActivity.class);
                    startActivity(i);
                    finish();


                }
            }
        });
        btadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Checks run in order and the first failure shows its message and stops. The
                // placeholder texts written by the reset after an Add ("Select Product", "Select
                // Packing details", "Select isoutofstock") count as unfilled.
                if (TextUtils.isEmpty(etselectproduct.getText().toString()) || etselectproduct.getText().toString().equals("Select Product")) {

                    app.showSnackBar(findViewById(R.id.add_buttons),
                            "Please Select at least one Product");


                } else if (TextUtils.isEmpty(pid) || pid.equals("")) {

                    app.showSnackBar(findViewById(R.id.add_buttons),
                            "Prduct id is null");


                } else if (TextUtils.isEmpty(ettype.getText().toString()) || ettype.getText().toString().equalsIgnoreCase("Select Type")) {

                    app.showSnackBar(findViewById(R.id.add_buttons),
                            "Please Select Type");
                } else if (TextUtils.isEmpty(etpackingdetails.getText().toString()) || etpackingdetails.getText().toString().equalsIgnoreCase("Select Packing details")) {


                    app.showSnackBar(findViewById(R.id.add_buttons),
                            "Please Select Packing Details");
                } else if (TextUtils.isEmpty(etisoutofstock.getText().toString()) || etisoutofstock.getText().toString().equalsIgnoreCase("Select isoutofstock")) {

                    app.showSnackBar(findViewById(R.id.add_buttons),
                            "Please Select Isout of Stock or not");
                } else if (TextUtils.isEmpty(tvmrp.getText().toString())) {

                    app.showSnackBar(findViewById(R.id.add_buttons),
                            "Product MRP Not available");
                } else if (TextUtils.isEmpty(etweight.getText().toString())) {

                    app.showSnackBar(findViewById(R.id.add_buttons),
                            "Please enter Weight");
                } else if (TextUtils.isEmpty(etmargin.getText().toString())) {

                    app.showSnackBar(findViewById(R.id.add_buttons),
                            "Please Enter Margin");
                } else if (TextUtils.isEmpty(etrackno.getText().toString())) {

                    app.showSnackBar(findViewById(R.id.add_buttons),
                            "Please Enter Rack No");
                } else if (TextUtils.isEmpty(etmindays.getText().toString())) {

                    app.showSnackBar(findViewById(R.id.add_buttons),
                            "Please Enter MinDays");
                } else if (TextUtils.isEmpty(etmaxdays.getText().toString())) {

                    app.showSnackBar(findViewById(R.id.add_buttons),
                            "Please Enter MaxDays");
                } else {

                    // Weight, margin and min/max days must be numeric text, or Double.parseDouble
                    // throws NumberFormatException before anything is added.
                    adddto.setProductname(etselectproduct.getText().toString());
                    adddto.setProductid(pid);
                    adddto.setWeight(Double.parseDouble(etweight.getText().toString()));
                    adddto.setType(ettype.getText().toString());
                    adddto.setMargin(Double.parseDouble(etmargin.getText().toString()));
                    adddto.setMindays(Double.parseDouble(etmindays.getText().toString()));
                    // Integer.parseInt does not accept surrounding spaces, so the rack number is
                    // trimmed first: "12 " becomes 12.
                    adddto.setRackno(Integer.parseInt(etrackno.getText().toString().trim()));
                    adddto.setMaxdays(Double.parseDouble(etmaxdays.getText().toString()));
                    adddto.setImageurl(imageurl);
                    adddto.setMrp(tvmrp.getText().toString());

                    // selectedoutofstock and selectedpacking must already hold "0" or "1", set
                    // either from the intent extras or by a picker.
                    adddto.setIsoutofstock(Integer.parseInt(selectedoutofstock));
                    adddto.setPacking(Integer.parseInt(selectedpacking));

                    attributeString.add(adddto);

                    // Reset the form for the next product
                    etweight.setText("");
                    // These placeholders match the texts the validation rejects, so the next Add
                    // needs a fresh product, packing and stock choice.
                    etselectproduct.setText("Select Product");
                    etpackingdetails.setText("Select Packing details");
                    etisoutofstock.setText("Select isoutofstock");
                    ettype.setText("");
                    tvmrp.setText("");
                    etrackno.setText("");
                    etmargin.setText("");
                    etmindays.setText("");
                    etmaxdays.setText("");

                    app.showSnackBar(findViewById(R.id.add_buttons),
                            "Product Added Successfully");

                }


            }
        });


    }


    /**
     * Shows a progress dialog, sends the five values through the API helper and dismisses the
     * dialog in both callbacks; a failure message is shown in a snackbar anchored on the btsignup
     * view.
     */
    private void Submit(String productid, String openingstock, String addbydeliveryboy, String returntomsr, String comment) {

        Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_sign_in, false);
        progressDialog.show();

        app.getAPIHelper().Submit(productid, openingstock, addbydeliveryboy, returntomsr, comment, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String response) {
                progressDialog.dismiss();
                app.showSnackBar(findViewById(R.id.btsignup), response);



            }

            @Override
            public boolean onSuccess(Object response) {
                progressDialog.dismiss();

                return false;
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow closes the screen with the right_in and right_out animation; any
        // other item goes to the default handling.
        if (id == android.R.id.home) {

            finish();
            activity.overridePendingTransition(R.anim.right_in,
                    R.anim.right_out);
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
