// Stand-in for the media engine's event listener (tv.athena.live.streambase.thunder), a media SDK that
// no registry serves: the callbacks of remote audio and video streams; each does nothing unless overridden.
package tv.athena.live.streambase.thunder;

public abstract class AbscThunderEventListener {
    public void onRemoteAudioPlay(String uid, int elapsed) {
    }

    public void onRemoteVideoArrived(String roomId, String uid, boolean arrived) {
    }

    public void onRemoteVideoPlay(String uid, int width, int height, int elapsed) {
    }
}
