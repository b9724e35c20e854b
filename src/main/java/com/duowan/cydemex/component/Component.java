package com.duowan.cydemex.component;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * A piece of a screen that is a fragment: it shows and hides itself in the fragment manager
 * that holds it, and carries its place on screen and one attached object.
 */
public class Component extends RxFragment implements IComponent {

    private boolean mInitHidden;
    private boolean mComponentCreated;
    private Object mAttachment;
    private final ComponentDimension mDimension = new ComponentDimension();
    /** The view inflated from getContentViewId, or null when that is 0. */
    protected View mRootView;

    /** The layout the component shows; 0 lets the subclass make its view itself. */
    protected int getContentViewId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = getContentViewId() > 0 ? inflater.inflate(getContentViewId(), container, false)
                : super.onCreateView(inflater, container, savedInstanceState);
        return mRootView;
    }

    @Override
    public void showSelf() {
        FragmentManager fm = getFragmentManager();
        if (fm != null && isHidden()) {
            fm.beginTransaction().show(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void hideSelf() {
        FragmentManager fm = getFragmentManager();
        if (fm != null && !isHidden()) {
            fm.beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void setInitHidden(boolean initHidden) {
        mInitHidden = initHidden;
    }

    @Override
    public boolean isInitHidden() {
        return mInitHidden;
    }

    @Override
    public void onOrientationChanged(boolean isLandscape) {
    }

    @Override
    public Fragment getContent() {
        return this;
    }

    @Override
    public ComponentDimension getDimension() {
        return mDimension;
    }

    @Override
    public Object getAttachment() {
        return mAttachment;
    }

    @Override
    public void setAttachment(Object obj) {
        mAttachment = obj;
    }

    @Override
    public boolean isComponentCreated() {
        return mComponentCreated;
    }

    @Override
    public void setComponentCreated(boolean componentCreated) {
        mComponentCreated = componentCreated;
    }
}
