/*
 * Holds one int visible value in a public field set at construction.
 */
package com.duowan.cydemex.engagement.eventargs;

public class Engagement_onSetVisibility_EventArgs {
    public int visible;
    public Engagement_onSetVisibility_EventArgs(int visible) {
        this.visible = visible;
    }
}
