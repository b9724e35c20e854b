/*
 * Holds the state of one stream-light display slot: its position, uid, level, idle flag, delay,
 * hit count, key and broadcast info. start and onUpdateLowPriorityTimes copy that state into a
 * TorlaTecEvent and post it on EventBus. start sends a create event that carries the delay, while
 * onUpdateLowPriorityTimes sends an update without it. When runningState reports success, the slot
 * is reset to idle defaults and TorlaTecManager is asked to traverse again. onDispose also resets
 * the slot after clearing the handler's pending callbacks, and pos and info survive both resets.
 */
package gift.torlatec.item

import android.os.Handler
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.EventBus
import com.yy.mobile.plugin.fennero.ui.components.gift.torlatec.StreamBroadInfoBean
import com.yy.mobile.util.log.Logger
import gift.torlatec.TorlaTecManager
import gift.torlatec.event.TorlaTecEvent

class TorlaTecItem {
    // Backing fields are read and written directly inside this class; the public accessors log each access
    private var _pos = 1
    private var _uid: Long = 0
    private var _level = 0
    /**
     * Slots start idle, and reset sets this back to true, so a slot is free again after each
     * successful run or dispose.
     */
    private var _isIdle = true
    private var delayTime: Long = 0
    private var _info: StreamBroadInfoBean? = null
    /**
     * Defaults to 1 rather than 0, and reset restores 1.
     */
    private var currentHit = 1
    private var _slKey = ""
    /**
     * Handler() with no Looper binds to the constructing thread's Looper, so an item must be
     * created on a thread that has one.
     */
    private val handler = Handler()
    private val tag = "TorlaTecItem"

    var pos: Int
        get() {
            LogInjectManager.info("Inject_TorlaTecItem", arrayOf<Any?>("getPos"))
            return _pos
        }
        set(value) {
            LogInjectManager.info("Inject_TorlaTecItem", arrayOf<Any?>("setPos", value))
            _pos = value
        }

    var uid: Long
        get() {
            LogInjectManager.info("Inject_TorlaTecItem", arrayOf<Any?>("getUid"))
            return _uid
        }
        set(value) {
            LogInjectManager.info("Inject_TorlaTecItem", arrayOf<Any?>("setUid", value))
            _uid = value
        }

    val level: Int
        get() {
            LogInjectManager.info("Inject_TorlaTecItem", arrayOf<Any?>("getLevel"))
            return _level
        }

    var isIdle: Boolean
        get() {
            LogInjectManager.info("Inject_TorlaTecItem", arrayOf<Any?>("getIdle"))
            return _isIdle
        }
        set(value) {
            LogInjectManager.info("Inject_TorlaTecItem", arrayOf<Any?>("setIdle", value))
            _isIdle = value
        }

    var info: StreamBroadInfoBean?
        get() {
            LogInjectManager.info("Inject_TorlaTecItem", arrayOf<Any?>("getMInfoNormal"))
            return _info
        }
        set(value) {
            LogInjectManager.info("Inject_TorlaTecItem", arrayOf<Any?>("setMInfoNormal", value))
            _info = value
        }

    var slKey: String
        get() {
            LogInjectManager.info("Inject_TorlaTecItem", arrayOf<Any?>("getSlKey"))
            return _slKey
        }
        set(value) {
            LogInjectManager.info("Inject_TorlaTecItem", arrayOf<Any?>("setSlKey", value))
            _slKey = value
        }

    fun setDelayTime(delayTime: Long) {
        LogInjectManager.info("Inject_TorlaTecItem", arrayOf<Any?>("setDelayTime", delayTime))
        this.delayTime = delayTime
    }

    fun setCurrentHit(currentHit: Int) {
        LogInjectManager.info("Inject_TorlaTecItem", arrayOf<Any?>("setCurrentHit", currentHit))
        this.currentHit = currentHit
    }

    /**
     * 重置数据
     */
    private fun reset() {
        LogInjectManager.info("Inject_TorlaTecItem", arrayOf<Any?>("reset"))
        _isIdle = true
        _level = 0
        _uid = 0
        delayTime = 0
        currentHit = 1
        _slKey = ""
    }

    /**
     * Only a success result frees the slot and calls TorlaTecManager.traverseTorlaTec. reset runs
     * first, so the slot is already idle with cleared fields when the traversal starts. A false
     * result leaves all state unchanged.
     */
    fun runningState(success: Boolean) {
        LogInjectManager.info("Inject_TorlaTecItem", arrayOf<Any?>("runningState", success))
        if (success) {
            reset()
            TorlaTecManager.instance.traverseTorlaTec()
        }
    }

    /**
     * Removing with a null token drops every pending callback and message on this handler before
     * the state is reset.
     */
    fun onDispose() {
        LogInjectManager.info("Inject_TorlaTecItem", arrayOf<Any?>("onDispose"))
        handler.removeCallbacksAndMessages(null)
        reset()
    }

    /**
     * Unlike start, this leaves the event's delayTime at 0 and uses the update type code.
     */
    fun onUpdateLowPriorityTimes() {
        LogInjectManager.info("Inject_TorlaTecItem", arrayOf<Any?>("onUpdateLowPriorityTimes"))
        val event = TorlaTecEvent(_level, _info, currentHit)
        event.type = TorlaTecEvent.STREAM_LIGHT_NOTIFY_TYPE_UPDATE_LOW_PRIORITY_TIMES
        event.pos = _pos
        EventBus.instance.post(event)
    }

    /**
     * Posts the create event with the current delay. For example, after setLevel(3),
     * setCurrentHit(5) and setDelayTime(200), the event carries level 3, hit 5, delay 200 and type
     * 1.
     */
    fun start() {
        LogInjectManager.info("Inject_TorlaTecItem", arrayOf<Any?>("start"))
        Logger.info(tag, "stream light is start")
        val event = TorlaTecEvent(_level, _info, currentHit)
        event.type = TorlaTecEvent.STREAM_LIGHT_NOTIFY_TYPE_CREATE
        event.pos = _pos
        event.delayTime = delayTime
        EventBus.instance.post(event)
    }

    /**
     * 设置礼物流光的等级
     */
    fun setLevel(level: Int) {
        LogInjectManager.info("Inject_TorlaTecItem", arrayOf<Any?>("setLevel", level))
        this._level = level
    }

    /**
     * Reads the backing fields directly, so printing the item adds no accessor log entries.
     */
    override fun toString(): String {
        return "TorlaTecItem(pos=$_pos, uid=$_uid, level=$_level, idle=$_isIdle, delayTime=$delayTime, currentHit=$currentHit, slKey='$_slKey', info=$_info, handler=$handler"
    }
}
