/*
 * Shows the driver's wallet as a paging carousel of account cards, with rows that open related
 * screens. initView registers for events, sets up the pager and calls loadUserCenter. That call
 * stores the oil balance and then, on success or failure, calls isWindowTranslucent, which fetches
 * wallet info and rebuilds the cards. Pull to refresh and EventWithDrawRefresh both rerun the same
 * chain. setupCards always appends a cash card built from oilMoney, so the balance is loaded
 * before the cards are built.
 */
package com.zalderix.logistics_driver.mine.wallet;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.StatusBarUtil;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.WebUrls;
import com.zalderix.logistics_driver.entity.MyWalletInfo;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.fund.CardListFragment;
import com.zalderix.logistics_driver.fund.FundListFragment;
import com.zalderix.logistics_driver.mine.dialog.CenteredConfirmDialog;
import com.zalderix.logistics_driver.mine.wallet.view.AccountCardItemView;
import com.zalderix.logistics_driver.mine.wallet.view.ScalePageTransformer;
import com.zalderix.logistics_driver.oilmarket.collect.StationCollectListFragment;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.oilmarket.order.OilOrderListFragment;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.utils.view.InfinitePagerAdapter;
import com.zalderix.logistics_driver.view.ViewPagerSwipeRefreshLayout;
import com.zalderix.passport.rx.HttpFunc;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

import com.zalderix.logistics_driver.mine.wallet.event.EventWithDrawRefresh;

import aspect.SingleClick;

import apierror.ApiErrorChecker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dialog.DialogHelper;

public class MyWalletActivity extends BaseActivity implements AccountCardItemView.AddBankCardCallback {

  @BindView(R.id.view_pager)
  ViewPager viewPager;

  @BindView(R.id.swipe_layout)
  ViewPagerSwipeRefreshLayout swipeRefreshLayout;

  @BindView(R.id.status_view)
  TextView statusView;

  /**
   * Created on the first onAddBankCard call and reused for later ones.
   */
  private CenteredConfirmDialog bankListDialog;
  private InfinitePagerAdapter pagerAdapter;
  /**
   * The oil balance from the user centre; when null or empty, the cash card shows "0.00".
   */
  private String oilMoney;
  /**
   * Holds only the wallet-info request. Starting a new request disposes the previous one, so only
   * the latest response builds cards.
   */
  Disposable disposable;

