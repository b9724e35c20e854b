/*
 * Keeps a per-user cache of avatar frames for the current channel and notifies watchers, each of
 * which tracks one user id. Listeners registered in onCreate react to updates from the game
 * center, engagement, allador and base key-info sources. Each one collects positive user ids and
 * passes them to fetchAvatarFrames, which requests only the ids not yet cached.
 * handleAvatarFrameResp and handleAvatarFrameBroadcast fill the cache and notify each watcher
 * whose watchUserId matches. Hiding the page empties both the cache and the watcher list, so later
 * updates fetch every user again.
 */
package com.cydemex.mobile.model

import com.duowan.cydemex.playmodel.allador.AllaDorKeyInfoNotifier
import com.duowan.cydemex.playmodel.allador.AllaDorListener
import com.duowan.cydemex.playmodel.engagement.EngagementKeyInfoNotifyCenter
import com.duowan.cydemex.playmodel.engagement.KeyInfoListener
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.playmodel.gamecenter.LeftCompereListener
import com.duowan.cydemex.playmodel.gamecenter.RightCompereListener
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.cydemex.gameapi.SvcApp
import com.cydemex.gameapi.service.AvatarFrameConverter
import com.cydemex.gameapi.service.AvatarFrameWatcher
import com.cydemex.gameapi.service.UserAvatarFrame
import app.keyinfo.BaseKeyInfoListener
import app.keyinfo.BaseKeyInfoRegistry
import app.log.LogFacade
import app.plugin2.ChannelModel
import proto.AvatarFrameBroadcast
import proto.AvatarFrameRequest
import proto.AvatarFrameResponse
import proto.AllaDorKeyInfo
import app.proto.Int64List
import video.dating.model.BaseVideoDatingKeyInfo

/**
 * desc:管理头像框相关的业务
 */
class AvatarFrameModel : ChannelModel() {

    private val TAG = "AvatarFrameModel"

    /**
     * Cache keyed by user id; fetchAvatarFrames never requests a key that is present here until
     * the map is cleared on page hide or destroy.
     */
    private val avatarFrames = LinkedHashMap<Long, UserAvatarFrame>()

    /**
     * Watchers to notify on frame changes; addWatcher keeps this list free of duplicates.
     */
    private val watchers = ArrayList<AvatarFrameWatcher>()

    /**
     * Rebuilds the id list on every engagement key-info update: the game center owner when
     * positive, plus each session's timestamp value that is positive. A null key info still
     * fetches the owner.
     */
    private val engagementListener =
        KeyInfoListener { keyInfo ->
            val userIds: MutableList<Long> = ArrayList()
            val gameCenter = getModel(GameCenterModel::class.java) as GameCenterModel?
            var gameOwnerId: Long? = gameCenter?.ownerUid?.takeIf { it > 0 }
            if (gameOwnerId != null) {
                userIds.add(gameOwnerId)
            }
            keyInfo?.sessions?.let { sessions ->
                val map = sessions.map { it.timestamp }
                val compIds = map.filter { it > 0 }
                userIds.addAll(compIds)
            }
            // Duplicates are not removed here; fetchAvatarFrames drops only the ids that are
            // already cached.
            fetchAvatarFrames(userIds)
        }

    /**
     * For allador updates, gathers the game center owner, the matched user, regular guests and
     * extra guests, and skips any id of zero or below. Each part is optional and adds nothing when
     * null.
     */
    private val allaDorListener =
        AllaDorListener { allaDorKeyInfo: AllaDorKeyInfo? ->

            val userIds: MutableList<Long> = ArrayList()
            val gameCenter = getModel(GameCenterModel::class.java) as GameCenterModel?
            val ownerId: Long? = gameCenter?.ownerUid?.takeIf { it > 0 }
            if (ownerId != null) {
                userIds.add(ownerId)
            }

            allaDorKeyInfo?.matchedInfo?.let {
                val channelOwnerId: Long? = it.uid.takeIf { it > 0 }
                if (channelOwnerId != null) {
                    userIds.add(channelOwnerId)
                }
            }

            allaDorKeyInfo?.guests?.let {
                val map = it.map { it.uid }
                val guestIds = map.filter { it > 0 }
                userIds.addAll(guestIds)
            }

            allaDorKeyInfo?.extraGuests?.let {
                val map = it.map { it.uid }
                val guestIds = map.filter { it > 0 }
                userIds.addAll(guestIds)
            }
            fetchAvatarFrames(userIds)
        }

