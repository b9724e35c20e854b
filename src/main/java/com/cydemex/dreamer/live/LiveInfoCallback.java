/*
 * Callback contract that delivers room, game and host details to a listener; only the host's user
 * info may be null, and follow state comes with both host and subscribe-button callbacks.
 */
package com.cydemex.dreamer.live;

import com.garvato.core.channel.ChannelInfo;
import com.garvato.core.user.UserInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LiveInfoCallback {
    void onGetRoomInfo(@NotNull ChannelInfo channelInfo, @NotNull String tag);

    void onGetGameInfo(int gameId, @NotNull String tag);

    void onGetCompereInfo(@Nullable UserInfo compereInfo, boolean isFollow);

    void onVisibleSubscribeBtn(boolean isFollow, boolean isViewer);
}
