/*
 * Binds the views of an OilGasStationDetailFragment's layout to its fields and routes four of them
 * to its onClick method, then undoes both in unbind. The constructor looks up each view by id
 * inside source and assigns it to the fragment. The four clickable views are also kept in this
 * object's own fields, because unbind still needs them to detach listeners after it has nulled the
 * fragment's fields. The constructor must run before unbind, and unbind may run only once.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.view.Actionbar;

public  class OilGasStationDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbind and is null afterwards, which is how a repeated
   * unbind is detected.
   */
  private OilGasStationDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored in the
   * fragment's llDetailCollect field.
   */
  private View viewDetailCollect;

  private View viewNavigation;

  private View viewDetailShare;

  private View viewPaymentBtn;

  public OilGasStationDetailFragment_ViewBinding(final OilGasStationDetailFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is found as a plain View first, so one reference
    // can be cast into the fragment field, given a listener and remembered for unbind.
    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent from source
    // or the view has another type, so a layout change that drops or retypes a view fails here at
    // once rather than later with a null.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_detail_collect, "field 'llDetailCollect' and method 'onClick'");
    target.llDetailCollect = Utils.castView(view, R.id.ll_detail_collect, "field 'llDetailCollect'", LinearLayout.class);
    viewDetailCollect = view;
    // The debouncing listener drops taps that land in quick succession, then forwards to the
    // fragment's single onClick, which has to tell the four views apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDetailStationName = Utils.findRequiredViewAsType(source, R.id.tv_detail_station_name, "field 'tvDetailStationName'", TextView.class);
    target.tvDetailStationCode = Utils.findRequiredViewAsType(source, R.id.tv_detail_station_code, "field 'tvDetailStationCode'", TextView.class);
    target.tvDetailDirectPay = Utils.findRequiredViewAsType(source, R.id.tv_detail_direct_pay, "field 'tvDetailDirectPay'", TextView.class);
    target.tvDetailQdcodepay = Utils.findRequiredViewAsType(source, R.id.tv_detail_qdcodepay, "field 'tvDetailQdcodepay'", TextView.class);
    target.tvStationAddr = Utils.findRequiredViewAsType(source, R.id.tv_station_addr, "field 'tvStationAddr'", TextView.class);
    target.tvDetailDistance = Utils.findRequiredViewAsType(source, R.id.tv_detail_distance, "field 'tvDetailDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_navigation, "field 'ivNavigation' and method 'onClick'");
    target.ivNavigation = Utils.castView(view, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
    viewNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llPriceLayout = Utils.findRequiredViewAsType(source, R.id.ll_price_layout, "field 'llPriceLayout'", LinearLayout.class);
    target.tvStationPhone = Utils.findRequiredViewAsType(source, R.id.tv_station_phone, "field 'tvStationPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_detail_share, "field 'llDetailShare' and method 'onClick'");
    target.llDetailShare = Utils.castView(view, R.id.ll_detail_share, "field 'llDetailShare'", LinearLayout.class);
    viewDetailShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The payment button is cast to Button, so a layout that declares another View subclass at
    // this id fails during binding.
    view = Utils.findRequiredView(source, R.id.btn_payment_btn, "field 'btnPaymentBtn' and method 'onClick'");
    target.btnPaymentBtn = Utils.castView(view, R.id.btn_payment_btn, "field 'btnPaymentBtn'", Button.class);
    viewPaymentBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Actionbar is the app's own view class; the cast succeeds only if the layout declares that
    // type at this id.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", Actionbar.class);
    target.ivDetailCollect = Utils.findRequiredViewAsType(source, R.id.iv_detail_collect, "field 'ivDetailCollect'", ImageView.class);
    target.tvCollectText = Utils.findRequiredViewAsType(source, R.id.tv_collect_text, "field 'tvCollectText'", TextView.class);
    target.llSupplierName = Utils.findRequiredViewAsType(source, R.id.ll_supplier_name, "field 'llSupplierName'", LinearLayout.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is read and nulled before anything else, so a second call sees null and throws
    // instead of touching the fragment again.
    OilGasStationDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the released view hierarchy.
    target.rlRoot = null;
    target.llDetailCollect = null;
    target.tvDetailStationName = null;
    target.tvDetailStationCode = null;
    target.tvDetailDirectPay = null;
    target.tvDetailQdcodepay = null;
    target.tvStationAddr = null;
    target.tvDetailDistance = null;
    target.ivNavigation = null;
    target.llPriceLayout = null;
    target.tvStationPhone = null;
    target.llDetailShare = null;
    target.btnPaymentBtn = null;
    target.actionBar = null;
    target.ivDetailCollect = null;
    target.tvCollectText = null;
    target.llSupplierName = null;
    target.tvSupplierName = null;

    // The listeners are removed only after the fragment's fields are nulled, which works because
    // this object kept its own references to the clickable views.
    viewDetailCollect.setOnClickListener(null);
    viewDetailCollect = null;
    viewNavigation.setOnClickListener(null);
    viewNavigation = null;
    viewDetailShare.setOnClickListener(null);
    viewDetailShare = null;
    viewPaymentBtn.setOnClickListener(null);
    viewPaymentBtn = null;
  }
}
