/*
 * Binds the quotation fragment's expandable list, refresh layout and content frame from its root
 * view. unbind nulls them so the fragment drops its view references.
 */
package com.zalderix.logistics_driver.quotation;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class QuotationMainFragment_ViewBinding implements Unbinder {
    private QuotationMainFragment target;

    /**
     * Every lookup is required, so a layout that lacks one of the three ids, or has another widget
     * type, fails here with an error naming the field.
     */
    public QuotationMainFragment_ViewBinding(QuotationMainFragment target, View source) {
        this.target = target;

        target.expandablelistview = Utils.findRequiredViewAsType(source, R.id.expandablelistview, "field 'expandablelistview'", ExpandableListView.class);
        target.swiperecyclerview = Utils.findRequiredViewAsType(source, R.id.swiperecyclerview, "field 'swiperecyclerview'", SwipeRefreshLayout.class);
        target.flContentGroup = Utils.findRequiredViewAsType(source, R.id.fl_content_group, "field 'flContentGroup'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        QuotationMainFragment target = this.target;
        // Clearing the target first means a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expandablelistview = null;
        target.swiperecyclerview = null;
        target.flContentGroup = null;
    }
}
