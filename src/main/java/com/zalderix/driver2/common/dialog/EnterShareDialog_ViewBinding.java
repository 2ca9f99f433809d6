/*
 * ButterKnife binding for EnterShareDialog. The constructor binds the parent's views first, then
 * finds the three share rows and the cancel row in the source view. It fills the dialog's row
 * fields and attaches listeners that forward clicks to its handlers. unbind undoes all of this in
 * reverse, so it must run once, after the constructor.
 */
package com.zalderix.driver2.common.dialog;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.R;

public class EnterShareDialog_ViewBinding extends DialogManagerDelegate$SimpleDialogManager_ViewBinding {
  private EnterShareDialog target;

  /**
   * Each of these fields keeps one clickable view so that unbind can detach its listener.
   */
  private View view2131298014;

  private View view2131298236;

  private View view2131298237;

  private View view2131297940;

  public EnterShareDialog_ViewBinding(final EnterShareDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id; the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.vp_gen_image, "field 'vpGenImage' and method 'onClickGenImage'");
    target.vpGenImage = Utils.castView(view, R.id.vp_gen_image, "field 'vpGenImage'", ViewGroup.class);
    view2131298014 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick, on top of the target's
    // @SingleClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGenImage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vp_weixin, "field 'vpWeixin' and method 'onClickWeixin'");
    target.vpWeixin = Utils.castView(view, R.id.vp_weixin, "field 'vpWeixin'", ViewGroup.class);
    view2131298236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWeixin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vp_circle, "field 'vpCircle' and method 'onClickWeixinCircle'");
    target.vpCircle = Utils.castView(view, R.id.vp_circle, "field 'vpCircle'", ViewGroup.class);
    view2131298237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWeixinCircle(p0);
      }
    });
    // The cancel row gets only a listener, because the dialog declares no field for it.
    view = Utils.findRequiredView(source, R.id.vp_cancel, "method 'onClickCancel'");
    view2131297940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnterShareDialog target = this.target;
    // Nulling target marks the binding as cleared, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGenImage = null;
    target.vpWeixin = null;
    target.vpCircle = null;

    // Removing the listeners ensures the views no longer hold references that reach the dialog.
    view2131298014.setOnClickListener(null);
    view2131298014 = null;
    view2131298236.setOnClickListener(null);
    view2131298236 = null;
    view2131298237.setOnClickListener(null);
    view2131298237 = null;
    view2131297940.setOnClickListener(null);
    view2131297940 = null;

    // The parent's bindings are cleared last, mirroring the constructor, which bound them first.
    super.unbind();
  }
}
