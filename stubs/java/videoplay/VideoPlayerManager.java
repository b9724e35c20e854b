// Stand-in for the live host's video player (videoplay): registers play state listeners with the
// plugin's media service (app.live.PluginLiveServiceProxy) and hands its changes on to them; a user's
// play state and chorus membership come from the same service.
package videoplay;

import app.live.PluginLiveServiceProxy;
import app.live.VideoPlayStatusListener2;
import app.live.VideoPlayTarget;

import com.cydemex.gameapi.media.VideoPlayStatus;

import java.util.HashMap;
import java.util.Map;

public final class VideoPlayerManager {
    public static final VideoPlayerManager instance = new VideoPlayerManager();
    public static final VideoPlayerManager INSTANCE = instance;

    private final Map<VideoPlayStatusListener, VideoPlayStatusListener2> registered = new HashMap<>();

    private VideoPlayerManager() {
    }

    public synchronized void addVideoPlayStatusListener(final VideoPlayStatusListener listener) {
        if (registered.containsKey(listener)) {
            return;
        }
        VideoPlayStatusListener2 bridge = new VideoPlayStatusListener2() {
            @Override
            public void onPlayStatusChanged(VideoPlayTarget target, VideoPlayStatus status) {
                listener.onPlayStatusChanged(new VideoPlayInfo(target == null ? 0 : target.uid), status);
            }
        };
        registered.put(listener, bridge);
        PluginLiveServiceProxy.INSTANCE.addVideoPlayStatusListener(bridge);
    }

    public synchronized void removeVideoPlayStatusListener(VideoPlayStatusListener listener) {
        VideoPlayStatusListener2 bridge = registered.remove(listener);
        if (bridge != null) {
            PluginLiveServiceProxy.INSTANCE.removeVideoPlayStatusListener(bridge);
        }
    }

    public VideoPlayStatus getVideoPlayStatus(long uid) {
        return PluginLiveServiceProxy.INSTANCE.getVideoPlayStatus(uid);
    }

    public boolean isUserInChorus(long uid) {
        return PluginLiveServiceProxy.INSTANCE.isUserInChorus(uid);
    }
}
