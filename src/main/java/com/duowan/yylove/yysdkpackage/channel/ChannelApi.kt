/*
 * Keeps one process-wide channel session: init() registers with NotificationCenter, gets the
 * session from IProtoMgr and routes its events through a handler manager to mYYHandler on the main
 * looper. Each handler method logs the event, updates shared state (isInChannel, topSid, subSid,
 * the user, permission, info and mic caches) or hands the event to those caches, and then notifies
 * NotificationCenter observers and/or RxBus. Outgoing calls go two ways: join, leave and per-user
 * requests use mSession, while screen chat and message subscriptions go through SvcApi. init()
 * must run first, because every session call uses mSession?. and does nothing while it is null.
 */
package com.duowan.yylove.yysdkpackage.channel

import com.duowan.cydemex.yysdkpackage.channel.UserChannelPermission

import com.duowan.cydemex.yysdkpackage.channel.TextChatSvcResult

import com.duowan.cydemex.yysdkpackage.channel.SyriRelQueue

import com.duowan.cydemex.yysdkpackage.channel.ChannelUserList

import com.duowan.cydemex.yysdkpackage.channel.ChannelInfoList

import android.os.Looper
import android.util.SparseArray

import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.yysdkpackage.channel.ChannelApiCallback.ChangeFolder
import com.duowan.cydemex.yysdkpackage.channel.ChannelApiCallback.ChannelOneChat
import com.duowan.cydemex.yysdkpackage.channel.ChannelApiCallback.ChannelOneChatAuth
import com.duowan.cydemex.yysdkpackage.channel.ChannelApiCallback.ChatText
import com.duowan.cydemex.yysdkpackage.channel.ChannelApiCallback.ChatTextMessage
import com.duowan.cydemex.yysdkpackage.channel.ChannelApiCallback.JoinChannelFail
import com.duowan.cydemex.yysdkpackage.channel.ChannelApiCallback.JoinChannelSuccess
import com.duowan.cydemex.yysdkpackage.channel.ChannelApiCallback.KickOffChannel
import com.duowan.cydemex.yysdkpackage.channel.ChannelApiCallback.MultiKickNtf
import com.duowan.cydemex.yysdkpackage.channel.eventargs.JoinChannelResultCallback_OnMultiKick
import com.duowan.yylove.yysdkpackage.channel.eventargs.OnChannelChangeFolder_EventArgs
import com.duowan.cydemex.yysdkpackage.channel.eventargs.OnChannelTuoRenEvent
import com.duowan.yylove.yysdkpackage.channel.eventargs.OnJoinChannelSuccess_EventArgs
import com.duowan.yylove.yysdkpackage.channel.eventargs.OnLeaveCurrentChannel_EventArgs
import com.duowan.cydemex.yysdkpackage.channel.eventargs.OnSendScreenTextErrorEvent
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.duowan.cydemex.yysdkpackage.login.PreLoginInfo
import com.duowan.cydemex.yysdkpackage.media.MediaWatchApi
import com.duowan.yylove.yysdkpackage.svc.SvcApi
import com.yy.androidlib.util.notification.NotificationCenter
import com.yy.mobile.RxBus
import com.yy.mobile.YYHandler
import com.yy.mobile.YYHandlerMgr
import com.yy.udbauth.AuthSDK
import com.bratevik.outlet.IProtoMgr
import com.bratevik.outlet.ISession
import com.bratevik.outlet.SessEvent
import com.bratevik.outlet.SessMicEvent
import com.bratevik.outlet.SessRequest
import com.bratevik.outlet.SvcRequest

import java.nio.charset.Charset

/**
 * 频道
 * channel
 */
object ChannelApi {
    /**
     * Log tag for every MLog line here, taken from the class simple name.
     */
    private val TAG = ChannelApi::class.java.simpleName
    /**
     * Subscribed and unsubscribed together with chatMessageAppid in one array.
     */
    val chatNotifyMessageAppid = 17
    /**
     * Also sent, widened to Long, as the app id of every screen chat request.
     */
    val chatMessageAppid = 31
    /**
     * Only a successful join result sets this true; a failed join, leaveChannel() or
     * setInChannel() clears or overrides it.
     */
    private var isInChannel = false

