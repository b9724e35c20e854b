package com.cydemex.dreamer.live

import app.subscribe.model.LoveRoomSubscribeModel
import com.duowan.cydemex.model.CydeMexPluginModel
import io.reactivex.Single

/**
 * The plugin model's subscribe calls go to the room subscribe model; without it they fail.
 */
fun CydeMexPluginModel.requestSubscribeStatus(uid: Long): Single<Boolean> =
    LoveRoomSubscribeModel.getInstance()?.requestSubscribeStatus(uid)
        ?: Single.error(IllegalStateException("no LoveRoomSubscribeModel"))

fun CydeMexPluginModel.subscribeRoom(uid: Long, subscribe: Boolean): Single<Boolean> =
    LoveRoomSubscribeModel.getInstance()?.subscribeRoom(uid, subscribe)
        ?: Single.error(IllegalStateException("no LoveRoomSubscribeModel"))
