package com.cydemex.gameapi.service;

import org.jetbrains.annotations.NotNull;

public interface SeatSubscriptionService {

    /**
     * 订阅等位用户
     *
     * @param uids 订阅目标用户
     */
    void subscribe(@NotNull final int[] uids);

    /**
     * 取消订阅等位用户
     *
     * @param targetUids 订阅目标用户
     */
    void cancelSubscribe(@NotNull final int[] targetUids);
}
