/*
 * Maps a camp flag to the anchor video attacher that draws for it.
 */
package com.cydemex.dreamer.startime;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

public abstract class AnchorVideoAttachesKt {
    public static final AnchorVideoAttach getAnchorVideoAttaches(int campFlag) {
        LogInjectManager.info("Inject_IAnchorVideoAttachesKt", new Object[]{"getAnchorVideoAttaches", new Integer(campFlag)});
        // Flag 2 selects MidaTia, 7 MultiAnchor, and 25, 26 and 27 share AllaDor; any other value
        // falls to Engagement. For example, flag 26 returns
        // AllaDorCaptureAttaches.Companion.getAttaches().
        switch (campFlag) {
            case 2:
                return MidaTiaCaptureAttaches.Companion.getAttaches();
            case 7:
                return MultiAnchorVideoAttaches.Companion.getAttaches();
            case 25:
            case 26:
            case 27:
                return AllaDorCaptureAttaches.Companion.getAttaches();
            default:
                return EngagementCaptureAttaches.Companion.getAttaches();
        }
    }
}
