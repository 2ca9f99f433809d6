// Stand-in for the Pangle ad SDK's configuration (not served by any registry): holds the custom
// data string (e.g. the personal-ads setting as JSON).
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    private final String data;

    private TTAdConfig(Builder builder) {
        this.data = builder.data;
    }

    public String getData() {
        return data;
    }

    public static class Builder {
        private String data;

        public Builder data(String data) {
            this.data = data;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
