/*
 * No fields; the event's type alone carries its meaning.
 */
package com.duowan.cydemex.main.event;

public class OnDismissSscListCallback_OnDismissSsc_EventArgs {

    public OnDismissSscListCallback_OnDismissSsc_EventArgs() {
    }
}
