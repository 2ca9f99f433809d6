/*
 * Handles the dialog's negative button by only dismissing the dialog, leaving the signup
 * untouched.
 */
package com.zalderix.logistics_driver.mine;

import android.view.View;

class CancelDismissListener implements View.OnClickListener {

    final CancelDialogConfig config;

    CancelDismissListener(CancelDialogConfig config) {
        this.config = config;
    }

    @Override
    public void onClick(View v) {
        config.dialog.dismiss();
    }
}
