/*
 * Opens one point in a maps app, trying the navigation scheme first and a geo: URI second, then
 * finishes without showing anything.
 */
package com.example.root.raincansellerapp.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.root.raincansellerapp.App;

/**
 * Hands one society's location to the device's maps app for turn-by-turn navigation and closes.
 * Extras: "latitude" and "longitude" (double), "societyname" (label only), "societyid" (unused).
 */
public class NavigationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        double latitude = intent.getDoubleExtra("latitude", 0);
        double longitude = intent.getDoubleExtra("longitude", 0);
        String societyname = intent.getStringExtra("societyname");
        // For example, 12.5 and 77.25 give "12.5,77.25".
        String point = latitude + "," + longitude;

        // Both values are 0 when the extras are missing, so a zero pair is treated as no location.
        if (latitude == 0 && longitude == 0) {
            ((App) getApplication()).showToast("Lat long not found");
        } else {
            // Google Maps' navigation scheme first; any maps app understands the geo: fallback.
            Intent nav = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + point));
            // resolveActivity returns null when no installed app handles the scheme.
            if (nav.resolveActivity(getPackageManager()) == null) {
                // The name is URI-encoded so spaces or brackets in it don't break the query.
                String label = societyname != null ? "(" + Uri.encode(societyname) + ")" : "";
                nav = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point + "?q=" + point + label));
            }
            try {
                startActivity(nav);
            } catch (ActivityNotFoundException e) {
                ((App) getApplication()).showToast("No maps app found");
            }
        }
        finish();
    }
}
