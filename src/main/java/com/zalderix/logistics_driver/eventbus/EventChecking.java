/*
 * Carries an int type on the event bus; getType returns the constructor's value.
 */
package com.zalderix.logistics_driver.eventbus;

/**
 * 认证资料已提交、进入审核中的通知事件（粘性发送）
 */
public class EventChecking implements IBusEvent {

    int type;

    public EventChecking(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }
}
