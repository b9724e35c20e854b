package com.yy.android.yyloveannotation;

/** Told by a LifeCycleProvider of each step of its life; the provider names itself. */
public interface ModelLifeCycle {

    void onCreate(LifeCycleProvider provider);

    void onDestroy(LifeCycleProvider provider);

    void onLogin(LifeCycleProvider provider, long uid);

    void onLogout(LifeCycleProvider provider);

    void onUIShown(LifeCycleProvider provider);

    void onUIHidden(LifeCycleProvider provider);

    void onAppForeground(LifeCycleProvider provider, boolean foreground);

    void onChannelState(ChannelState state);
}
