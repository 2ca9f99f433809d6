/*
 * Wraps a push action code as a string so subscribers can compare it with the codes declared here:
 * driver offline or frozen, registration, certification result, bail and bill amounts, quote
 * changes and source list updates.
 */
package com.zalderix.logistics_driver.eventbus;

public class EventPush {

    /**
     * The value is not checked against the constants; any string passed to the constructor or
     * setter is kept as is.
     */
    String action;
    //司机离线
    public final static String LOGIN_OFFLINE = "1";
    //司机冻结
    public final static String LOGIN_FREEZE = "2";
    //注册成功
    public final static String REGISTER_SUCCESS = "31";
    //认证失败
    public final static String CERTIFY_FAILURE = "11";
    //认证成功
    public final static String CERTIFY_PASS = "12";

    /**
     * 在途保证金
     */
    public static final String WAY_BAIL_ON_WAY = "21";

    /**
     * 待结算保证金
     */
    public static final String WAY_BAIL_PENDING_SETTLE = "22";

    /**
     * 账户余额
     */
    public static final String WAY_BAIL_ACCOUNT = "23";

    /**
     * 现付货源单号
     */
    public static final String WAY_BILL_LIST = "24";

    /**
     * 报价变更
     */
    public static final String QUOTE_UPDATE = "41";

    /**
     * 更新货源列表
     */
    public static final String SOURCE = "51";


    public EventPush(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
