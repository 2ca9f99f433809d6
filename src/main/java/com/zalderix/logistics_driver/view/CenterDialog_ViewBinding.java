/*
 * Fills the six view fields of a CenterDialog from views found by id under the given source view,
 * failing if any view is absent or of another type, and sets them all to null on unbind. The two
 * group fields are the LinearLayout button row and the single-button TextView. The target is
 * cleared first, so a second unbind throws IllegalStateException.
 */
package com.zalderix.logistics_driver.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class CenterDialog_ViewBinding implements Unbinder {
    private CenterDialog target;

    public CenterDialog_ViewBinding(CenterDialog target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mTvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'mTvOk'", TextView.class);
        target.mLlOkCancelGroup = Utils.findRequiredViewAsType(source, R.id.ll_ok_cancel_group, "field 'mLlOkCancelGroup'", LinearLayout.class);
        target.mTvOkGroup = Utils.findRequiredViewAsType(source, R.id.tv_ok_group, "field 'mTvOkGroup'", TextView.class);
    }

    @Override
    public void unbind() {
        CenterDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mTvContent = null;
        target.mTvCancel = null;
        target.mTvOk = null;
        target.mLlOkCancelGroup = null;
        target.mTvOkGroup = null;
    }
}
