/*
 * A ButterKnife view binder for AddPwdActivity. It looks up the layout's views by id, stores them
 * in the activity's fields and gives both buttons debounced click listeners that call onClick.
 * unbind undoes all of this.
 */
package com.zalderix.logistics_driver.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.R;

public class AddPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddPwdActivity target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View submitView;

  private View cancelView;

  public AddPwdActivity_ViewBinding(AddPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong type; the quoted text goes into that
    // exception's message.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etRePwd = Utils.findRequiredViewAsType(source, R.id.et_re_pwd, "field 'etRePwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pwd_submit, "field 'tvPwdSubmit' and method 'onClick'");
    target.tvPwdSubmit = Utils.castView(view, R.id.tv_pwd_submit, "field 'tvPwdSubmit'", TextView.class);
    submitView = view;
    // Rapid repeated taps are collapsed before onClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_button_no, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPwdActivity target = this.target;
    // The target is cleared first, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.etRePwd = null;
    target.tvPwdSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    super.unbind();
  }
}
