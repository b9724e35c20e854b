/*
 * Holds the single EventBus instance of this plugin, named "yylovemodel".
 */
package com.duowan.yylovemodel;

import com.yy.mobile.EventBus;

/**
 * 本插件的多播实例
 **/
public enum PluginBus {
    INSTANCE;

    public static final String PLUGIN_BUS_NAME = "yylovemodel";

    private final EventBus mActualPluginBus;

    /**
     * The bus is created once, when the enum constant is initialised, and get returns that same
     * object on every call.
     */
    PluginBus() {
        mActualPluginBus = EventBus.create(0, PLUGIN_BUS_NAME);
    }

    public EventBus get() {
        return mActualPluginBus;
    }
}
