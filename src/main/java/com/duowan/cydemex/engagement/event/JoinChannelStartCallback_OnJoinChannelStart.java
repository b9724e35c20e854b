/*
 * Stateless marker type; an instance carries no data beyond its class.
 */
package com.duowan.cydemex.engagement.event;

/**
 * 加入频道 刚刚开始
 */
public class JoinChannelStartCallback_OnJoinChannelStart {

    public JoinChannelStartCallback_OnJoinChannelStart() {
    }
}
