/*
 * Passes the media layer's ready-to-leave callback on to the live template lifecycle, wrapping the
 * ChannelInfo in a ReadyLeaveChannelEvent.
 */
package com.cydemex.dreamer.channel

import channelevents.ReadyLeaveChannelEvent
import com.duowan.mobile.basemedia.channel.ReadyLeaveChannelCallback
import com.cydemex.mobile.arch.LiveTemplateLife
import com.garvato.core.channel.ChannelInfo

class ReadyLeaveChannelImpl : ReadyLeaveChannelCallback {

    override fun onReadLeaveChannel(info: ChannelInfo) {
        LiveTemplateLife.INSTANCE.onReadyLeaveCurrentChannel(ReadyLeaveChannelEvent(info))
    }

}
