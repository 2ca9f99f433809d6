/*
 * Stores which backend environment the app targets as an int preference under the key
 * "environment", and maps it to a display label. getDevEnvironment is the only reader.
 * setEnvironment and getDevDesc both call it, so the first call to any of the three writes the
 * production default when nothing is stored yet.
 */
package com.zalderix.logistics_driver.utils;

import android.content.Context;
import android.util.Log;

import com.zalderix.common.utils.PreferenceUtil;

/**
 * 配置环境
 */
public class EnvironmentUtil {

    /**
     * 环境标志 {正式环境 测试环境}
     */
    public static final int ENVIRONMENT_PRODUCT = 1;
    public static final int ENVIRONMENT_DEV = 2;

    public static int getDevEnvironment(Context context) {
        int intPref = PreferenceUtil.getInt(context, "environment", -1);

        // -1 marks "never stored". Writing ENVIRONMENT_PRODUCT back means later reads return 1
        // without this branch.
        if (intPref == -1) {
            PreferenceUtil.putInt(context, "environment", EnvironmentUtil.ENVIRONMENT_PRODUCT);
            intPref = EnvironmentUtil.ENVIRONMENT_PRODUCT;
        }

        Log.d("当前环境", "getDevEnvironment = " + intPref);
        return intPref;
    }

    public static boolean setEnvironment(Context context, int environment) {
        // Writes only on a real change, and the return value tells the caller so. For example,
        // stored 1 with argument 2 writes and returns true, while argument 1 writes nothing and
        // returns false.
        boolean changed = getDevEnvironment(context) != environment;
        if (changed) {
            PreferenceUtil.putInt(context, "environment", environment);
        }
        return changed;
    }

    public static String getDevDesc(Context context) {

        switch (getDevEnvironment(context)) {
            case ENVIRONMENT_DEV:
                return "武安测试环境";

            case ENVIRONMENT_PRODUCT:
                return "正式环境";

            // A stored value other than 1 or 2 gives an empty label.
            default:
                return "";
        }
    }

}
