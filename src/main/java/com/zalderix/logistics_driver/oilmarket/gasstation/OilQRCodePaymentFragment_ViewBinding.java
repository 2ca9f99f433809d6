/*
 * Looks up every @BindView id of OilQRCodePaymentFragment in the inflated root view and assigns it
 * to the matching field. The constructor must run before the fragment touches its views. unbind
 * nulls those fields and may run only once.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.view.Actionbar;

public class OilQRCodePaymentFragment_ViewBinding implements Unbinder {
  private OilQRCodePaymentFragment target;

  public OilQRCodePaymentFragment_ViewBinding(OilQRCodePaymentFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the id is absent, so a layout missing any
    // of these views fails at binding time.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", Actionbar.class);
    target.tvReloadDdCode = Utils.findRequiredViewAsType(source, R.id.tv_reload_code, "field 'tvReloadDdCode'", TextView.class);
    target.tvPaymentStationName = Utils.findRequiredViewAsType(source, R.id.tv_payment_station_name, "field 'tvPaymentStationName'", TextView.class);
    target.llSupplierName = Utils.findRequiredViewAsType(source, R.id.ll_supplier_name, "field 'llSupplierName'", LinearLayout.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    target.ivQdcode = Utils.findRequiredViewAsType(source, R.id.iv_qdcode, "field 'ivQdcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    OilQRCodePaymentFragment target = this.target;
    // A second unbind throws here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views of a destroyed layout.
    target.actionBar = null;
    target.tvReloadDdCode = null;
    target.tvPaymentStationName = null;
    target.llSupplierName = null;
    target.tvSupplierName = null;
    target.ivQdcode = null;
  }
}
