/*
 * Keeps the room's game-center state and turns changes in it into listener calls and event-bus
 * posts. That state is the key info (left and right comperes, game type, sub type) and the play
 * info listing the selectable game types. Packets for the GameCenter app id arrive in onReceive
 * and are routed by their inner uri; key info can also arrive as JSON text through
 * onReceiveKeyInfo. Every key-info update goes through updateKeyInfo, which stores the new info
 * and then, unless the channel context's refreshInfo returns true, compares it with the previous
 * info field by field. A game-type change asked for before play info is known is queued and
 * replayed when the play info arrives.
 */
package com.duowan.cydemex.playmodel.gamecenter

import app.plugin2.ChannelModel
import app.proto.GameCenterInfo
import app.proto.GameCenterMsg
import app.proto.GameSettingsReq
import app.proto.GameTypeInfo
import app.proto.GameTypeItem
import app.proto.GetPlayInfoReq
import app.proto.KeyInfoReq
import app.proto.PlayInfo
import app.proto.SetPlayInfoReq
import app.proto.SnapshotReq
import app.svc.ProtoSvcModel
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.duowan.cydemex.playmodel.PlayModelBase
import com.duowan.cydemex.playmodel.SubSidPair
import com.google.protobuf.nano.MessageNano
import org.json.JSONObject

/**
 * The hooks set the order: onCreate requests both key info and play info, and each dispatched key
 * info sets ready. onPageHidden and onDestroy clear ready again.
 */
class GameCenterModel : ChannelModel() {
    private var selfUid: Long = 0
    var lastUpdateTime: Long = 0L
        private set
    /** Set while the room is being left; the main scene clears it once the leave is ready. */
    var leavingChannel = false
    /**
     * Left compere's uid, or 0 when there is no key info or no left compere; isSubSessionActive
     * compares the logged-in uid to it.
     */
    val ownerUid: Long
        get() {
            val info = keyInfo
            if (info != null && info.leftCompere != null) {
                return info.leftCompere.uid
            }
            return 0L
        }
    val rightCompereUid: Long
        get() {
            val info = keyInfo
            if (info != null && info.rightCompere != null) {
                return info.rightCompere.uid
            }
            return 0L
        }
    val isRightCompereSelf: Boolean
        get() = keyInfo?.rightCompere?.status == selfUid
    val subType: Int
        get() {
            val info = keyInfo
            if (info != null) {
                return info.subType
            }
            return 0
        }
    /**
     * 0 until key info arrives, so isGameTypeNone is also true before the first key info.
     */
    val gameType: Int
        get() {
            val info = keyInfo
            if (info != null) {
                return info.gameType
            }
            return 0
        }

    /** The room's current game type, as the gift and play code reads it (the key info's game type). */
    val currentType: Int
        get() = gameType

    /** The compere on the main (left) seat, 0 while there is none. */
    val currentCompereUid: Long
        get() = ownerUid

    /** The current game's sub type, by the name the room's Java code asks for it. */
    val currentSubType: Int
        get() = subType

    /**
     * Whether the right compere's seat is on: a right compere with a status other than the default
     * (1, which a missing right compere counts as, see onRightCompereStatusChanged).
     */
    val rightCompereIsEnable: Boolean
        get() = (keyInfo?.rightCompere?.status ?: DEFAULT_STATUS) != DEFAULT_STATUS

    /** Whether the channel carries the video of the compere on the left (main) seat. */
    fun leftCompereHasVideo(): Boolean = hasVideoOf(currentCompereUid)

    /** Whether the channel carries the video of the compere on the right seat. */
    fun rightCompereHasVideo(): Boolean = hasVideoOf(rightCompereUid)

    /**
     * The uid must be positive before the stream list is scanned, so an empty seat (uid 0) never
     * matches a stream whose target uid is 0.
     */
    private fun hasVideoOf(uid: Long): Boolean =
            uid > 0 && com.duowan.cydemex.yysdkpackage.media.MediaWatchApi.getStreamList().any { it.streamToUid == uid }

