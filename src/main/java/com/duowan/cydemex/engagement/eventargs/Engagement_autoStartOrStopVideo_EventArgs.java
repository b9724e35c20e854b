/*
 * Carries two boolean flags, handSwitch and openOnly, stored as public fields exactly as passed.
 */
package com.duowan.cydemex.engagement.eventargs;

public class Engagement_autoStartOrStopVideo_EventArgs {
    public boolean handSwitch;
    public boolean openOnly;

    public Engagement_autoStartOrStopVideo_EventArgs(boolean handSwitch, boolean openOnly) {
        this.handSwitch = handSwitch;
        this.openOnly = openOnly;
    }
}
