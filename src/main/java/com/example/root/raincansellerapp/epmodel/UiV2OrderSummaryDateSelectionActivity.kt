/*
 * Shows a list of months an order summary can be picked by: the current month from the server date
 * and the two months before it. onCreate wires the toolbar and list, then asks the server for its
 * date. The reply is turned into three FormattedDateDto rows in serverDates and bound to the
 * RecyclerView. Tapping a row opens the date-wise summary with that row and the cee_id taken from
 * the launching intent.
 */
package com.example.root.raincansellerapp.epmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.example.root.raincansellerapp.App
import com.example.root.raincansellerapp.R
import com.example.root.raincansellerapp.api.APIHelper
import com.example.root.raincansellerapp.constant.RecyclerviewOffset
import com.example.root.raincansellerapp.dto.ServerDate
import com.example.root.raincansellerapp.dto.UserDTO
import com.example.root.raincansellerapp.epmodel.adapter.CeeOrderSummaryDateSelectionAdapter
import com.example.root.raincansellerapp.epmodel.model.FormattedDateDto
import com.example.root.raincansellerapp.utils.CommonUtils
import com.example.root.raincansellerapp.v2.app.dsm.purchase.interfaces.DateClickListner

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import kotlinx.android.synthetic.main.activity_ui_v2_order_summary_date_selection.*

class UiV2OrderSummaryDateSelectionActivity : AppCompatActivity() {
    // Set in onCreate before init runs, because getServerDate needs app for the API helper and the
    // snackbars.
    private lateinit var app: App
    private lateinit var activity: Activity

    private var mUser: UserDTO? = null




    // Rebuilt on each setAdapter call rather than reused.
    var ceeOrderSummaryDateSelectionAdapter: CeeOrderSummaryDateSelectionAdapter? = null

    var mPath: String? = null
    var originPagePath: String? = null
    var mStops: StringBuilder? = null
    var destination: String? = null
    var originMenuPath: String? = null
    // Falls back to 0 when the launching intent has no cee_id extra. Only read when a row is
    // clicked, so it is set in time even though onCreate reads it after the request starts.
    private var ceeId: Int = 0


    // Builds the current month and the two months before it, counted from the server date
    private fun dateCreation(serverDate: ServerDate) {
        serverDates = ArrayList<FormattedDateDto>()
        try {
            if ((serverDate.month.toString() + "").length > 0) {
                val month = (if (serverDate.month < 10) "0" else "") + serverDate.month
                serverDate.month = month.toInt()
            }


            var calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, serverDate.year)
            calendar.set(Calendar.MONTH, serverDate.month)
            // Calendar is lenient here, so a day past the end of the chosen month rolls into the
            // following month.
            calendar.set(Calendar.DATE, serverDate.day)
            calendar.add(Calendar.MONTH, 0)
            var date = calendar.time
            var simpleDateFormat = SimpleDateFormat("mm-yyyy", Locale.US)
            var simpleDateFormatWithMonth = SimpleDateFormat("MMMM yyyy", Locale.US)
            var monthName = simpleDateFormatWithMonth.format(date)
            simpleDateFormat.format(date)
            println(monthName)
            var dateName = FormattedDateDto()
            dateName.daateString = monthName!!
            // date.month is zero-based, hence the +1 and the leading zero below 10. For example,
            // index 2 gives 3, padded to "03", producing "<year>-03".
            dateName.formatedDateString = calendar.get(Calendar.YEAR).toString() + "-" + ((if ((date.month + 1).toString().length > 0) (if (date.month + 1 < 10) "0" else "") + (date.month + 1) else "").toString() + "")

            serverDates!!.add(dateName)
            // Calendar.add adjusts the year when it crosses January: index 0 minus one month
            // becomes December of the previous year. It also clamps the day to the new month's
            // length.
            calendar.add(Calendar.MONTH, -1)
            date = calendar.time
            simpleDateFormat = SimpleDateFormat("mm-yyyy", Locale.US)
            simpleDateFormatWithMonth = SimpleDateFormat("MMMM yyyy", Locale.US)
            monthName = simpleDateFormatWithMonth.format(date)
            simpleDateFormat.format(date)
            dateName = FormattedDateDto()
            dateName.daateString = monthName!!
            dateName.formatedDateString = calendar.get(Calendar.YEAR).toString() + "-" + ((if ((date.month + 1).toString().length > 0) (if (date.month + 1 < 10) "0" else "") + (date.month + 1) else "").toString() + "")

            println(monthName)
            serverDates!!.add(dateName)

            calendar.add(Calendar.MONTH, -1)
            date = calendar.time
            simpleDateFormat = SimpleDateFormat("mm-yyyy", Locale.US)
            simpleDateFormatWithMonth = SimpleDateFormat("MMMM yyyy", Locale.US)
            monthName = simpleDateFormatWithMonth.format(date)
            simpleDateFormat.format(date)
            dateName = FormattedDateDto()
            dateName.daateString = monthName!!
            dateName.formatedDateString = calendar.get(Calendar.YEAR).toString() + "-" + ((if ((date.month + 1).toString().length > 0) (if (date.month + 1 < 10) "0" else "") + (date.month + 1) else "").toString() + "")

            println(monthName)
            serverDates!!.add(dateName)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        setAdapter()
    }

