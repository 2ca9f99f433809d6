/*
 * Connects the base manager's cancel and ok buttons, when the layout has them, to onClickCancel
 * and onClickOk, and detaches them on unbind.
 */
package com.zalderix.driver2.common.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zalderix.driver2.R;

public class DialogManagerDelegate$SimpleDialogManager_ViewBinding implements Unbinder {
  private DialogManagerDelegate.SimpleDialogManager target;

  private View view2131297940;

  private View view2131298097;

  public DialogManagerDelegate$SimpleDialogManager_ViewBinding(final DialogManagerDelegate.SimpleDialogManager target,
      View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.textView_button_no);
    // A missing view is skipped and its field stays null, which unbind checks for.
    if (view != null) {
      view2131297940 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickCancel(p0);
        }
      });
    }
    view = source.findViewById(R.id.textView_button_yes);
    if (view != null) {
      view2131298097 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickOk(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Only the first unbind succeeds; clearing the target makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    if (view2131297940 != null) {
      view2131297940.setOnClickListener(null);
      view2131297940 = null;
    }
    if (view2131298097 != null) {
      view2131298097.setOnClickListener(null);
      view2131298097 = null;
    }
  }
}
