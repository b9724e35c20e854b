/*
 * Notified with a ChannelEvent once joining a channel has succeeded.
 */
package app.channel.event;

import org.jetbrains.annotations.NotNull;

public interface JoinChannelListener extends CallbackBase {

    /**
     * 加入频道成功后
     */
    void onJoinChannelSuccess(@NotNull ChannelEvent channelEvent);
}
