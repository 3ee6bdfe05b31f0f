/*
 * Shows a monthly order and earnings report for one id taken from the fragment arguments.
 * newInstance stores the id under "cee_id" and a flag under "isToday", and onCreate reads both
 * back. onCreateView inflates the layout, sets the labels and then calls getMonthlyData. That
 * method shows a progress dialog and asks APIHelper for the monthly summary. On reply it writes
 * totals, earnings, per-type counts and percentages into the layout's TextViews, or it shows a
 * snackbar.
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
 * Returns the current view and throws if it is null, so each call below comes after a view == null
 * check that returns early.
 */
private fun android.support.v4.app.Fragment.requireView(): View = view!!

class UiV2MonthlyEarningHicReportFragment : BaseFragment() {
    /**
     * Set in onCreateView and used for string resources and the progress dialog.
     */
    private var activity : Activity? = null
    private var isToday = false
    private var mParam2: String? = null
    private var app: App? = null
    private var mUser: UserDTO? = null
    private var rootView: View? = null
    var earningLable: TextView? = null
    var nonmilkOrderLabel : TextView? = null
    var milkOrderLabel : TextView? = null


    private var ceeId = 0




    /**
     * Must equal the key newInstance writes, or getBoolean finds nothing and isToday stays false.
     */
    private val isTodayKey = "isToday"
    private val ARG_PARAM2 = "param2"

    fun UiV2TodaysEarningReportFragment() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            isToday = arguments!!.getBoolean(isTodayKey)
            // Reads the same "cee_id" key that newInstance writes; if the key is missing, ceeId is
            // 0.
            ceeId = arguments!!.getInt("cee_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        activity = getActivity()
        // Throws if the fragment is not attached, because getActivity() then returns null.
        app = activity!!.application as App
        mUser = app!!.preferences.user
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_ui_v2_todays_hic_earning_report, container, false)
        earningLable = rootView!!.findViewById(R.id.tv_total_earnings_label)
        nonmilkOrderLabel = rootView!!.findViewById(R.id.tv_nonmilk_orders_label)
        milkOrderLabel = rootView!!.findViewById(R.id.tv_milk_orders_label)
        earningLable!!.text="Total Earnings"
        milkOrderLabel!!.text = activity!!.getString(R.string.milk_delivered_month_label)
        nonmilkOrderLabel!!.text = activity!!.getString(R.string.nonmilk_delivered_month_label)


        // Runs on every view creation, so recreating the view sends a new request.
        getMonthlyData(ceeId)

