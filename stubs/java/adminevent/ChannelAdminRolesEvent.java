// Stand-in for the channel SDK's event (adminevent): the admin roles of the current channel
// changed; readers ask ChannelApi for the channel. The receivers read it by adminevent and channeladmin.
package adminevent;

public class ChannelAdminRolesEvent {
}
