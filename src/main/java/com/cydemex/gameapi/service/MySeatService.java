package com.cydemex.gameapi.service;

import org.jetbrains.annotations.NotNull;

public interface MySeatService {

    /**
     * 初始化
     */
    void init();

    /**
     * 释放
     */
    void unInit();

    /**
     * 当前登录用户是否在麦上
     */
    boolean isOnSeat();

    /**
     * 判断指定uid用户是否在麦上,
     *
     * @param uid 指定uid
     * @return true:在麦上；false:非麦上
     */
    boolean isOnSeat(final long uid);

    /**
     * 主动上麦
     */
    void joinSeat();

    /**
     * 主动下麦
     */
    void leaveSeat();

    /**
     * 注册麦位状态监听
     *
     * @param listener MySeatStateListener
     */
    void registerMySeatState(@NotNull final MySeatStateListener listener);

    /**
     * 反注册麦位状态监听
     *
     * @param listener MySeatStateListener
     */
    void unregisterMySeatState(@NotNull final MySeatStateListener listener);
}
