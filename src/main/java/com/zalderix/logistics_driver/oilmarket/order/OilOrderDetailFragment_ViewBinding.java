/*
 * Binds the views of an oil-order detail fragment. The constructor looks up each required view by
 * id in `source`, casts it and stores it in the fragment's fields. It also attaches debounced
 * click listeners to the cancel and delete buttons, and both forward to the fragment's `onClick`.
 * `unbind` reverses this: it nulls every field it filled on the fragment, detaches the two
 * listeners and drops its own view references. `unbind` can succeed only once, because the first
 * call clears `target` and any later call throws.
 */
package com.zalderix.logistics_driver.oilmarket.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.view.Actionbar;

public class OilOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills. It is set to null by `unbind`, and that null is
   * how a repeated `unbind` is detected.
   */
  private OilOrderDetailFragment target;

  /**
   * The cancel button is held as a plain View so `unbind` can still remove its listener after the
   * fragment's `btCancelOrder` field has been nulled.
   */
  private View btCancelOrderView;

  /**
   * Held for the same reason as `btCancelOrderView`, for the delete button.
   */
  private View btDeleteOrderView;

  public OilOrderDetailFragment_ViewBinding(OilOrderDetailFragment target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` fails with an exception if the id is absent from `source` or the
    // view has another type. The quoted description names the field in that error.
    target.ivOrderStateIcon = Utils.findRequiredViewAsType(source, R.id.iv_order_state_icon, "field 'ivOrderStateIcon'", ImageView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvOrderSeq = Utils.findRequiredViewAsType(source, R.id.tv_order_seq, "field 'tvOrderSeq'", TextView.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    // The button is looked up as a plain View first because the same view both fills a field and
    // receives a listener. The description therefore names both the field and the `onClick`
    // method.
    view = Utils.findRequiredView(source, R.id.bt_cancel_order, "field 'btCancelOrder' and method 'onClick'");
    target.btCancelOrder = Utils.castView(view, R.id.bt_cancel_order, "field 'btCancelOrder'", Button.class);
    btCancelOrderView = view;
    // `DebouncingOnClickListener` drops taps that arrive while an earlier tap is still pending, so
    // a fast double tap does not call `onClick` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Cancel and delete both call the one `target.onClick`, passing the view that was clicked.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_delete_order, "field 'btDeleteOrder' and method 'onClick'");
    target.btDeleteOrder = Utils.castView(view, R.id.bt_delete_order, "field 'btDeleteOrder'", Button.class);
    btDeleteOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llOperator = Utils.findRequiredViewAsType(source, R.id.ll_operator, "field 'llOperator'", LinearLayout.class);
    target.tvOilInfo = Utils.findRequiredViewAsType(source, R.id.tv_oilinfo, "field 'tvOilInfo'", TextView.class);
    target.tvOilPrice = Utils.findRequiredViewAsType(source, R.id.tv_oil_price, "field 'tvOilPrice'", TextView.class);
    target.tvOilNum = Utils.findRequiredViewAsType(source, R.id.tv_oil_num, "field 'tvOilNum'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvTrunckNo = Utils.findRequiredViewAsType(source, R.id.tv_trunck_no, "field 'tvTrunckNo'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionBar'", Actionbar.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root_vc, "field 'rlRoot'", RelativeLayout.class);
    target.cvCertificate = Utils.findRequiredViewAsType(source, R.id.cv_certificate, "field 'cvCertificate'", CardView.class);
    target.ivCertificate = Utils.findRequiredViewAsType(source, R.id.iv_certificate, "field 'ivCertificate'", ImageView.class);
  }

  @Override
  public void unbind() {
    OilOrderDetailFragment target = this.target;
    // A second `unbind` finds `target` already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fragment's fields, so the cleared state is
    // recorded even if a later step fails.
    this.target = null;

    target.ivOrderStateIcon = null;
    target.tvOrderState = null;
    target.tvOrderSeq = null;
    target.tvStationName = null;
    target.tvOrderType = null;
    target.tvOrderDate = null;
    target.btCancelOrder = null;
    target.btDeleteOrder = null;
    target.llOperator = null;
    target.tvOilInfo = null;
    target.tvOilPrice = null;
    target.tvOilNum = null;
    target.tvTotalAmount = null;
    target.tvTrunckNo = null;
    target.tvDescription = null;
    target.tvComment = null;
    target.actionBar = null;
    target.rlRoot = null;
    target.cvCertificate = null;
    target.ivCertificate = null;

    // The anonymous listeners capture `target`. Detaching them stops the button views from keeping
    // the fragment reachable after unbinding.
    btCancelOrderView.setOnClickListener(null);
    btCancelOrderView = null;
    btDeleteOrderView.setOnClickListener(null);
    btDeleteOrderView = null;
  }
}
