/*
 * Review screen for the areas collected for one distributor. onCreate keeps the distributor id and
 * name, shows the shared static list SubareaSelectionActivity.dilevrysubarea through
 * NonmilkfinalAdapter, and wires Add more and Submit. Deleting a row goes through the adapter and
 * then rechecks the empty label against the static list. Submit wraps that same list in
 * DeliveryData and sends it with updateDeliverynonmilk. Back and the toolbar Up both go through
 * addMore, so leaving this screen reopens AreaSelectionActivity instead of returning to the screen
 * below.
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
import com.example.root.raincansellerapp.adapter.NonmilkfinalAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.DeliveryData;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.utils.CommonUtils;

/**
 * Last step of the non-milk area assignment: the areas with their subareas collected in
 * SubareaSelectionActivity.dilevrysubarea for one distributor (extras "did", "distributorname")
 * are reviewed, and Submit assigns them to that distributor. "Add more" goes back to pick
 * another area.
 */
public class NonmilkfinalActivity extends AppCompatActivity {

    private Activity mActivity;
    private App mApp;
    private String distributorid, distributorname;
    private NonmilkfinalAdapter mAdapter;
    private TextView emptyview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nonmilkfinal);
        mActivity = this;
        mApp = (App) getApplication();
        Intent intent = getIntent();
        // Kept as a String; submit parses it with Integer.parseInt, so a missing or non-numeric
        // "did" extra throws only when Submit is pressed.
        distributorid = intent.getStringExtra("did");
        distributorname = intent.getStringExtra("distributorname");
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.toolbar_title)).setText(distributorname);

        emptyview = (TextView) findViewById(R.id.empty_view);
        // The static list is passed as it stands. showEmpty and submit read
        // SubareaSelectionActivity.dilevrysubarea directly, so they see a deletion only if
        // removeItem changes that list.
        mAdapter = new NonmilkfinalAdapter(mActivity, SubareaSelectionActivity.dilevrysubarea, new NonmilkfinalAdapter.Listener() {
            @Override
            public void onUpdateButtonClick(DistributorDto object) {
            }

            @Override
            public void onDeleteSubscription(DistributorDto object) {
                mAdapter.removeItem(object);
                // Rechecked after each delete so that the empty label appears when the last row is
                // removed.
                showEmpty();
            }

            @Override
            public void onAdd(DistributorDto object) {
            }
        });
        ((ListView) findViewById(R.id.my_subscriptions_listview)).setAdapter(mAdapter);
        // Runs once at start so that an empty or null list shows the label before any interaction.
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
        // A null list counts as empty, the same as a list that was never filled.
        boolean empty = SubareaSelectionActivity.dilevrysubarea == null || SubareaSelectionActivity.dilevrysubarea.isEmpty();
        emptyview.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private void addMore() {
        Intent intent = new Intent(mActivity, AreaSelectionActivity.class);
        intent.putExtra("did", distributorid);
        intent.putExtra("distributorname", distributorname);
        startActivity(intent);
        // Finishing removes this screen from the back stack. The collected entries stay in the
        // static field, so this review shows them again when it is reopened.
        finish();
    }

    private void submit() {
        // Same emptiness test as showEmpty; nothing is sent for a null or empty list.
        if (SubareaSelectionActivity.dilevrysubarea == null || SubareaSelectionActivity.dilevrysubarea.isEmpty()) {
            mApp.showSnackBar(emptyview, "Please add at least one area or subarea");
            return;
        }
        // Checked before any request or progress dialog, so going offline leaves the list
        // untouched.
        if (!CommonUtils.isInternetAvailable(mActivity)) {
            mApp.showSnackBar(emptyview, R.string.no_internet_connection);
            return;
        }
        DeliveryData data = new DeliveryData();
        data.setNonmilkdeliverylist(SubareaSelectionActivity.dilevrysubarea);
        // Throws NumberFormatException if "did" was absent or not numeric.
        data.setId(Integer.parseInt(distributorid));
        data.setName(distributorname);
        // The assigning user comes from the stored preferences, not from the intent.
        data.setUserid(mApp.getPreferences().getUser().getId());
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getAPIHelper().updateDeliverynonmilk(data, new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                // The list is static; emptied so the next assignment starts clean.
                SubareaSelectionActivity.dilevrysubarea.clear();
                mApp.showToast("Areas assigned to " + distributorname);
                // Opens NonmilkDataActivity and finishes, so Back from there does not return to
                // this review.
                startActivity(new Intent(mActivity, NonmilkDataActivity.class));
                finish();
                return false;
            }

            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                // On failure the static list is kept, so Submit can be retried with the same
                // entries.
                mApp.showSnackBar(emptyview, errorMessage);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is redirected to addMore, which reopens area selection with the same distributor
        // extras.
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
