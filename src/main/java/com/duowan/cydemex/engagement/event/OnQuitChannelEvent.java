/*
 * Marker type with no state; only its class identifies the signal.
 */
package com.duowan.cydemex.engagement.event;

/**
 * 离开房间
 *
 */

public class OnQuitChannelEvent {
    public OnQuitChannelEvent() {
    }

}
