package com.cydemex.dreamer.quadelio.rewardProvider.playtype

import com.duowan.cydemex.playmodel.allador.keyInfo
import app.gift2.GiftTargetOptions
import app.proto.GuestInfo
import app.proto.KeyInfo3
import app.proto.SessionReport
import com.duowan.cydemex.model.CydeMexPluginModel
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import proto.AllaDorKeyInfo
import com.cydemex.dreamer.quadelio.datasource.RevenueGiftDataFetcher
import com.cydemex.dreamer.quadelio.rewardProvider.RewardProviderView

/** Whether the room's anchor may receive gifts, read as a property by the providers. */
internal val RevenueGiftDataFetcher.isAnchorCanRecvProps: Boolean
    get() = isAnchorCanRecvProps()

internal val EngageRewardProvider.Companion.instance: RewardProviderView
    get() = INSTANCE

internal val NewBaseRewardProvider.Companion.instance: RewardProviderView
    get() = INSTANCE

/** The index a gift target gets when it sits on no guest seat (the compere, or an unknown uid). */
internal object EmptySeatIndex {
    fun getEmptyIndex(): Int = GiftTargetOptions.compereIndex
}

/** The room's key info, which the engagement model holds; null while it holds none. */
internal val CydeMexPluginModel.keyInfo: KeyInfo3?
    get() = activityKeyInfo

/** The guest seats of the key info, in seat order. */
internal val KeyInfo3.seatInfoList: Array<SessionReport>
    get() = guestSeats ?: arrayOf()

internal val KeyInfo3.seatInfo: Array<SessionReport>
    get() = seatInfoList

internal fun LoveEngagementModel.findSeatByUid(uid: Long): SessionReport? = findGuestSeatByUid(uid)

internal val AllaDorKeyInfo.leftGuests: Array<GuestInfo?>?
    get() = leftGuestInfo

internal val AllaDorKeyInfo.rightGuests: Array<GuestInfo?>?
    get() = rightGuestInfo

/** The single-video provider binds its events through SingleVideoEventProxy. */
internal typealias SingleVideoRewardProviderEventBinder = SingleVideoEventProxy

/** The team-fight provider binds its events through DuoMidaTiaEventProxy. */
internal typealias DuoTeamEventProxy = DuoMidaTiaEventProxy

/** A user's avatar as the room shows it ("" while the plugin model is absent). */
internal fun com.garvato.core.user.UserInfo.getAvatarUrl(): String =
    CydeMexPluginModel.getInstance()?.getAvatarUrlByUserInfo(this) ?: ""

/** The team fight's reward provider names the key info's guest seats seats (wire field 4, guestSeats). */
internal val KeyInfo3.seats: Array<SessionReport>
    get() = guestSeats ?: arrayOf()
