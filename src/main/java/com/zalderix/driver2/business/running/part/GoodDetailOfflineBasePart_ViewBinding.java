/*
 * Attaches the six views of GoodDetailOfflineBasePart and detaches them in unbind. Five ids carry
 * the offline prefix while the unit view uses the plain tv_good_unit id. Each lookup requires the
 * view to exist with the declared type, so a layout missing any of these ids fails as soon as it
 * is bound.
 */
package com.zalderix.driver2.business.running.part;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class GoodDetailOfflineBasePart_ViewBinding implements Unbinder {
    private GoodDetailOfflineBasePart target;

    public GoodDetailOfflineBasePart_ViewBinding(GoodDetailOfflineBasePart source, View view) {
        target = source;

        source.mTvGoodName = Utils.findRequiredViewAsType(view, R.id.tv_offline_good_name, "field 'mTvGoodName'", TextView.class);
        source.mTvGoodPrice = Utils.findRequiredViewAsType(view, R.id.tv_offline_good_price, "field 'mTvGoodPrice'", TextView.class);
        // This id has no offline prefix, so the layout used by this part must contain the plain
        // tv_good_unit view.
        source.mTvGoodUnit = Utils.findRequiredViewAsType(view, R.id.tv_good_unit, "field 'mTvGoodUnit'", TextView.class);
        source.mTvGoodStartAddr = Utils.findRequiredViewAsType(view, R.id.tv_offline_good_start_addr, "field 'mTvGoodStartAddr'", TextView.class);
        source.mTvGoodEndAddr = Utils.findRequiredViewAsType(view, R.id.tv_offline_good_end_addr, "field 'mTvGoodEndAddr'", TextView.class);
        source.mTvOfflinePayTip = Utils.findRequiredViewAsType(view, R.id.tv_offline_pay_tip, "field 'mTvOfflinePayTip'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodDetailOfflineBasePart source = target;
        // Unbinding twice throws; the first call sets target to null.
        if (source == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        source.mTvGoodName = null;
        source.mTvGoodPrice = null;
        source.mTvGoodUnit = null;
        source.mTvGoodStartAddr = null;
        source.mTvGoodEndAddr = null;
        source.mTvOfflinePayTip = null;
    }
}
