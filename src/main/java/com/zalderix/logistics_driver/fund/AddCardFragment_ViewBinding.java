/*
 * Binds the views of the add-card layout into an AddCardFragment and routes clicks from five of
 * them to the fragment's one onViewClicked handler. The constructor looks up each view by id and
 * fails if a required view is missing or has the wrong type. The private view fields exist so that
 * unbind can remove the click listeners later. Calling unbind a second time throws.
 */
package com.zalderix.logistics_driver.fund;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class AddCardFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AddCardFragment target;
  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View bankNameView;
  private View commitView;
  private View getCodeView;
  private View iconView;
  private View labelView;

  public AddCardFragment_ViewBinding(AddCardFragment target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etBankNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'etBankNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName' and method 'onViewClicked'");
    target.tvBankName = Utils.castView(view, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    bankNameView = view;
    // ButterKnife's debouncing listener ignores a click that comes too soon after an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views call this same method, so the fragment has to tell them apart
        // by the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The camera view and the support-bank label are looked up only for their clicks; the fragment
    // gets no field for either.
    view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onViewClicked'");
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_support_bank, "method 'onViewClicked'");
    labelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddCardFragment target = this.target;
    // A non-null target is the precondition for unbinding, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etBankNo = null;
    target.tvBankName = null;
    target.tvCommit = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;

    // Removing the listeners drops the anonymous listeners, which capture target, from views that
    // may outlive the fragment.
    bankNameView.setOnClickListener(null);
    bankNameView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    iconView.setOnClickListener(null);
    iconView = null;
    labelView.setOnClickListener(null);
    labelView = null;
  }
}
