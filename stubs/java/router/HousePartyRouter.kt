// Stand-in for the live host's event router of the party room (router): posts the party's events on
// the room plugin's bus (plugin_cydemex), where the room's components and models observe them.
package router

import app.plugin.event.PluginEventPoster

object HousePartyRouter {
    /** Java callers name the object as instance. */
    @JvmField
    val instance: HousePartyRouter = this

    fun post(event: Any) {
        PluginEventPoster.postEvent(event)
    }
}
