package com.pelrorio.youtu.common.util;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.Map;

public class JsonControl {

    public static String mapToJson(Map<String, String> map) {
        return new JSONObject(map).toString();
    }

    /** A bean of the same class as the given one, read from the JSON. */
    public static Object jsonToBean(String json, Object bean) {
        return new Gson().fromJson(json, bean.getClass());
    }
}
