// Stand-in for the NoHttp 1.0.x library: only the members this app calls.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;

/** Plain implementation of {@link Response}. */
public class RestResponse<T> implements Response<T> {
    private final Request<T> request;
    private final Headers headers;
    private final T result;
    private final byte[] body;
    private final boolean fromCache;
    private final long networkMillis;

    public RestResponse(Request<T> request, Headers headers, T result, byte[] body, boolean fromCache, long networkMillis) {
        this.request = request;
        this.headers = headers;
        this.result = result;
        this.body = body;
        this.fromCache = fromCache;
        this.networkMillis = networkMillis;
    }

    @Override
    public String url() {
        return request.url();
    }

    @Override
    public RequestMethod getRequestMethod() {
        return request.getRequestMethod();
    }

    @Override
    public Headers getHeaders() {
        return headers;
    }

    @Override
    public T get() {
        return result;
    }

    @Override
    public byte[] getByteArray() {
        return body;
    }

    @Override
    public boolean isFromCache() {
        return fromCache;
    }

    @Override
    public Object getTag() {
        return request.getTag();
    }

    @Override
    public long getNetworkMillis() {
        return networkMillis;
    }

    @Override
    public String toString() {
        return "Response{" + request.getRequestMethod() + " " + request.url() + " -> " + headers.getResponseCode() + "}";
    }
}
