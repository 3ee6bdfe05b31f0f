/*
 * Lists the shift assignments for the id passed in the launching intent and lets the user delete
 * one as of a chosen end date, or move on to assigning shifts. Startup reads the "id" and "mobile"
 * extras. getContent then loads the shifts into a ShiftAdapter when online, or shows the
 * no-internet view. Tapping a row fetches the server date first, because DeleteShift seeds its
 * end-date field from currentDate. A confirmed delete sends the assignment id with that date and
 * reloads the list from the OK button. The add menu item fetches the shift list into a static
 * field and replaces this screen with ShiftAssignActivity, passing both extras on.
 */
package com.example.root.raincansellerapp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.MarketlistAdapter;
import com.example.root.raincansellerapp.adapter.ShiftAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dto.HrDto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.ServerDate;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedTextView;
import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class ShiftsActivity extends AppCompatActivity {

    private Activity mActivity;
    private App mApp;
    private UserDTO mUser;
    MySubscription MySubscription;
    private ListPopupWindow popupWindow;


    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;


    private ShiftAdapter mAdapter;
    ArrayAdapter<CharSequence> TypeAdapter;
    int userid;
    private MarketlistAdapter buildingsAdapter;
    ArrayList<HrDto> list;
    Date fromDate ;
    Date toDate ;
    /**
     * iddis and mobile come from the launching intent's extras. iddis must parse as an int,
     * because getContent and the add menu item both pass it through Integer.parseInt.
     */
    String iddis,startDateText,endDateText,mobile;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    Dialog dialog;
    SimpleDateFormat simpleDateFormat;
    ProductDTO productDTO;
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    public static String selectedType;
    /**
     * Filled by getShiftData just before ShiftAssignActivity starts. Being static, it outlives
     * this instance and can be read from other classes without one.
     */
    public static ArrayList<HrDto> shiftdetailslist ;

    private GregorianCalendar mFromDate, mToDate;
    /**
     * Day of month of the server date, used as the day the end-date picker opens on.
     */
    int day  ;
    private Calendar mDateToValidate;
    String[] type = {"Call and Confirm", "Not interested", "Taking from other Vendor", "Not picking call", "Senior Citizen"};
    /**
     * Set to the server date by getServerDate and overwritten by any date picked in the delete
     * dialog; the dialog's date field is formatted from it.
     */
    private GregorianCalendar currentDate;
    private int year;
    private int month;
    private int dayOfMonth;
    /**
     * Static, so the last server date fetched is shared by every instance of this activity.
     */
    static int serverYear;
    static int serverMonth;
    static int serverDay;
    static String serverHourShow;

    // Shows a dialog to pick the end date and delete the shift assignment
    @SuppressLint("WrongViewCast")
    private void DeleteShift(int assetassignid) {
        // Expects currentDate, year, month and day to be filled already. Its only caller is the
        // success callback of getServerDate, which sets them just before calling it.
        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.assets_delete_item);
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        dialog.show();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Width is six sevenths of the screen in integer math, e.g. 1080 px gives 6480 / 7 = 925
        // px. The height wraps the content, and the layout is set after show().
        dialog.getWindow().setLayout(6 * metrics.widthPixels / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button delete = (Button) dialog.findViewById(R.id.update_permanently1);
        final TypefacedTextView returndate = (TypefacedTextView) dialog.findViewById(R.id.set_start_date_view);

        Button cancel = (Button) dialog.findViewById(R.id.update_permanently);
        // The field starts at the server date formatted by CommonUtils.getYMDFormattedDate. Its
        // text is what the delete button later sends as the end date.
        returndate.setText(CommonUtils.getYMDFormattedDate(currentDate.getTime()));
        SlideDateTimeListener listener = new SlideDateTimeListener() {
            @Override
            public void onDateTimeSet(Date date) {
            }

            @Override
            public void onDateTimeCancel() {
                mApp.getLogger().warn("onDateTimeCancel(): ");
            }
        };

        returndate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // earliest selectable date is a week before the server date
                Calendar c = Calendar.getInstance();
                // Only year and month come from the server date; the day of month is still the
                // device's current day. The seven-day step back starts from that day, so a device
                // day of 3 rolls back into the previous month.
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.add(Calendar.DAY_OF_MONTH, -7);
                DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // DatePicker months are zero-based like GregorianCalendar, so the picked
                        // values pass straight through. The pick also replaces currentDate.
                        currentDate = new GregorianCalendar(i, i1, i2);
                        returndate.setText(CommonUtils.getYMDFormattedDate(currentDate.getTime()));
                    }
                };

                // The picker opens on the year and month of the stepped-back calendar with the
                // server day of month. setMinDate rejects anything earlier than that calendar's
                // instant.
                DatePickerDialog dpDialog = new DatePickerDialog(ShiftsActivity.this, listener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), day);
                dpDialog.getDatePicker().setMinDate(c.getTimeInMillis());
                dpDialog.show();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                EditText et_startAt = (EditText) findViewById(R.id.etproductmrp1);
                // Sends whatever text the date field shows. If the user never opens the picker,
                // the end date sent is the server date.
                deleteassets(assetassignid,returndate.getText().toString());
                dialog.dismiss();
            }
        });
    }
    /**
     * Sends the assignment id and end date in an HrDto to deleteshifts. On success it shows a
     * confirmation whose OK button dismisses it and reloads the list through getContent. On
     * failure it only dismisses the progress dialog and shows the error text.
     */
    private void deleteassets(int assassigid, String enddate) {
        HrDto hrDto = new HrDto();
        hrDto.setEnddate(enddate);
        hrDto.setShiftassid(assassigid);

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(
                mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getApiHelpers().deleteshifts(hrDto, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String error) {
                progressDialog.dismiss();
                mApp.showSnackBar(findViewById(R.id.confirmpass_edittext), error);
            }

            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                final Dialog dialog = new Dialog(mActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                // Not cancelable, so back and outside taps do nothing and the OK button, with its
                // reload, is the way out.
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();

                TextView title = (TextView) dialog.findViewById(R.id.title_textview);
                Button ok = (Button) dialog.findViewById(R.id.ok_button);

                title.setText("Shift Deleted successfully.");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        getContent();
                    }
                });
                return false;
            }
        });
    }

    /**
     * Fetches the server's date, stores it in the static server fields and in currentDate, then
     * opens the delete dialog for the given assignment. showPD decides whether a progress dialog
     * appears and whether a failure shows a snackbar; with it false, a failure shows nothing. A
     * null result opens no dialog.
     */
    private void getServerDate(final boolean showPD, final int assetassignid) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        if (showPD) {
            progressDialog.show();
        }
        mApp.getApiHelpers().getServerDate(new ApiHelpers.OnRequestComplete() {

            @Override
            public void onFailure(String error) {
                if (showPD) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(parentView, error);
                }

            }

            @Override
            public boolean onSuccess(Object result) {
                if (showPD) {
                    progressDialog.dismiss();
                }
                ServerDate serverDate = (ServerDate) result;
                if (serverDate != null) {
                    serverYear = serverDate.getYear();
                    serverMonth = serverDate.getMonth();
                    serverDay = serverDate.getDay();
                    serverHourShow = serverDate.getShow();

                    // serverMonth goes straight into GregorianCalendar, which counts months from
                    // 0. The lenient calendar normalizes out-of-range values, e.g. day 32 of month
                    // 0 becomes day 1 of month 1.
                    currentDate = new GregorianCalendar(serverYear, serverMonth, serverDay);
                    serverHourShow.equalsIgnoreCase("false");

                    // Reading the fields back yields the normalized values; day and dayOfMonth end
                    // up holding the same number.
                    year = currentDate.get(Calendar.YEAR);
                    month = currentDate.get(Calendar.MONTH);
                    dayOfMonth = currentDate.get(Calendar.DAY_OF_MONTH);
                    day = currentDate.get(Calendar.DAY_OF_MONTH);
                    DeleteShift(assetassignid);
                }


                return false;
            }
        });
    }

    /**
     * Needs a logged-in user; with mUser null it only resets the view visibility. On a non-null
     * list it opens ShiftAssignActivity with the same id and mobile extras, and finishes this
     * screen with a push-left animation. A null list keeps this screen and shows a snackbar.
     */
    private void getShiftData(int id) {
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().getShiftlist(new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String error) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(parentView, error);
                    lvMySubscription.setVisibility(View.GONE);
                    emptyview.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean onSuccess(Object result) {
                    progressDialog.dismiss();
                     shiftdetailslist = (ArrayList<HrDto>) result;
                    if (shiftdetailslist != null) {
                        final Intent i = new Intent(mActivity, ShiftAssignActivity.class);
                        i.putExtra("id", iddis);
                        i.putExtra("mobile", mobile);
                        mActivity.startActivity(i);
                        mActivity.finish();
                        mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else {
                        mApp.showSnackBar(parentView, "Assets List Is Empty");
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Shows the list views up front, then loads the shifts for iddd; a failure swaps the list for
     * the empty view. Each success builds a new ShiftAdapter whose row callback starts the
     * server-date fetch for that row's assignment id. A null result keeps any earlier adapter and
     * only refreshes it.
     */
    private void getUploadedProducts(int iddd) {

        listLayout.setVisibility(View.VISIBLE);
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().getShiftdata(iddd, new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String error) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(parentView, error);
                    lvMySubscription.setVisibility(View.GONE);
                    emptyview.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean onSuccess(Object result) {
                    progressDialog.dismiss();
                    list = (ArrayList<HrDto>) result;

                    if (list != null) {
                        mAdapter = new ShiftAdapter(mActivity, list, new ShiftAdapter.Listener() {
                            @Override
                            public void selectBuilding(HrDto doctor) {
                                getServerDate(true, doctor.getShiftassid());
                            }
                        });
                        lvMySubscription.setAdapter(mAdapter);
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Entry point for loading, reached from onCreate, the try-again button and the OK button after
     * a delete. Integer.parseInt throws NumberFormatException when the id extra is missing or not
     * numeric. Offline, it hides the whole list layout and shows the no-internet view, whose
     * try-again button calls back here.
     */
    @OnClick(R.id.try_again)
    public void getContent() {
        if (CommonUtils.isInternetAvailable(mActivity)) {
            getUploadedProducts(Integer.parseInt(iddis));
        } else {
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes with a right-slide animation without calling super; the toolbar home button does the
     * same.
     */
    public void onBackPressed() {
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shifts);
        mActivity = this;

        // Views must be bound before anything touches them, and iddis must be read before
        // getContent parses it, which fixes this order.
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("ShiftsActivity");
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        Intent intent = getIntent();
        iddis = intent.getStringExtra("id");
        mobile = intent.getStringExtra("mobile");
        getContent();

        // The layout manager is attached after getContent has started its request. The adapter set
        // here is whatever mAdapter holds now, and it is replaced when the shift data arrives.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(linearLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_subscription, menu);
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                // mutate() gives each icon its own drawable state, so the white tint does not
                // carry over to other uses of the same resource.
                drawable.mutate();
                drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;

            // iddis must parse as an int here as well, or NumberFormatException is thrown before
            // the shift list request starts.
            case R.id.add_subscription_menu: {

                getShiftData(Integer.parseInt(iddis));
                return true;
            }
        }
        return super.onOptionsItemSelected(item);

    }
}
