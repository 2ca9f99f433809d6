package com.zalderix.driver2.business.running.bean;

/**
 * 车牌选择项
 */

public class CarSelectItem extends BaseSelectItem {

}
