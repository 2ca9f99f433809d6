package app.request;

import com.zalderix.common.network.NetworkConfig;
import com.zalderix.common.utils.FileUtils;

/**
 * Paths are joined once at class load, so timestampUrl keeps whichever sso base was configured
 * then.
 */
public class SsoApiPaths {
    private final static String platform = NetworkConfig.getApiPlatform("sso");
    public static final String timestampUrl;

    static {
        FileUtils.joinUrl(platform, "v1/mobile/get/sdk/dynamic/version");
        timestampUrl = FileUtils.joinUrl(platform, "v1/mobile/get/server/timestamp");
        FileUtils.joinUrl(platform, "v1/mobile/user/logout/token");
    }
}
