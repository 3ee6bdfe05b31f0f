/*
 * Shows the basket rows for a delivery slot. onCreate reads the slot, center, type and distributor
 * extras from the launching Intent, loads the user from preferences and starts one of two API
 * requests, then wires the RecyclerView and search box. Each request shows a progress dialog. On
 * success it wraps the returned DeliveryBoydto list in a new BasketAdapter and installs it; on
 * failure it shows a snackbar and hides the list. mAdapter is shared by these callbacks and the
 * search watcher, which filters or resets whichever adapter is current.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.BasketAdapter;
import com.example.root.raincansellerapp.adapter.ProductAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

public class BasketActivity extends AppCompatActivity {
    private Activity activity;
    ArrayList<DeliveryBoydto> list;

    @BindView(R.id.parent_view)
    View parentView;
    String syr,smonth,sday;
    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.search_edittext)
    EditText etSerarch;

    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;
    /**
     * Parsed from the slotid extra in onCreate; it stays 0 when that extra is absent, and 0 is
     * then sent as the slot id.
     */
    int slotsid;
    /**
     * Replaced by a fresh adapter on every successful response and null until the first one
     * arrives; the search watcher does nothing while it is null.
     */
    BasketAdapter mAdapter;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    private App app;
    String date;
    @BindView(R.id.address_listview)
    RecyclerView listView;
    private ProductDTO selectedProduct = null;
    String stock;
    private UserDTO user;
    private ProductAdapter productAdapter;
    String centerid;
    String slot;
    String attributes,slotid,centername,type,distributorname;
    private boolean isFromRegistration = true;
    /**
     * From the distributor_id extra, 0 when missing; used only on the pickdeliveryboy path.
     */
    int distributorid;
    /**
     * Slot ids for the pickdeliveryboy request.
     */
    ArrayList<Integer>slotidlist;

    /**
     * Fetches basket rows for one slot at one center. The list is made visible first, so a success
     * only has to set the adapter. Without a stored user the method returns after that step,
     * sending no request and leaving the adapter as it was.
     */
    private void GetDetails(int slotid,int centerid) {
        listView.setVisibility(View.VISIBLE);
        if (user == null) {
            return;
        }
        // The same dialog instance is captured by both callbacks and dismissed in each, so either
        // outcome closes it.
        final Dialog progresDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progresDialog.show();
        app.getAPIHelper().getBasketData(slotid,centerid, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String errorMessage) {
                progresDialog.dismiss();
                app.showSnackBar(parentView, errorMessage);
                listView.setVisibility(View.GONE);

            }

            @Override
            public boolean onSuccess(Object response) {
                progresDialog.dismiss();
                list = (ArrayList<DeliveryBoydto>)response;

                // Only a non-null response builds a new adapter; a null response keeps the
                // previous one in place.
                if(list!=null)
                {
                    mAdapter = new BasketAdapter(activity, list, new BasketAdapter.Listener() {
                        @Override
                        public void onDelete(DeliveryBoydto Address) {

                        }

                        @Override
                        public void onlayoutClick(DeliveryBoydto deliveryBoydto) {

                        }

                    });
                    listView.setAdapter(mAdapter);



                }
                // Notifies whichever adapter the field holds after the branch, either the new one
                // or one kept from an earlier response.
                mAdapter.notifyDataSetChanged();

                return false;

            }


    });
}

    /**
     * Same flow as GetDetails, but asks for the baskets of several slots belonging to one
     * distributor through the pickbydelivery endpoint.
     */
    private void GetDetailspickbydelivery(ArrayList<Integer> slots,int distributorid) {
        listView.setVisibility(View.VISIBLE);
        if (user == null) {
            return;
        }
        final Dialog progresDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progresDialog.show();
        app.getAPIHelper().getBasketDatapickbydelivery(slots,distributorid, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String errorMessage) {
                progresDialog.dismiss();
                app.showSnackBar(parentView, errorMessage);
                listView.setVisibility(View.GONE);

            }

            @Override
            public boolean onSuccess(Object response) {
                progresDialog.dismiss();
                list = (ArrayList<DeliveryBoydto>)response;

                if(list!=null)
                {
                    mAdapter = new BasketAdapter(activity, list, new BasketAdapter.Listener() {
                        @Override
                        public void onDelete(DeliveryBoydto Address) {

                        }

                        @Override
                        public void onlayoutClick(DeliveryBoydto deliveryBoydto) {

                        }

                    });
                    listView.setAdapter(mAdapter);



                }
                mAdapter.notifyDataSetChanged();

                return false;

            }


        });
    }


    /**
     * Runs the default back handling, finishes, and then applies the right_in/right_out
     * transition, which has to follow the finish call to animate the exit.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Order matters here. The layout is set before binding so the bound views exist, and binding
     * runs before setSupportActionBar because it fills the toolbar field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basket);
        activity = this;
        ButterKnife.bind(this);
        app = (App) activity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Basket Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The registration-flow extra replaces the flag and swaps in a custom back icon; the up
        // button is shown either way.
        if (getIntent().hasExtra("IS_FROM_REG_FLOW")) {
            isFromRegistration = getIntent().getBooleanExtra("IS_FROM_REG_FLOW", false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_button);
        }
        Intent intent =getIntent();
        syr=intent.getStringExtra("serveryear");
        smonth=intent.getStringExtra("servermonth");
        sday=intent.getStringExtra("serverday");
        date=intent.getStringExtra("date");
        Intent intent3 =getIntent();
        stock=intent3.getStringExtra("stocks");
        user = app.getPreferences().getUser();
        Intent intent2 = getIntent();
        centerid = intent2.getStringExtra("centerid");
        centername=intent2.getStringExtra("centername");
        type=intent3.getStringExtra("type");
        distributorid=intent3.getIntExtra("distributor_id",0);
        distributorname=intent3.getStringExtra("distributor_name");
        // Read as a Serializable and cast unchecked; the result is null when the extra is absent.
        slotidlist=(ArrayList<Integer>) intent3.getSerializableExtra("slotidlist");

        slot=intent2.getStringExtra("slot");
        slotid=intent2.getStringExtra("slotid");
        // Parsing runs only when the extra exists; a non-numeric slotid throws
        // NumberFormatException and stops onCreate.
        if(slotid!=null)
        slotsid=Integer.parseInt(slotid);
            user = app.getPreferences().getUser();

        // Chooses the request. A type equal to pickdeliveryboy, ignoring case, fetches by slot
        // list and distributor. Any other or missing type fetches by a single slot and center, and
        // there centerid must be a numeric string because Integer.parseInt throws on null or
        // non-digits. For example, type PickDeliveryBoy with slots [3, 4] and distributor 7 takes
        // the first branch.
        if(type!=null&&type.equalsIgnoreCase("pickdeliveryboy"))
        {

            GetDetailspickbydelivery(slotidlist,distributorid);
        }
        else
        {
            GetDetails(slotsid,Integer.parseInt(centerid));
        }
        listView.setLayoutManager(new LinearLayoutManager(activity));
        listView.setItemAnimator(new DefaultItemAnimator());
        // Sets whatever mAdapter holds when this line runs, which is null if no success callback
        // has run yet; a later success installs its own adapter.
        listView.setAdapter(mAdapter);
        etSerarch.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            // Text of one or more characters is passed to the adapter's filter, and clearing the
            // box calls resetAdapter instead. Nothing happens before an adapter exists.
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                      int arg3) {
                if (mAdapter != null) {
                    if ((cs != null) && (cs.length() >= 1)) {
                        mAdapter.getFilter().filter(cs);
                    } else if ((cs == null) || (cs.length() < 1)) {
                        mAdapter.resetAdapter();
                    }
                }

            }
        });
    }

/**
 * If a view still holds focus, the soft keyboard is hidden using that view's window token.
 */
@Override
protected void onDestroy() {
        super.onDestroy();
    View view = this.getCurrentFocus();
    if (view != null) {
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up button calls the superclass back handler directly, bypassing this
                // class's override, so finish and the custom transition do not run from here.
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
