// Stand-in for the NoHttp 1.0.x library: only the members this app calls.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;

/** The answer to a request. Any HTTP status is a response; check getHeaders().getResponseCode(). */
public interface Response<T> {
    RequestMethod getRequestMethod();

    Headers getHeaders();

    /** The parsed body (for string requests the body text). */
    T get();

    Object getTag();
}
