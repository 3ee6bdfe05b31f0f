/*
 * Shows one date's order summary for a user as a paged list, loaded from the server through
 * APIHelper.getDailyOrderSummaryDetails. onCreate reads the selected date and a fallback id from
 * the intent. It builds an empty products list and adapter in setRecyclerview, then asks
 * fetchProducts for the first page. Each successful page goes to setProductsToRecyclerview, which
 * appends rows to the shared products list, fills the four total counters from the first page and
 * ends pagination on a short or empty page. The adapter's bottomReached callback requests more
 * pages until isPaginationFinished turns true, and nothing here resets it.
 */
package com.example.root.raincansellerapp.epmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.example.root.raincansellerapp.App
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity
import com.example.root.raincansellerapp.api.APIHelper
import com.example.root.raincansellerapp.dto.UserDTO
import com.example.root.raincansellerapp.epmodel.adapter.OrderSummaryAdapter
import com.example.root.raincansellerapp.epmodel.model.DailyOrderStatusDto
import com.example.root.raincansellerapp.epmodel.model.FormattedDateDto
import com.example.root.raincansellerapp.epmodel.model.OrderDetailsDto
import com.example.root.raincansellerapp.epmodel.model.OrderSummaryDateWiseRespnseDto
import com.example.root.raincansellerapp.epmodel.model.UiV2OrderSummaryDateWiseDetailsModel
import com.example.root.raincansellerapp.utils.CommonUtils
import com.example.root.raincansellerapp.v2.app.hic.Interface.OnClickAction

import kotlinx.android.synthetic.main.activity_ui_v2_date_wise_order_summary.*

import raincan.raincanpurchase.R

class UiV2DateWiseOrderSummaryActivity : BaseActivity() {
    private var activity: Activity? = null
    private var app: App? = null
    private var SUBCATEGORYID = 0
    private var SUBCATEGORYNAME = ""
    private var mUser: UserDTO? = null
    private var user: UserDTO? = null
    private var products: ArrayList<OrderDetailsDto>? = null
    private var adapter: OrderSummaryAdapter? = null
    /**
     * Once true, bottomReached stops requesting pages. It is set by a short or empty page or by a
     * non-200 response, and it is never cleared.
     */
    private var isPaginationFinished = false
    /**
     * Fallback id from the cee_id extra, defaulting to 0. It is used only when preferences report
     * no login.
     */
    private var ceeId = 0
    /**
     * Filled from the selected_date extra and dereferenced with !! in onCreate and on every page
     * request, so that extra must be present. Its daateString becomes the toolbar title and its
     * formatedDateString is sent to the server.
     */
    var formattedDateDto: FormattedDateDto? = null

    override fun onCreate(savedInstanceState: Bundle?)   {
        super.onCreate(savedInstanceState)
        setContentView(com.example.root.raincansellerapp.R.layout.activity_ui_v2_date_wise_order_summary)
        activity = this
        app = activity!!.application as App
        mUser = app!!.preferences.user
        formattedDateDto = intent.getSerializableExtra("selected_date") as FormattedDateDto?
        ceeId = intent.getIntExtra("cee_id",0)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar_title.text = formattedDateDto!!.daateString
        // Must run before fetchProducts, because the page callbacks append to products and redraw
        // the adapter that setRecyclerview creates.
        setRecyclerview()
        progress_dialog.visibility = View.VISIBLE
        // A logged-in user's own id wins over the cee_id extra. bottomReached repeats this same
        // choice for later pages.
        val cee_id_org: Int = when {
            app!!.preferences.islogin() -> mUser!!.id
            else ->  ceeId
        }
        // Page value 0 requests the first page. Later pages send the current row count plus one.
        fetchProducts(cee_id_org, formattedDateDto!!.formatedDateString, 0)
    }

    /**
     * Turns one page of daily order statuses into product rows, appends them to products and
     * redraws the adapter. The totals are written only while products is still empty, so they come
     * from the first non-empty page.
     */
    private fun setProductsToRecyclerview(details: UiV2OrderSummaryDateWiseDetailsModel) {
        details.let {
            val dailyOrderStatusList = it.dailyOrderStatusList
            if (dailyOrderStatusList != null) {
                val tempList = ArrayList<OrderDetailsDto>()
                for (i in 0 until dailyOrderStatusList.size) {
                    val productDTO = DailyOrderStatusDto()
                    val product = dailyOrderStatusList[i]
                    // Every entry becomes a product-type row, and no other view type is built
                    // here.
                    tempList.add(OrderDetailsDto(OrderSummaryAdapter.VIEW_TYPE_PRODUCT, product))

                }
                if (tempList.size>0){
                    // Example: a first page of 6 rows finds products empty and sets the milk,
                    // non-milk, mdnr and wpd counters. A second page finds 6 rows already there
                    // and leaves the counters alone.
                    if (products!=null && products!!.size==0){
                        milk_text.text = "${details.milkTotalOrders}"
                        nonmilk_text.text = "${details.nonmilkTotalOrders}"
                        mdnr_text.text = "${details.mdnrOrders}"
                        wpd_text.text = "${details.wpdOrders}"
                    }

                    if (products!=null) {
                        products!!.addAll(tempList)
                    }
                    if (adapter!=null){
                        adapter!!.updateAdapter(products!!)
                    }

                    // a page with fewer than 6 entries ends pagination
                    if (tempList.size>=6){

                    }else{
                        // Example: a page of 4 rows is taken as the last one. The 4 rows are
                        // shown, the adapter's isLoading is set to true and no further request
                        // follows.
                        isPaginationFinished = true
                        if (adapter!=null){
                            adapter!!.isLoading = true
                        }

                       if (adapter==null)return
                        adapter!!.updateAdapter(products!!)
                    }

                }else{
                    // An empty page after rows already exist ends pagination. An empty first page,
                    // with products still empty, changes nothing here, so the list stays as
                    // setRecyclerview left it.
                    if ((products==null || products!!.size!=0) && tempList.size==0){

                        isPaginationFinished = true
                        if (adapter!=null){
                            adapter!!.isLoading = true
                        }
                        if (adapter==null)return
                        adapter!!.updateAdapter(products!!)


                    }
                }

            }
        }
    }

