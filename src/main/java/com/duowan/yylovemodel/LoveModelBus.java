/*
 * Gives access to the same EventBus as PluginBus.INSTANCE, under the same bus name.
 */
package com.duowan.yylovemodel;

import com.yy.mobile.EventBus;

public enum LoveModelBus {
    INSTANCE;

    public static final String PLUGIN_BUS_NAME = "yylovemodel";

    public EventBus get() {
        return PluginBus.INSTANCE.get();
    }
}
