package com.zalderix.logistics_driver.oilmarket.gasstation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.view.Actionbar;

/**
 * Binds the fragment's six view fields to views in the inflated layout by id, and clears them
 * again. Each lookup throws if the view is missing or of another type, so the layout must contain
 * all six ids. unbind nulls the target reference first, so a second call finds it null and throws.
 */
public class OilQDCodePaymentFragment_ViewBinding implements Unbinder {
    private OilQDCodePaymentFragment target;

    public OilQDCodePaymentFragment_ViewBinding(OilQDCodePaymentFragment target, View source) {
        this.target = target;

        // The field name in each message identifies which binding failed.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionBar'", Actionbar.class);
        target.tvReloadDdCode = Utils.findRequiredViewAsType(source, R.id.tv_reload_qd_code, "field 'tvReloadDdCode'", TextView.class);
        target.tvPaymentStationName = Utils.findRequiredViewAsType(source, R.id.tv_payment_station_name, "field 'tvPaymentStationName'", TextView.class);
        target.llSupplierName = Utils.findRequiredViewAsType(source, R.id.ll_supplier_name, "field 'llSupplierName'", LinearLayout.class);
        target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
        target.ivQdcode = Utils.findRequiredViewAsType(source, R.id.iv_qdcode, "field 'ivQdcode'", ImageView.class);
    }

    @Override
    public void unbind() {
        OilQDCodePaymentFragment target = this.target;
        // This guards against unbinding twice; after the check the fields are nulled, so the
        // fragment no longer holds references to the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.actionBar = null;
        target.tvReloadDdCode = null;
        target.tvPaymentStationName = null;
        target.llSupplierName = null;
        target.tvSupplierName = null;
        target.ivQdcode = null;
    }
}
