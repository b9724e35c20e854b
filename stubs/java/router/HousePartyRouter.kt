// Stand-in for the live host's event router of the multi-video rooms (router): the play models post
// their state changes here; they go out on the default bus and on the room plugin's bus
// (plugin_cydemex), where the seat components and models observe them. It also asks the room to lay
// out its chat again once the seats have their size.
package router

import app.plugin.event.PluginEventPoster
import com.yy.mobile.RxBus

object HousePartyRouter {
    /** Java callers name the object as instance. */
    @JvmField
    val instance: HousePartyRouter = this

    @JvmStatic
    fun post(event: Any) {
        RxBus.getDefault().post(event)
        PluginEventPoster.postEvent(event)
    }

    fun refreshChatLayout() {
        post(ChatLayoutRefreshEvent())
    }

    /** Posted when the seat area has its size, for the chat area to follow it. */
    class ChatLayoutRefreshEvent
}
