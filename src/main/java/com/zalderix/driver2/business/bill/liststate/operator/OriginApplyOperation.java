package com.zalderix.driver2.business.bill.liststate.operator;

import android.content.Context;

import com.zalderix.driver2.business.bill.BillShipmentActivity;
import com.zalderix.driver2.business.bill.TransportBillDetailActivity;
import com.zalderix.driver2.business.bill.liststate.BillButtonOperator;
import com.zalderix.driver2.business.bill.liststate.BillItemDelegate;
import com.quabevik.adapter.util.ViewHelper2;
import com.quabevik.android.util2.LauncherIntent;

/**
 * Button of a bill whose original waybill still waits for loading: opens the shipment form, which
 * takes the loading weight, time and photos. The bill is passed whole under "Data", so it must be
 * a BillItemDelegate.
 */
public class OriginApplyOperation extends BaseBillButtonOperator implements BillButtonOperator {

    @Override
    public void onClick(Context context, int position, BillDataDelegate delegate, ViewHelper2 helper) {
        // The detail screen starts it for a result, so that the detail closes once the form is
        // sent. Other hosts start it plainly.
        if (getActivity() instanceof TransportBillDetailActivity) {
            new LauncherIntent.Builder()
                    .setClass(getActivity(), BillShipmentActivity.class)
                    .putExtra("Data", (BillItemDelegate) delegate)
                    .build()
                    .startActivityForResult(1298);
        } else {
            new LauncherIntent.Builder()
                    .setClass(getActivity(), BillShipmentActivity.class)
                    .putExtra("Data", (BillItemDelegate) delegate)
                    .build()
                    .startActivity();
        }
    }

    @Override
    public String getText() {
        return "上传装货单";
    }
}
