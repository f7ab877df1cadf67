/*
 * Pages through a class's course feed for the shizhefei MVC helper. refresh asks for page 0 and
 * loadMore for the page after the last one loaded; both go through load, which builds a GET
 * request with user, class, page and count and hands it to DataRequest. The read callback parses
 * userCourseModel twice with Gson, once into the flag-and-push bean and once into ClassRoomTop,
 * and returns both as a Data2. index and hasMore change only when a page parses. On page 0 the
 * fragment is also told the class's selection and notice flags and the first push's state.
 */
package com.pelrorio.youtu.classroom.datasource;

import android.content.Context;

import com.google.gson.Gson;
import com.pelrorio.youtu.classroom.bean.ClassList;
import com.pelrorio.youtu.classroom.bean.ClassRoomTop;
import com.pelrorio.youtu.classroom.bean.CourseList;
import com.pelrorio.youtu.classroom.fragment.ClassRoom1Fragment;
import com.pelrorio.youtu.common.util.DataUtil;
import com.pelrorio.youtu.nohttp.DataRequest;
import com.shizhefei.mvc.IAsyncDataSource;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.mvc.data.Data2;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The course feed of the chosen class, 10 pushes a page: the class header and the pushes, from
 * course/get_home_course_info.do. Each first page hands the header's state to the fragment.
 */
public class CourseDataSource implements IAsyncDataSource<Data2<ClassRoomTop, List<CourseList.UserCourseModelBean.UserCoursePushListBean>>> {
    /**
     * Page size sent as "count" and used as the threshold for hasMore.
     */
    private static final int COUNT = 10;
    private final Context context;
    private final String userID;
    private final ClassRoom1Fragment fragment;
    /**
     * classIndex must be a valid position in this list whenever load runs.
     */
    private List<ClassList.ClassListBean> classList;
    private int classIndex;
    /**
     * Last page that parsed. It starts at 0, so a loadMore before any refresh asks for page 1.
     */
    private int index;
    /**
     * False until a page has parsed.
     */
    private boolean hasMore;

    public CourseDataSource(Context context, List<ClassList.ClassListBean> classList, int classIndex, String userID, ClassRoom1Fragment fragment) {
        this.context = context;
        this.classList = classList;
        this.classIndex = classIndex;
        this.userID = userID;
        this.fragment = fragment;
    }

    public void setClassList(List<ClassList.ClassListBean> classList) {
        this.classList = classList;
    }

    /**
     * Leaves index and hasMore as they are, so follow it with a refresh to restart the new class
     * at page 0.
     */
    public void changeClass(int classIndex) {
        this.classIndex = classIndex;
    }

    @Override
    public RequestHandle refresh(ResponseSender<Data2<ClassRoomTop, List<CourseList.UserCourseModelBean.UserCoursePushListBean>>> sender) {
        return load(0, sender);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<Data2<ClassRoomTop, List<CourseList.UserCourseModelBean.UserCoursePushListBean>>> sender) {
        // After pages 0 and 1 have parsed, index is 1, so this asks for page 2.
        return load(index + 1, sender);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    private RequestHandle load(final int page, final ResponseSender<Data2<ClassRoomTop, List<CourseList.UserCourseModelBean.UserCoursePushListBean>>> sender) {
        final Request<String> request = NoHttp.createStringRequest("http://server.example:8080/youtu_encrypt/course/get_home_course_info.do", RequestMethod.GET);
        // Network only, so every refresh and loadMore goes to the server.
        request.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userID", userID);
        // An out-of-range classIndex throws here, before any request is sent.
        paramMap.put("classID", classList.get(classIndex).getClassID());
        paramMap.put("index", String.valueOf(page));
        paramMap.put("count", String.valueOf(COUNT));
        DataUtil.requestDateContrl(paramMap, request);
        return new DataRequest<Data2<ClassRoomTop, List<CourseList.UserCourseModelBean.UserCoursePushListBean>>>(context, request, sender) {
            @Override
            protected Data2<ClassRoomTop, List<CourseList.UserCourseModelBean.UserCoursePushListBean>> read(JSONObject json) throws Exception {
                String model = json.getJSONObject("userCourseModel").toString();
                CourseList.UserCourseModelBean bean = new Gson().fromJson(model, CourseList.UserCourseModelBean.class);
                List<CourseList.UserCourseModelBean.UserCoursePushListBean> pushes = bean.getUserCoursePushList();
                // Set only after a page parses, so a failed loadMore leaves index as it was and a
                // retry asks for the same page.
                index = page;
                // 10 pushes gives true and 7 gives false. A last page holding exactly 10 costs one
                // more request, which comes back short.
                hasMore = pushes.size() >= COUNT;
                if (page == 0) {
                    // "0" here is sent as "1", and any other value as "0".
                    fragment.appearSelect("0".equals(bean.getIsSelectedCourse()) ? "1" : "0");
                    fragment.dataBus(bean.getIsSelectNotice(), bean.getIsLearnedNotice(), String.valueOf(classIndex));
                    // An empty first page skips dataBus2 and studyNextClass, so the fragment keeps
                    // its previous push state.
                    if (!pushes.isEmpty()) {
                        CourseList.UserCourseModelBean.UserCoursePushListBean first = pushes.get(0);
                        fragment.dataBus2(first.getPushID(), first.getLearnStatus(),
                                "1".equals(first.getCourseInfo().getCourseType()) ? first.getLearnStatus() : "");
                        fragment.studyNextClass(first.getLearnStatus());
                    }
                }
                // The same userCourseModel JSON fills the header, so header keys sit beside the
                // flags and pushes in one object.
                return new Data2<>(new Gson().fromJson(model, ClassRoomTop.class), pushes);
            }
        };
    }
}
