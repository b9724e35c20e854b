// Stand-in for the live host's channel session service (host program, not rebuilt): the area of
// the room's video views. The host registers an implementation through DartsApi.
package com.yy.mobile.plugin.fennero.core.room.api;

import android.graphics.Rect;

public interface ChannelSessionApi {
    /** The video views' area on screen, or null before the room laid them out. */
    Rect getVideoViewRect();

    /** The seats the room's video shows now, or null before the session has them. */
    java.util.List<videoseat.VideoSeatInfo> getVideoSeatInfo();
}
