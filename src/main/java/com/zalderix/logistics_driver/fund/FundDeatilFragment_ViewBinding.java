/*
 * Connects FundDeatilFragment's view fields to views found in a layout and routes clicks on
 * tv_completed to the fragment's onClick. The constructor does the lookups, and unbind undoes them
 * and may be called only once.
 */
package com.zalderix.logistics_driver.fund;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.mine.view.StepView;
import com.zalderix.logistics_driver.view.Actionbar;

public class FundDeatilFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private FundDeatilFragment target;

  /**
   * Kept so unbind can still remove the click listener after the fragment's own field has been
   * nulled.
   */
  private View viewTvCompleted;

  public FundDeatilFragment_ViewBinding(final FundDeatilFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout mismatch shows up at bind time.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", Actionbar.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_completed, "field 'tvCompleted' and method 'onClick'");
    target.tvCompleted = Utils.castView(view, R.id.tv_completed, "field 'tvCompleted'", TextView.class);
    viewTvCompleted = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one before it
    // forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.stepView = Utils.findRequiredViewAsType(source, R.id.stepView, "field 'stepView'", StepView.class);
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    target.stateLine = Utils.findRequiredView(source, R.id.state_line, "field 'stateLine'");
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", ScrollView.class);
  }

  @Override
  public void unbind() {
    FundDeatilFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.imgIcon = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvCompleted = null;
    target.llContent = null;
    target.stepView = null;
    target.llStep = null;
    target.stateLine = null;
    target.llRoot = null;

    // Removing the listener drops its reference to the fragment.
    viewTvCompleted.setOnClickListener(null);
    viewTvCompleted = null;
  }
}
