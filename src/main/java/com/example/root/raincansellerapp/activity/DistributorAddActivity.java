/*
 * Shows a form to add or edit a distributor record, which the screen labels CEE, and sends it to
 * the server through the app's APIHelper. onCreate reads the launching intent. A non-null
 * operation extra selects edit mode: the fields are filled from a serialized DistriDto and a
 * status picker is shown. Otherwise the form starts blank and the status row is hidden. The
 * register button runs signup, which validates the input and then calls Distributorupdate or
 * Vendorregister with the logged-in user's ids. Each call shows a progress dialog while it waits,
 * and on success shows a confirmation whose OK button clears the form and finishes the activity.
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
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.Category;
import com.example.root.raincansellerapp.dto.DistriDto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedButton;

import java.util.ArrayList;

public class DistributorAddActivity extends AppCompatActivity {
    private static final String TAG = "SignupActivity";
    ArrayAdapter<CharSequence> categoryAdapter;
    ArrayAdapter<CharSequence> TypeAdapter;
    ArrayAdapter<CharSequence> CommentAdapter;
    /**
     * These are intent extras read in onCreate. Throughout the class, operation decides between
     * edit mode and add mode.
     */
    String vendorid, selection, option,operation;
    /**
     * The record being edited, taken from the intent. Edit mode reads it for the prefill, the
     * initial status and the id sent with the update.
     */
    DistriDto distributordto;
    @BindView(R.id.etvendorname)
    EditText txtvendorname;
    @BindView(R.id.etvendormobile)
    EditText txtvendormobile;
    @BindView(R.id.lvstatus)
    LinearLayout lvstatus;
    @BindView(R.id.etvendoremail)
    EditText txtvendoremail;
    @BindView(R.id.etBank)
    EditText txtvendorbank;
    @BindView(R.id.etifscno)
    EditText txtvendorifsc;
    @BindView(R.id.etaccountno)
    EditText txtvendoraccount;
    @BindView(R.id.Register_button)
    TypefacedButton btRegisterbutton;
    @BindView(R.id.enter_status)
    TextView tvstatus;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Choices shown in the status popup. The clicked position indexes this array directly.
     */
    String[] type = {"ACTIVE", "INACTIVE"};
    /**
     * status holds 1 for ACTIVE and 0 otherwise. It is set in onCreate and by the popup.
     */
    int catid, status;

    /**
     * The logged-in user, loaded from the app preferences in onCreate. Its id, center id, city id
     * and vendor id go with both the add call and the update call.
     */
    private UserDTO mUser;
    private App mApp;
    private Activity mActivity;
    private ArrayList<Category> categoryList;
    private Category selectedCategory = null;
    private String[] categoryContent;
    private ListPopupWindow popupWindow1;
    /**
     * The framework ListPopupWindow used for the status picker, separate from the support-library
     * popupWindow1.
     */
    private android.widget.ListPopupWindow popupWindow2;







    /**
     * Sends an update for distributor dis_id with the form values and the status label. A progress
     * dialog covers the request. On failure the dialog is dismissed and the server's message
     * appears in a snackbar anchored on the register button. On success a confirmation dialog
     * follows.
     */
    private void Distributorupdate(final String name, final String mobile, final String email, int creator_id, final String bankname, final String accountnumber, final String ifsccode,
                                 int center_id, int city_id, int vendor_id,int dis_id, String status) {

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getApiHelpers().Distributorupdate(name, mobile,email, creator_id, bankname,accountnumber,ifsccode,center_id, city_id, vendor_id,
                dis_id,status, new APIHelper.OnRequestComplete() {
                    @Override
                    public void onFailure(String message) {
                        progressDialog.dismiss();
                        mApp.showSnackBar(findViewById(R.id.Register_button), message);

                    }

                    @Override
                    public boolean onSuccess(Object responseObj) {
                        progressDialog.dismiss();
                        final Dialog dialog1 = new Dialog(mActivity);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.setContentView(R.layout.dialog_ok);
                        // A transparent window background lets the dialog_ok layout draw its own
                        // shape instead of the default dialog frame.
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // The dialog is not cancelable, so back or a tap outside cannot skip the
                        // OK handler that finishes the activity.
                        dialog1.setCancelable(false);
                        dialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;

                        dialog1.show();
                        final TextView title_textview = (TextView) dialog1.findViewById(R.id.title_textview);
                        final Button okButton = (Button) dialog1.findViewById(R.id.ok_button);
                        title_textview.setText("CEE Updated Successfully");
                        okButton.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog1.dismiss();
                                // The name, mobile, account, bank and IFSC fields are cleared
                                // before finish(). The email field is left as typed.
                                txtvendorname.setText("");
                                txtvendormobile.setText("");

                                txtvendoraccount.setText("");
                                txtvendorbank.setText("");
                                txtvendorifsc.setText("");
                                finish();


                            }
                        });


                        return false;
                    }
                });



    }

    /**
     * Creates a new distributor under the current user's creator, center, city and vendor ids. It
     * follows the same dialog flow as Distributorupdate, but sends no record id or status, because
     * add mode hides the status picker.
     */
    private void Vendorregister(final String name, String mobile,String email, final int creator_id, final String bankname, final String accountnumber, final String ifsccode,
                                int center_id, int city_id, int vendor_id) {

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getApiHelpers().Distributoradd(name, mobile,email, creator_id, bankname, accountnumber, ifsccode, center_id, city_id, vendor_id, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                mApp.showSnackBar(findViewById(R.id.Register_button), message);

            }

            @Override
            public boolean onSuccess(Object responseObj) {
                progressDialog.dismiss();
                final Dialog dialog1 = new Dialog(mActivity);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.dialog_ok);
                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog1.setCancelable(false);
                dialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;

                dialog1.show();
                final TextView title_textview = (TextView) dialog1.findViewById(R.id.title_textview);
                final Button okButton = (Button) dialog1.findViewById(R.id.ok_button);
                title_textview.setText("CEE Registered Successfully");
                okButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                        txtvendorname.setText("");
                        txtvendormobile.setText("");

                        txtvendoraccount.setText("");
                        txtvendorbank.setText("");
                        txtvendorifsc.setText("");
                        finish();


                    }
                });


                return false;
            }

        });

    }


    @Override
    public void onBackPressed() {
        // super already finishes the activity. The right_in/right_out pair then replaces the
        // default exit animation.
        super.onBackPressed();
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in it
        // and throws if one is absent.
        setContentView(R.layout.activity_distributor_add);
        mActivity = this;
        ButterKnife.bind(this);

        // Any extra missing from the intent comes back null. A missing operation extra therefore
        // means add mode.
        Intent data = getIntent();
        selection = data.getStringExtra("selection");
        vendorid = data.getStringExtra("vendorid");
        option = data.getStringExtra("option");
        operation= data.getStringExtra("operation");

        // This must be present whenever operation is set, because edit mode dereferences it
        // directly below.
        distributordto = (DistriDto) data.getSerializableExtra("distributordto");

        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mUser = mApp.getPreferences().getUser();


        popupWindow2 = new android.widget.ListPopupWindow(this);

        // Every tap runs the full validate-then-send path in signup.
        btRegisterbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signup();
            }
        });





        popupWindow1 = new ListPopupWindow(mActivity);
        // A non-null operation means an existing distributor is being edited
        if (operation!=null) {
            // Mobile is locked in edit mode, so the update sends the number loaded from the
            // record.
            txtvendormobile.setEnabled(false);
            lvstatus.setVisibility(View.VISIBLE);
            tvstatus.setVisibility(View.VISIBLE);


            // Case is ignored, and any stored value other than ACTIVE is treated as INACTIVE. For
            // example, "active" gives the label ACTIVE and status 1, while any other word gives
            // INACTIVE and 0.
            if (distributordto.getStatus().equalsIgnoreCase("ACTIVE")) {
                tvstatus.setText("ACTIVE");
                status=1;
            } else {
                tvstatus.setText("INACTIVE");
                status=0;
            }

            txtvendorname.setText(distributordto.getName());
            txtvendorbank.setText(distributordto.getBankname());
            txtvendoraccount.setText(distributordto.getAccount_number());
            txtvendorifsc.setText(distributordto.getIfsccode());
            txtvendormobile.setText(distributordto.getMobile());
            txtvendoremail.setText(distributordto.getEmail());

            toolbarTitle.setText("CEE Edit");

        }else{
            txtvendormobile.setEnabled(true);
            lvstatus.setVisibility(View.GONE);
            tvstatus.setVisibility(View.GONE);

            toolbarTitle.setText("CEE Add");

        }
        // Each tap builds a new adapter over type and re-anchors the shared popupWindow2 before
        // showing it.
        tvstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                CommentAdapter = new ArrayAdapter<CharSequence>(DistributorAddActivity.this, R.layout.item_popup_list, type);

                popupWindow2.setAnchorView(tvstatus);

                popupWindow2.setAdapter(CommentAdapter);

                popupWindow2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
                        // Position 0 sets the label to ACTIVE and status to 1. Position 1 sets
                        // INACTIVE and 0.
                        tvstatus.setText(""+ type[position]);
                        if((""+ type[position]).equalsIgnoreCase("ACTIVE")){
                            status=1;

                        }else{
                            status=0;
                        }
                        // If closing the popup throws, the exception is only logged, and the
                        // chosen status stays set.
                        try {

                            popupWindow2.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                popupWindow2.show();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, arrives as android.R.id.home and leaves
        // with the same animation as back.
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * validate has already put an error on each bad field. This adds a generic toast and keeps the
     * button enabled.
     */
    public void onSignupFailed() {
        Toast.makeText(getBaseContext(), "failed", Toast.LENGTH_LONG).show();

        btRegisterbutton.setEnabled(true);
    }

    /**
     * Shows a registration confirmation. Its OK button opens DashboardActivity and finishes this
     * activity, unlike the API dialogs, which only finish.
     */
    public void onSignupSuccess() {

        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_ok);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;

        dialog.show();
        final TextView title_textview = (TextView) dialog.findViewById(R.id.title_textview);
        final Button okButton = (Button) dialog.findViewById(R.id.ok_button);
        title_textview.setText("CEE Registered  successfully.");
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

                btRegisterbutton.setEnabled(true);
                Intent intent = new Intent(DistributorAddActivity.this,DashboardActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Stops with onSignupFailed if validate reports any error. Otherwise it reads the raw field
     * text and branches on operation: edit mode sends an update keyed by the record's id, and add
     * mode sends a new registration.
     */
    public void signup() {
        Log.d(TAG, "Signup");

        if (!validate()) {
            onSignupFailed();
            return;
        }

        btRegisterbutton.setEnabled(true);
        if (operation!=null) {
            String vendorname = txtvendorname.getText().toString();

            String vendorbank = txtvendorbank.getText().toString();
            String vendoraccount = txtvendoraccount.getText().toString();
            String vendorifsc = txtvendorifsc.getText().toString();
            // This local String hides the int status field. The update therefore carries the label
            // text, such as ACTIVE, not 1 or 0.
            String status = tvstatus.getText().toString();

           // mUser supplies the creator, center, city and vendor ids. distributordto supplies the
           // record id.
           Distributorupdate(vendorname, txtvendormobile.getText().toString(), txtvendoremail.getText().toString(), mUser.getId(), vendorbank, vendoraccount, vendorifsc, mUser.getCenterid(), mUser.getCityid(), mUser.getVendor_id(),distributordto.getId(),status);


        }else {
            String vendorname = txtvendorname.getText().toString();

            String vendorbank = txtvendorbank.getText().toString();
            String vendoraccount = txtvendoraccount.getText().toString();
            String vendorifsc = txtvendorifsc.getText().toString();

            Vendorregister(vendorname, txtvendormobile.getText().toString(),txtvendoremail.getText().toString(), mUser.getId(), vendorbank, vendoraccount, vendorifsc, mUser.getCenterid(), mUser.getCityid(), mUser.getVendor_id());
        }


    }



    /**
     * Fields are checked in order, and each failing field gets its own error text, so several
     * errors can show at once. Name is required, and email is optional. Mobile must be exactly 10
     * characters. IFSC is optional but must be 11 characters when given. Bank name and account
     * number are not checked.
     */
    public boolean validate() {
        boolean valid = true;

        String vendorname = txtvendorname.getText().toString();
        String vendoremail = txtvendoremail.getText().toString();
        String vendormobile = txtvendormobile.getText().toString();

        String vendorifsc= txtvendorifsc.getText().toString();


        if (vendorname.isEmpty() ) {
            txtvendorname.setError("Please Enter CEE Name");
            valid = false;
        } else {
            txtvendorname.setError(null);
        }

        // Empty email input skips the pattern check and is accepted.
        if (vendoremail!=null && !vendoremail.isEmpty()) {
            if (!Patterns.EMAIL_ADDRESS.matcher(vendoremail).matches()) {
                txtvendoremail.setError("enter a valid email address");
                valid = false;
            } else {
                txtvendoremail.setError(null);
            }
        }

        // Only length is checked, not content. An entry of 9 characters fails, and any 10
        // characters pass.
        if (vendormobile.isEmpty()||vendormobile.length()!=10) {
            txtvendormobile.setError("Enter Valid Mobile Number");
            valid = false;
        } else {
            txtvendormobile.setError(null);
        }

        if(!vendorifsc.isEmpty()){
            // An 11-character code passes, while 10 or 12 characters fail. IFSC is the last check,
            // so returning here skips nothing.
            if(vendorifsc.length()!=11){
                txtvendorifsc.setError("Enter Valid IFSC code");
                valid = false;
                return false;
            }else{
                txtvendorifsc.setError(null);

            }

        }


        return valid;
    }

}
