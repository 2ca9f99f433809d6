/*
 * Connects a ListInputBottomDialog to its inflated content view. The constructor looks up the
 * title, row container and scroll view by id, writes them into the dialog's fields and routes both
 * buttons to the dialog's onClick through debouncing listeners. unbind clears those fields and
 * listeners and throws if called a second time.
 */
package com.zalderix.logistics_driver.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalderix.logistics_driver.R;

public class ListInputBottomDialog_ViewBinding implements Unbinder {
    private ListInputBottomDialog target;

    private View cancelView;
    private View confirmView;

    public ListInputBottomDialog_ViewBinding(final ListInputBottomDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The row container must be a LinearLayout and the scroll view a ScrollView; a missing id
        // or a different view type makes the lookup throw.
        target.gvContent = Utils.findRequiredViewAsType(source, R.id.gv_content, "field 'gvContent'", LinearLayout.class);
        target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        cancelView = view;
        // Repeated taps that come too quickly are filtered out before onClick sees the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ListInputBottomDialog target = this.target;
        // A null target means unbind already ran, so the second call fails instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.gvContent = null;
        target.svContent = null;

        // The button views are kept only so their listeners can be removed here.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
