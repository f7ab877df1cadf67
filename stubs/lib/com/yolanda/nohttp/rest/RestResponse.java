// Stand-in for the NoHttp 1.0.x library: only the members this app calls.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;

/** Plain implementation of {@link Response}. */
class RestResponse<T> implements Response<T> {
    private final Request<T> request;
    private final Headers headers;
    private final T result;

    RestResponse(Request<T> request, Headers headers, T result) {
        this.request = request;
        this.headers = headers;
        this.result = result;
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
    public Object getTag() {
        return request.getTag();
    }
}
