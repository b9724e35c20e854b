// Stand-in for the SVGA player library's movie description (com.opensource.svgaplayer.proto, Wire messages
// in the library): plain values with the fields the app reads and writes.
package com.opensource.svgaplayer.proto;

import java.util.List;

/** An image of the movie and its frames. */
public final class SpriteEntity {
    public final String imageKey;
    public final List<FrameEntity> frames;

    public SpriteEntity(String imageKey, List<FrameEntity> frames) {
        this.imageKey = imageKey;
        this.frames = frames;
    }
}
