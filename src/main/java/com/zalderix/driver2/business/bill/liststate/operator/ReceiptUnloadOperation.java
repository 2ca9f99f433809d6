package com.zalderix.driver2.business.bill.liststate.operator;

/**
 * Button of a bill waiting for its receipts to be confirmed: opens the receipt upload screen in
 * mode "3", to add receipts and the actual amount.
 */
public class ReceiptUnloadOperation extends UploadOperator {

    @Override
    protected String getMode() {
        return "3";
    }

    @Override
    public String getText() {
        return "补充回单";
    }
}
