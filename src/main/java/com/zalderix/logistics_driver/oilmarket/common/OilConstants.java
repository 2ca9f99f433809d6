/*
 * Holds the oil market's shared constants: display texts for fuel platforms, payment and
 * certificate codes, flag values, and request paths. Most endpoint paths are joined to the base
 * that getAPIUrl() returns while the class initializes. The "oil/..." strings and QUERY_ORDER_LIST
 * are left as bare relative paths. Several fields are not final, and stationQrCode is a mutable
 * static, so any code in the process can read or replace them.
 */
package com.zalderix.logistics_driver.oilmarket.common;

import com.zalderix.logistics_driver.Application;
import com.zalderix.logistics_driver.common.WebUrls;

public class OilConstants {


    /**
     * 加油平台名称枚举
     */
    public static final String PLATFORM_SQLK="上汽绿卡";
    public static final String PLATFORM_SQCXK="上汽车享中石油联名卡";
    public static final String PLATFORM_YL="优联加油";
    /**
     * Unlike its neighbours, this value is an instruction to the user rather than a bare name, so
     * showing it as a label prints the whole sentence.
     */
    public static final String PLATFORM_QP="支付后请给加油员出示付款二维码（壳牌）";
    public static final String PLATFORM_ZSY="中石油电子券";
    public static final String PLATFORM_GBWL="固本物流";
    public static final String PLATFORM_ZB="总部电子券";
    public static final String PLATFORM_HYT="惠运通";
    public static final String PLATFORM_WJY="万金油";
    public static final String PLATFORM_DQD="多渠道系统扫码盒子";
    public static final String PLATFORM_LMK="联名卡";
    public static final String PLATFORM_ZLCY="智联畅油";
    public static final String PLATFORM_G7="G7能源";
    public static final String PLATFORM_DT="DT加油，二维码付款";

    public static final String CERT_TYPE_URL = "URL";
    public static final String CERT_TYPE_IAMGE = "IMAGE";

    /**
     * Payment type codes are strings while the payment modes below are ints, so each must be
     * compared with its own type; "3" and 3 do not match.
     */
    public static final String ONLINE_PAYMENT="3"; /*在线支付*/
    public static final String QDCODE_PAYMENT="1";/*加油卡二维码加油方式*/
    public static final int PAYMENT_MODE_AMOUNT=1;/*通过支付金额来加油*/
    public static final int PAYMENT_MODE_COUNT=2;/*通过支付油量来加油*/

    /**
     * No base is prepended here, so whatever uses this path must resolve it against a base of its
     * own.
     */
    public static final String QUERY_ORDER_LIST="oilorder/oilOrder/listWithFlag";  //请求网络
    /**
     * These URLs are built once when the class loads, from Application.releaseMode at that
     * moment. Changing the flag later does not rebuild them.
     */
    public static final String QUERY_OIL_ACCOUNT_BY_DRIVER=getAPIUrl()+"oilaccount/oilAccount/queryByDriver";  //获取加油卡列表
    /**
     * These fields are not final, so they can be reassigned at run time, which replaces the
     * computed URL for every later reader.
     */
    public static String GET_PAYMENT_QD_CODE=getAPIUrl()+"oilorder/oilOrder/qrcode/new";
    public static String GET_QDCODE_RESULT=getAPIUrl()+"oilorder/oilOrder/qrcode/verify";
    public static String CANCEL_ORDER_PAYMENT=getAPIUrl()+"oilorder/oilOrder/cancelAndDelOrder";
    public static String GET_PHONE_SMS_CODE=getAPIUrl()+"oilorder/oilOrder/sendSMSCode";
    public static String SURE_PAYMENT=getAPIUrl()+"oilorder/oilOrder/verifySMSCode";
    public static String ONLINE_PAYMENT_SUBMIT_PAY=getAPIUrl()+"oilorder/oilOrder/newOrder";

    public static final String GET_ACCOUNT_DETAIL_BY__ID=getAPIUrl()+"oilaccount/oilAccountDetail/queryById";
    public static final String QUERY_OIL_ACCOUNT_DETAIL_LIST=getAPIUrl()+"oilaccount/oilAccountDetail/list";
    public static final String GET_ORDER_DETAIL_BY_ID=getAPIUrl()+"oilorder/oilOrder/queryById";
    public static final String QUERY_GAS_STATION_LIST_BY_PAGE=getAPIUrl()+"oilstation/oilStation/listWithFlag";
    public static String GET_GAS_STATION_BY_ID=getAPIUrl()+"oilstation/oilStation/queryById";

    public static String  COLLECT_OIL_STATION=getAPIUrl()+"oilstation/oilStationFavorite/favorite";
    public static String  CANCEL_COLLECT_OIL_STATION=getAPIUrl()+"oilstation/oilStationFavorite/unfavorite";
    public static String  GET_COLLECT_STATION_LIST_BY_PAGE=getAPIUrl()+"oilstation/oilStationFavorite/list";

    public final static String GET_OIL_STATION = "oil/getOilStation";
    public final static String GET_OIL_STATION_DETAIL = "oil/getOilStationById";
    public final static String UPDATE_FAVORITE_OIL_STATION = "oil/updateFavoriteOilStation";
    public final static String GET_FAVORITE_OIL_STATION = "oil/getFavoriteOilStation";

    public final static String OIL_GET_ORDER_LIST = "oil/getOilOrder";
    public final static String OIL_COUNT_MONEY_QUANTITY = "oil/countMoneyQuantity";
    public final static String OIL_PAY = "oil/oilPay";
    public final static String OIL_ORDER_CERTIFICATE_URL = "oil/ordercertificateurl";

    public final static String OIL_GET_OIL_ACCOUNT = "oil/getOilAccount";
    public final static String OIL_SAVE_ORDER = "oil/saveOrder";

    public static String CANCEL_ORDER=getAPIUrl()+"oilorder/oilOrder/cancelOrder";
    public static String DELETE_ORDER=getAPIUrl()+"oilorder/oilOrder/delete";
    public static String SEARCH_MY_COLLECT_BY_NAME=getAPIUrl()+"oilstation/oilStationFavorite/search";

    /**
     * NEED_GUNS and NOTNEED_GUNS are 1 and 2, not 1 and 0, so they cannot be read as YES and NO.
     */
    public final static int NEED_GUNS = 1;
    public final static int NOTNEED_GUNS = 2;
    public final static int CERT_FLAG_NEED_DISPLAY = 2;
    public final static int YES = 1;
    public final static int NO = 0;
    /**
     * Starts empty and is shared across the process; any code that sets it changes the value every
     * later reader sees.
     */
    public static String stationQrCode="";
    /**
     * Picks the production or test base by Application.releaseMode. Both bases end in "/",
     * so appended paths start without a slash.
     */
    public static final String getAPIUrl() {
        // Passes "/oil/" and the base chosen by the flag to WebUrls.onServer and returns its
        // result. Static fields call this during class initialization, so releaseMode must be set
        // before OilConstants is first touched.
        return WebUrls.onServer("/oil/", Application.releaseMode ? "https://log.example/oil/" : "http://log-test.example/oil/");
    }
}
