package com.cydemex.dreamer.mainscene

import android.view.ViewGroup
import com.duowan.cydemex.model.LovePluginComponentModel
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.playmodel.gamecenter.GameTypeListener
import com.yy.mobile.plugin.fennero.ui.service.OpenGameService

/** The names the main scene gives the play models' members. */
fun GameCenterModel.addStateListener(listener: GameTypeListener) = registerGameTypeChangedListener(listener)

fun GameCenterModel.removeStateListener(listener: GameTypeListener) = unregisterGameTypeChangedListener(listener)

fun GameCenterModel.currentGameType(): Int = currentType

/** A slide to another room drops the last key info's time, so the new room's first info is taken. */
fun GameCenterModel.clearSlipState() = reset()

/** Whether the room was entered with its live layer hidden (the plugin model keeps that). */
val GameCenterModel.isLiveRoomLayerHidden: Boolean
    get() = LovePluginComponentModel.getInstance().isCurrentLiveRoomLayerHidden

fun AllaDorModel2.resetFightState() = reset()

/** The loaded main scene reports its play type to the plugin model. */
fun LovePluginComponentModel.onGameTypeReceived(currentType: Int, oldType: Int) = changeGameTypeForDreamer(currentType, oldType)

fun OpenGameService.setOpenGameContainer(container: ViewGroup?) {
    openGameContainer = container
}
