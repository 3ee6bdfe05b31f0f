/*
 * Lets the signed-in user pick one area from a list loaded from the server, narrow that list with
 * a search box, and then go on to a sub-area screen. onCreate binds the views, reads the user from
 * preferences and starts getAllBuildings. That request's success callback builds the adapter, and
 * the search watcher does nothing until the adapter exists. Tapping a list item stores it in
 * selectedbuilding. onSaveAddressClick needs a connection, a selection and a "did" extra before it
 * forwards the area and distributor details. Both the back key and the toolbar home button lead to
 * NonmilkDataActivity.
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
import com.example.root.raincansellerapp.adapter.AreaAdapter;
import com.example.root.raincansellerapp.adapter.BuildingsAdapter;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dto.BuildingDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

public class AreaSelectionActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.address_listview)
    ListView listView;
    @BindView(R.id.search_edittext)
    EditText etSerarch;
    @BindView(R.id.parent_view)
    View parentView;
    private Activity activity;
    private App app;
    /**
     * Stays null until the area request succeeds with a non-null list, so every use must check for
     * null first.
     */
    private AreaAdapter buildingsAdapter;
    String distributorid, distributorname;
    /**
     * Replaced by the adapter listener on each tap; null means nothing has been chosen yet, and
     * saving then shows the select_building message.
     */
    private BuildingDTO selectedbuilding = null;
    private UserDTO user;
    private boolean isFromRegistration = true;

    /**
     * Clears the two stored address entries in preferences before finishing with the right-slide
     * animation.
     */
    private void backToFlow() {
        app.getPreferences().setAddressContentDTO(null);
        app.getPreferences().setOtherAddressContent(null);
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    private void getAllBuildings() {
        // The progress dialog is dismissed in both callbacks, so it closes whether the request
        // succeeds or fails.
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        // Areas are requested for the logged-in user's id, so user must be read from preferences
        // before this call, as onCreate does.
        app.getApiHelpers().getAllDistributorarea(user.getId(), new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                app.showSnackBar(parentView, message);
            }

            @Override
            public boolean onSuccess(Object data) {
                progressDialog.dismiss();
                // The result is cast without a check; a null result leaves buildingsAdapter null
                // and the list view without an adapter.
                ArrayList<BuildingDTO> buildings = (ArrayList<BuildingDTO>) data;
                if (buildings != null) {
                    // AreaAdapter takes a BuildingsAdapter.Listener, and each selection overwrites
                    // the previous one rather than adding to it.
                    buildingsAdapter = new AreaAdapter(activity, buildings, new BuildingsAdapter.Listener() {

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

    private void startDashboard() {
        Intent intent = new Intent(activity, DashboardActivity.class);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this screen; NonmilkDataActivity is then started
        // explicitly, so back always lands there, whatever screen was underneath.
        super.onBackPressed();
        Intent intent = new Intent(this, NonmilkDataActivity.class);
        startActivity(intent);
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_selection);
        // Assigned before getAllBuildings runs, because the progress dialog and the adapter are
        // built with it.
        activity = this;
        ButterKnife.bind(this);
        app = (App) activity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Select Area");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The flag and the custom back icon are set only when the starting intent carries
        // IS_FROM_REG_FLOW; otherwise the flag keeps its default of true.
        if (getIntent().hasExtra("IS_FROM_REG_FLOW")) {
            isFromRegistration = getIntent().getBooleanExtra("IS_FROM_REG_FLOW", false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_button);
        }
        user = app.getPreferences().getUser();
        getAllBuildings();
        etSerarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (buildingsAdapter != null) {
                    // Any non-empty text filters the adapter. Empty text calls resetAdapter to
                    // show the full list again: typing "a" filters by "a", and deleting it
                    // restores every area.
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard if a view still has focus while the screen is torn down.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow behaves like back: it opens NonmilkDataActivity and finishes
            // this screen with the right-slide animation.
            case android.R.id.home:
                Intent intent = new Intent(this, NonmilkDataActivity.class);
                startActivity(intent);
                finish();
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.layer_save_address_button)
    public void onSaveAddressClick() {
        // The connection is checked before the selection, and each failure shows its own snackbar.
        if (CommonUtils.isInternetAvailable(activity)) {
            if (selectedbuilding != null) {
                Intent intent = getIntent();
                // The distributor id and name come from the intent that opened this screen; if
                // "did" is missing, the tap silently does nothing.
                distributorid = intent.getStringExtra("did");
                distributorname=intent.getStringExtra("distributorname");
                if (distributorid != null) {
                    Intent intent1 = new Intent(this, SubareaSelectionActivity.class);
                    // Records the chosen building's id as the address id on the user object held
                    // here.
                    user.setAddressId(selectedbuilding.getId());
                    intent1.putExtra("SelectedProduct", selectedbuilding.getAreaName());
                    // The area id is turned into a string by concatenation and sent as "addid",
                    // alongside the area name as "SelectedProduct" and the distributor as "disid"
                    // and "disname".
                    intent1.putExtra("addid", "" + selectedbuilding.getAreaid());
                    intent1.putExtra("disid", distributorid);
                    intent1.putExtra("disname", distributorname);
                    Log.d("addressid", "" + selectedbuilding.getAreaid());
                    startActivity(intent1);
                    // Finishing here keeps this screen out of the back stack once the sub-area
                    // screen opens.
                    finish();
                }
            } else {
                app.showSnackBar(parentView, R.string.select_building);
            }
        } else {
            app.showSnackBar(parentView, R.string.no_internet_connection);
        }
    }
}