    /**
     * Null until the first key info, and set back to null when onReceiveKeyInfo gets a null or
     * blank payload; the getters above then fall back to 0 or the default status.
     */
    private var keyInfo: GameCenterInfo? = null
    /**
     * Last play info from a 105 packet; updateGameType reads its game-type list to pick a theme
     * id.
     */
    private var playInfo: PlayInfo? = null
    /**
     * Set by checkGrabLoveTypeChange after each dispatched key info; cleared on page hidden, on
     * destroy, or through setReady.
     */
    private var ready = false

    private val appId: Int
        get() = SvcApp.GameCenter.appid
    private val TAG: String = "GameCenterModel"
    /**
     * Status a right compere counts as when absent; rightCompereIsEnable treats this value as off.
     */
    private val DEFAULT_STATUS = 1L
    private val GAME_TYPE_ALL = intArrayOf(8, 18, 19)
    /**
     * Retries of updateGameType queued while play info is missing; handlePlayInfoUpdate runs them
     * and then clears the list.
     */
    private val pendingTasks = mutableListOf<Runnable>()

    private val listenerRegistry = GameCenterChangeNotifier()

    /**
     * While true, key-info pushes, key-info responses and key-info requests are dropped; the
     * play-info path does not check it.
     */
    private var paused = true
    private val keyInfoParser = GameCenterInfoParser()

    override fun onPageHidden() {
        super.onPageHidden()
        ready = false
    }

    override fun onCreate() {
        super.onCreate()
        logger.warn(TAG, "onCreate")
        requestKeyInfo()
        requestPlayInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        reset()
        ready = false
    }

    /**
     * 游戏信息协议入口，根据游戏中心协议
     */
    override fun onReceive(uri: Int, LinkdData: ByteArray?) {
        // Packets for other apps and null payloads are ignored; the payload is unpacked to
        // protobuf bytes before it is parsed.
        if (uri == appId && LinkdData != null) {
            dispatchMessage((this as ProtoSvcModel).unpackData2(LinkdData))
        }
    }

    private fun onLeftCompereChanged(oldKeyInfo: GameCenterInfo?, newKeyInfo: GameCenterInfo) {
        // A missing old info or a missing left compere counts as uid 0, so a first compere shows
        // as 0 to uid and an emptied seat as uid to 0.
        val leftOldUid = if (oldKeyInfo != null && oldKeyInfo.leftCompere != null) oldKeyInfo.leftCompere.uid else 0L
        val leftNewUid = if (newKeyInfo.leftCompere != null) newKeyInfo.leftCompere.uid else 0L
        logger.warn(TAG, "leftCompereChangedNotify called leftOldUid:%d leftNewUid:%d", leftOldUid, leftNewUid)
        if (leftOldUid != leftNewUid) {
            listenerRegistry.notifyLeftCompereChanged(leftOldUid, leftNewUid)
            eventBus.post(UserIdPair(leftOldUid, leftNewUid))
        }
    }

    private fun handleKeyInfoPush(msg: GameCenterMsg) {
        // A push with no key info inside is dropped. The push's sid becomes the sub sid, and
        // notification is not forced, so game-type listeners hear only of an actual change.
        if (paused) return
        val keyInfos = msg.keyInfoPush
        val keyInfo = keyInfos?.keyInfo
        if (keyInfo != null) {
            updateKeyInfo(msg.sid, keyInfo)
        }
    }

    private fun handlePlayInfoUpdate(msg: GameCenterMsg) {
        val playInfoUpdate = msg.playInfo
        if (playInfoUpdate != null) {
            // playInfo is set before the queued tasks run, so each replayed updateGameType sees
            // this play info.
            playInfo = playInfoUpdate; val it = pendingTasks.iterator()
            while (it.hasNext()) {
                it.next().run()
            }

            // The queue is emptied only after every task in it has run.
            pendingTasks.clear()
            playInfo = playInfoUpdate
        }
    }

