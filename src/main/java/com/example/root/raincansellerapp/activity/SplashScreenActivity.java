/*
 * Chooses the first real screen at launch: the dashboard if preferences hold a user, otherwise
 * login. It then finishes itself so that Back from that screen does not return here.
 */
package com.example.root.raincansellerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.LoginActivity;

/**
 * Start screen without a layout of its own: with a stored user it goes straight to the dashboard,
 * otherwise to the login screen. DeveloperPrefActivity returns here after a base URL change.
 */
public class SplashScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App app = (App) getApplication();
        // Only the presence of a stored user is checked; nothing about that user is validated.
        Class<?> next = app.getPreferences().getUser() != null ? DashboardActivity.class : LoginActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }
}
