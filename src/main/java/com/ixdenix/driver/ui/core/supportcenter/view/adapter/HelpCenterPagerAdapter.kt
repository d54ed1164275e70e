/*
 * Serves a fixed list of fragments as ViewPager2 pages, where each page position indexes straight
 * into that list.
 */
package com.ixdenix.driver.ui.core.supportcenter.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class HelpCenterPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    private val fragments = mutableListOf<Fragment>()

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size

    /**
     * Appends to the end, so the first fragment added becomes page 0 and each later one takes the
     * next position.
     */
    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }
}
