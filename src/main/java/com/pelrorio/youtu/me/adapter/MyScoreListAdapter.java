package com.pelrorio.youtu.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrorio.youtu.me.bean.UserJifenModel.ClassJifenBean;

import net.qiye.gaotu.R;

import java.util.Collections;
import java.util.List;

/**
 * One row per class: its name and its points.
 */
public class MyScoreListAdapter extends BaseAdapter {
    private final Context context;
    private final List<ClassJifenBean> list;

    public MyScoreListAdapter(Context context, List<ClassJifenBean> list) {
        this.context = context;
        this.list = list == null ? Collections.<ClassJifenBean>emptyList() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ClassJifenBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_score, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_score_class_name)).setText(getItem(position).getClassName());
        ((TextView) convertView.findViewById(R.id.tv_score_class_jifen)).setText(getItem(position).getClassJifen());
        return convertView;
    }
}