    /**
     * Filled page by page through onUInfoPage and cleared on every successful join.
     */
    val channelUserList = ChannelUserList()
    /**
     * The JvmName rename keeps the generated getter from clashing on the JVM with the explicit
     * getChannelUserPermission() below; the same holds for the other renamed getters.
     */
    @get:JvmName("channelUserPermissionValue")
    val channelUserPermission = UserChannelPermission()
    @get:JvmName("channelInfoListValue")
    val channelInfoList = ChannelInfoList()

    /**
     * 准备进入频道信息
     */
    val preJoinInfo = PreLoginInfo()

    /**
     * 上麦列表，和各个麦的状态
     */
    @get:JvmName("micQueueValue")
    val micQueue = SyriRelQueue()
    /**************************************频道详情信息***********************************************/
    /**
     * 上一次加入成功的俱乐部Sid
     */
    @get:JvmName("subSidValue")
    var subSid: Long = 0

    /**
     * 上一次加入成功的房间Sid
     */
    @get:JvmName("topSidValue")
    var topSid: Long = 0

    /** The same four values for the callers that read them through getters (Java and Kotlin). */
    fun getChannelInfoList(): ChannelInfoList = channelInfoList

    fun getChannelUserPermission(): UserChannelPermission = channelUserPermission

    fun getMicQueue(): SyriRelQueue = micQueue

    /**
     * Stays 0 until a join succeeds; after that it holds the joined sub sid or the sid from a
     * folder change that returned 200.
     */
    fun getSubSid(): Long = subSid

    fun getTopSid(): Long = topSid
    /*************************************frame think***********************************************/
    var mSession: ISession? = null
    /**
     * Created in init(); innerJoin watches it again on every join.
     */
    private var mHandlerMgr: YYHandlerMgr? = null

    /*============public method,methods that can use outside this class=====================*/
    fun init() {
        // Registers this object as an observer before the session exists.
        NotificationCenter.addObserver(this)

        // The manager must exist before watch() and add() so that the session has somewhere to
        // deliver events.
        mHandlerMgr = YYHandlerMgr()
        mSession = IProtoMgr.instance().getSess()
        mSession?.watch(mHandlerMgr)
        mHandlerMgr?.add(mYYHandler)
    }

