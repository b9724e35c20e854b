// Stand-in for the plug-in host SDK's entry point type (com.yy.android.small.pluginbase): what a
// plug-in hands the host that loads it. The host calls initialize once when it loads the plug-in,
// mainEntry for each intent it routes to the plug-in, and terminate when it unloads it.
package com.yy.android.small.pluginbase;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.yy.mobile.plugin.PluginEntryListener;

public interface IPluginEntryPoint {

    void initialize(IPluginManager pluginManager);

    void mainEntry(Intent intent, Activity activity, ViewGroup container);

    void terminate(IPluginManager pluginManager);

    /** Registers the plug-in's Darts factories; a plug-in without any does nothing. */
    default void dartsInitialize() {
    }

    default IPluginManager pluginManager() {
        return null;
    }

    default void setListener(PluginEntryListener listener) {
    }
}
