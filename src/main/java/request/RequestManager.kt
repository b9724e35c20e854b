package request

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Requests that wait for their response by key (the response's uri): [create] or [register] one,
 * [execute] or [toSingle] sends it when subscribed and completes when the receiver finds the key
 * and calls its emitter. A newer request under the same key replaces the waiting one.
 */
class RequestManager(private val scope: Any? = null) {

    class RequestItem(val key: String) {
        var emitter: SingleEmitter<Any?>? = null
            internal set
    }

    private val pending = HashMap<String, RequestItem>()
    private val subscriptions = CompositeDisposable()

    fun create(key: String): RequestItem = RequestItem(key)

    fun register(key: String): RequestItem = create(key)

    fun find(key: String): RequestItem? = synchronized(pending) { pending[key] }

    @Suppress("UNCHECKED_CAST")
    fun <T> execute(item: RequestItem, send: () -> Unit): Single<T> {
        return Single.create<Any?> { emitter ->
            item.emitter = emitter
            synchronized(pending) { pending[item.key] = item }
            emitter.setCancellable { synchronized(pending) { if (pending[item.key] === item) pending.remove(item.key) } }
            send()
        }.doOnSubscribe { d: Disposable -> subscriptions.add(d); (scope as? CompositeDisposable)?.add(d) } as Single<T>
    }

    fun <T> toSingle(item: RequestItem, send: () -> Unit): Single<T> = execute(item, send)

    /** Drops every waiting request; their subscribers see no answer. */
    fun dispose() {
        synchronized(pending) { pending.clear() }
        subscriptions.clear()
    }
}
