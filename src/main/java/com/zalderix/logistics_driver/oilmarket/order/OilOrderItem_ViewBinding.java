/*
 * Looks up each required view of an `OilOrderItem` row by id in `source` and stores it in that
 * item's fields. `unbind` nulls the same fields. No listeners are attached here; the row click is
 * set in `OilOrderItem.handleData`. After the first `unbind`, `target` is null, so a second call
 * throws.
 */
package com.zalderix.logistics_driver.oilmarket.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class OilOrderItem_ViewBinding implements Unbinder {
  /**
   * The row item whose fields are filled. It is cleared by `unbind`, and its null value marks the
   * binding as used up.
   */
  private OilOrderItem target;

  public OilOrderItem_ViewBinding(OilOrderItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view has another type. The
    // description string names the field in that error.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvOrderItemStationName = Utils.findRequiredViewAsType(source, R.id.tv_order_item_station_name, "field 'tvOrderItemStationName'", TextView.class);
    target.tvOrderItemState = Utils.findRequiredViewAsType(source, R.id.tv_order_item_state, "field 'tvOrderItemState'", TextView.class);
    target.tvOilOrderItemOilInfo = Utils.findRequiredViewAsType(source, R.id.tv_oil_order_item_oil_info, "field 'tvOilOrderItemOilInfo'", TextView.class);
    target.tvOilOrderItemOilPrice = Utils.findRequiredViewAsType(source, R.id.tv_oil_order_item_oil_price, "field 'tvOilOrderItemOilPrice'", TextView.class);
    target.tvOilOrderItemGunCode = Utils.findRequiredViewAsType(source, R.id.tv_oil_order_item_gun_code, "field 'tvOilOrderItemGunCode'", TextView.class);
    target.tvOilOrderItemCount = Utils.findRequiredViewAsType(source, R.id.tv_oil_order_item_count, "field 'tvOilOrderItemCount'", TextView.class);
    target.tvOilOrderItemTradeDate = Utils.findRequiredViewAsType(source, R.id.tv_oil_order_item_trade_date, "field 'tvOilOrderItemTradeDate'", TextView.class);
    target.tvOilOrderItemTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_oil_order_item_total_amount, "field 'tvOilOrderItemTotalAmount'", TextView.class);
    target.tvOilOrderItemType = Utils.findRequiredViewAsType(source, R.id.tv_oil_order_item_type, "field 'tvOilOrderItemType'", TextView.class);
    target.tvOilOrderItemOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_oil_order_item_order_no, "field 'tvOilOrderItemOrderNo'", TextView.class);
    // The fields are filled in the order they are declared on the item. The order has no effect,
    // since each lookup is independent of the others.
    target.tvOilNameInfo = Utils.findRequiredViewAsType(source, R.id.tv_oil_name_info, "field 'tvOilNameInfo'", TextView.class);
    target.tvCreateOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_create_order_date, "field 'tvCreateOrderDate'", TextView.class);
    target.tvAmountTotal = Utils.findRequiredViewAsType(source, R.id.tv_amount_total, "field 'tvAmountTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    OilOrderItem target = this.target;
    // This guard turns a repeated `unbind` into an `IllegalStateException` instead of a silent
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the item's fields are nulled, so this binding no longer
    // holds the row item afterwards.
    this.target = null;

    // The nulling here covers the same fields the constructor assigned, including `llRoot`, whose
    // click listener lives in the item.
    target.llRoot = null;
    target.tvOrderItemStationName = null;
    target.tvOrderItemState = null;
    target.tvOilOrderItemOilInfo = null;
    target.tvOilOrderItemOilPrice = null;
    target.tvOilOrderItemGunCode = null;
    target.tvOilOrderItemCount = null;
    target.tvOilOrderItemTradeDate = null;
    target.tvOilOrderItemTotalAmount = null;
    target.tvOilOrderItemType = null;
    target.tvOilOrderItemOrderNo = null;
    target.tvOilNameInfo = null;
    target.tvCreateOrderDate = null;
    target.tvAmountTotal = null;
  }
}
