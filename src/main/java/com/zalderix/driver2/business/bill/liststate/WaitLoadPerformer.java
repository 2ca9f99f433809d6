/*
 * Fills the card for statuses 1, 9 and 10 with a title, owner and label lines, then a caption with
 * the order time; it has no pay-type line.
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
 * 待装货
 */
public class WaitLoadPerformer extends BaseListPerformer {
    public WaitLoadPerformer(BillButtonOperator left, BillButtonOperator right) {
        super(left, right);
    }

    public void bindBillItem(Context context, int position, final BillItemDelegate item, ViewHelper2 helper) {
        helper.performViewGetter(R.id.itemView, new ItemViewGetter() {
            @Override
            public void onGotView(ItemInfoView view, ViewHelper viewHelper) {
                view.clear();
                // Same title format as the other performers: source brand, two spaces, then
                // formatAmount of the transport unit and freight description.
                view.setTitle(item.getSourceBrand() + "  " + AmountFormatter.formatAmount(item.getTransportUnit(),
                                item.getFreightDesc()))
                        .addLine("货主:  " + item.getSourceOwner())
                        .addLine("标签:  " + item.getLabel())
                        .apply();
            }
        });
        // Runs after the card lines are bound; a null order time is concatenated as the text null.
        helper.setText(R.id.tv_loading_or_rob, "抢单时间： " + item.getWaybillOrderTime());
    }
}
