/*
 * Shows the detail of one settlement bill, fetched by the id passed in the arguments. bindViews
 * binds the views and reads that id, and initData and onRetry both fetch the bill. bindDetail
 * renders a successful response into the header, route and shipment sections and, for some
 * statuses, a settlement section. The request is tied to the fragment lifecycle until DESTROY, and
 * the view bindings are released in onDestroyView.
 */
package com.zalderix.logistics_driver.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.DateFormatter;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.ActionbarFragment;
import com.zalderix.logistics_driver.entity.ResSettleDetail;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.utils.NumberFormatter;
import com.zalderix.logistics_driver.utils.TransportUnitNameLookup;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.passport.rx.HttpFunc;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import apierror.ApiErrorChecker;

import com.zalderix.logistics_driver.utils.glide.GlideUtils;

public class SettleDetailFragment extends ActionbarFragment {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.iv_icon_from)
    ImageView ivIconFrom;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_icon_to)
    ImageView ivIconTo;
    @BindView(R.id.tv_from_label)
    TextView tvFromLabel;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_to_label)
    TextView tvToLabel;
    @BindView(R.id.tv_to)
    TextView tvTo;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_real_weight)
    TextView tvRealWeight;
    @BindView(R.id.tv_real_lose)
    TextView tvRealLose;
    @BindView(R.id.tv_real_lose_money)
    TextView tvRealLoseMoney;
    @BindView(R.id.tv_real_infoprice)
    TextView tvRealInfoprice;
    @BindView(R.id.tv_real_price)
    TextView tvRealPrice;
    @BindView(R.id.tv_real_bank)
    TextView tvRealBank;
    @BindView(R.id.fl_contentgroup)
    ScrollView flContentGroup;
    @BindView(R.id.ll_paytype)
    LinearLayout llPaytype;
    @BindView(R.id.ll_extr_group)
    LinearLayout llExtrGroup;
    /**
     * Returned by ButterKnife.bind in bindViews and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Read from the "id" argument in bindViews and appended to the request path, so a fetch
     * depends on bindViews having run first.
     */
    private String settleId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_trr_detail;
    }

    @Override
    protected int getContainerId() {
        return R.id.fl_state_container;
    }

    /**
     * Stores the id under "id", the key that bindViews reads back.
     */
    public static Bundle newArguments(String packageId) {
        Bundle args = new Bundle();
        args.putString("id", packageId);
        return args;
    }

    @Override
    protected void initData() {
        addEmptyView();
    }

    @Override
    protected void bindViews() {
        unbinder = ButterKnife.bind(this, getView());
        getView().findViewById(R.id.view_top_line).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.fl_content_root).setBackgroundResource(R.color.colorBackgroud);
        settleId = getArguments().getString("id");
    }

    @Override
    protected View getContentView() {
        // bindDetail also sets this same scroll view visible directly when data arrives.
        return flContentGroup;
    }

    @Override
    public void onRetry() {
        addEmptyView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super so the binding drops its view references once the view is torn down;
        // a second call would throw.
        unbinder.unbind();
    }

    @Override
    protected void setupActionbar(Actionbar actionbar) {
        actionbar.setTitle("我的结算单详情");
        actionbar.setTheme("trans");
        actionbar.setShowActionbarBack(true);
        actionbar.getmViewActionbarBack().setImageResource(R.drawable.arrows_left_black);
    }

    /**
     * Fetches v1/settle/bill/{settleId} and maps the raw response through HttpFunc into a
     * ResSettleDetail. bindUntilEvent(DESTROY) disposes the request if the fragment is destroyed
     * first, so the callbacks never reach a destroyed fragment. On success the content is shown
     * and then filled. API errors go to ErrorHandler, and any other failure switches to the error
     * state.
     */
    private void addEmptyView() {
        OilMarketHttpFactory.getInstance().getHttpMethods()
                .getApi()
                .get("v1/settle/bill/" + settleId, MapUtil.newMap())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .map(new HttpFunc<ResSettleDetail>(new com.google.gson.reflect.TypeToken<HttpResult<ResSettleDetail>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResSettleDetail>() {
                    @Override
                    public void accept(ResSettleDetail resSettleDetail) throws Exception {
                        showContent();
                        bindDetail(resSettleDetail);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (ApiErrorChecker.isApiError(throwable)) {
                            ErrorHandler.handle(getContext(), throwable);
                        } else {
                            showError(throwable);
                        }
                    }
                });
    }

    private void bindDetail(ResSettleDetail resSettleDetail) {
        flContentGroup.setVisibility(View.VISIBLE);
        ResSettleDetail.UserBean userBean = resSettleDetail.getUser();
        // A missing user leaves the logo and company unset; the brand name is written again below
        // in any case.
        if (userBean != null) {
            GlideUtils.loadImageView(getContext(), userBean.getPhoto(), ivLogo, R.drawable.holder_trr,
                    R.drawable.holder_trr);
            tvCompany.setText(userBean.getCompanyName());
            tvName.setText(resSettleDetail.getSourceBrand());
        }
//        单据状态（0运输在途，1待结算，2已结算,3已失效）
        switch (resSettleDetail.getStatus()) {
            // The payment-type row is hidden only for status 1. An unknown status matches no case
            // and leaves both the label and the row as they were.
            case 0:
                tvStatus.setText("运输在途");
                llPaytype.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvStatus.setText("待结算");
                llPaytype.setVisibility(View.GONE);
                break;
            case 2:
                tvStatus.setText("已结算");
                llPaytype.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvStatus.setText("已失效");
                llPaytype.setVisibility(View.VISIBLE);
                break;
        }
        tvNo.setText(resSettleDetail.getSettleNo());
        tvName.setText(resSettleDetail.getSourceBrand());
        // The numeric goods unit is converted to a string for the lookup; the resulting name
        // follows the price as "元/" + unit and follows both weights.
        String unit = TransportUnitNameLookup.getTransportUnitName(String.valueOf(resSettleDetail.getGoodsUnit()));
        tvPrice.setText(NumberFormatter.formatTwoDecimals(resSettleDetail.getShipFee()));
        tvUnit.setText("元/" + unit);
        ResSettleDetail.SaddrBean saddr = resSettleDetail.getSaddr();
        if (saddr != null) {
            // Builds province·city and then adds ·area and ·detail only when they are non-empty,
            // so A, B, empty and C give A·B·C. Province and city are appended as they are, so a
            // null one shows as "null".
            StringBuilder fromC = new StringBuilder();
            fromC.append(saddr.getProvince()).append("·");
            fromC.append(saddr.getCity());
            String area = saddr.getArea();
            if (!TextUtils.isEmpty(area)) {
                fromC.append("·").append(area);
            }
            String detailAddr = saddr.getDetail();
            if (!TextUtils.isEmpty(detailAddr)) {
                fromC.append("·").append(detailAddr);
            }
            tvFrom.setText(fromC.toString());
        }
        ResSettleDetail.RaddrBean raddr = resSettleDetail.getRaddr();
        // The receiving address uses the same format, and a null address bean leaves its label
        // untouched.
        if (raddr != null) {
            StringBuilder toC = new StringBuilder();
            toC.append(raddr.getProvince()).append("·");
            toC.append(raddr.getCity());
            String area = raddr.getArea();
            if (!TextUtils.isEmpty(area)) {
                toC.append("·").append(area);
            }
            String detailAddr = raddr.getDetail();
            if (!TextUtils.isEmpty(detailAddr)) {
                toC.append("·").append(detailAddr);
            }
            tvTo.setText(toC.toString());
        }
        // sendTime must be a numeric string; a null or non-numeric value makes parseLong throw
        // NumberFormatException.
        tvDate.setText(DateFormatter.format("yyyy-MM-dd HH:mm:ss", Long.parseLong(resSettleDetail.getSendTime())));
        tvWeight.setText(NumberFormatter.formatThreeDecimals(resSettleDetail.getSendAmount()) + unit);

        // The settlement section applies when the status is neither 0 nor 3, that is 1, 2 or any
        // other value. If settle is null there, the section's visibility is left as it was.
        if (resSettleDetail.getStatus() != 0 && resSettleDetail.getStatus() != 3) {
            ResSettleDetail.SettleBean settle = resSettleDetail.getSettle();
            if (settle != null) {
                llExtrGroup.setVisibility(View.VISIBLE);
                tvRealWeight.setText(NumberFormatter.formatThreeDecimals(settle.getAcceptAmount()) + unit);
                tvRealLose.setText(settle.isIsLoss() ? "是" : "否");
                tvRealLoseMoney.setText(NumberFormatter.formatTwoDecimals(settle.getLossFee()) + "元");
                tvRealInfoprice.setText(NumberFormatter.formatTwoDecimals(settle.getMsgFee()) + "元");
                tvRealPrice.setText("￥" + NumberFormatter.formatTwoDecimals(settle.getSettleFee()));
                // Pay type 0 shows the cash label. Any other value shows the online-bank label,
                // followed on new lines by the payer name and the bank number when each is
                // non-empty; a name X with an empty number gives "网银打卡\nX".
                if (settle.getPayType() == 0) {
                    tvRealBank.setText("现金支付");
                } else {
                    StringBuilder bankContent = new StringBuilder();
                    bankContent.append("网银打卡");
                    if (!TextUtils.isEmpty(settle.getPayName())) {
                        bankContent.append("\n");
                        bankContent.append(settle.getPayName());
                    }
                    if (!TextUtils.isEmpty(settle.getBankNum())) {
                        bankContent.append("\n");
                        bankContent.append(settle.getBankNum());
                    }
                    tvRealBank.setText(bankContent);
                }
            }
        } else {
            llExtrGroup.setVisibility(View.GONE);
        }
    }
}
