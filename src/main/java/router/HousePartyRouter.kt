package router

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable

/**
 * The multi-video plays' (types 8, 18, 19) event router: models post their events, the seat grids
 * and panels observe them by class. Events reach the observers on the posting thread.
 */
object HousePartyRouter {
    @JvmField
    val instance: HousePartyRouter = this

    private val events: Relay<Any> = PublishRelay.create<Any>().toSerialized()

    @JvmStatic
    fun post(event: Any) {
        events.accept(event)
    }

    @JvmStatic
    fun dispatch(event: Any) {
        post(event)
    }

    @JvmStatic
    fun <T> observe(eventType: Class<T>): Observable<T> = events.ofType(eventType)
}
