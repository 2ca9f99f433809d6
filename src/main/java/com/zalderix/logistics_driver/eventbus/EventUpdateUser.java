package com.zalderix.logistics_driver.eventbus;

/**
 * 司机信息更新事件
 */
public class EventUpdateUser {
}
