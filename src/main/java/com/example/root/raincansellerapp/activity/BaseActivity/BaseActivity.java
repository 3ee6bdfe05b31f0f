/*
 * Abstract base activity that gives its subclasses a shared toolkit: a clock anchored to server
 * time, checks on device settings, warning dialogs, and cleanup and upload of locally stored
 * delivery rows. saveServerTime stores a server timestamp together with the device's
 * elapsedRealtime in the "DeliveryAppSharedPrefs" preferences. getCalculatedDate,
 * getCalculatedTime, getDateCee, getDatePicker and getTime read that pair back to work out the
 * current date or time without relying on the device wall clock. updateDeliveredOrderData loads
 * rows from DataSourceDeliveryboy into updatelist, creates finalDataUploaddto and passes both to
 * Submitdataproducts, whose success callback edits the local rows and resets those two fields.
 * Submitdataproducts therefore depends on updateDeliveredOrderData having created those fields
 * first.
 */
package com.example.root.raincansellerapp.activity.BaseActivity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.lang.reflect.Method;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class  BaseActivity extends AppCompatActivity {

    /**
     * Database helper shared by the instance methods; each one replaces it with a fresh instance
     * and opens it before use, so it never carries state between calls.
     */
    DataSourceDeliveryboy dataSourceDeliveryboy;
    /**
     * Upload payload created in updateDeliveredOrderData and filled by Submitdataproducts. It
     * stays null until updateDeliveredOrderData has run at least once.
     */
    FinalDataUploaddto finalDataUploaddto;
    /**
     * Rows selected for upload. The same list object is passed to Submitdataproducts as its
     * orders, so clearing it on success also empties the payload's list.
     */
    ArrayList<DeliveryBoydto> updatelist;
    String date;
    /**
     * Last instant parsed by getTime on its server-time path.
     */
    Date startDate;
    /**
     * Result of the most recent getTime call, in either of its two formats.
     */
    String localTime;
    /**
     * Shared by showAlert and showAlertSim, so whichever dialog was shown last is the one this
     * field refers to.
     */
    SweetAlertDialog sDialogue;
    /**
     * Holds only the airplane-mode dialog from showAlertAirplane.
     */
    SweetAlertDialog sDailogues;
    /**
     * Set to "success" or "failed" inside the upload callback, according to whether
     * Updatetopartialstatus returned true.
     */
    String succeed;
    /**
     * Rows matched for a given date by the two clearYesterdays methods. Each call replaces it with
     * the database result and clears it after a delete.
     */
    ArrayList<DeliveryBoydto> yesterdaylist;


    /**
     * Returns today's date as yyyy-MM-dd, derived from the stored server anchor, or null when
     * either stored value is missing or not positive (saveServerTime not yet called). Example:
     * serverDateTime 1,000,000 saved when elapsedRealtime was 5,000; now elapsedRealtime is
     * 65,000, so the time used is 1,000,000 + 60,000 = 1,060,000 ms.
     */
    public static String getCalculatedDate(Context context) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Changes the locale on the shared Resources configuration, which affects every later
        // resource lookup in the app, not just this method.
        conf.setLocale(new Locale("US"));
        res.updateConfiguration(conf, dm);
        SharedPreferences mSharedPreferences = context.getSharedPreferences("DeliveryAppSharedPrefs", context.MODE_PRIVATE);
        long serverTimestamp = mSharedPreferences.getLong("serverDateTime", -1);
        long elapsedRealTimeStore = mSharedPreferences.getLong("elapsedRealtime", -1);
        if (serverTimestamp > 0 && elapsedRealTimeStore > 0) {
            // server time plus the time elapsed since it was stored
            long correctCurrentTime = SystemClock.elapsedRealtime() >= elapsedRealTimeStore ? serverTimestamp + (SystemClock.elapsedRealtime() - elapsedRealTimeStore) : System.currentTimeMillis();
            Log.d("calculate", "serverTimestamp ->" + serverTimestamp + " ---SystemClock.elapsedRealtime()-> " + SystemClock.elapsedRealtime() + " - elapsedRealTimeStore -> " + elapsedRealTimeStore);
            // Locale.ENGLISH keeps the digits ASCII whatever the device language, so the string
            // matches the yyyy-MM-dd keys passed to the database queries.
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            String serverTimestampnew = formatter1.format(new Date(correctCurrentTime));
            Log.d("server timestamp", serverTimestampnew);
            return serverTimestampnew;
        } else {
            return null;
        }
    }
    /**
     * Same anchor calculation as getCalculatedDate but formatted as dd/MM/yyyy HH:mm:ss. getTime
     * parses this string with the identical pattern, so the two patterns must change together.
     */
    public static String getCalculatedTime(Context context) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale("US"));
        res.updateConfiguration(conf, dm);
        SharedPreferences mSharedPreferences = context.getSharedPreferences("DeliveryAppSharedPrefs", context.MODE_PRIVATE);
        long serverTimestamp = mSharedPreferences.getLong("serverDateTime", -1);
        long elapsedRealTimeStore = mSharedPreferences.getLong("elapsedRealtime", -1);
        if (serverTimestamp > 0 && elapsedRealTimeStore > 0) {
            long correctCurrentTime = SystemClock.elapsedRealtime() >= elapsedRealTimeStore ? serverTimestamp + (SystemClock.elapsedRealtime() - elapsedRealTimeStore) : System.currentTimeMillis();
            SimpleDateFormat formatter1 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);
            return formatter1.format(new Date(correctCurrentTime));
        } else {
            return null;
        }
    }

    /**
     * Builds a title-less dialog from the circular_progressbar layout. The id argument is a string
     * resource id shown as its label, so an invalid id throws Resources.NotFoundException. The
     * dialog is returned unshown; the caller shows and dismisses it.
     */
    public static Dialog getCircularProgressDialog(Activity activity, int id, boolean isCancelable) {
        Dialog upgradeDialog = new Dialog(activity);
        upgradeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        upgradeDialog.setContentView(R.layout.circular_progressbar);
        WindowManager.LayoutParams wmlp = upgradeDialog.getWindow().getAttributes();
        // Sets the enter/exit animation by editing the window attributes of the dialog before it
        // is shown.
        wmlp.windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        upgradeDialog.setCancelable(isCancelable);
        TextView txtUpgradeTitle = (TextView) upgradeDialog.findViewById(R.id.upgrade_title_textview);
        txtUpgradeTitle.setText(activity.getResources().getString(id));
        return upgradeDialog;
    }

    /**
     * Hides the soft keyboard using the window token of the given field. Any exception, for
     * example from a null editText, is printed and swallowed, so callers never see a failure.
     */
    public static void hideKeyboard(Activity activity, EditText editText) {
        try {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Settings.Global only exists from API 17, so older devices read the same flag from
     * Settings.System. In both cases a missing value defaults to 0, which reads as off.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isAirplaneModeOn(Context context) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Settings.System.getInt(context.getContentResolver(),
                    Settings.System.AIRPLANE_MODE_ON, 0) != 0;
        } else {
            return Settings.Global.getInt(context.getContentResolver(),
                    Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        }
    }

    /**
     * Reports whether a service of this exact class is running by comparing fully qualified class
     * names against every running service. Integer.MAX_VALUE asks for the whole list rather than a
     * limited count.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Log.i("isMyServiceRunning?", true + "");
                return true;
            }
        }
        Log.i("isMyServiceRunning?", false + "");
        return false;
    }


    /**
     * Saves the server anchor that the getCalculated methods read back. Non-positive values are
     * ignored, which keeps the readers' greater-than-zero checks meaningful.
     */
    public static void saveServerTime(long serverTime, Context context) {
        if (serverTime > 0) {
            Resources res = context.getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.setLocale(new Locale("US"));
            res.updateConfiguration(conf, dm);
            SharedPreferences mSharedPreferences = context.getSharedPreferences("DeliveryAppSharedPrefs", context.MODE_PRIVATE);
            SharedPreferences.Editor serverEditor = mSharedPreferences.edit();
            serverEditor.putLong("serverDateTime", serverTime);
            // Both values go into one editor so the stored pair always describes the same instant.
            // apply writes to memory at once and to disk in the background.
            serverEditor.putLong("elapsedRealtime", SystemClock.elapsedRealtime());
            serverEditor.apply();
            Log.d("servertime", "" + serverTime);
            Log.d("eta", "" + SystemClock.elapsedRealtime());
        }

    }

    /**
     * SHOW_IMPLICIT asks for the keyboard as a non-explicit request. Failures are printed and
     * swallowed, as in hideKeyboard.
     */
    public static void showKeyboard(Activity activity, EditText editText) {
        try {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Uploads the given orders together with the user's mobile number and id, and does nothing at
     * all when there is no internet. It writes into finalDataUploaddto, so that field must already
     * exist, as it does after updateDeliveredOrderData.
     */
    public void Submitdataproducts(final ArrayList<DeliveryBoydto> finaldataupdtes, final App mApp, UserDTO mUserDTO) {
        if (!CommonUtils.isInternetAvailable(this)) {
        } else {
            finalDataUploaddto.setOrders(finaldataupdtes);
            // setting user id and mobile number
            if (mUserDTO.getMobile() != null) {
                finalDataUploaddto.setMobile(mUserDTO.getMobile());
                finalDataUploaddto.setUid(mUserDTO.getId());
            }
            mApp.getAPIHelper().SubmitFianlDeliveryData(finalDataUploaddto, new APIHelper.OnRequestComplete() {
                // Nothing changes on failure, so the local rows stay in place and are selected
                // again by the next updateDeliveredOrderData call.
                @Override
                public void onFailure(String erorrr) {
                }

                @Override
                public boolean onSuccess(Object response) {
                    // On success the local rows are first removed with deletes, and then a second,
                    // new helper runs Updatetopartialstatus. The order matters because both calls
                    // act on the same database.
                    dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                    dataSourceDeliveryboy.open();
                    dataSourceDeliveryboy.deletes();

                    dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                    dataSourceDeliveryboy.open();
                    boolean info = dataSourceDeliveryboy.Updatetopartialstatus();
                    if (info) {
                        Log.d("insert", "Database inserted");
                        succeed = "success";
                    } else {
                        Log.d("failed", "Database failed");
                        succeed = "failed";
                    }
                    // Resets the payload and empties the list, which is the same object the orders
                    // were taken from, so a later call starts from an empty state.
                    finalDataUploaddto.setOrders(null);
                    updatelist.clear();

                    Log.d("sucseess1", "succses");

                    return false;
                }
            });
        }
    }

    /**
     * Pushes the user towards automatic date and time settings. If AUTO_TIME is off, or it is on
     * but AUTO_TIME_ZONE is off, the date settings screen opens directly; if both are on, nothing
     * happens. If a setting cannot be read, a non-cancelable dialog appears whose only button
     * opens the same screen. From API 25 the screen is started with ACTION_DATE_SETTINGS and
     * request code 0; below that, an explicit settings component is used. This launch code is
     * repeated in eight places, so a change must be made in all of them.
     */
    protected void automaticTimeZone() {
        // The strict greater-than sends API 17 itself to the Settings.System branch below, even
        // though Settings.Global exists there.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                if (Settings.Global.getInt(getContentResolver(),
                        Settings.Global.AUTO_TIME) == 1) {
                    try {
                        if (Settings.Global.getInt(getContentResolver(),
                                Settings.Global.AUTO_TIME_ZONE) == 1) {

                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                                Intent dialogIntent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
                                startActivityForResult(dialogIntent, 0);
                            } else {
                                Intent dialogIntent = new Intent();
                                dialogIntent.setComponent(new ComponentName(
                                        "com.android.settings",
                                        "com.android.settings.DateTimeSettingsSetupWizard")
                                );
                                startActivity(dialogIntent);
                            }

                        }
                    } catch (Settings.SettingNotFoundException e) {
                        // Reached when AUTO_TIME could be read but AUTO_TIME_ZONE could not.
                        // setCancelable(false) below leaves the settings button as the only way to
                        // close the dialog.
                        final AlertDialog.Builder layoutAlert = new AlertDialog.Builder(BaseActivity.this);
                        layoutAlert.setTitle("Enable Automatic Time Zone")
                                .setMessage("Your Automatic time zone Settings is set to 'Off'.\nPlease Enable  to use this app")
                                .setPositiveButton("Automatic time Settings", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                                            Intent dialogIntent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
                                            startActivityForResult(dialogIntent, 0);
                                        } else {
                                            Intent dialogIntent = new Intent();
                                            dialogIntent.setComponent(new ComponentName(
                                                    "com.android.settings",
                                                    "com.android.settings.DateTimeSettingsSetupWizard")
                                            );
                                            startActivity(dialogIntent);
                                        }
                                    }
                                });
                        layoutAlert.setCancelable(false);
                        layoutAlert.show();
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        Intent dialogIntent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
                        startActivityForResult(dialogIntent, 0);
                    } else {
                        Intent dialogIntent = new Intent();
                        dialogIntent.setComponent(new ComponentName(
                                "com.android.settings",
                                "com.android.settings.DateTimeSettingsSetupWizard")
                        );
                        startActivity(dialogIntent);
                    }
                }

            } catch (Settings.SettingNotFoundException e) {
                // Reached when AUTO_TIME itself could not be read; shows the same dialog as the
                // inner handler.
                AlertDialog.Builder layoutAlert = new AlertDialog.Builder(BaseActivity.this);
                layoutAlert.setTitle("Enable Automatic Time Zone")
                        .setMessage("Your Automatic time zone Settings is set to 'Off'.\nPlease Enable  to use this app")
                        .setPositiveButton("Automatic time Settings", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                                    Intent dialogIntent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
                                    startActivityForResult(dialogIntent, 0);
                                } else {
                                    Intent dialogIntent = new Intent();
                                    dialogIntent.setComponent(new ComponentName(
                                            "com.android.settings",
                                            "com.android.settings.DateTimeSettingsSetupWizard")
                                    );
                                    startActivity(dialogIntent);
                                }
                            }
                        });

                layoutAlert.setCancelable(false);
                layoutAlert.show();
            }
        } else {
            try {
                // Reads the flags through Settings.System using the Settings.Global key names; the
                // checks and outcomes mirror the branch above.
                if (Settings.System.getInt(getApplicationContext().getContentResolver(),
                        Settings.Global.AUTO_TIME) == 1) {
                    try {
                        if (Settings.System.getInt(getApplicationContext().getContentResolver(),
                                Settings.Global.AUTO_TIME_ZONE) == 1) {

                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                                Intent dialogIntent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
                                startActivityForResult(dialogIntent, 0);
                            } else {
                                Intent dialogIntent = new Intent();
                                dialogIntent.setComponent(new ComponentName(
                                        "com.android.settings",
                                        "com.android.settings.DateTimeSettingsSetupWizard")
                                );
                                startActivity(dialogIntent);
                            }

                        }
                    } catch (Settings.SettingNotFoundException e) {
                        // In this branch the dialogs are built on the application context rather
                        // than on the activity.
                        final AlertDialog.Builder layoutAlert = new AlertDialog.Builder(getApplicationContext());
                        layoutAlert.setTitle("Enable Automatic Time Zone")
                                .setMessage("Your Automatic time zone Settings is set to 'Off'.\nPlease Enable  to use this app")
                                .setPositiveButton("Automatic time Settings", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                                            Intent dialogIntent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
                                            startActivityForResult(dialogIntent, 0);
                                        } else {
                                            Intent dialogIntent = new Intent();
                                            dialogIntent.setComponent(new ComponentName(
                                                    "com.android.settings",
                                                    "com.android.settings.DateTimeSettingsSetupWizard")
                                            );
                                            startActivity(dialogIntent);
                                        }
                                    }
                                });
                        layoutAlert.setCancelable(false);
                        layoutAlert.show();
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        Intent dialogIntent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
                        startActivityForResult(dialogIntent, 0);
                    } else {
                        Intent dialogIntent = new Intent();
                        dialogIntent.setComponent(new ComponentName(
                                "com.android.settings",
                                "com.android.settings.DateTimeSettingsSetupWizard")
                        );
                        startActivity(dialogIntent);
                    }
                }

            } catch (Settings.SettingNotFoundException e) {
                AlertDialog.Builder layoutAlert = new AlertDialog.Builder(getApplicationContext());
                layoutAlert.setTitle("Enable Automatic Time Zone")
                        .setMessage("Your Automatic time zone Settings is set to 'Off'.\nPlease Enable  to use this app")
                        .setPositiveButton("Automatic time Settings", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                                    Intent dialogIntent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
                                    startActivityForResult(dialogIntent, 0);
                                } else {
                                    Intent dialogIntent = new Intent();
                                    dialogIntent.setComponent(new ComponentName(
                                            "com.android.settings",
                                            "com.android.settings.DateTimeSettingsSetupWizard")
                                    );
                                    startActivity(dialogIntent);
                                }
                            }
                        });

                layoutAlert.setCancelable(false);
                layoutAlert.show();
            }
        }
    }

    /**
     * Deletes the locally stored rows for calDate when any exist. If selectCEEStartDate returns an
     * empty list, the method returns without deleting, and finally still closes the helper. A null
     * result makes isEmpty throw; that exception is caught, printed and followed by the close.
     */
    public void clearYesterdaysData(String calDate) {
        dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
        dataSourceDeliveryboy.open();
        // This empty list is replaced immediately by the query result on the next line, so only
        // the query result is ever checked.
        yesterdaylist = new ArrayList<>();
        yesterdaylist.clear();
        yesterdaylist = dataSourceDeliveryboy.selectCEEStartDate(calDate);
        try {
            if (yesterdaylist.isEmpty()) {
                return;
            } else if (yesterdaylist != null && yesterdaylist.size() != 0) {
                // Closes the helper used for the query and opens a new one just for the delete;
                // finally then closes that second instance.
                dataSourceDeliveryboy.close();
                dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
                dataSourceDeliveryboy.open();
                dataSourceDeliveryboy.delete_yesterday_data(calDate);
                yesterdaylist.clear();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dataSourceDeliveryboy.close();
        }
    }

    /**
     * Same check-then-delete flow as clearYesterdaysData, but it uses the picker query and delete
     * methods of the data source.
     */
    public void clearYesterdaysDataPicker(String calDate) {
        dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
        dataSourceDeliveryboy.open();
        yesterdaylist = new ArrayList<>();
        yesterdaylist.clear();
        yesterdaylist = dataSourceDeliveryboy.selectAlldatasyesterdayPicker(calDate);
        try {
            if (yesterdaylist.isEmpty()) {
                return;
            } else if (yesterdaylist != null && yesterdaylist.size() != 0) {
                dataSourceDeliveryboy.close();
                dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
                dataSourceDeliveryboy.open();
                dataSourceDeliveryboy.deleteYesterDayDataPicker(calDate);
                yesterdaylist.clear();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dataSourceDeliveryboy.close();
        }
    }

    /**
     * Chooses the date passed to clearYesterdaysData. If serverDateTime was never saved (-1), the
     * device date is used in yyyy-MM-dd; otherwise the server-anchored date from getCalculatedDate
     * is used.
     */
    public void getDateCee() {
        Resources res = getApplicationContext().getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale("US"));
        res.updateConfiguration(conf, dm);
        SharedPreferences mSharedPreferences = getApplicationContext().getSharedPreferences("DeliveryAppSharedPrefs", MODE_PRIVATE);
        long serverTimestamp = mSharedPreferences.getLong("serverDateTime", -1);
        if (serverTimestamp == -1) {
            Format formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            String calDate = formatter.format(new Date());
            calDate = calDate + "";
            Log.d("system date", calDate);
            clearYesterdaysData(calDate);
        } else {
            clearYesterdaysData(getCalculatedDate(getApplicationContext()));
            // getCalculatedDate is evaluated again here for the log, separately from the value
            // passed above.
            Log.d("datecal", "" + getCalculatedDate(getApplicationContext()));
        }
    }

    /**
     * Same date selection as getDateCee, but the result goes to clearYesterdaysDataPicker.
     */
    public void getDatePicker() {
        Resources res = getApplicationContext().getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale("US"));
        res.updateConfiguration(conf, dm);
        SharedPreferences mSharedPreferences = getApplicationContext().getSharedPreferences("DeliveryAppSharedPrefs", MODE_PRIVATE);
        long serverTimestamp = mSharedPreferences.getLong("serverDateTime", -1);
        if (serverTimestamp == -1) {
            Format formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            String calDate = formatter.format(new Date());
            calDate = calDate + "";
            Log.d("system date", calDate);
            clearYesterdaysDataPicker(calDate);
        } else {
            clearYesterdaysDataPicker(getCalculatedDate(getApplicationContext()));
            Log.d("datecal", "" + getCalculatedDate(getApplicationContext()));
        }
    }

    /**
     * Returns the current time of day and also stores it in localTime. Without a saved anchor it
     * formats the device clock as zero-padded HH:mm:ss. With an anchor it parses getCalculatedTime
     * and joins the Calendar fields with no padding, so 09:05:07 comes out as "09:05:07" on the
     * first path and "9:5:7" on the second.
     */
    public String getTime() {
        Resources res = getApplicationContext().getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale("US"));
        res.updateConfiguration(conf, dm);
        SharedPreferences mSharedPreferences = getApplicationContext().getSharedPreferences("DeliveryAppSharedPrefs", MODE_PRIVATE);
        long serverTimestamp = mSharedPreferences.getLong("serverDateTime", -1);
        if (serverTimestamp == -1) {
            long currentmils = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
            Date resultdate = new Date(currentmils);
            localTime = sdf.format(resultdate);
            System.out.println("Dates---" + sdf.format(resultdate));
        } else {

            // If parsing fails, the calendar keeps the device's current time from getInstance, and
            // that time is returned.
            Calendar calendar = Calendar.getInstance();
            try {
                startDate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH).parse(getCalculatedTime(getApplicationContext()));
                calendar.setTime(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            System.out.println("Dates---" + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND));
            localTime = calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND);
        }
        return localTime;
    }

    /**
     * Returns true when no SIM is present, after showing the SIM dialog. Otherwise it returns the
     * mobile-data flag read by reflection, and false if that read throws. In showAlert a true
     * result therefore stops the settings screen from opening while the SIM dialog is up.
     */
    public boolean isDataEnabled() {
        boolean status = false;
        TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE));
        if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
            showAlertSim(this);
            Log.d("mobiledata enabled", "sim not available");
            status = true;
            return status;
        } else {
            ConnectivityManager dataManager;
            dataManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            Method dataMtd = null;
            // hidden API, read through reflection
            try {
                dataMtd = Class.forName(dataManager.getClass().getName()).getDeclaredMethod("getMobileDataEnabled");
                dataMtd.setAccessible(true);
                // The invoked method returns a Boolean, which is unboxed here. Any exception
                // leaves status at its initial false.
                status = (Boolean) dataMtd.invoke(dataManager);
            } catch (Exception e) {
            }
            Log.d("sim enabled", "restriction");
            return status;
        }
    }

    /**
     * Shows a non-cancelable no-internet warning built on this activity; the activity argument is
     * used only for the connectivity check on retry. On retry the dialog is dismissed first. If
     * the connection is still missing and isDataEnabled returns false, general settings open with
     * request code 0; otherwise nothing more happens until a caller shows the dialog again.
     */
    public void showAlert(final Activity activity) {
        sDialogue = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("No Internet.")
                .setContentText("Please Turn on intenet and retry!!")
                .setConfirmText("retry!!")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {

                        sDialog.dismiss();
                        sDialog.cancel();
                        boolean net = CommonUtils.isInternetAvailable(activity);
                        if (net) {

                        } else {
                            boolean sim = isDataEnabled();
                            if (sim) {

                            } else {
                                Intent nets = new Intent(android.provider.Settings.ACTION_SETTINGS);
                                startActivityForResult(nets, 0);
                            }

                        }
                    }
                });
        sDialogue.setCancelable(false);
        sDialogue.show();
    }

    /**
     * Non-cancelable airplane-mode warning. On retry it dismisses itself and opens general
     * settings only if airplane mode is still on.
     */
    public void showAlertAirplane(final Activity activity) {
        sDailogues = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Airplane mode is on.")
                .setContentText("Please Turn off airplane mode!!")
                .setConfirmText("retry!!")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {

                        sDialog.dismiss();
                        sDialog.cancel();
                        boolean net = isAirplaneModeOn(activity);
                        if (!net) {

                        } else {
                            Intent nets = new Intent(android.provider.Settings.ACTION_SETTINGS);
                            startActivityForResult(nets, 0);

                        }
                    }
                });

        sDailogues.setCancelable(false);
        sDailogues.show();
    }

    /**
     * Non-cancelable SIM warning that overwrites the sDialogue field also used by showAlert. Its
     * button re-checks the SIM state on every press.
     */
    public void showAlertSim(final Activity activity) {
        sDialogue = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("No Sim Card.")
                .setContentText("Please Insert Sim Card and retry!!")
                .setConfirmText("retry!!")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE));
                        // stays open while no SIM card is inserted
                        if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
                        } else {
                            // Both dismiss and cancel are called, matching the other confirm
                            // handlers.
                            sDialog.dismiss();
                            sDialog.cancel();
                        }
                    }
                });
        sDialogue.setCancelable(false);
        sDialogue.show();
    }

    /**
     * Collects the rows ready for upload and sends them through Submitdataproducts, and does
     * nothing when offline. A new payload and list are created on each call, replacing any
     * previous ones. An empty result returns without a request, and a null result throws in
     * isEmpty, which is caught and printed.
     */
    public void updateDeliveredOrderData(final App mApp, UserDTO mUserDTO) {
        if (!CommonUtils.isInternetAvailable(this)) {
        } else {
            dataSourceDeliveryboy = new DataSourceDeliveryboy(this.getApplicationContext());
            dataSourceDeliveryboy.open();
            finalDataUploaddto = new FinalDataUploaddto();
            updatelist = new ArrayList<>();
            updatelist = dataSourceDeliveryboy.selectDeliveryFinalDatasubmit();
            try {
                if (updatelist.isEmpty()) {
                    return;
                } else if (updatelist != null) {
                    // Passes updatelist itself rather than a copy, which is why clearing
                    // updatelist in the success callback also empties the orders that were sent.
                    Submitdataproducts(updatelist, mApp, mUserDTO);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
