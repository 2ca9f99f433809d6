/*
 * ViewPager adapter that shows one photo page for each PrePhotoInfo entry. instantiateItem
 * inflates a page, turns on zoom and rotate on its PhotoView, loads the photo path through
 * GlideUtils with loading and failure drawables, and adds the page to the container. It returns
 * the page view itself as the page key, so isViewFromObject compares by identity and destroyItem
 * removes that same view. The list is kept by reference, so getCount reads its current size on
 * every call.
 */
package com.zalderix.logistics_driver.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.entity.PrePhotoInfo;

import java.util.ArrayList;
import java.util.List;

import com.zalderix.logistics_driver.utils.glide.GlideUtils;

public class PhotoPagerAdapter extends PagerAdapter {

    private List<PrePhotoInfo> photos = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public PhotoPagerAdapter(Context context, List<PrePhotoInfo> photos, int currentItem) {
        super();
        this.context = context;
        this.photos = photos;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_sticker_photo, container, false);
        PhotoView icon = view.findViewById(R.id.photo_viewer);
        ProgressBar progressBar = view.findViewById(R.id.loading);
        ImageView buttons = view.findViewById(R.id.buttons);

        PrePhotoInfo photo = photos.get(position);

        icon.enableZoom();
        icon.enableRotate();

        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        GlideUtils.loadImageViewWithAllCache(context, photo.getPath(), icon, R.drawable.img_loading, R.drawable.img_load_fail, R.drawable.img_load_fail);

        container.addView(view);
        return view;
    }

    public void setPagerChangeListener(OnPagerChangeListener listener) {
    }

    /**
     * Returning POSITION_NONE for every page makes notifyDataSetChanged destroy and rebuild all
     * live pages, so they pick up changes to the shared photo list.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    public interface OnPagerChangeListener {

    }
}
