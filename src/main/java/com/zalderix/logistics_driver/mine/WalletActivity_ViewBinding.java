/*
 * Connects WalletActivity's view fields and its onClick handler to views found in a source view,
 * and undoes that connection in unbind. The constructor looks up each required view by id and
 * assigns the five display fields directly on the target. It also gives each of the six clickable
 * views a debouncing listener that forwards to target.onClick. The clickable views are kept in
 * fields only so unbind can detach their listeners, and unbind may run just once.
 */
package com.zalderix.logistics_driver.mine;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.R;

public class WalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private WalletActivity target;

  /**
   * Each clickable view is held so that unbind can remove its listener.
   */
  private View viewRecharge;

  private View viewFundLists;

  private View viewBankCard;

  private View viewIssueInvoice;

  private View viewActionStock;

  private View viewActionOil;

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted string
    // names the field or method in that message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvCurrentMoney = Utils.findRequiredViewAsType(source, R.id.tv_current_money, "field 'tvCurrentMoney'", TextView.class);
    target.tvConsumptionMoney = Utils.findRequiredViewAsType(source, R.id.tv_consumption_money, "field 'tvConsumptionMoney'", TextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
    viewRecharge = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is being
    // handled, so quick repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fund_lists, "method 'onClick'");
    viewFundLists = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank_card, "method 'onClick'");
    viewBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue_invoice, "method 'onClick'");
    viewIssueInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_action_stock, "method 'onClick'");
    viewActionStock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_action_oil, "method 'onClick'");
    viewActionOil = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first lets a second call detect the cleared
    // state and throw at once instead of failing later on null views.
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.tvTotalMoney = null;
    target.tvCurrentMoney = null;
    target.tvConsumptionMoney = null;
    target.tvBankNum = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener objects.
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewFundLists.setOnClickListener(null);
    viewFundLists = null;
    viewBankCard.setOnClickListener(null);
    viewBankCard = null;
    viewIssueInvoice.setOnClickListener(null);
    viewIssueInvoice = null;
    viewActionStock.setOnClickListener(null);
    viewActionStock = null;
    viewActionOil.setOnClickListener(null);
    viewActionOil = null;

    // Parent bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
