package com.pelrorio.youtu.common.factory;

import android.content.Context;
import android.view.View;

import com.shizhefei.mvc.DefaultLoadViewFactory;

/**
 * The app's load views: the library's, with the system messages' empty view for empty type 1.
 */
public class MyLoadViewFactory extends DefaultLoadViewFactory {
    private int showEmptyType;

    public void setShowEmptyType(int showEmptyType) {
        this.showEmptyType = showEmptyType;
    }

    @Override
    protected View makeEmptyView(Context context, View.OnClickListener onClickRefresh) {
        return showEmptyType == 1 ? text(context, "暂无系统消息") : super.makeEmptyView(context, onClickRefresh);
    }
}
