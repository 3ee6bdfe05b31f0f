/*
 * Shows the drop points of one area in a searchable list, reloaded from the server each time the
 * screen resumes, and lets the user add, edit or delete them according to permission flags.
 * onCreate reads the area name, the area id, the permission group list and the area list from the
 * launching Intent. From the group list it sets add, edit and delete to "1" or "0"; add gates the
 * menu and all three are handed to the list adapter. The adapter's callbacks send an edit to a
 * dialog for the parent area, name and status, and send a delete to a confirmation dialog. Both
 * end in an API call whose success dialog reloads the list through getAllSubareabyarea. Fields
 * such as status, updateareaid and spinnerarea carry the edit dialog's choices into UpdateArea.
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
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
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
import com.example.root.raincansellerapp.adapter.AllSubareaAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dto.Areadto;
import com.example.root.raincansellerapp.dto.Groupdto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

public class SelectSubareaActivity extends AppCompatActivity {
    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;
    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.parent_view)
    View parentView;
    @BindView(R.id.address_listview)
    ListView listView;

    public static String actualsociety;
    /**
     * Static, so it is shared by every instance and overwritten by each successful load in
     * getAllSubareabyarea.
     */
    public static ArrayList<Areadto> list;

    AllSubareaAdapter buildingsAdapter;

    private Activity activity;
    /**
     * Order matters: the status picker maps position 0 to status 1 and any other position to
     * status 0.
     */
    String[] type = {"ACTIVE", "INACTIVE"};
    /**
     * popupWindow is rebuilt on every area-picker click, while popupWindow1 is created once here
     * and reused for every status pick.
     */
    private ListPopupWindow popupWindow, popupWindow1;
    ArrayAdapter<CharSequence> categoryAdapter;
    ArrayAdapter<CharSequence> TypeAdapter;
    @BindView(R.id.search_edittext)
    EditText etSerarch;
    ArrayList<Groupdto> grouplist;
    /**
     * add, edit and delete hold "1" or "0" as strings and are compared with equalsIgnoreCase
     * rather than as numbers.
     */
    String areaname, areaids, add, edit, delete;
    String identity;
    /**
     * Source of the parent-area choices in the edit dialog; its indices must line up with the
     * picker positions.
     */
    public ArrayList<Areadto> listarea;

    private String[] categoryContent;


    /**
     * Applies the right-in/right-out transition after the finish started by super; the toolbar's
     * home button calls super.onBackPressed directly and so skips this transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * Set by the adapter's selectBuilding callback and checked by onSaveAddressClick; null until a
     * row is selected.
     */
    private Areadto selectedbuilding = null;

    /**
     * Stays true unless the launching Intent carries IS_FROM_REG_FLOW.
     */
    private boolean isFromRegistration = true;
    private UserDTO user;
    private App app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_subarea);
        activity = this;
        // Must run after setContentView, because the bindings look the views up in the inflated
        // layout.
        ButterKnife.bind(this);

        app = (App) activity.getApplication();
        popupWindow = new ListPopupWindow(activity);
        popupWindow1 = new ListPopupWindow(activity);
        listarea = new ArrayList<>();
        // The Intent must supply grouplist, since the permission loop below dereferences it, and
        // areaid must be numeric, since onResume parses it.
        Intent in = getIntent();
        areaname = in.getStringExtra("Areaname");
        areaids = in.getStringExtra("areaid");
        grouplist = (ArrayList<Groupdto>) in.getSerializableExtra("grouplist");
        // Replaces the empty list made above; the result is null when the Arealist extra is
        // absent.
        listarea = (ArrayList<Areadto>) in.getSerializableExtra("Arealist");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText(areaname);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Only when the extra is present is the registration flag read and the custom back icon
        // set.
        if (getIntent().hasExtra("IS_FROM_REG_FLOW")) {
            isFromRegistration = getIntent().getBooleanExtra("IS_FROM_REG_FLOW", false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_button);
        }

        user = app.getPreferences().getUser();

        // Defaults to no rights, so without matching group entries the add menu is hidden and the
        // adapter receives "0" for all three.
        add = "0";
        edit = "0";
        delete = "0";
        // Drop point rights apply only when the area page itself is viewable
        for (int i = 0; i < grouplist.size(); i++) {
            // Example: an add_area entry with view 1, plus a drop point entry with view 1, add 1,
            // update 0 and delete 1, gives add "1", edit "0" and delete "1". Flags only ever move
            // from "0" to "1", so duplicate entries cannot clear them.
            if (grouplist.get(i).getPage_name().equalsIgnoreCase("add_area") && grouplist.get(i).getGroup_view() == 1) {
                for (int j = 0; j < grouplist.size(); j++) {
                    // The page name must equal this string, leading space included, apart from
                    // case.
                    if (grouplist.get(j).getPage_name().equalsIgnoreCase(" emp_app_droppoint") && grouplist.get(j).getGroup_view() == 1 && grouplist.get(j).getGroup_add() == 1) {
                        add = "1";
                    }
                    if (grouplist.get(j).getPage_name().equalsIgnoreCase(" emp_app_droppoint") && grouplist.get(j).getGroup_view() == 1 && grouplist.get(j).getGroup_update() == 1) {
                        edit = "1";
                    }
                    if (grouplist.get(j).getPage_name().equalsIgnoreCase(" emp_app_droppoint") && grouplist.get(j).getGroup_view() == 1 && grouplist.get(j).getGroup_delete() == 1) {
                        delete = "1";
                    }

                }
            }

        }
        // Does nothing until the first successful load has built buildingsAdapter. Non-empty text
        // filters the adapter, and cleared text resets it.
        etSerarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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

    /**
     * The menu is inflated only when add is "1". Each icon is mutated before tinting so that the
     * white filter does not change the shared drawable used elsewhere.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (add.equalsIgnoreCase("1")) {
            getMenuInflater().inflate(R.menu.menu_center_change, menu);
            for (int i = 0; i < menu.size(); i++) {
                Drawable drawable = menu.getItem(i).getIcon();
                if (drawable != null) {
                    drawable.mutate();
                    drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                }
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Hides the soft keyboard if a view still holds focus as the activity goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        View v = this.getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * With add rights, the add item opens AddSubareaActivity with this area's name and id. Without
     * them, only home is handled, and any other item falls through to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (add.equalsIgnoreCase("1")) {


            switch (item.getItemId()) {
                case android.R.id.home:
                    super.onBackPressed();
                    return true;

                case R.id.add_subscription_menu:
                    Intent i = new Intent(this, AddSubareaActivity.class);
                    i.putExtra("Areaname", areaname);
                    i.putExtra("areaid", areaids);
                    startActivity(i);
                    return true;
            }
        } else {
            if (item.getItemId() == android.R.id.home) {
                super.onBackPressed();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so a drop point added in AddSubareaActivity appears on return.
        // parseInt throws NumberFormatException if areaids is null or not numeric.
        getAllSubareabyarea(Integer.parseInt(areaids));
    }

    /**
     * Shows the list and a progress dialog, then fetches the drop points for areaid. On success it
     * builds a new adapter, with the permission flags and callbacks, over the response. A null
     * response leaves the previous adapter in place. On failure it hides the list and shows the
     * error message.
     */
    private void getAllSubareabyarea(int areaid) {

        listView.setVisibility(View.VISIBLE);
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().getsubArea(areaid,
                new ApiHelpers.OnRequestComplete() {

                    @Override
                    public boolean onSuccess(Object response) {
                        progressDialog.dismiss();
                        // The response is cast unchecked to ArrayList<Areadto> and also kept in
                        // the static list.
                        list = (ArrayList<Areadto>) response;
                        if (list != null) {
                            buildingsAdapter = new AllSubareaAdapter(activity, list, areaname, areaids, add, edit, delete, grouplist, new AllSubareaAdapter.Listener() {
                                @Override
                                public void selectBuilding(Areadto building) {
                                    selectedbuilding = building;
                                }

                                @Override
                                public void editBuilding(Areadto building) {
                                    // Edit and delete both check connectivity before opening their
                                    // dialogs; offline, only a snackbar is shown.
                                    if (CommonUtils.isInternetAvailable(activity)) {
                                        showUpdateArea(building);
                                    } else {
                                        app.showSnackBar(parentView, R.string.no_internet_connection);
                                    }
                                }

                                @Override
                                public void deleteBuilding(Areadto building) {
                                    if (CommonUtils.isInternetAvailable(activity)) {
                                        deleteSubscription(building);
                                    } else {
                                        app.showSnackBar(parentView, R.string.no_internet_connection);
                                    }
                                }
                            });
                            listView.setAdapter(buildingsAdapter);
                        }
                        return false;
                    }

                    @Override
                    public void onFailure(String errormessage) {
                        progressDialog.dismiss();
                        listView.setVisibility(View.GONE);
                        app.showSnackBar(parentView, errormessage);
                    }
                });
    }

    /**
     * Connectivity is checked first, so offline the no-internet message shows even with a row
     * selected. Online, a selected row returns with no further action, and no selection prompts
     * "Select Area".
     */
    @OnClick(R.id.layer_save_address_button)
    public void onSaveAddressClick() {
        if (CommonUtils.isInternetAvailable(activity)) {
            if (selectedbuilding != null) {
                return;
            }
            app.showSnackBar(parentView, "Select Area");
        } else {
            app.showSnackBar(parentView, R.string.no_internet_connection);
        }
    }

    /**
     * Asks for confirmation before deleting. Cancel turns the same dialog into an error-style
     * notice with only OK and cleared listeners, so OK just closes it. Confirm closes the dialog,
     * shows progress and deletes by the drop point's subarea id.
     */
    private void deleteSubscription(final Areadto subcription) {

        new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("Do You want to delete Drop point")
                .setCancelText("No")
                .setConfirmText("Yes")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.setTitleText("Cancelled!")
                                .setContentText("Your Drop point is safe :)")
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
                        sDialog.dismiss();
                        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_removing_subarea, false);
                        progressDialog.show();

                        app.getAPIHelper().deletesubarea(subcription.getSubarea_id(), new APIHelper.OnRequestComplete() {
                            @Override
                            public boolean onSuccess(Object response) {

                                progressDialog.dismiss();
                                // The success dialog cannot be cancelled, so the list is reloaded
                                // only through its OK button.
                                final Dialog dialog = new Dialog(activity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_ok);
                                dialog.getWindow()
                                        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(false);
                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                dialog.show();
                                TextView title = (TextView) dialog
                                        .findViewById(R.id.title_textview);
                                Button button = (Button) dialog
                                        .findViewById(R.id.ok_button);
                                title.setText("Drop Point deleted Successfully");

                                button.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        getAllSubareabyarea(Integer.parseInt(areaids));

                                    }
                                });


                                return false;
                            }

                            @Override
                            public void onFailure(String errormessage) {
                                // A failed delete is reported with a toast and leaves the list as
                                // it was.
                                progressDialog.dismiss();
                                app.showToast(errormessage);
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * Clears both stored address entries in preferences before finishing with the right-side
     * transition.
     */
    private void backToFlow() {
        app.getPreferences().setAddressContentDTO(null);
        app.getPreferences().setOtherAddressContent(null);
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }


    /**
     * Opens an edit dialog prefilled from content. A status of "1", after trimming, shows ACTIVE
     * and sets status to 1; any other non-null value shows INACTIVE and sets 0. A null status
     * leaves both the label and the status field unchanged.
     */
    private void showUpdateArea(final Areadto content) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.edit_subarea);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        dialog.show();
        final Button done = (Button) dialog.findViewById(R.id.confirm_area);
        Button cancel = (Button) dialog.findViewById(R.id.area_cancel);
        final TextView title = (TextView) dialog.findViewById(R.id.title_bank);
        final EditText Areaname = (EditText) dialog.findViewById(R.id.Area_name);
        final TextView tvspinner = (TextView) dialog.findViewById(R.id.enter_status);
        // Held in a field because the area picker's item listener writes the chosen name into it.
        spinnerarea = (TextView) dialog.findViewById(R.id.enter_area);
        Areaname.setHint("Please Enter Drop Point Name");
        title.setText("Drop Point Details");
        spinnerarea.setText(areaname);

        if (content.getStatus() != null) {
            if (content.getStatus().trim().equalsIgnoreCase("1")) {
                tvspinner.setText("ACTIVE");
                status = 1;
            } else {
                tvspinner.setText("INACTIVE");
                status = 0;
            }
        }

        Areaname.setText(content.getSubarea_name());
        // Starts from the current area, so saving without using the picker keeps the drop point in
        // this area.
        updateareaid = Integer.parseInt(areaids);

        spinnerarea.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (listarea != null) {
                    // Rebuilt on every click from listarea. A null area name leaves an empty slot,
                    // so positions still line up with listarea indices.
                    categoryContent = new String[listarea.size()];
                    for (int i = 0; i < listarea.size(); i++) {
                        if (listarea.get(i).getArea_name() != null) {
                            categoryContent[i] = listarea.get(i).getArea_name();
                            Log.d("areaname", "" + listarea.get(i).getArea_name());
                        } else {
                            categoryContent[i] = "";
                        }


                    }
                }
                // A fresh popup and adapter are made on each click, so the choices reflect
                // listarea at that moment.
                popupWindow = new ListPopupWindow(activity);
                categoryAdapter = new ArrayAdapter<CharSequence>(activity, R.layout.item_popup_list, categoryContent);
                popupWindow.setAnchorView(spinnerarea);
                popupWindow.setAdapter(categoryAdapter);
                popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        spinnerarea.setText("" + String.valueOf(categoryAdapter.getItem(position)));
                        // The picker position indexes listarea directly; picking position 2 sets
                        // updateareaid to listarea.get(2).getArea_id().
                        updateareaid = listarea.get(position).getArea_id();
                        popupWindow.dismiss();
                    }
                });
                popupWindow.show();
            }

        });

        tvspinner.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Position 0 selects ACTIVE and status 1; position 1 selects INACTIVE and status
                // 0.
                TypeAdapter = new ArrayAdapter<CharSequence>(activity, R.layout.item_popup_list, type);
                popupWindow1.setAnchorView(tvspinner);
                popupWindow1.setAdapter(TypeAdapter);
                popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tvspinner.setText("" + type[position]);
                        if (tvspinner.getText().toString()
                                .equalsIgnoreCase("ACTIVE")) {
                            status = 1;

                        } else {
                            status = 0;

                        }
                        // Any exception from dismissing the popup is printed and ignored, so the
                        // chosen status is kept.
                        try {
                            popupWindow1.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                popupWindow1.show();
            }

        });


        cancel.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Checks status first and name second. The label must be non-empty and not the "Select
        // Status" text, and the name must be non-empty; a name of spaces passes. Only then does
        // the dialog close and UpdateArea run.
        done.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!tvspinner.getText().toString().isEmpty() && !tvspinner.getText().toString().equalsIgnoreCase("Select Status")) {
                    tvspinner.setError(null);
                    if (!Areaname.getText().toString().isEmpty()) {
                        tvspinner.setError(null);
                        Areaname.setError(null);
                        dialog.dismiss();
                        UpdateArea(tvspinner.getText().toString(), updateareaid, Areaname.getText().toString(), content.getSubarea_id(), status);
                    } else {
                        Areaname.setError("Please Enter SubArea Name");
                    }
                } else {
                    tvspinner.setError("Please Select Status");
                }

            }
        });
    }

    /**
     * status holds 1 for ACTIVE or 0 for INACTIVE, as chosen in the edit dialog.
     */
    int status, statusid;
    /**
     * Parent area id sent by UpdateArea; set from areaids when the dialog opens and changed by the
     * area picker.
     */
    int updateareaid;
    TextView spinnerarea;

    /**
     * Sends the status label, parent area id, name, drop point id, a literal 0, the signed-in
     * user's id and the numeric status. The user loaded in onCreate must be non-null. The
     * parameter status shadows the field of the same name; dtatusid carries the numeric value.
     */
    private void UpdateArea(final String status, int areaid, final String subzone, final int subzoneid, final int dtatusid) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity,
                R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().UpdatesubareaChange(status, areaid, subzone, subzoneid, 0, this.user.getId(), dtatusid,
                new APIHelper.OnRequestComplete() {

                    @Override
                    public boolean onSuccess(Object response) {
                        progressDialog.dismiss();
                        final Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_ok);
                        dialog.getWindow()
                                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                        dialog.show();
                        TextView title = (TextView) dialog
                                .findViewById(R.id.title_textview);
                        Button button = (Button) dialog
                                .findViewById(R.id.ok_button);
                        title.setText("Drop point Updated successfully.");
                        button.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();

                                // The success dialog cannot be cancelled, so the reload happens
                                // only when OK is pressed.
                                getAllSubareabyarea(Integer.parseInt(areaids));
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onFailure(String errormessage) {
                        progressDialog.dismiss();
                        // On failure the edit dialog is already closed, so the user has to reopen
                        // it to retry.
                        app.showSnackBar(parentView, errormessage);
                    }
                });
    }
    /**
     * Opens the dashboard with the left transition and removes this screen from the back stack.
     */
    private void startDashboard() {
        startActivity(new Intent(activity, DashboardActivity.class));
        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }

}
