/*
 * A fragment that requests one order summary for an id and writes its totals, milk and non-milk
 * order counts and percentage figures into the text views of its layout. newInstance stores the id
 * under "cee_id" and a boolean under "isToday" in the arguments, onCreate reads them back, and
 * onCreateView inflates the layout and starts the request with that id. The callbacks run later,
 * so each first dismisses the progress dialog and returns early unless the fragment is still added
 * and has a view. Request failures and responses without a 200 status or without order details
 * show a snackbar anchored on the non-milk percentage view.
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

/**
 * Returns the fragment's view and throws if it is null, so the callbacks call it only after their
 * view == null check.
 */
private fun android.support.v4.app.Fragment.requireView(): View = view!!

/**
 * A simple [Fragment] subclass.
 * Use the [UiV2TodaysEarningHicReportFragment.newInstance] factory method to
 * create an instance of this fragment.
 */

class UiV2TodaysEarningHicReportFragment: BaseFragment() {

    private var isToday: Boolean = false
    private var mParam2: String? = null

    /**
     * Must hold the same string as isTodaymenu in the companion, because newInstance writes the
     * flag under that key and onCreate reads it under this one.
     */
    private val isTodayArgKey="isToday"
    private val ARG_PARAM2="param2"
    private var rootView: View? = null
    private var activity: Activity? = null
    /**
     * Stays 0 when there are no arguments or no "cee_id" entry, and that 0 is then sent as the
     * request id.
     */
    private var ceeId: Int = 0
    private var app: App? = null
    private var mUser: UserDTO? = null

    fun UiV2TodaysEarningReportFragment() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are the bundle built by newInstance; without it isToday stays false and ceeId
        // stays 0.
        if (arguments != null) {

            isToday = arguments!!.getBoolean(isTodayArgKey)
            ceeId = arguments!!.getInt("cee_id")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        activity=getActivity()
        // The application object must be an App, or this cast throws before the layout is
        // inflated.
        app=activity!!.getApplication() as App
        mUser = app!!.getPreferences().getUser()

        // Inflated without attaching to the container, since the fragment manager adds the
        // returned view itself.
        rootView=inflater!!.inflate(R.layout.fragment_ui_v2_todays_hic_earning_report, container, false)
        // Runs on every onCreateView, so the summary is requested again whenever the view is
        // recreated.
        getTodaysData(ceeId)
        return rootView
    }

    private fun getTodaysData(cee_id:Int) {

        // Shown before the request starts; each callback dismisses it as its first step.
        val progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false)
        progressDialog.show()

