package com.zalderix.logistics_driver.signature;

import android.view.View;

import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.signature.view.SignatureView;
import com.zalderix.logistics_driver.view.Actionbar;

public class SignatureEditActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SignatureEditActivity target;

    public SignatureEditActivity_ViewBinding(final SignatureEditActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, 2131296330, "field 'actionbar'");
        target.actionbar = Utils.castView(view, 2131296330, "field 'actionbar'", Actionbar.class);
        view = Utils.findRequiredView(source, 2131297825, "field 'svSignature'");
        target.svSignature = Utils.castView(view, 2131297825, "field 'svSignature'", SignatureView.class);
    }

    @Override
    public void unbind() {
        SignatureEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionbar = null;
        target.svSignature = null;

        super.unbind();
    }
}
