/*
 * Event payload pairing a uid with an open flag for a chorus change; both fields are public and
 * mutable.
 */
package com.duowan.cydemex.discover.event;

public class ChorusChangedCallback_OnChorusChanged_EventArgs {
    public long uid;
    public boolean open;

    public ChorusChangedCallback_OnChorusChanged_EventArgs(long uid, boolean open) {
        this.uid = uid;
        this.open = open;
    }

}
