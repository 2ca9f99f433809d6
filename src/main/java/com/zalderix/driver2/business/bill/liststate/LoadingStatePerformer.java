/*
 * Loading rows bind exactly like sorting rows; this subclass only passes the three operations up
 * to SortingStatePerformer.
 */
package com.zalderix.driver2.business.bill.liststate;

/***
 * 装货。
 */
public class LoadingStatePerformer  extends SortingStatePerformer {
    public LoadingStatePerformer(BillOperation op1, BillOperation op2, BillOperation op3) {
        super(op1, op2, op3);
    }
}
