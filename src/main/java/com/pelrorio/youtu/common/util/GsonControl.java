/*
 * Parses a JSON string into an instance of the given class with a new Gson.
 */
package com.pelrorio.youtu.common.util;

import com.google.gson.Gson;

public class GsonControl {

    public static <T> T getPerson(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }
}
