/*
 * Lists vendors fetched from the API in a searchable RecyclerView and routes the user to editing a
 * vendor or, on save, to vendor mapping. onCreate sets up the toolbar, starts getAllBuildings, and
 * attaches the search watcher and layout manager. The response builds a VendorAdapter whose
 * onAddButton callback opens VendorEditActivity. The save button checks connectivity and
 * selectedbuilding before starting VendorMappingActivity. Several of these navigations call
 * finish, so this screen leaves the back stack.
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
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.VendorAdapter;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.dto.VendorDto;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

public class AllVendorListActivity extends AppCompatActivity {
    private VendorAdapter buildingsAdapter;
    private Activity activity;
    private VendorDto selectedbuilding = null;


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.address_listview)
    RecyclerView listView;
    @BindView(R.id.search_edittext)
    EditText etSerarch;
    @BindView(R.id.parent_view)
    View parentView;
    private UserDTO user;
    private App app;
    /**
     * Defaults to true, and only an IS_FROM_REG_FLOW extra in the launching intent changes it.
     */
    private boolean isFromRegistration = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_vendor_list);
        activity = this;
        ButterKnife.bind(this);
        app = (App) activity.getApplication();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Select Vendor");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The extra also swaps in the custom back icon. Without the extra, the toolbar keeps the
        // default up indicator.
        if (getIntent().hasExtra("IS_FROM_REG_FLOW")) {
            isFromRegistration = getIntent().getBooleanExtra("IS_FROM_REG_FLOW", false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_button);
        }
        user = app.getPreferences().getUser();

        // Started before the watcher and RecyclerView setup below. The callback attaches the
        // adapter itself, while the setAdapter at the end of onCreate passes whatever
        // buildingsAdapter holds then, which is null before a response.
        getAllBuildings();

        etSerarch.addTextChangedListener(new TextWatcher() {


            @Override
            public void afterTextChanged(Editable arg0) {

            }

            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                // Search needs the adapter from a successful response. Non-empty text is passed to
                // the adapter's Filter, and an emptied box calls resetAdapter instead.
                if (buildingsAdapter != null) {
                    if (cs != null && cs.length() >= 1) {
                        buildingsAdapter.getFilter().filter(cs);
                    } else if (cs == null || cs.length() < 1) {
                        buildingsAdapter.resetAdapter();
                    }
                }

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        listView.setLayoutManager(layoutManager);
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.setAdapter(buildingsAdapter);
    }

    private void startDashboard() {
        Intent subscriptionIntent = new Intent(activity, DashboardActivity.class);
        startActivity(subscriptionIntent);
        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }


    /**
     * Fetches all vendors through getApiHelpers. For a non-null list it builds and attaches a new
     * VendorAdapter, and a null list leaves the old adapter in place. Errors appear as a snackbar
     * on parentView.
     */
    private void getAllBuildings() {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().getAllVendorsedts(new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                app.showSnackBar(parentView, errorMessage);
            }

            @Override
            public boolean onSuccess(Object object) {
                progressDialog.dismiss();
                // Unchecked cast: a response of another type throws ClassCastException.
                final ArrayList<VendorDto> list = (ArrayList<VendorDto>) object;
                if (list != null) {
                    buildingsAdapter = new VendorAdapter(activity, list, new VendorAdapter.Listener() {
                        @Override
                        public void onAddButton(VendorDto vendorDto) {
                            // Passes the tapped vendor as the vendor extra and then finishes, so
                            // leaving the edit screen does not return to this list.
                            Intent intent=new Intent(AllVendorListActivity.this,VendorEditActivity.class);
                            intent.putExtra("vendor",vendorDto);
                            startActivity(intent);
                            finish();

                        }
                    });
                    listView.setAdapter(buildingsAdapter);
                    buildingsAdapter.notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // Calls the superclass onBackPressed directly, bypassing this class's override, so
                // the up arrow closes the screen without the right slide animation.
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    private void backToFlow() {
        app.getPreferences().setAddressContentDTO(null);
        app.getPreferences().setOtherAddressContent(null);
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * Closes the soft keyboard that a focused view, such as the search box, may have opened.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Checks connectivity before the selection, so an offline user sees the connection message
     * even with nothing selected. The vendor id travels as the string extra vid, built by
     * concatenation, alongside vendorname.
     */
    @OnClick(R.id.layer_save_address_button)
    public void onSaveAddressClick() {
        if (CommonUtils.isInternetAvailable(activity)) {
            if (selectedbuilding != null) {
                Intent intent=new Intent(this,VendorMappingActivity.class);
                intent.putExtra("vendorname",selectedbuilding.getName());
                intent.putExtra("vid",""+selectedbuilding.getId());
                startActivity(intent);
                finish();
            } else {
                app.showSnackBar(parentView, R.string.select_building);
            }
        } else {
            app.showSnackBar(parentView, R.string.no_internet_connection);
        }
    }
}
