/*
 * Keeps fused location updates running through Google Play services and, whenever a fix arrives or
 * updates start, checks network connectivity on a background thread. When a mobile or Wi-Fi
 * network is up, it reads pending delivery records and pending picker records from the local store
 * and posts each set to the server through the app's API helper, deleting the local rows after a
 * successful response. onCreate builds the client and the location request, and onStartCommand
 * connects and schedules a delayed pass that first deletes rows tied to dates before the current
 * date, then runs another upload check. The lists li and mi, the DAO field and the upload DTO are
 * shared by these paths and are replaced on each pass. onTaskRemoved and the crash handler both
 * request a restart of this service through a one-shot AlarmManager pending intent.
 */
package com.example.root.raincansellerapp.LocationService;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.UpdateData;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dao.DataSourceRegistration;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.Trackdto;
import com.example.root.raincansellerapp.dto.TrackerInfo;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

/**
 * Background service for keeping the Location update after every 100 seconds or
 * Distance(passed in method) interval.
 */
public class LocationService extends Service implements UpdateData,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    protected static final String TAG = "packrMATE";
    DataSourceRegistration DataSourceRegistration;
    /**
     * Provides the entry point to Google Play services.
     */
    protected GoogleApiClient mGoogleApiClient;
    /**
     * Stores parameters for requests to the FusedLocationProviderApi.
     */
    protected LocationRequest mLocationRequest;
    /**
     * Represents a geographical location.
     */
    protected Location mCurrentLocation;
    /**
     * Time when the location was updated represented as a String.
     */
    protected String mLastUpdateTime;
    FinalDataUploaddto finalDataUploaddto;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    Check_internet_connectivity Check_internet_connectivity;
    /**
     * Pending picker records selected for upload; reassigned by each connectivity check and
     * cleared after the server accepts them.
     */
    ArrayList<DeliveryBoydto> li;
    ArrayList<DeliveryBoydto> yesterdaylist;
    /**
     * Pending delivery records selected for upload; reassigned by each connectivity check and
     * cleared after the server accepts them.
     */
    ArrayList<DeliveryBoydto> mi;
    ArrayList<TrackerInfo> ci;
    int i;
    /**
     * Boolean indicating whether updates have been started & the user hasn't chosen to change the location
     * settings.
     */
    protected Boolean mRequestingLocationUpdates;
    /**
     * Cached session data read from the app preferences in onCreate and onStart; user is read
     * again before each upload so a changed login is picked up.
     */
    private UserDTO user;
    private Trackdto track;
    private App app;
    // Default uncaught exception handler variable
    private Thread.UncaughtExceptionHandler defaultUEH;
    // handler listener
    private Thread.UncaughtExceptionHandler uncaughtExceptionHandler = new Thread.UncaughtExceptionHandler() {

        @Override
        public void uncaughtException(Thread t, final Throwable e) {
            // When installed as a thread's handler, it logs the throwable, schedules this service
            // through the same request code 1001 used in onTaskRemoved, then ends the process with
            // exit status 2. Because the request code and intent match, both paths address the
            // same PendingIntent.
            Log.d(TAG, "Uncaught exception start!");
            e.printStackTrace();
            //call for make refresh when crash occur
            PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 1001, new Intent(getApplicationContext(), LocationService.class), PendingIntent.FLAG_ONE_SHOT);
            AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            mgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, 1000, pendingIntent);
            System.exit(2);
        }

    };
    /**
     * 100000 ms / 100 seconds
     */
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 100000;
    /**
     * The fastest rate for active location updates. Updates will never be more frequent
     * than this value.
     */
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    protected final static String REQUESTING_LOCATION_UPDATES_KEY = "requesting-location-updates-key";
    protected final static String LOCATION_KEY = "location-key";
    protected final static String LAST_UPDATED_TIME_STRING_KEY = "last-updated-time-string-key";

    /**
     * Binding is not supported; the service is only started, so callers interact with it through
     * start intents.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        Log.d(TAG, "Service started");
        super.onCreate();
        mRequestingLocationUpdates = false;
        // Stays empty until onConnected reads a last known location or the first update arrives.
        mLastUpdateTime = "";
        // Defining Service as a global variable
        app = (App) getApplication();

        // The preferences must already hold a user and track; both are cached here before the
        // client is built.
        user = app.getPreferences().getUser();
        track = app.getPreferences().getTrack();
        // Kick off the process of building a GoogleApiClient and requesting the LocationServices
        buildGoogleApiClient();


    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        app = (App) getApplication();
        user = app.getPreferences().getUser();
        track = app.getPreferences().getTrack();
        Log.v("FCMReceiver", "onStart");


    }


    /**
     * Builds a GoogleApiClient. Uses the {@code #addApi} method to request the LocationServices API.
     */
    protected synchronized void buildGoogleApiClient() {
        Log.i(TAG, "Building GoogleApiClient");
        // The service itself is registered as both connection and failure callback, so
        // onConnected, onConnectionSuspended and onConnectionFailed below receive the client's
        // events.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        // The request must exist before any call to startLocationUpdates, which passes it to the
        // fused provider.
        createLocationRequest();
    }


    /**
     * Sets up the location request: 100 second interval, 50 second fastest interval,
     * 100 metre smallest displacement and high accuracy priority.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();

        // Sets the desired interval for active location updates. This interval is
        // inexact. You may not receive updates at all if no location sources are available, or
        // you may receive them slower than requested. You may also receive updates faster than
        // requested if other applications are requesting location at a faster interval.
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);

        // Sets the fastest rate for active location updates. This interval is exact, and your
        // application will never receive updates faster than this value.
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);

        mLocationRequest.setSmallestDisplacement(100);

        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        Log.d(TAG, "Service  started");
        // connect() returns before the connection is made, so on a first start the check below is
        // normally false and updates begin from onConnected instead. On a later start with an
        // already connected client, updates are requested directly here.
        mGoogleApiClient.connect();
        if (mGoogleApiClient.isConnected()) {
            startLocationUpdates();
        }
        // Delay of 100,000 ms, that is 100 seconds, equal to the location update interval.
        int pause = 100000;


        // Delayed cleanup of old data and upload of pending data
        Handler handler1 = new Handler(Looper.getMainLooper());
        // Runs on the main thread. Each start command posts its own runnable, so several quick
        // starts produce several cleanup and upload passes. Old-date rows are cleared before the
        // upload check runs.
        handler1.postDelayed(new Runnable() {
            public void run() {
                getDateCee();
                getDatePicker();
                Check_internet_connectivity = new Check_internet_connectivity();
                Check_internet_connectivity.execute();
            }
        }, pause);

        // START_STICKY: the system recreates the service after killing it and may then call
        // onStartCommand with a null intent.
        return START_STICKY;
    }


    @Override
    public void onDestroy() {
        mGoogleApiClient.disconnect();
        super.onDestroy();
    }

    /**
     * Requests location updates from the FusedLocationApi.
     */
    protected void startLocationUpdates() {
        // Returns silently only when both fine and coarse permissions are missing; holding either
        // one is enough to request updates.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(
                mGoogleApiClient, mLocationRequest, this);


        // Each start of updates also triggers an upload of whatever records are pending, so queued
        // data is sent without waiting for the first fix.
        Check_internet_connectivity = new Check_internet_connectivity();
        Check_internet_connectivity.execute();
    }

    /**
     * Removes location updates from the FusedLocationApi.
     */
    protected void stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
    }

    @Override
    public void updateAdapterData() {

    }


    @Override
    public void onConnected(Bundle connectionHint) {
        Log.i(TAG, "Connected to GoogleApiClient");

        // Seeds the location only once; getLastLocation can still yield null when no fix is
        // cached, and later fixes come through onLocationChanged.
        if (mCurrentLocation == null) {
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            // Formatted as a local time of day with the default locale, not a full date.
            mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
        }


        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.i(TAG, "Connection suspended");
        // Reconnects immediately; onConnected then requests updates again.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Refer to the javadoc for ConnectionResult to see what error codes might be returned in
        // onConnectionFailed.
        Log.i(TAG, "Connection failed: ConnectionResult.getErrorCode() = " + result.getErrorCode());
    }

    @Override
    public void onLocationChanged(Location location) {
        // The fix is stored but is not passed to the upload below, which sends the queued delivery
        // and picker records.
        mCurrentLocation = location;
        mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());

        // A new task is created each time because an AsyncTask instance can be executed only once.
        Check_internet_connectivity = new Check_internet_connectivity();
        Check_internet_connectivity.execute();

    }


    //Check Internet connectivity in background.

    class Check_internet_connectivity extends AsyncTask<String, JSONObject, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {

            // The network check runs on a worker thread; its result is delivered to onPostExecute
            // on the main thread.
            return haveNetworkConnection(getApplicationContext());


        }

        @Override
        protected void onPostExecute(Boolean status) {

            // When offline nothing is opened or sent; the rows stay in the local store and are
            // picked up by the next check.
            if (status) {
                // The DAO opened here is closed either in the empty branch below or in the success
                // callback of Submitdataproducts.
                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                dataSourceDeliveryboy.open();
                finalDataUploaddto = new FinalDataUploaddto();

                mi = new ArrayList<>();
                mi.clear();
                mi = dataSourceDeliveryboy.selectDeliveryFinalDatasubmit();

                try {
                    // Emptiness is tested first, so a null result throws here and is absorbed by
                    // the catch block, which skips the delivery upload for this pass.
                    if (mi.isEmpty()) {
                        dataSourceDeliveryboy.close();
                        Log.d("Nodata1", "empty");

                    } else if (mi != null) {
                        Submitdataproducts(mi);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A second DAO is opened for the picker query and assigned to the same shared
                // field, so the delivery callback, if it arrives later, closes this newer
                // instance.
                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                dataSourceDeliveryboy.open();
                finalDataUploaddto = new FinalDataUploaddto();

                li = new ArrayList<>();
                li.clear();
                // Picker records are queried and sent independently of the delivery outcome above;
                // both requests can be in flight at once.
                li = dataSourceDeliveryboy.selectDeliveryFinalPickersubmit();

                try {
                    if (li.isEmpty()) {
                        dataSourceDeliveryboy.close();
                        Log.d("Nodata1", "empty");

                    } else if (li != null) {
                        Submitdataproducts1(li);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
    }


    private void Submitdataproducts(final ArrayList<DeliveryBoydto> list) {
        // Mobile and uid are attached only when the stored user has a mobile number; otherwise the
        // orders are sent without them.
        user = app.getPreferences().getUser();
        finalDataUploaddto = new FinalDataUploaddto();
        finalDataUploaddto.setOrders(list);
        if (user.getMobile() != null) {
            finalDataUploaddto.setMobile(user.getMobile());
            finalDataUploaddto.setUid(user.getId());
        }


        app.getAPIHelper().SubmitFianlDeliveryData(finalDataUploaddto, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                // On failure the local rows are kept, so the same records are selected and sent
                // again on the next connectivity check.
                Log.d("Failure1", "fails");

            }

            @Override
            public boolean onSuccess(Object response) {
                // Closes whichever DAO the shared field holds when the response arrives, then
                // reopens to delete the submitted delivery rows.
                dataSourceDeliveryboy.close();
                dataSourceDeliveryboy = new DataSourceDeliveryboy(
                        getApplicationContext());
                dataSourceDeliveryboy.open();
                dataSourceDeliveryboy.deletes();

                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                dataSourceDeliveryboy.open();
                String situation = null;
                // After deletion a fresh DAO updates the remaining rows to a partial status; the
                // outcome is only logged.
                if (dataSourceDeliveryboy.Updatetopartialstatus()) {
                    situation = "Database inserted";
                    Log.d("insert", situation);

                } else {
                    situation = "Database failed";
                    Log.d("failed", situation);

                }

                finalDataUploaddto.setOrders(null);
                // Clears the shared delivery list so later passes start from a fresh database
                // query.
                mi.clear();
                finalDataUploaddto.setMobile(null);
                Log.d("succses1", "succses");
                return false;


            }
        });

    }


    private void Submitdataproducts1(final ArrayList<DeliveryBoydto> list) {
        user = app.getPreferences().getUser();
        finalDataUploaddto = new FinalDataUploaddto();
        finalDataUploaddto.setDelivereddata(list);
        if (user.getMobile() != null) {
            finalDataUploaddto.setMobile(user.getMobile());
            finalDataUploaddto.setUid(user.getId());
        }


        app.getAPIHelper().SubmitFianlPickerData(finalDataUploaddto, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                Log.d("Failure2", "fails");

            }

            @Override
            public boolean onSuccess(Object response) {
                dataSourceDeliveryboy.close();
                dataSourceDeliveryboy = new DataSourceDeliveryboy(
                        getApplicationContext());
                dataSourceDeliveryboy.open();
                // Removes the submitted picker rows; on failure they stay for the next check.
                dataSourceDeliveryboy.deletespickernew();
                finalDataUploaddto.setDelivereddata(null);
                li.clear();
                finalDataUploaddto.setMobile(null);
                Log.d("succses2", "succses");

                // Notifies any receivers registered for the Picking and OrderwisePicking actions
                // that picker data changed.
                sendBroadcast(new Intent("Picking"));
                sendBroadcast(new Intent("OrderwisePicking"));

                return false;
            }
        });


    }

    //Deleting Yesterday's Data
    public void clearYesterdaysData(String currentDate) {
        dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
        dataSourceDeliveryboy.open();
        yesterdaylist = new ArrayList<>();
        yesterdaylist.clear();
        // Selects the delivery rows related to the given date; the delete below runs only when
        // this query returns at least one row.
        yesterdaylist = dataSourceDeliveryboy.selectCEEStartDate(currentDate);


        try {
            if (yesterdaylist.isEmpty()) {
                // The early return still runs the finally block, so the DAO is closed on every
                // path.
                return;
            } else if (yesterdaylist != null)
            {
                if (yesterdaylist.size() != 0) {
                    dataSourceDeliveryboy.close();
                    dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                    dataSourceDeliveryboy.open();
                    // The delete is done through a freshly opened DAO after closing the query
                    // instance.
                    dataSourceDeliveryboy.delete_yesterday_data(currentDate);
                    yesterdaylist.clear();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dataSourceDeliveryboy.close();
        }
    }

    //Deleting Yesterday's Data
    public void clearYesterdaysDataPicker(String currentDate) {
        dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
        dataSourceDeliveryboy.open();
        yesterdaylist = new ArrayList<>();
        yesterdaylist.clear();
        // Same flow as clearYesterdaysData, applied to picker rows through the picker query and
        // delete methods.
        yesterdaylist = dataSourceDeliveryboy.selectAlldatasyesterdayPicker(currentDate);


        try {
            if (yesterdaylist.isEmpty()) {
                return;
            } else if (yesterdaylist != null)
            {
                if (yesterdaylist.size() != 0) {
                    dataSourceDeliveryboy.close();
                    dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                    dataSourceDeliveryboy.open();
                    dataSourceDeliveryboy.deleteYesterDayDataPicker(currentDate);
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
     * Returns true only when an active network exists and either the mobile or the Wi-Fi network
     * is connected or connecting. For example, an active network of another type with both of
     * these down yields false.
     */
    private boolean haveNetworkConnection(Context context) {
        ConnectivityManager connMgr =
                (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
        if (activeInfo != null && activeInfo.isConnectedOrConnecting()) {
            boolean isConnected = false;
            NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Mobile is checked before Wi-Fi, but either one gives the same true result.
            if (mobileInfo != null && mobileInfo.isConnectedOrConnecting()) {
                isConnected = true;
            } else if (wifiInfo != null && wifiInfo.isConnectedOrConnecting()) {
                isConnected = true;
            }

            return isConnected;

        } else {
            return false;
        }
    }

/*
         Method to calculate the date - for CEE
         */
    public void getDateCee() {
        // The pattern yields a four-digit year, a two-digit month and a two-digit day in the
        // device's default time zone, so the day boundary follows local time.
        SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = null;

        SharedPreferences pref5 = getApplicationContext().getApplicationContext().getSharedPreferences("DeliveryAppSharedPrefs", MODE_PRIVATE);
        long serverTimestamp5 = pref5.getLong("serverDateTime", -1);
        // The -1 default means no server time was ever stored, so the device clock is used.
        // Otherwise the date comes from getCalculatedDate, which returns null unless both stored
        // values are positive.
        if (serverTimestamp5 == -1) {
            currentDate = "" + dateFormater.format(new Date());

            Log.d("system date", currentDate);
        } else {
            currentDate = getCalculatedDate(getApplicationContext());

        }
        // The date string decides which delivery rows count as old and are removed.
        clearYesterdaysData(currentDate);
    }


    /*
    //Method to Calculate the date - for picker module
    */
    public void getDatePicker() {
        SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = null;

        // Reads the same preference file and keys as getDateCee, so both cleanups use the same
        // date.
        SharedPreferences pref5 = getApplicationContext().getSharedPreferences("DeliveryAppSharedPrefs", MODE_PRIVATE);
        long serverTimestamp5 = pref5.getLong("serverDateTime", -1);
        if (serverTimestamp5 == -1) {
            currentDate = "" + dateFormater.format(new Date());

            Log.d("system date", currentDate);
        } else {
            currentDate = getCalculatedDate(getApplicationContext());

        }
        // The date string decides which picker rows count as old and are removed.
        clearYesterdaysDataPicker(currentDate);
    }


    //For Server timestamp.
    public static String getCalculatedDate(Context mContext) {

        SharedPreferences prfs = mContext.getSharedPreferences("DeliveryAppSharedPrefs", MODE_PRIVATE);
        long serverTimestamp = prfs.getLong("serverDateTime", -1);
        // Both keys default to -1, which fails the positive check below and leads to a null
        // result.
        long elapsedRealTimeStore = prfs.getLong("elapsedRealtime", -1);

        // The date is derived from the last server time plus the monotonic time elapsed since it
        // was stored, so changes to the device clock do not move it. For example, serverDateTime
        // 1,000,000,000 stored at elapsedRealtime 50,000 gives 1,000,060,000 when elapsedRealtime
        // reads 110,000. Both stored values must be positive, or null is returned. If the counter
        // is below the stored value (after a reboot), the device clock is used instead.
        if ((serverTimestamp > 0) && (elapsedRealTimeStore > 0)) {

			/*Different between current_elapsedRealtime-- Stored ElapsedRealTime*/

            long elapsedSinceStore = SystemClock.elapsedRealtime() - elapsedRealTimeStore;
            long systemTimestamp = elapsedSinceStore >= 0 ? serverTimestamp + elapsedSinceStore : System.currentTimeMillis();
            Log.d("calculate", "serverTimestamp ->" + serverTimestamp + " ---SystemClock.elapsedRealtime()-> " + SystemClock.elapsedRealtime() + " - elapsedRealTimeStore -> " + elapsedRealTimeStore);


            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // The computed instant is formatted with the default time zone, matching the
            // device-date path used when no server time is stored.
            String formatDate = format.format(new Date(systemTimestamp));
            Log.d("server timestamp", formatDate);

            return formatDate;

        } else {
            return null;
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.d(TAG, "TASK REMOVED");

        // Uses request code 1001 and the same service intent as the crash handler; FLAG_ONE_SHOT
        // lets the pending intent fire once.
        PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 1001, new Intent(getApplicationContext(), LocationService.class), PendingIntent.FLAG_ONE_SHOT);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The trigger value is an absolute elapsed-realtime time, and the wakeup type lets the
        // alarm fire even while the device sleeps.
        mgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, 1000, pendingIntent);

    }

}
