/*
 * A general refresh event: one screen posts it with an int type and an optional param so other
 * screens can reload. Equality and hash code depend on the type only.
 */
package com.zalderix.logistics_driver.eventbus;

import java.util.Objects;

/**
 * 通用刷新事件,
 * 用于在一个界面刷新其他页面
 */
public class EventRefresh implements IBusEvent {

    int type;

    public static final int TYPE_REFRESH = 2;
    public static final int TYPE_TRANSPORT_BILL = 11;
    public static final int TYPE_REFRESH_CAR = 3;

    Object param;

    /**
     * Leaves type at 0, which matches none of the declared constants.
     */
    public EventRefresh() {
    }

    public EventRefresh(int type) {
        this.type = type;
    }

    public EventRefresh(int type, Object param) {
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
        if (o == null || EventRefresh.class != o.getClass()) {
            return false;
        }
        EventRefresh that = (EventRefresh) o;
        // param is ignored here, so two events with type 2 but different params compare equal.
        return type == that.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type);
    }
}
