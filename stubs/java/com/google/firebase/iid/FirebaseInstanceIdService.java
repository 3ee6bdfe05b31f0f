/*
 * Stand-in for Firebase Instance ID's FirebaseInstanceIdService (FCM is a cloud service that can't
 * be had here, and no served firebase-iid has this class): only the members this app calls.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A started service that, on each start, tells the app its token may have changed through
 * {@link #onTokenRefresh()}, and then stops.
 */
public class FirebaseInstanceIdService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // Unlike Firebase, FirebaseInstanceId gets its context only here, so getToken() gives null
        // until this service has been created once.
        FirebaseInstanceId.getInstance().attach(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
