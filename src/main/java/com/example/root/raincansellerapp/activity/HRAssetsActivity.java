/*
 * Lists assets for the numeric id passed in the "id" intent extra and lets the user delete an
 * asset assignment with a chosen return date. getContent checks connectivity and calls
 * getUploadedProducts, whose adapter sends a tapped row's assignment id to getServerDate. That
 * fetch seeds the shared date fields and opens the DeleteAssets dialog, whose date picker updates
 * currentDate and whose confirming button calls deleteassets. The success dialog's OK then reloads
 * the list through getContent. The menu action instead fetches the full assets list and moves to
 * HREditActivity.
 */
package com.example.root.raincansellerapp.activity;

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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.example.root.raincansellerapp.adapter.AssetsAdapter;
import com.example.root.raincansellerapp.adapter.MarketlistAdapter;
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

public class HRAssetsActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    private Calendar mDateToValidate;
    private GregorianCalendar currentDate;

    private Activity mActivity;
    private App mApp;
    private UserDTO mUser;
    private AssetsAdapter mAdapter;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    String firstValue;
    String secondValue;
    private Date mDateFromDate = null, mDateToDate = null;
    /**
     * Server date parts are static, so every instance of this activity shares them and they
     * outlive it; getServerDate overwrites them on each successful fetch.
     */
    static int serverDay;
    static int serverMonth;
    static int serverYear;
    static String serverHourShow;
    private ListPopupWindow popupWindow;
    private MarketlistAdapter buildingsAdapter;
    private GregorianCalendar mFromDate, mToDate;
    public static String selectedType;
    /**
     * Public and static, so the list fetched by getAssetsData stays readable from other classes
     * after this activity finishes.
     */
    public static ArrayList<HrDto> assetsdetailslist;
    ArrayList<HrDto> list;
    Dialog dialog;
    MySubscription MySubscription;

    ArrayAdapter<CharSequence> TypeAdapter;
    /**
     * Holds the "id" intent extra as received; getContent parses it with Integer.parseInt, so a
     * missing or non-numeric value throws NumberFormatException there.
     */
    String iddis;
    ProductDTO productDTO;
    String[] type = {"Call and Confirm", "Not interested", "Taking from other Vendor", "Not picking call", "Senior Citizen"};
    int userid;
    /**
     * year, month and day mirror currentDate as set by the last server-date fetch; the return-date
     * picker uses them for its earliest date and its starting day.
     */
    private int year;
    private int month;
    int day;
    private int dayOfMonth;
    Date dateFirst;
    Date dateSecond;
    TypefacedTextView returndate;
    SimpleDateFormat simpleDateFormat;


    /**
     * Builds and shows the return dialog for one asset assignment. It relies on getServerDate
     * having set currentDate, year, month and day first, and the confirming button uses the
     * captured assignment id.
     */
    private void DeleteAssets(final int assetassignid) {
        final Button update;

        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.assets_delete_item);
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        // The width is set right after show, multiplying before dividing so the fraction is not
        // truncated: a 1080-pixel-wide screen gives 1080 * 6 / 7 = 925 pixels, with integer
        // division dropping the remainder.
        dialog.show();

        // set width as 6/7 of screen size
        dialog.getWindow().setLayout(getResources().getDisplayMetrics().widthPixels * 6 / 7, WindowManager.LayoutParams.WRAP_CONTENT);


        // The button with id update_permanently1 performs the delete, while update_permanently
        // only closes the dialog.
        final Button cancelBtn = (Button) dialog.findViewById(R.id.update_permanently1);
        final TypefacedTextView returndate = (TypefacedTextView) dialog.findViewById(R.id.set_start_date_view);
        update = (Button) dialog.findViewById(R.id.update_permanently);

        // Starts the label at currentDate, which getServerDate has just set to the server date.
        returndate.setText(CommonUtils.getYMDFormattedDate(currentDate.getTime()));
        // Date-time listener that is never attached
        SlideDateTimeListener mDateListener = new SlideDateTimeListener() {

            @Override
            public void onDateTimeSet(Date date) {

            }

            @Override
            public void onDateTimeCancel() {
                mApp.getLogger().warn("onDateTimeCancel(): ");
            }
        };
        // Pick the return date, at most a week back
        returndate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // c starts from the device's current time and takes the server year and month but
                // keeps the device's day of month. It then moves back seven days, and that moment
                // becomes the earliest pickable date.
                final Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR,year);
                c.set(Calendar.MONTH,month);
            // Example: with the device on day 3 of its month, the seven-day step lands in the
            // previous month, and the picker then opens on that previous month with the server's
            // day.
            c.add(Calendar.DAY_OF_MONTH,-7);


            DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // Replaces the shared currentDate, so the chosen day stays until
                                // the next server-date fetch resets it.
                                currentDate = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                                returndate.setText(CommonUtils.getYMDFormattedDate(currentDate.getTime()));
                            }
                        };
                DatePickerDialog dpd = new DatePickerDialog(HRAssetsActivity.this, myDateListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), day);

                dpd.getDatePicker().setMinDate(c.getTimeInMillis());
                dpd.show();

            }
        });
        // Closes the dialog without sending any request.
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();


                EditText etProductMrp = (EditText) findViewById(R.id.etproductmrp1);

                // Sends the label text, so the submitted date is whatever the picker last wrote,
                // or the server date if nothing was picked.
                deleteassets( assetassignid,returndate.getText().toString());

            }
        });


    }



    /**
     * Wraps the assignment id and the return-date text in an HrDto and posts it through
     * deleteAssets. The progress dialog is dismissed on both outcomes before anything else runs.
     */
    private void deleteassets(int assetassignid, final String date) {
        Integer assid = assetassignid;
        final String returndate = date;

        final HrDto hrDto = new HrDto();
        hrDto.setAssid(assid);
        hrDto.setReturndate(returndate);

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getApiHelpers().deleteAssets(hrDto, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String errorMsg) {
                progressDialog.dismiss();
                mApp.showSnackBar(findViewById(R.id.confirmpass_edittext), errorMsg);

            }

            @Override
            public boolean onSuccess(Object responseObj) {
                progressDialog.dismiss();
                final Dialog dialog = new Dialog(mActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The success dialog cannot be dismissed with back or outside taps, so OK is the
                // only way out, and it always reloads the list.
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();

                TextView title = (TextView) dialog.findViewById(R.id.title_textview);
                Button btnOk = (Button) dialog.findViewById(R.id.ok_button);

                title.setText("Asset Deleted successfully.");
                btnOk.setOnClickListener(new View.OnClickListener() {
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
     * Fetches the full assets list into the static assetsdetailslist. Any non-null result, even an
     * empty list, opens HREditActivity with the same id extra and finishes this screen; only a
     * null result shows the empty message.
     */
    private void getAssetsData(final int id) {
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        // With no stored user nothing is requested, though the list has already been made visible
        // above.
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().getAssetslist(new APIHelper.OnRequestComplete() {

                @Override
                public void onFailure(String errorMsg) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(parentView, errorMsg);
                    lvMySubscription.setVisibility(View.GONE);
                    emptyview.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean onSuccess(Object responseObj) {
                    progressDialog.dismiss();
                    assetsdetailslist = (ArrayList<HrDto>) responseObj;

                    if (assetsdetailslist != null) {
                        Intent intent2 = new Intent(mActivity, HREditActivity.class);
                        intent2.putExtra("id", iddis);
                        mActivity.startActivity(intent2);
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
     * Server Date And Time
     */
    private void getServerDate(boolean showProgress, final int assetassignid) {
        // The progress dialog is always created and is dismissed in both callbacks; showProgress
        // only decides whether it is shown.
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        if (showProgress) {
            progressDialog.show();
        }
        mApp.getApiHelpers().getServerDate(new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String errorMsg) {
                progressDialog.dismiss();
                mApp.showSnackBar(parentView, errorMsg);
            }

            @Override
            public boolean onSuccess(Object responseObj) {
                progressDialog.dismiss();
                ServerDate serverDate = (ServerDate) responseObj;
                if (serverDate != null) {
                    serverYear = serverDate.getYear();
                    serverMonth = serverDate.getMonth();
                    serverDay = serverDate.getDay();
                    serverHourShow = serverDate.getShow();

                    // Default the date picker to the server date
                    currentDate = new GregorianCalendar(serverYear, serverMonth, serverDay);
                    if (!serverHourShow.equalsIgnoreCase("false")) {
                    }

                    // The picker fields are read back from currentDate, so they carry
                    // GregorianCalendar's normalized values. GregorianCalendar counts months from
                    // zero, so serverMonth is taken as that zero-based index.
                    year = currentDate.get(GregorianCalendar.YEAR);
                    month = currentDate.get(GregorianCalendar.MONTH);
                    dayOfMonth = currentDate.get(GregorianCalendar.DAY_OF_MONTH);
                    day = currentDate.get(GregorianCalendar.DAY_OF_MONTH);

                    // The delete dialog opens only after a non-null server date, so a failed or
                    // empty reply leaves no dialog.
                    DeleteAssets(assetassignid);
                }
                return false;
            }
        });
    }


    /**
     * Loads the rows for the given id, passing the fixed second argument 1, and installs a new
     * AssetsAdapter. Tapping a row's action passes its assignment id to getServerDate, which opens
     * the return dialog.
     */
    private void getUploadedProducts(final int id) {
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();

            mApp.getAPIHelper().getHrdata(id, 1, new APIHelper.OnRequestComplete() {

                @Override
                public void onFailure(String errorMsg) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(parentView, errorMsg);
                    lvMySubscription.setVisibility(View.GONE);
                    emptyview.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean onSuccess(Object responseObj) {
                    progressDialog.dismiss();
                    // Each successful load replaces the adapter with a new one over the fresh list
                    // instead of updating the old one.
                    list = (ArrayList<HrDto>) responseObj;

                    if (list != null) {
                        mAdapter = new AssetsAdapter(mActivity, list, new AssetsAdapter.Listener() {
                            @Override
                            public void selectBuilding(HrDto callVendor) {
                                getServerDate(true,callVendor.getAssid());

                            }
                        });

                        lvMySubscription.setAdapter(mAdapter);

                    }
                    mAdapter.notifyDataSetChanged();
                    return false;
                }
            });
        }
    }


    /**
     * Serves the first load, the try-again button and the refresh after a delete; each call sets
     * the list layout's visibility from the connectivity check.
     */
    @OnClick(R.id.try_again)
    public void getContent() {
        if (CommonUtils.isInternetAvailable(mActivity)) {
            listLayout.setVisibility(View.VISIBLE);
            // parseInt needs iddis to hold a decimal integer.
            getUploadedProducts(Integer.parseInt(iddis));
        } else {
            // When offline, the whole list layout hides and the no-internet view with its
            // try-again button shows.
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly and applies the right_in/right_out transition instead of the default
        // back animation.
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hrassets);
        mActivity = HRAssetsActivity.this;
        // The layout must be set before ButterKnife.bind. iddis, mApp and mUser must be read
        // before getContent, because getContent parses iddis and getUploadedProducts checks mUser.
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        // Hides the built-in title because toolbarTitle shows the screen name.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("Assets");
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);

        iddis = getIntent().getStringExtra("id");

        getContent();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        // The RecyclerView needs this layout manager to display the adapter that
        // getUploadedProducts installs.
        lvMySubscription.setLayoutManager(layoutManager);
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
                // mutate gives this icon its own drawable state, so the white tint does not spread
                // to other uses of the same drawable resource.
                drawable.mutate();
                drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
        }

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;


            // This action leaves the screen: getAssetsData opens HREditActivity and finishes this
            // activity when a non-null list comes back.
            case R.id.add_subscription_menu:
                getAssetsData(Integer.parseInt(iddis));

                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
