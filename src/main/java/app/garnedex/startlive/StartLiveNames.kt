package app.garnedex.startlive

import app.proto.AgreeSoundInfo
import app.proto.BundleMessage
import app.proto.ChannelKeyInfo
import app.proto.ResultInfo
import app.proto.TransSettingResult
import channel.ChannelInfo2
import com.duowan.cydemex.protocol.nano.FtsGameCenter
import com.duowan.cydemex.protocol.nano.Yyfriend
import com.yy.love.allador.model.AllaDorModel
import io.reactivex.Single
import proto.AllaDorKeyInfo

/*
 * The members the compere's start-live cores read, under the names they use, for what the models
 * and messages hold under other names.
 */

/** The fight's matched channel (sid, ssid and the opposite compere's uid). */
internal val AllaDorKeyInfo.channelInfo: ChannelKeyInfo?
    get() = matchedInfo

/**
 * The opposite-audio status of the matched channel: the result code, and status 1 when the other
 * side refuses the audio transfer. The server's answer carries them as its label and count.
 */
internal fun AllaDorModel.getTurnOffOppositeAudioStatus(sid: Long, ssid: Long, uid: Long): Single<TransSettingResult> =
    getTurnOffOppositeAudioStatusReq(uid, ssid, sid).map { answer ->
        answer as? TransSettingResult ?: TransSettingResult().apply {
            val info = answer as AgreeSoundInfo
            resultInfo = info.label
            status = info.count.toInt()
        }
    }

internal val TransSettingResult.resp: ResultInfo
    get() = resultInfo ?: ResultInfo()

internal val ResultInfo.result: Int
    get() = code

internal val TransSettingResult.transStatus: Int
    get() = status

/** The reply headers: a reply without one reads as the header's defaults. */
internal val FtsGameCenter.CompereOnlineResp.child: FtsGameCenter.ResponseHeader
    get() = response ?: FtsGameCenter.ResponseHeader()

internal val FtsGameCenter.CompereOfflineResp.child: FtsGameCenter.ResponseHeader
    get() = response ?: FtsGameCenter.ResponseHeader()

internal val FtsGameCenter.ResponseHeader.code: Int
    get() = respCode

internal val FtsGameCenter.ResponseHeader.msg: String?
    get() = respMsg

internal val Yyfriend.CompereUpdateHolingModeResp.child: Yyfriend.ResponseHeader
    get() = response ?: Yyfriend.ResponseHeader()

internal val Yyfriend.CompereKickTheUserResp.child: Yyfriend.ResponseHeader
    get() = response ?: Yyfriend.ResponseHeader()

internal val Yyfriend.ResponseHeader.code: Int
    get() = respCode

/** The make-friends header carries no message. */
internal val Yyfriend.ResponseHeader.msg: String?
    get() = null

internal val BundleMessage.ResultResp.child: BundleMessage.RespHeader
    get() = response ?: BundleMessage.RespHeader()

internal val BundleMessage.RespHeader.msg: String?
    get() = respMsg
