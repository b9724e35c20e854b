/*
 * Reads the current sid values and channel presence, counts users online for a given subSid, and
 * registers or unregisters ChannelLifeCallback listeners.
 */
package com.cydemex.gameapi.service;

import org.jetbrains.annotations.NotNull;

public interface ChannelService {

    long subSid();

    long topSid();

    long topASid();

    void registerChannelLifeCallback(@NotNull ChannelLifeCallback callback);

    void unRegisterChannelLifeCallback(@NotNull ChannelLifeCallback callback);

    /**
     * 是否在频道里
     */
    boolean isInChannel();

    /**
     * 子频道在线人数
     */
    int getSubChannelOnlineCount(long subSid);

}
