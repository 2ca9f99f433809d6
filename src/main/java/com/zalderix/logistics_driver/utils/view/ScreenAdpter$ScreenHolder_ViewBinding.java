/*
 * Binds and releases the checkbox field of a ScreenAdpter.ScreenHolder in the form ButterKnife
 * generates. The constructor looks up R.id.checkbox under the given root view, and unbind clears
 * that field. unbind may run only once, since a second call throws IllegalStateException.
 */
package com.zalderix.logistics_driver.utils.view;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class ScreenAdpter$ScreenHolder_ViewBinding implements Unbinder {
  private ScreenAdpter.ScreenHolder target;

  public ScreenAdpter$ScreenHolder_ViewBinding(ScreenAdpter.ScreenHolder target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ScreenAdpter.ScreenHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
  }
}
