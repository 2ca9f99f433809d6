/*
 * Reads the photo list and the start position from the intent and gives both to a
 * PhotoPagerAdapter on the pager. It then jumps to that position without animation and keeps the
 * indicator text in step with each selected page; onViewClicked finishes the activity.
 */
package com.zalderix.logistics_driver.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.entity.PrePhotoInfo;

import java.util.ArrayList;

/**
 * Full-screen preview of the photos passed in "BUNDLE_VIP_LIST", one page each, starting at
 * "EXTR_POSITION" (-1 or a position outside the list starts at the first photo). The indicator shows
 * "current/total".
 */
public class PhotoPreviewActivity extends BaseActivity {

    ViewPagerFixed vpPhotos;
    TextView indicator;
    ImageView ivBack;

    private ArrayList<PrePhotoInfo> photos;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        photos = getIntent().getParcelableArrayListExtra("BUNDLE_VIP_LIST");
        if (photos == null) {
            photos = new ArrayList<>();
        }
        // The extra defaults to 0 when absent; with an empty list any position, even 0, fails the
        // check and is set to 0.
        int position = getIntent().getIntExtra("EXTR_POSITION", 0);
        if (position < 0 || position >= photos.size()) {
            position = 0;
        }
        vpPhotos.setAdapter(new PhotoPagerAdapter(this, photos, position));
        vpPhotos.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // The indicator is set directly afterwards, so it shows even if no page-change callback
        // fires for the start page.
        vpPhotos.setCurrentItem(position, false);
        showIndicator(position);
    }

    private void showIndicator(int position) {
        // Positions are zero-based, so page 0 of 5 shows 1/5; an empty list shows nothing.
        indicator.setText(photos.isEmpty() ? "" : (position + 1) + "/" + photos.size());
    }

    void onViewClicked() {
        finish();
    }
}
