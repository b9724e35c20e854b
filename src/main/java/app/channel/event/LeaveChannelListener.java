/*
 * Notified with a ChannelEvent after the channel has been left.
 */
package app.channel.event;

import org.jetbrains.annotations.NotNull;

public interface LeaveChannelListener extends CallbackBase {

    /**
     * 已经离开频道
     */
    void onLeaveChannel(@NotNull ChannelEvent channelEvent);
}
