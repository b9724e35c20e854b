/*
 * Holds sid, ssid and uid and, when invoked, sends them as a ChannelIds inside a StreamAuthMsg
 * through allaDorModel.dispatchStreamAuthMsg0.
 */
package com.yy.love.allador.model

import app.proto.ChannelIds
import app.proto.StreamAuthMsg
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.util.log.Logger

/**
 * Deferred query. Unlike the AllaDorMsg requests, it is sent as a StreamAuthMsg of type 3720
 * through the stream-auth dispatch path.
 */
internal class GetTurnOffOppositeAudioStatusReqFunc(
    private val sid: Long,
    private val ssid: Long,
    private val uid: Long,
    private val allaDorModel: AllaDorModel,
) : () -> Unit {


    /**
     * Each call sends a fresh query, so invoking twice sends two.
     */
    override fun invoke() {
        LogInjectManager.info(
            "Inject_AllaDorModel\$getTurnOffOppositeAudioStatusReq\$func\$1",
            arrayOf<Any>("invoke")
        )
        sendRequest()
    }

    private fun sendRequest() {
        LogInjectManager.info(
            "Inject_AllaDorModel\$getTurnOffOppositeAudioStatusReq\$func\$1",
            arrayOf<Any>("invoke")
        )
        Logger.info("AllaDorModel", "getTurnOffOppositeAudioStatusReq called")
        val msg = StreamAuthMsg()
        msg.type = 3720
        // ChannelIds is the only payload set on the message, and the three ids are copied
        // unchanged.
        val channelIds = ChannelIds()
        channelIds.sid = sid
        channelIds.ssid = ssid
        channelIds.uid = uid
        msg.channelIds = channelIds
        // No reply is handled here; the method returns once the message is handed to the model.
        allaDorModel.dispatchStreamAuthMsg0(msg)
    }
}
