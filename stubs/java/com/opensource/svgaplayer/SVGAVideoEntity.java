// Stand-in for the SVGA player library: a parsed animation (view box, frame rate, frame count).
// Sprites and images are not decoded; the stand-in renderer does not draw them.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    public final SVGARect videoSize;
    private final int fps;
    private final int frames;
    private boolean antiAlias = true;
    /** The images by key and the sprites; empty, as the stand-in decodes neither. */
    public final java.util.Map<String, android.graphics.Bitmap> images = new java.util.HashMap<>();
    public final java.util.List<SVGAVideoSpriteEntity> sprites = new java.util.ArrayList<>();

    /** The frame rate, under the name the library's Kotlin callers read. */
    public final int FPS;

    public SVGAVideoEntity(SVGARect videoSize, int fps, int frames) {
        this.videoSize = videoSize;
        this.fps = fps > 0 ? fps : 20;
        this.FPS = this.fps;
        this.frames = Math.max(frames, 1);
    }

    public SVGARect getVideoSize() { return videoSize; }

    public int getFPS() { return fps; }

    public int getFrames() { return frames; }

    public boolean getAntiAlias() { return antiAlias; }

    public void setAntiAlias(boolean antiAlias) { this.antiAlias = antiAlias; }
}
