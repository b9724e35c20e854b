/*
 * Checks, after a gift is sent, whether the room context captured at send time still matches live
 * state, and reports any mismatch to a remote problem-collection endpoint. checkParamsIfAlert
 * hands the work to a background executor. There checkParams runs the host, play-type, channel and
 * receiver checks in order and stops at the first failure message. That message and the gift
 * details from the gen helpers go to postAlert, which posts them over HTTP. Nothing is posted when
 * every check passes, and no state is kept between calls.
 */
package sendgift.alert

import app.channel.ChannelContext
import app.gift.GiftInfoProvider
import com.duowan.yylove.model.SendGiftBizManager
import com.duowan.cydemex.model.CydeMexPluginModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.playmodel.newteamfight.state.seat.SeatState
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.dreamer.baseapi.common.ApiEnvironment
import com.yy.mobile.http.HttpRequestManager
import com.yy.mobile.util.VersionUtil
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.Logger
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import com.duowan.cydemex.common.http.HostEnum
import com.duowan.cydemex.engagement.data.SSendGiftInfoExpand
import com.cydemex.mobile.gift.model.SSendMultiPrireBexExpand
import com.cydemex.mobile.gift.nonbiz.alert.ISendNorneRiaHttpApi.RequestBodyBean
import com.garvato.core.EnvUriSetting
import config.url.UrlProvider
import gift.send.param.GiftSendParam
import seal.SealPluginModel
import services.ServiceLocator

object SendNorneRiaManager {

    /** The manager as the send paths name it. */
    val instance: SendNorneRiaManager get() = this

    /**
     * Returns a message when the host uid captured at send time differs from the game-center
     * model's current one, else null. A live uid of 0, including a missing model, counts as
     * unknown and never triggers a message. Without a seat the owner uid is compared. With a seat,
     * its state picks the owner uid for the left side or the right host uid for the right side,
     * and any other state yields null. Example: captured 100, live owner 200, no seat gives a
     * message naming both.
     */
    private fun checkCompere(
        compereUid: Long,
        seat: SendGiftBizManager.DouTeamParam?,
        grabLoveType: Int
    ): String? {
        if (seat == null) {
            val compereUid2 = LoveModelManager.getModel2(GameCenterModel::class.java)?.ownerUid ?: 0
            if (compereUid != compereUid2 && compereUid2 != 0L) {
                return "${genPlayTypeDes(grabLoveType)} 主持人更换了，" +
                        "从[$compereUid]变更为[$compereUid2]"
            }
            return null
        }
        val seatState = seat.getState()
        val seatCompereUid = seat.settleUid
        if (seatState == SeatState.LeftSeat) {
            val leftCompereUid = LoveModelManager.getModel2(GameCenterModel::class.java)?.ownerUid ?: 0
            if (seatCompereUid != leftCompereUid && leftCompereUid != 0L) {
                return "双主持团战玩法，送礼给左侧嘉宾，左侧主持人更换了，" +
                        "从[$seatCompereUid]变更为[$leftCompereUid]"
            }
        } else if (seatState == SeatState.RightSeat) {
            val rightCompereUid = LoveModelManager.getModel2(GameCenterModel::class.java)?.rightCompereUid ?: 0
            if (seatCompereUid != rightCompereUid && rightCompereUid != 0L) {
                return "双主持团战玩法，送礼给右侧嘉宾，右侧主持人更换了，" +
                        "从[$seatCompereUid]变更为[$rightCompereUid]"
            }
        }
        return null
    }

    /**
     * Runs the checks in a fixed order and returns only the first failure, so a host change hides
     * a later play-type or channel change. Receiver checks come last: a multi-receiver send fails
     * on a null or empty receiver list, and a single send fails on a target uid of 0.
     */
    private fun checkParams(
        sid: Long,
        ssid: Long,
        compereUid: Long,
        seat: SendGiftBizManager.DouTeamParam?,
        param: GiftSendParam,
        info: SSendGiftInfoExpand
    ): String? {
        checkCompere(compereUid, seat, info.grabLoveType)?.let {
            return it
        }
        checkPlayType(info.grabLoveType)?.let {
            return it
        }
        checkSsid(sid, ssid)?.let {
            return it
        }
        if (param.isMultiReceiver) {
            if (param.receivers == null || param.receivers.isEmpty()) {
                return "送多人，收礼嘉宾全部下坐了"
            }
        } else {
            if (param.targetUid == 0L) {
                return "送单人，收礼嘉宾下坐了"
            }
        }
        return null
    }

