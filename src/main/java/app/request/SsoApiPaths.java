/*
 * Builds the SSO server-timestamp URL once, during class initialisation, from the API base
 * configured for "sso"; RequestHandler posts to it before signing requests.
 */
package app.request;

import com.zalderix.common.network.NetworkConfig;
import com.zalderix.common.utils.StringUtil;

public class SsoApiPaths {
    /**
     * Declared before the static block, so it is set before the block reads it.
     */
    private final static String platform = NetworkConfig.getApiPlatform("sso");
    public static final String timestampUrl;

    static {
        StringUtil.buildUrl(platform, "v1/mobile/get/sdk/dynamic/version");
        timestampUrl = StringUtil.buildUrl(platform, "v1/mobile/get/server/timestamp");
        StringUtil.buildUrl(platform, "v1/mobile/user/logout/token");
    }
}
