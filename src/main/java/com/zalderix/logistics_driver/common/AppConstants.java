package com.zalderix.logistics_driver.common;

import com.zalderix.logistics_driver.Application;

/**
 * Both values are fixed when the interface initializes, from Application.productEnvironment at that moment.
 */
public interface AppConstants {

    public static final String appId = Application.productEnvironment ? "YOUR_APP_ID" : "YOUR_TEST_APP_ID";
    public static final String buildType = Application.productEnvironment ? "release" : "debug";

}
