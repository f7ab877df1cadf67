/*
 * Hosts the classroom course feed: it loads the user's class list from the server, then builds a
 * pull-to-refresh course list for one selected class through MVCUltraHelper, CourseDataSource and
 * CourseAdapter. onCreateView requests the class list, and the listener's success branch calls
 * initView, which creates the helper, data source and adapter; until then the adapter-backed
 * methods cannot be used. All requests share one HttpListener, and the numeric request code picks
 * the branch that handles each reply. Results from opened activities and onResume can reload the
 * class list or refresh the feed, and the header bar fades in as the list scrolls.
 */
package com.pelrorio.youtu.classroom.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.shizhefei.mvc.MVCHelper;
import com.shizhefei.mvc.MVCUltraHelper;
import com.shizhefei.mvc.data.Data2;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.pelrorio.youtu.MyApplication;
import com.pelrorio.youtu.classroom.activity.CourseExamActivity;
import com.pelrorio.youtu.classroom.activity.AudioActivity;
import com.pelrorio.youtu.classroom.activity.CuorseDetailsActivity;
import com.pelrorio.youtu.classroom.activity.ReportActivity;
import com.pelrorio.youtu.classroom.adapter.CourseAdapter;
import com.pelrorio.youtu.classroom.bean.ClassList;
import com.pelrorio.youtu.classroom.bean.ClassRoomTop;
import com.pelrorio.youtu.classroom.bean.CourseList;
import com.pelrorio.youtu.classroom.datasource.CourseDataSource;
import com.pelrorio.youtu.common.VersionCtrl;
import com.pelrorio.youtu.common.util.DataUtil;
import com.pelrorio.youtu.common.util.JsonControl;
import com.pelrorio.youtu.common.widget.MyToast;
import com.pelrorio.youtu.config.AppConfig;
import com.pelrorio.youtu.me.activity.AnswerActivity;
import com.pelrorio.youtu.me.common.dialog.ActionSheetDialog;
import com.pelrorio.youtu.nohttp.CallServer;
import com.pelrorio.youtu.nohttp.HttpListener;
import com.pelrorio.youtu.register.activity.RegisterActivity;
import com.pelrorio.youtu.userscore.activity.ApplyGraduationActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.qiye.gaotu.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassRoom1Fragment extends Fragment {
    private RecyclerView recyclerView;
    private CourseAdapter courseAdapter;
    private MVCHelper<Data2<ClassRoomTop, List<CourseList.UserCourseModelBean.UserCoursePushListBean>>> mvcHelper;
    /**
     * Classes returned by the last successful class-list reply; empty until that reply arrives,
     * and passed by reference to the data source and adapter built in initView.
     */
    private List<ClassList.ClassListBean> cList = new ArrayList<>();
    private CourseDataSource courseDataSource;
    private String userID;
    private TextView textView;
    private ImageView imageView;
    private Request<String> request;
    private RelativeLayout relativeLayout;
    private SharedPreferences booleanPreference;
    /**
     * Set from outside through dataBus2 and compared in onActivityResult to decide whether the
     * whole feed must be reloaded after a course or exam screen returns.
     */
    private String oldFirstPushId = "";
    private String oldLearnStatus = "";
    private String oldExamStatus = "";
    private PtrClassicFrameLayout contentLayout;
    /**
     * Index into cList of the class now shown; set by initView and by the youdo branch of
     * changeClass, and read when opening graduation and when fetching the notice.
     */
    private int getDataId = 0;
    private TextView tv_bt_classroom_change;
    private RelativeLayout rljieye_note;
    private RelativeLayout rl_close;
    /**
     * Remembers which item opened the action sheet, because the sheet listener and the reply to
     * request code 2 both act on it after the click handler has returned.
     */
    private CourseList.UserCourseModelBean.UserCoursePushListBean userCoursePushListBean2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only finds views and wires listeners here; the course list itself is built later in
        // initView once the class list reply arrives.
        View view = inflater.inflate(R.layout.item_recy, null);
        contentLayout = (PtrClassicFrameLayout) view.findViewById(R.id.rotate_header_list_view_frame);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        textView = (TextView) view.findViewById(R.id.tev_tev);
        relativeLayout = (RelativeLayout) view.findViewById(R.id.rel_rel);
        imageView = (ImageView) view.findViewById(R.id.bt_classroom_change);
        tv_bt_classroom_change = (TextView) view.findViewById(R.id.tv_bt_classroom_change);

        rljieye_note = (RelativeLayout) view.findViewById(R.id.rljieye_note);
        rl_close = (RelativeLayout) view.findViewById(R.id.rl_close);
        // Opens the graduation screen for the class now shown, so cList must already hold that
        // class index by the time the note is visible.
        rljieye_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent ii = new Intent(getActivity(), ApplyGraduationActivity.class);
                ii.putExtra("classID", cList.get(getDataId).getClassID());
                startActivity(ii);
            }
        });
        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setToast("0");
            }
        });

        // Hides the graduation note at start; only a later notice reply with attentionGdt "1"
        // shows it again.
        setToast("0");
        // The youdo build uses a text button to switch class, other builds the image button; only
        // one of the two is ever visible.
        if ("youdo".equals(AppConfig.getInstance().versonType)) {
            tv_bt_classroom_change.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        } else {
            tv_bt_classroom_change.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.i("sinstar", "onScrolled: " + dx + "  --  " + dy);

                // Three bands of scroll distance: at the top the header is fully transparent,
                // inside the first height dp it fades in, and beyond that it stays opaque white.
                if (getScrolledDistance() <= 0) {
                    textView.setTextColor(getResources().getColor(R.color.white));
                    if ("youdo".equals(AppConfig.getInstance().versonType)) {
                        tv_bt_classroom_change.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        imageView.setImageResource(R.mipmap.iv_combined_shape);
                    }

                    imageView.setImageResource(R.mipmap.iv_combined_shape);
                    relativeLayout.setBackgroundColor(Color.argb(0, 144, 151, 166));
                } else if (getScrolledDistance() > 0 && getScrolledDistance() <= DataUtil.dip2px(getContext(), height)) {
                    // Fraction of the fade band scrolled so far, mapped to an alpha of 0 to 255;
                    // for example if dip2px gives 400 px and 100 px are scrolled, scale is 0.25
                    // and alpha is 63 after the int cast.
                    float scale = (float) getScrolledDistance() / DataUtil.dip2px(getContext(), height);
                    float alpha = (255 * scale);
                    if ("youdo".equals(AppConfig.getInstance().versonType)) {
                        tv_bt_classroom_change.setTextColor(getResources().getColor(R.color.app_color_green));
                    } else {
                        imageView.setImageResource(R.mipmap.iv_combined_shape);
                    }

                    textView.setTextColor(Color.argb((int) alpha, 0, 0, 0));
                    relativeLayout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    if (!"youdo".equals(AppConfig.getInstance().versonType)) {
                        imageView.setImageResource(R.drawable.qiehuan_lv);
                    }
                    relativeLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.i("sinstar", "onScrollStateChanged: " + newState);
            }
        });

        // The scroll distance helper casts the layout manager to LinearLayoutManager, so it must
        // stay linear.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        userID = ((MyApplication) getActivity().getApplication()).getUserInfo().getUserID();
        booleanPreference = getActivity().getSharedPreferences("storeage", Context.MODE_APPEND);
        // An empty tag makes the reply handler call initView rather than only refreshing an
        // existing data source.
        getClassList("");
        return view;
    }

    /**
     * Estimates how far the list has scrolled by assuming every row is as tall as the first
     * visible one: rows above it plus that row's height, minus its decorated bottom. Example:
     * first visible position 2, row height 300, bottom at 150 gives 3 * 300 - 150 = 750. It reads
     * child 0, so at least one row must be laid out.
     */
    private int getScrolledDistance() {
        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        View firstVisibleItem = recyclerView.getChildAt(0);
        int heightDistance = 0;
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        int itemHeight = firstVisibleItem.getHeight();
        int firstItemBottom = layoutManager.getDecoratedBottom(firstVisibleItem);
        heightDistance = (firstItemPosition + 1) * itemHeight - firstItemBottom;
        return heightDistance;
    }

    /**
     * Returns true as soon as any reported network is CONNECTED; a missing ConnectivityManager, a
     * null array or an empty array all give false.
     */
    public boolean isNetworkAvailable(Activity activity) {
        Context context = activity.getApplicationContext();
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        } else {
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();

            if (networkInfo != null && networkInfo.length > 0) {
                for (int i = 0; i < networkInfo.length; i++) {
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) return true;
                }
            }
        }

        return false;
    }

    /**
     * courseAdapter exists only after initView has run, so this and the next two delegates may be
     * called only once the class list has loaded.
     */
    public void appearSelect(String isselect) {
        courseAdapter.changeSelect(isselect);
    }

    public void studyNextClass(String isstudy) {
        courseAdapter.studyNext(isstudy);
    }

    public void dataBus(String isSelected, String isLearned, String index) {
        courseAdapter.dataBus(isSelected, isLearned, index);
    }

    /**
     * Stores the first push's id and its learn and exam states so onActivityResult can tell when
     * the head of the feed changed and needs a full refresh.
     */
    public void dataBus2(String oldFirstPushId, String oldLearnStatus, String oldExamStatus) {
        this.oldFirstPushId = oldFirstPushId;
        this.oldLearnStatus = oldLearnStatus;
        this.oldExamStatus = oldExamStatus;
    }

    /**
     * Builds a new helper, data source and adapter for the given class index and starts the first
     * load. The index comes from saved preferences and may exceed the list; for example index 3
     * with 2 classes is clamped to 1. The reply handler sends an empty list to the register screen
     * instead, so cList is not empty here.
     */
    private void initView(int classId) {
        if (classId >= cList.size()) {
            classId = cList.size() - 1;
        }

        getDataId = classId;
        textView.setText(cList.get(classId).getClassName());
        mvcHelper = new MVCUltraHelper<>(contentLayout);
        courseDataSource = new CourseDataSource(getContext(), cList, classId, userID, this);
        mvcHelper.setDataSource(courseDataSource);
        courseAdapter = new CourseAdapter(getContext(), cList, this);

        // Either switch control asks the adapter to change class; the adapter is handed this
        // fragment and can call back into it.
        if ("youdo".equals(AppConfig.getInstance().versonType)) {
            tv_bt_classroom_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    courseAdapter.change();
                }
            });
        } else {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    courseAdapter.change();
                }
            });
        }

        courseAdapter.setItemClickListener(new CourseAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Adapter positions are one ahead of the getValue2 list, so position 1 maps to
                // element 0; the same offset is used by the agree and select handlers below.
                final CourseList.UserCourseModelBean.UserCoursePushListBean userCoursePushListBean = courseAdapter.getData().getValue2().get(position - 1);
                // Course type "0" is study content and "1" is an exam; any other type, or a form
                // other than "1" to "4", does nothing.
                switch (userCoursePushListBean.getCourseInfo().getCourseType()) {
                    case "0":
                        switch (userCoursePushListBean.getCourseInfo().getCourseForm()) {
                            case "1":
                                Intent intent = new Intent(getActivity(), CuorseDetailsActivity.class);
                                intent.putExtra("pushId", userCoursePushListBean.getPushID());
                                intent.putExtra("learn", userCoursePushListBean.getLearnStatus());
                                // Forms 1 to 3 all open the details screen and form 4 the audio
                                // screen, each with request code 1317 so onActivityResult can copy
                                // the returned counters back into the list.
                                startActivityForResult(intent, 1317);
                                break;
                            case "2":
                                Intent intent1 = new Intent(getActivity(), CuorseDetailsActivity.class);
                                intent1.putExtra("pushId", userCoursePushListBean.getPushID());
                                intent1.putExtra("learn", userCoursePushListBean.getLearnStatus());
                                startActivityForResult(intent1, 1317);
                                break;
                            case "3":
                                Intent intent2 = new Intent(getActivity(), CuorseDetailsActivity.class);
                                intent2.putExtra("pushId", userCoursePushListBean.getPushID());
                                intent2.putExtra("learn", userCoursePushListBean.getLearnStatus());
                                startActivityForResult(intent2, 1317);
                                break;
                            case "4":
                                Intent intent3 = new Intent(getActivity(), AudioActivity.class);
                                intent3.putExtra("pushId", userCoursePushListBean.getPushID());
                                intent3.putExtra("learn", userCoursePushListBean.getLearnStatus());
                                startActivityForResult(intent3, 1317);
                                break;
                        }
                        break;
                    case "1":
                        // A learned exam ("1") opens the answer screen without waiting for a
                        // result; otherwise the exam screen opens with code 4660, whose result may
                        // reload the feed.
                        if ("1".equals(userCoursePushListBean.getLearnStatus())) {
                            Intent intent1 = new Intent(getActivity(), AnswerActivity.class);
                            intent1.putExtra("pushId", userCoursePushListBean.getPushID());
                            startActivity(intent1);
                        } else {
                            Intent ii = new Intent(getActivity(), CourseExamActivity.class);
                            ii.putExtra("pushId", userCoursePushListBean.getPushID());
                            ii.putExtra("messageShowImage", userCoursePushListBean.getCourseInfo().getMessageShowImage());
                            startActivityForResult(ii, 4660);
                        }
                        break;
                }
            }

            @Override
            public void onEveryItemClick(View view, int position) {
                if (view != null) {
                    switch (view.getId()) {
                        case R.id.ll_agree_click:
                            CourseList.UserCourseModelBean.UserCoursePushListBean userCoursePushListBean1 = courseAdapter.getData().getValue2().get(position - 1);
                            // Toggles the agree state and count locally before the server call,
                            // then redraws the row; for example status "0" with count "5" becomes
                            // "1" with "6". Integer.valueOf throws if the count is not numeric.
                            if ("0".equals(userCoursePushListBean1.getAgressStatus())) {
                                userCoursePushListBean1.setAgressStatus("1");
                                int num = Integer.valueOf(userCoursePushListBean1.getAgreedCount().toString());
                                userCoursePushListBean1.setAgreedCount(String.valueOf(num + 1));
                            } else {
                                userCoursePushListBean1.setAgressStatus("0");
                                int num = Integer.valueOf(userCoursePushListBean1.getAgreedCount().toString());
                                userCoursePushListBean1.setAgreedCount(String.valueOf(num - 1));
                            }

                            courseAdapter.notifyItemChanged(position);
                            // Sends the agree toggle with request code 1; the reply does not
                            // change the row again.
                            askState(userCoursePushListBean1.getUserID(), userCoursePushListBean1.getMessageID());
                            break;
                    }
                }
            }

            @Override
            public void onSelectClick(View view, int position) {

                // Builds a sheet whose first item toggles favorite, worded by the current favorite
                // state, and whose second item opens the report screen.
                ActionSheetDialog actionDialog = new ActionSheetDialog(getActivity()).builder();
                actionDialog.setCanceledOnTouchOutside(true);
                userCoursePushListBean2 = courseAdapter.getData().getValue2().get(position - 1);
                if ("0".equals(userCoursePushListBean2.getFavoriteStatus())) {
                    actionDialog.addSheetItem("收藏", null, changeClickListener);
                } else {
                    actionDialog.addSheetItem("取消收藏", null, changeClickListener);
                }
                actionDialog.addSheetItem("举报", null, changeClickListener);
                actionDialog.show();
            }
        });

        mvcHelper.setAdapter(courseAdapter);
        mvcHelper.refresh();
    }


    /**
     * Case 1 handles the favorite toggle and case 2 the report item, following the order the items
     * are added in onSelectClick; both act on userCoursePushListBean2.
     */
    ActionSheetDialog.OnSheetItemClickListener changeClickListener = new ActionSheetDialog.OnSheetItemClickListener() {
        @Override
        public void onClick(int which, String name) {
            switch (which) {
                case 1:
                    askShouCangState(userCoursePushListBean2.getUserID(), userCoursePushListBean2.getMessageID());
                    break;
                case 2:
                    Intent ii = new Intent(getActivity(), ReportActivity.class);
                    startActivity(ii);
                    break;
            }
        }
    };

    private Request<String> requestXiHuanState;
    private Request<String> requestShouCangState;

    /**
     * Sends the agree toggle: the parameters are packed into a JSON map with a timestamp,
     * AES-encrypted by DataUtil, and sent with the same timestamp in clear; network only, never
     * from cache.
     */
    private void askState(String userID, String messageID) {
        requestXiHuanState = NoHttp.createStringRequest("http://server.example:8080/youtu_encrypt/course/add_favorite.do", RequestMethod.GET);
        requestXiHuanState.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        Map<String, String> paramMap = new HashMap<>();
        String timePoint = String.valueOf((new Date()).getTime());
        paramMap.put("time_point", timePoint);
        paramMap.put("userID", userID);
        paramMap.put("messageID", messageID);
        String paramData = JsonControl.mapToJson(paramMap);
        paramData = DataUtil.aesencrypt(paramData);
        if (requestXiHuanState != null) {
            requestXiHuanState.add("timePoint", timePoint);
            requestXiHuanState.add("paramData", paramData);
            CallServer.getRequestInstance().add(getActivity(), 1, requestXiHuanState, httpListener, true, false);
        }
    }

    /**
     * Same encrypted request pattern as askState but for favorites, sent with request code 2; the
     * favorite flag is flipped only when that reply reports success.
     */
    private void askShouCangState(String userID, String messageID) {
        requestShouCangState = NoHttp.createStringRequest("http://server.example:8080/youtu_encrypt/course/add_message_favorite.do", RequestMethod.GET);
        requestShouCangState.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        Map<String, String> paramMap = new HashMap<>();
        String timePoint = String.valueOf((new Date()).getTime());
        paramMap.put("time_point", timePoint);
        paramMap.put("userID", userID);
        paramMap.put("messageID", messageID);
        String paramData = JsonControl.mapToJson(paramMap);
        paramData = DataUtil.aesencrypt(paramData);
        if (requestShouCangState != null) {
            requestShouCangState.add("timePoint", timePoint);
            requestShouCangState.add("paramData", paramData);
            CallServer.getRequestInstance().add(getActivity(), 2, requestShouCangState, httpListener, true, false);
        }

    }


    /**
     * Loads the user's classes with request code 0; if the network fails the cached reply is used.
     * The type tag rides on the request: "1" refreshes the existing data source, anything else
     * rebuilds the list through initView.
     */
    public void getClassList(String type) {
        request = NoHttp.createStringRequest("http://server.example:8080/youtu_encrypt/class/get_user_class_list.do", RequestMethod.GET);
        request.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        Map<String, String> paramMap = new HashMap<>();
        String timePoint = String.valueOf((new Date()).getTime());
        paramMap.put("time_point", timePoint);
        paramMap.put("userID", userID);
        // appOrigin comes from VersionCtrl and tells the server which build is asking.
        paramMap.put("appOrigin", VersionCtrl.getype());
        String paramData = JsonControl.mapToJson(paramMap);
        paramData = DataUtil.aesencrypt(paramData);
        if (request != null) {
            request.add("timePoint", timePoint);
            request.add("paramData", paramData);
            request.setTag(type);
            CallServer.getRequestInstance().add(getActivity(), 0, request, httpListener, true, false);
        }
    }

    /**
     * Fetches the first 10 course entries of the class now shown, with request code 3, only to
     * read the attentionGdt flag that drives the graduation note. It reuses the request field, and
     * needs cList to hold getDataId.
     */
    public void getNotice() {
        request = NoHttp.createStringRequest("http://server.example:8080/youtu_encrypt/course/get_home_course_info.do", RequestMethod.GET);
        request.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        Map<String, String> paramMap = new HashMap<>();
        String timePoint = String.valueOf((new Date()).getTime());
        paramMap.put("time_point", timePoint);
        paramMap.put("userID", userID);
        paramMap.put("classID", cList.get(getDataId).getClassID());
        paramMap.put("index", "0");
        paramMap.put("count", "10");
        String paramData = JsonControl.mapToJson(paramMap);
        paramData = DataUtil.aesencrypt(paramData);
        if (request != null) {
            request.add("timePoint", timePoint);
            request.add("paramData", paramData);
            CallServer.getRequestInstance().add(getActivity(), 3, request, httpListener, true, false);
        }
    }

    /**
     * Handles every request of this fragment; the what code chosen when the request was queued
     * selects the branch. Only status 200 replies to non-HEAD requests are handled, and a body
     * that is not JSON leaves jsonResult null.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            if (response.getHeaders().getResponseCode() == 200 && RequestMethod.HEAD != response.getRequestMethod()) {
                // 请求成功
                JSONObject jsonResult = null;
                try {
                    jsonResult = new JSONObject(response.get());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                switch (what) {
                    case 0:
                        try {
                            // Error code "00000" marks success in every branch here; any other
                            // code or an unparsable body sends the user to the register screen.
                            if (jsonResult != null && "00000".equals(jsonResult.getString("error_code"))) {
                                Gson gson = new Gson();
                                ClassList classList = gson.fromJson(String.valueOf(jsonResult), ClassList.class);
                                if (classList != null && classList.getClassList() != null) {
                                    // A successful reply with no classes shows a notice, opens the
                                    // register screen and finishes the host activity, so initView
                                    // never sees an empty list.
                                    if (classList.getClassList().size() == 0) {
                                        if (!"youdo".equals(AppConfig.getInstance().versonType)) {
                                            imageView.setVisibility(View.GONE);
                                        }
                                        MyToast.getToast(getContext()).systemNotice("您还未分配任何班级，不能使用");
                                        Intent ii = new Intent(getContext(), RegisterActivity.class);
                                        getActivity().startActivity(ii);
                                        getActivity().finish();
                                    } else {
                                        if (!"youdo".equals(AppConfig.getInstance().versonType)) {
                                            // With one class there is nothing to switch to, so
                                            // non-youdo builds hide the switch button.
                                            if (classList.getClassList().size() <= 1) {
                                                imageView.setVisibility(View.GONE);
                                            } else {
                                                imageView.setVisibility(View.VISIBLE);
                                            }
                                        }
                                        // The new list replaces cList and is also stored on the
                                        // application object, where other screens can read it.
                                        cList = classList.getClassList();
                                        ((MyApplication) getActivity().getApplication()).setClassList(classList);
                                        String type = (String) response.getTag();
                                        // Type "1" comes from onResume or result code 547; it
                                        // keeps the current helper and adapter and only hands the
                                        // new list to the data source before refreshing.
                                        if ("1".equals(type)) {
                                            courseDataSource.setClassList(cList);
                                            mvcHelper.refresh();
                                        } else {
                                            // The starting class index is read from the saved
                                            // preference, defaulting to 0, and clamped by
                                            // initView.
                                            initView(booleanPreference.getInt("classIndex", 0));
                                        }

                                    }
                                } else {
                                    MyToast.getToast(getContext()).systemNotice("班级列表获取失败，请重新登录");
                                    Intent ii = new Intent(getContext(), RegisterActivity.class);
                                    getActivity().startActivity(ii);
                                    getActivity().finish();
                                }
                            } else {
                                MyToast.getToast(getContext()).systemNotice("班级列表获取失败，请重新登录");
                                Intent ii = new Intent(getContext(), RegisterActivity.class);
                                getActivity().startActivity(ii);
                                getActivity().finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1:
                        if (jsonResult != null) {
                            try {
                                jsonResult.getString("error_code").equals("00000");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 2:
                        try {
                            // Flips the favorite flag of the item saved when the sheet opened, and
                            // shows a matching toast, only after the server confirms.
                            if (jsonResult != null && jsonResult.getString("error_code").equals("00000")) {
                                if ("0".equals(userCoursePushListBean2.getFavoriteStatus())) {
                                    userCoursePushListBean2.setFavoriteStatus("1");
                                    Toast.makeText(getActivity(), "您已收藏", Toast.LENGTH_LONG).show();
                                } else {
                                    userCoursePushListBean2.setFavoriteStatus("0");
                                    Toast.makeText(getActivity(), "您已取消收藏", Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case 3:
                        try {
                            // On success the course data is parsed only to read attentionGdt,
                            // which shows or hides the graduation note.
                            if (jsonResult != null && "00000".equals(jsonResult.getString("error_code"))) {
                                CourseList courseList = new CourseList();
                                courseList = (CourseList) JsonControl.jsonToBean(String.valueOf(jsonResult), courseList);
                                setToast(courseList.getUserCourseModel().getAttentionGdt());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

    /**
     * Switches the feed to another class by telling the data source the new index, renaming the
     * header and refreshing. In the youdo build a request for the class already shown is ignored
     * and getDataId then tracks the new index.
     */
    public void changeClass(int classIndex) {
        if ("youdo".equals(AppConfig.getInstance().versonType)) {
            if (getDataId != classIndex) {
                courseDataSource.changeClass(classIndex);
                textView.setText(cList.get(classIndex).getClassName());
                mvcHelper.refresh();
                getDataId = classIndex;
            }
        } else {
            courseDataSource.changeClass(classIndex);
            textView.setText(cList.get(classIndex).getClassName());
            mvcHelper.refresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, and data is read without a null check, so the called
        // screens must return an Intent.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 4660:
                    // After an exam, the feed reloads only when the returned push is the first one
                    // stored by dataBus2 and that push had exam status "0".
                    if (resultCode == Activity.RESULT_OK && oldFirstPushId.equals(data.getStringExtra("pushId"))) {
                        if ("0".equals(oldExamStatus)) {
                            mvcHelper.refresh();
                        }
                    }
                    break;
                case 1317:
                    // The details and audio screens return the item's new states and counters as
                    // string extras, keyed to match these names, and the adapter applies them to
                    // the matching item.
                    String pushID = data.getStringExtra("push_id");
                    String learnStatus = data.getStringExtra("leared_status");
                    String commentStatus = data.getStringExtra("commented_status");
                    String agreeStatus = data.getStringExtra("agreed_status");
                    String favoriteStatus = data.getStringExtra("favorited_status");
                    String commentedCount = data.getStringExtra("commented_count");
                    String learedCount = data.getStringExtra("leared_count");
                    String agreedCount = data.getStringExtra("agreed_count");
                    String position = data.getStringExtra("position_position");
                    courseAdapter.updateCourseInfo(pushID, learnStatus, agreeStatus, commentStatus, commentedCount, agreedCount, favoriteStatus, learedCount, position);
                    courseAdapter.notifyDataSetChanged();
                    // A full refresh is needed only when the first push's learn status changed;
                    // other changes are covered by redrawing the adapter.
                    if (oldFirstPushId.equals(pushID) && !oldLearnStatus.equals(learnStatus)) {
                        mvcHelper.refresh();
                    }
                    break;
                case 547:
                    // Code 547 reloads the class list with type "1", refreshing in place rather
                    // than rebuilding the view.
                    getClassList("1");
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The application-level flag is cleared before reloading so the reload runs once per
        // reselection.
        if (((MyApplication) getContext().getApplicationContext()).isReselectCourse()) {
            ((MyApplication) getContext().getApplicationContext()).setReselectCourse(false);
            getClassList("1");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again in the youdo build and classes are loaded, the notice
        // is fetched so the graduation note reflects the latest state.
        if (!hidden && "youdo".equals(AppConfig.getInstance().versonType)) {
            if (cList != null && !"".equals(cList) && cList.size() > 0) {
                getNotice();
            }
        }
    }

    /**
     * Length in dp of the scroll band over which the header fades from transparent to white;
     * converted to pixels by DataUtil.dip2px in the scroll listener.
     */
    int height = 200;

    /**
     * Only the youdo build shows the graduation note: "1" makes it visible and any other value,
     * null included, hides it. Other builds leave it as it is.
     */
    public void setToast(String attentionGdt) {
            if ("youdo".equals(AppConfig.getInstance().versonType)) {
                if ("1".equals(attentionGdt)) {
                    rljieye_note.setVisibility(View.VISIBLE);
                } else {
                    rljieye_note.setVisibility(View.GONE);
                }
            }
    }
}
