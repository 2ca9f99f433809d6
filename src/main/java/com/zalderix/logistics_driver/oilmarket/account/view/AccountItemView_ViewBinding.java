/*
 * Connects an AccountItemView's annotated fields to the views inside a row, looked up by id under
 * source. unbind clears those fields and may run only once per binding.
 */
package com.zalderix.logistics_driver.oilmarket.account.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class AccountItemView_ViewBinding implements Unbinder {
  private AccountItemView target;

  public AccountItemView_ViewBinding(AccountItemView target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the field in its message, if the id is missing or the view
    // has another type. This includes ivImg, which handleData never uses.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_dateTime, "field 'tvDateTime'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AccountItemView target = this.target;
    // A second unbind throws here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvAmount = null;
    target.tvDateTime = null;
    target.tvBalance = null;
    target.content = null;
  }
}
