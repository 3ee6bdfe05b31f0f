/*
 * Lets a user set a new password after a reset, sending it together with the mobile number, otp
 * and uid from the launching intent. onCreate binds the views, reads those extras and installs a
 * click handler that checks the two entries before calling ChangePassword. That method shows a
 * progress dialog and calls ResetPassword on the app's API helper. On success it shows a
 * confirmation dialog whose OK button clears the stored reset data and opens LoginActivity; on
 * failure the message appears as a snackbar.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.LoginActivity;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.ResetPassdto;
import com.example.root.raincansellerapp.utils.CommonUtils;

public class PasswordChangeActivity extends AppCompatActivity {


    /**
     * Bound by ButterKnife.bind in onCreate, and null before that call.
     */
    @BindView(R.id.password_edittext)
    EditText etnewpassword;
    @BindView(R.id.confirmpass_edittext)
    EditText confirmpass_edittext;
    @BindView(R.id.layer_continue_button)
    LinearLayout btchangePassword;


    /**
     * Set to this activity in onCreate and used as the context for dialogs and transitions.
     */
    private Activity activity;
    private App app;
    private ResetPassdto user;
    String mobile,otp;


    private View view;
    int uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_change);
        // Must follow setContentView so that the bound ids exist in the inflated layout.
        ButterKnife.bind(this);

        activity = PasswordChangeActivity.this;
        app = (App) activity.getApplication();
        user = app.getPreferences().getReset();

        Intent intent = getIntent();
        mobile = intent.getStringExtra("mobile");
        otp = intent.getStringExtra("otp");
        // uid defaults to 0 when the extra is absent; mobile, otp and uid are passed to
        // ResetPassword as received.
        uid = intent.getIntExtra("uid",0);

        btchangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty new password gives the "Please Fill All Data" snackbar; otherwise both
                // fields must match exactly, e.g. "abc1" and "abc1 " differ, since no trimming is
                // done.
                if (!etnewpassword.getText().toString().equals(null) && !etnewpassword.getText().toString().equals("")) {
                    if (etnewpassword.getText().toString().equals(confirmpass_edittext.getText().toString())) {
                        ChangePassword(mobile, etnewpassword.getText().toString());
                    }
                    else {
                        // Both snackbars are anchored on the confirm password field.
                        app.showSnackBar(findViewById(R.id.confirmpass_edittext), "Confirm Password Does not match");
                    }
                }
                    else {
                    app.showSnackBar(findViewById(R.id.confirmpass_edittext), "Please Fill All Data");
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
        // Only the Up button is handled here; any other item goes to the superclass.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                // Applied right after finish so the closing uses the right-side animation.
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);

                return true;

        }
        return super.onOptionsItemSelected(item);
    }


    private String msg = "Hey there";


    /**
     * mob is the intent's mobile number and Pass the text as typed; otp and uid come from the
     * fields set in onCreate.
     */
    private void ChangePassword(String mob, String Pass) {
        // The progress dialog cannot be cancelled by the user; each callback dismisses it first.
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().ResetPassword(mob, Pass,otp ,uid, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                app.showSnackBar(findViewById(R.id.confirmpass_edittext), message);
            }

            @Override
            public boolean onSuccess(Object object) {
                progressDialog.dismiss();
                etnewpassword.setText("");
                etnewpassword.setText("");
                confirmpass_edittext.setText("");

                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Back presses and outside taps do not close this dialog, so leaving goes through
                // the OK button.
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();
                TextView title_textview = (TextView) dialog.findViewById(R.id.title_textview);
                Button ok_button = (Button) dialog.findViewById(R.id.ok_button);

                // The dialog_ok layout must contain title_textview and ok_button, or these lookups
                // return null and the calls fail.
                title_textview.setText("Password Changed successfully.");

                ok_button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Clears the stored reset record before moving on to the login screen.
                        app.getPreferences().setReset(null);
                        Intent intent = new Intent(PasswordChangeActivity.this, LoginActivity.class);
                        startActivity(intent);
                        // finish removes this screen, so pressing back from login does not return
                        // here.
                        finish();
                        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);

                    }
                });
                return false;
            }
        });

    }
}
