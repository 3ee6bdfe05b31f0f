/*
 * Runs as a WorkManager background job that first purges local delivery rows for the current date
 * and then, when a network is available, uploads pending delivery records and pending picker
 * records to the server. The current date comes from a stored server timestamp that is advanced by
 * device uptime, and falls back to the device clock. The upload methods send one payload each
 * through APIHelper. Their success callbacks delete the uploaded rows locally, and the picker
 * callback also broadcasts refresh intents. All steps share the dataSourceDeliveryboy field, which
 * each step replaces with a freshly opened instance.
 */
package com.example.root.raincansellerapp.worker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.TopupDto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The fields hold state shared between doWork and the upload callbacks, so a callback reads
 * whatever the fields hold at the moment it runs.
 */
public class SyncTaskWorker extends Worker {
    private static final String TAG = "SyncTaskWorker";
    Context context;
    /**
     * This is reassigned to a new opened instance before every database step. Callbacks close the
     * instance the field holds when they run.
     */
    DataSourceDeliveryboy dataSourceDeliveryboy;
    FinalDataUploaddto finalDataUploaddto;
    ArrayList<DeliveryBoydto> deliveryBoydtoArrayList;
    ArrayList<TopupDto> list;
    ArrayList<DeliveryBoydto> yesterdaylist;
    String succeed;
    ArrayList<DeliveryBoydto> PickerArraylist;
    private App app;
    private UserDTO user;
    public SyncTaskWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * Uploads the given delivery orders. The mobile number and user id are attached only when the
     * stored user has a mobile number. On success it deletes the local rows, moves the remaining
     * rows to partial status, and clears the in-memory payload and list. On failure it only logs,
     * so the rows stay for the next run.
     */
    private void Submitdataproducts(ArrayList<DeliveryBoydto> orders) {
        user = app.getPreferences().getUser();
        finalDataUploaddto = new FinalDataUploaddto();
        finalDataUploaddto.setOrders(orders);
        if (user.getMobile() != null) {
            finalDataUploaddto.setMobile(user.getMobile());
            finalDataUploaddto.setUid(user.getId());
        }
        app.getAPIHelper().SubmitFianlDeliveryData(finalDataUploaddto, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String msg) {
                Log.d("Failure1", "fails");
            }

            @Override
            public boolean onSuccess(Object result) {
                String insert;
                String status;

                // Reopens the data source so the deletion runs on a freshly opened connection,
                // whatever state the shared field was left in.
                dataSourceDeliveryboy.close();
                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                dataSourceDeliveryboy.open();
                dataSourceDeliveryboy.deletes();

                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                dataSourceDeliveryboy.open();
                // The boolean result only selects the log tag and message. Nothing else depends on
                // it.
                if (dataSourceDeliveryboy.Updatetopartialstatus()) {
                    insert = "insert";
                    status = "Database inserted";
                } else {
                    insert = "failed";
                    status = "Database failed";
                }
                Log.d(insert, status);
                finalDataUploaddto.setOrders(null);
                deliveryBoydtoArrayList.clear();
                finalDataUploaddto.setMobile(null);

                Log.d("succses1", "succses");

                return false;
            }
        });
    }

    /**
     * Mirrors Submitdataproducts for picker records. The list is sent as delivered data instead of
     * orders, and the local picker rows are removed only when the server reports success.
     */
    private void Submitdataproducts1(ArrayList<DeliveryBoydto> pickedOrders) {
        user = app.getPreferences().getUser();
        finalDataUploaddto = new FinalDataUploaddto();
        finalDataUploaddto.setDelivereddata(pickedOrders);
        if (user.getMobile() != null) {
            finalDataUploaddto.setMobile(user.getMobile());
            finalDataUploaddto.setUid(user.getId());
        }
        app.getAPIHelper().SubmitFianlPickerData(finalDataUploaddto, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String msg) {
                Log.d("Failure2", "fails");
            }

            @Override
            public boolean onSuccess(Object result) {
                dataSourceDeliveryboy.close();
                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                dataSourceDeliveryboy.open();
                dataSourceDeliveryboy.deletespickernew();
                finalDataUploaddto.setDelivereddata(null);
                PickerArraylist.clear();
                finalDataUploaddto.setMobile(null);

                Log.d("succses2", "succses");
                // Notifies any registered receivers for these two actions that the picker data has
                // changed.
                app.sendBroadcast(new Intent("Picking"));
                app.sendBroadcast(new Intent("OrderwisePicking"));

                return false;
            }
        });
    }

    /**
     * Estimates today's date from the server time and device uptime saved in preferences. It
     * returns null when either value is missing or not positive. For example, with serverDateTime
     * 1,000,000, a stored elapsedRealtime of 500 and a current elapsedRealtime of 2,500, the time
     * is 1,002,000 ms, formatted as yyyy-MM-dd.
     */
    public static String getCalculatedDate(Context context) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        // This changes the locale of the application's shared resource configuration as a side
        // effect, not just the locale used by this method.
        conf.setLocale(new Locale("US")); // API 17+ only.
        res.updateConfiguration(conf, dm);

        SharedPreferences prefs = context.getSharedPreferences("DeliveryAppSharedPrefs", Context.MODE_PRIVATE);
        long serverTimestamp = prefs.getLong("serverDateTime", -1);
        long elapsedRealTimeStore = prefs.getLong("elapsedRealtime", -1);
        if (serverTimestamp <= 0 || elapsedRealTimeStore <= 0) {
            return null;
        } else {
            // Uptime below the stored value means the uptime counter has restarted since the value
            // was saved. In that case the offset is meaningless, so the wall clock is used
            // instead.
            long currentSystemTime = SystemClock.elapsedRealtime() >= elapsedRealTimeStore ? (SystemClock.elapsedRealtime() - elapsedRealTimeStore) + serverTimestamp : System.currentTimeMillis();
            Log.d("calculate", "serverTimestamp ->" + serverTimestamp + " ---SystemClock.elapsedRealtime()-> " + SystemClock.elapsedRealtime() + " - elapsedRealTimeStore -> " + elapsedRealTimeStore);
            SimpleDateFormat duedatDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            String date = duedatDateFormat.format(new Date(currentSystemTime));
            Log.d("server timestamp", date);
            return date;
        }
    }

    /**
     * Opens the data source, looks up rows for the given date, and deletes them by that date only
     * when the lookup finds some. Exceptions are printed and swallowed, and the finally block
     * closes the data source on every path.
     */
    public void clearYesterdaysData(String date) {
        dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
        dataSourceDeliveryboy.open();

        yesterdaylist = new ArrayList<>();
        yesterdaylist.clear();
        // The lookup result replaces the list created above, so the emptiness checks apply to
        // whatever the data source returned.
        yesterdaylist = dataSourceDeliveryboy.selectCEEStartDate(date);
        try {
            if (yesterdaylist.isEmpty()) {
                // nothing to delete
            } else {
                if (yesterdaylist != null) {
                    if (yesterdaylist.size() == 0) {
                        return;
                    }
                    dataSourceDeliveryboy.close();
                    dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                    dataSourceDeliveryboy.open();
                    dataSourceDeliveryboy.delete_yesterday_data(date);
                    yesterdaylist.clear();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dataSourceDeliveryboy.close();
        }

    }

    /**
     * Always performs the date cleanup first, even when offline. Without internet it returns
     * success without uploading anything. With internet it submits the delivery batch and then the
     * picker batch, each only if its query returns rows.
     */
    @NonNull
    @Override
    public Result doWork() {
        Log.e("Save Worker started", "started working");

        app = (App) getApplicationContext();
        user = app.getPreferences().getUser();
        getDateCee();
        // Returning success here means a run without a network is not retried and waits for the
        // next scheduled run.
        if (CommonUtils.isInternetAvailable(getApplicationContext())) {
            try {

                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                dataSourceDeliveryboy.open();
                finalDataUploaddto = new FinalDataUploaddto();
                deliveryBoydtoArrayList = new ArrayList<>();
                deliveryBoydtoArrayList.clear();
                deliveryBoydtoArrayList = dataSourceDeliveryboy.selectDeliveryFinalDatasubmit();
                // Exceptions from a single batch are caught here, so a failed delivery upload does
                // not prevent the picker upload below.
                try {
                    if (deliveryBoydtoArrayList.isEmpty()) {
                        dataSourceDeliveryboy.close();
                        Log.d("Nodata1", "empty");

                    } else {
                        if (deliveryBoydtoArrayList != null) {
                            Submitdataproducts(deliveryBoydtoArrayList);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A new data source is opened for the picker query. The field now points to this
                // instance, including for any delivery callback that runs afterwards.
                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                dataSourceDeliveryboy.open();
                finalDataUploaddto = new FinalDataUploaddto();
                PickerArraylist = new ArrayList<>();
                PickerArraylist.clear();
                PickerArraylist = dataSourceDeliveryboy.selectDeliveryFinalPickersubmit();
                try {
                    if (PickerArraylist.isEmpty()) {
                        dataSourceDeliveryboy.close();
                        Log.d("Nodata1", "empty");

                    } else {
                        if (PickerArraylist != null) {
                            Submitdataproducts1(PickerArraylist);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
                return Result.failure();
            } catch (Throwable throwable) {
                Log.e(TAG, "Error increasing day", throwable);
                return Result.failure();
            }
            return Result.success();

        }
        return Result.success();
    }


    /**
     * Picks the date used for cleanup. If serverDateTime was never saved, the device date is used.
     * Otherwise the uptime-adjusted server date is used, which can be null when the stored values
     * are not positive.
     */
    public void getDateCee() {
        Resources res = getApplicationContext().getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale("US")); // API 17+ only.
        res.updateConfiguration(conf, dm);
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("DeliveryAppSharedPrefs", Context.MODE_PRIVATE);
        long serverTimestamp = prefs.getLong("serverDateTime", -1);
        if (serverTimestamp == -1) {
            SimpleDateFormat duedatDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            String date = duedatDateFormat.format(new Date());
            // Prefixing an empty string leaves the formatted date unchanged.
            date = "" + date;
            Log.d("system date", date);
            clearYesterdaysData(date);
        } else {
            clearYesterdaysData(getCalculatedDate(getApplicationContext()));
            // Recomputes the date for logging, so the logged value can differ from the one used if
            // the day changes between the two calls.
            Log.d("datecal", "" + getCalculatedDate(getApplicationContext()));
        }
    }

}
