/*
 * Connects ModifyPhoneActivity's view fields and click handlers to an inflated layout. The
 * constructor looks up each view by id in source, failing if one is missing or of the wrong type,
 * and stores it in the activity's field. For the two code buttons and submit it also attaches a
 * debouncing listener that calls onCodeClick, onNewCodeClick or onClick. unbind reverses all of
 * this and may run only once.
 */
package com.zalderix.logistics_driver.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.R;

public class ModifyPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null in unbind; null marks the bindings as already released.
   */
  private ModifyPhoneActivity target;

  /**
   * These three views are kept so that unbind can detach their click listeners.
   */
  private View codeView;

  private View submitView;

  private View newCodeView;

  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
    target.tvProcessText = Utils.findRequiredViewAsType(source, R.id.tv_process_text, "field 'tvProcessText'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // For each clickable view a single lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onCodeClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    codeView = view;
    // DebouncingOnClickListener forwards the click through doClick and drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCodeClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newCode, "field 'tvNewCode' and method 'onNewCodeClick'");
    target.tvNewCode = Utils.castView(view, R.id.tv_newCode, "field 'tvNewCode'", TextView.class);
    newCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNewCodeClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llNewPhone = Utils.findRequiredViewAsType(source, R.id.ll_newPhone, "field 'llNewPhone'", LinearLayout.class);
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_newPhone, "field 'etNewPhone'", EditText.class);
    target.etNewCode = Utils.findRequiredViewAsType(source, R.id.et_newCode, "field 'etNewCode'", EditText.class);
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the check above catches any later call.
    this.target = null;

    target.tvProcess = null;
    target.tvProcessText = null;
    target.line = null;
    target.llCode = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.tvNewCode = null;
    target.tvSubmit = null;
    target.llNewPhone = null;
    target.etNewPhone = null;
    target.etNewCode = null;

    // Removing the listeners stops the views from holding the activity through the click
    // callbacks, which capture target.
    codeView.setOnClickListener(null);
    codeView = null;
    newCodeView.setOnClickListener(null);
    newCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // The base class then releases its own bindings.
    super.unbind();
  }
}
