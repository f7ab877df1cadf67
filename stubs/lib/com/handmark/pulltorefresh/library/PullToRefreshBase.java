// Stand-in for the handmark Android-PullToRefresh library: only the members this app calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical container: a header label, the refreshable view, a footer label. A pull (a real drag of
 * more than 48dp past the top or bottom edge, or {@link #pullFromStart()} / {@link #pullFromEnd()} for
 * drivers and tests) puts it in the refreshing state, shows the label and calls the refresh listener.
 * {@link #onRefreshComplete()} ends it. Children declared in XML go into the refreshable view when that
 * view is a plain ViewGroup (e.g. the ScrollView of {@link PullToRefreshScrollView}).
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** PULL_FROM_START: pull down only; BOTH: pull down and pull up. */
    public enum Mode {
        PULL_FROM_START, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final TextView headerLabel;
    private final TextView footerLabel;
    private Mode mode = Mode.PULL_FROM_START;
    private boolean refreshing;
    private OnRefreshListener2<T> onRefreshListener2;
    private float downY;
    private boolean dragging;
    private final int touchSlop;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLabel = label(context, "正在刷新...");
        footerLabel = label(context, "正在加载...");
        refreshableView = createRefreshableView(context, attrs);
        super.addView(headerLabel, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(footerLabel, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView label(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setVisibility(GONE);
        return tv;
    }

    /** Makes the inner view (attrs are those of the XML element). */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (refreshableView instanceof ViewGroup && !(refreshableView instanceof android.widget.AdapterView)) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode == null ? Mode.PULL_FROM_START : mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
    }

    /** Starts a refresh from the top as if pulled (the listener is called on the next main-loop turn). */
    public final void setRefreshing(boolean doScroll) {
        if (refreshing) return;
        enterRefreshing(false);
        post(new Runnable() {
            @Override
            public void run() {
                callListener(false);
            }
        });
    }

    /** Simulates a pull down at the top: returns false when a refresh runs. */
    public boolean pullFromStart() {
        if (refreshing) return false;
        enterRefreshing(false);
        callListener(false);
        return true;
    }

    /** Simulates a pull up at the bottom: returns false when the mode does not allow it or a refresh runs. */
    public boolean pullFromEnd() {
        if (refreshing || mode != Mode.BOTH) return false;
        enterRefreshing(true);
        callListener(true);
        return true;
    }

    public final void onRefreshComplete() {
        refreshing = false;
        headerLabel.setVisibility(GONE);
        footerLabel.setVisibility(GONE);
    }

    private void enterRefreshing(boolean fromEnd) {
        refreshing = true;
        (fromEnd ? footerLabel : headerLabel).setVisibility(VISIBLE);
    }

    private void callListener(boolean fromEnd) {
        if (onRefreshListener2 != null) {
            if (fromEnd) onRefreshListener2.onPullUpToRefresh(this);
            else onRefreshListener2.onPullDownToRefresh(this);
        }
    }

    private boolean isReadyForPullStart() {
        return !refreshableView.canScrollVertically(-1);
    }

    private boolean isReadyForPullEnd() {
        return !refreshableView.canScrollVertically(1);
    }

    // -------------------------------------------------------------- a simple real drag gesture

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && isReadyForPullStart())
                        || (dy < -touchSlop && mode == Mode.BOTH && isReadyForPullEnd())) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                return dragging;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    float dy = ev.getY() - downY;
                    float threshold = 48 * getResources().getDisplayMetrics().density;
                    if (dy > threshold) pullFromStart();
                    else if (dy < -threshold) pullFromEnd();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return false;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
