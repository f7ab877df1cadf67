/*
 * Binds each lesson to a two-line system row: the title on top, and the chapter name with 已学 or 未学
 * below. Taps on the whole row go to the listener given to setOnItemclickListener.
 */
package com.pelrorio.youtu.selectcourse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrorio.youtu.common.adapter.ListDataAdapter;
import com.pelrorio.youtu.selectcourse.bean.MessageInfoBean;


/**
 * The lessons of a big course: title, chapter and learned or not; a tap on a row goes to the
 * OnItemclickListener.
 */
public class CourseItemAdapter extends ListDataAdapter<MessageInfoBean> {
    private OnItemclickListener listener;

    public interface OnItemclickListener {
        void onItem(int position, View view);
    }

    public CourseItemAdapter(Context context) {
        super(context);
    }

    public void setOnItemclickListener(OnItemclickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; only a fresh row is inflated.
        if (convertView == null) {
            convertView = View.inflate(context, android.R.layout.simple_list_item_2, null);
        }
        MessageInfoBean bean = data.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(bean.getChapterName() + "  "
                + ("1".equals(bean.getLearnStatus()) ? "已学" : "未学"));
        // The click listener is replaced on every bind, so a recycled row reports the position it
        // shows now. With no listener set, taps do nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItem(position, v);
                }
            }
        });
        return convertView;
    }
}
