/*
 * Connects BillShipmentActivity's bound view fields and its click handler to views under the given
 * root, and releases them again. The constructor finds each required view by id and casts it to
 * the field's type. For the loading time and submit views it also installs a debouncing listener
 * that forwards to the activity's onClick. unbind nulls every field, detaches both listeners and
 * then calls the parent's unbind, so the activity cannot be bound twice through one instance.
 */
package com.zalderix.driver2.business.bill;

import com.zalderix.logistics_driver.R;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.view.Actionbar;
import com.google.android.material.card.MaterialCardView;

public class BillShipmentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, so a second unbind throws IllegalStateException.
   */
  private BillShipmentActivity target;

  /**
   * Kept only so unbind can detach the listener installed on the submit view; viewLoadingTime
   * plays the same role for the time view.
   */
  private View viewSubmit;

  private View viewLoadingTime;

  public BillShipmentActivity_ViewBinding(final BillShipmentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvGoodStart = Utils.findRequiredViewAsType(source, R.id.tv_good_start, "field 'tvGoodStart'", TextView.class);
    target.tvGoodEnd = Utils.findRequiredViewAsType(source, R.id.tv_good_end, "field 'tvGoodEnd'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsWeight = Utils.findRequiredViewAsType(source, R.id.tv_goods_weight, "field 'tvGoodsWeight'", TextView.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvOwnerName'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    // findRequiredView throws if the id is absent; the description string names both the field and
    // the click method so that error identifies which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_loading_time, "field 'tvLoadingTime' and method 'onClick'");
    target.tvLoadingTime = Utils.castView(view, R.id.tv_loading_time, "field 'tvLoadingTime'", TextView.class);
    viewLoadingTime = view;
    // The debouncing listener filters rapid repeated clicks, so a double tap does not open two
    // pickers or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etLoadingWeight = Utils.findRequiredViewAsType(source, R.id.et_loading_weight, "field 'etLoadingWeight'", EditText.class);
    target.mRvUploads = Utils.findRequiredViewAsType(source, R.id.m_rv_uploads, "field 'mRvUploads'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cardReason = Utils.findRequiredViewAsType(source, R.id.card_reason, "field 'cardReason'", MaterialCardView.class);
    target.tvCallBackReason = Utils.findRequiredViewAsType(source, R.id.tv_call_back_reason, "field 'tvCallBackReason'", TextView.class);
  }

  @Override
  public void unbind() {
    BillShipmentActivity target = this.target;
    // Guards against a second unbind after the bindings have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.tvOrderId = null;
    target.tvState = null;
    target.tvGoodStart = null;
    target.tvGoodEnd = null;
    target.tvAmount = null;
    target.tvGoodsName = null;
    target.tvGoodsWeight = null;
    target.tvOwnerName = null;
    target.tvLabel = null;
    target.tvLoadingTime = null;
    target.etLoadingWeight = null;
    target.mRvUploads = null;
    target.tvSubmit = null;
    target.cardReason = null;
    target.tvCallBackReason = null;

    // Listeners are detached before the view references are dropped, so the views no longer hold
    // the activity.
    viewLoadingTime.setOnClickListener(null);
    viewLoadingTime = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    // The parent's bindings are released last, after this class's own fields.
    super.unbind();
  }
}
