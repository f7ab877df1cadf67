/*
 * Loads the user's class list, finds the class named by the classID extra, and shows that class's
 * big courses as a multiple-choice list with the already chosen ones checked. Both requests go
 * through send and share one listener, which tells them apart by what: 0 for the list and 1 for
 * the choice. Submitting joins the checked course IDs; on success it flags a reselection in
 * MyApplication, returns RESULT_OK and finishes. A class that needs payment and is not paid is
 * sent to PayActivity before any list is built.
 */
package com.pelrorio.youtu.selectcourse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelrorio.youtu.MyApplication;
import com.pelrorio.youtu.classroom.activity.PayActivity;
import com.pelrorio.youtu.classroom.bean.ClassInfo;
import com.pelrorio.youtu.common.BaseActivity;
import com.pelrorio.youtu.common.VersionCtrl;
import com.pelrorio.youtu.common.util.DataUtil;
import com.pelrorio.youtu.common.util.GsonControl;
import com.pelrorio.youtu.common.widget.MyToast;
import com.pelrorio.youtu.nohttp.CallServer;
import com.pelrorio.youtu.nohttp.HttpListener;
import com.pelrorio.youtu.selectcourse.bean.ClassBigCourseBean;
import com.pelrorio.youtu.selectcourse.bean.ClassInfoBean;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.qiye.gaotu.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选课: the class's big courses to pick from; 确定 sends the pick and closes with RESULT_OK. A class
 * that must be paid for and is not paid opens PayActivity instead.
 */
public class SelectCourseActivity extends BaseActivity {
    /**
     * Target class from the classID extra; showClass skips every other entry of the returned list.
     */
    private String classID;
    private ListView listView;
    /**
     * Set only by showClass. submit indexes it by list position, which works because the adapter
     * rows are built from it in the same order.
     */
    private List<ClassBigCourseBean> courses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_course);
        String back = getIntent().getStringExtra("backContent");
        setTopBar(getIntent().getStringExtra("className"), back == null ? "选课" : back);
        classID = getIntent().getStringExtra("classID");
        listView = (ListView) findViewById(R.id.lv_select_course);
        findViewById(R.id.tv_button_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // listener is a field initialised when the activity is constructed, so it is already set
        // here even though it is declared further down.
        requestClassList(this, listener);
    }

    /** The user's classes (class/get_user_class_list.do), answered to the listener as what 0. */
    public static void requestClassList(Context context, HttpListener<String> listener) {
        // Static so that SelectCourseFragment can ask for the same list with its own listener. The
        // user ID comes from the logged-in user in MyApplication.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userID", MyApplication.getInstance().getUserInfo().getUserID());
        paramMap.put("appOrigin", VersionCtrl.getype());
        send(context, "class/get_user_class_list.do", paramMap, 0, listener);
    }

    private static void send(Context context, String path, Map<String, String> paramMap, int what,
                             HttpListener<String> listener) {
        Request<String> request = NoHttp.createStringRequest("http://server.example:8080/youtu_encrypt/" + path,
                RequestMethod.GET);
        DataUtil.requestDateContrl(paramMap, request);
        // what is passed along to the listener, and the last argument is true only for the submit
        // call (what 1).
        CallServer.getRequestInstance().add(context, what, request, listener, true, what == 1);
    }

    private void showClass(JSONArray classList) throws Exception {
        for (int i = 0; i < classList.length(); i++) {
            String json = classList.getJSONObject(i).toString();
            ClassInfo classInfo = GsonControl.getPerson(json, ClassInfo.class);
            if (!classID.equals(classInfo.getClassID())) {
                continue;
            }
            // Redirects only when payment is required ("1") and the pay status is anything but
            // "1", null included. Finishing and returning here stops the list from being built.
            if ("1".equals(classInfo.getIsNeedPay()) && !"1".equals(classInfo.getPayStatus())) {
                startActivity(new Intent(this, PayActivity.class).putExtra("classInfo", classInfo));
                finish();
                return;
            }
            // The same JSON object is parsed a second time, as ClassInfoBean, to reach its
            // bigCourseList.
            courses = GsonControl.getPerson(json, ClassInfoBean.class).getBigCourseList();
            List<String> names = new ArrayList<>();
            for (ClassBigCourseBean course : courses) {
                names.add(course.getBigCourseName());
            }
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
            // Positions line up with names, so row n is checked when course n has isSelected "1".
            for (int n = 0; n < courses.size(); n++) {
                listView.setItemChecked(n, "1".equals(courses.get(n).getIsSelected()));
            }
            findViewById(R.id.tv_button_right).setVisibility(View.VISIBLE);
        }
    }

    private void submit() {
        StringBuilder ids = new StringBuilder();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int n = 0; n < courses.size(); n++) {
            if (checked.get(n)) {
                // Joins the checked IDs with commas. For example, rows 0 and 2 checked with IDs
                // "b1" and "b3" give "b1,b3"; with nothing checked, an empty string is sent.
                ids.append(ids.length() > 0 ? "," : "").append(courses.get(n).getBigCourseID());
            }
        }
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userID", MyApplication.getInstance().getUserInfo().getUserID());
        paramMap.put("classID", classID);
        paramMap.put("bigCourseIDs", ids.toString());
        send(this, "class/select_big_course.do", paramMap, 1, listener);
    }

    private HttpListener<String> listener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            try {
                JSONObject json = new JSONObject(response.get());
                // For both requests, any error_code other than "00000" shows the server's error
                // text and stops there.
                if (!"00000".equals(json.getString("error_code"))) {
                    MyToast.show(SelectCourseActivity.this, json.getString("error"));
                } else if (what == 0) {
                    showClass(json.getJSONArray("classList"));
                } else {
                    MyToast.show(SelectCourseActivity.this, "选课成功");
                    // Submit succeeded: the reselection flag is set in MyApplication and RESULT_OK
                    // goes to the caller before finishing.
                    MyApplication.getInstance().setReselectCourse(true);
                    setResult(RESULT_OK);
                    finish();
                }
            } catch (Exception e) {
                // A JSON or parse error is only printed, and the screen stays as it was.
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            MyToast.show(SelectCourseActivity.this, "网络错误，请重试");
        }
    };
}
