// Stand-in for the live host's event router of the multi-video rooms (router, play types 8, 18, 19):
// the play models post their state changes here; they go out on the default bus, on the room
// plugin's bus (plugin_cydemex), where the seat components and models observe them, and to the
// router's own observers by class (on the posting thread). It also asks the room to lay out its chat
// again once the seats have their size.
package router

import app.plugin.event.PluginEventPoster
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.yy.mobile.RxBus
import io.reactivex.Observable

object HousePartyRouter {
    /** Java callers name the object as instance. */
    @JvmField
    val instance: HousePartyRouter = this

    private val events: Relay<Any> = PublishRelay.create<Any>().toSerialized()

    @JvmStatic
    fun post(event: Any) {
        events.accept(event)
        RxBus.getDefault().post(event)
        PluginEventPoster.postEvent(event)
    }

    @JvmStatic
    fun dispatch(event: Any) {
        post(event)
    }

    @JvmStatic
    fun <T> observe(eventType: Class<T>): Observable<T> = events.ofType(eventType)

    fun refreshChatLayout() {
        post(ChatLayoutRefreshEvent())
    }

    /** Posted when the seat area has its size, for the chat area to follow it. */
    class ChatLayoutRefreshEvent
}
