/*
 * SwipeRefreshLayout that adds a load-more callback on top of pull-to-refresh. setRefreshCallback
 * routes the refresh gesture to the callback and attaches a scroll listener to the RecyclerView at
 * child index 1. That listener calls onLoadMore when scrolling stops at the bottom after a
 * downward scroll. mIsRefreshing, kept in step through setRefreshing, and the two enable flags
 * gate load more.
 */
package com.duowan.cydemex.common;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class YYSwipeRefreshLayout extends SwipeRefreshLayout {

    private RefreshCallback refreshCallback;
    private boolean hasLoadingMore = true;             //默认都是支持加载更多
    /**
     * True when the last scroll moved content toward the end (dy > 0), or when the end was in view
     * at a scroll state change.
     */
    private boolean mScrollUp;
    private boolean mIsRefreshing;
    private boolean mCanLoadMore = true;

    /**
     * 刷新回调
     */
    public interface RefreshCallback {

        /**
         * 下拉刷新
         */
        void onRefresh();

        /**
         * 加载更多
         */
        void onLoadMore();
    }

    public YYSwipeRefreshLayout(Context context) {
        super(context);
    }

    public YYSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call after the content view is in place, because handlerView looks up child 1 only here.
     */
    public void setRefreshCallback(RefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshView();
            }
        });
        handlerView();
    }

    /**
     * Notifies the callback before showing the spinner; setRefreshing(true) also sets
     * mIsRefreshing, which blocks load more until refreshing is set false.
     */
    private void refreshView() {
        if (refreshCallback != null) {
            refreshCallback.onRefresh();
        }
        setRefreshing(true);
    }

    /**
     * 这里处理加载更多（主要判断的条件）
     */
    private void handlerView() {
        // If child 1 is missing or is not a RecyclerView, no load-more listener is installed.
        View childAt = getChildAt(1);

        if (childAt instanceof RecyclerView) {
            final RecyclerView rv = (RecyclerView) childAt;
            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        int visibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        // Attached child count plus the first visible position: with 10 children
                        // from position 40 and 50 items, 10 + 40 >= 50 marks the end as reached.
                        int findLastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                        if (visibleItemCount + findLastVisibleItemPosition >= totalItemCount)
                            mScrollUp = true;
                    }
                    // Load more only when idle, not refreshing, both flags on, the list can't
                    // scroll further down, and the last movement was toward the end.
                    if (refreshCallback != null && !mIsRefreshing && newState == RecyclerView.SCROLL_STATE_IDLE && hasLoadingMore && mCanLoadMore && !ViewCompat.canScrollVertically(rv, 1) && mScrollUp) {
                        refreshCallback.onLoadMore();
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    mScrollUp = dy > 0 ? true : false;
                }
            });
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        mIsRefreshing = refreshing;
    }

    public void setCanLoadMore(boolean mCanLoadMore) {
        this.mCanLoadMore = mCanLoadMore;
    }

    /**
     * 设置可加载更多 - 正常是可以的
     * @param enable 是否使能
     */
    public void setHasLoadingMore(boolean enable) {
        this.hasLoadingMore = enable;
    }
}
