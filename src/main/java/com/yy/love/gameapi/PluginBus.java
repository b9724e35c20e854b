/*
 * Holds one EventBus, created once under PLUGIN_BUS_NAME, that callers reach through
 * INSTANCE.get() instead of creating their own.
 */
package com.yy.love.gameapi;

import com.yy.mobile.EventBus;

/**
 * 公开的单例PluginBus
 */
public enum PluginBus {
    INSTANCE;

    public static final String PLUGIN_BUS_NAME = "plugin_cydemex";

    private final EventBus mActualPluginBus;
    PluginBus(){
        mActualPluginBus = EventBus.create(0, PLUGIN_BUS_NAME);
    }

    public EventBus get(){
        return mActualPluginBus;
    }
}
