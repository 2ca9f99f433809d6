/*
 * Reads and writes booleans and ints in a private SharedPreferences file named after the package
 * with the "_preferences" suffix. That is the name Android uses for an app's default preferences,
 * so values are shared with code that uses the default file.
 */
package com.zalderix.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small settings in the app's default SharedPreferences file.
 */
public class PreferenceUtil {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Returns defValue when the key has never been stored.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return preferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply makes the value visible to reads at once and writes it to disk in the background.
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        // Returns defValue when the key is absent.
        return preferences(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }
}
