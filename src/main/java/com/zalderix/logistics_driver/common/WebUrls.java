package com.zalderix.logistics_driver.common;

import com.zalderix.logistics_driver.Application;

/**
 * Each page URL is built once, when the class initializes, from Application.productEnvironment at that
 * moment. Changing the flag later does not change these constants.
 */
public class WebUrls {

    public static final String disclaimerUrl = getH5BaseUrl() + "/help/disclaimer.html?title=免责声明";
    public static final String legalUrl = getH5BaseUrl() + "/help/legal.html?title=法律声明及隐私保护";
    public static final String legalPrivacyUrl = getH5BaseUrl() + "/help/legal1.html?title=法律声明及隐私保护";
    public static final String aboutUrl = getH5BaseUrl() + "/help/about.html?title=关于我们";
    public static final String registerAgreementUrl = getH5BaseUrl() + "/help/registAgreement.html?title=登录/注册协议";
    public static final String vipAgreementUrl = getH5BaseUrl() + "/help/VIPAgreement.html";
    public static final String shareGoodsUrl = getH5BaseUrl() + "/goods/share.html";
    public static final String oilStationUrl = getH5BaseUrl() + "/oilStation/index.html";
    public static final String issueUrl = getH5BaseUrl() + "/help/issue.html?title=常见问题";
    public static final String bankIssueUrl = getH5BaseUrl() + "/help/issue_bank.html";
    public static final String driverQaUrl = getH5BaseUrl() + "/help/driverQA.html";
    public static final String addOilQaUrl = getH5BaseUrl() + "/help/addOilQA.html";

    /**
     * Appends the path as given. The API base already ends in a slash, so paths should not start
     * with one; "v1/x" gives the base followed by "v1/x".
     */
    public static String buildApiUrl(String url) {
        return getApiBaseUrl() + url;
    }

    /**
     * The one setting that points every server base of the app at a local server (its stand-in):
     * with the system property "app.server" set (e.g. "http://127.0.0.1:8765"), a base becomes that
     * address followed by the given path; without it the remote base stays.
     */
    public static String onServer(String path, String remote) {
        String local = System.getProperty("app.server");
        return local == null || local.isEmpty() ? remote : local + path;
    }

    public static String getPlaceholderUrl() {
        boolean isRelease = Application.productEnvironment;
        return "";
    }

    /**
     * H5 page base Url, release or test environment
     */
    public static final String getH5BaseUrl() {
        return onServer("/app/h5", Application.productEnvironment ? "https://log.cargo-app.example/app/h5" : "http://log-watest.cargo-app.example/app/h5");
    }

    /**
     * news base Url, release or test environment
     */
    public static final String getNewsBaseUrl() {
        return onServer("/news", Application.productEnvironment ? "https://news.cargo-app.example" : "http://news-watest.cargo-app.example");
    }

    /**
     * www base Url, release or test environment
     */
    public static final String getWebBaseUrl() {
        return onServer("/www", Application.productEnvironment ? "https://www.cargo-app.example" : "http://www-watest.cargo-app.example");
    }

    /**
     * sso base Url, release or test environment
     */
    public static final String getSsoBaseUrl() {
        // Both environments end in a slash, so relative paths can be appended directly.
        return onServer("/sso/", Application.productEnvironment ? "https://sso.passport-service.example/api/" : "http://203.0.113.10/");
    }


    /**
     * api base Url, the same in every environment
     */
    public static final String getApiBaseUrl() {
        // Unlike the other bases, this ignores productEnvironment, so test builds send API and PageLoader
        // requests to the same host as release.
        return onServer("/app/api/", "https://log.cargo-app.example/app/api/");
    }

}
