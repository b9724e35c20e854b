package com.yy.android.yyloveannotation;

/**
 * Lifecycle callbacks a LifeCycleProvider hands to its subscriber; each names the provider it
 * comes from, so a receiver can tell app, channel and internal lifecycles apart.
 */
public interface ModelLifeCycle {

    void onCreate(LifeCycleProvider provider);

    void onDestroy(LifeCycleProvider provider);

    void onLogin(LifeCycleProvider provider, long uid);

    void onLogout(LifeCycleProvider provider);

    void onAppForeground(LifeCycleProvider provider, boolean foreground);

    void onUIShown(LifeCycleProvider provider);

    void onUIHidden(LifeCycleProvider provider);

    void onChannelState(ChannelState state);
}
