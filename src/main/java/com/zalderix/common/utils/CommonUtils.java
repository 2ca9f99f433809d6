package com.zalderix.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Checks on recognised (OCR) words and screen facts.
 */
public class CommonUtils {

    /**
     * The largest system font scale offered; at or above it the large-font layouts are used.
     */
    private static final float MAX_FONT_SCALE = 1.3f;

    /**
     * True for a non-empty string of digits only.
     */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("[0-9]+");
    }

    /**
     * True for a non-empty string of ASCII letters and digits only.
     */
    public static boolean isLetterDigit(String str) {
        return str != null && str.matches("[a-zA-Z0-9]+");
    }

    /**
     * The word with everything but ASCII letters and digits removed, so "证号:4401-0012" gives
     * "44010012".
     */
    public static String getSpecialNum(String str) {
        return str == null ? "" : str.replaceAll("[^a-zA-Z0-9]", "");
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static boolean isScaleMax(Context context) {
        return context.getResources().getConfiguration().fontScale >= MAX_FONT_SCALE;
    }
}
