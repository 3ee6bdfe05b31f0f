/*
 * Shows a seller's monthly order and earnings summary in a single screen. newInstance packs a flag
 * and an id into the arguments, and onCreate reads them back. onCreateView inflates the layout,
 * takes the logged-in user from the App preferences and starts getMonthlyData. That method shows a
 * progress dialog, asks the API helper for the monthly order summary, and its callback closes the
 * dialog, then fills the text views or shows a snackbar. The activity, app and user fields are set
 * in onCreateView before the request and are read again inside the callbacks.
 */
package com.example.root.raincansellerapp.v2.app.epmodel.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.example.root.raincansellerapp.App
import com.example.root.raincansellerapp.R
import com.example.root.raincansellerapp.activity.BaseActivity.BaseFragment
import com.example.root.raincansellerapp.api.APIHelper
import com.example.root.raincansellerapp.dto.UserDTO
import com.example.root.raincansellerapp.epmodel.model.OrderSummaryResponseDto
import com.example.root.raincansellerapp.utils.CommonUtils

class UiV2MonthlyEarningReportFragment : BaseFragment() {
    /* Initialize variables */
    private var mParam2: String? = null
    /**
     * Set in onCreateView and passed as the context for the progress dialog.
     */
    private var activity: Activity? = null
    private var app: App? = null
    /**
     * Read from the app preferences; its id is the one sent with the monthly summary request.
     */
    private var mUser: UserDTO? = null
    /* Root view obj */
    private var rootView: View? = null
    /* Fragment Arguments */
    private val ARG_PARAM2 = "param2"
    /**
     * Label above the total, whose text onCreateView replaces with "Total Earnings".
     */
    var earningLable: TextView? = null

        /**
         * Must hold the same text as the companion's key so onCreate reads the value newInstance
         * stored.
         */
        private val isTodaymenu = "isToday"
    private var isToday: Boolean = false
    private var ceeId: Int = 0

    fun UiV2MonthlyEarningReportFragment() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Arguments exist only when the fragment was built with them, as newInstance does;
        // otherwise isToday stays false and ceeId stays 0.
        if (arguments != null) {
            isToday = arguments!!.getBoolean(isTodaymenu)
            ceeId = arguments!!.getInt("cee_id")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        activity = getActivity()
        // activity!! throws if the fragment is not attached, and the cast throws
        // ClassCastException unless the application class is App.
        app = activity!!.getApplication() as App
        mUser = app!!.getPreferences().user
        /* Inflate the layout for this fragment */
        rootView = inflater!!.inflate(R.layout.fragment_ui_v2_todays_earning_report, container, false)
        earningLable = rootView!!.findViewById<TextView>(R.id.tv_total_earnings_label);
        earningLable!!.setText("Total Earnings")

        // Runs on every view creation, so returning to this fragment from the back stack sends the
        // request again.
        getMonthlyData(mUser!!.getId())

        return rootView
    }

