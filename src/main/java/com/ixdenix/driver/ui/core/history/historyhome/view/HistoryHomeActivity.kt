/*
 * Shows the driver's trip history as swipeable tabs: onCreate inflates the layout, builds the
 * presenter through Dagger and attaches this view, then initView assembles the tabs. Ride, Food
 * and Parcel tabs are always present. Rental is inserted after Ride when the session's location
 * tracking is on, and Top-up is appended when the session's top-up is active. A page listener
 * sends a tracking event for the food, rental, parcel and top-up tabs and, for all but top-up,
 * asks the DakPeon SDK to show a popup. initPresenter must run before initView, because initView
 * reads the session through the presenter.
 */
package com.ixdenix.driver.ui.core.history.historyhome.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ixdenix.dakpeonsdk.common.gateway.DakPeonSdk
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityHistoryHomeBinding
import com.ixdenix.driver.domain.entity.DriverType
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.ui.core.history.foodhistory.view.FoodHistoryFragment
import com.ixdenix.driver.ui.core.history.historyhome.HistoryHomeContract
import com.ixdenix.driver.ui.core.history.historyhome.di.DaggerHistoryHomeComponent
import com.ixdenix.driver.ui.core.history.parcelhistory.view.ParcelHistoryFragment
import com.ixdenix.driver.ui.core.history.rentalhistory.view.RentalHistoryFragment
import com.ixdenix.driver.ui.core.history.ridehistory.view.RideHistoryFragment
import com.ixdenix.driver.ui.core.history.topuphistory.TopUpHistoryFragment
import com.ixdenix.driver.utility.CommonTasks
import java.util.Locale

class HistoryHomeActivity : NotificationBaseActivity(), HistoryHomeContract.HistoryHomeView {
    private lateinit var mPresenter: HistoryHomeContract.HistoryHomePresenter
    private lateinit var binding: ActivityHistoryHomeBinding

    private fun initPresenter() {
        mPresenter = DaggerHistoryHomeComponent.builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
            .getHistoryHomePresenter()
        // Attaching here lets the base presenter hold this view until detachView runs in
        // onDestroy.
        mPresenter.attachView(this)
    }

    // Opens the tab named by the "selected_tab" query parameter of the launching intent, if any
    private fun selectTabFromIntent(viewPager: ViewPager) {
        // Null intent data, a missing parameter or any value other than food or parcel leaves the
        // pager on its first tab; lowercasing makes FOOD and Food match too.
        val selectedTab = getIntent().getData()
            ?.getQueryParameter("selected_tab")
            ?.lowercase(Locale.ROOT)
        if (selectedTab == "Food".lowercase()) {
            // Indices mirror initView's order: with location tracking the tabs are Ride, Rental,
            // Food, Parcel, so Food is 2 and Parcel 3; without it Rental is absent and each index
            // drops by one.
            viewPager.setCurrentItem(if (CommonTasks.getSession().isLocationTracking) 2 else 1)
        } else if (selectedTab == "Parcel".lowercase()) {
            viewPager.setCurrentItem(if (CommonTasks.getSession().isLocationTracking) 3 else 2)
        }
    }

    private fun initView() {
        val tabLayout = findViewById<TabLayout>(R.id.tabs)
        val mViewPager = findViewById<ViewPager>(R.id.pager)


        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()

        var rideTitle = getString(R.string.history_tabs_ride)
        // Auto drivers take the ride tab title from the remote type config for the session's app
        // version and build number, localized to the current locale; other drivers keep the string
        // resource.
        if (DriverType.isAuto(CommonTasks.getSession().buildNumber)) {
            rideTitle = CommonTasks.getRemoteConfigService().getTypeConfig(
                CommonTasks.getSession().appVersion,
                CommonTasks.getSession().buildNumber
            )
                .name
                .forLocale(CommonTasks.getLocale())
        }

        fragments.add(RideHistoryFragment())
        titles.add(rideTitle)

        if (CommonTasks.getSession().isLocationTracking) {
            fragments.add(RentalHistoryFragment())
            titles.add(getString(R.string.history_tabs_rentals))
        }

        fragments.add(FoodHistoryFragment())
        titles.add(getString(R.string.history_tabs_food_delivery))

        fragments.add(ParcelHistoryFragment())
        titles.add(getString(R.string.history_tabs_parcel_delivery))

        // A null topup or an inactive flag leaves out the Top-up tab.
        val topup = mPresenter.session.topup

        if (topup?.topupActive == true) {
            fragments.add(TopUpHistoryFragment.newInstance())
            titles.add(getString(R.string.history_tabs_topup))
        }

        mViewPager.adapter =
            HistoryFragmentPagerAdapter(supportFragmentManager, fragments, titles)
        // The tab labels come from the adapter's getPageTitle, so titles must stay in the same
        // order as fragments.
        tabLayout.setupWithViewPager(mViewPager)
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE

        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Reads the same list given to the adapter, and checks the fragment's type rather
                // than its index, so the events stay right whether or not the optional tabs exist;
                // selecting the Ride tab does nothing.
                val fragment = fragments[position]
                if (fragment is FoodHistoryFragment) {
                    CommonTasks.getCoreEventService()
                        .trackFoodHistory(CommonTasks.getSession().serverTime)
                    DakPeonSdk.getInstance()
                        .showPopup(this@HistoryHomeActivity, "trip_history", "food")
                } else if (fragment is RentalHistoryFragment) {
                    CommonTasks.getCoreEventService().trackRentalHistory()
                    DakPeonSdk.getInstance()
                        .showPopup(this@HistoryHomeActivity, "trip_history", "ride")
                } else if (fragment is ParcelHistoryFragment) {
                    CommonTasks.getCoreEventService().trackParcelHistory()
                    DakPeonSdk.getInstance().showPopup(
                        this@HistoryHomeActivity, "trip_history",
                        "parcel"
                    )
                } else if (fragment is TopUpHistoryFragment) {
                    CommonTasks.getCoreEventService().trackTopupHistory()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Runs after the adapter is set, because ViewPager ignores setCurrentItem while it has no
        // pages.
        selectTabFromIntent(mViewPager)
    }

    /**
     * Up navigation simply closes this screen.
     */
    override fun handleNavigateUp() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHistoryHomeBinding.inflate(
            layoutInflater
        )
        setContentView(binding.getRoot())

        setupToolbarTitleRes(binding.toolbar, R.string.title_history)

        initPresenter()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    companion object {
        /**
         * The intent carries no data, so a screen opened this way starts on the first tab.
         */
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, HistoryHomeActivity::class.java)
        }
    }
}
