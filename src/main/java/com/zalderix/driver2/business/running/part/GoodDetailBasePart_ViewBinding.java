/*
 * Binds and releases GoodDetailBasePart's eight TextView fields for a given root view. The
 * constructor keeps the part as target and assigns each field by id, with Utils failing if a
 * required view is absent or not a TextView; unbind clears all eight and drops the target. No
 * superclass binding is chained, so only these fields are managed.
 */
package com.zalderix.driver2.business.running.part;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class GoodDetailBasePart_ViewBinding implements Unbinder {
    private GoodDetailBasePart target;

    public GoodDetailBasePart_ViewBinding(GoodDetailBasePart source, View view) {
        target = source;

        // Every id must exist in the inflated layout; a missing or mistyped view throws here
        // instead of leaving a null field for bindData to hit later.
        source.mTvGoodName = Utils.findRequiredViewAsType(view, R.id.tv_good_name, "field 'mTvGoodName'", TextView.class);
        source.mTvGoodPrice = Utils.findRequiredViewAsType(view, R.id.tv_good_price, "field 'mTvGoodPrice'", TextView.class);
        source.mTvGoodWeight = Utils.findRequiredViewAsType(view, R.id.tv_good_weight, "field 'mTvGoodWeight'", TextView.class);
        source.mTvGoodStartAddr = Utils.findRequiredViewAsType(view, R.id.tv_good_start_addr, "field 'mTvGoodStartAddr'", TextView.class);
        source.mTvGoodEndAddr = Utils.findRequiredViewAsType(view, R.id.tv_good_end_addr, "field 'mTvGoodEndAddr'", TextView.class);
        source.mTvPayMethod = Utils.findRequiredViewAsType(view, R.id.tv_pay_method, "field 'mTvPayMethod'", TextView.class);
        source.mTvTransportTimeLimit = Utils.findRequiredViewAsType(view, R.id.tv_transport_time_limit, "field 'mTvTransportTimeLimit'", TextView.class);
        source.mTvPayTip = Utils.findRequiredViewAsType(view, R.id.tv_pay_tip, "field 'mTvPayTip'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodDetailBasePart source = target;
        // A second call throws, since target is set to null on the first; callers must unbind
        // exactly once.
        if (source == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the fields releases the part's references to the views once it no longer shows
        // them.
        source.mTvGoodName = null;
        source.mTvGoodPrice = null;
        source.mTvGoodWeight = null;
        source.mTvGoodStartAddr = null;
        source.mTvGoodEndAddr = null;
        source.mTvPayMethod = null;
        source.mTvTransportTimeLimit = null;
        source.mTvPayTip = null;
    }
}
