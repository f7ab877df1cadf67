// Stand-in for the MVCHelper 1.x library (com.shizhefei.mvc): only the members this app calls.
package com.shizhefei.mvc;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * MVCHelper on a handmark pull-to-refresh view: pull down refreshes, pull up (or reaching the last row)
 * loads more; onRefreshComplete() is called when a load ends. The mode is BOTH while the source has more
 * and PULL_FROM_START otherwise. The load views stand in for the whole pull view.
 */
public class MVCPullrefshHelper<DATA> extends MVCHelper<DATA> {
    private final PullToRefreshBase<?> pullView;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public MVCPullrefshHelper(PullToRefreshBase<?> pullView) {
        super(pullView.getRefreshableView(), pullView);
        this.pullView = pullView;
        ((PullToRefreshBase) pullView).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                refreshFromPull();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                loadMore();
            }
        });
    }

    @Override
    protected void onRefreshEnd() {
        pullView.onRefreshComplete();
    }

    @Override
    protected void onLoadMoreEnd() {
        pullView.onRefreshComplete();
    }

    @Override
    protected void onHasMoreChanged(boolean hasMore) {
        pullView.setMode(hasMore ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
    }
}
