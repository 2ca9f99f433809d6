/*
 * Connects CarVerifyDialog's annotated fields to views in its inflated layout and clears them
 * again. The constructor first lets the superclass bind the inherited views, then looks up each of
 * the five ids and assigns it, failing if a required view is missing or has the wrong type. unbind
 * reverses this, clearing this class's fields before delegating to the superclass.
 */
package com.zalderix.driver2.business.running.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalderix.driver2.common.dialog.DialogManagerDelegate$SimpleDialogManager_ViewBinding;
import com.zalderix.logistics_driver.R;

public class CarVerifyDialog_ViewBinding extends DialogManagerDelegate$SimpleDialogManager_ViewBinding {
  private CarVerifyDialog target;

  public CarVerifyDialog_ViewBinding(CarVerifyDialog target, View source) {
    super(target, source);

    this.target = target;

    target.mTv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'mTv_ok'", TextView.class);
    target.mTv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTv_cancel'", TextView.class);
    target.mVerifyContent = Utils.findRequiredViewAsType(source, R.id.verifyContent, "field 'mVerifyContent'", TextView.class);
    // Fetched as a plain View because the field is typed View, so no type check is needed for it.
    target.mV_line = Utils.findRequiredView(source, R.id.v_line, "field 'mV_line'");
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CarVerifyDialog target = this.target;
    // A second unbind throws instead of passing silently, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_ok = null;
    target.mTv_cancel = null;
    target.mVerifyContent = null;
    target.mV_line = null;
    target.buttonLayout = null;

    // The superclass is cleared last, after this class's own fields are released.
    super.unbind();
  }
}
