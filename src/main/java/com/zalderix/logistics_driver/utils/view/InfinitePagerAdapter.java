/*
 * Supplies a fixed list of prebuilt views to a ViewPager, optionally as an endless loop. In loop
 * mode with more than one view the count is Integer.MAX_VALUE and each position maps onto the list
 * by modulo. Views are never destroyed, only moved into the container when a position is
 * requested.
 */
package com.zalderix.logistics_driver.utils.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InfinitePagerAdapter extends PagerAdapter {
    private final List<View> views = new CopyOnWriteArrayList<View>();
    private boolean infinite = false;

    public void setViews(List<View> views) {
        // Null or empty input is ignored and the current views stay.
        if (views == null || views.size() <= 0) {
            return;
        }
        this.views.clear();
        this.views.addAll(views);
    }

    @Override
    public int getCount() {
        if (infinite) {
            // A single view is not looped, so it cannot be swiped past itself.
            if (views.size() > 1)
                return Integer.MAX_VALUE;
            else return views.size();
        }
        return views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (infinite) {
            if (views.size() > 0) {
                // E.g. with three views, position 7 shows index 1; the negative check keeps the
                // index in range if a negative position is given.
                int newPosition = position % views.size();
                if (newPosition < 0) {
                    newPosition = newPosition + views.size();
                }
                View view = views.get(newPosition);
                // A view may still sit in a container from an earlier position because destroyItem
                // leaves it attached; it is detached first since a view can have only one parent.
                if (view != null && view.getParent() != null) {
                    ViewGroup parent = (ViewGroup) view.getParent();
                    parent.removeView(view);
                }
                container.addView(view);
                return view;
            }
            return null;
        } else {
            View view = views.get(position);
            if (view != null && view.getParent() != null) {
                ViewGroup parent = (ViewGroup) view.getParent();
                parent.removeView(view);
            }
            container.addView(view);
            return view;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so identity is the match.
        return view == object;
    }

    public void clearViews() {
        if (views.size() > 0) views.clear();
        notifyDataSetChanged();
    }
}
