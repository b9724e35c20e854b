// Stand-in for the host room's bottom-bar mic button API (fennero channelbottom.buttons): tells the
// open/close mic button which mic seat the user would take.
package com.yy.mobile.plugin.fennero.ui.components.channelbottom.buttons;

public interface MicNoGetter {
    int getMicNo();
}
