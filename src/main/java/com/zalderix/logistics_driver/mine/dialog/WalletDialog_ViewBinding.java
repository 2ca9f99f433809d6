package com.zalderix.logistics_driver.mine.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalderix.driver2.common.dialog.DialogManagerDelegate$SimpleDialogManager_ViewBinding;
import com.zalderix.logistics_driver.R;

public class WalletDialog_ViewBinding extends DialogManagerDelegate$SimpleDialogManager_ViewBinding {
    private WalletDialog target;

    public WalletDialog_ViewBinding(WalletDialog target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the layout has no textView_button_yes (the yes button) or it is not a TextView, so the
        // dialog layout must provide one.
        target.mTv_ok = Utils.findRequiredViewAsType(source, R.id.textView_button_yes, "field 'mTv_ok'", TextView.class);
    }

    @Override
    public void unbind() {
        WalletDialog target = this.target;
        // Unbinding is allowed once only; a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are released, so a repeated call is caught by the check above.
        this.target = null;

        target.mTv_ok = null;

        super.unbind();
    }
}
