package activitygift

import app.proto.GuestInfo
import com.cydemex.mobile.gift.GiftEffectiveTargetQueueData
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import proto.AllaDorKeyInfo

/** Whether the fight runs in the game center. */
val AllaDorModel2.isInGameCenter: Boolean
    get() = isInGameCenter()

/** The left team's guests (field 4, leftGuestInfo). */
val AllaDorKeyInfo.leftGuestInfos: Array<GuestInfo>
    get() = leftGuestInfo ?: emptyArray()

val ActivityGiftSvgaViewDelegate.isActivityGiftSvgaPlaying: Boolean
    get() = isActivityGiftSvgaPlaying()

/** Readies the seat's player, as onCreate does. */
fun ActivityGiftSvgaViewDelegate.prepare() = onCreate()

/** Releases the seat's player, as onDestroy does. */
fun ActivityGiftSvgaViewDelegate.release() = onDestroy()

val GiftEffectiveTargetQueueData.isInBothGuests: Boolean
    get() = isInBothGuests()

val GiftEffectiveTargetQueueData.isInLeftGuestOnly: Boolean
    get() = isInLeftGuestOnly()

/** The accepted props configs (each with its count and receiver), as the props controller listens for them. */
fun com.duowan.cydemex.model.LovePluginGiftActivityModel.listenResultConfig() = listenResultConfigPublishRelay()
