// Stand-in for the live host's link-mic bridge (linkmic): the host's new multi-video room calls the
// love plugin's implementation (registered in the plugin's Darts factory) for the mic punishment,
// the LBS city, a guest's card, the anchor's own live and link components, the heartbeat and the
// live-config switch.
package linkmic

import android.os.Bundle
import android.view.View
import com.duowan.mobile.dispatcher.newmultivideo.SeatRole
import tv.athena.live.api.AbsLiveConfigSwitchCallback

interface LinkMicBridge {
    fun startAudioPunishment(seatType: Int, currUid: Long)

    fun stopAudioPunishment()

    fun requestLbs()

    fun getShowLbsCity(province: String?, city: String?, uid: Long, showLbsCity: (showCity: String?) -> Unit)

    fun showGuestUserCard(uid: Long, showGift: Boolean, showBadge: Boolean, seatRole: SeatRole, view: View?)

    fun addMyLiveComponent()

    fun removeMyLiveComponent()

    fun addLiveLinkComponent(bundle: Bundle?)

    fun removeLiveLinkComponent()

    fun startHeartBeat()

    fun stopHeartBeat()

    fun getLiveConfigSwitchCallback(): AbsLiveConfigSwitchCallback
}
