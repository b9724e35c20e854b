/*
 * Coalesces identical asynchronous requests: callers are grouped under a string key computed from
 * the request, and one result or error is later delivered to every waiting RxJava SingleEmitter.
 * compareAndAddRequest registers an in-flight key or joins an existing one. emitRequestResult
 * removes the key and notifies its emitters, while remove and clear drop keys without notifying
 * anyone. All public methods synchronize on the instance, and the private helpers run only inside
 * them.
 */
package com.duowan.cydemex.user

import android.support.annotation.GuardedBy
import com.duowan.cydemex.common.log.MLog
import io.reactivex.SingleEmitter
import javax.annotation.concurrent.ThreadSafe

/**
 * 用来管理请求队列的分发队列
 *
 * @param T request type, class SingleUserRequestQueueKey / class MultiUserRequestQueueKey
 * @param R result type, Types.SPersonInfo / List<Types.SPersonBaseInfo>
 */
@ThreadSafe
class RequestQueue<T, R>(private val name: String, private val cacheKeyComputer: (T) -> String) {

    @GuardedBy("this")
    private val mQueue = LinkedHashMap<String, MutableList<SingleEmitter<R>>>()

    @Synchronized
    fun compareAndAddRequest(
            request: T,
            emitter: SingleEmitter<R>? = null
    ): Boolean {
        MLog.info(name, "compareAndAddRequest req:$request emitter:$emitter")

        // 避免重复请求，这里加个判断，如果正在第请求，就不再发起请求，直接返回上次结果
        // 请求体集合还有有保留释放掉的emitter，做一下清理
        if (hasRequest(request) || emitter == null) {
            addRequest(request, emitter)
            return true
        }
        return false
    }

    @Synchronized
    fun emitRequestResult(request: T, result: R? = null, error: Throwable? = null) {
        val uid = cacheKeyComputer(request)
        val requestList = mQueue.remove(uid)
        MLog.info(name,
                "emitRequestResult queueSize:${mQueue.size},requestList:${requestList?.size} uid:$uid result:$result error:$error")

        requestList?.forEach { emitter ->
            MLog.debug(name, "emitRequestResult emitter:${emitter.hashCode()}, uid:$uid error:$error")
            // Error takes precedence over result; the key was already removed above, so with
            // neither set the emitters are dropped without a callback.
            when {
                // 返回结果成功，发送rxjava消息
                // onSuccess，相当于RxJava的onNext事件
                // 它包含了onCompleted事件的功能，发射完数据以后会自动发射一个onCompleted事件，所以onSuccess只会被调用一次
                // result为null时，不会回调onSuccess
                error != null -> emitter.onError(error)
                result != null -> emitter.onSuccess(result)
            }
        }
    }

    @Synchronized
    fun clear() {
        MLog.info(name, "clear")
        mQueue.clear()
    }

    @Synchronized
    fun remove(request: T): Boolean {
        val uid = cacheKeyComputer(request)
        MLog.info(name, "remove key:$uid")
        return mQueue.remove(uid) != null
    }

    /**
     * 将uid 加入到队列中
     *
     * @param request 请求体
     * @return true:队列中有此uid， false:无
     */

    private fun addRequest(
            request: T,
            emitter: SingleEmitter<R>?
    ): Boolean {
        val uid = cacheKeyComputer(request)
        MLog.info(name, "addRequest uid:$uid emitter:${emitter?.hashCode()}")
        val arrayEmitter = mQueue[uid]
        return if (arrayEmitter == null) {
            mQueue[uid] = ArrayList<SingleEmitter<R>>()
            false
        } else {
            emitter?.let { arrayEmitter.add(it) }
            true
        }
    }

    /**
     * 根据缓存key 判断是否当前已有相同的请求
     *
     * @param request 请求体
     * @return true:存在重复请求，false:不存在
     */

    private fun hasRequest(request: T): Boolean {
        dump()
        removeDisposedEmitter()
        MLog.debug(name, "after removeDisposedEmitter execute")
        dump()

        // Checked after the purge, so disposed emitters are cleared even for a null request.
        if (request == null) {
            return false
        }
        val uid = cacheKeyComputer(request)
        val result = mQueue.containsKey(uid)
        MLog.info(name, "hasRequest req:$uid result:$result")
        return result
    }

    private fun dump() {
        var stateStr = ""
        mQueue.entries.forEach {
            stateStr += "[key:${it.key}, emitters:${it.value.joinToString(transform = {
                "${it.hashCode()}(isDisposed ${it.isDisposed}),"
            })}]"
            stateStr += " "
        }
        MLog.debug(name, "dump: $stateStr")
    }

    private fun removeDisposedEmitter() = mQueue.entries.forEach {
        // Emptied lists stay in the map, so a key whose waiters have all been disposed still
        // counts as in flight.
        it.value.removeAll { it.isDisposed }
    }
}
