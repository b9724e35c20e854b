// Stand-in for the live host's template API (com.yy.mobile.plugin.fennero.core.api): the user-card creator each room
// template registers, looked up by the template's id.
package com.yy.mobile.plugin.fennero.core.api

import java.util.concurrent.ConcurrentHashMap

object ChannelTemplateApi {
    private val creators = ConcurrentHashMap<String, UserCardViewCreator>()

    @JvmStatic
    fun registerCreator(tpl: String, creator: UserCardViewCreator?) {
        if (creator == null) creators.remove(tpl) else creators[tpl] = creator
    }
}
