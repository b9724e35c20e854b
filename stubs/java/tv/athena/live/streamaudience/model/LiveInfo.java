// Stand-in for the live SDK's audience-side description of a live in the room (streamaudience): its
// business info (link-mic type, extension map) and its streams with their video sizes.
package tv.athena.live.streamaudience.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveInfo {
    public static class BuzInfo {
        public int lianmaiType;
        public Map<String, String> extend = new HashMap<>();

        public int getLianmaiType() {
            return lianmaiType;
        }

        public Map<String, String> getExtend() {
            return extend;
        }
    }

    public static class VideoInfo {
        public int width;
        public int height;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public static class StreamInfo {
        public VideoInfo video;

        public VideoInfo getVideo() {
            return video;
        }
    }

    public BuzInfo buzInfo;
    public List<StreamInfo> streamInfoList = new ArrayList<>();

    public BuzInfo getBuzInfo() {
        return buzInfo;
    }

    public List<StreamInfo> getStreamInfoList() {
        return streamInfoList;
    }
}
