/*
 * Preference key strings for the ads switch, the permission screen flag and the environment
 * setting.
 */
package com.zalderix.logistics_driver.common;

public class SharedPrefsConstants {

    /**
     * 广告是否开启.
     */
    public static final String OPEN_ADS = "openAds";
    /**
     * 是否显示权限界面.
     */
    public static final String SHOW_PERMISSION = "showPermission";

    public static final String ENVIRONMENT = "environment";

}
