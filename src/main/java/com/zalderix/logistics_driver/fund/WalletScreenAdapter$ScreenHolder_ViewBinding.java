/*
 * Butter Knife binding for a filter grid row: it links the check box view to the holder's checkBox
 * field, and unbind clears it once.
 */
package com.zalderix.logistics_driver.fund;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class WalletScreenAdapter$ScreenHolder_ViewBinding implements Unbinder {
  private WalletScreenAdapter.ScreenHolder holder;

  public WalletScreenAdapter$ScreenHolder_ViewBinding(WalletScreenAdapter.ScreenHolder holder, View source) {
    this.holder = holder;

    // Throws if the row layout has no CheckBox with this id.
    holder.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    WalletScreenAdapter.ScreenHolder holder = this.holder;
    // A second call to unbind throws; target is cleared before the field.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.checkBox = null;
  }
}
