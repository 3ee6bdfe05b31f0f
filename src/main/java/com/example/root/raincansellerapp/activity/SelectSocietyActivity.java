/*
 * Loads the current user's societies once, filters them as the user types, and records the tapped
 * row through the adapter's listener. On save, the caller is rebuilt from the "actual" extra and
 * started with the society extras; this picker then finishes. Back and the up arrow go through the
 * same callerIntent, but send only "flag". The static actualsociety is the only state this screen
 * shares with other screens.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.BuildingsAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.BuildingDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

/**
 * Society picker for the sales and payment screens, which finish themselves when they open it:
 * the user's (BDE) societies are listed, and the choice reopens the caller with "SelectedProduct"
 * (society name), "addid" (society id), "alpha" (flat numbers may hold letters) and "flag" (keep
 * the entries already added). Extra "actual" names the caller: "ActualActivity" for
 * ActualCustomerActivity, "searchpayment" for PaymentSearchActivity, none for MarketActivity.
 * (SocietySelectActivity is a different screen: it manages the societies of one subarea.)
 */
public class SelectSocietyActivity extends AppCompatActivity {

    /**
     * "actual" once a society was picked for ActualCustomerActivity, which then restores its
     * saved mobile number; PartnerMenuActivity sets "customer" for a fresh start.
     */
    public static String actualsociety = "";

    private Activity mActivity;
    private App mApp;
    private ListView listView;
    /**
     * Null until the society list arrives, which is why the search watcher checks it before
     * filtering.
     */
    private BuildingsAdapter buildingsAdapter;
    /**
     * Null until a row is tapped; the save button refuses to continue while it is null.
     */
    private BuildingDTO selectedbuilding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_society);
        mActivity = this;
        mApp = (App) getApplication();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("Select Society");
        listView = (ListView) findViewById(R.id.address_listview);

        ((EditText) findViewById(R.id.search_edittext)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (buildingsAdapter != null) {
                    // Any non-empty text filters the list. Clearing the box calls resetAdapter to
                    // restore the full list instead of filtering on an empty string, so typing "a"
                    // and then deleting it brings every society back.
                    if (s != null && s.length() >= 1) {
                        buildingsAdapter.getFilter().filter(s);
                    } else {
                        buildingsAdapter.resetAdapter();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.layer_save_address_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedbuilding == null) {
                    mApp.showSnackBar(listView, R.string.select_building);
                } else {
                    returnToCaller(selectedbuilding);
                }
            }
        });
        getSocieties();
    }

    private void getSocieties() {
        // Without a connection no request is made and no adapter is set, so the search box does
        // nothing and save reports that no building is selected.
        if (!CommonUtils.isInternetAvailable(mActivity)) {
            mApp.showSnackBar(listView, R.string.no_internet_connection);
            return;
        }
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getApiHelpers().getBde_society(mApp.getPreferences().getUser().getId(), new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                ArrayList<BuildingDTO> buildings = (ArrayList<BuildingDTO>) result;
                // A null reply leaves the list without an adapter. An empty list still gets one,
                // which simply shows no rows.
                if (buildings != null) {
                    buildingsAdapter = new BuildingsAdapter(mActivity, buildings, new BuildingsAdapter.Listener() {
                        @Override
                        public void selectBuilding(BuildingDTO building) {
                            selectedbuilding = building;
                        }
                    });
                    listView.setAdapter(buildingsAdapter);
                }
                return false;
            }

            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                mApp.showSnackBar(listView, errorMessage);
            }
        });
    }

    private Intent callerIntent() {
        // The caller is chosen by exact, case-sensitive match. A missing extra or any other value,
        // "SearchPayment" for example, falls through to MarketActivity.
        String caller = getIntent().getStringExtra("actual");
        if ("ActualActivity".equals(caller)) {
            return new Intent(mActivity, ActualCustomerActivity.class);
        }
        if ("searchpayment".equals(caller)) {
            return new Intent(mActivity, PaymentSearchActivity.class);
        }
        return new Intent(mActivity, MarketActivity.class);
    }

    private void returnToCaller(BuildingDTO building) {
        Intent intent = callerIntent();
        // Only the ActualCustomerActivity path marks actualsociety; the other callers leave it at
        // whatever value it already held.
        if ("ActualActivity".equals(getIntent().getStringExtra("actual"))) {
            actualsociety = "actual";
        }
        intent.putExtra("SelectedProduct", building.getSocietyName());
        // The id is sent as a String, so id 42 arrives as "42" and must be read with
        // getStringExtra.
        intent.putExtra("addid", "" + building.getId());
        // When the society has no alphanumeric setting, 0 is sent.
        intent.putExtra("alpha", building.getIs_alphanumeric() != null ? building.getIs_alphanumeric() : 0);
        intent.putExtra("flag", "1");
        // Starting the caller and then finishing removes this picker from the back stack, so Back
        // on the caller does not return here.
        startActivity(intent);
        finish();
    }

    /**
     * The caller finished itself, so Back reopens it without a society (keeping its entries).
     */
    @Override
    public void onBackPressed() {
        Intent intent = callerIntent();
        intent.putExtra("flag", "1");
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through onBackPressed, so both ways out reopen the caller with
            // "flag".
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
