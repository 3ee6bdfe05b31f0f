/*
 * Runs a four-box OTP entry screen for the mobile number passed in the launch intent, using the
 * user profile kept in the app's preferences. Digits arrive either by typing or from an SMS read
 * through the Play services SMS Retriever, and the text-change handlers store one digit per box in
 * code1 to code4. Once all four are present, validateOTP joins them and verifyOtp posts the code
 * with the stored user's id and mobile. A valid reply saves the token and user, sets the login
 * flags and opens the dashboard. A resend button, hidden during a one-minute countdown, calls
 * OtpSignIn to sign in again with the same mobile.
 */
package com.example.root.raincansellerapp;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.example.root.raincansellerapp.activity.DashboardActivity;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.TopupDto;
import com.example.root.raincansellerapp.dto.Trackdto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.dto.VerifyDto;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OTPVerificationActivity extends AppCompatActivity {

    /**
     * Only unregistered in onStop; the SMS listener uses mySMSBroadcastReceiver instead.
     */
    private BroadcastReceiver broadcastReceiver;
    /**
     * Each codeN holds the single digit last typed into box N; validateOTP concatenates them in
     * order 1 to 4.
     */
    private String code4;
    private String code3;
    private String code2;
    private String code1;
    /**
     * Filled from a string resource in onCreate and reused by the countdown, which appends the
     * seconds left below it.
     */
    private String otpShortMsg = "";
    private Activity activity;
    private App app;
    private UserDTO user;
    /**
     * Mobile number from the "mobile" intent extra; used for resending and written onto the user
     * after verification.
     */
    String mobile;
    /**
     * Result of the last verification reply; read right after it is set in verifyOtp.
     */
    boolean isvalidate;



    /**
     * Set to a marker string when verification succeeds and the dashboard opens, so other classes
     * can read it statically.
     */
    public static String diliveryboy;

    /**
     * Bound to the layer_continue_button view, which acts as the resend button and is hidden while
     * the countdown runs.
     */
    @BindView(R.id.layer_continue_button)
    Button btnResend;
    @BindView(R.id.subtitle_text)
    TextView tvSubtitle;
    @BindView((R.id.parent_view))
    ViewGroup parentView;
    @BindView(R.id.you_r_already_referred)
    TextView tvYouAreAlreadyReferred;
    @BindView(R.id.first_number_edittext)
    EditText etFirstCode;
    @BindView(R.id.second_number_edittext)
    EditText etSecondCode;
    @BindView(R.id.third_number_edittext)
    EditText etThirdCode;
    @BindView(R.id.fourth_number_edittext)
    EditText etFourthCode;
    /**
     * Registered in onCreate and unregistered in onDestroy, so its lifetime matches the
     * activity's.
     */
    MySMSBroadcastReceiver mySMSBroadcastReceiver;


    /**
     * Signs in by mobile through getApiHelpers().OtpSignIn with a fixed "true" flag, then saves
     * the returned profile. A blocking progress dialog is shown until either callback dismisses
     * it.
     */
    private void OtpSignIn(final  String mobile) {

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_sign_in, false);
        progressDialog.show();


        app.getApiHelpers().OtpSignIn(mobile,"true", new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                app.showSnackBar(parentView, message);
            }

            @Override
            public boolean onSuccess(Object response) {
                progressDialog.dismiss();

                // The reply is cast to UserDTO; id, name, mobile and email are read inside a try
                // so an exception leaves those locals null rather than ending the callback.
                UserDTO userdto = (UserDTO) response;
                Integer userid1 = null;
                String useremail1 = null;
                String mobile = null;
               String userName1 = null;
                try {
                    userid1 = ((UserDTO) response).getId();
                    userName1 = ((UserDTO) response).getName();
                    mobile = ((UserDTO) response).getMobile();
                    if (((UserDTO) response).getEmail() != null) {
                        useremail1 = ((UserDTO) response).getEmail();
                    }
                    ((UserDTO) response).getCenterid();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                userdto.setId(userid1);
                userdto.setName(userName1);
                userdto.setMobile(mobile);
                if (useremail1 != null) {
                    userdto.setEmail(useremail1);
                }
                userdto.getCenterid();

                SharedPreferences sharedpreferences = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                // Writes into the same "ah_firebase" store that verifyOtp later clears and
                // rewrites with the token.
                editor.putString("uid", ""+userid1);
                editor.putString("delivery", "delivery");
                editor.commit();

                if (userdto != null) {

                    // The profile is stored only when both id and mobile came back; otherwise the
                    // user is told to restart and the app resets itself.
                    if (userdto.getId() != null && userdto.getMobile() != null) {

                        // The stored user is set to null before the new one is saved.
                        app.getPreferences().setUser(null);
                        app.getPreferences().setUser(userdto);

                        new TopupDto();

                    } else {
                        final Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                        dialog.setContentView(R.layout.dialog_ok);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut ;

                        dialog.show();
                        TextView title = (TextView) dialog.findViewById(R.id.title_textview);
                        Button OK = (Button) dialog.findViewById(R.id.ok_button);

                        title.setText("It seems there is some problem in retrieving your data, please start the app again with registered mobile number !");
                        OK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Schedule a relaunch, wipe the app data and kill the process
                                Intent mStartActivity = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                                PendingIntent mPendingIntent = PendingIntent.getActivity(app, 0, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
                                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                AlarmManager mgr = (AlarmManager)app.getSystemService(Context.ALARM_SERVICE);
                                // The alarm fires 1 ms from now, so the launch intent runs once
                                // the process exits below. clearApplicationUserData exists only
                                // from API 19, hence the KitKat check.
                                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1, mPendingIntent);
                                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT)
                                    ((ActivityManager)app.getSystemService(ACTIVITY_SERVICE)).clearApplicationUserData();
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
     * Logs in with a username and password through getAPIHelper().Login1 and saves the returned
     * Trackdto via setTrack.
     */
    private void SignIn1(final String username, String password) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_sign_in, false);
        progressDialog.show();


        app.getAPIHelper().Login1(username, password, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                app.showSnackBar(parentView, message);
            }

            @Override
            public boolean onSuccess(Object response) {
                progressDialog.dismiss();

                Trackdto trackdto = (Trackdto) response;
                String trackid = null;
                try {
                    trackid = ((Trackdto) response).getTrackid();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                trackdto.setTrackid(trackid);

                if (trackdto != null) {


                    // The id is compared with its own string form, so a non-null track id always
                    // takes the storing branch.
                    if (trackdto.getTrackid().toString().equalsIgnoreCase(trackdto.getTrackid())) {

                        app.getPreferences().setTrack(trackdto);

                    } else {
                        final Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                        dialog.setContentView(R.layout.dialog_ok);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut ;

                        dialog.show();
                        TextView title = (TextView) dialog.findViewById(R.id.title_textview);
                        Button OK = (Button) dialog.findViewById(R.id.ok_button);

                        title.setText("It seems there is some problem in retrieving your data, please start the app again with registered mobile number !");
                        OK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Schedule a relaunch, wipe the app data and kill the process
                                Intent mStartActivity = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                                PendingIntent mPendingIntent = PendingIntent.getActivity(app, 0, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
                                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                AlarmManager mgr = (AlarmManager)app.getSystemService(Context.ALARM_SERVICE);
                                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1, mPendingIntent);
                                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT)
                                    ((ActivityManager)app.getSystemService(ACTIVITY_SERVICE)).clearApplicationUserData();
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
     * Hides resend and counts down 60 s in 1 s ticks, showing the seconds left under the SMS
     * notice. Integer division means a tick at 1500 ms shows 1. The tick that shows 1 second
     * restores the resend button, removes the counter line and turns off the showTimer preference,
     * so a later onCreate skips the countdown.
     */
    private void startCounterTimeDown() {
        btnResend.setVisibility(View.GONE);

        new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                int sec = (int) (millisUntilFinished/1000);
                tvSubtitle.setText(otpShortMsg+"\n"+sec+" sec left");

                if(sec == 1) {
                    btnResend.setVisibility(View.VISIBLE);
                    tvSubtitle.setText(otpShortMsg);
                    app.getPreferences().setShowTimer(false);
                }

            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    private void validateOTP() {
        CommonUtils.hideKeyboard(activity, etFourthCode);
        // String concatenation turns a null digit into the text "null". With digits 1, 2, 3, 4 the
        // result is "1234" (length 4), but if code4 were null it would be "123null" (length 7) and
        // take the error branch.
        String text = code1 + code2 + code3 + code4;

        app.getPreferences().getUser();

        if (text.length() == 4) {

            verifyOtp(text);

        } else {
            app.getPreferences().setOTPVerify(false);
            app.showSnackBar(parentView, R.string.plz_ent_4_digit_otp);

                }
        }

    /**
     * Posts the code with the id and mobile of the user loaded in onCreate. On success it saves
     * the returned token and routes the user on according to the validity flag.
     */
    private void verifyOtp(String text) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_sign_in, false);
        progressDialog.show();

        app.getApiHelpers().OtpVerify(this.user.getId(), text,user.getMobile(), new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                app.showSnackBar(parentView, message);
            }

            @Override
            public boolean onSuccess(Object response) {
                progressDialog.dismiss();
                VerifyDto verifyDto = new VerifyDto();

                verifyDto =(VerifyDto) response;
                String userToken1=null;
                try {
                    // isValidate and the token are read inside a try; on an exception the token
                    // stays null and isvalidate keeps its previous value.
                    isvalidate = ((VerifyDto) response).isValidate();
                    userToken1 = ((VerifyDto) response).getToken();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                user.setId(user.getId());
                user.setName(user.getName());
                // The mobile from the intent extra replaces the stored user's mobile before the
                // user is saved.
                user.setMobile(mobile);
                user.setToken(userToken1);

                SharedPreferences sharedpreferences = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                // The "ah_firebase" store is cleared first, so only Token, uid and delivery remain
                // after this commit.
                editor.clear();
                editor.putString("Token", userToken1);
                editor.putString("uid", ""+user.getId());
                editor.putString("delivery", "delivery");
                editor.commit();


                if (isvalidate==true) {

                    app.getPreferences().setOTPVerify(true);

                    // With a name and mobile the user is marked OTP-verified and logged in and
                    // goes to the dashboard; otherwise they are sent back to LoginActivity.
                    if (user.getName() != null && user.getMobile() != null)  {

                        user.setOtpflag(true);
                        app.getPreferences().setUser(null);
                        app.getPreferences().setUser(user);

                        Intent intent = new Intent(activity, DashboardActivity.class);
                        app.getPreferences().setlogin(true);
                        diliveryboy="dilvered";
                        startActivity(intent);

                    } else {
                        startActivity(new Intent(activity, LoginActivity.class));
                    }
                    finish();
                    activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    finish();
                }else {
                    // A rejected code leaves the user on this screen with the boxes as they are,
                    // so they can retype.
                    app.getPreferences().setOTPVerify(false);
                    app.showSnackBar(parentView, R.string.wrong_otp_try_again);
                }

                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The stored user is cleared after leaving, so returning to this screen needs a fresh
        // sign-in.
        app.getPreferences().setUser(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpverification);
        activity = this;
        app = (App) activity.getApplication();
        // Views must be bound before any listener or visibility call below touches them.
        ButterKnife.bind(this);
        mobile=getIntent().getStringExtra("mobile");

        user = app.getPreferences().getUser();


        mySMSBroadcastReceiver = new MySMSBroadcastReceiver();
        IntentFilter filter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Passing the Play services SEND permission means only broadcasters holding it can deliver
        // to this receiver.
        registerReceiver(mySMSBroadcastReceiver, filter, "com.google.android.gms.auth.api.phone.permission.SEND", null);
        SmsRetrieverClient client = SmsRetriever.getClient(this);
        // startSmsRetriever starts listening for a matching SMS, and results arrive through the
        // receiver registered above. Only a failure to start is reported, as a toast.
        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // API successfully started

            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Fail to start API
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

        // The referred notice appears only when a stored user exists and is flagged as referred.
        if (user != null && user.isReferred()) {
            tvYouAreAlreadyReferred.setVisibility(View.VISIBLE);
        } else {
            tvYouAreAlreadyReferred.setVisibility(View.GONE);
        }

        etFourthCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing Done on the keyboard in the last box validates whatever digits are
                // stored, even if the boxes were not filled in order.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    validateOTP();
                    return true;
                }
                return false;
            }
        });

        // Delete key clears the field and moves focus to the previous one
        etFourthCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {

                if (i == KeyEvent.KEYCODE_DEL) {
                    etFourthCode.setText("");
                    etThirdCode.requestFocus();
                    return true;
                }

                return false;
            }
        });
        etThirdCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {

                if (i == KeyEvent.KEYCODE_DEL) {
                    etThirdCode.setText("");
                    etSecondCode.requestFocus();
                    return true;
                }

                return false;
            }
        });

        etSecondCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {

                if (i == KeyEvent.KEYCODE_DEL) {
                    etSecondCode.setText("");
                    etFirstCode.requestFocus();
                    return true;
                }

                return false;
            }
        });

        etFirstCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {

                if (i == KeyEvent.KEYCODE_DEL) {
                    etFirstCode.setText("");
                    // The first box has no earlier box, so focus stays on it after clearing.
                    etFirstCode.requestFocus();
                    return true;
                }

                return false;
            }
        });

        otpShortMsg = getString(R.string.you_should_be_getting_a_text_message_shortly);

        // The showTimer preference decides between the countdown and showing the resend button at
        // once.
        if(app.getPreferences().isShowTimer()) {
            startCounterTimeDown();
        } else {
            btnResend.setVisibility(View.VISIBLE);
            tvSubtitle.setText(otpShortMsg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mySMSBroadcastReceiver!=null) {
            unregisterReceiver(mySMSBroadcastReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        try {
            // Any exception from unregistering is caught and printed, so super.onStop always runs.
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    public class MySMSBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive (Context context,Intent intent){
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();
                // EXTRA_STATUS tells a delivered SMS (SUCCESS) apart from the retriever's TIMEOUT.
                Status status = (Status) bundle.get(SmsRetriever.EXTRA_STATUS);
                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        // Get SMS message contents
                        String message = (String) bundle.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                        String Otp = "";
                        // Takes the first run of four digits anywhere in the SMS. In "code 123456"
                        // this is "1234". If nothing matches, Otp stays "" and no field is filled.
                        Pattern pattern = Pattern.compile("(\\d{4})");
                        Matcher matcher = pattern.matcher(message);
                        if (matcher.find()) {
                            Otp = matcher.group(1);
                        }

                        // Verification is requested by the fourth field's handler once the fields are filled.
                        try {
                            String[] ValuesOTP = new String[4];
                            // Each pass writes the digits gathered so far into all four boxes, so
                            // only the last pass writes the full code. Each setText fires that
                            // box's text-change handler, which records the digit and moves focus.
                            for (int i = 0; i < Otp.length(); i++) {
                                ValuesOTP[i] = "" + Otp.charAt(i);
                                etFirstCode.setText(ValuesOTP[0]);
                                etSecondCode.setText(ValuesOTP[1]);
                                etThirdCode.setText(ValuesOTP[2]);
                                etFourthCode.setText(ValuesOTP[3]);
                            }
                        }

                        catch (Exception e){
                            e.printStackTrace();
                        }

                        break;
                    case CommonStatusCodes.TIMEOUT:
                        // Waiting for SMS timed out
                        break;
                    default:break;
                    }
                }
            }
        }

        /**
         * Resend requires a stored user with a mobile. It then signs in again with the intent's
         * mobile; otherwise it returns to LoginActivity and closes this screen.
         */
        @OnClick(R.id.layer_continue_button)
        public void resendOTP() {

            if (app.getPreferences().getUser() != null && app.getPreferences().getUser().getMobile()!= null) {



                OtpSignIn(mobile);
            }else {
                startActivity(new Intent(activity, LoginActivity.class));

                finish();
            }
        }

        @OnTextChanged({R.id.first_number_edittext})
        public void onFirstNumberTextChange(CharSequence s, int start, int before, int count) {
            // Only a one-character text counts as a digit. Clearing a box gives length 0 and is
            // ignored, so the setText("") below does not re-enter the next box's handler body.
            if (s.length() == 1) {
                code1 = s.toString();
                // The next box is emptied before it takes focus, so a new digit replaces any
                // earlier one there.
                etSecondCode.setText("");
                etSecondCode.requestFocus();
            }
        }

        @OnTextChanged({R.id.second_number_edittext})
        public void onSecondNumberTextChange(CharSequence s, int start, int before, int count) {
            if (s.length() == 1) {
                code2 = s.toString();
                etThirdCode.setText("");
                etThirdCode.requestFocus();
            }
        }

        @OnTextChanged({R.id.third_number_edittext})
        public void onThirdNumberTextChange(CharSequence s, int start, int before, int count) {
            if (s.length() == 1) {
                code3 = s.toString();
                etFourthCode.setText("");
                etFourthCode.requestFocus();
            }
        }

        @OnTextChanged({R.id.fourth_number_edittext})
        public void onForthNumberTextChange(CharSequence s, int start, int before, int count) {
            // After the fourth digit the keyboard is hidden and the earliest box without a stored
            // digit is cleared and focused. With code1 "5", code2 null and code3 "7", focus goes
            // to the second box. With all four stored, validateOTP runs.
            if (s.length() == 1) {
                code4 = s.toString();
                CommonUtils.hideKeyboard(activity, etFourthCode);
                EditText etNeedFocus = null;
                if (TextUtils.isEmpty(code1)) {
                    etFirstCode.setText("");
                    etNeedFocus = etFirstCode;
                } else if (TextUtils.isEmpty(code2)) {
                    etSecondCode.setText("");
                    etNeedFocus = etSecondCode;
                } else if (TextUtils.isEmpty(code3)) {
                    etThirdCode.setText("");
                    etNeedFocus = etThirdCode;
                } else if (TextUtils.isEmpty(code4)) {
                    etFourthCode.setText("");
                    etNeedFocus = etFourthCode;
                } else {
                    validateOTP();
                    return;
                }
                etNeedFocus.requestFocus();
            }
        }

    }
