package com.zalderix.logistics_driver.oilmarket.entity;

import java.math.BigDecimal;

/**
 * The driver's oil account: its balance.
 */
public class OilAccount {

    private BigDecimal balance;

    public BigDecimal getBalance() {
        return balance;
    }
}
