/*
 * Lets a user assign an asset to the distributor whose id comes in the launching intent's "id"
 * extra. The asset is chosen from the static list HRAssetsActivity.assetsdetailslist, and the user
 * enters an identifier and a quantity and picks a start date. Each onResume fetches the server
 * date; its callback sets the year, month and day fields and the start date text, which the date
 * picker later opens from and takes its lower limit from. Add checks each input in turn and then
 * calls assignassest, whose success dialog goes back to HRAssetsActivity with the same id, as the
 * Up button does. Submit moves on to UpdateMarketActivity only when the static userString1 list
 * holds entries.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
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

public class HREditActivity extends AppCompatActivity {

    /**
     * Holds the quantity: its text is parsed with Integer.parseInt and passed as the quantity
     * argument of assignassest.
     */
    private EditText etname;
    /**
     * Holds the asset identifier: its raw text is passed as the assetIdentifier argument of
     * assignassest, and an empty value gives the "Please Enter Asset Identifier" snackbar.
     */
    private EditText etquantity;
    TextView selectdate, spinner, stratdate;
    String imageurl;
    private Activity activity;
    private App app;


    private ArrayList<Block> categoryList;




    IntentDto dtodata1;

    /**
     * Id of the asset picked from the popup, read from HRAssetsActivity.assetsdetailslist at the
     * clicked position; it stays 0 until a pick is made.
     */
    int catid;

    UserDTO user;

    private Button btsubmit;
    private String[] categoryContent;

    private int dayOfMonth;


    private ListPopupWindow popupWindow1,popupWindow2;

    String pid;

    public static ArrayList<AddDatadto> userString1;
    String[] items;
    public static String prid;
    public static String pcost;
    public static String pqauntity, ptypes;
    Toolbar toolbar;
    String addressid;
    public boolean iscustomeradded;
    /**
     * Date behind the start date text; it is replaced by the server date on each getServerDate
     * success and by each date picked in the dialog.
     */
    private GregorianCalendar currentDate;

    /**
     * Day of month from the server date, preselected when the date picker opens.
     */
    int day;
    /**
     * Server year and zero-based month; both are 0 until getServerDate succeeds, and the date
     * picker builds its minimum date from them.
     */
    private int year, month;
    private View view;
    private Button btadd;
    public static boolean flag = true;
    public boolean flagmarket = false;
    private Block selectedCategory = null;
    private ProductDTO selectedProduct = null;
    ArrayList<String> arrlist;
    /**
     * Distributor id from the intent's "id" extra; it is parsed as the userId for assignassest and
     * passed back to HRAssetsActivity on exit.
     */
    String iddis;

    static int serverDay, serverMonth, serverYear;
    static String serverHourShow;
    public static String selectp;
    public static String seledate;



    public static List<String> stringList;
    String Addressid;

    TextView toolbarTitle;
    AddDatadto adddtodata;
    IntentDto dtodata;
    public static String selectedType;

    public static String selectedType1;

    String[] type = {"ACTIVE", "INACTIVE"};
    String[] comment = {"Call and Confirm", "Not interested", "Taking from other Vendor", "Not picking call", "Senior Citizen"};
    ArrayAdapter<CharSequence> TypeAdapter;
    ArrayAdapter<CharSequence> CommentAdapter;
    @BindView(R.id.parent_view)
    RelativeLayout parentView;


    ArrayAdapter<CharSequence> categoryAdapter;
    private String msg = "Hey there";


    private ListPopupWindow popupWindow;

    int commentid;


    /**
     * Sends one asset assignment to the API behind a non-cancellable progress dialog. On failure
     * the dialog closes and the error message shows in a snackbar. On success a non-cancellable
     * dialog takes its place, and its OK button is the way onward.
     */
    private void assignassest(int userId,int categoryId,String assetIdentifier, int quantity,String date) {

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_sign_up, false);
        progressDialog.show();
        app.getAPIHelper().assignAssets(userId,categoryId,assetIdentifier,quantity,date,new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                app.showSnackBar(findViewById(R.id.btsignup), errorMessage);
            }

            @Override
            public boolean onSuccess(Object response) {
                progressDialog.dismiss();



               final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();

                TextView tvTitle = (TextView) dialog.findViewById(R.id.title_textview);



                Button btnOk = (Button) dialog.findViewById(R.id.ok_button);




                tvTitle.setText("Asset Assigned successfully.");
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // OK goes back to HRAssetsActivity with the same distributor id and
                        // finishes this screen, so Back does not return to the filled form.
                        dialog.dismiss();
                        Intent intent = new Intent(HREditActivity.this, HRAssetsActivity.class);
                        intent.putExtra("id",iddis);
                        startActivity(intent);
                        finish();

                    }
                });
                return false;
            }
        });

    }

    /**
     * Reads the server's date and makes it the screen's current date. With showProgress false the
     * spinner never shows and a failure shows no message, because the snackbar sits inside the
     * same branch.
     */
    private void getServerDate(final boolean showProgress) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        if (showProgress)
            progressDialog.show();
        app.getApiHelpers().getServerDate(new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String errorMessage) {
                if (showProgress) {
                    progressDialog.dismiss();
                    app.showSnackBar(parentView, errorMessage);
                }
            }

            @Override
            public boolean onSuccess(Object response) {
                if (showProgress)
                    progressDialog.dismiss();
                ServerDate serverDate = (ServerDate) response;
                if (serverDate != null) {
                    serverYear = serverDate.getYear();
                    serverMonth = serverDate.getMonth();
                    serverDay = serverDate.getDay();
                    serverHourShow = serverDate.getShow();

                    // GregorianCalendar takes the month as zero-based, so serverMonth 0 gives
                    // January. Reading the fields back below gives normalised values: a day of 32
                    // in January comes back as day 1 of February.
                    currentDate = new GregorianCalendar(serverYear, serverMonth, serverDay);
                    if (!serverHourShow.equalsIgnoreCase("false")) {

                    }

                    year = currentDate.get(Calendar.YEAR);
                    month = currentDate.get(Calendar.MONTH);
                    dayOfMonth = currentDate.get(Calendar.DAY_OF_MONTH);
                    day = currentDate.get(Calendar.DAY_OF_MONTH);
                    // Shows the server date in the start date view; if the response arrives after
                    // onResume has set a stored date, this text replaces it.
                    stratdate.setText(CommonUtils.getYMDFormattedDate(currentDate.getTime()));
                }
                return false;
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hredit);
        ButterKnife.bind(this);
        activity = this;
        app = (App) activity.getApplication();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        etname = (EditText) findViewById(R.id.entername);
        btsubmit = (Button) findViewById(R.id.confirm_button1);
        btadd = (Button) findViewById(R.id.add_buttons);
        etquantity = (EditText) findViewById(R.id.enter_quantity);
        arrlist = new ArrayList<>();

            user = app.getPreferences().getUser();

             Intent iin= getIntent();
            iddis = iin.getStringExtra("id");
            stratdate=(TextView) findViewById(R.id.set_start_date_view);

        spinner = (TextView) findViewById(R.id.set_timeslot_view);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        popupWindow =  new ListPopupWindow(activity);
        popupWindow1 =  new ListPopupWindow(activity);
        popupWindow2 =  new ListPopupWindow(activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Asset Assignment");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        addressid = getIntent().getStringExtra("addid");
        pid = getIntent().getStringExtra("pid");
        imageurl = getIntent().getStringExtra("pimage");


        // The asset chooser rebuilds its names from HRAssetsActivity.assetsdetailslist on each
        // click, so it shows that list as it is at that moment; when the list is null the click
        // does nothing.
        spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HRAssetsActivity.assetsdetailslist!=null) {
                    categoryContent = new String[HRAssetsActivity.assetsdetailslist.size()];
                    for (int i = 0; i < HRAssetsActivity.assetsdetailslist.size(); i++) {
                        categoryContent[i] = HRAssetsActivity.assetsdetailslist.get(i).getName();
                    }
                    categoryAdapter = new ArrayAdapter<CharSequence>(activity, R.layout.item_popup_list, categoryContent);
                    popupWindow1.setAnchorView(spinner);
                    popupWindow1.setAdapter(categoryAdapter);
                    popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Log.d("posicat", "" + parent);
                            Log.d("posicatg", "" + position);
                            spinner.setText("" + categoryContent[position].toString());
                            // The position indexes both categoryContent and the shared list, so
                            // this relies on the list keeping its order between building the
                            // adapter and the click.
                            catid = HRAssetsActivity.assetsdetailslist.get(position).getId();
                            popupWindow1.dismiss();
                        }
                    });
                    popupWindow1.show();

                }


            }
        });
        final SlideDateTimeListener listener = new SlideDateTimeListener() {

            @Override
            public void onDateTimeSet(Date date) {
            }

            @Override
            public void onDateTimeCancel() {
                app.getLogger().warn("onDateTimeCancel(): ");

            }
        };

