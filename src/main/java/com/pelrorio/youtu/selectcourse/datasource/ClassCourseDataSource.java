/*
 * Pages through the lessons of one big course for an async list: refresh asks for page 0 and
 * loadMore for the page after the last one that arrived. Each request is a GET built in load with
 * the same user, class and course IDs. read records which page came back and whether a full page
 * means more may follow, then hands the answer's three counts to the activity before returning the
 * list.
 */
package com.pelrorio.youtu.selectcourse.datasource;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrorio.youtu.common.util.DataUtil;
import com.pelrorio.youtu.nohttp.DataRequest;
import com.pelrorio.youtu.selectcourse.activity.ClassCourseActivity;
import com.pelrorio.youtu.selectcourse.bean.MessageInfoBean;
import com.shizhefei.mvc.IAsyncDataSource;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lessons of one big course, ten a page, filtered by learnStatus ("10" all, "1" learned, "0"
 * unlearned); each answer's counts go to ClassCourseActivity.setCourseCount.
 */
public class ClassCourseDataSource implements IAsyncDataSource<List<MessageInfoBean>> {
    /**
     * Page size, sent as count and used to judge whether another page exists.
     */
    private static final int COUNT = 10;
    private final Context context;
    private final ClassCourseActivity activity;
    private final String userID;
    private final String classID;
    private final String bigCourseID;
    private String learnStatus;
    /**
     * Last page parsed. It stays 0 until an answer arrives, so a loadMore before any refresh asks
     * for page 1.
     */
    private int index;
    private boolean hasMore;

    public ClassCourseDataSource(Context context, ClassCourseActivity activity, String userID, String classID,
                                 String bigCourseID, String learnStatus) {
        this.context = context;
        this.activity = activity;
        this.userID = userID;
        this.classID = classID;
        this.bigCourseID = bigCourseID;
        this.learnStatus = learnStatus;
    }

    /**
     * Changes the filter for later requests only. index is left as it is, so a refresh is needed
     * to start the new filter at page 0.
     */
    public void setParameter(String learnStatus) {
        this.learnStatus = learnStatus;
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<MessageInfoBean>> sender) {
        return load(0, sender);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<MessageInfoBean>> sender) {
        return load(index + 1, sender);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    private RequestHandle load(final int page, final ResponseSender<List<MessageInfoBean>> sender) {
        final Request<String> request = NoHttp.createStringRequest(
                "http://server.example:8080/youtu_encrypt/course/get_big_course_push_list.do", RequestMethod.GET);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userID", userID);
        paramMap.put("classID", classID);
        paramMap.put("bigCourseID", bigCourseID);
        paramMap.put("learnStatus", learnStatus);
        paramMap.put("index", String.valueOf(page));
        paramMap.put("count", String.valueOf(COUNT));
        DataUtil.requestDateContrl(paramMap, request);
        return new DataRequest<List<MessageInfoBean>>(context, request, sender) {
            @Override
            protected List<MessageInfoBean> read(JSONObject json) throws Exception {
                // messageInfoList is read through Gson as a typed list; a missing key throws here,
                // before index or hasMore change.
                List<MessageInfoBean> list = new Gson().fromJson(json.getJSONArray("messageInfoList").toString(),
                        new TypeToken<List<MessageInfoBean>>() {
                        }.getType());
                index = page;
                // Ten items means more may follow; seven means this was the last page.
                hasMore = list.size() == COUNT;
                // Runs on every page, whether from refresh or loadMore, so the counts shown follow
                // the latest answer.
                activity.setCourseCount(json.getString("allCount"), json.getString("learnedCount"),
                        json.getString("unlearnedCount"));
                return list;
            }
        };
    }
}
