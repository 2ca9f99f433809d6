/*
 * Stand-in for Bugly's upgrade module: the app sets how its upgrade dialog looks; with no upgrade
 * server there is never an upgrade to show.
 */
package com.tencent.bugly.beta;

public class Beta {
    public static int upgradeDialogLayoutId;
    public static String strUpgradeDialogUpgradeBtn;
    public static String strUpgradeDialogCancelBtn;
    public static int smallIconId;
}
