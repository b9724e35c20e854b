package com.biz.love.pk

import app.log.Log2

fun SeatStateMachine.getLiveStatus(): LiveStatus = mLiveStatus

/** Sets the live status without emitting; the next publishAll or update sends it. */
fun SeatStateMachine.setLiveStatus(status: LiveStatus) {
    mLiveStatus = status
}

fun SeatStateMachine.setNumber(seat: Int) {
    number = seat
}

/** ignoreAfter re-sends the status even when it has not changed. */
fun SeatStateMachine.updateLive(liveStatus: LiveStatus, ignoreAfter: Boolean) {
    updateLive(liveStatus, force = ignoreAfter)
}

fun Log2.error(tag: String?, message: String) = errorMessage(tag, message)
