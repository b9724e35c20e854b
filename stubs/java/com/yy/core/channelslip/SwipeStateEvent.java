// Stand-in for the live host's channel-slip event (com.yy.core.channelslip): whether swiping between rooms is allowed
// now (a room panel that is open turns it off).
package com.yy.core.channelslip;

public class SwipeStateEvent {
    private final boolean enabled;

    public SwipeStateEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
