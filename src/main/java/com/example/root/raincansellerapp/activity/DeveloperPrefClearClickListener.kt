/*
 * Save handler for the developer screen. It wipes the stored preferences, stores the trimmed text
 * of app_url as the new base URL, rebuilds both REST adapters, then closes the task and opens
 * LoginActivity.
 */
package com.example.root.raincansellerapp.activity

import android.content.Intent
import android.support.v4.app.ActivityCompat
import android.view.View
import android.widget.EditText
import com.example.root.raincansellerapp.LoginActivity
import com.example.root.raincansellerapp.R
import com.example.root.raincansellerapp.api.APIHelper
import com.example.root.raincansellerapp.api.ApiHelpers

class DeveloperPrefClearClickListener(private val activity: DeveloperPrefActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The clear must come before setting baseUrl, or it would erase the URL just entered.
        activity.preferences.clear()
        activity.preferences.baseUrl = activity.findViewById<EditText>(R.id.app_url).text.toString().trim()
        APIHelper.init(activity.app).createRestAdapter()
        ApiHelpers.init(activity.app).createRestAdapter()

        // finishAffinity closes every activity in the task, so the login screen starts with no old
        // screens behind it.
        ActivityCompat.finishAffinity(activity)
        val intent = Intent(activity.app.applicationContext, LoginActivity::class.java)
        activity.startActivity(intent)
    }
}
