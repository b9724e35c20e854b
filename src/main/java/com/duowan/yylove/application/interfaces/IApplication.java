package com.duowan.yylove.application.interfaces;

import android.app.Application;

/**
 * The per-process logic that MakeFriendsApplication2 hands its lifecycle to.
 */
public interface IApplication {

    void onCreate(Application application);

    void onLowMemory();

    void onTerminate();

    void onTrimMemory(int level);
}
