package app.live;

import com.cydemex.gameapi.media.VideoPlayStatus;

/**
 * Callback that receives the target together with its new play status.
 */
public interface VideoPlayStatusListener2 {
    void onPlayStatusChanged(VideoPlayTarget target, VideoPlayStatus status);
}