    /**
     * A missing plugin model reads as 0, so a recorded non-zero play type is then reported as
     * changed.
     */
    private fun checkPlayType(grabLoveType: Int): String? {
        val grabLoveType2 = CydeMexPluginModel.getInstance()?.grabLoveType ?: 0
        if (grabLoveType != grabLoveType2) {
            return "交友玩法已经变更了，从" + genPlayTypeDes(grabLoveType) +
                    " 变为 " + genPlayTypeDes(grabLoveType2)
        }
        return null
    }

    /**
     * Compares the captured pair with ChannelContext. Both parts changed gives the whole-channel
     * message, only sid gives the top-level one, and only ssid gives the sub-channel one. Example:
     * sent in 5&7, now 5&8, gives the sub-channel message.
     */
    private fun checkSsid(oSid: Long, oSsid: Long): String? {
        val sid = ChannelContext.sid
        val ssid = ChannelContext.ssid
        if (sid != oSid && oSsid != ssid) {
            return "频道变更了，从[$oSid&$oSsid]变更为[$sid&$ssid]"
        } else {
            if (sid != oSid) {
                return "顶级频道变更了，从[$oSid&$oSsid]变更为[$sid&$ssid]"
            } else {
                if (ssid != oSsid) {
                    return "子频道变更了，从[$oSid&$oSsid]变更为[$sid&$ssid]"
                } else {
                    return null
                }
            }
        }
    }

    /**
     * Any unlisted type gets the same label as 0.
     */
    private fun genGiftTypeDes(type: Int): String {
        var des = when (type) {
            0 -> "普通礼物或者包裹礼物"
            13 -> "随机送礼物"
            10086 -> "盖章类型"
            14 -> "桃花签类型"
            else -> "普通礼物或者包裹礼物"
        }
        return des
    }

    /**
     * Unlisted values, such as 8 or 9, get a label carrying the raw number.
     */
    private fun genPlayTypeDes(grabLoveType: Int): String {
        return when (grabLoveType) {
            0 -> "相亲玩法"
            1 -> "kThrowThunder 玩法"
            2 -> "团战玩法"
            3 -> "kNewThrowThunder 玩法"
            4 -> "kHatKing 玩法"
            5 -> "kCourtWar 玩法"
            6 -> "kCardDating 玩法"
            7 -> "乱斗玩法"
            10 -> "kEmojiDating 玩法"
            11 -> "kSoccer 玩法"
            12 -> "kBigVideo 玩法"
            13 -> "kBirthday 玩法"
            14 -> "kAuction 玩法"
            15 -> "kDuoFight 玩法"
            16 -> "kLantaRen 玩法"
            17 -> "kRunPoison 玩法"
            else -> "type:$grabLoveType,未知玩法"
        }
    }

    /**
     * Builds a bracketed list such as [11, 12]. For multi-receiver sends, each receiver's expand
     * JSON is parsed for its target, and an entry that fails to parse is dropped silently.
     * Otherwise each receiver's uid is used.
     */
    private fun genReceiveUid(param: GiftSendParam): String {
        val uids = mutableListOf<String>()
        if (param.isMultiReceiver) {
            for (receiver in param.receivers) {
                try {
                    val it = JsonParser.fromJson(receiver.expand, SSendMultiPrireBexExpand::class.java)
                    uids.add(it.target)
                } catch (e: Exception) {
                }
            }
        } else {
            for (receiver in param.receivers) {
                uids.add(receiver.uid.toString())
            }
        }
        return uids.toList().joinToString(", ", "[", "]")
    }