    private fun handleKeyInfoResponse(msg: GameCenterMsg) {
        if (paused) return
        val resp = msg.keyInfoResp
        if (resp != null && resp.keyInfo != null) {
            // A response for a sub channel other than the current one is dropped, so it cannot
            // overwrite keyInfo.
            if (msg.sid != channel.getSid()) {
                logger.warn(TAG, "keyInfo response, [" + msg.sid + "," + channel.getSid() + "]subSid 不一致， 不更新keyInfo信息")
                return
            }
            // Passing true forces the game-type notifications even when the type is unchanged, so
            // listeners get a full refresh after every response.
            updateKeyInfo(msg.sid, resp.keyInfo, true)
        }
    }

    private fun dispatchMessage(data: ByteArray) {
        val msg = GameCenterMsg.parseFrom(data)
        if (msg != null) {
            logger.warn(TAG, "onReceive, uri: %d", msg.uri)
            // Inner uris: 102 is a key-info response, 103 a key-info push, 105 play info and 107 a
            // set-play-info result. Replies 109 and 111 are only logged, and any other uri is
            // ignored.
            when (msg.uri) {
                109 ->
                    onUpHostPacket(msg)
                111 ->
                    onDownHostPacket(msg)
                102 ->
                    handleKeyInfoResponse(msg)
                103 ->
                    handleKeyInfoPush(msg)
                105 ->
                    handlePlayInfoUpdate(msg)
                107 ->
                    //此回调为设置游戏类型的回调
                    handleSetPlayInfoResponse(msg)
            }
        }
    }

    /**
     * A null or blank payload clears keyInfo without notifying anyone. Otherwise the sub sid comes
     * from room_info.ssid, falling back to the channel's sid only when room_info is missing; a
     * room_info without ssid yields 0, as org.json optLong does. forceRefresh is inverted into the
     * forcing flag: the default true does not force game-type notifications, false does. Parse
     * errors are logged and swallowed, leaving the old key info.
     */
    fun onReceiveKeyInfo(keyInfoPayload: String?, forceRefresh: Boolean = true) {
        logger.warn(TAG, "onReceiveKeyInfo")
        logger.debug(TAG, "onReceiveKeyInfo:" + keyInfoPayload)
        try {
            if (keyInfoPayload == null || keyInfoPayload.isBlank()) {
                keyInfo = null
            } else {
                val roomInfoObj = JSONObject(keyInfoPayload).optJSONObject("room_info")
                updateKeyInfo(
                        roomInfoObj?.optLong("ssid") ?: channel.getSid(),
                        keyInfoParser.parse(keyInfoPayload), !forceRefresh)
            }
        } catch (error: Exception) {
            logger.error(TAG, "onReceiveKeyInfo", error)
        }
    }

    private fun handleSetPlayInfoResponse(msg: GameCenterMsg) {
        val rsp = msg.setPlayInfoResp
        // Only failures (a non-zero result code) are logged; a success needs no action.
        if (rsp != null && rsp.result.code != 0) {
            logger.warn(TAG, "onSetPlayInfoResp " + rsp.result.code + ", " + rsp.result.message)
        }
    }

    /**
     * Asks for key info for the current sub channel under uri 100, logged on the way by
     * sendProtocol.
     */
    private fun sendKeyInfoRequest() {
        val msg = GameCenterMsg()
        msg.sid = channel.getSid()
        msg.keyInfoReq = KeyInfoReq()
        sendProtocol(100, msg)
    }

    /**
     * Goes straight to sendPb under uri 104; updateGameType also calls it when play info is
     * missing.
     */
    private fun sendPlayInfoRequest() {
        val msg = GameCenterMsg()
        msg.uri = 104
        msg.playInfoReq = GetPlayInfoReq()
        sendPb(appId, 104, msg)
    }

