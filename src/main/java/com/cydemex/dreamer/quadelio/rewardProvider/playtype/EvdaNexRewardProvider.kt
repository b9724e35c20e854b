/*
 * Builds the mic reward list for one play mode and maps a uid to a seat label or a seat position,
 * reading guests from the model returned by ImageServiceLocator and the current user from
 * UserSession. onEventBind creates an EvdaNexEventBinder on first use and binds it to this
 * provider, and onEventUnBind unbinds it. Game-center and key-info events, onResume and gift
 * selection each rebuild the whole list through processRewardUser. The list puts the host first
 * when revenue gifts are enabled, then guests in seats 0..2 when the seat partition applies, then
 * guests in seats 3..5, and passes the result to micRewardListView.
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

class EvdaNexRewardProvider : BaseRewardProvider() {
    /**
     * Created on the first bind and then reused, so later bind and unbind cycles attach the same
     * binder to this provider.
     */
    private var eventBinder: EventBinder? = null

    override fun onEventBind() {
        super.onEventBind()
        if (eventBinder == null) {
            eventBinder = EvdaNexEventBinder()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        // The binder is kept after unbinding, so the next onEventBind binds it again instead of
        // creating another.
        eventBinder?.unBindEvent()
    }

    /**
     * 获取给定uid 对应seat的 名称
     */
    override fun queryTargetSeatNameByUid(uid: Long) :String {
        // The current user is treated as the host. An empty string comes back when the model is
        // absent, or when the uid is neither the current user nor a seated guest.
        val syleVelModel = ImageServiceLocator.getSyleVelModel()
        if (syleVelModel != null) {
            // 主持人
            if (uid == (UserSession.getInstance()?.uid ?: 0L)) {
                return "主持人"
            }

            // 嘉宾
            val guestInfo = syleVelModel.findGuestById(uid)
            // Seats are zero-based, so the label is one higher: seatIndex 2 gives the label for
            // guest 3. A negative index means the guest has no seat.
            if (guestInfo != null && guestInfo.seatIndex > -1) {
                return "${guestInfo.seatIndex + 1}号嘉宾"
            }
        }

        return ""
    }

    /**
     * Ignores the argument and returns the current user's uid, or 0 when there is no session.
     */
    override fun queryTargetCompereByUid(uid: Long): Long {
        return UserSession.getInstance()?.uid ?: 0L
    }

    /**
     * 获取给定uid对应的seat 实际位置
     */
    override fun querySeatItemIndexByUid(uid: Long): Int {
        // The current user maps to the host seat. Otherwise the model's seat for the uid is used,
        // and a negative lookup falls back to getDefaultSeatIndex.
        val userSession = UserSession.getInstance()
        if (userSession != null && uid == userSession.uid) {
            return SeatIndexHolder.Host.hostSeatIndex()
        }

        val syleVelModel = ImageServiceLocator.getSyleVelModel()
        if (syleVelModel != null) {
            val seat = syleVelModel.findSeatByUid(uid)
            if (seat > -1) {
                return seat
            }
        }
        return getDefaultSeatIndex()
    }

    /**
     * With revenue gifts enabled the fallback is the host seat. Otherwise it is seat 3, the first
     * of the seats 3..5 that processRewardUser lists in every call.
     */
    private fun getDefaultSeatIndex(): Int {
        return if (RevenueGiftDataFetcher.isRevenueGiftEnabled()) {
            SeatIndexHolder.Host.hostSeatIndex()
        } else {
            3
        }
    }

    /**
     *  首位(可选)主持人；
     *  座位 0..2 的嘉宾（开启或全部打赏时）；
     *  座位 3..5 的嘉宾
     */
    override fun processRewardUser(isAllReward: Boolean) {
        // A missing model gives an empty guest list, so only the optional host entry can be
        // produced.
        val guestList = ImageServiceLocator.getSyleVelModel()?.allGuests.orEmpty()

        val rewardList = arrayListOf<MicRewardItem>()
        // 首位(可选)主持人
        if (RevenueGiftDataFetcher.isRevenueGiftEnabled()) {
            val hostUid = UserSession.getInstance()?.uid ?: 0L
            // A uid of 0 means there is no session, so no host item is added.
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
        // Guests in seats 0..2 are listed only when fight rewards are enabled or every guest is
        // being rewarded. Guests in seats 3..5 are listed in every call.
        val usingSeatPartition = isFightRewardEnabled() || isAllReward


        // 部分嘉宾 上半场（优先）
        if (usingSeatPartition) {
            // Each id is the number of entries already in the list plus the guest's position in
            // guestList, not its seat. For example, with a host entry present, the guest at list
            // position 2 gets id 3. A guest without user info is skipped, and its id stays unused.
            var id = rewardList.size
            guestList.forEachIndexed { index, guestInfo ->
                val seatIndex = guestInfo.seatIndex
                // Unseated guests, those with a negative seatIndex, are skipped in both passes.
                if (seatIndex < 0) return@forEachIndexed
                if (seatIndex < 3 && guestInfo.uid > 0) {
                    val userInfo = UserSession.getInstance()?.getUserInfo(guestInfo.uid)
                    if (userInfo != null) {
                        rewardList.add(
                            MicRewardItem(
                                id = id + index,
                                uid = guestInfo.uid,
                                nick = getDisplayName(userInfo),
                                accountShowId = userInfo.nickName,
                                seatNum = "${guestInfo.seatIndex + 1}",
                            )
                        )
                    }
                }
            }
        }
        // 部分嘉宾 下半场
        run {
            // Recomputed after the first pass, so these ids start after the host entry and any
            // entries for seats 0..2.
            var id = rewardList.size
            guestList.forEachIndexed { index, guestInfo ->
                val seatIndex = guestInfo.seatIndex
                if (seatIndex < 0) return@forEachIndexed
                if (seatIndex in 3..5 && guestInfo.uid > 0) {
                    val userInfo = UserSession.getInstance()?.getUserInfo(guestInfo.uid)
                    if (userInfo != null) {
                        // Highlight depends on the guest's position in guestList being 3, not on
                        // its seat number.
                        rewardList.add(
                            MicRewardItem(
                                id = id + index,
                                uid = guestInfo.uid,
                                nick = getDisplayName(userInfo),
                                accountShowId = userInfo.nickName,
                                seatNum = "${guestInfo.seatIndex + 1}",
                                highlight = index == 3,
                            )
                        )
                    }
                }
            }
        }

        Logger.info("EvdaNexRewardProvider", "processRewardUser() called with: isAllReward = $isAllReward rewardList:${rewardList.joinToString()}")
        // If no list view is attached nothing is shown. Each call rebuilds and replaces the full
        // list.
        micRewardListView?.setRewardList(rewardList)
    }

    /**
     * The event payload is not read; any game-center or key-info event just triggers a full
     * rebuild.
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
        /**
         * SYNCHRONIZED lazy initialisation means that even concurrent first accesses create only
         * one provider.
         */
        val INSTANCE: RewardProviderCore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EvdaNexRewardProvider() }
    }
}
