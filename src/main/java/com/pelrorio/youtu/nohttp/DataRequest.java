package com.pelrorio.youtu.nohttp;

import android.content.Context;

import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * A data source's request: sends it through CallServer and hands what read() makes of a successful
 * answer to the sender, or the failure as an error. It is the handle that cancels the request.
 */
public abstract class DataRequest<DATA> implements RequestHandle {
    private final Request<String> request;

    public DataRequest(Context context, Request<String> request, final ResponseSender<DATA> sender) {
        this.request = request;
        CallServer.getRequestInstance().add(context, 0, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.get());
                    if (!"00000".equals(json.getString("error_code"))) {
                        throw new Exception(json.getString("error"));
                    }
                    sender.sendData(read(json));
                } catch (Exception e) {
                    sender.sendError(e);
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                sender.sendError(exception);
            }
        }, true, false);
    }

    /** The data of a successful answer. */
    protected abstract DATA read(JSONObject json) throws Exception;

    @Override
    public void cancel() {
        request.cancel();
    }

    @Override
    public boolean isRunning() {
        return !request.isFinished() && !request.isCanceled();
    }
}
