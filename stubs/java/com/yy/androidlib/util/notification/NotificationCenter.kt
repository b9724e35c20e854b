// Stand-in for the YY android library's com.yy.androidlib.util.notification.NotificationCenter,
// which no registry serves: observers register once for every interface they implement, and
// getObserver(I.class) returns an I that calls each registered I in turn, on the calling thread.
// An object, so that Kotlin callers call it directly and Java callers through INSTANCE.
package com.yy.androidlib.util.notification

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

object NotificationCenter {

    /** For the Kotlin callers that name the instance as the Java ones do. */
    val INSTANCE: NotificationCenter
        get() = this

    private val observers = CopyOnWriteArraySet<Any>()
    private val broadcasters = ConcurrentHashMap<Class<*>, Any>()
    /** The callback containers declared by addCallbacks. */
    private val callbacks = CopyOnWriteArraySet<Class<*>>()

    fun addCallbacks(callbacks: Class<*>) {
        this.callbacks.add(callbacks)
    }

    fun addObserver(observer: Any) {
        observers.add(observer)
    }

    fun removeObserver(observer: Any) {
        observers.remove(observer)
    }

    fun removeAll() {
        observers.clear()
    }

    fun <T> getObserver(callback: Class<T>): T {
        val broadcaster = broadcasters.getOrPut(callback) {
            Proxy.newProxyInstance(callback.classLoader, arrayOf<Class<*>>(callback), InvocationHandler { _, method, args ->
                if (method.declaringClass == Any::class.java) {
                    return@InvocationHandler method.invoke(this, *(args ?: emptyArray()))
                }
                var result: Any? = null
                for (observer in observers) {
                    if (callback.isInstance(observer)) {
                        try {
                            result = method.invoke(observer, *(args ?: emptyArray()))
                        } catch (e: InvocationTargetException) {
                            throw e.cause ?: e
                        }
                    }
                }
                result ?: defaultValue(method.returnType)
            })
        }
        return callback.cast(broadcaster)
    }

    private fun defaultValue(type: Class<*>): Any? = when (type) {
        java.lang.Boolean.TYPE -> false
        java.lang.Character.TYPE -> '\u0000'
        java.lang.Long.TYPE -> 0L
        java.lang.Float.TYPE -> 0f
        java.lang.Double.TYPE -> 0.0
        java.lang.Byte.TYPE -> 0.toByte()
        java.lang.Short.TYPE -> 0.toShort()
        java.lang.Integer.TYPE -> 0
        else -> null
    }
}
