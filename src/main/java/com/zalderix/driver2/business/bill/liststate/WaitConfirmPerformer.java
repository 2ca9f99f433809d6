/*
 * ListPerformerManager builds this only for status 3, with that status's two buttons.
 */
package com.zalderix.driver2.business.bill.liststate;

/**
 * 待确认装货
 * 和AlreadyLoadPerformer完全一样。
 */
public class WaitConfirmPerformer extends AlreadyLoadPerformer {

    public WaitConfirmPerformer(BillButtonOperator left, BillButtonOperator right) {
        super(left, right);
    }
}
