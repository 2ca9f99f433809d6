/*
 * Carries the certificate dialog's confirm and cancel back to the CertificateChecker that built
 * it. It passes along the server response captured when the dialog was shown.
 */
package com.zalderix.logistics_driver.common;

import com.zalderix.logistics_driver.common.dialog.DialogQueue;
import com.zalderix.logistics_driver.entity.ResUserCertificateExtension;
import com.zalderix.logistics_driver.main.dialog.UpdateCertificateDialog;

class CertificateDialogListener implements UpdateCertificateDialog.UpdateListener {

    final ResUserCertificateExtension certificateExtension;
    final CertificateChecker outer;

    CertificateDialogListener(CertificateChecker checker,
            ResUserCertificateExtension certificateExtension) {
        this.outer = checker;
        this.certificateExtension = certificateExtension;
    }

    @Override
    public void onConfirm() {
        // The queue advances before the callback runs, whether or not a callback is set.
        if (outer.dismissLoading) {
            DialogQueue.schedule((DialogQueue.QueuedTask) null);
        }
        if (outer.callback != null) {
            outer.callback.onConfirm(certificateExtension);
            // Confirm closes the dialog here only when a callback exists. cancel makes no
            // dismissDialog call.
            outer.certificateDialog.dismissDialog();
        }
    }

    @Override
    public void cancel() {
        if (outer.dismissLoading) {
            DialogQueue.schedule((DialogQueue.QueuedTask) null);
        }
        if (outer.callback != null) {
            outer.callback.onCancel(certificateExtension);
        }
    }
}
