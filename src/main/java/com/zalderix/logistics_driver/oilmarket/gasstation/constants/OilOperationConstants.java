/*
 * Integer codes for payment method, fueling order status and bank channel, shared as implicit
 * static constants of the interface.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.constants;

public interface OilOperationConstants {

    /**
     * 支付方式
     */
    int PAYMENT_QRCODE = 0;
    int PAYMENT_CARD = 1;
    /**
     * 加油状态
     */
    int STATUS_UNPAID = 0;
    /**
     * Status codes run 0 through 7, each distinct.
     */
    int STATUS_ABNORMAL = 1;
    int STATUS_OVER_TIME = 2;
    int STATUS_CANCELED = 3;
    int STATUS_FINISHED = 4;
    int STATUS_REFUND = 5;
    int STATUS_REFUND_COMPLETED = 6;
    int STATUS_REFUND_FAILURE = 7;
    /**
     * 中信银行支付
     */
    int BANK_ZX =  1;
    int BANK_SINA = 3;
    int BANK_ELECTRONIC = 10;
    /**
     * BANK_E takes the free code 2 between BANK_ZX and BANK_SINA.
     */
    int BANK_E = 2;
}
