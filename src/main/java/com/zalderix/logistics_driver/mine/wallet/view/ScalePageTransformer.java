/*
 * Scales each ViewPager page by its offset from the center: the scale is 1 minus the absolute
 * offset, but never below 0.95.
 */
package com.zalderix.logistics_driver.mine.wallet.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float v) {
        // For example, an offset of 0.02 gives 0.98, and any offset of 0.05 or more gives 0.95;
        // all three branches apply this same value.
        float scale = Math.max(0.95f, 1 - Math.abs(v));
        if (v < 0f) {
            view.setScaleX(scale);
            view.setScaleY(scale);
        } else if (v >= 0f && v < 1f) {
            view.setScaleX(scale);
            view.setScaleY(scale);
        } else {
            view.setScaleX(scale);
            view.setScaleY(scale);
        }

    }
}
