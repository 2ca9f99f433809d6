package com.zalderix.driver2.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Parameters that arrive as a JSON text (for example a WeChat message's extra info).
 */
public class JsonParams {

    private final String json;

    public JsonParams(String json) {
        this.json = json;
    }

    /**
     * The text as a JSON object; a text that is no JSON object throws.
     */
    public JSONObject toJsonObject() {
        return JSON.parseObject(json);
    }
}
