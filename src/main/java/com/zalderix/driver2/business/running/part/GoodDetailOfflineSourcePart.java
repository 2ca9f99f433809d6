/*
 * Shows the offline source details as lines in one ItemInfoView. The lines are built from an
 * OrderInfo: amount with its unit, masked contact name, masked phone, due date and car-search
 * info. refreshView hides or shows the wrapper group from the collapsed flag, and bindOrderInfo
 * skips work while that group is gone.
 */
package com.zalderix.driver2.business.running.part;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zalderix.driver2.R;
import com.zalderix.driver2.business.running.bean.GoodDetailData;
import com.zalderix.driver2.utils.AmountFormatter;
import com.zalderix.driver2.utils.ColoredTextBuilder;
import com.zalderix.driver2.view.ItemInfoView;

/**
 * 货源信息
 */

public class GoodDetailOfflineSourcePart extends BaseGoodDetailPart {

    @BindView(R.id.vg_offline_src)
    ViewGroup mVg_offline_src;

    @BindView(R.id.itemView)
    ItemInfoView mItemView;

    /**
     * Left empty: this section takes all its content from bindOrderInfo.
     */
    @Override
    public void bindData(GoodDetailData data) {
    }

    @Override
    public void bindOrderInfo(OrderInfo orderInfo) {

        // If the group is hidden, binding is skipped. A section collapsed through refreshView is
        // therefore only filled by a later bindOrderInfo call made after it is expanded again.
        if (mVg_offline_src.getVisibility() == View.GONE) {
            return;
        }

        int colorGreen = getResources().getColor(R.color.colorPrimary);

        // The view is cleared first, then given its title and lines, and apply is called last,
        // once the lines are complete.
        mItemView.clear();

        mItemView.setTitle("货源信息");
        mItemView.addLine("货物量: " + AmountFormatter.formatAmount(orderInfo.getTransportUnit(), orderInfo.getAmount()));
        mItemView.addLine("联系人: " + AmountFormatter.maskName(orderInfo.getContactMan()));
        // 联系电话
        ColoredTextBuilder builder = new ColoredTextBuilder();
        // The label and the masked number are both drawn in the primary color.
        builder.appendColor("手机号: ", colorGreen);
        builder.appendColor(AmountFormatter.maskPhone(orderInfo.getContactPhone()), colorGreen);
        mItemView.addLine(builder);
        mItemView.addLine("有效期: " + orderInfo.getDue());
        mItemView.addLine("找车信息: " + orderInfo.getFindCarInfo());

        mItemView.apply();
    }

    @Override
    public void refreshView() {
        super.refreshView();

        mVg_offline_src.setVisibility(isCollapsed() ? View.GONE : View.VISIBLE);
    }
}
