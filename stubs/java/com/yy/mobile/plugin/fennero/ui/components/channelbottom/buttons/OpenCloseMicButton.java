// Stand-in for the host room's bottom-bar mic button (fennero channelbottom.buttons.OpenCloseMicButton):
// a text button that opens and closes the user's mic on the seat its getter names. The mic is a
// media device, so opening only flips the button's state; no audio is captured.
package com.yy.mobile.plugin.fennero.ui.components.channelbottom.buttons;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class OpenCloseMicButton extends TextView {
    private MicNoGetter openMicNoGetter;
    private boolean micOpen;
    private int micNo = -1;

    public OpenCloseMicButton(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setOnClickListener(v -> toggle());
        render();
    }

    public void setOpenMicNoGetter(MicNoGetter getter) {
        openMicNoGetter = getter;
    }

    public MicNoGetter getOpenMicNoGetter() {
        return openMicNoGetter;
    }

    public boolean isMicOpen() {
        return micOpen;
    }

    /** The seat the mic was last opened on, -1 while closed. */
    public int getMicNo() {
        return micNo;
    }

    public void toggle() {
        micOpen = !micOpen;
        micNo = micOpen ? (openMicNoGetter != null ? openMicNoGetter.getMicNo() : 1) : -1;
        render();
    }

    private void render() {
        setText(micOpen ? "闭麦" : "开麦");
        setSelected(micOpen);
    }
}
