/*
 * Shows a day's order and earnings summary. The factory packs a boolean flag and an id into the
 * fragment's arguments, and onCreate unpacks them. onCreateView inflates the layout, resolves the
 * App and its stored user, and requests the summary for that user's id. The request runs
 * asynchronously through the app's API helper while a progress dialog is shown. On success,
 * totals, order counts and rounded OTD percentages are written into the layout's text views;
 * failures and empty responses appear as a snackbar.
 */
package com.example.root.raincansellerapp.v2.app.epmodel.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.root.raincansellerapp.App
import com.example.root.raincansellerapp.R
import com.example.root.raincansellerapp.activity.BaseActivity.BaseFragment
import com.example.root.raincansellerapp.api.APIHelper
import com.example.root.raincansellerapp.dto.UserDTO
import com.example.root.raincansellerapp.epmodel.model.OrderSummaryResponseDto
import com.example.root.raincansellerapp.utils.CommonUtils

import kotlinx.android.synthetic.main.fragment_ui_v2_todays_earning_report.view.*

class UiV2TodaysEarningReportFragment : BaseFragment() {
    private var isToday: Boolean = false
    // Must match the companion's key (both "isToday") so onCreate reads back the flag that
    // newInstance wrote.
    private val isTodaymenu1 = "isToday"
    private val ARG_PARAM2 = "param2"
    private var mParam2: String? = null

    private var activity: Activity? = null
    private var rootView: View? = null

    private var mUser: UserDTO? = null
    private var app: App? = null




    // Stays 0 when the fragment is created without arguments.
    private var ceeId= 0



    companion object {
        private const val isTodaymenu = "isToday"

        /**
         * Arguments survive fragment re-creation, which is why the values go into a Bundle rather
         * than fields.
         */
        fun newInstance(isToday : Boolean ,ceeId: Int): UiV2TodaysEarningReportFragment {
            val fragment = UiV2TodaysEarningReportFragment()
            val args = Bundle()
            args.putInt("cee_id",ceeId)
            args.putBoolean(isTodaymenu, isToday)
            fragment.arguments = args
            return fragment
        }
    }


    private fun getTodaysData(ceeId:Int){
        val progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false)
        progressDialog.show()
        // Needs app and activity, so this may only run after onCreateView has assigned them.
        app!!.getAPIHelper().getTodayOrderSummary(
             ceeId , object : APIHelper.OnRequestComplete<OrderSummaryResponseDto> {
                override fun onFailure(errorMessage: String) {
                    // The dialog is dismissed before the view check, so it never stays on screen
                    // when the view is already gone.
                    progressDialog.dismiss()
                    // The callback needs the fragment's view still present; it does nothing if it
                    // arrives after the view is destroyed.
                    val view = view ?: return
                    // The snackbar is anchored to an existing text view, so it needs an inflated
                    // layout.
                    app!!.showSnackBar(view!!.tv_nonmilk_otd,errorMessage)
                }

                override fun onSuccess(response: OrderSummaryResponseDto): Boolean {
                    progressDialog.dismiss()
                    val view = view ?: return false
                    // Only status 200 with a non-null detail model fills the screen; every other
                    // case shows "no data".
                    if(response!=null && response.status==200 ){
                        if(response.orderDetailsCeeModel!=null){
                            var orderDetails = response.orderDetailsCeeModel
                            view!!.tv_total_orders.text = orderDetails!!.totalOrders.toString()
                            view!!.tv_total_earnings.text =  getString(R.string.rupee_symbol)+orderDetails.totalEarnings.toString() +""

                            //Milk orders
                            view!!.tv_milk_orders.text =  orderDetails.milkTotalOrders.toString()
                            view!!.tv_nonmilk_orders.text =  orderDetails.nonmilkTotalOrders.toString()

                            var milkOtd = orderDetails.milkOtdOrders
                            if(milkOtd!=null ){
                                // Whole values are shown unchanged; others are rounded to one
                                // decimal. For example, 87.46 becomes round(874.6) = 875, then
                                // 87.5, giving "87.5%". When the value is null, the view keeps its
                                // previous text.
                                view!!.tv_milk_otd.text =     (if((milkOtd.toDouble())%1 == 0.0) milkOtd else (Math.round((milkOtd.toDouble())*10)/10.0).toString()) +"%"
                            }
                            view!!.tv_milk_pwd.text = orderDetails.milkwpdOrders.toString()
                            view!!.tv_milk_mdnr.text = orderDetails.milkMdnrOrders.toString()

                            view!!.tv_nonmilk_pwd.text = orderDetails.nonmilkWpdOrders.toString()
                            view!!.tv_nonmilk_mdnr.text = orderDetails.nonmilkMdnrOrders.toString()

                            var nonmilkOtd = orderDetails.nonmilkOtdOrders
                            if(nonmilkOtd!=null ){
                                view!!.tv_nonmilk_otd.text =   (if((nonmilkOtd.toDouble())%1 == 0.0) nonmilkOtd else (Math.round((nonmilkOtd.toDouble())*10)/10.0).toString() )+ "%"
                            }

                        }else{
                            app!!.showSnackBar(view!!.tv_nonmilk_otd,"no data")
                        }

                    }else{
                        app!!.showSnackBar(view!!.tv_nonmilk_otd,"no data")
                    }
                    // Returns false on every path, including after the views have been filled.
                    return false
                }
            }
        )
    }

    fun UiV2TodaysEarningReportFragment() {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
           // The key string equals the one newInstance used, so the stored flag is recovered here.
           isToday = arguments!!.getBoolean(isTodaymenu1)
            ceeId = arguments!!.getInt("cee_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigns activity, app and mUser before getTodaysData is called, because the request and
        // the progress dialog depend on them.
        activity = getActivity()
        app = activity!!.application as App
        mUser = app!!.preferences.user
        rootView = inflater!!.inflate(R.layout.fragment_ui_v2_todays_earning_report, container, false)
        // The summary is requested with the stored user's id, and this happens on every view
        // creation.
        getTodaysData(mUser!!.id)
        return rootView
    }

}
