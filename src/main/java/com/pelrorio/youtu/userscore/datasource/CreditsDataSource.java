/*
 * Fetches the credits in one request: refresh builds the GET with the current user's ID, and read
 * maps the whole answer object onto UserScore. loadMore only repeats refresh, and hasMore always
 * reports false.
 */
package com.pelrorio.youtu.userscore.datasource;

import android.content.Context;

import com.pelrorio.youtu.MyApplication;
import com.pelrorio.youtu.common.util.DataUtil;
import com.pelrorio.youtu.common.util.GsonControl;
import com.pelrorio.youtu.nohttp.DataRequest;
import com.pelrorio.youtu.userscore.bean.UserScore;
import com.shizhefei.mvc.IAsyncDataSource;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;

import org.json.JSONObject;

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
        // The user ID is read from MyApplication at each refresh, so the request uses whoever is
        // logged in at that moment.
        paramMap.put("userID", ((MyApplication) context.getApplicationContext()).getUserInfo().getUserID());
        DataUtil.requestDateContrl(paramMap, request);
        return new DataRequest<UserScore>(context, request, sender) {
            @Override
            protected UserScore read(JSONObject json) {
                // The JSON object is turned back into text for GsonControl.getPerson, and its root
                // keys must be UserScore's field names.
                return GsonControl.getPerson(json.toString(), UserScore.class);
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
