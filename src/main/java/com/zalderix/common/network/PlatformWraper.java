package com.zalderix.common.network;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The servers the app talks to, each under a key ("purchase", "sso" ...): its base url, the
 * envelope codes it answers with and whether requests to it carry the user's token. Platforms keep
 * the order they were appended in.
 */
public class PlatformWraper {

    private final Map<String, Platform> platforms = new LinkedHashMap<>();

    public PlatformWraper appendPlatform(String key, String url, PlatformCode code, boolean needToken) {
        platforms.put(key, new Platform(key, url, code, needToken));
        return this;
    }

    /**
     * For hosts that are only opened (H5 pages), so no envelope codes are needed.
     */
    public PlatformWraper appendPlatform(String key, String url, boolean needToken) {
        return appendPlatform(key, url, null, needToken);
    }

    Platform getPlatform(String key) {
        return key == null ? null : platforms.get(key);
    }

    /**
     * The platform whose base url starts the given url, or null when none does.
     */
    Platform findByUrl(String url) {
        if (url == null) {
            return null;
        }
        for (Platform platform : platforms.values()) {
            if (platform.url != null && !platform.url.isEmpty() && url.startsWith(platform.url)) {
                return platform;
            }
        }
        return null;
    }

    static class Platform {
        final String key;
        final String url;
        final PlatformCode code;
        final boolean needToken;

        Platform(String key, String url, PlatformCode code, boolean needToken) {
            this.key = key;
            this.url = url;
            this.code = code;
            this.needToken = needToken;
        }
    }

    /**
     * Envelope codes of one platform: the success code, the code for a request sent without a
     * token and the code for a token the server no longer accepts.
     */
    public static class PlatformCode {
        private final int success;
        private final int noToken;
        private final int errorToken;

        public PlatformCode(int success, int noToken, int errorToken) {
            this.success = success;
            this.noToken = noToken;
            this.errorToken = errorToken;
        }

        public int getSuccess() {
            return success;
        }

        public int getNoToken() {
            return noToken;
        }

        public int getErrorToken() {
            return errorToken;
        }
    }
}
