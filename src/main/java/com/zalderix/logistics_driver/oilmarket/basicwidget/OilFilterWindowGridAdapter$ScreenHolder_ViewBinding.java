/*
 * Binds and releases the single checkbox of a filter grid row holder. The constructor fills
 * checkBox from the row view by id and throws if it is missing; unbind clears it and fails if
 * called a second time.
 */
package com.zalderix.logistics_driver.oilmarket.basicwidget;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class OilFilterWindowGridAdapter$ScreenHolder_ViewBinding implements Unbinder {
  private OilFilterWindowGridAdapter.ScreenHolder target;

  public OilFilterWindowGridAdapter$ScreenHolder_ViewBinding(OilFilterWindowGridAdapter.ScreenHolder target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    OilFilterWindowGridAdapter.ScreenHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
  }
}