    private fun getMonthlyData(ceeID: Int) {

        val cd = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false)
        cd.show()
        // The request completes later through one of the two callbacks below, which own dismissing
        // the dialog.
        app!!.getAPIHelper()
                .getMonthlyOrderSummary(ceeID, object : APIHelper.OnRequestComplete<OrderSummaryResponseDto> {
                    override fun onFailure(errorMessage: String) {
                        // Dismissed before the view check so the dialog closes even when the
                        // fragment is already gone.
                        cd.dismiss()
                        // The reply can arrive after the view is destroyed or the fragment
                        // detached; returning here keeps the code below from touching a null view.
                        if (getView() == null || !isAdded) return
                        app!!.showSnackBar(getView()!!.findViewById(R.id.tv_nonmilk_otd), errorMessage)
                    }

                    // Returns false on every path.
                    override fun onSuccess(response: OrderSummaryResponseDto): Boolean {
                        cd.dismiss()
                        if (getView() == null || !isAdded) return false
                        // The screen is filled only for status 200 with a non-null model; any
                        // other status or a null model shows "no data".
                        if (response.status != null && response.status == 200) {
                            if (response.orderDetailsCeeModel != null) {

                                getView()!!.findViewById<TextView>(R.id.tv_total_orders).setText(response.orderDetailsCeeModel!!.totalOrders.toString())
                                // String concatenation places the rupee symbol resource in front
                                // of the earnings value.
                                getView()!!.findViewById<TextView>(R.id.tv_total_earnings).setText(getString(R.string.rupee_symbol) + response.orderDetailsCeeModel!!.totalEarnings + "")

                                // Both branches show the count as its plain string, for example 3
                                // becomes "3".
                                if (response.orderDetailsCeeModel!!.milkTotalOrders == 1 ) {
                                    getView()!!.findViewById<TextView>(R.id.tv_milk_orders).setText(response.orderDetailsCeeModel!!.milkTotalOrders.toString())
                                }else{
                                    getView()!!.findViewById<TextView>(R.id.tv_milk_orders).setText(response.orderDetailsCeeModel!!.milkTotalOrders.toString())

                                }

                                if (response.orderDetailsCeeModel!!.nonmilkTotalOrders == 1) {
                                    getView()!!.findViewById<TextView>(R.id.tv_nonmilk_orders).setText(response.orderDetailsCeeModel!!.nonmilkTotalOrders.toString())
                                } else {
                                    getView()!!.findViewById<TextView>(R.id.tv_nonmilk_orders).setText(response.orderDetailsCeeModel!!.nonmilkTotalOrders.toString())
                                }

                                // When the percentage is null this block is skipped and the view
                                // keeps whatever text it already had.
                                if (response.orderDetailsCeeModel!!.milkOtdOrders != null) {
                                    // A value with no fractional part (x % 1 == 0.0) is printed
                                    // unchanged, for example 95 gives "95%". Otherwise it is
                                    // rounded to one decimal place: 87.46 times 10 is 874.6, which
                                    // rounds to 875, and dividing by 10.0 gives "87.5%".
                                    if (response.orderDetailsCeeModel!!.milkOtdOrders!!.toDouble() % 1 == 0.0){
                                        getView()!!.findViewById<TextView>(R.id.tv_milk_otd).setText(
                                                "" + response.orderDetailsCeeModel!!.milkOtdOrders + "%")
                                    }else{
                                        getView()!!.findViewById<TextView>(R.id.tv_milk_otd).setText(
                                                "" + (Math.round((response.orderDetailsCeeModel!!.milkOtdOrders!!.toDouble()) * 10)
                                                        / 10.0).toString() + "%")
                                    }

                                }

                                getView()!!.findViewById<TextView>(R.id.tv_milk_pwd).setText(
                                        response.orderDetailsCeeModel!!.milkwpdOrders.toString())
                                getView()!!.findViewById<TextView>(R.id.tv_milk_mdnr).setText(
                                        response.orderDetailsCeeModel!!.milkMdnrOrders.toString())

                                getView()!!.findViewById<TextView>(R.id.tv_nonmilk_pwd).setText(
                                        response.orderDetailsCeeModel!!.nonmilkWpdOrders.toString())
                                getView()!!.findViewById<TextView>(R.id.tv_nonmilk_mdnr).setText(
                                        response.orderDetailsCeeModel!!.nonmilkMdnrOrders.toString())
                                // Uses the same whole-number test and one-decimal rounding as the
                                // milk percentage above.
                                if (response.orderDetailsCeeModel!!.nonmilkOtdOrders != null) {
                                    if (response.orderDetailsCeeModel!!.nonmilkOtdOrders!!.toDouble() % 1 == 0.0){
                                        getView()!!.findViewById<TextView>(R.id.tv_nonmilk_otd).setText(
                                                "" + response.orderDetailsCeeModel!!.nonmilkOtdOrders + "%")
                                    }else{
                                        getView()!!.findViewById<TextView>(R.id.tv_nonmilk_otd).setText(
                                                "" + (Math.round((response.orderDetailsCeeModel!!.nonmilkOtdOrders!!.toDouble()) * 10)
                                                / 10.0).toString() + "%")
                                    }
                                    
                                }

                            } else
                                app!!.showSnackBar(getView()!!.findViewById(R.id.tv_nonmilk_otd), "no data")
                        } else {
                            // Reached when status is null or not 200; the snackbar is anchored to
                            // the non-milk OTD view.
                            app!!.showSnackBar(getView()!!.findViewById(R.id.tv_nonmilk_otd), "no data")
                        }
                        return false
                    }
                })
    }

    companion object {

        private val isTodaymenu = "isToday"

        /**
         * Storing the values in the arguments Bundle lets onCreate read them, and the framework
         * keeps arguments when it recreates the fragment.
         */
        fun newInstance(isToday: Boolean, ceeId: Int): UiV2MonthlyEarningReportFragment {
            val ui = UiV2MonthlyEarningReportFragment()
            val args = Bundle()
            args.putInt("cee_id", ceeId)
            args.putBoolean(isTodaymenu, isToday)
            ui.setArguments(args)
            return ui
        }
    }
}
