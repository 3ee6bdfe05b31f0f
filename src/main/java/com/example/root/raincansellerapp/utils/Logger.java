/*
 * Sends the app's log messages to logcat, always under one fixed tag. Callers take the single
 * shared instance from init() and call its level methods. isDebugEnabled is static, so a caller
 * can check the tag's level before it builds a message. The only state is that lazily made
 * instance.
 */
package com.example.root.raincansellerapp.utils;

import android.util.Log;

/**
 * The app's logger: one shared instance, writing to logcat under the tag "RaincanSeller".
 */
public class Logger {

    private static final String TAG = "RaincanSeller";

    private static Logger logger;

    private Logger() {
    }

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static synchronized Logger init() {
        // init() is synchronized, so two threads racing on first use still get the same instance.
        if (logger == null) {
            logger = new Logger();
        }
        return logger;
    }

    /**
     * True when logcat lets the tag log at DEBUG level (e.g. after
     * "adb shell setprop log.tag.RaincanSeller DEBUG"). The API helpers log each request URL
     * only then.
     */
    public static boolean isDebugEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public void debug(String message) {
        // String.valueOf turns a null message into the text "null", so Log always receives a
        // non-null string; the other level methods do the same.
        Log.d(TAG, String.valueOf(message));
    }

    public void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
