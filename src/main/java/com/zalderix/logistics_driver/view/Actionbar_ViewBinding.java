/*
 * Connects the seven view fields of an Actionbar to views found by id under a source view, and
 * clears them on unbind. The constructor requires each view to exist with the declared class, or
 * the lookup fails. Unbind sets every field back to null and works only once.
 */
package com.zalderix.logistics_driver.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class Actionbar_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private Actionbar target;

    public Actionbar_ViewBinding(Actionbar target, View source) {
        this.target = target;

        target.mViewActionbarBack = Utils.findRequiredViewAsType(source, R.id.view_actionbar_back, "field 'mViewActionbarBack'", ImageView.class);
        target.mViewActionbarTitle = Utils.findRequiredViewAsType(source, R.id.view_actionbar_title, "field 'mViewActionbarTitle'", TextView.class);
        target.mViewActionbarMenu2 = Utils.findRequiredViewAsType(source, R.id.view_actionbar_menu_2, "field 'mViewActionbarMenu2'", TextView.class);
        target.mViewActionbarMenu1 = Utils.findRequiredViewAsType(source, R.id.view_actionbar_menu_1, "field 'mViewActionbarMenu1'", TextView.class);
        target.mFlActionbarContent = Utils.findRequiredViewAsType(source, R.id.fl_actionbar_content, "field 'mFlActionbarContent'", FrameLayout.class);
        target.mFlActionbarGroup = Utils.findRequiredViewAsType(source, R.id.fl_actionbar_group, "field 'mFlActionbarGroup'", FrameLayout.class);
        target.mVg_menus = Utils.findRequiredViewAsType(source, R.id.vg_menus, "field 'mVg_menus'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        Actionbar target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the check above rejects any later call with
        // IllegalStateException.
        this.target = null;

        target.mViewActionbarBack = null;
        target.mViewActionbarTitle = null;
        target.mViewActionbarMenu2 = null;
        target.mViewActionbarMenu1 = null;
        target.mFlActionbarContent = null;
        target.mFlActionbarGroup = null;
        target.mVg_menus = null;
    }
}
