/*
 * Fills the card for status 13 bills: a title, optional owner and pay-type lines, and a caption
 * with the completion time; unlike the other performers it has no label line.
 */
package com.zalderix.driver2.business.bill.liststate;

import android.content.Context;
import android.text.TextUtils;

import com.zalderix.driver2.business.utils.ItemViewGetter;
import com.zalderix.driver2.utils.AmountFormatter;
import com.zalderix.driver2.view.ItemInfoView;
import com.zalderix.logistics_driver.R;
import com.quabevik.adapter.util.ViewHelper2;
import com.quabevik.core.util.ViewHelper;

/**
 * 已结算
 */
public class SettlePerformer extends BaseListPerformer {

    public SettlePerformer(BillButtonOperator left, BillButtonOperator right) {
        super(left, right);
    }

    public void bindBillItem(Context context, int position, final BillItemDelegate bd, ViewHelper2 helper) {
        // The caption uses getWaybillCompleteTime, where the other performers use the load or
        // order time.
        helper.performViewGetter(R.id.itemView, new ItemViewGetter() {
            @Override
            public void onGotView(ItemInfoView view, ViewHelper viewHelper) {
                String title = bd.getSourceBrand() + "  " +
                        AmountFormatter.formatAmount(bd.getTransportUnit(), bd.getFreightDesc());
                view.clear();
                view.setTitle(title);
                // TextUtils.isEmpty is true for null or "", so a missing owner drops the line
                // instead of printing a blank or null value; the pay-type check below works the
                // same way.
                if (!TextUtils.isEmpty(bd.getSourceOwner())) {
                    view.addLine("货主:  " + bd.getSourceOwner());
                }
                if (!TextUtils.isEmpty(bd.getPayType())) {
                    view.addLine("付款方式:  " + AmountFormatter.formatPayType(bd.getPayType()));
                }
                view.apply();
            }
        }).setText(R.id.tv_loading_or_rob, "结算时间： " + bd.getWaybillCompleteTime());
    }
}
