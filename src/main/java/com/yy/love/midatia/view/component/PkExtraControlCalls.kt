package com.yy.love.midatia.view.component

import app.appinfo.AppInfo
import com.cydemex.mobile.model.CydeMexGamePluginModel
import events.TripleArgs

/** The server's message of a leave answer. */
val TripleArgs.message: String get() = text ?: ""

val AppInfo.isYymandApp: Boolean get() = isYymandApp()

/** My place in the waiting list, -1 when unknown. */
val CydeMexGamePluginModel.engagementStatus: Int get() = getEngagementStatus()
