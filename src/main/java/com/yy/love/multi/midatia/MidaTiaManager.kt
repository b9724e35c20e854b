package com.yy.love.multi.midatia

import android.app.Activity
import app.ui.ToastHelper
import com.cydemex.mobile.resource.SvgaResourceManager
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel
import com.yy.android.yyloveplaysdk.modelbase.ModelRegistry
import com.yy.love.multi.midatia.model.LovePluginVideoPkModel
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.util.log.Logger

/**
 * The video PK's teams: seats 0-2 are the orange team (1), seats 3-5 the green team (2). The seat
 * grid asks it which team a seat is on, whether the user may join and which weapon a score shows.
 */
object MidaTiaManager {
    private const val TAG = "MidaTiaManager"

    /** 1 for seats 0-2, 2 for seats 3-5, 0 for any other position. */
    @JvmStatic
    fun getTeam(pos: Int): Int = when (pos) {
        0, 1, 2 -> 1
        3, 4, 5 -> 2
        else -> 0
    }

    /** The user's own seat is on the team whose score is in the losing state (2). */
    @JvmStatic
    fun isInLoserTeam(): Boolean {
        val team = getTeam(LovePluginLiveBusinessModel.getInstance().myPosition)
        val model = LovePluginVideoPkModel.INSTANCE
        val score = when (team) {
            1 -> model.teamTwoInfo
            2 -> model.teamOneInfo
            else -> null
        }
        return score?.state == 2
    }

    /** The weapon effect for a team's score state, from the play's svga resources. */
    @JvmStatic
    fun getWeaponSvgaUrl(level: Int): String? {
        val manager = ModelRegistry.get(SvgaResourceManager::class.java)
        if (manager == null) {
            Logger.error(TAG, "getWeaponSvgaUrl manager is null")
            return null
        }
        return manager.getWeaponSvga(if (level == -1) 0 else level)
    }

    /** The user may take part only when signed in (flags name the checks the caller wants). */
    @JvmStatic
    fun checkPermission(flags: Int): Boolean {
        if (!LoginManager.isLogin()) {
            Logger.info(TAG, "checkPermission $flags: not signed in")
            ToastHelper.showToast("请先登录")
            return false
        }
        return true
    }

    /** Asks to join the given team's seats (1 orange, 2 green). */
    @JvmStatic
    fun enterTeam(activity: Activity?, team: Int) {
        Logger.info(TAG, "enterTeam $team from $activity")
        LovePluginLiveBusinessModel.getInstance().sendVerifyOrBeautify(team)
    }
}
