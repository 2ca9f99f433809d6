/*
 * Sets FundItem's view fields from a row view and clears them again in unbind, which may run only
 * once; no click listeners are set here, so unbind only nulls fields.
 */
package com.zalderix.logistics_driver.fund;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class FundItem_ViewBinding implements Unbinder {
  private FundItem target;

  public FundItem_ViewBinding(FundItem target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when its id is missing or the view has another
    // type, so a row layout that does not match fails at bind time.
    target.tvDateKind = Utils.findRequiredViewAsType(source, R.id.tv_date_kind, "field 'tvDateKind'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tvFail'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    FundItem target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the item's references to the row's views.
    target.tvDateKind = null;
    target.imgIcon = null;
    target.tvType = null;
    target.tvDate = null;
    target.tvMoney = null;
    target.tvFail = null;
    target.llRoot = null;
    target.line = null;
  }
}
