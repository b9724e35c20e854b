/*
 * Abstract presenter base: the constructor attaches the view and registers the presenter as a
 * NotificationCenter observer, and onDetachView clears the view and unregisters it, so each attach
 * needs a matching detach and subclasses must expect a null view afterwards.
 */
package com.duowan.cydemex.common;

import android.content.Context;

import com.duowan.cydemex.GlobalAppManager;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.jetbrains.annotations.Nullable;

/**
 * @Description: 基础Presenter
 */
public abstract class BasePresenter<T extends MvpBaseView> {
    @Nullable
    protected T mPresenterView;

    public BasePresenter(T presenterView) {
        attachView(presenterView);
    }

    protected void attachView(T presenterView) {
        mPresenterView = presenterView;
        NotificationCenter.INSTANCE.addObserver(this);
    }

    /**
     * 当View不再使用presener则调用次方法
     */
    public void onDetachView() {
        mPresenterView = null;
        NotificationCenter.INSTANCE.removeObserver(this);
    }


    public Context getContext() {
        return GlobalAppManager.application();
    }
}
