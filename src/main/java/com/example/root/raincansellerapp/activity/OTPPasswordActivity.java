/*
 * Runs the forgot-password OTP screen, where a four-digit code is checked against the uid passed
 * in the launching intent. The user can type the code into four one-character fields, or the SMS
 * Retriever can read it from a text message. Typed codes go through validateOTP to verifyOtp, and
 * the SMS receiver calls verifyOtp directly. A valid code opens PasswordChangeActivity with
 * mobile, otp and uid, and an invalid one shows a snackbar. The digit handlers fill code1 to code4
 * and move focus forward, and delete keys clear a field and move focus back. A one-minute
 * countdown hides the resend button, and resend calls registerOrSignIn, which restarts the app if
 * the server returns an empty reset OTP.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.ResetPassdto;
import com.example.root.raincansellerapp.dto.VerifyDto;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Screen for otp verification
 */
public class OTPPasswordActivity extends AppCompatActivity {

    @BindView(R.id.parent_view)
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
    @BindView(R.id.subtitle_text)
    TextView tvSubtitle;
    @BindView(R.id.layer_continue_button)
    Button btnResend;

    /**
     * Digits collected by the OnTextChanged handlers. Each stays null until its field first holds
     * exactly one character, and none is cleared when its field is emptied by delete.
     */
    private String code1;
    private String code2;
    private String code3;
    private String code4;
    private Activity activity;
    private App app;
    private BroadcastReceiver broadcastReceiver;
    private ResetPassdto user;
    /**
     * Subtitle text loaded in onCreate; the countdown shows it with the seconds left on a second
     * line.
     */
    private String otpShortMsg = "";
    /**
     * Read from the launching intent (0 if absent) and possibly replaced by a resend response;
     * sent with every verification request and passed on to PasswordChangeActivity.
     */
    int uid;
    String mobile;
    /**
     * Kept as a field, so if reading a response throws, the result of the previous verification is
     * used.
     */
    boolean isvalidate;
    public static String diliveryboy;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    MySMSBroadcastReceiver mySMSBroadcastReceiver;

