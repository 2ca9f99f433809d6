/*
 * Keeps the server environment code in preferences under "environment" and reports it.
 * getDevEnvironment returns 1 regardless of the stored value and writes 1 back. switchEnvironment
 * compares against that result, and getEnvironmentName maps it to a display label.
 */
package com.zalderix.logistics_driver.utils;

import android.content.Context;
import android.util.Log;

import com.zalderix.common.utils.PreferenceUtil;

/**
 * 环境切换
 */

public class EnvironmentHelper {

    /**
     * 切换环境
     */
    public static boolean switchEnvironment(Context context, int environment) {
        // Because the current value comes out as 1, passing 2 returns true and stores 2, while
        // passing 1 returns false and writes nothing.
        boolean needRestart = getDevEnvironment(context) != environment;
        if (needRestart) {
            PreferenceUtil.putInt(context, "environment", environment);
        }
        return needRestart;
    }

    /**
     * @param context context
     * @return 当前服务环境
     */
    public static int getDevEnvironment(Context context) {
        int defaultUrl = PreferenceUtil.getInt(context, "environment", -1);
        // The result is fixed at 1 whatever the stored preference holds.
        int environment = 1;
        //将默认环境保存起来
        PreferenceUtil.putInt(context, "environment", environment);

        Log.d("当前环境", "getDevEnvironment = " + environment);

        return environment;
    }

    public static String getEnvironmentName(Context context){
        int currentEnvironment = getDevEnvironment(context);
        String environmentName = "";
        // Only codes 1 and 2 have labels; any other code yields an empty name.
        switch (currentEnvironment) {
            case 1:
                environmentName = "正式环境";
                break;
            case 2:
                environmentName = "武安测试环境";
                break;
        }
        return environmentName;
    }

}
