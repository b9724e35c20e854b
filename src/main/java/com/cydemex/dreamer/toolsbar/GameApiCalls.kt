package com.cydemex.dreamer.toolsbar

import app.gameapi.GameApi
import app.gameapi.LiveDialogController

/** The live dialog controller that the host registered, under the name the tool bar asks for it. */
fun GameApi.getLiveDialogController(): LiveDialogController? = optionalAccountApi

/** The room owner's uid, under the name the tool bar asks for it. */
fun com.duowan.cydemex.playmodel.gamecenter.GameCenterModel.getOwnerUid(): Long = ownerUid

/** The mic power model, or null before the models are made, under the name the mic button asks for it. */
fun mic.power.OpenBrimeRaModel.Companion.getInstanceOrNull(): mic.power.OpenBrimeRaModel? = getInstance2()
