// Stand-in for the NoHttp 1.0.x library: only the members this app calls.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Binary;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP request: url, method, params (strings and {@link Binary} file parts), cache mode, tag.
 * Run it with {@link RequestQueue#add(int, Request, OnResponseListener)}.
 */
public abstract class Request<T> {
    private final String url;
    private final RequestMethod method;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private CacheMode cacheMode = CacheMode.ONLY_REQUEST_NETWORK;
    private Object tag;
    private volatile boolean canceled;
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
    String url() {
        return url;
    }

    RequestMethod getRequestMethod() {
        return method;
    }

    public void add(String key, String value) {
        if (key != null) params.put(key, value == null ? "" : value);
    }

    /** A file part; the request is then sent as multipart/form-data. */
    public void add(String key, Binary binary) {
        if (key != null && binary != null) params.put(key, binary);
    }

    /** Params in insertion order; values are String or Binary. */
    Map<String, Object> getParams() {
        return params;
    }

    boolean hasBinary() {
        for (Object v : params.values()) if (v instanceof Binary) return true;
        return false;
    }

    public void setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode == null ? CacheMode.ONLY_REQUEST_NETWORK : cacheMode;
    }

    CacheMode getCacheMode() {
        return cacheMode;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    Object getTag() {
        return tag;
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

    public boolean isFinished() {
        return finished;
    }

    void markFinished() {
        finished = true;
    }

    /** The string params URL-encoded (UTF-8) as key=value&amp;... */
    String buildQuery() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() instanceof Binary) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(encode(e.getKey())).append('=').append(encode(String.valueOf(e.getValue())));
        }
        return sb.toString();
    }

    /** The url to connect to (also the cache key): for methods without a body the params are the query string. */
    String buildUrl() {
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
}