// Setup OnClickListeners for the buttons


        stratdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // c starts at the device's current time, and only its year and month are replaced
                // by the server values, so the device's day of month stays; seven days are then
                // subtracted. With a device day of 10 the earliest date that can be picked is day
                // 3 of the server month; with day 3 it rolls back into the previous month.
                final Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.add(Calendar.DAY_OF_MONTH, -7);

                DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {

                        // The picked date replaces currentDate and the text but not the year,
                        // month and day fields, so the next dialog still opens from the server
                        // date.
                        currentDate = new GregorianCalendar(year, monthOfYear, dayOfMonth);

                        stratdate.setText(CommonUtils.getYMDFormattedDate(currentDate.getTime()));
                    }
                };
                // Opens on c's year and month, which are those of the minimum date, with the
                // server's day of month preselected.
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        HREditActivity.this,
                        dateSetListener, c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH), day);

                datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
                datePickerDialog.show();
            }
        });


        btsubmit.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Submit goes on only when the static userString1 list holds at least one entry;
                // otherwise the user is told to use Add first.
                if (userString1 != null&&userString1.size()!=0) {


                    Intent iin = new Intent(HREditActivity.this, UpdateMarketActivity.class);
                    iin.putExtra("Flag", "1");
                    // Sets the shared static flag to true before moving to UpdateMarketActivity
                    // with the "Flag" extra set to "1".
                    flag = true;


                    startActivity(iin);
                    finish();
                } else app.showSnackBar(findViewById(R.id.confirm_button1), "Please Fill all required data and first Click On Add Then submit");
            }
        });


        btadd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
