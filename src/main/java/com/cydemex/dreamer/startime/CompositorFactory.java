/*
 * Maps a layout type to a VideoLayer: 2 gives SingleVideoPanelAlt, 7 gives MultiVideoPanel, 8, 18,
 * 19 and 25 to 27 give GridVideoPanel, and every other value, including 0, gives SingleVideoPanel.
 */
package com.cydemex.dreamer.startime;

public abstract class CompositorFactory {

    public static final VideoLayer create(int layoutType) {
        if (layoutType != 0) {
            if (layoutType == 2) {
                return SingleVideoPanelAlt.companion.get();
            }
            if (layoutType == 7) {
                return MultiVideoPanel.companion.get();
            }
            // Layouts 25 to 27 break out of the switch and fall through to the grid return.
            if (!(layoutType == 8 || layoutType == 18 || layoutType == 19)) {
                switch (layoutType) {
                    case 25:
                    case 26:
                    case 27:
                        break;
                    default:
                        return SingleVideoPanel.companion.get();
                }
            }
            return GridVideoPanel.companion.get();
        }
        return SingleVideoPanel.companion.get();
    }
}
