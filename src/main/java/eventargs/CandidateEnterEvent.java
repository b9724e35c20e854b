package eventargs;

/** Posted on the room's bus when the user asks to open (true) or close the candidates' list. */
public class CandidateEnterEvent {
    private final boolean show;

    public CandidateEnterEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
