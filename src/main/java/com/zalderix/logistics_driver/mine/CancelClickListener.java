/*
 * Opens a confirmation dialog when a signup row's cancel control is tapped. It passes itself into
 * the dialog's options, so the confirm button can later reach the row and the signup id.
 */
package com.zalderix.logistics_driver.mine;

import android.view.View;

import com.zalderix.logistics_driver.entity.ResSignup;
import com.zalderix.logistics_driver.view.CenterDialog;

class CancelClickListener implements View.OnClickListener {

    final SignupItem item;
    final ResSignup signup;

    CancelClickListener(SignupItem item, ResSignup signup) {
        this.item = item;
        this.signup = signup;
    }

    @Override
    public void onClick(View v) {
        final CenterDialog dialog = new CenterDialog(item.context);
        dialog.setOptions(new CancelDialogConfig(this, dialog));
        dialog.show();
    }
}
