// Stand-in for the NoHttp 1.0.x library: only the members this app calls.
package com.yolanda.nohttp;

/** HTTP methods; GET, HEAD, DELETE, OPTIONS and TRACE carry their params in the query string. */
public enum RequestMethod {
    GET, POST, PUT, DELETE, HEAD, PATCH, OPTIONS, TRACE;

    /** True when the params go into the request body. */
    public boolean allowRequestBody() {
        return this == POST || this == PUT || this == PATCH;
    }

    @Override
    public String toString() {
        return name();
    }
}
