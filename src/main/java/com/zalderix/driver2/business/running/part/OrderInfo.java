/*
 * Read-only view of an order as text fields. In the shown code, the offline source section reads
 * amount and unit, contact name and phone, the due date and car-search info. The other getters
 * have no callers here.
 */
package com.zalderix.driver2.business.running.part;

public interface OrderInfo {

    String getFreight();
    String getLossFee();
    String getMsgFee();
    String getSettleFee();
    String getSendAmount();

    String getAmount(); // 货物量

    String getAcceptAmount();

    String getDue(); // 有效期

    String getOilConfig();

    String getFindCarInfo(); // 找车信息

    String getContactMan(); // 联系人

    String getContactPhone(); // 联系电话

    /**
     * Passed with getAmount to AmountFormatter.formatAmount to build the amount line.
     */
    String getTransportUnit(); // 数量单位

    String getPayType();

    String getBankNum();

    String getSendInfo();

    String getSendName();

    String getSendPhone();

    String getReceiveName();

    String getReceivePhone();

    String getReceiveInfo();

    String getSourceBrand();

    String getAccountName();

    String getHasLoss();

    String getSendTime();

    String getSettleNo();
}
