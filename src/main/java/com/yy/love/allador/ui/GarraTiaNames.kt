package com.yy.love.allador.ui

import app.event.args.FightPanelShowEvent
import app.proto.BundleMessage
import app.proto.ErrorInfoResp
import app.proto.GameTypeItem
import app.proto.InviteYYComperePlayResp
import app.proto.MessageWithCount
import app.proto.ResultInfo
import app.proto.Snapshot
import app.proto.Status
import app.proto.TaggedCounter
import app.wire.Composite
import app.wire.NamedIndex
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.love.allador.model.AllaDorModel
import com.yy.love.allador.ui.opt.AbstractOptAction
import com.yy.love.allador.ui.tip.DisconnectMatchTip
import com.yy.love.allador.ui.tip.DisconnectResultTip
import com.yy.love.allador.ui.tip.InviteResultTip
import com.yy.love.allador.ui.tip.InviteTip
import com.yy.love.allador.ui.tip.OnceMoreResultTip
import com.yy.love.allador.ui.tip.OnceMoreTip
import com.yy.love.allador.ui.tip.OverTimeResultTip
import com.yy.love.allador.ui.tip.OverTimeTip
import io.reactivex.Single
import proto.GameCenterMsg

/*
 * The members the fight layer (GarraTiaComponent) and its invite popup read, under the names they
 * use, for what the model, the tips and the messages hold under other names.
 */

val InviteTip.tipsType get() = getTipsType()
val OverTimeTip.tipsType get() = getTipsType()
val OverTimeResultTip.tipsType get() = getTipsType()
val DisconnectResultTip.tipsType get() = getTipsType()
val DisconnectMatchTip.tipsType get() = getTipsType()
val InviteResultTip.tipsType get() = getTipsType()
val OnceMoreResultTip.tipsType get() = getTipsType()
val OnceMoreTip.tipsType get() = getTipsType()

val AbstractOptAction.name: String
    get() = getName()

fun AbstractOptAction.shouldCloseRoot(): Boolean = closeRoot()

/** The fight panel the setting controls go into. */
val FightPanelShowEvent.view
    get() = getView()

val GameCenterModel.gameType7: Boolean
    get() = isGameType7

/** The host's answer to the last invite this room sent. */
val AllaDorModel.lastInviteYYComperePlayResp: InviteYYComperePlayResp?
    get() = getLastInviteYYComperePlayResp()

/** The invited host's uid (field 2). */
val InviteYYComperePlayResp.matchedUid: Long
    get() = size

/** A team of the match broadcast: its host's uid (field 1, as FightTeamData reads it) and avatar (field 3: title is the nick here). */
val Snapshot.uid: Long
    get() = startTime

val Snapshot.avatarUrl: String?
    get() = label

/** The room's play settings (104): the play types this room may switch to. */
val AllaDorModel.playInfo: Single<GameCenterMsg.PlayInfoResp>
    get() = getPlayInfoReq().map { it as GameCenterMsg.PlayInfoResp }

fun AllaDorModel.setPlayInfo(loveType: Int, scriptId: Int): Single<ErrorInfoResp> =
    setPlayInfoReq(loveType, scriptId).map { it as ErrorInfoResp }

val GameTypeItem.type: Int
    get() = gameType

val GameTypeItem.value: Int
    get() = themeId

fun AllaDorModel.Companion.get(): AllaDorModel? = getInstance()

fun AllaDorModel.queryRecvInviteStatus(): Single<Status> = getRecvInviteStatusReq().map { it as Status }

/** The answer to setting the invite-receiving status, with the status now in force as its count. */
fun AllaDorModel.setRecvInviteStatus(status: Int): Single<MessageWithCount> =
    setRecvInviteStatusReq(status).map { MessageWithCount().apply { count = (it as TaggedCounter).count } }

val BundleMessage.RespHeader.msg: String?
    get() = respMsg

val Composite.nested: ResultInfo
    get() = label ?: ResultInfo()

val Composite.limit: Int
    get() = kind

val NamedIndex.item: ResultInfo
    get() = name ?: ResultInfo()

val NamedIndex.index: Int
    get() = priority

val ResultInfo.text: String?
    get() = value
