package request

import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.concurrent.ConcurrentHashMap

/**
 * Pairs a play model's requests with their answers: a request is registered under the key of its
 * answer, toSingle sends it when subscribed, and the answer's handler finds the waiting emitter by
 * that key. dispose fails every request still waiting.
 */
class RequestManager(private val host: Any) {

    class Registration(val key: String) {
        @Volatile
        private var emitter: SingleEmitter<Any>? = null

        fun emitter(): SingleEmitter<Any>? = emitter

        internal fun attach(e: SingleEmitter<Any>?) {
            emitter = e
        }
    }

    private val waiting = ConcurrentHashMap<String, Registration>()

    fun register(key: String): Registration {
        val registration = Registration(key)
        waiting[key] = registration
        return registration
    }

    fun find(key: String): Registration? = waiting.remove(key)

    fun toSingle(registration: Registration, send: () -> Unit): Single<Any> =
        Single.create<Any> { emitter ->
            registration.attach(emitter)
            emitter.setCancellable { waiting.remove(registration.key, registration) }
            send()
        }

    fun dispose() {
        val pending = waiting.values.toList()
        waiting.clear()
        pending.forEach { it.emitter()?.tryOnError(IllegalStateException("$host released")) }
    }
}
