/*
 * Binds AccountCardItemView's four fields and wires the withdraw button's click to the view's
 * onClick, with repeat taps debounced. unbind clears the fields and listener, and a second call
 * throws.
 */
package com.zalderix.logistics_driver.mine.wallet.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalderix.logistics_driver.R;

public class AccountCardItemView_ViewBinding implements Unbinder {
  private AccountCardItemView target;

  private View withDrawView;

  public AccountCardItemView_ViewBinding(final AccountCardItemView target, View source) {
    this.target = target;

    View view;
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.canWithDrawAmount = Utils.findRequiredViewAsType(source, R.id.can_withdraw_amount, "field 'canWithDrawAmount'", TextView.class);
    // The withdraw button is looked up once as a plain View and then cast, because it is both a
    // bound field and a click source; the quoted text names both uses in any error.
    view = Utils.findRequiredView(source, R.id.withdraw, "field 'withDraw' and method 'onClick'");
    target.withDraw = Utils.castView(view, R.id.withdraw, "field 'withDraw'", Button.class);
    withDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All four fields must resolve here before setCardStyle or refreshBankInfo can use them.
    target.cardCon = Utils.findRequiredViewAsType(source, R.id.card_con, "field 'cardCon'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AccountCardItemView target = this.target;
    // Nulling the target marks the binder as cleared, so calling unbind again throws instead of
    // clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.bankName = null;
    target.canWithDrawAmount = null;
    target.withDraw = null;
    target.cardCon = null;

    // Removing the listener releases the anonymous class that captures the view.
    this.withDrawView.setOnClickListener(null);
    this.withDrawView = null;
  }
}
