/*
 * Bridges a camera permission request for QRActivity: run starts the scanner through
 * checkAppVersion, while showMessage ignores its text and closes the activity.
 */
package com.zalderix.driver2.common.qrcode;

import com.zalderix.driver2.MessageRunnable;

class PermissionCallback implements MessageRunnable {
    final QRActivity activity;


    PermissionCallback(QRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showMessage(String message) {
        activity.finish();
    }

    @Override
    public void run() {
        activity.checkAppVersion();
    }
}
