/*
 * No fields; the event's type alone carries its meaning.
 */
package com.duowan.cydemex.main.event;

public class OnNotify_CheckUpdateAppVersion_EventArgs {

    public OnNotify_CheckUpdateAppVersion_EventArgs() {
    }
}
