/*
 * Builds the mic reward list for video dating and resolves the seat label and seat index for a
 * uid, using UserSession for the host and the model from ImageServiceLocator for guests.
 * onEventBind creates one VideoDatingEventBinder on first use and binds it to this provider.
 * Key-info and game-center events, onResume and gift selection all rebuild the list through
 * processRewardUser. The list holds the host first when revenue gifts are enabled, then each valid
 * guest that has a positive uid and known user info, and it is passed to micRewardListView.
 */
package com.cydemex.dreamer.quadelio.rewardProvider.playtype

import com.solvario.giftlib.core.bean.GiftShowInfo
import com.duowan.cydemex.model.UserSession
import com.duowan.cydemex.playmodel.gamecenter.GameCenterEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward.MicRewardItem
import com.yy.mobile.util.log.Logger
import com.cydemex.dreamer.quadelio.datasource.RevenueGiftDataFetcher
import com.cydemex.dreamer.quadelio.rewardProvider.BaseRewardProvider
import com.cydemex.dreamer.quadelio.rewardProvider.RewardProviderCore
import com.cydemex.mobile.tools.multiplayer.eventarg.OnVideoDatingKeyInfoUpdate
import com.cydemex.mobile.tools.multiplayer.sylevel.model.ImageServiceLocator

class VideoDatingRewardProvider : BaseRewardProvider() {
    /**
     * Kept across unbinds, so rebinding reuses the same binder.
     */
    private var eventBinder: EventBinder? = null

    override fun onEventBind() {
        super.onEventBind()
        if (eventBinder == null) {
            eventBinder = VideoDatingEventBinder()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    /**
     * Whenever the uid is not matched, or the guest list is null, this falls back to the host
     * label rather than an empty string.
     */
    override fun queryTargetSeatNameByUid(uid: Long): String {
        val userSession = UserSession.getInstance()
        if (userSession != null && uid == userSession.uid) {
            return "主持人"
        }

        val keyInfo = ImageServiceLocator.getSyleVelModel().allGuests
        if (keyInfo == null) {
            Logger.warn("VideoDatingRewardProvider", "[getSeatInfoForGuest], null keyInfo")
            return "主持人"
        }
        // The label comes from the guest's position in allGuests plus one, not from seatIndex. A
        // uid of 0 never matches because of the check below.
        keyInfo.forEachIndexed { index, guest ->
            if (guest != null && uid != 0L) {
                if (guest.uid == uid) {
                    return "${index + 1}号嘉宾"
                }
            }
        }
        return "主持人"
    }

    /**
     * Ignores uid and returns the current user's uid, or 0 when there is no session.
     */
    override fun queryTargetCompereByUid(uid: Long): Long {
        return UserSession.getInstance()?.uid ?: 0L
    }

    override fun querySeatItemIndexByUid(uid: Long): Int {
        val userSession = UserSession.getInstance()
        if (userSession != null && uid == userSession.uid) {
            return SeatIndexHolder.Host.hostSeatIndex()
        }
        // Guests are looked up in videoDatingKeyInfo.guests, and the list position of the first
        // match is returned as the seat index.
        val keyInfo = ImageServiceLocator.getSyleVelModel().videoDatingKeyInfo
        if (keyInfo?.guests == null) {
            // If the key info or its guest list is missing, the fallback is used.
            return defaultSeatIndex
        }
        keyInfo.guests?.forEachIndexed { index, guestInfo ->
            if (guestInfo.uid == uid) {
                return index
            }
        }
        // 回退方案
        return defaultSeatIndex
    }

    /**
     * With revenue gifts enabled the fallback is the host seat. Otherwise it is seat 0.
     */
    private val defaultSeatIndex: Int
        get() {
            return if (RevenueGiftDataFetcher.isRevenueGiftEnabled()) {
                SeatIndexHolder.Host.hostSeatIndex()
            } else {
                0
            }
        }

    /**
     * 麦位奖励列表：首位(可选)主持人，之后是所有有效嘉宾
     */
    override fun processRewardUser(isAllReward: Boolean) {
        val guestList = ImageServiceLocator.getSyleVelModel().allValidGuests

        val rewardList = arrayListOf<MicRewardItem>()

        // 首位(可选)主持人
        if (RevenueGiftDataFetcher.isRevenueGiftEnabled()) {
            val hostUid = UserSession.getInstance()?.uid ?: 0L
            if (hostUid > 0) {
                val userInfo = UserSession.getInstance()?.getUserInfo(hostUid)
                if (userInfo != null) {
                    rewardList.add(
                        MicRewardItem(
                            id = 0,
                            uid = hostUid,
                            nick = getDisplayName(userInfo),
                            accountShowId = userInfo.nickName,
                            seatNum = "主持人"
                        )
                    )
                }
            }
        }

        // 嘉宾
        if (guestList.isNotEmpty()) {
            // Guest ids start after the host entry. With the host present, the guest at position 0
            // gets id 1 and the guest at position 2 gets id 3. A skipped guest leaves its id
            // unused.
            val id = rewardList.size
            // Guests with a uid of 0 or below are skipped, and so are guests with no user info.
            guestList.forEachIndexed { index, guestInfo ->
                if (guestInfo.uid <= 0) {
                    return@forEachIndexed
                }

                val userInfo = UserSession.getInstance()?.getUserInfo(guestInfo.uid)
                if (userInfo != null) {
                    // Only the guest at position 0 of allValidGuests is highlighted. Its seatNum
                    // is the zero-based seatIndex plus one.
                    rewardList.add(
                        MicRewardItem(
                            id = id + index,
                            uid = guestInfo.uid,
                            nick = getDisplayName(userInfo),
                            accountShowId = userInfo.nickName,
                            seatNum = "${guestInfo.seatIndex + 1}",
                            highlight = index == 0,
                        )
                    )
                }
            }
        }


        Logger.info("VideoDatingRewardProvider", "processRewardUser() called with: isAllReward = $isAllReward rewardList:${rewardList.joinToString()}")
        // If a view is attached, the rebuilt list replaces the whole list shown in it.
        micRewardListView?.setRewardList(rewardList)
    }

    /**
     * Each of these triggers rebuilds the list through processRewardUser's default argument, and
     * none of them reads its event payload.
     */
    fun onGameCenterEvent(args: GameCenterEvent) {
        processRewardUser()
    }

    fun onKeyInfoUpdate(args: OnVideoDatingKeyInfoUpdate) {
        processRewardUser()
    }

    override fun onResume() {
        processRewardUser()
    }

    override fun onSelectedGift(info: GiftShowInfo) {
        processRewardUser()
    }

    companion object {
        val INSTANCE: RewardProviderCore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { VideoDatingRewardProvider() }
    }
}
