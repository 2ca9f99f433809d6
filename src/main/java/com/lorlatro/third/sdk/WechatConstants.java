/*
 * Holds mutable static settings: app credentials, a 150 thumbnail size and the OAuth access-token
 * endpoint.
 */
package com.lorlatro.third.sdk;

public final class WechatConstants {
    public static String appId = "";

    public static String appSecret = "";

    public static int thumbSize = 150;

    public static String accessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token";
}
