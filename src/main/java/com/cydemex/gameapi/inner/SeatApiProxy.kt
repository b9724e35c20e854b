/*
 * Holds an optional MySeatService set through register and forwards seat calls to it; until one is
 * set, queries return false and actions only log. Listeners are kept here as well, so each one is
 * registered again on whatever service register installs later.
 */
package com.cydemex.gameapi.inner

import app.log.Log2
import com.cydemex.gameapi.service.MySeatService
import com.cydemex.gameapi.service.MySeatStateListener

class SeatApiProxy : SeatController {
    private var seatApi: MySeatService? = null
    /**
     * A set, so adding the same listener twice keeps one entry; it survives service swaps.
     */
    private val listeners = mutableSetOf<MySeatStateListener>()
    override fun init() {
        seatApi?.init()
    }

    override fun unInit() {
        seatApi?.unInit()
    }

    override fun register(api: MySeatService) {
        seatApi = api
        // 内部的service发生了变化，需要下所有注册
        for (l in listeners) {
            api.registerMySeatState(l)
        }
    }

    override fun isOnSeat(): Boolean {
        val isOnSeat = seatApi?.isOnSeat()
        if (isOnSeat == null) {
            Log2.i(tag, "no api injected")
            return false
        }
        return isOnSeat
    }

    override fun isOnSeat(uid: Long): Boolean {
        val isOnSeat = seatApi?.isOnSeat(uid)
        if (isOnSeat == null) {
            Log2.i(tag, "no api injected")
            return false
        }
        return isOnSeat
    }

    override fun joinSeat() {
        // joinSeat returns Unit, which is non-null, so the elvis branch logs only when no service
        // is set.
        seatApi?.joinSeat() ?: Log2.i(tag, "no api injected")
    }

    override fun leaveSeat() {
        seatApi?.leaveSeat() ?: Log2.i(tag, "no api injected")
    }

    override fun registerMySeatState(listener: MySeatStateListener) {
        listeners.add(listener)
        seatApi?.registerMySeatState(listener)
    }

    override fun unregisterMySeatState(listener: MySeatStateListener) {
        listeners.remove(listener)
        seatApi?.unregisterMySeatState(listener)
    }

    companion object{
        const val tag="SeatApi"
    }
}
