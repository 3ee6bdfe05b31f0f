/*
 * Shows a searchable list of distributors fetched for the logged-in user, and lets the user open
 * an earnings details screen or dial a distributor's number. onCreate sets up the toolbar,
 * attaches the search watcher, configures the recycler view and then requests the data. The
 * adapter is only built after a successful, non-empty response, so filter checks that it exists
 * before using it. The full response stays in list, and each search builds a fresh filtered copy
 * from it, so clearing the search restores every row.
 */
package com.example.root.raincansellerapp.epmodel

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.content.Intent
import android.net.Uri
import android.app.Activity

import com.example.root.raincansellerapp.App
import com.example.root.raincansellerapp.R
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity
import com.example.root.raincansellerapp.api.APIHelper
import com.example.root.raincansellerapp.constant.RecyclerviewOffset
import com.example.root.raincansellerapp.dto.DistributorDto
import com.example.root.raincansellerapp.dto.UserDTO
import com.example.root.raincansellerapp.epmodel.adapter.DropPointMappingAdapter
import com.example.root.raincansellerapp.epmodel.model.CeeDgInfoDataDto
import com.example.root.raincansellerapp.utils.CommonUtils
import com.example.root.raincansellerapp.v2.app.hic.Interface.CeeDropPointMappingAction
import kotlinx.android.synthetic.main.activity_ui_v2_cee_drop_point_mapping_list.*

class UiV2CeeDropPointMappingListActivity : BaseActivity() {
    private var menuName: String? = null
    private var dpName: String? = null
    private var activity: Activity? = null
    private var vendorDto: ArrayList<CeeDgInfoDataDto>? = null
    var app: App? = null
    private var mUser: UserDTO? = null
    var list: ArrayList<DistributorDto>? = null
    lateinit var madapter: DropPointMappingAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ui_v2_cee_drop_point_mapping_list)
        activity = this
        app = activity!!.application as App
        mUser = app!!.preferences.user


        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar_title.text="CEE Earnings Report"
        // The watcher is attached before any data arrives; typing at that point does nothing
        // because filter is guarded.
        setLiveData()
        getIntentData()
        setUpRecyclerView()
        getCeeData()




    }

    private fun getCeeData() {

        // When offline only the snackbar is shown; the list and the empty layout keep their
        // current visibility.
        if (CommonUtils.isInternetAvailable(this)) {
            all_cee_rv.visibility = View.VISIBLE
            emptyLayout.visibility = View.GONE
            // With no stored user the request is skipped silently and no progress dialog appears.
            if (mUser != null) {
                val progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false)
                progressDialog.show()
                app!!.apiHelper.Storemanagernonmilklist(mUser!!.id!!, 1, object : APIHelper.OnRequestComplete<ArrayList<DistributorDto>> {
                    // The recycler view stays visible from the step above while the empty layout
                    // is shown over it.
                    override fun onFailure(errorMessage: String) {
                        progressDialog.dismiss()
                        emptyLayout.visibility = View.VISIBLE
                        app!!.showSnackBar(all_cee_rv, errorMessage)
                    }

                    override fun onSuccess(data: ArrayList<DistributorDto>): Boolean {
                        progressDialog.dismiss()


                        list = data

                        // An empty response only shows a snackbar and leaves madapter unset, so
                        // searching stays a no-op.
                        if (list!= null && list?.size != 0) {

                            // Each successful load builds a new adapter over the response, and its
                            // callbacks handle row clicks.
                            madapter = DropPointMappingAdapter(applicationContext,list!!,object : CeeDropPointMappingAction {
                                override fun onViewDetailsClick(blockDetails: DistributorDto) {
                                    // The details screen receives the distributor's name and id
                                    // under the extras keys cee_name and cee_id.
                                    val intent = Intent(this@UiV2CeeDropPointMappingListActivity, UiV2HicEarningDetailsActivity::class.java)
                                    intent.putExtra("cee_name", blockDetails.name)
                                    intent.putExtra("cee_id", blockDetails.id)
                                    startActivity(intent)
                                }

                                override fun onMobileClick(blockDetails: DistributorDto) {
                                    try{
                                        // ACTION_DIAL opens the dialer with the number filled in
                                        // rather than placing the call, so no call permission is
                                        // needed; any exception is printed and otherwise ignored.
                                        val callIntent = Intent(Intent.ACTION_DIAL)
                                        callIntent.data = Uri.parse("tel:" + blockDetails.mobile)
                                        startActivity(callIntent)
                                    }catch(e:Exception){
                                        e.printStackTrace()
                                    }

                                }

                            })

                            all_cee_rv.adapter = madapter
                            madapter.notifyDataSetChanged()

                        } else {
                            app!!.showSnackBar(all_cee_rv, "No data in list")
                        }
                        return false
                    }
                })
            }
        } else {
            app!!.showSnackBar(all_cee_rv, "No Internet Connection")
        }
    }

    private fun getIntentData() {

    }




    private fun setLiveData() {
        search_seggregator.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The list is filtered again on every change to the search text.
                filter(s.toString())
            }
        })
    }

    private fun setUpRecyclerView() {
            // Adds spacing between rows, using the 5dp margin dimension.
            val offsetJourneyTypes = RecyclerviewOffset(applicationContext, R.dimen.default_margin_5dp)
            all_cee_rv.addItemDecoration(offsetJourneyTypes)
            all_cee_rv.layoutManager = LinearLayoutManager(applicationContext, LinearLayout.VERTICAL, false)
    }

    fun filter(text: String) {
        var filteredList = ArrayList<DistributorDto>()
        // Nothing to filter until the list has been loaded
        if (::madapter.isInitialized && list != null) {
            for (item in list!!) {
                // The name is lowercased and trimmed, but the query is only lowercased. For
                // example, " Ravi Kumar " matches the query "Kumar" but not "kumar " with a
                // trailing space. An empty query matches every item.
                if (item.name.toLowerCase().trim().contains(text.toLowerCase())) {
                    filteredList.add(item)
                }
            }
            // Only the adapter gets the filtered copy, and list keeps the full data for later
            // searches.
            madapter.updateList(filteredList)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // A null item matches no branch and falls through to the superclass.
        when (item?.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
    }
}
