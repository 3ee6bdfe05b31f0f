/*
 * Signs a seller in from an email or 10-digit mobile number plus a password, then stores the
 * returned profile and opens the dashboard. onCreate binds the views, loads the saved user and
 * track from the app preferences and wires the login, delivery-login, forgot-password and sign-up
 * links. login() validates the input, checks connectivity and calls SignIn, whose success callback
 * copies the server profile back into the same UserDTO, writes token and ids to the "ah_firebase"
 * preferences and either saves the user or offers a full app reset. SignIn1, OtpSignIn and
 * register1 follow the same progress-dialog/callback pattern against other API calls.
 */
package com.example.root.raincansellerapp;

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
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.activity.DashboardActivity;
import com.example.root.raincansellerapp.activity.Forget_PasswordActivity;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.TopupDto;
import com.example.root.raincansellerapp.dto.Trackdto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

public class LoginActivity extends AppCompatActivity {
    /**
     * Bound by ButterKnife in onCreate, so it is only usable after ButterKnife.bind(this) has run.
     */
    @BindView(R.id.LogindeliveryBoy)
    TextView DeliveryBoyLogin;
    private static final String TAG = "LoginActivity";
    /**
     * Request code passed to startActivityForResult for the registration screen and matched again
     * in onActivityResult.
     */
    private static final int REQUEST_SIGNUP = 0;
    private App app;
    private Activity activity;
    /**
     * Snapshot of the saved user read from preferences in onCreate; SignIn writes a fresh user to
     * preferences instead of updating this field.
     */
    private UserDTO user;
    private Trackdto track;
    /**
     * Static, so it is shared by every instance of this activity; the local of the same name in
     * SignIn1 shadows it.
     */
    static String trackid;

