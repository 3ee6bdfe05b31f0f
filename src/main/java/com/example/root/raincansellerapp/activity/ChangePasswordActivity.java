/*
 * Lets the signed-in user change their password through a form with old, new and confirm fields.
 * onCreate binds the views, sets up the toolbar and reads the stored user. The button's click
 * handler checks the input and, when it passes, calls ChangePassword, which sends the request
 * through the app's API helper while a progress dialog is shown. On success the three fields are
 * cleared and a snackbar confirms the change; on failure the server's message is shown. The stored
 * user must be present before any click, since its id and email go into the request.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

public class ChangePasswordActivity extends AppCompatActivity {
    private String msg = "Hey there";
    private Activity activity;

    private App app;
    private View view;
    private UserDTO user;
    @BindView(R.id.etoldpass)
    EditText etoldpassword;

    @BindView(R.id.etnewpass)
    EditText etnewpassword;

    @BindView(R.id.etconfirmpass)
    EditText etconfpassword;

    @BindView(R.id.btchangepass)
    Button btchangePassword;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Shows the progress dialog, then issues the request; both callbacks dismiss it, so it stays
     * up until the helper reports either outcome.
     */
    private void ChangePassword(int uid , String oldpass,String newpass, String email) {

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity,
                R.string.progress_loading, false);

        progressDialog.show();
        app.getApiHelpers().ChangePassword( uid, oldpass, newpass, email, new APIHelper.OnRequestComplete() {

            @Override


            public void onFailure(String errorResponse) {
                progressDialog.dismiss();
                app.showSnackBar(findViewById(R.id.btsignup), errorResponse);

            }



            @Override
            public boolean onSuccess(Object objectReturned) {
                // Clearing all three fields means that a repeated tap on the button hits the
                // empty-field check instead of sending the same change again.
                progressDialog.dismiss();
                etoldpassword.setText("");
                etnewpassword.setText("");
                etconfpassword.setText("");
                app.showSnackBar(findViewById(R.id.btchangepass), "Password Changed Successfully");

                return false;

            }


        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);


        // activity and app are set here, before any click can reach ChangePassword, which reads
        // both.
        activity = this;
        app = (App) activity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("Change Password");

        // Read once here; the click handler takes the id and email for the request from this
        // object.
        user = app.getPreferences().getUser();


        btchangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the old and new fields are checked for emptiness. An empty confirm field
                // still fails the match test below, because the new password is already known to
                // be non-empty: old "a", new "b", confirm "" shows the mismatch message.
                if (etoldpassword.getText().toString().equals(null) || etoldpassword.getText().toString().equals("")
                        || etnewpassword.getText().toString().equals(null) || etnewpassword.getText().toString().equals("")) {

                    app.showSnackBar(findViewById(R.id.btchangepass), "Please Fill All Data");
                } else {

                    // The comparison is exact and case-sensitive: new "Abc" with confirm "abc"
                    // shows the mismatch message and sends nothing.
                    if (etnewpassword.getText().toString().equals(etconfpassword.getText().toString())){
                        ChangePassword(
                                user.getId(),
                                etoldpassword.getText().toString(),
                                etnewpassword.getText().toString(),
                                user.getEmail());

                    }
                    else {
                        app.showSnackBar(findViewById(R.id.btchangepass), "Confirm Password Does not match");
                    }
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:

                // The toolbar up arrow closes the screen with the slide-right animation.
                finish();
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;


            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
