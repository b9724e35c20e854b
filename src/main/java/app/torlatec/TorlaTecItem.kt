/*
 * Holds the state of one stream-light slot and fires TorlaTecEvent through EventCenter, either to
 * start it or to push a low-priority update with its level, info and hit count. reset returns the
 * slot to idle defaults. It runs from onDispose after pending handler work is cleared, and from
 * setRunningState(true) before the manager refreshes. pos and info survive a reset.
 */
package app.torlatec

import android.os.Handler
import app.torlatec.event.TorlaTecEvent
import app.torlatec.manager.TorlaTecManager
import com.yy.mobile.EventCenter
import com.yy.mobile.plugin.fennero.ui.components.gift.torlatec.StreamBroadInfoBean
import com.yy.mobile.util.log.Logger

class TorlaTecItem {

    private val tag = "TorlaTecItem"

    var pos: Int = 1
    var uid: Long = 0L
    var level: Int = 0
    var idle: Boolean = true //未运行
    var delayTime: Long = 0L
    var currentHit: Int = 1
    var slKey: String = ""
    var info: StreamBroadInfoBean? = null
    private var handler = Handler()

    private fun reset() {
        idle = true
        level = 0
        uid = 0L
        delayTime = 0L
        currentHit = 1
        slKey = ""
    }

    fun onDispose() {
        // Drops every pending callback and message on this handler before the fields are cleared.
        handler.removeCallbacksAndMessages(null)
        reset()
    }

    /**
     * 发送次优先级更新事件
     */
    fun postLowPriorityUpdate() {
        // Low-priority updates carry the slot position but keep the event's default delayTime of
        // 0.
        EventCenter.getInstance().fire(TorlaTecEvent(level, info, currentHit).also {
            it.type = TorlaTecEvent.STREAM_LIGHT_EVENT_LOW_PRIORITY
            it.pos = pos
        })
    }

    fun setRunningState(isStart: Boolean) {
        // Passing false does nothing; only a start clears the slot and triggers a manager refresh.
        if (isStart) {
            reset()
            TorlaTecManager.getInstance().refresh()
        }
    }

    fun start() {
        Logger.d(tag, "stream light is start")
        EventCenter.getInstance().fire(TorlaTecEvent(level, info, currentHit).also {
            it.type = TorlaTecEvent.STREAM_LIGHT_EVENT_TYPE_START
            it.pos = pos
            // Only start events forward the slot's delay.
            it.delayTime = delayTime
        })
    }

    override fun toString(): String {
        return "TorlaTecItem(pos=$pos, uid=$uid, level=$level, idle=$idle, delayTime=$delayTime, currentHit=$currentHit, slKey='$slKey', info=$info, handler=$handler"
    }
}
