/*
 * Shows one person's earnings, picked by the "cee_id" and "cee_name" intent extras, on two
 * swipeable tabs: today and this month. onCreate reads the extras first, then initViews builds the
 * toolbar, the pager and its tabs. The pager's adapter holds both report fragments, each made with
 * ceeId. The tabs get a custom text layout, and a selection listener restyles them. The summary
 * row opens a date-selection screen for the same ceeId.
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
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.example.root.raincansellerapp.App
import com.example.root.raincansellerapp.R
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity
import com.example.root.raincansellerapp.dto.UserDTO
import com.example.root.raincansellerapp.v2.app.epmodel.fragments.UiV2MonthlyEarningHicReportFragment
import com.example.root.raincansellerapp.v2.app.epmodel.fragments.UiV2TodaysEarningHicReportFragment

class UiV2HicEarningDetailsActivity : BaseActivity() {
    private var mUser: UserDTO? = null

    private var app: App? = null
    private var activity: Activity? = null
    /**
     * Stays 0 when the intent has no "cee_id" extra. That 0 is then passed to both fragments and
     * to the summary screen.
     */
    private var ceeId: Int = 0
    private var fromentityId: Int? = null
    private var entityId: Int? = null
    private var shipmentPath: String? = null
    private var originPath: String? = null
    private var ceeName: String? = null
    private var dpName: String? = null
    private var entityType: Int? = null
    private var fromentityType: Int? = null





    /**
     * A selected tab gets the semibold font in green, any other tab the regular font in grey. It
     * also sets the view's own selected flag so it matches the styling.
     */
    private fun setTypeFace(tv: TextView, isSelected: Boolean) {
        var isSelected = isSelected
        if (isSelected) {
            tv.typeface = ResourcesCompat.getFont(this, R.font.proximanovasemibold)
            tv.setTextColor(this.resources.getColor(R.color.green62a154))

        } else {
            tv.typeface = ResourcesCompat.getFont(applicationContext, R.font.proxima_nova_reg)
            tv.setTextColor(this.resources.getColor(R.color.grey9797))
            isSelected = false

        }
        tv.isSelected = isSelected
    }

    fun addFragment(adapter: UiV2HicEarningDetailsActivity.AllOrdersViewPagerAdapter, fragment: Fragment, title: String) {
        adapter.addFragment(fragment, title)

    }

    /**
     * Must run before initViews, because setupViewPagerAllOrders reads ceeId when it creates the
     * fragments.
     */
    fun getIntentData() {
        ceeId = intent.getIntExtra("cee_id", 0)
        ceeName = intent.getStringExtra("cee_name")

    }

    fun initViews() {
        activity = this@UiV2HicEarningDetailsActivity
        app = activity!!.application as App

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        mUser = app!!.preferences.user

        // Without a "cee_name" extra, the toolbar title keeps the layout's own text.
        if (ceeName != null) findViewById<TextView>(R.id.toolbar_title).text = ceeName

        findViewById<RelativeLayout>(R.id.order_summary_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(applicationContext, UiV2OrderSummaryDateSelectionActivity::class.java).putExtra("cee_id", ceeId))

            }

        })

        // Linking comes before the adapter is set. The TabLayout then builds one tab per page,
        // titled by getPageTitle, once the adapter arrives.
        findViewById<TabLayout>(R.id.all_orders_tabs)!!.setupWithViewPager(findViewById<ViewPager>(R.id.pager))

        setupViewPagerAllOrders(findViewById<ViewPager>(R.id.pager)!!)

        // Both calls need the tabs to exist, so they follow the adapter setup. setListeners also
        // relies on setCustomTabs, because its listener casts each tab's custom view to TextView.
        setCustomTabs()
        setListeners()

        // Tab 0 is already selected, so selecting it alone would only fire onTabReselected, which
        // does nothing. Selecting tab 1 and then tab 0 fires the listener twice. Tab 1 ends grey,
        // tab 0 ends green and semibold.
        if (findViewById<TabLayout>(R.id.all_orders_tabs)!!.getTabAt(1) != null && findViewById<TabLayout>(R.id.all_orders_tabs)!!.getTabAt(0) != null) {

            findViewById<TabLayout>(R.id.all_orders_tabs)!!.getTabAt(1)!!.select()
            findViewById<TabLayout>(R.id.all_orders_tabs)!!.getTabAt(0)!!.select()
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
    }
    /**
     * The layout has to be set before initViews looks up views by id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ui_v2_hic_profile_earning_activity)
        //Function to get the intent data
        getIntentData()
        //Function for initialization of views
        initViews()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar's up arrow closes the screen; every other item goes to the default handling.
        when (item!!.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    //Function for setting the custom tab title layout on every tab
    fun setCustomTabs() {
        for (i in 0 until findViewById<TabLayout>(R.id.all_orders_tabs)!!.tabCount) {
            val tab = findViewById<TabLayout>(R.id.all_orders_tabs).getTabAt(i)
            // The root of custom_tab_title_layout must be a TextView, or the casts in setListeners
            // throw.
            tab!!.setCustomView(R.layout.custom_tab_title_layout)

        }
    }

    //Set Listener for the All Orders Tabs
    fun setListeners() {
        findViewById<TabLayout>(R.id.all_orders_tabs)!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tv = tab.customView as TextView
                setTypeFace(tv, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tv = tab.customView as TextView
                setTypeFace(tv, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    //setup viewpager with Fragments
    fun setupViewPagerAllOrders(viewPager: ViewPager) {

        // Pages are added in order: index 0 is today, index 1 is month. initViews relies on
        // exactly these two indexes.
        val adapter = AllOrdersViewPagerAdapter(supportFragmentManager)

        adapter.addFragment(UiV2TodaysEarningHicReportFragment.newInstance(true, ceeId) as Fragment, this.resources.getString(R.string.today_label))
        adapter.addFragment(UiV2MonthlyEarningHicReportFragment.newInstance(false, ceeId) as Fragment, this.resources.getString(R.string.month__label))

        viewPager.adapter = adapter


    }

    /**
     * Keeps two parallel lists, so the fragment and the title at each index belong together. All
     * additions must happen before the adapter is given to the pager, since the pager reads
     * getCount then.
     */
    inner class AllOrdersViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()



        override fun getItem(position: Int): Fragment {
            // Returns the instance made in setupViewPagerAllOrders. FragmentPagerAdapter calls
            // this only when the manager has no fragment for that position yet.
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }
    }
}
