/*
 * Shows an edit form for one society passed in through the intent. The user can change its
 * subarea, status, name, checkbox flag and map coordinates, and the changes are sent through the
 * app's API helper. onCreate reads the intent extras, fills the views from the Areadto and wires
 * every listener. The subarea popup reads SelectSubareaActivity.list, and the coordinates live in
 * the public static searchlat/searchlong, which onResume shows again after the map screen. Confirm
 * checks the fields in order and calls UpdateArea, which shows a progress dialog and, on success,
 * an OK dialog that closes the screen.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.Areadto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedButton;

public class SocietyEditActivity extends AppCompatActivity {


    private ListPopupWindow popupWindow1;
    private App mApp;
    private UserDTO mUser;
    private Activity mActivity;
    TextView spinnerarea, tvselect_latlong;
    EditText etareaname;
    /**
     * The two choices in the status popup; the tapped index picks the text written into tvspinner.
     */
    String[] type = {"ACTIVE", "INACTIVE"};
    ArrayAdapter<CharSequence> TypeAdapter;
    /**
     * Mirrors the checkbox as "1" or "0" and is parsed to an int on confirm. It stays "0" when
     * neither the society nor the intent supplies a flag.
     */
    String flag = "0";
    String subareaname;
    String delete;
    String flags;
    String subareaid;
    /**
     * Starts as the parsed "subareaid" extra and is replaced by the id of whatever subarea is
     * picked in the popup.
     */
    int updatesubareaid;
    TextView tvspinner;

    private String categoryContent[];
    ArrayAdapter<CharSequence> categoryAdapter;
    Areadto areadto;
    /**
     * Static, so they are shared beyond this instance; onCreate seeds them from the society and
     * onResume redisplays them.
     */
    public static double searchlat, searchlong;
    @BindView(R.id.area_cancel)
    TypefacedButton btsocietycancel;
    private ListPopupWindow popupWindow;
    @BindView(R.id.chkSelected)
    CheckBox ck_society;

    /**
     * Set by the status popup: 1 for "ACTIVE", 0 for any other choice.
     */
    int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_society);
        mActivity = this;
        // Must run before ck_society is touched below, because the binding is what assigns it;
        // without it the setChecked calls would hit a null field.
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        mUser = mApp.getPreferences().getUser();

        popupWindow = new ListPopupWindow(mActivity);
        popupWindow1 = new ListPopupWindow(mActivity);
        Intent intent = getIntent();
        // The "areadto" extra is required: its latitude, flag and other fields are read below
        // without a null check.
        areadto = (Areadto) intent.getSerializableExtra("areadto");
        subareaname = intent.getStringExtra("subareaname");
        subareaid = intent.getStringExtra("subareaid");
        delete = intent.getStringExtra("delete");
        flags = intent.getStringExtra("flag");
        Button confirm = (Button) findViewById(R.id.confirm_area);
        Button cancel = (Button) findViewById(R.id.area_cancel);
        TextView textView = (TextView) findViewById(R.id.title_bank);
        etareaname = (EditText) findViewById(R.id.Area_name);
        tvspinner = (TextView) findViewById(R.id.enter_status);
        spinnerarea = findViewById(R.id.enter_area);
        tvselect_latlong = findViewById(R.id.etselectlatlong);
        RelativeLayout address_layout1 = (RelativeLayout) findViewById(R.id.address_layout);
        // Overwrites the shared coordinates with this society's own, so values left from an
        // earlier edit screen do not carry over.
        searchlat = areadto.getLatitude();
        searchlong = areadto.getLongitude();
        tvselect_latlong.setText("Latitude:" + searchlat + " || Longitude:" + searchlong);
        spinnerarea.setHint("Select Subarea");
        spinnerarea.setText(subareaname);

        // Opens the map screen in "edit" mode; nothing is returned directly, and onResume shows
        // the shared coordinates when this screen comes back.
        address_layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getBaseContext(), MapsSearchActivity.class);
                i.putExtra("option", "edit");
                startActivity(i);
            }
        });
        // The stored flag sets the starting checkbox state, for example "1" checks it and anything
        // else clears it.
        if (areadto.getFlag() != null) {

            if (areadto.getFlag().equalsIgnoreCase("1")) {
                ck_society.setChecked(true);
                flag = "1";
            } else {
                ck_society.setChecked(false);
                flag = "0";
            }
        }
        // A flag passed in the intent takes precedence over the one stored in the society
        if (flags != null) {

            if (flags.equalsIgnoreCase("1")) {
                ck_society.setChecked(true);
                flag = "1";
            } else {
                ck_society.setChecked(false);
                flag = "0";
            }
        }
        // Keeps flag in step with every later tap on the checkbox, so confirm always sends the
        // state the user last saw.
        ck_society.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ck_society.isChecked()) {
                    flag = "1";
                } else {
                    flag = "0";
                }
            }
        });


        // The "subareaid" extra must be a numeric string; a null or non-numeric value makes
        // parseInt throw and onCreate stop here.
        updatesubareaid = Integer.parseInt(subareaid);
        spinnerarea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no loaded subarea list the tap does nothing. The names are rebuilt on every
                // tap, so the popup reflects the list as it is now.
                if (SelectSubareaActivity.list != null) {
                    int vg = 0;
                    categoryContent = new String[SelectSubareaActivity.list.size()];
                    while (vg < SelectSubareaActivity.list.size()) {

                        categoryContent[vg] = SelectSubareaActivity.list.get(vg).getSubarea_name();
                        vg++;
                    }

                    categoryAdapter = new ArrayAdapter<CharSequence>(mActivity, R.layout.item_popup_list, categoryContent);
                    popupWindow1.setAnchorView(spinnerarea);
                    popupWindow1.setAdapter(categoryAdapter);
                    popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Log.d("posicat", adapterView + "");
                            Log.d("posicatg", i + "");
                            // The position i indexes the same list the names were copied from, so
                            // name and id stay paired as long as the list is unchanged while the
                            // popup is open.
                            spinnerarea.setText(SelectSubareaActivity.list.get(i).getSubarea_name() + "");
                            updatesubareaid = SelectSubareaActivity.list.get(i).getSubarea_id();
                            popupWindow1.dismiss();
                        }
                    });
                    popupWindow1.show();
                }

            }
        });

        // A null status leaves whatever text the layout gives the status view; any value other
        // than "ACTIVE" shows "INACTIVE".
        if (areadto.getStatus() != null) {
            if (areadto.getStatus().equalsIgnoreCase("ACTIVE")) {
                tvspinner.setText("ACTIVE");
            } else {
                tvspinner.setText("INACTIVE");
            }
        }
        etareaname.setText(areadto.getSociety_name());
        // The "delete" extra must be present, since equalsIgnoreCase is called on it; only "1"
        // lets the user change the status.
        if (delete.equalsIgnoreCase("1")) {
            tvspinner.setEnabled(true);
        } else {
            tvspinner.setEnabled(false);
        }
        tvspinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter is recreated on each tap from the fixed type array.
                TypeAdapter = new ArrayAdapter<CharSequence>(mActivity, R.layout.item_popup_list, type);
                popupWindow.setAnchorView(tvspinner);
                popupWindow.setAdapter(TypeAdapter);
                popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        tvspinner.setText(type[i] + "");
                        // For example, picking index 1 writes "INACTIVE" and sets status to 0.
                        if (tvspinner.getText().toString().equalsIgnoreCase("ACTIVE")) {
                            status = 1;
                        } else {
                            status = 0;
                        }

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

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });


        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order (subarea, status, name), and only the first failing field
                // gets an error. With subarea and status filled but the name empty, only the name
                // shows an error and no request is sent.
                if (spinnerarea.getText().toString().isEmpty() || spinnerarea.getText().toString().equalsIgnoreCase("Select Subarea")) {
                    spinnerarea.setError("Please Select Subarea");
                } else {
                    spinnerarea.setError(null);

                    if (tvspinner.getText().toString().isEmpty() || tvspinner.getText().toString().equalsIgnoreCase("Select Status")) {
                        tvspinner.setError("Please Select Status");
                    } else {
                        tvspinner.setError(null);
                        spinnerarea.setError(null);
                        if (etareaname.getText().toString().isEmpty()) {
                            etareaname.setError("Please Enter Society Name");
                        } else {
                            tvspinner.setError(null);
                            etareaname.setError(null);
                            spinnerarea.setError(null);
                            // Sends the status as its text, the flag as an int ("1" gives 1), and
                            // the shared coordinates, so a location chosen on the map screen is
                            // included.
                            UpdateArea(tvspinner.getText().toString(), updatesubareaid, etareaname.getText().toString(), areadto.getSocietyid(), searchlat, searchlong, Integer.parseInt(flag));
                        }

                    }
                }
            }
        });
    }

    /**
     * Shows a progress dialog and then sends the update. Both callbacks dismiss the dialog before
     * doing anything else, so it never stays on screen after a reply.
     */
    private void UpdateArea(String status, int subarea_id, String societyname, long societyid, double lat, double longit, int falg) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();

        // The current user's id comes from the preferences loaded in onCreate.
        mApp.getApiHelpers().UpdatesocietyChange(status, subarea_id, societyname, societyid, lat, longit, mUser.getId(),falg, new APIHelper.OnRequestComplete() {


            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                // On failure the message appears in a snackbar anchored on the name field, and the
                // form stays open so the user can correct it and confirm again.
                mApp.showSnackBar(etareaname, message);
            }

            @Override
            public boolean onSuccess(Object response) {
                progressDialog.dismiss();
                final Dialog dialog = new Dialog(mActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Not cancelable, so the only way out is the OK button, which finishes the
                // activity.
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();
                TextView text = (TextView) dialog.findViewById(R.id.title_textview);
                Button button = (Button) dialog.findViewById(R.id.ok_button);
                text.setText("Society Updated successfully.");
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                return false;
            }
        });

    }

    /**
     * Also runs right after onCreate, so the coordinates text is set twice on first display.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Coordinates may have been changed by MapsSearchActivity
        tvselect_latlong.setText("Latitude:" + searchlat + " || Longitude:" + searchlong);
    }
}