    private fun getIntentData() {
        ceeId = intent.getIntExtra("cee_id", 0)
    }


    // The progress dialog is dismissed on both callbacks. showError only controls the snackbar on
    // a failed request; the no-connection snackbar is shown either way.
    private fun getServerDate(showError: Boolean) {

        if (CommonUtils.isInternetAvailable(this)) {
            val progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false)
            progressDialog.show()
            app.getAPIHelper().getServerDate(object : APIHelper.OnRequestComplete<ServerDate> {
                override fun onFailure(errorMessage: String) {
                    progressDialog.dismiss()
                    if (showError)
                        app.showSnackBar(findViewById(raincan.raincanpurchase.R.id.recyclerView_orders), errorMessage)
                }

                // dateCreation fills serverDates and then binds the adapter itself, so nothing
                // else is needed after a successful reply.
                override fun onSuccess(serverDate: ServerDate): Boolean {
                    progressDialog.dismiss()
                    dateCreation(serverDate)
                    return false
                }
            })
        } else
            app.showSnackBar(findViewById(raincan.raincanpurchase.R.id.recyclerView_orders), "no internet connection")
    }

    // Stays null until the server date arrives. setAdapter treats null and empty the same way.
    var serverDates: ArrayList<FormattedDateDto>? = null

    private fun setAdapter() {

        // Covers a failed date build, or a call before any rows exist: the list is hidden and the
        // empty layout shown instead.
        if (serverDates == null || serverDates!!.size == 0) {
            recyclerView_orders.visibility = View.GONE

            emptyLayout.visibility = View.VISIBLE

            return
        }

        recyclerView_orders.visibility = View.VISIBLE
        emptyLayout.visibility = View.GONE
        ceeOrderSummaryDateSelectionAdapter = CeeOrderSummaryDateSelectionAdapter(this@UiV2OrderSummaryDateSelectionActivity, serverDates!!, object : DateClickListner {

            override fun onDateClick(date: FormattedDateDto) {
                // putExtra with the row object means FormattedDateDto has to be Serializable or
                // Parcelable. The date-wise screen receives it under "selected_date" together with
                // the same cee_id.
                startActivity(Intent(applicationContext, UiV2DateWiseOrderSummaryActivity::class.java).putExtra("selected_date", date).putExtra("cee_id",ceeId))
            }

        })

        recyclerView_orders.adapter = ceeOrderSummaryDateSelectionAdapter
        ceeOrderSummaryDateSelectionAdapter!!.notifyDataSetChanged()

    }

    // Sets up the layout manager and item decoration before getServerDate, so the adapter set
    // later has a list that can lay it out.
    fun init() {
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar_title.text = "Order Summary"
        val listItemDecoration = RecyclerviewOffset(applicationContext, R.dimen.margin_1dp)
        recyclerView_orders.addItemDecoration(listItemDecoration)
        val layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        recyclerView_orders.setLayoutManager(layoutManager)
        // Passing true means a request failure is reported to the user.
        getServerDate(true)
    }

    // Plays the right_in / right_out animation when leaving by the system back button.
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.right_in, R.anim.right_out)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ui_v2_order_summary_date_selection)
        activity = this
        app = activity!!.getApplication() as App
        // Reads the stored user from the app preferences when the screen is created.
        mUser = app.preferences.user
        init()
        getIntentData()

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        when (id) {

            // The toolbar up arrow closes the screen with the same animation as the back button.
            android.R.id.home -> {
                finish()
                overridePendingTransition(R.anim.right_in, R.anim.right_out)
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }


    override fun onResume() {
        super.onResume()

    }
}
