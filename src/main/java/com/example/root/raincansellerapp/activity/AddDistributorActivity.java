/*
 * Registers a distributor on behalf of the logged-in user. onCreate inflates the layout, binds the
 * views through ButterKnife, sets up the toolbar and reads the stored user. The register button
 * then runs signup, which validates the name and mobile fields and passes them, with the user's
 * center id and id, to Distributorregister. That method shows a progress dialog and calls the API
 * helper asynchronously. On success an OK dialog appears whose button clears both fields and
 * closes the screen; on failure the cause appears in a snackbar.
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
import com.example.root.raincansellerapp.dto.Category;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedButton;

import java.util.ArrayList;

public class AddDistributorActivity extends AppCompatActivity {
    private static final String TAG = "SignupActivity";
    ArrayAdapter<CharSequence> categoryAdapter;
    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;
    /**
     * The logged-in user, read from the app preferences in onCreate. signup takes the center id
     * and user id from it, so it must be loaded before the register button is used.
     */
    private UserDTO mUser;
    private Activity mActivity;
    private App mApp;
    private String[] categoryContent;
    private ArrayList<Category> categoryList;
    int catid;
    private ListPopupWindow popupWindow1;
    private Category selectedCategory = null;
    @BindView(R.id.etvendorname)
    EditText txtvendorname;
    @BindView(R.id.etvendormobile)
    EditText txtvendormobile;
    @BindView(R.id.Register_button)

    TypefacedButton btRegisterbutton;
    /**
     * Runs the default back handling, then finishes explicitly and applies the right-slide
     * transition, so leaving by the back key animates the same way as the toolbar home arrow.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
    /**
     * Order matters here: the layout must be set before ButterKnife.bind looks up the annotated
     * fields, and setSupportActionBar must run before getSupportActionBar, which otherwise has no
     * bar to return.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_distributor);
        mActivity=this;
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mUser = mApp.getPreferences().getUser();
        toolbarTitle.setText("CEE Registration");
        btRegisterbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signup();
            }
        });
        popupWindow1 = new ListPopupWindow(mActivity);

    }
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }
    /**
     * The up arrow enabled in onCreate closes the screen with the same transition as the back key;
     * other items fall through to the default handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                mActivity.finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Entry point of the register button. When validate reports a problem, onSignupFailed shows a
     * toast and nothing is sent; otherwise the raw, untrimmed field text goes to
     * Distributorregister.
     */
    public void signup() {
        Log.d(TAG, "Signup");

        if (!validate()) {
            onSignupFailed();
            return;
        }

        btRegisterbutton.setEnabled(true);
        Distributorregister(txtvendorname.getText().toString(), txtvendormobile.getText().toString(),
                mUser.getCenterid(), mUser.getId());

    }

    /**
     * Shows a non-cancelable OK dialog. Pressing OK re-enables the register button, opens
     * DashboardActivity and finishes this screen, so the user lands on the dashboard rather than
     * on the previous screen.
     */
    public void onSignupSuccess() {
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_ok);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
        dialog.show();
        final TextView title = (TextView) dialog.findViewById(R.id.title_textview);
        Button ok = (Button) dialog.findViewById(R.id.ok_button);
        title.setText("User Registered  successfully.");
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                btRegisterbutton.setEnabled(true);
                Intent i = new Intent(AddDistributorActivity.this, DashboardActivity.class);
                startActivity(i);
                finish();

            }
        });
    }

    public void onSignupFailed() {
        Toast.makeText(getBaseContext(), "failed", Toast.LENGTH_LONG).show();
        btRegisterbutton.setEnabled(true);
    }

    /**
     * Checks both fields even after the first one fails, so each gets its own error marker. A
     * field that passes has any earlier error cleared.
     */
    public boolean validate() {
        boolean valid = true;

        String name = txtvendorname.getText().toString();
        String mobile = txtvendormobile.getText().toString();
        if (name.isEmpty()) {
            txtvendorname.setError("Please Enter Vendor Name");
            valid = false;
        } else {
            txtvendorname.setError(null);
        }
        // Only the length is tested: "98765" (5 characters) is rejected, while any 10-character
        // entry such as "9876543210" passes.
        if (mobile.isEmpty() || mobile.length() != 10) {
            txtvendormobile.setError("Enter Valid Mobile Number");
            valid = false;
        } else {
            txtvendormobile.setError(null);
        }




        return valid;
    }



    /**
     * Sends the registration asynchronously. The progress dialog is shown before the call and
     * dismissed in both callbacks, so it does not stay up once a result arrives. On failure the
     * cause is shown in a snackbar anchored on the register button. On success a non-cancelable OK
     * dialog appears, and pressing OK empties both inputs and finishes the activity.
     */
    private void Distributorregister(String name, String mobile, int curid, int userid) {

        final Dialog pd = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_sign_up, false);
        pd.show();
        mApp.getApiHelpers().Distributorregister(name, mobile, curid, userid, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String cause) {
                pd.dismiss();
                mApp.showSnackBar(findViewById(R.id.Register_button), cause);
            }

            @Override
            public boolean onSuccess(Object obj) {
                pd.dismiss();
                final Dialog dialog = new Dialog(mActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();
                TextView title = (TextView) dialog.findViewById(R.id.title_textview);
                Button ok = (Button) dialog.findViewById(R.id.ok_button);
                title.setText("Distributor Registered Successfully");
                ok.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        txtvendorname.setText("");
                        txtvendormobile.setText("");



                        finish();
                    }
                });
                return false;
            }
        });



    }


}
