/*
 * Holds a bank type, an amount kept as a string, and an int bank count; all three are set once
 * through the constructor.
 */
package com.zalderix.logistics_driver.eventbus;

public class EventWallet {
    String bankType;
    String amount;
    int bankSum;

    public EventWallet(String bankType, String amount, int bankSum) {
        this.bankType = bankType;
        this.amount = amount;
        this.bankSum = bankSum;
    }

    public String getBankType() {
        return bankType;
    }

    public String getAmount() {
        return amount;
    }

    public int getBankSum() {
        return bankSum;
    }
}
