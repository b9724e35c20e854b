package listener

import androidx.fragment.app.FragmentManager
import app.channel.event.ChannelGiftListener
import app.channel.event.JoinLeaveStatusListener
import app.channel.event.ReloadUiListener

/** A multi-video seat grid: the room tells it of joins and leaves, reloads and the gift panel. */
interface HousePartyEventListener : JoinLeaveStatusListener, ReloadUiListener, ChannelGiftListener

/** A video seat grid that follows the video dating key info (a marker the room finds it by). */
interface VideoDatingEventListener

/** The user card asks the seat grid for a seated guest's contributor lists. */
interface VideoDataCallback {
    fun onLoadUserCardCenterView(uid: Long, fragmentManager: FragmentManager)
    fun onLoadUserCardCenterViewCancel()
}
