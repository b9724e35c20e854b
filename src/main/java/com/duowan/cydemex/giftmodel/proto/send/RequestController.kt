/*
 * Turns each gift protocol call into a JSON request and writes it to the data channel. Each method
 * builds a base request holding a command number, seq and session fields read from the
 * ResourceCenter singleton at call time, so login state must be filled in before any call. Most
 * methods then wrap that base with sid/ssid and the call's own fields. sendGiftJsonProtocol
 * serializes the wrapper, ProtoPacker packs it under the same command number, and dataChannel
 * sends the bytes. Nothing here waits for or reads a reply.
 */
package com.duowan.cydemex.giftmodel.proto.send

import com.duowan.cydemex.giftmodel.log.GLog
import com.duowan.cydemex.giftmodel.proto.DataChannel
import com.duowan.cydemex.giftmodel.proto.ProtoPacker
import com.duowan.cydemex.giftmodel.proto.ResourceCenter
import com.duowan.cydemex.giftmodel.proto.entity.innerreq.InnerBaseGiftRequest
import com.duowan.cydemex.giftmodel.proto.entity.innerreq.InnerBaseSendGiftRequest
import com.duowan.cydemex.giftmodel.proto.entity.innerreq.InnerGetGiftRequest
import com.duowan.cydemex.giftmodel.proto.entity.innerreq.InnerQueryAnchorContractRequest
import com.duowan.cydemex.giftmodel.proto.entity.innerreq.InnerQueryGiftListRequest
import com.duowan.cydemex.giftmodel.proto.entity.innerreq.InnerQueryIsGetGiftRequest
import com.duowan.cydemex.giftmodel.proto.entity.innerreq.InnerQueryIsPayRequest
import com.duowan.cydemex.giftmodel.proto.entity.innerreq.InnerQueryIsPayedIn1MonthRequest
import com.duowan.cydemex.giftmodel.proto.entity.innerreq.InnerQueryPackageListRequest
import com.duowan.cydemex.giftmodel.proto.entity.innerreq.InnerSendGiftMultipleRequest
import com.duowan.cydemex.giftmodel.proto.entity.innerreq.InnerSendGiftRequest
import com.duowan.cydemex.giftmodel.proto.entity.req.QueryGiftExpand
import com.duowan.cydemex.giftmodel.proto.entity.req.SendGiftMultipleRequest
import com.duowan.cydemex.giftmodel.proto.entity.req.SendGiftRequest
import com.duowan.cydemex.giftmodel.utils.JsonHelper

/**
 * The caller supplies and keeps the channel; the controller only writes to it and owns one packer
 * that is shared by every send.
 */
class RequestController internal constructor(private val dataChannel: DataChannel) : InnerGiftProtoApi {
    private val TAG = "RequestController"

    private val mPacker = ProtoPacker()

    /**
     * Copies the current session values into a new base request. uid defaults to the login uid;
     * queryAnchorContract passes the anchor's id here instead.
     */
    private fun getBaseGiftRequest(cmd: Int, seq: Long, uid: Long = ResourceCenter.instance.loginUid): InnerBaseGiftRequest {
        return InnerBaseGiftRequest(cmd = cmd,
                seq = seq , uid = uid,
                appId = ResourceCenter.instance.giftAppId,
                version = ResourceCenter.instance.version,
                usedChannel = ResourceCenter.instance.usedChannel,
                clientVersion = ResourceCenter.instance.clientVersion,
                ticket = ResourceCenter.instance.ticket
        )
    }

    /**
     * cmd is given twice, once inside request and once here for packing, and every caller passes
     * the same number both times. If they differ, the JSON and the packed header will disagree.
     */
    private fun sendGiftJsonProtocol(cmd: Int, request: InnerBaseGiftRequest) {
        val json = JsonHelper.toJson(request)
        dataChannel.send(packData(cmd, json))
    }

