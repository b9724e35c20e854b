/*
 * Pairs a context key with the emitter of its current subscription.
 */
package com.duowan.yylove.proto

import io.reactivex.SingleEmitter

data class SingleEmitterWrapper<T>(val context: String, var emitter: SingleEmitter<T>?)
