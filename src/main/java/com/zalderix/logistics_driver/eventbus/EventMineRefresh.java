package com.zalderix.logistics_driver.eventbus;

/**
 * Mine页面刷新
 */

public class EventMineRefresh {
}
