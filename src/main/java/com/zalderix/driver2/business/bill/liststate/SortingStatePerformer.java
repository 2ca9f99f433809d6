/*
 * Fills the sub-item for most statuses in the manager (-10 to -2, 2, 4, 5, 7, 8, 15, 18, and 3
 * through LoadingStatePerformer): a brand-and-freight title, owner, label and pay-type lines,
 * optional queue number and unload location in the positive colour, and a grab or load time.
 */
package com.zalderix.driver2.business.bill.liststate;

import android.content.Context;
import android.text.TextUtils;

import com.zalderix.driver2.R;
import com.zalderix.driver2.utils.AmountFormatter;
import com.zalderix.driver2.view.ItemInfoView;
import com.quabevik.adapter.util.ViewHelper2;
import com.quabevik.core.util.ViewHelper;

public class SortingStatePerformer extends BaseListStatePerformer {
    public SortingStatePerformer(BillOperation op1, BillOperation op2, BillOperation op3) {
        super(op1, op2, op3);
    }

    @Override
    public void bindBillItem(Context context, int position, final BillItemDelegate delegate, ViewHelper2 helper) {
        final String content;
        // Origin state 1 selects the order time; any other value selects the load time, the same
        // rule as GrabOrLoadStatePerformer.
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
                view.addLine("货主:  " + delegate.getSourceOwner());
                view.addLine("标签:  " + delegate.getLabel());
                // Owner, label and pay type are always added; null owner or label values
                // concatenate as "null".
                view.addLine("付款方式:  " + AmountFormatter.formatPayType(delegate.getPayType()));
                // Empty or null queue numbers and unload addresses are left out, so the block has
                // between three and five lines.
                if (!TextUtils.isEmpty(delegate.getSortNumber())) {
                    view.addLine("当前排号:  " + delegate.getSortNumber(), R.color.positive_color);
                }
                if (!TextUtils.isEmpty(delegate.getUnloadAddress())) {
                    view.addLine("卸货地点:  " + delegate.getUnloadAddress(), R.color.positive_color);
                }
                view.apply();
            }
        }).setText(R.id.obtain_time, content);
    }
}
