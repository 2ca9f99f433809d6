/*
 * Binds the action bar and signature view of SignatureCertificationActivity to their fields, after
 * super has made the base activity's own bindings. unbind clears these two fields and refuses a
 * second call, then lets the base class release its part.
 */
package com.zalderix.logistics_driver.signature;

import android.view.View;

import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.signature.view.SignatureView;
import com.zalderix.logistics_driver.view.Actionbar;

public class SignatureCertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SignatureCertificationActivity target;

    public SignatureCertificationActivity_ViewBinding(final SignatureCertificationActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each view must exist in the layout and be of the field's type, or binding fails with the
        // quoted field name.
        view = Utils.findRequiredView(source, R.id.actionbar, "field 'actionbar'");
        target.actionbar = Utils.castView(view, R.id.actionbar, "field 'actionbar'", Actionbar.class);
        view = Utils.findRequiredView(source, R.id.sv_signature, "field 'svSignature'");
        target.svSignature = Utils.castView(view, R.id.sv_signature, "field 'svSignature'", SignatureView.class);
    }

    @Override
    public void unbind() {
        SignatureCertificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionbar = null;
        target.svSignature = null;

        super.unbind();
    }
}
