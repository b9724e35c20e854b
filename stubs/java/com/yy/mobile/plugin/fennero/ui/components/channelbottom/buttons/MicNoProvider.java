// Stand-in for the host room's bottom-bar mic button API (fennero channelbottom.buttons): the mic
// seat number the user's mic operations act on.
package com.yy.mobile.plugin.fennero.ui.components.channelbottom.buttons;

public interface MicNoProvider {
    int getMicNo();
}
