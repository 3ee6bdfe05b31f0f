/*
 * Static wrapper over ContextCompat.checkSelfPermission that folds its int result into a boolean;
 * the private constructor prevents instances.
 */
package com.example.root.raincansellerapp.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks.
 */
public class PermissionsHelper {

    private PermissionsHelper() {
    }

    /**
     * True when the permission (an android.Manifest.permission name) is granted to the app.
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        // Any result other than granted, including denied, reads false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
