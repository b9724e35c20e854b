/*
 * Handles a tip in which another host invites the user to a brawl. On tap it first finds the
 * inviter's UserInfo, either from the local cache or through UserCore. If that user is the current
 * matched opponent and a fight is running, it opens the VelbeNo screen. Otherwise it packs the
 * compere user, the inviter and the team info numbers into a Bundle and opens
 * FightInvitePopupComponent. When the user has to be fetched, the handling runs later in the
 * subscriber and its Disposable is passed to addDisposable.
 */
package com.yy.love.allador.ui.tip

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.duowan.cydemex.model.CydeMexPluginModel
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.love.allador.bean.TipsTypeEnum
import com.yy.love.allador.model.AllaDorModel
import com.yy.love.allador.ui.FightInvitePopupComponent
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.util.DialogLauncher
import com.garvato.core.user.UserInfo
import dialog.DialogManager
import fightevent.AllaDorInfo
import velbeno.VelbeNoController
import com.yy.love.allador.ui.tip.AllaDorTeamInfo
import services.ServiceLocator
import app.user.UserCore

/**
 * 邀请的tips处理
 */
class InviteTip : AbstractTip() {

    val TAG = "InviteTip"

    override fun getTip(event: AllaDorInfo): String {
        return "向你发起乱斗邀请"
    }

    override fun onTap(context: FragmentActivity, event: AllaDorInfo, dialogManager: DialogManager) {
        // When the plugin model or compereUid is missing, the lookup uses uid 0L, and compereUser
        // can be null.
        val compereUser =
            CydeMexPluginModel.getInstance()?.getUserBaseInfo(CydeMexPluginModel.getInstance()?.compereUid ?: 0L)
        val matchedUserInfo =
            CydeMexPluginModel.getInstance()?.getUserBaseInfoFromCache(event.args.uid)

        // call holds the shared decision so the cached path and the fetched path both end in the
        // same branch.
        val call: (UserInfo) -> Unit = { u ->
            val matchStatus = LoveModelManager.getModel2(AllaDorModel2::class.java)?.gameStatus
            val isMatchUser = u.userId == LoveModelManager.getModel2(AllaDorModel2::class.java)
                ?.matchedUidThird
            val isFighting = AllaDorModel.getInstance()?.isInFighting(false) ?: false
            Logger.info(
                TAG,
                "是否在对方主持人位置:" + isMatchUser + ", 当前乱斗状态：" + matchStatus
            )
            if (isMatchUser && isFighting) {
                // The VelbeNo branch is taken only when both conditions hold. For example, the
                // opponent's uid matches but no fight is running, so the invite popup opens
                // instead.
                val ctrl = ServiceLocator.get(VelbeNoController::class.java)
                ctrl?.showVelbeNo(context, context.supportFragmentManager)
            } else {
                // event.args.teamInfo must be a AllaDorTeamInfo, or each cast throws
                // ClassCastException.
                val args = Bundle().apply {
                    this.putSerializable("key_compere_user", compereUser)
                    this.putSerializable("key_matched_user", u)
                    // The Bundle keys hold the team info fields as follows: endTime, maxValue and
                    // minValue go under the asid, ssid and sid keys, and priority and rank go
                    // under the level and star keys.
                    this.putLong("key_asid", (event.args.teamInfo as AllaDorTeamInfo).endTime)
                    this.putLong("key_ssid", (event.args.teamInfo as AllaDorTeamInfo).maxValue)
                    this.putLong("key_sid", (event.args.teamInfo as AllaDorTeamInfo).minValue)
                    this.putInt("key_compereLevel", (event.args.teamInfo as AllaDorTeamInfo).priority)
                    this.putInt("key_compereStar", (event.args.teamInfo as AllaDorTeamInfo).rank)
                }
                DialogLauncher.show(
                    context,
                    context.supportFragmentManager,
                    args,
                    FightInvitePopupComponent::class.java,
                    "invite"
                )
            }
        }

        // A cache hit runs call synchronously inside onTap.
        if (matchedUserInfo != null) { // 简单情况
            call(matchedUserInfo)
        } else { // 搜用户自己
            // On a cache miss nothing is shown until requestDetailUserInfoDefault emits. If
            // UserCore is not found, the tap does nothing.
            ServiceLocator.get(UserCore::class.java)
                ?.requestDetailUserInfoDefault(event.args.uid)
                ?.subscribe { u ->
                    call(u)
                }?.let {
                    addDisposable(it)
                }
        }

    }

    /**
     * Returns the enum entry this tip handles.
     */
    fun getTipsType(): TipsTypeEnum {
        return TipsTypeEnum.invite
    }
}