        app!!.getAPIHelper().getTodayOrderSummary(cee_id,object : APIHelper.OnRequestComplete<OrderSummaryResponseDto>{
            override fun onSuccess(response: OrderSummaryResponseDto): Boolean {

                progressDialog.dismiss()
                // The dismiss comes before this check so the dialog closes even when the fragment
                // has left its activity while the request was running.
                if (!isAdded || view == null) return false

                // status may be null, and only exactly 200 counts as success; anything else falls
                // through to the "no data" snackbar.
                if (response.status != null && response.status == 200) {
                    if (response.orderDetailsCeeModel != null) {

                        requireView().findViewById<TextView>(R.id.tv_total_orders).setText(response.orderDetailsCeeModel!!.totalOrders.toString())
                        requireView().findViewById<TextView>(R.id.tv_total_earnings).setText(getString(R.string.rupee_symbol)+response.orderDetailsCeeModel!!.totalEarnings.toString() + "")

                        // Only a count of exactly 1 takes the singular "Order"; 0 and 2 both read
                        // "Orders".
                        if(response.orderDetailsCeeModel!!.milkTotalOrders==1) {
                            requireView().findViewById<TextView>(R.id.tv_milk_orders).setText(response.orderDetailsCeeModel!!.milkTotalOrders.toString()+" Order")
                        }else
                            requireView().findViewById<TextView>(R.id.tv_milk_orders).setText(response.orderDetailsCeeModel!!.milkTotalOrders.toString()+" Orders")
                        if(response.orderDetailsCeeModel!!.nonmilkTotalOrders==1) {
                            requireView().findViewById<TextView>(R.id.tv_nonmilk_orders).setText(response.orderDetailsCeeModel!!.nonmilkTotalOrders.toString()+" Order")
                        }else
                            requireView().findViewById<TextView>(R.id.tv_nonmilk_orders).setText(response.orderDetailsCeeModel!!.nonmilkTotalOrders.toString()+" Orders")
                        // When the value is null this block is skipped and the view keeps the text
                        // it was inflated with.
                        if(response.orderDetailsCeeModel!!.milkOtdOrders!=null) {

                            // whole percentages are shown as sent, others rounded to one decimal
                            if (response.orderDetailsCeeModel!!.milkOtdOrders!!.toDouble() % 1 == 0.0)
                                requireView().findViewById<TextView>(R.id.tv_milk_otd).setText(response.orderDetailsCeeModel!!.milkOtdOrders.toString()+"%")
                            else
                                requireView().findViewById<TextView>(R.id.tv_milk_otd).setText((Math.round(response.orderDetailsCeeModel!!.milkOtdOrders!!.toDouble() * 10) / 10.0).toString() + "%")

                        }
                        requireView().findViewById<TextView>(R.id.tv_milk_pwd).setText(response.orderDetailsCeeModel!!.milkwpdOrders.toString())
                        requireView().findViewById<TextView>(R.id.tv_milk_mdnr).setText(response.orderDetailsCeeModel!!.milkMdnrOrders.toString())

                        requireView().findViewById<TextView>(R.id.tv_nonmilk_pwd).setText(response.orderDetailsCeeModel!!.nonmilkWpdOrders.toString())
                        requireView().findViewById<TextView>(R.id.tv_nonmilk_mdnr).setText(response.orderDetailsCeeModel!!.nonmilkMdnrOrders.toString())
                        if(response.orderDetailsCeeModel!!.nonmilkOtdOrders!=null) {
                            // Same rule as for milk: a value of 87.46 has a fractional part, so
                            // 87.46 * 10 = 874.6 rounds to 875, 875 / 10.0 gives 87.5, and "87.5%"
                            // is shown.
                            if (response.orderDetailsCeeModel!!.nonmilkOtdOrders!!.toDouble() % 1 == 0.0)
                                requireView().findViewById<TextView>(R.id.tv_nonmilk_otd).setText(response.orderDetailsCeeModel!!.nonmilkOtdOrders.toString()+"%")
                            else
                                requireView().findViewById<TextView>(R.id.tv_nonmilk_otd).setText((Math.round(response.orderDetailsCeeModel!!.nonmilkOtdOrders!!.toDouble() * 10) / 10.0).toString() + "%")

                        }
                    } else {

                        // The snackbar is anchored on an existing view in the layout so it can
                        // find a parent to show in.
                        app!!.showSnackBar(requireView().findViewById(R.id.tv_nonmilk_otd), "no data")
                    }

                } else {

                    app!!.showSnackBar(requireView().findViewById(R.id.tv_nonmilk_otd), "no data")
                }

                return false
            }

            // The message from the API helper is shown as it is, after the same dismiss and
            // attachment check as onSuccess.
            override fun onFailure(errorMessage: String) {
                progressDialog.dismiss()
                if (!isAdded || view == null) return
                app!!.showSnackBar(requireView().findViewById(R.id.tv_nonmilk_otd), errorMessage)
            }

        })

    }

    companion object {
        private val isTodaymenu="isToday"

        /**
         * The id goes under "cee_id", which onCreate reads directly, and the flag goes under the
         * key held in isTodaymenu.
         */
        fun newInstance(isToday: Boolean,ceeId:Int):UiV2TodaysEarningHicReportFragment {
            var fragment:UiV2TodaysEarningHicReportFragment= UiV2TodaysEarningHicReportFragment()
            val args:Bundle=Bundle()
            args.putInt("cee_id", ceeId)
            args.putBoolean(isTodaymenu, isToday)
            fragment.arguments = args
            return fragment
        }
    }
}
