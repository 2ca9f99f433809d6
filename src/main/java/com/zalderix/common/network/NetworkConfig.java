package com.zalderix.common.network;

import android.content.Context;

/**
 * Process-wide network settings, set once by the Application: the API platforms with their
 * envelope codes, the H5 hosts, the app version sent with each request, the default platform and
 * the user's token. Relative request paths resolve against the default platform's API url.
 */
public class NetworkConfig {

    private static PlatformWraper apiPlatforms = new PlatformWraper();
    private static PlatformWraper h5Platforms = new PlatformWraper();
    private static String appVersion;
    private static String defaultPlatform;
    private static boolean debug;
    private static volatile String token;

    public static void initNetworkConfig(Context context, PlatformWraper api, PlatformWraper h5,
                                         String version, String defaultPlatformKey, boolean debugMode) {
        apiPlatforms = api != null ? api : new PlatformWraper();
        h5Platforms = h5 != null ? h5 : new PlatformWraper();
        appVersion = version;
        defaultPlatform = defaultPlatformKey;
        debug = debugMode;
    }

    /**
     * The API base url of the platform. A key that was never appended (or null) gives the default
     * platform's url.
     */
    public static String getApiPlatform(String key) {
        PlatformWraper.Platform platform = apiPlatforms.getPlatform(key);
        if (platform == null) {
            platform = apiPlatforms.getPlatform(defaultPlatform);
        }
        return platform == null ? null : platform.url;
    }

    /**
     * The H5 base url of the platform, or null when the key is unknown; callers fall back to
     * getH5DefaultUrl.
     */
    public static String getH5Url(String key) {
        PlatformWraper.Platform platform = h5Platforms.getPlatform(key);
        return platform == null ? null : platform.url;
    }

    public static String getH5DefaultUrl() {
        return getH5Url(defaultPlatform);
    }

    /**
     * The API base url of the default platform, the base that Retrofit resolves relative paths
     * against.
     */
    public static String getDefaultUrl() {
        return getApiPlatform(defaultPlatform);
    }

    public static String getDefaultPlatform() {
        return defaultPlatform;
    }

    /**
     * The envelope codes of the platform. An unknown key, or a platform appended without codes,
     * gives the default platform's codes.
     */
    public static PlatformWraper.PlatformCode getPlatformCode(String key) {
        PlatformWraper.Platform platform = apiPlatforms.getPlatform(key);
        if (platform == null || platform.code == null) {
            platform = apiPlatforms.getPlatform(defaultPlatform);
        }
        return platform == null ? null : platform.code;
    }

    /**
     * Whether a request to this (resolved, absolute) url carries the token: only urls under a
     * platform appended with needToken do, so the token never goes to other hosts.
     */
    static boolean needToken(String url) {
        PlatformWraper.Platform platform = apiPlatforms.findByUrl(url);
        return platform != null && platform.needToken;
    }

    static String getAppVersion() {
        return appVersion;
    }

    static boolean isDebug() {
        return debug;
    }

    public static void setToken(String newToken) {
        token = newToken;
    }

    public static String getToken() {
        return token;
    }
}
