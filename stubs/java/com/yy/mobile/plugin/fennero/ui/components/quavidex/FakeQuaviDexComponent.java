// Stand-in for the live-room host's FakeQuaviDexComponent (the room's left and right pendants before the real ones
// load), a host component that no registry serves: it asks its subclass for the pendants' saved visibility when it
// is created and hands each change back to it to save; the host draws nothing here.
package com.yy.mobile.plugin.fennero.ui.components.quavidex;

import android.os.Bundle;

import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

public abstract class FakeQuaviDexComponent extends ChannelComponent {
    private boolean leftShown;
    private boolean rightShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Boolean[] state = loadPendantVisibleState();
        leftShown = state != null && state.length > 0 && Boolean.TRUE.equals(state[0]);
        rightShown = state != null && state.length > 1 && Boolean.TRUE.equals(state[1]);
    }

    /** The pendants' visibility, left then right. */
    public abstract Boolean[] loadPendantVisibleState();

    public abstract void savePendantVisibleState(boolean isLeftShow, boolean isRightShow);

    public boolean isLeftPendantShown() {
        return leftShown;
    }

    public boolean isRightPendantShown() {
        return rightShown;
    }

    /** Shows or hides the pendants and saves the choice. */
    public void setPendantVisible(boolean left, boolean right) {
        leftShown = left;
        rightShown = right;
        savePendantVisibleState(left, right);
    }
}
