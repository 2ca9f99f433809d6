/*
 * Connects PaymentResultActivity's annotated fields to the views in source by id, and routes taps
 * on the refresh link and the back view to its onClick. Each lookup throws if the id is missing or
 * the view has a different type, naming the field in the message. unbind reverses this work: it
 * clears every field and click listener, and it may be called only once.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.R;

public class PaymentResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind; afterwards it is null, which marks the binding as cleared.
   */
  private PaymentResultActivity target;

  /**
   * Kept so unbind can detach the listeners set here; these two views are the only ones given
   * click handlers.
   */
  private View viewRefresh;

  private View viewBack;

  public PaymentResultActivity_ViewBinding(final PaymentResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TextView.class);
    target.imgDeal = Utils.findRequiredViewAsType(source, R.id.img_deal, "field 'imgDeal'", ImageView.class);
    target.conDefault = Utils.findRequiredViewAsType(source, R.id.con_default, "field 'conDefault'", ConstraintLayout.class);
    target.tvPaymentMoney = Utils.findRequiredViewAsType(source, R.id.tv_payment_money, "field 'tvPaymentMoney'", TextView.class);
    target.tvPaymentOrderId = Utils.findRequiredViewAsType(source, R.id.tv_payment_order_id, "field 'tvPaymentOrderId'", TextView.class);
    target.tvPaymentFuelName = Utils.findRequiredViewAsType(source, R.id.tv_payment_fuel_name, "field 'tvPaymentFuelName'", TextView.class);
    target.tvPaymentFuelUnit = Utils.findRequiredViewAsType(source, R.id.tv_payment_fuel_unit, "field 'tvPaymentFuelUnit'", TextView.class);
    target.tvPaymentFuelTime = Utils.findRequiredViewAsType(source, R.id.tv_payment_fuel_time, "field 'tvPaymentFuelTime'", TextView.class);
    target.tvDuringPayment = Utils.findRequiredViewAsType(source, R.id.tv_during_payment, "field 'tvDuringPayment'", TextView.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.conImage = Utils.findRequiredViewAsType(source, R.id.con_image, "field 'conImage'", ConstraintLayout.class);
    target.tvQrCodeTip = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_tip, "field 'tvQrCodeTip'", TextView.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'imgQrCode'", ImageView.class);
    target.tvPaymentStation = Utils.findRequiredViewAsType(source, R.id.tv_payment_station, "field 'tvPaymentStation'", TextView.class);
    target.tvPaymentOilAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_oil_amount, "field 'tvPaymentOilAmount'", TextView.class);
    target.tvPaymentProductName = Utils.findRequiredViewAsType(source, R.id.tv_payment_product_name, "field 'tvPaymentProductName'", TextView.class);
    // tv_refresh is both a field and a click target, so it is fetched once, cast to TextView and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onClick'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    viewRefresh = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, then hands the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgLoading = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'imgLoading'", ImageView.class);
    target.conWebView = Utils.findRequiredViewAsType(source, R.id.con_web_view, "field 'conWebView'", ConstraintLayout.class);
    // back_view has no field, only a click binding, so it is looked up without a type check.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentResultActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.imgDeal = null;
    target.conDefault = null;
    target.tvPaymentMoney = null;
    target.tvPaymentOrderId = null;
    target.tvPaymentFuelName = null;
    target.tvPaymentFuelUnit = null;
    target.tvPaymentFuelTime = null;
    target.tvDuringPayment = null;
    target.tvStationName = null;
    target.conImage = null;
    target.tvQrCodeTip = null;
    target.imgQrCode = null;
    target.tvPaymentStation = null;
    target.tvPaymentOilAmount = null;
    target.tvPaymentProductName = null;
    target.tvRefresh = null;
    target.imgLoading = null;
    target.conWebView = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    // The base binding clears its own bindings last, after this subclass has cleared its own.
    super.unbind();
  }
}
