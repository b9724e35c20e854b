package com.yy.android.yyloveannotation;

import com.yy.android.yyloveplaysdk.modelbase.lifecycle.ModelEvent;

import io.reactivex.Observable;

/**
 * Source of one lifecycle (see LifeCycleProviderType): the host drives it through the on*
 * calls, and it forwards them to its subscribed ModelLifeCycle and to lifecycle() observers.
 */
public interface LifeCycleProvider {

    LifeCycleProviderType getType();

    boolean isActive();

    Observable<ModelEvent> lifecycle();

    void subscribe(ModelLifeCycle lifeCycle);

    void unSubscribe();

    void onCreate();

    void onDestroy();

    void onLogin(Long uid);

    void onLogout();

    void onAppForeground(boolean foreground);

    void onUIShown();

    void onUIHidden();
}
