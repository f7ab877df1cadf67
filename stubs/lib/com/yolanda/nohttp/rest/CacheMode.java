// Stand-in for the NoHttp 1.0.x library: only the members this app calls.
package com.yolanda.nohttp.rest;

/**
 * How a request uses the in-memory cache of successful bodies (keyed by {@link Request#getCacheKey()}).
 * Every successful (2xx) network answer is stored.
 */
public enum CacheMode {
    /** Network; on failure, the error. */
    DEFAULT,
    /** Network; on failure (no answer), the cached body if there is one. */
    REQUEST_NETWORK_FAILED_READ_CACHE,
    /** The cached body if there is one, else the network. */
    IF_NONE_CACHE_REQUEST_NETWORK,
    /** Network only. */
    ONLY_REQUEST_NETWORK,
    /** Cache only; fails when nothing is cached. */
    ONLY_READ_CACHE
}
