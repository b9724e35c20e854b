/*
 * Holds the arguments for one gift send: gift type, id and count, the receiver list and the host
 * uid, along with graffiti, combo and seat options. targetNick and targetUid read and write
 * through the first receiver, so they change the shared receiver objects. getRecvUids pulls each
 * receiver's uid from its JSON expand field. clone gives a new instance built from copy() of each
 * receiver.
 */
package gift.send.param

import com.duowan.lovebase.utils.FpUtils
import com.yy.peiwan.util.NumberParser
import com.cydemex.mobile.gift.model.LovePluginGiftProto
import org.json.JSONObject
import checkparam.CheckParams

class GiftSendParam(
    type: Int, propId: Int,
    propCount: Int,
    receivers: List<LovePluginGiftProto.GiftSendUser>,
    var compereUid: Long,
    fetchGraffitiUrl: Boolean,
    graffSeqId: Long,
    //true 多人送礼，false 单人送礼
    isMultiReceiver: Boolean = false,
    unsupportCombo: Int = 0,
    combcnt: Int = 1,
    /**
     * 赠礼座位信息
     */
    var seatName: String = "",
    confessionGiftText: String? = null
) : CheckParams {

    val type: Int = type

    /**
     * 礼物的ID
     */
    val propId: Int = propId


    val propCount: Int = propCount

    /**
     *
     * 礼物发送的用户
     */
    val receivers: List<LovePluginGiftProto.GiftSendUser> = receivers
    var unsupportCombo: Int = unsupportCombo // 不支持连击



    /**
     * Reads the first receiver's nick and gives an empty name when there are no receivers. The
     * setter writes that receiver's nickName and does nothing on an empty list.
     */
    var targetNick: String
        get() = if (!FpUtils.isEmpty(receivers)) receivers[0]?.nickName ?: "" else ""
        set(nick) {
            if (receivers.isNotEmpty()) {
                receivers[0].nickName = nick
            }
        }


    /**
     * Same as targetNick but for the uid: it reads 0 when there are no receivers, and the setter
     * is ignored on an empty list.
     */
    var targetUid: Long
        get() = if (!FpUtils.isEmpty(receivers)) receivers[0]?.uid ?: 0 else 0
        set(uid) {
            if (receivers.isNotEmpty()) {
                receivers[0].uid = uid
            }
        }


    /**
     * 是否获取画板gif url
     */
    val fetchGraffitiUrl: Boolean = fetchGraffitiUrl

    /**
     * 画板序列号
     */
    val graffSeqId: Long = graffSeqId

    /**
     * 是否是多有人送礼，false为单人送礼
     */
    val  isMultiReceiver: Boolean = isMultiReceiver

    /**
     * 赠送的礼物个数
     */
    val combcnt: Int = combcnt

    val confessionGiftText: String? = confessionGiftText

    /**
     * Each receiver's expand string is parsed as a JSON object and its "target" value goes through
     * NumberParser.parseUid. An expand that is not valid JSON makes the JSONObject constructor
     * throw.
     */
    fun getRecvUids(): List<Long> {
        return if (receivers.isNotEmpty()) {
            val iterable = receivers.map { e ->
                NumberParser.parseUid(JSONObject(e.expand).optString("target"))
            }.toList()
            iterable
        } else {
            ArrayList<Long>()
        }

    }

    /**
     * The clone takes scalar fields and seatName as they stand at call time and passes null for
     * the confession text.
     */
    fun clone(): GiftSendParam {
        val clone = receivers.map {
            it.copy()
        }
        return GiftSendParam(
            type, propId, propCount, clone,
            compereUid, fetchGraffitiUrl, graffSeqId, isMultiReceiver, unsupportCombo, combcnt, seatName, null
        )
    }


    /**
     * confessionGiftText is not included in this string.
     */
    override fun toString(): String {
        return "GiftSendParam(type=$type, propId=$propId, propCount=$propCount, receivers=$receivers, compereUid=$compereUid, fetchGraffitiUrl=$fetchGraffitiUrl, graffSeqId=$graffSeqId, isMultiReceiver=$isMultiReceiver, unsupportCombo=$unsupportCombo, combcnt=$combcnt, seatName='$seatName')"
    }

}
