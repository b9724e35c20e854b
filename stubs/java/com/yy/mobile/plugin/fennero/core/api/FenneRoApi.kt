// Stand-in for the host plugin's template router (com.yy.mobile.plugin.fennero.core.api): hands
// what a plugin sends for a room template to the handler the template registered.
package com.yy.mobile.plugin.fennero.core.api

import java.util.concurrent.ConcurrentHashMap

object FenneRoApi {
    private val handlers = ConcurrentHashMap<String, (Any?) -> Unit>()

    @JvmStatic
    fun registerTemplate(tpl: String, handler: (Any?) -> Unit) {
        handlers[tpl] = handler
    }

    /** True when a handler of the template took the content. */
    @JvmStatic
    fun sendTemplate(tpl: String?, content: Any?): Boolean {
        val handler = tpl?.let { handlers[it] } ?: return false
        handler(content)
        return true
    }
}
