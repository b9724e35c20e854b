/*
 * Enum singleton holding one EventBus named plugin_cydemex, created when the enum initializes and
 * returned by every get call.
 */
package com.duowan.cydemex;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.EventBus;

public enum PluginBus {
    INSTANCE;

    public static final String PLUGIN_BUS_NAME = "plugin_cydemex";
    private final EventBus mActualPluginBus = EventBus.create(0, PLUGIN_BUS_NAME);

    public EventBus get() {
        LogInjectManager.info("Inject_PluginBus", "get");

        return mActualPluginBus;
    }

}
