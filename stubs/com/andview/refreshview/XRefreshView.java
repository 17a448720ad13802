// Stand-in for the XRefreshView library: a container around a list. Pulling the list down past
// its top (or startRefresh) calls onRefresh; in silent load-more mode, scrolling a RecyclerView
// to within the pre-load count of its end (or startLoadMore) calls onLoadMore. Each call waits
// for its stopRefresh / stopLoadMore before it can come again; load-more needs
// setPullLoadEnable(true) and stops after setLoadComplete(true). No header or footer is drawn,
// so the pinned time and horizontal-move settings have nothing to change.
package com.andview.refreshview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class XRefreshView extends FrameLayout {
    public static class SimpleXRefreshListener {
        public void onRefresh(boolean isPullDown) {
        }

        public void onLoadMore(boolean isSilence) {
        }
    }

    private SimpleXRefreshListener listener;
    private boolean pullLoadEnable;
    private boolean silenceLoadMore;
    private int preLoadCount;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean loadComplete;
    private float downY;

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setSilenceLoadMore(boolean silence) {
        silenceLoadMore = silence;
    }

    public void setPreLoadCount(int count) {
        preLoadCount = count;
    }

    public void setPinnedTime(int millis) {
    }

    public void setMoveForHorizontal(boolean enable) {
    }

    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        loadingMore = false;
    }

    public void stopRefresh() {
        refreshing = false;
    }

    public void stopLoadMore() {
        loadingMore = false;
    }

    /** What a pull down past the top of the list does. */
    public void startRefresh() {
        if (!refreshing && listener != null) {
            refreshing = true;
            listener.onRefresh(true);
        }
    }

    /** What reaching the end of the list does. */
    public void startLoadMore() {
        if (pullLoadEnable && !loadComplete && !loadingMore && listener != null) {
            loadingMore = true;
            listener.onLoadMore(silenceLoadMore);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    RecyclerView.LayoutManager lm = view.getLayoutManager();
                    if (silenceLoadMore && dy > 0 && lm instanceof LinearLayoutManager
                            && ((LinearLayoutManager) lm).findLastVisibleItemPosition()
                            >= lm.getItemCount() - 1 - preLoadCount) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    private boolean atTop() {
        return getChildCount() == 0 || !getChildAt(0).canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return ev.getY() - downY > 8 * getResources().getDisplayMetrics().density && atTop();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP
                && ev.getY() - downY > 60 * getResources().getDisplayMetrics().density) {
            startRefresh();
        }
        return true;
    }
}
