package events;

/** A kiss card was used on a user of the party room: the sender's nick and the target's uid. */
public class MeMeTipEvent {
    public final String nick;
    public final long uid;

    public MeMeTipEvent(String nick, long uid) {
        this.nick = nick;
        this.uid = uid;
    }
}
