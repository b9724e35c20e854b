/*
 * Builds the list of gift-reward recipients for an engagement room and answers which seat, compere
 * or label belongs to a uid. Recipients come from the shared key info in a fixed order: the
 * anchor, then the extended rich seats, then the ordinary seats. The finished list is handed to
 * the reward list view. Key-info updates, compere changes, rich-guest visibility, resume and gift
 * selection all call refreshRewardUser from the base class. Those events are delivered through an
 * event proxy that is attached in onEventBind and detached in onEventUnBind.
 */
package com.cydemex.dreamer.quadelio.rewardProvider.playtype

import com.duowan.cydemex.playmodel.engagement.uid
import com.duowan.cydemex.playmodel.allador.keyInfo
import com.solvario.giftlib.core.bean.GiftShowInfo
import com.duowan.cydemex.model.CydeMexPluginModel
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.playmodel.gamecenter.UserIdPair
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward.MicRewardItem
import com.yy.mobile.util.log.Logger
import com.cydemex.dreamer.quadelio.datasource.RevenueGiftDataFetcher
import com.cydemex.dreamer.quadelio.rewardProvider.BussBaseReward
import com.cydemex.dreamer.quadelio.rewardProvider.RewardProviderView
import events.InfoHolderArgs
import events.RichGuestVisibleArgs
import app.gift2.GiftTargetOptions
import app.proto.extSeatInfo

