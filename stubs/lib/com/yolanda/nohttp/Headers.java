// Stand-in for the NoHttp 1.0.x library: only the members this app calls.
package com.yolanda.nohttp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** Response headers (names compared case-insensitively) plus the response code. */
public class Headers {
    private final Map<String, List<String>> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private int responseCode;

    public Headers() {
    }

    public Headers(int responseCode, Map<String, List<String>> fields) {
        this.responseCode = responseCode;
        if (fields != null) {
            for (Map.Entry<String, List<String>> e : fields.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    for (String v : e.getValue()) add(e.getKey(), v);
                }
            }
        }
    }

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

    public void set(String name, String value) {
        values.remove(name);
        add(name, value);
    }

    /** The first value of the header, or null. */
    public String getValue(String name) {
        List<String> list = values.get(name);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public List<String> getValues(String name) {
        List<String> list = values.get(name);
        return list == null ? Collections.<String>emptyList() : Collections.unmodifiableList(list);
    }

    public Set<String> names() {
        return Collections.unmodifiableSet(values.keySet());
    }

    public String getContentType() {
        return getValue("Content-Type");
    }

    public int getContentLength() {
        String v = getValue("Content-Length");
        try {
            return v == null ? 0 : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String toString() {
        return "Headers{code=" + responseCode + ", " + values + "}";
    }
}
