/*
 * Connects a ListCheckBottomDialog to its inflated content view. The constructor looks up the
 * title and list views by id, writes them into the dialog's fields and hooks both buttons to the
 * dialog's onClick. unbind undoes all of this and may run only once.
 */
package com.zalderix.logistics_driver.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalderix.logistics_driver.R;

public class ListCheckBottomDialog_ViewBinding implements Unbinder {
    private ListCheckBottomDialog target;

    private View cancelView;
    private View confirmView;

    public ListCheckBottomDialog_ViewBinding(final ListCheckBottomDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source, so a layout that lacks any
        // of these four views fails here rather than later.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.gvContent = Utils.findRequiredViewAsType(source, R.id.gv_content, "field 'gvContent'", ListView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        cancelView = view;
        // The debouncing listener drops a click that comes too soon after another, then passes the
        // view to onClick, which tells the two buttons apart by id.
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
        ListCheckBottomDialog target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.gvContent = null;

        // Detaching the listeners drops the buttons' references back to the dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
