// Stand-in for the media SDK's channel events (channelevent): the admin roles of a user in the
// channel changed.
package channelevent;

public class ChannelAdminRolesChangeEventArgs {
    private final long uid;

    public ChannelAdminRolesChangeEventArgs(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }
}
