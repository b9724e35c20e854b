/*
 * Event payload with a living count and a flag for whether it came from a push.
 */
package com.duowan.cydemex.main.event;

public class OnSscLivingCallback_OnSscLiving_EventArgs {
    public int livingCount;
    public boolean fromPush;

    public OnSscLivingCallback_OnSscLiving_EventArgs(int livingCount, boolean fromPush) {
        this.livingCount = livingCount;
        this.fromPush = fromPush;
    }
}
