/*
 * Implements MySeatService on top of SyleVelLiveBusinessModel. Seat queries and join or leave
 * requests go straight to the model, while seat-change events arrive through a CydemexEventProxy
 * binder and are passed on to registered listeners. init binds events, and unInit unbinds them and
 * drops every listener.
 */
package app.channel.events

import app.log.LogFacade
import com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.cydemex.gameapi.service.MySeatStateListener
import com.cydemex.gameapi.service.MySeatService
import events.MySeatStatusChangeEvent

/**
 * Seat state is read from SyleVelLiveBusinessModel on every call. When that model is absent,
 * both isOnSeat forms return false, and joinSeat and leaveSeat do nothing.
 */
class SeatApiImpl : MySeatService, EventCompat {

    /**
     * Created on the first bind and kept afterwards, so binding again after unInit reuses the same
     * proxy.
     */
    private var eventBinder: EventBinder? = null
    /**
     * Kept as a set, so registering the same listener twice still gives one callback per event.
     */
    private val listeners: MutableSet<MySeatStateListener> = mutableSetOf()

    override fun init() {
        onEventBind()
    }

    override fun isOnSeat(): Boolean {
        return LoveModelManager.getModel(SyleVelLiveBusinessModel::class.java)?.hasMyPosition() ?: false
    }

    override fun isOnSeat(uid: Long): Boolean {
        return LoveModelManager.getModel(SyleVelLiveBusinessModel::class.java)?.isUserOnSeat2(uid) ?: false
    }

    override fun joinSeat() {
        val model = LoveModelManager.getModel(SyleVelLiveBusinessModel::class.java)
        // A join request is sent only once the model reports that the game has started; before
        // that the call does nothing.
        if (model != null && model.checkGameStarted()) {
            model.sendVerifyOrBeautify(0)
        }
    }

    override fun leaveSeat() {
        LoveModelManager.getModel(SyleVelLiveBusinessModel::class.java)?.sendQuitVideoDating(2)
    }

    override fun onEventBind() {
        if (eventBinder == null) {
            eventBinder = CydemexEventProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        eventBinder?.unBindEvent()
    }

    override fun registerMySeatState(listener: MySeatStateListener) {
        listeners.add(listener)
    }

    override fun unInit() {
        onEventUnBind()
        listeners.clear()
    }

    override fun unregisterMySeatState(listener: MySeatStateListener) {
        listeners.remove(listener)
    }

    private val logTag: String = "InnerSeatApiImpl-multi-video"

    /**
     * Each listener gets the current isOnSeat() value, read again from the model, not data carried
     * in the event.
     */
    fun notifyMySeatStatusChange(event: MySeatStatusChangeEvent) {
        LogFacade.info(logTag, "meOnSeatStatusChange")
        listeners.forEach {
            it.onMySeatChanged(isOnSeat())
        }
    }
}