    private fun requestKeyInfo() {
        // Nothing is sent while paused or while the top sid is not positive, and no retry is
        // scheduled.
        if (paused) return
        val topSid = channel.getTopSid()
        logger.warn(TAG, "requestGameCenterKeyInfo topSid:" + topSid + ",ssid:" + channel.getSid())
        if (topSid > 0) {
            sendKeyInfoRequest()
        } else {
            logger.info(TAG, "requestGameCenterKeyInfo ERROR ERROR ERROR!!!!! topSid:" + topSid + ",ssid:" + channel.getSid() + ",please make sure sid > 0")
        }
    }

    private fun requestPlayInfo() {
        val topSid = channel.getTopSid()
        if (topSid > 0) {
            sendPlayInfoRequest()
        } else {
            logger.info(TAG, "requestPlayInfo ERROR ERROR ERROR!!!!! topSid:" + topSid + ",ssid:" + channel.getSid() + ",please make sure sid > 0")
        }
    }

    private fun onRightCompereChanged(oldKeyInfo: GameCenterInfo?, newKeyInfo: GameCenterInfo) {
        // As on the left side, a missing compere counts as uid 0; only a uid change posts, and
        // status changes are handled separately.
        val rightOldUid = if (oldKeyInfo != null && oldKeyInfo.rightCompere != null) oldKeyInfo.rightCompere.uid else 0L
        val rightNewUid = if (newKeyInfo.rightCompere != null) newKeyInfo.rightCompere.uid else 0L
        logger.warn(TAG, "rightCompereChangedNotify called rightOldUid:%d rightNewUid:%d", rightOldUid, rightNewUid)
        if (rightOldUid != rightNewUid) {
            eventBus.post(ChannelIdPair(rightOldUid, rightNewUid))
        }
    }

    private fun onRightCompereStatusChanged(oldKeyInfo: GameCenterInfo?, newKeyInfo: GameCenterInfo) {
        // A missing right compere, before or after, counts as DEFAULT_STATUS. For example, old
        // status 2 with the compere now gone posts (2, 1), while a compere with status 1 leaving
        // posts nothing.
        val oldStatus = if (oldKeyInfo != null && oldKeyInfo.rightCompere != null) oldKeyInfo.rightCompere.status else DEFAULT_STATUS
        val newStatus = if (newKeyInfo.rightCompere != null) newKeyInfo.rightCompere.status else DEFAULT_STATUS
        logger.warn(TAG, "rightCompereStatusChangedNotify called oldStatus:%d newStatus:%d", oldStatus, newStatus)
        if (oldStatus != newStatus) {
            eventBus.post(SessionIdPair(oldStatus, newStatus))
        }
    }

    private fun sendProtocol(uri: Int, protocol: MessageNano) {
        logger.warn(TAG, "sendProtocol uri:" + uri)
        sendPb(appId, uri, protocol)
    }

    private fun updateKeyInfo(subSid: Long, newKeyInfo: GameCenterInfo, fromJs: Boolean = false) {
        logger.warn(TAG, "updateKeyInfo called " + newKeyInfo.leftCompere?.uid)
        // keyInfo is replaced before the channel-context check, so when refreshInfo(subSid)
        // returns true the new info is kept but nothing is dispatched and ready stays as it was.
        val oldKeyInfo = keyInfo
        keyInfo = newKeyInfo
        if (channelContextInfo != null) {
            if (channelContextInfo!!.refreshInfo(subSid)) {
                return
            }
        }
        dispatchKeyInfoChanges(oldKeyInfo, newKeyInfo, fromJs)
    }

