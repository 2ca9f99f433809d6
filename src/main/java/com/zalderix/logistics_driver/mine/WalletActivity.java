/*
 * Drives the wallet screen by starting two separate network requests: one for wallet info (total
 * money, current money and bank card count) and one for the oil account balance. Both run on
 * creation, on pull-to-refresh and on each posted EventWallt. Each request's Disposable is kept in
 * a field and disposed before a new request replaces it and again in onDestroy, so at most one
 * request of each kind is live. The bank card count from the wallet response decides what the
 * recharge button does. The other buttons open list fragments or a web page.
 */
package com.zalderix.logistics_driver.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.WebUrls;
import com.zalderix.logistics_driver.entity.WalletInfo;
import com.zalderix.logistics_driver.eventbus.EventWallt;
import com.zalderix.logistics_driver.fund.CardListFragment;
import com.zalderix.logistics_driver.fund.FundListFragment;
import com.zalderix.logistics_driver.mine.dialog.CenteredConfirmDialog;
import com.zalderix.logistics_driver.oilmarket.account.OilAccountListFragment;
import com.zalderix.logistics_driver.oilmarket.entity.OilAccount;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.oilmarket.network.OilResponseMapper;
import com.zalderix.logistics_driver.oilmarket.order.OilOrderListFragment;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.passport.rx.HttpFunc;

import io.reactivex.functions.Consumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.RoundingMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import aspect.SingleClick;
import apierror.ApiErrorChecker;
import api.ApiPaths;
import dialog.DialogHelper;
import com.google.gson.reflect.TypeToken;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class WalletActivity extends BaseActivity {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_current_money)
    TextView tvCurrentMoney;
    @BindView(R.id.tv_consumption_money)
    TextView tvConsumptionMoney;
    @BindView(R.id.tv_bank_num)
    TextView tvBankNum;

    /**
     * Bank card count from the last wallet response; it stays 0 until one arrives, so a recharge
     * tap before the first successful load shows the dialog.
     */
    private int bankCount;
    private String currentMoney;

    /**
     * Handles for the in-flight wallet-info and oil-balance requests.
     */
    Disposable walletInfoDisposable, oilBalanceDisposable;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops callbacks from touching the bound views after the activity is gone; the
        // null check covers a destroy before any request started.
        if (walletInfoDisposable != null && !walletInfoDisposable.isDisposed()) {
            walletInfoDisposable.dispose();
        }
        if (oilBalanceDisposable != null && !oilBalanceDisposable.isDisposed()) {
            oilBalanceDisposable.dispose();
        }
        // Pairs with the register call in initView, so the destroyed activity no longer receives
        // EventWallt posts.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Any EventWallt post reloads both wallet info and oil balance, the same as a pull-to-refresh;
     * the event's contents are not read. No thread mode is given, so this runs on the posting
     * thread, but results still reach the views on the main thread through observeOn.
     */
    @Subscribe
    public void onEvent(EventWallt event) {
        if (event == null) {
            return;
        }
        unlockScreenOrientation();
        loadOilBalance("0.00");
    }

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        // Undone in onDestroy; EventBus rejects a second registration of the same object, so this
        // must run once per instance.
        EventBus.getDefault().register(this);
        unlockScreenOrientation();
        loadOilBalance("0.00");
        // Only the wallet-info callbacks turn the refresh spinner off, so it stops when that
        // request ends, whatever the oil balance request does.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            unlockScreenOrientation();
            loadOilBalance("0.00");
        });
    }

    /**
     * Fetches wallet info and shows it; the spinner is cleared on both success and failure, and
     * errors go to ErrorHandler.
     */
    private void unlockScreenOrientation() {
        // Cancelling the earlier request keeps a slow older response from overwriting a newer one.
        if (walletInfoDisposable != null && !walletInfoDisposable.isDisposed()) {
            walletInfoDisposable.dispose();
        }

        walletInfoDisposable = OilMarketHttpFactory.getInstance().getHttpMethods()
                .getApi()
                .get("v1/wallet/info", MapUtil.newMap())
                .map(new HttpFunc<WalletInfo>(new TypeToken<HttpResult<WalletInfo>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WalletInfo>() {
                    @Override
                    public void accept(WalletInfo walletInfo) throws Exception {
                        showWalletInfo(walletInfo);
                        currentMoney = walletInfo.getCurrentMoney();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorHandler.handle(self, e);
                    }
                });
    }

    @SingleClick
    @OnClick({R.id.tv_recharge, R.id.ll_fund_lists, R.id.ll_bank_card, R.id.tv_issue_invoice,
            R.id.ll_action_stock, R.id.ll_action_oil})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                // no bank card yet: show the dialog
                if (bankCount <= 0) {
                    CenteredConfirmDialog confirmDialog = new CenteredConfirmDialog();
                    DialogHelper.DialogBuilder dialogHelperBuilder = getPageHelper();
                    dialogHelperBuilder.setDialog(confirmDialog);
                    dialogHelperBuilder.show();
                }
                break;
            case R.id.ll_fund_lists:
                PageNavigator.openFragment(this, FundListFragment.class.getName());
                break;
            case R.id.ll_bank_card:
                PageNavigator.openFragment(this, CardListFragment.class.getName());
                break;
            case R.id.tv_issue_invoice:
                PageNavigator.openH5Page(this, WebUrls.issueUrl);
                break;
            case R.id.ll_action_stock:
                PageNavigator.openFragment(this, OilOrderListFragment.class.getName());
                break;
            case R.id.ll_action_oil:
                PageNavigator.openFragment(this, OilAccountListFragment.class.getName());
                break;
        }
    }

    /**
     * Ignores a null response; otherwise caches the card count and writes the money values as the
     * server sends them, with the count followed by the 张 measure word, e.g. 2 gives "2张".
     */
    private void showWalletInfo(WalletInfo walletInfo) {
        if (walletInfo != null) {
            bankCount = Integer.valueOf(walletInfo.getBankSum());
            tvTotalMoney.setText(walletInfo.getAllMoney());
            tvCurrentMoney.setText(walletInfo.getCurrentMoney());
            tvBankNum.setText(bankCount + "张");
        }
    }

    /**
     * Fetches the oil account balance through the oil API and shows it, rounded, in the
     * consumption field.
     */
    private void loadOilBalance(String s) {
        if (oilBalanceDisposable != null && !oilBalanceDisposable.isDisposed()) {
            oilBalanceDisposable.dispose();
        }
        oilBalanceDisposable = OilMarketHttpFactory.getInstance().getOilMethods().getApi()
                .get(ApiPaths.oilAccount, MapUtil.newMap())
                .map(new OilResponseMapper<OilAccount>(new TypeToken<HttpResult<OilAccount>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OilAccount>() {
                    @Override
                    public void accept(OilAccount oilAccount) throws Exception {
                        // The balance is rounded half-up to two decimals, e.g. 12.345 shows 12.35
                        // and 7 shows 7.00; a missing balance shows the load-failure text instead.
                        if (oilAccount.getBalance() != null)
                            tvConsumptionMoney.setText(oilAccount.getBalance().setScale(2, RoundingMode.HALF_UP).toString());
                        else {
                            tvConsumptionMoney.setText("加载失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // API errors are shown in the page's state view; any other failure marks
                        // only the balance field as failed and goes to ErrorHandler. Neither path
                        // stops the refresh spinner.
                        if (ApiErrorChecker.isApiError(throwable)) {
                            getStateView().showError(throwable);
                        } else {
                            tvConsumptionMoney.setText("加载失败");
                            ErrorHandler.handle(self, throwable);
                        }
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

}