    /**
     * Same pattern for base video-dating key info, reading each guest's uid2.
     */
    private val baseKeyInfoListener =
        BaseKeyInfoListener { baseVideoDatingKeyInfo: BaseVideoDatingKeyInfo? ->
            val userIds: MutableList<Long> = ArrayList()
            val gameCenter = getModel(GameCenterModel::class.java) as GameCenterModel?
            val ownerId: Long? = gameCenter?.ownerUid?.takeIf { it > 0 }
            if (ownerId != null) {
                userIds.add(ownerId)
            }
            baseVideoDatingKeyInfo?.guests?.let {
                val map = it.map { it.uid2 }
                val guestIds = map.filter { it > 0 }
                userIds.addAll(guestIds)
            }
            fetchAvatarFrames(userIds)
        }

    /**
     * Fetches only the new left host id, and only when it is positive; the old value is ignored.
     */
    private val leftCompereListener =
        LeftCompereListener { old: Long, new: Long ->
            if (new > 0) {
                fetchAvatarFrames(listOf(new))
            }
        }

    /**
     * Logs both ids and fetches the new right host when positive; the two trailing callback
     * arguments are unused.
     */
    private val rightCompereListener =
        RightCompereListener { old, new, _, _ ->
            LogFacade.debug(TAG, "rightCompereListener $old, $new")
            if(new > 0) {
                fetchAvatarFrames(listOf(new))
            }
        }

    /**
     * The game center listeners are attached only if that model exists at registration time; the
     * three notifier registrations always happen.
     */
    private fun registerListeners() {
        LoveModelManager.getModel2(GameCenterModel::class.java)?.let {
            it.registerLeftCompereListener(leftCompereListener)
            it.registerRightCompereListener(rightCompereListener)

        }
        EngagementKeyInfoNotifyCenter.registerKeyInfoListener(engagementListener)
        AllaDorKeyInfoNotifier.addListener(allaDorListener)
        BaseKeyInfoRegistry.addListener(baseKeyInfoListener)
    }

    /**
     * Must pass the same listener instances that registerListeners used, which is why the
     * listeners are held in fields rather than created per call.
     */
    private fun unregisterListeners() {
        LoveModelManager.getModel2(GameCenterModel::class.java)?.let {
            it.unregisterLeftCompereListener(leftCompereListener)
            it.unregisterRightCompereListener(rightCompereListener)
        }
        EngagementKeyInfoNotifyCenter.unregisterKeyInfoListener(engagementListener)
        AllaDorKeyInfoNotifier.removeListener(allaDorListener)
        BaseKeyInfoRegistry.removeListener(baseKeyInfoListener)
    }

    /**
     * Clears watchers and cache while the listeners stay registered, so a later update fetches all
     * users again and watchers must be re-added.
     */
    override fun onPageHidden() {
        super.onPageHidden()
        LogFacade.info(TAG, "onUIHidden")
        watchers.clear()
        avatarFrames.clear()
    }

    /**
     * 获取头像框
     */
    fun fetchAvatarFrames(uids: List<Long>) {
        // Example: uids [10, 20, 10] with 20 cached yields [10, 10], because duplicates pass the
        // filter. An id stays uncached until its response arrives, so repeated calls before then
        // send it again.
        val totalNeedFetchUids = uids.filter { !avatarFrames.containsKey(it) }
        getLogger().warn(TAG, "fetchUsersAvatarFrame uids= $uids, $totalNeedFetchUids")
        // Nothing is sent when the list is empty or every id is already cached.
        if (totalNeedFetchUids.isEmpty()) {
            return
        }
        val req = AvatarFrameRequest().also {
            it.uri = 4055
            it.uids = Int64List().apply {
                values = totalNeedFetchUids.toLongArray()
            }
        }

        // The same 4055 is set on the request and passed to sendPb, under the privilege app id.
        sendPb(SvcApp.Privilege.getAppid(), 4055, req)
    }

