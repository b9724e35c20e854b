/*
 * Contract for a two-compere game view that joins the video-play status and channel event
 * callbacks with queries about each compere's uid, video stream, charm and nickname. A
 * SeatDecoratorView is passed in through onCreate, while onMicCardViewInit, setBundle and
 * onDestroy cover the rest of the view's lifecycle.
 */
package app.love.game;

import android.os.Bundle;

import app.channel.event.ChannelEvent;
import app.live.GameVideoPlayStatusListener;
import app.live.VideoPlayTarget;

import com.cydemex.gameapi.media.VideoPlayStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SollaTorView extends GameVideoPlayStatusListener, ChannelEventListener {

    public int getGameType();

    public boolean hasLeftCompere();

    public boolean hasRightCompere();

    public long getLeftCompereUid();

    public long getRightCompereUid();

    /**
     * 左侧主持人的视频流
     */
    public boolean hasLeftCompereVideoStream();


    /**
     * 右侧主持人的视频流
     */
    public boolean hasRightCompereVideoStream();

    /**
     * 左侧主持人的魅力值
     */
    public long getLeftCompereCharm();

    /**
     * 右侧主持人的魅力值
     */
    public long getRightCompereCharm();

    @NotNull
    public String getLeftCompereNickName();

    @NotNull
    public String getRightCompereNickName();

    public void onMicCardViewInit();

    /**
     * The decorator must not be null, and it is the view's link to its seat decoration containers.
     */
    public void onCreate(final @NotNull SeatDecoratorView seatDecoratorView);

    public void onDestroy();

    /**
     * The bundle may be null.
     */
    public void setBundle(@Nullable Bundle bundle);

    /**
     * This and the next three overrides are redeclared from ChannelEventListener, and
     * onPlayStatusChanged comes from GameVideoPlayStatusListener.
     */
    @Override
    public void hasVideoStreamNotify();

    @Override
    public void onChannelAdminRolesChangeEventArgs(@NotNull ChannelEvent channelAdminRolesChangeEventArgs);

    @Override
    public void onLeaveChannel(@NotNull ChannelEvent leaveChannelEventArgs);

    @Override
    public void onNoVideoStreamNotify();

    @Override
    public void onPlayStatusChanged(VideoPlayTarget target, VideoPlayStatus status);
}
