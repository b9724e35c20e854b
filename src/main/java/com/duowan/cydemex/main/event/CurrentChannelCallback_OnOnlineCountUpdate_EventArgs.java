/*
 * Event payload holding one online count value set at construction.
 */
package com.duowan.cydemex.main.event;

public class CurrentChannelCallback_OnOnlineCountUpdate_EventArgs {
    public int count;

    public CurrentChannelCallback_OnOnlineCountUpdate_EventArgs(int count) {
        this.count = count;
    }
}
