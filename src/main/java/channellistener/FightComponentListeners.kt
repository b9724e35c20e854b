package channellistener

import app.channel.event.JoinLeaveStatusListener
import app.channel.event.ReloadUiListener

/** The room's gift panel: shown or hidden, and the seats it picked as gift targets. */
interface GiftPanelListener {
    fun onChannelGiftComponentShowAndHide(show: Boolean, visibleHeight: Int)
    fun onGiftComponentSelectPosition(selectPos: Set<Int>)
}

/** The play scene's channel states and reloads, which the entry delegate hands the scene's fragments. */
interface ChannelFightListener : JoinLeaveStatusListener, ReloadUiListener

/** The compere video's moves, which the seat grid follows. */
interface VideoDataCallback {
    fun onVideoMove(moveY: Float)
}
