/*
 * Shows the distribution center's areas in a searchable list, lets the user pick one, and,
 * depending on permission flags passed in the Intent, edits, deletes or adds areas. onCreate reads
 * the flags and group list, binds views and wires the search box; onResume then loads the areas
 * through getAllAreabycenter, which builds a fresh AllareaAdapter whose listener sends delete,
 * edit and select events back to this activity. Edit goes through showUpdateArea, which validates
 * its dialog and calls UpdateArea or UpdateArea1 depending on whether a pin was typed; delete asks
 * for confirmation first. Each successful change shows an OK dialog whose button reloads the list.
 * The status field is shared between the edit dialog's popup and its confirm button.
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
import com.example.root.raincansellerapp.adapter.AllareaAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dto.Areadto;
import com.example.root.raincansellerapp.dto.Groupdto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

public class AreaSelectActivity extends AppCompatActivity {
    /**
     * Choices for the status popup; the popup click handler compares the picked text, so "ACTIVE"
     * gives status 1 and "INACTIVE" gives status 0.
     */
    String[] type = new String[]{
            "ACTIVE",
            "INACTIVE"
    };
    /**
     * Permission flags read from the Intent extras; each is compared with "1" to enable a feature,
     * and all three are handed unchanged to every AllareaAdapter built here. add is dereferenced
     * when the options menu is built, so the extra must be present.
     */
    String add,edit,delete;
    public static String actualsociety;
    ArrayAdapter<CharSequence> TypeAdapter;
    /**
     * One popup, created in onCreate, is reused for every status pick; showUpdateArea re-anchors
     * it and replaces its adapter and click listener on each tap.
     */
    private ListPopupWindow popupWindow;

    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;
    /**
     * Status code for the edit dialog, 1 for active and 0 for inactive; set when the dialog opens,
     * changed on each popup pick, and read when confirm passes validation.
     */
    int status;

    @BindView(R.id.address_listview)
    ListView listView;

    private App app;
    private Activity activity;
    private AllareaAdapter buildingsAdapter;

    /**
     * Static, so it is shared across instances of this activity; it is replaced on each successful
     * load.
     */
    public static ArrayList<Areadto> list;

    @BindView(R.id.parent_view)
    View parentView;

    @BindView(R.id.search_edittext)
    EditText etSerarch;

    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Group list from the Intent extra, passed to each new adapter.
     */
    ArrayList<Groupdto> grouplist;


    private UserDTO user;


    /**
     * Set only by the adapter's selectBuilding callback; it stays null until the user picks a row,
     * which onSaveAddressClick checks.
     */
    private Areadto selectedbuilding = null;

    /**
     * Overwritten from the IS_FROM_REG_FLOW extra only when that extra exists; otherwise it stays
     * true.
     */
    private boolean isFromRegistration = true;

    @OnClick(R.id.layer_save_address_button)
    public void onSaveAddressClick(){
        // Connectivity is checked before the selection, so an offline user sees the no-internet
        // message even with a row selected.
        if(CommonUtils.isInternetAvailable(activity)){
            if(selectedbuilding!=null){
                getIntent();
            }else{
                app.showSnackBar(listView,"Select Area");
            }
        }else{
            app.showSnackBar(listView,R.string.no_internet_connection);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide-right transition is applied after the default back handling has finished the
        // activity.
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_select);

        activity = this;
        // The extras are read before the views are bound; a missing extra leaves its flag null.
        Intent intent = getIntent();
        edit=intent.getStringExtra("edit");
        delete=intent.getStringExtra("delete");
        add=intent.getStringExtra("add");
        grouplist=(ArrayList<Groupdto>) intent.getSerializableExtra("grouplist");



        // Binding has to come before any use of toolbar, toolbarTitle or etSerarch below, since
        // those fields are null until then.
        ButterKnife.bind(this);
        app = (App) activity.getApplication();

        popupWindow = new ListPopupWindow(activity);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbarTitle.setText("Select Area");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Only when the extra exists is the flag overwritten and the custom back icon set;
        // otherwise the default up arrow stays.
        if(getIntent().hasExtra("IS_FROM_REG_FLOW")){
            this.isFromRegistration = getIntent().getBooleanExtra("IS_FROM_REG_FLOW",false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_button);
        }

        // Read once here; the loader uses its dc_id, and the update calls use its centerid and id.
        user = app.getPreferences().getUser();
        etSerarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before the first load finishes does nothing because the adapter is still
                // null. Any non-empty text is filtered; clearing the field, for example deleting
                // the last character of "a", calls resetAdapter to restore the full list.
                if(buildingsAdapter!=null){
                    if(s!=null && s.length()>=1){
                        buildingsAdapter.getFilter().filter(s);
                    }else if(s==null || s.length()<1){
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
     * Two-step deletion: a warning dialog whose cancel path turns the same dialog into an
     * error-styled notice, and whose confirm path closes it, shows a non-cancelable progress
     * dialog and calls deletearea with the area's id. On failure the message is shown as a toast;
     * on success an OK dialog appears whose button reloads the list.
     */
    private void deleteSubscription(final Areadto areadto) {

        new SweetAlertDialog(AreaSelectActivity.this,SweetAlertDialog.WARNING_TYPE )
                .setTitleText("Are you sure?")

                .setContentText(getString(R.string.are_u_sure_u_want_to_delete_subscription))

                .setCancelText("No,cancel plz!")

                .setConfirmText("Yes,delete it!")

                .showCancelButton(true)

                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

                    @Override

                    public void onClick(SweetAlertDialog sDialog) {

                        // Reuses the open dialog instead of creating a new one, and clears both
                        // listeners so later taps do not run these handlers again.
                        sDialog.setTitleText("Cancelled!")

                                .setContentText("Your Area is safe :)")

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

                        // Closed before the request, so only the progress dialog is visible while
                        // the request runs.
                        sDialog.dismiss();

                        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_removing_area, false);
                        progressDialog.show();
                        app.getAPIHelper().deletearea(areadto.getArea_id(), new APIHelper.OnRequestComplete() {
                            @Override
                            public void onFailure(String message) {
                                progressDialog.dismiss();
                                app.showToast(message);
                            }

                            @Override
                            public boolean onSuccess(Object result) {
                                    progressDialog.dismiss();
                                    final Dialog dialog = new Dialog(activity);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.dialog_ok);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    // Not cancelable, so the list reload runs only through the OK
                                    // button.
                                    dialog.setCancelable(false);
                                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;

                                    dialog.show();
                                    TextView titleTv = (TextView) dialog.findViewById(R.id.title_textview);
                                    Button okBtn = (Button) dialog.findViewById(R.id.ok_button);
                                    titleTv.setText("Area deleted Successfully");
                                    okBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                            getAllAreabycenter();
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
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate also refreshes the list when the user comes back
        // from AddAreaActivity.
        getAllAreabycenter();
    }

    /**
     * Fetches areas for the user's dc_id behind a progress dialog, then replaces the static list
     * and builds a new adapter on each call, so the new adapter starts unfiltered whatever is in
     * the search box.
     */
    private void getAllAreabycenter() {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().getArea(user.getDc_id(), new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                app.showSnackBar(listView, message);
            }

            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                // Unchecked cast; a result of any other type would throw ClassCastException here.
                ArrayList<Areadto> list = (ArrayList<Areadto>) result;
                AreaSelectActivity.list = new ArrayList<>();
                for(int i=0;i<list.size();i++){
                    Areadto areadto=new Areadto();
                    if (list.get(i).getAreaname() !=null){
                        areadto.setAreaname(list.get(i).getArea_name());
                        areadto.setId(list.get(i).getArea_id());
                        AreaSelectActivity.list.add(areadto);
                    }

                }
                AreaSelectActivity.list = list;

                if(AreaSelectActivity.list != null) {
                    // The listener handles row actions: delete and edit each check connectivity
                    // first and show the no-internet snackbar when offline, while select only
                    // records the row.
                    buildingsAdapter = new AllareaAdapter(activity,AreaSelectActivity.list,add,edit,delete,grouplist, new AllareaAdapter.Listener() {
                        @Override
                        public void deleteBuilding(Areadto building) {
                            if(CommonUtils.isInternetAvailable(AreaSelectActivity.this.activity)) {
                                deleteSubscription(building);
                            }else{
                                app.showSnackBar(listView,R.string.no_internet_connection);
                            }
                        }

                        @Override
                        public void editBuilding(Areadto building) {
                            if(CommonUtils.isInternetAvailable(AreaSelectActivity.this.activity)) {
                                showUpdateArea(building);
                            }else{
                                app.showSnackBar(listView,R.string.no_internet_connection);
                            }
                        }

                        @Override
                        public void selectBuilding(Areadto building) {
                            // Only recorded here; nothing is sent until the save button is
                            // pressed.
                            selectedbuilding = building;

                        }
                    });
                    listView.setAdapter(buildingsAdapter);
                }
                return false;
            }
        });
    }

    /**
     * Opens a cancelable edit dialog filled from the area: status "1" shows ACTIVE and anything
     * else INACTIVE, the pin only if present, then the name. Confirm checks status, then name,
     * then pin, stopping at the first error. An empty pin sends UpdateArea, and a six-character
     * pin sends UpdateArea1; any other length, for example 5 characters, marks the pin field and
     * keeps the dialog open.
     */
    private void showUpdateArea(final Areadto content) {
        final Dialog  dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(com.example.root.raincansellerapp.R.layout.edit_area);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;

        dialog.show();
        Button confirmArea = (Button) dialog.findViewById(R.id.confirm_area);
        Button cancelBtn = (Button) dialog.findViewById(R.id.area_cancel);
        final EditText etareaname = (EditText) dialog.findViewById(R.id.Area_name);
        final EditText pin = (EditText) dialog.findViewById(R.id.pin);
        final TextView tvspinner = (TextView) dialog.findViewById(R.id.enter_status);
        if (content.getStatus().equalsIgnoreCase("1")){
            tvspinner.setText("ACTIVE");
            status=1;
        } else {
            tvspinner.setText("INACTIVE");
            status=0;
        }

        if(content.getPincode()!=null) {
            pin.setText(content.getPincode());
        }
        etareaname.setText(content.getArea_name());

        tvspinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new adapter and listener are installed on every tap so the shared popup writes
                // to this dialog's status view.
                TypeAdapter = new ArrayAdapter<CharSequence>(activity, R.layout.item_popup_list, type);
                popupWindow.setAnchorView(tvspinner);
                popupWindow.setAdapter(TypeAdapter);
                popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int selected, long l) {
                        tvspinner.setText("" + type[selected]);
                        // Status follows the displayed text, so picking index 0 ("ACTIVE") sets 1
                        // and index 1 ("INACTIVE") sets 0.
                        if (tvspinner.getText().toString().equalsIgnoreCase("ACTIVE")){
                            status=1;
                        } else {
                            status=0;
                        }
                        // A failure to dismiss is only logged, so the chosen status still stands.
                        try {
                            popupWindow.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                popupWindow.show();
            }
        });


        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        confirmArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes only once the checks below pass.
                if (tvspinner.getText().toString().isEmpty() || tvspinner.getText().toString().equalsIgnoreCase("Select Status")) {
                    tvspinner.setError("Please Select Status");
                }
                else {
                    tvspinner.setError(null);
                    if (etareaname.getText().toString().isEmpty()) {
                        etareaname.setError("Please Enter Area Name");
                    } else {
                        tvspinner.setError(null);
                        etareaname.setError(null);
                        if (pin.getText().toString().isEmpty()) {
                            tvspinner.setError(null);
                            etareaname.setError(null);
                            pin.setError(null);

                            dialog.dismiss();
                            // Without a pin, the update carries the shared status and the user's
                            // centerid but no pin.
                            UpdateArea(status,user.getCenterid(),etareaname.getText().toString(),content.getArea_id());
                        } else {
                            tvspinner.setError(null);
                            etareaname.setError(null);
                            // The code checks only the length, so any six characters, for example
                            // "123456", pass this check.
                            if (pin.getText().toString().length()==6) {
                                pin.setError(null);
                                dialog.dismiss();
                                UpdateArea1(status,user.getCenterid(),etareaname.getText().toString(),content.getArea_id(),pin.getText().toString());
                            } else {
                                pin.setError("Enter Valid Pin Number");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the status, center, name, area id and the user's id, without a pin, behind a progress
     * dialog. On success a non-cancelable OK dialog reloads the list when closed; on failure the
     * message goes to a snackbar.
     */
    private void UpdateArea(final int status, int centerid, String  areaname, int area_id) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity,R.string.progress_loading,false);
        progressDialog.show();

        app.getApiHelpers().UpdateareaChange(status, centerid, areaname, area_id,user.getId(), new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                app.showSnackBar(listView,message );
            }

            @Override
            public boolean onSuccess(Object result) {
                {
                    progressDialog.dismiss();
                    final Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_ok);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;

                    dialog.show();
                    TextView titleTv = (TextView) dialog.findViewById(R.id.title_textview);
                    Button okBtn = (Button) dialog.findViewById(R.id.ok_button);

                    titleTv.setText("Area Updated successfully.");


                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            getAllAreabycenter();
                        }
                    });
                    return false;
                }
            }
        });
    }


    /**
     * Same flow as UpdateArea, but it calls UpdateareaChange1, which also carries the
     * six-character pin.
     */
    private void UpdateArea1(final int status, int centerid, String  areaname, int area_id, String pin) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity,R.string.progress_loading,false);
        progressDialog.show();

        app.getApiHelpers().UpdateareaChange1(status, centerid, areaname, area_id,pin,user.getId(), new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                app.showSnackBar(listView,message );
            }

            @Override
            public boolean onSuccess(Object result) {
                {
                    progressDialog.dismiss();
                    final Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_ok);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;

                    dialog.show();
                    TextView titleTv = (TextView) dialog.findViewById(R.id.title_textview);
                    Button okBtn = (Button) dialog.findViewById(R.id.ok_button);

                    titleTv.setText("Area Updated successfully.");


                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            getAllAreabycenter();
                        }
                    });
                    return false;
                }
            }
        });
    }


    /**
     * Clears both stored address entries before finishing, so a later screen that reads them gets
     * null.
     */
    private void backToFlow() {
        app.getPreferences().setAddressContentDTO(null);
        app.getPreferences().setOtherAddressContent(null);
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * Starts the dashboard and then finishes this activity, so back does not return here.
     */
    private void startDashboard() {
        Intent intent = new Intent(activity, DashboardActivity.class);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Hides the soft keyboard if a view still has focus as the activity is destroyed.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        // The add menu is inflated only when add is "1". Its icons are tinted white, and mutate
        // keeps that tint from spreading to other users of the same drawable.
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
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The add item is handled only when add is "1", matching the menu built above; home uses
        // the default back handling in both branches.
        if (add.equalsIgnoreCase("1")){
            switch (item.getItemId()) {
                case android.R.id.home:
                    // Calling super directly bypasses this class's onBackPressed, so the right_in
                    // and right_out transition is not applied on this path.
                    super.onBackPressed();
                    return true;
                case R.id.add_subscription_menu:

                    // Areas added there show up once onResume reloads the list.
                    Intent mainactivity = new Intent(this, AddAreaActivity.class);
                    startActivity(mainactivity );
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


}
