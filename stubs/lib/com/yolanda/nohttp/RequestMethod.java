// Stand-in for the NoHttp 1.0.x library: only the members this app calls.
package com.yolanda.nohttp;

/** HTTP methods; GET and HEAD carry their params in the query string, POST in the body. */
public enum RequestMethod {
    GET, POST, HEAD;

    /** True when the params go into the request body. */
    public boolean allowRequestBody() {
        return this == POST;
    }
}
