/*
 * Each method asks the given context for its resources' display metrics and returns one field of
 * them.
 */
package com.zalderix.logistics_driver.oilmarket.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels, from the context's display metrics.
 */
public class OilScreenUtils {

    /**
     * Nothing is cached, so each call reads the metrics again; dividing by metrics.density gives
     * dp.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
