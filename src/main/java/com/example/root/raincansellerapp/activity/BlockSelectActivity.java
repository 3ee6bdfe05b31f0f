/*
 * Shows one society's blocks as a searchable list and lets an employee add, edit or delete a block
 * when their group permissions allow it. onCreate reads the area, subarea and society ids and
 * names and the permission list from the launching intent, and turns the permissions into add,
 * edit and delete flags. It also wires the search box to the list adapter's filter. onResume, and
 * each successful update or delete, reloads the blocks through getAllBlocks, which builds a new
 * adapter and passes it the edit and delete flags. The edit dialog built by showUpdateArea stores
 * its views in fields, and validate and onValidationFailed read those fields.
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.AllBlockAdapter;
import com.example.root.raincansellerapp.adapter.CategoryDropdownAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dto.Areadto;
import com.example.root.raincansellerapp.dto.BlockAddDto;
import com.example.root.raincansellerapp.dto.BlockAddResponseDto;
import com.example.root.raincansellerapp.dto.FloorCategoryDto;
import com.example.root.raincansellerapp.dto.Groupdto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.others.FloorDropDownMenu;
import com.example.root.raincansellerapp.others.FloorDropDownMenuMin;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

public class BlockSelectActivity extends AppCompatActivity {

    /**
     * The ids and names below come as string extras from the launching intent. societyid is parsed
     * into a number on every reload, so it must hold only digits.
     */
    String areaid;
    String subareaid;

    /**
     * Adapter for the ACTIVE/INACTIVE popup in the edit dialog. A new one is built on each tap of
     * the status field.
     */
    ArrayAdapter<CharSequence> TypeAdapter;
    private Activity activity;
    @BindView(R.id.search_edittext)
    EditText etSerarch;

    String areaname;
    String subareaname;
    /**
     * Permission flags, each "0" or "1". onCreate sets them from grouplist, and the options menu
     * and the list adapter read them.
     */
    String edit, delete, add;
    /**
     * popupWindow serves the status chooser and popupWindow1 the society chooser of the edit
     * dialog. Both are created once in onCreate and reused by every dialog.
     */
    private ListPopupWindow popupWindow, popupWindow1;
    /**
     * Society names copied from SocietySelectActivity.list in the same order, so a popup position
     * indexes straight into that list.
     */
    private String[] categoryContent;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private UserDTO user;
    private AllBlockAdapter buildingsAdapter;
    @BindView(R.id.address_listview)
    ListView listView;
    /**
     * The block the list adapter last reported through selectBuilding.
     */
    private Areadto selectedbuilding = null;
    @BindView(R.id.parent_view)
    View parentView;
    private App app;
    /**
     * Permission entries from the intent. onCreate iterates them without a null check, so the
     * "grouplist" extra must be present.
     */
    ArrayList<Groupdto> grouplist;
    /**
     * etareaname, tvspinner, spinnerarea, btnUpdatePermanently and the floor views are set by
     * showUpdateArea and read by validate. They point at the most recently opened edit dialog.
     */
    EditText etareaname;
    ArrayAdapter<CharSequence> categoryAdapter;
    TextView tvspinner;
    /**
     * Status choices. The popup position indexes this array, and the chosen text is what the
     * update sends as the block status.
     */
    String[] type = {"ACTIVE", "INACTIVE"};
    Button btnUpdatePermanently;
    String identity;
    TextView spinnerarea;
    public static String actualsociety;
    String societyid, societyname;
    /**
     * Society id sent with an update. It starts as this screen's society and changes only when a
     * society is picked from popupWindow1.
     */
    int updatesocietyid;
    /**
     * Set to 1 for ACTIVE and 0 otherwise when a status is picked. UpdateArea receives the status
     * text from tvspinner, not this field.
     */
    int status;
    /**
     * Floor fields of the edit dialog. The floor dropdowns or the block's stored values fill them,
     * and saving parses them as integers.
     */
    TextView txtMinFloor, txtMaxFloor;
    TextView txtMinFloorError, txtMaxFloorError;


    /**
     * ButterKnife routes clicks on add_address here. The body is empty, so these taps change
     * nothing.
     */
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    @OnClick(R.id.add_address)
    public void onSaveAddressClick() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide-out animation is applied after the default back handling has finished the
        // activity.
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * Replaced by the IS_FROM_REG_FLOW extra when that extra is present. Otherwise it stays true.
     */
    private boolean isFromRegistration = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_select);
        activity = this;
        // Binding has to come after setContentView so the annotated views exist in the inflated
        // layout.
        ButterKnife.bind(this);
        // The App instance supplies the preferences, both API helpers, and the snackbar and toast
        // helpers used across this screen.
        app = (App) activity.getApplication();
        popupWindow = new ListPopupWindow(activity);
        popupWindow1 = new ListPopupWindow(activity);
        Intent i = getIntent();
        areaname = i.getStringExtra("Areaname");
        areaid = i.getStringExtra("areaid");
        subareaname = i.getStringExtra("subareaname");
        subareaid = i.getStringExtra("subareaid");
        societyid = i.getStringExtra("societyid");
        societyname = i.getStringExtra("societyname");
        // Unchecked cast: the extra must be an ArrayList of Groupdto or a ClassCastException is
        // thrown here.
        grouplist = (ArrayList<Groupdto>) i.getSerializableExtra("grouplist");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // A missing name extra shows as "null" on either side of the dash.
        toolbarTitle.setText(subareaname + "-" + societyname);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // When the flag is present, the default up arrow is replaced with the app's own back icon.
        if (getIntent().hasExtra("IS_FROM_REG_FLOW")) {
            isFromRegistration = getIntent().getBooleanExtra("IS_FROM_REG_FLOW", false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_button);
        }
        user = app.getPreferences().getUser();
        // Every flag starts denied and can become "1" only in the loops below.
        add = "0";
        edit = "0";
        delete = "0";
        // Block permissions count only when some add_area entry is viewable. The inner scan then
        // copies the add, update and delete bits of any viewable emp_app_block entry. Example:
        // add_area(view=1) and emp_app_block(view=1, add=1, update=0, delete=1) give add "1", edit
        // "0", delete "1". A flag that reaches "1" is never reset, so any one matching entry can
        // grant it.
        for (int k = 0; k < grouplist.size(); k++) {
            if (grouplist.get(k).getPage_name().equalsIgnoreCase("add_area")) {
                if (grouplist.get(k).getGroup_view() == 1) {
                    for (int j = 0; j < grouplist.size(); j++) {
                        if (grouplist.get(j).getPage_name().equalsIgnoreCase("emp_app_block")) {
                            if (grouplist.get(j).getGroup_view() == 1) {
                                if (grouplist.get(j).getGroup_add() == 1) {
                                    add = "1";
                                }
                            }
                        }
                        if (grouplist.get(j).getPage_name().equalsIgnoreCase("emp_app_block")) {
                            if (grouplist.get(j).getGroup_view() == 1) {
                                if (grouplist.get(j).getGroup_update() == 1) {
                                    edit = "1";
                                }
                            }
                        }
                        if (grouplist.get(j).getPage_name().equalsIgnoreCase("emp_app_block")) {
                            if (grouplist.get(j).getGroup_view() == 1) {
                                if (grouplist.get(j).getGroup_delete() == 1) {
                                    delete = "1";
                                }
                            }
                        }
                    }
                }
            }
        }

        // Adding Listeners
        etSerarch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before the first load succeeds has no effect, because the adapter stays
                // null until getAllBlocks builds it.
                if (buildingsAdapter != null) {
                    if (s != null && s.length() >= 1) {
                        // Any non-empty text filters the list. Clearing the box restores the full
                        // list through resetAdapter instead of filtering on an empty string.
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
     * Runs when validate rejects the dialog input. It re-enables the save button of the current
     * edit dialog and shows a generic toast.
     */
    public void onValidationFailed() {
        Toast.makeText(getBaseContext(), "validation failed", Toast.LENGTH_LONG).show();
        btnUpdatePermanently.setEnabled(true);
    }

    /**
     * Builds the update request from the dialog values and the logged-in user's id, then sends it
     * through UpdateblockChange. On a body status of 200 it shows a confirmation whose OK reloads
     * the list; any other status shows the server message. With no network, nothing is sent and
     * only a snackbar appears.
     */
    private void UpdateArea(final String status, final int societyide, final String blockename, final int blockid, final int minFloor, final int maxFloor) {
        if (CommonUtils.isInternetAvailable(activity)) {

            final BlockAddDto Update = new BlockAddDto();
            Update.setSocietyId(societyide);
            Update.setBlock(blockename);
            Update.setMinFloor(minFloor);
            Update.setMaxFloor(maxFloor);
            Update.setStatus(status);
            Update.setUserId(user.getId());
            Update.setBlockId(blockid);

            // The progress dialog cannot be cancelled by the user, so each callback dismisses it
            // first.
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
            progressDialog.show();
            app.getApiHelpers().UpdateblockChange(Update, new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String message) {
                    progressDialog.dismiss();
                    app.showSnackBar(parentView, message);
                }

                @Override
                public boolean onSuccess(Object object) {
                    progressDialog.dismiss();
                    BlockAddResponseDto response = (BlockAddResponseDto) object;
                    // Both values start null. If reading them throws, the exception is only
                    // printed, status stays null, and the else branch shows msg in a snackbar.
                    String msg = null;
                    // Inside the callback, this local hides both the status parameter and the
                    // status field.
                    Integer status = null;
                    try {
                        msg = ((BlockAddResponseDto) object).getMsg();
                        status = ((BlockAddResponseDto) object).getStatus();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // Only a body status of exactly 200 counts as success. For example, 400 skips
                    // the dialog and shows msg.
                    if (status != null && status == 200) {
                        final Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_ok);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // The dialog cannot be cancelled, so the OK button is the only way out,
                        // and it also triggers the reload.
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                        dialog.show();

                        TextView tvDialogTitle = (TextView) dialog.findViewById(R.id.title_textview);
                        Button success = (Button) dialog.findViewById(R.id.ok_button);
                        tvDialogTitle.setText("Block Updated successfully.");

                        success.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // The reload uses this screen's societyid even if a different
                                // society was chosen for the block. The int is widened to long for
                                // getAllBlocks.
                                getAllBlocks(Integer.parseInt(societyid));
                            }
                        });
                    } else {
                        app.showSnackBar(parentView, msg);
                    }
                    return false;
                }
            });
        } else {
            app.showSnackBar(parentView, R.string.network_error);
        }
    }

    /**
     * Asks for confirmation before deleting. Cancel turns the same dialog into an error-style
     * notice with a single OK button. Confirm closes the dialog and calls deleteblock with the
     * block's id. This path uses getAPIHelper, while loading and updating use getApiHelpers.
     */
    private void deleteSubscription(final Areadto builidng) {
        final SweetAlertDialog dialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText("Are you sure?")
                .setContentText(getString(R.string.are_u_sure_u_want_to_delete_subscription))
                .setCancelText("No,cancel plz!")
                .setConfirmText("Yes,delete it!")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Both listeners are cleared, so pressing OK on the notice does not run
                        // the cancel or delete handlers again.
                        sDialog.setTitleText("Cancelled!")
                                .setContentText("Your Block is safe :)")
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
                        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_removing_area, false);
                        progressDialog.show();
                        app.getAPIHelper().deleteblock(builidng.getId(), new APIHelper.OnRequestComplete() {
                            @Override
                            public void onFailure(String message) {
                                progressDialog.dismiss();
                                // Failures appear as a toast here, while UpdateArea reports them
                                // with a snackbar.
                                app.showToast(message);
                            }

                            @Override
                            public boolean onSuccess(Object object) {
                                // Any success callback is treated as a completed delete. Unlike
                                // UpdateArea, no response status is checked.
                                progressDialog.dismiss();
                                final Dialog dialog = new Dialog(activity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_ok);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(false);
                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                dialog.show();

                                TextView tvDialogTitle = (TextView) dialog.findViewById(R.id.title_textview);
                                Button success = (Button) dialog.findViewById(R.id.ok_button);
                                tvDialogTitle.setText("Block deleted Successfully");

                                success.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        // societyid is parsed again for the reload, so it must
                                        // still hold an integer string.
                                        getAllBlocks(Integer.parseInt(societyid));
                                    }
                                });
                                return false;
                            }
                        });
                    }
                }).show();
    }

    /**
     * Opens the dashboard and finishes this activity, so Back from the dashboard does not return
     * here.
     */
    private void startDashboard() {
        Intent intent = new Intent(activity, DashboardActivity.class);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }

    /**
     * Clears both saved address entries in preferences before closing with the back animation.
     */
    private void backToFlow() {
        app.getPreferences().setAddressContentDTO(null);
        app.getPreferences().setOtherAddressContent(null);
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The add item is inflated only when the add flag is "1". Without it the menu stays empty
        // and only the home arrow remains.
        if (add.equalsIgnoreCase("1")) {
            getMenuInflater().inflate(R.menu.menu_center_change, menu);
            for (int i = 0; i < menu.size(); i++) {
                Drawable drawable = menu.getItem(i).getIcon();
                if (drawable != null) {
                    // mutate gives this icon its own drawable state, so the white tint does not
                    // spread to other users of the same drawable.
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
        // Hides the keyboard of the focused view, if one has focus, when the activity is
        // destroyed.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (add.equalsIgnoreCase("1")) {
            switch (item.getItemId()) {
                case android.R.id.home:
                    // This calls the superclass back handling directly, so the right_in/right_out
                    // transition in this class's onBackPressed is not played for the toolbar
                    // arrow.
                    super.onBackPressed();

                    return true;
                // Forwards the same area, subarea and society extras so AddBlockActivity works on
                // this society. No result is awaited; the reload in onResume picks up a new block
                // on return.
                case R.id.add_subscription_menu:
                    Intent i = new Intent(this, AddBlockActivity.class);
                    i.putExtra("Areaname", areaname);
                    i.putExtra("areaid", areaid);
                    i.putExtra("subareaname", subareaname);
                    i.putExtra("subareaid", subareaid);
                    i.putExtra("societyname", societyname);
                    i.putExtra("societyid", societyid);
                    startActivity(i);

                    return true;

                default:
                    return super.onOptionsItemSelected(item);
            }
        } else {
            // Without add permission only the home item is handled. Any other item falls through
            // to the default handling.
            switch (item.getItemId()) {
                case android.R.id.home:
                    super.onBackPressed();
                    return true;
                default:
                    return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current after returning from AddBlockActivity.
        // A non-numeric societyid throws here.
        getAllBlocks(Long.parseLong(societyid));
    }

    /**
     * Shows a non-cancellable progress dialog and fetches the society's blocks. On success it
     * replaces the adapter entirely. On failure the old list stays and the message appears in a
     * snackbar.
     */
    private void getAllBlocks(long societyId) {
        final Dialog progressDialog = com.example.root.raincansellerapp.utils.CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().getAllBlocks(societyId, new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                app.showSnackBar(parentView, message);
            }

            @Override
            public boolean onSuccess(Object object) {
                progressDialog.dismiss();
                final ArrayList<Areadto> data = (ArrayList<Areadto>) object;
                // A null result leaves the previous adapter and list unchanged. The progress
                // dialog has already been dismissed either way.
                if (data != null) {
                    // The adapter receives the edit and delete flags along with the area name and
                    // id. Its delete and edit callbacks check the network before opening the
                    // confirmation or the edit dialog.
                    buildingsAdapter = new AllBlockAdapter(activity, data, areaname, areaid, edit, delete, new AllBlockAdapter.Listener() {
                        @Override
                        public void deleteBuilding(Areadto builidng) {
                            if (com.example.root.raincansellerapp.utils.CommonUtils.isInternetAvailable(activity)) {
                                deleteSubscription(builidng);
                            } else {
                                app.showSnackBar(parentView, R.string.no_internet_connection);
                            }

                        }

                        @Override
                        public void editBuilding(Areadto builidng) {
                            if (com.example.root.raincansellerapp.utils.CommonUtils.isInternetAvailable(activity)) {
                                showUpdateArea(builidng);
                            } else {
                                app.showSnackBar(parentView, R.string.no_internet_connection);
                            }
                        }

                        @Override
                        public void selectBuilding(Areadto builidng) {
                            // The selection is only stored; nothing else on this screen reacts to
                            // it.
                            selectedbuilding = builidng;
                        }
                    });
                    listView.setAdapter(buildingsAdapter);
                }
                return false;
            }
        });
    }

    ////////////////update block/////////////////
    private void showUpdateArea(final Areadto newContent) {
        // Builds a cancellable edit dialog prefilled with the block's name, status and floors, and
        // wires the status, society and floor pickers. Saving validates the input, closes the
        // dialog and hands the values to UpdateArea.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.edit_block);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        dialog.show();
        // Kept in a field so onValidationFailed can re-enable this dialog's save button.
        btnUpdatePermanently = (Button) dialog.findViewById(R.id.confirm_area);
        Button cancelBtn = (Button) dialog.findViewById(R.id.area_cancel);
        TextView title_heading = (TextView) dialog.findViewById(R.id.title_bank);
        TextView tvtitle = (TextView) dialog.findViewById(R.id.title_spinner);
        tvtitle.setText("Society Name");
        // The society label and, further down, the society selector are hidden, so updatesocietyid
        // normally stays this screen's society.
        tvtitle.setVisibility(View.GONE);
        etareaname = (EditText) dialog.findViewById(R.id.Area_name);
        tvspinner = (TextView) dialog.findViewById(R.id.enter_status);
        spinnerarea = (TextView) dialog.findViewById(R.id.enter_area);
        txtMinFloorError = (TextView) dialog.findViewById(R.id.txt_min_error);
        txtMinFloor = (TextView) dialog.findViewById(R.id.min_floor);
        txtMaxFloor = (TextView) dialog.findViewById(R.id.max_floor);
        txtMaxFloorError = (TextView) dialog.findViewById(R.id.txt_max_error);
        etareaname.setHint("Please Enter Block Name");
        spinnerarea.setText("Select Society");
        spinnerarea.setEnabled(false);
        title_heading.setText("Block Details");
        tvspinner.setVisibility(View.VISIBLE);
        spinnerarea.setVisibility(View.GONE);
        // The status field can be opened only with delete permission, so changing status is tied
        // to delete rights.
        if (delete.equalsIgnoreCase("1")) {
            tvspinner.setEnabled(true);
        } else {
            tvspinner.setEnabled(false);
        }
        // A null status shows as empty text, which validate rejects. Any non-null status other
        // than ACTIVE (ignoring case) shows as INACTIVE.
        tvspinner.setText(newContent.getStatus());
        if (newContent.getStatus() != null) {
            if (newContent.getStatus().equalsIgnoreCase("ACTIVE")) {
                tvspinner.setText("ACTIVE");
            } else {
                tvspinner.setText("INACTIVE");
            }
        }
        etareaname.setText(newContent.getBlock());
        // Concatenating with an empty string turns the stored floors into text, which save later
        // parses back with Integer.parseInt.
        txtMinFloor.setText("" + newContent.getMin_floor());
        txtMaxFloor.setText("" + newContent.getMax_floor());

        tvspinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared popup gets a fresh adapter and listener on each tap, so only the
                // latest dialog's field receives the choice.
                TypeAdapter = new ArrayAdapter<CharSequence>(activity, R.layout.item_popup_list, type);
                popupWindow.setAnchorView(tvspinner);
                popupWindow.setAdapter(TypeAdapter);
                popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tvspinner.setText(type[position] + "");
                        if (tvspinner.getText().toString().equalsIgnoreCase("ACTIVE")) {
                            status = 1;
                        } else {
                            status = 0;
                        }
                        try {
                            // A failure while dismissing the popup is printed and ignored, so the
                            // status chosen just before is kept.
                            popupWindow.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                popupWindow.show();
            }
        });
///////////set value/////////////////

        spinnerarea.setText(societyname);
        // The default society is this screen's. A pick from popupWindow1 replaces it with the
        // chosen society's id.
        updatesocietyid = Integer.parseInt(societyid);
        spinnerarea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup opens only once SocietySelectActivity has filled its static list.
                // Otherwise the tap does nothing.
                if (SocietySelectActivity.list != null) {
                    categoryContent = new String[SocietySelectActivity.list.size()];
                    for (int i = 0; i < SocietySelectActivity.list.size(); i++) {
                        categoryContent[i] = SocietySelectActivity.list.get(i).getSociety_name();
                    }

                    categoryAdapter = new ArrayAdapter<CharSequence>(activity, R.layout.item_popup_list, categoryContent);
                    popupWindow1.setAnchorView(spinnerarea);
                    popupWindow1.setAdapter(categoryAdapter);
                    popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Log.d("posicat", "" + parent);
                            Log.d("posicatg", "" + position);
                            spinnerarea.setText("" + SocietySelectActivity.list.get(position).getSociety_name());
                            updatesocietyid = SocietySelectActivity.list.get(position).getId();
                            popupWindow1.dismiss();
                        }
                    });
                    popupWindow1.show();
                }
            }
        });

        // Max floor uses FloorDropDownMenu and min floor uses FloorDropDownMenuMin, and each
        // writes its pick into the tapped view.
        txtMaxFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCategoryMenu(txtMaxFloor);
            }
        });

        txtMinFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFloorMenuMin(txtMinFloor);
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnUpdatePermanently.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On invalid input the dialog stays open, so the error messages stay visible next
                // to the fields.
                if (!validate()) {
                    onValidationFailed();
                    return;
                }
                dialog.dismiss();
                // The floors are parsed only after validate has passed, so both hold integers
                // here. The status is sent as the displayed text, ACTIVE or INACTIVE.
                UpdateArea(tvspinner.getText().toString(), updatesocietyid, etareaname.getText().toString(), newContent.getId(), Integer.parseInt(txtMinFloor.getText().toString().trim()), Integer.parseInt(txtMaxFloor.getText().toString().trim()));
            }
        });
    }

    /**
     * Converts dp to pixels using the screen density and truncates the result. For example, 235 dp
     * at density 1.5 gives 352 px.
     */
    private int getPxFromDp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Opens a focusable max-floor dropdown, 235 dp wide, under the given view; touching outside
     * closes it. Picking an entry closes it and writes that entry's floor number into the view.
     */
    private void showCategoryMenu(final TextView tvtitle) {
        final FloorDropDownMenu dropDownMenu = new FloorDropDownMenu(this);
        dropDownMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        dropDownMenu.setWidth(getPxFromDp(235));
        dropDownMenu.setOutsideTouchable(true);
        dropDownMenu.setFocusable(true);
        dropDownMenu.showAsDropDown(tvtitle);
        dropDownMenu.setCategorySelectedListener(new CategoryDropdownAdapter.CategorySelectedListener() {
            @Override
            public void onCategorySelected(int position, FloorCategoryDto dto) {
                dropDownMenu.dismiss();
                tvtitle.setText(dto.floor + "");
            }
        });
    }

    /**
     * Same as showCategoryMenu, but uses the min-floor dropdown class.
     */
    private void showFloorMenuMin(final TextView tvtitle) {
        final FloorDropDownMenuMin dropDownMenu = new FloorDropDownMenuMin(this);
        dropDownMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        dropDownMenu.setWidth(getPxFromDp(235));
        dropDownMenu.setOutsideTouchable(true);
        dropDownMenu.setFocusable(true);
        dropDownMenu.showAsDropDown(tvtitle);
        dropDownMenu.setCategorySelectedListener(new CategoryDropdownAdapter.CategorySelectedListener() {
            @Override
            public void onCategorySelected(int position, FloorCategoryDto dto) {
                dropDownMenu.dismiss();
                tvtitle.setText(dto.floor + "");
            }
        });
    }

    /**
     * Every check runs even after an earlier one fails, so all errors show at once. The name must
     * be non-empty, and the status must be neither empty nor the "Select Status" placeholder. The
     * floor text is parsed with Integer.parseInt, so these fields must hold integers.
     */
    public boolean validate() {
        boolean valid = true;
        if (etareaname.getText().toString().isEmpty()) {
            etareaname.setError("Please Enter Block");
            valid = false;
        } else {
            etareaname.setError(null);
        }
        if (tvspinner.getText().toString().isEmpty() || tvspinner.getText().toString().equalsIgnoreCase("Select Status")) {
            tvspinner.setError("Please Select Status");
            valid = false;
        } else {
            tvspinner.setError(null);
        }

        // Min floor must lie in -10..50 and be no greater than max. Example: min "3" with an empty
        // max fails the else-if and shows the range error under min, while the max check below
        // reports the empty max.
        if (TextUtils.isEmpty(txtMinFloor.getText().toString().trim())) {
            txtMinFloorError.setVisibility(View.VISIBLE);
            txtMinFloorError.setText("Please Select Min Floor");
            valid = false;
        } else if (!TextUtils.isEmpty(txtMinFloor.getText().toString().trim()) && !TextUtils.isEmpty(txtMaxFloor.getText().toString().trim()) && Integer.parseInt(txtMinFloor.getText().toString().trim()) >= -10 && Integer.parseInt(txtMinFloor.getText().toString().trim()) <= 50 && Integer.parseInt(txtMinFloor.getText().toString().trim()) <= Integer.parseInt(txtMaxFloor.getText().toString().trim())) {

            txtMinFloorError.setText("");
            txtMinFloorError.setVisibility(View.INVISIBLE);
        } else {
            txtMinFloorError.setText("Min Floor Should be less than or equal to max floor and should be greater than -11");
            txtMinFloorError.setVisibility(View.VISIBLE);
            valid = false;
        }

        // Max floor must lie in -10..50 and be no less than min. Example: min 0 and max 51 leave
        // min valid but show the max error. Min 5 and max 2 show errors on both fields.
        if (TextUtils.isEmpty(txtMaxFloor.getText().toString().trim())) {
            txtMaxFloorError.setVisibility(View.VISIBLE);
            txtMaxFloorError.setText("Please Select Max Floor");
            valid = false;
        } else if (!TextUtils.isEmpty(txtMaxFloor.getText().toString().trim()) && !TextUtils.isEmpty(txtMinFloor.getText().toString().trim()) && Integer.parseInt(txtMaxFloor.getText().toString().trim()) >= -10 && Integer.parseInt(txtMaxFloor.getText().toString().trim()) <= 50 && Integer.parseInt(txtMaxFloor.getText().toString().trim()) >= Integer.parseInt(txtMinFloor.getText().toString().trim())) {
            txtMaxFloorError.setText("");
            txtMaxFloorError.setVisibility(View.INVISIBLE);
        } else {
            txtMaxFloorError.setVisibility(View.VISIBLE);
            txtMaxFloorError.setText("Max Floor Should be greater than or equal to min floor and should be less than 51");
            valid = false;
        }
        return valid;
    }
}
