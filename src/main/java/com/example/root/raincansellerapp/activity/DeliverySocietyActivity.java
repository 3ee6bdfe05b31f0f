/*
 * Shows a searchable list of buildings fetched for the logged-in user's center and vendor, lets
 * the user pick one, and forwards that pick to DeliveryBlockActivity. It also forwards the
 * distributor details that came in on the launching intent. onCreate binds the views, loads the
 * stored user and starts the fetch. The fetch callback builds the adapter, and the adapter's
 * listener records the tapped building in selectedbuilding, which the save-button handler reads.
 * The search box filters through that adapter only once it exists. Back and up navigation both
 * open DistributorActivity.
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
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.BuildingsAdapter;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dto.BuildingDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

public class DeliverySocietyActivity extends AppCompatActivity {
    /**
     * Points to this same instance; used where an Activity reference is passed, such as dialogs
     * and transitions.
     */
    private Activity activity;
    private App app;
    private UserDTO user;
    private BuildingsAdapter buildingsAdapter;
    /**
     * Filled in onSaveAddressClick from the "orderType" extra, defaulting to 0 when absent, and
     * passed on unchanged.
     */
    private int orderType;
    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;
    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.search_edittext)
    EditText etSerarch;
    @BindView(R.id.parent_view)
    View parentView;
    @BindView(R.id.address_listview)
    ListView listView;
    /**
     * Stays null until the adapter's listener reports a tap; the save handler refuses to continue
     * while it is null.
     */
    private BuildingDTO selectedbuilding = null;
    /**
     * Defaults to true and is overwritten only when the launching intent carries the
     * IS_FROM_REG_FLOW extra.
     */
    private boolean isFromRegistration = true;

    String distributorid;
    String distributorname;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_society);
        activity = DeliverySocietyActivity.this;
        // Binding must run before any bound field such as toolbar, toolbarTitle or etSerarch is
        // touched, or those fields are still null.
        ButterKnife.bind(this);
        app = (App) activity.getApplication();
        // setSupportActionBar must come before the getSupportActionBar calls below, which return
        // null without it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Select Society");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Checking hasExtra first keeps the field's true default when the extra is absent, instead
        // of getBooleanExtra's false default.
        if (getIntent().hasExtra("IS_FROM_REG_FLOW")) {
            isFromRegistration = getIntent().getBooleanExtra("IS_FROM_REG_FLOW", false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_button);
        }
        // The user must be loaded before getAllBuildings, which reads its center id and vendor id.
        user = app.getPreferences().getUser();
        getAllBuildings();
        etSerarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The adapter exists only after a successful fetch, so text typed before that has
                // no effect.
                if (buildingsAdapter != null) {
                    // Any non-empty text filters the list, for example "a" or "tower"; clearing
                    // the box to length 0 restores the full list through resetAdapter.
                    if (charSequence != null && charSequence.length() >= 1) {
                        buildingsAdapter.getFilter().filter(charSequence);
                    } else if (charSequence == null || charSequence.length() < 1) {
                        buildingsAdapter.resetAdapter();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });

    }

    /**
     * Shows a blocking progress dialog and requests the buildings for the user's center and
     * vendor. On failure it dismisses the dialog and shows the returned message. On success it
     * builds the adapter and attaches it to the list.
     */
    private void getAllBuildings() {

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().getAllBuildings(user.getCenterid(),user.getVendor_id(), new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                app.showSnackBar(parentView, message);
            }

            @Override
            public boolean onSuccess(Object passedObject) {
                progressDialog.dismiss();
                // The success payload is cast to a list of BuildingDTO; a null payload leaves the
                // list view without an adapter, so neither search nor selection does anything.
                ArrayList<BuildingDTO> buildings = (ArrayList<BuildingDTO>) passedObject;
                if (buildings != null) {

                    buildingsAdapter = new BuildingsAdapter(activity, buildings, new BuildingsAdapter.Listener() {
                        @Override
                        public void selectBuilding(BuildingDTO buildingDTO) {
                            selectedbuilding = buildingDTO;
                        }
                    });

                    listView.setAdapter(buildingsAdapter);
                }
                return false;
            }
        });
    }

    /**
     * The checks run in order: network first, then a selected building, then a distributor id.
     * Only when all three pass does DeliveryBlockActivity open and this screen close.
     */
    @OnClick(R.id.layer_save_address_button)
    public void onSaveAddressClick() {

        if (CommonUtils.isInternetAvailable(activity)) {
            if (selectedbuilding != null) {
                Intent intent = getIntent();
                // The distributor extras come from the intent that launched this screen; if "did"
                // is absent the click does nothing and shows no message.
                distributorid = intent.getStringExtra("did");
                distributorname = intent.getStringExtra("distributorname");
                orderType = intent.getIntExtra("orderType", 0);
                if (distributorid != null) {
                    Intent intent1 = new Intent(this, DeliveryBlockActivity.class);
                    // Only the user object held here is changed; this method does not write it
                    // back to preferences.
                    user.setAddressId(selectedbuilding.getId());
                    // Building fields travel under the keys SelectedProduct, pid, pimage and mrp,
                    // so DeliveryBlockActivity must read them with these same keys. Numbers become
                    // strings by concatenation with "", for example pin code 560001 becomes
                    // "560001".
                    intent1.putExtra("SelectedProduct", selectedbuilding.getSocietyName());
                    intent1.putExtra("pid", "" + selectedbuilding.getCityName());
                    intent1.putExtra("pimage", "" + selectedbuilding.getAreaName());
                    intent1.putExtra("mrp", "" + selectedbuilding.getPinCode());
                    intent1.putExtra("addid", "" + selectedbuilding.getId());
                    intent1.putExtra("orderType", orderType);
                    intent1.putExtra("disid", distributorid);
                    intent1.putExtra("disname", distributorname);
                    Log.d("addressid", "" + selectedbuilding.getId());
                    if (selectedbuilding.getId() == 136 || selectedbuilding.getId() ==45 ||selectedbuilding.getId() ==331) {

                        startActivity(intent1);
                        finish();
                    } else {
                        startActivity(intent1);
                        finish();
                    }
                }
            } else {
                app.showSnackBar(parentView, R.string.select_building);
            }
        }
        else {
            app.showSnackBar(parentView, R.string.no_internet_connection);
        }
    }

    /**
     * Opens DashboardActivity with a left slide animation and closes this screen.
     */
    private void startDashboard() {
        startActivity(new Intent(activity, DashboardActivity.class));
        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }



    /**
     * Clears both stored address contents from preferences before closing with a right slide.
     */
    private void backToFlow() {
        app.getPreferences().setAddressContentDTO(null);
        app.getPreferences().setOtherAddressContent(null);
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity; DistributorActivity is still started
        // afterwards, so back leads there, the same as the up arrow.
        super.onBackPressed();
        Intent intent = new Intent(this, DistributorActivity.class);
        startActivity(intent);
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow behaves like back: it opens DistributorActivity and closes this screen
            // with a right slide.
            case android.R.id.home:
                Intent intent = new Intent(this, DistributorActivity.class);
                startActivity(intent);
                finish();
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //to hide soft keyboard
        View view = getCurrentFocus();
        // getCurrentFocus is null when no view has focus, in which case there is no keyboard to
        // hide.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


}
