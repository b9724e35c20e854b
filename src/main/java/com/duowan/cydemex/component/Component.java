package com.duowan.cydemex.component;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.vl.VLModel;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.yy.androidlib.util.notification.NotificationCenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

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
    /** The activity the component is attached to; null before attach and after detach. */
    protected Activity mActivity;
    private Unbinder mUnbinder;

    /** The layout the component shows; 0 lets the subclass make its view itself. */
    protected int getContentViewId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = getContentViewId() > 0 ? inflater.inflate(getContentViewId(), container, false)
                : super.onCreateView(inflater, container, savedInstanceState);
        if (mRootView != null) {
            mUnbinder = ButterKnife.bind(this, mRootView);
        }
        // Both hooks run after binding, so they can use the bound views.
        initBeforeView();
        initViews();
        return mRootView;
    }

    /** Set-up that needs no views, such as binding bus events. */
    protected void initBeforeView() {
    }

    /** Set-up of the views of mRootView. */
    protected void initViews() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    /** The component hears the NotificationCenter callbacks it implements while it has a view. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NotificationCenter.INSTANCE.addObserver(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NotificationCenter.INSTANCE.removeObserver(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public <T extends VLModel> T getModel(Class<T> clazz) {
        return GlobalAppManager.getModel(clazz);
    }

    /** Whether the component is attached to an activity that is neither finishing nor destroyed. */
    protected boolean checkActivityValid() {
        Activity activity = getActivity();
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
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
