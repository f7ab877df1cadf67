/*
 * Rebuilds the class list on each onResume. It asks SelectCourseActivity.requestClassList for the
 * user's classes and, when error_code is "00000", parses classList into ClassInfoBean items for a
 * UserClassAdapter. The list view is built in code rather than from a layout, and each successful
 * load replaces the old adapter with a fresh one.
 */
package com.pelrorio.youtu.selectcourse.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrorio.youtu.common.widget.MyToast;
import com.pelrorio.youtu.nohttp.HttpListener;
import com.pelrorio.youtu.selectcourse.activity.SelectCourseActivity;
import com.pelrorio.youtu.selectcourse.adapter.UserClassAdapter;
import com.pelrorio.youtu.selectcourse.bean.ClassInfoBean;
import com.yolanda.nohttp.rest.Response;

import net.qiye.gaotu.R;

import org.json.JSONObject;

import java.util.List;

/**
 * The 选课 tab: the user's classes, each over its big courses, reloaded whenever the tab resumes.
 */
public class SelectCourseFragment extends Fragment {
    private ExpandableListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ExpandableListView(getActivity());
        // The view has no layout file, so its ID is assigned here from resources.
        listView.setId(R.id.lv_user_class);
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity().isFinishing()) {
            return; // the user has logged out and the main screen is closing
        }
        // Runs on each resume, so coming back from SelectCourseActivity after a choice shows the
        // updated classes.
        SelectCourseActivity.requestClassList(getActivity(), new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.get());
                    if ("00000".equals(json.getString("error_code"))) {
                        List<ClassInfoBean> classes = new Gson().fromJson(json.getJSONArray("classList").toString(),
                                new TypeToken<List<ClassInfoBean>>() {
                                }.getType());
                        listView.setAdapter(new UserClassAdapter(classes, getActivity()));
                    } else {
                        // Any other error_code shows the server's error text, and the old adapter
                        // stays.
                        MyToast.show(getActivity(), json.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A network failure is silent here, unlike in SelectCourseActivity, and the list keeps
            // what it showed.
            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            }
        });
    }
}
