package app.live.relay

import app.plugin.event.PluginEventPoster

/** Relays a play's event onto the room plugin's bus (the plugin event poster). */
object PluginEventBridge {
    @JvmStatic
    fun post(event: Any) = PluginEventPoster.postEvent(event)
}
