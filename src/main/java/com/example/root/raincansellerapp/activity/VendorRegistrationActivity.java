/*
 * Collects a new vendor's details in a form, checks them, and sends them to the server along with
 * an account head id and the logged-in user's id. onCreate binds the views, sets up the toolbar
 * and starts loading account heads. The first head loaded is written into a text view that acts as
 * a spinner, and tapping that view opens a popup with every loaded head. The register button runs
 * validate, then checks that a head is shown, then calls Vendorregister. Vendorregister shows a
 * progress dialog and, on success, a confirmation whose OK clears the form and closes the screen.
 * categoryList and catid are shared by the loader, the popup and signup.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.Category;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedButton;

import java.util.ArrayList;

public class VendorRegistrationActivity extends AppCompatActivity {
    /**
     * Log tag used by signup.
     */
    private static final String TAG = "SignupActivity";

    @BindView(R.id.etvendorname)
    EditText txtvendorname;
    @BindView(R.id.etvendormobile)
    EditText txtvendormobile;
    @BindView(R.id.etaddress1)
    EditText txtaddress1;
    @BindView(R.id.etaddress2)
    EditText Txtaddress2;
    @BindView(R.id.etpanno)
    EditText txtpanno;
    @BindView(R.id.ettanno)
    EditText txttanno;
    @BindView(R.id.etgst)
    EditText txtgstno;
    @BindView(R.id.etvendoremail)
    EditText txtvendoremail;
    @BindView(R.id.etBank)
    EditText txtvendorbank;
    @BindView(R.id.etaccountno)
    EditText txtvendoraccount;
    @BindView(R.id.etifscno)
    EditText txtvendorifsc;
    @BindView(R.id.Register_button)
    TypefacedButton btRegisterbutton;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private App mApp;
    private Activity mActivity;
    /**
     * Read from preferences in onCreate. signup sends its id as the creating user.
     */
    private UserDTO mUser;
    /**
     * A plain TextView used as a spinner. Its text shows the chosen account head, and signup reads
     * that text to decide whether a head has been chosen.
     */
    TextView spinner;
    private ListPopupWindow popupWindow1;
    private String[] categoryContent;
    /**
     * Null until getacchead succeeds. While it is null, taps on the spinner do nothing.
     */
    private ArrayList<Category> categoryList;
    private Category selectedCategory = null;
    ArrayAdapter<CharSequence> categoryAdapter;
    /**
     * The account head id that is actually sent. It is 0 until a list arrives or the user picks an
     * entry.
     */
    int catid;


    // Registers the vendor with the server

    private void Vendorregister(String Vendorname, String mobile, String add1, String add2, String pan, String tan, String email,
                                int created_user, String bank, String accno, String ifsc, int acchead, String gstno) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_sign_up, false);
        progressDialog.show();
        // The request runs asynchronously and both callbacks dismiss the progress dialog first, so
        // it is gone once a reply arrives. The arguments follow this method's parameter order.
        mApp.getApiHelpers().Vendorregister(Vendorname, mobile, add1, add2, pan, tan, email, created_user, bank, accno, ifsc, acchead, gstno, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                // The error appears as a snackbar on the register button, and the form keeps its
                // contents so the user can send again.
                mApp.showSnackBar(findViewById(R.id.Register_button), errorMessage);
            }

            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                final Dialog dialog = new Dialog(mActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                // A transparent window background lets only the dialog_ok layout's own drawing
                // show.
                dialog.getWindow().setBackgroundDrawable(new
                        ColorDrawable(android.graphics.Color.TRANSPARENT));
                // The dialog cannot be cancelled, so OK is the only way out and the form is always
                // reset before the activity closes.
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;

                dialog.show();
                TextView tvTitle = (TextView) dialog.findViewById(R.id.title_textview);
                Button btnOk = (Button) dialog.findViewById(R.id.ok_button);
                tvTitle.setText("Vendor Registered Successfully");
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Blanks the form fields and then finishes the activity, returning to the
                        // previous screen.
                        txtvendorname.setText("");
                        txtaddress1.setText("");
                        Txtaddress2.setText("");
                        txtvendormobile.setText("");
                        txtpanno.setText("");
                        txttanno.setText("");
                        txtvendoraccount.setText("");
                        txtvendorbank.setText("");
                        txtvendorifsc.setText("");
                        txtgstno.setText("");
                        finish();
                    }
                });
                return false;
            }

        });
    }


    /** Loads the account heads and selects the first one **/

    private void getacchead(boolean animate) {
        // The dialog is always created but is shown and dismissed only when animate is true, so a
        // silent load leaves no dialog behind.
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        if (animate) {
            progressDialog.show();
        }

        mApp.getApiHelpers().getacchead(new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String errorMessage) {
                // With animate false, a failure produces no message at all.
                if (animate) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(findViewById(R.id.set_timeslot_view), errorMessage);
                }
            }

            @Override
            public boolean onSuccess(Object result) {
                if (animate) {
                    progressDialog.dismiss();
                }
                // When the list has entries, the first account head becomes the default, so catid
                // holds a real id even if the user never opens the popup.
                categoryList = (ArrayList<Category>) result;
                // An empty list leaves the spinner text as the layout set it and leaves catid at
                // its earlier value, which is 0 on the first load.
                if (!categoryList.isEmpty()) {
                    spinner.setText(categoryList.get(0).getAccheadname());
                    catid = categoryList.get(0).getAccheadid();
                }
                return false;
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back finishes with the right-slide animation, the same as the toolbar up arrow handled
        // in onOptionsItemSelected.
        super.onBackPressed();
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind and findViewById, because the views do
        // not exist until then.
        setContentView(R.layout.activity_vendor__registration);
        mActivity = VendorRegistrationActivity.this;

        ButterKnife.bind(this);
        // Not a ButterKnife field, so it is looked up by hand after the layout is set.
        spinner = (TextView) findViewById(R.id.set_timeslot_view);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mUser = mApp.getPreferences().getUser();
        toolbarTitle.setText("Vendor Registration");
        btRegisterbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signup();
            }
        });


