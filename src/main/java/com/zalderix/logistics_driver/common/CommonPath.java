/*
 * Gathers the relative server paths and page addresses the app requests. Each endpoint constant is
 * API_PRE plus a resource path, and getApi turns it into a full address by appending it to
 * getAPIUrl(). The base-address getters choose a fallback address by
 * Application.productEnvironment, pass it with a server path to WebUrls.onServer, and return
 * whatever that call gives. The H5_ page constants are built from getH5Url() once, when the class
 * is initialized. The getters, by contrast, re-evaluate on every call.
 */
package com.zalderix.logistics_driver.common;

import com.zalderix.common.utils.StringUtil;
import com.zalderix.logistics_driver.Application;

public class CommonPath {

    /**
     * Version prefix shared by the endpoint constants. For example, BANNER becomes "v1/banner",
     * and getApi(BANNER) returns getAPIUrl() followed directly by that text, so paths carry no
     * leading slash.
     */
    private static final String API_PRE = "v1/";

    /**
     * Same indexPopup resource as PROTOCOL, with the read action instead of info.
     */
    public static final String HIDE_PROTOCOL = API_PRE + "indexPopup/read";

    /**
     * banner、字典数据、短信发送与校验
     */
    public static final String BANNER = API_PRE + "banner";
    public static final String DICT = API_PRE + "dict",
            SMS_SEND = API_PRE + "sms/send",
            SMS_VERIFY = API_PRE + "sms/verify";


    public static final String USER_VEHICLE = API_PRE + "user/addVehicle";
    public static final String VERSION = API_PRE + "version";

    public static final String ENROLL = API_PRE + "enroll";
    public static final String GOODS_SOURCE_LIST = API_PRE + "source/list";
    public static final String GOOD_DETAIL_OFFLINE = API_PRE + "source/offline/detail";
    /**
     * Holds a literal {id} segment that this class never fills in. getApi leaves it in place, so
     * the id has to be substituted by whoever builds the request.
     */
    public static final String GOOD_DETAIL_OFFLINE2 = API_PRE + "settle/bill/{id}";
    public static final String GOOD_DETAIL_ONLINE = API_PRE + "source/online/detail";
    public static final String GOOD_ROB = API_PRE + "waybill/order/create";
    public static final String ZONE_LIST = API_PRE + "prefecture/list";
    public static final String PORTQUOTE = API_PRE + "portquote";
    public static final String COMMON = API_PRE + "common";
    public static final String IMAGE = API_PRE + "image";
    /**
     * Written without API_PRE, but its text equals COMMON.
     */
    public static final String COMMON_TIME = "v1/common";


    //运输单
    public static final String TRANSPORT_BILL_LIST = API_PRE + "waybill/order/list";
    public static final String TRANSPORT_BILL_PASSAGE = API_PRE + "waybill/order/onPassage";
    public static final String TRANSPORT_BILL_DETAIL = API_PRE + "waybill/order/detail";
    public static final String TRANSPORT_BILL_TRACK = API_PRE + "waybill/order/tracking";
    public static final String TRANSPORT_BILL_TRANSPORT_PREVIEW = API_PRE + "agreement/order/view";
    public static final String TRANSPORT_BILL_TRANSPORT_APPLY_JOIN = API_PRE + "waybill/disoatch/checkDispatchData";
    public static final String TRANSPORT_BILL_TRANSPORT_APPLY_LGJOIN = API_PRE + "waybill/disoatch/entrance";
    public static final String TRANSPORT_BILL_CANCEL = API_PRE + "waybill/order/cancel";
    public static final String TRANSPORT_BILL_REMIND = API_PRE + "waybill/order/remind";
    public static final String TRANSPORT_BILL_DISCUSS = API_PRE + "waybill/order/discuss";
    public static final String TRANSPORT_BILL_EXCEPTION = API_PRE + "waybill/order/exception";
    public static final String TRANSPORT_BILL_UPLOAD = API_PRE + "waybill/order/uploadReceipts";

