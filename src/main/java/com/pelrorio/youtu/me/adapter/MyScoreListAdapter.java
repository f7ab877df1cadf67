/*
 * Shows each ClassJifenBean of a list as one row from item_score, with the class name and its
 * points text, and reuses the row view the list passes back.
 */
package com.pelrorio.youtu.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrorio.youtu.common.adapter.ListDataAdapter;
import com.pelrorio.youtu.me.bean.UserJifenModel.ClassJifenBean;

import net.qiye.gaotu.R;

import java.util.Collections;
import java.util.List;

/**
 * One row per class: its name and its points.
 */
public class MyScoreListAdapter extends ListDataAdapter<ClassJifenBean> {

    public MyScoreListAdapter(Context context, List<ClassJifenBean> list) {
        // A null list, as when the points model has no class list, becomes an empty immutable
        // list, so the adapter always holds a list and shows no rows.
        super(context, list == null ? Collections.<ClassJifenBean>emptyList() : list);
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
