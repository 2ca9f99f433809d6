/*
 * Binds AccountCancelled's views with ButterKnife. The constructor looks up the yes button in the
 * dialog's root view and stores it in mTv_ok, and unbind clears that field again before the parent
 * binding unbinds.
 */
package com.zalderix.logistics_driver.mine.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalderix.driver2.common.dialog.DialogManagerDelegate$SimpleDialogManager_ViewBinding;
import com.zalderix.logistics_driver.R;

public class AccountCancelled_ViewBinding extends DialogManagerDelegate$SimpleDialogManager_ViewBinding {
  private AccountCancelled target;

  public AccountCancelled_ViewBinding(AccountCancelled target, View source) {
    super(target, source);

    this.target = target;

    // textView_button_yes (the yes button) must exist in the source view, or binding throws here.
    target.mTv_ok = Utils.findRequiredViewAsType(source, R.id.textView_button_yes, "field 'mTv_ok'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountCancelled target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_ok = null;

    super.unbind();
  }
}
