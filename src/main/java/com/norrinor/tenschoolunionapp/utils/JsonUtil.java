/*
 * Wraps one shared Gson instance: convertObject2Map flattens an object into string parameters, and
 * fromJson and toJson pass straight to Gson.
 */
package com.norrinor.tenschoolunionapp.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * JSON工具：请求对象转换为参数表，JSON与对象互相转换
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * 把请求对象转换为参数表：键是字段名，值是字段值的字符串；值为null的字段不放入。
     * 不是对象的值（例如一个int）放在键"value"下。
     */
    public static Map<String, String> convertObject2Map(Object object) {
        Map<String, String> map = new HashMap<>();
        // The object becomes a JSON tree first, so Gson's own field naming decides the keys.
        JsonElement tree = GSON.toJsonTree(object);
        if (tree.isJsonObject()) {
            JsonObject json = tree.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                JsonElement value = entry.getValue();
                if (value.isJsonPrimitive()) {
                    // getAsString gives the bare value: the number 3 becomes "3", and a string
                    // gets no quotes.
                    map.put(entry.getKey(), value.getAsString());
                } else if (!value.isJsonNull()) {
                    // A nested object or array is kept as its JSON text; a list of 1 and 2 becomes
                    // "[1,2]".
                    map.put(entry.getKey(), value.toString());
                }
            }
        } else if (tree.isJsonPrimitive()) {
            map.put("value", tree.getAsString());
        }
        return map;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