    /**
     * Asks the server for a fresh OTP for the number, showing a non-cancelable progress dialog
     * that is dismissed on both success and failure.
     */
    private void registerOrSignIn(String number) {
        final Dialog otpDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        otpDialog.show();
        app.getAPIHelper().registerOrLogin(number, true, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String errorMsg) {
                otpDialog.dismiss();
                app.showSnackBar(parentView, errorMsg);
            }

            @Override
            public boolean onSuccess(Object response) {
                otpDialog.dismiss();
                ResetPassdto resetPassdto = (ResetPassdto) response;

                // The uid from the response replaces the one from the intent, so later verifyOtp
                // calls use it. A null or wrongly typed response throws here, which is only logged
                // and leaves the old uid.
                try {

                    uid = ((ResetPassdto) response).getUid();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (resetPassdto != null) {
                    // An empty reset OTP means no code was issued, and the user is left only with
                    // a non-cancelable dialog whose button restarts the app.
                    if (resetPassdto.getResetotp().isEmpty()) {
                        final Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_ok);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);

                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;

                        dialog.show();

                        TextView tvTitle = (TextView) dialog.findViewById(R.id.title_textview);
                        Button btnOKay = (Button) dialog.findViewById(R.id.ok_button);

                        tvTitle.setText("It seems there is some problem in retrieving your data, please start the app again with registered mobile number !");
                        btnOKay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Schedules the app's launch intent through AlarmManager to fire
                                // one millisecond from now. It then clears the app's user data on
                                // API 19 and later and ends the process with System.exit, so the
                                // app starts again from its launcher screen.
                                Intent mStartActivity = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                                PendingIntent mPendingIntent = PendingIntent.getActivity(app, 0, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
                                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                AlarmManager mgr = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
                                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1, mPendingIntent);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    ((ActivityManager) app.getSystemService(ACTIVITY_SERVICE)).clearApplicationUserData();
                                }
                                System.exit(2);
                            }
                        });
                    } else {
                        app.getLogger().error("----------------Reset OTP received");
                    }
                }
                return false;
            }
        });

    }

    /**
     * Hides resend and counts down 60 seconds, updating once per second. For example, 42 seconds
     * left shows the short message followed by a line reading "42 sec left".
     */
    private void startCounterTimeDown() {
        btnResend.setVisibility(View.GONE);
        CountDownTimer cdt = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                tvSubtitle.setText(otpShortMsg + "\n" + seconds + " sec left");
                // The resend button and plain subtitle come back on the tick that shows 1 second
                // rather than in onFinish. Clearing the ShowTimer preference makes later openings
                // of the screen skip the countdown.
                if (seconds == 1) {
                    btnResend.setVisibility(View.VISIBLE);
                    tvSubtitle.setText(otpShortMsg);
                    app.getPreferences().setShowTimer(false);
                }
            }

            public void onFinish() {

            }
        }.start();
    }

    /**
     * Joins the four stored digits. A digit that was never set concatenates as "null", so any
     * missing digit gives a length other than 4. For example, "1"+"2"+"3"+null is "123null", 7
     * characters, and the user is asked for a four-digit code instead.
     */
    private void validateOTP() {

        CommonUtils.hideKeyboard(activity, etFourthCode);
        String otp1_4 = code1 + code2 + code3 + code4;

        if (otp1_4.length() == 4) {
            verifyOtp(otp1_4);
        } else {
            app.getPreferences().setOTPVerify(false);
            app.showSnackBar(parentView, R.string.plz_ent_4_digit_otp);
        }
    }

    /**
     * Sends uid and the code to OtpVerifyforgetpass behind a progress dialog. Both the typed path
     * and the SMS path end here.
     */
    private void verifyOtp(final String otp) {
        final Dialog otpDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        otpDialog.show();
        app.getApiHelpers().OtpVerifyforgetpass(uid, otp, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String errorMsg) {
                otpDialog.dismiss();
                app.showSnackBar(parentView, errorMsg);
            }

            @Override
            public boolean onSuccess(Object response) {
                otpDialog.dismiss();
                VerifyDto verifyDto = new VerifyDto();
                verifyDto = (VerifyDto) response;

                try {

                    // A null or wrongly typed response throws here, which is only logged and
                    // leaves isvalidate at its previous value.
                    isvalidate = ((VerifyDto) response).isValidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // On success the verified flag is stored and this screen finishes after starting
                // PasswordChangeActivity, so back does not return to the OTP entry.
                if (isvalidate) {
                    app.getPreferences().setOTPVerify(true);
                    Intent intent = new Intent(activity, PasswordChangeActivity.class);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("otp", otp);
                    intent.putExtra("uid", uid);
                    startActivity(intent);
                    activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    finish();
                } else {
                    app.getPreferences().setOTPVerify(false);
                    app.showSnackBar(parentView, R.string.wrong_otp_try_again);
                    return false;
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, since binding looks the views up in
        // the inflated layout.
        setContentView(R.layout.activity_otppassword);
        activity = this;
        app = (App) activity.getApplication();
        ButterKnife.bind(this);
        user = app.getPreferences().getReset();

        Intent intent = getIntent();
        uid = intent.getIntExtra("uid", 0);
        mobile = intent.getStringExtra("mobile");

        mySMSBroadcastReceiver = new MySMSBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Only senders holding the Play services SEND permission can deliver to this receiver. It
        // is registered before startSmsRetriever, so it is already listening when the retriever
        // starts.
        registerReceiver(mySMSBroadcastReceiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null);
        // Starts listening for the code SMS. The success and failure listeners take no action, so
        // a failed start only means the user must type the code.
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
            }
        });

        tvYouAreAlreadyReferred.setVisibility(View.GONE);

        // Pressing Done on the last field validates whatever digits are currently stored.
        etFourthCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    validateOTP();
                    return true;
                }
                return false;
            }
        });
        // Delete on a digit field clears it and moves focus one field back, and the first field
        // keeps focus. Returning true consumes the key so the default delete handling does not
        // also run.
        etFourthCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    etFourthCode.setText("");
                    etThirdCode.requestFocus();
                    return true;
                }
                return false;
            }
        });

        etThirdCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    etThirdCode.setText("");
                    etSecondCode.requestFocus();
                    return true;
                }
                return false;
            }
        });

        etSecondCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    etSecondCode.setText("");
                    etFirstCode.requestFocus();
                    return true;
                }
                return false;
            }
        });

        etFirstCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    etFirstCode.setText("");
                    etFirstCode.requestFocus();
                    return true;
                }
                return false;
            }
        });

        // The countdown runs only while the ShowTimer preference is set; otherwise resend is shown
        // at once with the plain subtitle.
        otpShortMsg = getString(R.string.you_should_be_getting_a_text_message_shortly);
        if (app.getPreferences().isShowTimer()) {
            startCounterTimeDown();
        } else {
            btnResend.setVisibility(View.VISIBLE);
            tvSubtitle.setText(otpShortMsg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mySMSBroadcastReceiver != null) {
            unregisterReceiver(mySMSBroadcastReceiver);
        }
    }

    /**
     * One character stores the digit and moves to the next field, clearing it first. That
     * setText("") fires the next field's handler with length 0, which changes nothing.
     */
    @OnTextChanged(R.id.first_number_edittext)
    public void onFirstNumberTextChange(CharSequence s, int start, int before, int count) {
        if (s.length() == 1) {
            code1 = s.toString();
            etSecondCode.setText("");
            etSecondCode.requestFocus();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnTextChanged(R.id.second_number_edittext)
    public void onSecondNumberTextChange(CharSequence s, int start, int before, int count) {
        if (s.length() == 1) {
            code2 = s.toString();
            etThirdCode.setText("");
            etThirdCode.requestFocus();
        }
    }

    @Override
    protected void onStop() {
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception ex) {
        }
        super.onStop();
    }

    @OnTextChanged(R.id.third_number_edittext)
    public void onThirdNumberTextChange(CharSequence s, int start, int before, int count) {
        if (s.length() == 1) {
            code3 = s.toString();
            etFourthCode.setText("");
            etFourthCode.requestFocus();
        }
    }

    /**
     * After the fourth digit, focus goes to the first field whose stored digit is still empty, in
     * order. Validation runs only when all four are set. Because stored digits survive delete, a
     * digit typed earlier still counts even if its field now looks empty.
     */
    @OnTextChanged(R.id.fourth_number_edittext)
    public void onForthNumberTextChange(CharSequence s, int start, int before, int count) {
        if (s.length() == 1) {
            code4 = s.toString();
            CommonUtils.hideKeyboard(activity, etFourthCode);
            if (TextUtils.isEmpty(code1)) {
                etFirstCode.setText("");
                etFirstCode.requestFocus();
            } else if (TextUtils.isEmpty(code2)) {
                etSecondCode.setText("");
                etSecondCode.requestFocus();
            } else if (TextUtils.isEmpty(code3)) {
                etThirdCode.setText("");
                etThirdCode.requestFocus();
            } else if (TextUtils.isEmpty(code4)) {
                etFourthCode.setText("");
                etFourthCode.requestFocus();
            } else {
                validateOTP();
            }
        }
    }

    /**
     * Requests a new OTP for the mobile number received in the launching intent.
     */
    @OnClick(R.id.layer_continue_button)
    public void resendOTP() {
        registerOrSignIn(mobile);
    }


    /**
     * Takes the first run of four consecutive digits from the retrieved SMS and verifies it
     * without user input.
     */
    public class MySMSBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        // Get SMS message contents
                        String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                        Pattern pattern = Pattern.compile("(\\d{4})");

                        Matcher matcher = pattern.matcher(message);
                        String number = "";
                        // With no four-digit run in the message, number stays empty and verifyOtp
                        // is still called with it.
                        if (matcher.find()) {
                            number = matcher.group(1);
                        }

                        verifyOtp(number);
                        break;
                    // A timeout is ignored, and the user can still type the code by hand.
                    case CommonStatusCodes.TIMEOUT:
                        break;
                }
            }
        }
    }
}
