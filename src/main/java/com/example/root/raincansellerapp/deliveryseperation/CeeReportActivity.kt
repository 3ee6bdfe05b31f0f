/*
 * Shows an order summary report: it fetches report details through the API helper and splits them
 * into a Milk section and a Non Milk section in a RecyclerView. onCreate sets the layout, then
 * init sets up the toolbar and list and starts the request. A response with status 200 goes to
 * createDataForReport, which fills allReportList with title and content rows. setAdapter then
 * either binds that list or shows the empty layout when the list holds nothing.
 */
package com.example.root.raincansellerapp.deliveryseperation

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import com.example.root.raincansellerapp.App
import com.example.root.raincansellerapp.R
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity
import com.example.root.raincansellerapp.api.APIHelper
import com.example.root.raincansellerapp.constant.RecyclerviewOffset
import com.example.root.raincansellerapp.deliveryseperation.adapter.CeeReportAdapter
import com.example.root.raincansellerapp.deliveryseperation.model.CeeReportContentDto
import com.example.root.raincansellerapp.deliveryseperation.model.CeeReportData
import com.example.root.raincansellerapp.deliveryseperation.model.CeeReportResponseDto
import com.example.root.raincansellerapp.deliveryseperation.model.OrderTypeTitleModel
import com.example.root.raincansellerapp.dto.UserDTO
import com.example.root.raincansellerapp.epmodel.model.FormattedDateDto
import com.example.root.raincansellerapp.utils.CommonUtils

import java.util.ArrayList

