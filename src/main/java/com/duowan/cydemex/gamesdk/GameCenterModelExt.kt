package com.duowan.cydemex.gamesdk

import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel

/** Replaces the model's key info with [keyInfoPayload]; a null payload clears it. */
fun GameCenterModel.resetKeyInfo(keyInfoPayload: String?) = onReceiveKeyInfo(keyInfoPayload)
