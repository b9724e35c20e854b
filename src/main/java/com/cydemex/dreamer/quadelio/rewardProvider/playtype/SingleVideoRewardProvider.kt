/*
 * Builds the reward target list for single-person video, which holds at most the host, and answers
 * seat and host lookups for a user id. processRewardUser rebuilds the list from current model
 * state on resume, on gift selection and in both event handlers, then hands it to rewardListView.
 * The lookups resolve a uid either to the host or to a seat index taken from the activity key
 * info.
 */
package com.cydemex.dreamer.quadelio.rewardProvider.playtype

import app.gift2.GiftTargetOptions
import app.proto.extSeatInfo
import com.solvario.giftlib.core.bean.GiftShowInfo
import com.duowan.cydemex.model.CydeMexPluginModel
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.playmodel.gamecenter.UserIdPair
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward.MicRewardItem
import com.yy.mobile.util.log.Logger
import com.cydemex.dreamer.quadelio.datasource.RevenueGiftDataFetcher
import com.cydemex.dreamer.quadelio.rewardProvider.BussBaseReward
import com.cydemex.dreamer.quadelio.rewardProvider.RewardProviderView
import com.cydemex.mobile.tools.multiplayer.eventarg.OnVideoDatingKeyInfoUpdate

/**
 * 单人视频的打赏提供者，打赏列表中只有主持人
 */
class SingleVideoRewardProvider : BussBaseReward() {

    private var eventBinder12: EventBinder? = null;

    /**
     * The binder is created on the first bind only and reused afterwards, because unbinding keeps
     * the reference.
     */
    override fun onEventBind() {
        super.onEventBind();
        if (null == eventBinder12) {
            eventBinder12 = SingleVideoRewardProviderEventBinder()
        }
        eventBinder12?.bindEvent(this);
    }

    override fun onEventUnBind() {
        super.onEventUnBind();
        eventBinder12?.unBindEvent();
    }

    override fun onResume() {
        processRewardUser();
    }

    override fun onSelectedGift(info: GiftShowInfo) {
        processRewardUser();
    }

    override fun querySeatItemIndexByUid(uid: Long): Int {
        // The host check comes first, so the host maps to COMPERE_INDEX even if they also appear
        // in a seat.
        if (uid == CydeMexPluginModel.getInstance()?.compereUid) {
            return GiftTargetOptions.COMPERE_INDEX
        }
        val keyInfo = CydeMexPluginModel.getInstance()!!.activityKeyInfo
        if (keyInfo == null) {
            Logger.w("SingleVideoRewardProvider", "[getSeatInfoForGuest], null keyInfo")
            return GiftTargetOptions.COMPERE_INDEX
        }

        // Ordinary seats are searched before extSeatInfo by matching each seat's timestamp field
        // to uid; with seats whose timestamps are 5 and 9, uid 9 returns index 1.
        if (keyInfo.seatInfo != null) {
            for (i in keyInfo.seatInfo.indices) {
                val pSeatInfo = keyInfo.seatInfo[i]
                if (pSeatInfo != null && pSeatInfo.timestamp == uid) {
                    return i
                }
            }
        }

        if (keyInfo.extSeatInfo != null && keyInfo.extSeatInfo!!.size > 0) {
            for (i in keyInfo.extSeatInfo!!.indices) {
                val pSeatInfo = keyInfo.extSeatInfo[i]
                // kind 为 1 表示特殊座位
                if (pSeatInfo != null && pSeatInfo.kind == 1 && pSeatInfo.timestamp == uid) {
                    return GiftTargetOptions.SPECIAL_SEAT_INDEX
                }
            }
        }

        // If neither list matches, the lookup falls back to the host index.
        return GiftTargetOptions.COMPERE_INDEX
    }

    /**
     * uid is ignored: the target host is always the current host uid, or 0 when the plugin model
     * is missing.
     */
    override fun queryTargetCompereByUid(uid: Long): Long {
        return CydeMexPluginModel.getInstance()?.compereUid ?: 0L
    }

    override fun queryTargetSeatNameByUid(uid: Long): String {
        // Here the host is read from LoveEngagementModel, not from CydeMexPluginModel as in the
        // other lookups; if that model is absent, the name is empty.
        val model = LoveModelManager.get(LoveEngagementModel::class.java)
        model?.let {
            if (uid == model.compereUid){
                return "主持人"
            }else{
                return "??"
            }

        }
        return ""
    }

    override fun processRewardUser(isAllReward: Boolean) {
        var compereUid = CydeMexPluginModel.getInstance()!!.compereUid
        val mutableListOf = mutableListOf<MicRewardItem>()

        // The host is listed only when isAnchorCanRecvProps holds, the uid is positive and its
        // base info is found; otherwise the view is given an empty list.
        if (RevenueGiftDataFetcher.isAnchorCanRecvProps && compereUid > 0) {
            var model = CydeMexPluginModel.getInstance();
            if (model != null) {
                var anchorInfo = model.getUserBaseInfo(compereUid);
                if (anchorInfo != null) {
                    mutableListOf.add(
                        MicRewardItem(
                            0, compereUid, getAvatarUrl(anchorInfo), anchorInfo.nickName,
                            "主持人"
                        )
                    );
                }
            }
        }
        // isAllReward does not change the result and is only logged.
        Logger.i(
            "SingleVideoRewardProvider",
            "processRewardUser() called with: isAllReward = $isAllReward rewardList:${mutableListOf.joinToString()}"
        )
        rewardListView?.setRewardItems(mutableListOf)

    }

    /**
     * Both handlers ignore their argument and rebuild the whole list from current model state.
     */
    fun onLeftCompereChange(args: UserIdPair) {
        processRewardUser()
    }

    fun onVideoDatingKeyInfoUpdate(args: OnVideoDatingKeyInfoUpdate) {
        processRewardUser()
    }

    companion object {
        val instance: RewardProviderView
            get() = instanceLazy.value

        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SingleVideoRewardProvider()
        }
    }
}
