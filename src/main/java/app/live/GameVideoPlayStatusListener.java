/*
 * Callback that receives a game video's new play status together with its target.
 */
package app.live;

import com.cydemex.gameapi.media.VideoPlayStatus;

public interface GameVideoPlayStatusListener {
    void onPlayStatusChanged(VideoPlayTarget target, VideoPlayStatus status);
}
