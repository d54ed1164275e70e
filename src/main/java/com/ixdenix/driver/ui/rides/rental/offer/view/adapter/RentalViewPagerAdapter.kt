/*
 * Feeds a ViewPager2 with three tabs: requests, ongoing and accepted rental offers. Each tab's
 * fragment is built once in init from the matching list of the response, plus the callbacks it
 * needs. The fragments are kept in a list indexed by the companion constants, with their titles in
 * a parallel list.
 */
package com.ixdenix.driver.ui.rides.rental.offer.view.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ixdenix.driver.R
import com.ixdenix.driver.ui.rides.rental.offer.model.RentalOfferResponse
import com.ixdenix.driver.ui.rides.rental.offer.view.RentalAcceptedFragment
import com.ixdenix.driver.ui.rides.rental.offer.view.RentalOfferHomeFragment
import com.ixdenix.driver.ui.rides.rental.offer.view.RentalOngoingFragment
import com.ixdenix.driver.ui.rides.rental.offer.view.RentalRequestFragment

class RentalViewPagerAdapter(
    private val context: Context,
    private val fragment: Fragment,
    response: RentalOfferResponse?,
    updateCallback: RentalOfferHomeFragment.OnUpdateRentalOfferCallback,
    statusChangedCallback: RentalOfferHomeFragment.RentalFragmentCallbacks,
    rentalOfferCountChangeCallback: RentalOfferHomeFragment.OnRentalOfferCountChangeCallback
) : FragmentStateAdapter(fragment) {

    /**
     * These fixed tab indexes are used by the typed getters, and they also fix the order of the
     * init calls.
     */
    companion object {
        const val REQUEST_FRAGMENT = 0

        const val ONGOING_FRAGMENT = 1

        const val ACCEPTED_FRAGMENT = 2
    }

    /**
     * Titles are appended in call order. They line up with fragments only because init adds
     * positions 0, 1 and 2 in ascending order.
     */
    private val titles: MutableList<String> = ArrayList()

    private val fragments: MutableList<Fragment> = ArrayList()

    /**
     * Each getter casts the fragment at its fixed index, which holds only while that init order
     * stays the same.
     */
    val requestFragment: RentalRequestFragment
        get() = fragments[REQUEST_FRAGMENT] as RentalRequestFragment

    val ongoingFragment: RentalOngoingFragment
        get() = fragments[ONGOING_FRAGMENT] as RentalOngoingFragment

    val acceptedFragment: RentalAcceptedFragment
        get() = fragments[ACCEPTED_FRAGMENT] as RentalAcceptedFragment

    /**
     * A null response passes null lists to every factory.
     */
    init {
        addFragment(
            REQUEST_FRAGMENT,
            fragment = RentalRequestFragment.newInstance(
                response?.requests, rentalOfferCountChangeCallback, statusChangedCallback
            ),
            title = context.getString(R.string.title_requests)
        )

        addFragment(
            ONGOING_FRAGMENT,
            fragment = RentalOngoingFragment.newInstance(
                response?.ongoing, statusChangedCallback
            ),
            title = context.getString(R.string.title_ongoing)
        )

        addFragment(
            ACCEPTED_FRAGMENT,
            fragment = RentalAcceptedFragment.newInstance(
                response?.accepted, updateCallback, statusChangedCallback
            ),
            title = context.getString(R.string.title_accepted)
        )
    }

    /**
     * Adding at an index requires a position no larger than the current size, so positions must be
     * added without gaps.
     */
    private fun addFragment(position: Int, fragment: Fragment, title: String) {
        fragments.add(position, fragment)
        titles.add(title)
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Returns the same instance built in init each time.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    fun getPageTitle(position: Int): String = titles[position]
}
