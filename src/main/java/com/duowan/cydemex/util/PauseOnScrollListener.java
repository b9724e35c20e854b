/*
 * Pauses and resumes Glide's requests for the list's context as its scroll state changes. The two
 * constructor flags choose whether dragging, flinging or both pause loading.
 */
package com.duowan.cydemex.util;

import android.widget.AbsListView;

import com.bumptech.glide.Glide;

/**
 * Holds back image loading of a list while it is dragged and/or flung, and lets it go on when
 * the list comes to rest.
 */
public class PauseOnScrollListener implements AbsListView.OnScrollListener {

    private final boolean mPauseOnScroll;
    private final boolean mPauseOnFling;

    public PauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
        mPauseOnScroll = pauseOnScroll;
        mPauseOnFling = pauseOnFling;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                // Resumes unconditionally on idle, whichever state paused loading, so images shown
                // during a fling load once the list stops.
                Glide.with(view.getContext()).resumeRequests();
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                if (mPauseOnScroll) {
                    Glide.with(view.getContext()).pauseRequests();
                }
                break;
            case SCROLL_STATE_FLING:
                if (mPauseOnFling) {
                    Glide.with(view.getContext()).pauseRequests();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Scroll positions are not needed, so this method does nothing.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
