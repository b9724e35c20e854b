/*
 * Requests live-room popup data from the message-center service and hands replies to
 * RevenuePopupWindowBusiness, whose lifecycle follows this model's onCreate, onUIHidden and
 * onDestroy. sendGetLiveRoomPopupsReq builds a request carrying the first-enter flag.
 * realSendGetLiveRoomPopupsReq fills the shared header and sends it. onReceive parses incoming
 * message-center data and routes uri 9007 to the popup business.
 */
package com.duowan.cydemex.model

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.dispatch.ClientInfo
import com.cydemex.mobile.env.SvcApp
import com.cydemex.mobile.popups.RevenuePopupWindowBusiness
import base.CydeMexBaseModel
import proto.LiveRoomPopupsReq
import proto.PopupsFirstEnterInfo

private const val TAG = "LovePluginMessageCenterModel"

class LovePluginMessageCenterModel: CydeMexBaseModel() {

    companion object {
        /**
         * Fetched lazily from LoveModelManager on first access; the !! throws if getModel returns
         * null.
         */
        val INSTANCE : LovePluginMessageCenterModel by  lazy { LoveModelManager.getModel(LovePluginMessageCenterModel::class.java)!! }

        @JvmStatic
        fun getInstance(): LovePluginMessageCenterModel = INSTANCE

    }

    /**
     * The !! throws if the plugin model is unavailable when the request is built.
     */
    private fun realSendGetLiveRoomPopupsReq(uri: Int, h: LiveRoomPopupsReq) {
        h.uri = uri
        h.version = 1
        h.ssid = CydeMexPluginModel.getInstance()!!.currentSsid
        h.clientInfo = ClientInfo.getInstance().clientInfo
        super.sendPb(SvcApp.MessageCenter.appid, uri, h)
    }

    override fun onUIHidden() {
        super.onUIHidden()
        RevenuePopupWindowBusiness.onUiHidden()
    }

    fun sendGetLiveRoomPopupsReq(isFirstEnter: Boolean = false) {
        Logger.d(TAG, "request revenue popup window data")
        val h = LiveRoomPopupsReq()
        PopupsFirstEnterInfo().also {
            h.firstEnter = it
            it.isFirstEnter = isFirstEnter
            it.version = 1
            Logger.d(TAG, "isFirstEnter =" + it.isFirstEnter)
        }
        // Sent with uri 9006; onReceive handles packets whose uri is 9007.
        realSendGetLiveRoomPopupsReq(9006, h)
    }


/////////////////////////////////////访问生命周期注册的方法

    override fun onCreate() {
        super.onCreate()
        //开始业务
        RevenuePopupWindowBusiness.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        RevenuePopupWindowBusiness.onDestroy()
    }

    override fun onReceive(appid: Int, data: ByteArray?) {
        // Packets for other appids or with null data are ignored.
        if (SvcApp.MessageCenter.appid == appid && data != null) {
            try {
                // The payload is unwrapped by unpackData2 and parsed as the same LiveRoomPopupsReq
                // type. A parse failure is logged and dropped, and uris other than 9007 are
                // ignored.
                val resp = LiveRoomPopupsReq.parseFrom(this.unpackData2(data))
                Logger.i(TAG, "onMessageCenterProtocol, uri:${resp.uri}")
                when (resp.uri) {
                    9007 -> RevenuePopupWindowBusiness.onGetLiveRoomPopupsResp(resp)
                }
            } catch (e: InvalidProtocolBufferNanoException) {
                Logger.e(TAG, "messageCenter handler error", e)
            }

        }
    }

}
