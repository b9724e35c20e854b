/*
 * Callback contract for room data: channel info with its title, game id and name, compere user
 * info with follow state, and subscribe-button state. Only the user info may be null.
 */
package com.cydemex.dreamer.live;

import com.garvato.core.channel.ChannelInfo;
import com.garvato.core.user.UserInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LiveRoomInfoListener {
    public void onGetRoomInfo(@NotNull ChannelInfo channelInfo, @NotNull String liveTitle);

    public void onGetGameInfo(int gameId, @NotNull String gameName);

    public void onGetCompereInfo(@Nullable UserInfo userInfo, boolean isFollow);

    public void onVisibleSubscribeBtn(boolean isVisible, boolean isSubscribe);
}
