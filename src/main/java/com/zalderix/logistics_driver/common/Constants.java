/*
 * Shared keys and codes for bundles, extras, storage and flags, declared as interface constants.
 * Most are compile-time strings or ints. ENTERPRISE_SENDER_CODE and ENVIRONMENT instead depend on
 * Application.productEnvironment and are fixed when the interface is initialized.
 */
package com.zalderix.logistics_driver.common;

import com.zalderix.logistics_driver.Application;

public interface Constants {

    /**
     * BUYER and SELLER count from 0, while the _OL pair counts from 1, so SELLER and BUYER_OL
     * share the value 1. Compare a role only against its own pair.
     */
    int BUYER = 0;
    int SELLER = 1;
    int BUYER_OL = 1;
    int SELLER_OL = 2;

    /**
     * File names of the two realm databases.
     */
    String REALM_AREA = "area.realm";
    String REALM_DEFAULT = "default.realm";

    /**
     * Generic keys for values passed in a Bundle.
     */
    String BUNDLE_ITEM_LIST = "items";
    String BUNDLE_VIP_LIST = "BUNDLE_VIP_LIST";
    String ARG1 = "arg1";
    String ARG2 = "arg2";
    String ARG3 = "arg3";
    String ARG4 = "arg4";
    String ARG5 = "arg5";


    String EXTR_PROVINCE_ID = "province";  //省id
    String EXTR_PROVINCE_BD = "province_bd"; //百度id
    String EXTR_CITY_ID = "city"; //城市id
    String EXTR_CITY_BD = "city_bd";
    String EXTR_COUNTRY_ID = "country"; //区县id
    String EXTR_COUNTRY_BD = "country_bd";
    String EXTR_ADDRESS_AREA = "address_area";
    String EXTR_COUNT = "count";//计数
    String EXTR_ID = "id";
    String EXTR_KEY = "key";
    String EXTR_TAG = "tag";
    String EXTR_TYPE = "type";
    String EXTR_ROLE = "role";
    String EXTR_STATUS = "status";
    String EXTR_KINDS = "kinds";
    String EXTR_ORDER_ID = "orderId";
    String EXTR_POSITION = "EXTR_POSITION";
    String EXTR_AUTH = "auth";
    String EXTR_SHOP_ID = "shopId";
    String APP_SECURITY = "APP_SECURITY_PLACEHOLDER";
    String APP_ID = "com.zalderix.logistics_driver";
    String ENTERPRISE_SENDER_CODE = Application.productEnvironment ? "ENTERPRISE_SENDER_CODE_PLACEHOLDER" : "130013";
    String ENVIRONMENT = Application.productEnvironment ? "release" : "debug";

    String KEY_TITLE = "title";
    String KEY_URL = "url";
    /**
     * Two spellings of the same never-expiring date, dashed and compact, with
     * KEY_TIME_FOREVER_TEXT as its display label. Match the format the data source uses.
     */
    String KEY_TIME_FOREVER_VALUE = "9999-12-31";
    String KEY_TIME_FOREVER = "99991231";
    String KEY_TIME_FOREVER_TEXT = "长期";
    String KEY_FINISH_PRE_ACTIVITIES = "finish_pre_acs";
    String KEY_FIND_GOOD_PARAM = "find_good_param";
    String KEY_FIRST_LOGIN = "first_login";
    String KEY_SYS_ALERT_REQUIRED = "sys_alert_required";

}
