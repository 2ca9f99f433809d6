/*
 * Copies six child views of the header car row into a CarListFragment.HeaderViewHolder, checking
 * both the id and the type of each. No listeners are attached here. unbind nulls the fields and
 * rejects a second call.
 */
package com.zalderix.logistics_driver.fund;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

public class CarListFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and acts as the already-cleared flag.
   */
  private CarListFragment.HeaderViewHolder target;

  public CarListFragment$HeaderViewHolder_ViewBinding(CarListFragment.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tvStatus is bound here, but the adapter's header binding never sets its text.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusCheck = Utils.findRequiredViewAsType(source, R.id.tv_status_check, "field 'tvStatusCheck'", TextView.class);
    target.tvHolder = Utils.findRequiredViewAsType(source, R.id.tv_holder, "field 'tvHolder'", TextView.class);
    target.tvUnbind = Utils.findRequiredViewAsType(source, R.id.tv_unbind, "field 'tvUnbind'", TextView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SwipeHorizontalMenuLayout.class);
  }

  @Override
  public void unbind() {
    CarListFragment.HeaderViewHolder target = this.target;
    // A repeated unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvStatus = null;
    target.tvStatusCheck = null;
    target.tvHolder = null;
    target.tvUnbind = null;
    target.sml = null;
  }
}
