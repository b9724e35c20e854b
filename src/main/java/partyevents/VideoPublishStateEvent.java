package partyevents;

/** The own video publish state of the party room changed. */
public class VideoPublishStateEvent {
    public final boolean publishing;

    public VideoPublishStateEvent(boolean publishing) {
        this.publishing = publishing;
    }
}
