/*
 * Stateless marker; an instance holds nothing beyond its class type.
 */
package com.duowan.cydemex.engagement.eventargs;

public class Engagement_OnWebFragmentHide_EventArgs {
    public Engagement_OnWebFragmentHide_EventArgs() {
    }
}
