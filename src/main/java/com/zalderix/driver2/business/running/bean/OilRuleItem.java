package com.zalderix.driver2.business.running.bean;

/**
 * 抢单相关
 * 抢单规则item
 */

public class OilRuleItem extends BaseSelectItem {
}
