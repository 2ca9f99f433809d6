/*
 * Header of an offline order's detail card, filled from OrderInfo; bindData is empty, so
 * GoodDetailData has no effect here. bindOrderInfo sets the goods name, price per transport unit,
 * masked sender and receiver with addresses, and shows the oil config text only when present.
 * refreshView recolours price and unit from the loaded and selected state held by
 * BaseGoodDetailPart.
 */
package com.zalderix.driver2.business.running.part;

import android.content.res.Resources;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderix.driver2.business.running.bean.GoodDetailData;
import com.zalderix.driver2.utils.AmountFormatter;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.utils.NumberFormatter;
import com.zalderix.logistics_driver.utils.TransportUnitNameLookup;

public class GoodDetailOfflineBasePart extends BaseGoodDetailPart {
    @BindView(R.id.tv_offline_good_name)
    TextView mTvGoodName;
    @BindView(R.id.tv_offline_good_price)
    TextView mTvGoodPrice;
    @BindView(R.id.tv_good_unit)
    TextView mTvGoodUnit;
    @BindView(R.id.tv_offline_good_start_addr)
    TextView mTvGoodStartAddr;
    @BindView(R.id.tv_offline_good_end_addr)
    TextView mTvGoodEndAddr;
    @BindView(R.id.tv_offline_pay_tip)
    TextView mTvOfflinePayTip;

    @Override
    public void refreshView() {
        // The base refresh runs first; the colours set below then take effect afterwards.
        super.refreshView();

        Resources res = getResources();

        // Orange is used only for a selected card that isn't loaded; a loaded card stays green
        // whether selected or not, as does an unselected one.
        if (isLoaded()) {
            mTvGoodPrice.setTextColor(res.getColor(R.color.colorDeepGreenBg));
            mTvGoodUnit.setTextColor(res.getColor(R.color.colorGreenBg));
        } else {
            if (isSelected()) {
                mTvGoodPrice.setTextColor(res.getColor(R.color.colorOrangeBgDeep));
                mTvGoodUnit.setTextColor(res.getColor(R.color.colorOrangeBg));
            } else {
                mTvGoodPrice.setTextColor(res.getColor(R.color.colorDeepGreenBg));
                mTvGoodUnit.setTextColor(res.getColor(R.color.colorGreenBg));
            }
        }
    }

    @Override
    public void bindData(GoodDetailData data) {

    }

    @Override
    public void bindOrderInfo(OrderInfo orderInfo) {
        mTvGoodName.setText(orderInfo.getSourceBrand());
        // Same price layout as the online part: two-decimal freight plus "元/" and the unit name,
        // here taken from the order.
        mTvGoodPrice.setText(buildTitleSpan(NumberFormatter.formatTwoDecimals(orderInfo.getFreight()), "元/" + TransportUnitNameLookup.getTransportUnitName(orderInfo.getTransportUnit())));

        // 起点
        mTvGoodStartAddr.getPaint().setFakeBoldText(false);
        // Send info stands in for the address; name and phone are masked before display.
        mTvGoodStartAddr.setText(buildMultiLineSpan(orderInfo.getSendInfo(), AmountFormatter.maskName(orderInfo.getSendName()), AmountFormatter.maskPhone(orderInfo.getSendPhone())));
        mTvGoodStartAddr.setMovementMethod(LinkMovementMethod.getInstance());

        // 终点
        mTvGoodEndAddr.getPaint().setFakeBoldText(false);
        mTvGoodEndAddr.setText(buildMultiLineSpan(orderInfo.getReceiveInfo(), AmountFormatter.maskName(orderInfo.getReceiveName()), AmountFormatter.maskPhone(orderInfo.getReceivePhone())));
        mTvGoodEndAddr.setMovementMethod(LinkMovementMethod.getInstance());

        // Unlike the online part, the tip is the plain oil config text with no highlighting and no
        // session setting check; empty or null text hides it.
        if (!TextUtils.isEmpty(orderInfo.getOilConfig())) {
            mTvOfflinePayTip.setText(orderInfo.getOilConfig());
            mTvOfflinePayTip.setVisibility(View.VISIBLE);
        } else {
            mTvOfflinePayTip.setVisibility(View.GONE);
        }
    }
}
