// Stand-in for the web bridge SDK's method registry (com.yy.common.javascript): the methods pages
// may call, by module and name; the host's web view hands each call to the method registered for it.
package com.yy.common.javascript

import com.yy.common.javascript.apiModule.IApiModule
import jsapi.IMethod
import java.util.concurrent.ConcurrentHashMap

object JsBridge {
    private val methods = ConcurrentHashMap<String, IMethod>()

    private fun key(module: String, method: String) = "$module.$method"

    @JvmStatic
    fun register(method: IMethod) {
        methods[key(method.getModuleName(), method.getMethodName())] = method
    }

    @JvmStatic
    fun unregister(method: IMethod) {
        methods.remove(key(method.getModuleName(), method.getMethodName()), method)
    }

    /** A page's call: the registered method's answer, or null when none is registered. */
    @JvmStatic
    fun invoke(module: String, method: String, param: String?, callback: IApiModule.IJSCallback?): String? =
        methods[key(module, method)]?.invoke(param, callback)
}
