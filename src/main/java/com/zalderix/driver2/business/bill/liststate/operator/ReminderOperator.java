/*
 * Sends a reminder by posting the bill's id to the remind endpoint via postApi. The tip is taken
 * from getText, so the label and the tip always match.
 */
package com.zalderix.driver2.business.bill.liststate.operator;

import android.content.Context;

import com.zalderix.common.utils.MapUtil;
import com.zalderix.driver2.business.bill.liststate.BillButtonOperator;
import com.zalderix.logistics_driver.common.CommonPath;
import com.quabevik.adapter.util.ViewHelper2;

public class ReminderOperator extends BaseBillButtonOperator implements BillButtonOperator {
    
    @Override
    public void onClick(Context context, int position, BillDataDelegate delegate, ViewHelper2 helper) {
        postApi(CommonPath.getApi("v1/waybill/order/remind"), MapUtil.newMap()
                .append("id", delegate.getId()), getText());
    }

    @Override
    public String getText() {
        return "催单";
    }
}
