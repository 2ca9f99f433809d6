/*
 * Binds CallPhoneDialog's views with ButterKnife. It looks up the phone and cancel TextViews in
 * the dialog root and fails at once if either id is missing. unbind clears both fields before
 * handing over to the parent binding.
 */
package com.zalderix.logistics_driver.mine.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalderix.driver2.common.dialog.DialogManagerDelegate$SimpleDialogManager_ViewBinding;
import com.zalderix.logistics_driver.R;

public class CallPhoneDialog_ViewBinding extends DialogManagerDelegate$SimpleDialogManager_ViewBinding {
  private CallPhoneDialog target;

  public CallPhoneDialog_ViewBinding(CallPhoneDialog target, View source) {
    super(target, source);

    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    CallPhoneDialog target = this.target;
    // Calling unbind a second time throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvCancel = null;

    super.unbind();
  }
}
