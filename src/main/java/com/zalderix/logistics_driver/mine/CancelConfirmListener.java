/*
 * Handles the dialog's confirm button: it dismisses the dialog, then asks the owning signup row to
 * cancel the signup whose id the click listener holds.
 */
package com.zalderix.logistics_driver.mine;

import android.view.View;

class CancelConfirmListener implements View.OnClickListener {

    final CancelDialogConfig config;

    CancelConfirmListener(CancelDialogConfig config) {
        this.config = config;
    }

    @Override
    public void onClick(View v) {
        config.dialog.dismiss();
        final CancelClickListener cl = config.clickListener;
        cl.item.cancelSignup(cl.signup.getId());
    }
}
