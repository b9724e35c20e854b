/*
 * Merges the video-stream, leave-channel and admin-roles listener interfaces into one contract for
 * channel activity. It redeclares their four callbacks, and the redeclarations mark both
 * ChannelEvent arguments @NotNull.
 */
package app.love.game;

import app.channel.event.ChannelAdminRolesListener;
import app.channel.event.ChannelEvent;
import app.channel.event.LeaveChannelListener;
import app.channel.event.VideoStreamListener;

import org.jetbrains.annotations.NotNull;

// 频道活动
public interface ChannelEventListener extends VideoStreamListener, LeaveChannelListener, ChannelAdminRolesListener {

    @Override
    public void onLeaveChannel(@NotNull ChannelEvent leaveChannelEventArgs);

    @Override
    public void hasVideoStreamNotify();

    @Override
    public void onNoVideoStreamNotify();

    @Override
    public void onChannelAdminRolesChangeEventArgs(@NotNull ChannelEvent channelAdminRolesChangeEventArgs);
}
