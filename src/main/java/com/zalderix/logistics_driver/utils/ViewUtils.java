/*
 * Adds a child view to a parent, filling it in both directions and centred.
 */
package com.zalderix.logistics_driver.utils;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ViewUtils {
    public static void addViewCentered(ViewGroup parent, View child){
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // 设置View居中，会覆盖子布局设置的对齐方式
        layoutParams.gravity = Gravity.CENTER;
        // The gravity takes effect in parents that lay out FrameLayout params.
        parent.addView(child, layoutParams);
    }
}
