/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (FCM is a cloud service that
 * can't be had here, and the served firebase-messaging lacks the API this app was written for):
 * only the members this app calls.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A started service that turns each start intent into a {@link RemoteMessage} (its String extras
 * are the message's data) and hands it to {@link #onMessageReceived(RemoteMessage)} on a worker
 * thread, one message at a time, the way FCM delivers. The service stops itself when the last
 * message it was started for has been handled.
 */
public class FirebaseMessagingService extends Service {

    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        super.onStartCommand(intent, flags, startId);
        final RemoteMessage message = intent != null ? toMessage(intent.getExtras()) : null;
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (message != null) {
                        onMessageReceived(message);
                    }
                } finally {
                    stopSelf(startId);
                }
            }
        });
        return START_NOT_STICKY;
    }

    private static RemoteMessage toMessage(Bundle extras) {
        if (extras == null) {
            return null;
        }
        Map<String, String> data = new HashMap<>();
        // Unlike FCM, no delivery keys are held back: every String extra, whatever its name,
        // becomes data, and extras of other types are dropped.
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String) {
                data.put(key, (String) value);
            }
        }
        return new RemoteMessage(data);
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public void onDestroy() {
        worker.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
