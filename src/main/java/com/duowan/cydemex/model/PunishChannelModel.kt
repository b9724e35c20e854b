/*
 * Turns punishment push messages for the PunishChannel app id into UI. The header gives the uri,
 * and for the AQ push uri the payload is decoded into an AQPushMsg. Its funcName selects the
 * action. A PopMsg shows a titled OK dialog and a GPFlowMsg appends its notify text as a system
 * chat message, while other names only log. Both visible actions happen only while the user is in
 * a channel.
 */
package com.duowan.cydemex.model

import app.plugin2.ChannelModel
import chat.ChatMessageController
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.biz.love.punish.AQPushMsg
import com.biz.love.punish.GPFlowMsg
import com.biz.love.punish.PopMsg
import com.duowan.cydemex.R
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.ui.dialog.DialogLinkManager
import com.yy.mobile.util.activity.YYActivityManager
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.Logger
import com.yy.mobile.yyprotocol.core.ProtocolHeaderReader
import com.yy.mobile.yyprotocol.core.ProtocolReader
import com.cydemex.mobile.arch.LiveTemplateLife
import com.cydemex.mobile.env.SvcApp
import services.ServiceLocator

class PunishChannelModel : ChannelModel() {
    override fun onReceive(i: Int, bs: ByteArray?) {
        LogInjectManager.info("Inject_PunishChannelModel", "onReceive", i, bs)
        if (i == SvcApp.PunishChannel.appid) {
            val aqPushMsg = AQPushMsg()
            // The header fields are read here only for the uri check and logging. The body is
            // decoded below by a new ProtocolReader over the whole bs, not from where this reader
            // stopped.
            val pro = ProtocolHeaderReader(bs)
            val size = pro.readInt()
            val uri = pro.readInt()
            val resCode: Short = pro.readShort()

            // AQ push message
            if (uri == 25600231) {

                aqPushMsg.unString(ProtocolReader(bs))
                Logger.info("PunishChannelModel", aqPushMsg.toString())
                handlePushMsg(aqPushMsg)
            } else {
                // Other uris are only logged with the header values.
                Logger.warn("PunishChannelModel", "unknown uri: $uri, size: $size, resCode: $resCode")
            }
        }
    }

    private fun handlePushMsg(msg: AQPushMsg) {
        LogInjectManager.info("Inject_PunishChannelModel", "onBroadcastProtocol", msg)
        when (msg.funcName) {
            FuncName.PoPMsg.getFucName() -> {
                // A payload that parses to null ends handling with no dialog and no log.
                val popMsg = JsonParser.fromJson(msg.payload, PopMsg::class.java)?: return
                // The return inside skips the log below once the dialog shows. Reaching that log
                // therefore means either no app context or not being in a channel.
                BasicConfig.getInstance().getAppContext()?.run {
                    if (LiveTemplateLife.INSTANCE.isInChannel()) {
                        DialogLinkManager(YYActivityManager.currentActivity).showTitleAndMessageOkDialog(
                                this.getString(R.string.cydemex_punish_tip), popMsg.content, true, false, null
                        )
                        return
                    }
                }
                Logger.debug("PunishChannelModel", "context is null")
            }
            FuncName.GPFlowMsg.getFucName() -> {
                JsonParser.fromJson(msg.payload, GPFlowMsg::class.java)?.run {
                    // Empty notify text is not appended, and nothing is appended when no
                    // ChatMessageController is registered.
                    if (notifymsg.isNotEmpty() && LiveTemplateLife.INSTANCE.isInChannel()) {
                        ServiceLocator.get(ChatMessageController::class.java)?.appendSystemMsg(notifymsg)
                    }
                }
            }
            // LiveCoverMsg is matched but only logs, like an unknown name.
            FuncName.LiveCoverMsg.getFucName() -> {
                Logger.debug("PunishChannelModel", "do nothing")
            }
            else -> {
                Logger.debug("PunishChannelModel", "unKnown funcName nothing to do")
            }
        }
    }

    companion object {
    }
}
