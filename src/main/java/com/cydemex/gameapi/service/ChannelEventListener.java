package com.cydemex.gameapi.service;

import app.channel.event.ChannelEvent;

import androidx.fragment.app.FragmentManager;

import org.jetbrains.annotations.NotNull;

/**
 * Channel lifecycle callbacks. Each receives the FragmentManager of the live page so it can look
 * up or add its fragments.
 */
public interface ChannelEventListener {
    /**
     * 管理角色（一般指管理员，副频道主）变化
     *
     * @param fragmentManager document FragmentManager
     * @param args            频道事件参数
     */
    void onChannelAdminRolesChangeEventArgs(@NotNull FragmentManager fragmentManager, @NotNull ChannelEvent args);

    /**
     * Carries no event arguments; only the stage is signalled.
     */
    void onJoinChannelProgressStatus(@NotNull FragmentManager fragmentManager);

    /**
     * 离开频道
     *
     * @param fragmentManager document FragmentManager
     * @param args            频道事件参数
     */
    void onLeaveChannel(@NotNull FragmentManager fragmentManager, @NotNull ChannelEvent args);

    /**
     * Sent before the actual leave; onLeaveChannel carries the event arguments.
     */
    void onReadyLeaveChannelStatus(@NotNull FragmentManager fragmentManager);
}
