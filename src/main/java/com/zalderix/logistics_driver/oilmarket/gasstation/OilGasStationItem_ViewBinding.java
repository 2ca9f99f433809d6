/*
 * Connects an OilGasStationItem's annotated fields to the views of its row layout and releases
 * them again. The constructor looks up each of the nine ids in source and fails at once if any is
 * missing or has the wrong type. unbind may run only once and nulls the same fields. No listeners
 * are set here; the item attaches its own in handleData.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public  class OilGasStationItem_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws IllegalStateException.
   */
  private OilGasStationItem target;

  public OilGasStationItem_ViewBinding(OilGasStationItem target, View source) {
    this.target = target;

    target.imgGasStationIcon = Utils.findRequiredViewAsType(source, R.id.img_gas_station_icon, "field 'imgGasStationIcon'", ImageView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.tvDistanceMe = Utils.findRequiredViewAsType(source, R.id.tv_distance_me, "field 'tvDistanceMe'", TextView.class);
    target.llPriceLayout = Utils.findRequiredViewAsType(source, R.id.ll_price_layout, "field 'llPriceLayout'", LinearLayout.class);
    target.tvDirectPay = Utils.findRequiredViewAsType(source, R.id.tv_direct_pay, "field 'tvDirectPay'", TextView.class);
    target.tvQdcodePay = Utils.findRequiredViewAsType(source, R.id.tv_qdcode_pay, "field 'tvQdcodePay'", TextView.class);
    target.tvStationAddr = Utils.findRequiredViewAsType(source, R.id.tv_station_addr, "field 'tvStationAddr'", TextView.class);
    target.imgNavigation = Utils.findRequiredViewAsType(source, R.id.img_navigation, "field 'imgNavigation'", ImageView.class);
  }

  @Override
  public void unbind() {
    OilGasStationItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the item's hold on the row views.
    target.imgGasStationIcon = null;
    target.llRoot = null;
    target.tvStationName = null;
    target.tvDistanceMe = null;
    target.llPriceLayout = null;
    target.tvDirectPay = null;
    target.tvQdcodePay = null;
    target.tvStationAddr = null;
    target.imgNavigation = null;
  }
}
