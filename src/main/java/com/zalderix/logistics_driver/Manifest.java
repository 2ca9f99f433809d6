/*
 * Holds app-specific permission name strings, each prefixed with the package name, as constants in
 * the nested permission class.
 */
package com.zalderix.logistics_driver;

public final class Manifest {

    public static final class permission {

        public static final String MIPUSH_RECEIVE =
                "com.zalderix.logistics_driver.permission.MIPUSH_RECEIVE";

        public static final String TT_PANGOLIN =
                "com.zalderix.logistics_driver.openadsdk.permission.TT_PANGOLIN";

    }
}