internal class EngageRewardProvider : BussBaseReward() {
    companion object {
        /**
         * The instance is created on first access, and the synchronized lazy makes concurrent
         * first calls share that one instance.
         */
        val INSTANCE: RewardProviderView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            EngageRewardProvider()
        }
    }

    /**
     * Created on the first bind and reused by later binds; unbinding detaches it but keeps the
     * instance.
     */
    private var eventBinder10: EventBinder? = null

    /**
     * Insertion order sets the positions: anchor, then rich seats, then ordinary seats.
     * isAllReward is only written to the log.
     */
    override fun processRewardUser(isAllReward: Boolean) {
        // The !! throws if the plugin model is absent, while a null keyInfo only skips the two
        // seat sections.
        val keyInfo = CydeMexPluginModel.getInstance()!!.keyInfo
        val rewardList = mutableListOf<MicRewardItem>()

        // 主持人可收礼时，在列表首位添加主持人
        if (RevenueGiftDataFetcher.isAnchorCanRecvProps) {
            LoveModelManager.getModel(GameCenterModel::class.java)?.let { gcm ->
                val uid = gcm.ownerUid
                // The anchor is added only when the game-center model exists, its owner uid is
                // positive and base info resolves; when added it holds position 0.
                if (uid > 0) {
                    val userBaseInfo = CydeMexPluginModel.getInstance()?.getUserBaseInfo(uid)
                    userBaseInfo?.run {
                        rewardList.add(MicRewardItem(0, uid, getAvatarUrl(this), nickName, "主持人"))
                    }
                }
            }
        }

        // 土豪位麦手
        keyInfo?.extSeatInfo?.takeIf { it.isNotEmpty() }?.let { list ->
            val basePos = rewardList.size
            list.run {
                // Each position is basePos plus the raw seat index, so empty seats or unresolved
                // users leave gaps. For example, with the anchor present basePos is 1, and ext
                // seat index 1 gets position 2 even if index 0 was skipped.
                for (index in 0 until size) {
                    get(index).let { extSeatInfo ->
                        if (extSeatInfo.uid > 0) {
                            CydeMexPluginModel.getInstance()?.getUserBaseInfo(extSeatInfo.uid)?.run {
                                rewardList.add(
                                    MicRewardItem(
                                        basePos + index,
                                        extSeatInfo.uid,
                                        getAvatarUrl(this),
                                        nickName,
                                        "土豪",
                                        false
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        // 普通麦位用户
        keyInfo?.seatInfoList?.takeIf { it.isNotEmpty() }?.let { list ->
            val basePos = rewardList.size
            list.run {
                // basePos is taken again after the rich seats. The label is index + 1, so the
                // third ordinary seat shows "3" whether or not earlier seats are empty.
                for (index in 0 until size) {
                    get(index).let { seatInfo ->
                        if (seatInfo.uid > 0) {
                            CydeMexPluginModel.getInstance()?.getUserBaseInfo(seatInfo.uid)?.run {
                                rewardList.add(
                                    MicRewardItem(
                                        basePos + index,
                                        seatInfo.uid,
                                        getAvatarUrl(this),
                                        nickName,
                                        "${(index + 1)}"
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        Logger.info(
            "EngageRewardProvider",
            "processRewardUser() called with: isAllReward = ${isAllReward} rewardList:${rewardList.joinToString()}"
        )
        // If no view is attached, the built list is dropped.
        rewardListView?.setRewardList(rewardList)
    }

    /**
     * 监听KeyInfo更新
     */
    fun onKeyInfoUpdated(arg: InfoHolderArgs?) {
        refreshRewardUser()
    }

    /**
     * 监控到左边主持人变化
     */
    fun onLeftCompereChange(args: UserIdPair) {
        refreshRewardUser()
    }

    /**
     * 土豪嘉宾显示状态变化
     */
    fun onRichGuestVisible(args: RichGuestVisibleArgs) {
        refreshRewardUser()
    }

    /**
     * onEventBind-注册所有关注事件
     * - 监听左侧主持人变更
     * - 监听KeyInfo变化
     * - 监听土豪嘉宾显示事件
     */
    override fun onEventBind() {
        super.onEventBind()
        // The proxy is created only once, so repeated bind and unbind cycles reuse it.
        if(eventBinder10 == null) {
            eventBinder10 = EngageEventProxy()
        }
        eventBinder10?.bindEvent(this)
    }

    /**
     * 解除所有关注事件订阅
     */
    override fun onEventUnBind() {
        super.onEventUnBind()
        eventBinder10?.unBindEvent()
    }

    override fun onResume() {
        refreshRewardUser()
    }

    override fun onSelectedGift(info: GiftShowInfo) {
        refreshRewardUser()
    }

    /**
     * 根据UID查询道具目标位置
     * - 根据UID-查询是否为主持人
     * - 遍历普通麦位，找到则返回所在麦位序号
     * - 遍历扩展麦位，土豪位用户返回 GiftTargetOptions.specialSeatIndex
     * - 默认为 主持人:GiftTargetOptions.compereIndex
     */
    override fun querySeatItemIndexByUid(uid: Long): Int {
        // The compere check runs before any seat scan, so a compere who also sits on a seat gets
        // compereIndex; a null model never matches.
        val loveModel = CydeMexPluginModel.getInstance()
        if(uid == loveModel?.compereUid) {
            return GiftTargetOptions.compereIndex
        }

        val keyInfo = CydeMexPluginModel.getInstance()!!.keyInfo
        if (keyInfo == null) {
            Logger.warn("EngageRewardProvider", "[getSeatInfoForGuest], null keyInfo")
            return GiftTargetOptions.compereIndex
        }

        keyInfo.seatInfoList?.run {
            for (index in indices) {
                keyInfo.seatInfoList[index]?.let { seat ->
                    if (seat.uid == uid) {
                        // This returns the raw 0-based seat index, not the offset position used in
                        // processRewardUser.
                        return index
                    }
                }
            }
        }

        keyInfo.extSeatInfo?.run {
            if(isNotEmpty()) {
                for (i in keyInfo.extSeatInfo.indices) {
                    val extSeatInfo = keyInfo.extSeatInfo[i]
                    // Only ext seats with kind 1 map to specialSeatIndex; other kinds fall through
                    // to the compere default.
                    if(extSeatInfo != null && extSeatInfo.kind == 1 && extSeatInfo.uid == uid) {
                        return GiftTargetOptions.specialSeatIndex
                    }
                }
            }
        }

        return GiftTargetOptions.compereIndex
    }

    /**
     * 根据uid查询所属主持人
     */
    override fun queryTargetCompereByUid(uid: Long): Long {
        // The uid argument is not consulted: the current compere is returned, or 0 when there is
        // no model.
        val loveModel = CydeMexPluginModel.getInstance()
        return loveModel?.compereUid ?: 0
    }

    override fun queryTargetSeatNameByUid(uid: Long): String {
        val keyInfoModel = LoveModelManager.getModel(LoveEngagementModel::class.java)
        if(keyInfoModel == null) {
            return ""
        }

        if(uid == keyInfoModel.compereUid) {
            return "主持人"
        }

        // The rich-guest label needs both the model's special-seat flag and a match among its
        // seats.
        if(keyInfoModel.isSpecialSeat && keyInfoModel.findSeatByUid(uid) != null) {
            return "土豪嘉宾"
        }

        val extSeatItem = keyInfoModel.findExtSeatByUid(uid)
        // width acts as a 0-based guest number, so width 0 yields "1号嘉宾"; a width of -1 or no
        // entry falls through to the empty name.
        if(extSeatItem != null && extSeatItem.width > -1) {
            return "${(extSeatItem.width + 1)}号嘉宾"
        }
        return ""
    }
}
