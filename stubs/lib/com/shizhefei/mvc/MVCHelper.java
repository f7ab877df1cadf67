// Stand-in for the MVCHelper 1.x library (com.shizhefei.mvc): only the members this app calls.
package com.shizhefei.mvc;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

/**
 * Loads a data source into an adapter. A synchronous {@link IDataSource} runs on a worker thread; an
 * {@link IAsyncDataSource} is started on the main thread and answers through a {@link ResponseSender}.
 * Data always reaches the adapter on the main thread. While the adapter is empty the factory's load
 * view shows loading / empty / failure in place of the content; a ListView content gets a load-more
 * footer and loads more when its last row is reached (a RecyclerView when scrolled to the end).
 * A newer refresh cancels a running load; answers of cancelled loads are dropped.
 */
public class MVCHelper<DATA> {
    private static ILoadViewFactory loadViewFactory = new DefaultLoadViewFactory();

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "MVCHelper-worker");
            t.setDaemon(true);
            return t;
        }
    });

    /** Sets the factory used by helpers created afterwards (null restores the default). */
    public static void setLoadViewFractory(ILoadViewFactory factory) {
        loadViewFactory = factory == null ? new DefaultLoadViewFactory() : factory;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final View contentView;
    private final ILoadViewFactory.ILoadView loadView;
    private final ILoadViewFactory.ILoadMoreView loadMoreView;
    private IDataSource<DATA> dataSource;
    private IAsyncDataSource<DATA> asyncDataSource;
    private IDataAdapter<DATA> adapter;
    private int generation;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean destroyed;
    private int lastAutoLoadTotal = -1;
    private Future<?> future;
    private RequestHandle handle;

    /** switchView: the view the load/empty/fail views stand in for. */
    protected MVCHelper(View contentView, View switchView) {
        this.contentView = contentView;
        ILoadViewFactory factory = loadViewFactory;
        loadView = factory.madeLoadView();
        loadMoreView = factory.madeLoadMoreView();
        loadView.init(switchView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        loadMoreView.init(contentView instanceof ListView ? new ListFootViewAdder((ListView) contentView) : null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadMore();
                    }
                });
        if (contentView instanceof AbsListView) {
            ((AbsListView) contentView).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                    if (total > 0 && first + visible >= total && total != lastAutoLoadTotal) {
                        lastAutoLoadTotal = total;
                        autoLoadMore();
                    }
                }
            });
        } else if (contentView instanceof RecyclerView) {
            ((RecyclerView) contentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && !rv.canScrollVertically(1)) autoLoadMore();
                }
            });
        }
    }

    public void setDataSource(IDataSource<DATA> dataSource) {
        this.dataSource = dataSource;
        this.asyncDataSource = null;
    }

    public void setDataSource(IAsyncDataSource<DATA> dataSource) {
        this.asyncDataSource = dataSource;
        this.dataSource = null;
    }

    /** Keeps the adapter; puts it on the content view when that is a list (ListAdapter) or RecyclerView. */
    @SuppressWarnings("rawtypes")
    public void setAdapter(IDataAdapter<DATA> adapter) {
        this.adapter = adapter;
        if (contentView instanceof AbsListView && adapter instanceof ListAdapter) {
            ((AbsListView) contentView).setAdapter((ListAdapter) adapter);
        } else if (contentView instanceof RecyclerView && adapter instanceof RecyclerView.Adapter) {
            ((RecyclerView) contentView).setAdapter((RecyclerView.Adapter) adapter);
        }
    }

    public IDataAdapter<DATA> getAdapter() {
        return adapter;
    }

    private boolean hasMore() {
        if (dataSource != null) return dataSource.hasMore();
        return asyncDataSource != null && asyncDataSource.hasMore();
    }

    public void refresh() {
        startRefresh(false);
    }

    /** A refresh started by a pull gesture: the pull view shows the progress, not the load view. */
    protected final void refreshFromPull() {
        startRefresh(true);
    }

    private void startRefresh(boolean fromPull) {
        if (destroyed || adapter == null || (dataSource == null && asyncDataSource == null)) {
            onRefreshEnd();
            return;
        }
        cancelRunning();
        final int gen = ++generation;
        refreshing = true;
        lastAutoLoadTotal = -1;
        if (!fromPull && adapter.isEmpty()) loadView.showLoading();
        run(gen, true);
    }

    void loadMore() {
        if (destroyed || adapter == null || refreshing || loadingMore || !hasMore()) {
            if (!refreshing) onLoadMoreEnd();
            return;
        }
        final int gen = ++generation;
        loadingMore = true;
        loadMoreView.showLoading();
        run(gen, false);
    }

    private void autoLoadMore() {
        if (adapter != null && !adapter.isEmpty() && !refreshing && !loadingMore && hasMore()) {
            loadMore();
        }
    }

    private void run(final int gen, final boolean isRefresh) {
        if (dataSource != null) {
            final IDataSource<DATA> source = dataSource;
            future = EXECUTOR.submit(new Runnable() {
                @Override
                public void run() {
                    DATA data = null;
                    Exception error = null;
                    try {
                        data = isRefresh ? source.refresh() : source.loadMore();
                    } catch (Exception e) {
                        error = e;
                    }
                    post(gen, isRefresh, data, error);
                }
            });
        } else {
            ResponseSender<DATA> sender = new ResponseSender<DATA>() {
                private boolean sent;

                @Override
                public synchronized void sendData(DATA data) {
                    if (!sent) {
                        sent = true;
                        post(gen, isRefresh, data, null);
                    }
                }

                @Override
                public synchronized void sendError(Exception exception) {
                    if (!sent) {
                        sent = true;
                        post(gen, isRefresh, null, exception == null ? new Exception("load failed") : exception);
                    }
                }
            };
            try {
                RequestHandle h = isRefresh ? asyncDataSource.refresh(sender) : asyncDataSource.loadMore(sender);
                if (gen == generation) handle = h;
            } catch (Exception e) {
                sender.sendError(e);
            }
        }
    }

    private void post(final int gen, final boolean isRefresh, final DATA data, final Exception error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                deliver(gen, isRefresh, data, error);
            }
        });
    }

    private void deliver(int gen, boolean isRefresh, DATA data, Exception error) {
        if (destroyed || gen != generation) return;
        future = null;
        handle = null;
        if (isRefresh) {
            refreshing = false;
            if (error == null) {
                if (data != null) adapter.notifyDataChanged(data, true);
                if (adapter.isEmpty()) {
                    loadView.showEmpty();
                } else {
                    loadView.restore();
                }
                updateHasMore();
            } else if (adapter.isEmpty()) {
                loadView.showFail(error);
            } else {
                loadView.restore();
                loadView.tipFail(error);
            }
            onRefreshEnd();
        } else {
            loadingMore = false;
            if (error == null) {
                if (data != null) adapter.notifyDataChanged(data, false);
                updateHasMore();
            } else {
                loadMoreView.showFail(error);
            }
            onLoadMoreEnd();
        }
    }

    private void updateHasMore() {
        boolean more = hasMore();
        if (more) loadMoreView.showNormal();
        else loadMoreView.showNomore();
        onHasMoreChanged(more);
    }

    private void cancelRunning() {
        generation++;
        if (handle != null) {
            try {
                handle.cancel();
            } catch (RuntimeException ignored) {
            }
            handle = null;
        }
        if (future != null) {
            future.cancel(true);
            future = null;
        }
        refreshing = false;
        loadingMore = false;
    }

    /** Cancels any load and ignores answers from now on. (The name is the library's spelling.) */
    public void destory() {
        destroyed = true;
        cancelRunning();
    }

    /** Hooks for the pull helpers. */
    protected void onRefreshEnd() {
    }

    protected void onLoadMoreEnd() {
    }

    protected void onHasMoreChanged(boolean hasMore) {
    }

    private static final class ListFootViewAdder implements ILoadViewFactory.FootViewAdder {
        private final ListView listView;

        ListFootViewAdder(ListView listView) {
            this.listView = listView;
        }

        @Override
        public View addFootView(View view) {
            listView.addFooterView(view, null, false);
            return view;
        }

        @Override
        public View getContentView() {
            return listView;
        }
    }
}
