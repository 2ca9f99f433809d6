/*
 * Binds GoodTypeDialogCallback to its inflated layout, in the style of Butter Knife. The
 * constructor lets the base binding run first. It then looks up each required view, casts the
 * three type rows into the target's TextView fields, and attaches debouncing click listeners that
 * forward to the target's handlers. unbind undoes this in reverse and may run only once.
 */
package com.zalderix.driver2.home.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.common.dialog.DialogManagerDelegate$SimpleDialogManager_ViewBinding;
import com.zalderix.logistics_driver.R;

public class GoodTypeDialogCallback_ViewBinding extends DialogManagerDelegate$SimpleDialogManager_ViewBinding {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private GoodTypeDialogCallback target;

    /**
     * The clicked views are kept so unbind can detach their listeners. Reset and Done have no
     * matching field on the target.
     */
    private View viewSingle;
    private View viewBatch;
    private View viewOffline;
    private View viewReset;
    private View viewConfirm;

    public GoodTypeDialogCallback_ViewBinding(final GoodTypeDialogCallback target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails if the id is absent from the layout; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_single, "field 'mTv_single' and method 'onClickSingle'");
        target.mTv_single = Utils.castView(view, R.id.tv_single, "field 'mTv_single'", TextView.class);
        viewSingle = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap
        // reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSingle(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_batch, "field 'mTv_batch' and method 'onClickBatch'");
        target.mTv_batch = Utils.castView(view, R.id.tv_batch, "field 'mTv_batch'", TextView.class);
        viewBatch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBatch(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_offline, "field 'mTv_offline' and method 'onClickOffline'");
        target.mTv_offline = Utils.castView(view, R.id.tv_offline, "field 'mTv_offline'", TextView.class);
        viewOffline = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOffline(v);
            }
        });
        // Reset and Done are only click targets, so no field is assigned.
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClickReset'");
        viewReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickReset(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_done, "method 'onClickConfirm'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickConfirm(v);
            }
        });
    }

    @Override
    public void unbind() {
        GoodTypeDialogCallback target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTv_single = null;
        target.mTv_batch = null;
        target.mTv_offline = null;
        // Removing the listeners drops their references to the target.
        viewSingle.setOnClickListener(null);
        viewSingle = null;
        viewBatch.setOnClickListener(null);
        viewBatch = null;
        viewOffline.setOnClickListener(null);
        viewOffline = null;
        viewReset.setOnClickListener(null);
        viewReset = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        // The base binding is released last, after this class's own bindings.
        super.unbind();
    }
}
