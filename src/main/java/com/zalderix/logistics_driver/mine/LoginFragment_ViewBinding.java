/*
 * Connects LoginFragment's annotated fields and click handler to the inflated layout, and undoes
 * that on request. The constructor looks up each required view by id, casts it to its field's type
 * and assigns it. It also gives the mode button, submit button and agreement link listeners that
 * forward to onClick. unbind nulls those fields and detaches the listeners, reaching the three
 * clickable views through fields kept here, since the fragment has no field for the agreement
 * link.
 */
package com.zalderix.logistics_driver.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a second unbind finds it null and throws.
   */
  private LoginFragment target;

  private View loginKindView;

  private View submitView;

  private View agreementView;

  /**
   * Each lookup throws when the id is absent from source, naming the field or method from its
   * description string.
   */
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    View view;
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.etCodePhone = Utils.findRequiredViewAsType(source, R.id.et_code_phone, "field 'etCodePhone'", EditText.class);
    target.etVcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'etVcode'", EditText.class);
    target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    target.llPsw = Utils.findRequiredViewAsType(source, R.id.ll_psw, "field 'llPsw'", LinearLayout.class);
    target.etPswPhone = Utils.findRequiredViewAsType(source, R.id.et_psw_phone, "field 'etPswPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_kind_btn, "field 'tvLoginKindBtn' and method 'onClick'");
    target.tvLoginKindBtn = Utils.castView(view, R.id.tv_login_kind_btn, "field 'tvLoginKindBtn'", TextView.class);
    loginKindView = view;
    // Clicks pass through ButterKnife's debouncing listener before onClick, so a quick double tap
    // yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbProtocal = Utils.findRequiredViewAsType(source, R.id.cb_protocal, "field 'cbProtocal'", AppCompatCheckBox.class);
    // The agreement link binds only the click handler, so no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_protocal, "method 'onClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCode = null;
    target.etCodePhone = null;
    target.etVcode = null;
    target.tvGetcode = null;
    target.llPsw = null;
    target.etPswPhone = null;
    target.etPassword = null;
    target.tvLoginKindBtn = null;
    target.tvSubmit = null;
    target.cbProtocal = null;

    // The listeners capture the fragment, so removing them stops the views from holding it.
    loginKindView.setOnClickListener(null);
    loginKindView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
