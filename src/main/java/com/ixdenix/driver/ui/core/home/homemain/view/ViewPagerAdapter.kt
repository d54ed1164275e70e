/*
 * Keeps the pager's fragments in a list in display order, and getItem and getCount read straight
 * from it.
 */
package com.ixdenix.driver.ui.core.home.homemain.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The manager is forced non-null, so passing null throws at construction.
 */
class ViewPagerAdapter(manager: FragmentManager?) : FragmentPagerAdapter(manager!!) {
  private val fragments: MutableList<Fragment> = mutableListOf()

  /**
   * Returns the backing list itself, not a copy.
   */
  fun getFragments(): List<Fragment> {
    return fragments
  }

  /**
   * position must lie in 0..size; fragments already at or after it move up by one.
   */
  fun addFragmentAt(position: Int, fragment: Fragment) {
    fragments.add(position, fragment)
  }

  fun addFragment(fragment: Fragment) {
    fragments.add(fragment)
  }

  override fun getItem(position: Int): Fragment {
    return fragments[position]
  }

  override fun getCount(): Int {
    return fragments.size
  }
}
