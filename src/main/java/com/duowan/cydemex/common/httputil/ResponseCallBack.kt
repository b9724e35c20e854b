package com.duowan.cydemex.common.httputil

import okhttp3.Call
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Answer of an OkHttpUtil request. The body is handed over as the type argument the subclass
 * names: a String as it came, a File for downloads, anything else read from JSON.
 */
abstract class ResponseCallBack<in T : Any> {

    /** The type argument given where this callback was subclassed. */
    val resultType: Type
        get() {
            var cls: Class<*> = javaClass
            while (cls.superclass != null) {
                val sup = cls.genericSuperclass
                if (sup is ParameterizedType && (sup.rawType == ResponseCallBack::class.java || sup.rawType == ResponseCacheCallBack::class.java)) {
                    return sup.actualTypeArguments[0]
                }
                cls = cls.superclass
            }
            return String::class.java
        }

    abstract fun onSucceeded(call: Call, result: T)

    abstract fun onFailure(call: Call, e: Exception)
}
