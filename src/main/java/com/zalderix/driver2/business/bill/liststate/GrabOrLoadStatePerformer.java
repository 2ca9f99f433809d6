/*
 * Fills the sub-item for bill statuses -24 and -1: a brand-and-freight title, then fixed lines for
 * owner, label, pay type and rejection reason. The time field shows the order time when the origin
 * state is 1 and the load time in any other case.
 */
package com.zalderix.driver2.business.bill.liststate;

import android.content.Context;

import com.zalderix.driver2.R;
import com.zalderix.driver2.utils.AmountFormatter;
import com.zalderix.driver2.view.ItemInfoView;
import com.quabevik.adapter.util.ViewHelper2;
import com.quabevik.core.util.ViewHelper;

/***
 * 抢单 或者 装货。
 */
public class GrabOrLoadStatePerformer extends BaseListStatePerformer {
    public GrabOrLoadStatePerformer(BillOperation op1, BillOperation op2, BillOperation op3) {
        super(op1, op2, op3);
    }

    @Override
    public void bindBillItem(Context context, int position, final BillItemDelegate delegate, ViewHelper2 helper) {
        final String content;
        // Origin state 1 shows the grab time; every other value, including 0 or negative states,
        // shows the load time instead.
        if (delegate.getOriginState() == 1) {
            content = "抢单时间： " + delegate.getWaybillOrderTime();
        } else {
            content = "装货时间： " + delegate.getWaybillLoadTime();
        }
        helper.performViewGetter(R.id.obtain_info_view, new com.quabevik.core.util.viewhelper.action.IViewGetter<ItemInfoView>() {
            @Override
            public void onGotView(ItemInfoView view, ViewHelper extra) {
                view.clear();
                view.setTitle(delegate.getSourceBrand() + "  "
                        + AmountFormatter.formatAmount(delegate.getTransportUnit(), delegate.getFreightDesc()));
                // The four lines are added whether or not their values exist; a null owner, label
                // or rejection text appears as "null".
                view.addLine("货主:  " + delegate.getSourceOwner());
                view.addLine("标签:  " + delegate.getLabel());
                // The pay type is run through AmountFormatter before display, unlike the other
                // fields, which are shown as they are.
                view.addLine("付款方式:  " + AmountFormatter.formatPayType(delegate.getPayType()));
                view.addLine("驳回原因: " + delegate.getRejectionDesc());
                view.apply();
            }
        }).setText(R.id.obtain_time, content);
    }

}
