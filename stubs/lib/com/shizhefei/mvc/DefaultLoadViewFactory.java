// Stand-in for the MVCHelper 1.x library (com.shizhefei.mvc): only the members this app calls.
package com.shizhefei.mvc;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The default load views: a centred TextView "加载中..." / "暂无数据" / "加载失败，点击重试" in place of the
 * content, a toast "加载失败" when a refresh fails over shown data, and a footer TextView for load-more.
 * Subclasses may override makeEmptyView.
 */
public class DefaultLoadViewFactory implements ILoadViewFactory {

    @Override
    public ILoadView madeLoadView() {
        return new LoadView();
    }

    @Override
    public ILoadMoreView madeLoadMoreView() {
        return new LoadMoreView();
    }

    private View makeLoadingView(Context context) {
        return text(context, "加载中...");
    }

    protected View makeEmptyView(Context context, View.OnClickListener onClickRefresh) {
        View v = text(context, "暂无数据");
        v.setOnClickListener(onClickRefresh);
        return v;
    }

    private View makeFailView(Context context, View.OnClickListener onClickRefresh) {
        View v = text(context, "加载失败，点击重试");
        v.setOnClickListener(onClickRefresh);
        return v;
    }

    private void tipFail(Context context) {
        Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
    }

    protected static TextView text(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** Shows the factory's views through a {@link SwitchViewHelper}. */
    private class LoadView implements ILoadView {
        private SwitchViewHelper helper;
        private View.OnClickListener onClickRefresh;

        @Override
        public void init(View switchView, View.OnClickListener onClickRefresh) {
            this.helper = new SwitchViewHelper(switchView);
            this.onClickRefresh = onClickRefresh;
        }

        @Override
        public void showLoading() {
            helper.show(makeLoadingView(helper.getContext()));
        }

        @Override
        public void showEmpty() {
            helper.show(makeEmptyView(helper.getContext(), onClickRefresh));
        }

        @Override
        public void showFail(Exception e) {
            helper.show(makeFailView(helper.getContext(), onClickRefresh));
        }

        @Override
        public void tipFail(Exception e) {
            DefaultLoadViewFactory.this.tipFail(helper.getContext());
        }

        @Override
        public void restore() {
            helper.restore();
        }
    }

    /** A footer TextView: "点击加载更多" / "正在加载..." / "没有更多了" / "加载失败，点击重试". */
    private static class LoadMoreView implements ILoadMoreView {
        private TextView footer;
        private View.OnClickListener onClickLoadMore;

        @Override
        public void init(FootViewAdder footViewAdder, View.OnClickListener onClickLoadMore) {
            this.onClickLoadMore = onClickLoadMore;
            if (footViewAdder == null) return;
            footer = text(footViewAdder.getContentView().getContext(), "");
            footer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            footViewAdder.addFootView(footer);
            showNormal();
        }

        private void set(String text, boolean clickable) {
            if (footer == null) return;
            footer.setText(text);
            footer.setOnClickListener(clickable ? onClickLoadMore : null);
            footer.setClickable(clickable);
        }

        @Override
        public void showNormal() {
            set("点击加载更多", true);
        }

        @Override
        public void showNomore() {
            set("没有更多了", false);
        }

        @Override
        public void showLoading() {
            set("正在加载...", false);
        }

        @Override
        public void showFail(Exception e) {
            set("加载失败，点击重试", true);
        }
    }
}
