// Stand-in for the live host's admin events (adminevents): the admin roles of a user in the
// channel changed, as the host posts it on RxBus.
package adminevents;

public class ChannelAdminRolesChangeEvent {
    private final long uid;

    public ChannelAdminRolesChangeEvent(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }
}
