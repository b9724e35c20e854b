// Stand-in for the live host's activity bar event (com.yy.mobile.ui.activitybar): the bar of the
// room's activities was shown or hidden.
package com.yy.mobile.ui.activitybar;

public class ActViewVisibleEvent {
    private final boolean visible;

    public ActViewVisibleEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean getVisible() {
        return visible;
    }
}
