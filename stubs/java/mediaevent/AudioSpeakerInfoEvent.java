// Stand-in for the media SDK's event (mediaevent): the level a user speaks at.
package mediaevent;

public class AudioSpeakerInfoEvent {
    private final long uid;
    private final int volume;

    public AudioSpeakerInfoEvent(long uid, int volume) {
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
