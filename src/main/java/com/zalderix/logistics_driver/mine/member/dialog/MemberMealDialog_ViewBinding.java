/*
 * Binds MemberMealDialog's package view to member_package_view in the dialog layout and clears it
 * again on unbind. The dialog reference doubles as the bound flag, so unbinding twice throws.
 */
package com.zalderix.logistics_driver.mine.member.dialog;

import android.view.View;

import butterknife.internal.Utils;

import com.zalderix.driver2.common.dialog.DialogManagerDelegate$SimpleDialogManager_ViewBinding;
import com.zalderix.logistics_driver.mine.member.view.MemberPackageView;
import com.zalderix.logistics_driver.R;

public class MemberMealDialog_ViewBinding extends DialogManagerDelegate$SimpleDialogManager_ViewBinding {
    /**
     * Null after unbind. A repeated unbind finds null here and throws IllegalStateException.
     */
    private MemberMealDialog dialog;

    public MemberMealDialog_ViewBinding(MemberMealDialog target, View source) {
        super(target, source);
        this.dialog = target;
        // ButterKnife fails with an exception when the layout lacks this id or the view is not a
        // MemberPackageView.
        target.mMemberPackageView = Utils.findRequiredViewAsType(source, R.id.member_package_view, "field 'mMemberPackageView'", MemberPackageView.class);
    }

    @Override
    public void unbind() {
        MemberMealDialog target = this.dialog;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.dialog = null;
        target.mMemberPackageView = null;
        // Own fields are cleared before the parent binding releases its part.
        super.unbind();
    }

}
