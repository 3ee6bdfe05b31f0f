/*
 * Menu screen that opens one of two reports. Tapping cee_report_text starts CeeReportActivity, and
 * tapping block_assignment_report starts CeeAssignmentDetailsReport; each one opens on top, so
 * back returns here. The toolbar shows a fixed title with an up arrow, and both up and the back
 * key close the screen with a slide-out animation.
 */
package com.example.root.raincansellerapp.deliveryseperation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.example.root.raincansellerapp.App
import com.example.root.raincansellerapp.R
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity
import com.example.root.raincansellerapp.dto.UserDTO
import com.example.root.raincansellerapp.views.TypefacedTextView

class CeeReportMenuActivity : BaseActivity() {
    private var activity: Activity? = null
    private var mUser: UserDTO? = null
    private var app: App? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cee_report)
        activity = this
        app = activity!!.application as App
        // The custom title text view stands in for the default action bar title, which is hidden
        // below.
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (findViewById<TypefacedTextView>(R.id.toolbar_title)).text = "Cee Report Menu"
        mUser = app!!.preferences.user
        // A plain Intent with no extras opens the report.
        findViewById<TypefacedTextView>(R.id.cee_report_text).setOnClickListener {
            val intent = Intent(this,CeeReportActivity::class.java)
            startActivity(intent)
        }
        findViewById<TypefacedTextView>(R.id.block_assignment_report).setOnClickListener {
            val intent = Intent(this,CeeAssignmentDetailsReport::class.java)
            startActivity(intent)

        }

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                activity!!.overridePendingTransition(R.anim.right_in, R.anim.right_out)
                return true
            }

            // This item is consumed without any action, so selecting it does nothing and it never
            // reaches the base class.
            R.id.add_subscription_menu -> return true
            else -> return super.onOptionsItemSelected(item)

        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        // The slide transition is applied after the screen finishes, so it replaces the default
        // exit animation.
        activity!!.overridePendingTransition(R.anim.right_in, R.anim.right_out)
    }
}
