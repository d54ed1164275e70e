/*
 * Gives the earnings ViewPager2 one page for each service the driver can do (ride, rental, food,
 * parcel). It keeps a parallel list of titles so that getPageTitle(i) describes the page at
 * position i. addTabsForConfig builds the first set of pages from the capability Config, the
 * session flags and the driver type. updateFragments later reuses existing page instances,
 * refreshes them for a new date range and appends any kind that is missing. Every page is created
 * with the selected DateRange, the details callback and the timestamp, and reports height changes
 * to the host fragment.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.home.view

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.DriverType
import com.ixdenix.driver.domain.entity.profilev2.Config
import com.ixdenix.driver.ui.core.earnings.earningshome.base.EarningBaseFragment
import com.ixdenix.driver.ui.core.earnings.earningshome.base.ViewHeightChangeListener
import com.ixdenix.driver.ui.core.earnings.earningshome.food.view.FoodEarningFragment
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateRange
import com.ixdenix.driver.ui.core.earnings.earningshome.parcel.view.ParcelEarningFragment
import com.ixdenix.driver.ui.core.earnings.earningshome.rental.view.RentalEarningFragment
import com.ixdenix.driver.ui.core.earnings.earningshome.ride.view.RideEarningFragment
import com.ixdenix.driver.utility.CommonTasks

class EarningFragmentPageAdapter : FragmentStateAdapter {

    private val context: Context
    private val fragment: Fragment
    /**
     * Each add helper appends to fragments and pageTitles together, so a page and its title share
     * the same index.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    private val pageTitles: MutableList<CharSequence> = ArrayList()
    private val capabilityConfig: Config
    private val driverType: Int
    private var selectedDate: DateRange
    /**
     * The timestamp passes unchanged to every page, while selectedDate and the callback are
     * replaced by updateFragments.
     */
    private val timestamp: Long
    private var earningDetailsCallback: EarningHomeFragment.EarningFragmentCallBack

    constructor(
        mContext: Context,
        fragment: Fragment,
        capabilityConfig: Config,
        driverType: Int,
        selectedDate: DateRange,
        timestamp: Long,
        onEarningDetailsClickListener: EarningHomeFragment.EarningFragmentCallBack
    ) : super(fragment) {
        this.context = mContext
        this.fragment = fragment
        this.capabilityConfig = capabilityConfig
        this.driverType = driverType
        this.selectedDate = selectedDate
        this.timestamp = timestamp
        this.earningDetailsCallback = onEarningDetailsClickListener
    }

    private fun addRideTab(driverType: Int) {
        val earningFragment = RideEarningFragment.newInstance(
            selectedDate, earningDetailsCallback, timestamp
        )
        // The host fragment must implement ViewHeightChangeListener; otherwise this cast throws a
        // ClassCastException.
        earningFragment.setHeightChangeListener(fragment as ViewHeightChangeListener)
        fragments.add(earningFragment)
        // Auto drivers get the localized driver-type name from remote config, looked up by the
        // session user id converted to Int together with the driver type. All other drivers get
        // the fixed ride label.
        val title = if (DriverType.isAuto(driverType)) {
            CommonTasks.getRemoteConfigService()
                .getDriverTypeConfig(CommonTasks.getSession().getUserId().toInt(), driverType).name
                .forLocale(CommonTasks.getLocale())
        } else {
            context.getString(R.string.text_ride)
        }
        pageTitles.add(title)
    }

    private fun addFoodTab() {
        val earningFragment = FoodEarningFragment.newInstance(
            selectedDate, earningDetailsCallback, timestamp
        )
        earningFragment.setHeightChangeListener(fragment as ViewHeightChangeListener)
        fragments.add(earningFragment)
        pageTitles.add(context.getString(R.string.text_food))
    }

    private fun addParcelTab() {
        val earningFragment = ParcelEarningFragment.newInstance(
            selectedDate, earningDetailsCallback, timestamp
        )
        earningFragment.setHeightChangeListener(fragment as ViewHeightChangeListener)
        fragments.add(earningFragment)
        pageTitles.add(context.getString(R.string.text_parcel))
    }

    /**
     * This local fragment shadows the property of the same name, which is why the next line uses
     * this.fragment for the host.
     */
    private fun addRentalTab() {
        val fragment = RentalEarningFragment.newInstance(
            selectedDate, earningDetailsCallback, timestamp
        )
        fragment.setHeightChangeListener(this.fragment as ViewHeightChangeListener)
        fragments.add(fragment)
        pageTitles.add(context.getString(R.string.text_rental))
    }

    fun getFragments(): List<Fragment> {
        return fragments
    }

    fun getPageTitle(position: Int): CharSequence {
        return pageTitles[position]
    }

    /**
     * Tabs are always added in the order ride, rental, food, parcel. canDoCarRentalTrip only helps
     * decide which branch runs. The rental tab itself depends solely on the session being
     * location-tracking and phone-verified.
     */
    fun addTabsForConfig() {
        if (capabilityConfig.canDoPeople || capabilityConfig.canDoParcels
            || capabilityConfig.canDoFood || capabilityConfig.canDoCarRentalTrip
        ) {
            if (capabilityConfig.canDoPeople) {
                addRideTab(driverType)
            }
            if (CommonTasks.getSession().isLocationTracking
                && CommonTasks.getSession().isPhoneVerified
            ) {
                addRentalTab()
            }
            if (capabilityConfig.canDoFood) {
                addFoodTab()
            }
            if (capabilityConfig.canDoParcels) {
                addParcelTab()
            }
        } else if (DriverType.isMotorized(driverType)) {
            addRideTab(driverType)
        } else if (CommonTasks.getSession().isLocationTracking
            && CommonTasks.getSession().isPhoneVerified
        ) {
            addRentalTab()
        } else if (DriverType.isWalk(driverType) || DriverType.isBicycle(driverType)) {
            addFoodTab()
            addParcelTab()
        }
    }

    /**
     * For auto drivers, the ride title here comes from string resources, with batta used for
     * Bangladesh, rather than from remote config as in addRideTab.
     */
    fun updateFragments(
        parentFragment: EarningHomeFragment,
        earningFragments: List<Fragment>,
        updatedSelectedDate: DateRange,
        earningDetailsCallback: EarningHomeFragment.EarningFragmentCallBack
    ) {
        // Both lists are cleared first, and the existing pages are re-added in the order given.
        // Each EarningBaseFragment gets the new callback, the parent as its height listener and
        // refreshData(date, true).
        fragments.clear()
        pageTitles.clear()
        this.selectedDate = updatedSelectedDate
        this.earningDetailsCallback = earningDetailsCallback
        var hasRide = false
        var hasRental = false
        var hasFood = false
        var hasParcel = false
        for (fragment in earningFragments) {
            if (fragment is EarningBaseFragment) {
                fragment.setCallback(earningDetailsCallback)
                fragment.setHeightChangeListener(parentFragment)
                fragment.refreshData(updatedSelectedDate, true)
                fragments.add(fragment)
            }
            if (fragment is RideEarningFragment) {
                var title = context.getString(R.string.text_ride)
                if (DriverType.isAuto(driverType)) {
                    title = context
                        .getString(if (CommonTasks.isCountryBangladesh()) R.string.text_batta else R.string.text_auto_title)
                }
                pageTitles.add(title)
                hasRide = true
                // Each continue lets a fragment add exactly one title, while the has flags record
                // which kinds are already present.
                continue
            }
            if (fragment is RentalEarningFragment) {
                pageTitles.add(context.getString(R.string.text_rental))
                hasRental = true
                continue
            }
            if (fragment is FoodEarningFragment) {
                pageTitles.add(context.getString(R.string.text_food))
                hasFood = true
                continue
            }
            if (fragment is ParcelEarningFragment) {
                pageTitles.add(context.getString(R.string.text_parcel))
                hasParcel = true
            }
        }
        // Missing kinds are appended after the existing ones. For example, existing [food] with
        // canDoPeople true becomes [food, ride], so the tab order can differ from the order
        // addTabsForConfig produces.
        if (!hasRide && capabilityConfig.canDoPeople) {
            addRideTab(driverType)
        }
        if (!hasRental
            && CommonTasks.getSession().isLocationTracking
            && CommonTasks.getSession().isPhoneVerified
        ) {
            addRentalTab()
        }
        if (!hasFood && capabilityConfig.canDoFood) {
            addFoodTab()
        }
        if (!hasParcel && capabilityConfig.canDoParcels) {
            addParcelTab()
        }
    }

    /**
     * Returns the instance built earlier for this position rather than creating a new fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

}
