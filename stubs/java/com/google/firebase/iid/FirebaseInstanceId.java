/*
 * Stand-in for Firebase Instance ID (FCM is a cloud service that can't be had here, and the served
 * firebase-iid lacks the API this app was written for): only the members this app calls. The token
 * is made on the device the first time it is asked for, and kept in private preferences, so it
 * stays the same until the app's data is cleared.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final String PREFERENCES = "com.google.firebase.iid.standin";
    private static final String KEY_TOKEN = "token";

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private Context context;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * Gives the instance the application to keep its token in. {@link FirebaseInstanceIdService}
     * does this when it is created.
     */
    synchronized void attach(Context context) {
        if (this.context == null) {
            this.context = context.getApplicationContext();
        }
    }

    /**
     * @return this installation's token, or null while no application context is known yet
     */
    public synchronized String getToken() {
        if (context == null) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            // Unlike Firebase, whose token comes from its servers, this token is made here from a
            // random UUID's 32 hex digits, and commit() stores it before it is returned.
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }
}
