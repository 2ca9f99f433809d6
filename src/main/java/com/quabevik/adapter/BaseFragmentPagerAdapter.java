/*
 * Builds each page's fragment by reflection from its FragmentData (class plus arguments) and keeps
 * the fragments currently attached to the pager, keyed by position, so callers can reach a live
 * page through getFragment. instantiateItem records a fragment and destroyItem forgets it, so the
 * map holds only pages the pager has instantiated and not yet destroyed.
 */
package com.quabevik.adapter;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * A pager of fragments, one page per {@link FragmentData}, titled by the data's title.
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<FragmentData> fragmentDatas;
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public BaseFragmentPagerAdapter(FragmentManager fm, List<FragmentData> fragmentDatas) {
        // With this behavior only the current page's fragment is resumed; the other attached pages
        // stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentDatas = fragmentDatas;
    }

    public List<FragmentData> getFragmentDatas() {
        return fragmentDatas;
    }

    /**
     * @return the fragment of the page, or null while it has not been created
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        FragmentData data = fragmentDatas.get(position);
        try {
            // The page class needs a public no-argument constructor; if it cannot be created, the
            // error comes back wrapped in an IllegalStateException naming the class.
            Fragment fragment = data.clazz.newInstance();
            fragment.setArguments(data.args);
            return fragment;
        } catch (IllegalAccessException | InstantiationException e) {
            throw new IllegalStateException("can't create " + data.clazz.getName(), e);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Super may return a fragment the FragmentManager already holds instead of calling
        // getItem, so recording it here covers both new and reused pages.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Forgotten before super detaches it, so getFragment never returns a page being destroyed.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragmentDatas.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentDatas.get(position).title;
    }

    public static class FragmentData {
        public final String title;
        public final Class<? extends Fragment> clazz;
        public final Bundle args;

        public FragmentData(String title, Class<? extends Fragment> clazz, Bundle args) {
            this.title = title;
            this.clazz = clazz;
            this.args = args;
        }
    }
}
