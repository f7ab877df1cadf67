// Stand-in for the NoHttp 1.0.x library: only the members this app calls.
package com.yolanda.nohttp.rest;

/** Callbacks of a queued request, all on the main thread: onStart, then onSucceed or onFailed, then onFinish. */
public interface OnResponseListener<T> {
    void onStart(int what);

    void onSucceed(int what, Response<T> response);

    /** responseCode is -1 when no HTTP answer was received. */
    void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis);

    void onFinish(int what);
}
