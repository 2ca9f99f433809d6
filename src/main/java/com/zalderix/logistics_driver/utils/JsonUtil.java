/*
 * Builds JSON request bodies. getInstance starts a CustomerJson that already holds the current
 * token from NetworkConfig, when one exists. The append methods return this so puts can be
 * chained, and they print any JSONException instead of throwing it.
 */
package com.zalderix.logistics_driver.utils;

import android.text.TextUtils;

import com.zalderix.common.network.NetworkConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    public static CustomerJson getInstance() {
        CustomerJson jsonObject = new CustomerJson();
        String token = NetworkConfig.getToken();
        // A null or empty token leaves the "token" key out entirely.
        if (!TextUtils.isEmpty(token)) {
            jsonObject.append("token", token);
        }
        return jsonObject;
    }

    public static class CustomerJson extends JSONObject {
        public CustomerJson() {
            super();
        }

        public CustomerJson append(String name, String value) {
            try {
                this.put(name, value);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            return this;
        }

        /**
         * Takes any Object, so numbers, booleans or nested JSONObject/JSONArray values can be
         * added. A null value removes the key instead of storing it.
         */
        public CustomerJson append_2(String name, Object value) {
            try {
                this.put(name, value);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            return this;
        }
    }
}
