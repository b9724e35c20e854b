/*
 * Switches one container between loading, content, failure and empty views and shows one at a time
 * through ViewAnimator. A ViewFactory creates each view lazily on first request and caches it. The
 * animator adds each view as a child the first time its state is shown and remembers the child
 * index, so later switches only change the displayed child. An optional listener is told about
 * every state change. The show methods read mViewFactory directly, so a factory must be set before
 * any of them is called.
 */
package com.duowan.yylove.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewAnimator;

public class LoadingAnimator extends ViewAnimator {
    /**
     * Each getter calls its create method only while the cached view is null. A create method that
     * returns null is therefore called again on every get.
     */
    public static abstract class ViewFactory {
        private final Context mContext;
        private View mLoadingView;
        private View mContentView;
        private View mFailureView;
        private View mEmptyView;

        public ViewFactory(Context context) {
            mContext = context;
        }

        public View getLoadingView() {
            if (mLoadingView == null) {
                mLoadingView = createLoadingView(mContext);
            }
            return mLoadingView;
        }

        public View getContentView() {
            if (mContentView == null) {
                mContentView = createContentView(mContext);
            }
            return mContentView;
        }

        public View getFailureView() {
            if (mFailureView == null) {
                mFailureView = createFailureView(mContext);
            }
            return mFailureView;
        }

        public View getEmptyView() {
            if (mEmptyView == null) {
                mEmptyView = createEmptyView(mContext);
            }
            return mEmptyView;
        }

        protected abstract View createLoadingView(Context context);

        protected abstract View createFailureView(Context context);

        protected abstract View createContentView(Context context);

        protected abstract View createEmptyView(Context context);
    }

    /**
     * Child index of each state's view, or -1 until that view is added. Indices follow the order
     * in which states are first shown; for example, loading then content gives 0 and 1.
     */
    private int mLoadingIndex = -1;
    private int mContentIndex = -1;
    private int mFailureIndex = -1;
    private int mEmptyIndex = -1;

    private ViewFactory mViewFactory;

    private OnStateChangeListerner mStateChangeListener;

    public enum ELoadState {
        LoadStateNone,
        LoadStateEmpty,
        LoadStateLoading,
        LoadStateContent,
        LoadStateFail,
    }

    public interface OnStateChangeListerner {
        void onStateChange(ELoadState state);
    }

    public LoadingAnimator(Context context) {
        super(context);
    }

    public LoadingAnimator(Context context, ViewFactory viewFactory) {
        this(context);
        setViewFactory(viewFactory);
    }

    public LoadingAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewFactory(ViewFactory viewFactory) {
        // Reset runs before the new factory is stored. It removes the old factory's children and
        // clears every index, so no index points at a removed view, and the listener hears
        // LoadStateNone.
        reset();
        mViewFactory = viewFactory;
    }

    private void reset() {
        mLoadingIndex = -1;
        mContentIndex = -1;
        mFailureIndex = -1;
        mEmptyIndex = -1;
        removeAllViews();
        if (mStateChangeListener != null) {
            mStateChangeListener.onStateChange(ELoadState.LoadStateNone);
        }
    }

    public void showLoading() {
        if (mLoadingIndex == -1) {
            addView(mViewFactory.getLoadingView());
            // Valid because addView has just appended the view as the last child.
            mLoadingIndex = getChildCount() - 1;
        }

        setDisplayedChild(mLoadingIndex);
        if (mStateChangeListener != null) {
            mStateChangeListener.onStateChange(ELoadState.LoadStateLoading);
        }
    }

    public void showContent() {
        if (mContentIndex == -1) {
            addView(mViewFactory.getContentView());
            mContentIndex = getChildCount() - 1;
        }

        setDisplayedChild(mContentIndex);
        if (mStateChangeListener != null) {
            mStateChangeListener.onStateChange(ELoadState.LoadStateContent);
        }
    }

    public void showFailure() {
        if (mFailureIndex == -1) {
            addView(mViewFactory.getFailureView());
            mFailureIndex = getChildCount() - 1;
        }

        setDisplayedChild(mFailureIndex);
        if (mStateChangeListener != null) {
            mStateChangeListener.onStateChange(ELoadState.LoadStateFail);
        }
    }

    public void showEmpty() {
        if (mEmptyIndex == -1) {
            // With no empty view from the factory, nothing is added, the index stays -1 and the
            // current child stays shown, yet the listener is still told LoadStateEmpty.
            // getEmptyView caches, so both calls return the same view.
            if (mViewFactory.getEmptyView() != null) {
                addView(mViewFactory.getEmptyView());
                mEmptyIndex = getChildCount() - 1;
                setDisplayedChild(mEmptyIndex);
            }
        } else {
            setDisplayedChild(mEmptyIndex);
        }
        if (mStateChangeListener != null) {
            mStateChangeListener.onStateChange(ELoadState.LoadStateEmpty);
        }
    }

    public boolean isShowingContent() {
        // Requiring an added index keeps this false until content has been shown at least once,
        // even though getDisplayedChild reports 0 for an empty animator.
        return mContentIndex != -1 && getDisplayedChild() == mContentIndex;
    }

    public boolean isShowingLoading() {
        return mLoadingIndex != -1 && getDisplayedChild() == mLoadingIndex;
    }

    public void setStateChangeListerner(OnStateChangeListerner listerner) {
        mStateChangeListener = listerner;
    }
}