    private fun checkGrabLoveTypeChange(oldKeyInfo: GameCenterInfo?, newKeyInfo: GameCenterInfo?, fromJs: Boolean) {
        // -2 stands for no previous info, so the first key info always differs: old -2 and new 18
        // posts the change. A later update still at 18 posts no type change unless fromJs is true.
        val oldGameType = if (oldKeyInfo != null) oldKeyInfo.gameType else -2
        val newGameType = newKeyInfo?.gameType ?: 0
        logger.warn(TAG, "checkGrabLoveTypeChange old:%d cur:%d notify:%b", oldGameType, newGameType, fromJs)

        if (fromJs || oldGameType != newGameType) {
            // The listener registry gets (new, old), while the event-bus pairs get (old, new).
            listenerRegistry.postGameTypeChanged(newGameType, oldGameType)
            eventBus.post(SubSidPair(oldGameType, newGameType))
            eventBus.post(com.duowan.cydemex.playmodel.GrabLoveTypeChangeNotify(oldGameType, newGameType))
        }
        // These steps run for every dispatched key info, changed or not.
        ready = true
        lastUpdateTime = System.currentTimeMillis()
        eventBus.post(PlayModelBase())
        eventBus.post(gamecenter.keyinfo.GameCenterKeyInfoEventArgs(null))
    }

    private fun dispatchKeyInfoChanges(oldKeyInfo: GameCenterInfo?, newKeyInfo: GameCenterInfo, fromJs: Boolean) {
        // Game type goes first, so ready and lastUpdateTime are already set when the compere
        // listeners run.
        checkGrabLoveTypeChange(oldKeyInfo, newKeyInfo, fromJs)
        onLeftCompereChanged(oldKeyInfo, newKeyInfo)
        onCompereChanged(oldKeyInfo, newKeyInfo)
        onRightCompereChanged(oldKeyInfo, newKeyInfo)
        onRightCompereStatusChanged(oldKeyInfo, newKeyInfo)
    }

    private fun onDownHostPacket(msg: GameCenterMsg) {
        logger.warn(TAG, "[下主持] 回包，" + (msg.downHostPacket?.value?.value))
    }

    // Notifies the right compere listeners when the right compere's uid or status changes
    private fun onCompereChanged(oldKeyInfo: GameCenterInfo?, newKeyInfo: GameCenterInfo) {
        // Unlike onRightCompereChanged, a status change alone is enough here: the same uid going
        // from status 1 to 2 notifies listeners but posts no ChannelIdPair.
        val compereOldUid = if (oldKeyInfo != null && oldKeyInfo.rightCompere != null) oldKeyInfo.rightCompere.uid else 0L
        val compereNewUid = if (newKeyInfo.rightCompere != null) newKeyInfo.rightCompere.uid else 0L
        val compereOldStatus = if (oldKeyInfo != null && oldKeyInfo.rightCompere != null) oldKeyInfo.rightCompere.status else DEFAULT_STATUS
        val compereNewStatus = if (newKeyInfo.rightCompere != null) newKeyInfo.rightCompere.status else DEFAULT_STATUS
        if (compereOldUid != compereNewUid || compereOldStatus != compereNewStatus) {
            listenerRegistry.notifyRightCompereChanged(compereOldUid, compereNewUid, compereOldStatus, compereNewStatus)
        }
    }

    private fun onUpHostPacket(msg: GameCenterMsg) {
        logger.warn(TAG, "[上主持] 回包，" + (msg.upHostPacket?.value?.value))
    }

    fun hasKeyInfo(): Boolean {
        return keyInfo != null
    }

    val isGameType7: Boolean
        get() = gameType == 7

    /*
     * To check if first keyinfo received
     */
    fun isReady(): Boolean {
        return ready
    }

    fun isSubSessionActive(): Boolean {
        // False while login is null or while there is no left compere (uid 0).
        return ownerUid > 0 && login?.getUid() == ownerUid
    }

    /** The same answer for the Kotlin callers, which read it as a property. */
    @get:JvmName("subSessionActive")
    val isSubSessionActive: Boolean
        get() = isSubSessionActive()

    val isGameTypeNone: Boolean
        get() = gameType == 0

    val isGameType19: Boolean
        get() = gameType == 19

    val isGameType18: Boolean
        get() = gameType == 18

    fun refreshKeyInfo() {
        // Subject to the same paused and top-sid checks, so it can silently send nothing.
        requestKeyInfo()
    }