// add items in spinner

        popupWindow1 = new ListPopupWindow(mActivity);
        // Loading starts immediately with a progress dialog. Until it completes, categoryList is
        // null and spinner taps are ignored.
        getacchead(true);

        spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (categoryList != null) {
                    // The names array and adapter are rebuilt on every tap, so the popup always
                    // reflects the current categoryList.
                    categoryContent = new String[categoryList.size()];
                    for (int i = 0; i < categoryList.size(); i++) {
                        categoryContent[i] = categoryList.get(i).getAccheadname();
                    }
                    categoryAdapter = new ArrayAdapter<CharSequence>(mActivity, R.layout.item_popup_list, categoryContent);
                    popupWindow1.setAnchorView(spinner);
                    popupWindow1.setAdapter(categoryAdapter);
                    popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                            Log.d("posicat", "" + parent);
                            Log.d("posicatg", "" + position);
                            // position indexes categoryList directly because the adapter was built
                            // from it in the same order. For example, the third row picks
                            // categoryList.get(2).
                            spinner.setText("" + categoryList.get(position).getAccheadname());
                            catid = categoryList.get(position).getAccheadid();
                            selectedCategory = categoryList.get(position);
                            popupWindow1.dismiss();
                        }
                    });
                    popupWindow1.show();

                }
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // No menu items are added. The up arrow is handled in onOptionsItemSelected.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate arrives here as android.R.id.home.
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Called when validate fails. The per-field error messages are already set, so this only shows
     * a toast and enables the button.
     */
    public void onSignupFailed() {

        Toast.makeText(getBaseContext(), "failed", Toast.LENGTH_LONG).show();

        btRegisterbutton.setEnabled(true);
    }

    /**
     * Shows the same non-cancellable OK dialog. Its button enables the register button, opens
     * DashboardActivity and finishes this activity.
     */
    public void onSignupSuccess() {

        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_ok);
        dialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
        dialog.show();
        TextView tvTitle = (TextView) dialog.findViewById(R.id.title_textview);
        Button btnOk = (Button) dialog.findViewById(R.id.ok_button);
        tvTitle.setText("User Registered  successfully.");
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                btRegisterbutton.setEnabled(true);
                Intent intent = new Intent(VendorRegistrationActivity.this, DashboardActivity.class);
                startActivity(intent);
                finish();

            }
        });

    }

    /**
     * Runs validate first, then checks the account head, and sends the request only if both pass.
     */
    public void signup() {
        Log.d(TAG, "Signup");

        if (!validate()) {
            onSignupFailed();
            return;
        }

        btRegisterbutton.setEnabled(true);

        String vendorname = txtvendorname.getText().toString();
        String address1 = txtaddress1.getText().toString();
        String bank = txtvendorbank.getText().toString();
        String accountno = txtvendoraccount.getText().toString();
        String ifsc = txtvendorifsc.getText().toString();
        String address2 = Txtaddress2.getText().toString();
        String mobile = txtvendormobile.getText().toString();
        String panno = txtpanno.getText().toString();
        String tanno = txttanno.getText().toString();
        String emailid = txtvendoremail.getText().toString();
        String gst = txtgstno.getText().toString();
        // A head counts as unchosen when the text is empty or equals "Select acc head". Once
        // getacchead has filled in the first name, this check passes without the popup being
        // opened.
        if (TextUtils.isEmpty(spinner.getText().toString()) || spinner.getText().toString().equals("Select acc head")) {
            mApp.showSnackBar(findViewById(R.id.Register_button), "Please select acc head");
        } else {
            // catid is sent as the account head. For example, if the first loaded head has id 4
            // and the user never taps the popup, 4 is sent.
            Vendorregister(vendorname, mobile, address1, address2, panno, tanno, emailid, mUser.getId(), bank, accountno, ifsc, catid, gst);
        }

    }


    /**
     * Runs every check instead of stopping at the first failure, so all bad fields show their
     * errors together, and it clears the error on each field that passes. For example, an empty
     * name plus a 9-character mobile number gives two errors and returns false.
     */
    public boolean validate() {

        boolean valid = true;

        String Vendorname = txtvendorname.getText().toString();
        String address1 = txtaddress1.getText().toString();
        String emailid = txtvendoremail.getText().toString();
        String address2 = Txtaddress2.getText().toString();
        String mobile = txtvendormobile.getText().toString();
        String panno = txtpanno.getText().toString().trim();
        String tanno = txttanno.getText().toString().trim();
        String gst = txtgstno.getText().toString();
        String ifsc = txtvendorifsc.getText().toString();

        if (Vendorname.isEmpty()) {
            txtvendorname.setError("Please Enter Vendor Name");
            valid = false;
        } else {
            txtvendorname.setError(null);
        }

        if (address1.isEmpty() || address1.equals("")) {
            txtaddress1.setError("Please Enter Address Line1");
            valid = false;
        } else {
            txtaddress1.setError(null);
        }

        if (address2.isEmpty() || address2.equals("")) {
            Txtaddress2.setError("Please Enter Address Line2");
            valid = false;
        } else {
            Txtaddress2.setError(null);
        }
        if (gst.isEmpty()) {
            txtgstno.setError("Enter Valid GST Number");
            valid = false;
        } else {
            txtgstno.setError(null);
        }

        // The email must match Android's Patterns.EMAIL_ADDRESS.
        if (emailid.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(emailid).matches()) {
            txtvendoremail.setError("enter a valid email address");
            valid = false;
        } else {
            txtvendoremail.setError(null);
        }

        // Only the length is checked, and it must be exactly 10 characters.
        if (mobile.isEmpty() || mobile.length() != 10) {
            txtvendormobile.setError("Enter Valid Mobile Number");
            valid = false;
        } else {
            txtvendormobile.setError(null);
        }

        // IFSC is optional: an empty value passes, and a non-empty value must be exactly 11
        // characters.
        if (!ifsc.isEmpty()) {
            if (ifsc.length() != 11) {
                txtvendorifsc.setError("Enter Valid IFSC code");
                valid = false;
            } else {
                txtvendorifsc.setError(null);
            }
        }
        return valid;
    }


}
