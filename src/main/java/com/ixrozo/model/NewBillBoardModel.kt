/*
 * Queries billboard rankings for the current channel and posts each successful reply as an event.
 * sendQueryBillBoardReq builds a 1001 request, tags it with a counter kept in the companion, and
 * passes it to sendBillboardProto to be sent. onReceive passes only 1002 replies to
 * handlerBillResult, which wraps one entry list and posts it on RxBus.
 */
package com.ixrozo.model

import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.protocol.nano.Yyftsbillboard
import com.duowan.yylove.yysdkpackage.svc.SvcApp
import nativemap.java.Types.SBillBoardInfo
import nativemap.java.Types.TBillBoardType
import nativemap.java.Types.TResponseCode
import com.ixrozo.model.event.Get_BillBroadList_EventArgs
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.RxBus

class NewBillBoardModel : BaseChannelModel() {
    /**
     * Other service ids and null data are ignored, and any parse or handling exception is only
     * logged, so a packet that fails to parse posts no event.
     */
    override fun onReceive(svcApp: Int, rawData: ByteArray?) {
        if (svcApp == SvcApp.Billboard.appid && rawData != null) {
            try {
                val mes = Yyftsbillboard.FtsBillborad.parseFrom(unpackData(rawData))
                // 1002: billboard info response
                if (mes.uri == 1002) {
                    MLog.info(TAG, "Yyftsbillboard ->onReceive uri= %d", mes.uri)
                    handlerBillResult(mes)
                }
            } catch (e: Exception) {
                MLog.error(TAG, e.message)
            }
        }
    }

    /**
     * No event is posted without a response block or when the code is not kRespOK. Only the list
     * matching billboardType is read: a charm-typed reply reads charmBillboards even if
     * fortuneBillboards is filled. Any other type still posts an event with an empty list.
     */
    private fun handlerBillResult(billBroad: Yyftsbillboard.FtsBillborad) {
        val getBillboardInfoResp = billBroad.getBillboardInfoResp
        if (getBillboardInfoResp.response == null) {
            return
        }
        val respCode = getBillboardInfoResp.response.respCode
        val billboardType = getBillboardInfoResp.billboardType
        if (respCode.toInt() == TResponseCode.kRespOK.value) {
            val list: MutableList<SBillBoardInfo> = ArrayList()
            if (billboardType == TBillBoardType.EFortuneBillboardInfoType.value) {
                for (billboard in getBillboardInfoResp.fortuneBillboards) {
                    list.add(billboard.wrap())
                }
            } else if (billboardType == TBillBoardType.ECharmBillboardInfoType.value) {
                for (billboard in getBillboardInfoResp.charmBillboards) {
                    list.add(billboard.wrap())
                }
            } else if (billboardType == TBillBoardType.EThunderBillboardInfoType.value) {
                for (billboard in getBillboardInfoResp.newThunder) {
                    list.add(billboard.wrap())
                }
            }
            MLog.info(
                TAG,
                "RxBus.getDefault().post(Get_BillBroadList_EventArgs, type = %d result size = %d",
                billboardType, list.size
            )
            RxBus.getDefault().post(Get_BillBroadList_EventArgs(billboardType, list))
        }
    }

    override fun onCreate() {
        super.onCreate()
        MLog.debug(TAG, "onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        MLog.debug(TAG, "onDestroy")
    }

    /**
     * begin and end go through toInt, which keeps only their low 32 bits. The counter is written
     * to context before the send and incremented after it, so successive requests carry 0, 1, 2.
     */
    fun sendQueryBillBoardReq(type: TBillBoardType, begin: Long, end: Long) {
        MLog.info(TAG, "sendQueryBillBoardReq called")
        val req = Yyftsbillboard.FtsBillborad()
        // 1001: billboard info request
        req.uri = 1001
        val proto = Yyftsbillboard.GetBillboardInfoReq()
        proto.channelId = channelService.topSid
        proto.subChannelId = channelService.subSid
        proto.billboardType = type.value
        proto.begin = begin.toInt()
        proto.end = end.toInt()
        req.getBillboardInfoReq = proto
        req.context = mProtocolSeq
        sendBillboardProto(req)
        mProtocolSeq++
    }

    /**
     * Sets the header every billboard request needs and uses the message's uri as the command, so
     * callers must set uri before calling.
     */
    private fun sendBillboardProto(proto: Yyftsbillboard.FtsBillborad) {
        proto.version = 1
        proto.from = platformInfo
        proto.subchannel = channelService.subSid
        MLog.info(TAG, "sendBillboardProto called  uri:%d", proto.uri)
        send(SvcApp.Billboard.appid, proto.uri, proto)
    }

    companion object {
        const val TAG = "NewBillBoardModel"

        /**
         * Lives in the companion, so all instances share it, and nothing here resets it.
         */
        private var mProtocolSeq: Long = 0

        /**
         * Null when the model manager has no NewBillBoardModel, so callers must check before use.
         */
        @JvmStatic
        val instance: NewBillBoardModel? get() = LoveModelManager.getModelNullable(NewBillBoardModel::class.java)
    }
}
