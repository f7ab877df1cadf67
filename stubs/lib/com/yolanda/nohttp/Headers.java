// Stand-in for the NoHttp 1.0.x library: only the members this app calls.
package com.yolanda.nohttp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Response headers (names compared case-insensitively) plus the response code. */
public class Headers {
    private final Map<String, List<String>> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private int responseCode;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void add(String name, String value) {
        List<String> list = values.get(name);
        if (list == null) values.put(name, list = new ArrayList<>());
        list.add(value);
    }

    public String getContentType() {
        List<String> list = values.get("Content-Type");
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
