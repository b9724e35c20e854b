package com.yy.love.allador.ui.tip

import app.proto.BundleMessage

/** The inviting host of the invite broadcast (354), as the invite tip reads it. */
typealias AllaDorTeamInfo = BundleMessage.Compere

val AllaDorTeamInfo.endTime: Long
    get() = asid

val AllaDorTeamInfo.maxValue: Long
    get() = ssid

val AllaDorTeamInfo.minValue: Long
    get() = sid

val AllaDorTeamInfo.priority: Int
    get() = level

val AllaDorTeamInfo.rank: Int
    get() = star
