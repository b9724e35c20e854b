/*
 * Routes Single results back to callers through wrappers kept in a map by context string. A caller
 * gets or creates a wrapper with createSignleEmitterWrapper, then builds a Single with
 * createSingle. On each subscription, the Single stores its emitter in that wrapper and runs the
 * request function. Later code can look the wrapper up by context with getSingleEmitterWrapper and
 * complete the stored emitter. Disposal removes the map entry; clear() empties the map.
 */
package com.duowan.yylove.proto

import com.yy.android.yyloveplaysdk.modelbase.services.LoggerService

import io.reactivex.Single
import io.reactivex.SingleOnSubscribe

class SingleEmitterManager(private val loggerService: LoggerService?) {
    private val TAG = "SingleEmitterManager"
    private val mEmitterMap = mutableMapOf<String, SingleEmitterWrapper<*>>()

    /**
     * 没有则返回null
     */
    private fun <T> getEmitter(context: String): SingleEmitterWrapper<T>? {
        // The cast checks only that the value is a SingleEmitterWrapper, because T is erased, so a
        // wrapper stored under another type comes back unchecked.
        return mEmitterMap[context] as? SingleEmitterWrapper<T>
    }

    fun clear() {
        mEmitterMap.values.forEach {
            // Detaches the disposable of every stored emitter before the map is emptied.
            it.emitter?.setDisposable(null)
        }
        mEmitterMap.clear()
    }

    fun <T> createSingle(singleEmitterWrapper: SingleEmitterWrapper<T>, func: () -> Unit): Single<T> {
        return Single.create(SingleOnSubscribe<T> { emitter ->
            singleEmitterWrapper.emitter?.setDisposable(null)
            singleEmitterWrapper.emitter = emitter
            // func runs after the emitter is stored, so a response handled during or after func
            // can already find it through the wrapper.
            func()
        }).doOnError {
            loggerService?.error(TAG, "createSingle error", it)
        }.doOnDispose {
            // This runs only when the subscriber disposes. A success or error leaves the context
            // in the map until clear().
            removeEmitter<T>(singleEmitterWrapper.context)
        }
    }

    /**
     * 创建并返回
     */
    fun <T> createSignleEmitterWrapper(context: String): SingleEmitterWrapper<T> {
        // A context that already exists returns the existing wrapper, so a second createSingle on
        // it takes over the emitter of the first.
        return getEmitter<T>(context) ?: run {
            SingleEmitterWrapper<T>(context, null).apply {
                putEmitter(context, this)
            }
        }
    }

    private fun putEmitter(context: String, emitter: SingleEmitterWrapper<*>) {
        mEmitterMap[context] = emitter
    }

    /**
     * 没有则返回null
     */
    private fun <T> removeEmitter(context: String): SingleEmitterWrapper<T>? {
        return mEmitterMap.remove(context) as? SingleEmitterWrapper<T>
    }

    /**
     * 获取SingleEmitterWrapper 若没有则返回null
     */
    fun <T> getSingleEmitterWrapper(context: String): SingleEmitterWrapper<T>? {
        return getEmitter(context)
    }

}
