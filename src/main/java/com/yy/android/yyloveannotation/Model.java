package com.yy.android.yyloveannotation;

/** A model the model manager creates and drives through the life of its provider. */
public interface Model<E> {

    LifeCycleProvider<E> getLifeCycleProvider();

    boolean isActive();

    void onCreate(LifeCycleProvider provider);

    void onDestroy(LifeCycleProvider provider);

    void onLogin(LifeCycleProvider provider, long uid);

    void onLogout(LifeCycleProvider provider);

    void onUIShown(LifeCycleProvider provider);

    void onUIHidden(LifeCycleProvider provider);

    void onAppForeground(LifeCycleProvider provider, boolean foreground);

    void onChannelState(ChannelState state);
}
