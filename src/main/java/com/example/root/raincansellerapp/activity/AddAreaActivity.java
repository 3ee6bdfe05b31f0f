/*
 * Lets the signed-in user add an area. validate checks an area name and an optional six-character
 * pin. submitarea then sends one of two API requests through the App's API helper, each with the
 * stored user's center id and user id. While a request runs, the submit button is disabled and a
 * progress dialog shows. A failure re-enables the button and shows the error in a snackbar;
 * success shows an OK dialog that cannot be cancelled, and its button closes the screen.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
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
import android.view.WindowManager;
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

public class AddAreaActivity extends AppCompatActivity {
    private static final String TAG = "SignupActivity";
    @BindView(R.id.Area_name)
    EditText txtareaname;
    @BindView(R.id.pin)
    EditText txtpin;
    /**
     * Signed-in user read from the app preferences in onCreate; submitarea reads the center id and
     * user id from it, so it must be set before any submit.
     */
    private UserDTO mUser;
    @BindView(R.id.confirm_area)
    TypefacedButton btareasubmit;
    @BindView(R.id.area_cancel)
    TypefacedButton btareacancel;
    private Activity mActivity;
    private App mApp;
    private ArrayList<Category> categoryList;
    private String[] categoryContent;
    private ListPopupWindow popupWindow1;
    private Category selectedCategory = null;
    ArrayAdapter<CharSequence> categoryAdapter;
    int catid;


    /**
     * Sends the area together with its pin. The submit button stays disabled while the request
     * runs, so the same area is not sent twice. Only onFailure turns the button back on, because
     * after a success the screen closes once OK is tapped.
     */
    private void AddArea(String AreaName,int Pin,int CenterId,int UserId) {
        btareasubmit.setEnabled(false);
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getApiHelpers().AddArea(AreaName, Pin, CenterId,UserId, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(final String error) {
                progressDialog.dismiss();
                btareasubmit.setEnabled(true);

                mApp.showSnackBar(btareasubmit, error);
            }

            @Override
            public boolean onSuccess(Object object) {
                progressDialog.dismiss();
                final Dialog alertdlg = new Dialog(mActivity);
                alertdlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alertdlg.setContentView(R.layout.dialog_ok);
                // A transparent window background leaves only the dialog_ok layout's own
                // background visible, without the default dialog frame.
                alertdlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Not cancellable, so neither the back key nor an outside tap dismisses it; the OK
                // button is the only way out, and it also finishes the activity.
                alertdlg.setCancelable(false);
                WindowManager.LayoutParams wmlp = alertdlg.getWindow().getAttributes();
                // The animation is written into the window attributes before show(), so it applies
                // when the dialog appears.
                wmlp.windowAnimations = R.style.DialogAnimationLeftInRightOut;
                alertdlg.show();

                TextView txt_title = (TextView) alertdlg.findViewById(R.id.title_textview);
                Button btnOk = (Button) alertdlg.findViewById(R.id.ok_button);
                txt_title.setText("Area Added Successfully");
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertdlg.dismiss();
                        finish();

                    }
                });

                return false;
            }
        });
    }

    /**
     * Same flow and dialogs as AddArea, but it calls the request without a pin; submitarea uses it
     * when the pin field is empty.
     */
    private void AddArea1(String AreaName,int CenterId,int UserId)
    {
        btareasubmit.setEnabled(false);
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getApiHelpers().AddArea1(AreaName, CenterId,UserId, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(final String error) {
                progressDialog.dismiss();
                btareasubmit.setEnabled(true);

                mApp.showSnackBar(btareasubmit, error);
            }

            @Override
            public boolean onSuccess(Object object) {
                progressDialog.dismiss();
                final Dialog alertdlg = new Dialog(mActivity);
                alertdlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alertdlg.setContentView(R.layout.dialog_ok);
                alertdlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertdlg.setCancelable(false);
                WindowManager.LayoutParams wmlp = alertdlg.getWindow().getAttributes();
                wmlp.windowAnimations = R.style.DialogAnimationLeftInRightOut;
                alertdlg.show();

                TextView txt_title = (TextView) alertdlg.findViewById(R.id.title_textview);
                Button btnOk = (Button) alertdlg.findViewById(R.id.ok_button);
                txt_title.setText("Area Added Successfully");
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertdlg.dismiss();
                        finish();

                    }
                });

                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishing after the default back handling, then overriding the transition, gives the
        // back exit the right_in/right_out slide.
        super.onBackPressed();
        finish();
        mActivity.overridePendingTransition(R.anim.right_in,R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_area);
        mActivity = this;
        // Binding must come after setContentView, because the views are looked up in the window
        // that this layout fills; until then the annotated fields are null.
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        mUser = mApp.getPreferences().getUser();
        btareasubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitarea();
            }
        });
        popupWindow1 = new ListPopupWindow(mActivity);
        btareacancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen with the same slide as the back key.
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in,R.anim.right_out);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs when validation fails: it shows a generic toast and re-enables the submit button, while
     * the field errors set by validate say what to correct.
     */
    public void onSignupFailed() {
        Toast.makeText(getBaseContext(), "failed", Toast.LENGTH_LONG).show();
        btareasubmit.setEnabled(true);
    }

    public void submitarea() {
        Log.d(TAG, "Signup");
        // validate sets the per-field error messages itself, so nothing is sent unless every check
        // passed.
        if (!validate()) {
            onSignupFailed();
            return;
        }

        btareasubmit.setEnabled(true);

        String area=txtareaname.getText().toString();
        String s=txtpin.getText().toString();
        // The pin is optional; without one the area is added through the pin-less request
        if (!s.isEmpty())
        {
            // Turns the pin text into an int before sending, e.g. "560001" becomes 560001.
            final int pin=Integer.parseInt(txtpin.getText().toString());
            int catid=mUser.getCenterid();
            int userid=mUser.getId();
            AddArea(area,pin,catid,userid);
        }
        else {
            int catid=mUser.getCenterid();
            int userid=mUser.getId();
            AddArea1(area,catid,userid);
        }

    }



    /**
     * Returns whether the form may be sent. The area name must not be empty. The pin may be left
     * empty, but if given it must be exactly six characters long: "12345" sets the pin error and
     * returns false, while "123456" clears it. Only the length of the pin is checked here.
     */
    public boolean validate() {
        boolean valid = true;

        String area=txtareaname.getText().toString();
        String s=txtpin.getText().toString();
        if (area.isEmpty())
        {
            txtareaname.setError("Please Enter Area Name");
            valid=false;
        }
        else {
            // Passing null removes an error message left over from an earlier failed attempt.
            txtareaname.setError(null);
        }
        if (!s.isEmpty())
        {
            if (!(s.length()==6))
            {
                txtpin.setError("Enter Valid Pin Number");
                valid= false;
                // Returns at once, but the area-name check has already run, so both errors can
                // show together.
                return valid;
            }

            else {
                txtpin.setError(null);
            }

        }
        // With an empty pin the pin check is skipped, so the result depends only on the area name.
        return valid;
    }

}
