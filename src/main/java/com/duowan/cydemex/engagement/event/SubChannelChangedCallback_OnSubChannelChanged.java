/*
 * Empty class with a no-op constructor; it carries no data whatsoever.
 */
package com.duowan.cydemex.engagement.event;

public class SubChannelChangedCallback_OnSubChannelChanged {

    public SubChannelChangedCallback_OnSubChannelChanged() {

    }
}
