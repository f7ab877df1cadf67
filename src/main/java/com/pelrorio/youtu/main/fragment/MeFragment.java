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
import com.pelrorio.youtu.main.activity.MainActivity;
import com.pelrorio.youtu.me.activity.MyDetailActivity;
import com.pelrorio.youtu.me.activity.ScoreActivity;
import com.pelrorio.youtu.me.activity.SettingActivity;
import com.pelrorio.youtu.me.activity.SystemMessageActivity;
import com.pelrorio.youtu.me.bean.UserInfo;

import net.qiye.gaotu.R;

/**
 * The 我的 tab: the user's name and the rows that open the user's screens. A screen that ends the
 * login (RESULT_OK) sends the user back to the login screen.
 */
public class MeFragment extends Fragment {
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
                    startActivityForResult(new Intent(getActivity(), screen), 0);
                }
            });
        }
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            ((MainActivity) getActivity()).toLogin();
        }
    }
}
