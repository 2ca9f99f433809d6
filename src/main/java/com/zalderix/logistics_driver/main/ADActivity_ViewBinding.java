/*
 * Binds ADActivity's four @BindView fields to views in the inflated layout and clears them again
 * on unbind. super(target, source) hands the same pair to the base activity's binding before the
 * fields here are filled.
 */
package com.zalderix.logistics_driver.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.R;

public class ADActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ADActivity target;

    /**
     * Utils.findRequiredViewAsType throws if an id is missing from the layout or has a different
     * view type. A layout change therefore fails at bind time rather than leaving a null field.
     */
    public ADActivity_ViewBinding(ADActivity target, View source) {
        super(target, source);

        this.target = target;

        target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
        target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
        target.mLayoutLogo = Utils.findRequiredViewAsType(source, R.id.layout_logo, "field 'mLayoutLogo'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        ADActivity target = this.target;
        // Unbind is allowed once: target is cleared before the fields are nulled, so a second call
        // throws. The fields are nulled before the parent unbind, so the activity stops holding
        // these views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAd = null;
        target.flRoot = null;

        target.mSplashContainer = null;
        target.mLayoutLogo = null;

        super.unbind();
    }
}
