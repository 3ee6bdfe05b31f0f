/*
 * Shows the societies of one sub-area in a searchable list and lets the user edit, delete or add
 * them, as far as permission flags allow. onCreate reads the area and sub-area extras and the
 * group list from the launching Intent and derives the add, edit and delete flags from that list.
 * onResume then fetches the societies every time the screen becomes visible and builds an
 * AllSocietyAdapter whose callbacks route selection, editing and deletion back here, while the
 * search box filters that adapter. Deletion runs through a confirmation dialog, a delete request
 * and a success dialog whose OK button reloads the list. The add menu item chains a buildings
 * request, plus a second list request for users outside group 17, before opening
 * AddSocietyActivity.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.AllSocietyAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dto.Areadto;
import com.example.root.raincansellerapp.dto.BuildingDTO;
import com.example.root.raincansellerapp.dto.Groupdto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

public class SocietySelectActivity extends AppCompatActivity {

    private Activity activity;
    ArrayList<Groupdto> grouplist;
    ArrayAdapter<CharSequence> categoryAdapter;
    ArrayAdapter<CharSequence> TypeAdapter;
    String[] type = {"ACTIVE", "INACTIVE"};
    String areaname;
    String areaids;
    /**
     * The add, edit and delete fields hold the string "0" or "1", are set in onCreate, and are
     * read by the adapter, the options menu and the edit screen.
     */
    String add;
    String edit;
    String identity;
    String delete;
    /**
     * Filled by each successful getAllBuildings1 response and kept when a later request fails;
     * getAllBDElist checks it to decide whether to attach its own result.
     */
    public static ArrayList<BuildingDTO> buildinglist;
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
    int status;

    private App app;
    String subareaid, subareaname;
    private AllSocietyAdapter buildingsAdapter;
    /**
     * Replaced on every successful society fetch; a null response leaves the previous value and
     * adapter untouched.
     */
    public static ArrayList<Areadto> list;
    private String[] categoryContent;
    private ListPopupWindow popupWindow;
    private ListPopupWindow popupWindow1;
    /**
     * Set only through the adapter's selectBuilding callback and checked by the save button.
     */
    private Areadto selectedbuilding = null;
    int updatesubareaid;
    public static String actualsociety;
    private UserDTO user;
    /**
     * Stays true unless the Intent carries IS_FROM_REG_FLOW, in which case the extra's value wins.
     */
    private boolean isFromRegistration = true;


    @Override
    public void onBackPressed() {
        // The default handling finishes the activity first, then the right-in/right-out animation
        // replaces the standard exit transition.
        super.onBackPressed();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_society_select);
        activity = this;
        ButterKnife.bind(this);
        app = (App) activity.getApplication();
        popupWindow = new ListPopupWindow(activity);
        popupWindow1 = new ListPopupWindow(activity);
        Intent i = getIntent();

        areaname = i.getStringExtra("Areaname");
        areaids = i.getStringExtra("areaid");
        subareaname = i.getStringExtra("subareaname");
        subareaid = i.getStringExtra("subareaid");
        // The launching Intent must supply grouplist; the permission loop below iterates over it
        // without a null check.
        grouplist = (ArrayList<Groupdto>) i.getSerializableExtra("grouplist");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The title joins both names with a dash, e.g. "North" and "Block A" give "North-Block A".
        toolbarTitle.setText(areaname + "-" + subareaname);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The custom back icon is set only when the registration extra is present; otherwise the
        // default up arrow stays.
        if (getIntent().hasExtra("IS_FROM_REG_FLOW")) {
            isFromRegistration = getIntent().getBooleanExtra("IS_FROM_REG_FLOW", false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_button);


        }
        user = app.getPreferences().getUser();
        // All three flags start at "0" and can only be raised to "1" by the loop below.
        add = "0";
        edit = "0";
        delete = "0";
        // The outer loop looks for an "add_area" entry with view == 1; for each match the inner
        // loop scans the whole list for "emp_app_society" entries with view == 1 and raises add,
        // edit or delete from their add, update and delete values. Because flags only move from
        // "0" to "1", one qualifying entry is enough and duplicates change nothing. Example:
        // {add_area, view 1} and {emp_app_society, view 1, add 1, update 0, delete 1} give add
        // "1", edit "0", delete "1"; without a qualifying add_area entry all three stay "0".
        for (int j = 0; j < grouplist.size(); j++) {
            if (grouplist.get(j).getPage_name().equalsIgnoreCase("add_area") && grouplist.get(j).getGroup_view() == 1) {
                for (int k = 0; k < grouplist.size(); k++) {
                    if (grouplist.get(k).getPage_name().equalsIgnoreCase("emp_app_society") && grouplist.get(k).getGroup_view() == 1 && grouplist.get(k).getGroup_add() == 1) {
                        add = "1";
                    }
                    if (grouplist.get(k).getPage_name().equalsIgnoreCase("emp_app_society") && grouplist.get(k).getGroup_view() == 1 && grouplist.get(k).getGroup_update() == 1) {
                        edit = "1";
                    }
                    if (grouplist.get(k).getPage_name().equalsIgnoreCase("emp_app_society") && grouplist.get(k).getGroup_view() == 1 && grouplist.get(k).getGroup_delete() == 1) {
                        delete = "1";
                    }
                }
            }
        }
        etSerarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before the first load finishes is ignored because the adapter is still
                // null.
                if (buildingsAdapter != null) {
                    if (s != null && s.length() >= 1) {
                        // Non-empty text goes to the adapter's filter; clearing the box restores
                        // the full list through resetAdapter instead of filtering on an empty
                        // string.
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
    public void onResume() {
        super.onResume();
        // Reloading here, not in onCreate, makes the list refresh after returning from the edit or
        // add screens. subareaid must be a numeric string, or parseInt throws.
        getAllSociety(Integer.parseInt(subareaid));
    }

    private void getAllSociety(int subAreaId) {
        // The progress dialog is created non-cancelable, so it blocks the screen until one of the
        // callbacks dismisses it.
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().getsociety(subAreaId, new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                app.showSnackBar(parentView, message);
            }

            @Override
            public boolean onSuccess(Object object) {
                progressDialog.dismiss();
                // A new adapter is built on every successful load and replaces the previous one in
                // the ListView.
                list = (ArrayList<Areadto>) object;
                if (list != null) {

                    // The adapter receives the permission flags and the area context along with
                    // the list; its listener hands selection, edit and delete events back to this
                    // activity.
                    buildingsAdapter = new AllSocietyAdapter(activity, list, areaname, areaids, subareaname, subareaid, add, edit, delete, grouplist,
                            new AllSocietyAdapter.Listener() {
                                @Override
                                public void selectBuilding(Areadto aDreadt) {
                                    selectedbuilding = aDreadt;
                                }

                                @Override
                                public void editBuilding(Areadto aDreadt) {
                                    // Edit and delete both check connectivity first; without it
                                    // only a snackbar is shown and nothing is started.
                                    if(CommonUtils.isInternetAvailable(activity)){
                                        Intent editIntent = new Intent(SocietySelectActivity.this, SocietyEditActivity.class);
                                        editIntent.putExtra("areadto", aDreadt);
                                        editIntent.putExtra("subareaname", subareaname);
                                        editIntent.putExtra("subareaid", subareaid);
                                        // The delete flag is passed on so the edit screen receives
                                        // the same permission value.
                                        editIntent.putExtra("delete", delete);
                                        startActivity(editIntent);
                                    }else {
                                        app.showSnackBar(parentView, R.string.no_internet_connection);
                                    }
                                }

                                @Override
                                public void deleteBuilding(Areadto aDreadt) {
                                    if(CommonUtils.isInternetAvailable(activity)){
                                        deleteSubscription(aDreadt);
                                    }else {
                                        app.showSnackBar(parentView, R.string.no_internet_connection);
                                    }
                                }
                            });
                    listView.setAdapter(buildingsAdapter);
                }
                return false;
            }
        });
    }

    private void deleteSubscription(final Areadto aDreadt) {
        // Deletion is a two-step dialog: the warning must be confirmed before any request is sent.
        new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText(getString(R.string.are_u_sure_u_want_to_delete_subscription))
                .setCancelText("No,cancel plz!")
                .setConfirmText("Yes,delete it!")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Cancelling reuses the same dialog as an error-type notice with only an
                        // OK button and both listeners cleared, so the notice cannot trigger the
                        // delete.
                        sDialog.setTitleText("Cancelled!")
                                .setContentText("Your Society is safe :)")
                                .setConfirmText("OK")
                                .showCancelButton(false)
                                .setCancelClickListener(null)
                                .setConfirmClickListener(null)
                                .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(final SweetAlertDialog dialog) {
                        // The warning is closed before the removal progress appears, so the two
                        // dialogs never overlap.
                        dialog.dismiss();
                        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_removing_society, false);
                        progressDialog.show();
                        // Deletion goes through APIHelper with the society id, while fetching uses
                        // ApiHelpers; failures are reported as a toast rather than a snackbar.
                        app.getAPIHelper().deletesociety(aDreadt.getSocietyid(), new APIHelper.OnRequestComplete() {
                            @Override
                            public void onFailure(String message) {
                                progressDialog.dismiss();
                                app.showToast(message);
                            }

                            @Override
                            public boolean onSuccess(Object object) {
                                progressDialog.dismiss();

                                final Dialog dialog = new Dialog(activity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_ok);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                // The success dialog is non-cancelable, so its OK button is the
                                // only way out and therefore the only place the list is reloaded
                                // after a delete.
                                dialog.setCancelable(false);
                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                dialog.show();
                                TextView title_textview = (TextView) dialog.findViewById(R.id.title_textview);
                                Button ok_button = (Button) dialog.findViewById(R.id.ok_button);
                                title_textview.setText("Society deleted Successfully");

                                ok_button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        getAllSociety(Integer.parseInt(subareaid));
                                    }
                                });

                                return false;
                            }
                        });
                    }
                })
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only when add is "1", so without that permission the add item never
        // appears.
        if (add.equalsIgnoreCase("1")) {
            getMenuInflater().inflate(R.menu.menu_center_change, menu);

            for (int i = 0; i < menu.size(); i++) {
                Drawable drawable = menu.getItem(i).getIcon();
                if (drawable != null) {
                    // mutate gives this icon its own drawable state, so the white tint does not
                    // carry over to other uses of the same resource.
                    drawable.mutate();
                    drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                }
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // hide keyboard
        View view = this.getCurrentFocus();
        // The keyboard is hidden only if some view still has focus at destroy time.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (add.equalsIgnoreCase("1")) {

            int itemId = item.getItemId();
            if (itemId == android.R.id.home) {
                // Home calls the superclass onBackPressed directly, bypassing this class's
                // override, so the custom right-in/right-out transition is not played on this
                // path.
                super.onBackPressed();
                return true;
            } else if (itemId == R.id.add_subscription_menu) {
                getAllBuildings1();

                return true;
            }
        } else {

            int id = item.getItemId();
            if (id == android.R.id.home) {
                super.onBackPressed();
                return true;
            }

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Both outcomes of the buildings request lead toward AddSocietyActivity: group 17 opens it
     * directly, every other group goes through getAllBDElist first. Only a successful response
     * with a null list opens nothing.
     */
    private void getAllBuildings1() {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);

        progressDialog.show();
        app.getApiHelpers().getAllBuildings1(user.getCenterid(), user.getVendor_id(), new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                // On failure buildinglist keeps whatever an earlier request left in it, which
                // getAllBDElist later inspects.
                if (user.getGroupid() == 17) {
                    Intent addSubscriptionIntent = new Intent(SocietySelectActivity.this, AddSocietyActivity.class);

                    addSubscriptionIntent.putExtra("Areaname",  areaname);
                    addSubscriptionIntent.putExtra("areaid", areaids);
                    addSubscriptionIntent.putExtra("subareaname",  subareaname);
                    addSubscriptionIntent.putExtra("subareaid",  subareaid);

                    startActivity(addSubscriptionIntent);
                } else {
                    getAllBDElist();
                }
            }

            @Override
            public boolean onSuccess(Object object) {
                progressDialog.dismiss();
                // The response is stored in the static field so getAllBDElist can test it
                // afterwards.
                buildinglist = (ArrayList<BuildingDTO>) object;
                if (buildinglist != null) {
                    if (user.getGroupid() == 17) {
                        Intent addSubscriptionIntent = new Intent(SocietySelectActivity.this, AddSocietyActivity.class);

                        addSubscriptionIntent.putExtra("Areaname",  areaname);
                        addSubscriptionIntent.putExtra("areaid", areaids);
                        addSubscriptionIntent.putExtra("subareaname",  subareaname);
                        addSubscriptionIntent.putExtra("subareaid",  subareaid);

                        startActivity(addSubscriptionIntent);
                    } else {
                        getAllBDElist();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Every outcome of this request opens AddSocietyActivity with the same four area extras; only
     * the success path can add the fetched list.
     */
    private void getAllBDElist() {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);

        progressDialog.show();
        app.getApiHelpers().getAllBdelist(user.getDc_id(), new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                Intent addSubscriptionIntent = new Intent(SocietySelectActivity.this, AddSocietyActivity.class);

                addSubscriptionIntent.putExtra("Areaname",  areaname);
                addSubscriptionIntent.putExtra("areaid", areaids);
                addSubscriptionIntent.putExtra("subareaname",  subareaname);
                addSubscriptionIntent.putExtra("subareaid",  subareaid);

                startActivity(addSubscriptionIntent);

            }

            @Override
            public boolean onSuccess(Object object) {
                progressDialog.dismiss();
                ArrayList bdelist = (ArrayList) object;
                // The test is on buildinglist from the earlier buildings request, not on this
                // response. Example: if the buildings request failed on first use, buildinglist is
                // null and a successful response here still opens the add screen without bdelist.
                if ((buildinglist) != null) {
                    Intent addSubscriptionIntent = new Intent(SocietySelectActivity.this, AddSocietyActivity.class);

                    addSubscriptionIntent.putExtra("Areaname",  areaname);
                    addSubscriptionIntent.putExtra("areaid", areaids);
                    addSubscriptionIntent.putExtra("subareaname",  subareaname);
                    addSubscriptionIntent.putExtra("subareaid",  subareaid);
                    // The raw list is passed as-is, with no element type checked here.
                    addSubscriptionIntent.putExtra("bdelist", bdelist);

                    startActivity(addSubscriptionIntent);
                } else {
                    Intent addSubscriptionIntent = new Intent(SocietySelectActivity.this, AddSocietyActivity.class);
                    addSubscriptionIntent.putExtra("Areaname",  areaname);
                    addSubscriptionIntent.putExtra("areaid", areaids);
                    addSubscriptionIntent.putExtra("subareaname",  subareaname);
                    addSubscriptionIntent.putExtra("subareaid",  subareaid);
                    startActivity(addSubscriptionIntent);
                }

                return false;
            }
        });
    }


    @OnClick(R.id.layer_save_address_button)
    public void onSaveAddressClick() {
        // With connectivity, the only action here is a "Select Area" snackbar when no society has
        // been picked; a selection produces no further step in this method.
        if (CommonUtils.isInternetAvailable(activity)) {
            if (selectedbuilding == null) {
                app.showSnackBar(parentView, "Select Area");
            }
        } else {
            app.showSnackBar(parentView, R.string.no_internet_connection);
        }
    }




    /**
     * Finishing after starting the dashboard removes this screen from the back stack, and the
     * left-in/left-out animation marks forward navigation.
     */
    private void startDashboard() {
        Intent dashBrdIntent = new Intent(activity, DashboardActivity.class);
        startActivity(dashBrdIntent);
        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }

    /**
     * Both stored address values are cleared before finishing, so the flow this returns to starts
     * without them.
     */
    private void backToFlow() {
        app.getPreferences().setAddressContentDTO(null);
        app.getPreferences().setOtherAddressContent(null);
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
}
