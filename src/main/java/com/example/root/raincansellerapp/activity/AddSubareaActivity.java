/*
 * Screen for adding a drop point under an area whose name and id arrive as intent extras. onCreate
 * reads those extras and the stored user, then wires submit to submitarea and cancel to finish.
 * submitarea validates the form and sends one of two API requests, chosen by whether a description
 * was typed. Both requests follow the same steps: disable submit and show a progress dialog. On
 * failure they re-enable submit and show the message. On success they show a modal OK dialog whose
 * button closes the screen.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ListPopupWindow;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.Areadto;
import com.example.root.raincansellerapp.dto.Category;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedButton;

import java.util.ArrayList;

public class AddSubareaActivity extends AppCompatActivity {
    /**
     * Log tag written by submitarea.
     */
    private static final String TAG = "SignupActivity";
    String areaname;
    /**
     * Raw "areaid" extra; it is parsed with Integer.parseInt only at submit time, so a missing or
     * non-numeric extra throws NumberFormatException then, not in onCreate.
     */
    String areaids;
    ArrayAdapter<CharSequence> categoryAdapter;
    ArrayList<Areadto> arealist;
    int areaid;
    /**
     * These fields stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.set_subarea_view)
    TextView txtarea;
    @BindView(R.id.subarea_name)
    EditText txtsubareaname;
    @BindView(R.id.description)
    EditText tvdescription;
    @BindView(R.id.pin)
    EditText txtpin;
    @BindView(R.id.subarea_submit)
    TypefacedButton btsubareasubmit;
    @BindView(R.id.subarea_cancel)
    TypefacedButton btsubareacancel;
    private ArrayList<Category> categoryList;
    private String[] categoryContent;
    private Category selectedCategory = null;
    private App mApp;

    private UserDTO mUser;
    private Activity mActivity;

    private ListPopupWindow popupWindow1;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // mActivity is set in onCreate, so back navigation relies on onCreate having run; the
        // slide animation is applied after finish so it governs the closing transition.
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_subarea);
        mActivity = this;
        // Must follow setContentView, because views are looked up in the content just set, and
        // must precede the listener setup below, which uses the bound buttons.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        areaname = intent.getStringExtra("Areaname");
        areaids = intent.getStringExtra("areaid");
        mApp = (App) mActivity.getApplication();
        // The user is read once; its id is sent as the userId of both add requests.
        mUser = mApp.getPreferences().getUser();

        btsubareasubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitarea();
            }
        });
        popupWindow1 = new ListPopupWindow(mActivity);

        btsubareacancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the screen with the same slide animation as the back key.
        if (item.getItemId() == android.R.id.home) {
            finish();
            mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Called when validation fails; the inline field errors set by validate carry the detail, and
     * the toast gives only a generic notice.
     */
    public void onSignupFailed() {
        Toast.makeText(getBaseContext(), "failed", Toast.LENGTH_LONG).show();
        btsubareasubmit.setEnabled(true);
    }

    public void submitarea() {
        Log.d(TAG, "Signup");
        // validate has already marked each bad field, so nothing is sent here.
        if (!validate()) {
            onSignupFailed();
        } else {
            btsubareasubmit.setEnabled(true);
            String cityname = txtarea.getText().toString();
            String subareaname = txtsubareaname.getText().toString();
            String description = tvdescription.getText().toString();
            // The description decides the request: empty text such as "" goes to AddsubArea1 with
            // no description, while "near gate" goes to AddsubArea with it.
            if(description.isEmpty()){
                AddsubArea1(subareaname, Integer.parseInt(areaids), mUser.getId());
            }else{
                AddsubArea(subareaname, Integer.parseInt(areaids), mUser.getId(),description);
            }
        }
    }

    private void AddsubArea(String subarea, int areaid, int userId, String description) {
        // Submit stays disabled while the request runs to block repeat taps; only the failure path
        // turns it back on, since success ends the screen.
        btsubareasubmit.setEnabled(false);
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();

        mApp.getApiHelpers().AddsubArea(subarea, areaid, userId, 0, description, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                // Re-enables submit so the user can retry, and anchors the server message to the
                // submit button.
                btsubareasubmit.setEnabled(true);
                mApp.showSnackBar(btsubareasubmit, message);
            }

            @Override
            public boolean onSuccess(Object response) {
                progressDialog.dismiss();
                // The success dialog has no title, a transparent background, and cannot be
                // cancelled, so its OK button is the only way out; that button also finishes the
                // activity.
                final Dialog dialog = new Dialog(mActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();
                TextView txttitle = (TextView) dialog.findViewById(R.id.title_textview);
                Button btokok = (Button) dialog.findViewById(R.id.ok_button);
                txttitle.setText(("Drop Point Added Successfully"));
                btokok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        finish();
                    }
                });
                return false;
            }
        });
    }

    /**
     * Same flow as AddsubArea, but the request carries no description.
     */
    private void AddsubArea1( String subareaname, int areaId, int userId) {
        btsubareasubmit.setEnabled(false);
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getApiHelpers().AddsubArea1( subareaname, areaId, userId,0, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                btsubareasubmit.setEnabled(true);
                mApp.showSnackBar(btsubareasubmit, message);
            }

            @Override
            public boolean onSuccess(Object response) {
                progressDialog.dismiss();
                final Dialog dialog = new Dialog(mActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();
                TextView txttitle = (TextView) dialog.findViewById(R.id.title_textview);
                Button btokok = (Button) dialog.findViewById(R.id.ok_button);
                txttitle.setText(("Drop point Added Successfully"));
                btokok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        finish();
                    }
                });
                return false;
            }
        });
    }

    /**
     * Checks only the area text and the drop point name, setting or clearing each field's inline
     * error. It returns false if either check fails; description and pin are not checked.
     */
    public boolean validate() {
        boolean valid = true;

        String arearname = txtarea.getText().toString();
        String subareaname = txtsubareaname.getText().toString();
        String description= tvdescription.getText().toString();

        // Only empty text sets the error, and any non-empty text clears it whatever it says.
        if (arearname.isEmpty() && !arearname.equals("Select Center")) {
            txtarea.setError("Please Select Area Name");
            valid = false;
        } else {
            txtarea.setError(null);
        }

        if (subareaname.isEmpty()) {
            txtsubareaname.setError("Please Enter Drop Point Name");
            valid = false;
        } else {
            txtsubareaname.setError(null);
        }

        return valid;
    }
}
