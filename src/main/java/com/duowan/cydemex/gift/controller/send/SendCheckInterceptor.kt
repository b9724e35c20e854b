/*
 * Decides whether a gift send request may go out, returning false at the first check that fails.
 * It needs a request with positive receiver and settlement uids, and a started engagement activity
 * whose compere matches the engagement model's compere. After that it rejects two specific prop
 * ids, and it rejects every send while the live model's multi-mic whitelist flag is set.
 * Rejections show the injected showMessage callback with a string resource, or a toast through the
 * context. Uid failures reject with no message at all.
 */
package com.duowan.cydemex.gift.controller.send

import android.content.Context
import com.duowan.cydemex.R
import com.duowan.cydemex.common.MFToast
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.engagement.EngagementModel
import com.duowan.cydemex.giftmodel.domain.send.GiftSendCheckEnableInterceptor
import com.duowan.cydemex.giftmodel.entity.SendGiftRequestWrapper
import com.duowan.yylove.live.LiveModel
import com.duowan.cydemex.person.PersonModel
import com.duowan.cydemex.util.ModelUtil
import nativemap.java.Types
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager

class SendCheckInterceptor(private val context: Context, private val showMessage: ((Int) -> Unit)) : GiftSendCheckEnableInterceptor() {
    override fun canSend(request: SendGiftRequestWrapper): Boolean {
        val sendSingleReq = request.sendSingleReq
        if (sendSingleReq == null) {
            return false
        }
        var engagementModel: EngagementModel? = ModelUtil.getModel(EngagementModel::class.java)
        // Stays 0 when the engagement model is absent, so the activity check below then fails with
        // the not-started message.
        var compereUid = 0L
        if (engagementModel != null) {
            compereUid = engagementModel.compereUid
        }
        // Non-positive uids reject silently, before any activity state is looked at.
        if (sendSingleReq.receiver.uid <= 0 || sendSingleReq.settlementUser.uid <= 0) {
            return false
        } else {
            val keyInfo: Types.SActivityKeyInfo? = engagementModel?.keyInfo
            if (keyInfo == null || compereUid == 0L || keyInfo.activityStatus != Types.TActivityStatus.EActivityStarted) {
                showMessage(R.string.engagement_send_gift_not_started)
                return false
            } else {
                // Example: a model compere of 1001 while keyInfo names 1002 gives the
                // compere-changed message.
                if (compereUid != keyInfo.compereInfo!!.uid) {
                    showMessage(R.string.engagement_send_gift_compere_changed)
                    return false
                }
            }
        }

        //活动参与者或候选人不能送该礼物
        if (sendSingleReq.propsId == 20038L) {
            val personModel = ModelUtil.getModel(PersonModel::class.java)
            // A missing PersonModel checks uid 0, and a missing engagement model counts as not a
            // candidate.
            val bCandidate = engagementModel?.isInActOrCandidate(personModel?.myUid() ?: 0L) ?: false
            if (bCandidate) {
                showMessage(R.string.engagement_compete_crystal_tip)
                return false
            }
        }

        if(sendSingleReq.propsId == 20109L){
            // This prop id is reported with a toast on the context rather than through
            // showMessage.
            MFToast.showInfo(context,"白马碎片不可送出，集齐6个可合成浪漫白马")
            return false
        }

        val liveModel = LoveModelManager.getModelNullable(LiveModel::class.java)
        // This check ignores the request contents, so while the flag is set it blocks every send
        // that reached this point.
        if (liveModel != null && liveModel.isMulMicTemplateAndInWhitelist) {
            MLog.debug("QuadeLio", "->sendSelectedGift isMulMicTemplateAndInWhitelist")
            MFToast.showInfo(context, "多人视频玩法下不支持送礼给主持。")
            return false
        }
        return true
    }
}