    /**
     * A single declaration holds the user, certification, vehicle, bank card, settlement, wallet,
     * feedback and agreement paths. Each is API_PRE plus a resource path, except where the text is
     * written out in full.
     */
    public static final String USER_CERT_INFO = API_PRE + "user/cert/info", USER_CERT_VALID = API_PRE + "user/cert/valid", USER_CERT = API_PRE + "user/cert", USER_CERT_CAR = API_PRE + "user/cert/car", USER_CERT_CAR_VEHICLE = API_PRE + "user/cert/vehicle", USER_CENTER = API_PRE + "user/center", USER_BASE_INFO = API_PRE + "user/addBaseInfo", USER_LOGOUT = API_PRE + "user/logout", USER_UNSUBSCRIBE = API_PRE + "user/unsubscribe", USER_LOGIN_NEW = API_PRE + "user/loginV2", USER_CHANGE_VEHICLE = "v1//user/allow/changeVehicle", USER_UPDATE_PHONE = API_PRE + "user/updatePhoneNo", USER_LOGIN_WITH_CODE = API_PRE + "user/login", USER_CAR_DETAIL = API_PRE + "user/queryCarById",    //车辆详情
            GOODS_RUN_LIST = API_PRE + "run/list",
            ADD_RUN_PATH = API_PRE + "runroute/save",
            BANKCARD = API_PRE + "bankcard/list",
            BANKCARD_USE = API_PRE + "bankcard/use",
            ALLOW_BANKCARD = API_PRE + "bankcard/allow/banks",
            ADD_BANKCARD = API_PRE + "bankcard/save",
            UNBIND_CARD = API_PRE + "bankcard/unbind", FUNDLIST = API_PRE + "settle/list", SETTLE = API_PRE + "settle/bill", SETTLE_DETAIL = API_PRE + "settle/detail", FEEDBACK = API_PRE + "feedback/save", FINDCAR = API_PRE + "findcar", CERTIFICATE_EXPIRED = API_PRE + "user/getCertificateExpiredVo", USER_CAR_ADD = API_PRE + "user/addCar", FINDCAR_ENROLL = API_PRE + "findcar/enroll", WALLET_BILL_LIST = API_PRE + "wallet/billList", WALLET_INFO = API_PRE + "wallet/info", WALLET_BILL_DETAIL = API_PRE + "wallet/detail", WALLET_DRAW = API_PRE + "wallet/draw", WALLET_UPDATE_BANK_PHONE = API_PRE + "bankcard/update/phone", SIGNATURE = API_PRE + "agreement/signature",
            RECOMMEND_GOODS_SRC = API_PRE + "source/recommend", CONFIG_SIGNATURE = API_PRE + "agreement/config/signature", DRIVER_CERTIFICATE_VALID = API_PRE + "user/getDriverCertificateValidVO",

            USER_CAR_LIST = API_PRE + "user/carList", USER_CAR_UPDATE = API_PRE + "user/updateCar", USER_CAR_BIND = API_PRE + "user/bindCar", USER_CAR_UNBIND = API_PRE + "user/unBindCar", USER_CAR_DEFAULT = API_PRE + "user/setDefaultCar",

            MDY_PWD = API_PRE + "user/editPassoword",
            //编辑车辆信息
            UPDATE_CAR = API_PRE + "user/addOrUpdateCarRawForUpdate",
            UPDATE_DRIVER = API_PRE + "user/addDriverRawForUpdate",
            UPDATE_DRIVER_AND_CAR = API_PRE + "user/addDriverAndCarRawForUpdate";

    /**
     * Has no API_PRE prefix, so getApi(QUERY_OIL_LOGIN) yields the base address followed by
     * oilmanager/login.
     */
    public static final String QUERY_OIL_LOGIN = "oilmanager/login";

