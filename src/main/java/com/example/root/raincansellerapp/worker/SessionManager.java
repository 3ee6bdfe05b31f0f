/*
 * A thin wrapper over one private SharedPreferences file. Reads return a fixed default for absent
 * keys, and writes are saved in the background.
 */
package com.example.root.raincansellerapp.worker;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key/value store for the sync worker's state (e.g. "worker_uuid"), kept in its own
 * shared preferences file.
 */
public class SessionManager {

    private static final String PREF_NAME = "RaincanSellerSession";

    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        // Every instance opens the same named file, so values written through one instance are
        // read by the others.
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored text, or "" when the key was never set.
     */
    public String getStringDataByKey(String key) {
        return preferences.getString(key, "");
    }

    public void setStringDataByKey(String key, String value) {
        // apply() changes the in-memory values at once and writes the disk later, so a read right
        // after this call already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * The stored flag, or false when the key was never set.
     */
    public boolean getBooleanDataByKey(String key) {
        return preferences.getBoolean(key, false);
    }
}
