package proto.emitter

import io.reactivex.Single

/** createSingle for callers that name the type of the answer their emitter is given. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> SingleEmitterManager.createSingle(wrapper: SingleEmitterWrapper, func: () -> Any?): Single<T> =
    createSingle(wrapper, func).map { it as T }
