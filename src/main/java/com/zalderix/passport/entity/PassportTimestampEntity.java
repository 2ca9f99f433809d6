package com.zalderix.passport.entity;

/**
 * The sso server's clock, {"timestamp": millis}; sso requests are signed with it.
 */
public class PassportTimestampEntity {

    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "PassportTimestampEntity{timestamp=" + timestamp + "}";
    }
}
