/*
 * Shows the stored user's list of added customer records, loaded through the App's APIHelper and
 * displayed in a RecyclerView via MarketlistAdapter. onCreate binds the views, reads the user from
 * preferences and calls getContent, which checks connectivity before calling getUploadedProducts.
 * The user-id box and its button reload the list for a typed id, and the status popup filters the
 * loaded adapter by ACTIVE or INACTIVE. Tapping a row starts a phone call to that record's mobile
 * number. mAdapter is replaced on each successful load, so the status filter acts on the latest
 * result.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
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
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.MarketlistAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.AddDatadto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedButton;
import com.example.root.raincansellerapp.views.TypefacedEditText;
import com.example.root.raincansellerapp.views.TypefacedTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class MarketListActivity extends AppCompatActivity {
    String fromDateText;
    String toDateText;
    int userid;
    TextView spstatus;
    ProductDTO productDTO;
    ArrayAdapter<CharSequence> TypeAdapter;
    /**
     * These are the popup choices. The picked entry is shown in spstatus, stored in selectedType
     * and passed as the adapter's filter text.
     */
    String[] type = {"ACTIVE", "INACTIVE"};
    Date fromDate;
    Date toDate;
    ArrayList<AddDatadto> list;
    SimpleDateFormat simpleDateFormat;
    Dialog dialog;
    MySubscription MySubscription;
    static int serverYear;
    static int serverMonth;
    static int serverDay;
    static String serverHourShow;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private MarketlistAdapter mAdapter;
    @BindView(R.id.layerstatus)
    LinearLayout lvstatus;
    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.promoapply)
    TypefacedButton Useridbt;
    @BindView(R.id.enter_promo_code_view)
    TypefacedEditText Useridet;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;
    private Activity mActivity;
    private App mApp;
    private UserDTO mUser;
    private MarketlistAdapter buildingsAdapter;
    private Calendar mDateToValidate;
    /**
     * This field is static, so the last chosen status is shared across the process and outlives
     * this activity instance.
     */
    public static String selectedType;
    private int year;
    private int month;
    private int dayOfMonth;

    private ListPopupWindow popupWindow;

    /**
     * Reloads the list for the given user id. It first resets visibility to show the list, then,
     * only when a stored user exists, shows a progress dialog and requests the records. Without a
     * stored user it returns after the visibility change and sends no request.
     */
    private void getUploadedProducts(int userid) {

        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            // The progress dialog is dismissed on both the success path and the failure path.
            mApp.getAPIHelper().getUploadedProducts(userid, new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String failureMessage) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(parentView, failureMessage);
                    // On failure the list is hidden and the empty view is shown, whatever was
                    // displayed before.
                    lvMySubscription.setVisibility(View.GONE);
                    emptyview.setVisibility(View.VISIBLE);

                }


                @Override
                public boolean onSuccess(Object successObject) {

                    progressDialog.dismiss();
                    // Clears the typed user id once results arrive, so the box does not keep
                    // showing the last searched id.
                    Useridet.setText("");
                    // The success object is cast to an ArrayList of AddDatadto, and any other type
                    // throws ClassCastException here.
                    list = (ArrayList<AddDatadto>) successObject;

                    if (list!= null) {

                        // A new adapter is built on each load and set on the RecyclerView,
                        // replacing the previous one along with its filter state.
                        mAdapter = new MarketlistAdapter(mActivity, list, new MarketlistAdapter.Listener() {
                            @Override
                            public void selectBuilding(AddDatadto mBuilding) {
                                // Dials the customer's number directly; silently does nothing without the call permission
                                Intent callIntent = new Intent(Intent.ACTION_CALL);
                                callIntent.setData(Uri.parse("tel:" + mBuilding.getMobile()));
                                if (ActivityCompat.checkSelfPermission(MarketListActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                                    return;
                                }
                                startActivity(callIntent);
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
     * Also bound to the try_again button. When offline it hides the list and shows the
     * no-connection view; when online it shows the list and loads it.
     */
    @OnClick(R.id.try_again)
    public void getContent() {
        if (!CommonUtils.isInternetAvailable(mActivity)) {
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
            return;
        }
        listLayout.setVisibility(View.VISIBLE);
        // Without a stored user the id falls back to 0, but getUploadedProducts then skips the
        // request anyway.
        getUploadedProducts(mUser != null ? mUser.getId() : 0);
    }

    @Override
    public void onBackPressed() {
        finish();
        // The transition override follows finish so that the closing uses the right_in and
        // right_out animations instead of the default.
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_list);
        mActivity = this;
        // Binding must follow setContentView, because views are looked up in the window that
        // layout fills, and every @BindView field is null before this.
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // spstatus is looked up by hand rather than bound, and it is cast to TypefacedTextView.
        spstatus = (TypefacedTextView) findViewById(R.id.enter_status);
        toolbarTitle.setText("All Added Customer");
        lvstatus.setVisibility(View.VISIBLE);

        // mUser must be read before getContent, since getUploadedProducts sends no request while
        // mUser is null.
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        // Starts the first load; the adapter actually shown is set by the success callback, which
        // calls setAdapter itself.
        getContent();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(layoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();

        Useridbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Only digit strings are accepted, so "42" gives userid 42, while blank or
                // non-numeric input resets userid to 0. A digit string too large for an int makes
                // parseInt throw; that shows a snackbar and leaves userid at its previous value
                // for the reload.
                if (!Useridet.getText().toString().isEmpty() && !Useridet.getText().toString().isEmpty() && Useridet.getText().toString().matches("[0-9]+")) {
                    try {
                        userid = Integer.parseInt(Useridet.getText().toString());
                    } catch (Exception e) {
                        mApp.showSnackBar(parentView, "Enter valid User id");
                    }

                } else userid = 0;
                getUploadedProducts(userid);
            }
        });

        spstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The adapter is rebuilt on each tap from the fixed type array, using
                // item_popup_list as the row layout.
                TypeAdapter = new ArrayAdapter<CharSequence>(mActivity,R.layout.item_popup_list,type);
                popupWindow.setAnchorView(spstatus);
                popupWindow.setAdapter(TypeAdapter);
                popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        spstatus.setText(""+type[position]);
                        // The choice is also recorded in the public static selectedType, where it
                        // can be read outside this class.
                        MarketListActivity.selectedType = type[position];

                        try {
                            // Dismiss is guarded so that an exception there is only printed and
                            // the filter below still runs.
                            popupWindow.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Filtering needs a loaded adapter, so before the first successful load a
                        // choice only changes the label.
                        if (mAdapter != null) {
                            if (spstatus.getText().toString() != null) {
                                mAdapter.getFilter().filter(spstatus.getText().toString());
                            } else if ((spstatus.getText().toString() == null || spstatus.getText().toString().length() < 1)) {
                                mAdapter.resetAdapter();
                            }
                        }


                    }
                });
                popupWindow.show();

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        // Adds no menu items of its own.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // The toolbar's up arrow, enabled in onCreate, closes the screen with the same animation
        // as back.
        if (itemId == android.R.id.home) {
            finish();
            mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
