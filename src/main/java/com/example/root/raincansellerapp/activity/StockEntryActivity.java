/*
 * Shows the stock report for one product. The autocomplete is filled from a copy of
 * DashboardFragment.productlist through PurchaseAdapter, which writes the chosen product's id into
 * the static productid. The button checks the typed text and productid, then requests the stock
 * report for that id. The reply fills the list through StockReportAdapter or shows the empty view.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.Fragments.DashboardFragment;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.PurchaseAdapter;
import com.example.root.raincansellerapp.adapter.StockReportAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.AddProductdto;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

/**
 * "Shelf Stock Record By Product": the stock of one product, picked by name. The stock
 * counterpart of EntryProductActivity, on the same layout; PurchaseAdapter (identity "stock")
 * writes the picked product's id into productid.
 */
public class StockEntryActivity extends AppCompatActivity {

    /**
     * Static so the adapter can set it. 0 means no product has been chosen.
     */
    public static int productid;

    private Activity mActivity;
    private App mApp;
    private AutoCompleteTextView spinner;
    private RecyclerView lvMySubscription;
    private TextView emptyview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_dilivery);
        mActivity = this;
        mApp = (App) getApplication();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("Shelf Stock Record By Product");

        // A static field outlives the screen, so it is reset here; otherwise a product chosen on
        // an earlier visit would pass the button check without any new pick.
        productid = 0;
        spinner = (AutoCompleteTextView) findViewById(R.id.set_timeslot_view);
        lvMySubscription = (RecyclerView) findViewById(R.id.my_subscriptions_listview);
        emptyview = (TextView) findViewById(R.id.empty_view);
        lvMySubscription.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter gets its own ArrayList, so adding or removing entries through it cannot
        // change DashboardFragment.productlist.
        spinner.setAdapter(new PurchaseAdapter(this, new ArrayList<>(DashboardFragment.productlist), "stock"));

        findViewById(R.id.promoapply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks are needed. Clearing the text after a pick leaves productid set, and
                // typing a name without picking a suggestion leaves it at 0.
                if (TextUtils.isEmpty(spinner.getText().toString()) || productid == 0) {
                    mApp.showSnackBar(lvMySubscription, "Please Select Product");
                } else if (!CommonUtils.isInternetAvailable(mActivity)) {
                    mApp.showSnackBar(lvMySubscription, R.string.no_internet_connection);
                } else {
                    getStock(productid);
                }
            }
        });
    }

    private void getStock(int productId) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getAPIHelper().getStockReport(productId, new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                ArrayList<AddProductdto> list = (ArrayList<AddProductdto>) result;
                // Success sets both views every time: a null adapter clears rows from an earlier
                // search, and the empty view is hidden again when rows exist. Repeated searches
                // therefore show only the latest result.
                boolean empty = list == null || list.isEmpty();
                emptyview.setVisibility(empty ? View.VISIBLE : View.GONE);
                lvMySubscription.setAdapter(empty ? null : new StockReportAdapter(mActivity, list));
                return false;
            }

            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                mApp.showSnackBar(lvMySubscription, errorMessage);
                emptyview.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes the screen with the reverse slide.
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
