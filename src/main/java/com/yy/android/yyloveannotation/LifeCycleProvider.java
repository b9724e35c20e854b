package com.yy.android.yyloveannotation;

import io.reactivex.Observable;

/**
 * One life span (app, channel, internal) that models bind to. It tells its single subscriber of
 * each step and publishes the steps as events of type E.
 */
public interface LifeCycleProvider<E> {

    LifeCycleProviderType getType();

    boolean isActive();

    Observable<E> lifecycle();

    void onCreate();

    void onDestroy();

    void onLogin(Long uid);

    void onLogout();

    void onUIShown();

    void onUIHidden();

    void onAppForeground(boolean foreground);

    void subscribe(ModelLifeCycle modelLifeCycle);

    void unSubscribe();
}
