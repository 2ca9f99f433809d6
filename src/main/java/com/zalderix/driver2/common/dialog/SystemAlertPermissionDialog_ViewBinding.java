/*
 * Binds the description and confirm views of SystemAlertPermissionDialog by id, failing if either
 * is missing, and on unbind nulls them before releasing the base bindings.
 */
package com.zalderix.driver2.common.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalderix.driver2.R;

public class SystemAlertPermissionDialog_ViewBinding extends DialogManagerDelegate$SimpleDialogManager_ViewBinding {
  private SystemAlertPermissionDialog target;

  public SystemAlertPermissionDialog_ViewBinding(SystemAlertPermissionDialog target,
      View source) {
    super(target, source);

    this.target = target;

    target.mTv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTv_desc'", TextView.class);
    target.mTv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'mTv_ok'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemAlertPermissionDialog target = this.target;
    // Guards against unbinding twice: target is cleared here, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_desc = null;
    target.mTv_ok = null;

    super.unbind();
  }
}
