package com.pelrorio.youtu.nohttp;

import com.yolanda.nohttp.rest.Response;

/**
 * The answer to a request sent through CallServer, on the main thread.
 */
public interface HttpListener<T> {

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis);
}
