/*
 * Drives a ChannelApiImpl through the shared EventBus. A test callback records each join, template
 * and leave call as a string. Join and leave events are posted while the callback is registered,
 * and one more join after it is unregistered. The recorded list is then compared with the expected
 * entries. onEventUnBind is called before the assert, once the last event has been posted.
 */
package com.duowan.yylove.gamesdk

import channelevent.LeaveChannelEvent
import com.cydemex.gameapi.service.ChannelLifeCallback
import com.garvato.core.channel.ChannelInfo
import com.yy.mobile.EventBus
import joinchannel.JoinChannelEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The game SDK's channel API hands the channel SDK's join and leave events to each registered
 * callback, with the ids the event carries, and stops once the callback is unregistered.
 */
@RunWith(RobolectricTestRunner::class)
class ChannelApiImplTest {

    /**
     * Builds the ChannelInfo the posted events carry; top and sub become the two ids the callback
     * records, e.g. channel(5, 6) is recorded as "join 5 6 false".
     */
    private fun channel(top: Long, sub: Long) = ChannelInfo().apply { topSid = top; subSid = sub }

    @Test
    fun joinAndLeaveReachRegisteredCallbacksOnly() {
        val api = ChannelApiImpl()
        val seen = mutableListOf<String>()
        val callback = object : ChannelLifeCallback {
            override fun onJoinChannelSuccess(topSid: Long, ssid: Long, isCreateRole: Boolean) {
                seen += "join $topSid $ssid $isCreateRole"
            }

            override fun onLiveTemplateCreate() {
                seen += "template"
            }

            override fun onLeaveChannel(topSid: Long, ssid: Long) {
                seen += "leave $topSid $ssid"
            }
        }
        api.registerChannelLifeCallback(callback)
        EventBus.getDefault().post(JoinChannelEvent(channel(5, 6)))
        EventBus.getDefault().post(LeaveChannelEvent(channel(5, 6)))
        api.unRegisterChannelLifeCallback(callback)
        // Posted after unregistering, so a "join 7 8" entry in the list would mean the callback
        // was still reached.
        EventBus.getDefault().post(JoinChannelEvent(channel(7, 8)))
        api.onEventUnBind()

        // Exactly two entries are expected: no "template" entry, and isCreateRole recorded as
        // false on the join.
        assertEquals(listOf("join 5 6 false", "leave 5 6"), seen)
    }
}
