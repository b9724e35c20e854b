// Stand-in for the media SDK's player info (playinfo): whose video a play state is about.
package playinfo;

public class PlayerInfo {
    public long uid;

    public PlayerInfo(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }
}
