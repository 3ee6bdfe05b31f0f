/*
 * Fetches the non-picked items for one slot and center and shows them in a RecyclerView through
 * NonPickingAdapter. The slot and center ids arrive as String extras and are parsed to ints before
 * the request. The adapter exists only after a non-empty result, and the search box filters it
 * through its Filter or resets it when cleared. With no connection nothing is requested and the
 * list stays empty.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.NonPickingAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

/**
 * Products of one slot and hub that were not picked (PickByDeliverymenuActivity "non pick"),
 * grouped by basket, with a search box that filters them. Extras "slotid", "centerid" (numeric
 * Strings), "slot" and "centername".
 */
public class NonPickingActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.parent_view)
    View parentView;
    @BindView(R.id.address_listview)
    RecyclerView listView;
    @BindView(R.id.search_edittext)
    EditText etSerarch;

    private Activity mActivity;
    private App mApp;
    /**
     * Null until a result with at least one row arrives. The search watcher checks it, so typing
     * before then does nothing.
     */
    private NonPickingAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_non_picking);
        mActivity = this;
        ButterKnife.bind(this);
        mApp = (App) getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        toolbarTitle.setText("Non Picked - " + intent.getStringExtra("slot"));
        // The RecyclerView lays out no rows until it has a LayoutManager.
        listView.setLayoutManager(new LinearLayoutManager(mActivity));

        etSerarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mAdapter != null) {
                    // Any typed text filters the list. Clearing the box calls resetAdapter to
                    // bring back the full list rather than filtering again.
                    if (s != null && s.length() >= 1) {
                        mAdapter.getFilter().filter(s);
                    } else {
                        mAdapter.resetAdapter();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        if (CommonUtils.isInternetAvailable(mActivity)) {
            // Integer.parseInt throws NumberFormatException if either extra is missing or not
            // digits, so callers must pass both as number strings.
            getNonPickingData(Integer.parseInt(intent.getStringExtra("slotid")), Integer.parseInt(intent.getStringExtra("centerid")));
        } else {
            mApp.showSnackBar(parentView, R.string.no_internet_connection);
        }
    }

    private void getNonPickingData(int slotId, int centerId) {
        // Both callbacks dismiss the dialog, so it closes however the request ends.
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getAPIHelper().getNonPickingData(slotId, centerId, new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                // The cast relies on the helper returning a list of DeliveryBoydto for this call.
                ArrayList<DeliveryBoydto> list = (ArrayList<DeliveryBoydto>) result;
                // A null or empty result leaves mAdapter null and shows only "No data".
                if (list == null || list.isEmpty()) {
                    mApp.showSnackBar(parentView, "No data");
                } else {
                    mAdapter = new NonPickingAdapter(mActivity, list, new NonPickingAdapter.Listener() {
                        @Override
                        public void onDelete(DeliveryBoydto chat) {
                        }

                        @Override
                        public void onlayoutClick(DeliveryBoydto chat) {
                        }
                    });
                    listView.setAdapter(mAdapter);
                }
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
        // Slide set after finish(). Up reaches the same code through onOptionsItemSelected.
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
