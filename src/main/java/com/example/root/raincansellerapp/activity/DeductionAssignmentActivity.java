/*
 * Lets a user assign a penalty deduction, or edit an existing one when the "edit" extra is
 * present, using ids, mobile and prefill values from the launching intent. onCreate reads the
 * extras, prefills the form in edit mode and wires the penalty popup, the date picker and the two
 * buttons. Add validates four inputs and calls Assigndeduction or Editdeduction, and each success
 * callback returns to DeductionActivity with the same id. Penalty choices come from
 * DeductionActivity's static penaltylist, and the picker's bounds come from the year, month and
 * day fields, which getServerDate can replace. onResume runs after onCreate and can overwrite the
 * date text with a value stored in preferences.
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
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dto.AddDatadto;
import com.example.root.raincansellerapp.dto.Block;
import com.example.root.raincansellerapp.dto.HrDto;
import com.example.root.raincansellerapp.dto.IntentDto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.ServerDate;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class DeductionAssignmentActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance; the Submit button sets it to true just before it
     * opens UpdateMarketActivity.
     */
    public static boolean flag = true;
    private Button btsubmit, btadd;
    private GregorianCalendar currentDate;
    private App app;
    private EditText etname, etquantity;
    private Activity activity;
    private ListPopupWindow popupWindow, popupWindow1, popupWindow2;
    private ArrayList<Block> categoryList;
    public static List<String> stringList;
    public static String selectedType, selectedType1, pqauntity, pcost, prid, ptypes, selectp, seledate;
    IntentDto dtodata, dtodata1;
    ArrayAdapter<CharSequence> CommentAdapter, categoryAdapter, TypeAdapter;
    String mobile, pid, imageurl;
    /**
     * Static list that Submit checks for at least one entry; this activity reads it and never adds
     * to it.
     */
    public static ArrayList<AddDatadto> userString1;
    AddDatadto adddtodata;
    TextView spinner, stratdate, selectdate;
    UserDTO user;
    private View view;
    private Block selectedCategory = null;
    private ProductDTO selectedProduct = null;
    Toolbar toolbar;
    TextView toolbarTitle;
    private String msg = "Hey there";
    /**
     * Set from the device clock in onCreate and replaced by the server date when getServerDate
     * succeeds; the date picker reads day, year and month.
     */
    int day; /* current day */
    private int dayOfMonth; /* current day of month */
    private int month; /* current month */
    private int year; /* current year */
    String Addressid, addressid;
    ArrayList<String> arrlist;
    String[] items;
    public boolean iscustomeradded;
    private String[] categoryContent;
    String siftid, iddis, penalty, penaltyid, actualpenaltyamt, datep, comments, edit;
    /**
     * catid is the penalty id sent with Add; it comes from the "Penaltyid" extra in edit mode or
     * from the penalty picked in the popup.
     */
    int catid, commentid;
    String[] type = {"ACTIVE", "INACTIVE"};
    String[] comment = {"Call and Confirm", "Not interested", "Taking from other Vendor", "Not picking call", "Senior Citizen"};
    public boolean flagmarket = false;
    @BindView(R.id.parent_view)
    RelativeLayout parentView;
    /**
     * Signed amount worked out when a penalty is picked, and shown in the amount field, which the
     * user may still change.
     */
    double penaltyamount;
    String penaltyassid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deduction_assignment);
        ButterKnife.bind(this);
        activity = this;
        app = (App) (activity).getApplication();
        toolbar = (Toolbar) findViewById(com.github.irshulx.R.id.toolbar);
        etname = (EditText) findViewById(R.id.entername);
        btsubmit = (Button) findViewById(R.id.confirm_button1);
        btadd = (Button) findViewById(R.id.add_buttons);
        etquantity = (EditText) findViewById(R.id.enter_quantity);
        arrlist = new ArrayList<String>();
        user = app.getPreferences().getUser();
        stratdate = (TextView) findViewById(R.id.set_start_date_view);
        spinner = (TextView) findViewById(R.id.set_timeslot_views);
        toolbarTitle = (TextView) findViewById(raincan.raincanpurchase.R.id.toolbar_title);
        popupWindow = new ListPopupWindow(activity);
        popupWindow1 = new ListPopupWindow(activity);
        popupWindow2 = new ListPopupWindow(activity);
        Intent in = getIntent();
        iddis = in.getStringExtra("id");
        mobile = in.getStringExtra("mobile");
        siftid = in.getStringExtra("shiftid");
        penalty = in.getStringExtra("penalty");
        penaltyid = in.getStringExtra("Penaltyid");
        actualpenaltyamt = in.getStringExtra("penaltyamt");
        datep = in.getStringExtra("date");
        comments = in.getStringExtra("comment");
        edit = in.getStringExtra("edit");
        penaltyassid = in.getStringExtra("penaltyassid");
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH);
        day = today.get(Calendar.DAY_OF_MONTH);
        dayOfMonth = day;
        // Any non-null "edit" extra prefills the form, but Add only takes the edit path when the
        // extra equals "edit" ignoring case.
        if (edit != null) {
            if (penalty != null) {
                spinner.setText(penalty);
            }
            if (penaltyid != null) {
                // parseInt throws NumberFormatException on a non-numeric "Penaltyid" extra, which
                // stops onCreate.
                catid = Integer.parseInt(penaltyid);
            }
            if (actualpenaltyamt != null) {
                etquantity.setText(actualpenaltyamt);
            }
            if (datep != null) {
                stratdate.setText(CommonUtils.getYYYYMMDDFormattedDate(datep));
            } else {
                // When editing without a date, the start date is filled from the server instead,
                // asynchronously.
                getServerDate(true);
            }
            if (comments != null) {
                etname.setText(comments);
            }
            toolbarTitle.setText("DeductionActivity Edit");
        } else {
            toolbarTitle.setText("DeductionActivity Assignment");
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If DeductionActivity has not loaded its static penaltylist, a tap does nothing;
                // the names are rebuilt on each tap, so popup positions match the current list's
                // indices.
                if (DeductionActivity.penaltylist != null) {
                    categoryContent = new String[DeductionActivity.penaltylist.size()];
                    for (int i = 0; i < DeductionActivity.penaltylist.size(); i++) {
                        categoryContent[i] = DeductionActivity.penaltylist.get(i).getPenalty();
                    }
                    categoryAdapter = new ArrayAdapter<>(activity, R.layout.item_popup_list, categoryContent);
                    popupWindow1.setAnchorView(spinner);
                    popupWindow1.setAdapter(categoryAdapter);
                    popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int posi, long id) {
                            Log.d("posicat", "" + adapterView);
                            Log.d("posicatg", "" + posi);
                            spinner.setText("" + categoryContent[posi].toString());
                            catid = DeductionActivity.penaltylist.get(posi).getPenaltyid();
                            Log.d("penaltyamt", "" + DeductionActivity.penaltylist.get(posi).getAmount());
                            // Amount times the sign status's int value: an amount of 50 with a
                            // sign of 1 gives 50.0, and with a sign of -1 gives -50.0.
                            penaltyamount = DeductionActivity.penaltylist.get(posi).getAmount() * DeductionActivity.penaltylist.get(posi).getSignstatus().intValue();
                            etquantity.setText("" + penaltyamount);
                            popupWindow1.dismiss();
                        }
                    });
                    popupWindow1.show();
                }
            }
        });
        SlideDateTimeListener timeListener = new SlideDateTimeListener() {
            @Override
            public void onDateTimeSet(Date date) {
            }

            // Optional cancel listener
            @Override
            public void onDateTimeCancel() {
                app.getLogger().warn("onDateTimeCancel(): ");
            }
        };

        stratdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only year and month come from the stored fields. The day of month stays the
                // device's current day before moving back 7 days. If that day is the 10th, the
                // earliest pickable date is the 3rd of the stored month.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.add(Calendar.DAY_OF_MONTH, -7);
                DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
                    // called when a date is picked in the dialog
                    @Override
                    public void onDateSet(DatePicker view, int selectedYear,
                                          int selectedMonth, int selectedDay) {
                        // DatePicker months are zero-based, the same as GregorianCalendar's, so
                        // the picked values pass straight through.
                        currentDate = new GregorianCalendar(selectedYear, selectedMonth, selectedDay);
                        stratdate.setText(CommonUtils.getYMDFormattedDate(currentDate.getTime()));
                    }
                };
                // The dialog opens on the shifted calendar's year and month but the unshifted day;
                // on the 3rd of March the calendar moves to 24 February, so the dialog starts in
                // February with day 3.
                DatePickerDialog datePickerDialog = new DatePickerDialog(DeductionAssignmentActivity.this, dateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), day);
                datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                datePickerDialog.show();
            }
        });

        btsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit only moves on once userString1 holds entries; it sends "Flag" = "1" to
                // UpdateMarketActivity and closes this screen.
                if (userString1 != null && userString1.size() != 0) {
                    Intent in = new Intent(DeductionAssignmentActivity.this, UpdateMarketActivity.class);
                    in.putExtra("Flag", "1");
                    flag = true;
                    startActivity(in);
                    finish();
                } else {
                    app.showSnackBar(findViewById(R.id.confirm_button1), "Please Fill all required data and first Click On Add Then submit");
                }
            }
        });
        btadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in the order date, comment, penalty, amount, and only the first
                // missing field is reported; "Select Penalty" is the placeholder text and counts
                // as empty.
                if (!TextUtils.isEmpty(stratdate.getText().toString())) {
                    if (!TextUtils.isEmpty(etname.getText().toString())) {
                        if (!TextUtils.isEmpty(spinner.getText().toString()) && !spinner.getText().toString().equals("Select Penalty")) {
                            if (!TextUtils.isEmpty(etquantity.getText().toString())) {
                                double amount;
                                try {
                                    // Trimmed, so surrounding spaces are accepted; text such as
                                    // "-50.0" parses, while "abc" shows the amount snackbar and
                                    // stops.
                                    amount = Double.parseDouble(etquantity.getText().toString().trim());
                                } catch (NumberFormatException e) {
                                    app.showSnackBar(findViewById(R.id.add_buttons), "Please Enter Actual Penalty Amount");
                                    return;
                                }
                                if (edit != null && edit.equalsIgnoreCase("edit")) {
                                    // The ids are parsed from intent extras and the amount from
                                    // the trimmed text. A missing or non-numeric id throws
                                    // NumberFormatException here.
                                    Editdeduction(Integer.parseInt(penaltyassid), Integer.parseInt(siftid), catid, amount, stratdate.getText().toString(), etname.getText().toString());
                                } else {
                                    // New assignments also send the "id" and "mobile" extras; the
                                    // "id" and "shiftid" extras must be numeric or parseInt throws
                                    // here.
                                    Assigndeduction(Integer.parseInt(iddis), mobile, Integer.parseInt(siftid), catid, amount, stratdate.getText().toString(), etname.getText().toString());
                                }
                            } else {
                                app.showSnackBar(findViewById(R.id.add_buttons), "Please Enter Actual Penalty Amount");
                            }
                        } else {
                            app.showSnackBar(findViewById(R.id.add_buttons), "Please Select Penalty");
                        }
                    } else {
                        app.showSnackBar(findViewById(R.id.add_buttons), "Please Enter Comment");
                    }
                } else {
                    app.showSnackBar(findViewById(R.id.add_buttons), "Please Select Date");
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
        switch (item.getItemId()) {
            // The toolbar's up arrow returns to DeductionActivity with the same id and finishes
            // this screen, using the same slide animation as a successful save.
            case android.R.id.home:
                Intent in = new Intent(DeductionAssignmentActivity.this, DeductionActivity.class);
                in.putExtra("id", iddis);
                startActivity(in);
                finish();
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Sends a new deduction with the given values and shows a progress dialog until the helper
     * calls back. On failure the message is shown in a snackbar and the form stays open. On
     * success it starts DeductionActivity with the "id" extra and finishes this screen.
     */
    private void Assigndeduction(final int id, String mobile, int shiftid, int penaltyid, double actualpenaltyamt, String date, String comment) {
        final android.app.Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_sign_in, false);
        progressDialog.show();
        app.getAPIHelper().Assigndeduction(id, mobile, shiftid, penaltyid, actualpenaltyamt, date, comment, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                app.showSnackBar(findViewById(R.id.btsignup), message);
            }

            @Override
            public boolean onSuccess(Object responseCode) {
                progressDialog.dismiss();
                Intent in = new Intent(DeductionAssignmentActivity.this, DeductionActivity.class);
                in.putExtra("id", iddis);
                startActivity(in);
                finish();
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return false;
            }
        });
    }

    /**
     * Bundles the edit values into an HrDto rather than passing them one by one; unlike
     * Assigndeduction it sends the assignment id and no person id or mobile. The callbacks behave
     * the same as in Assigndeduction.
     */
    private void Editdeduction(int penaltyassid, int shiftid, int pid, double penaltyamount, String date, String comment) {
        HrDto hrDto = new HrDto();
        hrDto.setPenaltyassid(penaltyassid);
        hrDto.setShiftid(shiftid);
        hrDto.setPenaltyid(pid);
        hrDto.setAmount(penaltyamount);
        hrDto.setDate(date);
        hrDto.setComment(comment);
        final android.app.Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_sign_in, false);
        progressDialog.show();
        app.getAPIHelper().editdeduction(hrDto, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                app.showSnackBar(findViewById(R.id.btsignup), message);
            }

            @Override
            public boolean onSuccess(Object responseCode) {
                progressDialog.dismiss();
                Intent in = new Intent(DeductionAssignmentActivity.this, DeductionActivity.class);
                in.putExtra("id", iddis);
                startActivity(in);
                finish();
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return false;
            }
        });
    }

    /**
     * Sends mobile, product, location, market and quantity through the API helper; on success it
     * only closes the progress dialog and does not leave the screen.
     */
    private void Submit(String mobiles, String productid, String location, String market, String quantity) {


        final android.app.Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_sign_in, false);
        progressDialog.show();
        app.getAPIHelper().Submit(mobiles, productid, location, market, quantity, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                app.showSnackBar(findViewById(R.id.btsignup), message);
            }

            @Override
            public boolean onSuccess(Object responseCode) {
                progressDialog.dismiss();
                return false;
            }
        });
    }

    /**
     * Loads the blocks for addressid into categoryList. When showProgress is false a failure shows
     * nothing, so categoryList keeps its previous value.
     */
    private void getBlock(final boolean showProgress) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        if (showProgress) {
            progressDialog.show();
        }
        app.getApiHelpers().getBlocks(addressid, new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                if (showProgress) {
                    progressDialog.dismiss();
                    app.showSnackBar(findViewById(R.id.set_timeslot_view), message);
                }
            }

            @Override
            public boolean onSuccess(Object response) {
                if (showProgress)
                    progressDialog.dismiss();
                categoryList = (ArrayList<Block>) response;
                return false;
            }
        });
    }

    /**
     * Fetches the server's date, stores it in the static server fields, and replaces year, month,
     * day and dayOfMonth, which the date picker uses as its base. It then writes that date into
     * the start date view, so the server date replaces any text already there.
     */
    private void getServerDate(final boolean showProgress) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        if (showProgress) {
            progressDialog.show();
        }
        app.getApiHelpers().getServerDate(new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                if (showProgress) {
                    progressDialog.dismiss();
                    app.showSnackBar(parentView, message);
                }
            }

            @Override
            public boolean onSuccess(Object response) {
                if (showProgress)
                    progressDialog.dismiss();

                ServerDate serverDate = ((ServerDate) response);
                if (serverDate != null) {
                    serverYear = serverDate.getYear();
                    serverMonth = serverDate.getMonth();
                    serverDay = serverDate.getDay();
                    serverHourShow = serverDate.getShow();
                    // The server's year, month and day go straight into GregorianCalendar, which
                    // counts months from zero and is lenient, so out-of-range parts roll over; a
                    // day of 32 in a 31-day month becomes the 1st of the next month.
                    currentDate = new GregorianCalendar(serverYear, serverMonth, serverDay);
                    boolean
                            currentDateStatus = serverHourShow.equalsIgnoreCase("false");
                    // These fields are read back from the calendar rather than taken from the
                    // server values, so they hold the rolled-over date.
                    year = currentDate.get(Calendar.YEAR);
                    month = currentDate.get(Calendar.MONTH);
                    dayOfMonth = currentDate.get(Calendar.DAY_OF_MONTH);
                    day = currentDate.get(Calendar.DAY_OF_MONTH);
                    stratdate.setText(CommonUtils.getYMDFormattedDate(currentDate.getTime()));
                }
                return false;
            }
        });
    }

    /**
     * Static, so the last successful fetch from any instance stays visible to later instances.
     */
    static String serverHourShow;
    static int serverYear, serverMonth, serverDay;

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so the block list is fetched again each time the screen comes back
        // while the "addid" extra is present.
        addressid = getIntent().getStringExtra("addid");
        if (addressid != null) {
            getBlock(true);
        }

        dtodata1 = app.getPreferences().getDatas();
        // A date stored in preferences overrides the date text, including the one prefilled from
        // the intent in onCreate. A server date that arrives later overwrites it again.
        if (dtodata1 != null && dtodata1.getDate() != null) {
            stratdate.setText(dtodata1.getDate());
        }
        if (dtodata1 != null) {
            dtodata1.getPurchasetype();
        }
        if (dtodata1 != null) {
            dtodata1.getQuantity();
        }
        if (dtodata1 != null && dtodata1.getCost() != null) {
            dtodata1.getCost();
        }

    }
}
