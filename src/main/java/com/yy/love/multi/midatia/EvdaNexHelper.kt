/*
 * Singleton helpers for video PK that split seats 0–5 into two teams (1 orange, 2 green, 0 none)
 * and answer team questions. The answers come from the live business model's seat, guest and
 * candidate data and from the PK model's current team. They build result entries for one team's
 * guests and block joining a team with a toast when the user already belongs to it as a candidate
 * or seat holder. They also gate team joining behind login and look up a per-team weapon SVGA.
 * Besides the mutable pkMode, all state read here lives in those other singletons.
 */
package com.yy.love.multi.midatia

import android.app.Activity
import android.text.Html
import android.widget.Toast
import context.AppContextProvider
import app.ui.ToastHelper
import app.log.Logger
import login.LoginManager
import statistics.StatisticsReporter
import dating.GuestInfo
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel
import com.biz.love.pkresultview.entity.PkResultModel
import com.duowan.cydemex.R
import com.yy.android.yyloveplaysdk.modelbase.ModelRegistry
import com.yy.love.multi.midatia.model.LovePluginVideoPkModel
import com.cydemex.mobile.resource.SvgaResourceManager

/**
 * <p> 文件描述：视频PK辅助类
 */
object EvdaNexHelper {

    var pkMode = 0

    // 座位 0~2 属橙队(1)，3~5 属绿队(2)，其余为无队伍(0)
    fun getTeamOfState(state: Int): Int {
        return when (state) {
            0, 1, 2 -> 1
            3, 4, 5 -> 2
            else -> 0
        }
    }

    /**
     * Uses the same seat-to-team mapping as getTeamOfState; a position of -1 (no seat) or anything
     * above 5 gives 0.
     */
    fun getMyTeam(): Int {
        val pos = LovePluginLiveBusinessModel.getInstance().myPosition
        return when (pos) {
            0, 1, 2 -> 1
            3, 4, 5 -> 2
            else -> 0
        }
    }

    /**
     * Only team 1 or 2 produces entries, so any other value returns an empty list, as do missing
     * key info or guests. Entries keep the guests' order; for example, a guest at seatPos 4 with
     * team 2 becomes a green entry, while the same guest with team 1 is skipped.
     */
    fun getCandidateList(team: Int): List<PkResultModel> {
        val datingKeyInfo = LovePluginLiveBusinessModel.getInstance().videoDatingKeyInfo
        val candidateList = mutableListOf<PkResultModel>()
        datingKeyInfo?.guests?.forEach { guestInfo ->
            when (team) {
                1 -> {
                    val seatPos = guestInfo.seatPos
                    if (seatPos in 0..2) {
                        candidateList.add(buildPkResult(guestInfo, R.color.cydemex_video_pk_orange))
                    }
                }
                2 -> {
                    val seatPos = guestInfo.seatPos
                    if (seatPos in 3..5) {
                        candidateList.add(buildPkResult(guestInfo, R.color.cydemex_video_pk_green))
                    }
                }
            }
        }
        return candidateList
    }

    /**
     * Every entry is marked as a winner. A sex value of 0 sets the woman flag, and the MVP flag is
     * asked of the PK model by uid.
     */
    private fun buildPkResult(guestInfo: GuestInfo, colorRes: Int): PkResultModel {
        val pkResultModel = PkResultModel()
        pkResultModel.setUid(guestInfo.uid)
        pkResultModel.setName(guestInfo.name)
        pkResultModel.setPortrait(guestInfo.getPortrait())
        pkResultModel.setWoman(guestInfo.sex == 0)
        pkResultModel.setMVP(LovePluginVideoPkModel.getInstance().isMvp(guestInfo.uid))
        pkResultModel.setColor(colorRes)
        pkResultModel.setWin(true)
        return pkResultModel
    }

    /**
     * Flags is a bitmask where bit value 2 checks the orange team and bit value 1 checks the green
     * team. With 3 both are checked, orange first, and the first match shows its toast and returns
     * false. Flags 0 returns true unless the context is null.
     */
    fun checkLegalStatus(flags: Int): Boolean {
        val appContext = AppContextProvider.getContext()
        if (appContext == null) {
            Logger.error("VideoPkTeamHelper", "checkLegalStatus called ，but error: appContext == null")
            return false
        }
        if (flags and 2 == 2) {
            // 检查自己是否已在橙队候选或橙队座位
            if (isInOrangeCandidate()) {
                ToastHelper.show(
                    Html.fromHtml(
                        appContext.getString(R.string.cydemex_video_pk_in_orange_candidate_team)
                    ), Toast.LENGTH_SHORT
                )
                return false
            }

            if (isInOrangeSeatTeam()) {
                ToastHelper.show(
                    Html.fromHtml(
                        appContext.getString(R.string.cydemex_video_pk_in_orange_seat_team)
                    ), Toast.LENGTH_SHORT
                )
                return false
            }
        }
        if (flags and 1 == 1) {
            // 检查自己是否已在绿队候选或绿队座位
            if (isInGreenCandidate()) {
                ToastHelper.show(
                    Html.fromHtml(
                        appContext.getString(R.string.cydemex_video_pk_in_green_candidate_team)
                    ), Toast.LENGTH_SHORT
                )
                return false
            }

            if (isInGreenSeatTeam()) {
                ToastHelper.show(
                    Html.fromHtml(
                        appContext.getString(R.string.cydemex_video_pk_in_green_seat_team)
                    ), Toast.LENGTH_SHORT
                )
                return false
            }
        }
        return true
    }

