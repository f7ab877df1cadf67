package com.pelrorio.youtu.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrorio.youtu.MyApplication;
import com.pelrorio.youtu.me.bean.UserInfo;

import net.qiye.gaotu.R;

/**
 * The 我的 tab: the user's name and the rows that open the user's screens.
 */
public class MeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        UserInfo user = ((MyApplication) getActivity().getApplication()).getUserInfo();
        ((TextView) view.findViewById(R.id.tv_me_name)).setText(user.getUserName());
        return view;
    }
}
