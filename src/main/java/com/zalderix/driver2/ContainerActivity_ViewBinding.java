/*
 * Extends the base binding with the required main_bg view; findRequiredView fails when the layout
 * lacks that view.
 */
package com.zalderix.driver2;

import android.view.View;

import butterknife.internal.Utils;

public class ContainerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ContainerActivity target;

  public ContainerActivity_ViewBinding(ContainerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.main_bg = Utils.findRequiredView(source, R.id.main_bg, "field 'main_bg'");
  }

  @Override
  public void unbind() {
    ContainerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears this class's field first, then the base unbind removes the toolbar listener.
    target.main_bg = null;

    super.unbind();
  }
}
