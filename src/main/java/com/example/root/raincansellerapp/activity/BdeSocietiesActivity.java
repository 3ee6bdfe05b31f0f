/*
 * Shows a searchable list of societies for the signed-in user and, when one is picked, fetches
 * that society's task report and opens TaskActivity with it. onCreate reads the intent extras,
 * binds views, loads the user from preferences and calls getAllSociety, whose success callback
 * creates the adapter that the search box's TextWatcher later filters or resets. Selecting a
 * society chains into getreportbysociety, while the check-order action opens PastblocklistActivity
 * with the chosen building instead. The cash_btn extra received here is forwarded unchanged to
 * TaskActivity.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.example.root.raincansellerapp.adapter.Bde_society_adapter;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dto.BuildingDTO;
import com.example.root.raincansellerapp.dto.Taskdto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

public class BdeSocietiesActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.parent_view)
    View parentView;
    @BindView(R.id.address_listview)
    ListView listView;
    @BindView(R.id.search_edittext)
    EditText etSerarch;
    String identity;
    public static String actualsociety;
    private App app;
    private UserDTO user;
    private Activity activity;
    /**
     * Remembers the last society tapped in the list; it stays null until selectBuilding fires.
     */
    private BuildingDTO selectedbuilding = null;
    private Bde_society_adapter buildingsAdapter;
    /**
     * Starts true and is overwritten only when the IS_FROM_REG_FLOW extra is present, in which
     * case a missing boolean value reads as false.
     */
    private boolean isFromRegistration = true;
    /**
     * Holds the society list from the last successful getAllSociety call; it stays null until that
     * callback runs.
     */
    public ArrayList<BuildingDTO> list;
    ArrayList<Taskdto> lists;
    /**
     * Comes from the cash_btn intent extra and is passed straight through to TaskActivity when a
     * report opens.
     */
    String cash_recharge_btn;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super.onBackPressed so the closing screen slides out to the right.
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bde__societies);
        activity = this;
        ButterKnife.bind(this);
        app = (App) activity.getApplication();
        Intent intent = getIntent();
        identity = intent.getStringExtra("identity");
        cash_recharge_btn = intent.getStringExtra("cash_btn");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Select Society");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only when the caller sends IS_FROM_REG_FLOW is the back arrow replaced by the app's own
        // icon.
        if (getIntent().hasExtra("IS_FROM_REG_FLOW")) {

            this.isFromRegistration = getIntent().getBooleanExtra("IS_FROM_REG_FLOW", false);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_button);
        }

        // The user must be loaded before getAllSociety, because that request is keyed by
        // user.getId().
        user = app.getPreferences().getUser();
        getAllSociety();


        etSerarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before the society list arrives does nothing, since the adapter is
                // created only in getAllSociety's success callback. A non-empty query filters the
                // adapter, and clearing the box resets it to the full list.
                if (buildingsAdapter != null) {
                    if (s != null && s.length() >= 1) {
                        buildingsAdapter.getFilter().filter(s);
                    } else if (s == null || s.length() < 1) {
                        buildingsAdapter.resetAdapter();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    private void backToFlow() {
        app.getPreferences().setAddressContentDTO(null);
        app.getPreferences().setOtherAddressContent(null);
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    private void startDashboard() {
        Intent i = new Intent(activity, DashboardActivity.class);
        startActivity(i);
        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If a view still has focus while the activity is destroyed, the soft keyboard is hidden
        // through that view's window token.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Calls the superclass directly, so the slide-out transition in this class's
                // onBackPressed is not applied for the toolbar arrow.
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.layer_save_address_button)
    public void onSaveAddressClick() {
    }

    private void getAllSociety() {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();

        // Both callbacks dismiss the progress dialog first, so it closes whether the request fails
        // or succeeds.
        app.getApiHelpers().getBde_society(user.getId(), new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String error) {
                progressDialog.dismiss();
                app.showSnackBar(parentView, error);
            }

            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                // The result is cast without a check; if it is null, no adapter is set, the list
                // stays empty and searching has no effect.
                list = (ArrayList<BuildingDTO>) result;

                if (list != null) {
                    buildingsAdapter = new Bde_society_adapter(activity, list, new Bde_society_adapter.Listener() {
                        @Override
                        public void selectBuilding(BuildingDTO buildingDTO) {
                            selectedbuilding = buildingDTO;

                            // Tapping a society starts the report request with that society's id
                            // and name.
                            getreportbysociety(buildingDTO.getSociety_id(), buildingDTO.getSocietyName());

                        }

                        @Override
                        public void selectCheckorder(BuildingDTO buildingDTO) {
                            Intent intent = new Intent(BdeSocietiesActivity.this, PastblocklistActivity.class);
                            // The selected building travels as an extra together with the "bde"
                            // selection tag, so PastblocklistActivity can tell which screen opened
                            // it.
                            intent.putExtra("buildingdto", buildingDTO);
                            intent.putExtra("selection", "bde");
                            startActivity(intent);
                        }
                    });
                    listView.setAdapter(buildingsAdapter);
                }
                return false;
            }
        });

    }

    private void getreportbysociety(long society_id, final String societyname) {
        // Connectivity is checked only here; when offline, a snackbar is shown and no request or
        // dialog is started.
        if (CommonUtils.isInternetAvailable(this)) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
            progressDialog.show();

            app.getApiHelpers().getreportbysociety(society_id, new ApiHelpers.OnRequestComplete() {
                @Override
                public void onFailure(String error) {
                    progressDialog.dismiss();
                    app.showSnackBar(parentView, error);
                }

                @Override
                public boolean onSuccess(Object result) {
                    progressDialog.dismiss();

                    lists = (ArrayList<Taskdto>) result;

                    // A null or empty report shows "Data not found" instead of opening
                    // TaskActivity.
                    if (lists != null && lists.size() != 0) {
                        Intent intent = new Intent(activity, TaskActivity.class);
                        // The task list is passed as an ArrayList extra, so its Taskdto elements
                        // must be serializable when the intent is delivered.
                        intent.putExtra("tasklist", lists);
                        intent.putExtra("societyname", societyname);
                        intent.putExtra("cash_btn", cash_recharge_btn);
                        startActivity(intent);
                    } else app.showSnackBar(parentView, "Data not found");
                    return false;
                }
            });
        } else {
            app.showSnackBar(parentView, "No Internet Connection");
        }
    }


}
