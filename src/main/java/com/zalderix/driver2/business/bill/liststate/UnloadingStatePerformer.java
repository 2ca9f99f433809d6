/*
 * Fills the sub-item for unloading status 17: a brand-and-freight title, owner, label and pay
 * type, and the queue number and unload location in the positive colour, with the grab time in the
 * time field.
 */
package com.zalderix.driver2.business.bill.liststate;

import android.content.Context;

import com.zalderix.driver2.R;
import com.zalderix.driver2.utils.AmountFormatter;
import com.zalderix.driver2.view.ItemInfoView;
import com.quabevik.adapter.util.ViewHelper2;
import com.quabevik.core.util.ViewHelper;

/***
 * 卸货、
 */
public class UnloadingStatePerformer extends BaseListStatePerformer {

    public UnloadingStatePerformer(BillOperation op1, BillOperation op2, BillOperation op3) {
        super(op1, op2, op3);
    }

    @Override
    public void bindBillItem(Context context, int position, final BillItemDelegate delegate, ViewHelper2 helper) {
        helper.performViewGetter(R.id.obtain_info_view, new com.quabevik.core.util.viewhelper.action.IViewGetter<ItemInfoView>() {
            @Override
            public void onGotView(ItemInfoView view, ViewHelper extra) {
                view.clear();
                view.setTitle(delegate.getSourceBrand() + "  "
                        + AmountFormatter.formatAmount(delegate.getTransportUnit(), delegate.getFreightDesc()));
                view.addLine("货主:  " + delegate.getSourceOwner());
                view.addLine("标签:  " + delegate.getLabel());
                view.addLine("付款方式:  " + AmountFormatter.formatPayType(delegate.getPayType()));

                // Added unconditionally, unlike the sorting performer, so a missing queue number
                // or address still yields the line, showing "null" for a null value.
                view.addLine("当前排号:  " + delegate.getSortNumber(), R.color.positive_color);
                view.addLine("卸货地点:  " + delegate.getUnloadAddress(), R.color.positive_color);
                view.apply();
            }
        });
        // Always the order time, regardless of origin state.
        helper.setText(R.id.obtain_time, "抢单时间： " + delegate.getWaybillOrderTime());
    }
}
