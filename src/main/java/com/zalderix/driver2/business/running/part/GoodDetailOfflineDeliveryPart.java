/*
 * Shows dispatch and settlement details plus the payee's payment method for an offline order.
 * refreshView shows the delivery group only while the part is collapsed, and bindOrderInfo exits
 * when that group is gone, so refreshView has to run before bindOrderInfo for content to be
 * filled. Inside, two ItemInfoView blocks are cleared, filled line by line and applied, then the
 * settle block and pay group are shown or hidden by the value from getIndex().
 */
package com.zalderix.driver2.business.running.part;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderix.driver2.business.running.bean.GoodDetailData;
import com.zalderix.driver2.utils.AmountFormatter;
import com.zalderix.driver2.view.ItemInfoView;
import com.zalderix.logistics_driver.R;

/**
 * 线下货源
 */
public class GoodDetailOfflineDeliveryPart extends BaseGoodDetailPart {

    @BindView(R.id.vg_receive_paymethod)
    ViewGroup mVg_pay;

    @BindView(R.id.tv_pay_send_paymethod)
    TextView mTv_pay_send_paymethod;

    @BindView(R.id.vg_offline_delivery)
    ViewGroup mVg_offline_delivery;

    @BindView(R.id.itemView_deliver)
    ItemInfoView mItem_deliver;

    @BindView(R.id.itemView_settle)
    ItemInfoView mItem_settle;

    @Override
    public void bindData(GoodDetailData data) {

    }

    @Override
    public void refreshView() {
        super.refreshView();

        // This visibility also gates bindOrderInfo, which fills nothing while the group is gone.
        mVg_offline_delivery.setVisibility(isCollapsed() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindOrderInfo(OrderInfo orderInfo) {
        // While hidden nothing is filled, and content from an earlier bind stays in the views
        // until the next bind with the group visible.
        if (mVg_offline_delivery.getVisibility() == View.GONE) return;

        // 派车信息
        mItem_deliver.clear();
        mItem_deliver.addLine("派车信息");
        mItem_deliver.addLine("结算单号： " + orderInfo.getSettleNo());
        mItem_deliver.addLine("派车时间： " + orderInfo.getSendTime());
        mItem_deliver.addLine("发货数量：" + AmountFormatter.formatAmount(orderInfo.getTransportUnit(), orderInfo.getSendAmount()));
        mItem_deliver.apply();

        // 结算信息
        mItem_settle.clear();
        mItem_settle.addLine("结算信息");
        mItem_settle.addLine("实收数量： " + AmountFormatter.formatAmount(orderInfo.getTransportUnit(), orderInfo.getAcceptAmount()));
        // Only the string "1" counts as a loss; anything else, null included, shows 否.
        mItem_settle.addLine("是否亏吨： " + ("1".equals(orderInfo.getHasLoss()) ? "是" : "否"));
        mItem_settle.addLine("亏吨扣款： " + orderInfo.getLossFee() + "元");
        mItem_settle.addLine("信息费: " + orderInfo.getMsgFee() + "元");
        mItem_settle.addLine("结算费用: " + orderInfo.getSettleFee() + "元");
        mItem_settle.apply();

        // Pay text changes only when pay type is non-null, otherwise the view keeps its previous
        // text; account name and bank number each add their own line when non-empty, so a type
        // with both gives three lines.
        if (orderInfo.getPayType() != null) {
            String paytype = AmountFormatter.formatPayType(orderInfo.getPayType());
            // 账户姓名
            if (!TextUtils.isEmpty(orderInfo.getAccountName())) {
                paytype = paytype + "\n" + orderInfo.getAccountName();
            }
            // 银行卡号
            if (!TextUtils.isEmpty(orderInfo.getBankNum())) {
                paytype = paytype + "\n" + orderInfo.getBankNum();
            }
            mTv_pay_send_paymethod.setText(paytype);
        }

        int index = getIndex();
        // Index 11 or 14 hides the settlement block; any other index shows it.
        if (index == 11 || index == 14) {
            mItem_settle.setVisibility(View.GONE);
        } else {
            mItem_settle.setVisibility(View.VISIBLE);
        }

        index = getIndex();
        // The pay group is shown only for index -1 or 13: 13 shows it, while 11 or 0 hides it.
        if (index != -1 && index != 13) {
            mVg_pay.setVisibility(View.GONE);
        } else {
            mVg_pay.setVisibility(View.VISIBLE);
        }
    }
}
