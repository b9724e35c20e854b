/*
 * Holds one pending statistics event in a lazily created, synchronized singleton. setReportEvent
 * stores an event id and function id, and reportEvent sends them and then clears them.
 */
package com.duowan.cydemex.hiidostatistic.statistic

import com.duowan.cydemex.util.FP

import kotlin.LazyThreadSafetyMode

class RoomReportUtil private constructor() {

    private var mFunctionId: String = ""
    private var mEventId: String = ""

    companion object {
        val instance: RoomReportUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RoomReportUtil() }
    }

    private fun reset() {
        mFunctionId = ""
        mEventId = ""
    }

    fun setReportEvent(eventId: String, functionId: String) {
        mFunctionId = functionId
        mEventId = eventId
    }

    fun reportEvent() {
        // If either id is missing, nothing is sent and the stored ids are kept.
        if (FP.empty(mFunctionId) || FP.empty(mEventId))
            return
        WellatoStatisticUtil.reportEventStatistic(mEventId, mFunctionId)
        // Clearing after the send means each setReportEvent call produces at most one report. A
        // second reportEvent does nothing until the ids are set again.
        reset()
    }
}
