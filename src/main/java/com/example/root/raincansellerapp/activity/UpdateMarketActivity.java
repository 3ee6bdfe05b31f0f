/*
 * Lists the entries held in MarketActivity.userString1, a static list shared with MarketActivity,
 * lets the user delete entries after a confirmation dialog, and uploads the whole list with the
 * signed-in user's id. onCreate binds the views, then builds a MarketAdapter over the shared list,
 * then wires the submit view. Submitting fills dto1 and calls the API helper's Submitdataproducts1
 * behind a progress dialog. A failure sets MarketActivity.flag to false and shows the error. A
 * success clears the shared list and dto1, sets the flag to true and goes back to MarketActivity.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.MarketAdapter;
import com.example.root.raincansellerapp.adapter.MyProductAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.AddDatadto;
import com.example.root.raincansellerapp.dto.DataDto;
import com.example.root.raincansellerapp.dto.Marketdto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.dto.VendorDto;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.PictureSourceChooser;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class  UpdateMarketActivity extends AppCompatActivity {


    /**
     * Filled by ButterKnife.bind in onCreate; these fields are null until then.
     */
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.my_subscriptions_listview)
    ListView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView tvEmptyView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;

    Date d1,d2;
    SimpleDateFormat simpleDateFormat;

    Dialog dialog;
    /**
     * Static, so its value is shared by every instance of this activity.
     */
    public static String selectedType ;

    private MarketAdapter Adapter;
    MySubscription MySubscription;
    private App app;
    private Activity activity,mActivity;
    private UserDTO mUser;
    DataDto dto;
    Marketdto dto1;
    ProductDTO productDTO;
    private MyProductAdapter mAdapter;
    private App mApp;

    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private Calendar mDateToValidate;
    int alpha;
    private int year, month, dayOfMonth;
    static int serverYear;
    static int serverMonth;
    static int serverDay;
    static String serverHourShow;
    String amounttotal;
    String textB,textA;
    public static boolean imageflag;
    public static  boolean cameraflag = true;
    private File logoFile;
    private String[] categoryContent;

    private ArrayList<VendorDto> categoryList;
    private PictureSourceChooser logoChooser;
    private ListPopupWindow popupWindow,popupWindow1;

    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;

    private VendorDto selectedCategory = null;
    ImageView billimage;
    int catid;

    String[] twotype = new String[]{"subscription", "topup"};
    String[] twotype1 = new String[]{"subscription"};
    String[] twotype2 = new String[]{"topup"};
    RelativeLayout rlsubmit;
    public static boolean vendorflag ;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    ArrayAdapter<CharSequence> categoryAdapter,TypeAdapter;

    /**
     * The right_in/right_out slide animation is applied as the screen closes; mActivity is set in
     * onCreate, which has run before any back press.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_market);
        // Binding has to follow setContentView and come before toolbarTitle, listLayout and
        // lvMySubscription are used below.
        ButterKnife.bind(this);
        mActivity = this;

        Intent intent = getIntent();
        // Falls back to 0 when the launching intent carries no "alpha" extra.
        alpha = intent.getIntExtra("alpha", 0);
        dto = new DataDto();
        dto1 = new Marketdto();

        mApp = (App) mActivity.getApplication();

        rlsubmit = (RelativeLayout)findViewById(R.id.submit_view);

        activity = this;
        app = (App) activity.getApplication();
        // The stored user supplies the uid that Submitdataproducts1 puts into dto1.
        mUser = mApp.getPreferences().getUser();

        popupWindow = new ListPopupWindow(mActivity);
        popupWindow1 = new ListPopupWindow(activity);
        toolbarTitle.setText("All Added Lead");

        setSupportActionBar(toolbar);
        // The built-in title is hidden so only the custom toolbarTitle text shows; the Up arrow is
        // enabled and handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The adapter is built here from the shared MarketActivity list, so what shows is whatever
        // MarketActivity left in it.
        getUploadedProducts1();
        productDTO = new ProductDTO();
        MySubscription = new MySubscription();

        rlsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty shared list no request is sent; the user only sees the "No User
                // Added" snackbar.
                if(MarketActivity.userString1.size()==0)
                {
                    app.showSnackBar(findViewById(R.id.submit_view), "No User Added");
                }
                else
                {
                     Submitdataproducts1(MarketActivity.userString1);
                }
            }
        });
    }

    /**
     * Fills dto1 with the given list and the user's id, then calls the API with a progress dialog
     * that is dismissed in both callbacks. On failure the error text is shown in a snackbar on the
     * submit view. On success an OK dialog appears, and its button does the cleanup and
     * navigation.
     */
    private void Submitdataproducts1(ArrayList<AddDatadto> datalist) {

        dto1.setDatalist(datalist);
        dto1.setUid(mUser.getId());
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().Submitdataproducts1(dto1, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String error) {
                progressDialog.dismiss();
                // MarketActivity.flag ends up false after a failed upload and true after a
                // confirmed success.
                MarketActivity.flag=false;
                app.showSnackBar(findViewById(R.id.submit_view), error);
            }

            @Override
            public boolean onSuccess(Object object) {
                progressDialog.dismiss();
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The success dialog cannot be cancelled, so the user leaves it only through the
                // OK button and the cleanup below always runs.
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();

                TextView title = (TextView) dialog.findViewById(R.id.title_textview);
                Button button = (Button) dialog.findViewById(R.id.ok_button);

                title.setText("Uploaded successfully.");

                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The shared list and dto1 are reset before returning, so a later visit
                        // starts with no entries and no stale uid.
                        MarketActivity.userString1.clear();
                        dto1.setDatalist(null);
                        dto1.setUid(null);
                        MarketActivity.flag=true;
                        Intent intent = new Intent(UpdateMarketActivity.this, MarketActivity.class);
                        startActivity(intent);
                        // finish() after startActivity closes this screen so it is not left behind
                        // MarketActivity.
                        finish();
                    }
                });

                return false;
            }
        });
    }

    /**
     * Makes the list visible and attaches a MarketAdapter over MarketActivity.userString1 with the
     * "MARKET" string. Only the delete callback does anything; it routes to deleteSubscription1,
     * and the add and update callbacks are empty.
     */
    private void getUploadedProducts1() {

        listLayout.setVisibility(View.VISIBLE);

        Adapter = new MarketAdapter(mActivity, MarketActivity.userString1, "MARKET", new MarketAdapter.Listener() {
            @Override
            public void onAdd(AddDatadto mySubscription1) {
            }

            @Override
            public void onDeleteSubscription(AddDatadto mySubscription1) {
                deleteSubscription1(mySubscription1);
            }

            @Override
            public void onUpdateButtonClick(AddDatadto mySubscription) {

            }
        });
        lvMySubscription.setAdapter(Adapter);
        Adapter.notifyDataSetChanged();
    }
    /**
     * Opens a warning dialog with cancel and confirm buttons. Cancel turns the same dialog into an
     * error-style "Cancelled!" notice with only OK. Confirm removes the entry through the adapter,
     * then turns the dialog into a success notice.
     */
    private void deleteSubscription1(final AddDatadto gapIdcard) {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("You want to delete customer?")
                .setCancelText("No,cancel plz!")
                .setConfirmText("Yes,delete it!")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The cancel and confirm listeners are cleared so pressing OK on the
                        // notice does nothing beyond the dialog's default handling.
                        sDialog.setTitleText("Cancelled!")
                                .setContentText("Your Data is safe :)")
                                .setConfirmText("OK")
                                .showCancelButton(false)
                                .setCancelClickListener(null)
                                .setConfirmClickListener(null)
                                .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(final SweetAlertDialog sDialog) {
                        // The entry is removed as soon as the user confirms, before the success
                        // notice's OK is pressed.
                        Adapter.removeItem(gapIdcard);
                        sDialog.setTitleText("Deleted!")
                                .setContentText("Your Data has been deleted!")
                                .setConfirmText("OK")
                                .showCancelButton(false)
                                .setCancelClickListener(null)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sDialog.dismiss();
                                        // For a non-null entry the dialog just closes and the user
                                        // stays here; only a null entry leads on to
                                        // MarketActivity.
                                        if (gapIdcard != null) {
                                            return;
                                        }
                                        Intent intent = new Intent(UpdateMarketActivity.this, MarketActivity.class);
                                        startActivity(intent);
                                        finish();

                                    }
                                })
                                .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                    }
                })
                .show();
    }
    /**
     * Resets both date fields to null and both date parameter strings to empty.
     */
    private void emptyDatesParams() {
        mDateFromDate = null;
        mDateToDate = null;
        mParamStartDate = "";
        mParamEndDate = "";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Inflates menu_add_subscription, whose add_subscription_menu item is handled in
        // onOptionsItemSelected.
        menuInflater.inflate(R.menu.menu_add_subscription, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow closes this screen with the right slide animation, like a back press.
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            case R.id.add_subscription_menu:
                // The add item closes this screen and opens MarketActivity with the left slide
                // animation.
                finish();
                startActivity(new Intent(mActivity, MarketActivity.class));
                mActivity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                return true;
        }

        // Other items go to the default handling.
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
