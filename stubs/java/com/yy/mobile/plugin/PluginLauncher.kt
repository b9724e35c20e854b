// Stand-in for the host program's plugin launcher (com.yy.mobile.plugin), which no registry serves: the host loads a
// plugin and then runs the caller's block. In this program the plugins are the app itself and already loaded, so the
// block runs at once.
package com.yy.mobile.plugin

import com.yy.mobile.plugin.manager.DreamerPlugin

object PluginLauncher {
    fun launch(plugin: DreamerPlugin, onLoaded: () -> Unit) {
        onLoaded()
    }
}
