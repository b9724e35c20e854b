package com.yy.love.allador.matching.ui

import app.proto.AgreeSoundInfo
import app.proto.AgreeSoundSetResult
import app.proto.BundleMessage
import app.proto.ChildPayload
import app.proto.InviteYYComperePlayResp
import app.proto.ResultInfo
import app.proto.TaggedCounter
import app.proto.TaggedLimit
import app.proto.TransSettingResult
import callavan.CallaVanReposity
import com.yy.love.allador.matching.adapter.RecommendItemAdapter
import gift.recommend.RecommendItem
import gift.recommend.RecommendItem2
import channel.ChannelInfo2
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.yy.love.allador.model.AllaDorModel
import io.reactivex.Single

/*
 * The fight model's requests and answers under the names the matching panel's pages use: each typed
 * request hands on to the model's request of the other name, each answer field is the message's field
 * of the same number.
 */

val AllaDorModel.Companion.instance: AllaDorModel?
    get() = getInstance()

val AllaDorModel.recvInviteStatus
    get() = getRecvInviteStatus()

fun AllaDorModel.inviteYYComperePlay(yyNum: Long): Single<InviteYYComperePlayResp> =
    inviteYYComperePlayReq(yyNum).map { it as InviteYYComperePlayResp }

fun AllaDorModel.setRecvInviteStatus(status: Int): Single<TaggedCounter> =
    setRecvInviteStatusReq(status).map { it as TaggedCounter }

fun AllaDorModel.getRecommendInviteCompere(): Single<List<BundleMessage.Compere>> =
    getRecommendInviteCompereReq().map { list -> (list as List<*>).map { it as BundleMessage.Compere } }

fun AllaDorModel.disconnectAllaDor(): Single<BundleMessage.ResultResp> =
    disconnectAllaDorReq().map { it as BundleMessage.ResultResp }

fun AllaDorModel.stopAllaDor(): Single<BundleMessage.ResultResp> =
    stopAllaDorReq().map { it as BundleMessage.ResultResp }

/** The opposite-audio status of the given channel for the given user; a local answer (no ids) keeps its code. */
fun AllaDorModel.getTurnOffOppositeAudioStatus(sid: Long, ssid: Long, uid: Long): Single<AgreeSoundInfo> =
    getTurnOffOppositeAudioStatusReq(uid, ssid, sid).map {
        if (it is TransSettingResult) AgreeSoundInfo().apply { label = it.resultInfo; kind = it.status } else it as AgreeSoundInfo
    }

fun AllaDorModel.setTurnOffOppositeAudioStatus(turnOff: Boolean): Single<AgreeSoundSetResult> =
    setTurnOffOppositeAudioStatusReq(turnOff).map { it as AgreeSoundSetResult }

/** The status answer: result (1) and the opposite-audio flag (4), 1 when turned off. */
val AgreeSoundInfo.result: ResultInfo?
    get() = label
val AgreeSoundInfo.payload: ResultInfo
    get() = label ?: ResultInfo()
val AgreeSoundInfo.disableFlag: Int
    get() = kind
val AgreeSoundInfo.agreeSound: Int
    get() = kind

/** The set answer: result (1) and the flag now in force (2). */
val AgreeSoundSetResult.result: ResultInfo
    get() = name ?: ResultInfo()
val AgreeSoundSetResult.turnOffAudio: ResultInfo
    get() = result
val AgreeSoundSetResult.disableFlag: Int
    get() = priority
val AgreeSoundSetResult.agreeSound: Int
    get() = priority

val ResultInfo.message: String?
    get() = value

val InviteYYComperePlayResp.base: ChildPayload
    get() = item ?: ChildPayload()
val InviteYYComperePlayResp.payload: ChildPayload
    get() = base

/** The invited host's uid. */
val InviteYYComperePlayResp.uid: Long
    get() = size

val ChildPayload.message: String?
    get() = name
val ChildPayload.msg: String?
    get() = name

val TaggedCounter.base: ChildPayload
    get() = nested ?: ChildPayload()
val TaggedLimit.base: ChildPayload
    get() = nested ?: ChildPayload()

val BundleMessage.ResultResp.payload: BundleMessage.RespHeader
    get() = response ?: BundleMessage.RespHeader()
val BundleMessage.RespHeader.message: String?
    get() = respMsg

fun AllaDorModel2.getGameStatus(): Int = gameStatus

val CallaVanReposity.data
    get() = getData()

/** Shows these items in place of the current ones; a recommend list item is the same anchor. */
fun RecommendItemAdapter.__aS(items: List<*>) {
    setList(items.map {
        if (it is RecommendItem) RecommendItem2(it.getNick(), it.getUid(), it.getYyid(), it.getUrl()) else it as RecommendItem2
    })
}
