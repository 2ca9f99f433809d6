/*
 * Picks the list performer for a bill from its waybill order status. Each lookup first asks
 * BillOrderOperationManager for the buttons; a performer already in the map gets them and is
 * returned, otherwise the switch builds a new one with the first two buttons. Several statuses
 * share a performer class, and unknown ones get a bare BaseListPerformer.
 */
package com.zalderix.driver2.business.bill.liststate;

import com.zalderix.driver2.business.bill.BillOrderOperationManager;
import com.quabevik.core.util.Logger;
import com.quabevik.java.base.util.SparseArrayDelegate;
import com.quabevik.java.base.util.SparseFactory;

public final class ListPerformerManager {

    private static final String TAG = "ListPerformerManager";
    /**
     * Keyed by waybill order status, with a starting capacity of 10.
     */
    private final SparseArrayDelegate<ListStatePerformer> mMap = SparseFactory.newSparseArray(10);

    public ListPerformerManager() {
    }

    public ListStatePerformer getListStatePerformer(BillItemDelegate item){
        ListStatePerformer ler = mMap.get(item.getWaybillOrderStatus());
        // The buttons are chosen from showJoin and canAppraisal as well as the status.
        final BillButtonOperator[] ops = BillOrderOperationManager.getOperators(item.showJoin(),
                item.canAppraisal(), item.getWaybillOrderStatus());
        if(ler != null){
            //operators may change, so reassign them
            ler.setOperations(ops);
            return ler;
        }
        // The operator array must hold at least two entries; only the first two are used.
        final BillButtonOperator left = ops[0];
        final BillButtonOperator right = ops[1];
        switch (item.getWaybillOrderStatus()){
            case 1://待装货
                ler = new WaitLoadPerformer(left, right);
                break;

            case 2:
                ler = new AlreadyLoadPerformer(left, right);
                break;

            case 3: //待确认装货
                ler = new WaitConfirmPerformer(left, right);
                break;

            case 4:
            case 15:
                ler = new AlreadyLoadPerformer(left,right);
                break;

            case 5:
                ler = new AlreadyLoadPerformer(left, right);
                break;

            case 7:
                ler = new AlreadyLoadPerformer(left, right);
                break;

            case 8:
                ler = new AlreadyLoadPerformer(left, right);
                break;

            case 9:
            case 10:
                ler = new WaitLoadPerformer(left, right);
                break;

            case 11:
            case 12:
            case 14:
                ler = new TransportingPerformer(left, right);
                break;

            case 13:// 已结算
                ler = new SettlePerformer(left, right);
                break;

            case 17: //待卸货
                ler = new WaitUnloadPerformer(left, right);
                break;

            case 18:
                ler = new AlreadyLoadPerformer(left, right);
                break;
            // Statuses with no case, such as 6 or 16, land here: the row gets BaseListPerformer,
            // whose bindBillItem fills nothing, and an error is logged.
            default://wrong state!!
                ler = new BaseListPerformer(left, right);
                Logger.e(TAG, "getListStatePerformer", "wrong state = " + item.getWaybillOrderStatus());
                break;

        }
        return ler;
    }

}
