/*
 * Binds CompletePhoneDialog's views with ButterKnife. It finds the phone field and the submit
 * button, keeps the submit and close views, and routes both clicks to the dialog's onClick through
 * debouncing listeners. unbind clears the fields, detaches both listeners and drops the kept views
 * before the parent binding unbinds.
 */
package com.zalderix.logistics_driver.mine.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.common.dialog.DialogManagerDelegate$SimpleDialogManager_ViewBinding;
import com.zalderix.logistics_driver.R;

public class CompletePhoneDialog_ViewBinding extends DialogManagerDelegate$SimpleDialogManager_ViewBinding {
  private CompletePhoneDialog target;

  /**
   * Kept apart from target.btnSubmit because unbind nulls that field first and still needs the
   * view to detach its listener.
   */
  private View btnSubmitView;

  /**
   * The close icon has no field on the dialog, so this reference is the only way unbind can reach
   * it.
   */
  private View closeView;

  public CompletePhoneDialog_ViewBinding(final CompletePhoneDialog target, View source) {
    super(target, source);

    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    View view;
    // A single lookup serves both the field and the click handler. The description string names
    // both uses, so the error message covers both if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompletePhoneDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.btnSubmit = null;

    // Detaching the listeners means the views no longer hold the anonymous listeners, which
    // reference the dialog.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
  }
}
