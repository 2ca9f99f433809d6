package com.zalderix.logistics_driver.eventbus;

/**
 * 账户注销添加认证页面关闭事件
 */
public class EventLogout {
}
