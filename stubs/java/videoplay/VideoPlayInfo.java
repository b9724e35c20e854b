// Stand-in for the live host's video player (videoplay): the stream whose play state changed.
package videoplay;

public class VideoPlayInfo {
    public final long uid;

    public VideoPlayInfo(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "VideoPlayInfo{uid=" + uid + '}';
    }
}
