/*
 * Shows a cancel dialog, and once the driver confirms, posts the bill's id to the order-cancel
 * endpoint through the shared postApi helper, with the button label as the tip.
 */
package com.zalderix.driver2.business.bill.liststate.operator;

import android.content.Context;
import android.view.View;

import com.zalderix.common.utils.MapUtil;
import com.zalderix.driver2.business.bill.dialog.OrderCancelDialog;
import com.zalderix.driver2.business.bill.liststate.BillButtonOperator;
import com.zalderix.logistics_driver.common.CommonPath;
import com.quabevik.adapter.util.ViewHelper2;

public class ApplyBreachOperator extends BaseBillButtonOperator implements BillButtonOperator {
    @Override
    public void onClick(Context context, int position, BillDataDelegate item, ViewHelper2 helper) {
        new OrderCancelDialog() {
            @Override
            public void onClickOk(View v) {
                dismissDialog();
                // The qualified this picks the operator's postApi explicitly from inside the
                // anonymous dialog subclass.
                ApplyBreachOperator.this.postApi(CommonPath.getApi("v1/waybill/order/cancel"),
                        MapUtil.newMap().append("id", item.getId()), "申请违约");
            }
        }.show(getActivity());
    }

    @Override
    public String getText() {
        return "申请违约";
    }

}
