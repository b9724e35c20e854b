/*
 * Notified with a ChannelEvent when the admin roles of the channel change.
 */
package app.channel.event;

import org.jetbrains.annotations.NotNull;

public interface ChannelAdminRolesListener extends CallbackBase {

    void onChannelAdminRolesChangeEventArgs(@NotNull ChannelEvent channelEvent);
}
