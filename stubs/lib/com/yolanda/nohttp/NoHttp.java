// Stand-in for the NoHttp 1.0.x library: only the members this app calls.
package com.yolanda.nohttp;

import android.content.Context;

import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.StringRequest;

/** Entry point: keeps the application context and makes requests and queues. */
public final class NoHttp {
    private static Context sContext;

    private NoHttp() {
    }

    public static void initialize(Context context) {
        sContext = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new StringRequest(url, method);
    }

    /** A queue with 3 worker threads. */
    public static RequestQueue newRequestQueue() {
        return new RequestQueue(3);
    }
}
