/*
 * Gathers the live-room callbacks of five parent interfaces into one listener type, so a single
 * implementation receives voice volume, video stream, gift, mic, channel, match and layout events.
 * Each method gets the FragmentManager of the hosting screen, except translation, which gets the
 * FragmentActivity itself.
 */
package com.cydemex.gameapi.service;

import app.channel.event.ChannelEvent;

import fight.ChannelFightMatchEvent;

import app.channel.fight.AllaDorMatchBroadcast;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LiveRoomEventListener extends LiveBaseListener, LiveStateListener, LiveSubscriptionListener, KeyInfoUpdatedArgs, ChannelEventListener {
    @Override
    void audioRenderVolumeInfo(@NotNull FragmentManager fragmentManager, long uid, int volume);

    @Override
    void audioSpeakerInfo(@NotNull FragmentManager fragmentManager, long uid, int volume);

    @Override
    void hasVideoStreamNotify(@NotNull FragmentManager fragmentManager);

    /**
     * ChannelEventListener declares the same signature, so an implementation provides a single
     * method for both declarations.
     */
    @Override
    void onChannelAdminRolesChangeEventArgs(@NotNull FragmentManager fragmentManager, @NotNull ChannelEvent args);

    @Override
    void onChannelGiftComponentShowAndHide(@NotNull FragmentManager fragmentManager, boolean show, int extra);

    @Override
    void onChatInputSwitch(@NotNull FragmentManager fragmentManager, boolean args);

    /**
     * positions come as a Set, so a position cannot appear twice in one call.
     */
    @Override
    void onGiftComponentSelectPosition(@NotNull FragmentManager fragmentManager, @NotNull Set<Long> positions);

    @Override
    void onJoinChannelProgressStatus(@NotNull FragmentManager fragmentManager);

    @Override
    void onLeaveChannel(@NotNull FragmentManager fragmentManager, @NotNull ChannelEvent args);

    @Override
    void onMicStateInfoEventArgs(@NotNull FragmentManager fragmentManager, int micState);

    @Override
    void onNoVideoStreamNotify(@NotNull FragmentManager fragmentManager);

    @Override
    void onReadyLeaveChannelStatus(@NotNull FragmentManager fragmentManager);

    /**
     * bundle is nullable, so an implementation has to check it before reading extras for the given
     * type.
     */
    @Override
    void onReloadUi(@NotNull FragmentManager fragmentManager, int type, @Nullable Bundle bundle);

    @Override
    void onShowGetSkill(@NotNull FragmentManager fragmentManager, boolean show, int skillId, long consumeIdolUid_);

    @Override
    void onStartLive(@NotNull FragmentManager fragmentManager);

    @Override
    void onStopLive(@NotNull FragmentManager fragmentManager);

    @Override
    void onTouchComponentClientOnSwipeVertical(@NotNull FragmentManager fragmentManager);

    @Override
    void onVideoMove(@NotNull FragmentManager fragmentManager, float moveValue);

    @Override
    void showFightMatched(@NotNull FragmentManager fragmentManager, @NotNull ChannelFightMatchEvent event);

    @Override
    void showMultiEvdaNexMatched(@NotNull FragmentManager fragmentManager, @NotNull AllaDorMatchBroadcast event);

    /**
     * This is the only method here without a FragmentManager; it receives the activity and two
     * float offsets.
     */
    @Override
    void translation(@NotNull FragmentActivity activity, float x, float y);
}
