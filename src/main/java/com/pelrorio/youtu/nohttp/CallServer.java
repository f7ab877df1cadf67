/*
 * Holds one NoHttp request queue behind a lazily created singleton, and add puts a request on it
 * with a wrapper listener. The wrapper shows the waiting dialog at onStart, passes success and
 * failure straight to the caller's HttpListener, and dismisses the dialog at onFinish.
 */
package com.pelrorio.youtu.nohttp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.pelrorio.youtu.common.LoadingUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

/**
 * The app's one request queue. A request sent with isLoading shows a waiting dialog while it
 * runs; with canCancel the user may cancel the dialog, which cancels the request.
 */
public class CallServer {
    private static CallServer instance;
    private final RequestQueue queue = NoHttp.newRequestQueue();

    /**
     * synchronized so that two threads calling it first cannot each create an instance.
     */
    public static synchronized CallServer getRequestInstance() {
        if (instance == null) {
            instance = new CallServer();
        }
        return instance;
    }

    public <T> void add(Context context, int what, final Request<T> request, final HttpListener<T> listener,
                        boolean canCancel, boolean isLoading) {
        // A dialog needs an Activity window, so with any other Context no dialog is made and the
        // request runs without one.
        final Dialog dialog = isLoading && context instanceof Activity
                ? LoadingUtil.createLoadingDialog(context, "加载中...", 0, 0, canCancel) : null;
        if (dialog != null) {
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    // Only a user cancel reaches here; the dismiss in onFinish does not fire the
                    // cancel listener.
                    request.cancel();
                }
            });
        }
        queue.add(what, request, new OnResponseListener<T>() {
            @Override
            public void onStart(int what) {
                if (dialog != null) {
                    dialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<T> response) {
                listener.onSucceed(what, response);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                listener.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

            @Override
            public void onFinish(int what) {
                // isShowing guards against a dialog the user has already cancelled.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }
}
