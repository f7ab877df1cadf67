package com.pelrorio.youtu.me.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.pelrorio.youtu.common.xlistview.ListViewForScrollView;

/**
 * The points screen's name for ListViewForScrollView: a list that shows all its rows inside a
 * scrolling view.
 */
public class MeasureListView extends ListViewForScrollView {

    public MeasureListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
