/*
 * Empty event posted to have bank card information refreshed.
 */
package com.zalderix.logistics_driver.eventbus;

/**
 * @desc:更新银行卡信息
 */
public class EventWallt {

    public EventWallt() {
    }
}
