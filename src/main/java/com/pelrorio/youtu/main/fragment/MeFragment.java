/*
 * Builds the 我的 tab from the stored user and wires four rows to their screens, each started for a
 * result. Every resume asks the server for the user's details and writes the returned name into
 * the view, so a name saved elsewhere shows without rebuilding the tab. A screen that returns
 * RESULT_OK has the hosting MainActivity open the login screen.
 */
package com.pelrorio.youtu.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrorio.youtu.MyApplication;
import com.pelrorio.youtu.common.util.DataUtil;
import com.pelrorio.youtu.main.activity.MainActivity;
import com.pelrorio.youtu.me.activity.MyDetailActivity;
import com.pelrorio.youtu.me.activity.ScoreActivity;
import com.pelrorio.youtu.me.activity.SettingActivity;
import com.pelrorio.youtu.me.activity.SystemMessageActivity;
import com.pelrorio.youtu.me.bean.UserInfo;
import com.pelrorio.youtu.nohttp.CallServer;
import com.pelrorio.youtu.nohttp.HttpListener;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.qiye.gaotu.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The 我的 tab: the user's name and the rows that open the user's screens. A screen that ends the
 * login (RESULT_OK) sends the user back to the login screen.
 */
public class MeFragment extends Fragment {
    /**
     * Each row view is paired by index with the screen at the same place in SCREENS, so the two
     * arrays must keep the same length and order.
     */
    private static final int[] ROWS = {R.id.tv_me_detail, R.id.tv_me_score, R.id.tv_me_message, R.id.tv_me_setting};
    private static final Class<?>[] SCREENS = {MyDetailActivity.class, ScoreActivity.class, SystemMessageActivity.class, SettingActivity.class};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        UserInfo user = ((MyApplication) getActivity().getApplication()).getUserInfo();
        ((TextView) view.findViewById(R.id.tv_me_name)).setText(user.getUserName());
        for (int i = 0; i < ROWS.length; i++) {
            final Class<?> screen = SCREENS[i];
            view.findViewById(ROWS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every row uses request code 0, and onActivityResult reads only the result
                    // code, so the screens are not told apart.
                    startActivityForResult(new Intent(getActivity(), screen), 0);
                }
            });
        }
        return view;
    }

    /** Shows the user's name as the server has it now: 个人资料 may have saved a new one. */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity().isFinishing()) {
            return; // the user has logged out and the main screen is closing
        }
        UserInfo user = ((MyApplication) getActivity().getApplication()).getUserInfo();
        Request<String> request = NoHttp.createStringRequest("http://aserver.app.example:8080/youtu_encrypt/user/get_user_detail.do", RequestMethod.GET);
        Map<String, String> paramMap = new HashMap<>();
        // The user's id and login identifier go into the params. requestDateContrl then adds a
        // time point and puts the encrypted params on the request.
        paramMap.put("userId", user.getUserID());
        paramMap.put("identifier", user.getLoginIdentifier());
        DataUtil.requestDateContrl(paramMap, request);
        CallServer.getRequestInstance().add(getActivity(), 0, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.get());
                    // The name is set only on the "00000" code and while the fragment still has
                    // its view, since the reply can arrive after the view is gone.
                    if ("00000".equals(json.getString("error_code")) && getView() != null) {
                        ((TextView) getView().findViewById(R.id.tv_me_name)).setText(json.getJSONObject("userInfo").getString("userName"));
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON or lacks a field is only logged, and the name stays
                    // as it was.
                    e.printStackTrace();
                }
            }

            // A failed request leaves the name from onCreateView in place.
            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            }
        }, true, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any screen that finishes with RESULT_OK sends the user to login, whatever the request
        // code.
        if (resultCode == Activity.RESULT_OK) {
            ((MainActivity) getActivity()).toLogin();
        }
    }
}