    /**
     * Bound to the main looper, so every handler below runs on the main thread; each annotation
     * routes one event type to its method.
     */
    private val mYYHandler = object : YYHandler(Looper.getMainLooper()) {
        /**
         * 加入频道结果事件
         */
        @YYHandler.MessageHandler(message = 20001)
        fun onChannelJoin(etSess: SessEvent.ETSessJoinRes) {
            MLog.info(TAG, "onChannelJoin sid:${etSess.mRootSid} ssid:${etSess.mSubSid} success:${etSess.mSuccess} err:${etSess.mErrId}")

            // Copies the success flag, so a failed result also marks the app as out of the
            // channel.
            isInChannel = etSess.mSuccess

            if (etSess.mSuccess) {
                // The sids are stored before any notification, so listeners that call
                // getTopSid()/getSubSid() see the new channel.
                topSid = etSess.mRootSid
                subSid = etSess.mSubSid
                //订阅消息
                subscribeChatMessage()
                // 清空当前频道的信息,清空，更新
                resetWhenJoinSuccess()
                NotificationCenter.getObserver(JoinChannelSuccess::class.java).onJoinChannelSuccess(etSess.mAsid, etSess.mRootSid, etSess.mSubSid)

                RxBus.getDefault().post(OnJoinChannelSuccess_EventArgs(etSess.mAsid, etSess.mRootSid, etSess.mSubSid))

            } else {
                // After the fail notice, leaveChannel() also unsubscribes, resets media and posts
                // OnLeaveCurrentChannel_EventArgs, so a failed join emits a leave event too.
                NotificationCenter.getObserver(JoinChannelFail::class.java).onJoinChannelFail(etSess.mAsid, etSess.mRootSid, etSess.mSubSid, etSess.mErrId)

                // 加入频道失败
                leaveChannel()
            }
        }

        /**
         * 上下麦消息
         */
        @YYHandler.MessageHandler(message = 20014)
        fun onTuoRen(event: SessEvent.ETSessTuoRen) {
            // 上下麦消息顶麦或者增加权限的消息只针对主播自己，如果不是自己就不响应
            if (event.uid!= LoginApi.uid) {
                // Events for other uids are dropped before logging.
                return
            }
            MLog.info(TAG, "onTuoRen admin:${event.admin} uid:${event.uid} pid:${event.pid} ")
            RxBus.getDefault().post(OnChannelTuoRenEvent(event.uid, event.admin, event.topSid, event.pid,
                    event.aSid))

        }

        /**
         * 切换俱乐部
         */
        @YYHandler.MessageHandler(message = 20039)
        fun onChannelChangeFolder(event: SessEvent.ETChangeFolderRes) {
            MLog.info(TAG, "onChannelChangeFolder res:${event.mRes} ssid:${event.mSid}")
            // subSid takes the event sid only when mRes is 200.
            if (event.mRes == 200) subSid = event.mSid
            // The success flag repeats the 200 test: mRes 200 with mSid 5 sets subSid to 5 and
            // sends true, while any other code keeps subSid and still reports the event sid with
            // false.
            NotificationCenter.getObserver(ChangeFolder::class.java).onChangeFolder(event.mRes, event.mSid, event.mRes == 200)
            RxBus.getDefault().post(OnChannelChangeFolder_EventArgs(event.mRes, event.mSid, event.mRes == 200))
        }

        /**
         * kick
         */
        @YYHandler.MessageHandler(message = 20017)
        fun onMultiKick(etSessMultiKick: SessEvent.ETSessMultiKick) {
            // The sids come from preJoinInfo, that is, from the last innerJoin call and not from
            // the event; the context bytes are decoded only for the log and posted unchanged.
            MLog.info(TAG, "onMultiKick sid:${preJoinInfo.sid} ssid:${preJoinInfo.ssid} ctx:${String(etSessMultiKick.mKickContext, Charset.defaultCharset())}")
            RxBus.getDefault().post(JoinChannelResultCallback_OnMultiKick(preJoinInfo.sid, preJoinInfo.ssid, etSessMultiKick.mKickContext))
        }

        /**
         * kick ntf
         */
        @YYHandler.MessageHandler(message = 20018)
        fun onMultiKickNtf(etSessMultiKickNtf: SessEvent.ETSessMultiKickNtf) {
            // The reason bytes are decoded as UTF-8 before logging and notifying.
            val reason = String(etSessMultiKickNtf.mReason, Charset.forName("UTF-8"))
            MLog.info(TAG, "onMultiKickNtf $reason")

            NotificationCenter.getObserver(MultiKickNtf::class.java).onMultiKickNtf(etSessMultiKickNtf.mSid, etSessMultiKickNtf.mToCh, etSessMultiKickNtf.mUid, reason)

        }

        /**
         * kick off
         */
        @YYHandler.MessageHandler(message = 20016)
        fun onKickOffChannel(evt: SessEvent.ETSessKickoff) {
            val reason = String(evt.reason, Charset.forName("UTF-8"))
            MLog.info(TAG, "onKickOffChannel topSid: ${evt.topSid}" + " , sid: ${evt.sid}" + ", toCh: ${evt.toCh}" + ", admin: ${evt.admin}" + ", uid: ${evt.uid}" + ", secs: ${evt.secs}" + ", \$$reason")
            val loginUid = LoginApi.uid
            MLog.info(TAG, "onKickOffChannel login uid: $loginUid")
            // Requires a positive uid equal to the logged-in uid, so a kick with uid 0 never
            // notifies, even when LoginApi.uid is also 0.
            if (evt.uid > 0 && evt.uid == loginUid) {
                NotificationCenter.getObserver(KickOffChannel::class.java).onKickOffChannel(evt.topSid, evt.sid, evt.toCh, evt.admin, evt.uid, evt.secs, evt.kickType, reason)
            }
        }

        /**
         * chat
         */
        @YYHandler.MessageHandler(message = 20003)
        fun onText(etSessOnText: SessEvent.ETSessOnText) {
            // Logs only the text length, not the content.
            MLog.info(TAG, "onText nick:${etSessOnText.nickname} length:${etSessOnText.text?.length}")
            NotificationCenter.getObserver(ChatText::class.java).onChatText(ChatTextMessage(
                    etSessOnText.uid,
                    etSessOnText.nickname,
                    etSessOnText.text,
                    etSessOnText.extInfo))
        }

        /**
         * 频道公屏文字信息
         */
        @YYHandler.MessageHandler(message = 20030)
        fun onTextChatSvg(evt: SessEvent.ETTextChatSvcResultRes) {
            MLog.info(TAG, "onTextChatSvg :${evt.res} reason:${evt.reason}")
            // Every result is posted, whatever res holds, after TextChatSvcResult converts it.
            RxBus.getDefault().post(OnSendScreenTextErrorEvent(TextChatSvcResult.transformResult(evt)))
        }

        /**
         * 获在线用户列表
         */
        @YYHandler.MessageHandler(message = 20013)
        fun onUInfoPage(etSessUInfoPage: SessEvent.ETSessUInfoPage) {
            MLog.info(TAG, "onUInfoPage pos:${etSessUInfoPage.pos} size:${etSessUInfoPage.uinfos.size}")
            // The pages answer requestChannelOnlineUserList; the list object merges them.
            channelUserList.onUInfoPage(etSessUInfoPage)
        }

        /**
         * 单聊
         */
        @YYHandler.MessageHandler(message = 20047)
        fun onOneChatAuth(etOneChatAuth: SessEvent.ETOneChatAuth) {
            MLog.info(TAG, "onOneChatAuth touid:${etOneChatAuth.to} reason:${etOneChatAuth.reason}")
            NotificationCenter.getObserver(ChannelOneChat::class.java).onChannelOneChatResult(ChannelOneChatAuth(etOneChatAuth.to, etOneChatAuth.reason))
        }

        /**
         * 单聊
         */
        @YYHandler.MessageHandler(message = 20046)
        fun onOneChat(etOneChatText: SessEvent.ETOneChatText) {
            MLog.info(TAG, "onOneChat from:${etOneChatText.from} nick:${etOneChatText.nick} text:${etOneChatText.text}")
            NotificationCenter.getObserver(ChannelOneChat::class.java).onChannelOneChatText(etOneChatText.from, etOneChatText.nick, etOneChatText.text)
        }

        /**
         * 获取频道内的权限
         */
        @YYHandler.MessageHandler(message = 20045)
        fun onChannelRolers(etSessChannelRolers: SessEvent.ETSessChannelRolers) {
            MLog.info(TAG, "onChannelRolers uid:${etSessChannelRolers.mUid}")
            // The role data is handed to the permission cache, which resetWhenJoinSuccess clears.
            channelUserPermission.onChannelRolers(etSessChannelRolers)
        }

        /**
         * GetChInfoKeyVal
         * 获取频道信息的网络信息
         */
        @YYHandler.MessageHandler(message = 20011)
        fun onGetChInfoKeyVal(etGetChInfoKeyVal: SessEvent.ETGetChInfoKeyVal) {
            MLog.info(TAG, "onGetChInfoKeyVal chInfos:${etGetChInfoKeyVal.chInfos}")
            channelInfoList.onGetChInfoKeyVal(etGetChInfoKeyVal)
        }

        /**
         * 获取子频道信息
         */
        @YYHandler.MessageHandler(message = 20015)
        fun onGetSubChInfoKeyVal(etGetSubChInfoKeyVal: SessEvent.ETGetSubChInfoKeyVal) {
            MLog.info(TAG, "onGetSubChInfoKeyVal code:${etGetSubChInfoKeyVal.chInfos}")
            channelInfoList.onGetSubChInfoKeyVal(etGetSubChInfoKeyVal)
        }

        /**
         * 收到频道内人数
         */
        @YYHandler.MessageHandler(message = 20006)
        fun onOnlineCount(etSessOnlineCount: SessEvent.ETSessOnlineCount) {
            // This handler forwards to the info cache and writes no log.
            channelInfoList.onOnlineCount(etSessOnlineCount)
        }

        /**
         * 收到麦序变化
         */
        @YYHandler.MessageHandler(message = 20002)
        fun onUpdateMaixu(etSessMic: SessMicEvent.ETSessMic) {
            // Mic order changes update micQueue, which is cleared on each successful join.
            micQueue.onUpdateMaixu(etSessMic)
        }
    }

