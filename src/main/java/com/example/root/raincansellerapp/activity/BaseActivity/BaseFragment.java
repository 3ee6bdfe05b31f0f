/*
 * Works out today's date from a saved server time and uses it to clear stored delivery-boy records
 * for that date. It also offers shared helpers for a progress dialog and the soft keyboard.
 * saveServerTime writes a server time and the boot-relative clock into the DeliveryAppSharedPrefs
 * store, and getCalculatedDate reads both back to project the current date. getDateCee and
 * getDatePicker choose either the device date or that projected date. They pass it to
 * clearYesterdaysData or clearYesterdaysDataPicker, which query and delete matching rows through
 * DataSourceDeliveryboy and then start LocationService if it is not running. The instance methods
 * call getActivity(), so the fragment must be attached when they run.
 */
package com.example.root.raincansellerapp.activity.BaseActivity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.example.root.raincansellerapp.LocationService.LocationService;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Base Fragment to store all common functionality
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Reassigned on every cleanup call and opened and closed around each query and delete.
     */
    DataSourceDeliveryboy dataSourceDeliveryboy;
    String date;
    String localTime;
    Date startDate;
    /**
     * Rows returned by the most recent date query, emptied again after a delete.
     */
    ArrayList<DeliveryBoydto> yesterdaylist;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Uses the device's local date when no server time was ever saved, which the -1 default
     * detects. Otherwise it uses the date projected from the saved server time. Both forms are
     * formatted as yyyy-MM-dd before cleanup.
     */
    public void getDateCee(){
        String yesterdaysStartDate;

        long serverTimeStamp = getActivity().getApplicationContext().getSharedPreferences(
                "DeliveryAppSharedPrefs", Context.MODE_PRIVATE).getLong("serverDateTime",-1);

        if(serverTimeStamp == -1) {
         yesterdaysStartDate = "" + new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            Log.d("system date", yesterdaysStartDate);
        } else {

            // getCalculatedDate returns null unless both stored values are positive, and that
            // value is passed on unchanged.
            yesterdaysStartDate = getCalculatedDate(this.getActivity());
        }

        clearYesterdaysData(yesterdaysStartDate);
    }

    /**
     * Derives the current date from the stored server time plus the time elapsed since it was saved.
     * Returns null if no server time has been stored.
     */
    public static String getCalculatedDate(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                "DeliveryAppSharedPrefs", Context.MODE_PRIVATE);
        long serverTimeStamp = prefs.getLong("serverDateTime",-1);
        long elapsedRealTime = prefs.getLong("elapsedRealtime",-1);
        long currentTimeStamp;
        if(serverTimeStamp > 0 && elapsedRealTime >0) {
            // elapsedRealtime counts milliseconds since boot and ignores wall-clock changes, so
            // the derived time follows server time even if the user changes the device clock.
            // Example: server time 1,000,000 saved at elapsed 50,000; at elapsed 80,000 this gives
            // 1,030,000.
            // After a reboot the boot-relative clock restarts below the saved value, so the device
            // clock is used instead.
            currentTimeStamp = SystemClock.elapsedRealtime() >= elapsedRealTime
                    ? (serverTimeStamp + (SystemClock.elapsedRealtime() - elapsedRealTime))
                    : System.currentTimeMillis();
            Log.d("calculate", "serverTimestamp ->" + serverTimeStamp +" ---SystemClock.elapsedRealtime()-> "
                    + SystemClock.elapsedRealtime() +" - elapsedRealTimeStore -> " + elapsedRealTime);
            String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(currentTimeStamp));
            Log.d("server timestamp", currentDate);
            return currentDate;
        }
        return null;
    }

    /**
     * Saves a server time together with the current boot-relative clock, so getCalculatedDate can
     * later add the time passed since. Zero or negative times are ignored, which leaves any
     * earlier pair in place.
     */
    public static void saveServerTime(long serverTime, Context context) {

        if(serverTime > 0) {
            SharedPreferences.Editor editorInfo = context
                    .getSharedPreferences("DeliveryAppSharedPrefs", Context.MODE_PRIVATE).edit();
            editorInfo.putLong("serverDateTime", serverTime);
            editorInfo.putLong("elapsedRealtime", SystemClock.elapsedRealtime());
            // Both keys go into one edit, so they are written together and a reader never sees one
            // without the other.
            editorInfo.apply();
        }
    }

    /***
     * used to show custom progress dialog
     */
    public static Dialog getCircularProgressDialog(Activity context, int message, boolean cancel) {

        // message is a string resource id resolved against the activity's resources, and cancel
        // decides whether the back key dismisses the dialog. The dialog is returned unshown, so
        // the caller must call show().
        Dialog progess_dialog = new Dialog(context);
        // The title feature has to be dropped before setContentView, because Android rejects
        // window feature requests once content is set.
        progess_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progess_dialog.setContentView(R.layout.circular_progressbar);
        progess_dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        progess_dialog.setCancelable(cancel);
        // This label inside circular_progressbar displays the resolved message.
        TextView textView = (TextView) progess_dialog.findViewById(R.id.upgrade_title_textview);

        textView.setText(context.getResources().getString(message));
        return progess_dialog;
    }

    /***
     * function is used to close the opened keyboard
     */
    public static void hideKeyboard(Activity activity, EditText inputTxt) {
        // Any exception, such as one from a null EditText, is printed and swallowed so the caller
        // carries on.
        try {
            InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(activity.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(inputTxt.getWindowToken(), 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * function is used to open keyboard
     */
    public static void showKeyboard(Activity activity, EditText inputTxt) {
        try {

            InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT marks the request as not explicitly made by the user.
            mgr.showSoftInput(inputTxt, InputMethodManager.SHOW_IMPLICIT);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // call this method to check if service is already running
    private boolean isMyServiceRunning(Class<?> yourService) {
        // Compares the given class name with every running service that ActivityManager reports,
        // and Integer.MAX_VALUE asks for an unlimited list. Recent Android versions report only
        // the caller's own services, and that covers LocationService.
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (yourService.getName().equals(service.service.getClassName())) {
                Log.i ("isMyServiceRunning?", true+"");
                return true;
            }
        }
        Log.i ("isMyServiceRunning?", false+"");
        return false;
    }

    /**
     * The query result only decides whether delete_yesterday_data runs for the same date.
     * Afterwards the method makes sure LocationService is running.
     */
    public void clearYesterdaysData(String yesterdaysStartDate) {
        dataSourceDeliveryboy = new DataSourceDeliveryboy(getActivity());
        dataSourceDeliveryboy.open();
        yesterdaylist = new ArrayList<DeliveryBoydto>();
        yesterdaylist.clear();
        yesterdaylist = dataSourceDeliveryboy.selectCEEStartDate(
                yesterdaysStartDate);

        try {
            if (!yesterdaylist.isEmpty() && yesterdaylist != null
                    && yesterdaylist.size() != 0) {

                // The source is reopened before the delete. The finally block closes whichever
                // instance is current, whether the delete succeeds or throws.
                dataSourceDeliveryboy.close();
                dataSourceDeliveryboy = new DataSourceDeliveryboy(getActivity());
                dataSourceDeliveryboy.open();
                dataSourceDeliveryboy.delete_yesterday_data(yesterdaysStartDate);
                yesterdaylist.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dataSourceDeliveryboy.close();
        }


        // Runs whether or not anything was deleted, and the check stops a running service from
        // being sent a second start.
        if(!isMyServiceRunning(LocationService.class)){
            Intent intent = new Intent(getActivity(), LocationService.class); // Build the intent for the service
            getActivity().startService(intent);
        }
    }

    /**
     * Makes the same date choice as getDateCee but routes it to the picker cleanup. It reads the
     * prefs through the activity, which resolves to the same private file.
     */
    public void getDatePicker(){
        String yesterdaysStartDate;

        long serverTimeStamp = getActivity().getSharedPreferences(
                "DeliveryAppSharedPrefs", Context.MODE_PRIVATE).getLong("serverDateTime",-1);

        if(serverTimeStamp == -1) {
            yesterdaysStartDate= "" + new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            Log.d("system date", yesterdaysStartDate);
        } else {
            yesterdaysStartDate= getCalculatedDate(this.getActivity());
        }

        clearYesterdaysDataPicker(yesterdaysStartDate);
    }

    /**
     * Follows the same sequence as clearYesterdaysData, using the picker query and delete methods
     * instead.
     */
    public void clearYesterdaysDataPicker(String yesterdaysStartDate) {
        dataSourceDeliveryboy = new DataSourceDeliveryboy(getActivity());
        dataSourceDeliveryboy.open();
        yesterdaylist = new ArrayList<DeliveryBoydto>();
        yesterdaylist.clear();
        yesterdaylist = dataSourceDeliveryboy.selectAlldatasyesterdayPicker(
                yesterdaysStartDate);

        try {
            if (!yesterdaylist.isEmpty() && yesterdaylist != null
                    && yesterdaylist.size() != 0) {

                dataSourceDeliveryboy.close();
                dataSourceDeliveryboy = new DataSourceDeliveryboy(getActivity());
                dataSourceDeliveryboy.open();
                dataSourceDeliveryboy.deleteYesterDayDataPicker(yesterdaysStartDate);
                yesterdaylist.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dataSourceDeliveryboy.close();
        }

        if(!isMyServiceRunning(LocationService.class)){
            Intent intent = new Intent(getActivity(), LocationService.class); // Build the intent for the service
            getActivity().startService(intent);
        }
    }
}
