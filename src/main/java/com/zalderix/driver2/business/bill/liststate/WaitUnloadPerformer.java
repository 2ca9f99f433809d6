/*
 * Fills the card for status 17 bills with the most lines of any performer here: title, owner,
 * label, pay type, queue number and unload address, then a caption with the order time.
 */
package com.zalderix.driver2.business.bill.liststate;

import android.content.Context;

import com.zalderix.driver2.business.utils.ItemViewGetter;
import com.zalderix.driver2.utils.AmountFormatter;
import com.zalderix.driver2.view.ItemInfoView;
import com.zalderix.logistics_driver.R;
import com.quabevik.adapter.util.ViewHelper2;
import com.quabevik.core.util.ViewHelper;

/**
 * 待卸货
 */
public class WaitUnloadPerformer extends BaseListPerformer {
    public WaitUnloadPerformer(BillButtonOperator left, BillButtonOperator right) {
        super(left, right);
    }

    /**
     * Status 17 card. It adds the queue number and unload address in color_1768e5 to set them
     * apart from the other lines.
     */
    public void bindBillItem(Context context, int position, final BillItemDelegate item, ViewHelper2 helper) {
        helper.performViewGetter(R.id.itemView, new ItemViewGetter() {
            @Override
            public void onGotView(ItemInfoView view, ViewHelper viewHelper) {
                view.clear();
                // addLine takes an optional color resource; only the queue number and unload
                // address lines pass one, and a null value in any line prints as the text null.
                view.setTitle(item.getSourceBrand() + "  " + AmountFormatter.formatAmount
                        (item.getTransportUnit(), item.getFreightDesc()))
                        .addLine("货主:  " + item.getSourceOwner())
                        .addLine("标签:  " + item.getLabel())
                        .addLine("付款方式:  " + AmountFormatter.formatPayType(item.getPayType()))
                        .addLine("当前排号:  " + item.getSortNumber(), R.color.color_1768e5)
                        .addLine("卸货地点:  " + item.getUnloadAddress(), R.color.color_1768e5)
                        .apply();
            }
        });
        // Uses getWaybillOrderTime, as WaitLoadPerformer does, rather than the load time
        // AlreadyLoadPerformer shows.
        helper.setText(R.id.tv_loading_or_rob, "抢单时间： " + item.getWaybillOrderTime());
    }

}
