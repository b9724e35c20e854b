/*
 * Callbacks for handler clearing, channel join progress, and readiness to leave a channel with its
 * reason.
 */
package channel2;

import org.jetbrains.annotations.NotNull;

public interface ChannelJoinListener {
    void onHandlerClear();

    void onJoinChannelProgressHandler(long channelId, long subChannelId, @NotNull String progress);

    void onReadyLeaveChannelHandler(long uid1, long timestamp, @NotNull String leaveReason);
}
