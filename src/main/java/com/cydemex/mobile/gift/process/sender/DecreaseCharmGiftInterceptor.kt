/*
 * Blocks a decrease-charm gift when no seat on the receiver's opposite side is occupied, and
 * otherwise passes the send down the interceptor chain. onIntercept first asks ArGiftService
 * whether the prop is a decrease-charm gift, and only then checks the receiver and calls
 * isSendGiftBlocked. isSendGiftBlocked reads the activity id from LoveEngagementModel and compares
 * the target's seat with the occupied seats for that activity. The seats come from
 * CydeMexPluginModel, GiftShowWrapper or AllaDorModel2, depending on the activity. A rejected send
 * shows a toast and returns through the base class's onIntercept instead of callNext.
 */
package com.cydemex.mobile.gift.process.sender

import com.duowan.cydemex.playmodel.allador.keyInfo
import gift.send.param.GiftSendParam
import android.content.Context
import com.solvario.giftlib.core.data.GiftShowWrapper
import com.duowan.cydemex.R
import com.duowan.cydemex.model.CydeMexPluginModel
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gift.GiftLog
import services.ServiceLocator
import com.cydemex.mobile.gift.process.sender.ArGiftService
import com.cydemex.mobile.model.guests
import com.cydemex.mobile.model.sessions

/**
 * 减魅力礼物送礼拦截：麦位条件不满足时屏蔽送礼
 */
class DecreaseCharmGiftInterceptor(context: Context, next: SenderInterceptor) : AbstractGiftSendInterceptor(context, next) {

    companion object {
        private const val TAG = "DecreaseCharmGiftInterceptor"
    }

    /**
     * Gifts that do not match go straight to callNext. A matching gift with a targetUid of 0 or
     * below, or one that isSendGiftBlocked rejects, shows a toast and returns super.onIntercept
     * without reaching callNext.
     */
    override fun onIntercept(param: GiftSendParam): Boolean {
        if (isDecreaseCharmMatched(param.propId)) {
            GiftLog.logInfo(TAG, "#sendGift# match DecreaseCharmGift1")
            if (param.targetUid <= 0L) {
                showMessage(R.string.cydemex_send_gift_no_person)
                GiftLog.logInfo(TAG, "#sendGift# match DecreaseCharmGift no receiver")
                return super.onIntercept(param)
            }
            if (isSendGiftBlocked(param.targetUid)) {
                showMessage(R.string.cydemex_decrease_charm_no_person)
                GiftLog.logInfo(TAG, "#sendGift# SendGiftBlocked")
                return super.onIntercept(param)
            }
        }
        return callNext(param)
    }

