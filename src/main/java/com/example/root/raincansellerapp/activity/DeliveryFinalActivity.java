/*
 * Reviews and submits the society and block entries gathered for one CEE. The entries live in the
 * static DeliveryBlockActivity.dilevryblock list. This screen shows that list through
 * DeliveryFinalAdapter, shrinks it on delete and clears it after a successful submit. The CEE's
 * id, name and order type arrive as extras, and addMore passes them on unchanged to
 * DeliverySocietyActivity. submit checks the list and the connection, builds a DeliveryData, sends
 * it with updateDelivery1 and opens DistributorActivity on success.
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
import com.example.root.raincansellerapp.adapter.DeliveryFinalAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.DeliveryData;
import com.example.root.raincansellerapp.dto.DeliveryDto;
import com.example.root.raincansellerapp.utils.CommonUtils;

/**
 * Last step of the block assignment: the society/block entries collected in
 * DeliveryBlockActivity.dilevryblock for one CEE (extras "did", "distributorname", "orderType")
 * are reviewed, and Submit assigns them to that CEE. "Add more" goes back to pick another society.
 */
public class DeliveryFinalActivity extends AppCompatActivity {

    private Activity mActivity;
    private App mApp;
    /**
     * Read from the launching intent so addMore can forward them and submit can send them.
     */
    private String distributorid, distributorname;
    private int orderType;
    private DeliveryFinalAdapter mAdapter;
    private TextView emptyview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_final);
        mActivity = this;
        mApp = (App) getApplication();
        Intent intent = getIntent();
        distributorid = intent.getStringExtra("did");
        distributorname = intent.getStringExtra("distributorname");
        // Defaults to 0 when the extra is absent.
        orderType = intent.getIntExtra("orderType", 0);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.toolbar_title)).setText(distributorname);

        emptyview = (TextView) findViewById(R.id.empty_view);
        // The adapter is built on DeliveryBlockActivity.dilevryblock, the same static list that
        // showEmpty and submit read.
        mAdapter = new DeliveryFinalAdapter(mActivity, DeliveryBlockActivity.dilevryblock, new DeliveryFinalAdapter.Listener() {
            // Only delete is handled here; update and add taps do nothing on this screen.
            @Override
            public void onUpdateButtonClick(DeliveryDto object) {
            }

            @Override
            public void onDeleteSubscription(DeliveryDto object) {
                // After a removal, the empty label is recomputed from the static list.
                mAdapter.removeItem(object);
                showEmpty();
            }

            @Override
            public void onAdd(DeliveryDto object) {
            }
        });
        ((ListView) findViewById(R.id.my_subscriptions_listview)).setAdapter(mAdapter);
        showEmpty();

        findViewById(R.id.add_buttons).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMore();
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
        // A null list counts as empty, as it does in submit.
        boolean empty = DeliveryBlockActivity.dilevryblock == null || DeliveryBlockActivity.dilevryblock.isEmpty();
        emptyview.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private void addMore() {
        // Reopens society selection with the same three extras, so the next entry goes to the same
        // CEE. This screen finishes, and the static list keeps the entries made so far.
        Intent intent = new Intent(mActivity, DeliverySocietyActivity.class);
        intent.putExtra("did", distributorid);
        intent.putExtra("distributorname", distributorname);
        intent.putExtra("orderType", orderType);
        startActivity(intent);
        finish();
    }

    private void submit() {
        // Nothing is sent while the list is empty.
        if (DeliveryBlockActivity.dilevryblock == null || DeliveryBlockActivity.dilevryblock.isEmpty()) {
            mApp.showSnackBar(emptyview, "Please add at least one society or block");
            return;
        }
        if (!CommonUtils.isInternetAvailable(mActivity)) {
            mApp.showSnackBar(emptyview, R.string.no_internet_connection);
            return;
        }
        DeliveryData data = new DeliveryData();
        data.setDeliverylist(DeliveryBlockActivity.dilevryblock);
        // did must be a decimal integer string; null or any other text makes parseInt throw.
        data.setId(Integer.parseInt(distributorid));
        data.setName(distributorname);
        // orderType goes to the server as the mapping type.
        data.setMappingType(orderType);
        data.setUserid(mApp.getPreferences().getUser().getId());
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getAPIHelper().updateDelivery1(data, new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                // The list is static; emptied so the next assignment starts clean.
                DeliveryBlockActivity.dilevryblock.clear();
                mApp.showToast("Blocks assigned to " + distributorname);
                // Opens the CEE list and finishes this screen.
                startActivity(new Intent(mActivity, DistributorActivity.class));
                finish();
                return false;
            }

            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                // On failure the list is kept and the user stays here to retry.
                mApp.showSnackBar(emptyview, errorMessage);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does the same as Add more: it reopens society selection with the same extras
        // instead of just closing.
        addMore();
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