    /**
     * 加入频道
     */
    @JvmOverloads
    fun joinChannel(sid: Long, ssid: Long, password: String = "") {
        MLog.info(TAG, "joinChannel sid:$sid ssid:$ssid")
        val sparseArray = SparseArray<ByteArray>()
        // The password goes under key 0 as UTF-8 bytes; the default "" still puts an empty array
        // there. @JvmOverloads gives Java callers a version without the password.
        sparseArray.put(0, password.toByteArray())
        innerJoin(sid, ssid, sparseArray)
    }

    /**
     * 加入kicl频道
     */
    fun joinChannelByKickMulti(sid: Long, ssid: Long, byteArray: ByteArray) {
        MLog.info(TAG, "joinChannelByKickMulti sid:$sid ssid:$ssid")
        val sparseArray = SparseArray<ByteArray>()
        // Key 1 carries the caller's bytes and key 2 the one-byte encoding of "1"; key 0 is not
        // set, so no password is sent.
        sparseArray.put(1, byteArray)
        sparseArray.put(2, "1".byteInputStream().readBytes())
        innerJoin(sid, ssid, sparseArray)
    }

    /**
     * The join result arrives later in onChannelJoin, and success or failure is decided there.
     */
    private fun innerJoin(sid: Long, ssid: Long, sparseArray: SparseArray<ByteArray>) {
        // Without a session both calls are skipped, but preJoinInfo and MediaWatchApi are still
        // updated below.
        mSession?.watch(mHandlerMgr)
        mSession?.join(sid, ssid, sparseArray, null)
        preJoinInfo.sid = sid
        preJoinInfo.ssid = ssid
        // The stored password is set to "" whatever password was given.
        preJoinInfo.password = ""
        // Media joins only for a nonzero ssid; with ssid 0 only the session join is sent.
        if (ssid != 0L) {
            MediaWatchApi.join(sid, ssid)
        }
    }

