/*
 * No fields; the event's type alone carries its meaning.
 */
package com.duowan.cydemex.main.event;

public class OnRandomEnterCallback_OnRandomEnterError_EventArgs {

    public OnRandomEnterCallback_OnRandomEnterError_EventArgs() {
    }
}
