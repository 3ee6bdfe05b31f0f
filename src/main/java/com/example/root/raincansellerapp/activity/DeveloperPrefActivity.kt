/*
 * Developer settings screen. onCreate loads the layout, caches the App and its AppPreferences in
 * public fields and attaches two click listeners that read those fields through this activity, so
 * the listeners rely on onCreate having run first.
 */
package com.example.root.raincansellerapp.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.example.root.raincansellerapp.App
import com.example.root.raincansellerapp.AppPreferences
import com.example.root.raincansellerapp.R
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity

class DeveloperPrefActivity : BaseActivity() {

    /**
     * Back does not return to the previous screen: it finishes this one and starts
     * SplashScreenActivity instead.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        val intent = Intent(this@DeveloperPrefActivity, SplashScreenActivity::class.java)
        startActivity(intent)
    }

    /**
     * Both fields are lateinit and are set in onCreate; reading them before that throws.
     */
    lateinit var app: App
    lateinit var preferences: AppPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_developer_pref)
        app = application as App
        preferences = app.preferences
        findViewById<View>(R.id.save_url).setOnClickListener(DeveloperPrefClearClickListener(this))
        findViewById<View>(R.id.exit_pref).setOnClickListener(DeveloperPrefExitClickListener(this))
    }
}
