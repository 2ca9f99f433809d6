/*
 * Shows one account ledger entry in detail: initView reads the id passed in through newArguments,
 * loads that id from the fund record endpoint, and bindDetail fills the scrolling panel from the
 * first record returned. The content panel starts hidden and becomes visible only once a record is
 * bound, so an empty result keeps it hidden. The single in-flight request is held in
 * requestDisposable, which is disposed before each reload and in onDestroyView. A late reply
 * therefore never reaches views that are gone, and a retry never produces a second result. Load
 * failures are split between the page state view for API errors and the empty view for everything
 * else.
 */
package com.zalderix.logistics_driver.oilmarket.account;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import app.map.DisplayUtils;

import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.driver2.BaseFragment;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.basicwidget.OilEmptyView;
import com.zalderix.logistics_driver.oilmarket.entity.OilAccountDetail;
import com.zalderix.common.network.HttpResult;
import com.zalderix.logistics_driver.oilmarket.entity.OilResultPage;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.oilmarket.network.OilResponseMapper;
import com.zalderix.logistics_driver.view.Actionbar;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

import java.math.RoundingMode;
import java.util.HashMap;

import apierror.ApiErrorChecker;
import api.ApiPaths;
import com.google.gson.reflect.TypeToken;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class OilAccountDetailFragment extends BaseFragment {

    /**
     * 交易对象
     */
    @BindView(R.id.tv_trade_obj)
    TextView tvTradeObj;
    /**
     * 交易金额
     */
    @BindView(R.id.tv_trade_amount)
    TextView tvTradeAmount;  //正负号由消耗充值类型共同决定
    /**
     * 交易类型
     */
    @BindView(R.id.tv_trade_type)
    TextView tvTradeType;
    /**
     * 交易日期
     */
    @BindView(R.id.tv_trade_date)
    TextView tvTradeDate;
    /**
     * 摘要
     */
    @BindView(R.id.tv_trade_abstract)
    TextView tvTradeAbstract;
    /**
     * 交易说明
     */
    @BindView(R.id.tv_trade_comment)
    TextView tvTradeComment;
    /**
     * 账户余额
     */
    @BindView(R.id.tv_account_surplus)
    TextView tvAccountSurplus;
    /**
     * 交易编号
     */
    @BindView(R.id.tv_account_order_no)
    TextView tvAccountOrderNo;

    @BindView(R.id.actionbar)
    Actionbar actionBar;
    @BindView(R.id.sv_root)
    ScrollView svRoot;
    @BindView(R.id.ll_abstract)
    LinearLayout llAbstract;

    private OilEmptyView emptyView;
    private String accountId;

    /**
     * Holds the current load and is replaced by each call to loadAccountDetail.
     */
    Disposable requestDisposable;
    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        // The key must match the one written by newArguments. getArguments() is used without a
        // null check, so the fragment has to be opened with those arguments.
        accountId = getArguments().getString("account_id");

        actionBar.setVisibility(View.VISIBLE);
        actionBar.setTitle("账单明细");

        emptyView = new OilEmptyView(getContext(), OilEmptyView.EmptyType.NATIVE);
        // Keeps the panel hidden until a record arrives, so blank labels are never shown.
        hideContent();
        // Retrying from the empty view runs the same load again.
        emptyView.setReloadClickedListener(new OilEmptyView.OnReloadClickListener() {
            @Override
            public void onReloadClick(View v) {
                loadAccountDetail();
            }
        });
        loadAccountDetail();
    }

    private void hideContent(){
        svRoot.setVisibility(View.GONE);
    }

    private void loadAccountDetail() {
        emptyView.hideLoading();
        // Cancels a request still in flight so that only the newest reply binds the views.
        if (null != requestDisposable && !requestDisposable.isDisposed()) {

            requestDisposable.dispose();
        }
        // Queries the fund record list for one page of up to 10 entries filtered by the id. The
        // response is mapped into a result page, fetched on the io scheduler and delivered on the
        // main thread, where views may be touched.
        requestDisposable = OilMarketHttpFactory.getInstance().getOilMethods().getApi()
                .get(
                        ApiPaths.FUND_RECORD,
                        new HashMap(){{
                            put("id", accountId);  //使用id 参数进行帅选的
                            put("pageSize", 10);
                            put("pageNo", 1);

                        }})
                .map(new OilResponseMapper<OilResultPage<OilAccountDetail>>(new TypeToken<HttpResult<OilResultPage<OilAccountDetail>>>(){}.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OilResultPage<OilAccountDetail>>() {
                    @Override
                    public void accept(OilResultPage<OilAccountDetail> oilAccountDetail) throws Exception {

                        // Only the first record is shown; an empty or missing list leaves the
                        // panel hidden.
                        if(DisplayUtils.isEmpty(oilAccountDetail.getRecords())){
                            hideContent();
                        }else{
                            bindDetail(oilAccountDetail.getRecords().get(0));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // API errors go to the shared page state view. Network and other failures
                        // show a retry message in the empty view and are passed to the common
                        // handler.
                        if (ApiErrorChecker.isApiError(throwable)){
                            getStateView().showError(throwable);
                        }else {
                            emptyView.showMessage("详情加载失败，请检查网络连接!");
                            ErrorHandler.handle(getContext(), throwable);
                        }
                    }
                });
    }

    /**
     * Builds the arguments that initView reads; OilAccountItem calls this with the tapped entry's
     * id.
     */
    public static Bundle newArguments(String id){
        Bundle bundle = new Bundle();
        bundle.putString("account_id", id);
        return bundle;
    }

    private void bindDetail(OilAccountDetail record) {
        emptyView.setVisibility(View.GONE);
        svRoot.setVisibility(View.VISIBLE);

        tvAccountOrderNo.setText(DisplayUtils.isBlank(record.getId()) ? "暂无" :record.getId());
        tvTradeObj.setText(DisplayUtils.isBlank(record.getTargetUsername()) ? "未知交易对象" :record.getTargetUsername());
        tvTradeObj.setVisibility(View.GONE);
        // Only CONSUME counts as outgoing, so CHARGE, REVERSE and any unknown or null type are
        // shown with a plus sign.
        boolean positive = "CONSUME".equals(record.getTradeType()) ? false:true;
        String pm = positive ? "+" : "-";
        // The amount is rounded to two places half up, so a CONSUME of 12.345 shows as -12.35.
        tvTradeAmount.setText(
                DisplayUtils.isNull(record.getAmount()) ? "暂无" :(pm + record.getAmount().setScale(2, RoundingMode.HALF_UP)));

        // Mapping null to an empty string avoids the NullPointerException that a switch on a null
        // String throws; the empty string then falls to the default label.
        switch (record.getTradeType() == null ? "" : record.getTradeType()){
            case "CHARGE" :{
                tvTradeType.setText("充值");
                break;
            }
            case "CONSUME" :{
                tvTradeType.setText("消费");
                break;
            }
            case "REVERSE" :{
                tvTradeType.setText("撤销");
                break;
            }
            default: {
                // 不支持的类型
                tvTradeType.setText("暂无");
            }
        }

        tvTradeDate.setText(DisplayUtils.isBlank(record.getDealDate()) ? "暂无": record.getDealDate());
        // The balance uses the same rounding but no sign, so 100 shows as 100.00.
        tvAccountSurplus.setText(DisplayUtils.isNull(record.getBalance()) ? "暂无" :record.getBalance().setScale(2, RoundingMode.HALF_UP).toString());

        // When there are no trade notes, the summary row is removed entirely rather than shown
        // empty.
        if (DisplayUtils.isBlank(record.getTradeNotes())) {
            llAbstract.setVisibility(View.GONE);
        } else {
            llAbstract.setVisibility(View.VISIBLE);
            tvTradeAbstract.setText(record.getTradeNotes());
        }
        tvTradeComment.setText(DisplayUtils.isBlank(record.getTradeComments()) ? "" : record.getTradeComments());

    }

    @Override
    public int getLayoutId() {
        return R.layout.oil_fragment_account_detail;
    }

    @Override
    public void onDestroyView() {
        // Disposing before super stops a pending reply from calling bindDetail after the views are
        // released.
        if (null != requestDisposable && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        super.onDestroyView();
    }
}
