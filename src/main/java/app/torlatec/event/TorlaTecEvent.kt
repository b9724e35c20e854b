/*
 * Describes one stream-light event, carrying either a start request or a low-priority update for a
 * slot.
 */
package app.torlatec.event

import com.yy.mobile.plugin.fennero.ui.components.gift.torlatec.StreamBroadInfoBean

/**
 * Level, info and hit count are fixed at construction. Senders set pos, type and delayTime
 * afterwards, and these default to slot 1, start type and zero delay.
 */
class TorlaTecEvent(val level: Int, val info: StreamBroadInfoBean?, val currentHit: Int) {
    var pos: Int = 1
    var type: Int = STREAM_LIGHT_EVENT_TYPE_START
    var delayTime: Long = 0L

    companion object {
        /**主动触发活动*/
        const val STREAM_LIGHT_EVENT_TYPE_START = 1

        /**次优先级活动更新*/
        const val STREAM_LIGHT_EVENT_LOW_PRIORITY = 2
    }
}
