package com.zalderix.logistics_driver.main;

import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.entity.ResVersionInfo;

/**
 * The splash page's version step. The server sends version info only when a newer version exists;
 * then the page's update manager offers it, and the next start-up step waits until the user
 * closes the offer or the download fails (a forced update has no close button). Without info the
 * next step runs at once.
 */
final class VersionChecker {

    private static Runnable pendingStep;

    private VersionChecker() {
    }

    static void checkVersion(BaseActivity activity, ResVersionInfo info, Runnable next) {
        if (info == null || activity.activityResultHandler == null || activity.isFinishing()) {
            next.run();
            return;
        }
        pendingStep = next;
        activity.activityResultHandler.startUpdate(info, () -> {
            Runnable step = pendingStep;
            pendingStep = null;
            if (step != null) {
                step.run();
            }
        });
    }

    /**
     * Drops the waiting step once the page is gone.
     */
    static void release() {
        pendingStep = null;
    }
}
