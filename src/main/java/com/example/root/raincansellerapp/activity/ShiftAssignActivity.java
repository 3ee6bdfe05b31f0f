/*
 * Lets the user assign a shift to the record whose id arrives in the "id" extra, and opens a
 * screen with further data on submit. onResume fetches the server date, which sets the year, month
 * and day fields and fills the start date view. The date picker takes its bounds from those
 * fields. A popup built from ShiftsActivity.shiftdetailslist stores the chosen shift's id in
 * catid. The add button checks both choices and calls AssignShift, which returns to ShiftsActivity
 * on success. The static fields, including flag and userString1, outlive each instance and are
 * shared by every entry into this screen.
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

public class ShiftAssignActivity extends AppCompatActivity {


    Toolbar toolbar;
    TextView toolbarTitle;
    private Activity activity;
    TextView stratdate;

    public static String selectedType;
    public static String selectedType1;

    public static List<String> stringList;
    String iddis,addressid;
    AddDatadto adddtodata;
    IntentDto dtodata;
    IntentDto dtodata1;

    public static String selectp;


    public static String seledate;
    public static String ptypes;
    public static String pqauntity;
    public static String pcost;

    /**
     * Created in onCreate when the static flag allows it. The submit button only moves on when
     * this list is non-null and non-empty.
     */
    public static ArrayList<AddDatadto> userString1;
    String[] items;
    UserDTO user;


    ArrayList<String> arrlist;
    private App app;
    /**
     * While true, the next onCreate without a "flag" extra creates a new userString1 and sets this
     * to false. The submit button sets it back to true before leaving.
     */
    public static boolean flag = true;
    private Button btadd;
    private Button btsubmit;
    private String[] categoryContent;
    String Addressid;
    ArrayAdapter<CharSequence> categoryAdapter;
    ArrayAdapter<CharSequence> TypeAdapter;
    ArrayAdapter<CharSequence> CommentAdapter;


    String pid;
    TextView spinner;
    private Block selectedCategory = null;
    private ProductDTO selectedProduct = null;
    @BindView(R.id.parent_view)
    RelativeLayout parentView;
    String[] type = {"ACTIVE", "INACTIVE"};
    String[] comment = {"Call and Confirm", "Not interested","Taking from other Vendor","Not picking call","Senior Citizen"};
    String imageurl;
    private ListPopupWindow popupWindow;
    private ListPopupWindow popupWindow1;
    private ListPopupWindow popupWindow2;

    public boolean iscustomeradded;
    public boolean flagmarket = false;
    TextView selectdate;

    private ArrayList<Block> categoryList;

    /**
     * Filled from the server date in getServerDate. The date picker uses year and month as its
     * base and day as its starting day.
     */
    private int year;
    int day;
    private int month;
    private int dayOfMonth;
    /**
     * catid holds the id of the shift picked in the popup and stays 0, the int default, until a
     * pick is made.
     */
    int catid, commentid;
    private GregorianCalendar currentDate;
    /**
     * Written by getServerDate on every successful response, so each instance sees the last value
     * fetched by any instance.
     */
    static int serverYear;

    static int serverMonth;
    static int serverDay;
    String mobile;

    static String serverHourShow;
    private String msg = "Hey there";

    private View view;

    /**
     * Shows a progress dialog that stays up until the request reports back, then calls Assignshift
     * with the four values unchanged. A failure only dismisses the dialog and shows the reason in
     * a snack bar. A success leaves this screen for ShiftsActivity.
     */
    private void AssignShift(int shiftId,String mobilen,int catId,String downloadUri) {

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_sign_in, false);
        progressDialog.show();

        app.getAPIHelper().Assignshift(shiftId, mobilen,catId , downloadUri, new APIHelper.OnRequestComplete() {

            @Override
            public void onFailure(String reason) {

                progressDialog.dismiss();

                app.showSnackBar(findViewById(R.id.btsignup), reason);
            }

            @Override
            public boolean onSuccess(Object response) {
                progressDialog.dismiss();

                Intent intent1 = new Intent(ShiftAssignActivity.this, ShiftsActivity.class);
                // Hands the same "id" extra back to ShiftsActivity that this screen read in
                // onCreate; finish then removes this screen from the back stack.
                intent1.putExtra("id",iddis);
                startActivity(intent1);
                finish();
                return false;


            }


        });
    }

    /**
     * ptrFlag decides whether a progress dialog is shown. With it off, a failure is dropped
     * without any message, because the snack bar is shown only inside the showProgress branch.
     */
    private void getServerDate(boolean ptrFlag) {

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        final boolean showProgress = ptrFlag;

        if (showProgress)
            progressDialog.show();

        app.getApiHelpers().getServerDate(new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String reason) {

                if (showProgress) {
                    progressDialog.dismiss();
                    app.showSnackBar(findViewById(R.id.btsignup), reason);
                }
            }

            @Override
            public boolean onSuccess(Object response) {

                if (showProgress)
                    progressDialog.dismiss();
                ServerDate serverDate = (ServerDate) response;
                // A null response leaves the date fields and the start date view as they were.
                if (serverDate != null) {
                    serverYear = serverDate.getYear();
                    serverMonth = serverDate.getMonth();
                    serverDay = serverDate.getDay();
                    serverHourShow = serverDate.getShow();


                    // GregorianCalendar is lenient by default, so building it from the server
                    // parts and reading them back below normalises any out-of-range day or month
                    // into a valid date.
                    currentDate = new GregorianCalendar(serverYear, serverMonth, serverDay);

                    if (serverHourShow.equalsIgnoreCase("false")) {


                    } else {


                    }
                    year = currentDate.get(GregorianCalendar.YEAR);
                    month = currentDate.get(GregorianCalendar.MONTH);
                    dayOfMonth = currentDate.get(GregorianCalendar.DAY_OF_MONTH);

                    day = currentDate.get(GregorianCalendar.DAY_OF_MONTH);

                    // Runs whenever the response arrives, so it replaces whatever the view holds
                    // at that moment, including a date restored from preferences in onResume.
                    stratdate.setText(CommonUtils.getYMDFormattedDate(currentDate.getTime()));


                }

                return false;
            }

        });
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shift_assign);
        activity = this;
        app = (App) activity.getApplication();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        btsubmit = (Button) findViewById(R.id.confirm_button1);
        btadd = (Button) findViewById(R.id.add_buttons);


        arrlist = new ArrayList<>();
        user = app.getPreferences().getUser();

        stratdate = (TextView) findViewById(R.id.set_start_date_view);
        spinner = (TextView) findViewById(R.id.set_timeslot_view);

        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        popupWindow = new ListPopupWindow(activity);
        popupWindow1 = new ListPopupWindow(activity);
        popupWindow2 = new ListPopupWindow(activity);

        Intent intent = getIntent();
        iddis = intent.getStringExtra("id");
        mobile = intent.getStringExtra("mobile");


        // This local variable hides the static field of the same name, which is why the check
        // below names the static one through the class.
        String flag = intent.getStringExtra("flag");
        // Start a fresh list only on the first entry without a "flag" extra
        if (flag == null && ShiftAssignActivity.flag == true) {
            userString1 = new ArrayList<>();
            ShiftAssignActivity.flag = false;
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Shift Assignment");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        intent.getStringExtra("SelectedProduct");
        intent.getStringExtra("mrp");


        addressid = intent.getStringExtra("addid");
        pid = intent.getStringExtra("pid");
        imageurl = intent.getStringExtra("pimage");


        // The popup is rebuilt on every click from the current shift list; if
        // ShiftsActivity.shiftdetailslist is null, a click does nothing.
        spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (ShiftsActivity.shiftdetailslist != null) {


                    // The names array has the same order and length as the shift list, so a popup
                    // position indexes both arrays alike, which the pick handler relies on to read
                    // the id.
                    categoryContent = new String[ShiftsActivity.shiftdetailslist.size()];

                    for (int i = 0; i < ShiftsActivity.shiftdetailslist.size(); i++) {
                        categoryContent[i] = ShiftsActivity.shiftdetailslist.get(i).getName();
                    }


                    categoryAdapter = new ArrayAdapter<>(activity,
                            R.layout.item_popup_list, categoryContent);

                    popupWindow1.setAnchorView(spinner);
                    popupWindow1.setAdapter(categoryAdapter);


                    popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Log.d("posicat", "" + parent);
                            Log.d("posicatg", "" + position);

                            spinner.setText("" + categoryContent[position]
                                    .toString());

                            catid = ShiftsActivity.shiftdetailslist.get(position).getId();

                            popupWindow1.dismiss();


                        }
                    });


                    popupWindow1.show();
                }
            }
        });


        new SlideDateTimeListener() {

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
            public void onClick(View v) {


                // Earliest selectable date is one week before the server date
                Calendar cal = Calendar.getInstance();
                // Only year and month are overwritten; the day of month is still the device's
                // current day when the seven days are subtracted.
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, month);
                cal.add(Calendar.DATE, -7);
                DatePickerDialog.OnDateSetListener	listener	=	new	DatePickerDialog.OnDateSetListener()	{
                    @Override
                    public	void	onDateSet(DatePicker	v,	int	year,	int	month,	int	dayOfMonth)	{

                        // DatePicker reports a zero-based month, which GregorianCalendar expects
                        // as well, so the values pass through unchanged.
                        currentDate = new GregorianCalendar(year, month, dayOfMonth);

                        stratdate.setText(CommonUtils.getYMDFormattedDate(currentDate.getTime()));
                    }
                };
                // The dialog opens on the year and month of the shifted calendar, but on the day
                // held in the day field from the server date.
                DatePickerDialog	dialog	=	new	DatePickerDialog(ShiftAssignActivity.this,	listener,	cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH),	day);
                // The picker rejects any date earlier than the shifted calendar's instant.
                dialog.getDatePicker().setMinDate(cal.getTimeInMillis());

                dialog.show();
            }
        });


        // Leaving through this button resets the static flag, so the next plain entry into this
        // screen starts with a new userString1 list.
        btsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (ShiftAssignActivity.userString1 != null && userString1.size() != 0) {


                    Intent intent1 = new Intent(ShiftAssignActivity.this, UpdateMarketActivity.class);
                    intent1.putExtra("Flag", "1");
                    ShiftAssignActivity.flag = true;
                    startActivity(intent1);
                    finish();


                } else {

                    app.showSnackBar(findViewById(R.id.confirm_button1), "Please Fill all required data and first Click On Add Then submit");

                }

            }

        });




        // Both the date text and a shift choice are required; the shift text also must not be the
        // "Select Shift" placeholder. Each failed check shows its own snack bar, and only a
        // passing pair sends the request.
        btadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (!TextUtils.isEmpty(stratdate.getText().toString())) {

                    if (!TextUtils.isEmpty(spinner.getText().toString()) && !spinner.getText().toString().equals("Select Shift")){


                    // iddis must hold a decimal integer; Integer.parseInt throws
                    // NumberFormatException otherwise, including when the "id" extra is absent.
                    AssignShift(Integer.parseInt(iddis), mobile, catid, stratdate.getText().toString());
                    }else{
                        app.showSnackBar(findViewById(R.id.add_buttons), "Please Select Shift");

                    }
                } else {
                    app.showSnackBar(findViewById(R.id.add_buttons), "Please selecr Start Date");


                }

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The toolbar's up arrow goes to ShiftsActivity with the same "id" extra, in the same way as a
     * successful assignment.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(this, ShiftsActivity.class);
                intent.putExtra("id",iddis);
                startActivity(intent);
                finish();
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Each time the screen resumes, the server date is fetched again with a progress dialog, and a
     * date saved in preferences is shown in the start date view if there is one.
     */
    @Override
    protected void onResume() {

        super.onResume();
        getServerDate(true);

        Intent intent = getIntent();
        addressid = intent.getStringExtra("addid");
        dtodata1 = app.getPreferences().getDatas();
        if (dtodata1 != null) {
            if (dtodata1.getDate() != null) {
                stratdate.setText(dtodata1.getDate());
            }

        }
        if (dtodata1 != null) {
            dtodata1.getPurchasetype();
        }
        if (dtodata1 != null) {
            dtodata1.getQuantity();
        }
        if (dtodata1 != null) {
            if (dtodata1.getCost() != null) {
                dtodata1.getCost();
            }
        }


    }
}
