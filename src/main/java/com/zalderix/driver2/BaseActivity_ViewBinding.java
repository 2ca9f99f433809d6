/*
 * Wires the optional toolbar's click to BaseActivity.onClickBack through a debouncing listener,
 * and unbind removes that listener again.
 */
package com.zalderix.driver2;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View backView;

  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.toolbar);
    // When the layout has no toolbar, backView stays null and nothing is bound.
    if (view != null) {
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickBack(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    if (backView != null) {
      backView.setOnClickListener(null);
      backView = null;
    }
  }
}