    /**
     * Tries the gift provider, then the owned package ids, then the seal plugin's props, and
     * returns null if all of them miss. The package step repeats the same provider lookup with
     * propId, and only when propId is among the package ids.
     */
    private fun genePropName(propId: Int): String? {
        var propName = ServiceLocator.getService(GiftInfoProvider::class.java)?.getGiftName(propId)
        if (propName == null) {
            val packageId = ServiceLocator.getService(GiftInfoProvider::class.java)?.getMyPackageIds()?.find { it == propId }
            if (packageId != null) {
                propName = ServiceLocator.getService(GiftInfoProvider::class.java)?.getGiftName(packageId)
            }
        }
        if (propName == null) {
            propName = SealPluginModel.getInstance()?.propsById?.get(propId)?.name
        }
        return propName
    }

    /* -------------------------for request ---------------------------  */

    private fun getTid(): Int {
        return if (isTest()) 31 else 101
    }

    private val url: String
        get() = UrlProvider.getHost(HostEnum.FTS) + "/report_center/problem_collect/v2/problem/report"

    /**
     * Both a non-product URI setting and a debuggable build are needed, and either alone counts as
     * production.
     */
    private fun isTest(): Boolean = EnvUriSetting.Product != EnvUriSetting.getUriSetting() && BasicConfig.getInstance().isDebuggable

    /**
     * Turns each entry into a title/value map with the value stringified, keeping the caller's
     * mapOf insertion order. The post maps a null response to an empty string. Success and error
     * are only logged, so a failed report is neither retried nor surfaced.
     */
    private fun postAlert(sid: Long, ssid: Long, compereUid: Long, content: Map<String, Any>) {
        val cont = content.map {
            mapOf(
                "title" to it.key,
                "value" to it.value.toString(),
            )
        }
        val bodyBean = RequestBodyBean(getTid(), sid, ssid, compereUid, 0, 0, cont.toList())
        Logger.debug("SendNorneRiaManager", "bodyBean:" + bodyBean)
        HttpRequestManager.getInstance().post<String>(url, bodyBean) {
            Logger.info("SendNorneRiaManager", "response : $it")
            if (it == null) "" else it
        }
            .subscribe(
                { Logger.info("SendNorneRiaManager", "success : $it") },
                { Logger.info("SendNorneRiaManager", "error : $it") }
            )
    }

    /* -------------------------- call  --------------------------- */

    // Re-checks the send-gift context on a worker thread and reports any mismatch found.
    fun checkParamsIfAlert(
        sid: Long,
        ssid: Long,
        anchorUid: Long,
        compereUid: Long,
        checkParam: SendGiftBizManager.DouTeamParam?,
        param: GiftSendParam,
        info: SSendGiftInfoExpand
    ) {
        Logger.info("SendNorneRiaManager", "checkParamsIfAlert() called in main thread")
        // The checks run on the executor thread, so the live state they read is whatever holds
        // when the task runs, not when this method is called.
        YYTaskExecutor.execute {
            Logger.info("SendNorneRiaManager", "checkParamsIfAlert() called in other thread")
            val compereUid1 = compereUid
            checkParams(
                sid, ssid, compereUid1,
                checkParam, param, info
            )?.let {
                // Gift details are gathered only after a mismatch is found.
                val versionInfo = VersionUtil.getVersionInfo(BasicConfig.getInstance().getAppContext())
                postAlert(
                    sid, ssid, compereUid,
                    mapOf(
                        "校验失败原因" to it,
                        "礼物ID" to param.propId,
                        "礼物名称" to genePropName(param.propId).toString(),
                        "赠送数量" to param.propCount,
                        "送礼渠道" to ApiEnvironment.getInstance().love.toInt(),
                        "客户端版本" to versionInfo.toString(),
                        "礼物类型" to genGiftTypeDes(param.type),
                        "送礼人UID" to "[$anchorUid]",
                        "收礼人UID" to genReceiveUid(param)
                    )
                )
            }
        }
    }

    /** The same check under the name the senders call it by. */
    fun checkParamsIfAlert2(
        sid: Long,
        ssid: Long,
        anchorUid: Long,
        compereUid: Long,
        checkParam: SendGiftBizManager.DouTeamParam?,
        param: GiftSendParam,
        info: SSendGiftInfoExpand
    ) = checkParamsIfAlert(sid, ssid, anchorUid, compereUid, checkParam, param, info)
}
