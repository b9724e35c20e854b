/*
 * Takes channel SDK callbacks and forwards them to other parts of the app. Joining a channel and
 * changing sub-channel update GameLogic. Chat text goes to the screen-message model when one is
 * registered. Mic additions and removals are posted on RxBus as one chorus event per user.
 * onCreate registers this instance as an observer with NotificationCenter.
 */
package com.duowan.cydemex.engagement

import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.discover.event.ChorusChangedCallback_OnChorusChanged_EventArgs
import com.duowan.cydemex.engagement.screenmessage.ScreenMessageModel
import com.duowan.cydemex.vl.VLModel
import com.duowan.yylove.yysdkpackage.channel.ChannelApi
import com.duowan.cydemex.yysdkpackage.channel.ChannelApiCallback
import com.ixrozo.model.GameLogic
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.androidlib.util.notification.NotificationCenter
import com.yy.mobile.RxBus

class ChannelModel : VLModel(), ChannelApiCallback.ChangeFolder, ChannelApiCallback.ChatText, ChannelApiCallback.JoinChannelSuccess, ChannelApiCallback.MultiMicAdd, ChannelApiCallback.MultiMicRemove {
    private val TAG = "ChannelModel"

    override fun onCreate() {
        super.onCreate()
        NotificationCenter.addObserver(this)
    }

    override fun onJoinChannelSuccess(asid: Long, sid: Long, subSid: Long) {
        MLog.info(TAG, "onJoinChannelSuccess")
        // Order matters here: the sub-channel change is reported first as a success with code 200,
        // then channel info is requested for sid, and join success is reported last.
        GameLogic.onSubChannelChanged(true, subSid, 200)
        ChannelApi.getChannelInfoList().sendGetChannelInfo(sid)
        GameLogic.onJoinChannelSucceeded(asid, sid, subSid)
    }

    override fun onChangeFolder(res: Int, subSid: Long, isSuccess: Boolean) {
        MLog.info(TAG, "onChangeFolder")
        // The SDK's result code and success flag are passed through unchanged.
        GameLogic.onSubChannelChanged(isSuccess, subSid, res)
    }

    override fun onChatText(textMessage: ChannelApiCallback.ChatTextMessage) {
        // If ScreenMessageModel is not registered, the message is dropped silently.
        val screenMessageApi = LoveModelManager.getModelNullable(ScreenMessageModel::class.java)
        if (screenMessageApi != null) {
            screenMessageApi.onTextArrived(textMessage.uid, textMessage.senderNickName, textMessage.text)
        }
    }

    override fun onMultiMicAdd(addUids: List<Long>) {
        MLog.debug(TAG, "onMultiMicAdd : " + addUids)
        // Each uid gets its own event with true for joined, so an empty list posts nothing.
        for (uid in addUids) {
            RxBus.getDefault().post(ChorusChangedCallback_OnChorusChanged_EventArgs(uid, true))
        }
    }

    override fun onMultiMicRemove(removeUids: List<Long>) {
        MLog.debug(TAG, "onMultiMicRemove : " + removeUids)
        for (uid in removeUids) {
            // Same as onMultiMicAdd, but the flag is false to mark removal.
            RxBus.getDefault().post(ChorusChangedCallback_OnChorusChanged_EventArgs(uid, false))
        }
    }

}
