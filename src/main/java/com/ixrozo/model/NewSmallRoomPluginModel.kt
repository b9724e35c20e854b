/*
 * Sends add, remove and list-query requests for favourite rooms on the SmallRoomPlugin service and
 * routes each reply to the caller's callback. Each send method fills a FtsValneRel envelope with
 * its uri and request body. sendProto then adds a header whose seqid comes from the callback and
 * stores the callback in callBackMap under that seqid. onReceive accepts only this service's app
 * id, parses the bytes and dispatches by uri to one handler. The handler converts the protobuf
 * room ids into Types objects, then removes the matching callback by the reply's seqid and invokes
 * it.
 */
package com.ixrozo.model

import com.duowan.yylove.bizmodel.basemodel.svc.UriSvcModel
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.protocol.nano.FtsCommon
import com.duowan.cydemex.protocol.nano.FtsPlugin
import com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice
import com.duowan.yylove.yysdkpackage.svc.SvcApp
import com.google.protobuf.nano.MessageNano
import nativemap.java.Types
import nativemap.java.callback.SmallRoomPluginModelCallback
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager

/**
 * 小房间插件：收藏房间的添加、移除与列表查询
 */
class NewSmallRoomPluginModel : BaseAppModel() {

    /**
     * Pending callbacks keyed by the seqid written into each request header; sendProto adds the
     * entry and the handler for the matching reply removes it, so a stored callback is invoked at
     * most once.
     */
    private val callBackMap = mutableMapOf<Long, Any>()

