/*
 * Builds one directions URL from a list of points, opens it with ACTION_VIEW, and finishes whether
 * or not anything opened.
 */
package com.example.root.raincansellerapp.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.dto.Waypointdto;

import java.util.ArrayList;

/**
 * Hands the whole delivery route to the device's maps app and closes. Extra "waypoint": the
 * societies in delivery order; the last one is the destination, the others are stops on the way.
 */
public class MultipleNavigationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App app = (App) getApplication();
        // Null when the extra is missing.
        ArrayList<Waypointdto> waypoints = (ArrayList<Waypointdto>) getIntent().getSerializableExtra("waypoint");

        if (waypoints == null || waypoints.isEmpty()) {
            app.showToast("Lat long not found");
        } else {
            // With a single point the loop below adds nothing, and only a destination is sent.
            Waypointdto last = waypoints.get(waypoints.size() - 1);
            StringBuilder stops = new StringBuilder();
            for (int i = 0; i < waypoints.size() - 1; i++) {
                // Stops are joined with '|'. For example, points A, B and C give waypoints
                // "A.lat,A.lng|B.lat,B.lng" and destination C.
                if (stops.length() > 0) {
                    stops.append('|');
                }
                stops.append(waypoints.get(i).getLatitude()).append(',').append(waypoints.get(i).getLongitude());
            }
            // Maps URLs (api=1) start from the current location when no origin is given.
            Uri.Builder route = Uri.parse("https://www.google.com/maps/dir/").buildUpon()
                    .appendQueryParameter("api", "1")
                    .appendQueryParameter("destination", last.getLatitude() + "," + last.getLongitude())
                    .appendQueryParameter("travelmode", "driving");
            // The waypoints parameter is left out when there is only one point.
            if (stops.length() > 0) {
                route.appendQueryParameter("waypoints", stops.toString());
            }
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, route.build()));
            } catch (ActivityNotFoundException e) {
                app.showToast("No maps app found");
            }
        }
        // Runs on every path, so this screen never shows. The user lands in the maps app or back
        // where they came from.
        finish();
    }
}
