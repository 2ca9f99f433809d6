/*
 * Fills the card for statuses 11, 12 and 14: a title with the formatted amount, one line built
 * from getLabel, and a caption with the load time.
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
 * 拒绝接单和运费结算中
 */
public class TransportingPerformer extends BaseListPerformer {

    public TransportingPerformer(BillButtonOperator left, BillButtonOperator right) {
        super(left, right);
    }

    public void bindBillItem(Context context, int position, final BillItemDelegate bd, ViewHelper2 helper) {
        helper.performViewGetter(R.id.itemView, new ItemViewGetter() {
            @Override
            public void onGotView(ItemInfoView view, ViewHelper viewHelper) {
                String title = bd.getSourceBrand() + "  " +
                        AmountFormatter.formatAmount(bd.getTransportUnit(), bd.getFreightDesc());
                view.clear();
                // A null label becomes an empty string, so this line never shows the text null,
                // unlike the performers that concatenate getLabel directly.
                view.setTitle(title)
                        .addLine("派车人:  " + (bd.getLabel() != null ? bd.getLabel() : ""))
                        .apply();
            }
        }).setText(R.id.tv_loading_or_rob, "派车时间： " + bd.getWaybillLoadTime());
    }
}
