/*
 * Lists the current user's inactive customers and lets the user dial one or narrow the list by a
 * follow-up comment. onCreate binds the views, sets up the toolbar and the comment popup, and
 * calls getContent. getContent requests the list only when internet is available and otherwise
 * shows the no-connection view; the try-again button runs getContent again. A successful request
 * builds a new InactiveAdapter over the returned list for the RecyclerView, and tapping an entry
 * opens the dialer with that customer's mobile number. Picking a comment passes it as a filter
 * string to that adapter, and leaves the list alone while no adapter exists yet.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.InactiveAdapter;
import com.example.root.raincansellerapp.adapter.MarketlistAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.AddDatadto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class InactiveCustomerActivity extends AppCompatActivity {



    private Activity mActivity;
    private App mApp;
    MySubscription MySubscription;
    private UserDTO mUser;

    static int serverYear, serverMonth, serverDay;
    static String serverHourShow;

    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;


    ProductDTO productDTO;

private Calendar mDateToValidate;



    Dialog dialog;

    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    private InactiveAdapter mAdapter;



    @BindView(R.id.list_layout)
    RelativeLayout listLayout;

    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;

    @BindView(R.id.empty_view)
    TextView emptyview;

    private MarketlistAdapter buildingsAdapter;
    @BindView(R.id.parent_view)
    ViewGroup parentView;

    ArrayList<AddDatadto> list;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    TypefacedTextView spstatus;
    private ListPopupWindow popupWindow;
    private int dayOfMonth;
    private int year, month;
    Date fromDate,toDate;


private GregorianCalendar mFromDate;
private GregorianCalendar mToDate;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    String startDate;
    String endDate;



    public static String selectedType;

    /**
     * Comment choices shown in the status popup; the picked string is both the label and the
     * filter text handed to the adapter.
     */
    String[] type = {"Call and Confirm", "Not interested", "Taking from other Vendor", "Not picking call", "Senior Citizen"};
    ArrayAdapter<CharSequence> TypeAdapter;
    int userid;

  SimpleDateFormat simpleDateFormat;

  @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inactive_customer);
        mActivity = this;
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        spstatus = (TypefacedTextView) findViewById(R.id.enter_status);





        toolbarTitle.setText("All Inactive Customer");
        mUser = mApp.getPreferences().getUser();

        popupWindow = new ListPopupWindow(mActivity);
        // Runs before the adapter line below, so the RecyclerView first gets a null adapter and is
        // filled only when the request succeeds.
        getContent();


        LinearLayoutManager llm = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(llm);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
           lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();

        // A new ArrayAdapter over the fixed comment list is made on each click, while the same
        // popup instance is reused.
        spstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TypeAdapter = new ArrayAdapter<CharSequence>(mActivity, R.layout.item_popup_list, type);
                popupWindow.setAnchorView(spstatus);
                popupWindow.setAdapter(TypeAdapter);
                popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        spstatus.setText(type[position]);
                        // Also stored in the static selectedType, so other code can read the last
                        // pick after this popup closes.
                        selectedType=type[position];

                        try {
                            popupWindow.dismiss();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // Before the first successful load there is no adapter, so a pick only
                        // changes the label.
                        if(mAdapter==null)return;
                        if (spstatus.getText().toString() != null) {

                            // The text goes to the adapter's Filter, which decides which customers
                            // stay visible.
                            mAdapter.getFilter().filter(spstatus.getText().toString());

                        } else {
                            if (spstatus.getText().toString() == null || spstatus.getText().toString().length() < 1) {
                                mAdapter.resetAdapter();
                            }

                        }


                    }
                });
                popupWindow.show();
            }

        });

    }
    /**
     * Also bound to the try-again button, so a retry repeats the internet check and the request.
     */
    @OnClick(R.id.try_again_button)
    public void getContent() {

        if (CommonUtils.isInternetAvailable(mActivity))
            getUploadedProducts(mUser.getId());

        else{
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Back and Up both finish with the same right-side slide animation.
     */
    @Override
    public void onBackPressed() {


        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
    /**
     * Shows the list area and hides the empty and no-connection views before the request. With no
     * user in preferences the list area stays visible but nothing is requested.
     */
    private void getUploadedProducts(int id) {
        listLayout.setVisibility(View.VISIBLE);
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        if (mUser != null) {

            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);

            progressDialog.show();
            mApp.getAPIHelper().getInactiveCustomer(id, new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String msg) {
                    // On failure the list is hidden and the empty view is shown, with the server's
                    // message in a snackbar.
                    progressDialog.dismiss();
                    mApp.showSnackBar(parentView, msg);
                    lvMySubscription.setVisibility(View.GONE);
                    emptyview.setVisibility(View.VISIBLE);

                }

                @Override
                public boolean onSuccess(Object response) {
                    progressDialog.dismiss();

                    // The response is cast straight to a list of AddDatadto; a null response
                    // leaves any earlier adapter in place.
                    list = (ArrayList<AddDatadto>) response;

                    if (list != null) {

                        // Each successful load makes a fresh adapter, so the status label keeps
                        // its text while the new adapter has not been filtered by it.
                        mAdapter = new InactiveAdapter(mActivity, list, new InactiveAdapter.Listener() {
                            @Override
                            public void selectBuilding(AddDatadto buildingDTO) {
                                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                // ACTION_DIAL only opens the dialer with the number filled in; the
                                // user still places the call.
                                callIntent.setData(Uri.parse("tel:" + buildingDTO.getMobile()));
                                startActivity(callIntent);
                            }
                        });


                        lvMySubscription.setAdapter(mAdapter);
                    }

                    if (mAdapter != null)
                        mAdapter.notifyDataSetChanged();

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
        int id = item.getItemId();
        if (id == android.R.id.home) {

            finish();
            mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
