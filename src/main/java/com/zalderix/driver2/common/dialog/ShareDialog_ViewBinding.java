/*
 * Connects a ShareDialog to its inflated layout. The constructor looks up each required view by id
 * and stores it in the dialog's fields, then attaches debounced listeners that forward the two
 * share taps and the cancel tap to the dialog's handlers. unbind reverses this by clearing the
 * fields and the listeners, and it may run only once per binding.
 */
package com.zalderix.driver2.common.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.R;

public class ShareDialog_ViewBinding extends DialogManagerDelegate$SimpleDialogManager_ViewBinding {
  private ShareDialog target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View viewWeixin;

  private View viewWeixinCircle;

  private View viewCancel;

  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if an id is missing from the layout or has the
    // wrong view type, so the layout and these fields must stay in step.
    target.vpShareImage = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'vpShareImage'", ViewGroup.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'imgQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_weixin, "method 'onClickWeixin'");
    viewWeixin = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWeixin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weixin_circle, "method 'onClickWeixinCircle'");
    viewWeixinCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWeixinCircle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this field is null, ShareDialog's pending capture task sees vpShareImage as null and
    // stops.
    target.vpShareImage = null;
    target.tvCompanyName = null;
    target.tvFlag = null;
    target.tvPrice = null;
    target.tvName = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.imgQrCode = null;

    viewWeixin.setOnClickListener(null);
    viewWeixin = null;
    viewWeixinCircle.setOnClickListener(null);
    viewWeixinCircle = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    // The base bindings are released last, after this subclass's own views.
    super.unbind();
  }
}
