/*
 * Stand-in for com.cjj MaterialRefreshLayout (pull-to-refresh container; no registry serves it).
 * A FrameLayout around one scrolling child: pulling down at the top calls the listener's
 * onRefresh, pulling up at the bottom (with load-more on) calls its onRefreshLoadMore(...); a
 * small progress bar shows until finishRefresh() / finishRefreshLoadMore() / finishRefreshing()
 * finish.
 */
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class MaterialRefreshLayout extends FrameLayout {

    private MaterialRefreshListener listener;
    private boolean loadMore;
    private boolean refreshEnable = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private final int touchSlop;
    private ProgressBar progress;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void setRefreshEnable(boolean refreshEnable) {
        this.refreshEnable = refreshEnable;
    }

    /** Selects the library's "sun" header look; this stand-in has one look only. */
    public void setSunStyle(boolean sunStyle) {
    }

    /** Starts a refresh as if the user had pulled down, even while one is showing. */
    public void autoRefresh() {
        refreshing = false;
        startRefresh();
    }

    /** Finishes the refresh. */
    public void finishRefresh() {
        if (refreshing) {
            refreshing = false;
            updateProgress();
            if (listener != null) listener.onfinish();
        }
    }

    /** Finishes loading more. */
    public void finishRefreshLoadMore() {
        loadingMore = false;
        updateProgress();
    }

    /** Finishes both the refresh and loading more. */
    public void finishRefreshing() {
        finishRefresh();
        finishRefreshLoadMore();
    }

    private void startRefresh() {
        if (refreshing || loadingMore) return;
        refreshing = true;
        updateProgress();
        if (listener != null) listener.onRefresh(this);
    }

    private void startLoadMore() {
        if (refreshing || loadingMore) return;
        loadingMore = true;
        updateProgress();
        if (listener != null) listener.onRefreshLoadMore(this);
    }

    private void updateProgress() {
        boolean show = refreshing || loadingMore;
        if (show && progress == null) {
            progress = new ProgressBar(getContext());
            addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_HORIZONTAL));
        }
        if (progress != null) {
            ((LayoutParams) progress.getLayoutParams()).gravity =
                    Gravity.CENTER_HORIZONTAL | (loadingMore ? Gravity.BOTTOM : Gravity.TOP);
            progress.setVisibility(show ? View.VISIBLE : View.GONE);
            progress.requestLayout();
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != progress) return getChildAt(i);
        }
        return null;
    }

    /** +1: pulled down at the top, -1: pulled up at the bottom, 0: neither. */
    private int pull(float dy) {
        View child = content();
        if (child == null || !isEnabled()) return 0;
        if (dy > touchSlop && refreshEnable && !child.canScrollVertically(-1)) return 1;
        if (dy < -touchSlop && loadMore && !child.canScrollVertically(1)) return -1;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(ev.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int p = pull(ev.getY() - downY);
                if (p > 0) startRefresh();
                else if (p < 0) startLoadMore();
                return true;
            default:
                return true;
        }
    }
}
