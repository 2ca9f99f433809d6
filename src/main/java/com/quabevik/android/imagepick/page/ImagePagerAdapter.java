package com.quabevik.android.imagepick.page;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager adapter with one ImageView page per item; subclasses fill each page in
 * {@link #bindImage(ImageView, int, Object)}. A looping adapter lets the pager scroll on past either end.
 */
public abstract class ImagePagerAdapter<T> extends PagerAdapter {

    private final boolean loop;
    private final List<T> items = new ArrayList<>();

    /**
     * @param loop  whether paging wraps around from the last item to the first
     * @param items the first items; null for none
     */
    public ImagePagerAdapter(boolean loop, List<T> items) {
        this.loop = loop;
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /**
     * @return the live item list; call {@link #notifyDataSetChanged()} after changing it
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * Adds items and shows them.
     */
    public void addItems(List<T> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Fills the page of the item at position.
     */
    protected abstract void bindImage(ImageView imageView, int position, T item);

    @Override
    public int getCount() {
        return loop && items.size() > 1 ? Integer.MAX_VALUE : items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int index = position % items.size();
        ImageView imageView = new ImageView(container.getContext());
        container.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bindImage(imageView, index, items.get(index));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // pages are rebuilt on notifyDataSetChanged, as their item may have moved
        return POSITION_NONE;
    }
}
