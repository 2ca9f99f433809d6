/*
 * Gives a FragmentPagerAdapter a fixed, caller-owned list of fragments, one page per entry.
 */
package com.zalderix.logistics_driver.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The modulo keeps the index inside the list: with 3 fragments, position 4 maps to index
        // 1. An empty list throws ArithmeticException.
        return fragments.get(position % fragments.size());
    }
}
