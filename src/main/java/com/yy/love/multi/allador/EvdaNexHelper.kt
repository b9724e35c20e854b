/*
 * Holds helpers for the fight mode that read seat and guest data from the
 * LovePluginLiveBusinessModel singleton and the current seat position from LovePluginEvdaNexModel.
 * mapPlayTypeToTeam turns seat numbers into teams. The team checks compare that result, or the
 * fixed default of 1, with currentSeatPos, and treat 0 on either side as no team. Other helpers
 * request contributor lists, look up weapon SVGA urls through ModelRegistry, build PK result rows
 * for guests in seat types 3 to 5, and open user cards.
 */
package com.yy.love.multi.allador

import app.log.Logger
import com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel as LovePluginLiveBusinessModel
import com.biz.love.pkresultview.entity.PkResultModel
import com.duowan.cydemex.R
import com.yy.android.yyloveplaysdk.modelbase.BaseModel
import com.yy.android.yyloveplaysdk.modelbase.ModelRegistry
import com.yy.love.multi.allador.model.LovePluginEvdaNexModel
import com.cydemex.mobile.resource.SvgaResourceManager
import video.dating.model.VideoDatingGuestInfo as GuestInfo

object EvdaNexHelper {
    private const val TAG = "EvdaNexHelper"
    /**
     * Exposes the object itself as a static field, so Java callers can write
     * EvdaNexHelper.instance.
     */
    @JvmField val instance: EvdaNexHelper = this

    fun isTeamOne(team: Int): Boolean {
        return team == 1
    }

    private fun getDefaultType() = 1

    // 将位置映射到队伍: 0~2 -> 2, 3~5 -> 1, 其余 -> 0
    fun mapPlayTypeToTeam(team: Int): Int {
        return when (team) {
            0, 1, 2 -> 2
            3, 4, 5 -> 1
            else -> 0
        }
    }

    fun isLosingState(uid: Long): Boolean {
        val seatState = LovePluginLiveBusinessModel.getInstance().findSeatByUid(uid)
        return seatState == 3 || seatState == 4 || seatState == 5
    }

    fun isDifferentFromCurrentTeam(team: Int): Boolean {
        val playTeam = mapPlayTypeToTeam(team)
        val curTeam = LovePluginEvdaNexModel.instance.currentSeatPos
        // Example: team 4 maps to 1, so a currentSeatPos of 2 gives true, while 1 or 0 gives
        // false.
        return playTeam != 0 && curTeam != 0 && playTeam != curTeam
    }

    fun isDefaultTeamDifferent(): Boolean {
        val defaultTeam: Int = getDefaultType()
        val curTeam = LovePluginEvdaNexModel.instance.currentSeatPos
        // Because the default is fixed at 1, this is true only when currentSeatPos is neither 0
        // nor 1.
        return defaultTeam != 0 && curTeam != 0 && defaultTeam != curTeam
    }

    fun reportFightStatus(seatIndex: Int, uid: Long) {
        val topSid: Long
        val subSid: Long
        // Only seat indexes 0 to 2 send the model's topSid and subSid; every other index,
        // including negative ones, sends 0 for both.
        if (seatIndex in 0..2) {
            topSid = LovePluginEvdaNexModel.instance.topSid
            subSid = LovePluginEvdaNexModel.instance.subSid
        } else {
            topSid = 0L
            subSid = 0L
        }
        // The lookup is forced non-null and cast, so a missing or differently typed model throws
        // instead of skipping the request. The last argument is always 0.
        val model: BaseModel? = ModelRegistry.get(LovePluginLiveBusinessModel::class.java)
        (model!! as LovePluginLiveBusinessModel).reqContributorListOfEvdaNex2(topSid, subSid, uid, 0)
    }

    fun getWeaponUrl(wid: Int): String? {
        val manager = ModelRegistry.get(SvgaResourceManager::class.java) as SvgaResourceManager?
        if (manager == null) {
            Logger.error(TAG, "getWeaponUrl manager is null")
            return null
        }
        // A wid of -1 is requested as 0. A null from either the registry or the manager is logged
        // and returned as null.
        val url = manager.getWeaponSvga(if (wid == -1) 0 else wid)
        if (url == null) {
            Logger.error(TAG, "getWeaponUrl url is null")
            return null
        }
        return url
    }

    fun getGuestResults(isWin: Boolean): List<PkResultModel> {
        val results: MutableList<PkResultModel> = ArrayList()
        val guests = LovePluginLiveBusinessModel.getInstance().guests
        // With no guest list the result is empty; otherwise there is one row per matching guest,
        // in list order.
        if (guests != null) {
            for (guest in guests) {
                val type = guest.seatType
                if (type in 3..5) {
                    // 座位类型3~5的嘉宾
                    val res = buildPkResult(guest, R.color.cydemex_video_pk_orange, isWin)
                    results.add(res)
                }
            }
        }
        return results
    }

    private fun buildPkResult(guest: GuestInfo, color: Int, isWin: Boolean): PkResultModel {
        val res = PkResultModel()
        res.setUid(guest.uid)
        res.setName(guest.name)
        res.setPortrait(guest.portrait)
        // Every row gets woman set to false, plus the colour and win flag passed in; MVP is looked
        // up from the live model for each uid.
        res.setWoman(false)
        res.setMVP(LovePluginLiveBusinessModel.getInstance().isMvp(guest.uid))
        res.setColor(color)
        res.setWin(isWin)
        return res
    }

    /**
     * Maps the uid's seat to a team and compares it with the default of 1, so seats 3 to 5 count
     * as guests.
     */
    fun isGuest(uid: Long): Boolean = mapPlayTypeToTeam(LovePluginLiveBusinessModel.getInstance().findSeatByUid(uid)) == getDefaultType()
    /**
     * The card that opens belongs to uid, but the guest flag comes from cardInfo.uid, so the two
     * can refer to different users.
     */
    fun showUserCard(cardInfo: GuestInfo, uid: Long) = userapi.UserApiDelegate.showUserInfoCard(app.gameapi.GameApi.instance.context, uid, false, isGuest(cardInfo.uid), com.cydemex.gameapi.service.SeatRole.GUEST)
    /**
     * Forwards unchanged to reportFightStatus, so selecting a seat only triggers the
     * contributor-list request.
     */
    fun selectSeat(seatIndex: Int, uid: Long) = reportFightStatus(seatIndex, uid)
}
