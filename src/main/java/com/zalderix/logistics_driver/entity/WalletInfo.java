/*
 * Holds a wallet summary: current balance, total income, spending, the current bank card, the card
 * count and the user id. Money values are strings, so no rounding or arithmetic happens here,
 * while bankSum is a primitive int and reads 0 until set. The class has only paired accessors and
 * no logic, and it does not implement Serializable.
 */
package com.zalderix.logistics_driver.entity;

public class WalletInfo {

    /**
     * 当前余额
     */
    private String currentMoney;
    /**
     * 总收入
     */
    private String allMoney;
    /**
     * 消费金额
     */
    private String consumptionMoney;
    /**
     * 当前添加的银行卡
     */
    private String bankCard;
    /**
     * 银行卡数量
     */
    private int bankSum;
    /**
     * 用户id
     */
    private String userId;

    public String getCurrentMoney() {
        return currentMoney;
    }

    public void setCurrentMoney(String currentMoney) {
        this.currentMoney = currentMoney;
    }

    public String getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }

    public String getConsumptionMoney() {
        return consumptionMoney;
    }

    public void setConsumptionMoney(String consumptionMoney) {
        this.consumptionMoney = consumptionMoney;
    }


    /**
     * bankSum is not derived from bankCard; the two are set independently, so the count and the
     * card can disagree.
     */
    public int getBankSum() {
        return bankSum;
    }

    public void setBankSum(int bankSum) {
        this.bankSum = bankSum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    /**
     * bankCard is a single string, so it holds one card even when bankSum is greater than 1.
     */
    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }
}
