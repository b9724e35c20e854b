/*
 * Estimates how many people are on the multi-user video call. The total adds together the caller
 * list in the dating key info, split into self and others, and whether the game center owner has a
 * video stream.
 */
package com.biz.love.multiplayer.sylevel.model

import com.cydemex.mobile.model.uid2
import app.live.PluginLiveServiceProxy
import app.login.LoginFacade
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import video.dating.model.BaseVideoDatingKeyInfo

object MultiUserCounter {

    /**
     * Returns 1 only when the GameCenterModel exists, its ownerUid is positive and the live
     * service reports a stream for that uid; otherwise it returns 0.
     */
    private fun hasSelfVideoStream(): Int {
        val gameCenterModel = LoveModelManager.getModel2(GameCenterModel::class.java)
        if (gameCenterModel != null && gameCenterModel.ownerUid > 0 && PluginLiveServiceProxy.hasVideoStream(
                LoveModelManager.getModel2(GameCenterModel::class.java)!!.ownerUid)) {
            return 1
        }
        return 0
    }

    /**
     * The default callerCount is evaluated on every call. For example, callers [me, uid 5] with a
     * streaming owner give 1 + 1 + 1 = 3. With null keyInfo or null callers, selfCount is 0 and
     * guestCount falls back to 1.
     */
    fun countParticipants(keyInfo: BaseVideoDatingKeyInfo?, callerCount: Int = hasSelfVideoStream()): Int {
        // 逻辑是： CallerList会在答应邀请之后，立刻更新进来
        // GuestList则是要等onStreamUpdate更新，才会加进来，所以选择了其中一个
        val selfCount = if (keyInfo?.callers?.any { it.uid2 > 0 && it.uid2 == LoginFacade.myUid() } == true) 1 else 0
        val guestCount = keyInfo?.callers?.let { callers ->
            callers.count { it.uid2 > 0 && it.uid2 != LoginFacade.myUid() }
        } ?: 1
        val totalCount = selfCount + guestCount + callerCount
        return totalCount
    }

    fun getUserCount(): Int {
        val keyInfo = SyleVelLiveBusinessModel.getInstance()?.videoDatingKeyInfo
        return countParticipants(keyInfo)
    }
}
