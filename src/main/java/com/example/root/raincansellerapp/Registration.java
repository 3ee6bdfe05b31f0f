/*
 * Collects the sign-up form and sends it to the server once every field passes validation and a
 * connection is available. onCreate binds the fields, wires the sign-up button to signUp and wires
 * the login link to onBackPressed. signUp runs validate, then disables the button and shows a
 * progress dialog while APIHelper.Submit runs. The callback either returns to login or re-enables
 * the button and shows the error. onBackPressed is the only exit, and it always starts
 * LoginActivity before finishing.
 */
package com.example.root.raincansellerapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.utils.CommonUtils;

/**
 * Seller sign-up from the login screen's link: name, email, mobile, password and legal (business)
 * name go to the seller sign-up route. The login screen closed itself when it opened this one,
 * so both a successful sign-up and Back reopen it.
 */
public class Registration extends AppCompatActivity {

    private Activity activity;
    private App app;
    private EditText etName, etEmail, etMobile, etPassword, etLegalName;
    private View btSignup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        activity = this;
        app = (App) getApplication();
        etName = (EditText) findViewById(R.id.input_name);
        etEmail = (EditText) findViewById(R.id.input_email);
        etMobile = (EditText) findViewById(R.id.input_mobile);
        etPassword = (EditText) findViewById(R.id.input_password);
        etLegalName = (EditText) findViewById(R.id.input_legal_name);
        btSignup = findViewById(R.id.btn_signup);
        btSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signUp();
            }
        });
        // The login link reuses onBackPressed, so it also reopens the login screen instead of just
        // closing this one.
        findViewById(R.id.link_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Same input rules as the login screen: a valid email, a 10-digit mobile and a password of 4
     * to 10 characters.
     */
    private boolean validate() {
        // Every check runs even after one fails, so all bad fields show their errors at once.
        boolean valid = true;
        // Because of trim, a name of only spaces counts as empty.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            etName.setError("Enter your name");
            valid = false;
        }
        if (!CommonUtils.validateEmail(etEmail.getText().toString().trim())) {
            etEmail.setError("Enter a valid email address");
            valid = false;
        }
        // This check looks only at the trimmed length: exactly 10 characters pass, while 9 or 11
        // fail.
        if (etMobile.getText().toString().trim().length() != 10) {
            etMobile.setError(getString(R.string.plz_ent_10_digit_mobile_no));
            valid = false;
        }
        // The password is not trimmed, so spaces count toward its length, and one made only of
        // spaces fails. For example, "abc" (3) fails, "abcd" (4) passes and 11 characters fail.
        String password = etPassword.getText().toString();
        if (password.trim().isEmpty() || password.length() < 4 || password.length() > 10) {
            etPassword.setError("Password should be between 4 and 10 alphanumeric characters");
            valid = false;
        }
        return valid;
    }

    private void signUp() {
        if (!validate()) {
            return;
        }
        // Checked after validation, so field errors still appear when offline.
        if (!CommonUtils.isInternetAvailable(activity)) {
            app.showSnackBar(btSignup, R.string.no_internet_connection);
            return;
        }
        // Disabled before the request so another tap can't send a second sign-up. Only onFailure
        // enables it again, because success leaves the screen.
        btSignup.setEnabled(false);
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_sign_up, false);
        progressDialog.show();
        // The password is sent untrimmed, matching what validate measured. All other fields are
        // trimmed.
        app.getAPIHelper().Submit(etName.getText().toString().trim(), etEmail.getText().toString().trim(),
                etMobile.getText().toString().trim(), etPassword.getText().toString(),
                etLegalName.getText().toString().trim(), new APIHelper.OnRequestComplete() {
                    @Override
                    public boolean onSuccess(Object result) {
                        progressDialog.dismiss();
                        app.showToast("Registered successfully. Please log in.");
                        onBackPressed();
                        return false;
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        progressDialog.dismiss();
                        btSignup.setEnabled(true);
                        app.showSnackBar(btSignup, errorMessage);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // LoginActivity is started before finishing; without it, closing this screen would leave
        // no login screen to return to.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
        // Called after finish so this slide animation replaces the default closing transition.
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
}
