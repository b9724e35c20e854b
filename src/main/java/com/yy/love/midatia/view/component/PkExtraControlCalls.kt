package com.yy.love.midatia.view.component

import app.appinfo.AppInfo
import app.proto.SessionReport
import com.cydemex.mobile.model.CydeMexGamePluginModel
import events.TripleArgs

/** A key-info seat's guest uid (field 1). */
val SessionReport.uid: Long get() = timestamp

/** The server's message of a leave answer. */
val TripleArgs.message: String get() = text ?: ""

val AppInfo.isYymandApp: Boolean get() = isYymandApp()

/** My place in the waiting list, -1 when unknown. */
val CydeMexGamePluginModel.engagementStatus: Int get() = getEngagementStatus()
