// Stand-in for the host plugin's channel side of a user card (com.yy.mobile.plugin.fennero.core.api):
// what the card content closes when it is done.
package com.yy.mobile.plugin.fennero.core.api

interface ChannelApi {
    fun dismiss()
}
