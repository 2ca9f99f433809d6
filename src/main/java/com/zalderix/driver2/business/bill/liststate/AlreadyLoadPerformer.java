/*
 * Fills a bill card with a title, owner, label and pay-type lines, then a load-time caption;
 * ListPerformerManager creates it for statuses 2, 4, 5, 7, 8, 15 and 18, and WaitConfirmPerformer
 * inherits it for status 3.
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
 * 装货中
 */
public class AlreadyLoadPerformer extends BaseListPerformer {

    public AlreadyLoadPerformer(BillButtonOperator left, BillButtonOperator right) {
        super(left, right);
    }

    public void bindBillItem(Context context, final int position, final BillItemDelegate item, ViewHelper2 helper) {
        // The caption text is set on whatever performViewGetter returns, so the card lines and the
        // caption are bound in one chained call.
        helper.performViewGetter(R.id.itemView, new ItemViewGetter() {
            @Override
            public void onGotView(ItemInfoView view, ViewHelper viewHelper) {
                view.clear();
                // The title is the source brand, two spaces, then the amount from formatAmount; no
                // field is checked, so a null owner or label is concatenated as the text null.
                view.setTitle(item.getSourceBrand() + "  " + AmountFormatter.formatAmount(item.getTransportUnit(),
                                item.getFreightDesc()))
                        .addLine("货主:  " + item.getSourceOwner())
                        .addLine("标签:  " + item.getLabel())
                        .addLine("付款方式:  " + AmountFormatter.formatPayType(item.getPayType()))
                        .apply();
            }
        }).setText(R.id.tv_loading_or_rob, "装货时间： " + item.getWaybillLoadTime());
    }

}
