/*
 * Channel state callbacks that each take a FragmentManager; leave and admin-role changes also
 * carry an app.channel.event.ChannelEvent.
 */
package com.cydemex.gameapi.service;

import androidx.fragment.app.FragmentManager;

import org.jetbrains.annotations.NotNull;

public interface ChannelStateListener {

        /**
         * LiveRoomListener re-declares all four methods of this interface.
         */
        void onJoinChannelProgressStatus(@NotNull FragmentManager fm);

        void onLeaveChannel(@NotNull FragmentManager fm, @NotNull app.channel.event.ChannelEvent channelEvent);

        void onReadyLeaveChannelStatus(@NotNull FragmentManager fm);

        void onChannelAdminRolesChangeEventArgs(@NotNull FragmentManager fm, @NotNull app.channel.event.ChannelEvent channelEvent);

}