    /**
     * Builds the base request inline rather than through getBaseGiftRequest, but with the same
     * fields and cmd 1009.
     */
    override fun sendGift(seq: Long, request: SendGiftRequest) {

        GLog.i(TAG, "#sendGift# sendGift seq:$seq")

        val uid = ResourceCenter.instance.loginUid
        val boInnerBaseGiftReq = InnerBaseGiftRequest(
                cmd = 1009,
                seq = seq,
                uid = uid,
                appId = ResourceCenter.instance.giftAppId,
                version = ResourceCenter.instance.version,
                usedChannel = ResourceCenter.instance.usedChannel,
                clientVersion = ResourceCenter.instance.clientVersion,
                ticket = ResourceCenter.instance.ticket
        )

        // The send layer adds the room ids sid/ssid and the gift, count, expand and order id taken
        // from the caller's request.
        val boInnerBaseSendGiftReq = InnerBaseSendGiftRequest(
                sid = ResourceCenter.instance.sid,
                ssid = ResourceCenter.instance.ssid,
                propsId = request.propsId,
                count = request.count,
                giftExpand = request.giftExpand,
                payGateOrderId = request.payGateOrderId,
                baseGiftRequest = boInnerBaseGiftReq
        )


        // The settlement user is the receiver, and its imid is turned into a String. When
        // externSender is null, all three extern fields are sent as null.
        val innerSendGiftReq = InnerSendGiftRequest(
                // senderUserInfo
                senderuid = request.sender.uid,
                senderimid = request.sender.imid,
                sendernickname = request.sender.nickName,
                // recverUserInfo
                recveruid = request.settlementUser.uid,
                recverimid = request.settlementUser.imid.toString(),
                recvernickname = request.settlementUser.nickName,
                // senderExternalInfo
                senderExternUid = request.externSender?.senderExternUid,
                senderExternUname = request.externSender?.senderExternUname,
                senderAccessToken = request.externSender?.senderAccessToken,
                // baseSendGiftReq
                baseSendGiftRequest = boInnerBaseSendGiftReq
        )
        GLog.d(TAG, "#sendGift# sendGift expand:${innerSendGiftReq.expand}")
        sendGiftJsonProtocol(1009, innerSendGiftReq)
    }


    /**
     * Uses cmd 1042 and passes the sender and receiver info objects through as given, with no
     * per-field mapping as in sendGift.
     */
    override fun sendMultiGift(seq: Long, request: SendGiftMultipleRequest) {
        GLog.i(TAG, "sendGift seq:$seq")
        val boInnerBaseGiftReq = getBaseGiftRequest(1042, seq)

        val boInnerBaseSendGiftReq = InnerBaseSendGiftRequest(
                sid = ResourceCenter.instance.sid,
                ssid = ResourceCenter.instance.ssid,
                propsId = request.propsId,
                count = request.count,
                giftExpand = request.giftExpand,
                payGateOrderId = request.payGateOrderId,
                baseGiftRequest = boInnerBaseGiftReq
        )

        val innerSendGiftReq = InnerSendGiftMultipleRequest(
                senderUserInfo = request.senderUserInfo,
                recverUserInfos = request.recverUserInfos,
                baseSendGiftRequest = boInnerBaseSendGiftReq
        )
        sendGiftJsonProtocol(1042, innerSendGiftReq)
    }

    /**
     * The expand object is serialized on its own first, so it travels as a JSON string nested
     * inside the outer JSON. A null expand stays null. listtype is always 1.
     */
    override fun queryGiftList(seq: Long, md5: String, expand: QueryGiftExpand?) {
        GLog.i(TAG, "#queryGift# queryGiftList seq:$seq, md5:$md5")
        val boInnerBaseGiftReq = getBaseGiftRequest(1010, seq)
        val expandStr = expand?.let {
            JsonHelper.toJson(it)
        }
        val request = InnerQueryGiftListRequest(
                        sid = ResourceCenter.instance.sid,
                        ssid = ResourceCenter.instance.ssid,
                        lastMd5Hash = md5,
                        expand = expandStr,
                        listtype = 1,
                        baseGiftRequest = boInnerBaseGiftReq)

        GLog.i(TAG, "#queryGift# request:$request")
        sendGiftJsonProtocol(1010, request)
    }

