/*
 * Row model for the funds-flow list: getType tells whether a row is a date header, read through
 * getDate, or a content row, read through the title, amount, date-time and balance getters.
 */
package com.zalderix.logistics_driver.oilmarket.account.model;

/**
 * Describe: 资金信息实体
 */

public interface IAccountInfoModel {

    enum TypeEnum{
        /*数据中的日期*/
        TYPE_DATE(1, "日期"),
        /*数据中的具体内容*/
        TYPE_CONTENT(2, "充值，提现，运费，油卡等内容信息");

        int type;
        String desc;

        TypeEnum(int type, String desc) {
            this.type = type;
            this.desc = desc;
        }
    }


    TypeEnum getType();

    String getTitle();

    String getAmount();

    String getDateTime();

    String getBalance();

    String getDate();
}
