/*
 * A switch event keyed by an int type with an optional param. Like EventRefresh, it implements
 * IBusEvent and bases equals and hashCode on the type only.
 */
package com.zalderix.logistics_driver.eventbus;

import java.util.Objects;

/**
 * 切换事件
 */

public class EventSwitch implements IBusEvent {

    public static final int TYPE_SWITCH_TRANSPORT_BILL = 1;

    int type;
    /**
     * Stays null when the single-argument constructor is used.
     */
    Object param;

    public EventSwitch(int type) {
        this.type = type;
    }


    public EventSwitch(int type, Object param) {
        this.type = type;
        this.param = param;
    }

    public Object getParam() {
        return param;
    }

    public void setParam(Object param) {
        this.param = param;
    }

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || EventSwitch.class != o.getClass()) {
            return false;
        }
        EventSwitch that = (EventSwitch) o;
        // Because only type is compared, EventSwitch(1, a) equals EventSwitch(1, b) whatever the
        // params.
        return type == that.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type);
    }
}