    public static String getBuglyAppId() {

        if (Application.productEnvironment) {
            return "";
        } else {
            return "";
        }
    }

    public static final String getAPIUrl() {
        // Reads Application.productEnvironment on every call, so the result follows the flag's
        // current value. Both branches pass the same server path to WebUrls.onServer, and only the
        // fallback address differs.
        if (Application.productEnvironment) {
            return WebUrls.onServer("/app/api/", "https://log.platform.example/app/api/");
        } else {
            return WebUrls.onServer("/app/api/", "http://log-watest.platform.example/app/api/");
        }
    }

    public static final String getSSOUrl() {
        // Same pattern as getAPIUrl, with the /sso/ server path, written as a conditional
        // expression.
        return WebUrls.onServer("/sso/", Application.productEnvironment ?
                "https://sso.provider.example/api/" : "http://203.0.113.10/");
    }

    public static final String getSSOH5Url() {
        // Same environment choice as the other getters, with the /www server path.
        return WebUrls.onServer("/www", Application.productEnvironment ?
                "https://www.platform.example" : "http://www-watest.platform.example");
    }

    public static final String getH5Url() {
        // Serves as the base for appendHost and the H5_ constants. Neither the path nor the
        // fallbacks end in a slash, so the H5_ constants add their own leading slash.
        if (Application.productEnvironment) {
            return WebUrls.onServer("/app/h5", "https://log.platform.example/app/h5");
        } else {
            return WebUrls.onServer("/app/h5", "http://log-watest.platform.example/app/h5");
        }
    }

    public static final String getFileUrl() {
        // Returns a fixed address without going through WebUrls.onServer.
        return Application.productEnvironment ?
                "https://jc.platform.example/company-app/appinfo/app.do/APP_JC_H5"
                : "https://jc.platform.example/company-app/appinfo/app.do/APP_JC_H5";
    }

    public static final String appendHost(String part) {
        // Anything not starting with a scheme is treated as relative and joined to getH5Url() by
        // StringUtil.buildUrl. For example, "help/about.html" becomes buildUrl(getH5Url(),
        // "help/about.html"). Absolute values pass through unchanged, and a null part throws
        // NullPointerException.
        if (!part.startsWith("http://") && !part.trim().startsWith("https://")) {
            return StringUtil.buildUrl(getH5Url(), part);
        }
        return part;
    }

    public static String getApi(String path) {
        // Plain concatenation with no separator and no encoding, so the path must already be
        // relative to the API base.
        return getAPIUrl() + path;
    }


    //查看协议
    public static final String PROTOCOL = API_PRE + "indexPopup/info";


    //页面链接
    public static final String H5_SHARE_GOODS = getH5Url() + "/goods/share.html";
    /**
     * These H5_ addresses are computed once, during class initialization, from getH5Url(). They
     * keep the environment and server choice of that moment even if Application.productEnvironment
     * changes later. Their title query values are page titles in Chinese.
     */
    public static final String H5_PORTOCAL = getH5Url() + "/help/registAgreement.html?title=登录/注册协议";
    public static final String H5_HELP = getH5Url() + "/help/driverQA.html";
    public static final String H5_ISSUE = getH5Url() + "/help/issue.html?title=常见问题";
    public static final String H5_SUPPORT_BANK = getH5Url() + "/help/issue_bank.html";
    public static final String H5_ABOUT = getH5Url() + "/help/about.html?title=关于我们";
    public static final String H5_LAW = getH5Url() + "/help/legal.html?title=法律声明及隐私保护";
    public static final String H5_DECLARE = getH5Url() + "/help/disclaimer.html?title=免责声明";


    public static final String getNewsUrl() {
        // Same environment choice as the other base getters, with the /news server path.
        return WebUrls.onServer("/news", Application.productEnvironment ?
                "https://news.platform.example"
                : "http://news-watest.platform.example");
    }
}
