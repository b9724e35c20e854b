// Stand-in for the live host's video player (videoplay): registers play state listeners with the
// plugin's media service (app.live.PluginLiveServiceProxy) and hands its changes on to them; a user's
// play state and chorus membership come from the same service, or, without one, from what the host
// reported here. Keeps the publish state it is given; no stream is played or published here.
package videoplay;

import app.live.PluginLiveServiceProxy;
import app.live.GameVideoPlayStatusListener;
import app.live.VideoPlayTarget;

import com.cydemex.gameapi.media.VideoPlayStatus;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import matchinfo.PositionInfo;

public final class VideoPlayerManager {
    public static final VideoPlayerManager instance = new VideoPlayerManager();
    public static final VideoPlayerManager INSTANCE = instance;

    private final Map<VideoPlayStatusListener, GameVideoPlayStatusListener> registered = new HashMap<>();
    private final CopyOnWriteArrayList<VideoPlayStatusListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Long, VideoPlayStatus> statuses = new ConcurrentHashMap<>();
    private final Set<Long> chorus = ConcurrentHashMap.newKeySet();
    private volatile boolean publishing;
    private volatile boolean publishVideo;
    private volatile PositionInfo forwardTarget;

    private VideoPlayerManager() {
    }

    public synchronized void addVideoPlayStatusListener(final VideoPlayStatusListener listener) {
        if (registered.containsKey(listener)) {
            return;
        }
        GameVideoPlayStatusListener bridge = new GameVideoPlayStatusListener() {
            @Override
            public void onPlayStatusChanged(VideoPlayTarget target, VideoPlayStatus status) {
                listener.onPlayStatusChanged(new VideoPlayInfo(target == null ? 0 : target.uid), status);
            }
        };
        registered.put(listener, bridge);
        listeners.addIfAbsent(listener);
        try {
            PluginLiveServiceProxy.INSTANCE.addVideoPlayStatusListener(bridge);
        } catch (RuntimeException noMediaService) {
            // no media service: the listener hears what the host reports here
        }
    }

    public synchronized void removeVideoPlayStatusListener(VideoPlayStatusListener listener) {
        listeners.remove(listener);
        GameVideoPlayStatusListener bridge = registered.remove(listener);
        if (bridge != null) {
            try {
                PluginLiveServiceProxy.INSTANCE.removeVideoPlayStatusListener(bridge);
            } catch (RuntimeException noMediaService) {
                // it was never registered there
            }
        }
    }

    /** The host reports a stream's state. */
    public void onPlayStatusChanged(VideoPlayInfo info, VideoPlayStatus status) {
        statuses.put(info.uid, status);
        for (VideoPlayStatusListener listener : listeners) {
            listener.onPlayStatusChanged(info, status);
        }
    }

    public VideoPlayStatus getVideoPlayStatus(long uid) {
        try {
            return PluginLiveServiceProxy.INSTANCE.getVideoPlayStatus(uid);
        } catch (RuntimeException noMediaService) {
            VideoPlayStatus status = statuses.get(uid);
            return status == null ? VideoPlayStatus.STOP : status;
        }
    }

    public void setUserInChorus(long uid, boolean inChorus) {
        if (inChorus) {
            chorus.add(uid);
        } else {
            chorus.remove(uid);
        }
    }

    public boolean isUserInChorus(long uid) {
        try {
            return PluginLiveServiceProxy.INSTANCE.isUserInChorus(uid);
        } catch (RuntimeException noMediaService) {
            return chorus.contains(uid);
        }
    }

    public boolean isPublishVideoEnableVideo() {
        return publishVideo;
    }

    public void startPublishVideo(boolean enableVideo, boolean forward) {
        publishing = true;
        publishVideo = enableVideo;
    }

    public boolean isPublishing() {
        return publishing;
    }

    /** Stops forwarding the user's audio to the matched channel. */
    public void stopForwardTargetChannelByAudio(PositionInfo target) {
        forwardTarget = null;
    }
}