    /**
     * 离开频道
     */
    fun leaveChannel() {
        MLog.info(TAG, "leaveChannel")
        // The flag is cleared first, then the chat subscription is dropped, the session left and
        // media reset and left, and the leave event is posted last.
        isInChannel = false
        unsubscribeChatMessage()
        mSession?.leave()
        MediaWatchApi.reset()
        MediaWatchApi.leave()
        RxBus.getDefault().post(OnLeaveCurrentChannel_EventArgs())
    }

    /**
     * Called after subscribing and before the success notifications, so listeners start with empty
     * caches.
     */
    private fun resetWhenJoinSuccess() {
        channelUserList.reset()
        channelUserPermission.reset()
        channelInfoList.reset()
        micQueue.reset()
    }

    /**
     * 公屏文字聊天
     *
     * @param sid      sid
     * @param subCh    ssid
     * @param text     消息
     */
    fun sendChatMessage(sid: Long, subCh: Long, text: String) {
        MLog.info(TAG, "sendChatMessage $text")
        // text.length counts UTF-16 chars, not bytes: "hi" sends 2.
        SvcApi.sendProtoReq(SvcRequest.SvcTextChatReq(chatMessageAppid.toLong(), sid
                , subCh, text.length, text))
    }

    /**
     * 从maincli要在线用户列表
     *
     * @param sid sid
     * @param ssid ssid
     * @param pos 从pos条
     * @param size 每次多少条
     */
    fun requestChannelOnlineUserList(sid: Long, ssid: Long, pos: Int, size: Int) {
        MLog.info(TAG, "requestChannelOnlineUserList sid:$sid ssid:$ssid pos:$pos pageSize:$size")
        // The request is silently skipped when there is no session; ssid goes into the request and
        // sid is set afterwards.
        mSession?.let {
            val req = SessRequest.SessUinfoPageReq(ssid, pos, size)
            req.setSid(sid)
            it.sendRequest(req)
        }
    }

    /**
     * 频道单聊
     */
    fun sendChannelOneChat(toUid: Long, text: String, sid: Long) {
        MLog.info(TAG, "sendChannelOneChat toUid:$toUid text:$text sid:$sid")
        val req = SessRequest.SessOneChatReq(toUid, text)
        req.setSid(sid)
        // Each request gets a fresh context from AuthSDK.
        req.ctx = AuthSDK.generateContext()
        // Unlike requestChannelOnlineUserList, the request is built even when mSession is null and
        // then not sent.
        mSession?.sendRequest(req)
    }

    /**
     * 订阅语聊房消息
     */
    fun subscribeChatMessage() {
        // Called by onChannelJoin on every successful join.
        SvcApi.subscribe(intArrayOf(chatMessageAppid, chatNotifyMessageAppid))
    }

    /**
     * 取消订阅语聊房消息
     */
    fun unsubscribeChatMessage() {
        // Called by leaveChannel, which a failed join also reaches.
        SvcApi.unsubscribe(intArrayOf(chatMessageAppid, chatNotifyMessageAppid))
    }

    fun isInChannel(): Boolean {
        return isInChannel
    }

    /**
     * Overrides the flag until the next join result or leaveChannel() sets it again.
     */
    fun setInChannel(inChannel: Boolean) {
        isInChannel = inChannel
    }
}
