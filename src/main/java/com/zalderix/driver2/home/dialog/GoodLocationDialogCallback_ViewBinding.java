/*
 * Binds the dialog's views by id and wires the reset and confirm buttons to onClickReset and
 * onClickConfirm through debouncing listeners, after the superclass binding does its own part.
 * unbind reverses this: it nulls the view fields and listeners, then calls the superclass unbind.
 */
package com.zalderix.driver2.home.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.R;
import com.zalderix.driver2.common.dialog.DialogManagerDelegate$SimpleDialogManager_ViewBinding;
import com.zalderix.driver2.view.SelectDotsView;

public class GoodLocationDialogCallback_ViewBinding extends DialogManagerDelegate$SimpleDialogManager_ViewBinding {
    private GoodLocationDialogCallback target;

    private View viewReset;

    private View viewConfirm;

    /**
     * Each lookup throws if its id is missing from the layout or the view has the wrong type, so
     * the layout must contain all six ids.
     */
    @UiThread
    public GoodLocationDialogCallback_ViewBinding(final GoodLocationDialogCallback target, View source) {
        super(target, source);
        this.target = target;

        target.mSelectDotView = Utils.findRequiredViewAsType(source, R.id.selectDotView, "field 'mSelectDotView'", SelectDotsView.class);
        target.mTv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTv_notice'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClickReset'");
        viewReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickReset(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickConfirm'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickConfirm(clicked);
            }
        });
    }

    /**
     * May run only once: target is nulled first, so a second call throws IllegalStateException
     * instead of clearing twice.
     */
    @Override
    public void unbind() {
        GoodLocationDialogCallback target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSelectDotView = null;
        target.mTv_notice = null;
        target.mRv = null;
        target.mTv_title = null;

        viewReset.setOnClickListener(null);
        viewReset = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;

        super.unbind();
    }
}
