package eventargs;

import app.proto.MidaTiaKeyInfo;

/** The team fight's key info, after the model has taken it in. */
public class TeamFightInfoEvent {
    public final MidaTiaKeyInfo info;

    public TeamFightInfoEvent(MidaTiaKeyInfo info) {
        this.info = info;
    }
}
