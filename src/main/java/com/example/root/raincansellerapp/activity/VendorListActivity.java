/*
 * Loads every vendor once through ApiHelpers, builds a VendorListAdapter from the reply, and
 * filters it while the search field changes. mAdapter stays null until the first successful reply,
 * so text typed earlier has no effect. Picking a vendor starts VendorMappingActivity with the
 * vendor's id and name and finishes this screen; VendorFinalActivity starts it again after a save.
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.VendorListAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.VendorDto;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

/**
 * All vendors, searchable by name; picking one opens VendorMappingActivity to map products to it.
 */
public class VendorListActivity extends AppCompatActivity {

    private Activity mActivity;
    private App mApp;
    /**
     * Also the snackbar anchor for load errors.
     */
    private ListView listView;
    /**
     * Null until getVendors succeeds; the text watcher checks for that.
     */
    private VendorListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_list);
        mActivity = this;
        mApp = (App) getApplication();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("Select Vendor");
        listView = (ListView) findViewById(R.id.address_listview);
        ((EditText) findViewById(R.id.search_edittext)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mAdapter != null) {
                    // Any non-empty text is handed to the adapter's filter; clearing the field
                    // calls resetAdapter instead of filtering on an empty string.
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
        // Runs once per creation; when offline it only shows a snackbar and the list stays empty.
        getVendors();
    }

    private void getVendors() {
        if (!CommonUtils.isInternetAvailable(mActivity)) {
            mApp.showSnackBar(listView, R.string.no_internet_connection);
            return;
        }
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        // This goes through ApiHelpers, the helper for the endpoints APIHelper does not wrap.
        mApp.getApiHelpers().getAllVendorsedt(new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                // Unchecked cast: the result is taken to be the vendor list.
                ArrayList<VendorDto> vendors = (ArrayList<VendorDto>) result;
                // A null result leaves the list without an adapter, so filtering stays off.
                if (vendors != null) {
                    mAdapter = new VendorListAdapter(mActivity, vendors, new VendorListAdapter.Listener() {
                        @Override
                        public void selectBuilding(VendorDto vendor) {
                            Intent intent = new Intent(mActivity, VendorMappingActivity.class);
                            // The id goes as a String; VendorFinalActivity later parses it with
                            // Integer.parseInt.
                            intent.putExtra("vid", "" + vendor.getId());
                            intent.putExtra("vendorname", vendor.getName());
                            startActivity(intent);
                            // Finished so that it is not on the back stack behind the mapping
                            // screens; VendorFinalActivity restarts it after saving.
                            finish();
                        }
                    });
                    listView.setAdapter(mAdapter);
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes the screen with the right-slide animation; the Back key keeps
            // the default behavior.
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
