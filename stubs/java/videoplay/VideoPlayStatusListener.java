// Stand-in for the live host's video player (videoplay): told when a stream's play state changes.
package videoplay;

import com.cydemex.gameapi.media.VideoPlayStatus;

public interface VideoPlayStatusListener {
    void onPlayStatusChanged(VideoPlayInfo videoPlayInfo, VideoPlayStatus videoPlayStatus);
}
