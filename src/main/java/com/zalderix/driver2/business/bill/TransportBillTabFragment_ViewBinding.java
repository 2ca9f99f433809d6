/*
 * Binds the fragment's pull-to-refresh layout by id when the view is created, and sets it back to
 * null in unbind.
 */
package com.zalderix.driver2.business.bill;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;
import com.quabevik.android.pullrefresh.PullToRefreshLayout;

public class TransportBillTabFragment_ViewBinding implements Unbinder {

    private TransportBillTabFragment target;

    public TransportBillTabFragment_ViewBinding(TransportBillTabFragment target, View source) {
        this.target = target;
        target.mPullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout_drivers_list_activity, "field 'mPullLayout'", PullToRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TransportBillTabFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Only the view field is cleared here. The fragment itself is not changed in any other
        // way.
        target.mPullLayout = null;
    }
}
