/*
 * Builds the gift-reward target list for the AllaDor play type and answers seat and host lookups
 * by uid. processRewardUser2 takes the host from CydeMexPluginModel and the guests from
 * AllaDorModel2's keyInfo, then hands the items to rewardListView. Each lifecycle and event
 * callback simply reruns that rebuild. Seat indexes come from AllaDorModel2, but seat names come
 * from LoveEngagementModel.
 */
package com.cydemex.dreamer.quadelio.rewardProvider.playtype

import com.cydemex.dreamer.quadelio.datasource.instance
import com.duowan.cydemex.playmodel.allador.keyInfo
import app.allador.event.ContextHolder
import events.MySeatStatusChangeEventArgs as SeatStatusChangeEvent
import app.gift2.GiftTargetOptions
import app.proto.GuestInfo
import com.solvario.giftlib.core.bean.GiftShowInfo
import com.duowan.cydemex.model.CydeMexPluginModel
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.playmodel.gamecenter.UserIdPair
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward.MicRewardItem
import com.yy.mobile.util.log.Logger
import com.cydemex.dreamer.quadelio.datasource.RevenueGiftDataFetcher
import com.cydemex.dreamer.quadelio.rewardProvider.BussBaseReward
import com.cydemex.dreamer.quadelio.rewardProvider.RewardProviderView
import com.garvato.core.user.UserInfo

class AllaDorRewardProvider : BussBaseReward() {

