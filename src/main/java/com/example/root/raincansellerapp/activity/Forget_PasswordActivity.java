/*
 * A screen that takes a mobile number and, depending on the "option" extra it was started with,
 * either signs delivery staff in by OTP or asks the server for a password reset. onCreate binds
 * the views through init, styles the screen for the chosen option and loads the App and stored
 * user. The continue button calls onSignInClick, which checks connectivity and the number's length
 * before calling OtpSignIn or registerOrSignIn. Both request paths show a progress dialog, save
 * the server's reply in app preferences, open an OTP screen with the mobile number and close this
 * one.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.OTPVerificationActivity;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.ResetPassdto;
import com.example.root.raincansellerapp.dto.TopupDto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

public class Forget_PasswordActivity extends AppCompatActivity {

    private Activity activity;
    private App app;
    private UserDTO user;
    ViewGroup parentView;
    EditText etMobileNumber;
    LinearLayout mSignIn;
    LinearLayout mReferralCodeLayout;
    TextView tv_frget;
    ImageView imgicon;
    /**
     * Holds the "option" intent extra and is compared case-insensitively with "Delivery login" in
     * onCreate and again in onSignInClick. It is dereferenced directly, so the starting intent
     * must supply it.
     */
    String option;
    private String referralCodeToPass = "";
    /**
     * Written only inside registerOrSignIn's success callback and then passed on as the "uid"
     * extra. It stays null if reading the id from the response throws.
     */
    Integer uid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget__password);
        activity = this;

        init();

        option = getIntent().getStringExtra("option");

        // The same "Delivery login" test later picks the request path, so the title, icon and
        // background shown here always match the request that will be sent.
        if (option.equalsIgnoreCase("Delivery login")) {
            tv_frget.setText("CEE Log In");
            imgicon.setImageDrawable(getResources().getDrawable(R.drawable.deliveries));
            parentView.setBackground(getResources().getDrawable(R.drawable.delivery_login));
        } else {
            tv_frget.setText("Forget Password");
            imgicon.setImageDrawable(getResources().getDrawable(R.drawable.lock_login));
            parentView.setBackground(getResources().getDrawable(R.drawable.forget_background));
        }

        app = (App) activity.getApplication();
        user = app.getPreferences().getUser();
        // Set each time the screen is created, before any request is made.
        app.getPreferences().setShowTimer(true);

        etMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void init() {
        parentView = (ViewGroup) findViewById(R.id.parent_view);
        etMobileNumber = (EditText) findViewById(R.id.mobile_number_edittext);
        tv_frget = (TextView) findViewById(R.id.LogindeliveryBoy);
        mSignIn = (LinearLayout) findViewById(R.id.layer_continue_button);
        mReferralCodeLayout = (LinearLayout) findViewById(R.id.layer_referral_code);
        imgicon = (ImageView) findViewById(R.id.imgicon);
        // INVISIBLE hides the referral row but keeps its space in the layout, unlike GONE.
        mReferralCodeLayout.setVisibility(View.INVISIBLE);
        mSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSignInClick();
            }
        });
    }

    /**
     * The checks run in a fixed order: connectivity, then an empty field, then an exact length of
     * 10. Each failure shows its own snackbar and sends nothing. For example, "98765" passes the
     * first two checks but fails the length test. Only the length is checked here, not whether the
     * characters are digits.
     */
    public void onSignInClick() {

        String mobileNumber = etMobileNumber.getText().toString();

        if (CommonUtils.isInternetAvailable(this)) {
            if (!TextUtils.isEmpty(mobileNumber)) {
                if (mobileNumber.length() == 10) {

                    if (option.equalsIgnoreCase("Delivery login")) {
                        OtpSignIn(mobileNumber);
                    } else {
                        registerOrSignIn(mobileNumber);
                    }
                } else {
                    app.showSnackBar(parentView, R.string.plz_ent_10_digit_mobile_no);
                }
            } else {
                app.showSnackBar(parentView, R.string.plz_ent_mobile_no);
            }
        } else {
            app.showSnackBar(parentView, "No Internet Connection");
        }
    }

    /**
     * Sends the number with the flag passed as the string "true". On success the reply must be a
     * UserDTO, because the callback casts it without checking.
     */
    private void OtpSignIn(String phone) {
        final Dialog dialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_sign_in, false);
        dialog.show();
        app.getApiHelpers().OtpSignIn(phone, "true", new APIHelper.OnRequestComplete() {

            @Override
            public void onFailure(String error) {
                dialog.dismiss();
                app.showSnackBar(parentView, error);
            }

            @Override
            public boolean onSuccess(Object response) {

                dialog.dismiss();
                // userDTO and response are the same object. The setters below write the values
                // just read back onto it. If a getter throws partway through, the remaining locals
                // stay null and overwrite those fields, except email, which is only set when it is
                // non-null.
                UserDTO userDTO = (UserDTO) response;

                Integer uid = null;
                String pass = null;

                String mobilenumber = null;
                String email = null;

                try {
                    uid = ((UserDTO) response).getId();
                    pass = ((UserDTO) response).getName();
                    mobilenumber = ((UserDTO) response).getMobile();
                    if (((UserDTO) response).getEmail()!=null) {
                        email = ((UserDTO) response).getEmail();
                    }
                    ((UserDTO) response).getCenterid();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                userDTO.setId(uid);
                userDTO.setName(pass);
                userDTO.setMobile(mobilenumber);
                if (email != null) {
                    userDTO.setEmail(email);
                }
                userDTO.getCenterid();

                // Stores the uid as text in the "ah_firebase" file together with a "delivery"
                // marker. A null uid is stored as the text "null". commit writes synchronously, so
                // the values are saved before the next screen starts.
                SharedPreferences gcmSharefPrefrence30 = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
                SharedPreferences.Editor prefsPrivateEditor1 = gcmSharefPrefrence30.edit();
                prefsPrivateEditor1.putString("uid", uid + "");
                prefsPrivateEditor1.putString("delivery", "delivery");
                prefsPrivateEditor1.commit();

                if (userDTO != null) {
                    // A user is saved only when both the id and the mobile are present. Otherwise
                    // the app shows the non-cancelable error dialog below.
                    if (userDTO.getId() != null && userDTO.getMobile() != null) {

                        // The stored user is cleared first and then replaced with the server's
                        // copy.
                        app.getPreferences().setUser(null);
                        app.getPreferences().setUser(userDTO);

                        new TopupDto();
                        Intent otpActivity = new Intent(activity, OTPVerificationActivity.class);
                        // The "mobile" extra comes from the response, not from the edit text.
                        otpActivity.putExtra("mobile", mobilenumber);

                        startActivity(otpActivity);
                        finish();
                        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);

                        finish();
                    } else {
                        // setCancelable(false) means back and outside taps do nothing, so the OK
                        // button is the only way out of the dialog.
                        final Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_ok);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                        dialog.show();
                        TextView title_textview = (TextView) dialog.findViewById(R.id.title_textview);
                        Button ok_button = (Button) dialog.findViewById(R.id.ok_button);
                        title_textview.setText("It seems there is some problem in retrieving your data, please start the app again with registered mobile number !");
                        ok_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Schedule a relaunch of the app, wipe its data and exit
                                Intent mStartActivity = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                                int mPendingIntentId = 0;
                                // The pending intent targets the app's launch activity, and the
                                // alarm fires it 1 ms from now using wall-clock time. This reopens
                                // the app after the process exits.
                                PendingIntent mPendingIntent = PendingIntent.getActivity(app, mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
                                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                AlarmManager mgr = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
                                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1, mPendingIntent);
                                // clearApplicationUserData exists only from KitKat on. On older
                                // devices the app just exits and restarts, and its data is kept.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    ((ActivityManager) app.getSystemService(ACTIVITY_SERVICE)).clearApplicationUserData();
                                }
                                // Exits the process with status 2 so the scheduled alarm can
                                // relaunch the app from a fresh start.
                                System.exit(2);
                            }
                        });
                    }

                }
                return false;
            }
        });
    }


    /**
     * Opens the dashboard with the same slide animation but leaves this screen on the back stack.
     */
    public void onClickSkipNow() {
        startActivity(new Intent(activity, DashboardActivity.class));
        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    /*
    * Check the referral code with the server
    * If we get true then we call onSignInClick, else we show an invalid referral code message
    * If we get error from server then we are going to show fail message
    * */
    private void checkReferralCode(final String mobileNumber) {
        // The mobile number is sent as the value to check. A reply that is not a Boolean makes the
        // cast throw and shows "Something went wrong". A true reply calls onSignInClick again,
        // which re-reads and re-validates the field.
        app.getAPIHelper().checkReferralCode(mobileNumber, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String error) {
                app.showSnackBar(parentView, error);
            }

            @Override
            public boolean onSuccess(Object response) {
                try {
                    boolean isAlreadyRegistered = (Boolean) response;
                    if (isAlreadyRegistered) {
                        onSignInClick();
                    } else {
                        app.showSnackBar(parentView, "Invalid referral code.");
                    }
                } catch (Exception e) {
                    app.showSnackBar(parentView, "Something went wrong");
                }
                return false;
            }
        });
    }

    /**
     * Sends the number with the flag true. The reply is expected to be a ResetPassdto, which is
     * saved through setReset before the OTP password screen opens.
     */
    private void registerOrSignIn(String mobileNumber) {
        final Dialog dialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        dialog.show();
        app.getAPIHelper().registerOrLogin(mobileNumber, true, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String error) {
                dialog.dismiss();
                app.showSnackBar(parentView, error);
            }

            @Override
            public boolean onSuccess(Object response) {
                dialog.dismiss();
                ResetPassdto resetPassdto = (ResetPassdto) response;
                try {
                   // Stored in the uid field rather than a local, so the extra below can read it
                   // after the try block.
                   uid = ((ResetPassdto) response).getUid();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                app.getPreferences().setReset(resetPassdto);
                // finish only marks this activity to close. The next screen is still started
                // below, and the slide animation is applied to that transition.
                finish();
                Intent otpVerifyActivity = new Intent(Forget_PasswordActivity.this, OTPPasswordActivity.class);
                // Reads the number from the edit text again instead of using the parameter. Both
                // are normally the same unless the field changed while the request was in flight.
                otpVerifyActivity.putExtra("mobile", etMobileNumber.getText().toString());
                otpVerifyActivity.putExtra("uid", uid);
                startActivity(otpVerifyActivity);
                activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                return false;
            }
        });
    }
}
