/*
 * Shows the products picked on the mapping screen for one vendor, lets rows be removed, and saves
 * the selection with updatevendorData. Two static lists owned by VendorMappingActivity are shared:
 * Products feeds the adapter's rows, and Blocks holds the product ids that decide the empty state
 * and are posted on Submit. Both lists are cleared only after a successful save, which opens
 * VendorListActivity and closes this screen; a failed save keeps the selection. Back, the up arrow
 * and the add button all restart the mapping screen for the same vendor.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.VendorFinalAdaptor;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

/**
 * Review of the products picked in VendorMappingActivity (its static Products and their ids in
 * Blocks) for one vendor (extras "vid", "vendorname"); Submit saves them as that vendor's products.
 */
public class VendorFinalActivity extends AppCompatActivity {

    private Activity mActivity;
    private App mApp;
    /**
     * Both arrive as Strings in the intent and are passed back unchanged on Back; vendorid must
     * hold an integer when Submit is pressed.
     */
    private String vendorid, vendorname;
    /**
     * Assigned before the ListView gets it; the delete callback reaches the adapter through this
     * field.
     */
    private VendorFinalAdaptor mAdapter;
    private TextView emptyview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_final);
        mActivity = this;
        mApp = (App) getApplication();
        vendorid = getIntent().getStringExtra("vid");
        vendorname = getIntent().getStringExtra("vendorname");
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.toolbar_title)).setText(vendorname);

        emptyview = (TextView) findViewById(R.id.empty_view);
        // The adapter is given VendorMappingActivity's static lists; showEmpty and submit read
        // Blocks directly afterwards, not through the adapter.
        mAdapter = new VendorFinalAdaptor(mActivity, VendorMappingActivity.Products, VendorMappingActivity.Blocks, new VendorFinalAdaptor.Listener() {
            @Override
            public void onDeleteSubscription(ProductDTO product) {
                // After a removal the empty label is worked out again from Blocks.
                mAdapter.removeItem(product);
                showEmpty();
            }

            @Override
            public void onUpdateButtonClick(ProductDTO product) {
            }

            @Override
            public void onAdd(ProductDTO product) {
            }
        });
        ((ListView) findViewById(R.id.my_subscriptions_listview)).setAdapter(mAdapter);
        // Sets the label for the lists as they were on arrival, e.g. shown when the mapping screen
        // picked nothing.
        showEmpty();
        // Goes back to the mapping screen to pick more products, along the same path as Back.
        findViewById(R.id.add_buttons).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.layer_save_address_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void showEmpty() {
        // A null Blocks counts as empty, the same as a list with no ids.
        boolean empty = VendorMappingActivity.Blocks == null || VendorMappingActivity.Blocks.isEmpty();
        emptyview.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private void submit() {
        // Nothing picked, so nothing is sent.
        if (VendorMappingActivity.Blocks == null || VendorMappingActivity.Blocks.isEmpty()) {
            mApp.showSnackBar(emptyview, "Please Select Products");
            return;
        }
        if (!CommonUtils.isInternetAvailable(mActivity)) {
            mApp.showSnackBar(emptyview, R.string.no_internet_connection);
            return;
        }
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        // vendorid is parsed here, before the call is built, so it must be an integer string;
        // Blocks is the list posted as the product ids.
        mApp.getAPIHelper().updatevendorData(Integer.parseInt(vendorid), VendorMappingActivity.Blocks, new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                // Cleared only on success, so the next mapping starts with no selection while a
                // failure keeps what was picked.
                VendorMappingActivity.Blocks.clear();
                VendorMappingActivity.Products.clear();
                mApp.showToast("Products mapped to " + vendorname);
                // VendorListActivity finished itself when a vendor was chosen, so it is started
                // anew before this screen closes.
                startActivity(new Intent(mActivity, VendorListActivity.class));
                finish();
                return false;
            }

            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                mApp.showSnackBar(emptyview, errorMessage);
            }
        });
    }

    /**
     * VendorMappingActivity finished itself when it opened this screen, so Back reopens it for
     * this vendor.
     */
    @Override
    public void onBackPressed() {
        // The same extras VendorListActivity sent, so the mapping screen reopens for this vendor.
        Intent intent = new Intent(mActivity, VendorMappingActivity.class);
        intent.putExtra("vid", vendorid);
        intent.putExtra("vendorname", vendorname);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow restarts the mapping screen, like Back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