    companion object {
        /**
         * Lazy singleton; the synchronized mode makes concurrent first accesses share one
         * instance.
         */
        val INSTANCE: RewardProviderView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AllaDorRewardProvider() }
    }

    /**
     * Created on the first onEventBind and kept after unbinding, so later binds reuse the same
     * proxy.
     */
    private var eventBinder8: EventBinder? = null

    /**
     * Adds items in a fixed order: the host first, then left guests, then right guests only when
     * isSelectedHouSaiLei() or isAllReward holds. Anyone without base user info is skipped. For
     * example, with a host and four left seats, left items get indexes 1 to 4 and right items
     * start at 5.
     */
    override fun processRewardUser2(isAllReward: Boolean) {
        val model = LoveModelManager.getModel2(AllaDorModel2::class.java)
        val keyInfo = model?.keyInfo
        val rewardList: MutableList<MicRewardItem> = arrayListOf()
        // 添加主持人

        if (RevenueGiftDataFetcher.instance.isAnchorCanRecvProps()) {
            // A missing plugin model or compere gives 0, which the check below rejects, so no host
            // item is added.
            val compereUid = CydeMexPluginModel.getInstance()?.compereUid ?: 0L
            if (compereUid > 0) {
                var userInfo: UserInfo? = CydeMexPluginModel.getInstance()?.getUserBaseInfo(compereUid)
                userInfo?.let {
                    val microRewardItem = MicRewardItem(0, compereUid, getAvatarUrl(it), it.nickName, "主持人")
                    rewardList.add(microRewardItem)
                }
            }
        }

        //添加左侧嘉宾
        val guestOffset = rewardList.size

        if(keyInfo != null) {
            val leftGuests: Array<GuestInfo?>? = keyInfo.leftGuests
            leftGuests?.let {
                // Captured once before the loop, so each index is the host offset plus the seat
                // position, not a running count; empty seats leave gaps in the indexes.
                val index = rewardList.size
                for (guest in leftGuests.withIndex()) {
                    // A uid of 0 or less marks an empty seat.
                    if (guest.value!!.uid > 0) {
                        var userInfo: UserInfo? = CydeMexPluginModel.getInstance()?.getUserBaseInfo(guest.value!!.uid)
                        userInfo?.let {
                            // The label is the one-based seat number, so seat index 0 shows "1".
                            val microRewardItem = MicRewardItem(index + guest.index, guest.value!!.uid, getAvatarUrl(it), it.nickName, "${guest.index + 1}")
                            rewardList.add(microRewardItem)
                        }
                    }
                }
            }
        }


        if (isSelectedHouSaiLei() || isAllReward) {

            //添加右侧嘉宾
            if(keyInfo != null) {
                val rightGuests: Array<GuestInfo?>? = keyInfo.rightGuests
                rightGuests?.let {
                    // Right indexes start after every left seat, whether or not that seat made it in.
                    val index = guestOffset + (keyInfo.leftGuests?.size ?: 0)
                    for (guest in rightGuests.withIndex()) {
                        if (guest.value!!.uid > 0) {
                            var userInfo: UserInfo? = CydeMexPluginModel.getInstance()?.getUserBaseInfo(guest.value!!.uid)
                            userInfo?.let {
                                // Right labels start at "5", so right seat index 2 shows "7".
                                val microRewardItem = MicRewardItem(index + guest.index, guest.value!!.uid, getAvatarUrl(it), it.nickName, "${guest.index + 5}")
                                rewardList.add(microRewardItem)
                            }
                        }
                    }
                }
            }

        }
        Logger.info("AllaDorRewardProvider", "processRewardUser() called with: isAllReward = $isAllReward rewardList:" + rewardList.joinToString())
        // If no view is attached, the list is still built and logged but not shown.
        rewardListView?.setItems(rewardList)
    }

    override fun onResume() {
        processRewardUser2()
    }

    override fun onEventBind() {
        super.onEventBind()
        if (eventBinder8 == null) {
            // Only the first bind creates the proxy; later binds rebind the existing one.
            eventBinder8 = AllaDorEventProxy()
        }
        eventBinder8?.bindEvent(this)

    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        eventBinder8?.unBindEvent()
    }

    /**
     * This handler and the gift, key-info and left-compere handlers below ignore their argument
     * and rebuild the whole list.
     */
    fun onSeatStatusChange(event: SeatStatusChangeEvent?) {
        processRewardUser2()

    }

    override fun onSelectedGift(info: GiftShowInfo) {
        processRewardUser2()
    }


    fun onKeyInfoUpdated(contextHolder: ContextHolder?) {
        processRewardUser2()
    }

    fun onLeftCompereChange(args: UserIdPair) {
        processRewardUser2()
    }

    /**
     * The host uid maps to compereIndex, and a guest uses the model's seat index when it is above
     * -1. An unknown uid or a missing model also falls back to compereIndex.
     */
    override fun querySeatItemIndexByUid(uid: Long): Int {
        if (uid == CydeMexPluginModel.getInstance()?.compereUid) {
            return GiftTargetOptions.compereIndex
        }
        val allaDorModel = LoveModelManager.getModel2(AllaDorModel2::class.java)
        allaDorModel?.let {
            val index = it.getGuestSeatIndex(uid)
            if (index > -1) {
                return index
            }
        }

        return GiftTargetOptions.compereIndex
    }

    /**
     * The uid is not used; the result is the current compere uid, or 0 when the plugin model is
     * absent.
     */
    override fun queryTargetCompereByUid(uid: Long): Long {
        return CydeMexPluginModel.getInstance()?.compereUid ?: 0L

    }

    /**
     * A guest whose ext seat width is 2 gets "3号嘉宾". If LoveEngagementModel is absent, every uid,
     * the host included, gets an empty string.
     */
    override fun queryTargetSeatNameByUid(uid: Long): String {
        val seatModel = LoveModelManager.getModel2(LoveEngagementModel::class.java)
        seatModel?.let {
            if (uid == CydeMexPluginModel.getInstance()?.compereUid ?: 0L) {
                return "主持人"
            }
            val seatInfo = it.findExtSeatByUid(uid)
            if (seatInfo != null && seatInfo.width > -1) {
                return "${seatInfo.width + 1}号嘉宾"
            }
        }

        return ""
    }



}
