/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (FCM is a cloud service that can't be had
 * here, and the served firebase-messaging lacks the API this app was written for): only the
 * members this app calls, plus a constructor so a message can be delivered on the device.
 */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A data message: string keys and values, as the sender put them.
 */
public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    public Map<String, String> getData() {
        return data;
    }
}
