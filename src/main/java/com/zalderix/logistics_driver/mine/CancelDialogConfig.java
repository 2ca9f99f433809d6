/*
 * Supplies the cancel-signup dialog's title, button texts and button handlers. It holds both the
 * originating click listener and the dialog, so each handler can dismiss the dialog or reach the
 * signup.
 */
package com.zalderix.logistics_driver.mine;

import android.view.View;

import com.zalderix.logistics_driver.view.CenterDialog;

class CancelDialogConfig extends CenterDialog.DefaultDialogOptions {

    final CancelClickListener clickListener;
    final CenterDialog dialog;

    CancelDialogConfig(CancelClickListener clickListener, CenterDialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public View.OnClickListener getClickListener(String toClick) {
        // Any key other than "ok" or "cancel" matches no case, so the method returns null.
        View.OnClickListener l = null;
        switch (toClick) {
            case "ok":
                l = new CancelConfirmListener(this);
                break;

            case "cancel":
                l = new CancelDismissListener(this);
                break;
        }
        return l;
    }

    @Override
    public String getPositiveText() {
        return "确认";
    }

    @Override
    public String getNegativeText() {
        return "再想想";
    }

    @Override
    public String getTitle() {
        return "确认取消报名吗？";
    }
}
