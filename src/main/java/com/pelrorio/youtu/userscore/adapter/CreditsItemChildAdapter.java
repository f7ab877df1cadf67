package com.pelrorio.youtu.userscore.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrorio.youtu.common.adapter.ListDataAdapter;
import com.pelrorio.youtu.common.util.DataUtil;
import com.pelrorio.youtu.userscore.bean.ClassBigCource;

import java.util.List;

/**
 * The table rows under CreditsAdapter's header: per big course its name, hours, the class
 * coefficient, the weighted hours and the credits (weighted hours, or the class's "暂无"). Each
 * cell takes the width and visibility of its header cell.
 */
public class CreditsItemChildAdapter extends ListDataAdapter<ClassBigCource> {
    private final TextView[] header;
    private final String courseXishu;
    private final String totalScore;

    public CreditsItemChildAdapter(Context context, List<ClassBigCource> list, TextView name, TextView time,
                                   TextView xishu, TextView scoreXishu, TextView xuefen, String courseXishu, String totalScore) {
        super(context, list);
        this.header = new TextView[]{name, time, xishu, scoreXishu, xuefen};
        this.courseXishu = courseXishu;
        this.totalScore = totalScore;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassBigCource course = data.get(position);
        String weighted = "暂无";
        try {
            weighted = String.valueOf(Double.parseDouble(course.getHours()) * Double.parseDouble(courseXishu));
        } catch (Exception e) {
            // no hours or no coefficient: nothing to weigh
        }
        String[] cells = {course.getBigCourseName(), DataUtil.isEmpty(course.getHours()) ? "暂无" : course.getHours(),
                courseXishu, weighted, "暂无".equals(totalScore) ? totalScore : weighted};
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < cells.length; i++) {
            TextView cell = new TextView(context);
            cell.setLayoutParams(new LinearLayout.LayoutParams((LinearLayout.LayoutParams) header[i].getLayoutParams()));
            cell.setGravity(header[i].getGravity());
            cell.setVisibility(header[i].getVisibility());
            cell.setText(cells[i]);
            row.addView(cell);
        }
        return row;
    }
}