    @BindView(R.id.input_email) EditText _emailText;
    @BindView(R.id.input_password) EditText _passwordText;
    @BindView(R.id.btn_login) Button _loginButton;
    @BindView(R.id.link_signup) TextView _signupLink;
    @BindView(R.id.forgettext)
    TextView tvforgettxt;
    @Override
    public void onBackPressed(){
        // Sends the whole task to the background instead of finishing this screen, so Back from
        // the login screen never returns to an earlier activity.
        moveTaskToBack(true);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        activity = this;

        // The Application object is cast to App because preferences, API helpers, logger and
        // snackbar all come from it.
        app = (App) activity.getApplication();
        user = app.getPreferences().getUser();
        track = app.getPreferences().getTrack();
        // Turned on every time the login screen is created, before any login attempt.
        app.getPreferences().setShowTimer(true);
        _loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        DeliveryBoyLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delivery login reuses Forget_PasswordActivity; the "option" extra tells it which
                // mode to show.
                Intent i=new Intent(LoginActivity.this, Forget_PasswordActivity.class);
                i.putExtra("option","Delivery login");
                startActivity(i);
                // This screen finishes here, unlike the forgot-password link below, so Back from
                // the delivery screen does not land on login.
                finish();
            }
        });

        tvforgettxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),Forget_PasswordActivity.class);
                i.putExtra("option","Forget Password");
                // The login screen stays on the back stack, so Back from the reset screen returns
                // here.
                startActivity(i);
            }
        });
        _signupLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent = new Intent(getApplicationContext(), Registration.class);
                // Registration is started for a result tagged REQUEST_SIGNUP, then this activity
                // finishes right away with a slide-left transition.
                startActivityForResult(intent, REQUEST_SIGNUP);
                finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }
    public void login() {
        Log.d("LoginActivity", "Login");
        // On invalid input the field errors set by validate() stay visible and a toast is shown;
        // nothing is sent.
        if (!validate()) {
            onLoginFailed();
            return;
        }
        _loginButton.setEnabled(true);
        // Sets a static flag on OTPVerificationActivity before the request, so that screen sees
        // this login as a store login.
        OTPVerificationActivity.diliveryboy="notdeliver";

        final String email = _emailText.getText().toString();
        final String password = _passwordText.getText().toString();
        boolean isEmail= Patterns.EMAIL_ADDRESS.matcher(email).matches();
        boolean isConnection;
        if (isEmail) {
            // Connectivity is checked the same way whether or not the input matched the email
            // pattern.
            isConnection = CommonUtils.isInternetAvailable(this);
        }
        else{
            isConnection = CommonUtils.isInternetAvailable(this);
        }

        if(isConnection) {
            // No OTP is sent for a password login, so the second argument is null.
            SignIn(email,null,password);
        }
        else{
            app.showSnackBar(findViewById(R.id.btn_login),"No Network Connection");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from the registration request closes this screen; other codes and
        // results are ignored.
        if (requestCode == REQUEST_SIGNUP) {
            if (resultCode == RESULT_OK) {
                this.finish();
            }
        }
    }
    public void onLoginFailed() {
        Toast.makeText(getBaseContext(), "Login failed", Toast.LENGTH_LONG).show();

        // The button is re-enabled so the user can retry after correcting the fields.
        _loginButton.setEnabled(true);
    }
    public void onLoginSuccess() {
        _loginButton.setEnabled(true);
        startActivity(new Intent(this, DashboardActivity.class));
        // The login flag is written as false after the dashboard is started and before this
        // activity finishes.
        app.getPreferences().setlogin(false);
        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }
    /**
     * Returns false if either field fails; both checks still set or clear their field's error
     * text.
     */
    public boolean validate() {
        boolean valid = true;

        String email = _emailText.getText().toString();
        String password = _passwordText.getText().toString();

        // Because && binds tighter than ||, input passes when it matches the email pattern or is
        // exactly 10 characters long: "9876543210" passes, "abc" fails.
        if(email==""|| email==null|| (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) && (email.length()!=10)) {
            _emailText.setError("Enter valid Mobile Number or password");
            valid = false;
        } else {
            _emailText.setError(null);
        }

        // Length limits use the untrimmed text: "abc" (3) fails, "  ab  " (6, non-blank after
        // trim) passes, and 11 characters fail.
        if(password.trim().isEmpty() || password.length()<4 || password.length()>10 || password.trim().equalsIgnoreCase(" ") ) {
            _passwordText.setError(" Please Enter Password and should be between 4 and 10 alphanumeric characters");
            // Returns at once, but the email error above has already been set if that check failed
            // too.
            return false;
        } else {
            _passwordText.setError(null);
        }

        return valid;
    }
    private void SignIn(String email,String otp,String password){
        // The dialog is not cancelable and is dismissed in both the failure and success callbacks.
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_sign_in, false);
        progressDialog.show();

        app.getApiHelpers().Login(email,otp,password,new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                // The server's message is shown in a snackbar anchored to the login button; the
                // fields keep their values for a retry.
                progressDialog.dismiss();
                app.showSnackBar(findViewById(R.id.btn_login), message);
            }

            @Override
            public boolean onSuccess(Object inputObject) {
                progressDialog.dismiss();
                // userdto and inputObject are the same object, so the getters below read it and
                // the setters write back into it.
                UserDTO userdto=(UserDTO)inputObject;
                Integer id=null,center_id = null,vendor_id = null;
                String name=null,mobile=null,email=null,status=null,legalName=null;
                ArrayList<String> permision=null;
                Integer groupid=null;
                Integer dc_id = null;
                String IsMarketingAccess=null,IsPurchaseAccess=null,IsAdminAccess=null,
                        IsDeliveryAccess=null,IsPaymentAccess=null,IsManagerAccess=null,IsPickerAccess=null,IsVendorAccess=null,IsReportAccess=null;
                String center_name = null;
                String token_id = null;

                // Every getter runs in one try block; if one throws, it and every later local stay
                // null and are then written back as null. For example, a failure in getPermision
                // clears permision, groupid and every field read after it.
                try {
                    id    =((UserDTO) inputObject).getId();
                    vendor_id = ((UserDTO) inputObject).getVendor_id();
                    name  =((UserDTO) inputObject).getName();
                    mobile=((UserDTO) inputObject).getMobile();
                    email =((UserDTO) inputObject).getEmail();
                    status=((UserDTO) inputObject).getStatus();
                    legalName= ((UserDTO) inputObject).getLegalname();
                    permision=((UserDTO) inputObject).getPermision();
                    groupid=((UserDTO) inputObject).getGroupid();
                    IsMarketingAccess= ((UserDTO) inputObject).getIsmarketingaccess();
                    IsPurchaseAccess=((UserDTO) inputObject).getIspurchaseaccess();
                    IsAdminAccess=((UserDTO) inputObject).getIsadminaccess();
                    IsDeliveryAccess=((UserDTO) inputObject).getIsdeliveryaccess();
                    IsPaymentAccess=((UserDTO) inputObject).getIspaymentaccess();
                    IsPickerAccess=((UserDTO) inputObject).getIspickeraccess();
                    token_id = ((UserDTO) inputObject).getToken();
                    IsManagerAccess=((UserDTO) inputObject).getIsmanageraccess();
                    IsReportAccess=((UserDTO) inputObject).getIsreportaccess();
                    dc_id = ((UserDTO) inputObject).getDc_id();
                    center_id = ((UserDTO) inputObject).getCenterid();
                    center_name = ((UserDTO) inputObject).getCenter_name();
                    IsVendorAccess=((UserDTO) inputObject).getIsvendoraccess();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                userdto.setId(id);
                userdto.setName(name);
                userdto.setMobile(mobile);
                userdto.setEmail(email);
                userdto.setStatus(status);
                userdto.setLegalname(legalName);
                userdto.setPermision(permision);
                userdto.setGroupid(groupid);
                userdto.setIsadminaccess(IsAdminAccess);
                userdto.setIsdeliveryaccess(IsDeliveryAccess);
                userdto.setIsmarketingaccess(IsMarketingAccess);
                userdto.setIspurchaseaccess(IsPurchaseAccess);
                userdto.setIspaymentaccess(IsPaymentAccess);
                userdto.setIsmanageraccess(IsManagerAccess);
                userdto.setIspickeraccess(IsPickerAccess);
                userdto.setIsvendoraccess(IsVendorAccess);
                userdto.setCenterid(center_id);
                userdto.setCenter_name(center_name);
                // Marks the stored user as having passed the OTP step, since a password login
                // needs no separate OTP.
                userdto.setOtpflag(true);
                userdto.setIsreportaccess(IsReportAccess);
                userdto.setToken(token_id);
                userdto.setDc_id(dc_id);
                userdto.setVendor_id(vendor_id);

                // These keys live in a separate "ah_firebase" preferences file, apart from
                // app.getPreferences().
                SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("Token", token_id);
                // String concatenation stores a null id or dc_id as the text "null", not as a
                // missing key.
                editor.putString("uid",""+id);
                editor.putString("dc_id",""+dc_id);
                editor.putString("delivery","store");
                // commit() writes synchronously, so the values are on disk before the screen can
                // change below.
                editor.commit();

                if (userdto!=null) {
                    // A profile without id or mobile is treated as unusable and the user is
                    // offered only a reset, never the dashboard.
                    if (userdto.getId() == null || userdto.getMobile() == null) {
                        Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_ok);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Non-cancelable, so the OK button, which resets the app, is the only way
                        // out.
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;


                        dialog.show();

                        TextView textView = (TextView) dialog.findViewById(R.id.title_textview);
                        Button button = (Button) dialog.findViewById(R.id.ok_button);
                        textView.setText("It seems there is some problem in retrieving your data, please start the app again with registered mobile number !");
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Builds an intent for the app's launcher activity and schedules
                                // it through AlarmManager one millisecond from now, so the app
                                // starts again after the process exits.
                                Intent mStartActivity = app.getPackageManager().getLaunchIntentForPackage(
                                        app.getPackageName());
                                PendingIntent mPendingIntent = PendingIntent.getActivity(app, 0,
                                        mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
                                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                AlarmManager mgr = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
                                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1, mPendingIntent);
                                // clearApplicationUserData exists from API 19 (KitKat); on older
                                // devices the app restarts without its data being wiped.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    ((ActivityManager)app.getSystemService(ACTIVITY_SERVICE)).clearApplicationUserData();
                                }
                                System.exit(2);
                            }
                        });


                    } else {
                        // Clears the stored user before saving the new one, so no field from a
                        // previous session is carried over.
                        app.getPreferences().setUser(null);
                        app.getPreferences().setUser(userdto);
                        // Logs the manager-access flag at error level through the app logger.
                        app.getLogger().error("----------------Yo your otp is: "+userdto.getIsmanageraccess());
                        String user_id=_emailText.getText().toString();
                       String user_otp=_passwordText.getText().toString();
                        // Opens the dashboard and finishes this screen.
                        onLoginSuccess();
                    }
                }
                // Both paths in this callback return false.
                return false;
           }
        });

    }
    private void SignIn1(String email,String otp){
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_sign_in, false);
        progressDialog.show();
        // Uses getAPIHelper(), a different accessor from the getApiHelpers() used by SignIn and
        // OtpSignIn.
        app.getAPIHelper().Login1(email, otp, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                String email = _emailText.getText().toString();
                String password = _passwordText.getText().toString();
                // The editor is committed with no changes, then the password sign-in runs as a
                // fallback with the current field values.
                SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();

                editor.commit();

                // A failed track lookup still goes on to the password sign-in, so failure here
                // never blocks login.
                SignIn(email,null,password);
            }

            @Override
            public boolean onSuccess(Object inputObject) {
                progressDialog.dismiss();
                Trackdto trackdto=(Trackdto)inputObject;
                String trackid=null;
                try {
                    // Only the track id is read from the response and written back into the same
                    // Trackdto object.
                    trackid=((Trackdto) inputObject).getTrackid();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                trackdto.setTrackid(trackid);
                if (trackdto!=null) {
                    // Any non-null string equals itself ignoring case, so a non-null track id
                    // always takes this branch; a null id throws at toString().
                    if (trackdto.getTrackid().toString().equalsIgnoreCase(trackdto.getTrackid())) {
                        // The track is saved before the password sign-in starts, so it stays
                        // stored even if that sign-in then fails.
                        app.getPreferences().setTrack(trackdto);
                        String email = _emailText.getText().toString();
                        String password = _passwordText.getText().toString();
                        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();

                        editor.commit();
                        // Chains into SignIn with a null OTP, which shows its own progress dialog.
                        SignIn(email,null,password);
                    } else {
                        // Same reset dialog as in SignIn: OK schedules a relaunch, clears app data
                        // on API 19+ and exits.
                        Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_ok);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                        dialog.show();

                        TextView textView = (TextView) dialog.findViewById(R.id.title_textview);
                        Button button = (Button) dialog.findViewById(R.id.ok_button);
                        textView.setText("It seems there is some problem in retrieving your data, please start the app again with registered mobile number !");
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent mStartActivity = app.getPackageManager().getLaunchIntentForPackage(
                                        app.getPackageName());
                                PendingIntent mPendingIntent = PendingIntent.getActivity(app, 0,
                                        mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
                                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                AlarmManager mgr = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
                                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1, mPendingIntent);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    ((ActivityManager)app.getSystemService(ACTIVITY_SERVICE)).clearApplicationUserData();
                                }
                                System.exit(2);
                            }
                        });


                    }
                }
                return false;
            }
        });
    }
