/*
 * Holds one sid value in a public field, set by the constructor.
 */
package com.duowan.cydemex.engagement.event;

public class ChannelFullInfoCallback_OnChannelFullInfo {
    public long sid;

    public ChannelFullInfoCallback_OnChannelFullInfo(long sid){
        this.sid = sid;
    }
}
