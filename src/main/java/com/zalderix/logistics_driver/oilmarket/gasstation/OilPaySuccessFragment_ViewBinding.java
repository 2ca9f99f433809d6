/*
 * Connects an OilPaySuccessFragment's annotated fields to seven views of its layout and releases
 * them. The constructor fails at once if an id is missing from source or holds another view type.
 * unbind may run only once: it nulls target first and throws on the next call, then clears every
 * bound field.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public  class OilPaySuccessFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private OilPaySuccessFragment target;

  public OilPaySuccessFragment_ViewBinding(OilPaySuccessFragment target, View source) {
    this.target = target;

    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.tvOrderSeq = Utils.findRequiredViewAsType(source, R.id.tv_order_seq, "field 'tvOrderSeq'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvOilInfo = Utils.findRequiredViewAsType(source, R.id.tv_oil_info, "field 'tvOilInfo'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.llCertificate = Utils.findRequiredViewAsType(source, R.id.ll_certificate, "field 'llCertificate'", LinearLayout.class);
    target.ivCertificate = Utils.findRequiredViewAsType(source, R.id.iv_certificate, "field 'ivCertificate'", ImageView.class);
  }

  @Override
  public void unbind() {
    OilPaySuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields read as null, so the fragment must not touch them
    // once unbind has run.
    target.tvStationName = null;
    target.tvOrderSeq = null;
    target.tvOrderDate = null;
    target.tvOilInfo = null;
    target.tvTotalAmount = null;
    target.llCertificate = null;
    target.ivCertificate = null;
  }
}
