// Stand-in for the NoHttp 1.0.x library: only the members this app calls.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Binary;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP request: url, method, params (strings and {@link Binary} file parts), headers, cache mode, tag.
 * Run it with {@link RequestQueue#add(int, Request, OnResponseListener)}.
 */
public abstract class Request<T> {
    private final String url;
    private final RequestMethod method;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private CacheMode cacheMode = CacheMode.DEFAULT;
    private String cacheKey;
    private Object tag;
    private Object cancelSign;
    private int connectTimeout = 10000;
    private int readTimeout = 10000;
    private volatile boolean canceled;
    private volatile boolean started;
    private volatile boolean finished;
    volatile HttpURLConnection connection;

    public Request(String url, RequestMethod method) {
        if (url == null) throw new IllegalArgumentException("url == null");
        this.url = url;
        this.method = method == null ? RequestMethod.GET : method;
    }

    /** Turns the raw answer into the result type. */
    public abstract T parseResponse(Headers headers, byte[] body) throws Exception;

    /** The url as given to the constructor. */
    public String url() {
        return url;
    }

    public RequestMethod getRequestMethod() {
        return method;
    }

    public void add(String key, String value) {
        if (key != null) params.put(key, value == null ? "" : value);
    }

    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, long value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, boolean value) {
        add(key, String.valueOf(value));
    }

    /** A file part; the request is then sent as multipart/form-data. */
    public void add(String key, Binary binary) {
        if (key != null && binary != null) params.put(key, binary);
    }

    public void add(Map<String, String> map) {
        if (map != null) for (Map.Entry<String, String> e : map.entrySet()) add(e.getKey(), e.getValue());
    }

    public void remove(String key) {
        params.remove(key);
    }

    /** Params in insertion order; values are String or Binary. */
    public Map<String, Object> getParams() {
        return Collections.unmodifiableMap(params);
    }

    public boolean hasBinary() {
        for (Object v : params.values()) if (v instanceof Binary) return true;
        return false;
    }

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    public Map<String, String> getHeaders() {
        return Collections.unmodifiableMap(headers);
    }

    public void setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode == null ? CacheMode.DEFAULT : cacheMode;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    /** The explicit cache key, else the full url (with the query string for query methods). */
    public String getCacheKey() {
        return cacheKey != null ? cacheKey : buildUrl();
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void setCancelSign(Object sign) {
        this.cancelSign = sign;
    }

    public Object getCancelSign() {
        return cancelSign;
    }

    public void setConnectTimeout(int millis) {
        this.connectTimeout = millis;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setReadTimeout(int millis) {
        this.readTimeout = millis;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    /** Cancels: no onSucceed/onFailed is delivered afterwards, a running connection is dropped. */
    public void cancel() {
        if (canceled) return;
        canceled = true;
        for (Object v : params.values()) if (v instanceof Binary) ((Binary) v).cancel();
        HttpURLConnection c = connection;
        if (c != null) {
            try {
                c.disconnect();
            } catch (RuntimeException ignored) {
            }
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isFinished() {
        return finished;
    }

    void markStarted() {
        started = true;
    }

    void markFinished() {
        finished = true;
    }

    /** The string params URL-encoded (UTF-8) as key=value&amp;... */
    public String buildQuery() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() instanceof Binary) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(encode(e.getKey())).append('=').append(encode(String.valueOf(e.getValue())));
        }
        return sb.toString();
    }

    /** The url to connect to: for methods without a body the params are appended as the query string. */
    public String buildUrl() {
        if (method.allowRequestBody()) return url;
        String query = buildQuery();
        if (query.isEmpty()) return url;
        String base = url;
        String fragment = "";
        int hash = base.indexOf('#');
        if (hash >= 0) {
            fragment = base.substring(hash);
            base = base.substring(0, hash);
        }
        char sep = base.indexOf('?') < 0 ? '?' : (base.endsWith("?") || base.endsWith("&") ? 0 : '&');
        return sep == 0 ? base + query + fragment : base + sep + query + fragment;
    }

    static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return method + " " + url;
    }
}
