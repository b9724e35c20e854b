/*
 * Declares the listener contracts for channel events: join results, folder changes, chat text,
 * user lists, online counts, one-to-one chat, kicks and mic-list updates. It also declares two
 * immutable value types for one-to-one chat results and chat messages. Each event kind has its own
 * nested interface, so a listener implements only the events it wants. This code holds no state
 * and sets no call order.
 */
package com.duowan.cydemex.yysdkpackage.channel

import android.support.v4.util.LongSparseArray
import android.util.SparseArray

interface ChannelApiCallback {
    /**
     * 加入频道成功后的回调接口
     */
    interface JoinChannelSuccess {
        fun onJoinChannelSuccess(asid: Long, sid: Long, subSid: Long)
    }

    /**
     * 加入频道失败后的回调接口
     */
    interface JoinChannelFail {
        /**
         * Carries the same asid, sid and subSid as the success callback, plus errId, so one
         * listener can match a failure to the join it tried.
         */
        fun onJoinChannelFail(asid: Long, sid: Long, subSid: Long, errId: Int)
    }

    /**
     * sdk会话切换文件夹（针对一个YY频道）成功或者失败后的回调
     */
    interface ChangeFolder {
        fun onChangeFolder(res: Int, subSid: Long, isSuccess: Boolean)
    }

    /**
     * 聊天文本消息
     */
    interface ChatText {
        fun onChatText(textMessage: ChatTextMessage)
    }

    /**
     * 当频道subSid中用户列表变化时的回调
     */
    interface ChannelUserList {
        /**
         * The element type is fully qualified because, inside this interface, the simple name
         * ChannelUserList would resolve to this nested interface rather than the top-level class.
         */
        fun onChannelUserListChange(
            userList: ArrayList<com.duowan.cydemex.yysdkpackage.channel.ChannelUserList.ChannelUserInfo>,
            subSid: Long,
            pos: Int
        )
    }

    /**
     * 获取某些子频道人数的回调
     */
    interface OnlineCount {
        /**
         * 一次性返回多个subSid对应的在线人数，人数在onlineCounts中，key为subSid，value为在线人数
         */
        fun onOnlineCount(onlineCounts: LongSparseArray<Int>)
    }

    /**
     * 获取频道信息后的回调
     */
    interface SubChannelInfoChange {
        /**
         * 目前，只要当前小房间的信息。
         * 如果将来需要多个房间的信息，类似前面的OnlineCount做回调接口
         */
        fun onSubChannelInfoChange(info: ChannelInfoList.ChannelInfo)
    }

    /**
     * 启动一对一聊天Event
     */
    interface ChannelOneChat {
        /**
         * Both methods are abstract, so an implementer must handle the auth result and incoming
         * one-to-one text together.
         */
        fun onChannelOneChatResult(result: ChannelOneChatAuth)
        fun onChannelOneChatText(from: Long, nick: String, text: String)
    }

    /**
     * 频道多踢通知回调
     */
    interface MultiKickNtf {
        fun onMultiKickNtf(sid: Long, toCh: Long, uid: Long, reason: String)
    }

    /**
     * 登陆踢人被踢回调接口
     */
    interface KickOffChannel {
        fun onKickOffChannel(
            mTopSid: Long,
            mSubSid: Long,
            mToSubSid: Long,
            mAdmin: Long,
            mBeKicked: Long,
            mSecs: Int,
            mkickType: Int,
            reason: String
        )
    }

    /**
     * mic列表改变时，推送最新mic列表
     */
    interface MicListChanged {
        /**
         * Receives the whole current list, while MicAddBatch and MicLeave pass only the uids that
         * changed.
         */
        fun onMicListChanged(micList: ArrayList<Long>)
    }

    /**
     * 批量添加某个频道下的麦列表列表
     */
    interface MicAddBatch {
        fun onMicAddBatch(addUids: List<Long>)
    }

    /**
     * 批量移除某个频道下的麦列表
     */
    interface MicLeave {
        fun onMicLeave(leaveUids: List<Long>)
    }

    /**
     * 踢某个人下麦
     */
    interface MicKick {
        fun onMicKick(adminUid: Long, uid: Long)
    }

    /**
     * 踢除所有人下麦
     */
    interface MicKickAll {
        fun onMicKickAll(adminUid: Long)
    }

    interface MicTimeOut {
        fun onMicTimeOut(uid: Long)
    }

    /**
     * Generated equals and hashCode use both to and reason.
     */
    data class ChannelOneChatAuth(val to: Long, val reason: Int)

    /**
     * 多麦上麦列表
     */
    interface MutiMicListChanged {
        fun onMutiMicListChanged(mutiMicList: ArrayList<Long>)
    }

    /**
     * 发现新上麦的人，添加到多麦列表
     */
    interface MultiMicAdd {
        /**
         * This is the incremental counterpart of the full list sent to onMutiMicListChanged.
         */
        fun onMultiMicAdd(addUids: List<Long>)
    }

    /**
     * 发现下麦的人，从多麦列表中移除
     */
    interface MultiMicRemove {
        fun onMultiMicRemove(removeUids: List<Long>)
    }

    /**
     * Generated equals compares extInfo through SparseArray's own equals, so two messages with
     * equal contents but separate extInfo arrays may not be equal.
     */
    data class ChatTextMessage(
        val uid: Long,
        val senderNickName: String,
        val text: String,
        val extInfo: SparseArray<ByteArray>
    )
}
