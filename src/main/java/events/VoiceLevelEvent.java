package events;

/** The speaking volume of a user on a seat. */
public class VoiceLevelEvent {
    public final long uid;
    public final int volume;

    public VoiceLevelEvent(long uid, int volume) {
        this.uid = uid;
        this.volume = volume;
    }
}
