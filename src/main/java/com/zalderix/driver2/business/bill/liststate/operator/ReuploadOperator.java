package com.zalderix.driver2.business.bill.liststate.operator;

/**
 * Button of a bill whose receipts were sent back: opens the receipt upload screen in mode "2",
 * which shows the reason they were refused and lets the actual amount be corrected.
 */
public class ReuploadOperator extends UploadOperator {

    @Override
    protected String getMode() {
        return "2";
    }

    @Override
    public String getText() {
        return "重新上传";
    }
}
