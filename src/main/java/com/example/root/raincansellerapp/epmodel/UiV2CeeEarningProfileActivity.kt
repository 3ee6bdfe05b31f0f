/*
 * Shows an earnings screen for the person whose id arrives in the "cee_id" intent extra, with two
 * swipeable tabs holding today's and this month's earnings report fragments. onCreate inflates the
 * layout and reads the extras before initViews, because both fragments and the order summary
 * screen are built with ceeId. initViews then wires the back and order summary clicks, binds the
 * tab strip to the pager, fills the pager, and only afterwards swaps each tab for a custom view
 * and attaches the listener that restyles tabs as selection changes.
 */
package com.example.root.raincansellerapp.epmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.view.ViewPager
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.example.root.raincansellerapp.App
import com.example.root.raincansellerapp.R
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity
import com.example.root.raincansellerapp.dto.UserDTO
import com.example.root.raincansellerapp.v2.app.epmodel.fragments.UiV2MonthlyEarningReportFragment
import com.example.root.raincansellerapp.v2.app.epmodel.fragments.UiV2TodaysEarningReportFragment

import java.util.ArrayList

class UiV2CeeEarningProfileActivity : BaseActivity() {
    private var ceeId: Int = 0
    private var ceeName: String? = null

    private var activity: Activity? = null
    private var app: App? = null
    private var mUser: UserDTO? = null
    private var dpName: String? = null
    private var originPath: String? = null
    private var shipmentPath: String? = null
    private var entityId: Int? = null
    private var entityType: Int? = null
    private var fromentityId: Int? = null
    private var fromentityType: Int? = null


    /**
     * Selected tabs get the semibold font in green and unselected ones the regular font in grey,
     * and the view's selected state is set to match.
     */
    private fun setTypeFace(tv: TextView, isSeleted: Boolean) {
        if (isSeleted) {
            tv.setTypeface(ResourcesCompat.getFont(this, R.font.proximanovasemibold))
            tv.setTextColor(resources.getColor(R.color.green62a154))
            tv.isSelected = true
        } else {
            tv.setTypeface(ResourcesCompat.getFont(applicationContext, R.font.proxima_nova_reg))
            tv.setTextColor(resources.getColor(R.color.grey9797))
            tv.isSelected = false
        }
    }

    /**
     * Forwards to the adapter, so the fragment and its title go in at the same index.
     */
    fun addFragment(adapter: AllOrdersViewPagerAdapter, fragment: Fragment, title: String) {
        adapter.addFragment(fragment, title)
    }

    fun getIntentData() {
        // A missing extra leaves ceeId at 0, and that 0 is still passed to both fragments and the
        // order summary screen.
        ceeId = intent.getIntExtra("cee_id", 0)
        ceeName = intent.getStringExtra("cee_name")
    }

    fun initViews() {

        activity = this
        app = activity!!.application as App
        mUser = app!!.preferences.user

        // The heading shows the name of the user stored in the app preferences, not the name from
        // the intent. If there is no user or no name, the text from the layout stays.
        if (mUser != null && mUser?.name != null) {
            val tvName = findViewById<TextView>(R.id.tv_cee_name)
            tvName.setText(mUser?.name)
        }
        findViewById<ImageView>(R.id.backImageView).setOnClickListener {
            finish()
        }

        findViewById<RelativeLayout>(R.id.order_summary_layout).setOnClickListener {
            // The summary screen gets the same ceeId as the fragments on this screen.
            startActivity(Intent(applicationContext, UiV2OrderSummaryDateSelectionActivity::class.java)
                    .putExtra("cee_id", ceeId))
        }

        findViewById<TabLayout>(R.id.all_orders_tabs).setupWithViewPager(findViewById<ViewPager>(R.id.pager))
        setupViewPagerAllOrders(findViewById<ViewPager>(R.id.pager))


        // This has to run after the pager has its adapter, because setCustomTabs loops over
        // tabCount, which counts the pages.
        setCustomTabs()
        setListeners()

        // Select the second tab and then the first so the first tab gets its selected style
        if (findViewById<TabLayout>(R.id.all_orders_tabs).getTabAt(1) != null && findViewById<TabLayout>(R.id.all_orders_tabs).getTabAt(0) != null) {
            // Tab 0 is already selected once the tabs exist, so selecting it directly would only
            // call onTabReselected, which does nothing. Going through tab 1 first makes
            // onTabSelected style tab 0, and onTabUnselected leaves tab 1 grey.
            findViewById<TabLayout>(R.id.all_orders_tabs).getTabAt(1)!!.select()
            findViewById<TabLayout>(R.id.all_orders_tabs).getTabAt(0)!!.select()
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ui_v2_earning_profile_layout)
        getIntentData()
        initViews()

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // A null item throws here instead of reaching the superclass.
        when (item!!.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun setCustomTabs() {
        for (i in 0 until findViewById<TabLayout>(R.id.all_orders_tabs).tabCount) {
            val tab = findViewById<TabLayout>(R.id.all_orders_tabs).getTabAt(i)
            // The listener below casts this custom view to TextView, so the root of
            // custom_tab_title_layout must be a TextView or selecting a tab throws.
            tab!!.setCustomView(R.layout.custom_tab_title_layout)
        }
    }

    fun setListeners() {
        findViewById<TabLayout>(R.id.all_orders_tabs).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                setTypeFace(tab.customView as TextView, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTypeFace(tab.customView as TextView, false)
            }

        })
    }

    fun setupViewPagerAllOrders(viewPager: ViewPager) {
        // Tab order follows insertion order: index 0 is today's report and index 1 is the monthly
        // report.
        val adapter = AllOrdersViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(UiV2TodaysEarningReportFragment.newInstance(true, ceeId), resources.getString(R.string.today_label))
        adapter.addFragment(UiV2MonthlyEarningReportFragment.newInstance(false, ceeId), resources.getString(R.string.month__label))
        viewPager.adapter = adapter
    }


    /**
     * Keeps fragments and titles in two parallel lists that addFragment always grows together, so
     * one position gives both a page and its title.
     */
    inner class AllOrdersViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        /**
         * Returns fragments that were created up front. A position at or past getCount throws
         * IndexOutOfBoundsException.
         */
        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }
    }
}
