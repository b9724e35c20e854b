/*
 * Exchanges act-config messages through the channel model's send and onReceive. sendActConfigReq
 * wraps a GetMobileActivityTagReq in an FtsRankMsg. sendRealActConfigReq stamps uri, version,
 * subchannel and platform info on it before sending with the Activity2 appid. onReceive parses
 * replies on that appid and passes uri 12202 to onHandleActConfigResp, which parses the JSON
 * acConfig into CydeMexActsConfig and posts its act list.
 */
package com.duowan.yylove.engagement.cydemexAct.actView

import com.duowan.qa.ybug.util.json.JsonParser
import com.duowan.yylove.bizmodel.basemodel.ChannelModel
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.protocol.nano.FriendCommon
import com.duowan.cydemex.protocol.nano.FtsRank
import com.duowan.cydemex.publess.configBean.CydeMexActsConfig
import com.duowan.yylove.yysdkpackage.svc.SvcApp
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.ixrozo.model.GameLogic
import com.yy.mobile.RxBus
import com.yy.yywebbridgesdk.ui.actfuntioncontroller.ActInfo

/**
 * Sends act-config requests with uri 12201 and posts the parsed reply on RxBus as
 * CydeMexAct_OnActConfigRecv_EventArgs.
 */
class CydeMexActModel : ChannelModel() {

    companion object {

        private val TAG = "CydeMexActModel"
    }

    // 当前展示的act信息
    var currentShowActInfo: ActInfo? = null

    /**
     * Built on the first send and reused for every later request. The system info is the platform
     * service's version, or null when that service is absent.
     */
    private val platformInfo: FriendCommon.PlatformInfo by lazy {
        FriendCommon.PlatformInfo().apply {
            this.setPlatform(3)
            val service = getPlatformService()
            this.setSystemInfo(service?.version)
        }
    }

    private fun getAppId(): Int {
        return SvcApp.Activity2.appid
    }

    override fun onCreate() {
        super.onCreate()
        MLog.info(TAG, "onCreate")
    }

    override fun onReceive(appId: Int, data: ByteArray?) {
        MLog.info(TAG, "onReceive")
        // Messages for other appids, or with no data, are ignored; a protobuf parse failure is
        // logged and dropped.
        if (getAppId() == appId && data != null) {
            try {
                val ftsRankResp = FtsRank.FtsRankMsg.parseFrom(unpackData(data))
                MLog.info(TAG, "onActivityProtocol" + ", uri:" + ftsRankResp.uri + "")
                // Only uri 12202 is handled; any other uri is logged and otherwise ignored.
                when (ftsRankResp.uri) {
                    12202 -> onHandleActConfigResp(ftsRankResp.getMobileActivityTagResp)
                }
            } catch (e: InvalidProtocolBufferNanoException) {
                MLog.error(TAG, "activity handler error", e)
            }

        }
    }

    private fun onHandleActConfigResp(resp: FtsRank.GetMobileActivityTagResp?) {
        val acConfigStr = resp!!.acConfig
        MLog.info(TAG, "onHandleActConfigResp acConfigStr：" + acConfigStr)
        val changeRequest = JsonParser.parseJsonObject(acConfigStr, CydeMexActsConfig::class.java)
        // A JSON parse that yields null posts an event with a null list, and the handler ignores
        // it.
        RxBus.getDefault().post(CydeMexAct_OnActConfigRecv_EventArgs(changeRequest?.actList?.toList()))
    }

    fun sendActConfigReq(expand: String?) {
        MLog.info(TAG, "sendActConfigReq")

        val ftsRank = FtsRank.FtsRankMsg()
        val mGetMobileActivityTagReq = FtsRank.GetMobileActivityTagReq()
        mGetMobileActivityTagReq.setExpand(expand ?: "")
        ftsRank.getMobileActivityTagReq = mGetMobileActivityTagReq
        sendRealActConfigReq(12201, ftsRank)
    }

    /**
     * 真正发送请求。
     */
    private fun sendRealActConfigReq(uri: Int, ftsRank: FtsRank.FtsRankMsg) {
        ftsRank.uri = uri
        ftsRank.version = 1
        ftsRank.setSubchannel(GameLogic.getSubSid())
        ftsRank.from = platformInfo
        super.send(getAppId(), uri, ftsRank)
    }

    /**
     * Clears currentShowActInfo, which the handler's switch callbacks set.
     */
    override fun onDestroy() {
        super.onDestroy()
        MLog.info(TAG, "onDestroy")
        currentShowActInfo = null
    }
}
