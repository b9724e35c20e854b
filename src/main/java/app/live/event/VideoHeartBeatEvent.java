/*
 * Event carrying the heartbeat interval of a video heartbeat response; toString prints that
 * interval under a fixed label.
 */
package app.live.event;

public class VideoHeartBeatEvent {

    public int heartbeatInterval;

    public VideoHeartBeatEvent(int heartbeatInterval) {
        this.heartbeatInterval = heartbeatInterval;
    }

    @Override
    public String toString() {
        return "IYYLoveLiveCallback_onVideoHeartBeatResp_EventArgs{" +
                "heartbeatInterval=" + heartbeatInterval +
                '}';
    }
}
