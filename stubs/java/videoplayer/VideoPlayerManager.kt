// Stand-in for the live host's video player state (videoplayer), as the party's seats name it: the
// play state and chorus membership of a user's stream, handed on to the plugin's media service.
package videoplayer

import app.live.PluginLiveServiceProxy
import com.cydemex.gameapi.media.VideoPlayStatus

object VideoPlayerManager {
    fun getVideoPlayStatus(uid: Long): VideoPlayStatus = PluginLiveServiceProxy.getVideoPlayStatus(uid)

    fun isUserInChorus(uid: Long): Boolean = PluginLiveServiceProxy.isUserInChorus(uid)
}