    private fun setRecyclerview() {
        // A new empty list on each call. The adapter below receives this same instance, and later
        // pages append to it.
        products = ArrayList<OrderDetailsDto>()
        header_layout.visibility = View.VISIBLE
        total_layout.visibility = View.VISIBLE
        products_rv.visibility = View.VISIBLE
        emptyLayout.visibility = View.GONE
        val mLayoutManager = LinearLayoutManager(this)
        products_rv.layoutManager = mLayoutManager
        adapter = OrderSummaryAdapter(this, products!!, object : OnClickAction {
            // Called by the adapter with a size. A size of 0, or pagination already finished,
            // requests nothing.
            override fun bottomReached(size: Int) {
                if (size > 0) {
                    if (!isPaginationFinished) {
                        val cee_id: Int
                        val dateTime :String
                        val prods :ArrayList<OrderDetailsDto>
                        when {
                            app!!.preferences.islogin() ->{
                                cee_id = mUser!!.id
                                 dateTime = formattedDateDto!!.formatedDateString
                                 prods = products!!
                            }
                            else ->{
                                cee_id = ceeId
                                dateTime = formattedDateDto!!.formatedDateString
                                 prods = products!!
                            }

                        }
                        // The page value is the row count plus one, so after 6 rows the next
                        // request sends 7.
                        fetchProducts(cee_id, dateTime, prods.size + 1)

                    }
                }
            }
        })
        products_rv.adapter = adapter
    }

    /**
     * A result code of 200 only redraws the current rows; no new request is made.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 200) {
            if (adapter != null) {
                adapter!!.updateAdapter(products!!)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Requests one page for the given id and date when a connection is available. Otherwise it
     * shows the empty layout, with the totals bar still visible, and a snackbar.
     */
    private fun fetchProducts(cee_id:Int,formatedDateString:String,pagecount: Int) {
        if (CommonUtils.isInternetAvailable(this)) {

            app!!.apiHelper.getDailyOrderSummaryDetails(cee_id, formatedDateString, pagecount, object : APIHelper.OnRequestComplete<OrderSummaryDateWiseRespnseDto> {
                override fun onFailure(errorMessage: String) {
                    // A failed request only shows the message. The progress indicator and
                    // pagination state are left unchanged.
                    app!!.showSnackBar(findViewById<View>(R.id.products_rv), errorMessage)
                }

                override fun onSuccess(response: OrderSummaryDateWiseRespnseDto): Boolean {
                    when {
                        // A status of 200 hands the page to setProductsToRecyclerview, then falls
                        // through to hide the progress indicator below. orderDetailsCeeModel must
                        // be non-null here.
                        response.status ==200-> setProductsToRecyclerview(response.orderDetailsCeeModel!!)
                        else -> {
                            when  {
                                // Any other status shows the empty layout if no rows have loaded
                                // yet, or keeps the list if earlier pages succeeded. Either way it
                                // ends pagination and shows "No Data".
                                products!!.size==0 -> {
                                    header_layout.visibility = View.GONE
                                    total_layout.visibility = View.GONE
                                    products_rv.visibility = View.GONE
                                    emptyLayout.visibility = View.VISIBLE
                                }
                                else-> {
                                    header_layout.visibility = View.VISIBLE
                                    total_layout.visibility = View.VISIBLE
                                    products_rv.visibility = View.VISIBLE
                                    emptyLayout.visibility = View.GONE
                                }
                            }
                            progress_dialog.visibility = View.GONE
                            isPaginationFinished = true
                            isPaginationFinished = true
                            if (adapter!=null){
                                adapter!!.isLoading = true
                            }

                            if (adapter!=null) {
                                adapter!!.updateAdapter(products!!)
                            }
                            app!!.showSnackBar(findViewById<View>(R.id.products_rv), "No Data")
                            return false
                        }
                    }

                    progress_dialog.visibility = View.GONE
                    return false
                }
            })
        } else {
            // No request is made here, so the header and list are hidden while the totals bar is
            // set visible.
            header_layout.visibility = View.GONE
            total_layout.visibility = View.VISIBLE
            products_rv.visibility = View.GONE
            emptyLayout.visibility = View.VISIBLE
            app!!.showSnackBar(containers, "no internet connection")
        }
    }
}
