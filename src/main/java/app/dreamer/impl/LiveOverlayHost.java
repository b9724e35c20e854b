/*
 * Hosts the overlay layer of the live room page, with create, inject, uninject and destroy hooks.
 */
package app.dreamer.impl;

import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 直播间页面容器，可在这层添加View
 */
public interface LiveOverlayHost {

    void onCreate();

    /**
     * 这一层需要添加什么层级的View，简单做个层级管理
     */
    void inject(@Nullable Fragment mFragment, @NotNull RelativeLayout layerContainer);

    void unInject();

    void onDestroy();
}