private void OtpSignIn(String userId){
    final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_sign_in, false);
    progressDialog.show();
    // The literal "true" is sent as the second argument of the OTP sign-in request.
    app.getApiHelpers().OtpSignIn(userId, "true", new APIHelper.OnRequestComplete() {
        @Override
        public void onFailure(String message) {
            progressDialog.dismiss();
            app.showSnackBar(findViewById(R.id.btn_login), message);
        }

        @Override
        public boolean onSuccess(Object inputObject) {
            progressDialog.dismiss();
            UserDTO userdto=(UserDTO)inputObject;
            Integer id=null;
            // Only id, name, mobile, otp and token are copied; the access flags SignIn copies are
            // left as returned.
            String name=null,mobile=null,otp=null,token=null;


            // As in SignIn, a throwing getter leaves it and every later local null, and those
            // nulls are written back below.
            try {
                id    =((UserDTO) inputObject).getId();
                name  =((UserDTO) inputObject).getName();
                mobile=((UserDTO) inputObject).getMobile();
                otp =((UserDTO) inputObject).getOtp();
                token =((UserDTO) inputObject).getToken();

            } catch (Exception e) {
                e.printStackTrace();
            }
            userdto.setId(id);
            userdto.setName(name);
            userdto.setMobile(mobile);
            userdto.setOtp(otp);
            userdto.setToken(token);

            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Only Token and uid are written here; the dc_id and delivery keys from an earlier
            // SignIn stay as they were.
            editor.putString("Token", token);
            editor.putString("uid",""+id);
            editor.commit();

            if (userdto!=null) {
                // A response missing id or mobile gets the same non-cancelable reset dialog as the
                // password login.
                if (userdto.getId() == null || userdto.getMobile() == null) {
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_ok);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;


                    dialog.show();

                    TextView textView = (TextView) dialog.findViewById(R.id.title_textview);
                    Button button = (Button) dialog.findViewById(R.id.ok_button);
                    textView.setText("It seems there is some problem in retrieving your data, please start the app again with registered mobile number !");
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent mStartActivity = app.getPackageManager().getLaunchIntentForPackage(
                                    app.getPackageName());
                            PendingIntent mPendingIntent = PendingIntent.getActivity(app, 0,
                                    mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
                            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            AlarmManager mgr = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
                            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1, mPendingIntent);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                ((ActivityManager)app.getSystemService(ACTIVITY_SERVICE)).clearApplicationUserData();
                            }
                            System.exit(2);
                        }
                    });


                } else {
                    // The user is saved before opening OTPVerificationActivity, so that screen can
                    // read it from preferences.
                    app.getPreferences().setUser(null);
                    app.getPreferences().setUser(userdto);
                    TopupDto dto=new TopupDto();
                    String user_id=_emailText.getText().toString();
                    // Unlike SignIn, success leads to OTP verification rather than the dashboard.
                    startActivity(new Intent(activity, OTPVerificationActivity.class));
                    activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    finish();
                }
            }
            return false;
        }
    });
}
    private void register1(final String userid , String otp ,String deliveryboyname,String locationid){
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_sign_in, false);
        progressDialog.show();
        // Sends the user id, OTP, delivery-boy name, location id and the constant 1 through
        // getAPIHelper().
        app.getAPIHelper().register1(userid, otp, deliveryboyname, locationid, 1, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                // On failure the user is still sent on to OTPVerificationActivity and this screen
                // finishes.
                startActivity(new Intent(activity, OTPVerificationActivity.class));
                activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                finish();
            }

            @Override
            public boolean onSuccess(Object inputObject) {
                // On success the dialog is dismissed and a log entry written; this screen stays
                // open and nothing is navigated to.
                progressDialog.dismiss();

                Log.d("logsuc","succeess");
                return false;
            }
        });
    }}
