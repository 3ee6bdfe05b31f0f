/*
 * Collects the details of a new customer: society, block, flat, name, mobile, optional email,
 * status and comment. After validating them, it appends an AddDatadto to the static list
 * userString1 and opens ActualUpdateActivity with the same values as extras. Launch extras prefill
 * the views. Once the mobile field holds 10 characters, getAllMarketing asks the server whether
 * the customer exists and stores the answer in the static custstatus, which gates the add button.
 * getBlock loads the blocks of the chosen society for the block popup. Tapping the address layout
 * saves block, flat and mobile in preferences before handing over to SelectSocietyActivity, and
 * onResume can put the mobile back afterwards.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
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
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dto.AddDatadto;
import com.example.root.raincansellerapp.dto.Block;
import com.example.root.raincansellerapp.dto.Checkdto;
import com.example.root.raincansellerapp.dto.IntentDto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedTextView;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

public class ActualCustomerActivity extends AppCompatActivity {
    String Addressid;
    /**
     * Read from launch extras in onCreate and used there only to prefill the views.
     */
    String mobile,name,societyname,block,blockid,flat,email,imageurl;
    static int serverDay, serverMonth, serverYear;
    static String serverHourShow;
    private App app;
    private GregorianCalendar currentDate;
    private int year, month, dayOfMonth;
    public static List<String> stringList;
    /**
     * Static, so records added by one instance stay visible to the next; onCreate creates a new
     * list only when the launch intent has no "flag" extra and the static flag is true.
     */
    public static ArrayList<AddDatadto> userString1;
    /**
     * Shows the society name; the add button treats empty text or "Select Society" as no society
     * chosen.
     */
    TextView etselectproduct;
    private EditText etname;
    /**
     * etquantity holds the flat number and etcost the mobile number, as the prefill in onCreate
     * and the record fields in the add handler show.
     */
    private EditText etquantity, etcost;
    public boolean iscustomeradded;
    ArrayAdapter<CharSequence> TypeAdapter;
    TextView stratdate, selectdate;
    RelativeLayout relative;
    UserDTO user;
    /**
     * Shows the chosen block name; clicking it opens the block popup, and the add button treats
     * "Select Block" as no block chosen.
     */
    TextView spinner;
    /**
     * Shows ACTIVE or INACTIVE picked from type; its text becomes the record's status.
     */
    TextView spstatus;
    private Button btadd;
    private Button btsubmit;
    private Activity activity;
    String[] type = {"ACTIVE", "INACTIVE"};
    private EditText etcomment;
    /**
     * addressid is the society id from the "addid" extra; it is sent to getBlocks and parsed to a
     * long for the record, so it must hold decimal digits.
     */
    public static String ptypes, pcost, pqauntity, prid, selectp, seledate, selectedType, addressid;
    String pid;
    public boolean flagmarket = false;
    /**
     * Guards the reset of userString1: onCreate sets it false after creating the list, and the add
     * handler sets it true just before opening ActualUpdateActivity, so the next launch without a
     * "flag" extra starts a fresh list.
     */
    public static boolean flag = true;
    AddDatadto adddtodata;
    /**
     * Launch extra, 0 when absent; 1 lets the flat field take text, any other value limits it to
     * numbers.
     */
    int alpha;
    /**
     * Set only by getAllMarketing: "0" when the server reports no such customer, "1" when it
     * reports one. The add button proceeds only on "0", so while it is null or "1" adding is
     * refused.
     */
    public static String custstatus;
    @BindView(R.id.parent_view)
    RelativeLayout parentView;
    private View view;
    @BindView(R.id.call_label)
    TextView tvCall;
    @BindView(R.id.email_label)
    TextView tvEmail;
    Toolbar toolbar;
    String[] items;
    TextView toolbarTitle;
    ArrayList<String> arrlist;
    private Block selectedCategory = null;
    private ProductDTO selectedProduct = null;
    private ListPopupWindow popupWindow;
    private ListPopupWindow popupWindow1;
    /**
     * Blocks of the current society from getBlock; it stays null until that request succeeds, and
     * while null a click on the block view does nothing.
     */
    private ArrayList<Block> categoryList;
    private String[] categoryContent;
    private String msg = "Hey there";
    ArrayAdapter<CharSequence> categoryAdapter;
    /**
     * Holds the optional email, which is checked with Patterns.EMAIL_ADDRESS only when it is not
     * empty.
     */
    private EditText tvmrp;
    IntentDto dtodata1, dtodata;
    /**
     * Id of the chosen block, from the "blockid" extra or a popup pick; it stays 0 if neither
     * happened.
     */
    long catid;

    /**
     * Sends the five values to the API while a progress dialog is shown; either outcome dismisses
     * the dialog, and only a failure shows its message in a snackbar anchored on the btsignup
     * view.
     */
    private void Submit(String pname, String pduration, String pmrp, String ctype, String email) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_sign_in, false);
        progressDialog.show();
        app.getAPIHelper().Submit(pname, pduration, pmrp, ctype, email, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                app.showSnackBar(findViewById(R.id.btsignup), message);
            }

            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                return false;
            }
        });
    }
    /**
     * Wires the views, prefills them from the launch intent, resets userString1 when needed,
     * starts the block fetch and installs the click and text listeners that drive the form.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actual_customer);
        activity = this;
        app = (App) activity.getApplication();
        etselectproduct = (TextView) findViewById(R.id.etselectproduct);
        relative = (RelativeLayout) findViewById(R.id.address_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        etname = (EditText) findViewById(R.id.entername);
        spstatus = (TypefacedTextView) findViewById(R.id.enter_status);
        btadd = (Button) findViewById(R.id.add_buttons);
        etcomment = (EditText) findViewById(R.id.enter_comment);
        etquantity = (EditText) findViewById(R.id.enter_quantity);
        etcost = (EditText) findViewById(R.id.enter_cost);
        arrlist=new ArrayList<String>();
        user = app.getPreferences().getUser();
        spinner = (TextView) findViewById(R.id.set_timeslot_view);
        tvmrp = (EditText) findViewById(R.id.enter_mrp);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        popupWindow = new ListPopupWindow(activity);
        popupWindow1 = new ListPopupWindow(activity);
// Extras map to views by position in the form, not by view name: "mobile" fills etcost, "flat"
// fills etquantity, "email" fills tvmrp, "block" fills the block view and "societyname" the
// society view.
Intent intent=getIntent();
        mobile=intent.getStringExtra("mobile");
        name=intent.getStringExtra("name");
        societyname=intent.getStringExtra("societyname");
        block=intent.getStringExtra("block");
        blockid=intent.getStringExtra("blockid");
        flat=intent.getStringExtra("flat");
        alpha = intent.getIntExtra("alpha", 0);
        email=intent.getStringExtra("email");
        if (alpha == 1) {
            etquantity.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            etquantity.setInputType(InputType.TYPE_CLASS_NUMBER);

        }
        if (mobile != null) {
            etcost.setText(mobile);
        }
        if (name != null) {
            etname.setText(name);
        }
        if (block != null) {
            spinner.setText(block);
        }
        if (blockid != null) {
            // The block id arrives as a string; Long.parseLong throws NumberFormatException unless
            // it is a decimal integer.
            catid=Long.parseLong(blockid);
        }
        if (flat != null) {
            etquantity.setText(flat);
        }
        if (email != null) {
            tvmrp.setText(email);
        }
        String Flag=intent.getStringExtra("flag");
        String SelectedProduct=intent.getStringExtra("SelectedProduct");
        // A launch with no "flag" extra begins a new batch of records, but only while the static
        // flag allows it, so repeated launches do not clear records added in between.
        if (Flag == null) {
            if (flag == true) {
                userString1 = new ArrayList<AddDatadto>();
                flag = false;
            }
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Actual Customer");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        addressid=getIntent().getStringExtra("addid");
        pid = getIntent().getStringExtra("pid");
        imageurl = getIntent().getStringExtra("pimage");
        // A "SelectedProduct" extra takes precedence over "societyname" for the society view.
        if (SelectedProduct != null)
        {
            etselectproduct.setText(SelectedProduct);
        }
        else
        {
            if (societyname != null) {
                etselectproduct.setText(societyname);
            }
        }
        // Blocks can only be fetched once a society id is known; without it categoryList stays
        // null and the block popup cannot open.
        if (addressid != null) {
            getBlock(true);
        }

        // Stores the block text, flat and mobile in preferences before opening the society picker
        // and finishing this activity, so that onResume of the next instance can restore the
        // mobile.
        relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dtodata1 = new IntentDto();
                if (dtodata1 != null) {
                    dtodata1.setPurchasetype(spinner.getText().toString());
                    Log.d("purchasetype",spinner.getText().toString());
                    if (!etquantity.getText().toString().equals(null)) {
                        dtodata1.setQuantity(etquantity.getText().toString());
                    }
                    if (etcost.getText().toString().equals(null)) {
                        dtodata1.setCost("");
                    } else {
                        dtodata1.setCost(etcost.getText().toString());
                    }
                    app.getPreferences().setDatas(dtodata1);
                    Intent intent = new Intent(ActualCustomerActivity.this, SelectSocietyActivity.class);
                    intent.putExtra("actual", "ActualActivity");
                    startActivity(intent);
                    finish();
                    Log.d("debug", dtodata1.getPurchasetype());
                } else {
                    Intent intent = new Intent(ActualCustomerActivity.this, SelectSocietyActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });


        spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup labels are rebuilt from categoryList on every click, so popup position
                // i is categoryList.get(i), which the item listener relies on.
                if (categoryList != null) {
                    categoryContent = new String[categoryList.size()];
                    for (int i = 0; i < categoryList.size(); i++) {
                        categoryContent[i] = categoryList.get(i).getBlock();
                    }

                    categoryAdapter = new ArrayAdapter<CharSequence>(activity, R.layout.item_popup_list, categoryContent);
                    popupWindow1.setAnchorView(spinner);
                    popupWindow1.setAdapter(categoryAdapter);
                    popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> a, View v, int position, long l) {
                            Log.d("posicat", "" + a);
                            Log.d("posicatg", "" + position);
                            // A pick updates the view text, catid and selectedCategory together,
                            // so the record's block name and block id always come from the same
                            // Block.
                            spinner.setTextColor(getResources().getColor(R.color.black));
                            spinner.setText("" + categoryList.get(position).getBlock());
                            catid = categoryList.get(position).getId().intValue();
                            selectedCategory = categoryList.get(position);
                            popupWindow1.dismiss();
                        }
                    });


                    popupWindow1.show();
                }


            }
        });
        // etcost holds the mobile number; once it has 10 digits, check whether the customer already exists
        etcost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so each change that leaves exactly 10 characters sends a new
                // lookup. For example, typing the tenth digit sends one, deleting it clears the
                // error, and retyping sends another. custstatus keeps its last value in between.
                if (etcost.length() == 10) {
                    getAllMarketing();
                } else {
                    etcost.setError(null);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        spstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The status popup is rebuilt on each click from the two fixed entries in type.
                TypeAdapter = new ArrayAdapter<CharSequence>(activity, R.layout.item_popup_list, type);
                popupWindow.setAnchorView(spstatus);
                popupWindow.setAdapter(TypeAdapter);
                popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> a, View v, int position, long l) {
                        spstatus.setText("" + type[position]);
                        selectedType = type[position];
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
        // Checks run in a fixed order, and the first that fails shows its snackbar and stops:
        // society, society id, name, block, flat, mobile length, lookup result. For example, a
        // mobile of "98765" stops with "Please enter Valid Mobile no".
        btadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(etselectproduct.getText().toString()) && !etselectproduct.getText().toString().equals("Select Society"))
                {
                    if (!TextUtils.isEmpty(addressid) && !addressid.equals("")) {
                        if (!TextUtils.isEmpty(etname.getText().toString())) {
                            if (!TextUtils.isEmpty(spinner.getText().toString()) && !spinner.getText().toString().equals("Select Block")) {
                                if (!TextUtils.isEmpty(etquantity.getText().toString())) {
                                    // The mobile must be exactly 10 characters, the same length
                                    // that triggers the existence lookup.
                                    if (!TextUtils.isEmpty(etcost.getText().toString()) && !etcost.getText().toString().equals("") && etcost.getText().toString().length() == 10 && !etcost.getText().toString().equals(null)) {
                                        // Only a completed lookup that found no customer lets the
                                        // add go on; before any lookup custstatus is null and the
                                        // add is refused.
                                        if ("0".equals(custstatus)) {
                                            if (etcost.getText().toString() != null && etcost.getText().toString() != "") {
                                                if (!TextUtils.isEmpty(tvmrp.getText().toString())) {
                                                    // Email is optional: an empty field adds the record
                                                    // without an email, and a non-empty one must match
                                                    // Patterns.EMAIL_ADDRESS or nothing is added.
                                                    if (!Patterns.EMAIL_ADDRESS.matcher(tvmrp.getText().toString()).matches()) {
                                                        app.showSnackBar(findViewById(R.id.add_buttons), "Please enter Valid Email");
                                                    } else {
                                                        adddtodata = new AddDatadto();

                                                        Log.d("mobile", "" + etcost.getText().toString());
                                                        adddtodata.setName(etname.getText().toString());
                                                        adddtodata.setSocietyid(Long.parseLong(addressid));
                                                        adddtodata.setSocietyname(etselectproduct.getText().toString().trim());
                                                        adddtodata.setStatus(spstatus.getText().toString());
                                                        adddtodata.setSocietyname(etselectproduct.getText().toString());
                                                        adddtodata.setBlock(spinner.getText().toString());
                                                        adddtodata.setBlockid(catid);
                                                        adddtodata.setMobile(etcost.getText().toString());
                                                        adddtodata.setFlat(etquantity.getText().toString());
                                                        adddtodata.setEmail(tvmrp.getText().toString());
                                                        adddtodata.setComment(etcomment.getText().toString());
                                                        // Appends to the static list, so the record outlives
                                                        // this activity.
                                                        userString1.add(adddtodata);
                                                    }
                                                } else {
                                                    // Same record as above but without an email, used
                                                    // when the email field is empty.
                                                    adddtodata = new AddDatadto();
                                                    Log.d("mobile", "" + etcost.getText().toString());
                                                    adddtodata.setName(etname.getText().toString());
                                                    adddtodata.setSocietyid(Long.parseLong(addressid));
                                                    adddtodata.setSocietyname(etselectproduct.getText().toString().trim());
                                                    adddtodata.setStatus(spstatus.getText().toString());
                                                    adddtodata.setSocietyname(etselectproduct.getText().toString());
                                                    adddtodata.setBlock(spinner.getText().toString());
                                                    adddtodata.setBlockid(catid);
                                                    adddtodata.setMobile(etcost.getText().toString());
                                                    adddtodata.setFlat(etquantity.getText().toString());
                                                    adddtodata.setComment(etcomment.getText().toString());
                                                    userString1.add(adddtodata);
                                                }
                                            }
                                            // The same email rule decides whether
                                            // ActualUpdateActivity opens; the "email" extra is
                                            // sent only when the field is not empty.
                                            if (!TextUtils.isEmpty(tvmrp.getText().toString())) {
                                                if (!Patterns.EMAIL_ADDRESS.matcher(tvmrp.getText().toString()).matches()) {
                                                    app.showSnackBar(findViewById(R.id.add_buttons), "Please enter Valid Email");

                                                } else {
                                                    Intent it1 = new Intent(ActualCustomerActivity.this, ActualUpdateActivity.class);
                                                    it1.putExtra("mobile", "" + etcost.getText().toString());
                                                    it1.putExtra("name", "" + etname.getText().toString());
                                                    it1.putExtra("societyid", addressid);
                                                    it1.putExtra("societyname", etselectproduct.getText().toString());
                                                    it1.putExtra("block", spinner.getText().toString());
                                                    it1.putExtra("blockid", "" + catid);
                                                    it1.putExtra("flat", etquantity.getText().toString());
                                                    it1.putExtra("email", tvmrp.getText().toString());
                                                    it1.putExtra("Flag", "1");
                                                    // Re-arms the static flag so a later launch without
                                                    // a "flag" extra starts a new list.
                                                    flag=true;
                                                    startActivity(it1);
                                                    finish();
                                                }
                                            } else {
                                                Intent it1 = new Intent(ActualCustomerActivity.this, ActualUpdateActivity.class);
                                                it1.putExtra("mobile", "" + etcost.getText().toString());
                                                it1.putExtra("name", "" + etname.getText().toString());
                                                it1.putExtra("societyid", addressid);
                                                it1.putExtra("societyname", etselectproduct.getText().toString());
                                                it1.putExtra("block", spinner.getText().toString());
                                                it1.putExtra("blockid", "" + catid);
                                                it1.putExtra("flat", etquantity.getText().toString());
                                                it1.putExtra("Flag", "1");
                                                flag=true;

                                                startActivity(it1);
                                                finish();
                                            }

                                        } else {
                                            // Reached when custstatus is "1" or still null,
                                            // meaning the lookup found the number or has not
                                            // answered.
                                            app.showSnackBar(findViewById(R.id.add_buttons), "Customer Alredy Exist");
                                        }
                                    } else {
                                        app.showSnackBar(findViewById(R.id.add_buttons), "Please enter Valid Mobile no");
                                    }
                                } else {
                                    app.showSnackBar(findViewById(R.id.add_buttons), "Please Enter Flat No");
                                }
                            } else {
                                app.showSnackBar(findViewById(R.id.add_buttons), "Please Select Block");
                            }
                        } else {
                            app.showSnackBar(findViewById(R.id.add_buttons), "Please enter Valid Name");

                        }
                    } else {
                        app.showSnackBar(findViewById(R.id.add_buttons), "Address id is null");
                    }
                }
                else {
                    app.showSnackBar(findViewById(R.id.add_buttons),"Please Select at least one Society");
                }

            }
        });


    }

    /**
     * Asks the server whether the mobile in etcost already belongs to a customer. On success it
     * sets custstatus and the field error from the answer; on failure it only closes the dialog
     * and leaves custstatus unchanged.
     */
    private void getAllMarketing() {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().getActual(etcost.getText().toString(), new APIHelper.OnRequestComplete() {

            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
            }

            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                boolean exist = false;
                String Msg = null;

                // The callback result is cast to Checkdto; exist and Msg keep their defaults if
                // reading them throws.
                Checkdto checkdto = (Checkdto) result;

                // If getMsg or isExist throws, exist stays false and Msg stays null, so the number
                // is treated as a new customer.
                try {
                    Msg = checkdto.getMsg();
                    exist = checkdto.isExist();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                checkdto.setStatus(exist);
                Log.d("status", "" + exist);
                // Example: a number the server does not know gives exist false, custstatus "0", no
                // field error and a snackbar with the server message; a known number gives
                // custstatus "1" and the error "Customer Already Exist" on the field.
                if (!exist)
                {
                    custstatus = "0";

                    etcost.setError(null);

                    app.showSnackBar(findViewById(R.id.add_buttons), Msg);


                } else {
                    custstatus = "1";

                    etcost.setError("Customer Already Exist");


                }
                return false;
            }
        });


    }

    /**
     * Loads the blocks of the society in addressid into categoryList; showProgressBar decides
     * whether the dialog appears and whether a failure shows a snackbar, so a silent call fails
     * without any message.
     */
    private void getBlock(final boolean showProgressBar) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        if (showProgressBar) {
            progressDialog.show();
        }


        app.getApiHelpers().getBlocks(addressid, new ApiHelpers.OnRequestComplete() {


            @Override
            public void onFailure(String message) {
                if (showProgressBar) {
                    progressDialog.dismiss();
                    app.showSnackBar(findViewById(R.id.set_timeslot_view), message);
                }
            }

            @Override
            public boolean onSuccess(Object result) {
                if (showProgressBar) {
                    progressDialog.dismiss();
                }
                // Replaces the previous list entirely; the popup reads it on the next click of the
                // block view.
                categoryList = (ArrayList<Block>) result;
                return false;
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The toolbar's up arrow closes the screen with a slide animation; every other item goes to
     * the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            default:
                return super.onOptionsItemSelected(item);
            case android.R.id.home:
                finish();
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;

        }

    }

    /**
     * Runs after onCreate on every start and on each return to the screen, so with an "addid"
     * extra the first start fetches blocks from both onCreate and here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the id from the intent that launched this instance, not from the society
        // picker's result.
        addressid = getIntent().getStringExtra("addid");
        if (addressid != null) {
            getBlock(true);
        }
        // Reads the IntentDto saved by the address layout click; it is null if nothing was saved.
        dtodata1 = app.getPreferences().getDatas();
        if (dtodata1 != null) {
            dtodata1.getPurchasetype();
        }
        if (dtodata1 != null) {
            dtodata1.getQuantity();
        }

        // onResume always runs after onCreate. When SelectSocietyActivity.actualsociety is
        // "actual", an empty mobile field gets the mobile stored in preferences before the society
        // picker opened. A number already in the field, typed or prefilled from the "mobile" extra
        // in onCreate, is kept.
        if (SelectSocietyActivity.actualsociety.equals("actual") && etcost.getText().length() == 0 && dtodata1 != null && dtodata1.getCost() != null && dtodata1.getCost() != "") {
            etcost.setText(dtodata1.getCost());
            etcost.setSelection(etcost.getText().length());
        }
    }

}
