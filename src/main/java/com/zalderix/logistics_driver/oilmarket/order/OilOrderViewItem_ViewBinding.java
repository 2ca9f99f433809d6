/*
 * Connects the views of an oil order row to the fields of an OilOrderViewItem and later releases
 * them. The constructor looks up nine views by id in the given root and stores each in the target,
 * so the layout must contain all nine with matching widget types. unbind may then be called once
 * to null the same fields.
 */
package com.zalderix.logistics_driver.oilmarket.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class OilOrderViewItem_ViewBinding implements Unbinder {
    private OilOrderViewItem target;

    /**
     * Each lookup fails with an error naming the field when the id is missing or the view has
     * another type, so a layout change shows up at binding time rather than as a later null.
     */
    public OilOrderViewItem_ViewBinding(OilOrderViewItem target, View source) {
        this.target = target;

        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvOilType = Utils.findRequiredViewAsType(source, R.id.tv_oil_type, "field 'tvOilType'", TextView.class);
        target.tvOilNum = Utils.findRequiredViewAsType(source, R.id.tv_oil_num, "field 'tvOilNum'", TextView.class);
        target.tvOilUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_oil_unit_price, "field 'tvOilUnitPrice'", TextView.class);
        target.tvOilPrice = Utils.findRequiredViewAsType(source, R.id.tv_oil_price, "field 'tvOilPrice'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cv_driverCenterItem, "field 'cardView'", CardView.class);
    }

    @Override
    public void unbind() {
        OilOrderViewItem target = this.target;
        // Once the target reference is cleared, a second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLogo = null;
        target.tvStationName = null;
        target.tvStatus = null;
        target.tvOilType = null;
        target.tvOilNum = null;
        target.tvOilUnitPrice = null;
        target.tvOilPrice = null;
        target.tvTime = null;
        target.cardView = null;
    }
}