    override fun queryPackageList(seq: Long) {
        GLog.i(TAG, "queryPackageList seq:$seq")
        val boInnerBaseGiftReq = getBaseGiftRequest(1001, seq)
        sendGiftJsonProtocol(1001, InnerQueryPackageListRequest(sid = ResourceCenter.instance.sid,
                ssid = ResourceCenter.instance.ssid, baseGiftRequest = boInnerBaseGiftReq))
    }

    /**
     * propIds is passed through as given; an empty list is sent empty and not rejected.
     */
    override fun queryIsGetGift(seq: Long, propIds: List<Long>) {
        GLog.i(TAG, "queryIsGetGift seq:$seq")
        val boInnerBaseGiftReq = getBaseGiftRequest(1032, seq)

        sendGiftJsonProtocol(1032,
                InnerQueryIsGetGiftRequest(sid = ResourceCenter.instance.sid,
                        ssid = ResourceCenter.instance.ssid, propsIds = propIds, baseGiftRequest = boInnerBaseGiftReq))
    }

    override fun queryIsPayedIn1Month(seq: Long) {
        GLog.i(TAG, "queryIsPayedIn1Month seq:$seq")
        val boInnerBaseGiftReq = getBaseGiftRequest(1033, seq)

        sendGiftJsonProtocol(1033, InnerQueryIsPayedIn1MonthRequest(
                sid = ResourceCenter.instance.sid,
                ssid = ResourceCenter.instance.ssid,
                baseGiftRequest = boInnerBaseGiftReq))
    }

    /**
     * propsId is narrowed with toInt, which keeps only its low 32 bits. For example, 2147483648
     * becomes -2147483648.
     */
    override fun reqGetGift(seq: Long, propsId: Long) {
        GLog.i(TAG, "reqGetGift seq:$seq")

        val boInnerBaseGiftReq = getBaseGiftRequest(1031, seq)

        sendGiftJsonProtocol(1031, InnerGetGiftRequest(
                sid = ResourceCenter.instance.sid,
                ssid = ResourceCenter.instance.ssid,
                propsId = propsId.toInt(),
                baseGiftRequest = boInnerBaseGiftReq))
    }

    /**
     * anchorId fills both the base request uid and anchorUid, so the login uid is not sent with
     * cmd 1008.
     */
    override fun queryAnchorContract(seq: Long, anchorId: Long) {
        GLog.i(TAG, "queryAnchorContract seq:$seq")
        val baseGiftRequest = getBaseGiftRequest(1008, seq, anchorId)
        val innerQueryAnchorReq = InnerQueryAnchorContractRequest(
                anchorUid = anchorId,
                baseGiftRequest = baseGiftRequest
        )
        sendGiftJsonProtocol(1008, innerQueryAnchorReq)
    }

    /**
     * returnUrl is true only for type 2; for example, type 1 or 3 sends false.
     */
    override fun queryIsPay(seq: Long, type: Int) {
        GLog.i(TAG, "queryIsPay seq:$seq")
        val boInnerBaseGiftReq = getBaseGiftRequest(1037, seq)
        val innerQueryIsPayRequest = InnerQueryIsPayRequest(
                type = type,
                returnUrl = type == 2,
                baseGiftRequest = boInnerBaseGiftReq
        )
        sendGiftJsonProtocol(1037, innerQueryIsPayRequest)
    }

    /**
     * Only logs; it does not close or touch dataChannel.
     */
    override fun release() {
        GLog.i(TAG, "release")
    }

    private fun packData(cmd: Int, jsonStr: String): ByteArray {
        return mPacker.packGiftData(cmd, jsonStr)
    }

}
