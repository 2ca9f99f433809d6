/*
 * Holds one fund record of the oil account, with only getters, so callers can read a record but
 * not change it. Amount and balance are BigDecimal, so decimal values keep their exact digits.
 */
package com.zalderix.logistics_driver.oilmarket.entity;

import java.math.BigDecimal;

/**
 * One fund record of the oil account. tradeType is CHARGE, CONSUME or REVERSE;
 * tradeType_dictText is its label.
 */
public class OilAccountDetail {

    private String id;
    private String tradeType;
    private String tradeType_dictText;
    private BigDecimal amount;
    private BigDecimal balance;
    /**
     * dealDate is kept as the text the server sends; nothing here parses it.
     */
    private String dealDate;
    private String targetUsername;
    private String tradeNotes;
    private String tradeComments;

    public String getId() {
        return id;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getTradeType_dictText() {
        return tradeType_dictText;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public String getDealDate() {
        return dealDate;
    }

    public String getTargetUsername() {
        return targetUsername;
    }

    public String getTradeNotes() {
        return tradeNotes;
    }

    public String getTradeComments() {
        return tradeComments;
    }
}
