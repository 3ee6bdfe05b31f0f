/*
 * Exit handler for the developer screen: it closes that screen and opens SplashScreenActivity, the
 * same as pressing back there.
 */
package com.example.root.raincansellerapp.activity

import android.content.Intent
import android.view.View

class DeveloperPrefExitClickListener(private val activity: DeveloperPrefActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
        val intent = Intent(activity, SplashScreenActivity::class.java)
        activity.startActivity(intent)
    }
}
