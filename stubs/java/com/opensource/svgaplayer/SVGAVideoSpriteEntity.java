// Stand-in for the SVGA player library: one image of a parsed animation and its frames.
package com.opensource.svgaplayer;

import java.util.List;

public class SVGAVideoSpriteEntity {
    public final String imageKey;
    public final List<SVGAVideoSpriteFrameEntity> frames;

    public SVGAVideoSpriteEntity(String imageKey, List<SVGAVideoSpriteFrameEntity> frames) {
        this.imageKey = imageKey;
        this.frames = frames;
    }

    public String getImageKey() { return imageKey; }

    public List<SVGAVideoSpriteFrameEntity> getFrames() { return frames; }
}
