/*
 * Lets the user view and confirm the delivery address stored in the app's preferences, in one of
 * two modes chosen from that stored user. In a known building the flat is typed and the block is
 * picked from a popup filled by a blocks request; for an "other building" six free-text fields are
 * typed. initPreferenceView picks the mode through handleAddressContent and fills the fields; it
 * runs from onCreate and again in every onResume. Save and back both check the current mode's
 * fields. Save then returns RESULT_OK with a PICK_ADDRESS extra, shows a dialog when a
 * known-building address differs from the stored one, or stops at an alert when the balance is
 * negative.
 */
package com.example.root.raincansellerapp.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dto.Block;
import com.example.root.raincansellerapp.dto.BuildingDTO;
import com.example.root.raincansellerapp.dto.OtherAddressContentDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedButton;

import java.util.ArrayList;

public class AddAddressActivity extends AppCompatActivity {
    RelativeLayout parentView;
    Toolbar toolbar;
    TextView toolbarTitle;
    TextView tvCurrentAddress;
    RelativeLayout currentAddressLayout;
    View line;
    EditText etHouseFlatNo;
    EditText etBlockNo;
    LinearLayout spinnerLayout;
    RelativeLayout otherBuildingFields;
    EditText etSocietyName;
    EditText etAreaName;
    EditText etCityName;
    EditText etPincode;
    TextView tvBlockNoSpinner;
    ImageView mEditImg;
    /**
     * Set only by initPreferenceView. It decides which field set is visible and which checks
     * onBackPressed and onSaveAddressButtonClick apply.
     */
    private boolean isOtherBuilding = false;
    ArrayAdapter<CharSequence> blocksAdapter;
    TypefacedButton mSaveBtn;
    private UserDTO user;
    private App app;
    private Activity activity;
    /**
     * Stays null until a block is picked from the popup in this activity. Save then falls back to
     * the block id stored on the user.
     */
    private Block selectedBlock = null;
    private BuildingDTO primaryAddess = null;
    private ListPopupWindow popupWindow;
    /**
     * blockList and blocksContent are parallel: popup row i shows blocksContent[i], and the click
     * handler reads blockList at the same index.
     */
    private ArrayList<Block> blockList;
    private String[] blocksContent;
    /**
     * blockid and Blockselect are public static, so a value written here outlives this activity
     * and is shared with any other code that reads these fields.
     */
    public static long blockid;
    public static String Blockselect;
    private ArrayList<BuildingDTO> addressList;
    /**
     * A snapshot of the stored flat, address id and block id, taken in onSaveAddressButtonClick. A
     * null value becomes a "NO" marker so the string comparisons there never see null.
     */
    String curr_addrId, curr_blockId, curr_flat;