    fun registerGameTypeChangedListener(gameCenterGameTypeChangedListener: GameTypeListener) {
        logger.warn(TAG, "registerGameCenterGameTypeChangedListener")
        listenerRegistry.addGameTypeChangedListener(gameCenterGameTypeChangedListener)
    }

    fun registerLeftCompereListener(gameCenterLeftCompereChangedListener: LeftCompereListener) {
        logger.warn(TAG, "registerGameCenterLeftCompereChangedListener")
        listenerRegistry.addLeftCompereChangedListener(gameCenterLeftCompereChangedListener)
    }

    fun registerRightCompereListener(gameCenterRightCompereChangedListener: RightCompereListener) {
        logger.warn(TAG, "registerGameCenterRightCompereChangedListener")
        listenerRegistry.addRightCompereChangedListener(gameCenterRightCompereChangedListener)
    }

    fun requestSnapshot() {
        val msg = GameCenterMsg()
        msg.sid = channel.getSid()
        msg.snapshotReq = SnapshotReq()
        sendProtocol(110, msg)
    }

    fun requestGameSettings() {
        val msg = GameCenterMsg()
        msg.sid = channel.getSid()
        msg.gameSettingsReq = GameSettingsReq()
        sendProtocol(108, msg)
    }

    /**
     * Only lastUpdateTime goes back to 0; key info, play info, pending tasks and listeners are
     * kept.
     */
    fun reset() {
        logger.warn(TAG, "reset..")
        lastUpdateTime = 0L
    }

    fun setReady(ready: Boolean) {
        this.ready = ready
    }

    fun unregisterGameTypeChangedListener(gameCenterGameTypeChangedListener: GameTypeListener) {
        logger.warn(TAG, "unRegisterGameCenterGameTypeChangedListener")
        listenerRegistry.removeGameTypeChangedListener(gameCenterGameTypeChangedListener)
    }

    fun unregisterLeftCompereListener(gameCenterLeftCompereChangedListener: LeftCompereListener) {
        logger.warn(TAG, "unRegisterGameCenterLeftCompereChangedListener")
        listenerRegistry.removeLeftCompereChangedListener(gameCenterLeftCompereChangedListener)
    }

    fun unregisterRightCompereListener(gameCenterRightCompereChangedListener: RightCompereListener) {
        logger.warn(TAG, "unRegisterGameCenterRightCompereChangedListener")
        listenerRegistry.removeRightCompereChangedListener(gameCenterRightCompereChangedListener)
    }

    fun updateGameType(newGameType: Int) {
        // With the game-type list known, the theme id comes from the first item with this game
        // type, or 0 when none matches. For items {18 with theme 5}, updateGameType(18) sends
        // theme 5 and updateGameType(19) sends 0. Without the list, play info is requested and
        // this call is queued for replay; each such call sends one more request and queues one
        // more retry.
        logger.info(TAG, "updateGameType newGameType:" + newGameType)
        if (playInfo?.gameTypes != null) {
            val newGameTypeItem: GameTypeItem? = playInfo?.gameTypes?.firstOrNull { it.gameType == newGameType }
            val themeId  = newGameTypeItem?.themeId ?:0
            logger.info(TAG, "updateGameType themeId:" + themeId)
            val setPlayInfoReq = SetPlayInfoReq()
            val gameTypeInfo = GameTypeInfo()
            gameTypeInfo.gameType = newGameType
            setPlayInfoReq.gameTypeInfo = gameTypeInfo
            setPlayInfoReq.themeId = themeId
            val msg = GameCenterMsg()
            msg.uri = 106
            msg.setPlayInfoReq = setPlayInfoReq
            msg.flag = 1
            sendPb(appId, 106, msg)
        } else {
            sendPlayInfoRequest()
            pendingTasks.add(Runnable { updateGameType(newGameType) })
            logger.warn(TAG, "updateGameType but playInfo null")
        }
    }
}
