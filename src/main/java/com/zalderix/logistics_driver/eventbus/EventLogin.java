package com.zalderix.logistics_driver.eventbus;

/**
 * 需要重新登录了
 */
public class EventLogin {
}
