// Stand-in for the plug-in host SDK's entry listener (com.yy.mobile.plugin): the host's hooks
// around a plug-in entry's start-up; each does nothing unless the host overrides it.
package com.yy.mobile.plugin;

import com.yy.android.sniper.api.darts.DartsFactory;

public interface PluginEntryListener {

    /** The Darts factories to register in place of the given ones. */
    default DartsFactory[] interceptDartsInitialize(DartsFactory[] factories) {
        return factories;
    }

    default void afterDartsInitialize() {
    }

    default void onDoActionFinish() {
    }
}
