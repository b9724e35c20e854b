package com.cydemex.dreamer.quadelio.datasource

import com.cydemex.mobile.model.CydeMexGamePluginModel
import com.duowan.cydemex.model.LiveRoomConfigModel

/** The gift panel's data source names the config model's instance as getInstance(). */
internal fun LiveRoomConfigModel.Companion.getInstance(): LiveRoomConfigModel = instance

/** The graffiti game's state, as the gift tabs read it. */
internal val CydeMexGamePluginModel.gameStatus: Int
    get() = getGameStatus()
