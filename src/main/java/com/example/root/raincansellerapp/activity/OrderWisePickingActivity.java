/*
 * Loads one delivery boy's items for the chosen slot ids through PickerDatabydeliveryboy, sorts
 * them by customer id and shows them with OrderwisePickingAdapter. Tapping a row flips its
 * processflag, and that flag is the only selection state. submitBasket walks the same list, stamps
 * every flagged item and sends them in a FinalDataUploaddto built from the logged-in user. The
 * list field is set only by a successful load, so a submit before that finds nothing to send and
 * shows the prompt.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.OrderwisePickingAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedButton;
import com.example.root.raincansellerapp.views.TypefacedTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * Picking by order for one delivery boy (PickDeliveryListActivity, choice "order wise"): his
 * items for the chosen slots, one group per customer order. Add/Remove marks an item as put in
 * the basket; the basket button uploads the marked items with the basket number.
 */
public class OrderWisePickingActivity extends AppCompatActivity {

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
    @BindView(R.id.layer_save_address_button)
    TypefacedButton btbasket;
    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;

    private Activity mActivity;
    private App mApp;
    private UserDTO mUser;
    /**
     * Slot ids taken from the intent and sent unchanged with the load request.
     */
    private ArrayList<Integer> slotidlist;
    /**
     * Both are kept as Strings. deliveryboyid is parsed when loading, and basketno is parsed for
     * each item when submitting.
     */
    private String deliveryboyid, basketno;
    /**
     * The loaded rows. The adapter and submitBasket share this list, so flags set by taps are what
     * submitBasket reads.
     */
    private ArrayList<DeliveryBoydto> list;
    private OrderwisePickingAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_wise_picking);
        mActivity = this;
        ButterKnife.bind(this);
        mApp = (App) getApplication();
        mUser = mApp.getPreferences().getUser();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // Unchecked cast; a missing extra gives null, which is passed to the request as is.
        slotidlist = (ArrayList<Integer>) intent.getSerializableExtra("slotidlist");
        deliveryboyid = intent.getStringExtra("deliveryboyid");
        basketno = intent.getStringExtra("basketno");
        toolbarTitle.setText("Order Wise Picking");
        // Header line built from the extras; a missing extra shows as the text "null".
        emptyview1.setText(intent.getStringExtra("deliveryboyname") + " | " + intent.getStringExtra("centername")
                + " | Basket No: " + basketno);
        lvMySubscription.setLayoutManager(new LinearLayoutManager(mActivity));
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());

        btbasket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitBasket();
            }
        });
        // Loaded last, after the basket button is wired.
        getPickerData();
    }

    private void getPickerData() {
        // When offline, the list area is swapped for the no-internet view and no request is made.
        if (!CommonUtils.isInternetAvailable(mActivity)) {
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
            return;
        }
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        // Integer.parseInt throws before the request if "deliveryboyid" is missing or not numeric.
        mApp.getAPIHelper().PickerDatabydeliveryboy(slotidlist, Integer.parseInt(deliveryboyid), new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                list = (ArrayList<DeliveryBoydto>) result;
                // Null and empty results both show the empty label, and the list field stays as
                // received.
                if (list == null || list.isEmpty()) {
                    listLayout.setVisibility(View.GONE);
                    emptyview.setVisibility(View.VISIBLE);
                    return false;
                }
                // The adapter starts a new order header whenever the customer changes.
                Collections.sort(list, new Comparator<DeliveryBoydto>() {
                    @Override
                    public int compare(DeliveryBoydto a, DeliveryBoydto b) {
                        // Long.compare avoids the overflow a subtraction could cause.
                        // Collections.sort is stable, so rows of one customer keep their server
                        // order.
                        return Long.compare(a.getCustomerid(), b.getCustomerid());
                    }
                });
                listLayout.setVisibility(View.VISIBLE);
                emptyview.setVisibility(View.GONE);
                mAdapter = new OrderwisePickingAdapter(mActivity, list, "", "", "", new OrderwisePickingAdapter.Listener() {
                    @Override
                    public void onlayoutClick(DeliveryBoydto dto) {
                        // A flip rather than a set, so a second tap removes the item again.
                        // notifyDataSetChanged redraws every row so the new state shows.
                        dto.setProcessflag(!dto.isProcessflag());
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onDelete(DeliveryBoydto dto) {
                    }
                });
                lvMySubscription.setAdapter(mAdapter);
                return false;
            }

            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                // On failure both the snackbar and the empty label are shown, and list keeps its
                // previous value.
                mApp.showSnackBar(parentView, errorMessage);
                listLayout.setVisibility(View.GONE);
                emptyview.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Uploads the items marked Add the way the picker uploads picked rows: status "-1" (the whole
     * line picked), sign status "6", the pick time, and here the basket number.
     */
    private void submitBasket() {
        ArrayList<DeliveryBoydto> picked = new ArrayList<>();
        // One timestamp covers the whole batch. Locale.US keeps the digits in ASCII whatever the
        // device locale is.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        // A load that failed or never ran leaves list null, which falls through to the empty
        // prompt below.
        if (list != null) {
            for (DeliveryBoydto dto : list) {
                if (dto.isProcessflag()) {
                    // The stamps change the shared list items in place. If the upload fails they
                    // stay on the items, and a retry overwrites the time.
                    dto.setDeliverystatus("-1");
                    dto.setSignstatus("6");
                    dto.setClienttime(now);
                    try {
                        // Parsed for each item. A non-numeric basket number is sent as null for
                        // every item instead of stopping the submit.
                        dto.setBasketno(Integer.parseInt(basketno));
                    } catch (NumberFormatException e) {
                        dto.setBasketno(null);
                    }
                    picked.add(dto);
                }
            }
        }
        // Nothing was flagged, so no request is sent.
        if (picked.isEmpty()) {
            mApp.showSnackBar(parentView, "Please add at least one item to the basket");
            return;
        }
        FinalDataUploaddto upload = new FinalDataUploaddto();
        upload.setDelivereddata(picked);
        // Mobile and user id come from the stored login, not from the picked items.
        upload.setMobile(mUser.getMobile());
        upload.setUid(mUser.getId());
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getAPIHelper().SubmitFianlPickerData(upload, new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                mApp.showToast("Basket " + basketno + " submitted");
                // The screen closes only after the server accepts the basket.
                finish();
                return false;
            }

            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                mApp.showSnackBar(parentView, errorMessage);
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
