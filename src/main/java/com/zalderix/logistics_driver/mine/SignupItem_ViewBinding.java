/*
 * Attaches SignupItem's ten view fields to the views of a row layout and later detaches them. The
 * constructor finds each view by id under source, demands that it exists with the field's type,
 * and assigns it. unbind clears every field and drops the target, after which the item's views
 * must not be used.
 */
package com.zalderix.logistics_driver.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class SignupItem_ViewBinding implements Unbinder {
  private SignupItem target;

  public SignupItem_ViewBinding(SignupItem target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw. The quoted field name
    // appears in that error's message.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    target.cvRoot = Utils.findRequiredViewAsType(source, R.id.cv_root, "field 'cvRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SignupItem target = this.target;
    // Stops a second unbind, which would otherwise try to clear an item that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
    target.tvState = null;
    target.tvFrom = null;
    target.tvTo = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvDate = null;
    target.tvOperation = null;
    target.cvRoot = null;
  }
}
