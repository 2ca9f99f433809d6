/*
 * Common interface that gives bus events an int type code.
 */
package com.zalderix.logistics_driver.eventbus;

/**
 * 事件总线的父接口，用来规范事件的编码
 */
public interface IBusEvent {

    int getType();

}
