/*
 * Fills the online cargo detail card from GoodDetailData: goods name, price per transport unit,
 * masked sender and receiver with addresses, total and remaining amounts, payment method,
 * transport time limit and an optional oil tip. Text comes from AmountFormatter, NumberFormatter
 * and span helpers inherited from BaseGoodDetailPart, while the tip's visibility also depends on
 * common info from UserSession. bindOrderInfo is empty, so this part shows only what bindData
 * receives.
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
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.ResCommon;
import com.zalderix.logistics_driver.utils.NumberFormatter;
import com.zalderix.logistics_driver.utils.TransportUnitNameLookup;

public class GoodDetailBasePart extends BaseGoodDetailPart {
    @BindView(R.id.tv_good_start_addr)
    TextView mTvGoodStartAddr;
    @BindView(R.id.tv_good_end_addr)
    TextView mTvGoodEndAddr;
    @BindView(R.id.tv_good_name)
    TextView mTvGoodName;
    @BindView(R.id.tv_good_price)
    TextView mTvGoodPrice;
    @BindView(R.id.tv_good_weight)
    TextView mTvGoodWeight;
    @BindView(R.id.tv_transport_time_limit)
    TextView mTvTransportTimeLimit;
    @BindView(R.id.tv_pay_tip)
    TextView mTvPayTip;
    @BindView(R.id.tv_pay_method)
    TextView mTvPayMethod;

    /**
     * Order info has no effect on this part.
     */
    @Override
    public void bindOrderInfo(OrderInfo orderInfo) {

    }

    @Override
    public void bindData(GoodDetailData data) {
        Resources res = getResources();

        mTvGoodName.setText(data.getSourceBrand());

        // The price span gets the freight formatted to two decimals as its main text and "元/" plus
        // the transport unit's name as the suffix.
        mTvGoodPrice.setText(buildTitleSpan(NumberFormatter.formatTwoDecimals(data.getFreight()), "元/" + TransportUnitNameLookup.getTransportUnitName(data.getTransportUnit())));

        // 起点
        mTvGoodStartAddr.getPaint().setFakeBoldText(false);
        // Fake bold is turned off first; name and phone are masked by AmountFormatter while the
        // address is shown as given, and the link movement method set next lets clickable spans in
        // this text respond to taps.
        mTvGoodStartAddr.setText(buildMultiLineSpan(data.getSendAddress(), AmountFormatter.maskName(data.getSendName()), AmountFormatter.maskPhone(data.getSendPhone())));
        mTvGoodStartAddr.setMovementMethod(LinkMovementMethod.getInstance());

        // 终点
        mTvGoodEndAddr.getPaint().setFakeBoldText(false);
        // Receiver side follows the same steps as the sender side, with the same masking.
        mTvGoodEndAddr.setText(buildMultiLineSpan(data.getReceiveAddress(), AmountFormatter.maskName(data.getReceiveName()), AmountFormatter.maskPhone(data.getReceivePhone())));
        mTvGoodEndAddr.setMovementMethod(LinkMovementMethod.getInstance());

        // 货源数量 & 剩余数量
        String amount = AmountFormatter.formatAmount(data.getTransportUnit(), data.getAmount());
        String leftAmount = AmountFormatter.formatAmount(data.getTransportUnit(), data.getLeftAmount());
        // Source type "2" shows only the total amount; every other type, null included, adds " 剩余"
        // and the remaining amount in a second colour.
        if ("2".equals(data.getSourceType())) {
            mTvGoodWeight.setText(res.getString(R.string.running_good_detail_weight, amount));
        } else {
            mTvGoodWeight.setText(buildTwoColorSpan(res.getString(R.string.running_good_detail_weight,
                    amount) + " 剩余", leftAmount));
        }
        mTvPayMethod.setText("付款方式: " + AmountFormatter.formatPayType(data.getPayType()));
        // Timing unit and value are turned into strings by concatenating them with "" before
        // formatting, whatever their declared types.
        mTvTransportTimeLimit.setText("运输时效: " + AmountFormatter.formatTiming("" + data.getTimingUnit(), "" + data.getTiming()));

        // Without common session info the display setting can't be read, so the tip is hidden and
        // the method returns early.
        ResCommon resCommon = UserSession.getCommonInfo();
        if (resCommon == null) {
            mTvPayTip.setVisibility(View.GONE);
            return;
        }
        // The tip shows only when the order has oil config text, the setting list is non-empty and
        // its first entry's id is "1", with the characters from getOilConfigCharList highlighted;
        // every other combination hides it.
        if (!TextUtils.isEmpty(data.getOilConfig())
                && resCommon.getOilRateShow().size() != 0) {
            if (TextUtils.equals("1", resCommon.getOilRateShow().get(0).getId())) {
                mTvPayTip.setText(buildHighlightSpan(data.getOilConfig(), data.getOilConfigCharList()));
                mTvPayTip.setVisibility(View.VISIBLE);
            } else {
                mTvPayTip.setVisibility(View.GONE);
            }
        } else {
            mTvPayTip.setVisibility(View.GONE);
        }
    }
}
