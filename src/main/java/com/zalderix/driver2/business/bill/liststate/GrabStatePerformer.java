/*
 * Fills the sub-item for statuses 1, 9 and 10: a brand-and-freight title, owner and label lines,
 * and optional queue number and unload location lines in the positive colour, with the grab time
 * in the time field. The view is cleared first because a recycled row may still hold the lines of
 * an earlier bill.
 */
package com.zalderix.driver2.business.bill.liststate;

import android.content.Context;
import android.text.TextUtils;

import com.zalderix.driver2.R;
import com.zalderix.driver2.utils.AmountFormatter;
import com.zalderix.driver2.view.ItemInfoView;
import com.quabevik.adapter.util.ViewHelper2;
import com.quabevik.core.util.ViewHelper;

public class GrabStatePerformer extends BaseListStatePerformer {

    public GrabStatePerformer(BillOperation op1, BillOperation op2, BillOperation op3) {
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
                // The queue number and unload address are added only when non-empty, so a bill
                // with neither shows just owner and label.
                if (!TextUtils.isEmpty(delegate.getSortNumber())) {
                    view.addLine("当前排号:  " + delegate.getSortNumber(), R.color.positive_color);
                }
                if (!TextUtils.isEmpty(delegate.getUnloadAddress())) {
                    view.addLine("卸货地点:  " + delegate.getUnloadAddress(), R.color.positive_color);
                }
                view.apply();
            }
        });
        // Set as a separate call rather than chained; the time always uses the order time,
        // whatever the origin state.
        helper.setText(R.id.obtain_time, "抢单时间： " + delegate.getWaybillOrderTime());
    }
}
