/*
 * Callback for certificate checks on the main screen. Confirming opens the certificate page when
 * getNeedUpdate() is 1. Cancelling stores a false flag with the current time, but only when an
 * update is needed and the certificate is not expired.
 */
package com.zalderix.logistics_driver.main;

import com.zalderix.common.utils.DateFormatter;
import com.zalderix.logistics_driver.common.CertificateChecker;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.ResUserCertificate;
import com.zalderix.logistics_driver.utils.PageNavigator;

/*证照监听回调*/
class MainCertificateListener implements CertificateChecker.CertificateCallback {
    final MainActivity activity;

    MainCertificateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(ResUserCertificate data) {
        if (data.getNeedUpdate() == 1) {
            PageNavigator.openUserCertificate(activity, data);
        }
    }

    @Override
    public void onCancel(ResUserCertificate data) {
        // Both conditions must hold. An expired certificate (getExpired() not 0), or one needing
        // no update, saves nothing on cancel.
        if (data.getNeedUpdate() == 1 && data.getExpired() == 0) {
            UserSession.saveUpdateInfoFlag(false, (int) DateFormatter.currentTime());
        }
    }

    @Override
    public void dismiss() {

    }
}
