/*
 * Joins five listener interfaces (UI events, live state, audio and video state, gift component and
 * channel state) into one type and re-declares every one of their methods with @Override. An
 * implementer therefore supplies all of them in one class. Each callback gets a FragmentManager,
 * except translation, which gets a FragmentActivity.
 */
package com.cydemex.gameapi.service;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LiveRoomListener extends
        UiEventListener,
        LiveStateListener,
        AudioVideoStateListener,
        GiftComponentListener,
        ChannelStateListener {

    /**
     * Re-declared from ChannelStateListener, along with onLeaveChannel,
     * onChannelAdminRolesChangeEventArgs and onReadyLeaveChannelStatus below.
     */
    @Override
    void onJoinChannelProgressStatus(@NotNull FragmentManager fm);

    @Override
    void onStartLive(@NotNull FragmentManager fm);

    @Override
    void onStopLive(@NotNull FragmentManager fm);

    @Override
    void onChatInputSwitch(@NotNull FragmentManager fm, boolean isOpen);

    @Override
    void onLeaveChannel(@NotNull FragmentManager fm, @NotNull app.channel.event.ChannelEvent channelEvent);

    @Override
    void onChannelAdminRolesChangeEventArgs(@NotNull FragmentManager fm, @NotNull app.channel.event.ChannelEvent channelEvent);

    @Override
    void onReadyLeaveChannelStatus(@NotNull FragmentManager fm);

    @Override
    void audioSpeakerInfo(@NotNull FragmentManager fm, long uid, int audioLevel);

    @Override
    void audioRenderVolumeInfo(@NotNull FragmentManager fm, long uid, int audioLevel);

    @Override
    void hasVideoStreamNotify(@NotNull FragmentManager fm);

    @Override
    void onNoVideoStreamNotify(@NotNull FragmentManager fm);

    /**
     * Receives the whole set of selected positions in one call.
     */
    @Override
    void onGiftComponentSelectPosition(@NotNull FragmentManager fm, @NotNull Set<Long> selectFullSubPositionSet);

    @Override
    void onChannelGiftComponentShowAndHide(@NotNull FragmentManager fm, boolean isShow, int channelType);

    @Override
    void onTouchComponentClientOnSwipeVertical(@NotNull FragmentManager fm);

    /**
     * Named micState here but gameType in AudioVideoStateListener; an override matches by
     * position, so both names refer to one int.
     */
    @Override
    void onMicStateInfoEventArgs(@NotNull FragmentManager fm, int micState);

    /**
     * Named thunderSubSid and topAsid here but gameType and appId in LiveStateListener; by
     * position they are the same int and long, so rename with care.
     */
    @Override
    void onShowGetSkill(@NotNull FragmentManager fm, boolean isShow, int thunderSubSid, long topAsid);

    /**
     * The only callback here that receives a FragmentActivity instead of a FragmentManager.
     */
    @Override
    void translation(@NotNull FragmentActivity fa, float translationY, float offsetPercent);

    @Override
    void onVideoMove(@NotNull FragmentManager fm, float translationY);

    @Override
    void showMultiEvdaNexMatched(@NotNull FragmentManager fm, @NotNull app.multivideo.event.AllaDorMatchBroadcastEvent matchInfo);

    @Override
    void showFightMatched(@NotNull FragmentManager fm, @NotNull app.allador.event.AllaDorMatchBroadcastEventArgs matchInfo);

    /**
     * The Bundle may be null, so implementations must handle a reload with no extras.
     */
    @Override
    void onReloadUi(@NotNull FragmentManager fm, int reload, @Nullable Bundle m);
}
