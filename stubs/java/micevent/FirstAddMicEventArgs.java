// Stand-in for the channel SDK's event (micevent): a user joined the empty mic queue first.
package micevent;

public class FirstAddMicEventArgs {
    public final long uid;

    public FirstAddMicEventArgs(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }
}
