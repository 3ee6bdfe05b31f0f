/*
 * Shows a purchase report for one product that is picked from an auto-complete field. onCreate
 * binds the views, sets up the toolbar and reads the stored user, then fills the field's
 * suggestions from DashboardFragment.productlist. Tapping the apply button checks the field's text
 * and calls getUploadedProducts with the static productid and the user's id. That method shows a
 * progress dialog and asks APIHelper for the report; a returned list goes into a new
 * PurchaseReportAdapter on the RecyclerView. The try again button only switches to the offline
 * view when there is no connection.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.Fragments.DashboardFragment;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.PurchaseAdapter;
import com.example.root.raincansellerapp.adapter.PurchaseReportAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.AddProductdto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class EntryProductActivity extends AppCompatActivity {


    private Activity mActivity;
    private App mApp;
    Dialog dialog;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.set_timeslot_view)
    AutoCompleteTextView spinner;
    private UserDTO mUser;
    private int year;
    private int month;
    private int dayOfMonth;
    private Calendar mDateToValidate;
    public static String selectedType;
    ArrayAdapter<CharSequence> TypeAdapter;
    ArrayAdapter<CharSequence> categoryAdapter;
    private String[] categoryContent;

    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;

    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;

    private ProductDTO selectedCategory = null;

    PurchaseAdapter adapter = null;
    ArrayList<ProductDTO> customers = null;
    ProductDTO productDTO;

    @BindView(R.id.promoapply)
    TypefacedButton Useridbt;


    ArrayList<String> names;


    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView emptyview;
    MySubscription MySubscription;
    /**
     * Null until a report arrives; each successful, non-null response replaces it with a new
     * adapter over that list.
     */
    private PurchaseReportAdapter mAdapter;
    private ListPopupWindow popupWindow;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Holds the list from the most recent successful response, or null if that response was null.
     */
    ArrayList<AddProductdto> list;
    /**
     * Public and static, so every instance shares one value. Nothing in this class assigns it, and
     * while it stays 0 the apply button sends no request.
     */
    public static int productid;
    static String serverHourShow;
    static int serverYear;
    static int serverMonth;
    static int serverDay;
    ArrayList<String> filteredList;
    String startText, endText;
    Date startDate, endDate;
    SimpleDateFormat simpleDateFormat;

    /**
     * super.onBackPressed() normally finishes the screen already. overridePendingTransition then
     * applies the right_in/right_out pair to that exit, the same pair the toolbar's up arrow uses.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }


    /**
     * Bound to the try_again view by the binding class and also called once from onCreate. When a
     * connection is available it changes nothing, so the list and offline views keep whatever
     * visibility they had.
     */
    @OnClick(R.id.try_again)
    public void getContent() {
        // Shows the offline view when there is no connection
        if (!CommonUtils.isInternetAvailable(mActivity)) {
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_dilivery);

        mActivity = this;
        // Must come after setContentView and before any use of the annotated fields. It fills
        // those fields from this layout and hooks try_again to getContent.
        ButterKnife.bind(this);
        // The application object must be App; it supplies the preferences, the API helper and the
        // snackbars used below.
        mApp = (App) mActivity.getApplication();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("Purchase Record By Product");

        // Read once here; its id is later sent as the shop id when the apply button is tapped.
        mUser = mApp.getPreferences().getUser();

        popupWindow = new ListPopupWindow(mActivity);
        // Runs the connection check at start-up, so the offline view appears at once when there is
        // no connection.
        getContent();


        LinearLayoutManager llm = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(llm);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter is still null here, so the list has no adapter until the first successful
        // report.
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
        // The empty view stays up until a report is requested.
        emptyview.setVisibility(View.VISIBLE);


        // Product suggestions come from a copy of the static list held by DashboardFragment, as it
        // stands when this screen is created; the filter refills the adapter's own list.
        adapter = new PurchaseAdapter(this, new ArrayList<>(DashboardFragment.productlist), "product");

        spinner.setAdapter(adapter);

        Useridbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field's text, not a stored selection, decides whether a request is made. The
                // hint text "Select Product" is treated the same as empty text.
                if (!TextUtils.isEmpty(spinner.getText().toString()) && !spinner.getText().toString().equals("Select Product")) {

                    // Sends the static productid together with the shop id taken from the stored
                    // user.
                    getUploadedProducts(productid, mUser.getId());


                } else {
                    mApp.showSnackBar(parentView, "Please Select Product");
                }
            }
        });

    }

    /**
     * Switches to the list view before checking productid. When productid is 0 no request is sent and no
     * progress dialog appears.
     */
    private void getUploadedProducts(int id, int shop_id) {
        listLayout.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        if (productid != 0) {
            // The dialog is dismissed first in both callbacks, so it closes whether the request
            // succeeds or fails.
            final Dialog progressDialog = CommonUtils
                    .getCircularProgressDialog(mActivity,
                            R.string.progress_loading, false);
            progressDialog.show();
            // id names the product to report and shop_id is the user's id; the result comes back
            // only through the two callbacks below.
            mApp.getAPIHelper().getProductReport(id, shop_id, new APIHelper.OnRequestComplete() {

                @Override
                public void onFailure(final String errorMessage) {
                    progressDialog.dismiss();
                    // Only this exact message switches to the empty view. Any other error text is
                    // shown in a snackbar, and the views stay as set above with the empty view
                    // hidden.
                    if (errorMessage.equals("We apologize for the inconvenience. Please try again later")) {
                        emptyview.setVisibility(View.VISIBLE);
                    } else {
                        mApp.showSnackBar(parentView, errorMessage);
                    }

                }

                @Override
                public boolean onSuccess(Object response) {
                    progressDialog.dismiss();
                    // The response is expected to be an ArrayList of AddProductdto; a null
                    // response falls through to the else branch and shows the empty view.
                    list = (ArrayList<AddProductdto>) response;
                    if (list != null) {
                        // Each success builds and attaches a new adapter, replacing the previous
                        // one, so the list shows only the latest report.
                        mAdapter = new PurchaseReportAdapter(mActivity, list);
                        lvMySubscription.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                        emptyview.setVisibility(View.GONE);

                    } else {
                        emptyview.setVisibility(View.VISIBLE);
                    }

                    return false;
                }
            });


        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen with the same exit animation as the back
            // key.
            case android.R.id.home: {
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

}
