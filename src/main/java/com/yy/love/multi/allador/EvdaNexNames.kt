package com.yy.love.multi.allador

import com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel
import com.biz.love.pkresultview.entity.PkResultModel
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.love.multi.allador.model.LovePluginEvdaNexModel
import contributor.MultiEvdaNexContributorCore
import matchinfo.MatchedInfoProvider
import session.UserSession
import video.dating.model.VideoDatingGuestInfo

/** Members the video fight's (play type 19) helper names on the fight model, the seats and results. */

val LovePluginEvdaNexModel.Companion.instance: LovePluginEvdaNexModel
    get() = getInstance()

/** The user's own team: 2 on seats 1 to 3, 1 on seats 4 to 6, 0 off the seats. */
val LovePluginEvdaNexModel.currentSeatPos: Int
    get() = EvdaNexHelper.mapPlayTypeToTeam(SyleVelLiveBusinessModel.getInstance()?.findSeatByUid(UserSession.myUid()) ?: -1)

/** The matched (opposing) channel of the fight, 0 while none is matched. */
val LovePluginEvdaNexModel.topSid: Long
    get() = DartsApi.getDartsNullable(MatchedInfoProvider::class.java)?.matchedInfo?.sid ?: 0L

val LovePluginEvdaNexModel.subSid: Long
    get() = DartsApi.getDartsNullable(MatchedInfoProvider::class.java)?.matchedInfo?.ssid ?: 0L

/** A guest's seat (0 to 5), nick and avatar. */
val VideoDatingGuestInfo.seatType: Int
    get() = position
val VideoDatingGuestInfo.name: String
    get() = nick
val VideoDatingGuestInfo.portrait: String
    get() = avatar

/** Whether the guest is the round's MVP. */
fun SyleVelLiveBusinessModel.isMvp(uid: Long): Boolean = getGuestKeyInfo(uid)?.hasMvp ?: false

/** Asks the fight's contributor core for the ranks of [uid]'s contributors in the channel. */
fun SyleVelLiveBusinessModel.reqContributorListOfEvdaNex2(topSid: Long, subSid: Long, uid: Long, period: Int) {
    MultiEvdaNexContributorCore.current?.sendGetContributorRankListReq(uid, topSid, subSid, period)
}

fun PkResultModel.setUid(value: Long) { uid = value }
fun PkResultModel.setName(value: String?) { name = value }
fun PkResultModel.setPortrait(value: String?) { portrait = value }
fun PkResultModel.setWoman(value: Boolean) { isWoman = value }
fun PkResultModel.setMVP(value: Boolean) { isMVP = value }
fun PkResultModel.setColor(value: Int) { color = value }
fun PkResultModel.setWin(value: Boolean) { isWin = value }
