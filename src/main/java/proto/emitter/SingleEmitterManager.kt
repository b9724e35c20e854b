/*
 * Keeps one SingleEmitterWrapper per context in a plain mutable map. Callers take a wrapper from
 * getOrCreate and pass it to createSingle. Each subscription stores its emitter in the wrapper and
 * runs func, so other code can signal that emitter through peekWrapper. Disposal drops the
 * context's entry.
 */
package proto.emitter

import io.reactivex.Single
import services.Logger

class SingleEmitterManager(private val logger: Logger?) {
	private val tag = "SingleEmitterManager"
	private val emitters = mutableMapOf<String, SingleEmitterWrapper>()

	fun disposeAll() {
		emitters.forEach { (_, wrapper) ->
			wrapper.emitter?.setDisposable(null)
		}
		emitters.clear()
	}

	fun getOrCreate(context: String): SingleEmitterWrapper {
		var wrapper = emitters.find(context)
		if (wrapper == null) {
			wrapper = SingleEmitterWrapper(context, null)
			emitters[context] = wrapper
		}

		return wrapper!!
	}

	fun createSingle(wrapper: SingleEmitterWrapper, func: () -> Any?): Single<Any> =
		Single.create<Any> { emitter ->
			// release whatever the previous subscriber's emitter was holding before taking over
			wrapper.emitter?.setDisposable(null)
			wrapper.emitter = emitter
			// The result of func is ignored; the Single settles only once the stored emitter is
			// signalled.
			func()
		}.doOnError { throwable ->
			logger?.error(tag, "createSingle error", throwable)
		}.doOnDispose {
			removeWrapper(wrapper.context)
		}

	fun peekWrapper(context: String): SingleEmitterWrapper? = emitters.find(context)

	fun removeWrapper(context: String): SingleEmitterWrapper? = emitters.remove(context)

	private fun MutableMap<String, SingleEmitterWrapper>.find(context: String) = this[context]
}
