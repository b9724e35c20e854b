// Stand-in for the live-room host's hook (dialogtip.PluginActErrorApi), which no registry serves:
// the host asks the plugin to tell the user that a plugin screen failed, with an answer for each button.
package dialogtip

interface PluginActErrorApi {
    fun onShowPluginActError(msg: String, okBlock: () -> Unit, cancelBlock: () -> Unit)
}
