/*
 * Builds the list of people a gift can reward for the mic reward view, and answers uid-to-seat
 * questions from the same data. Guest entries come from GiftShowWrapper's allRewardGuestInfo,
 * fetched from DartsApi on every call. User details come from CydeMexPluginModel. Resume, gift
 * selection and the channel update event each call refreshRewardList from the base class, and
 * processRewardUser hands the finished list to rewardListView. NewEngageRewardProvider and
 * NewMidaTiaRewardProvider share one lazily built INSTANCE, so it holds their common view and
 * event binding.
 */
package com.cydemex.dreamer.quadelio.rewardProvider.playtype

import com.cydemex.dreamer.quadelio.datasource.instance
import app.plugin2.ProjectEvent
import com.solvario.giftlib.core.bean.GiftShowInfo
import com.solvario.giftlib.core.data.GiftShowWrapper
import com.duowan.cydemex.model.CydeMexPluginModel
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward.MicRewardItem
import com.yy.mobile.util.log.Logger
import com.cydemex.dreamer.quadelio.datasource.RevenueGiftDataFetcher
import com.cydemex.dreamer.quadelio.rewardProvider.BussBaseReward
import com.cydemex.dreamer.quadelio.rewardProvider.RewardProviderView

open class NewBaseRewardProvider:BussBaseReward(){

    companion object {
        /**
         * One shared instance. NewEngageRewardProvider and NewMidaTiaRewardProvider both
         * delegate to it.
         */
        val INSTANCE: RewardProviderView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NewBaseRewardProvider()
        }
    }
    private val TAG = "NewBaseRewardProvider"

    /**
     * The result lists the compere first, then guests in ascending seatIndex order; isAllReward is
     * only logged. An entry is dropped whenever CydeMexPluginModel has no base info for its uid,
     * so the list can be shorter than the number of seated guests.
     */
    override fun processRewardUser(isAllReward: Boolean) {
        Logger.info(TAG, "[processRewardUser]")
        val keyInfo = DartsApi.getDartsNullable(
                GiftShowWrapper::class.java)?.allRewardGuestInfo
        val rewardList = arrayListOf<MicRewardItem>()
        // The compere entry is added only when the anchor can receive props and GameCenterModel
        // reports an owner uid above 0. It is labelled with getCompereTitle() rather than a seat
        // number.
        if (RevenueGiftDataFetcher.instance.isAnchorCanRecvProps) {
            val gameCenterModel = LoveModelManager.getModel(GameCenterModel::class.java)
            gameCenterModel?.ownerUid?.let { test ->
                if (test > 0) {
                    CydeMexPluginModel.getInstance()?.getUserBaseInfo(test)?.let {
                        // the compere is listed with seat index 0
                        rewardList.add(MicRewardItem(
                                0,
                                test,
                                getAvatarUrl(it),
                                it.nickName,
                                getCompereTitle()))
                    }
                }
            }
        }

        keyInfo?.let {
            // The list is sorted in place, so guests at seats 3, 1 and 2 come out as 1, 2, 3.
            // Guests whose uid is 0 or below are skipped.
            it.sortBy { it.seatIndex }
            if (it.isNotEmpty()) {
                it.forEach {
                    if (it.uid > 0) {
                        CydeMexPluginModel.getInstance()?.getUserBaseInfo(it.uid)?.let { userBaseInfo ->
                            rewardList.add(
                                MicRewardItem(
                                    it.seatIndex,
                                    it.uid,
                                    getAvatarUrl(userBaseInfo),
                                    userBaseInfo.nickName,
                                    it.seatIndex.toString()
                                )
                            )
                        }
                    }
                }
            }
        }
        Logger.info(TAG, "processRewardUser() called with: isAllReward = $isAllReward rewardList:${rewardList.joinToString ()}")
        rewardListView?.setRewardList(rewardList)
    }

    /**
     * This label names the compere both in the reward list and in seat-name lookups, and
     * subclasses can override it.
     */
    protected open fun getCompereTitle()="主持人"

    /**
     * The event's contents are ignored; receiving it only triggers a refresh.
     */
    fun ChannelMultiSollaTorUpdateEvent(args:ProjectEvent){
        Logger.info(TAG, "[ChannelMultiSollaTorUpdateEvent]")
        refreshRewardList()
    }

    override fun onEventBind() {
        super.onEventBind()
        // The proxy is created on the first bind and kept afterwards, so later bind cycles reuse
        // the same binder after onEventUnBind.
        if (eventBinder11==null){
            eventBinder11=NewBaseEventProxy()
        }
        eventBinder11?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        eventBinder11?.unBindEvent()
    }

    override fun onResume() {
        Logger.info(TAG, "[onResume]")
        refreshRewardList()
    }

    override fun onSelectedGift(info: GiftShowInfo) {
        Logger.info(TAG, "[onSelectedGift]")
        refreshRewardList()
    }

    /**
     * The uid argument is ignored: every call returns the current compere uid, or 0 when the
     * plugin model is unavailable.
     */
    override fun queryTargetCompereByUid(uid: Long): Long {
        return CydeMexPluginModel.getInstance()?.compereUid?:0L
    }

    /**
     * Returns "" when LoveEngagementModel is missing or the uid is not a listed guest, and returns
     * getCompereTitle() for the compere. A guest at seatIndex 3 gets "3号嘉宾", while a negative
     * seatIndex gives "".
     */
    override fun queryTargetSeatNameByUid(uid: Long): String {
        val loveModel = LoveModelManager.getModel(LoveEngagementModel::class.java)
        var name = ""
        loveModel?.let { model ->
            if (uid == model.compereUid) {
                return getCompereTitle()
            }
            val keyInfo = DartsApi.getDartsNullable(
                GiftShowWrapper::class.java
            )?.allRewardGuestInfo
            val find = keyInfo?.find { uid == it.uid }
            find?.let {
                if (it.seatIndex > -1) {
                    name = "${find.seatIndex}号嘉宾"
                }
            }
            return name
        }
        return name
    }

    /**
     * The compere and a missing guest list both map to EmptySeatIndex.getEmptyIndex(), but a uid
     * absent from an existing list maps to -1. When the plugin model is null the compere check
     * never matches, so the guest path is taken.
     */
    override fun querySeatItemIndexByUid(uid: Long): Int {
        if (uid==CydeMexPluginModel.getInstance()?.compereUid){
            return EmptySeatIndex.getEmptyIndex()
        }else {
            val keyInfo = DartsApi.getDartsNullable(
                GiftShowWrapper::class.java
            )?.allRewardGuestInfo
            keyInfo?.let {
                return keyInfo.find { it1 -> uid == it1.uid }?.seatIndex ?: -1
            } ?: kotlin.run {
                Logger.warn(TAG, "[getSeatInfoForGuest], null keyInfo")
            }
        }
        return EmptySeatIndex.getEmptyIndex()
    }

    private var eventBinder11: EventBinder? = null

}
