/*
 * Pager adapter that serves a caller-built list of fragments and a matching list of tab titles,
 * both indexed by page position.
 */
package com.ixdenix.driver.ui.core.history.historyhome.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Titles must line up with fragments, because getPageTitle indexes titles by positions up to
 * fragments.size; a null fm throws at construction.
 */
internal class HistoryFragmentPagerAdapter(
    fm: FragmentManager?,
    private val fragments: List<Fragment>,
    private val titles: List<String>,
) : FragmentPagerAdapter(fm!!) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
