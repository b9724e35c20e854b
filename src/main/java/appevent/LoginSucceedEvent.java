package appevent;

/** Posted when a login succeeds. */
public class LoginSucceedEvent {
    public final long uid;

    public LoginSucceedEvent(long uid) {
        this.uid = uid;
    }

    /** The signed-in account, as the channel lifecycle hands it on. */
    public long getLoginInfo() {
        return uid;
    }

    public long getUid() {
        return uid;
    }
}
