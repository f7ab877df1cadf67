// Stand-in for the MVCHelper 1.x library (com.shizhefei.mvc): only the members this app calls.
package com.shizhefei.mvc;

import android.view.View;

/** Makes the views MVCHelper shows while loading, when empty, on failure, and the load-more footer. */
public interface ILoadViewFactory {
    ILoadView madeLoadView();

    ILoadMoreView madeLoadMoreView();

    /** Shows loading / empty / failure in place of the content (the "switch view"). */
    interface ILoadView {
        /** switchView: the view the state views stand in for; onClickRefresh: call it to retry. */
        void init(View switchView, View.OnClickListener onClickRefresh);

        void showLoading();

        void showEmpty();

        void showFail(Exception e);

        /** A failure while data is already shown (e.g. a toast). */
        void tipFail(Exception e);

        /** Shows the content again. */
        void restore();
    }

    /** The footer of a list: "load more" states. */
    interface ILoadMoreView {
        /** footViewAdder is null when the content view cannot take footers. */
        void init(FootViewAdder footViewAdder, View.OnClickListener onClickLoadMore);

        void showNormal();

        void showNomore();

        void showLoading();

        void showFail(Exception e);
    }

    /** Adds a footer to the content view (a ListView). */
    interface FootViewAdder {
        View addFootView(View view);

        View getContentView();
    }
}
