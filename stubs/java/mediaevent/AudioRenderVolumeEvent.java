// Stand-in for the media SDK's event (mediaevent): the volume a user's audio is played at.
package mediaevent;

public class AudioRenderVolumeEvent {
    private final long uid;
    private final int volume;

    public AudioRenderVolumeEvent(long uid, int volume) {
        this.uid = uid;
        this.volume = volume;
    }

    public long getUid() {
        return uid;
    }

    public int getVolume() {
        return volume;
    }
}
