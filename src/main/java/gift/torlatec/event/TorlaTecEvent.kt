/*
 * Describes one notification about a gift stream-light effect. It is built with a level, optional
 * broadcast info and a hit count, and then adjusted through its mutable pos, type and delayTime
 * before it is posted. Every getter logs the property name through LogInjectManager ahead of the
 * access, and every setter also logs the new value. TorlaTecItem constructs it, sets type to one
 * of the two companion constants, sets pos and optionally delayTime, and then posts it on
 * EventBus.
 */
package gift.torlatec.event

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.plugin.fennero.ui.components.gift.torlatec.StreamBroadInfoBean

/**
 * 流光事件
 */
class TorlaTecEvent(level: Int, infoNormal: StreamBroadInfoBean?, currentHit: Int) {
    val level: Int
        get() {
            LogInjectManager.info("Inject_TorlaTecEvent", arrayOf<Any?>("getLevel"))
            return field
        }
    /**
     * Defaults to 1 when a sender leaves it unset; TorlaTecItem always overwrites it with its own
     * position.
     */
    var pos = 1
        get() {
            LogInjectManager.info("Inject_TorlaTecEvent", arrayOf<Any?>("getPos"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_TorlaTecEvent", arrayOf<Any?>("setPos", value))
            field = value
        }
    /**
     * May be null because TorlaTecItem passes its nullable info straight through.
     */
    val infoNormal: StreamBroadInfoBean?
        get() {
            LogInjectManager.info("Inject_TorlaTecEvent", arrayOf<Any?>("getInfoNormal"))
            return field
        }
    val currentHit: Int
        get() {
            LogInjectManager.info("Inject_TorlaTecEvent", arrayOf<Any?>("getCurrentHit"))
            return field
        }
    /**
     * Starts as CREATE, so a new event counts as a create notification without any type
     * assignment. TorlaTecItem still sets the type explicitly.
     */
    var type: Int = STREAM_LIGHT_NOTIFY_TYPE_CREATE
        get() {
            LogInjectManager.info("Inject_TorlaTecEvent", arrayOf<Any?>("getType"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_TorlaTecEvent", arrayOf<Any?>("setType", value))
            field = value
        }
    /**
     * Stays 0 unless set, so update events from TorlaTecItem always carry 0.
     */
    var delayTime: Long = 0
        get() {
            LogInjectManager.info("Inject_TorlaTecEvent", arrayOf<Any?>("getDelayTime"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_TorlaTecEvent", arrayOf<Any?>("setDelayTime", value))
            field = value
        }

    init {
        this.level = level
        this.infoNormal = infoNormal
        this.currentHit = currentHit

    }

    /**
     * The two type codes: 1 marks a newly started effect, sent by TorlaTecItem.start, and 2 marks
     * an update of low-priority hit counts, sent by onUpdateLowPriorityTimes.
     */
    companion object {
        const val STREAM_LIGHT_NOTIFY_TYPE_CREATE = 1
        const val STREAM_LIGHT_NOTIFY_TYPE_UPDATE_LOW_PRIORITY_TIMES = 2
    }


}
