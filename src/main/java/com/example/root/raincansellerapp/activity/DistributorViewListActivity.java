/*
 * Shows the signed-in user's distributors ("CEE") in a RecyclerView with live text search, and
 * routes add, edit and delete actions from it. Each onResume reloads the list through
 * getDistributors, keyed by the user id from preferences, and builds a fresh
 * DistributorListAdapter. That adapter's callbacks either open DistributorAddActivity to edit an
 * entry or start the delete confirmation. A successful delete reloads the list, and coming back
 * from DistributorAddActivity reloads it through onResume. The "choose" and "vendorid" extras read
 * in onCreate decide which "selection" and "option" extras are passed on to
 * DistributorAddActivity.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.DistributorListAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dto.DistriDto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.dto.VendorDto;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

public class DistributorViewListActivity extends AppCompatActivity {

    /**
     * Set in onCreate and used for preferences, both API helpers, toasts and snackbars.
     */
    private App app;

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
    /**
     * Read from preferences in onCreate; its id is the key getAlluser sends, so it has to be set
     * before the first onResume.
     */
    private UserDTO user;
    /**
     * Null until the first successful load, and the search watcher skips filtering while it is
     * null; every reload replaces it.
     */
    private DistributorListAdapter buildingsAdapter;
    private VendorDto selectedbuilding = null;
    private Activity activity;

    /**
     * Starts as true and changes only when the launching intent carries "IS_FROM_REG_FLOW".
     */
    private boolean isFromRegistration = true;
    /**
     * Choices shown by CreateAlertDialogWithRadioButtonGroup: index 0 leads to the center option
     * and index 1 to the vendor option.
     */
    CharSequence[] values = {"By Center", "By Vendor"};
    /**
     * Both come from the launching intent. When choose equals "vendor" (any case), add and edit
     * use the vendor selection; vendorid is forwarded only by the "By Vendor" choice.
     */
    String vendorid, choose;
    /**
     * Kept as a field because the radio listener is created before the dialog exists and must
     * reach it later to dismiss it on a click.
     */
    AlertDialog alertDialog1;

    /**
     * Clears both stored address entries in preferences before closing, then plays the right-slide
     * exit animation.
     */
    private void backToFlow() {
        app.getPreferences().setAddressContentDTO(null);
        app.getPreferences().setOtherAddressContent(null);
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * Asks for confirmation first; only Yes calls deletedistributors with the distributor's id,
     * while No turns the same dialog into an error-type notice instead of closing it.
     */
    private void deleteDistributor(final DistriDto areadto) {

        new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText(getString(R.string.are_u_sure_u_want_to_delete_distributor))
                .setCancelText("No")
                .setConfirmText("Yes")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Reuses the open dialog rather than closing it, switching it to an
                        // error-type message with a single OK button and no listeners attached.
                        sDialog.setTitleText("Cancelled!")
                                .setContentText("Your CEE is safe :)")
                                .setConfirmText("OK")
                                .showCancelButton(false)
                                .setCancelClickListener(null)
                                .setConfirmClickListener(null)
                                .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {

                        // The confirmation closes before the request starts, so only the progress
                        // dialog is on screen while it runs.
                        sDialog.dismiss();


                        // Shown for the whole request; both callbacks dismiss it before doing
                        // anything else.
                        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
                        progressDialog.show();
                        app.getAPIHelper().deletedistributors(areadto.getId(), new APIHelper.OnRequestComplete() {
                            @Override

                            public void onFailure(String errorMsg) {

                                progressDialog.dismiss();
                                app.showToast(errorMsg);
                            }

                            @Override
                            public boolean onSuccess(Object response) {
                                progressDialog.dismiss();
                                // Reloads from the server so the deleted entry disappears; this
                                // shows a second progress dialog of its own.
                                getAlluser();

                                // Success notice with no title bar and a transparent window
                                // background, so only the dialog_ok layout shows;
                                // setCancelable(false) keeps back presses from closing it, leaving
                                // its OK button as the way out.
                                final Dialog dialog = new Dialog(activity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_ok);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(false);
                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                dialog.show();

                                TextView title_textview = (TextView) dialog.findViewById(R.id.title_textview);
                                Button button = (Button) dialog.findViewById(R.id.ok_button);

                                title_textview.setText("CEE deleted Successfully");

                                button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });


                                return false;
                            }
                        });
                    }
                })
                .show();

    }


    /**
     * Fetches the user's distributors and swaps in a new adapter. A null response leaves the
     * current list and adapter as they were; a failure shows its message in a snackbar on
     * parentView.
     */
    private void getAlluser() {

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().getDistributors(user.getId(), new ApiHelpers.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object response) {
                progressDialog.dismiss();
                // The response object is cast to the distributor list type without a check.
                ArrayList<DistriDto> areadtos = (ArrayList<DistriDto>) response;

                if (areadtos != null) {
                    // Clearing the box fires onTextChanged with empty text while buildingsAdapter
                    // still points to the previous adapter, so that old adapter is reset just
                    // before it is replaced.
                    etSerarch.setText("");
                    // Each row's add button opens an edit of that distributor, and its view button
                    // starts the delete flow.
                    buildingsAdapter = new DistributorListAdapter(activity, areadtos,"distributor", new DistributorListAdapter.Listener() {
                        @Override
                        public void onAddButton(DistriDto distriDto) {
                            // Both branches build the same edit intent; only "selection" differs,
                            // and the center branch also adds "option" = "center".
                            if (choose != null && choose.equalsIgnoreCase("vendor")) {
                                Intent intent = new Intent(DistributorViewListActivity.this, DistributorAddActivity.class);
                                intent.putExtra("distributordto", distriDto);
                                intent.putExtra("operation", "edit");
                                intent.putExtra("selection", "vendor");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(DistributorViewListActivity.this, DistributorAddActivity.class);
                                intent.putExtra("distributordto", distriDto);
                                intent.putExtra("operation", "edit");
                                intent.putExtra("selection", "vendorlist");
                                intent.putExtra("option", "center");
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onViewButton(DistriDto distriDto) {

                            deleteDistributor(distriDto);
                        }
                    });


                    listView.setAdapter(buildingsAdapter);
                    buildingsAdapter.notifyDataSetChanged();
                }

                return false;
            }

            @Override
            public void onFailure(String errorMsg) {
                progressDialog.dismiss();
                app.showSnackBar(parentView, errorMsg);
            }
        });
    }

    /**
     * Opens the dashboard with a left-slide animation and finishes this screen so it does not stay
     * on the back stack.
     */
    private void startDashboard() {
        startActivity(new Intent(activity, DashboardActivity.class));
        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }

    /**
     * Builds a single-choice dialog with no item preselected (-1). Tapping an item dismisses it
     * and opens DistributorAddActivity with selection "vendorlist" and either the center or the
     * vendor option.
     */
    public void CreateAlertDialogWithRadioButtonGroup(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Select Your Choice");

        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {

                Intent intent;
                switch (item)
                {
                    case 0:
                        alertDialog1.dismiss();
                        intent = new Intent(DistributorViewListActivity.this, DistributorAddActivity.class);
                        intent.putExtra("selection","vendorlist");
                        intent.putExtra("option","center");
                        break;

                    case 1:
                        alertDialog1.dismiss();
                        intent = new Intent(DistributorViewListActivity.this, DistributorAddActivity.class);
                        intent.putExtra("selection","vendorlist");
                        intent.putExtra("vendorid",vendorid);
                        intent.putExtra("option", "vendor");
                        break;


                    // Any other index starts nothing.
                    default:
                        return;

                }
                startActivity(intent);
            }
        });

        alertDialog1 = builder.create();

        alertDialog1.show();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super so this exit animation replaces the default transition for the
        // finish.
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor__view__list);
        // Must be set before anything else uses it, including getAlluser when onResume follows.
        activity = this;
        // Fills the @BindView fields and attaches the save-address click handler; until this call
        // those fields are null.
        ButterKnife.bind(DistributorViewListActivity.this);
        app = (App) activity.getApplication();
        Intent intent = getIntent();
        vendorid = intent.getStringExtra("vendorid");
        choose = intent.getStringExtra("choose");

        user = app.getPreferences().getUser();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("All CEE");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Only an intent with this extra changes isFromRegistration and swaps in the custom back
        // icon; without it, the default up arrow set above stays.
        if (getIntent().hasExtra("IS_FROM_REG_FLOW")) {
            isFromRegistration = getIntent().getBooleanExtra("IS_FROM_REG_FLOW", false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_button);
        }

        etSerarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (buildingsAdapter != null) {
                    // Non-empty text filters the current adapter, and an emptied box restores the
                    // full list through resetAdapter. For example, typing "a" filters the list,
                    // and deleting it resets the list.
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


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        listView.setLayoutManager(linearLayoutManager);
        listView.setItemAnimator(new DefaultItemAnimator());
        // buildingsAdapter is still null here; the working adapter is attached in getAlluser once
        // data arrives.
        listView.setAdapter(buildingsAdapter);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add_subscription, menu);
        // Tints every menu icon white. mutate() gives each icon its own state so the filter does
        // not change other uses of the same drawable resource.
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                drawable.mutate();
                drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hide the keyboard if a view has focus
        View view = this.getCurrentFocus();
        // Hides the soft keyboard from whichever view still has focus as the screen goes away.
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Opens DistributorAddActivity for a new entry: vendor selection when choose is
            // "vendor", otherwise selection "vendorlist" with the center option.
            case R.id.add_subscription_menu:

                Intent intent;

                if (choose != null && choose.equalsIgnoreCase("vendor")) {
                    intent = new Intent(DistributorViewListActivity.this, DistributorAddActivity.class);
                    intent.putExtra("selection","vendor");
                    startActivity(intent);
                } else {
                    intent = new Intent(DistributorViewListActivity.this, DistributorAddActivity.class);
                    intent.putExtra("selection","vendorlist");
                    intent.putExtra("option","center");
                    startActivity(intent);
                }


                return true;

            // The toolbar up arrow closes the screen with the same right-slide animation as the
            // back button.
            case android.R.id.home:
                finish();
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list each time the screen returns to
        // the front, such as after adding or editing in DistributorAddActivity.
        getAlluser();
    }

    @OnClick(R.id.layer_save_address_button)
    public void onSaveAddressClick() {
        // Shows the no-internet snackbar when the device is offline.
        boolean isInternetAvailable = CommonUtils.isInternetAvailable(activity);

        if (!isInternetAvailable) {
            app.showSnackBar(parentView, R.string.no_internet_connection);
        }
    }
}
