/*
 * Holds one int state value, copied from the constructor argument.
 */
package com.duowan.cydemex.engagement.event;

public class HeadsetPlugChanged_EventArgs {

    public int state;

    public HeadsetPlugChanged_EventArgs(int state) {
        this.state = state;
    }
}
