/*
 * Base for a controller that owns one inflated view inside a parent ViewGroup. createViewAndAttach
 * must run first: it stores the activity and parent, has the subclass inflate the view via
 * onCreateView, binds ButterKnife fields, makes the view INVISIBLE, adds it to the parent and
 * registers with NotificationCenter. show and hide then toggle visibility. onDestory detaches the
 * view, clears the references and unregisters, and mIsDetached then makes show and hide do
 * nothing.
 */
package com.duowan.cydemex.engagement;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.yy.androidlib.util.notification.NotificationCenter;

public abstract class AbsController {

    protected Activity mActContext;

    protected View mRootView;

    protected ViewGroup mParentView;

    protected boolean mIsDetached;

    public void createViewAndAttach(@NonNull Activity context, @NonNull ViewGroup parentView) {
        mActContext = context;
        mParentView = parentView;
        //create
        mRootView = onCreateView(context.getLayoutInflater(), parentView);
        // onViewCreated runs before ButterKnife.bind, so @BindView fields are still null inside
        // it; use the passed view for lookups there.
        onViewCreated(mRootView);
        //set is not detached
        mIsDetached = false;
        if (mRootView != null) {
            ButterKnife.bind(this, mRootView);
            // The view keeps its layout space while INVISIBLE until show is called; hide uses
            // GONE, which frees the space.
            mRootView.setVisibility(View.INVISIBLE);
        }
        //attach
        if (mRootView != null && mRootView.getParent() == null && mParentView != null) {
            parentView.addView(mRootView);
        }

        NotificationCenter.INSTANCE.addObserver(this);
    }

    @TargetApi(17)
    protected boolean isActivityValid() {
        if (mActContext == null || mActContext.isFinishing())
            return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !mActContext.isDestroyed();
        } else {
            return true;
        }
    }

    public Context getContext() {
        return mActContext;
    }

    public void show() {

        if (!mIsDetached && mRootView != null) {
            mRootView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (!mIsDetached && mRootView != null) {
            mRootView.setVisibility(View.GONE);
        }
    }

    /**
     * After this, getRootView and getContext return null and show and hide do nothing.
     */
    private void destory() {
        //detach
        if (!mIsDetached && mRootView != null && mRootView.getParent() != null && mParentView != null) {
            mParentView.removeView(mRootView);
        }
        mIsDetached = true;
        mActContext = null;
        mParentView = null;
        mRootView = null;

        NotificationCenter.INSTANCE.removeObserver(this);

    }

    public View getRootView() {
        return mRootView;
    }

    public void onDestory() {
        destory();
    }

    public void onResume() {

    }

    public void onViewCreated(@Nullable View rootView) {

    }

    public abstract View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

}
