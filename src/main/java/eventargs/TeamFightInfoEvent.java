package eventargs;

import app.proto.MidaTiaKeyInfo;

/** The team fight's key info, after the model has taken it in. */
public class TeamFightInfoEvent {
    public final MidaTiaKeyInfo info;
    /** The same key info, under the name the PK panel reads. */
    public final MidaTiaKeyInfo keyInfo;

    public TeamFightInfoEvent(MidaTiaKeyInfo info) {
        this.info = info;
        this.keyInfo = info;
    }
}
