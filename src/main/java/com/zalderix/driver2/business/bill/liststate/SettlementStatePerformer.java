/*
 * Fills the sub-item for settlement status 13: a brand-and-freight title, then owner and pay-type
 * lines only when present, with the completion time shown as the settlement time.
 */
package com.zalderix.driver2.business.bill.liststate;

import android.content.Context;
import android.text.TextUtils;

import com.zalderix.driver2.R;
import com.zalderix.driver2.utils.AmountFormatter;
import com.zalderix.driver2.view.ItemInfoView;
import com.quabevik.adapter.util.ViewHelper2;
import com.quabevik.core.util.ViewHelper;

/***
 * 结算
 */
public class SettlementStatePerformer extends BaseListStatePerformer {

    public SettlementStatePerformer(BillOperation op1, BillOperation op2, BillOperation op3) {
        super(op1, op2, op3);
    }

    @Override
    public void bindBillItem(Context context, int position, final BillItemDelegate delegate, ViewHelper2 helper) {
        // The settlement time comes from the completion time; a null value appears as "null".
        final String content = "结算时间： " + delegate.getWaybillCompleteTime();
        helper.performViewGetter(R.id.obtain_info_view, new com.quabevik.core.util.viewhelper.action.IViewGetter<ItemInfoView>() {
            @Override
            public void onGotView(ItemInfoView view, ViewHelper extra) {
                view.clear();
                view.setTitle(delegate.getSourceBrand() + "  "
                        + AmountFormatter.formatAmount(delegate.getTransportUnit(), delegate.getFreightDesc()));
                // Unlike the sorting and grab performers, owner is skipped when empty instead of
                // printing an empty or "null" value.
                if (!TextUtils.isEmpty(delegate.getSourceOwner())) {
                    view.addLine("货主:  " + delegate.getSourceOwner());
                }
                // Pay type is formatted only when non-empty, so AmountFormatter here receives only
                // non-empty values.
                if (!TextUtils.isEmpty(delegate.getPayType())) {
                    view.addLine("付款方式:  " + AmountFormatter.formatPayType(delegate.getPayType()));
                }
                view.apply();
            }
        }).setText(R.id.obtain_time, content);
    }
}
