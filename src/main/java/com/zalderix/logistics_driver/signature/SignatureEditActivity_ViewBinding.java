/*
 * Binds the action bar and signature view of SignatureEditActivity, on top of the base activity's
 * bindings made by super. unbind clears both fields once, throwing if called again, before handing
 * over to the base class.
 */
package com.zalderix.logistics_driver.signature;

import android.view.View;

import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.signature.view.SignatureView;
import com.zalderix.logistics_driver.view.Actionbar;

public class SignatureEditActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SignatureEditActivity target;

    public SignatureEditActivity_ViewBinding(final SignatureEditActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.actionbar, "field 'actionbar'");
        target.actionbar = Utils.castView(view, R.id.actionbar, "field 'actionbar'", Actionbar.class);
        view = Utils.findRequiredView(source, R.id.sv_signature, "field 'svSignature'");
        target.svSignature = Utils.castView(view, R.id.sv_signature, "field 'svSignature'", SignatureView.class);
    }

    @Override
    public void unbind() {
        SignatureEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeated unbind fail at the check above instead of
        // touching the activity again.
        this.target = null;

        target.actionbar = null;
        target.svSignature = null;

        super.unbind();
    }
}
