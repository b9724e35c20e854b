package request

import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.concurrent.ConcurrentHashMap

/**
 * Pairs a play model's requests with their answers: a request is registered under the key of its
 * answer, toSingle sends it when subscribed, and the answer's handler finds the waiting emitter by
 * that key. A request made with create waits under its key only once execute sends it. dispose
 * fails every request still waiting.
 */
class RequestManager(private val host: Any?) {

    class Registration(val key: String) {
        @Volatile
        private var current: SingleEmitter<Any>? = null

        val emitter: SingleEmitter<Any>?
            get() = current

        fun emitter(): SingleEmitter<Any>? = current

        internal fun attach(e: SingleEmitter<Any>?) {
            current = e
        }
    }

    private val waiting = ConcurrentHashMap<String, Registration>()

    fun register(key: String): Registration {
        val registration = Registration(key)
        waiting[key] = registration
        return registration
    }

    fun create(key: String): Registration = Registration(key)

    fun find(key: String): Registration? = waiting.remove(key)

    fun toSingle(registration: Registration, send: () -> Unit): Single<Any> =
        Single.create<Any> { emitter ->
            registration.attach(emitter)
            emitter.setCancellable { waiting.remove(registration.key, registration) }
            send()
        }

    /** Sends a request made with create: it waits under its key from the subscription on. */
    @Suppress("UNCHECKED_CAST")
    fun <T> execute(registration: Registration, send: () -> Unit): Single<T> =
        Single.create<Any> { emitter ->
            waiting[registration.key] = registration
            registration.attach(emitter)
            emitter.setCancellable { waiting.remove(registration.key, registration) }
            send()
        } as Single<T>

    fun dispose() {
        val pending = waiting.values.toList()
        waiting.clear()
        pending.forEach { it.emitter()?.tryOnError(IllegalStateException("$host released")) }
    }
}
