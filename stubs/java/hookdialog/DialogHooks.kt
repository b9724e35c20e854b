// Stand-in for the live host's dialog hooks (hookdialog), which no registry serves: the plugin
// installs the handler that asks before leaving a live room (first hook) and the one that tells of a
// failed plugin screen (second hook); the host calls the installed ones.
package hookdialog

import dialogtip.ExitLiveTip
import dialogtip.PluginActErrorApi

object DialogHooks {
    @JvmStatic
    var exitLiveHook: ExitLiveTip? = null
        private set

    @JvmStatic
    var pluginActErrorHook: PluginActErrorApi? = null
        private set

    @JvmStatic
    fun setFirstHook(hook: ExitLiveTip?) {
        exitLiveHook = hook
    }

    @JvmStatic
    fun setSecondHook(hook: PluginActErrorApi?) {
        pluginActErrorHook = hook
    }
}
