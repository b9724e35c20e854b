/*
 * Abstract base that ties one View to a module that sets it up, refreshes its data, releases it
 * and follows the host Fragment's resume and stop; subclasses supply all five hooks.
 */
package com.duowan.yylove.base;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * 功能描述：模块 V - M 交互基类
 */
public abstract class BaseModule {
    protected View mView;

    /**
     * Volatile so a write on one thread is seen by isRefreshing on another; nothing here sets it
     * after initialization.
     */
    public volatile boolean mRefreshing = false;

    public BaseModule(@NonNull View view) {
        mView = view;
    }

    public abstract void initView();

    public abstract void release();

    /*
    * 刷新数据到UI
    * */
    public abstract void refreshData();

    /**
     * Fragment 生命周期 onResume
     */
    public abstract void onResumeView();

    /**
     * Fragment 生命周期 onStop
     */
    public abstract void onStopView();

    /**
     * 标记刷新状态
     */
    public boolean isRefreshing() {
        return mRefreshing;
    }
}
