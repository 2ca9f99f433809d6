/*
 * Chooses a list performer for a bill sub-item from its waybill order status and gives it the
 * operations that TransportBillStatusHelper builds from the item's flags and states. Statuses fall
 * into Sorting, GrabOrLoad, Grab, Dispatch, Loading, Unloading or Settlement performers; any other
 * status gets a BaseListStatePerformer and an error log entry. Performers looked up from the cache
 * are shared by status, so their operations are swapped on every call.
 */
package com.zalderix.driver2.business.bill.liststate;

import com.zalderix.driver2.business.bill.TransportBillStatusHelper;
import com.quabevik.core.util.Logger;
import com.quabevik.java.base.util.SparseArrayDelegate;
import com.quabevik.java.base.util.SparseFactory;

/**
 * 列表状态管理类。
 */
public final class ListStatePerformerManager {
    /**
     * Keyed by waybill order status with an initial capacity of 10; lookups read it, but this
     * class does not add entries.
     */
    private final SparseArrayDelegate<ListStatePerformer> performerCache = SparseFactory.newSparseArray(10);

    /***
     * 获取 填充器。
     * @param delegate the data item.
     * @return the {@link ListStatePerformer}
     */
    public ListStatePerformer getPerformer(BillItemDelegate delegate) {
        // A cached performer is shared by every item with the same status, so the caller must bind
        // right after this call before asking for another item's performer.
        ListStatePerformer result = performerCache.get(delegate.getWaybillOrderStatus());
        // Built before the cache check so both paths get operations for this item's own join,
        // appraisal, unload and exception-apply flags.
        BillOperation[] ops = TransportBillStatusHelper.createStatePerformers(delegate.showJoin(),
                delegate.canAppraisal(), delegate.getWaybillOrderStatus(), delegate.getOriginState(),
                delegate.showUnload(), delegate.showExceptionApply());
        if (result != null) {
            // Overwrites the three operations held by the shared performer; the previous item's
            // operations are lost.
            result.setOperations(ops);
            return result;
        }
        // The helper's array must have at least three entries or these reads throw.
        BillOperation op1 = ops[0];
        BillOperation op2 = ops[1];
        BillOperation op3 = ops[2];

        // For example, status 11 gives a DispatchStatePerformer, 3 a LoadingStatePerformer, 13 a
        // SettlementStatePerformer and 6 falls to the default.
        switch (delegate.getWaybillOrderStatus()) {
            case -10:
            case -8:
            case -7:
            case -6:
            case -5:
                result = new SortingStatePerformer(op1, op2, op3);
                break;
            case -3:
                result = new SortingStatePerformer(op1, op2, op3);
                break;

            case -24:
                result = new GrabOrLoadStatePerformer(op1, op2, op3);
                break;

            case -2:
                result = new SortingStatePerformer(op1, op2, op3);
                break;
            case -1:
                result = new GrabOrLoadStatePerformer(op1, op2, op3);
                break;

            case 1:
            case 9:
            case 10:
                result = new GrabStatePerformer(op1, op2, op3);
                break;

            case 11:
            case 12:
            case 14:
                result = new DispatchStatePerformer(op1, op2, op3);
                break;
            case 3:
                result = new LoadingStatePerformer(op1, op2, op3);
                break;
            case 2:
                result = new SortingStatePerformer(op1, op2, op3);
                break;
            case 4:
                result = new SortingStatePerformer(op1, op2, op3);
                break;

            case 5:
                result = new SortingStatePerformer(op1, op2, op3);
                break;
            case 17:
                result = new UnloadingStatePerformer(op1, op2, op3);
                break;
            case 18:
                result = new SortingStatePerformer(op1, op2, op3);
                break;
            case 7:
                result = new SortingStatePerformer(op1, op2, op3);
                break;
            case 8:
                result = new SortingStatePerformer(op1, op2, op3);
                break;

            case 13:
                result = new SettlementStatePerformer(op1, op2, op3);
                break;
            case 15:
                result = new SortingStatePerformer(op1, op2, op3);
                break;

            // Unmapped statuses still get a working performer, but it shows no sub-item details
            // because the base bindBillItem is empty.
            default:
                result = new BaseListStatePerformer(op1, op2, op3);
                Logger.e("ListPerformerManager", "getListStatePerformer", "wrong state = " +
                        delegate.getWaybillOrderStatus());
                break;
        }
        return result;
    }

}
