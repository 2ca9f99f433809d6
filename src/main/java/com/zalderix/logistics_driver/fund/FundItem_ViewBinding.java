package com.zalderix.logistics_driver.fund;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

/**
 * Binds a list row's views by id. Each lookup is required and throws if the layout lacks that id.
 */
public class FundItem_ViewBinding implements Unbinder {
  private FundItem target;

  public FundItem_ViewBinding(FundItem target, View source) {
    this.target = target;

    target.tvDateKind = Utils.findRequiredViewAsType(source, 2131297975, "field 'tvDateKind'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, 2131296833, "field 'imgIcon'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, 2131298224, "field 'tvType'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, 2131297974, "field 'tvDate'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, 2131298067, "field 'tvMoney'", TextView.class);
    target.tvFail = Utils.findRequiredViewAsType(source, 2131298001, "field 'tvFail'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, 2131297064, "field 'llRoot'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    FundItem target = this.target;
    // A second unbind throws. No listeners are set here, so only the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
