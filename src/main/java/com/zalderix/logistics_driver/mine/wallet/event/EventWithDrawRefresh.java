package com.zalderix.logistics_driver.mine.wallet.event;

/**
 * @description: 提现后更新钱包余额
 */
public class EventWithDrawRefresh {
}
