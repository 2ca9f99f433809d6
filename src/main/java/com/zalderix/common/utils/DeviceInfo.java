package com.zalderix.common.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Facts about the phone sent with feedback and device-bound requests.
 */
public class DeviceInfo {

    /**
     * Maker and model, e.g. "Xiaomi MI 9".
     */
    public static String getEquipment() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * The Android release, e.g. "13".
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The id that stays the same for this app on this device (Settings.Secure.ANDROID_ID).
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
