// Stand-in for the NoHttp 1.0.x library: only the members this app calls.
package com.yolanda.nohttp.rest;

/** How a request uses the in-memory cache of successful (2xx) bodies, keyed by the request's full url. */
public enum CacheMode {
    /** Network; on failure (no answer), the cached body if there is one. */
    REQUEST_NETWORK_FAILED_READ_CACHE,
    /** Network only. */
    ONLY_REQUEST_NETWORK
}
