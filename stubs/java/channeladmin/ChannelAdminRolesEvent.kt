// Stand-in name (channeladmin) of the channel SDK's admin roles event: one class, adminevent.ChannelAdminRolesEvent.
package channeladmin

typealias ChannelAdminRolesEvent = adminevent.ChannelAdminRolesEvent
