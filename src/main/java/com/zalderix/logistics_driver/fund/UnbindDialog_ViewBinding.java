/*
 * Butter Knife binding for UnbindDialog: it links tv_message to textView, and unbind clears that
 * link and then the parent dialog's bindings.
 */
package com.zalderix.logistics_driver.fund;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalderix.driver2.common.dialog.DialogManagerDelegate$SimpleDialogManager_ViewBinding;
import com.zalderix.logistics_driver.R;

public class UnbindDialog_ViewBinding extends DialogManagerDelegate$SimpleDialogManager_ViewBinding {
  private UnbindDialog target;

  public UnbindDialog_ViewBinding(UnbindDialog target, View source) {
    super(target, source);
    this.target = target;

    // Butter Knife throws if the layout has no TextView with this id.
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    UnbindDialog target = this.target;
    // A second call to unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;

    // The parent's bindings are released after this class's own field.
    super.unbind();
  }
}
