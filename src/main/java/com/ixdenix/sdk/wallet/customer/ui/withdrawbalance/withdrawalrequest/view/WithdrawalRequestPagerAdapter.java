/*
 * Serves a fixed list of fragments to a ViewPager, with a parallel list of tab titles read by the
 * same index.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.withdrawalrequest.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class WithdrawalRequestPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> items;
    private final List<String> titles;

    WithdrawalRequestPagerAdapter(FragmentManager fm,
                                  List<Fragment> items,
                                  List<String> titles) {
        super(fm);
        this.items = items;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up with the same position as items, so a titles list shorter than
        // items throws when the tab layout asks for the missing title.
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position);
    }
}
