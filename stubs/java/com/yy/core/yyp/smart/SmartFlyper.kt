// Stand-in for the YY protocol RPC client (com.yy.core.yyp.smart.SmartFlyper), which no registry
// serves: create() gives an implementation of a service interface whose calls would go to the YY
// servers. A factory registered with registerFactory answers for the interfaces it implements
// locally; for any other there is no server here, so each reactive call ends in an error and any
// other call throws. A broadcast method (@AlleLia2) gets its channel from ProtocolClient.
package com.yy.core.yyp.smart

import com.yy.core.yyp.smart.anotation.AlleLia2
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

class SmartFlyper private constructor() {

    val flyper: SmartFlyper
        get() = this

    private val factories = CopyOnWriteArrayList<ApiFactory>()

    fun registerFactory(factory: ApiFactory) {
        factories.add(factory)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> create(api: Class<T>): T = factories.firstNotNullOfOrNull { it.getApi(api) } ?:
        Proxy.newProxyInstance(api.classLoader, arrayOf(api)) { proxy, method, args ->
            if (method.declaringClass == Any::class.java) {
                return@newProxyInstance when (method.name) {
                    "equals" -> proxy === args?.get(0)
                    "hashCode" -> System.identityHashCode(proxy)
                    else -> "SmartFlyper(${api.name})"
                }
            }
            method.getAnnotation(AlleLia2::class.java)?.let {
                return@newProxyInstance ProtocolClient.register(ProtocolRequest().apply {
                    appId = it.appId; min = it.min; max = it.max; dataClass = (method.genericReturnType as? ParameterizedType)?.actualTypeArguments?.get(0) as? Class<*>
                })
            }
            val error = IllegalStateException("no YY protocol server for ${api.simpleName}.${method.name}")
            when (method.returnType) {
                Observable::class.java -> Observable.error<Any>(error)
                Single::class.java -> Single.error<Any>(error)
                Maybe::class.java -> Maybe.error<Any>(error)
                Flowable::class.java -> Flowable.error<Any>(error)
                Completable::class.java -> Completable.error(error)
                else -> throw error
            }
        } as T

    companion object {
        @JvmStatic
        @get:JvmName("sharedInstance")
        val instance = SmartFlyper()

        @JvmStatic
        fun getInstance(): SmartFlyper = instance
    }
}
