/*
 * Gives dialog-like behaviour by adding a subclass-built view to a given ViewGroup instead of
 * opening a window. The root view is created lazily by onCreate on the first show and kept
 * afterwards; hide only sets it gone, while dismiss also detaches it so the next show re-attaches
 * the same view. Subclasses hook onShow, onHide and onDismiss, which run after the view has
 * changed.
 */
package com.duowan.cydemex.engagement.thundermission.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.cydemex.common.log.MLog;

/**
 * 这个可以工作在没有Window对象的情况下
 */
public abstract class FakeDialog {
    private static final String TAG = "FakeDialog";

    /**
     * May be null if the constructor got null; show then does nothing and getContext returns null.
     */
    private ViewGroup mContainer;
    /**
     * Created once and reused; null until the first successful show.
     */
    private View mRootView;

    public FakeDialog(@NonNull ViewGroup container) {
        if (container == null) {
            MLog.error(TAG, "[creator], null ViewGroup");
        }
        mContainer = container;
    }

    public Context getContext() {
        if (mContainer != null) {
            return mContainer.getContext();
        }
        return null;
    }

    /**
     * onCreate runs once and its view is added on the first show. Later shows make it visible
     * again and re-add it if it was dismissed. If onCreate returns null, onShow is not called.
     */
    public void show() {
        if (mContainer == null) {
            MLog.error(TAG, "[show], null container");
            return;
        }
        if (mRootView != null) {
            mRootView.setVisibility(View.VISIBLE);
            if (mRootView.getParent() == null) {
                mContainer.addView(mRootView);
            }
        } else {
            mRootView = onCreate();
            if (mRootView == null) {
                MLog.error(TAG, "[show], can not create root view");
                return;
            }
            mContainer.addView(mRootView);
        }
        onShow();
    }

    /**
     * Keeps the view attached, so isShowing turns false but the layout stays in the container;
     * onHide runs even if nothing was ever shown.
     */
    public void hide() {
        if (mRootView != null) {
            mRootView.setVisibility(View.GONE);
        }
        onHide();
    }

    public void dismiss() {
        if (mRootView != null) {
            mRootView.setVisibility(View.GONE);
        }
        if (mContainer != null) {
            mContainer.removeView(mRootView);
        }
        onDismiss();
    }

    /**
     * Requires the view to be attached to this container and visible, so a hidden or dismissed
     * dialog reports false.
     */
    public boolean isShowing() {
        return mContainer != null && mRootView != null
                && mRootView.getParent() == mContainer
                && mRootView.getVisibility() == View.VISIBLE;
    }

    public ViewGroup getContainer() {
        return mContainer;
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void onDismiss() {
    }

    /**
     * Builds the root view; called at most once per instance unless it returns null, in which case
     * the next show tries again.
     */
    protected abstract View onCreate();
}
