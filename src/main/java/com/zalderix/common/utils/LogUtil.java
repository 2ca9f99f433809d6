/*
 * Thin static wrappers over android.util.Log. Each passes its message or throwable through
 * String.valueOf, so a null argument is logged as the text "null".
 */
package com.zalderix.common.utils;

import android.util.Log;

/**
 * Logging through android.util.Log under the caller's tag.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * The throwable's toString becomes the message, and the throwable is also passed so its stack
     * trace is logged.
     */
    public static void d(String tag, Throwable throwable) {
        Log.d(tag, String.valueOf(throwable), throwable);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }
}
