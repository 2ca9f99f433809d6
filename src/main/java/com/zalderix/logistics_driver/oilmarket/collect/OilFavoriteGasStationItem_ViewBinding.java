/*
 * Fills each annotated view field of an OilFavoriteGasStationItem from the inflated root, and
 * clears them again on unbind. Each lookup fails at bind time if its id is missing or the view is
 * not of the expected type. The field description passed with each lookup is used in that
 * failure's message. unbind may run only once, because it nulls the back-reference before clearing
 * the fields.
 */
package com.zalderix.logistics_driver.oilmarket.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class OilFavoriteGasStationItem_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private OilFavoriteGasStationItem target;

  /**
   * All thirteen fields are assigned here, so handleData can use them without null checks once
   * binding succeeds.
   */
  public OilFavoriteGasStationItem_ViewBinding(OilFavoriteGasStationItem target, View source) {
    this.target = target;

    target.imgGasStationIcon = Utils.findRequiredViewAsType(source, R.id.img_gas_station_icon, "field 'imgGasStationIcon'", ImageView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.llDisable = Utils.findRequiredViewAsType(source, R.id.ll_disable, "field 'llDisable'", LinearLayout.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.tvDistanceMe = Utils.findRequiredViewAsType(source, R.id.tv_distance_me, "field 'tvDistanceMe'", TextView.class);
    target.llPriceLayout = Utils.findRequiredViewAsType(source, R.id.ll_price_layout, "field 'llPriceLayout'", LinearLayout.class);
    target.tvDirectPay = Utils.findRequiredViewAsType(source, R.id.tv_direct_pay, "field 'tvDirectPay'", TextView.class);
    target.tvQdcodePay = Utils.findRequiredViewAsType(source, R.id.tv_qdcode_pay, "field 'tvQdcodePay'", TextView.class);
    target.tvStationAddr = Utils.findRequiredViewAsType(source, R.id.tv_station_addr, "field 'tvStationAddr'", TextView.class);
    target.imgNavigation = Utils.findRequiredViewAsType(source, R.id.img_navigation, "field 'imgNavigation'", ImageView.class);
    target.llStationDisableType = Utils.findRequiredViewAsType(source, R.id.ll_station_disable_type, "field 'llStationDisableType'", LinearLayout.class);
    target.llStationPaymentType = Utils.findRequiredViewAsType(source, R.id.ll_station_payment_type, "field 'llStationPaymentType'", LinearLayout.class);
    target.tvCancelCollect = Utils.findRequiredViewAsType(source, R.id.tv_cancel_collect, "field 'tvCancelCollect'", TextView.class);
  }

  @Override
  public void unbind() {
    OilFavoriteGasStationItem target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call fails at
    // the guard above.
    this.target = null;

    // Nulling every view field lets the views be garbage-collected while the item object lives on.
    target.imgGasStationIcon = null;
    target.llRoot = null;
    target.llDisable = null;
    target.tvStationName = null;
    target.tvDistanceMe = null;
    target.llPriceLayout = null;
    target.tvDirectPay = null;
    target.tvQdcodePay = null;
    target.tvStationAddr = null;
    target.imgNavigation = null;
    target.llStationDisableType = null;
    target.llStationPaymentType = null;
    target.tvCancelCollect = null;
  }
}
