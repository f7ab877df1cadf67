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

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        public boolean permitsPullToRefresh() {
            return this != DISABLED && this != MANUAL_REFRESH_ONLY;
        }

        public boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        public boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH || this == MANUAL_REFRESH_ONLY;
        }

        public static Mode getDefault() {
            return PULL_FROM_START;
        }

        /** Reads an XML value: a name (both, pullFromStart, ...) or the number 0..4. */
        static Mode parse(String value) {
            if (value == null) return null;
            String v = value.trim().toLowerCase(java.util.Locale.ROOT);
            if (v.equals("disabled")) return DISABLED;
            if (v.equals("pullfromstart") || v.equals("pulldownfromtop")) return PULL_FROM_START;
            if (v.equals("pullfromend") || v.equals("pullupfrombottom")) return PULL_FROM_END;
            if (v.equals("both")) return BOTH;
            if (v.equals("manualonly")) return MANUAL_REFRESH_ONLY;
            try {
                int i = Integer.decode(v);
                return i >= 0 && i < values().length ? values()[i] : null;
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final TextView headerLabel;
    private final TextView footerLabel;
    private Mode mode = Mode.getDefault();
    private Mode currentMode = Mode.PULL_FROM_START;
    private boolean refreshing;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private float downY;
    private boolean dragging;
    private final int touchSlop;

    public PullToRefreshBase(Context context) {
        this(context, (AttributeSet) null);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        this(context, (AttributeSet) null);
        setMode(mode);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("ptrMode".equals(attrs.getAttributeName(i))) {
                    Mode m = Mode.parse(attrs.getAttributeValue(i));
                    if (m != null) mode = m;
                }
            }
        }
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

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        this.mode = mode == null ? Mode.getDefault() : mode;
    }

    /** Which end the current (or last) refresh came from: PULL_FROM_START or PULL_FROM_END. */
    public final Mode getCurrentMode() {
        return currentMode;
    }

    public final boolean isPullToRefreshEnabled() {
        return mode.permitsPullToRefresh();
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    /** Starts a refresh from the top as if pulled (the listener is called on the next main-loop turn). */
    public final void setRefreshing() {
        setRefreshing(true);
    }

    public final void setRefreshing(boolean doScroll) {
        if (refreshing) return;
        enterRefreshing(Mode.PULL_FROM_START);
        post(new Runnable() {
            @Override
            public void run() {
                callListener(Mode.PULL_FROM_START);
            }
        });
    }

    /** Simulates a pull down at the top: returns false when the mode does not allow it or a refresh runs. */
    public boolean pullFromStart() {
        if (refreshing || !mode.permitsPullToRefresh() || !mode.showHeaderLoadingLayout()) return false;
        enterRefreshing(Mode.PULL_FROM_START);
        callListener(Mode.PULL_FROM_START);
        return true;
    }

    /** Simulates a pull up at the bottom: returns false when the mode does not allow it or a refresh runs. */
    public boolean pullFromEnd() {
        if (refreshing || !mode.permitsPullToRefresh() || !mode.showFooterLoadingLayout()) return false;
        enterRefreshing(Mode.PULL_FROM_END);
        callListener(Mode.PULL_FROM_END);
        return true;
    }

    public final void onRefreshComplete() {
        refreshing = false;
        headerLabel.setVisibility(GONE);
        footerLabel.setVisibility(GONE);
    }

    private void enterRefreshing(Mode from) {
        refreshing = true;
        currentMode = from;
        (from == Mode.PULL_FROM_END ? footerLabel : headerLabel).setVisibility(VISIBLE);
    }

    private void callListener(Mode from) {
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (from == Mode.PULL_FROM_END) onRefreshListener2.onPullUpToRefresh(this);
            else onRefreshListener2.onPullDownToRefresh(this);
        }
    }

    protected boolean isReadyForPullStart() {
        return !refreshableView.canScrollVertically(-1);
    }

    protected boolean isReadyForPullEnd() {
        return !refreshableView.canScrollVertically(1);
    }

    // -------------------------------------------------------------- a simple real drag gesture

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mode.permitsPullToRefresh() || refreshing) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && mode.showHeaderLoadingLayout() && isReadyForPullStart())
                        || (dy < -touchSlop && mode.showFooterLoadingLayout() && isReadyForPullEnd())) {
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
        if (!mode.permitsPullToRefresh() || refreshing) return super.onTouchEvent(ev);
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
