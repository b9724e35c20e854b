/*
 * Adapts the SeatApi seat queries and actions to AllaDorModel2 and passes seat-change events on to
 * registered listeners. init() binds this object to events through a binder that is created once
 * and reused. The join and leave handlers then push the current seat state to each listener.
 * unInit() unbinds the events and drops all listeners, so init() must run again before further
 * notifications arrive.
 */
package com.yy.love.allador.model

import app.logger.AppLogger
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.yyloveplaysdk.modelbase.ModelRegistry
import event.LeaveAllaDorActivityEvent
import event.SeatJoinEvent
import com.cydemex.gameapi.service.MySeatListener
import com.cydemex.gameapi.service.SeatApi

/**
 * Every call reads AllaDorModel2 from ModelRegistry; when none is registered, queries return
 * false and actions do nothing.
 */
class AllaDorSeatApiImpl : SeatApi, EventCompat {
    companion object {
        private val TAG = "InnerSeatApiImpl-AllaDor"
    }

    /**
     * A set, so registering the same listener twice still gives it one callback per event.
     */
    private val seatListeners: MutableSet<MySeatListener> = mutableSetOf()

    /**
     * Created on the first bind and kept, so unbinding and binding again reuse the same binder.
     */
    private var eventBinder: EventBinder? = null

    override fun init() {
        onEventBind()
    }

    override fun isOnSeat(): Boolean {
        val fightModel = ModelRegistry.get(AllaDorModel2::class.java)
        return fightModel?.isOnSeat() ?: false
    }

    /**
     * Checks one specific seat, where the overload above checks the current user's seat at all.
     */
    override fun isOnSeat(seatId: Long): Boolean {
        val fightModel = ModelRegistry.get(AllaDorModel2::class.java)
        return fightModel?.isOnSeat(seatId) ?: false
    }

    override fun joinSeat() {
        val fightModel = ModelRegistry.get(AllaDorModel2::class.java)
        fightModel?.joinSeat()
    }

    override fun leaveSeat() {
        val fightModel = ModelRegistry.get(AllaDorModel2::class.java)
        fightModel?.leaveSeat(3)
    }

    override fun onEventBind() {
        // Checks the binder's existence before creating it, so repeated init() calls do not
        // replace it.
        if (eventBinder == null) {
            eventBinder = BubbleCallback()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        eventBinder?.unBindEvent()
    }

    /**
     * Ignores the event's contents and calls isOnSeat() again for each listener, so every listener
     * gets the model's state at that moment.
     */
    fun onMySeatJoined(joinEvent: SeatJoinEvent?) {
        AppLogger.debug(TAG, "meOnSeatStatusChange join ${isOnSeat()}")
        seatListeners.forEach {
            it.onMySeatChanged(isOnSeat())
        }
    }

    /**
     * Reports through the same callback as a join; listeners tell the two apart only by the
     * Boolean they receive.
     */
    fun onMySeatLeft(quitEvent: LeaveAllaDorActivityEvent) {
        AppLogger.debug(TAG, "meOnSeatStatusChange leave ${isOnSeat()}")
        seatListeners.forEach {
            it.onMySeatChanged(isOnSeat())
        }
    }

    override fun registerMySeatState(listener: MySeatListener) {
        seatListeners.add(listener)
    }

    /**
     * Unbinds before clearing, so no event can reach a half-cleared listener set.
     */
    override fun unInit() {
        onEventUnBind()
        seatListeners.clear()
    }

    override fun unregisterMySeatState(listener: MySeatListener) {
        seatListeners.remove(listener)
    }
}
