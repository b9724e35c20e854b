/*
 * Converts chat text to the channel's XML message format on send, and converts arriving channel
 * text back into screen messages. Outgoing text goes through SmileUtils to swap emoticon labels.
 * ScreenMsgXmlParser then wraps it with the user's activity medal key, if there is one, and
 * ChannelApi sends it to the current top and sub channel. Incoming text gets a display nickname,
 * is parsed back into a TextMessage and is posted on the event bus. Before onCreate runs, both
 * helpers are null and calls take the error paths.
 */
package com.duowan.cydemex.engagement.screenmessage

import com.duowan.yylove.activitymedal.CydeMexActivityMedalModel
import com.duowan.yylove.bizmodel.basemodel.ChannelModel
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.engagement.data.TextMessage
import com.duowan.cydemex.engagement.eventargs.OnScreenMessageArrivedEvent
import com.duowan.yylove.yysdkpackage.channel.ChannelApi
import nativemap.java.Types
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager

class ScreenMessageModel : ChannelModel() {
    private var mSmileUtils: SmileUtils? = null
    private var mScreenMsgXmlParser: ScreenMsgXmlParser? = null
    private val tag = "ScreenMessageModel"

    override fun onCreate() {
        super.onCreate()

        mSmileUtils = SmileUtils()
        mScreenMsgXmlParser = ScreenMsgXmlParser()
    }

    override fun onDestroy() {
        super.onDestroy()

        mSmileUtils?.release()
    }

    override fun onReceive(svcApp: Int, rawData: ByteArray?) {

    }

    fun sendTextMessage(text: String): Types.TSendTextResult {
        // translateToRealSmileyEncode returns a non-null string, so null here means onCreate has
        // not created the helper yet.
        val encodeStr = mSmileUtils?.translateToRealSmileyEncode(text)
        if (encodeStr == null) {
            MLog.error(tag, "sendTextMessage error")
            return Types.TSendTextResult.ESendTextResultChannelErr
        }

        var xmlStr = encodeStr
        val activityMedalModel = LoveModelManager.getModelNullable(CydeMexActivityMedalModel::class.java)
        var medalKey: String? = null
        activityMedalModel?.let {
            // If the medal model is not registered, medalKey stays null and no medal element is
            // written into the XML.
            medalKey = activityMedalModel.getMyActivityMedalKey()
        }
        // Without a parser, the translated text is sent as it is, not wrapped in XML.
        xmlStr = mScreenMsgXmlParser?.createXml(xmlStr, medalKey) ?: xmlStr

        ChannelApi.sendChatMessage(channelService.topSid, channelService.subSid, xmlStr)
        // Ok means the message was handed to ChannelApi; this method does not check the outcome of
        // the send.
        return Types.TSendTextResult.ESendTextResultOk
    }

    fun onTextArrived(uid: Long, nickName: String, text: String) {
        // 只有自己发的消息才需要自己从缓存中取昵称
        val realName = if (uid == loginService.uid) {
            userInfoService.getUserInfo(uid).nickname
        } else {
            nickName
        }
        MLog.info(tag, "onTextArrived: uid:" + uid + ", nickName:" + nickName + ", nick:" + realName + " \n text: " + text)

        // Arriving text is always tagged as normal, so the type filter below only drops empty
        // text.
        onTextMessageArrived(uid, TChannelTextType.EChannelTextNormal, realName, text)
    }

    private fun onTextMessageArrived(uid: Long, type: TChannelTextType, nickName: String, text: String) {
        MLog.debug(tag, "onTextMessageArrived type: " + type + ", nick: " + nickName)
        // 目前只显示普通消息
        if (text.isNotEmpty() && type == TChannelTextType.EChannelTextNormal) {
            // This is null only when the parser has not been created; parseXml itself always
            // returns a message and falls back to the raw text.
            val textMessage = mScreenMsgXmlParser?.parseXml(uid, type, nickName, text)
            if (textMessage != null) {
                eventBusService.post(OnScreenMessageArrivedEvent(textMessage))
            } else {
                MLog.error(tag, "parseXml error")
            }
        }
    }

}
