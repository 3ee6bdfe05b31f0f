/*
 * Turns a typed query into a point and hands it back to the society screens. search() either
 * parses "lat,long" directly or runs a Geocoder lookup on a background thread. It then posts to
 * the UI thread, where showResults() rebuilds results and the list. A parsed pair or a tapped row
 * goes to pick(), which writes SocietyEditActivity's static fields in edit mode or starts
 * AddSocietyActivity with the point. Every way out closes this screen.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Place picker for a society's location: a place name is looked up with the platform Geocoder
 * (or "latitude,longitude" is typed), and the chosen point goes back. With extra "option" "edit"
 * (SocietyEditActivity) it is left in SocietyEditActivity.searchlat/searchlong; otherwise
 * AddSocietyActivity, which finished itself, is reopened with its extras plus "society", "lat",
 * "long" and "latlong".
 */
public class MapsSearchActivity extends AppCompatActivity {

    private Activity mActivity;
    private App mApp;
    private EditText etSearch;
    private ListView listView;
    /**
     * Holds the Address behind each row in row order, so a tapped position indexes it directly.
     * showResults replaces its contents on each search.
     */
    private final List<Address> results = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps_search);
        mActivity = this;
        mApp = (App) getApplication();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("Search Location");
        etSearch = (EditText) findViewById(R.id.search_edittext);
        listView = (ListView) findViewById(R.id.address_listview);
        // Prefills the search box with the society name, so the first search can use it as typed.
        String societyName = getIntent().getStringExtra("society_name");
        if (societyName != null) {
            etSearch.setText(societyName);
        }
        findViewById(R.id.btgetdata).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(etSearch.getText().toString().trim());
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(results.get(position).getLatitude(), results.get(position).getLongitude());
            }
        });
    }

    private void search(final String query) {
        if (TextUtils.isEmpty(query)) {
            mApp.showSnackBar(listView, "Please enter a place");
            return;
        }
        // "12.97,77.59" is taken as the point itself.
        String[] parts = query.split(",");
        // Only exactly two parts that both parse count as a point. "Main Road, Central" has two
        // parts but fails to parse and goes to the Geocoder, while "1,2,3" has three parts and is
        // always geocoded.
        if (parts.length == 2) {
            try {
                pick(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
                return;
            } catch (NumberFormatException e) {
                // a place name that contains a comma
            }
        }
        // Geocoder lookups block, so they run off the UI thread. An IOException or
        // IllegalArgumentException becomes null, which showResults treats as no match. At most 10
        // matches are requested.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Address> found;
                try {
                    found = new Geocoder(mActivity, Locale.getDefault()).getFromLocationName(query, 10);
                } catch (IOException | IllegalArgumentException e) {
                    found = null;
                }
                final List<Address> addresses = found;
                // results and the ListView are changed only on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showResults(addresses);
                    }
                });
            }
        }).start();
    }

    private void showResults(List<Address> addresses) {
        // Cleared before refilling, so positions always match the adapter built below.
        results.clear();
        if (addresses != null) {
            results.addAll(addresses);
        }
        // The adapter is still replaced after this message, which clears the rows of an earlier
        // search.
        if (results.isEmpty()) {
            mApp.showSnackBar(listView, "No place found. You can also type latitude,longitude");
        }
        List<String> labels = new ArrayList<>();
        for (Address address : results) {
            // getMaxAddressLineIndex() is -1 when the Address has no lines, so its feature name is
            // used instead. Each row shows that text above "lat, long".
            String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : address.getFeatureName();
            labels.add(line + "\n" + address.getLatitude() + ", " + address.getLongitude());
        }
        listView.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, labels));
    }

    private void pick(double latitude, double longitude) {
        if (isEdit()) {
            SocietyEditActivity.searchlat = latitude;
            SocietyEditActivity.searchlong = longitude;
            finish();
        } else {
            Intent intent = backToAddSociety();
            // Coordinates travel as Strings, not doubles.
            intent.putExtra("lat", "" + latitude);
            intent.putExtra("long", "" + longitude);
            intent.putExtra("latlong", "Latitude:" + latitude + "\t" + "Longitude:" + longitude);
            // The new AddSocietyActivity gets its earlier extras back along with the point.
            startActivity(intent);
            finish();
        }
    }

    private boolean isEdit() {
        return "edit".equals(getIntent().getStringExtra("option"));
    }

    /**
     * AddSocietyActivity's own extras, with the typed society name under "society".
     */
    private Intent backToAddSociety() {
        Intent intent = new Intent(mActivity, AddSocietyActivity.class);
        // Copies every extra this screen was opened with, so values AddSocietyActivity handed over
        // return unchanged.
        intent.putExtras(getIntent());
        String societyName = getIntent().getStringExtra("society_name");
        if (societyName != null) {
            intent.putExtra("society", societyName);
        }
        return intent;
    }

    /**
     * AddSocietyActivity finished itself when it opened this screen, so Back reopens it without
     * a location.
     */
    @Override
    public void onBackPressed() {
        // In edit mode nothing is started, and SocietyEditActivity's search fields keep whatever
        // they held.
        if (!isEdit()) {
            startActivity(backToAddSociety());
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
