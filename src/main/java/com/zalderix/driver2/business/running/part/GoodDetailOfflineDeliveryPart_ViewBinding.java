/*
 * Connects the offline-delivery section's fields to its layout. The constructor looks up five
 * views by id under source and stores them in the part's fields; ButterKnife's Utils throws if a
 * view is missing or has a different type. unbind drops those references and the link to the part.
 */
package com.zalderix.driver2.business.running.part;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.driver2.R;
import com.zalderix.driver2.view.ItemInfoView;

public class GoodDetailOfflineDeliveryPart_ViewBinding implements Unbinder {
  private GoodDetailOfflineDeliveryPart part;

  public GoodDetailOfflineDeliveryPart_ViewBinding(GoodDetailOfflineDeliveryPart part, View source) {
    this.part = part;

    part.mVg_offline_delivery = Utils.findRequiredViewAsType(source, R.id.vg_offline_delivery, "field 'mVg_offline_delivery'", ViewGroup.class);
    part.mItem_deliver = Utils.findRequiredViewAsType(source, R.id.itemView_deliver, "field 'mItem_deliver'", ItemInfoView.class);
    part.mItem_settle = Utils.findRequiredViewAsType(source, R.id.itemView_settle, "field 'mItem_settle'", ItemInfoView.class);
    part.mTv_pay_send_paymethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_send_paymethod, "field 'mTv_pay_send_paymethod'", TextView.class);
    part.mVg_pay = Utils.findRequiredViewAsType(source, R.id.vg_receive_paymethod, "field 'mVg_pay'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    GoodDetailOfflineDeliveryPart part = this.part;
    // A second unbind fails here instead of clearing fields again.
    if (part == null) throw new IllegalStateException("Bindings already cleared.");
    this.part = null;

    // Clearing each field lets the part outlive its views without keeping them in memory.
    part.mVg_offline_delivery = null;
    part.mItem_deliver = null;
    part.mItem_settle = null;
    part.mTv_pay_send_paymethod = null;
    part.mVg_pay = null;
  }
}
