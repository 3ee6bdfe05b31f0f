/*
 * Report screen listing assigned-block rows from a single API request. onCreate sets the layout,
 * stores the activity and App, prepares the toolbar and RecyclerView in init, and then starts the
 * request. The success path builds a CeeAssignedBlocksReportAdapter. Every error path hides the
 * header row and shows a snackbar, and an empty result shows emptyLayout instead of the list.
 */
package com.example.root.raincansellerapp.deliveryseperation

import android.app.Activity
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.root.raincansellerapp.App
import com.example.root.raincansellerapp.R
import com.example.root.raincansellerapp.api.APIHelper
import com.example.root.raincansellerapp.constant.RecyclerviewOffset
import com.example.root.raincansellerapp.deliveryseperation.adapter.CeeAssignedBlocksReportAdapter
import com.example.root.raincansellerapp.deliveryseperation.model.CeeAssignedBlockReportResponseDto
import com.example.root.raincansellerapp.deliveryseperation.model.CeeReportData
import com.example.root.raincansellerapp.dto.UserDTO
import com.example.root.raincansellerapp.epmodel.model.FormattedDateDto
import com.example.root.raincansellerapp.utils.CommonUtils
import java.util.ArrayList

class CeeAssignmentDetailsReport : AppCompatActivity() {

    /**
     * Back and the toolbar up arrow both close this screen with the same right_in/right_out
     * transition.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.right_in, R.anim.right_out)

    }

    var allReportList: ArrayList<CeeReportData> = ArrayList()
    var ceeAssignedBlockAdapter: CeeAssignedBlocksReportAdapter? = null
    var originMenuPath :String?=null
    var mPath :String?=null
    var destination:String?=null
    var originPagePath:String?=null
    var serverDates: ArrayList<FormattedDateDto>? = null
    var mStops: StringBuilder? = null
    /**
     * activity and app are assigned in onCreate before init runs; every !! in the request path
     * depends on that order.
     */
    private var activity: Activity? = null
    private var app: App? = null
    /**
     * Holds 0 when the cee_id extra is missing.
     */
    private var ceeId: Int = 0
    private var mUser: UserDTO? = null

    /**
     * Connectivity is checked first: when offline, no dialog opens and only a snackbar appears.
     * Otherwise the progress dialog is dismissed on every success and failure branch, so it never
     * stays on screen after the callback.
     */
    private fun getCeeReportData() {
        if (CommonUtils.isInternetAvailable(this)) {
            val progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false)
            progressDialog.show()

            app!!.apiHelper.getCeeReportBlocksAssignedDetails(object : APIHelper.OnRequestComplete<CeeAssignedBlockReportResponseDto> {
                override fun onSuccess(response: CeeAssignedBlockReportResponseDto): Boolean {
                    // Only status 200 counts as success. A null status or any other code, for
                    // example 404, hides the header and shows the server msg, or "No Data" when
                    // msg is null.
                    if (response.status != null && response.status == 200) {
                        progressDialog.dismiss()
                        setAdapter(response)
                    } else {
                        progressDialog.dismiss()
                        if (response.msg != null) {
                            findViewById<LinearLayout>(R.id.assigned_report_label_layout).visibility = View.GONE
                            app!!.showSnackBar(findViewById(raincan.raincanpurchase.R.id.recyclerView_orders), response.msg)

                        } else {
                            findViewById<LinearLayout>(R.id.assigned_report_label_layout).visibility = View.GONE

                            app!!.showSnackBar(findViewById(raincan.raincanpurchase.R.id.recyclerView_orders), "No Data")

                        }
                    }
                    return false
                }

                // Runs when the request itself fails rather than returning a status; the given
                // message goes straight to the snackbar.
                override fun onFailure(errorMessage: String) {
                    progressDialog.dismiss()
                    findViewById<LinearLayout>(R.id.assigned_report_label_layout).visibility = View.GONE

                    app!!.showSnackBar(findViewById(raincan.raincanpurchase.R.id.recyclerView_orders), errorMessage)
                }
            })
        } else {
            app!!.showSnackBar(findViewById(raincan.raincanpurchase.R.id.recyclerView_orders), "no internet connection")

        }
    }

    /**
     * Reads the id passed by the caller, falling back to 0.
     */
    private fun getIntentData() {
        ceeId = intent.getIntExtra("cee_id", 0)
    }

    /**
     * A null list and an empty list are treated the same way: the list and header are hidden and
     * emptyLayout is shown. A list of 3 rows makes the list and header visible and gives the
     * adapter 3 items.
     */
    private fun setAdapter(ceeassignedReport: CeeAssignedBlockReportResponseDto) {
        if (ceeassignedReport.ceeassignedReportDetailsList == null || ceeassignedReport.ceeassignedReportDetailsList!!.size == 0) {
            findViewById<RecyclerView>(R.id.recyclerView_orders).visibility = View.GONE
            findViewById<LinearLayout>(R.id.assigned_report_label_layout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.emptyLayout).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.recyclerView_orders).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.assigned_report_label_layout).visibility = View.VISIBLE

            findViewById<RelativeLayout>(R.id.emptyLayout).visibility = View.GONE
            // The !! holds because the branch above already handled null; a new adapter replaces
            // any earlier one.
            ceeAssignedBlockAdapter = CeeAssignedBlocksReportAdapter(this, ceeassignedReport.ceeassignedReportDetailsList!!)
            findViewById<RecyclerView>(R.id.recyclerView_orders).adapter = ceeAssignedBlockAdapter
            ceeAssignedBlockAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * The built-in action bar title is hidden and the custom toolbar_title TextView shows the text
     * instead. The item decoration and vertical layout manager are attached before the request, so
     * rows can be laid out once setAdapter supplies data.
     */
    fun init() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        (findViewById(R.id.toolbar_title) as TextView).text = "Order Summary"
        val itemOffset = RecyclerviewOffset(applicationContext, R.dimen.margin_1dp)
        findViewById<RecyclerView>(R.id.recyclerView_orders).addItemDecoration(itemOffset)
        val layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView_orders).layoutManager = layoutManager

        getCeeReportData()
    }

    /**
     * setContentView must come first so findViewById works in init, and activity and app must be
     * set before init, because init starts the request that uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cee_assignment_details_report)
        activity = this@CeeAssignmentDetailsReport
        app = activity!!.application as App
        mUser = app!!.preferences.user
        init()
        getIntentData()
    }


    /**
     * No menu is inflated here, so only the default menu applies.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home item is the up arrow turned on in init.
            android.R.id.home -> {
                finish()
                overridePendingTransition(R.anim.right_in, R.anim.right_out)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Nothing is reloaded on resume; data is fetched only once, from onCreate.
     */
    override fun onResume() {
        super.onResume()
    }
}
