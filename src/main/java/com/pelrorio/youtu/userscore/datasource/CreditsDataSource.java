package com.pelrorio.youtu.userscore.datasource;

import android.content.Context;

import com.pelrorio.youtu.MyApplication;
import com.pelrorio.youtu.common.util.DataUtil;
import com.pelrorio.youtu.common.util.GsonControl;
import com.pelrorio.youtu.common.util.JsonControl;
import com.pelrorio.youtu.nohttp.CallServer;
import com.pelrorio.youtu.nohttp.HttpListener;
import com.pelrorio.youtu.userscore.bean.UserScore;
import com.shizhefei.mvc.IAsyncDataSource;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** The logged-in user's credits per class (score/get_user_score.do), all in one page. */
public class CreditsDataSource implements IAsyncDataSource<UserScore> {
    private final Context context;

    public CreditsDataSource(Context context) {
        this.context = context;
    }

    @Override
    public RequestHandle refresh(final ResponseSender<UserScore> sender) {
        final Request<String> request = NoHttp.createStringRequest("http://server.example:8080/youtu_encrypt/score/get_user_score.do", RequestMethod.GET);
        Map<String, String> paramMap = new HashMap<>();
        String timePoint = String.valueOf(new Date().getTime());
        paramMap.put("time_point", timePoint);
        paramMap.put("userID", ((MyApplication) context.getApplicationContext()).getUserInfo().getUserID());
        String paramData = DataUtil.aesencrypt(JsonControl.mapToJson(paramMap));
        request.add("timePoint", timePoint);
        request.add("paramData", paramData);
        CallServer.getRequestInstance().add(context, 0, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject jsonResult = new JSONObject(response.get());
                    if ("00000".equals(jsonResult.getString("error_code"))) {
                        sender.sendData(GsonControl.getPerson(response.get(), UserScore.class));
                    } else {
                        sender.sendError(new Exception(jsonResult.getString("error")));
                    }
                } catch (Exception e) {
                    sender.sendError(e);
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                sender.sendError(exception);
            }
        }, true, false);
        return new RequestHandle() {
            @Override
            public void cancel() {
                request.cancel();
            }

            @Override
            public boolean isRunning() {
                return !request.isFinished() && !request.isCanceled();
            }
        };
    }

    @Override
    public RequestHandle loadMore(ResponseSender<UserScore> sender) {
        return refresh(sender);
    }

    @Override
    public boolean hasMore() {
        return false;
    }
}
