/*
 * Binds the group row's name text, colour marker and top spacer to a ParentHolder, then nulls them
 * on unbind.
 */
package com.zalderix.logistics_driver.quotation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class QuotationAdapter$ParentHolder_ViewBinding implements Unbinder {
    private QuotationAdapter.ParentHolder target;

    public QuotationAdapter$ParentHolder_ViewBinding(QuotationAdapter.ParentHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The marker and spacer are looked up as plain views, since the holder only changes their
        // background and visibility.
        target.viewColor = Utils.findRequiredView(source, R.id.view_color, "field 'viewColor'");
        target.topSpace = Utils.findRequiredView(source, R.id.topSpace, "field 'topSpace'");
    }

    @Override
    public void unbind() {
        QuotationAdapter.ParentHolder target = this.target;
        // A second unbind throws because the target was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.viewColor = null;
        target.topSpace = null;
    }
}
