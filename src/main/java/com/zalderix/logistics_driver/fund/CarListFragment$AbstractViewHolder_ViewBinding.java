/*
 * Copies six child views of a normal car row into the fields of a
 * CarListFragment.AbstractViewHolder, checking both the id and the type of each. It sets no
 * listeners. unbind nulls the same fields and throws if it is called twice.
 */
package com.zalderix.logistics_driver.fund;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

public class CarListFragment$AbstractViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is what marks the bindings as released.
   */
  private CarListFragment.AbstractViewHolder target;

  public CarListFragment$AbstractViewHolder_ViewBinding(CarListFragment.AbstractViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvStatusCheck = Utils.findRequiredViewAsType(source, R.id.tv_status_check, "field 'tvStatusCheck'", TextView.class);
    target.tvUnbind = Utils.findRequiredViewAsType(source, R.id.tv_unbind, "field 'tvUnbind'", TextView.class);
    // The swipe layout that holds the row's menu buttons.
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SwipeHorizontalMenuLayout.class);
  }

  @Override
  public void unbind() {
    CarListFragment.AbstractViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvUserName = null;
    target.tvOk = null;
    target.tvStatusCheck = null;
    target.tvUnbind = null;
    target.sml = null;
  }
}