    /**
     * A logged-out user is sent to the login prompt and nothing is sent. Otherwise
     * checkAndShowLogin must still return true before the team request goes out and the statistics
     * event is reported.
     */
    fun joinTeam(activity: Activity, team: Int) {
        if (!LoginManager.isLogin()) {
            LoginManager.checkAndShowLogin(activity)
            return
        }
        if (!LoginManager.checkAndShowLogin(activity)) {
            return
        }
        LovePluginLiveBusinessModel.getInstance().sendVerifyOrBeautify(team)
        StatisticsReporter.report("52701", "0110")
    }

    /**
     * Null entries in the uid list are skipped, so they never match.
     */
    fun isMyUidInCandidates(): Boolean {
        val myUid = LoginManager.myUid()
        LovePluginLiveBusinessModel.getInstance().candidateUidList.forEach {
            if (it != null && myUid == it) {
                return true
            }
        }
        return false
    }

    /**
     * Candidate entries count only when hasUid is set, so an entry without a uid is ignored even
     * if its team is 1.
     */
    fun isInOrangeCandidate(): Boolean {
        val myUid = LoginManager.myUid()
        LovePluginLiveBusinessModel.getInstance().candidates.forEach {
            if (it.hasUid && myUid == it.uid && it.team == 1) {
                return true
            }
        }
        return false
    }

    fun isInGreenCandidate(): Boolean {
        val myUid = LoginManager.myUid()
        LovePluginLiveBusinessModel.getInstance().candidates.forEach {
            if (it.hasUid && myUid == it.uid && it.team == 2) {
                return true
            }
        }
        return false
    }

    /**
     * Position -1 means the user holds no seat and always gives false.
     */
    fun isInOrangeSeatTeam(): Boolean {
        val myPosition = LovePluginLiveBusinessModel.getInstance().myPosition
        return myPosition != -1 && getTeamOfState(myPosition) == 1
    }

    fun isInGreenSeatTeam(): Boolean {
        val myPosition = LovePluginLiveBusinessModel.getInstance().myPosition
        return myPosition != -1 && getTeamOfState(myPosition) == 2
    }

    /**
     * True whenever the user holds any seat, including positions outside 0–5 that map to no team.
     */
    fun hasTeamState(): Boolean {
        return LovePluginLiveBusinessModel.getInstance().myPosition != -1
    }

    /**
     * Returns null and logs an error when the resource manager isn't registered or has no SVGA for
     * the team.
     */
    fun getWeaponUrl(team: Int): String? {
        val manager = ModelRegistry.get(SvgaResourceManager::class.java)
        if (manager == null) {
            Logger.error("EvdaNexHelper", "getWeaponUrl manager is null")
            return null
        }
        // Team -1 is looked up as type 0; every other value is passed through unchanged.
        val teamType = if (team == -1) 0 else team
        val weaponSvga = manager.getWeaponSvga(teamType)
        if (weaponSvga != null) {
            return weaponSvga
        } else {
            Logger.error("EvdaNexHelper", "getWeaponUrl url is null")
        }
        return null
    }

    /**
     * A conflict needs both teams known and different. For example, state 4 maps to team 2, so a
     * current team of 1 gives true, while a current team of 0 gives false.
     */
    fun isTeamConflict(state: Int): Boolean {
        val team1 = getTeamOfState(state)
        val team2 = LovePluginVideoPkModel.getInstance().currentTeam
        return team1 != 0 &&
            team2 != 0 &&
            team1 != team2
    }

    /**
     * Same test as isTeamConflict, but it uses the user's own seat team, so a user without a seat
     * never conflicts.
     */
    fun isTeamConflictWithCurrent(): Boolean {
        val team1 = getMyTeam()
        val team2 = LovePluginVideoPkModel.getInstance().currentTeam
        return team1 != 0 &&
            team2 != 0 &&
            team1 != team2
    }
}