        return rootView
    }

    private fun getMonthlyData(ceeId : Int){
        val progressDialog = CommonUtils.getCircularProgressDialog(activity,R.string.progress_loading,false)
        // Both callbacks dismiss the dialog before checking the view, so it closes even when the
        // view is already gone.
        progressDialog!!.show()
        app!!.apiHelper!!.getMonthlyOrderSummary(ceeId,object : APIHelper.OnRequestComplete<OrderSummaryResponseDto>{
            override fun onSuccess(summary: OrderSummaryResponseDto) : Boolean{
                progressDialog!!.dismiss()
                // The reply can arrive after the view is destroyed, and returning here keeps the
                // code from looking up TextViews that no longer exist.
                if (view == null) return false
                // The screen fills only for status 200 with a non-null orderDetailsCeeModel; every
                // other case shows "no data".
                if (summary!!.status == 200){
                    if(summary.orderDetailsCeeModel!= null){
                        requireView().findViewById<TextView>(R.id.tv_total_orders).text = summary.orderDetailsCeeModel!!.totalOrders.toString()
                        // Puts the rupee_symbol string resource in front of the earnings value, so
                        // 1500 becomes the symbol followed by 1500.
                        requireView().findViewById<TextView>(R.id.tv_total_earnings).text = getString(R.string.rupee_symbol)+summary.orderDetailsCeeModel!!.totalEarnings.toString()+""
                        // Uses the singular only for exactly 1: 1 gives "1 Order", while 0 or 2
                        // give "0 Orders" or "2 Orders".
                        if (summary.orderDetailsCeeModel!!.milkTotalOrders == 1){
                            requireView().findViewById<TextView>(R.id.tv_milk_orders).text = summary.orderDetailsCeeModel!!.milkTotalOrders.toString()+" Order"
                        }else{
                            requireView().findViewById<TextView>(R.id.tv_milk_orders).text = summary.orderDetailsCeeModel!!.milkTotalOrders.toString()+" Orders"
                        }
                        if (summary.orderDetailsCeeModel!!.nonmilkTotalOrders == 1){
                            requireView().findViewById<TextView>(R.id.tv_nonmilk_orders).text = summary.orderDetailsCeeModel!!.nonmilkTotalOrders.toString()+" Order"

                        }else{
                            requireView().findViewById<TextView>(R.id.tv_nonmilk_orders).text = summary.orderDetailsCeeModel!!.nonmilkTotalOrders.toString()+" Orders"

                        }

                        // There are no braces, so the else belongs to the inner if, and a null
                        // value leaves the TextView unchanged.
                        if (summary.orderDetailsCeeModel!!.milkOtdOrders != null)
                            // A whole number is shown as the raw string, so "95" gives "95%". Any
                            // other value is rounded to one decimal: "92.46" gives 924.6, rounds
                            // to 925, divides to 92.5 and shows "92.5%".
                            if (summary.orderDetailsCeeModel!!.milkOtdOrders.toDouble() % 1 == 0.0)
                                requireView().findViewById<TextView>(R.id.tv_milk_otd).text = summary.orderDetailsCeeModel!!.milkOtdOrders+"%"
                            else
                                requireView().findViewById<TextView>(R.id.tv_milk_otd).text = (Math.round(summary.orderDetailsCeeModel!!.milkOtdOrders.toDouble() * 10) / 10.0).toString()+"%"
                        requireView().findViewById<TextView>(R.id.tv_milk_pwd).text = summary.orderDetailsCeeModel!!.milkwpdOrders.toString()
                        requireView().findViewById<TextView>(R.id.tv_milk_mdnr).text = summary.orderDetailsCeeModel!!.milkMdnrOrders.toString()


                        requireView().findViewById<TextView>(R.id.tv_nonmilk_pwd).text = summary.orderDetailsCeeModel!!.nonmilkWpdOrders.toString()
                        requireView().findViewById<TextView>(R.id.tv_nonmilk_mdnr).text = summary.orderDetailsCeeModel!!.nonmilkMdnrOrders.toString()

                        // Uses the same whole-number and one-decimal formatting as the milk
                        // percentage above.
                        if (summary.orderDetailsCeeModel!!.nonmilkOtdOrders != null)
                            if (summary.orderDetailsCeeModel!!.nonmilkOtdOrders.toDouble() % 1 == 0.0)
                                requireView().findViewById<TextView>(R.id.tv_nonmilk_otd).text = summary.orderDetailsCeeModel!!.nonmilkOtdOrders+"%"
                            else
                                requireView().findViewById<TextView>(R.id.tv_nonmilk_otd).text = (Math.round(summary.orderDetailsCeeModel!!.nonmilkOtdOrders.toDouble() * 10) / 10.0).toString()+"%"

                    }
                    else
                        app!!.showSnackBar(requireView().findViewById(R.id.tv_nonmilk_otd),"no data")
                }
                else
                    app!!.showSnackBar(requireView().findViewById(R.id.tv_nonmilk_otd),"no data")



                // Every path through onSuccess returns false, including the no-data cases.
                return false
            }

            override fun onFailure(errorMessage: String) {
                progressDialog!!.dismiss()
                if (view == null) return
                // Shows the API's error text, anchored to the tv_nonmilk_otd view like the no-data
                // messages.
                app!!.showSnackBar(requireView().findViewById(R.id.tv_nonmilk_otd),errorMessage)
            }
        })
    }

    companion object {

     /**
      * Holds the same value as isTodayKey, which onCreate uses to read the flag back.
      */
     private const val isTodaymenu = "isToday"

        /**
         * Creates a new instance of this fragment.
         *
         * @param isToday whether today's report is shown.
         * @param ceeID id passed as "cee_id".
         * @return A new instance of fragment UiV2MonthlyEarningHicReportFragment.
         */
        fun newInstance(isToday: Boolean,ceeID: Int): UiV2MonthlyEarningHicReportFragment {
            val fragment = UiV2MonthlyEarningHicReportFragment()
            val args = Bundle()
            args.putInt("cee_id",ceeID)
            args.putBoolean(isTodaymenu, isToday)

            fragment.arguments = args
            return fragment
        }

    }

}
