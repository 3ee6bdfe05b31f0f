/*
 * Takes a single reading in the constructor. getLocation asks the LocationManager for the
 * last-known fix of each enabled provider and keeps the newest one, and the getters then return
 * that stored reading without asking again. A caller checks canGetLocation first and, when it is
 * false, can call showSettingsAlert. To see a newer fix it must build a new tracker.
 */
package com.example.root.raincansellerapp.others;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

/**
 * Reads the device position once, when it is created, from the newest last-known fix of the
 * enabled GPS and network providers. canGetLocation is false when location is off or the location
 * permission is missing. With location on but no fix yet, canGetLocation is true and latitude and
 * longitude stay 0.0. It requests no updates of its own, so there is nothing to stop.
 */
public class GPSTracker {

    /**
     * Used for the system services, the permission check and the settings dialog, and held for the
     * tracker's lifetime.
     */
    private final Context mContext;
    private boolean canGetLocation;
    private double latitude;
    private double longitude;

    /**
     * context must be an activity for showSettingsAlert.
     */
    public GPSTracker(Context context) {
        this.mContext = context;
        getLocation();
    }

    private void getLocation() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // Without a location service the tracker stays at canGetLocation false and 0.0, 0.0.
        if (locationManager == null) {
            return;
        }
        boolean permitted = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!permitted) {
            return;
        }
        Location best = null;
        // GPS is tried first. Only a strictly newer fix replaces best, so a network fix with the
        // same time as the GPS fix is ignored.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!locationManager.isProviderEnabled(provider)) {
                continue;
            }
            // Set as soon as one provider is enabled, before any fix is read, so it stays true
            // even when every read fails or returns null.
            canGetLocation = true;
            Location location;
            try {
                location = locationManager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                // Coarse permission alone does not cover the GPS provider.
                continue;
            }
            // The newest fix wins by its time. For example, a GPS fix taken at 10:00 loses to a
            // network fix taken at 10:05.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null) {
            latitude = best.getLatitude();
            longitude = best.getLongitude();
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Asks the user to turn location on; Settings opens the system location settings.
     */
    public void showSettingsAlert() {
        new AlertDialog.Builder(mContext)
                .setTitle("GPS settings")
                .setMessage("Location is not available. Do you want to open the location settings?")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Starts the settings screen from mContext. This tracker never reads
                        // again, so a changed setting shows only in a new tracker.
                        mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }
}