    private void getBlocks(final boolean showProgress) {

        // Blocks are requested by the user's address id, so no request is made until a building is
        // stored on the user.
        if (user == null || user.getAddressId() == null || user.getAddressId().toString() == "")
            app.showSnackBar(parentView, "Please Select your building first");
        else {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
            if (showProgress) {
                progressDialog.show();
            }

            app.getAPIHelper().getBlocks(user.getAddressId() + "", new ApiHelpers.OnRequestComplete() {
                @Override
                public void onFailure(String errorMessage) {
                    // The error message is shown only when the progress dialog was shown. A
                    // background call with showProgress false fails without any message.
                    if (showProgress) {
                        progressDialog.dismiss();
                        app.showSnackBar(parentView, errorMessage);
                    }
                }

                @Override
                public boolean onSuccess(Object result) {
                    if (showProgress) {
                        progressDialog.dismiss();
                    }

                    blockList = (ArrayList<Block>) result;
                    // A null result leaves the old list in place and opens no popup; the progress
                    // dialog has already been dismissed above.
                    if (null != blockList) {

                        blocksContent = new String[blockList.size()];

                        for (int i = 0; i < blockList.size(); i++) {
                            blocksContent[i] = blockList.get(i).getBlock();

                        }


                        // The adapter is rebuilt on every successful fetch, so the popup always
                        // reflects the last response.
                        blocksAdapter = new ArrayAdapter<CharSequence>(activity, R.layout.item_popup_list, blocksContent);
                        popupWindow.setAnchorView(tvBlockNoSpinner);
                        popupWindow.setAdapter(blocksAdapter);
                        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // One pick updates the visible label, selectedBlock for the save
                                // check, and the static Blockselect and blockid.
                                tvBlockNoSpinner.setText(blockList.get(position).getBlock() + "");
                                selectedBlock = blockList.get(position);
                                Blockselect = blockList.get(position).getBlock();

                                blockid = blockList.get(position).getId().intValue();
                                popupWindow.dismiss();
                            }
                        });

                        // The popup opens only after the response arrives, anchored under the
                        // block label.
                        popupWindow.show();

                    }
                    return false;
                }
            });
        }

    }


    private void getFrequencies(final boolean showProgress) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        if (showProgress) {
            progressDialog.show();
        }
    }


    @Override
    public void onBackPressed() {
        // Back never leaves silently with unsaved edits. In other-building mode every branch below
        // only shows a message, so the activity cannot be closed this way.
        String flatNo = etHouseFlatNo.getText().toString().trim();
        String blockNo = etBlockNo.getText().toString().trim();
        String societyName = etSocietyName.getText().toString().trim();
        String areaName = etAreaName.getText().toString().trim();
        String cityName = etCityName.getText().toString().trim();
        String pincode = etPincode.getText().toString().trim();


        // if other building
        if (isOtherBuilding) {
            if (TextUtils.isEmpty(flatNo)) {
                app.showSnackBar(parentView, "Please enter flat no");

            } else if (TextUtils.isEmpty(blockNo)) {
                app.showSnackBar(parentView, "Please enter block no");

            } else if (TextUtils.isEmpty(societyName)) {
                app.showSnackBar(parentView, "Please enter society name");

            } else if (TextUtils.isEmpty(areaName)) {
                app.showSnackBar(parentView, "Please enter area name");

            } else if (TextUtils.isEmpty(cityName)) {
                app.showSnackBar(parentView, "Please enter city name");

            } else if (TextUtils.isEmpty(pincode)) {
                app.showSnackBar(parentView, "Please enter pincode");

            } else
            {
                app.showSnackBar(parentView, "Please Save Your Address");

            }

        } else {  // not other building: the block comes from the spinner
            if (TextUtils.isEmpty(flatNo)) {
                app.showSnackBar(parentView, "Please enter flat no");

            } else if (tvBlockNoSpinner.getText().toString().equalsIgnoreCase("Select block no.")|| user.getBlock() == null) {
                app.showSnackBar(parentView, "Please enter block no");

            } else {
                String newstring = tvBlockNoSpinner.getText().toString();
                // Leaves only when nothing differs from the stored user. For example, stored flat
                // "12" and block "A": typing "12" with label "A" finishes; typing "13" shows the
                // save prompt. This compares block names, while save compares block ids.
                if (flatNo.equals(user.getFlatNo())&& user.getBlock().equals(newstring)) {
                    finish();
                } else {
                    app.showSnackBar(parentView, "Please Save Your Address");

                }
            }

        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        activity = this;
        // init must follow setContentView, since the findViewById calls inside it return null
        // before a layout is set.
        init();
        app = (App) activity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_button);
        toolbarTitle.setText(R.string.title_add_address);
        user = app.getPreferences().getUser();
        // Seeds the shared blockid from the stored string id. Long.parseLong throws
        // NumberFormatException if that string is not a plain number.
        if (user.getBlockId()!=null){
            blockid= Long.parseLong(user.getBlockId());
        }

        currentAddressLayout.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);

        // Created before initPreferenceView and before any tap, so getBlocks always has a popup to
        // fill.
        popupWindow = new ListPopupWindow(activity);

        initPreferenceView();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow goes through the same checks as the back key instead of
            // closing directly.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading the user on every resume rewrites the fields from stored values, so text typed
        // before leaving the screen is replaced when it returns.
        user = app.getPreferences().getUser();
        initPreferenceView();
    }

    public void onClickEditAddress() {
    }


    /**
     * With a non-negative balance, a known building saves only the picked block and an
     * other-building address saves the free-text fields instead. With a negative balance nothing
     * is saved; only the recharge-first alert shows.
     */
    public void onSaveAddressButtonClick() {
        // check balance...
        String flatNo = etHouseFlatNo.getText().toString().trim();
        String blockNo = tvBlockNoSpinner.getText().toString().trim();
        // A balance of exactly 0 counts as non-negative. Known-building saves take this branch,
        // other-building saves take the else-if below, and a negative balance skips both.
        if (user.getBalance() >= 0 && !isOtherBuilding) {

            if (isOtherBuilding) {

                app.showSnackBar(parentView, "Please enter flat no");

            } else if (TextUtils.isEmpty(flatNo) || blockNo.equalsIgnoreCase("Select block no.")) {
                // An empty flat number also reports the block message here, because both cases
                // share this branch.
                app.showSnackBar(parentView, "Please enter block no");

            } else {
                if (blockNo.equalsIgnoreCase("")) {

                }

                else {
                    curr_flat = (user.getFlatNo() == null) ? "NO" : user.getFlatNo().toString(); //*** current no or name of flat
                    curr_addrId = (user.getAddressId() == null) ? "NO " : user.getAddressId().toString();  //*** current
                    // address_id actually society or other id is stored

                    curr_blockId = (user.getBlockId() == null) ? "NO" : user.getBlockId().toString();//*** current block id from user object

                    // Example: the stored block id is "7" and the user picks a block whose id is
                    // 8. blockId becomes "8", so the comparison below finds a change.
                    String blockId = selectedBlock != null ? ("" + selectedBlock.getId()) : user.getBlockId(); //*** selected block id from list
                    String addrId = user.getAddressId()+"";

                    final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
                    progressDialog.show();

                    // All three comparisons ignore case. Any single mismatch in flat, block id or
                    // address id counts as a changed address.
                    if (!(curr_flat.equalsIgnoreCase(flatNo.toString()) && curr_blockId.equalsIgnoreCase(blockId) && curr_addrId.equalsIgnoreCase(addrId))) { // address changed

                        progressDialog.dismiss();
                        final Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_normal);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Not cancelable, so the back key cannot dismiss it; only its Cancel
                        // button closes it.
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                        dialog.show();
                        TextView dialogTitleTextView = (TextView) dialog.findViewById(R.id.title_textview);
                        Button okButton = (Button) dialog.findViewById(R.id.ok_button);
                        Button cancelButton = (Button) dialog.findViewById(R.id.cancel_button);
                        dialogTitleTextView.setText("This address is already registered with other mobile number. Please use same mobile number to login or call Customer care at 5550123456 to change your number.");
                        okButton.setOnClickListener(new View.OnClickListener() {
                            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                            @Override
                            public void onClick(View v) {
                                // schedule a relaunch, wipe the app data and exit
                                Intent mStartActivity = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                                // FLAG_CANCEL_CURRENT cancels any matching pending intent already
                                // held before this one is created.
                                PendingIntent mPendingIntent = PendingIntent.getActivity(app, 0, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
                                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                AlarmManager mgr = (AlarmManager) app.getSystemService(app.ALARM_SERVICE);
                                // The alarm is what relaunches the app, because the process is
                                // ended by System.exit right after the data is cleared.
                                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1, mPendingIntent);
                                ((ActivityManager) app.getSystemService(app.ACTIVITY_SERVICE)).clearApplicationUserData();
                                System.exit(2);
                            }
                        });
                        cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });

                    }
                    else {   // no change, old values only

                        progressDialog.dismiss();
                        // PICK_ADDRESS is true for a known-building confirmation and false for an
                        // other-building one, so the caller can tell which stored form to read.
                        Intent intent = new Intent();
                        intent.putExtra("PICK_ADDRESS", true);
                        setResult(RESULT_OK, intent);
                        finish();

                    }
                }
            }

        }   // positive balance
        // other building with a non-negative balance
        else if (user.getBalance() >= 0) {
            // Only an other-building address gets here; all six fields must be non-empty.
            String blockNo1 = etBlockNo.getText().toString().trim();
            String societyName = etSocietyName.getText().toString().trim();
            String areaName = etAreaName.getText().toString().trim();
            String cityName = etCityName.getText().toString().trim();
            String pincode = etPincode.getText().toString().trim();
            if (TextUtils.isEmpty(flatNo)) {
                app.showSnackBar(parentView, "Please enter flat no");
            } else if (TextUtils.isEmpty(blockNo1)) {
                app.showSnackBar(parentView, "Please enter block no");
            } else if (TextUtils.isEmpty(societyName)) {
                app.showSnackBar(parentView, "Please enter society name");
            } else if (TextUtils.isEmpty(areaName)) {
                app.showSnackBar(parentView, "Please enter area name");
            } else if (TextUtils.isEmpty(cityName)) {
                app.showSnackBar(parentView, "Please enter city name");
            } else if (TextUtils.isEmpty(pincode)) {
                app.showSnackBar(parentView, "Please enter pincode");
            } else {
                OtherAddressContentDTO oac = new OtherAddressContentDTO();
                oac.setFlatNo(flatNo);
                oac.setBlockNo(blockNo1);
                oac.setSocietyName(societyName);
                oac.setAreaName(areaName);
                oac.setCityName(cityName);
                oac.setPincode(pincode);
                // Storing the other-building content and clearing the regular address content
                // leaves only one address form in preferences.
                app.getPreferences().setOtherAddressContent(oac);
                app.getPreferences().setAddressContentDTO(null);
                Intent intent = new Intent();
                intent.putExtra("PICK_ADDRESS", false);
                setResult(RESULT_OK, intent);
                finish();

            }
        }


        // With a negative balance neither branch above saved anything. Both of the alert's buttons
        // end in finish() with no result set, so the caller sees the change as cancelled.
        if (user.getBalance() < 0) {
            // This check runs after the branches above, so on a negative balance it is the only
            // visible result of pressing save.
            new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Balance is Negative!")
                    .setContentText("Please recharge before confirming the Address.!")
                    .setConfirmText("Recharge")
                    .setCancelText("Cancel")
                    .showCancelButton(true)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

                        @Override
                        public void onClick(SweetAlertDialog sDialog) // cancel
                        {

                            // Reconfigures the same dialog in place rather than opening another.
                            // With the cancel listener removed and its button hidden, OK is the
                            // only way to leave.
                            sDialog.setTitleText("Cancelled!")
                                    .setContentText("Address change cancelled")
                                    .setConfirmText("OK")
                                    .showCancelButton(false)
                                    .setCancelClickListener(null)
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override   //ok
                                        public void onClick(SweetAlertDialog dddDialog) {
                                            finish();

                                        }
                                    })
                                    .changeAlertType(SweetAlertDialog.ERROR_TYPE);

                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {     // recharge
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {

                            finish();
                        }
                    })
                    .show();
        }


    }

    private void init() {
        // Every view is looked up by hand here rather than through a generated binding class.
        parentView = (RelativeLayout) findViewById(R.id.parent_view);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        tvCurrentAddress = (TextView) findViewById(R.id.current_address_textview);
        currentAddressLayout = (RelativeLayout) findViewById(R.id.layer_one);
        line = findViewById(R.id.line);
        etHouseFlatNo = (EditText) findViewById(R.id.house_flat_no_edittext);
        etBlockNo = (EditText) findViewById(R.id.block_no_edittext);
        spinnerLayout = (LinearLayout) findViewById(R.id.spinner_block_no_layout);
        otherBuildingFields = (RelativeLayout) findViewById(R.id.other_building_fields);
        etSocietyName = (EditText) findViewById(R.id.society_name_edittext);
        etAreaName = (EditText) findViewById(R.id.area_name_edittext);
        etCityName = (EditText) findViewById(R.id.city_name_edittext);
        etPincode = (EditText) findViewById(R.id.pincode_name_edittext);
        tvBlockNoSpinner = (TextView) findViewById(R.id.spinner_block_no_textview);
        mEditImg = (ImageView) findViewById(R.id.edit_imageview);
        mSaveBtn = (TypefacedButton) findViewById(R.id.save_address_button);
        // The save button, edit icon and block label each forward to one public handler on this
        // activity.
        mSaveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveAddressButtonClick();
            }
        });
        mEditImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickEditAddress();
            }
        });
        tvBlockNoSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tap on the block label sends a new blocks request with the progress dialog
                // shown.
                onSelectBlockNo();
            }
        });
    }

    public void onSelectBlockNo() {
        getBlocks(true);

    }

    private boolean handleAddressContent() {
        if (user != null) {

            // Re-reads the user from preferences, so the text and the mode reflect stored data and
            // not the field's earlier copy.
            user = app.getPreferences().getUser();
            if (user.getSocietyname() != null) {
                // The three checks run in order and each can overwrite the text, so the most
                // complete address wins. Example: flat "12", block "A", society "Green", area
                // "East", no city gives "12,A, Green ,East ".
                tvCurrentAddress.setText((user.getFlatNo() != null && user.getBlock() != null ) ? (user.getFlatNo()+user.getBlock()+","+user.getSocietyname()+" ") : (user.getSocietyname()+" "));
            }
            if (user.getSocietyname() != null && user.getAreaname() != null) {
                tvCurrentAddress.setText((user.getFlatNo() != null && user.getBlock() != null ) ? (user.getFlatNo()+","+user.getBlock()+", "+user.getSocietyname()+ " ,"+user.getAreaname()+" ") : (user.getSocietyname()+" ,"+user.getAreaname()+" "));

            }
            if (user.getSocietyname() != null && user.getCityname() != null && user.getAreaname() != null) {
                tvCurrentAddress.setText((user.getFlatNo() != null && user.getBlock() != null ) ? (user.getFlatNo()+","+user.getBlock()+" ," +user.getSocietyname()+ ", "+user.getAreaname()+", "+user.getCityname()) : (user.getSocietyname()+", "+user.getAreaname()+", "+user.getCityname()));
            }
            // address id 999 marks an "other building" address
            if (user.getAddressId().intValue() == 999 || user.getSocietyname().equalsIgnoreCase("Other Building")) {
                // Either an address id of 999 or a society named "Other Building" (ignoring case)
                // selects other-building mode.
                return true;
            }
        }
        return false;
    }

    private void initPreferenceView() {


        if (user != null) {

            if (handleAddressContent()) {
                // Shows exactly one of the two field groups, matching the mode that save and back
                // will validate.
                otherBuildingFields.setVisibility(View.VISIBLE);
                spinnerLayout.setVisibility(View.GONE);
                isOtherBuilding = true;
            } else {
                otherBuildingFields.setVisibility(View.GONE);
                spinnerLayout.setVisibility(View.VISIBLE);
                isOtherBuilding = false;
            }

            app.getPreferences().getAddressContent();

            OtherAddressContentDTO oac=app.getPreferences().getOtherAddressContent();
            if (!isOtherBuilding) {
                // flat
                if (user != null) {
                    etHouseFlatNo.setText(user.getFlatNo());
                    // A null or empty stored block shows the select_block_no placeholder. Save and
                    // back treat the label as unselected only when it reads "Select block no.".
                    tvBlockNoSpinner.setText((user.getBlock() == null || user.getBlock().equals("")) ? getString(R.string.select_block_no) : user.getBlock());
                } else {
                    etHouseFlatNo.setText("");
                    tvBlockNoSpinner.setText(getString(R.string.select_block_no));
                }

            } else if(isOtherBuilding)
            {

                // Fields are filled from the saved other-building content when present, otherwise
                // cleared. No earlier input survives a rerun of this method.
                if (oac!= null) {
                    // other building
                    etHouseFlatNo.setText(oac.getFlatNo());
                    etBlockNo.setText(oac.getBlockNo());
                    etSocietyName.setText(oac.getSocietyName());
                    etAreaName.setText(oac.getAreaName());
                    etCityName.setText(oac.getCityName());
                    etPincode.setText(oac.getPincode());
                } else {

                    etHouseFlatNo.setText("");
                    etBlockNo.setText("");
                    etSocietyName.setText("");
                    etAreaName.setText("");
                    etCityName.setText("");
                    etPincode.setText("");
                }
            }

        }



    }
}
