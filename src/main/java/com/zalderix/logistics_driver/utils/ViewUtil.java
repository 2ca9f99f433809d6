/*
 * Small view helpers. One adds a child that fills its parent, centred. The other builds a
 * two-state ColorStateList from color strings.
 */
package com.zalderix.logistics_driver.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ViewUtil {
    /**
     * A parent that is not a FrameLayout converts these params with generateLayoutParams. That
     * conversion can drop the gravity.
     */
    public static void addEmptyView(ViewGroup tv, View child) {
        FrameLayout.LayoutParams emptyLayoutParam = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        emptyLayoutParam.gravity = Gravity.CENTER;
        tv.addView(child, emptyLayoutParam);
    }


    /**
     * ColorStateList uses the first state set that matches, and the empty set matches anything. So
     * the selected entry must come first, or it would never apply. Color.parseColor throws
     * IllegalArgumentException for strings it cannot parse.
     */
    public static ColorStateList createColorStateList(String color_selected, String color_normal) {
        int[] colors = new int[]{Color.parseColor(color_selected), Color.parseColor(color_normal)};
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_selected};
        states[1] = new int[]{};
        return new ColorStateList(states, colors);
    }
}
