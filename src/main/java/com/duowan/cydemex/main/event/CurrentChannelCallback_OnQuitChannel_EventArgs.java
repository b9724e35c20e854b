/*
 * No fields; the event's type alone carries its meaning.
 */
package com.duowan.cydemex.main.event;

public class CurrentChannelCallback_OnQuitChannel_EventArgs {
    public CurrentChannelCallback_OnQuitChannel_EventArgs() {
    }
}