// Checks run in a fixed order: distributor id, identifier, quantity text, then asset choice. Only
// the first one that fails is reported in a snackbar.
if (iddis!=null){
                if (!TextUtils.isEmpty(etquantity.getText().toString())) {
                    if (!TextUtils.isEmpty(etname.getText().toString())) {
                        // The asset text must be neither empty nor the "Select Asset" placeholder,
                        // so the placeholder counts as no choice.
                        if (!TextUtils.isEmpty(spinner.getText().toString())&&!spinner.getText().toString().equals("Select Asset")) {
                          // iddis and the etname text must be integers; a quantity Integer.parseInt
                          // rejects shows a snackbar instead.
                          try {
                          // The start date is sent as the displayed text, which is either a
                          // getYMDFormattedDate result or the stored date set in onResume.
                          assignassest(Integer.parseInt(iddis),catid,etquantity.getText().toString(),Integer.parseInt(etname.getText().toString()),stratdate.getText().toString());
                          } catch (NumberFormatException e) {
                              app.showSnackBar(findViewById(R.id.add_buttons), "Please Enter a valid quantity");
                          }
                        }
                        else app.showSnackBar(findViewById(R.id.add_buttons), "Please Select Assets");
                    }
                    else app.showSnackBar(findViewById(R.id.add_buttons), "Please Enter quantity");
                } else app.showSnackBar(findViewById(R.id.add_buttons), "Please Enter Asset Identifier");
            }else  app.showSnackBar(findViewById(R.id.add_buttons), "Distributor id is null");
            }
        });


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Up goes back to HRAssetsActivity with the distributor id and finishes, with a right-side
     * slide animation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Intent iin=new Intent(this,HRAssetsActivity.class);
            iin.putExtra("id",iddis);
            startActivity(iin);
            finish();
            activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Runs on each resume, so the server date is fetched again every time the screen comes back to
     * the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getServerDate(true);
        addressid = getIntent().getStringExtra("addid");
        dtodata1 = app.getPreferences().getDatas();
        // A date saved in preferences is shown at once; a server date response that arrives later
        // replaces it.
        if (dtodata1 != null && dtodata1.getDate() != null) {

       stratdate.setText(dtodata1.getDate());

        }



        if (dtodata1 != null) {

           String ptype= dtodata1.getPurchasetype();
        }



        if (dtodata1 != null ) {

            String pquantity=dtodata1.getQuantity();

        }


        if (dtodata1 != null && dtodata1.getCost() != null) {
           String pcost= dtodata1.getCost();

        }




    }

}