class CeeReportActivity : BaseActivity() {
    private var activity: Activity? = null
    private var mUser: UserDTO? = null
    private var app: App? = null
    var originPagePath: String? = null
    var mPath: String? = null
    var mStops: StringBuilder? = null
    var originMenuPath: String? = null
    var destination: String? = null
    var serverDates: ArrayList<FormattedDateDto>? = null
    var ceeReportAdapter: CeeReportAdapter?=null
    /**
     * Flat list the adapter renders, where each title row is followed by the content rows of its
     * group; rows are only ever appended here, never removed.
     */
    var allReportList:ArrayList<CeeReportData> = ArrayList()
    private var ceeId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_detail)
        activity = this
        app = activity!!.application as App
        mUser = app!!.preferences.user
        // init must come after setContentView because it looks up the toolbar and RecyclerView,
        // and it also starts the network request.
        init()
        getIntentData()
    }

    override fun onResume() {
        super.onResume()
    }


        /**
         * Splits the details by orderType: 0 goes to Milk, 1 goes to Non Milk, and any other value
         * is dropped. Each group that has entries adds one title row, then its items in response
         * order. For example, types [1, 0, 1] give the Milk title, item 2, the Non Milk title,
         * item 1, item 3. A null response, a null list or an empty list adds nothing, but
         * setAdapter still runs, so the empty layout appears when allReportList is empty.
         */
        private fun createDataForReport(ceeReportData: CeeReportResponseDto?) {
            val milkOrderList = ArrayList<CeeReportContentDto>()
            val nonMilkOrderList = ArrayList<CeeReportContentDto>()
            if (ceeReportData != null && ceeReportData.ceeReportDetailsList != null) {
                if (ceeReportData.ceeReportDetailsList!!.size != 0) {
                    for (i in 0 until ceeReportData.ceeReportDetailsList!!.size) {
                        if (ceeReportData.ceeReportDetailsList!![i].orderType == 0) {
                            milkOrderList.add(ceeReportData.ceeReportDetailsList!![i])
                        } else if (ceeReportData.ceeReportDetailsList!![i].orderType == 1) {
                            nonMilkOrderList.add(ceeReportData.ceeReportDetailsList!![i])
                        }
                    }
                    if (milkOrderList.size != 0) {
                        var orderType = OrderTypeTitleModel()
                        orderType.mTitle = "Milk"
                        allReportList.add(CeeReportData(CeeReportAdapter.TITLE_DETAILS,orderType))
                        for (i in 0 until milkOrderList.size) {
                            allReportList.add(CeeReportData(CeeReportAdapter.CONTENT_DETAILS,milkOrderList[i]))
                        }
                    }
                    if (nonMilkOrderList.size != 0) {
                        var orderType = OrderTypeTitleModel()
                        orderType.mTitle = "Non Milk"
                        allReportList.add(CeeReportData(CeeReportAdapter.TITLE_DETAILS,orderType))
                        for (i in 0 until nonMilkOrderList.size) {
                            allReportList.add(CeeReportData(CeeReportAdapter.CONTENT_DETAILS,nonMilkOrderList[i]))
                        }
                    }
                }
            }
            setAdapter()
        }



    /**
     * With no connectivity, only a snackbar is shown and no request is made. Otherwise a progress
     * dialog covers the request and is dismissed first in both callbacks.
     */
    private fun getCeeReportData() {
        if (CommonUtils.isInternetAvailable(this)) {
            val progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false)
            progressDialog.show()
            app!!.apiHelper.getCeeReportDetails(object : APIHelper.OnRequestComplete<CeeReportResponseDto> {
                override fun onSuccess(response: CeeReportResponseDto): Boolean {
                    progressDialog.dismiss()
                    // A null or non-200 status counts as an error: the server message is shown, or
                    // "No Data" when the message is null, and the report list is not built.
                    if (response.status == null || response.status != 200) {
                        if (response.msg != null)
                            app!!.showSnackBar(findViewById(raincan.raincanpurchase.R.id.recyclerView_orders),  response.msg)
                        else
                            app!!.showSnackBar(findViewById(raincan.raincanpurchase.R.id.recyclerView_orders), "No Data")
                    } else createDataForReport(response)
                    return false
                }

                // On a transport failure, the helper's message is shown, and the list and empty
                // layout stay as they were.
                override fun onFailure(message: String) {
                    progressDialog.dismiss()
                    app!!.showSnackBar(findViewById(raincan.raincanpurchase.R.id.recyclerView_orders), message)
                }
            })
        } else {
            app!!.showSnackBar(findViewById(raincan.raincanpurchase.R.id.recyclerView_orders), "no internet connection")

        }
    }

    private fun getIntentData() {
        // Reads the cee_id extra, which stays 0 when the extra is missing; this runs after init
        // has already started the request.
        ceeId = intent.getIntExtra("cee_id", 0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                // The slide animation is set right after finish so it replaces the default exit
                // transition.
                overridePendingTransition(R.anim.right_in, R.anim.right_out)

                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Builds a new adapter over allReportList on every call. The list and the empty layout swap
     * visibility so only one of them shows.
     */
    private fun setAdapter() {
        if (allReportList.size != 0) {
            findViewById<View>(R.id.recyclerView_orders).visibility = View.VISIBLE
            findViewById<View>(R.id.emptyLayout).visibility = View.GONE
            ceeReportAdapter = CeeReportAdapter(this,allReportList)
            (findViewById<View>(R.id.recyclerView_orders) as RecyclerView).adapter = ceeReportAdapter
            ceeReportAdapter!!.notifyDataSetChanged()
        } else {
            findViewById<View>(R.id.recyclerView_orders).visibility = View.GONE
            findViewById<View>(R.id.emptyLayout).visibility = View.VISIBLE
        }
    }

    fun init() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (findViewById<TextView>(R.id.toolbar_title)).text = "Order Summary"

        // Adds spacing between rows from the margin_1dp dimension, then a vertical, non-reversed
        // linear layout.
        val mOffset = RecyclerviewOffset(applicationContext, R.dimen.margin_1dp)
        findViewById<RecyclerView>(R.id.recyclerView_orders).addItemDecoration(mOffset)
        val orderStatusListManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        (findViewById<View>(R.id.recyclerView_orders) as RecyclerView).layoutManager = orderStatusListManager
        // The fetch starts only once the layout manager is attached, so the adapter set later has
        // a layout to render into.
        getCeeReportData()
    }

    /**
     * Back closes the screen with the same slide animation as the toolbar up button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.right_in, R.anim.right_out)
    }
}
