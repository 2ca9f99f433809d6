/*
 * Connects a MineFragment's layout to its fields and its click handler, and later takes that
 * connection apart. The constructor looks up each view by id under source and stores eighteen of
 * them on the fragment's fields. It gives twelve views a debounced listener that forwards to
 * target.onClick(View), and keeps those twelve in this object's private fields so unbind can reach
 * them. unbind works once: it drops the target, nulls the eighteen fragment fields, then removes
 * each listener.
 */
package com.zalderix.logistics_driver.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalderix.logistics_driver.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from the constructor until unbind; after that, null
   * marks the bindings as cleared and makes another unbind throw.
   */
  private MineFragment target;

  /**
   * This field and the eleven like it below hold the clickable views only so unbind can detach
   * their listeners. Several of these views are never stored on the fragment at all.
   */
  private View view2131298322;

  private View view2131296934;

  private View view2131298299;

  private View view2131298320;

  private View view2131298335;

  private View view2131298318;

  private View view2131298309;

  private View view2131298321;

  private View view2131298316;

  private View view2131296858;

  private View view2131298319;

  private View view2131296846;

  /**
   * A missing id or a view of the wrong type makes a lookup throw, with the quoted field and
   * method names in the message, instead of leaving a field null.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.vg_my_wallet, "field 'mVgMyWallet' and method 'onClick'");
    // The view found on the line above is cast for the field, so one lookup serves both the field
    // and the listener.
    target.mVgMyWallet = Utils.castView(view, R.id.vg_my_wallet, "field 'mVgMyWallet'", ViewGroup.class);
    view2131298322 = view;
    // The debouncing listener drops a click that arrives before the previous one has settled, so a
    // quick double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick(View), so the fragment tells them apart by
        // p0, which is the clicked view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onClick'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no listener are only assigned to fields and need no tracking for unbind.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", FrameLayout.class);
    target.tvWithDraw = Utils.findRequiredViewAsType(source, R.id.tv_with_draw, "field 'tvWithDraw'", TextView.class);
    target.tvFuelCard = Utils.findRequiredViewAsType(source, R.id.tv_fuel_card, "field 'tvFuelCard'", TextView.class);
    // There is no cast here, so spliteView stays a plain View whatever its type in the layout.
    target.spliteView = Utils.findRequiredView(source, R.id.splite, "field 'spliteView'");
    target.llNoPass = Utils.findRequiredViewAsType(source, R.id.ll_no_pass, "field 'llNoPass'", LinearLayout.class);
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvRefuseReason'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vg_contact, "field 'vgContact' and method 'onClick'");
    target.vgContact = Utils.castView(view, R.id.vg_contact, "field 'vgContact'", LinearLayout.class);
    view2131298299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_contact_date, "field 'tvContactNumber'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvExpireIdCard = Utils.findRequiredViewAsType(source, R.id.expire_id_card, "field 'tvExpireIdCard'", TextView.class);
    target.tvExpireCar = Utils.findRequiredViewAsType(source, R.id.expire_car, "field 'tvExpireCar'", TextView.class);
    // This view is bound for the click only. The fragment has no field for it, so this object's
    // reference is the only one unbind can use to remove the listener.
    view = Utils.findRequiredView(source, R.id.vg_my_report_list, "method 'onClick'");
    view2131298320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_setting, "method 'onClick'");
    view2131298335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_my_car, "method 'onClick'");
    view2131298318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_help, "method 'onClick'");
    view2131298309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_my_sign, "method 'onClick'");
    view2131298321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_mdy_psw, "method 'onClick'");
    view2131298316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan, "method 'onClick'");
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_my_info, "method 'onClick'");
    view2131298319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_member, "method 'onClick'");
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws rather than touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be released while the fragment instance
    // lives on.
    target.mVgMyWallet = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvIdCard = null;
    target.llTop = null;
    target.tvWithDraw = null;
    target.tvFuelCard = null;
    target.spliteView = null;
    target.llNoPass = null;
    target.tvRefuseReason = null;
    target.tvContent = null;
    target.tvBtn = null;
    target.vgContact = null;
    target.tvContactNumber = null;
    target.llBg = null;
    target.tvContact = null;
    target.tvExpireIdCard = null;
    target.tvExpireCar = null;

    // Each listener holds the fragment. Removing the listener before dropping the view reference
    // stops the views from keeping the fragment reachable.
    view2131298322.setOnClickListener(null);
    view2131298322 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
    view2131298299.setOnClickListener(null);
    view2131298299 = null;
    view2131298320.setOnClickListener(null);
    view2131298320 = null;
    view2131298335.setOnClickListener(null);
    view2131298335 = null;
    view2131298318.setOnClickListener(null);
    view2131298318 = null;
    view2131298309.setOnClickListener(null);
    view2131298309 = null;
    view2131298321.setOnClickListener(null);
    view2131298321 = null;
    view2131298316.setOnClickListener(null);
    view2131298316 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131298319.setOnClickListener(null);
    view2131298319 = null;
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
  }
}