    /**
     * Returns true to block the gift. An activity id not listed here returns false, so the gift is
     * allowed by default. The !! throws if LoveEngagementModel is not registered.
     */
    private fun isSendGiftBlocked(targetUid: Long): Boolean {
        val activityId = LoveModelManager.getModel2(LoveEngagementModel::class.java)!!.activityId
        when (activityId) {

            // 老小队排位
            2 -> {
                // Here, the timestamp of each session entry is compared with targetUid as its uid,
                // and width is used as the seat number. message.first is checked against the
                // target as the seat-1 uid.
                val activityKeyInfo = CydeMexPluginModel.getInstance()?.activityKeyInfo
                val target = activityKeyInfo?.message?.first
                if (target == targetUid) {
                    return false // 赠送给1号位的人物不进行拦截
                }
                // A target that is not found in sessions defaults to seat 0 and is treated as
                // sitting in seats 1-3. Example: a target at width 2 is allowed when a width-5
                // session has a nonzero uid, and blocked when only widths 1-3 are occupied.
                val targetPos = activityKeyInfo?.sessions?.firstOrNull { it.timestamp == targetUid }?.width ?: 0
                if (targetPos < 4) {
                    activityKeyInfo?.sessions?.run {
                        forEach {
                            if (it.width >= 4 && it.timestamp.toInt() != 0) {
                                // 至少有一个4、5号位上人
                                Logger.info(TAG, "kMidaTia isSendGiftBlocked: targetUid = $targetUid, targetPos: ${activityKeyInfo?.sessions?.find { it.timestamp == targetUid }?.width}, it.uid = ${it.timestamp}, it.position = ${it.width}")
                                return false;
                            }
                        }
                        return true
                    }
                    // Also reached when activityKeyInfo or its sessions is null, so missing seat
                    // data blocks the gift in this activity.
                    return true
                } else {
                    // Mirror case: a target on seat 4 or higher is allowed only if some seat below
                    // 4 has a nonzero uid.
                    activityKeyInfo?.sessions?.run {
                        forEach {
                            if (it.width < 4 && it.timestamp.toInt() != 0) {
                                // 至少有一个1-3号位上人
                                Logger.info(TAG, "kMidaTia isSendGiftBlocked: targetUid = $targetUid, targetPos: ${activityKeyInfo?.sessions?.find { it.timestamp == targetUid }?.width}, it.uid = ${it.timestamp}, it.position = ${it.width}")
                                return false;
                            }
                        }
                        return true
                    }
                    return true
                }
            }

            // 新小队投票活动
            25, 26 -> {
                val giftService = DartsApi.getDartsNullable(GiftShowWrapper::class.java)
                // A missing GiftShowWrapper, reward list or target entry allows the gift.
                val rewardInfos = giftService?.allRewardGuestInfo ?: return false
                val target = rewardInfos.find { it.uid == targetUid } ?: return false

                // Positions below 3 form one side and positions 3 and up form the other. The gift
                // is blocked only when no entry with a nonzero uid sits on the target's opposite
                // side. Example: a target at position 1 is blocked when only positions 0 and 2 are
                // occupied; an occupied position 4 allows it.
                if (target.position < 3) {
                    val other = rewardInfos.find { it.position >= 3 && it.uid != 0L  }
                    return if ( other == null) {
                        true
                    } else {
                        Logger.info(TAG, "NEW_MV1 isSendGiftBlocked: targetUid = $targetUid, targetPos: ${target.position}，it.uid = ${other.uid}, it.position = ${other.position}")
                        false
                    }
                } else {
                    val other = rewardInfos.find { it.position < 3 && it.uid != 0L }
                    return if (other == null) {
                        true
                    } else {
                        Logger.info(TAG, "NEW_MV2 isSendGiftBlocked: targetUid = $targetUid, targetPos: ${target.position}， it.uid = ${other.uid}, it.position = ${other.position}")
                        false
                    }
                }
            }

            // 即时匹配投票活动
            27 -> {
                val giftService = DartsApi.getDartsNullable(GiftShowWrapper::class.java)
                val rewardInfos = giftService?.allRewardGuestInfo
                // Applies the same two-sided rule as activities 25 and 26, after logging the whole
                // guest list.
                Logger.debug(TAG, "NEW_MV_FIGHT isSendGiftBlocked: guestInfos = $rewardInfos")

                val target = rewardInfos?.find { it.uid == targetUid } ?: return false

                if (target.position < 3) {
                    val other = rewardInfos.find { it.position >= 3 && it.uid != 0L  }
                    return if ( other == null) {
                        true
                    } else {
                        Logger.info(TAG, "FIGHT isSendGiftBlocked: targetUid = $targetUid, targetPos: ${target.position}，it.uid = ${other.uid}, it.position = ${other.position}")
                        false
                    }
                } else {
                    val other = rewardInfos.find { it.position < 3 && it.uid != 0L }
                    return if (other == null) {
                        true
                    } else {
                        Logger.info(TAG, "FIGHT isSendGiftBlocked: targetUid = $targetUid, targetPos: ${target.position}， it.uid = ${other.uid}, it.position = ${other.position}")
                        false
                    }
                }
            }

            // 频道投票活动
            7 -> {
                val activityModel = LoveModelManager.getModel2(AllaDorModel2::class.java)
                val keyInfo = activityModel?.keyInfo

                val serviceModel = LoveModelManager.getModel2(AllaDorModel2::class.java)
                // The guest list is checked only when matchedUidThird is exactly 0. A null or
                // nonzero value is logged and falls through to the final return false.
                val matchUid = serviceModel?.matchedUidThird
                if (matchUid != null && matchUid == 0L) {
                    // Any guest with a nonzero uid allows the gift. An empty list, an all-zero
                    // list or a null keyInfo blocks it.
                    keyInfo?.guests?.forEach {
                        if (it.uid != 0L) {
                            Logger.info(TAG, "kAllaDor isSendGiftBlocked: targetUid = $targetUid, it.uid = ${it.uid}, it.position = ${it.position}")
                            return false
                        }
                    }
                    return true
                }
                Logger.info(TAG, "kAllaDor isSendGiftBlocked: matchedUid = $matchUid")
            }

            else -> {
                return false
            }
        }
        return false
    }

    private fun isDecreaseCharmMatched(match: Int): Boolean {
        val arGiftService: ArGiftService? = ServiceLocator.get(ArGiftService::class.java)
        // Returns false when ArGiftService is not registered, so every gift is then passed on.
        return arGiftService?.isDecreaseCharmGift(match) ?: false
    }

    private fun showMessage(resId: Int) {
        GiftSendValidator.showMessage(context, resId)
    }

}