  private void isWindowTranslucent() {
    // Each call starts a fresh list, which both callbacks capture and fill.
    List<View> viewCards = new ArrayList<>();

    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
    disposable = OilMarketHttpFactory.getInstance().getHttpMethods().getApi().get("v1/wallet/info", MapUtil.newMap())
      .map(new HttpFunc<MyWalletInfo>(new com.google.gson.reflect.TypeToken<HttpResult<MyWalletInfo>>() {}.getType()))
      .subscribeOn(Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(
        new Consumer<MyWalletInfo>() {
          @Override
          public void accept(MyWalletInfo info) throws Exception {
            if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
            List<MyWalletInfo.WalletInfoDTO> list = info.getWalletInfoDTOList();
            for (MyWalletInfo.WalletInfoDTO dto : list) {
              // Every wallet entry gets the response's overall bankSum before it becomes a card.
              dto.setBankSum(info.getBankSum());
              AccountCardItemView card = new AccountCardItemView(MyWalletActivity.this);
              card.setBankData(dto);
              card.refreshBankInfo();
              // A card's add-bank-card action comes back to onAddBankCard.
              card.setAddBankCardCallback(MyWalletActivity.this);
              viewCards.add(card);
            }
            setupCards(viewCards);
            // The pager is shown even with no wallets, since it always holds the cash card.
            viewPager.setVisibility(View.VISIBLE);
            if (pagerAdapter == null) return;
            // Posted so the adapter is notified after the current main-thread work, once the new
            // adapter is set.
            viewPager.post(() -> pagerAdapter.notifyDataSetChanged());
          }
        },
        throwable -> {
          swipeRefreshLayout.setRefreshing(false);
          // API errors show the page error state and return before the cards are touched.
          if (ApiErrorChecker.isApiError(throwable)) {
            getStateView().showError(throwable);
            return;
          }
          // On a non-API error, the pager is rebuilt with only the cash card.
          setupCards(viewCards);
          if (pagerAdapter == null) return;
          viewPager.post(() -> pagerAdapter.notifyDataSetChanged());
        }
      );
  }

  private void loadUserCenter() {
    // This local variable shadows the field and is handed to the presenter, so a later refresh
    // does not cancel a user-centre request.
    Disposable disposable = OilMarketHttpFactory.getInstance().getHttpMethods().getApi().get("v1/user/center",
      MapUtil.newMap())
      .map(new HttpFunc<ResUserCenter>(new com.google.gson.reflect.TypeToken<HttpResult<ResUserCenter>>() {}.getType()))
      .subscribeOn(Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(new Consumer<ResUserCenter>() {
        @Override
        public void accept(ResUserCenter center) throws Exception {
          MyWalletActivity.this.oilMoney = center.getOilMoney();
          // Wallet info is fetched only after the user centre answers, so the cash card uses the
          // fresh balance; on failure the previous oilMoney is kept.
          isWindowTranslucent();
        }
      }, throwable ->
        {
          isWindowTranslucent();
          ErrorHandler.handle(this.self, throwable);
        });
    getPresenter().addDisposable(disposable);
  }

  @Override
  public void onAddBankCard() {
    // The dialog is built only on first use.
    if (bankListDialog == null) {
      bankListDialog = new CenteredConfirmDialog();
    }
    DialogHelper.DialogBuilder helper = getPageHelper();
    helper.setDialog(bankListDialog);
    helper.show();
  }

  @OnClick({R.id.back, R.id.cancellation_charge_linear, R.id.my_favorite_linear, R.id.wallet_bill_linear, R.id.bank_card_linear, R.id.problem_linear})
  @SingleClick
  void onClick(final View view) {
    // The back button finishes the activity; each other id opens its fragment or web page.
    switch (view.getId()) {
      case R.id.back://返回按钮
        finish();
        break;
      case R.id.cancellation_charge_linear://油品订单
        PageNavigator.openFragment(this, OilOrderListFragment.class.getName());
        break;
      case R.id.wallet_bill_linear://资金明细
        PageNavigator.openFragment(this, FundListFragment.class.getName());
        break;
      case R.id.my_favorite_linear://收藏加油站
        PageNavigator.openFragment(this, StationCollectListFragment.class.getName());
        break;
      case R.id.bank_card_linear://卡包
        PageNavigator.openFragment(this, CardListFragment.class.getName());
        break;
      case R.id.problem_linear://常见问题
        PageNavigator.openH5Page(this, WebUrls.issueUrl);
        break;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_my_wallet;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Disposing the wallet request stops its callbacks from touching views after the activity is
    // destroyed.
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
    // Registration happens in initView; the isRegistered check guards the unregister call.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    getPageHelper().dismiss();
    if (bankListDialog != null) {
      bankListDialog.dismissDialog();
      bankListDialog = null;
    }
  }

  /**
   * Delivered on the posting thread; loadUserCenter only starts a request whose results arrive on
   * the main thread.
   */
  @Subscribe(threadMode = ThreadMode.POSTING)
  public void withDrawRefresh(EventWithDrawRefresh event) {
    if (event != null) {
      loadUserCenter();
    }
  }

  /**
   * Example: two wallet entries give three cards, with the cash card, of bank type "10", last. The
   * adapter is replaced only when one exists, and the old adapter's views are cleared first.
   */
  private void setupCards(List<View> viewCards) {
    MyWalletInfo.WalletInfoDTO dtoCash = new MyWalletInfo.WalletInfoDTO();
    dtoCash.setCurrentMoney(TextUtils.isEmpty(oilMoney) ? "0.00" : oilMoney);
    dtoCash.setBankType("10");
    dtoCash.setBankName(getResources().getString(R.string.finance));
    AccountCardItemView card = new AccountCardItemView(MyWalletActivity.this);
    card.setBankData(dtoCash);
    card.refreshBankInfo();
    card.setAddBankCardCallback(MyWalletActivity.this);
    viewCards.add(card);

    if (pagerAdapter != null) {
      if (pagerAdapter.getCount() > 0) {
        pagerAdapter.clearViews();
      }
      pagerAdapter = null;
      pagerAdapter = new InfinitePagerAdapter();
      pagerAdapter.setViews(viewCards);
    }
    viewPager.setAdapter(pagerAdapter);
  }

  @Override
  public void initView(Context context, Bundle savedInstanceState) {
    statusView.setHeight(StatusBarUtil.getStatusBarHeight(this));
    EventBus.getDefault().register(this);
    swipeRefreshLayout.setOnRefreshListener(() -> MyWalletActivity.this.loadUserCenter());
    loadUserCenter();
    // white status bar
    StatusBarUtil.setStatusBarColor(getWindow(), -1);
    // Callbacks from loadUserCenter are observed on the main thread, so they cannot run before
    // initView returns; by then the adapter exists.
    pagerAdapter = new InfinitePagerAdapter();
    viewPager.setAdapter(pagerAdapter);
    viewPager.setPageTransformer(false, new ScalePageTransformer());
    // Keeps two pages on each side of the current card alive for the scaling transformer.
    viewPager.setOffscreenPageLimit(2);
    viewPager.setCurrentItem(0);
  }
}
