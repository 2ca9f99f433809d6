/*
 * Fills LocationTipDialog's two button fields when created and clears them in unbind, on top of
 * the binding done by the base dialog's binding class.
 */
package com.zalderix.logistics_driver.oilmarket.map.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalderix.driver2.common.dialog.DialogManagerDelegate$SimpleDialogManager_ViewBinding;
import com.zalderix.logistics_driver.R;

public class LocationTipDialog_ViewBinding extends DialogManagerDelegate$SimpleDialogManager_ViewBinding {
  private LocationTipDialog dialog;

  /**
   * Throws if textView_button_no (the cancel button) or tv_settings is absent from the inflated layout.
   */
  public LocationTipDialog_ViewBinding(LocationTipDialog dialog, View source) {
    super(dialog, source);
    this.dialog = dialog;

    dialog.tvCancel = Utils.findRequiredViewAsType(source, R.id.textView_button_no, "field 'tvCancel'", TextView.class);
    dialog.tvSettings = Utils.findRequiredViewAsType(source, R.id.tv_settings, "field 'tvSettings'", TextView.class);
  }

  /**
   * Can run only once: this.dialog is nulled first, so a second call throws. This class's fields
   * are cleared before super.unbind clears the base ones.
   */
  @Override
  public void unbind() {
    LocationTipDialog dialog = this.dialog;
    if (dialog == null) throw new IllegalStateException("Bindings already cleared.");
    this.dialog = null;

    dialog.tvCancel = null;
    dialog.tvSettings = null;

    super.unbind();
  }
}
