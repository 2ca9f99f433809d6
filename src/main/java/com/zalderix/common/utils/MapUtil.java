package com.zalderix.common.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Request parameter maps.
 */
public class MapUtil {

    /**
     * A new, empty, mutable parameter map.
     */
    public static CustomerHashMap newMap() {
        return new CustomerHashMap();
    }

    /**
     * A new, empty HashMap of the key and value types the caller's variable asks for.
     */
    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<>();
    }

    /**
     * The parameters a page or H5 request gives as JSON (a JSONObject, a JSON string or anything
     * whose toString is a JSON object) as a map; nested objects become maps and arrays lists, JSON
     * null becomes null. Null gives an empty map.
     */
    public static HashMap<String, Object> jsonToMap(Object json) throws JSONException {
        if (json == null) {
            return new HashMap<>();
        }
        JSONObject object = json instanceof JSONObject ? (JSONObject) json : new JSONObject(json.toString());
        return toHashMap(object);
    }

    private static HashMap<String, Object> toHashMap(JSONObject object) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(object.get(key)));
        }
        return map;
    }

    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toHashMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    /**
     * A HashMap that chains: map.append("pageNo", 1).append("pageSize", 10).
     */
    public static class CustomerHashMap extends HashMap<String, Object> {

        public CustomerHashMap append(String key, Object value) {
            put(key, value);
            return this;
        }
    }
}
