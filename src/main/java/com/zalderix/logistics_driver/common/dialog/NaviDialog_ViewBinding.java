/*
 * Connects NaviDialog's four buttons to its onClick method. The constructor looks up each required
 * view by id in the root view and installs a debouncing click listener that forwards the clicked
 * view. unbind removes those listeners. Each binding can be unbound once; a second call throws
 * IllegalStateException.
 */
package com.zalderix.logistics_driver.common.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.common.dialog.DialogManagerDelegate$SimpleDialogManager_ViewBinding;
import com.zalderix.logistics_driver.R;

public class NaviDialog_ViewBinding extends DialogManagerDelegate$SimpleDialogManager_ViewBinding {
  private NaviDialog target;

  /**
   * The button views are kept only so that unbind can remove their listeners.
   */
  private View firstNaviButton;

  private View secondNaviButton;

  private View thirdNaviButton;

  private View cancelButton;

  public NaviDialog_ViewBinding(final NaviDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.nb_btn_navi, "method 'onClick'");
    firstNaviButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bd_btn_navi, "method 'onClick'");
    secondNaviButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_btn_navi, "method 'onClick'");
    thirdNaviButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nb_btn_cancel, "method 'onClick'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: null means unbind has already run.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    firstNaviButton.setOnClickListener(null);
    firstNaviButton = null;
    secondNaviButton.setOnClickListener(null);
    secondNaviButton = null;
    thirdNaviButton.setOnClickListener(null);
    thirdNaviButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;

    // The base bindings are released after this class's own listeners.
    super.unbind();
  }
}
