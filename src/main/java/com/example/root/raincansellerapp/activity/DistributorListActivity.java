/*
 * Lists the distributors under one vendor, with a search box that filters them. onCreate binds the
 * views with ButterKnife, reads the vendor id extra, loads the stored user and starts getAlluser,
 * which fetches that vendor's distributors and installs a DistributorAdapter when the response
 * arrives. Text typed in the search field filters the adapter, and clearing the field resets it.
 * The toolbar up arrow and the back button both leave with a slide-right transition.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.example.root.raincansellerapp.adapter.DistributorAdapter;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.dto.VendorDto;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

public class DistributorListActivity extends AppCompatActivity {

    private Activity activity;
    private DistributorAdapter buildingsAdapter;
    private App app;
    private UserDTO user;
    private VendorDto selectedbuilding = null;
    CharSequence[] values = { "By Center", "By Vendor" };
    AlertDialog alertDialog1;
    /**
     * This flag starts as true and changes only when the intent carries IS_FROM_REG_FLOW.
     */
    private boolean isFromRegistration = true;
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
    String vendorid;

    private void backToFlow() {
        // Clears both stored address entries in preferences before finishing with the slide-right
        // transition.
        app.getPreferences().setAddressContentDTO(null);
        app.getPreferences().setOtherAddressContent(null);
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * This will be called when user clicks on
     * Save address button
     */
    @OnClick(R.id.layer_save_address_button)
    public void onSaveAddressClick() {
        // With no connection, a snackbar appears on parentView and the method returns; with a
        // connection it does nothing further.
        if (!CommonUtils.isInternetAvailable(activity)) {
            app.showSnackBar(parentView, R.string.no_internet_connection);
            return;
        }
    }

    /**
     * Opens DashboardActivity with a slide-left transition, then finishes this activity so it
     * drops off the back stack.
     */
    private void startDashboard(){
        startActivity(new Intent(activity, DashboardActivity.class));
        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_list);
        activity = this;
        // Binding runs right after setContentView, so the views exist; every bound field (toolbar,
        // parentView, listView, etSerarch) is null until this call.
        ButterKnife.bind(this);
        app = (App) activity.getApplication();
        Intent i=getIntent();
        // The vendor id must be read before getAlluser, because that request parses it with
        // Integer.parseInt; a missing or non-numeric extra throws there.
        vendorid =i.getStringExtra("vendorid");
        user = app.getPreferences().getUser();
        getAlluser();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Vendor Block Details");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // When IS_FROM_REG_FLOW is present, its value replaces the default true and the home
        // indicator is swapped for a custom back icon.
        if (getIntent().hasExtra("IS_FROM_REG_FLOW")) {
            isFromRegistration = getIntent().getBooleanExtra("IS_FROM_REG_FLOW", false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_button);
        }

        etSerarch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // Typing before the list has loaded does nothing, because the adapter is still
                // null. A query of one or more characters goes through the adapter's Filter, and
                // an empty field calls resetAdapter to bring back the full list.
                if(buildingsAdapter != null) {
                    if(cs!=null&&cs.length()>=1)
                        buildingsAdapter.getFilter().filter(cs);
                    else
                        buildingsAdapter.resetAdapter();
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        listView.setLayoutManager(layoutManager);
        listView.setItemAnimator(new DefaultItemAnimator());
        // The success callback of getAlluser also calls setAdapter, so the loaded adapter ends up
        // on the list whichever of the two runs later.
        listView.setAdapter(buildingsAdapter);
    }


    private void getAlluser() {

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        // Requests the distributors for the vendor id taken from the intent; on failure, the
        // message is shown in a snackbar on parentView.
        app.getApiHelpers().getAllDistributors(Integer.parseInt(vendorid), new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String msg) {
                progressDialog.dismiss();
                app.showSnackBar(parentView, msg);
            }

            @Override
            public boolean onSuccess(Object oData) {
                progressDialog.dismiss();
                // The unchecked cast expects a list of DistributorDto; a null result leaves the
                // current adapter untouched, and the row listener callbacks are all empty.
                ArrayList<DistributorDto> list = (ArrayList<DistributorDto>) oData;
                if (list != null) {
                    buildingsAdapter = new DistributorAdapter(activity, list, new DistributorAdapter.Listener() {
                        @Override
                        public void onNameText(DistributorDto str) {

                        }

                        @Override
                        public void onMobileText(DistributorDto str) {

                        }

                        @Override
                        public void onAddButton(DistributorDto str) {

                        }
                    });
                    listView.setAdapter(buildingsAdapter);
                    buildingsAdapter.notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    /**
     * Sends the same request as getAlluser, but keyed by the logged-in user's id instead of the
     * vendor id extra, and installs the adapter the same way.
     */
    private void getAlluser1() {

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().getAllDistributors(user.getId(), new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String msg) {
                progressDialog.dismiss();
                app.showSnackBar(parentView, msg);
            }

            @Override
            public boolean onSuccess(Object oData) {
                progressDialog.dismiss();
                ArrayList<DistributorDto> list = (ArrayList<DistributorDto>) oData;
                if (list != null) {
                    buildingsAdapter = new DistributorAdapter(activity, list, new DistributorAdapter.Listener() {
                        @Override
                        public void onNameText(DistributorDto str) {

                        }

                        @Override
                        public void onMobileText(DistributorDto str) {

                        }

                        @Override
                        public void onAddButton(DistributorDto str) {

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
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // If a view still has focus when the activity is destroyed, the soft keyboard is hidden
        // using that view's window token.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow finishes the screen with the same slide-right transition as
            // back.
            case android.R.id.home:
                finish();
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
