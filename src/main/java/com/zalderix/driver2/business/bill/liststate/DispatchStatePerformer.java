/*
 * Fills the sub-item of a bill in a dispatch status (11, 12 or 14 in the manager): a title of
 * brand plus formatted freight, a single dispatcher line, and the dispatch time shown in the time
 * field.
 */
package com.zalderix.driver2.business.bill.liststate;

import android.content.Context;

import com.zalderix.driver2.R;
import com.zalderix.driver2.utils.AmountFormatter;
import com.zalderix.driver2.view.ItemInfoView;
import com.quabevik.adapter.util.ViewHelper2;
import com.quabevik.core.util.ViewHelper;

/***
 * 派车
 */
public class DispatchStatePerformer extends BaseListStatePerformer {

    public DispatchStatePerformer(BillOperation op1, BillOperation op2, BillOperation op3) {
        super(op1, op2, op3);
    }

    @Override
    public void bindBillItem(Context context, int position, final BillItemDelegate delegate, ViewHelper2 helper) {
        // Plain concatenation, so a null load time is shown as the text "null".
        final String content = "派车时间： " + delegate.getWaybillLoadTime();
        // performViewGetter returns the helper, which lets setText on the time view be chained
        // after the info view is filled.
        helper.performViewGetter(R.id.obtain_info_view, new com.quabevik.core.util.viewhelper.action.IViewGetter<ItemInfoView>() {
            @Override
            public void onGotView(ItemInfoView view, ViewHelper extra) {
                view.clear();
                view.setTitle(delegate.getSourceBrand() + "  "
                        + AmountFormatter.formatAmount(delegate.getTransportUnit(), delegate.getFreightDesc()));
                // Only this line guards null, so a missing label shows an empty value rather than
                // "null".
                view.addLine("派车人:  "+ (delegate.getLabel() != null ? delegate.getLabel() : ""));
                view.apply();
            }
        }).setText(R.id.obtain_time, content);
    }
}
