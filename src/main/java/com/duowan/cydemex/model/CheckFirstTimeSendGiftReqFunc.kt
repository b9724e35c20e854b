/*
 * A no-argument function object that, when invoked, builds a first-send-gift check request from
 * its stored hdId, propsId and playModel and sends it through the given model.
 */
package com.duowan.cydemex.model

import proto.FirstSendGiftReq
import app.proto.RecordEnvelope
import com.baidu.yy.mobile.pandora.base.LogInjectManager

/**
 * 检查是否第一次送礼的请求回调
 */
internal class CheckFirstTimeSendGiftReqFunc(
    private val hdId: String,
    private val propsId: String,
    private val playModel: Long,
    private val model: LovePluginGiftActivityModel
) : () -> Unit {


    override fun invoke() {
        LogInjectManager.info("Inject_LovePluginGiftActivityModel\$checkFirstTimeSendGiftReq\$func\$1", "invoke")
        sendCheckReq()
    }

    private fun sendCheckReq() {
        LogInjectManager.info("Inject_LovePluginGiftActivityModel\$checkFirstTimeSendGiftReq\$func\$1", "invoke")
        val re = RecordEnvelope()
        val req = FirstSendGiftReq()
        req.hdId = hdId
        req.propsId = propsId
        req.playModel = playModel
        re.firstSendGiftReq = req
        // The model's sendReq fills in the envelope header. The reply comes back as uri 12234 in
        // LovePluginGiftActivityModel.onReceive.
        model.sendReq(12233, re)
    }

}
