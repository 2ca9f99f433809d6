/*
 * Assigns MineCheckingFragment's icon and phone views from the layout and nulls them on unbind.
 */
package com.zalderix.logistics_driver.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class MineCheckingFragment_ViewBinding implements Unbinder {
  private MineCheckingFragment target;

  public MineCheckingFragment_ViewBinding(MineCheckingFragment target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    MineCheckingFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvPhone = null;
  }
}
