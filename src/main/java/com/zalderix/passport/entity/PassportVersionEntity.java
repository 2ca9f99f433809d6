package com.zalderix.passport.entity;

/**
 * One hybrid package the sso server offers: its key, version and download url.
 */
public class PassportVersionEntity {

    private String key;
    private String version;
    private String url;

    public String getKey() {
        return key;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "PassportVersionEntity{key=" + key + ", version=" + version + ", url=" + url + "}";
    }
}
