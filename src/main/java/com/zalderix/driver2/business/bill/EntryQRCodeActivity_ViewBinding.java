/*
 * Binds EntryQRCodeActivity's annotated fields to views in the inflated layout and routes clicks
 * on the whole-screen container to onClickWhole. unbind reverses this and may run only once per
 * instance.
 */
package com.zalderix.driver2.business.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.driver2.R;

public class EntryQRCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared in unbind; null afterwards marks the binding as released.
     */
    private EntryQRCodeActivity target;

    /**
     * Kept so unbind can detach the click listener it set.
     */
    private View viewWhole;

    public EntryQRCodeActivity_ViewBinding(final EntryQRCodeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mIv = Utils.findRequiredViewAsType(source, R.id.test_iv, "field 'mIv'", ImageView.class);
        target.mTvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'mTvSupplier'", TextView.class);
        target.mTvSourceName = Utils.findRequiredViewAsType(source, R.id.tv_source_name, "field 'mTvSourceName'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        // findRequiredView throws if the layout has no view with this id; the description string
        // names the method in that error.
        viewWhole = Utils.findRequiredView(source, R.id.ll_whole, "method 'onClickWhole'");
        // The debouncing listener drops clicks that arrive in quick succession, so finish is not
        // triggered repeatedly.
        viewWhole.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickWhole();
            }
        });
    }

    @Override
    public void unbind() {
        EntryQRCodeActivity target = this.target;
        // A second unbind call fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIv = null;
        target.mTvSupplier = null;
        target.mTvSourceName = null;
        target.mTvStatus = null;

        // Removing the listener releases the anonymous class's reference to the activity.
        viewWhole.setOnClickListener(null);
        viewWhole = null;

        super.unbind();
    }
}
