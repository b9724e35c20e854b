/*
 * Pairs a context key with its latest subscriber's emitter, or null.
 */
package proto.emitter

import io.reactivex.SingleEmitter

data class SingleEmitterWrapper(val context: String, var emitter: SingleEmitter<Any>?)