    override fun onCreate() {
        super.onCreate()
        MLog.debug(TAG, "onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        MLog.debug(TAG, "onDestroy")
    }

    /**
     * Drops bytes meant for another app id and null payloads; a parse failure or any exception
     * thrown inside a handler is caught and logged here, so one bad packet leaves later ones
     * unaffected.
     */
    override fun onReceive(svcApp: Int, rawData: ByteArray?) {
        if (svcApp != SvcApp.SmallRoomPlugin.getAppid())
            return
        if (rawData == null)
            return
        try {
            val pBProto = FtsPlugin.FtsValneRel.parseFrom(unpackData(rawData))
            MLog.info(TAG, "onReceive uri = %d", pBProto.uri)
            // Each reply uri maps to the handler for the request sent with the uri one below it,
            // e.g. 6401 goes out from sendAddFavoriteRoomReq and 6402 comes back to
            // handlerAddFavoriteRoomResult; any other uri is parsed and then ignored.
            when (pBProto.uri) {
                6402 -> {
                    handlerAddFavoriteRoomResult(pBProto)
                }
                6404 -> {
                    handlerRemoveFavoriteRoomResult(pBProto)
                }
                6406 -> {
                    handlerFavoriteRoomListResult(pBProto)
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            MLog.error(TAG, "onReceive error", e.message)
        }
    }

    /**
     * Turns a list reply into SRoomIdWithOwnerInfo objects and passes them, with the echoed
     * offset, limit and favourite type, to the query callback.
     */
    private fun handlerFavoriteRoomListResult(pBProto: FtsPlugin.FtsValneRel) {
        val queryFavoriteRoomListRes = pBProto.queryUserFavoriteRoomListRes
        val pHeader = pBProto.header
        // A header without a result ends handling here, before the callback is looked up, so no
        // callback is made for that reply.
        val code = pHeader.result?.code ?: return
        val offset = queryFavoriteRoomListRes.offset
        val limit = queryFavoriteRoomListRes.limit
        val favoriteType = queryFavoriteRoomListRes.favoriteType
        val resArr = mutableListOf<Types.SRoomIdWithOwnerInfo>()
        // Copies vid, sid and ssid of each entry into a fresh SRoomId and the entry's roomUid into
        // ownerUid, keeping server order; an empty server list reaches the callback as an empty
        // list.
        for (anchorInfo in queryFavoriteRoomListRes.favoriteRoomList) {
            Types.SRoomIdWithOwnerInfo().let {
                it.roomId = Types.SRoomId()
                it.roomId?.let { roomIdVid ->
                    roomIdVid.vid = anchorInfo.roomid.vid
                }
                it.roomId?.let { roomIdSid ->
                    roomIdSid.sid = anchorInfo.roomid.sid
                }
                it.roomId?.let { roomIdSsid ->
                    roomIdSsid.ssid = anchorInfo.roomid.ssid
                }
                it.ownerUid = anchorInfo.roomUid
                resArr.add(it)
            }
        }
        val seqId = pHeader.seqid
        MLog.info(TAG, "handlerFavoriteRoomListResult called seqId = %d", seqId)
        // remove both fetches and unregisters the callback; the nullable cast turns an unknown
        // seqid into null, so a reply with no stored callback is only logged.
        val callback = callBackMap.remove(seqId) as SmallRoomPluginModelCallback.SendQueryUserFavoriteRoomListReqCallback?
        if (callback != null) {
            MLog.info(TAG, "onReceiveQueryUserFavoriteRoomListResult callback")
            callback.onReceiveQueryUserFavoriteRoomListResult(
                    Types.TRoomResultType.valueOf(code),
                    offset,
                    limit,
                    Types.TFavoriteType.valueOf(favoriteType),
                    resArr
            )
        }
    }

    /**
     * Mirrors the add handler: copies the reply's room id into a Types.SRoomId and reports the
     * result code, room and favourite type to the remove callback.
     */
    private fun handlerRemoveFavoriteRoomResult(pBProto: FtsPlugin.FtsValneRel) {
        val removeFavoriteRoomRes = pBProto.removeFavoriteRoomRes
        val pHeader = pBProto.header
        val code = pHeader.result?.code ?: return
        val favoriteType = removeFavoriteRoomRes.favoriteType
        val nude = removeFavoriteRoomRes.roomid
        val roomID = Types.SRoomId()
        roomID.vid = nude.vid
        roomID.sid = nude.sid
        roomID.ssid = nude.ssid
        val seqId = pHeader.seqid
        MLog.info(TAG, "handlerRemoveFavoriteRoomResult called seqId = %d", seqId)
        val callback = callBackMap.remove(seqId) as SmallRoomPluginModelCallback.SendRemoveFavoriteRoomReqCallback?
        if (callback != null) {
            MLog.info(TAG, "onReceiveRemoveFavoriteRoomResult callback")
            callback.onReceiveRemoveFavoriteRoomResult(
                    Types.TRoomResultType.valueOf(code),
                    roomID,
                    Types.TFavoriteType.valueOf(favoriteType)
            )
        }
    }

    private fun handlerAddFavoriteRoomResult(pBProto: FtsPlugin.FtsValneRel) {
        val addFavoriteRoomRes = pBProto.addFavoriteRoomRes
        val pHeader = pBProto.header
        // Same rule as the other handlers: no result in the header means no callback.
        val code = pHeader.result?.code ?: return
        val favoriteType = addFavoriteRoomRes.favoriteType
        val nude = addFavoriteRoomRes.roomid
        val roomID = Types.SRoomId()
        roomID.vid = nude.vid
        roomID.sid = nude.sid
        roomID.ssid = nude.ssid
        val seqId = pHeader.seqid
        MLog.info(TAG, "handlerAddFavoriteRoomResult called seqId = %d", seqId)
        val callback = callBackMap.remove(seqId) as SmallRoomPluginModelCallback.SendAddFavoriteRoomReqCallback?
        if (callback != null) {
            MLog.info(TAG, "onReceiveAddFavoriteRoomResult callback")
            callback.onReceiveAddFavoriteRoomResult(
                    Types.TRoomResultType.valueOf(code),
                    roomID,
                    Types.TFavoriteType.valueOf(favoriteType)
            )
        }
    }

    /**
     * Copies the room id fields into FtsCommon.RoomId and stores the owner uid and the favourite
     * type's value before sendProto adds the header and sends.
     */
    fun sendAddFavoriteRoomReq(
            roomID: Types.SRoomId,
            ownerUid: Long,
            type: Types.TFavoriteType,
            callback: SmallRoomPluginModelCallback.SendAddFavoriteRoomReqCallback) {
        MLog.info(TAG, "sendAddFavoriteRoomReq called ")
        val pBNude = FtsPlugin.FtsValneRel()
        pBNude.uri = 6401
        val pAddFavoriteRoomReq = FtsPlugin.PAddFavoriteRoomReq()
        val nude = FtsCommon.RoomId()
        nude.vid = roomID.vid
        nude.sid = roomID.sid
        nude.ssid = roomID.ssid
        pAddFavoriteRoomReq.roomid = nude
        pAddFavoriteRoomReq.roomUid = ownerUid
        pAddFavoriteRoomReq.favoriteType = type.value
        pBNude.addFavoriteRoomReq = pAddFavoriteRoomReq
        sendProto(6401, pBNude, callback)
    }

    fun sendRemoveFavoriteRoomReq(
            roomID: Types.SRoomId,
            ownerUid: Long,
            type: Types.TFavoriteType,
            callback: SmallRoomPluginModelCallback.SendRemoveFavoriteRoomReqCallback) {
        MLog.info(TAG, "sendRemoveFavoriteRoomReq called ")
        val pBNude = FtsPlugin.FtsValneRel()
        pBNude.uri = 6403
        val pRemoveFavoriteRoomReq = FtsPlugin.PRemoveFavoriteRoomReq()
        val nude = FtsCommon.RoomId()
        nude.vid = roomID.vid
        nude.sid = roomID.sid
        nude.ssid = roomID.ssid
        pRemoveFavoriteRoomReq.roomid = nude
        pRemoveFavoriteRoomReq.roomUid = ownerUid
        pRemoveFavoriteRoomReq.favoriteType = type.value
        pBNude.removeFavoriteRoomReq = pRemoveFavoriteRoomReq
        sendProto(6403, pBNude, callback)
    }

    /**
     * Only paging and favourite type are sent; the reply echoes offset and limit back through the
     * callback.
     */
    fun sendQueryUserFavoriteRoomListReq(
            offset: Int, limit: Int, type: Types.TFavoriteType,
            callback: SmallRoomPluginModelCallback.SendQueryUserFavoriteRoomListReqCallback) {
        MLog.info(TAG, "sendQueryUserFavoriteRoomListReq called ")
        val pBNude = FtsPlugin.FtsValneRel()
        pBNude.uri = 6405
        val nude = Yyfriendstemplateservice.FriendsTemplateService()
        val pQueryFavoriteRoomListReq = FtsPlugin.PQueryUserFavoriteRoomListReq()
        pQueryFavoriteRoomListReq.offset = offset
        pQueryFavoriteRoomListReq.limit = limit
        pQueryFavoriteRoomListReq.favoriteType = type.value
        pBNude.queryUserFavoriteRoomListReq = pQueryFavoriteRoomListReq
        sendProto(6405,
                pBNude,
                callback)
    }

    /**
     * Completes and sends every outgoing request; the header's seqid is derived from the callback
     * so the reply can find it again.
     */
    private fun sendProto(uri: Int, pBNude: FtsPlugin.FtsValneRel, callback: Any) {
        val protoHeader = FtsCommon.PHeader()
        // The callback's hashCode becomes the seqid: a callback whose hashCode is 42 is stored
        // under 42L and removed when a reply header carries seqid 42.
        val seqId = callback.hashCode().toLong()
        protoHeader.seqid = seqId
        protoHeader.version = 1
        protoHeader.platform = getPlatformInfo()
        pBNude.header = protoHeader
        // The callback is stored before send, so it is already in the map when the reply comes in.
        callBackMap[seqId] = callback
        MLog.info(TAG, "sendProto called seqId = %d", seqId)
        send(SvcApp.SmallRoomPlugin.getAppid(), uri, pBNude)
    }

    /**
     * Serializes the nano message with no added framing, the counterpart of unpackData.
     */
    override fun packData(data: UriSvcModel.UriPbData): ByteArray {
        return MessageNano.toByteArray(data.msg)
    }

    /**
     * No extra framing: received bytes are already the FtsValneRel payload.
     */
    override fun unpackData(data: ByteArray): ByteArray {
        return data
    }

    companion object {
        /**
         * 日志过滤的Tag
         */
        const val TAG = "NewSmallRoomPluginModel"

        /**
         * Returns the instance held by LoveModelManager instead of creating a new model.
         */
        @JvmStatic
        fun getInstance() = LoveModelManager.getModelNullable(NewSmallRoomPluginModel::class.java)
    }
}