    /**
     * Null for users never fetched, or after the cache was cleared.
     */
    fun getAvatarFrame(uid: Long): UserAvatarFrame? {
        return avatarFrames[uid]
    }

    /**
     * A null broadcast, or one without a frame, is ignored; otherwise the frame replaces any
     * cached entry for its uid before the matching watchers are told.
     */
    fun handleAvatarFrameBroadcast(bro: AvatarFrameBroadcast?) {
        bro?.let {
            it?.userAvatarFrame?.let {
                val uid = it.uid
                val url = it.url
                val urlSvga = it.urlSvga
                getLogger().debug(TAG, "handleUserAvatarFrameBor:$uid-$url-$urlSvga")
                avatarFrames[uid] = AvatarFrameConverter.toUserAvatarFrame(it)
                for (watcher in watchers) {
                    if (watcher.watchUserId() == uid) {
                        watcher.onUserAvatarFrameChange(AvatarFrameConverter.toUserAvatarFrame(it))
                    }
                }
            }
        }
    }

    /**
     * Stores every frame under the frame's own uid, overwriting older entries, and notifies the
     * matching watchers frame by frame. A null response or frame list changes nothing.
     */
    fun handleAvatarFrameResp(uid: Long, resp: AvatarFrameResponse?) {
        getLogger().debug(TAG, "handleUserAvatarFrameResp:" + resp?.frames?.size)
        resp?.frames?.let {
            for (frame in it) {
                avatarFrames[frame.uid] = AvatarFrameConverter.toUserAvatarFrame(frame)
                for (watcher in watchers) {
                    if (watcher.watchUserId() == frame.uid) {
                        watcher.onUserAvatarFrameChange(AvatarFrameConverter.toUserAvatarFrame(frame))
                    }
                }
            }
        }
    }

    /**
     * Incoming data is not handled in this method.
     */
    override fun onReceive(cmd: Int, data: ByteArray?) {
    }

    override fun onCreate() {
        super.onCreate()
        LogFacade.info(TAG, "onCreate")
        registerListeners()
    }

    /**
     * Unregisters first, so the listeners stop triggering fetches before the cache is cleared.
     */
    override fun onDestroy() {
        LogFacade.info(TAG, "onDestroy")
        unregisterListeners()
        // Only watchers reporting isReleased are dropped and the rest stay in the list. They are
        // collected first because removing from the ArrayList inside forEach would throw
        // ConcurrentModificationException.
        val watcherForRemove = mutableListOf<AvatarFrameWatcher>()
        watchers.forEach {
            if (it?.isReleased() == true) {
                watcherForRemove.add(it)
            }
        }
        watcherForRemove.forEach {
            watchers.remove(it)
            LogFacade.info(TAG, "mUserAvatarFrameWatchers remove ${it.hashCode()}")
        }
        avatarFrames.clear()
        super.onDestroy()
    }

    /**
     * A newly added watcher immediately receives the cached frame for its user, if there is one.
     * Adding the same watcher twice has no effect, not even a second callback.
     */
    fun addWatcher(watcher: AvatarFrameWatcher) {
        if (!watchers.contains(watcher)) {
            watchers.add(watcher)
            val userAvatarFrame = getAvatarFrame(watcher.watchUserId())
            if (userAvatarFrame != null) {
                watcher.onUserAvatarFrameChange(userAvatarFrame)
            }
        }
    }

    /**
     * Removing a watcher that is not in the list does nothing.
     */
    fun removeWatcher(watcher: AvatarFrameWatcher) {
        if (watchers.contains(watcher)) {
            watchers.remove(watcher)
        }
    }
}
