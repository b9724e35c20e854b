/*
 * Channel lifecycle callbacks: join success with topSid, ssid and isCreateRole, a live template
 * creation event, and leave.
 */
package com.cydemex.gameapi.service;

/**
 * 频道回调
 */
public interface ChannelLifeCallback {

    /**
     * 加入频道成功
     */
    void onJoinChannelSuccess(long topSid, long ssid, boolean isCreateRole);

    void onLiveTemplateCreate();

    /**
     * 离开频道
     */
    void onLeaveChannel(long topSid, long ssid);
}
