/*
 * Forwards each ready-to-leave channel callback to LiveTemplateLife, wrapping the given
 * ChannelInfo in a ReadyLeaveChannelEvent.
 */
package com.cydemex.dreamer.channel

import leavechannel.ReadyLeaveChannelEvent
import com.duowan.mobile.basemedia.channel.OnReadLeaveChannelListener
import com.cydemex.mobile.arch.LiveTemplateLife
import com.garvato.core.channel.ChannelInfo

class LeaveChannelListener : OnReadLeaveChannelListener {
	override fun onReadLeaveChannel(channelInfo: ChannelInfo) {
		LiveTemplateLife.onReadyLeaveCurrentChannel(ReadyLeaveChannelEvent(channelInfo))
	}

}
