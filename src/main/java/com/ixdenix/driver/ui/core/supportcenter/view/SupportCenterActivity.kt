/*
 * Hosts a two-tab screen of support centers, one tab for the wis type and one for retail, with
 * each tab backed by its own list fragment in a ViewPager. onCreate inflates the binding and sets
 * the toolbar as the action bar. It then builds the tabs before it attaches the pager adapter.
 * Swiping is turned off, so pages change through the tab listener, and the up button finishes the
 * activity.
 */
package com.ixdenix.driver.ui.core.supportcenter.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.TextViewCompat
import com.google.android.material.tabs.TabLayout
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivitySupportCenterBinding
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.ui.core.supportcenter.view.adapter.HelpCenterPagerAdapter
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.applyStatusBarColor

class SupportCenterActivity : NotificationBaseActivity() {

    companion object {
        /**
         * Takes no extras, because each page sets its center type itself in setupViewPager.
         */
        fun createIntent(activity: Activity): Intent =
            Intent(activity, SupportCenterActivity::class.java)
    }

    private var toolbar: Toolbar? = null
    /**
     * Inflated on first use in onCreate. NONE drops lazy's synchronization, so the binding must
     * only be read from one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySupportCenterBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        applyStatusBarColor(this)
        // setupTabs selects tab 0 before setupViewPager attaches the adapter. The pager still
        // opens on page 0, which is its first page.
        setupTabs()
        setupViewPager()
    }

    override fun handleNavigateUp() {
        finish()
    }

    private fun setupToolbar() {
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setTitle(R.string.label_support_center)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    private fun setupTabs() {
        val wisIisTitle = binding.tabLayout.newTab().setCustomView(
            CommonTasks.createTitleView(getString(R.string.message_wis_iis), layoutInflater)
        )
        // Tabs are added unselected, so the listener registered below receives the first selection
        // and styles that tab.
        binding.tabLayout.addTab(wisIisTitle, false)

        val retailTitle = binding.tabLayout.newTab().setCustomView(
            CommonTasks.createTitleView(getString(R.string.message_retail_shop), layoutInflater)
        )
        binding.tabLayout.addTab(retailTitle, false)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The cast expects the custom view set above to be a TextView. Selected titles get
                // TitleText and unselected titles get TitleText_Dim.
                val titleTextView = tab.customView as TextView
                TextViewCompat.setTextAppearance(titleTextView, R.style.TitleText)
                // Positions map one to one onto pager pages: tab 0 shows the wis list and tab 1
                // the retail list, in the order the fragments are added in setupViewPager.
                when (tab.position) {
                    0 -> binding.viewPager.setCurrentItem(0, true)
                    1 -> binding.viewPager.setCurrentItem(1, true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val titleTextView = tab.customView as TextView
                TextViewCompat.setTextAppearance(titleTextView, R.style.TitleText_Dim)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // The listener is already registered at this point, so selecting tab 0 fires onTabSelected
        // and applies the TitleText style to it.
        val selectedTab = binding.tabLayout.getTabAt(0)
        selectedTab?.select()
    }

    private fun setupViewPager() {
        val adapter = HelpCenterPagerAdapter(this)
        // The strings wis and retail are the center types each fragment sends with its request and
        // checks when it picks the empty-list texts.
        adapter.addFragment(SupportCenterListFragment.newInstance("wis"))
        adapter.addFragment(SupportCenterListFragment.newInstance("retail"))

        binding.viewPager.adapter = adapter
        // With swiping disabled, pages change only through the setCurrentItem calls in the tab
        // listener.
        binding.viewPager.isUserInputEnabled = false
    }

}
