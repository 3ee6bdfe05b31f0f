/*
 * Collects sales leads for one society. The user picks a society on another screen, then a date, a
 * block, a status and a comment, fills in name, flat, mobile and an optional email, and taps Add
 * to stage the lead. Add checks the fields in a fixed order and sends the mobile number to the
 * server. It appends an AddDatadto to the static userString1 list only when the failure callback
 * carries exactly "Customer added". Submit hands over to UpdateMarketActivity once a lead is
 * staged. The block list and the server date load asynchronously, and partly entered values are
 * kept in preferences while the society screen is open.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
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
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dto.AddDatadto;
import com.example.root.raincansellerapp.dto.Block;
import com.example.root.raincansellerapp.dto.Checkdto;
import com.example.root.raincansellerapp.dto.IntentDto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.ServerDate;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedTextView;
import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class MarketActivity extends AppCompatActivity {
    private App app;
    private Button btadd;
    private Button btsubmit;
    private Activity activity;
    /**
     * etcost is checked and stored as a ten-character mobile number, tvmrp as an optional email
     * and etquantity as the flat number; keep this mapping in mind when reading the validation and
     * the lead-building code.
     */
    private EditText etname, etcost, etquantity, tvmrp;
    private GregorianCalendar currentDate;
    /**
     * spinner shows the chosen block, stratdate the date, etselectproduct the society name, and
     * spstatus and etcomment the popup choices; validation treats several of them as empty while
     * they show their placeholder labels.
     */
    TextView spinner, stratdate, etselectproduct, selectdate, etcomment, spstatus;
    Toolbar toolbar;
    UserDTO user;
    ArrayList<String> arrlist;
    ArrayAdapter<CharSequence> categoryAdapter, TypeAdapter, CommentAdapter;
    /**
     * Id of the block last picked in the block popup, copied into every staged lead; it stays zero
     * until a block is picked.
     */
    long catid;
    /**
     * Day of month from the latest server date, used as the date picker's initial day.
     */
    int day;
    private String msg = "Hey there";
    public boolean iscustomeradded;
    /**
     * Last status and comment picked in the popups; being static, they keep their values across
     * instances of this screen.
     */
    public static String selectedType;
    public static String selectedType1;
    public static String selectp;
    public static String seledate, pcost, pqauntity, prid, ptypes;
    /**
     * Staged leads. The list is static so it outlives this activity, which finishes itself
     * whenever the society screen opens; it is recreated only by a fresh open that finds flag set
     * to true.
     */
    public static ArrayList<AddDatadto> userString1;
    public static List<String> stringList;
    private ProductDTO selectedProduct = null;
    private ListPopupWindow popupWindow;
    private ListPopupWindow popupWindow1;
    private ListPopupWindow popupWindow2;
    TextView toolbarTitle;
    private Block selectedCategory = null;
    private String[] categoryContent;
    private ArrayList<Block> categoryList;
    private View view;
    /**
     * Date parts read back from currentDate after a server date arrives, with month zero-based as
     * Calendar returns it; before any response they are zero.
     */
    private int month, year, dayOfMonth;
    String[] type = {"ACTIVE", "INACTIVE"};
    /**
     * Order matters: commentid is the position here plus one, so "Not picking call" maps to 4.
     */
    String[] comment = {"Call and Confirm", "Not interested", "Taking from other Vendor", "Not picking call", "Senior Citizen"};
    String[] items;
    public boolean flagmarket = false;
    RelativeLayout relative;

    /**
     * True means the next open without a "flag" extra starts a new userString1; onCreate clears it
     * after resetting, and Submit sets it again after handing the leads over.
     */
    public static boolean flag = true;
    /**
     * Parts of the last server date response; static, so they are shared by every instance.
     */
    static int serverYear, serverMonth, serverDay;
    static String serverHourShow;
    String addressid, imageurl;
    /**
     * Code of the picked comment, from 1 to 5; written into a lead as text only when a comment was
     * chosen.
     */
    int commentid;
    String Addressid;
    String pid;
    /**
     * From the launch intent. A value of 1 lets the flat field take free text, and any other
     * value, including the default 0, restricts it to numbers; the value is passed on to
     * UpdateMarketActivity.
     */
    int alpha;
    /**
     * dtodata1 holds the form state saved to preferences before the society screen opens; onResume
     * reads it back.
     */
    IntentDto dtodata, dtodata1;
    @BindView(R.id.parent_view)
    RelativeLayout parentView;

    @BindView(R.id.call_label)
    TextView tvCall;
    @BindView(R.id.email_label)
    TextView tvEmail;
    /**
     * Lead under construction in the "Customer added" path of getAllMarketing.
     */
    AddDatadto adddtodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market);
        activity = this;
        app = (App) activity.getApplication();
        etselectproduct = (TextView) findViewById(R.id.etselectproduct);
        relative = (RelativeLayout) findViewById(R.id.address_layout);
        toolbar = (Toolbar) findViewById(com.github.irshulx.R.id.toolbar);
        etname = (EditText) findViewById(R.id.entername);
        btsubmit = (Button) findViewById(R.id.confirm_button1);
        spstatus = (TypefacedTextView) findViewById(R.id.enter_status);
        btadd = (Button) findViewById(R.id.add_buttons);
        etcomment = (TypefacedTextView) findViewById(R.id.enter_comment);
        etquantity = (EditText) findViewById(R.id.enter_quantity);
        etcost = (EditText) findViewById(R.id.enter_cost);
        arrlist = new ArrayList<>();
        user = app.getPreferences().getUser();
        stratdate = (TextView) findViewById(R.id.set_start_date_view);
        spinner = (TextView) findViewById(R.id.set_timeslot_view);
        tvmrp = (EditText) findViewById(R.id.enter_mrp);
        toolbarTitle = (TextView) findViewById(raincan.raincanpurchase.R.id.toolbar_title);

        popupWindow = new ListPopupWindow(activity);
        popupWindow1 = new ListPopupWindow(activity);
        popupWindow2 = new ListPopupWindow(activity);

        // "flag" marks a return from the society screen, "SelectedProduct" carries the society
        // name shown in etselectproduct, and "addid" carries the society id used for blocks and
        // stored in each lead.
        Intent intent = getIntent();
        String flag = intent.getStringExtra("flag");
        String selectedProduct = intent.getStringExtra("SelectedProduct");
        intent.getStringExtra("mrp");
        // Only a fresh open, with no "flag" extra, may start a new list, and only while the static
        // flag allows it, so returning from the society screen keeps the leads already staged.
        if (flag == null) {
            if (MarketActivity.flag) {
                userString1 = new ArrayList<>();
                MarketActivity.flag = false;
            }
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Sales Lead Entry");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        addressid = intent.getStringExtra("addid");
        alpha = intent.getIntExtra("alpha", 0);
        pid = intent.getStringExtra("pid");
        imageurl = intent.getStringExtra("pimage");

        if (alpha == 1) {
            etquantity.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            etquantity.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        if (selectedProduct != null)
            etselectproduct.setText(selectedProduct);

        // Blocks belong to a society, so they are requested only when an id arrived; without them
        // the block popup never opens.
        if (addressid != null) {

            getBlock(true);

        }

        // Tapping the address area saves the date, block text, flat and mobile to preferences,
        // opens the society screen and finishes this one; onResume later puts back only the date
        // from that saved object.
        relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh object on every tap, so values from an earlier save are overwritten
                // rather than merged.
                dtodata1 = new IntentDto();
                if (dtodata1 != null) {
                    dtodata1.setDate(stratdate.getText().toString());
                    dtodata1.setPurchasetype(spinner.getText().toString());
                    Log.d("purchasetype", spinner.getText().toString());
                    if (!etquantity.getText().toString().equals(null)) {
                        dtodata1.setQuantity(etquantity.getText().toString());
                    }
                    if (etcost.getText().toString().equals(null)) {
                        dtodata1.setCost("");
                    } else {
                        dtodata1.setCost(etcost.getText().toString());
                    }
                    app.getPreferences().setDatas(dtodata1);
                    Intent intent = new Intent(MarketActivity.this, SelectSocietyActivity.class);
                    startActivity(intent);
                    finish();
                    Log.d("debug", dtodata1.getPurchasetype());
                } else {
                    Intent intent = new Intent(MarketActivity.this, SelectSocietyActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
        //spinner on timeslot click
        spinner.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (categoryList != null) {
                    categoryContent = new String[categoryList.size()];

                    for (int i = 0; i < categoryList.size(); i++) {
                        categoryContent[i] = categoryList.get(i).getBlock();
                    }

                    categoryAdapter = new ArrayAdapter<>(activity, R.layout.item_popup_list, categoryContent);
                    popupWindow1.setAnchorView(spinner);
                    popupWindow1.setAdapter(categoryAdapter);
                    popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Log.d("posicat", "" + parent);
                            Log.d("posicatg", "" + position);


                            spinner.setTextColor(getResources().getColor(R.color.black));
                            // Text, catid and selectedCategory are updated together; the Add path
                            // reads the block text and catid back when building a lead.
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

        spstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The status popup offers the two fixed values in type; the pick is shown in
                // spstatus and mirrored in the static selectedType.
                TypeAdapter = new ArrayAdapter<CharSequence>(activity, R.layout.item_popup_list, type);

                popupWindow.setAnchorView(spstatus);
                popupWindow.setAdapter(TypeAdapter);
                popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        spstatus.setTextColor(getResources().getColor(R.color.black));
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

        etcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentAdapter = new ArrayAdapter<CharSequence>(activity, R.layout.item_popup_list, comment);

                popupWindow2.setAnchorView(etcomment);
                popupWindow2.setAdapter(CommentAdapter);
                popupWindow2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        etcomment.setTextColor(getResources().getColor(R.color.black));
                        etcomment.setText("" + comment[position]);
                        selectedType1 = comment[position];

                        // The text just set is compared with the fixed labels; anything matching
                        // none of the first four, which here can only be "Senior Citizen", gets
                        // code 5.
                        if (etcomment.getText().toString().equals("Call and Confirm")) {
                            commentid = 1;
                        } else if (etcomment.getText().toString().equals("Not interested")) {
                            commentid = 2;
                        } else if (etcomment.getText().toString().equals("Taking from other Vendor")) {
                            commentid = 3;
                        } else if (etcomment.getText().toString().equals("Not picking call")) {
                            commentid = 4;
                        } else
                            commentid = 5;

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
        // date time Dialog
        SlideDateTimeListener listener = new SlideDateTimeListener() {
            @Override
            public void onDateTimeSet(Date date) {
            }

            @Override
            public void onDateTimeCancel() {
                app.getLogger().warn("onDateTimeCancel(): ");
            }
        };

        //start date
        stratdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The minimum date is built from the device's current day of month, placed in the
                // server's year and month and then moved back seven days. For example, device day
                // 20 gives day 13 of that month, while device day 3 rolls back into the previous
                // month.
                final Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                int mDay = -7;
                c.add(Calendar.DATE, mDay);
                DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {

                        // The picked date replaces currentDate, and only the formatted text
                        // reaches the lead, through stratdate.
                        currentDate = new GregorianCalendar(year, month, day);
                        stratdate.setText(CommonUtils.getYMDFormattedDate(currentDate.getTime()));
                    }
                };
                // The picker opens on the year and month of that minimum, with the server's day of
                // month, so after a month rollback it shows the server's day in the earlier month.
                DatePickerDialog mWeek = new DatePickerDialog(MarketActivity.this, ondate, c.get(Calendar.YEAR), c.get(Calendar.MONTH), day);
                // Dates before the computed minimum cannot be picked; the dialog sets no upper
                // bound.
                mWeek.getDatePicker().setMinDate(c.getTimeInMillis());
                mWeek.show();

            }
        });

        btsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting needs at least one staged lead. It resets the static flag so the next
                // fresh open starts with an empty list, passes Flag "1" and alpha on, and finishes
                // this screen.
                if (userString1 != null && userString1.size() != 0) {
                    Intent i = new Intent(MarketActivity.this, UpdateMarketActivity.class);
                    i.putExtra("Flag", "1");
                    i.putExtra("alpha", alpha);
                    MarketActivity.flag = true;
                    startActivity(i);
                    finish();
                } else {
                    app.showSnackBar(findViewById(R.id.confirm_button1), "Please Fill all required data and first Click On Add Then submit");
                }
            }

        });
        btadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order and stop at the first failure, each showing its own
                // snackbar. Society, block, status and comment count as unset while they show
                // their placeholder labels; the comment itself is optional.
                if (TextUtils.isEmpty(etselectproduct.getText().toString()) || TextUtils.isEmpty(etselectproduct.getText().toString()) || etselectproduct.getText().toString().equals("Select Society")) {
                    app.showSnackBar(findViewById(R.id.add_buttons), "Please Select at least one Society");
                } else if (TextUtils.isEmpty(addressid) || addressid.equals("")) {
                    app.showSnackBar(findViewById(R.id.add_buttons), "Address id is null");
                } else if (TextUtils.isEmpty(stratdate.getText().toString())) {
                    app.showSnackBar(findViewById(R.id.add_buttons), "Please Select Date");
                } else if (TextUtils.isEmpty(etname.getText().toString())) {
                    app.showSnackBar(findViewById(R.id.add_buttons), "Please enter Valid Name");
                } else if (TextUtils.isEmpty(spinner.getText().toString()) || spinner.getText().toString().equals("Select Block")) {
                    app.showSnackBar(findViewById(R.id.add_buttons), "Please Select Block");
                } else if (TextUtils.isEmpty(etquantity.getText().toString())) {
                    app.showSnackBar(findViewById(R.id.add_buttons), "Please Enter Flat No");
                } else if (TextUtils.isEmpty(spstatus.getText().toString()) || spstatus.getText().toString().equals("Select Status")) {
                    app.showSnackBar(findViewById(R.id.add_buttons), "Please Select Status");
                } else if (TextUtils.isEmpty(etcost.getText().toString()) || etcost.getText().toString().equals("") || etcost.getText().toString().length() != 10 || etcost.getText().toString().equals(null)) {
                    app.showSnackBar(findViewById(R.id.add_buttons), "Please enter Valid Mobile no");
                } else if (TextUtils.isEmpty(tvmrp.getText().toString()) || Patterns.EMAIL_ADDRESS.matcher(tvmrp.getText().toString()).matches()) {
                    getAllMarketing();
                } else {
                    app.showSnackBar(findViewById(R.id.add_buttons), "Please enter Valid Email");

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
        // The toolbar's up arrow closes the screen with a slide animation and reports the item as
        // handled; every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so the server date, the block list and the saved
        // date are refreshed after the society screen or any other interruption.
        super.onResume();
        // The server date callback writes stratdate when it completes, unless the screen is back
        // from the society screen ("flag" extra) with a date restored from preferences below;
        // that restored date is set right away.
        getServerDate(true);
        addressid = getIntent().getStringExtra("addid");
        if (addressid != null) {
            getBlock(true);
        }
        // Only the saved date is restored into a view; the mobile field is emptied when no saved
        // mobile value exists.
        dtodata1 = app.getPreferences().getDatas();
        if (dtodata1 != null) {

            if (dtodata1.getDate() != null) {
                stratdate.setText(dtodata1.getDate());
            }
        }
        if (dtodata1 == null || dtodata1.getCost() == null || dtodata1.getCost() == "") {
            etcost.setText("");
        }
    }

    //Submit
    private void Submit(String value1, String value2, String value3, String value4, String value5) {
        // Shows a non-cancellable progress dialog until either callback runs. Success only
        // dismisses it and ignores the result, and failure shows the error anchored to the
        // btsignup view.
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_sign_in, false);
        progressDialog.show();
        app.getAPIHelper().Submit(value1, value2, value3, value4, value5, new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                return false;
            }

            @Override
            public void onFailure(String errorMsg) {
                progressDialog.dismiss();
                app.showSnackBar(findViewById(R.id.btsignup), errorMsg);
            }
        });
    }

    //get All Marketing
    private void getAllMarketing() {
        // Sends the mobile number to the server. A success with status true only shows the
        // server's message and stages nothing; a lead is staged only in onFailure.
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().getMarketing(etcost.getText().toString(), new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                Checkdto checkdto = (Checkdto) result;
                String status1 = null;
                boolean stats = false;
                // If reading the response throws, stats stays false and status1 stays null, so no
                // message is shown.
                try {
                    status1 = checkdto.getMsg();
                    stats = checkdto.getStatus();
                } catch (Exception e) {
                    e.printStackTrace();

                }
                checkdto.setStatus(stats);
                Log.d("status", "" + stats);
                if (stats) {
                    app.showSnackBar(findViewById(R.id.add_buttons), status1);
                }
                return false;
            }

            @Override
            public void onFailure(String errorMsg) {
                progressDialog.dismiss();

                // Staging depends on this exact text; any other error message is silently ignored
                // after the dialog closes.
                if (errorMsg.equals("Customer added")) {
                    if (userString1 == null) {
                        userString1 = new ArrayList<AddDatadto>();
                    }
                    if (userString1.size() != 0) {

                        iscustomeradded = false;
                        // Every staged lead with the same mobile number sets iscustomeradded and
                        // shows the duplicate message, and the new lead is then skipped.
                        for (int i = 0; i < userString1.size(); i++) {

                            if (userString1.get(i).getMobile().equals(etcost.getText().toString())) {

                                iscustomeradded = true;
                                app.showSnackBar(findViewById(R.id.add_buttons), "Customer Already Exist!Please Change Number");
                            }
                        }
                        if (!iscustomeradded && etcost.getText().toString() != null && etcost.getText().toString() != "") {
                            adddtodata = new AddDatadto();
                            Log.d("mobile", "" + etcost.getText().toString());
                            adddtodata.setName(etname.getText().toString());
                            // addressid must parse as a long; the Add checks only make sure it is
                            // non-empty.
                            adddtodata.setSocietyid(Long.parseLong(addressid));
                            adddtodata.setStatus(spstatus.getText().toString());
                            adddtodata.setDate(stratdate.getText().toString());
                            adddtodata.setSocietyname(etselectproduct.getText().toString());
                            adddtodata.setBlock(spinner.getText().toString());
                            adddtodata.setBlockid(catid);
                            adddtodata.setMobile(etcost.getText().toString());
                            adddtodata.setFlat(etquantity.getText().toString());
                            adddtodata.setEmail(tvmrp.getText().toString());
                            // The comment code is stored only when a comment was picked; otherwise
                            // the lead keeps whatever AddDatadto holds by default.
                            if (!etcomment.getText().toString().equals("Select Comment"))
                                adddtodata.setComment(commentid + "");

                            // After appending, only the customer-specific fields are cleared;
                            // society, date and block stay filled, so the next flat in the same
                            // block can be entered straight away.
                            userString1.add(adddtodata);
                            etquantity.setText("");
                            spstatus.setText("Select Status");
                            etcost.setText("");
                            tvmrp.setText("");
                            etname.setText("");
                            etcomment.setText("Select Comment");
                            etquantity.setText("");
                            app.showSnackBar(findViewById(R.id.add_buttons), "Customer Added Successfully");
                            iscustomeradded = false;
                        }
                    } else {
                        // With an empty list no duplicate check is needed. This branch builds the
                        // same record as the one above, so any change to the fields must be made
                        // in both places.
                        adddtodata = new AddDatadto();
                        Log.d("mobile", "" + etcost.getText().toString());
                        adddtodata.setName(etname.getText().toString());
                        adddtodata.setSocietyid(Long.parseLong(addressid));
                        adddtodata.setStatus(spstatus.getText().toString());
                        adddtodata.setDate(stratdate.getText().toString());
                        adddtodata.setSocietyname(etselectproduct.getText().toString());
                        adddtodata.setBlock(spinner.getText().toString());
                        adddtodata.setBlockid(catid);
                        adddtodata.setMobile(etcost.getText().toString());
                        adddtodata.setFlat(etquantity.getText().toString());
                        adddtodata.setEmail(tvmrp.getText().toString());
                        if (!etcomment.getText().toString().equals("Select Comment"))
                            adddtodata.setComment(commentid + "");

                        userString1.add(adddtodata);
                        etquantity.setText("");
                        spstatus.setText("Select Status");
                        etcost.setText("");
                        tvmrp.setText("");
                        etname.setText("");
                        etcomment.setText("Select Comment");
                        etquantity.setText("");
                        app.showSnackBar(findViewById(R.id.add_buttons), "Customer Added Successfully");

                    }

                }

            }
        });
    }

    //getBlock
    private void getBlock(boolean isProgressShow) {
        // isProgressShow controls the dialog and the failure snackbar alike; with false, a failure
        // passes without any message.
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        if (isProgressShow)
            progressDialog.show();
        app.getApiHelpers().getBlocks(addressid, new ApiHelpers.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object object) {
                if (isProgressShow)
                    progressDialog.dismiss();
                // Replaces the whole list with the response, which must be an ArrayList of Block
                // for the unchecked cast to hold; the block popup picks it up on its next tap.
                categoryList = (ArrayList<Block>) object;
                return false;
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isProgressShow) {
                    progressDialog.dismiss();
                    app.showSnackBar(findViewById(R.id.set_timeslot_view), errorMsg);
                }
            }
        });
    }

    //getServerDate
    private void getServerDate(boolean isProgressShow) {
        // Fetches the server's date and stores it in the static server fields and the instance
        // date fields, which the date picker relies on.
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        if (isProgressShow)
            progressDialog.show();
        app.getApiHelpers().getServerDate(new ApiHelpers.OnRequestComplete() {
            @Override

            public boolean onSuccess(Object object) {
                if (isProgressShow)
                    progressDialog.dismiss();
                ServerDate sDate = (ServerDate) object;
                if (sDate != null) {
                    serverYear = sDate.getYear();
                    serverMonth = sDate.getMonth();
                    serverDay = sDate.getDay();
                    serverHourShow = sDate.getShow();
                    // GregorianCalendar counts months from zero and is lenient, so the server's
                    // values are used as they are and out-of-range values roll over. For example,
                    // month 12, day 1 becomes the first month of the next year.
                    currentDate = new GregorianCalendar(serverYear, serverMonth, serverDay);
                    serverHourShow.equalsIgnoreCase("false");
                    // Reading the parts back from currentDate, instead of from sDate, gives the
                    // rolled-over values.
                    year = currentDate.get(Calendar.YEAR);
                    month = currentDate.get(Calendar.MONTH);
                    dayOfMonth = currentDate.get(Calendar.DAY_OF_MONTH);
                    day = currentDate.get(Calendar.DAY_OF_MONTH);
                    // The server date is written into stratdate unless the screen came back from
                    // the society screen with a date saved in preferences.
                    if (getIntent().getStringExtra("flag") == null || dtodata1 == null || TextUtils.isEmpty(dtodata1.getDate()))
                        stratdate.setText(CommonUtils.getYMDFormattedDate(currentDate.getTime()));
                }
                return false;
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isProgressShow) {
                    progressDialog.dismiss();
                    app.showSnackBar(findViewById(R.id.add_buttons), errorMsg);
                }
            }
        });
    }
}
